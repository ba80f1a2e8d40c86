/*
 * Serves three kinds of admin request by writing status fields onto a bean and returning it. A
 * reload request goes to the admin request handler's reLoadConfig. Customer and biller profile
 * requests go through processInternalVas with a VAS type, and the returned bean's status is mapped
 * to a profile status and description. Exceptions from the handler are caught in place and become
 * a failed status on the bean instead of propagating.
 */
package com.ixterel.mobee.nio.handler;

import com.ixterel.mobee.app.transport.admin.AdminControlBean;
import com.ixterel.mobee.app.transport.admin.BillerProfileBean;
import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.app.transport.admin.DoActionControlBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.handlers.AdminRequestHandler;
import com.ixterel.mobee.nio.MobeeAdminServerHandler;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.InternalVasFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IOAdminConnectorImpl implements IOAdminConnector {

	/**
	 * Output from this logger appears under MobeeAdminServerHandler's name, not this class's.
	 */
	private static Logger _log = LoggerFactory.getLogger(MobeeAdminServerHandler.class);

	@Override
	public AdminControlBean processRequest(AdminControlBean adminbean) {

		try { 
			_log.info("Request Received at Core");

			// Both the action bean and its action must be present, otherwise the request is
			// answered with INVALID_INPUT_DETAILS.
			if (adminbean.getDoActionControlBean() != null
					&& adminbean.getDoActionControlBean().getAction() != null) {
				DoActionControlBean actionBean = adminbean.getDoActionControlBean();
				AdminRequestHandler adminHandler = AppBeanFactory.getAdminRequestHandler();

				// Only RELOAD is acted on, and every other action falls to the invalid-input
				// branch.
				if (actionBean.getAction() == DoActionControlBean.Action.RELOAD) {

					// The inner try reports reload failures separately, naming the reloaded item
					// and the exception message, e.g. "-ERR Unable to update X/msg".
					try {
						adminHandler.reLoadConfig(actionBean,adminbean.getInstId());
						adminbean.setStatusCode(AdminControlBean.StatusCode.SUCCESSFUL);
						adminbean.setStatusDescription("+OK "+actionBean.getReload()+" details updated Successfully");
						
					} catch (Exception e) {

						e.printStackTrace();
						adminbean.setStatusCode(AdminControlBean.StatusCode.UNSUCCESSFUL);	
						adminbean.setStatusDescription("-ERR Unable to update "+actionBean.getReload()+"/"+e.getMessage());	
						
					}					
				} else {

					adminbean.setStatusCode(AdminControlBean.StatusCode.UNSUCCESSFUL);
					adminbean.setStatusDescription(MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_INPUT_DETAILS));
				}
			} else {

				adminbean.setStatusCode(AdminControlBean.StatusCode.UNSUCCESSFUL);
				adminbean.setStatusDescription(MobeeMapUtils.getStatusDesc(StatusCodes.INVALID_INPUT_DETAILS));
			}
		} catch (Exception e) {

			// This reached only by failures outside the reload call, such as getting the handler,
			// and reports the generic FAILED description.
			e.printStackTrace();
			adminbean.setStatusCode(AdminControlBean.StatusCode.UNSUCCESSFUL);
			adminbean.setStatusDescription(MobeeMapUtils.getStatusDesc(StatusCodes.FAILED));
		}

		return adminbean;
	}

	@Override
	public CustomerProfileBean processRequest(CustomerProfileBean custProfileBean) {

		try {

			// The handler's result replaces the local reference, so the checks and the return use
			// the returned bean, which the cast requires to be a CustomerProfileBean.
			custProfileBean = (CustomerProfileBean) AppBeanFactory.getAdminRequestHandler().processInternalVas(
					custProfileBean, InternalVasFactory.VasType.CUSTOMER_PROFILE);

			// An ACTIVATED status wins whatever profile status the handler set. Otherwise the
			// handler's profile status only chooses the description and is left unchanged.
			if (Constants.Global.ACTIVATED.getValue().equals(custProfileBean.getStatus())) {
				custProfileBean.setCustProfileStatus(CustomerProfileBean.CustProfileStatus.SUCCESS);
			} else if (custProfileBean.getCustProfileStatus().equals(CustomerProfileBean.CustProfileStatus.INVALIDACCOUNT)) {
				custProfileBean.setStatusDesc("Profile doesn't exist");
			} else if (custProfileBean.getCustProfileStatus().equals(CustomerProfileBean.CustProfileStatus.NOTACCEPTED)) {
				custProfileBean.setStatusDesc("Account type not accepted / Account is Inactive");
			} else {
				// Thrown inside the try, so the MobeeException catch below turns it into FAILED
				// with this message.
				throw new MobeeException("Unknown Status from Processor.");
			}
		}catch (MobeeException me){
			me.printStackTrace();
			_log.error(me.getStatusCode()+"/"+me.getMessage());
			
			custProfileBean.setCustProfileStatus(CustomerProfileBean.CustProfileStatus.FAILED);
			custProfileBean.setStatusDesc(me.getMessage());			
		} 
		catch (Exception e) {
			// Also reached by a NullPointerException when the profile status is null, and the
			// message is appended with no separator.
			e.printStackTrace();
			custProfileBean.setCustProfileStatus(CustomerProfileBean.CustProfileStatus.FAILED);
			custProfileBean
					.setStatusDesc("Unable to process Customer Profile ,Transaction unsuccessful" + e.getMessage());
		}

		return custProfileBean;
	}
	
	@Override
	public BillerProfileBean processRequest(BillerProfileBean billerProfileBean) {

		try {

			billerProfileBean = (BillerProfileBean) AppBeanFactory.getAdminRequestHandler().processInternalVas(
					billerProfileBean, InternalVasFactory.VasType.BILLER);

			if (Constants.Global.ACTIVATED.getValue().equals(billerProfileBean.getStatus())) {
				billerProfileBean.setBillProfileStatus(BillerProfileBean.BillProfileStatus.SUCCESS);
			} else {
				billerProfileBean.setBillProfileStatus(BillerProfileBean.BillProfileStatus.INVALIDACCOUNT);
			} 
			
			// Set for both the SUCCESS and INVALIDACCOUNT outcomes.
			billerProfileBean.setStatusDesc("Biller details fetched Successfully");
			
		}catch (MobeeException me){
			me.printStackTrace();
			_log.error(me.getStatusCode()+"/"+me.getMessage());
			
			billerProfileBean.setBillProfileStatus(BillerProfileBean.BillProfileStatus.FAILED);
			billerProfileBean.setStatusDesc(me.getMessage());			
		} 
		catch (Exception e) {
			e.printStackTrace();
			billerProfileBean.setBillProfileStatus(BillerProfileBean.BillProfileStatus.FAILED);
			billerProfileBean
					.setStatusDesc("Unable to process Biller Profile ,Transaction unsuccessful" + e.getMessage());
		}

		return billerProfileBean;
	}
}
