/*
 * Empty abstract base that implements IVasInternal and adds no members.
 */
package com.ixterel.mobee.vas;

public abstract class AbstractVasInternal  implements IVasInternal{

}
