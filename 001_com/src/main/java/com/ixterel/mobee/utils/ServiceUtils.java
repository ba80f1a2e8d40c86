/*
 * Turns cached configuration entities into the data objects sent to channels: menus, value-added
 * services (vas) and their input parameters. Lookups go through AppConfigManager, MobeeMapUtils
 * and AppConfigDbUtils. getMobeeChMenuMap walks the service-pack channel views of a channel's
 * institutions and builds two things: flat menu lists, and per-language menu trees. The trees
 * embed services built by getLanguageAwareDoMobeeVas, whose parameters come from
 * getVasParamListLanguageAware. Both parameter builders sort parameters by sort order and pick a
 * List, Text, Date or Hidden parameter class by type, attaching constraints that getConstraints
 * parses from a properties-style string. Other helpers resolve customer names, service ids,
 * parameter maps, currency codes, cash references and reversal beans; the only shared mutable
 * state is the lazily built cash status list.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.beans.ReversalBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.data.DateTypeVasParam;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeLabelTemplate;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.channel.util.data.HiddenTypeVasParam;
import com.ixterel.mobee.channel.util.data.ListTypeVasParam;
import com.ixterel.mobee.channel.util.data.ServiceConfirmationInfo;
import com.ixterel.mobee.channel.util.data.TextTypeVasParam;
import com.ixterel.mobee.channel.util.data.TextTypeVasParam.TextFieldDataType;
import com.ixterel.mobee.channel.util.data.TextTypeVasParam.TextFieldDisplayType;
import com.ixterel.mobee.channel.util.data.constraint.ComparisonOperator;
import com.ixterel.mobee.channel.util.data.constraint.Constraint;
import com.ixterel.mobee.channel.util.data.constraint.MinimumDatasourceSizeConstraint;
import com.ixterel.mobee.channel.util.data.constraint.NotBlackFieldConstraint;
import com.ixterel.mobee.channel.util.data.constraint.RangeConstraints;
import com.ixterel.mobee.channel.util.data.constraint.TextLengthConstraint;
import com.ixterel.mobee.channel.util.data.constraint.TextRegexConstraint;
import com.ixterel.mobee.channel.util.data.constraint.ValueConstraint;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.persist.entity.MobeeSpChannelView;
import com.ixterel.mobee.persist.entity.MobeeSpView;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.persist.entity.MobeeVasParam;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers only. Callers use the class directly, and nothing here creates an instance.
 */
public class ServiceUtils {

    /**
     * Filled on the first call to validCashStatusList and then handed out as the same list object
     * on every later call, so a caller that modifies it changes it for every other caller.
     */
    private static List<String> cashRefValidStatusList;
    private static Logger _log = LoggerFactory.getLogger(ServiceUtils.class);

