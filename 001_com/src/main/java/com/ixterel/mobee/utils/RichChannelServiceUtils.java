package com.ixterel.mobee.utils;

import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.persist.entity.MobeeSpChannelView;
import com.ixterel.mobee.persist.entity.MobeeSpView;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.persist.entity.MobeeVasParam;
import com.ixterel.mobee.utils.rich.Attributes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description General Utilities for prepping Up Data in Rich Format
 */
public class RichChannelServiceUtils {

	private static Logger _log = LoggerFactory.getLogger(RichChannelServiceUtils.class);

	public static Map<String, String> prepareTreeXml(MobeeSpChannelView spChannelView) {
		Long instId = spChannelView.getMobeeInstitution().getId();
		Long servicePackId = spChannelView.getMobeeServicePack().getId();
		Map<Long, Map<Long, MobeeLanguage>> configLangMapByInstById = AppConfigManager.getConfigLangByIdByInstMap();
		Map<String, String> treeXml = new HashMap<String, String>();
		if (configLangMapByInstById.containsKey(instId)) {
			Map<Long, MobeeLanguage> languages = configLangMapByInstById.get(instId);
			for (Map.Entry<Long, MobeeLanguage> entry : languages.entrySet()) {
				Long langId = entry.getKey();
				MobeeLanguage mobeeLanguage = entry.getValue();
				String key = String.valueOf(instId) + "_" + String.valueOf(servicePackId) + "_" + String.valueOf(langId);
				String spViewXml = getLanguageAwareRichChannelTreeXml(instId, spChannelView, mobeeLanguage.getId());
				treeXml.put(key, spViewXml);
			}
		}
		return treeXml;
	}

	/**
	 * Returns a tree menu/view xml in a specific language, built from the
	 * children menus of the root level channel view.
	 *
	 * @param instId,
	 *            the institutionId of the Institution
	 * @param spChannelView,
	 *            the RootLevel Channel view
	 * @param languageId.
	 *            The languageId
	 * @return TreeXML(view) String in a specific language
	 */

	private static String getLanguageAwareRichChannelTreeXml(Long instId, MobeeSpChannelView spChannelView,
			Long languageId) {
		StringBuffer stringBuffer = new StringBuffer();

		Map<String, String> attributeMap = new HashMap<String, String>();
		attributeMap.put("ver", String.valueOf(System.currentTimeMillis()));
		attributeMap.put("lan", String.valueOf(languageId));
		attributeMap.put("inst", String.valueOf(instId));
		attributeMap.put("spack", String.valueOf(spChannelView.getMobeeServicePack().getId()));

		stringBuffer.append("<").append("view").append(getXMLStringForAttribute(attributeMap))
				.append(">");
		// getting all children menus of parent menu and iterating through them
		List<MobeeSpView> spChannelViews = AppConfigDbUtils.getChildernMenus(spChannelView.getMobeeSpView().getId());
		for (MobeeSpView spView : spChannelViews) {
			String viewXml = getSpViewXml(instId, spView, languageId);
			stringBuffer.append(viewXml);
		}
		// Taking care of putting a new line char
		stringBuffer.append('\n');
		stringBuffer.append("</view>");

		return stringBuffer.toString();
	}

