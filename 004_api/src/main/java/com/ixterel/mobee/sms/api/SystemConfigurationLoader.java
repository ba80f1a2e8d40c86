/*
 * Turns a map of string settings into typed static fields that the rest of the SMS API reads
 * through static getters. The container or caller sets appParamMap and extAuthMap on an instance
 * and then calls init. init parses each value, stores it in a static field and passes the core
 * host and port to Sms2CoreConnectorFactory. Because the fields are static, each init overwrites
 * the values for the whole process, and no value is set until init has run.
 */
package com.ixterel.mobee.sms.api;

import java.util.Map;

public class SystemConfigurationLoader {

    /**
     * Raw settings keyed by the property names in Parameters, read only by init.
     */
    public Map<String, String> appParamMap;
    /**
     * Passed as it is to smsExtMap by init, so both names refer to the same map.
     */
    public Map<String, String> extAuthMap;
    public static String core_host;
    public static int core_port;
    public static Long sms_channelId;
    public static Long sms_nodeId;
    public static Long stk_channelId;
    public static Long stk_nodeId;
    /**
     * Boolean settings stay false when their key is missing, because Boolean.parseBoolean returns
     * false for null.
     */
    public static boolean fetchFromCore;
    public static boolean useAssignGateway;
    public static String smsUserName;
    public static String smsPassword;
    public static String stkUserName;
    public static String stkPassword;
    public static boolean isSmsPullEnabled;
    public static boolean isStkPullEnabled;
    public static Long alertPollIntervel;
    public static Map<String, String> smsExtMap;

    /**
     * Each constant pairs a setting with the key under which it is looked up in appParamMap.
     */
    public enum Parameters {
        SMS_USERNAME("sms.username"),
        SMS_PASSWORD("sms.password"),
        STK_USERNAME("stk.username"),
        STK_PASSWORD("stk.password"),
        FETCH_FROM_CORE("fetch.core"),
        CORE_HOST("core.host"),
        CORE_PORT("core.port"),
        SMS_CHANNEL_ID("sms.channel"),
        SMS_NODE_ID("sms.node"),
        STK_CHANNEL_ID("stk.channel"),
        STK_NODE_ID("stk.node"),
        SYSTEM_HOST("system.host"),
        SYSTEM_WS_PORT("system.ws.port"),
        USE_ASSIGNED_GATEWAY("use.assign.gateway"),
        MOBILE_PREFIX_LENGTH("mobile-prefix-length"),
        SMS_PULL_ENABLED("sms.pull.enabled"),
        STK_PULL_ENABLED("stk.pull.enabled"),
        ALERT_POLL_INTERVAL("alert.poll.interval");


        public String property;

        Parameters(String property) {
            this.property = property;
        }

        public String getProperty() {
            return property;
        }
    }

    /**
     * Reads each key from appParamMap and parses it. The map must be set first, or the first
     * lookup throws NullPointerException. Integer.parseInt and Long.valueOf throw
     * NumberFormatException for a missing or non-numeric port, channel id, node id or poll
     * interval. For example, "core.port" = "9000" gives core_port 9000, and "fetch.core" = "TRUE"
     * gives true while "yes" gives false. Username and password values are stored as read and may
     * be null.
     */
    public void init() {
        setCore_host(appParamMap.get(Parameters.CORE_HOST.getProperty()));
        // The port is parsed before any channel ids, so a bad port stops init with the host
        // already set and every value after it left unset.
        setCore_port(Integer.parseInt(appParamMap.get(Parameters.CORE_PORT.getProperty())));
        setFetchFromCore(Boolean.parseBoolean(appParamMap.get(Parameters.FETCH_FROM_CORE.getProperty())));
        setSms_channelId(Long.valueOf(appParamMap.get(Parameters.SMS_CHANNEL_ID.getProperty())));
        setSms_nodeId(Long.valueOf(appParamMap.get(Parameters.SMS_NODE_ID.getProperty())));
        setSmsUserName(appParamMap.get(Parameters.SMS_USERNAME.getProperty()));
        setSmsPassword(appParamMap.get(Parameters.SMS_PASSWORD.getProperty()));
        setSmsPullEnabled(Boolean.parseBoolean(appParamMap.get(Parameters.SMS_PULL_ENABLED.getProperty())));

        setStk_channelId(Long.valueOf(appParamMap.get(Parameters.STK_CHANNEL_ID.getProperty())));
        setStk_nodeId(Long.valueOf(appParamMap.get(Parameters.STK_NODE_ID.getProperty())));
        setStkPullEnabled(Boolean.parseBoolean(appParamMap.get(Parameters.STK_PULL_ENABLED.getProperty())));

        setStkUserName(appParamMap.get(Parameters.STK_USERNAME.getProperty()));
        setStkPassword(appParamMap.get(Parameters.STK_PASSWORD.getProperty()));
        setUseAssignGateway(Boolean.parseBoolean(appParamMap.get(Parameters.USE_ASSIGNED_GATEWAY.getProperty())));
        // Runs only after core_host and core_port are set, so the factory gets the values parsed
        // above; it must also run before the first connector is built.
        Sms2CoreConnectorFactory.init(core_host, core_port);

        setSmsExtMap(extAuthMap);
        // Parsed after the factory and ext map are set, so a bad poll interval fails init with
        // those already in place.
        setAlertPollIntervel(Long.valueOf(appParamMap.get(Parameters.ALERT_POLL_INTERVAL.getProperty())));
    }


