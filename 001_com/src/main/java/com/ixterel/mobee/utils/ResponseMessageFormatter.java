/*
 * Prepares response beans for XML output by passing their user-visible text fields through
 * MobeeStringUtils.replaceSpecialChar. Each toXmlFormat overload edits the given bean in place and
 * returns that same instance. The GenericServiceBean overload also hands its result set to
 * formatResponseMessage, which treats string results and grid results differently.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.GridTypeResultSet;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessageFormatter
{
	// UserInfoBean Xml formatter.
	public UserInfoBean toXmlFormat(UserInfoBean userInfoBean)
	{

		// The welcome message, status description and user name are the only fields rewritten. Any
		// other field passes through as set.
		userInfoBean.setDisplayUserWelcomeMessage(MobeeStringUtils
				.replaceSpecialChar(userInfoBean
						.getDisplayUserWelcomeMessage()));
		userInfoBean.setStatusDesc(MobeeStringUtils
				.replaceSpecialChar(userInfoBean.getStatusDesc()));
		userInfoBean.setUserName(MobeeStringUtils
				.replaceSpecialChar(userInfoBean.getUserName()));
		return userInfoBean;
	}

	// OfflineServiceBean Xml formatter.
	public OfflineServiceBean toXmlFormat(OfflineServiceBean offlineServiceBean)
	{
		offlineServiceBean.setStatusDesc(MobeeStringUtils
				.replaceSpecialChar(offlineServiceBean.getStatusDesc()));
		return offlineServiceBean;
	}

	// LoginBean Xml formatter.
	public LoginBean toXmlFormat(LoginBean loginBean)
	{
		loginBean.setFailureMessage(MobeeStringUtils
				.replaceSpecialChar(loginBean.getFailureMessage()));
		loginBean.setStatusDesc(MobeeStringUtils.replaceSpecialChar(loginBean
				.getStatusDesc()));
		return loginBean;
	}

	// ServiceConfirmationInfoBean Xml formatter.
	public ServiceConfirmationInfoBean toXmlFormat(
			ServiceConfirmationInfoBean confirmBean)
	{
		confirmBean
				.setConfirmationMessage(MobeeStringUtils
						.replaceSpecialChar(confirmBean
								.getConfirmationMessage()));
		confirmBean.setStatusDesc(MobeeStringUtils.replaceSpecialChar(confirmBean
				.getStatusDesc()));
		return confirmBean;
	}

	// ChangePasswordBean Xml formatter.
	public ChangePasswordBean toXmlFormat(ChangePasswordBean changePasswdBean)
	{
		changePasswdBean.setStatusDesc(MobeeStringUtils
				.replaceSpecialChar(changePasswdBean.getStatusDesc()));
		return changePasswdBean;
	}

	// ServiceBean Xml formatter.
	public GenericServiceBean toXmlFormat(GenericServiceBean serviceBean)
	{
		serviceBean.setStatusDesc(MobeeStringUtils.replaceSpecialChar(serviceBean
				.getStatusDesc()));
		// The status description is converted before the result set, and the bean that
		// formatResponseMessage returns is the one passed in.
		return formatResponseMessage(serviceBean);
	}

	/**
	 * Result sets that are neither string nor grid type, including a null result set, match
	 * neither branch and are returned unchanged.
	 */
	private GenericServiceBean formatResponseMessage(
			GenericServiceBean serviceBean)
	{
		// Service bean is string type result.
		if (serviceBean.getResultSet() instanceof StringTypeResultSet)
		{
			StringTypeResultSet stringResultSet = (StringTypeResultSet) serviceBean
					.getResultSet();
			// The text to convert comes from the result set's toString() rather than from a
			// dedicated getter, and it is written back with setResponse.
			stringResultSet.setResponse(MobeeStringUtils.replaceSpecialChar(serviceBean.getResultSet().toString()));
			serviceBean.setResultSet(stringResultSet);
		}// Service bean is grid type result.
		else if (serviceBean.getResultSet() instanceof GridTypeResultSet)
		{
			GridTypeResultSet gridResultSet = (GridTypeResultSet) serviceBean
					.getResultSet();

			// The raw data string and every header cell are converted, and the header is replaced
			// with a new list of the same size and order.
			gridResultSet.setDataString(MobeeStringUtils.replaceSpecialChar(gridResultSet.getDataString()));

			// Retrieving the Header line.
			List<String> headerList = gridResultSet.getHeader();
			List<String> xmlHeaderList = new ArrayList<String>();
			for (String obj : headerList)
			{
				xmlHeaderList.add(MobeeStringUtils.replaceSpecialChar(obj));
			}
			gridResultSet.setHeader(xmlHeaderList);

			// Retrieving the data list.
			List<List<String>> dataList = gridResultSet.getData();
			List<List<String>> xmlDataList = new ArrayList<List<String>>();
			// The data rows are copied cell by cell into new lists without replaceSpecialChar.
			// Only the row and cell structure is rebuilt here.
			for (List<String> obj : dataList)
			{
				List<String> xmlData = new ArrayList<String>();
				for (String data : obj)
				{
					xmlData.add(data);
				}
				xmlDataList.add(xmlData);

			}

			gridResultSet.setData(xmlDataList);
			serviceBean.setResultSet(gridResultSet);
		}
		return serviceBean;
	}

	// ParamValidationBean Xml formatter.
	public ParamValidationBean toXmlFormat(ParamValidationBean paramValidationBean)
	{
		// Both the validation message and the status description are converted for parameter
		// validation replies.
		paramValidationBean
				.setValidationMessage(MobeeStringUtils
						.replaceSpecialChar(paramValidationBean
								.getValidationMessage()));
		paramValidationBean.setStatusDesc(MobeeStringUtils
				.replaceSpecialChar(paramValidationBean.getStatusDesc()));
		return paramValidationBean;
	}

	// CustPinResetBean Xml formatter.
	public CustPinResetBean toXmlFormat(CustPinResetBean custPinResetBean)
	{
		custPinResetBean.setStatusDesc(MobeeStringUtils
				.replaceSpecialChar(custPinResetBean.getStatusDesc()));
		return custPinResetBean;
	}
	
}
