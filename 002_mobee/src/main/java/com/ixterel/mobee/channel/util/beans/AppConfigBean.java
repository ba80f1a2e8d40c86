/*
 * Holds loaded channel configuration as one serializable object. It covers menus per institution,
 * menu trees, the channel record, USSD gateways, VAS records (both as a list and as an id-keyed
 * map), data-source element lists, label templates, rich-channel key/value maps and third-party
 * clients, plus start-up and menu-driven flags. Each field is read and written through plain
 * accessors, and setters keep the exact map or list passed in. getAppConfigString renders the
 * inherited envelope text followed by only the menu map, the VAS list and the data sources.
 */
package com.ixterel.mobee.channel.util.beans;

import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeChannel;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.channel.util.data.DoMobeeTpClients;
import com.ixterel.mobee.channel.util.data.DoMobeeUssdGw;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AppConfigBean extends AbstractIOBean implements Serializable{
	private static final long serialVersionUID = -6870344903134079673L;
	/**
	 * Primitive flags default to false; their accessors are isStartUp/setStartUp and
	 * isMenuDriven/setMenuDriven.
	 */
	private boolean isStartUp;
	private boolean isMenuDriven;
	

	private Map<String,List<DoMobeeChMenu>> doMobeeChMenuMap;
	private Map<String,List<DoMobeeChMenu>> doMobeeChMenuTreeMap;
	private DoMobeeChannel doMobeeChannel;
	private Map<String,DoMobeeUssdGw> ussdGatewayMap;
	/**
	 * Both keys and values are Long ids.
	 */
	private Map<Long,Long> sPackParentMenuMap;
	private List<DoMobeeVas> doMobeeVasList;
	private Map<Long,DoMobeeVas> doMobeeVasMap;
	private Map<String,List<DataSourceElement>> dataSourceList;
	/**
	 * Two-level lookup keyed by Long and then by Long, ending at one DoMobeeLabelTemplate.
	 */
	private Map<Long, Map<Long,DoMobeeLabelTemplate>> labelTemplateMap;
	private Map<String,Map<String,String>> richChannelMap;
	private Map<String,DoMobeeTpClients> mobeeTpClients;

	public Map<Long, Map<Long, DoMobeeLabelTemplate>> getLabelTemplateMap() {
		return labelTemplateMap;
	}

	public void setLabelTemplateMap(
			Map<Long, Map<Long, DoMobeeLabelTemplate>> labelTemplateMap) {
		this.labelTemplateMap = labelTemplateMap;
	}

	public Map<String, DoMobeeTpClients> getMobeeTpClients() {
		return mobeeTpClients;
	}

	public void setMobeeTpClients(Map<String, DoMobeeTpClients> mobeeTpClients) {
		this.mobeeTpClients = mobeeTpClients;
	}

	public Map<Long, Long> getsPackParentMenuMap() {
		return sPackParentMenuMap;
	}

	public void setsPackParentMenuMap(Map<Long, Long> sPackParentMenuMap) {
		this.sPackParentMenuMap = sPackParentMenuMap;
	}

	public boolean isStartUp() {
		return isStartUp;
	}

	public void setStartUp(boolean isStartUp) {
		this.isStartUp = isStartUp;
	}

	public Map<String, List<DoMobeeChMenu>> getDoMobeeChMenuMap() {
		return doMobeeChMenuMap;
	}

	public void setDoMobeeChMenuMap(
			Map<String, List<DoMobeeChMenu>> doMobeeChMenuMap) {
		this.doMobeeChMenuMap = doMobeeChMenuMap;
	}

	public List<DoMobeeVas> getDoMobeeVasList() {
		return doMobeeVasList;
	}

	public void setDoMobeeVasList(List<DoMobeeVas> doMobeeVasList) {
		this.doMobeeVasList = doMobeeVasList;
	}

	public Map<String, List<DataSourceElement>> getDataSourceList() {
		return dataSourceList;
	}

	public void setDataSourceList(
			Map<String, List<DataSourceElement>> dataSourceList) {
		this.dataSourceList = dataSourceList;
	}

	public boolean isMenuDriven() {
		return isMenuDriven;
	}

	public void setMenuDriven(boolean isMenuDriven) {
		this.isMenuDriven = isMenuDriven;
	}
	
	/**
	 * A null or empty menu map skips the menu section entirely. Otherwise each institution key
	 * gets a header, followed by each menu's getChMenuString on its own line. The data-source
	 * header is written even when dataSourceList is null, and entries appear in each map's own
	 * iteration order.
	 */
	public String getAppConfigString(){
		StringBuffer sb = new StringBuffer();
		sb.append(toAbstractString());
		Map<String,List<DoMobeeChMenu>> chMenu = this.doMobeeChMenuMap;
		if(!(chMenu==null || chMenu.isEmpty())){
			// Each institution key must map to a non-null list, because the inner loop iterates it
			// without a check.
			for(String institution:chMenu.keySet()){
				sb.append("<-----------------------------Institution/"+ institution).append("------------------> ").append("\n");
				sb.append("<----Channel Menu----> ").append("\n");
				for(DoMobeeChMenu doChMenu:chMenu.get(institution)){
					sb.append(doChMenu.getChMenuString());
					sb.append("\n");
				}
			}
		}

		
		if(this.doMobeeVasList!=null){
			for(DoMobeeVas mobeeVas:doMobeeVasList){
				sb.append("\n");
			}
		}
		sb.append("\n").append("<-----dataSourceList----->").append("\n");
		if(this.dataSourceList!=null){
			for(String dataSourceName:dataSourceList.keySet()){
				// No newline follows the name, so the first element's toString continues on the
				// same line; a blank line closes each source.
				sb.append("DataSource Name  :"+dataSourceName);
				for(DataSourceElement dsElement:dataSourceList.get(dataSourceName)){
					sb.append(dsElement.toString());
					sb.append("\n");
				}
				sb.append("\n");
			}
		}
				
		return sb.toString();
	}

	public void setDoMobeeVasMap(Map<Long, DoMobeeVas> doMobeeVasMap) {
		this.doMobeeVasMap = doMobeeVasMap;
	}

	public Map<Long, DoMobeeVas> getDoMobeeVasMap() {
		return doMobeeVasMap;
	}

	public void setDoMobeeChannel(DoMobeeChannel doMobeeChannel) {
		this.doMobeeChannel = doMobeeChannel;
	}

	public DoMobeeChannel getDoMobeeChannel() {
		return doMobeeChannel;
	}

	public void setDoMobeeChMenuTreeMap(Map<String,List<DoMobeeChMenu>> doMobeeChMenuTreeMap) {
		this.doMobeeChMenuTreeMap = doMobeeChMenuTreeMap;
	}

	public Map<String,List<DoMobeeChMenu>> getDoMobeeChMenuTreeMap() {
		return doMobeeChMenuTreeMap;
	}

	public Map<String,DoMobeeUssdGw> getUssdGatewayMap() {
		return ussdGatewayMap;
	}

	public void setUssdGatewayMap(Map<String,DoMobeeUssdGw> ussdGatewayMap) {
		this.ussdGatewayMap = ussdGatewayMap;
	}

	public Map<String,Map<String,String>> getRichChannelMap() {
		return richChannelMap;
	}

	public void setRichChannelMap(Map<String,Map<String,String>> richChannelMap) {
		this.richChannelMap = richChannelMap;
	}
	


}
