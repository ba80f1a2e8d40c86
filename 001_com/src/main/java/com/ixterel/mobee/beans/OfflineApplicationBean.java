package com.ixterel.mobee.beans;

import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.vas.ResponseMessage;

import java.io.Serializable;

/**
 * Carries one offline request between steps. No field is transient, so any ResponseMessage,
 * CoreBankingBean or MobeeOfflineTrLog value that is set must be serializable, or writing the bean
 * throws NotSerializableException.
 */
public class OfflineApplicationBean implements Serializable {
	/**
	 * Changing this value makes beans serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1415178137174168996L;

	/**
	 * This is boxed, so it stays null until set rather than 0.
	 */
	private Long instId;
	
	private String mobileNumber;
	private String formatedCbsString;
	private String accountNumber;
	private String cbsStatusCode;
	private ResponseMessage responseMsgCreator;

	private String instDefaultCurrency;
	private String transactionRefId;
	private CoreBankingBean cbBean;
	private MobeeOfflineTrLog mobeeOfflineTrLog;
	private String cbsResponseMessage;
	private String mobeeCode;

	private String referenceId;
	
	private String isoCompanyCode;
	
	private String requestedBy;
	private String operationName;
	
	/**
	 * These accessors store and return values as given, with no copies, checks or defaults. Unset
	 * fields read as null.
	 */
	public String getRequestedBy() {
		return requestedBy;
	}

	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	public String getMobeeCode() {
		return mobeeCode;
	}

	public void setMobeeCode(String mobeeCode) {
		this.mobeeCode = mobeeCode;
	}

	public String getCbsResponseMessage() {
		return cbsResponseMessage;
	}

	public void setCbsResponseMessage(String cbsResponseMessage) {
		this.cbsResponseMessage = cbsResponseMessage;
	}

	/**
	 * @return the formatedCbsString
	 */
	public String getFormatedCbsString() {
		return formatedCbsString;
	}

	/**
	 * @param formatedCbsString
	 *            the formatedCbsString to set
	 */
	public void setFormatedCbsString(String formatedCbsString) {
		this.formatedCbsString = formatedCbsString;
	}

	/**
	 * @return the mobileNumber
	 */
	public String getMobileNumber() {
		return mobileNumber;
	}

	/**
	 * @param mobileNumber
	 *            the mobileNumber to set
	 */
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	/**
	 * @return the isoCompanyCode
	 */
	public String getIsoCompanyCode() {
		return isoCompanyCode;
	}

	/**
	 * @param isoCompanyCode
	 *            the isoCompanyCode to set
	 */
	public void setIsoCompanyCode(String isoCompanyCode) {
		this.isoCompanyCode = isoCompanyCode;
	}

	/**
	 * @return the referenceId
	 */
	public String getReferenceId() {
		return referenceId;
	}

	/**
	 * @param referenceId
	 *            the referenceId to set
	 */
	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	/**
	 * @return the instId
	 */
	public Long getInstId() {
		return instId;
	}

	/**
	 * @param instId
	 *            the instId to set
	 */
	public void setInstId(Long instId) {
		this.instId = instId;
	}

	/**
	 * @return the responseMsgCreator
	 */
	public ResponseMessage getResponseMsgCreator() {
		return responseMsgCreator;
	}

	/**
	 * @param responseMsgCreator
	 *            the responseMsgCreator to set
	 */
	public void setResponseMsgCreator(ResponseMessage responseMsgCreator) {
		this.responseMsgCreator = responseMsgCreator;
	}

	/**
	 * @return the instDefaultCurrency
	 */
	public String getInstDefaultCurrency() {
		return instDefaultCurrency;
	}

	/**
	 * @param instDefaultCurrency
	 *            the instDefaultCurrency to set
	 */
	public void setInstDefaultCurrency(String instDefaultCurrency) {
		this.instDefaultCurrency = instDefaultCurrency;
	}

	/**
	 * @return the transactionRefId
	 */
	public String getTransactionRefId() {
		return transactionRefId;
	}

	/**
	 * @param transactionRefId
	 *            the transactionRefId to set
	 */
	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}

	/**
	 * @return the cbBean
	 */
	public CoreBankingBean getCbBean() {
		return cbBean;
	}

	/**
	 * @param cbBean
	 *            the cbBean to set
	 */
	public void setCbBean(CoreBankingBean cbBean) {
		// Keeps the caller's CoreBankingBean, so changes made through either reference are seen by
		// both.
		this.cbBean = cbBean;
	}

	/**
	 * @return the mobeeOfflineTrLog
	 */
	public MobeeOfflineTrLog getMobeeOfflineTrLog() {
		return mobeeOfflineTrLog;
	}

	/**
	 * @param mobeeOfflineTrLog
	 *            the mobeeOfflineTrLog to set
	 */
	public void setMobeeOfflineTrLog(MobeeOfflineTrLog mobeeOfflineTrLog) {
		this.mobeeOfflineTrLog = mobeeOfflineTrLog;
	}

	/**
	 * @return the accountNumber
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * @param accountNumber
	 *            the accountNumber to set
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * @return the cbsStatusCode
	 */
	public String getCbsStatusCode() {
		return cbsStatusCode;
	}

	/**
	 * @param cbsStatusCode
	 *            the cbsStatusCode to set
	 */
	public void setCbsStatusCode(String cbsStatusCode) {
		this.cbsStatusCode = cbsStatusCode;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}
	
}
