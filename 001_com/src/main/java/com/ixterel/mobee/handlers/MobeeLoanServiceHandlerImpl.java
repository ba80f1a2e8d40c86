/*
 * Registers customers for loans and exchanges requests with an external loan system over HTTP.
 * registrationRequest builds a loan customer record from the ApplicationBean, opens a JDBC
 * connection from per-institution and per-service settings, persists the record, then marks the
 * customer as loan-registered. processRequest with a bean posts a caller-built form body and turns
 * the pipe-delimited reply "<code>|<message>" into SUCCESS or a MobeeException. The login overload
 * posts mobile number, session id and account number, and reduces the reply to a one-entry map.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.LoanReqParamBean;
import com.ixterel.mobee.beans.MobeeLoanCustomer;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;

import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.security.algorithm.SecurityEngineImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class MobeeLoanServiceHandlerImpl implements MobeeLoanServiceHandler {

	private static final Log _log = LogFactory.getLog(MobeeLoanServiceHandlerImpl.class);
	
	@Override
	public void registrationRequest(ApplicationBean appBean)
			throws MobeeException {

		try {
			
			// Every field comes from appBean; a null getMobeeCustomer() fails here and ends up as
			// the generic registration failure below.
			MobeeLoanCustomer loanCustomer = new MobeeLoanCustomer();
			loanCustomer.setMobileNumber(appBean.getCustMobile());
			loanCustomer.setMobeeInstitution(appBean.getInstId());
			loanCustomer.setRegisteredOn(AppConfigDbUtils.getCurrentDate());
			loanCustomer.setStatus(appBean.getMobeeCustomer().getStatus());
			loanCustomer.setCustName(appBean.getCustName());
			loanCustomer.setAccountNumber(appBean.getMobeeCustomer().getAccountNo());
			loanCustomer.setCustId(appBean.getMobeeCustomer().getCustId());
			
			
			// A new connection is opened for each registration and handed to the DAO for the
			// persist.
			Connection conn = getDbConnection(appBean);
			
			AppBeanFactory.getMobeeLoanCustomerDao().persist(loanCustomer, conn);
			// Runs only after persist returns, so the customer is flagged only once the loan
			// record has been written.
			setStatusInCustomer(appBean);
		} catch (Exception e) {
			// Every failure, including those from getDbConnection and setStatusInCustomer, is
			// rethrown as UNSUCCESSFUL "failed to Register For Loan", so callers cannot tell which
			// step failed.
			e.printStackTrace();
			_log.error("createMpesaTransaction failed " + e.getMessage());
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), "failed to Register For Loan");
		}
		
	}
	
	private Connection getDbConnection(ApplicationBean appBean) throws MobeeException{
		try
		{
			// Loads the Oracle driver class so DriverManager can resolve the Oracle URL.
			Class.forName("oracle.jdbc.OracleDriver");
			
			// URL, user name and password are all looked up by the same institution id and service
			// id pair.
			String dbUrl = MobeeVariableUtils.getMobeeLoanDBUrl(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId());
			String userName = MobeeVariableUtils.getMobeeLoanDBUserName(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId());
			String passWd = MobeeVariableUtils.getMobeeLoanDBPasswd(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId());
			// The configured password is stored encrypted and is decrypted just before connecting.
			Connection con = DriverManager.getConnection(dbUrl,userName, new SecurityEngineImpl().decrypt(passWd));
			
			return con;
		}catch(Exception e){ 
			e.printStackTrace();
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), "failed to Register For Loan");
		}
	}
	
	private void setStatusInCustomer(ApplicationBean appBean) throws MobeeException{
		
		// Passing true sets the loan-registered flag; a false return means the update did not
		// succeed.
		boolean status = AppConfigDbUtils.updateLoanRegStatus(true, appBean.getMobeeCustomer());
		if(!status){
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), "failed to Register For Loan");
		}	
		
	}

	
	@Override
	public void processRequest(ApplicationBean appBean, String request)
			throws MobeeException {
		
			
		try{
			HttpClient httpClient = new DefaultHttpClient();
			// The target endpoint is chosen per institution and service.
			HttpPost httpPost = new HttpPost(MobeeVariableUtils.getMobeeLoanUrl(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));
			httpPost.addHeader("Content-Type","application/x-www-form-urlencoded");
			HttpParams params = new BasicHttpParams();
			// Connect and read timeouts are both 10 seconds; they take effect once the params are
			// attached to the post.
			HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
			HttpConnectionParams.setSoTimeout(params, 10 * 1000);
			// The request string is sent unchanged as the body, so the caller must already have
			// form-encoded it.
			StringEntity requestParams = new StringEntity(request);
			_log.info("Loan params :"+request);
			httpPost.setEntity(requestParams);
			httpPost.setParams(params);
			_log.info("Sending Request to Loan System :");
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity responseEntity = httpResponse.getEntity();
			String responseMessage= EntityUtils.toString(responseEntity);
			_log.info("Response Message : " + responseMessage);
			// The return value is ignored: success means no exception was thrown, and appBean now
			// holds the reply message.
			getStatusCode(responseMessage.trim(), appBean);
			
		} catch(MobeeException me){
                        throw me;
                } catch (Exception e){
			throw new MobeeException(e);
		}
	}

	
	/**
	 * Stores the message part in appBean and returns SUCCESS only for code 0, while every other
	 * code throws; for example "3|Bad data" sets response "Bad data" and throws
	 * INVALID_INPUT_DETAILS.
	 */
	public StatusCodes getStatusCode(String statusString,
			ApplicationBean appBean) throws MobeeException {

		try {
			// response format: <code>|<message>
			String[] response = StringUtils.split(statusString, "|");
			appBean.setResponse(response[1]);
			
			// A non-numeric code throws NumberFormatException, which is reported the same way as a
			// malformed reply.
			switch(Integer.valueOf(response[0])){
			case 0:
				return StatusCodes.SUCCESS;
			case 1:
				// Code 1 is mapped to LOAN_REG_IN_PROCESS, carrying the not-registered message.
				throw new MobeeException(StatusCodes.LOAN_REG_IN_PROCESS.getCode(), "Mobile Number Not Registered");	
			case 2:
				throw new MobeeException(StatusCodes.INVALID_LOAN_AMOUNT.getCode(), "Invalid Amount");
			case 3:
				// Codes 3 through 7 all map to the same INVALID_INPUT_DETAILS error.
				throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(), "Invalid input details");
			case 4:
				throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(), "Invalid input details");
			case 5:
				throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(), "Invalid input details");
			case 6:
				throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(), "Invalid input details");
			case 7:
				throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(), "Invalid input details");
			case 8:
				throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), "Invalid Account Number");
			default:
				// Any unlisted code, including negative values, is treated as UNSUCCESSFUL.
				throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), "Invalid input details");
			}
		} catch (MobeeException me) {
			// Rethrown as-is so the specific mapped code is not replaced by the generic failure
			// below.
			throw me;
		} catch (Exception e) {
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), "Failed From Loansystem");
		}
	}
	
	
	@Override
	public Map<String,String> processRequest(Long instId, String mobileNumber,String accountNumber){
		
		try {
			LoanReqParamBean loanBean = new LoanReqParamBean();
			loanBean.setMobilenumber(mobileNumber);
			// A fresh random 12-digit session id is generated for every call.
			loanBean.setSessionid(MobeeStringUtils.getRandom12DigitsNum());
			loanBean.setAccountnumber(accountNumber);
			
			HttpClient httpClient = new DefaultHttpClient();
			// Unlike the bean-based request, this endpoint is keyed by institution only.
			HttpPost httpPost = new HttpPost(MobeeVariableUtils.getMobeeLoanUrlOnLogin(instId));
			httpPost.addHeader("Content-Type","application/x-www-form-urlencoded");
			HttpParams params = new BasicHttpParams();
			// Two-second timeouts keep a slow loan system from delaying login for long.
			HttpConnectionParams.setConnectionTimeout(params, 2 * 1000);
			HttpConnectionParams.setSoTimeout(params, 2 * 1000);
			// The body is whatever LoanReqParamBean.toString() produces.
			StringEntity requestParams = new StringEntity(loanBean.toString());
			_log.info("Loan params :"+loanBean.toString());
			httpPost.setEntity(requestParams);
			httpPost.setParams(params);
			_log.info("Sending Request to Loan System :");
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity responseEntity = httpResponse.getEntity();
			String responseMessage= EntityUtils.toString(responseEntity);
			_log.info("Response Message : " + responseMessage);
			return getStatusCode(responseMessage.trim());
			
		} catch (Exception e) {
			return null;
		}
		
	}
	
	/**
	 * Always returns exactly one LOAN_REPAY_MSG entry: the message for code 0, otherwise an empty
	 * string; for example "0|Repay 500" gives "Repay 500", while "0" alone fails on response[1]
	 * and gives "".
	 */
	public Map<String, String> getStatusCode(String statusString){
		Map<String, String> tempMap=new HashMap<>();
		try{
			String[] response = StringUtils.split(statusString, "|");
			switch(Integer.valueOf(response[0])){
			case 0:
				tempMap.put(Constants.PreDefinedLimitParams.LOAN_REPAY_MSG.getParam(),response[1]);
				break;
			default:
				tempMap.put(Constants.PreDefinedLimitParams.LOAN_REPAY_MSG.getParam(), "");
				break;
			}
			
		}catch (Exception e) {
			_log.info("Error on fetching custLoanData :");
			tempMap.put(Constants.PreDefinedLimitParams.LOAN_REPAY_MSG.getParam(), "");
		}
		return tempMap;
	}

	

}
