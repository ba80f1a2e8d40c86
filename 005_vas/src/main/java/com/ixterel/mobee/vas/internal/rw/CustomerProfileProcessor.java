/*
 * Validates a customer profile request, resolves the institution's ISO company code, and fetches
 * the account profile and debit cards through the CBS connector over ISO 8583. setInputObject
 * supplies the CustomerProfileBean. process checks it, looks up the institution by instId in the
 * configured map and stores that institution's code on the bean. It then sends a 0200 request with
 * the account number in field 48. A SUCCESS reply has its '^'-separated field 48 parsed into the
 * same bean, which is returned, and the company code stored during validation is the one the reply
 * must match.
 */
package com.ixterel.mobee.vas.internal.rw;

import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.app.transport.admin.DebitCardInfoBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeInstitution;
import com.ixterel.mobee.utils.ValidationUtils;
import com.ixterel.mobee.vas.AbstractVasInternal;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerProfileProcessor extends AbstractVasInternal{

	private static Logger _log = LoggerFactory.getLogger(CustomerProfileProcessor.class);
	/**
	 * Holds the request and is filled in place from the reply. validateRequest also writes the
	 * company code into it before the request is sent.
	 */
	CustomerProfileBean custProfileBean;

	@Override
	public void setInputObject(Object custProfileBean) {
		this.custProfileBean= (CustomerProfileBean) custProfileBean;
	}

	@Override
	public Object process() throws MobeeException {

		try {
			_log.info("Customer Profile Request");
			
			validateRequest();
			getAccountInfoUsingISO();

		}catch (MobeeException me) {
			throw me;

		} catch (Exception e) {
			// ISO errors and runtime failures, such as a short reference number or malformed card
			// tokens, are reported as UNSUCCESSFUL.
			e.printStackTrace();
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Transaction Unsuccessful");
		} 
		return custProfileBean;

	}


	private void getAccountInfoUsingISO() throws ISOException,MobeeException {
		
		ISOMsg isoMsg = createISOMsg();
		ISOMsg respMsg = AppBeanFactory.getCBSConnetor().processRequest(isoMsg, custProfileBean.getInstId());
		
		if (respMsg != null) {
			if (StatusCodes.SUCCESS.getCode().equals(respMsg.getValue(39).toString())) {
				String acctInfo = (String) respMsg.getValue(48);
				
				_log.info("received the customer profile information string..");
				
				updateCustomerInformation(acctInfo);
			}
			else if (StatusCodes.NO_CHECK_ACCOUNT.getCode().equals(respMsg.getValue(39).toString())) {
			// NO_CHECK_ACCOUNT yields INVALIDACCOUNT without an exception. Any other non-success
			// code returns and leaves the profile status as it was.
			custProfileBean.setCustProfileStatus(CustomerProfileBean.CustProfileStatus.INVALIDACCOUNT);
			}
			return;

		}
		else 
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Transaction unsuccessful");

	}
	
	private ISOMsg createISOMsg() throws ISOException{
		
		Date today = AppConfigDbUtils.getCurrentDate();
		ISOMsg reqMsg = new ISOMsg();
		reqMsg.setMTI("0200");
		reqMsg.set(2, "6278519999011712"); 
		reqMsg.set(3, "390000");

		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		// Takes the first six characters of the reference number, so a shorter reference throws
		// StringIndexOutOfBoundsException, caught in process.
		reqMsg.set(11, String.valueOf(custProfileBean.getReferenceNo().substring(0, 6)));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));

		
		reqMsg.set(37, MobeeStringUtils.leftPad(custProfileBean.getReferenceNo(), 12, "0")); 
		reqMsg.set(40, "MBL");
	
		reqMsg.set(48,custProfileBean.getAccountNo());
		reqMsg.set(60, "AC");
		
		
		return reqMsg;
		
		
	}
	
	



	/**
	 * 
	 * @throws MobeeException
	 */
	private void validateRequest() throws MobeeException {
		if (!ValidationUtils.isValidCustomerProfileReq(custProfileBean)) {
			throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(),"Invalid Input details for Customer Profile Request");
		}
		
		// The institution must be in the config map. Its code then replaces any isoCompanyCode the
		// caller sent, so updateCustomerInformation checks the reply against the configured value.
		if(!AppConfigManager.getConfigInstitutionByIdMap().containsKey(custProfileBean.getInstId()))
		{
			throw new MobeeException(StatusCodes.INVALID_INPUT_DETAILS.getCode(),"Invalid Inst ID for Customer Profile Request");
		}
		
		MobeeInstitution mobeeInst = (MobeeInstitution) AppConfigManager.getConfigInstitutionByIdMap().get(custProfileBean.getInstId());
		custProfileBean.setIsoCompanyCode(mobeeInst.getInstCode());

	}
	
	/**
	 * Runs the parser on a fixed 12-token sample, with no validation or network. The sample's
	 * company code matches the one preset on the bean, so the success path runs, and the trailing
	 * "0" card count skips card parsing.
	 */
	public static void main(String[] args) {

		String responseString = "532805^1103979299^KES^404^KE0010001^SAMPLE TEST ACADEMY^4070^4400726^1003^CA - Business/Isanzure^Active^0";
		CustomerProfileProcessor processor = new CustomerProfileProcessor();
		CustomerProfileBean bean = new CustomerProfileBean();
		bean.setIsoCompanyCode("KE0010001");
		processor.custProfileBean = bean;
		
		
		try {
			processor.updateCustomerInformation(responseString);
		} catch (MobeeException e) {
			e.printStackTrace();
		}

	
	}

	private void updateCustomerInformation(String acctInformation) throws MobeeException {
		// '^'-separated fields: custId, accountNo, currency, country, company, name, branch,
		// nationalityId, product, account type, status, card count, then card no/status pairs
		_log.info("Received customer profile string");

		String acctInfo = MobeeStringUtils.replaceSpecialChar(acctInformation);
		String[] custInfo = MobeeStringUtils.splitAndTrim(acctInfo, "\\^");
		System.out.println("custInfo lngth>"+custInfo.length);		
		// Indices 0 to 10 are required; the card count and card pairs are optional.
		if ( custInfo==null || custInfo.length < 11){

			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Invalid customer info sent by CBS : " + acctInfo);
		}
		
		String isoCompanyCode = custInfo[4];
		System.out.println("isoCompanyCode::"+isoCompanyCode);
		System.out.println(custProfileBean.getIsoCompanyCode());
		// A company mismatch only sets INVALIDACCOUNT. No other field is copied, so the bean keeps
		// the caller's values.
		if (!isoCompanyCode.equals(custProfileBean.getIsoCompanyCode())) {
			System.out.println("IF BLOCK");
			custProfileBean.setCustProfileStatus(CustomerProfileBean.CustProfileStatus.INVALIDACCOUNT);
		}
		else{
		custProfileBean.setCustProfileStatus(CustomerProfileBean.CustProfileStatus.SUCCESS);
		
		custProfileBean.setCustId(custInfo[0]);
		custProfileBean.setAccountNo(custInfo[1]);
		
		
		custProfileBean.setCurrencyCode(custInfo[2]);
		custProfileBean.setIsoCountryCode(custInfo[3]);
		custProfileBean.setIsoCompanyCode(custInfo[4]);
		custProfileBean.setFullName(custInfo[5]);
		System.out.println("Full Name::"+custInfo[5]);
		custProfileBean.setBranchCode(custInfo[6]);
		custProfileBean.setNationalityId(custInfo[7]);
		custProfileBean.setProductCode(custInfo[8]);
		// On the success path the account owner is set to "BANK" whatever the reply holds.
		custProfileBean.setAccountBelongsTo("BANK");
		custProfileBean.setAccountType(custInfo[9]);
		
		
		// The comparison ignores case; any other status, including empty, sets DEACTIVATED.
		if (custInfo[10] !=null && custInfo[10].equalsIgnoreCase("active")) {
			custProfileBean.setStatus(Constants.Global.ACTIVATED.getValue());
		}else {
			custProfileBean.setStatus(Constants.Global.DEACTIVATED.getValue());
		}
		
		if(custInfo.length>11){
		// Each card uses two tokens starting at index 12. A count of 3 reads 12-13, 14-15 and
		// 16-17, so it needs 18 tokens, and a non-numeric count throws NumberFormatException.
		int noOfCards = Integer.parseInt(custInfo[11]);
		
		custProfileBean.setNoOfDebitCards(noOfCards);
		if (custProfileBean.getNoOfDebitCards() > 0) {
			
			int start = 12;

			Set<DebitCardInfoBean> cards = new HashSet<DebitCardInfoBean>();
			for (int i = 0; i < noOfCards; i++) {
				DebitCardInfoBean debitCard = new DebitCardInfoBean();
				debitCard.setDebitCardNo(custInfo[start]);
				start++;
				debitCard.setStatus(custInfo[start]);
				start++;

				cards.add(debitCard);
			}

			custProfileBean.setDebitCardInfoBeans(cards);
		}
		}
		}
	

	}
	
}
