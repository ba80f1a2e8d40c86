/*
 * Fetches a customer's account profile and debit cards through the CBS connector over ISO 8583 and
 * writes them into the CustomerProfileBean given to setInputObject. process builds a 0200 request
 * with processing code 390000, field 60 "AC" and the account number in field 48, and sends it for
 * the bean's institution. On a SUCCESS reply it splits the '^'-separated field 48 into the bean
 * and returns it. No input check runs first, so the caller must already have set a reference
 * number of at least six characters and the ISO company code the reply is matched against.
 */
package com.ixterel.mobee.vas.internal.rw;

import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.app.transport.admin.DebitCardInfoBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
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

public class CustomerAccountInfo extends AbstractVasInternal{

	private static Logger _log = LoggerFactory.getLogger(CustomerAccountInfo.class);
	/**
	 * Holds the request and is filled in place from the reply; it is returned by process.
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
			
			getAccountInfoUsingISO();

		}catch (MobeeException me) {
			throw me;

		} catch (Exception e) {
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
			// NO_CHECK_ACCOUNT marks the profile INVALIDACCOUNT instead of throwing. Any other
			// non-success code reaches the return without changing the profile status.
			custProfileBean.setCustProfileStatus(CustomerProfileBean.CustProfileStatus.INVALIDACCOUNT);
			}
			return;

		}
		else 
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Transaction unsuccessful");

	}
	
	private void updateCustomerInformation(String acctInformation) throws MobeeException {

		// '^'-separated fields: custId, accountNo, currency, country, company, name, branch,
		// nationalityId, product, account type, status, card count, then card no/status pairs
		String acctInfo = MobeeStringUtils.replaceSpecialChar(acctInformation);
		String[] custInfo = MobeeStringUtils.splitAndTrim(acctInfo, "\\^");

_log.info("Received Tokens length:"+custInfo.length);		
		// Eleven tokens, indices 0 to 10, are the minimum; the card count and card pairs are
		// optional.
		if ( custInfo==null || custInfo.length < 11 ){
			_log.info("Invalid Details from CBS:"+acctInfo+" throwing exception");
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),"Invalid customer info sent by CBS : " + acctInfo);
		}
		
		String isoCompanyCode = custInfo[4];
		// A reply for another company is not an error. The status becomes INVALIDACCOUNT and no
		// other field of the bean is written.
		if (!isoCompanyCode.equals(custProfileBean.getIsoCompanyCode())) {
			_log.info("ISO company Code did not match:.. Required is:"+custProfileBean.getIsoCompanyCode()+" recieved is:"+isoCompanyCode);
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
		custProfileBean.setBranchCode(custInfo[6]);
		custProfileBean.setNationalityId(custInfo[7]);
		custProfileBean.setProductCode(custInfo[8]);
		custProfileBean.setAccountType(custInfo[9]);
		
		
		
		// The match ignores case; any other value, including empty, sets DEACTIVATED.
		if (custInfo[10] !=null && custInfo[10].equalsIgnoreCase("active")) {
			custProfileBean.setStatus(Constants.Global.ACTIVATED.getValue());
		}else {
			_log.info("Customer Account is in DEACTIVATED State: AccountNo:"+custProfileBean.getAccountNo());
			custProfileBean.setStatus(Constants.Global.DEACTIVATED.getValue());
		}
		
		if(custInfo.length>11){
		// The card count at index 11 decides how many number/status pairs follow. For example, a
		// count of 2 reads indices 12-13 and 14-15, so the reply needs 16 tokens or the loop
		// throws ArrayIndexOutOfBoundsException.
		int noOfCards = Integer.parseInt(custInfo[11]);
		
		custProfileBean.setNoOfDebitCards(noOfCards);
		if (custProfileBean.getNoOfDebitCards() > 0) {
			
			int start = 12;

			// Cards go into a HashSet, so they come out in no fixed order.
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
	
	private ISOMsg createISOMsg() throws ISOException{
		
		Date today = AppConfigDbUtils.getCurrentDate();
		ISOMsg reqMsg = new ISOMsg();
		reqMsg.setMTI("0200");
		reqMsg.set(2, "6278519999011712"); 
		reqMsg.set(3, "390000");

		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		// Field 11 is the first six characters of the reference number. A shorter reference throws
		// StringIndexOutOfBoundsException, reported by process as UNSUCCESSFUL.
		reqMsg.set(11, custProfileBean.getReferenceNo().substring(0,6));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));

		
		// The reference is left-padded with zeros to 12 characters; for example, "987654" becomes
		// "000000987654".
		reqMsg.set(37, MobeeStringUtils.leftPad(custProfileBean.getReferenceNo(), 12, "0")); 
		reqMsg.set(40, "MBL");
	
		reqMsg.set(48,custProfileBean.getAccountNo());
		reqMsg.set(60, "AC");
		
		
		return reqMsg;
		
		
	}
}
