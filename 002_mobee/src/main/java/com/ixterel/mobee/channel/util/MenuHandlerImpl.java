/*
 * Implements MenuHandler mostly by passing calls to DataManager's static lookups, so it inherits
 * their exceptions for unknown ids and their in-place label translation. On top of that it decides
 * whether a service is inline, that is needs no customer input, and checks list parameters' data
 * source sizes before a service starts. It also fills menu info messages from the customer's
 * predefined limits. The class holds no state, so any instance behaves like any other.
 */
package com.ixterel.mobee.channel.util;

import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.channel.util.data.ListTypeVasParam;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuHandlerImpl implements MenuHandler {
	public List<DoMobeeChMenu> getMenu(String parentMenuId, DoMobeeCustomer doMobeeCustomer) {
		return DataManager.getMobeeChMenuList(parentMenuId, doMobeeCustomer);
	}

	public List<DoMobeeVasParam> getVasParamsByServiceId(Long serviceId) {
		return DataManager.getServiceParams(serviceId);
	}

	public List<DoMobeeVasParam> getVasParamsByServiceIdLanguageAware(
			Long serviceId, Long languageId) {

		return DataManager.getServiceParamsLanguageAware(serviceId, languageId);
	}

	public DoMobeeVas getVasByServiceId(Long serviceId) {
		return DataManager.getServiceByServiceId(serviceId);
	}

	public DoMobeeVas getVasByServiceIdLanguageAware(Long serviceId,
			Long languageId) {
		return DataManager.getServiceByServiceIdLanguageAware(serviceId,
				languageId);
	}

	public DoMobeeChMenu getMenuByMenuId(String menuId, DoMobeeCustomer doMobeeCustomer) {
		return DataManager.getMenuByMenuId(menuId, doMobeeCustomer);
	}

	public List<DataSourceElement> getDataSource(String dataSourceName, DoMobeeCustomer doMobeeCustomer) {

		return DataManager.getDataSource(dataSourceName, doMobeeCustomer);

	}

	/**
	 * Inline means the service has no parameters, or exactly one list parameter whose data source
	 * holds exactly one element, e.g. one list parameter with one option gives true while two
	 * parameters or a single text parameter give false.
	 */
	public boolean isInlineService(Long serviceId, DoMobeeCustomer doMobeeCustomer) {
		
		List<DoMobeeVasParam> list=this.getVasParamsByServiceId(serviceId);
		if(list==null || list.size()==0){
			return true;
		}else{
			if(list.size() > 1){
				return false;
			}	
			
			if(list.get(0) instanceof ListTypeVasParam){
				ListTypeVasParam listTypeVasParam=(ListTypeVasParam)list.get(0);
				if(DataManager.getDataSource(listTypeVasParam.getDataSourceName(),doMobeeCustomer).size()==1){
					return true;
				}	
			}
			return false;
		}		
	}
	
	public Map<String,Object>  getServiceParamForInlineService(Long serviceId, DoMobeeCustomer doMobeeCustomer){
		if(!isInlineService(serviceId,doMobeeCustomer)){
			throw new IllegalArgumentException("Service is not an inline service:"+serviceId);
		}
		// After the inline check, a non-empty list holds one list parameter with a single-element
		// data source, so the map pairs that parameter id, as a string, with the element's id.
		List<DoMobeeVasParam> list=this.getVasParamsByServiceId(serviceId);
		Map<String,Object> serviceRequestParamMap=new HashMap<String, Object>();
		if(list==null || list.size()==0){
			return  serviceRequestParamMap;
		}
		else{
			ListTypeVasParam listTypeVasParam=(ListTypeVasParam)this.getVasParamsByServiceId(serviceId).get(0);			
			List<DataSourceElement> dataSource=DataManager.getDataSource(listTypeVasParam.getDataSourceName(),doMobeeCustomer);
			serviceRequestParamMap.put(listTypeVasParam.getParamId().toString(), dataSource.get(0).getId());
			return  serviceRequestParamMap;
		}
	}
	
	public boolean isServiceParamValidForStartingService(Long serviceId, DoMobeeCustomer doMobeeCustomer) {			
		List<DoMobeeVasParam> list=this.getVasParamsByServiceId(serviceId);
		// Only list parameters are checked; the element count is 0 when the data source name is
		// blank, and getDataSource throws when a named source exists at no level.
		for(DoMobeeVasParam param:list){
			if(param instanceof ListTypeVasParam){
				ListTypeVasParam listTypeVasParam=(ListTypeVasParam)param;
				String datasourceName=listTypeVasParam.getDataSourceName();
				int noOfDataSourceElement=0;
				if(!MobeeStringUtils.isBlank(datasourceName)){
					noOfDataSourceElement=getDataSource(datasourceName, doMobeeCustomer).size(); 
				}
				// The count is passed as a string to the minimum-size constraint, and the first
				// failing parameter makes the whole check false.
				if(!listTypeVasParam.getMinimumDatasourceSizeConstraint().isValid(Integer.toString(noOfDataSourceElement))){
					return false;
				}	
			}
		}	
		return true;
	}
	
	public String getErrorMessageSinceInvalidForStartingService(Long serviceId, DoMobeeCustomer doMobeeCustomer) {			
		// Repeats the size check with the language-aware parameter list, which also translates
		// parameter labels in place, and returns the first failure message, or "" when all pass.
		List<DoMobeeVasParam> list=this.getVasParamsByServiceIdLanguageAware(serviceId,doMobeeCustomer.getLangId());
		for(DoMobeeVasParam param:list){
			if(param instanceof ListTypeVasParam){
				ListTypeVasParam listTypeVasParam=(ListTypeVasParam)param;
				String datasourceName=listTypeVasParam.getDataSourceName();
				int noOfDataSourceElement=0;
				if(!MobeeStringUtils.isBlank(datasourceName)){
					noOfDataSourceElement=getDataSource(datasourceName, doMobeeCustomer).size(); 
				}
				if(!listTypeVasParam.getMinimumDatasourceSizeConstraint().isValid(Integer.toString(noOfDataSourceElement))){
					return listTypeVasParam.getMinimumDatasourceSizeConstraint().getFailureMessage(Integer.toString(noOfDataSourceElement));
				}	
			}
		}	
		return "";
	}

	public List<DoMobeeChMenu> getTreeMenu(DoMobeeCustomer doMobeeCustomer) {
	
		// The tree menu key comes from the customer's instId, sPackId and langId.
		return DataManager.getTreeMenu(doMobeeCustomer.getInstId(),doMobeeCustomer.getsPackId(),doMobeeCustomer.getLangId());
		
	}

	public boolean isServiceActive(Long serviceId) {
		// An unknown serviceId throws rather than returning false.
		return DataManager.getServiceByServiceId(serviceId).isStatus();
	}

	public String getErrorMessageForInActiveService(Long serviceId, DoMobeeCustomer doMobeeCustomer) {
		// The same fixed text is returned whatever the service or customer.
		return "This Service is currently unavailable. Please try again later";
	}

	public boolean isPopulateInfoService(Long serviceId) {
		DoMobeeVas doMobeeVas=this.getVasByServiceId(serviceId);
		// getVasByServiceId throws for an unknown id, so null is seen only when the map stores
		// null for the id.
		if(doMobeeVas==null){
			return false;
		}
		if(doMobeeVas.isPopVasInfo())
		{
			return true;
		}
		return false;
	}

	public String getMenuInfoMessage(String message, DoMobeeCustomer doMobeeCustomer) {
		try
		{
			// The message is returned unchanged when the customer has no predefined-limits list or
			// the list is empty.
			if(doMobeeCustomer.getDataSourceList().get(MenuHandler.CUST_PREDEFINED_LIMTS)==null)
			{
				return message;
			}
			List<DataSourceElement> listData =doMobeeCustomer.getDataSourceList().get(MenuHandler.CUST_PREDEFINED_LIMTS);
			if(listData==null || listData.isEmpty())
		     {
			   return message;
		     }
            // Maps each element id to its display name; a repeated id keeps the last display name.
            HashMap<String,String> paramMap = new HashMap<String,String>();
            for(DataSourceElement source : listData)
            {
               paramMap.put(source.getId(),source.getDisplayName());
            }
            return TemplateUtils.createMessage(message, paramMap);
		}catch(Exception e)
		{
			return message;
		}
	}

}
