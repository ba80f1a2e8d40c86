/*
 * Empty abstract base that implements IVasPopulateHandler and adds no members or behavior.
 */
package com.ixterel.mobee.vas;

public abstract class AbstractVasPopHandler implements IVasPopulateHandler {

}
