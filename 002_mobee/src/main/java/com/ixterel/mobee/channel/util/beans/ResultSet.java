/*
 * Marker type with no methods; implementing it only makes a class Serializable.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public interface ResultSet  extends Serializable {

}
