/*
 * Validates a request to add a funds-transfer beneficiary for the requesting customer.
 * validateRequest checks the parameters and copies the target (an account or mobile number), its
 * type and the alias from the map. It then resolves the target to an account number and customer
 * name, and rejects the request if the customer's funds beneficiaries already number six or
 * already hold the same account or alias. Only after that are the values written to the
 * transaction log. Every step reads and mutates the appBean field, which setAppBean must supply
 * first, and fetchMappedParams also needs setLog to have run.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;

public class FundsAddBeneficiaryHandler extends AbstractVasHandler {
    private ApplicationBean appBean;
    private Logger logger;

    public ApplicationBean validateRequest() throws TransactionException{
    	appBean=validateReqParams(appBean);
    	fetchMappedParams(getParamMap(appBean));
    	validateFTAliasName();
        logRequestParameters();
        return appBean;
    }

    public void logRequestParameters(){
        appBean.getMobeeTrLog().setReqParam1(appBean.getToAcctNo());
        appBean.getMobeeTrLog().setReqParam2(appBean.getAcctOrMobile());
        appBean.getMobeeTrLog().setReqParam3(appBean.getAliasName());
        appBean=updateMobeeTrLog(appBean);
    }

    public void fetchMappedParams(Map<String,Object> paramMap) throws TransactionException {
    	appBean.setToAcctNo((String)paramMap.get(VasParamConstants.Transactions.FT_ADBNFI_ACT_MOBILE.getTransactionValue()));
        appBean.setAcctOrMobile((String)paramMap.get(VasParamConstants.Transactions.FT_ADDBENFI_ACCT_OR_MOBILE_TYPE.getTransactionValue()));
        appBean.setAliasName((String)paramMap.get(VasParamConstants.Transactions.FT_ADBNFI_ALIAS.getTransactionValue()));
        logger.info("From/toAcct "+appBean.getToAcctNo()+"/"+appBean.getAliasName());
        // benfiMobileOrAcct keeps the target as the customer sent it, before withAccountNumber or
        // withMobileNumber replace toAcctNo with a resolved account number.
        appBean.setBenfiMobileOrAcct(appBean.getToAcctNo());
    }
    
    private void validateFTAliasName() throws TransactionException{
        // Only the ACCT_NO type is looked up as an account, and any other value, including null,
        // takes the mobile number path.
        if (Constants.AcctOrMobile.ACCT_NO.getValue().equals(appBean.getAcctOrMobile())) {
            withAccountNumber();
        } else {
            try{
                withMobileNumber();
            }catch(MobeeException me){
                throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
            }  
        }
         // The target has been resolved before this lookup, so for a mobile target the duplicate
         // check below compares against the customer's account number, not the typed mobile.
         Collection<MobeeBeneficiary> ftCustAlias = AppConfigDbUtils.getBeneficiaries(appBean.getMobeeCustomer().getId(), Constants.BenfiConstants.FUNDS);
         if (null != ftCustAlias && !ftCustAlias.isEmpty()) {
        	 // To check transfer alias less than 6
         	if(ftCustAlias.size()==6){
                throw new TransactionException(StatusCodes.BENFI_ALIAS_CROSSSES_MAX.getCode(),
                        MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BENFI_ALIAS_CROSSSES_MAX, appBean), appBean);
            }
			for (MobeeBeneficiary custAlias : ftCustAlias) {
				// A match on the beneficiary account, or on the short name ignoring case, counts
				// as a duplicate. The stored account and name are copied onto the bean before
				// throwing, so the bean passed with the exception carries the existing entry.
				if (custAlias.getBenAcid().equals(appBean.getToAcctNo()) || custAlias.getShortName().equalsIgnoreCase(appBean.getAliasName())) {
					appBean.setToAcctNo(custAlias.getBenAcid());
					appBean.setAliasName(custAlias.getShortName());
					throw new TransactionException(StatusCodes.BENFI_ALIAS_ALREADY_EXIST.getCode(),
	                        MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BENFI_ALIAS_ALREADY_EXIST, appBean), appBean);
				}
			}
		}
    }
    
    private void withAccountNumber() throws TransactionException{
        // An account found in the institution's own account table takes precedence. Only when none
        // is found is the external database asked for a customer name, and a null name means the
        // beneficiary is reported as not existing.
        MobeeAccounts benfiAccounts=AppConfigDbUtils.getMobeeAccountInInst(appBean.getToAcctNo(),appBean.getInstId());
        if(benfiAccounts==null){
            String customerName=AppBeanFactory.getExternalDatabaseManager().getCustomerName(appBean.getToAcctNo(), appBean.getInstId(), appBean.getInstCode(),false);
            if(customerName==null){
                throw new TransactionException(StatusCodes.BENFI_CUSTOMER_NOT_EXIST.getCode(),
                        MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BENFI_CUSTOMER_NOT_EXIST, appBean.getCustTransactionRef()), appBean);
            }
            appBean.setToCustomerName(customerName);
        }else{
            // The typed account number is replaced by the record's account id, and the record's
            // account name becomes the beneficiary name.
            appBean.setToAcctNo(benfiAccounts.getForAcid());
            appBean.setToCustomerName(benfiAccounts.getAcctName());
        }
    }

    private void withMobileNumber() throws MobeeException,TransactionException{
        // The typed target goes through getValidMobile for the institution, and the result is used
        // to look up a registered customer. The beneficiary then becomes that customer's account
        // number and first name.
        String mobileNumber= MobileUtils.getValidMobile(appBean.getInstId(),appBean.getToAcctNo());
        MobeeCustomer custInstance=AppConfigDbUtils.getCustomerByMobileInstId(mobileNumber, appBean.getInstId());
        if(custInstance==null){
            throw new TransactionException(StatusCodes.BENFI_CUSTOMER_NOT_EXIST.getCode(),
                    MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BENFI_CUSTOMER_NOT_EXIST, appBean.getCustTransactionRef()), appBean);
        }
        appBean.setToAcctNo(custInstance.getAccountNo());
        appBean.setToCustomerName(custInstance.getFirstName());
    }


    public void setLog(Logger logger){
        this.logger=logger;
    }

    public void setAppBean(ApplicationBean appBean) {
        this.appBean = appBean;
    }
}
