/*
 * Holds the result of a call to a loyalty system: point balances, the CIF, the point value as
 * text, two boolean flags, four free-text detail slots, a StatusCodes object, an exception message
 * and a return-object string. Setters fill the bean, and toString prints every field on one line.
 * The class doesn't tie Status to IsSucessful; each flag is set on its own.
 */
package com.ixterel.mobee.beans;

import com.ixterel.mobee.constants.StatusCodes;

/**
 * A bean representing method result from Loyality Based Systems
 */
public class LoyalityResponseBean {

	/**
	 * The point counts are Long wrappers, so an unset count is null, and unboxing it into a long
	 * throws NullPointerException.
	 */
	private Long AvailablePoints;
	private Long PointsAccrued;
	private Long PointsRedeemed;
	/**
	 * getCIF and setCIF keep both capitals, so JavaBeans introspection names the property CIF, not
	 * cIF.
	 */
	private String CIF;
	private String PointValue;
	/**
	 * Both flags are primitives, so a fresh bean reports false for Status and for IsSucessful
	 * until they are set.
	 */
	private boolean Status;
	private String AdditionalDetails1;
	private String AdditionalDetails2;
	private String AdditionalDetails3;
	private String AdditionalDetails4;

	/**
	 * a custom object that defines the codes 
	 */
	private StatusCodes statusCodes;
	
	private String ExceptionMessage;
	private boolean IsSucessful;
	private String ReturnObject;

	
	
	public StatusCodes getStatusCodes() {
		return statusCodes;
	}

	public void setStatusCodes(StatusCodes statusCodes) {
		this.statusCodes = statusCodes;
	}

	public String getCIF() {
		return CIF;
	}

	public void setCIF(String cIF) {
		CIF = cIF;
	}

	public String getAdditionalDetails1() {
		return AdditionalDetails1;
	}

	public void setAdditionalDetails1(String additionalDetails1) {
		AdditionalDetails1 = additionalDetails1;
	}

	public String getAdditionalDetails2() {
		return AdditionalDetails2;
	}

	public void setAdditionalDetails2(String additionalDetails2) {
		AdditionalDetails2 = additionalDetails2;
	}

	public String getAdditionalDetails3() {
		return AdditionalDetails3;
	}

	public void setAdditionalDetails3(String additionalDetails3) {
		AdditionalDetails3 = additionalDetails3;
	}

	public String getAdditionalDetails4() {
		return AdditionalDetails4;
	}

	public void setAdditionalDetails4(String additionalDetails4) {
		AdditionalDetails4 = additionalDetails4;
	}

	public Long getPointsAccrued() {
		return PointsAccrued;
	}

	public void setPointsAccrued(Long pointsAccrued) {
		PointsAccrued = pointsAccrued;
	}

	public Long getPointsRedeemed() {
		return PointsRedeemed;
	}

	public void setPointsRedeemed(Long pointsRedeemed) {
		PointsRedeemed = pointsRedeemed;
	}

	public Long getAvailablePoints() {
		return AvailablePoints;
	}

	public void setAvailablePoints(Long availablePoints) {
		AvailablePoints = availablePoints;
	}

	public String getPointValue() {
		return PointValue;
	}

	public void setPointValue(String pointValue) {
		PointValue = pointValue;
	}

	public boolean isStatus() {
		return Status;
	}

	public void setStatus(boolean status) {
		Status = status;
	}

	public String getExceptionMessage() {
		return ExceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		ExceptionMessage = exceptionMessage;
	}

	public String getReturnObject() {
		return ReturnObject;
	}

	public void setReturnObject(String returnObject) {
		ReturnObject = returnObject;
	}

	/**
	 * With the is prefix stripped, introspection names this property isSucessful.
	 */
	public boolean isIsSucessful() {
		return IsSucessful;
	}

	public void setIsSucessful(boolean isSucessful) {
		IsSucessful = isSucessful;
	}

	@Override
	public String toString() {
		// String concatenation renders null fields as the text null and calls the StatusCodes
		// object's own toString, so part of this output depends on that class.
		return "LoyalityResponseBean [AvailablePoints=" + AvailablePoints
				+ ", PointsAccrued=" + PointsAccrued + ", PointsRedeemed="
				+ PointsRedeemed + ", CIF=" + CIF + ", PointValue="
				+ PointValue + ", Status=" + Status + ", AdditionalDetails1="
				+ AdditionalDetails1 + ", AdditionalDetails2="
				+ AdditionalDetails2 + ", AdditionalDetails3="
				+ AdditionalDetails3 + ", AdditionalDetails4="
				+ AdditionalDetails4 + ", statusCodes=" + statusCodes
				+ ", ExceptionMessage=" + ExceptionMessage + ", IsSucessful="
				+ IsSucessful + ", ReturnObject=" + ReturnObject + "]";
	}

	
}
