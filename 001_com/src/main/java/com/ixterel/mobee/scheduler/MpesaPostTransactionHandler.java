/*
 * Declares an empty scheduler class with no fields or methods.
 */
package com.ixterel.mobee.scheduler;

public class MpesaPostTransactionHandler {

}
