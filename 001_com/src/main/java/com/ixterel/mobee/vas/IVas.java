/*
 * Base contract that gives each VAS component a logger supplied by its caller.
 */
package com.ixterel.mobee.vas;

import org.slf4j.Logger;

public interface IVas {
	void setLog(Logger log); 
}
