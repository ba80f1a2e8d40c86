/*
 * Groups one nested enum with the two constants Airtime and Cash; the outer class has no other
 * members.
 */
package com.ixterel.mobee.beans;

public class TransactionStatus {

    public enum UnLockOnFailure {
        Airtime,
        Cash;
    }
}