    public static String getCore_host() {
        return core_host;
    }

    public static void setCore_host(String core_host) {
        SystemConfigurationLoader.core_host = core_host;
    }

    public Map<String, String> getAppParamMap() {
        return appParamMap;
    }

    public void setAppParamMap(final Map<String, String> appParamMap) {
        this.appParamMap = appParamMap;
    }

    public static int getCore_port() {
        return core_port;
    }

    public static void setCore_port(int core_port) {
        SystemConfigurationLoader.core_port = core_port;
    }

    public static Long getSms_channelId() {
        return sms_channelId;
    }

    public static void setSms_channelId(Long sms_channelId) {
        SystemConfigurationLoader.sms_channelId = sms_channelId;
    }

    public static Long getSms_nodeId() {
        return sms_nodeId;
    }

    public static void setSms_nodeId(Long sms_nodeId) {
        SystemConfigurationLoader.sms_nodeId = sms_nodeId;
    }

    public static Long getStk_channelId() {
        return stk_channelId;
    }

    public static void setStk_channelId(Long stk_channelId) {
        SystemConfigurationLoader.stk_channelId = stk_channelId;
    }

    public Map<String, String> getExtAuthMap() {
        return extAuthMap;
    }

    public void setExtAuthMap(Map<String, String> extAuthMap) {
        this.extAuthMap = extAuthMap;
    }

    public static Long getStk_nodeId() {
        return stk_nodeId;
    }

    public static void setStk_nodeId(Long stk_nodeId) {
        SystemConfigurationLoader.stk_nodeId = stk_nodeId;
    }

    public static boolean isFetchFromCore() {
        return fetchFromCore;
    }

    public static void setFetchFromCore(boolean fetchFromCore) {
        SystemConfigurationLoader.fetchFromCore = fetchFromCore;
    }

    public static boolean isUseAssignGateway() {
        return useAssignGateway;
    }

    public static void setUseAssignGateway(boolean useAssignGateway) {
        SystemConfigurationLoader.useAssignGateway = useAssignGateway;
    }

    public static String getSmsUserName() {
        return smsUserName;
    }

    public static void setSmsUserName(String smsUserName) {
        SystemConfigurationLoader.smsUserName = smsUserName;
    }

    public static String getSmsPassword() {
        return smsPassword;
    }

    public static void setSmsPassword(String smsPassword) {
        SystemConfigurationLoader.smsPassword = smsPassword;
    }

    public static String getStkUserName() {
        return stkUserName;
    }

    public static void setStkUserName(String stkUserName) {
        SystemConfigurationLoader.stkUserName = stkUserName;
    }

    public static String getStkPassword() {
        return stkPassword;
    }

    public static void setStkPassword(String stkPassword) {
        SystemConfigurationLoader.stkPassword = stkPassword;
    }

    public static Map<String, String> getSmsExtMap() {
        return smsExtMap;
    }

    /**
     * Stores the reference as given, so changes to the map after init are visible through
     * getSmsExtMap.
     */
    public static void setSmsExtMap(Map<String, String> smsExtMap) {
        SystemConfigurationLoader.smsExtMap = smsExtMap;
    }

    public static boolean isSmsPullEnabled() {
        return isSmsPullEnabled;
    }

    public static void setSmsPullEnabled(boolean isSmsPullEnabled) {
        SystemConfigurationLoader.isSmsPullEnabled = isSmsPullEnabled;
    }

    public static Long getAlertPollIntervel() {
        return alertPollIntervel;
    }

    /**
     * Holds the Long parsed by init from the "alert.poll.interval" key; it stays null until init
     * has run.
     */
    public static void setAlertPollIntervel(Long alertPollIntervel) {
        SystemConfigurationLoader.alertPollIntervel = alertPollIntervel;
    }

    public static boolean isStkPullEnabled() {
        return isStkPullEnabled;
    }

    public static void setStkPullEnabled(boolean isStkPullEnabled) {
        SystemConfigurationLoader.isStkPullEnabled = isStkPullEnabled;
    }
}
