/*
 * Fills the caller's AppConfigBean with everything a channel needs at start-up, after resolving
 * the channel id through MobeeMapUtils and rejecting unknown ids with INVALID_CHANNEL. It then
 * attaches a channel descriptor, USSD gateways, an optional menu map, the VAS list and map, app
 * data sources, third-party client info, an optional rich-channel map, label templates and a
 * success status. A MobeeException raised along the way is logged and rethrown as an
 * AppConfigLoaderException carrying the bean and the matching status code.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.data.DoMobeeChannel;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AppConfigLoaderException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.RichChannelServiceUtils;
import com.ixterel.mobee.utils.ServiceUtils;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelAppConfigHandler {

	private static Logger _log = LoggerFactory.getLogger(ChannelAppConfigHandler.class);

	public AppConfigBean getAppConfig(AppConfigBean appConfigBean) throws AppConfigLoaderException {
		_log.info("loading appconfiguration for channel " + appConfigBean.getChannelId());
		try {
			_log.debug("");
			MobeeChannel channel = MobeeMapUtils.getMobeeChannel(appConfigBean.getChannelId());
			if (channel == null) {
				throw new AppConfigLoaderException(appConfigBean, StatusCodes.INVALID_CHANNEL);
			}
			appConfigBean.setDoMobeeChannel(new DoMobeeChannel(channel.getId(), channel.getChannelName(), channel.isAuthMobile(), channel
					.isAuthSecKey()));

			appConfigBean.setUssdGatewayMap(MobeeMapUtils.getUssdGatewayMap());

			if (appConfigBean.isMenuDriven()) {
				// The bean returned by ServiceUtils replaces the argument, so every later setter
				// and the final return act on that returned instance.
				appConfigBean = ServiceUtils.getMobeeChMenuMap(channel, appConfigBean);
			}
			_log.debug("loading vas list");
			List<DoMobeeVas> vasList = ServiceUtils.getVasList();
			appConfigBean.setDoMobeeVasList(vasList);
			// The map is built from the same list just stored, so list and map hold the same VAS
			// entries.
			appConfigBean.setDoMobeeVasMap(ServiceUtils.getVasListAsMap(vasList));

			_log.debug("loading application datasource");
			appConfigBean.setDataSourceList(DataSourceElementManager.getAppDataSourceList());

			appConfigBean.setMobeeTpClients(AppConfigManager.getAllTpWsClientInfoById());

			if (channel.isRichChannel()) {
				// A failure while building the rich-channel map is only printed; the bean still
				// ends with SUCCESS and no rich map.
				try {
					Map<String, Map<String, String>> richMap = RichChannelServiceUtils.getRichChannelMap(channel, appConfigBean);
					appConfigBean.setRichChannelMap(richMap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			appConfigBean.setLabelTemplateMap(AppConfigManager.getConfigLabelTemplateMap());

			appConfigBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appConfigBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
		} catch (MobeeException me) {
			_log.error("loading application configuration failed for channel " + appConfigBean.getChannelId());
			me.printStackTrace();
			// The exception's numeric status code is turned back into a StatusCodes value for the
			// loader exception.
			throw new AppConfigLoaderException(appConfigBean, StatusCodes.getEnum(me.getStatusCode()));
		}
		return appConfigBean;
	}
}
