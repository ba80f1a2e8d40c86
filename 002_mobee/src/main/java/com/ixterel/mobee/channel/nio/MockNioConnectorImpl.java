/*
 * An in-memory ICoreConnector that answers with fixed data and opens no connection. Most methods
 * set a status on the argument bean and return that same bean, while several return null.
 * authenticate and changePasswordBean attach the same canned customer with one account.
 * getUserInfo picks a user status from substrings of the customer id. getAppConfig builds a flat
 * menu list, a list of value-added services and named option lists for the client.
 * NioConnectorFactory builds this class only when its isMock flag is true.
 */
package com.ixterel.mobee.channel.nio;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LogoutBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.ValidateParamBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.channel.util.data.ServiceConfirmationInfo;
import com.ixterel.mobee.channel.util.data.constraint.ComparisonOperator;
import com.ixterel.mobee.channel.util.data.constraint.Constraint;
import com.ixterel.mobee.channel.util.data.constraint.NotBlackFieldConstraint;
import com.ixterel.mobee.channel.util.data.constraint.ValueConstraint;
import com.ixterel.mobee.common.utils.MobeeStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockNioConnectorImpl implements ICoreConnector {

	public MockNioConnectorImpl() {
	}

	@Override
	public ChangePasswordBean changePasswordBean(ChangePasswordBean changePasswordBeanData) {
		// Always SUCCESS: no password field of the bean is read or compared.
		changePasswordBeanData.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		
		// --- setting doMobeeCustomer data ---
		Map<String, List<DataSourceElement>> dataSourceMap = new HashMap<String, List<DataSourceElement>>();
		
		// The customer map is rebuilt on every call, so no two callers share or mutate the same
		// lists.
		List<DataSourceElement> accountsDataList = new ArrayList<DataSourceElement>();
		accountsDataList.add(new DataSourceElement("accout1", "Nairobi Account"));
		dataSourceMap.put("ACCOUNTS", accountsDataList);
		// CREDITCARDS maps to an empty list rather than being absent, so a lookup by that key
		// finds no entries instead of null.
		dataSourceMap.put("CREDITCARDS", new ArrayList<DataSourceElement>());
		
		DoMobeeCustomer doMobeeCustomer=new DoMobeeCustomer("12345", Long.valueOf(1L), dataSourceMap, "Customer Name");
		changePasswordBeanData.setDoMobeeCustomer(doMobeeCustomer);
		return changePasswordBeanData;
	}

	@Override
	public UserInfoBean getUserInfo(UserInfoBean userInfoBeanData) {
		// The customer id is read as a mobile number. A null id throws NullPointerException on
		// toLowerCase.
		String mobileNumber = userInfoBeanData.getCustomerId();
		
		// Matching ignores case, and "block" is tested first. For example, "NotRegisteredBlock"
		// becomes BLOCKED, while "0700notregistered" becomes NOT_REGISTERED.
		if (mobileNumber.toLowerCase().contains("block")) {
			userInfoBeanData.setUserName("Customer "+mobileNumber);
			userInfoBeanData.setUserStatusCode(UserInfoBean.UserStatusCode.BLOCKED);
			userInfoBeanData.setDisplayUserWelcomeMessage("Your access is blocked, please contact bank");
		} else if (mobileNumber.toLowerCase().contains("notregistered")) {
			// This branch sets no user name, so the bean keeps whatever userName the caller
			// supplied.
			userInfoBeanData.setUserStatusCode(UserInfoBean.UserStatusCode.NOT_REGISTERED);
			userInfoBeanData.setDisplayUserWelcomeMessage("Your access is blocked, please contact bank");
		} else { 
			userInfoBeanData.setUserName("Customer "+mobileNumber);
			userInfoBeanData.setUserStatusCode(UserInfoBean.UserStatusCode.ACTIVE);
			userInfoBeanData.setDisplayUserWelcomeMessage("Welcome and Hello World");
		}

		return userInfoBeanData;
	}

	@Override
	public LoginBean authenticate(LoginBean loginBeanData) {
		// Login fails only when the id or the PIN is blank according to MobeeStringUtils.isBlank.
		// Any non-blank pair succeeds, because the PIN is never compared with anything.
		if (MobeeStringUtils.isBlank(loginBeanData.getCustomerId())
				|| MobeeStringUtils.isBlank(loginBeanData.getCPin())) {
			loginBeanData.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			loginBeanData.setStatusDesc("Your account is blocked, please contact bank for help");
			// The failed path reports FORCE_PASSWORD_CHANGE as the failure code, alongside a
			// blocked-account message.
			loginBeanData.setFailureCode(LoginBean.FailureCode.FORCE_PASSWORD_CHANGE);
		} else {
			
			// On success the bean gets the same canned customer as changePasswordBean: id "12345",
			// one account entry and an empty credit-card list.
			loginBeanData.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			
			
			// --- setting doMobeeCustomer data ---
			Map<String, List<DataSourceElement>> dataSourceMap = new HashMap<String, List<DataSourceElement>>();
			
			List<DataSourceElement> accountsDataList = new ArrayList<DataSourceElement>();
			accountsDataList.add(new DataSourceElement("accout1", "Nairobi Account"));
			dataSourceMap.put("ACCOUNTS", accountsDataList);
			dataSourceMap.put("CREDITCARDS", new ArrayList<DataSourceElement>());
			
			DoMobeeCustomer doMobeeCustomer=new DoMobeeCustomer("12345", Long.valueOf(1L), dataSourceMap, "Customer Name");
			loginBeanData.setDoMobeeCustomer(doMobeeCustomer);
		}
		return loginBeanData;
	}

	@Override
	public AppConfigBean getAppConfig(AppConfigBean appConfigBeanData) {
		// data for menu configuration
		List<DoMobeeChMenu> doMobeeChMenuList = new ArrayList<DoMobeeChMenu>();
		
		// Arguments follow createMenu: menuId, parentId, displayName, longName, vasId. These two
		// top-level entries have parentId 0 and vasId 0.
		doMobeeChMenuList.add(createMenu(new Long(1), new Long(0), "First Menu", "Fist Menu Description", new Long(0)));
		doMobeeChMenuList.add(createMenu(new Long(2), new Long(0), "Second Menu", "Second Menu Description", new Long(0)));
		
		// Top-level entries whose vasId of 1 to 6 matches the DoMobeeVas ids built below, for
		// example menu 8 "Own Transfer" points to service 6.
		doMobeeChMenuList.add(createMenu(new Long(3), new Long(0), "Third Menu", "Third Menu Description", new Long(1)));
		doMobeeChMenuList.add(createMenu(new Long(4), new Long(0), "Forth Menu", "Fourth Menu Description", new Long(2)));
		doMobeeChMenuList.add(createMenu(new Long(5), new Long(0), "Fifth Menu", "Fifth Menu Description", new Long(3)));
		
		doMobeeChMenuList.add(createMenu(new Long(6), new Long(0), "Datasource Empty", "Sixth Menu Description", new Long(4)));
		
		doMobeeChMenuList.add(createMenu(new Long(7), new Long(0), "Ministatement(Date Test)", "Sixth Menu Description", new Long(5)));
		doMobeeChMenuList.add(createMenu(new Long(8), new Long(0), "Own Transfer", "sasa", new Long(6)));
		
		// The list is flat, so child entries are tied to a parent only through parentId. These two
		// sit under menu 1.
		doMobeeChMenuList.add(createMenu(new Long(6), new Long(1), "First's First Menu", "Fist's First Menu Description", new Long(0)));
		doMobeeChMenuList.add(createMenu(new Long(7), new Long(1), "First's Second Menu", "Fist's Second Menu Description", new Long(0)));
		
		// Three entries under parentId 2, the "Second Menu" entry.
		doMobeeChMenuList.add(createMenu(new Long(8), new Long(2), "Second' First Menu", "Second's Fist Menu Description", new Long(0)));
		doMobeeChMenuList.add(createMenu(new Long(9), new Long(2), "Second' Second Menu", "Second's Second Menu Description", new Long(0)));
		doMobeeChMenuList.add(createMenu(new Long(10), new Long(2), "Second' Third Menu", "Second's Third Menu Description", new Long(0)));
		
		// Three entries under parentId 8, the top-level "Own Transfer" menu.
		doMobeeChMenuList.add(createMenu(new Long(8), new Long(8), "Second' First Menu", "Second's Fist Menu Description", new Long(0)));
		doMobeeChMenuList.add(createMenu(new Long(9), new Long(8), "Second' Second Menu", "Second's Second Menu Description", new Long(0)));
		doMobeeChMenuList.add(createMenu(new Long(10), new Long(8), "Second' Third Menu", "Second's Third Menu Description", new Long(0)));
		
		// All six parameter lists stay empty, so every service below is built with no parameters.
		List<DoMobeeVasParam> doMobeeVasParamList1 = new ArrayList<DoMobeeVasParam>();
		List<DoMobeeVasParam> doMobeeVasParamList2 = new ArrayList<DoMobeeVasParam>();
		
		
		List<DoMobeeVasParam> doMobeeVasParamList3 = new ArrayList<DoMobeeVasParam>();
		List<DoMobeeVasParam> doMobeeVasParamList4 = new ArrayList<DoMobeeVasParam>();
		List<DoMobeeVasParam> doMobeeVasParamList5 = new ArrayList<DoMobeeVasParam>();
		List<DoMobeeVasParam> doMobeeVasParamList6 = new ArrayList<DoMobeeVasParam>();
		
		Map<String, List<DataSourceElement>> dataSourceList = new HashMap<String, List<DataSourceElement>>();
		// createDataSourceList("datasource1", 2) yields ("0", "Option 0") and ("1", "Option 1").
		// datasource2 yields five such options, "0" to "4".
		dataSourceList.put("datasource1", createDataSourceList("datasource1", 2));
		dataSourceList.put("datasource2", createDataSourceList("datasource2", 5));
		// Each key gets its own freshly built list holding the same three biller entries.
		dataSourceList.put("billercodedatalist", createBillerCodeDataSourceList());
		dataSourceList.put("billercode", createBillerCodeDataSourceList());
		
		
		List<DoMobeeVas> doMobeeVasList = new ArrayList<DoMobeeVas>();
		doMobeeVasList.add(new DoMobeeVas(new Long(1), "Balance Inquiry", "BAL", null, doMobeeVasParamList1, "service info", null, null, null));
		
		// The confirmation text is built from a local template holding <AMOUNT>, <FROM_ACCOUNT>
		// and <TO_ACCOUNT> placeholders, because fetchFromCore is false.
		ServiceConfirmationInfo serviceConfirmationInfo2 = new ServiceConfirmationInfo(false, "Are you sure you want to transfer <AMOUNT> KSH from <FROM_ACCOUNT>  to <TO_ACCOUNT>?");
		serviceConfirmationInfo2.setFetchFromCore(false);
		serviceConfirmationInfo2.setServiceConfirmationTemplate("Are you sure you want to transfer <AMOUNT> KSH from <FROM_ACCOUNT>  to <TO_ACCOUNT>?");
		doMobeeVasList.add(new DoMobeeVas(new Long(2), "Fund Transfer", "FUNDTRANSFER", serviceConfirmationInfo2, doMobeeVasParamList2, "service info", null, null, null));
		
		// With fetchFromCore true and no template, the text is expected from
		// getServiceConfirmationInfo, which in this mock always returns one fixed message.
		ServiceConfirmationInfo serviceConfirmationInfo3 = new ServiceConfirmationInfo(true, null);
		serviceConfirmationInfo3.setFetchFromCore(true);
		doMobeeVasList.add(new DoMobeeVas(new Long(3), "Bill Payment", "BILL", serviceConfirmationInfo3, doMobeeVasParamList3, "service info", null, null, null));
		doMobeeVasList.add(new DoMobeeVas(new Long(4), "Datasouce Title", "BILL", null, doMobeeVasParamList4, "service info", null, null, null));
		doMobeeVasList.add(new DoMobeeVas(new Long(5), "Date Test Title", "BILL", null, doMobeeVasParamList5, "service info", null, null, null));
        doMobeeVasList.add(new DoMobeeVas(new Long(6), "Own Transfer", "BILL", null, doMobeeVasParamList6, "service info", null, null, null));
		
		Map<String, List<DoMobeeChMenu>> doMobeeChMenuMap = new HashMap<String, List<DoMobeeChMenu>>();
		// The whole menu list is stored under the single key "001".
		doMobeeChMenuMap.put("001", doMobeeChMenuList);
		
		appConfigBeanData.setDoMobeeChMenuMap(doMobeeChMenuMap);
		appConfigBeanData.setDoMobeeVasList(doMobeeVasList);
		appConfigBeanData.setDataSourceList(dataSourceList);
		return appConfigBeanData;
	}

	@Override
	public ServiceConfirmationInfoBean getServiceConfirmationInfo(ServiceConfirmationInfoBean confirmationInfoBeanData) {
		// The message does not depend on the requested service; every request gets the same text.
		confirmationInfoBeanData.setConfirmationMessage("This is the confirmation message from core");
		return confirmationInfoBeanData;
	}

	@Override
	public GenericServiceBean processRequest(GenericServiceBean genericServiceBeanData) {
		genericServiceBeanData.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		// The result is always a StringTypeResultSet holding one fixed success sentence, whatever
		// the request asks for.
		genericServiceBeanData.setResultSet(new StringTypeResultSet("Your operation was successfull"));
		return genericServiceBeanData;
	}

	@Override
	public ValidateParamBean validateParam(ValidateParamBean validateParamBeanData) {
		// Every parameter passes: no value in the bean is inspected.
		validateParamBeanData.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		return validateParamBeanData;
	}
	
	/**
	 * Every menu gets sortOrder 0 and the image name "icon", so entries cannot be ordered by
	 * sortOrder.
	 */
	private DoMobeeChMenu createMenu(Long menuId, Long parentId, String displayName, String longName, Long vasId) {
		DoMobeeChMenu menu = new DoMobeeChMenu();
		menu.setParentId(parentId);
		menu.setDisplayName(displayName);
		menu.setMenuId(menuId);
		menu.setSortOrder(new Integer(0));
		menu.setLongName(longName);
		menu.setVasId(vasId);
		menu.setImageName("icon");
		return menu;
	}
	
	/**
	 * Builds elements with ids "0" up to noOfElement - 1 and labels "Option i". A count of 0 or
	 * below gives an empty list. The datasourceName argument is not used in the elements.
	 */
	private List<DataSourceElement> createDataSourceList(String datasourceName, int noOfElement) {
		List<DataSourceElement> list = new ArrayList<DataSourceElement>();
		for (int i=0; i < noOfElement; i++) {
			list.add(new DataSourceElement(Integer.toString(i), "Option "+i));
		}
		return list;
	}
	
	private List<DataSourceElement> createBillerCodeDataSourceList() {
		List<DataSourceElement> list = new ArrayList<DataSourceElement>();
			list.add(new DataSourceElement("AIRTEL", "AIRTEL"));
			list.add(new DataSourceElement("BSNL", "BSNL"));
			list.add(new DataSourceElement("ZAIN", "ZAIN"));
		return list;
	}
	
	
	private List<Constraint> getFundTransferAmoutConstraints() {
		List<Constraint> list = new ArrayList<Constraint>();
		list.add(new NotBlackFieldConstraint("Please enter correct amount"));
		list.add(new ValueConstraint(ComparisonOperator.GREATER_THAN_EQUAL, 10, "Please enter fund value more than 10"));
		return list;
	}

	@Override
	public LogoutBean processCustomerLogout(LogoutBean logoutBeanData) {
		// Returns null rather than the argument, so a caller that dereferences the result gets a
		// NullPointerException.
		return null;
	}

	@Override
	public AccessBean verify(AccessBean accessBean) {
		// Like authenticate, the check fails only on a blank id or access code, and it does not
		// compare the code with any value.
		if (MobeeStringUtils.isBlank(accessBean.getCustomerId())
				|| MobeeStringUtils.isBlank(accessBean.getAccessCode())) {
			accessBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
		} else {
			accessBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		}
		return accessBean;
	}

	@Override
	public void safeReleaseResources() {
	}

	@Override
	public CommonBean processStkRequest(CommonBean commonBeanData) {
		// Returns null rather than the argument, so callers must check the result for null.
		return null;
	}

	@Override
	public AcceptTermsBean processTermsAndConditions(AcceptTermsBean acceptTermsBeanData) {
		// Always reports acceptance, whatever the bean holds.
		acceptTermsBeanData.setAcceptTermsCode(AcceptTermsBean.AcceptTermsCode.SUCCESS);
		return acceptTermsBeanData;
	}

	@Override
	public OfflineServiceBean processOfflineServiceRequest(OfflineServiceBean offlineServiceBeanData) {
		// Always SUCCESS, and the bean is otherwise returned unchanged.
		offlineServiceBeanData.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
		return offlineServiceBeanData;
	}

	@Override
	public ParamValidationBean doParamValidation(ParamValidationBean paramValidationBeanData) {
		// This method and each one after it return null rather than their argument, so callers
		// must check the result for null.
		return null;
	}

	@Override
	public WsCommonBean processWsCommonBean(WsCommonBean wsCommonBeanData) {
		return null;
	}

	@Override
	public PopulateVasBean popVasRequest(PopulateVasBean populateVasBeanData) {
		return null;
	}

	@Override
	public CustPinResetBean custPinResetBean(CustPinResetBean custPinResetBeanData) {
		return null;
	}

	@Override
	public TempServiceBean processTempService(TempServiceBean genericServiceBeanData) {
		return null;
	}

	@Override
	public AllowRegisterCustBean processAllowCustInfoRegBean(AllowRegisterCustBean allowCustInfoRegBeanData) {
		return null;
	}

}
