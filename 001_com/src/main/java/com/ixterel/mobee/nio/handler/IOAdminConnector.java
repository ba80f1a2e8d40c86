/*
 * Contract for the core side of admin traffic: three overloads each take a request bean and return
 * a bean that carries the outcome for that request type.
 */
package com.ixterel.mobee.nio.handler;

import com.ixterel.mobee.app.transport.admin.AdminControlBean;
import com.ixterel.mobee.app.transport.admin.BillerProfileBean;
import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;

public interface IOAdminConnector {

	public AdminControlBean processRequest(AdminControlBean adminbean);
	
	public CustomerProfileBean processRequest(CustomerProfileBean custProfileBean);
	
	public BillerProfileBean processRequest(BillerProfileBean billerProfileBean);

}
