/*
 * Bundles an agency's details for a transaction: its id, code and name, the agent entity, the
 * trading and commission accounts, the agent's pin log entry, and amounts and limits held as
 * strings. Three constructors give an empty bean, a bean seeded with the trading account, or a
 * bean seeded with the agent entity. Every other field is filled through setters. The bean only
 * stores values and checks none of them.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeePinLog;

import java.io.Serializable;

public class DoMobeeAgency implements Serializable {
	private String agencyId;

	private MobeeAgent doMobeeAgent;

	private String tradingAcct;

	private String commisionAcct;

	private MobeePinLog agentPin;
	
	private String agencyName;
	
	private String sPackCode;
	
	private String agentCommission;
	
	private String bankAmount;
	
	private String agencyCode;
	
	/**
	 * The limit and amount fields are strings, so comparing them with a transaction amount needs
	 * parsing first. An unset limit is null, not zero.
	 */
	private String withdrawalLimit;
	
	private String depositLimit;
	
	private String agentDailyTrLimit;
	
	/**
	 * This form leaves every field null, including tradingAcct and doMobeeAgent.
	 */
	public DoMobeeAgency() {

	}
	
	
	

	public String getWithdrawalLimit() {
		return withdrawalLimit;
	}




	public void setWithdrawalLimit(String withdrawalLimit) {
		this.withdrawalLimit = withdrawalLimit;
	}




	public String getDepositLimit() {
		return depositLimit;
	}




	public void setDepositLimit(String depositLimit) {
		this.depositLimit = depositLimit;
	}




	public String getAgentDailyTrLimit() {
		return agentDailyTrLimit;
	}




	public void setAgentDailyTrLimit(String agentDailyTrLimit) {
		this.agentDailyTrLimit = agentDailyTrLimit;
	}




	public String getAgencyCode() {
		return agencyCode;
	}




	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}




	public String getAgentCommission() {
		return agentCommission;
	}

	public void setAgentCommission(String agentCommission) {
		this.agentCommission = agentCommission;
	}

	public String getBankAmount() {
		return bankAmount;
	}

	public void setBankAmount(String bankAmount) {
		this.bankAmount = bankAmount;
	}

	/**
	 * The accessor names keep the field's lowercase s, so bean-mapping tools see the property as
	 * sPackCode.
	 */
	public String getsPackCode() {
		return sPackCode;
	}

	public void setsPackCode(String sPackCode) {
		this.sPackCode = sPackCode;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public MobeePinLog getAgentPin() {
		return agentPin;
	}

	public void setAgentPin(MobeePinLog agentPin) {
		this.agentPin = agentPin;
	}

	public DoMobeeAgency(String tradingAcct) {
		super();
		this.tradingAcct = tradingAcct;
	}

	/**
	 * This constructor seeds only the agent entity; agencyId and the account fields stay null
	 * until set.
	 */
	public DoMobeeAgency(MobeeAgent doMobeeAgent) {
		super();
		this.doMobeeAgent = doMobeeAgent;
	}

	public MobeeAgent getDoMobeeAgent() {
		return doMobeeAgent;
	}

	public void setDoMobeeAgent(MobeeAgent doMobeeAgent) {
		this.doMobeeAgent = doMobeeAgent;
	}

	public String getTradingAcct() {
		return tradingAcct;
	}

	public void setTradingAcct(String tradingAcct) {
		this.tradingAcct = tradingAcct;
	}

	public String getCommisionAcct() {
		return commisionAcct;
	}

	public void setCommisionAcct(String commisionAcct) {
		this.commisionAcct = commisionAcct;
	}

	public String getAgencyId() {
		return agencyId;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}
	
}