	/**
	 * Returns a view xml in a specific language, this is a recursive method which
	 * iterates through the view(menu/tree) and returns its XML
	 *
	 * @param instId,
	 *            the institutionId of the Institution
	 * @param spView,
	 *            the view to render
	 * @param languageId.
	 *            The languageId
	 * @return XML String of the view in a specific language
	 */
	private static String getSpViewXml(Long instId, MobeeSpView spView, Long languageId) {
		StringBuffer spViewXml = new StringBuffer();

		List<MobeeSpView> spChildrenViews = AppConfigDbUtils.getChildernMenus(spView.getId());
		// if a menu has children menus then we will recursively call this method
		if (spChildrenViews.size() > 0) {
			spViewXml.append("<").append("menu");
			Map<String, String> spViewAttributeMap = new HashMap<String, String>();
			if (spView.getMobeeSpView().getId() == null) {
				spView.getMobeeSpView().setId(0l);
			}

			spViewAttributeMap.put("spvPId", String.valueOf(spView.getMobeeSpView().getId()));
			spViewAttributeMap.put("spvId", String.valueOf(spView.getId()));
			spViewAttributeMap.put("scnTitle", spView.getScreenTitle());
			spViewAttributeMap.put("dName", spView.getDisplayName());
			spViewAttributeMap.put("iName", spView.getImageName());
			spViewAttributeMap.put("loginReq", String.valueOf(spView.isLoginRequired()));
			spViewAttributeMap.put("lgName", spView.getLongName());
			spViewAttributeMap.put("sKey", spView.getSoftKey());
			spViewAttributeMap.put("sOrder", String.valueOf(spView.getSortOrder()));
			spViewAttributeMap.put("vasId", String.valueOf(spView.getVasId()));

			// Language specific labels override the plain values

			if (spView.getDisplayNameMobeeLabel() != null) {
				spViewAttributeMap.put("dName",
						getLabelById(spView.getDisplayNameMobeeLabel().getId(), languageId));
			}

			if (spView.getScreenTitleMobeeLabel() != null) {
				spViewAttributeMap.put("scnTitle",
						getLabelById(spView.getScreenTitleMobeeLabel().getId(), languageId));
			}

			spViewXml.append(getXMLStringForAttribute(spViewAttributeMap)).append(">");
			// Recursively append the children menus
			for (MobeeSpView spChildrenView : spChildrenViews) {
				spViewXml.append(getSpViewXml(instId, spChildrenView, languageId));
			}
			spViewXml.append('\n');
			spViewXml.append("</menu>");
		} else if (spView.getVasId() != null) {
			// get VAS of the institution by its ID
			// and get VAS Params for the VAS using its ID

			Map<Long, MobeeVas> vasMap = MobeeMapUtils.getMobeeVasByInstId(instId);
			MobeeVas vas = vasMap.get(spView.getVasId());

			if (vas != null) {

				spViewXml.append('\n');
				spViewXml.append("<").append(Attributes.TAG_SERVICE);
				Map<String, String> spViewAttributeMap = new HashMap<String, String>();

				spViewAttributeMap.put("vasId", String.valueOf(vas.getId()));
				spViewAttributeMap.put("vasName", String.valueOf(vas.getVasName()));
				spViewAttributeMap.put("vasCode", String.valueOf(vas.getVasCode()));
				spViewAttributeMap.put("cTpl", vas.getConfirmationTemplate());

				if (vas.getConfirmationMobeeLabel() != null) {
					spViewAttributeMap.put("cTpl",
							getLabelById(vas.getConfirmationMobeeLabel().getId(), languageId));
				}

				spViewAttributeMap.put("fName", vas.getFormName());

				if (vas.getFormNameMobeeLabel() != null) {
					spViewAttributeMap.put("fName",
							getLabelById(vas.getFormNameMobeeLabel().getId(), languageId));
				}

				spViewAttributeMap.put("iTpl", vas.getServiceInactiveInfo());

				if (vas.getInactiveMobeeLabel() != null) {
					spViewAttributeMap.put("iTpl",
							getLabelById(vas.getInactiveMobeeLabel().getId(), languageId));
				}

				spViewAttributeMap.put("fCore", String.valueOf(vas.isFetchFromCore()));

				spViewAttributeMap.put("vasInfo", vas.getServiceInfo());

				spViewXml.append(getXMLStringForAttribute(spViewAttributeMap));
				spViewXml.append(">");
				List<MobeeVasParam> vasParams = MobeeMapUtils.getMobeeVasParamList(instId, vas.getId());
				for (MobeeVasParam vasParam : vasParams) {

					spViewXml.append('\n');
					spViewXml.append("<").append(Attributes.TAG_PARAM);
					Map<String, String> paramAttributeMap = new HashMap<String, String>();

					paramAttributeMap.put("pId", String.valueOf(vasParam.getId()));
					paramAttributeMap.put("pName", vasParam.getParamName());
					paramAttributeMap.put("pInfo", vasParam.getParamInfo());
					paramAttributeMap.put("pDefault", vasParam.getDefaultValue());
					paramAttributeMap.put("eMsg", vasParam.getErrorTemplate());

					if (vasParam.getErrorTemplateMobeeLabel() != null) {
						paramAttributeMap.put("eMsg",
								getLabelById(vasParam.getErrorTemplateMobeeLabel().getId(), languageId));
					}

					paramAttributeMap.put("pLabel", vasParam.getParamLabel());

					if (vasParam.getParamLabelMobeeLabel() != null) {
						paramAttributeMap.put("pLabel",
								getLabelById(vasParam.getParamLabelMobeeLabel().getId(), languageId));
					}

					paramAttributeMap.put("cName", vasParam.getCollectionName());
					paramAttributeMap.put("constr", vasParam.getParamConstraints());
					paramAttributeMap.put("psOrder", String.valueOf(vasParam.getSortOrder()));
					paramAttributeMap.put("pvRegex", vasParam.getValidationRegex());
					paramAttributeMap.put("pvReq",
							String.valueOf(vasParam.isCoreValidReq()));
					paramAttributeMap.put("isMsel",
							String.valueOf(vasParam.isMultiSelect()));
					paramAttributeMap.put("isReq", String.valueOf(vasParam.isRequired()));
					paramAttributeMap.put("isStList",
							String.valueOf(vasParam.isStaticList()));

					spViewXml.append(getXMLStringForAttribute(paramAttributeMap));
					spViewXml.append(">");
					spViewXml.append('\n');
					spViewXml.append("</" + Attributes.TAG_PARAM + ">");
				}

				spViewXml.append('\n');
				spViewXml.append("</" + Attributes.TAG_SERVICE + ">");
			}
		}
		return spViewXml.toString();
	}