    /**
     * This method fills the channel menu maps of the given AppConfigBean.
     *
     * @param mobeeChannel
     * @param appConfigBean
     * @return the filled AppConfigBean
     * @throws MobeeException
     */
    public static AppConfigBean getMobeeChMenuMap(final MobeeChannel mobeeChannel,
        final AppConfigBean appConfigBean) throws MobeeException {
        // Flat menus keyed "instId_servicePackId"; for institution 3 and service pack 7 the key is
        // "3_7".
        Map<String, List<DoMobeeChMenu>> newChMap = new HashMap<String, List<DoMobeeChMenu>>();
        // Per-language menu trees keyed "instId_servicePackId_languageId"; with language 2 the key
        // above becomes "3_7_2".
        Map<String, List<DoMobeeChMenu>> treeMap = new HashMap<String, List<DoMobeeChMenu>>();
        // Service pack id mapped to the id of the menu view its channel view points at, which is
        // the parent whose children were loaded.
        Map<Long, Long> sPackParentMenuMap = new HashMap<>();
        // Only channel views of the institutions configured for this channel are fetched, so an
        // institution missing from this list contributes no menus.
        List<Long> instIds = MobeeMapUtils.getChannelInstIds(
                appConfigBean.getChannelId());
        for (Long inn : instIds) {
            _log.debug(" Institution ::" + inn + ",");
        }

        // Any failure while loading or converting is wrapped in a MobeeException with the FAILED
        // code, and the bean's maps are left untouched because the setters run only after the
        // loop.
        try {
            Collection<MobeeSpChannelView> spChannelViews = AppConfigDbUtils.
                    getSpChannelViews(appConfigBean.getChannelId(), instIds);
            for (MobeeSpChannelView spChannelView : spChannelViews) {

                //get child menus of the channel view's menu, for display
                List<MobeeSpView> chMenuList = AppConfigDbUtils.
                        getChildernMenus(spChannelView.getMobeeSpView().getId());
                // The institution id is used in both the flat and the tree keys, so the same
                // service pack under two institutions yields separate entries.
                Long instId = spChannelView.getMobeeInstitution().getId();
                newChMap.put(String.valueOf(instId) + "_"
                        + String.valueOf(spChannelView.getMobeeServicePack().
                                getId()), getDoMobeeChMenus(chMenuList));
                // If two channel views carry the same service pack id, the later one's parent menu
                // id replaces the earlier one's.
                sPackParentMenuMap.put(spChannelView.getMobeeServicePack().getId(),
                        spChannelView.getMobeeSpView().getId());
                // Runs after getDoMobeeChMenus on the same list, so by now null parent ids have
                // already been set to 0 on the entities; duplicate tree keys are overwritten by
                // the later view.
                treeMap.putAll(prepareTreeMap(instId,
                        spChannelView.getMobeeServicePack().getId(), chMenuList));

            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new MobeeException(StatusCodes.FAILED.getCode(),
                    e.getMessage());
        }
        // The channel entity is used only for this log line; all lookups go through the channel id
        // held in the bean.
        _log.info("sending channel menu for channel : " + mobeeChannel.
                getChannelName());
        // The bean passed in is changed in place and the same instance is returned, so caller and
        // return value share these maps.
        appConfigBean.setDoMobeeChMenuMap(newChMap);
        appConfigBean.setsPackParentMenuMap(sPackParentMenuMap);
        appConfigBean.setDoMobeeChMenuTreeMap(treeMap);
        for (String key : treeMap.keySet()) {
            _log.debug("Key = " + key);
        }
        return appConfigBean;
    }

    /**
     * Builds one menu tree per language configured for the institution. The map key uses the
     * language map's key and the tree uses the language entity's id. An institution with no entry
     * in the language map yields an empty map, so no tree keys exist for it.
     */
    private static Map<String, List<DoMobeeChMenu>> prepareTreeMap(Long instId,
        Long servicePackId, List<MobeeSpView> chMenuList) {

        Map<Long, Map<Long, MobeeLanguage>> configLangMapByInstById =
                AppConfigManager.getConfigLangByIdByInstMap();
        Map<String, List<DoMobeeChMenu>> fullTreeMap =
                new HashMap<String, List<DoMobeeChMenu>>();
        if (configLangMapByInstById.containsKey(instId)) {
            Map<Long, MobeeLanguage> languages = configLangMapByInstById.get(
                    instId);
            for (Map.Entry<Long, MobeeLanguage> entry : languages.entrySet()) {
                Long langId = entry.getKey();
                MobeeLanguage mobeeLanguage = entry.getValue();
                String key = String.valueOf(instId) + "_" + String.
                        valueOf(servicePackId) + "_" + String.valueOf(langId);
                fullTreeMap.
                        put(key, getLanguageAwareMobeeChMenuTree(instId,
                                chMenuList, mobeeLanguage.getId()));
            }
        }
        return fullTreeMap;
    }

    /**
     * Copies each menu view into a DoMobeeChMenu in input order, passing display name, long name
     * and screen title through replaceSpecialChar. Every view must have a non-null parent view
     * object; otherwise reading its id throws NullPointerException.
     */
    private static List<DoMobeeChMenu> getDoMobeeChMenus(
        List<MobeeSpView> spViews) {
        List<DoMobeeChMenu> chMenus = new ArrayList<DoMobeeChMenu>();
        for (MobeeSpView spView : spViews) {
            DoMobeeChMenu menu = new DoMobeeChMenu();
            menu.setMenuId(spView.getId());
            _log.debug("original parentID::" + spView.getMobeeSpView().getId());
            // A missing parent id is written back as 0 on the parent entity itself. The change
            // therefore persists on the shared entity, and top-level menus report parent 0 both
            // here and in the later language-aware pass over the same list.
            if (spView.getMobeeSpView().getId() == null) {
                spView.getMobeeSpView().setId(0L);
            }
            _log.debug("setting parentID::" + spView.getMobeeSpView().getId());
            menu.setParentId(spView.getMobeeSpView().getId());
            menu.setDisplayName(MobeeStringUtils.
                    replaceSpecialChar(spView.getDisplayName()));
            menu.setImageName(spView.getImageName());
            menu.setLoginRequired(spView.isLoginRequired());
            menu.setLongName(MobeeStringUtils.
                    replaceSpecialChar(spView.getLongName()));
            menu.setScreenTitle(MobeeStringUtils.
                    replaceSpecialChar(spView.getScreenTitle()));
            menu.setSoftKey(spView.getSoftKey());
            menu.setSortOrder(spView.getSortOrder());
            menu.setVasId(spView.getVasId());
            // Label ids are copied only when the label entity exists; otherwise the menu keeps
            // whatever default DoMobeeChMenu gives those fields.
            if (spView.getDisplayNameMobeeLabel() != null) {
                menu.setDisplayNameId(spView.getDisplayNameMobeeLabel().getId());
            }
            if (spView.getScreenTitleMobeeLabel() != null) {
                menu.setScreenTitleId(spView.getScreenTitleMobeeLabel().
                        getId());
            }
            chMenus.add(menu);
        }
        return chMenus;
    }

    /**
     * This method collects the vas of an institution and their corresponding
     * parameters
     *
     * @param instId Institution id
     * @return list of vas
     * @throws MobeeException
     */
    public static List<DoMobeeVas> getVasList(final Long instId)
            throws MobeeException {
        // One DoMobeeVas per service configured for the institution, in the iteration order of the
        // map returned by MobeeMapUtils.
        List<DoMobeeVas> vasList = new ArrayList<DoMobeeVas>();
        try {
            Map<Long, MobeeVas> vasMap = MobeeMapUtils.getMobeeVasByInstId(
                    instId);
            Set<Long> vasKeySet = vasMap.keySet();
            for (Long vasId : vasKeySet) {
                DoMobeeVas doMobeeVas = new DoMobeeVas();
                MobeeVas one = vasMap.get(vasId);
                // BeanUtils.copyProperties takes the destination first and copies every same-named
                // property it can read from the entity and write on the data object; the explicit
                // setters after it then fill the fields that need conversion.
                BeanUtils.copyProperties(doMobeeVas, one);
                // Parameter list for this institution and service, sorted and typed by
                // getVasParamList; a parameter that fails to convert cuts that list short instead
                // of failing the whole service.
                doMobeeVas.setParamList(getVasParamList(MobeeMapUtils.
                        getMobeeVasParamList(instId, vasId), one.
                        getVasHandler()));
                // Confirmation info is attached only when a confirmation template is set;
                // otherwise the field keeps whatever the copy left there.
                if (one.getConfirmationTemplate() != null) {
                    doMobeeVas.setServiceConfirmationInfo(
                            new ServiceConfirmationInfo(one.isFetchFromCore(),
                            one.getConfirmationTemplate()));
                }
                if (one.getConfirmationMobeeLabel() != null) {
                    doMobeeVas.setConfirmTemplateId(one.
                            getConfirmationMobeeLabel().getId());
                }
                if (one.getFormNameMobeeLabel() != null) {
                    doMobeeVas.setFormNameLabelId(one.getFormNameMobeeLabel().
                            getId());
                }
                if (one.getInactiveMobeeLabel() != null) {
                    doMobeeVas.setInactiveLabelId(one.getInactiveMobeeLabel().
                            getId());
                }
                vasList.add(doMobeeVas);
            }
            return vasList;
        } catch (Exception e) {
            e.printStackTrace();
            throw new MobeeException(StatusCodes.FAILED.getCode(),
                    e.getMessage());
        }
    }

    /**
     * This method maps the given vas list by vas id
     *
     * @param vasList
     * @return map of vas by id
     */
    public static Map<Long, DoMobeeVas> getVasListAsMap(
            List<DoMobeeVas> vasList) {
        // When two services share an id, the one later in the list replaces the earlier; the list
        // itself must not be null.
        Map<Long, DoMobeeVas> map = new HashMap<Long, DoMobeeVas>();

        for (DoMobeeVas doMobeeVas : vasList) {
            map.put(doMobeeVas.getId(), doMobeeVas);
        }

        return map;
    }

    /**
     * This method collects the vas of all institutions and their
     * corresponding parameters
     *
     * @return list of vas
     * @throws MobeeException
     */
    public static List<DoMobeeVas> getVasList() throws MobeeException {
        // Same conversion as the per-institution version, but over every institution in
        // AppConfigManager's cached service map, and with the vas name taken from the form name.
        List<DoMobeeVas> vasList = new ArrayList<DoMobeeVas>();
        try {
            Map<Long, Map<Long, MobeeVas>> allInstVasMap = AppConfigManager.
                    getConfigVasByInstMap();
            Set<Long> instKeySet = allInstVasMap.keySet();
            for (Long instId : instKeySet) {
                Map<Long, MobeeVas> vasMap = allInstVasMap.get(instId);
                Set<Long> vasKeySet = vasMap.keySet();
                for (Long vasId : vasKeySet) {
                    DoMobeeVas doMobeeVas = new DoMobeeVas();
                    MobeeVas one = vasMap.get(vasId);
                    BeanUtils.copyProperties(doMobeeVas, one);
                    // Overrides any vas name the property copy set, so channels see the form name
                    // as the service name.
                    doMobeeVas.setVasName(one.getFormName());
                    doMobeeVas.setParamList(getVasParamList(MobeeMapUtils.
                            getMobeeVasParamList(instId, vasId), one.
                            getVasHandler()));
                    if (one.getConfirmationTemplate() != null) {
                        doMobeeVas.setServiceConfirmationInfo(
                                new ServiceConfirmationInfo(one.
                                        isFetchFromCore(), one.
                                        getConfirmationTemplate()));
                    }
                    if (one.getConfirmationMobeeLabel() != null) {
                        doMobeeVas.setConfirmTemplateId(one.
                                getConfirmationMobeeLabel().getId());
                    }
                    if (one.getFormNameMobeeLabel() != null) {
                        doMobeeVas.setFormNameLabelId(one.
                                getFormNameMobeeLabel().getId());
                    }
                    if (one.getInactiveMobeeLabel() != null) {
                        doMobeeVas.setInactiveLabelId(one.
                                getInactiveMobeeLabel().getId());
                    }
                    vasList.add(doMobeeVas);
                }
            }

            return vasList;
        } catch (Exception e) {
            e.printStackTrace();
            throw new MobeeException(StatusCodes.FAILED.getCode(),
                    e.getMessage());
        }
    }

    /**
     * The body matches getVasList() step for step, with no language lookup, so both return equally
     * built lists for the same configuration.
     */
    public static List<DoMobeeVas> getVasListTreeLanguageAware()
            throws MobeeException {
        List<DoMobeeVas> vasList = new ArrayList<DoMobeeVas>();
        try {
            Map<Long, Map<Long, MobeeVas>> allInstVasMap = AppConfigManager.
                    getConfigVasByInstMap();
            Set<Long> instKeySet = allInstVasMap.keySet();
            for (Long instId : instKeySet) {
                Map<Long, MobeeVas> vasMap = allInstVasMap.get(instId);
                Set<Long> vasKeySet = vasMap.keySet();
                for (Long vasId : vasKeySet) {
                    DoMobeeVas doMobeeVas = new DoMobeeVas();
                    MobeeVas one = vasMap.get(vasId);
                    BeanUtils.copyProperties(doMobeeVas, one);
                    doMobeeVas.setVasName(one.getFormName());
                    doMobeeVas.setParamList(getVasParamList(MobeeMapUtils.
                            getMobeeVasParamList(instId, vasId), one.
                            getVasHandler()));
                    if (one.getConfirmationTemplate() != null) {
                        doMobeeVas.setServiceConfirmationInfo(
                                new ServiceConfirmationInfo(one.
                                        isFetchFromCore(), one.
                                        getConfirmationTemplate()));
                    }
                    if (one.getConfirmationMobeeLabel() != null) {
                        doMobeeVas.setConfirmTemplateId(one.
                                getConfirmationMobeeLabel().getId());
                    }
                    if (one.getFormNameMobeeLabel() != null) {
                        doMobeeVas.setFormNameLabelId(one.
                                getFormNameMobeeLabel().getId());
                    }
                    if (one.getInactiveMobeeLabel() != null) {
                        doMobeeVas.setInactiveLabelId(one.
                                getInactiveMobeeLabel().getId());
                    }
                    vasList.add(doMobeeVas);
                }
            }

            return vasList;
        } catch (Exception e) {
            e.printStackTrace();
            throw new MobeeException(StatusCodes.FAILED.getCode(),
                    e.getMessage());
        }
    }

    /**
     * This method offers list of VasParams corresponding to a particular vas
     *
     * @param mobeeVasParams
     * @return list of vas params, sorted by sort order
     */
    public static List<DoMobeeVasParam> getVasParamList(
            List<MobeeVasParam> mobeeVasParams, String vasHandler) {
        // Sorting a copy leaves the caller's list in its original order. The vasHandler argument
        // is not read in this method.
        List<MobeeVasParam> vasParamList = new ArrayList<MobeeVasParam>(
                mobeeVasParams);
        // Ascending by sort order, for example orders 3, 1, 2 become 1, 2, 3; Collections.sort is
        // stable, so equal orders keep their input order.
        Collections.sort(vasParamList, new Comparator<MobeeVasParam>() {
            @Override
            public int compare(final MobeeVasParam o1, final MobeeVasParam o2) {
                return o1.getSortOrder() - o2.getSortOrder();
            }

        });
        List<DoMobeeVasParam> doVasParamList = new ArrayList<DoMobeeVasParam>();
        // An exception from any parameter is printed and the list built so far is returned, so
        // parameters after the failing one are silently missing.
        try {
            for (MobeeVasParam vasParam : vasParamList) {
                // Type names are matched case-insensitively against the VasParamConstants values.
                // A type matching none of the four is skipped, and a null type throws, which ends
                // the loop through the catch below.
                if (vasParam.getParamType().equalsIgnoreCase(VasParamConstants.ParamType.LIST.
                        getValue())) {
                    List<Constraint> constraintList = getConstraints(vasParam.
                            getParamConstraints(), vasParam.getErrorTemplate());
                    if (constraintList == null) {
                        constraintList = new ArrayList<Constraint>();
                    }
                    // A list parameter always gets single selection plus a minimum-datasource-size
                    // check built from the configured minimum collection size, reusing the error
                    // template as its message; label ids are null when no label entity is linked.
                    doVasParamList.add(new ListTypeVasParam(vasParam.getId(),
                            vasParam.getParamName(),
                            vasParam.getParamLabel(),
                            vasParam.getDescription(),
                            vasParam.getParamInfo(),
                            constraintList,
                            vasParam.getCollectionName(),
                            ListTypeVasParam.SelectionType.SINGLE_LIST,
                            new MinimumDatasourceSizeConstraint(vasParam.
                                    getMinCollectionSize(), vasParam.
                                            getErrorTemplate()),
                            vasParam.getDefaultValue(),
                            vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                            getParamLabelMobeeLabel().getId() : null,
                            vasParam.getErrorTemplateMobeeLabel() != null ?
                            vasParam.getErrorTemplateMobeeLabel().getId() : null,
                            vasParam.isCoreValidReq(),
                            vasParam.isOptionalParam()));
                } else if (vasParam.getParamType().equalsIgnoreCase(VasParamConstants.ParamType.TEXT.
                        getValue())) {
                    List<Constraint> constraintList = getConstraints(vasParam.
                            getParamConstraints(), vasParam.getErrorTemplate());
                    if (constraintList == null) {
                        constraintList = new ArrayList<Constraint>();
                    }
                    // The display type stays PLAIN_TEXT unless the stored value equals,
                    // case-sensitively, the enum name PASSWORD or NON_EDITABLE; values such as
                    // "password" stay plain text.
                    TextFieldDisplayType displayType =
                            TextFieldDisplayType.PLAIN_TEXT;
                    if (vasParam.getParamDisplayType() != null) {
                        if (vasParam.getParamDisplayType().equals(
                                TextFieldDisplayType.PASSWORD.name())) {
                            displayType = TextFieldDisplayType.PASSWORD;
                        }
                        if (vasParam.getParamDisplayType().equals(
                                TextFieldDisplayType.NON_EDITABLE.name())) {
                            displayType = TextFieldDisplayType.NON_EDITABLE;
                        }
                    }
                    // Only a class name equal to "java.lang.Integer", ignoring case, gives NUMERIC
                    // data; every other class name gives ANY, and a null class name throws into
                    // the catch below.
                    if (vasParam.getClassname().equalsIgnoreCase(
                            "java.lang.Integer")) {
                        // The default value fills two constructor positions, once after the
                        // constraints and once after the data type.
                        doVasParamList.add(new TextTypeVasParam(vasParam.
                                getId(),
                                vasParam.getParamName(),
                                vasParam.getParamLabel(),
                                vasParam.getDescription(),
                                vasParam.getParamInfo(),
                                constraintList,
                                vasParam.getDefaultValue(),
                                displayType,
                                TextFieldDataType.NUMERIC,
                                vasParam.getDefaultValue(),
                                vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                                getParamLabelMobeeLabel().getId() : null,
                                vasParam.getErrorTemplateMobeeLabel() != null ?
                                vasParam.getErrorTemplateMobeeLabel().getId() : null,
                                vasParam.isCoreValidReq(),
                                vasParam.isOptionalParam()));
                    } else {
                        doVasParamList.add(new TextTypeVasParam(vasParam.
                                getId(),
                                vasParam.getParamName(),
                                vasParam.getParamLabel(),
                                vasParam.getDescription(),
                                vasParam.getParamInfo(),
                                constraintList,
                                vasParam.getDefaultValue(),
                                displayType,
                                TextFieldDataType.ANY,
                                vasParam.getDefaultValue(),
                                vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                                getParamLabelMobeeLabel().getId() : null,
                                vasParam.getErrorTemplateMobeeLabel() != null ?
                                vasParam.getErrorTemplateMobeeLabel().getId() : null,
                                vasParam.isCoreValidReq(),
                                vasParam.isOptionalParam()));
                    }
                } else if (vasParam.getParamType().equalsIgnoreCase(VasParamConstants.ParamType.DATE.
                        getValue())) {
                    List<Constraint> constraintList = getConstraints(vasParam.
                            getParamConstraints(), vasParam.getErrorTemplate());
                    if (constraintList == null) {
                        constraintList = new ArrayList<Constraint>();
                    }
                    // The date field is given the time at which this list is built, not the time
                    // the user sees the form.
                    doVasParamList.add(new DateTypeVasParam(vasParam.getId(),
                            vasParam.getParamName(),
                            vasParam.getParamLabel(),
                            vasParam.getDescription(),
                            vasParam.getParamInfo(),
                            constraintList,
                            new Date(),
                            vasParam.getDefaultValue(),
                            vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                            getParamLabelMobeeLabel().getId() : null,
                            vasParam.getErrorTemplateMobeeLabel() != null ?
                            vasParam.getErrorTemplateMobeeLabel().getId() : null,
                            vasParam.isCoreValidReq(),
                            vasParam.isOptionalParam()));
                } else if (vasParam.getParamType().equalsIgnoreCase(VasParamConstants.ParamType.HIDDEN.
                        getValue())) {
                    // Hidden parameters are built by the shared helper, so their constraint
                    // handling matches the other types.
                    doVasParamList.add(hiddenTypeVasParam(vasParam));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doVasParamList;
    }

    /** The channel's hidden parameter for a configured parameter of type HIDDEN. */
    private static HiddenTypeVasParam hiddenTypeVasParam(MobeeVasParam vasParam) {
        // Same constraint parsing as the visible types, so a hidden value can carry constraints
        // too.
        List<Constraint> constraintList = getConstraints(vasParam.
                getParamConstraints(), vasParam.getErrorTemplate());
        if (constraintList == null) {
            constraintList = new ArrayList<Constraint>();
        }
        return new HiddenTypeVasParam(vasParam.getId(),
                vasParam.getParamName(),
                vasParam.getParamLabel(),
                vasParam.getDescription(),
                vasParam.getParamInfo(),
                constraintList,
                vasParam.getDefaultValue(),
                vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                getParamLabelMobeeLabel().getId() : null,
                vasParam.getErrorTemplateMobeeLabel() != null ?
                vasParam.getErrorTemplateMobeeLabel().getId() : null,
                vasParam.isCoreValidReq(),
                vasParam.isOptionalParam());
    }

    /**
     * This method produces constraint list.
     *
     * @param paramConstraints name-value pairs of contraints. Example:
     * RangeConstraints=1, 12
     * @param failureMessage
     * @return list of constraints
     */
    private static List<Constraint> getConstraints(
            final String paramConstraints,
            final String failureMessage) {
        // The input is read as java.util.Properties text, one "Name=value" pair per line, with
        // names matched case-insensitively. Keys come back in Hashtable order, so the constraint
        // order need not follow the text. Unknown names are ignored.
        List<Constraint> constraintList = new ArrayList<Constraint>();

        // A null, empty or whitespace-only string yields an empty list, which is why callers
        // receive a list rather than null here.
        if (paramConstraints == null || paramConstraints.trim().isEmpty()) {
            return constraintList;
        }
        Properties prop = new Properties();
        try {
            // Properties.load reads the bytes as ISO-8859-1 and treats backslash as an escape, so
            // a stored value keeps a literal backslash only when it is written doubled.
            prop.load(new ByteArrayInputStream(paramConstraints.getBytes()));
            for (Object key : prop.keySet()) {
                String className = (String) key;
                // Takes no value from the string; only the failure message is passed.
                if (className.equalsIgnoreCase("NotBlackFieldConstraint")) {
                    constraintList.add(new NotBlackFieldConstraint(
                            failureMessage));
                } else if (className.equalsIgnoreCase("RangeConstraints")) {
                    // "RangeConstraints=1, 12" splits into "1" and " 12", which become 1 and 12
                    // after trimming. A missing second token or a non-number throws an exception
                    // that is not an IOException, so it reaches the caller.
                    String values = prop.getProperty(className);
                    String[] tokens = values.trim().split(",");
                    constraintList.add(new RangeConstraints(Integer.
                            parseInt(tokens[0].trim()),
                            Integer.parseInt(
                                    tokens[1].trim()), failureMessage));
                } else if (className.equalsIgnoreCase("TextLengthConstraint")) {
                    String values = prop.getProperty(className);
                    String[] tokens = values.trim().split(",");
                    tokens[0] = tokens[0].trim();
                    tokens[1] = tokens[1].trim();
                    // Format is "operator, length". The first token is compared by String.equals
                    // with each ComparisonOperator constant in turn, and when none matches, no
                    // length constraint is added.
                    if (tokens[0].equals(ComparisonOperator.EQUAL)) {
                        constraintList.add(new TextLengthConstraint(
                                ComparisonOperator.EQUAL, Integer.parseInt(
                                tokens[1]),
                                failureMessage));
                    } else if (tokens[0].equals(ComparisonOperator.GREATER_THAN)) {
                        constraintList.add(new TextLengthConstraint(
                                ComparisonOperator.GREATER_THAN, Integer.
                                parseInt(tokens[1]),
                                failureMessage));
                    } else if (tokens[0].equals(
                            ComparisonOperator.GREATER_THAN_EQUAL)) {
                        constraintList.add(new TextLengthConstraint(
                                ComparisonOperator.GREATER_THAN_EQUAL,
                                Integer.parseInt(
                                        tokens[1]), failureMessage));
                    } else if (tokens[0].equals(ComparisonOperator.LESS_THAN)) {
                        constraintList.add(new TextLengthConstraint(
                                ComparisonOperator.LESS_THAN,
                                Integer.parseInt(
                                        tokens[1]), failureMessage));
                    } else if (tokens[0].equals(
                            ComparisonOperator.LESS_THAN_EQUAL)) {
                        constraintList.add(new TextLengthConstraint(
                                ComparisonOperator.LESS_THAN_EQUAL,
                                Integer.parseInt(
                                        tokens[1]), failureMessage));
                    } else if (tokens[0].equals(ComparisonOperator.NOT_EQUAL)) {
                        constraintList.add(new TextLengthConstraint(
                                ComparisonOperator.NOT_EQUAL,
                                Integer.parseInt(
                                        tokens[1]), failureMessage));
                    }
                } else if (className.equalsIgnoreCase("TextRegexConstraint")) {
                    // The whole trimmed value is used as the regular expression, commas included,
                    // after Properties has processed its escapes.
                    String value = prop.getProperty(className);
                    constraintList.add(new TextRegexConstraint(value.trim(),
                            failureMessage));
                } else if (className.equalsIgnoreCase("ValueConstraint")) {
                    // Same "operator, number" format and operator matching as the length
                    // constraint, but the number is compared with the field's value rather than
                    // its length.
                    String values = prop.getProperty(className);
                    String[] tokens = values.trim().split(",");
                    tokens[0] = tokens[0].trim();
                    tokens[1] = tokens[1].trim();
                    if (tokens[0].equals(ComparisonOperator.EQUAL)) {
                        constraintList.add(new ValueConstraint(
                                ComparisonOperator.EQUAL, Integer.
                                parseInt(tokens[1]),
                                failureMessage));
                    } else if (tokens[0].equals(ComparisonOperator.GREATER_THAN)) {
                        constraintList.add(new ValueConstraint(
                                ComparisonOperator.GREATER_THAN,
                                Integer.parseInt(tokens[1]), failureMessage));
                    } else if (tokens[0].equals(
                            ComparisonOperator.GREATER_THAN_EQUAL)) {
                        constraintList.add(new ValueConstraint(
                                ComparisonOperator.GREATER_THAN_EQUAL,
                                Integer.parseInt(tokens[1]),
                                failureMessage));
                    } else if (tokens[0].equals(ComparisonOperator.LESS_THAN)) {
                        constraintList.add(new ValueConstraint(
                                ComparisonOperator.LESS_THAN,
                                Integer.parseInt(
                                        tokens[1]), failureMessage));
                    } else if (tokens[0].equals(
                            ComparisonOperator.LESS_THAN_EQUAL)) {
                        constraintList.add(new ValueConstraint(
                                ComparisonOperator.LESS_THAN_EQUAL,
                                Integer.
                                parseInt(tokens[1]),
                                failureMessage));
                    } else if (tokens[0].equals(ComparisonOperator.NOT_EQUAL)) {
                        constraintList.add(new ValueConstraint(
                                ComparisonOperator.NOT_EQUAL,
                                Integer.parseInt(
                                        tokens[1]),
                                failureMessage));
                    }
                } else if (className.equalsIgnoreCase(
                        "TextFromSetOnlyConstraint")) {
                }

            }
        } catch (IOException e) {
            // Only IOException is caught here; number and index errors from the branches above
            // pass through to the caller.
            e.printStackTrace();
        }

        return constraintList;
    }

    /**
     * Utility method to get the customer name by account number or mobile
     * number. Account numbers not found in Mobee's own customers are looked
     * up through the external database manager.
     *
     * @param toAcctNo cusomer account number or mobile number
     * @param instId Institution id
     * @return Customer name
     */
    public static String getCustNameByMobileOrAcctNo(final String toAcctNo,
            final Long instId, final String instCode,
            boolean reqFullName, String acctOrMobileType)
            throws MobeeException {
        // Account numbers are looked up in Mobee's own customer data first and then in the
        // external database. Any other type, including null, is treated as a mobile number and
        // looked up only in Mobee's data; reqFullName is passed to the external and mobile lookups
        // but not to the first account lookup.
        String customerName = null;
        if (Constants.AcctOrMobile.ACCT_NO.getValue().equals(acctOrMobileType)) {
            customerName = AppConfigDbUtils.getMobeeCustomerNameByAcctNo(
                    toAcctNo, instId);
            if (customerName == null) {
                customerName = AppBeanFactory.getExternalDatabaseManager().
                        getCustomerName(toAcctNo, instId, instCode,
                                reqFullName);
            }
        } else {
            customerName = AppConfigDbUtils.getMobeeCustomerName(toAcctNo,
                    instId, reqFullName);
        }

        // Both branches end here, so a number unknown to every source fails with
        // INVALID_ACCT_OR_MOBILE and the number in the message, rather than returning null.
        if (customerName == null) {
            throw new MobeeException(
                    StatusCodes.INVALID_ACCT_OR_MOBILE.getCode(),
                    "Invalid Account/Mobile number " + toAcctNo);
        }
        return customerName;
    }

    /**
     * Returns the statuses, OPEN and LOCK, for which a cash reference counts as usable; the list
     * is built once and reused.
     */
    public static List<String> validCashStatusList() {
        if (cashRefValidStatusList == null) {
            cashRefValidStatusList = new ArrayList<String>();
            cashRefValidStatusList.add(Constants.Global.OPEN.getValue());
            cashRefValidStatusList.add(Constants.Global.LOCK.getValue());
            return cashRefValidStatusList;
        }
        return cashRefValidStatusList;
    }

    /**
     * This method creates a cash transaction reference of length 8.
     *
     * @return String value of the cash reference
     */
    public static String getCashReference() {
        // The length 8 is passed straight to the generator; changing it changes the reference
        // length seen by every caller.
        return MobeeISOUtils.generate(8);
    }


    /**
     * Maps an ISO currency code to the configured currency code, for example an ISO code present
     * in the cache returns that entry's currency code, and an unknown or null code returns "??"
     * instead of failing.
     */
    public static String getCurrencyByIsoCode(String isoCode) {
        if (AppConfigManager.getAllCurrencyMapByIsoCode().containsKey(isoCode)) {
            return AppConfigManager.getAllCurrencyMapByIsoCode().get(isoCode).
                    getCurrencyCode();
        }
        return "??";
    }

    /**
     * Unlike getDoMobeeChMenus, this keeps only menus that have a vas id and embeds the
     * language-localised service in each. Menus without a vas id are left out of the tree list.
     */
    private static List<DoMobeeChMenu> getLanguageAwareMobeeChMenuTree(
            Long instId, List<MobeeSpView> spViews, Long languageId) {
        List<DoMobeeChMenu> chMenus = new ArrayList<DoMobeeChMenu>();

        for (MobeeSpView spView : spViews) {
            DoMobeeChMenu menu = new DoMobeeChMenu();
            menu.setMenuId(spView.getId());

            // By the time this runs from getMobeeChMenuMap, getDoMobeeChMenus has already set null
            // parent ids to 0, so this only matters for lists not passed through it.
            if (spView.getMobeeSpView().getId() == null) {
                spView.getMobeeSpView().setId(0L);
            }

            menu.setParentId(spView.getMobeeSpView().getId());
            menu.setDisplayName(MobeeStringUtils.replaceSpecialChar(spView.
                    getDisplayName()));
            menu.setImageName(spView.getImageName());
            menu.setLoginRequired(spView.isLoginRequired());
            menu.setLongName(MobeeStringUtils.replaceSpecialChar(spView.
                    getLongName()));
            menu.setScreenTitle(MobeeStringUtils.replaceSpecialChar(spView.
                    getScreenTitle()));
            menu.setSoftKey(spView.getSoftKey());
            menu.setSortOrder(spView.getSortOrder());
            menu.setVasId(spView.getVasId());

            /*-- Add labels id as well--*/
            if (spView.getDisplayNameMobeeLabel() != null) {
                menu.setDisplayNameId(spView.getDisplayNameMobeeLabel().getId());
            }

            if (spView.getScreenTitleMobeeLabel() != null) {
                menu.setScreenTitleId(spView.getScreenTitleMobeeLabel().getId());
            }

            // getLanguageAwareDoMobeeVas returns an object even when the service is missing or
            // conversion fails, in which case it is empty or partly filled; so any menu with a vas
            // id is added, and its embedded service may lack fields.
            if (spView.getVasId() != null) {
                DoMobeeVas vas = getLanguageAwareDoMobeeVas(instId, spView.
                        getVasId(), languageId);

                if (vas != null) {
                    menu.setDoMobeeVas(vas);
                    chMenus.add(menu);
                }
            }
        }

        return chMenus;
    }

    /**
     * Builds one service for one language. Base fields and parameters come first, then texts from
     * the label template cache (label id, then language id, then template) replace the name and
     * confirmation text where the language has one. A missing service is logged and an empty
     * object is returned; any exception is printed and the partly filled object is returned.
     */
    private static DoMobeeVas getLanguageAwareDoMobeeVas(Long instId,
            Long vasId,
            Long languageId) {
        DoMobeeVas doMobeeVas = new DoMobeeVas();
        try {
            // Label templates keyed first by label id and then by language id, for example label
            // 40 in language 2 is configLabelTplMap.get(40).get(2).
            Map<Long, Map<Long, DoMobeeLabelTemplate>> configLabelTplMap =
                    AppConfigManager.getConfigLabelTemplateMap();
            Map<Long, MobeeVas> vasMap = MobeeMapUtils.getMobeeVasByInstId(
                    instId);
            MobeeVas mobeeVas = vasMap.get(vasId);

            /*-- Check if MobeeVas found or not --*/
            if (mobeeVas != null) {
            _log.debug("vas name" + mobeeVas.getVasName());
            // Property copy first, so the localised texts set below are not overwritten by the
            // entity's own values.
            BeanUtils.copyProperties(doMobeeVas, mobeeVas);
            // Parameters go through the language-aware builder, so list parameter labels are
            // localised too.
            doMobeeVas.setParamList(getVasParamListLanguageAware(MobeeMapUtils.
                            getMobeeVasParamList(instId, vasId), languageId));

            if (mobeeVas.getConfirmationTemplate() != null) {
                doMobeeVas.setServiceConfirmationInfo(
                        new ServiceConfirmationInfo(mobeeVas.
                                isFetchFromCore(),
                                mobeeVas.getConfirmationTemplate()));
            }

            if (mobeeVas.getConfirmationMobeeLabel() != null) {
                doMobeeVas.setConfirmTemplateId(mobeeVas.
                        getConfirmationMobeeLabel().getId());
            }

            if (mobeeVas.getFormNameMobeeLabel() != null) {
                doMobeeVas.setFormNameLabelId(mobeeVas.getFormNameMobeeLabel().
                        getId());
            }

            if (mobeeVas.getInactiveMobeeLabel() != null) {
                doMobeeVas.setInactiveLabelId(mobeeVas.getInactiveMobeeLabel().
                        getId());
            }

            // The form-name label must be present in the template map; if its id has no entry,
            // labels is null, and the NullPointerException ends the method through the catch with
            // the name unlocalised.
            if (mobeeVas.getFormNameMobeeLabel() != null) {
                Map<Long, DoMobeeLabelTemplate> labels = configLabelTplMap.
                        get(mobeeVas.getFormNameMobeeLabel().getId());

                if (labels.containsKey(languageId)) {
                    DoMobeeLabelTemplate template = labels.get(languageId);
                    doMobeeVas.setVasName(template.getMessage());
                }
            }

            if (mobeeVas.getConfirmationMobeeLabel() != null) {
                Map<Long, DoMobeeLabelTemplate> labels = configLabelTplMap.
                        get(mobeeVas.getConfirmationMobeeLabel().getId());

                if (labels.containsKey(languageId)) {
                    DoMobeeLabelTemplate template = labels.get(languageId);
                    // Replaces the confirmation info built from the raw template with one carrying
                    // the localised text, keeping the fetch-from-core flag.
                    doMobeeVas.setServiceConfirmationInfo(new ServiceConfirmationInfo(
                            mobeeVas.isFetchFromCore(), template.getMessage()));
                }
            }

            // This block runs after the form-name block. When both labels have a text for the
            // language, the inactive text becomes the vas name.
            if (mobeeVas.getInactiveMobeeLabel() != null) {
                Map<Long, DoMobeeLabelTemplate> labels = configLabelTplMap.
                        get(mobeeVas.getInactiveMobeeLabel().getId());

                if (labels.containsKey(languageId)) {
                    DoMobeeLabelTemplate template = labels.get(languageId);
                    doMobeeVas.setVasName(template.getMessage());
                }
            }
        }else{
        	_log.debug("ServiceUtils:WARNING ----------  MobeeVas null for:instId/vasId::" + instId
                    + "/" + vasId);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return doMobeeVas;
    }

    /**
     * Same sorting and type dispatch as getVasParamList, but a list parameter's label is replaced
     * by its localised template text when one exists for the language. Text, date and hidden
     * parameters keep their raw labels. Failures end the loop and return the parameters built so
     * far.
     */
    public static List<DoMobeeVasParam> getVasParamListLanguageAware(
            List<MobeeVasParam> mobeeVasParams, Long languageId) {
        List<MobeeVasParam> vasParamList =
                new ArrayList<MobeeVasParam>(mobeeVasParams);
        // Fetched once per call and shared by every parameter in the loop.
        Map<Long, Map<Long, DoMobeeLabelTemplate>> configTplMap =
                AppConfigManager.getConfigLabelTemplateMap();
        Collections.sort(vasParamList, new Comparator<MobeeVasParam>() {
            @Override
            public int compare(final MobeeVasParam o1, final MobeeVasParam o2) {
                return o1.getSortOrder() - o2.getSortOrder();
            }

        });
        List<DoMobeeVasParam> doVasParamList = new ArrayList<DoMobeeVasParam>();
        try {
            for (MobeeVasParam vasParam : vasParamList) {
                if (vasParam.getParamType().equalsIgnoreCase(VasParamConstants.
                        ParamType.LIST.
                        getValue())) {
                    List<Constraint> constraintList = getConstraints(vasParam.
                            getParamConstraints(), vasParam.getErrorTemplate());
                    if (constraintList == null) {
                        constraintList = new ArrayList<Constraint>();
                    }

                    // Starts from the raw label and switches to the template message only when the
                    // label's template map has an entry for this language; a label id missing from
                    // the template map throws and ends the loop.
                    String paramLabel = vasParam.getParamLabel();
                    if (vasParam.getParamLabelMobeeLabel() != null) {
                        Map<Long, DoMobeeLabelTemplate> labels = configTplMap.
                                get(vasParam.getParamLabelMobeeLabel().getId());

                        if (labels.containsKey(languageId)) {
                            DoMobeeLabelTemplate template = labels.get(
                                    languageId);
                            paramLabel = template.getMessage();
                        }
                    }

                    doVasParamList.add(new ListTypeVasParam(vasParam.getId(),
                            vasParam.getParamName(),
                            paramLabel,
                            vasParam.getDescription(),
                            vasParam.getParamInfo(),
                            constraintList,
                            vasParam.getCollectionName(),
                            ListTypeVasParam.SelectionType.SINGLE_LIST,
                            new MinimumDatasourceSizeConstraint(vasParam.
                                    getMinCollectionSize(), vasParam.
                                            getErrorTemplate()),
                            vasParam.getDefaultValue(),
                            vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                            getParamLabelMobeeLabel().getId() : null,
                            vasParam.getErrorTemplateMobeeLabel() != null ?
                            vasParam.getErrorTemplateMobeeLabel().getId() : null,
                            vasParam.isCoreValidReq(),
                            vasParam.isOptionalParam()));
                } else if (vasParam.getParamType().equalsIgnoreCase(VasParamConstants.ParamType.TEXT.
                        getValue())) {
                    List<Constraint> constraintList = getConstraints(vasParam.
                            getParamConstraints(), vasParam.getErrorTemplate());
                    if (constraintList == null) {
                        constraintList = new ArrayList<Constraint>();
                    }

                    TextFieldDisplayType displayType =
                            TextFieldDisplayType.PLAIN_TEXT;
                    if (vasParam.getParamDisplayType() != null) {
                        if (vasParam.getParamDisplayType().equals(
                                TextFieldDisplayType.PASSWORD.name())) {
                            displayType = TextFieldDisplayType.PASSWORD;
                        }
                        if (vasParam.getParamDisplayType().equals(
                                TextFieldDisplayType.NON_EDITABLE.name())) {
                            displayType = TextFieldDisplayType.NON_EDITABLE;
                        }
                    }
                    if (vasParam.getClassname().equalsIgnoreCase(
                            "java.lang.Integer")) {
                        doVasParamList.add(new TextTypeVasParam(vasParam.
                                getId(),
                                vasParam.getParamName(),
                                vasParam.getParamLabel(),
                                vasParam.getDescription(),
                                vasParam.getParamInfo(),
                                constraintList,
                                vasParam.getDefaultValue(),
                                displayType,
                                TextFieldDataType.NUMERIC,
                                vasParam.getDefaultValue(),
                                vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                                getParamLabelMobeeLabel().getId() : null,
                                vasParam.getErrorTemplateMobeeLabel() != null ?
                                vasParam.getErrorTemplateMobeeLabel().getId() : null,
                                vasParam.isCoreValidReq(),
                                vasParam.isOptionalParam()));
                    } else {
                        doVasParamList.add(new TextTypeVasParam(vasParam.
                                getId(),
                                vasParam.getParamName(),
                                vasParam.getParamLabel(),
                                vasParam.getDescription(),
                                vasParam.getParamInfo(),
                                constraintList,
                                vasParam.getDefaultValue(),
                                displayType,
                                TextFieldDataType.ANY,
                                vasParam.getDefaultValue(),
                                vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                                getParamLabelMobeeLabel().getId() : null,
                                vasParam.getErrorTemplateMobeeLabel() != null ?
                                vasParam.getErrorTemplateMobeeLabel().getId() : null,
                                vasParam.isCoreValidReq(),
                                vasParam.isOptionalParam()));
                    }
                } else if (vasParam.getParamType().equalsIgnoreCase(VasParamConstants.ParamType.DATE.
                        getValue())) {
                    List<Constraint> constraintList = getConstraints(vasParam.
                            getParamConstraints(), vasParam.getErrorTemplate());
                    if (constraintList == null) {
                        constraintList = new ArrayList<Constraint>();
                    }

                    doVasParamList.add(new DateTypeVasParam(vasParam.getId(),
                            vasParam.getParamName(),
                            vasParam.getParamLabel(),
                            vasParam.getDescription(),
                            vasParam.getParamInfo(),
                            constraintList,
                            new Date(),
                            vasParam.getDefaultValue(),
                            vasParam.getParamLabelMobeeLabel() != null ? vasParam.
                            getParamLabelMobeeLabel().getId() : null,
                            vasParam.getErrorTemplateMobeeLabel() != null ?
                            vasParam.getErrorTemplateMobeeLabel().getId() : null,
                            vasParam.isCoreValidReq(),
                            vasParam.isOptionalParam()));
                } else if (vasParam.getParamType().equalsIgnoreCase(VasParamConstants.ParamType.HIDDEN.
                        getValue())) {
                    doVasParamList.add(hiddenTypeVasParam(vasParam));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return doVasParamList;
    }

    /**
     * Returns the id of the first service in the institution whose handler name equals the given
     * one exactly. If several services share a handler, the map's iteration order decides which id
     * is returned. A null handler name throws NullPointerException.
     */
    public static Long getServiceIdByHandlerName(String handlerName, Long instId)
            throws MobeeException {
        Map<Long, MobeeVas> configVasHandlerMap =
                AppConfigManager.getConfigVasByInstMap().get(instId);

        if (configVasHandlerMap != null) {
            for (MobeeVas vas : configVasHandlerMap.values()) {
                if (handlerName.equals(vas.getVasHandler())) {
                    return vas.getId();
                }
            }

            // An institution with no matching handler and an unknown institution fail with the
            // same message, so callers cannot tell the two apart from the exception.
            throw new MobeeException("Service is not available,Please contact the branch");
        } else {
            throw new MobeeException("Service is not available,Please contact the branch");
        }
    }

    /**
     * Pairs parameters by position: the i-th configured parameter id gets the i-th request value,
     * and extra entries on the longer side are dropped. For ids 11, 12, 13 and values "a", "b",
     * the map is {"11"="a", "12"="b"}. Keys are parameter ids as strings.
     */
    public static Map<String, Object> getParamMap(List<String> reqParamList,
            Long instId, Long serviceId) throws MobeeException {
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        List<DoMobeeVasParam> vasParamList =
                ServiceUtils.getVasParamList(instId, serviceId);

        // i and j always advance together, so the loop stops at the shorter of the two lists.
        for (int i = 0, j = 0; i < vasParamList.size() && j < reqParamList.
                size(); i++, j++) {
            System.out.println(vasParamList.get(i).getParamId() + " / " +
                    reqParamList.get(j));
            paramMap.put(String.valueOf(vasParamList.get(i).getParamId()),
                    reqParamList.get(j));
        }

        return paramMap;
    }

    /**
     * An unknown institution throws inside the try and becomes a MobeeException. A known
     * institution without this vas id returns null instead, and callers must handle that.
     */
    public static List<DoMobeeVasParam> getVasParamList(Long instId,
            Long vasId) throws MobeeException {
        try {
            return AppConfigManager.getConfigVasParamListMapByVasId().get(instId).
                    get(vasId);
        } catch (Exception e) {
            throw new MobeeException("Service is not available,Please contact the branch");
        }
    }

    /**
     * Rebuilds the message needed to reverse a logged transaction by deserialising the stored
     * core-banking request XML and adding the institution, source, service id and the
     * institution's currency name.
     */
    public static ReversalBean getFormatedRevISOMsg(MobeeTrLog mobeeTrLog,
            String source, Long serviceId) throws MobeeException, Exception {
        ReversalBean reversalBean = new ReversalBean();

        _log.info("TrLog Id : "+mobeeTrLog.getId());
        if (mobeeTrLog.getCbsRequestDump() != null) {
             // The stored dump must deserialise to an ISOMsg; anything else raises
             // ClassCastException, which the declared Exception lets reach the caller.
             reversalBean.setIsoMsg((ISOMsg) XmlUtils.objectFromXml(mobeeTrLog.
                    getCbsRequestDump()));
             reversalBean.setInstId(mobeeTrLog.getInstId());
             reversalBean.setSource(source);
             reversalBean.setServiceId(serviceId);
             reversalBean.setCurrency(MobeeMapUtils.getCurrencyName(mobeeTrLog.
                     getInstId()));
            return reversalBean;
        } else {
            // Without a stored request there is nothing to reverse, so the caller gets an error
            // carrying the transaction reference id for follow-up.
            throw new MobeeException("Transaction Unsuccessful,Please contact the branch,Your transaction reference number is "
                    + mobeeTrLog.getTransactionRefId());
        }

    }


}
