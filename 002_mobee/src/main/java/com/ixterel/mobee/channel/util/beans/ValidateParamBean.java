/*
 * Declares no fields or methods of its own and carries only what AbstractIOBean holds.
 */
package com.ixterel.mobee.channel.util.beans;

import java.io.Serializable;

public class ValidateParamBean extends AbstractIOBean implements Serializable {

	private static final long serialVersionUID = -4727036306906325410L;
}