	/**
	 * Returns a string message for a specific label and language
	 *
	 *
	 * @param labelId    , the label id for which the template is being translated
	 * @param languageId The languageId
	 * @return String message
	 */
	private static String getLabelById(Long labelId, Long languageId) {

		Map<Long, Map<Long, DoMobeeLabelTemplate>> configLabelTplMap = AppConfigManager.getConfigLabelTemplateMap();
		Map<Long, DoMobeeLabelTemplate> labels = configLabelTplMap.get(labelId);

		if (labels.containsKey(languageId)) {
			DoMobeeLabelTemplate template = labels.get(languageId);

			return template.getMessage();
		} else {
			_log.info("ERROR:::RichChannelServiceUtils ----------   for: LabelId/languageId::" + labelId + "/"
					+ languageId);
		}

		return "NA";
	}

	/**
	 * Returns a generic XML String from any given attributeMap
	 *
	 *
	 * @param attributeMap Map of attributes and their values
	 * @return String of Attributes for open tag
	 */

	public static String getXMLStringForAttribute(Map<String, String> attributeMap) {
		Iterator<String> iterator = attributeMap.keySet().iterator();
		StringBuffer stringBuffer = new StringBuffer();
		while (iterator.hasNext()) {
			String name = iterator.next();
			String value = attributeMap.get(name);
			stringBuffer.append(' ');
			stringBuffer.append(name);
			stringBuffer.append("=");
			stringBuffer.append("\"" + MobeeStringUtils.replaceSpecialChar(value == null ? "" : value) + "\"");
		}
		return stringBuffer.toString();
	}

	/**
	 * Returns a Rich Channel Map which contains Channels wise views (trees) in
	 * different languages
	 *
	 * @param channel the channel whose views are rendered
	 * @return map of channel id to the language wise view xml map
	 */
	public static Map<String, Map<String, String>> getRichChannelMap(MobeeChannel channel,
			AppConfigBean appConfigBean) {
		Map<String, Map<String, String>> richMap = new HashMap<String, Map<String, String>>();
		Map<String, String> richMapView = new HashMap<String, String>();
		for (MobeeSpChannelView view : channel.getMobeeSpChannelViews()) {
			_log.info("View :" + view);
			// this will be a map Of lang wise view/tree xml
			richMapView.putAll(prepareTreeXml(view));

		}
		_log.info("Channel id " + channel.getId());
		richMap.put(String.valueOf(channel.getId()), richMapView);

		_log.info("Rich Map " + richMap.size() + "/" + richMap.values().size());
		return richMap;
	}

}
