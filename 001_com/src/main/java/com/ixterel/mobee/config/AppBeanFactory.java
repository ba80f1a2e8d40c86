/*
 * Gives callers typed, static access to objects that AppConfigManager holds under string names, so
 * no caller has to know a key or write a cast. Every accessor does the same thing: it passes one
 * fixed key to AppConfigManager.getBean and casts the result to the declared return type. The
 * class keeps no fields and no cache, so whatever AppConfigManager returns at call time is what
 * the caller gets. Results depend only on what AppConfigManager holds for each key. If the object
 * under a key is not of the cast type, the call fails at the cast with a ClassCastException.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.adapter.cbs.CBSConnetor;
import com.ixterel.mobee.adapter.cbs.CBSReversal;
import com.ixterel.mobee.beans.MobeeFailRevDao;
import com.ixterel.mobee.beans.MobeeLoanCustomerDao;
import com.ixterel.mobee.beans.MobeeRobotTrDao;
import com.ixterel.mobee.ext.ws.customer.CustomerRegistrationHandler;
import com.ixterel.mobee.fimi.service.FimiTransactionManager;
import com.ixterel.mobee.fimi.service.MobeeFimiServiceProvider;
import com.ixterel.mobee.handlers.AdminRequestHandler;
import com.ixterel.mobee.handlers.AgentAuthHandler;
import com.ixterel.mobee.handlers.AgentCommissionHandler;
import com.ixterel.mobee.handlers.Authenticator;
import com.ixterel.mobee.handlers.ChannelAppConfigHandler;
import com.ixterel.mobee.handlers.ChannelLogger;
import com.ixterel.mobee.handlers.CustomerAuthHandler;
import com.ixterel.mobee.handlers.ECashManager;
import com.ixterel.mobee.handlers.ExternalDatabaseManager;
import com.ixterel.mobee.handlers.FimiTransactionHandler;
import com.ixterel.mobee.handlers.LoyaltyFalgUpdateHandler;
import com.ixterel.mobee.handlers.MobeeAgencyRegHandler;
import com.ixterel.mobee.handlers.MobeeLoanServiceHandler;
import com.ixterel.mobee.handlers.MobeeLoyaltyProcessor;
import com.ixterel.mobee.handlers.MobeeMtsTransctionHandler;
import com.ixterel.mobee.handlers.MobeePinlessProcessor;
import com.ixterel.mobee.handlers.MobeePivotProcessor;
import com.ixterel.mobee.handlers.MobeeSelcomProcessor;
import com.ixterel.mobee.handlers.MpesaManager;
import com.ixterel.mobee.handlers.PcCustomerAuthHandler;
import com.ixterel.mobee.handlers.SMSHandler;
import com.ixterel.mobee.handlers.STKController;
import com.ixterel.mobee.handlers.WsTransactionController;
import com.ixterel.mobee.nio.MobeeNIOServerFactory;
import com.ixterel.mobee.nio.handler.IOAdminConnector;
import com.ixterel.mobee.nio.handler.IOChannelRequestController;
import com.ixterel.mobee.nio.handler.IOChannelRequestProcessor;
import com.ixterel.mobee.nio.handler.IOSMSConnector;
import com.ixterel.mobee.nio.handler.ServiceExecutor;
import com.ixterel.mobee.persist.dao.MobeeAccountsHome;
import com.ixterel.mobee.persist.dao.MobeeAdminTemplateHome;
import com.ixterel.mobee.persist.dao.MobeeAgcyAccountsHome;
import com.ixterel.mobee.persist.dao.MobeeAgcyBusinessHome;
import com.ixterel.mobee.persist.dao.MobeeAgcyProfileHome;
import com.ixterel.mobee.persist.dao.MobeeAgencyBranchHome;
import com.ixterel.mobee.persist.dao.MobeeAgencyHome;
import com.ixterel.mobee.persist.dao.MobeeAgencyRegionHome;
import com.ixterel.mobee.persist.dao.MobeeAgentHome;
import com.ixterel.mobee.persist.dao.MobeeAgentStmtHome;
import com.ixterel.mobee.persist.dao.MobeeAgroProductMapHome;
import com.ixterel.mobee.persist.dao.MobeeAirtimeHome;
import com.ixterel.mobee.persist.dao.MobeeBeneficiaryHome;
import com.ixterel.mobee.persist.dao.MobeeCampSmsHome;
import com.ixterel.mobee.persist.dao.MobeeCampaignLogHome;
import com.ixterel.mobee.persist.dao.MobeeCashHome;
import com.ixterel.mobee.persist.dao.MobeeChamaCustomerHome;
import com.ixterel.mobee.persist.dao.MobeeChamaTrRequestsHome;
import com.ixterel.mobee.persist.dao.MobeeChannelHome;
import com.ixterel.mobee.persist.dao.MobeeCommissionHome;
import com.ixterel.mobee.persist.dao.MobeeCustProfileHome;
import com.ixterel.mobee.persist.dao.MobeeCustomPaymentsHome;
import com.ixterel.mobee.persist.dao.MobeeCustomerHome;
import com.ixterel.mobee.persist.dao.MobeeEvalueHome;
import com.ixterel.mobee.persist.dao.MobeeFailRevHome;
import com.ixterel.mobee.persist.dao.MobeeInboxMsgHome;
import com.ixterel.mobee.persist.dao.MobeeInviteHome;
import com.ixterel.mobee.persist.dao.MobeeLanguageHome;
import com.ixterel.mobee.persist.dao.MobeeLinkedAccountsHome;
import com.ixterel.mobee.persist.dao.MobeeLoyaltyHome;
import com.ixterel.mobee.persist.dao.MobeeManualReversalTrHome;
import com.ixterel.mobee.persist.dao.MobeeMqMsgsHome;
import com.ixterel.mobee.persist.dao.MobeeMtsTrLogHome;
import com.ixterel.mobee.persist.dao.MobeeOfflineAccountsHome;
import com.ixterel.mobee.persist.dao.MobeeOfflineCustInfoHome;
import com.ixterel.mobee.persist.dao.MobeeOfflinePcTrLogHome;
import com.ixterel.mobee.persist.dao.MobeeOfflineTrLogHome;
import com.ixterel.mobee.persist.dao.MobeePcCustomerHome;
import com.ixterel.mobee.persist.dao.MobeePcDeletedHome;
import com.ixterel.mobee.persist.dao.MobeePcHome;
import com.ixterel.mobee.persist.dao.MobeePinLogHome;
import com.ixterel.mobee.persist.dao.MobeePushEmailHome;
import com.ixterel.mobee.persist.dao.MobeePushSmsHome;
import com.ixterel.mobee.persist.dao.MobeeQuickPayHome;
import com.ixterel.mobee.persist.dao.MobeeSpChannelViewHome;
import com.ixterel.mobee.persist.dao.MobeeStatusCodeHome;
import com.ixterel.mobee.persist.dao.MobeeTelcoHome;
import com.ixterel.mobee.persist.dao.MobeeTelcoPrefixHome;
import com.ixterel.mobee.persist.dao.MobeeTellerHome;
import com.ixterel.mobee.persist.dao.MobeeTempObHome;
import com.ixterel.mobee.persist.dao.MobeeTpBillerDataHome;
import com.ixterel.mobee.persist.dao.MobeeTrLogHome;
import com.ixterel.mobee.persist.dao.MobeeTrOfflineHome;
import com.ixterel.mobee.persist.dao.MobeeUssdGwHome;
import com.ixterel.mobee.persist.dao.MobeeVasParamHome;
import com.ixterel.mobee.utils.MpinStatusManager;
import com.ixterel.mobee.utils.ResponseMessageFormatter;
import com.ixterel.mobee.utils.ServiceValidationUtils;
import com.ixterel.mobee.vas.InternalVasFactory;
import com.ixterel.mobee.vas.MobeeTransactionManager;
import com.ixterel.mobee.vas.ResponseMessage;
import com.ixterel.mobee.vas.VasConfirmationFactory;
import com.ixterel.mobee.vas.VasHandlerFactory;
import com.ixterel.mobee.vas.VasPopulateFactory;
import com.ixterel.mobee.vas.VasProcessorFactory;
import com.ixterel.security.SecurityEngine;

/**
 *
 * Abstracts {@link AppConfigManager} from the clients and returns beans for
 * client to use.
 *
 * 
 */
public  class AppBeanFactory {

    /**
     * Gets the MobeeGenericHome bean
     *
     * @return MobeeGenericHome bean
     */
    public static MobeeGenericHome getMobeeGenericHome() {
        // MobeeGenericHome needs no import, so it lives in this same config package. A null result
        // from getBean passes through the cast as null, because Java lets null be cast to any
        // reference type.
        return ((MobeeGenericHome) AppConfigManager.getBean("mobeeGenericHome"));
    }

    /**
     *  Gets the AppConfigDataLoader bean
     * @return AppConfigDataLoader bean
     */
    public static AppConfigDataLoader getAppConfigDataLoader() {
        // AppConfigDataLoader also resolves without an import. As with every accessor here, the
        // lookup runs again on each call, so callers that keep the result hold the object returned
        // at that moment.
        return ((AppConfigDataLoader) AppConfigManager.getBean("appConfigDataLoader"));
    }

    /**
     *  Gets the AdminRequestHandler bean
     * @return AdminRequestHandler bean
     */
    public static AdminRequestHandler getAdminRequestHandler() {
        // For most accessors the key is the return type's name with a lower-case first letter, as
        // "adminRequestHandler" is here. Several later keys do not follow this pattern, so trace a
        // bean to its configuration by the literal string, not by the method name.
        return ((AdminRequestHandler) AppConfigManager.getBean("adminRequestHandler"));
    }

    /**
     *  Gets the ChannelAppConfigHandler
     * @return ChannelAppConfigHandler bean
     */
    public static ChannelAppConfigHandler getChannelAppConfigHandler() {
        // Typing the result as ChannelAppConfigHandler saves callers a cast. If configuration
        // binds this key to a class that is not this type, every caller breaks at this cast when
        // it is called, not earlier.
        return ((ChannelAppConfigHandler) AppConfigManager.getBean("channelAppConfigHandler"));
    }

    /**
     *  Gets the VasHandlerFactory bean
     * @return VasHandlerFactory bean
     */
    public static VasHandlerFactory getVHandlerFactory() {
        // The method is named getVHandlerFactory but the key is "vasHandlerFactory". Renaming the
        // method does not affect the lookup, but changing the string does.
        return ((VasHandlerFactory) AppConfigManager.getBean("vasHandlerFactory"));

    }

    /**
     *  Gets the VasProcessorFactory bean
     * @return VasProcessorFactory bean
     */
    public static VasProcessorFactory getVProcessorFactory() {
        // Same shape as the handler factory accessor; the two differ only in key and cast type.
        return ((VasProcessorFactory) AppConfigManager.getBean("vasProcessorFactory"));

    }

    /**
     *  Gets the VasConfirmationFactory bean
     * @return VasConfirmationFactory bean
     */
    public static VasConfirmationFactory getVConfirmationFactory() {
        // The key "confirmationFactory" has no "vas" prefix, unlike the type
        // VasConfirmationFactory. Searching configuration for a name built from the type will not
        // find this entry.
        return ((VasConfirmationFactory) AppConfigManager.getBean("confirmationFactory"));
    }

    /**
     *  Gets the VasPopulateFactory bean
     * @return VasPopulateFactory bean
     */
    public static VasPopulateFactory getVPopulateFactory() {
        // The key "vasPopFactory" is a shortened form, not the camel-cased type name. Keep it
        // exactly as written, because lookups match the whole string.
        return ((VasPopulateFactory) AppConfigManager.getBean("vasPopFactory"));
    }

    /**
     *  Gets the CBSConnetor bean
     * @return CBSConnetor bean
     */
    public static CBSConnetor getCBSConnetor() {
        // The key "cBSConnector" is spelled differently from the type and method name CBSConnetor.
        // It also starts with a lower-case c followed by upper-case BS. The string must match the
        // configured name character for character.
        return ((CBSConnetor) AppConfigManager.getBean("cBSConnector"));
    }
    
/**
     *  Gets the CBSReversal bean
     * @return CBSReversal bean
     */
    public static CBSReversal getCBSReversal() {
        // "cBSReversal" follows the same lower-case-first-letter form as the connector key above.
        return ((CBSReversal) AppConfigManager.getBean("cBSReversal"));
    }
    /**
     * @return agent generic home bean
     */
    public static MobeeAgencyGenericHome getMobeeAgentGenericHome() {
        // The key says "Agent" while the cast type says "Agency"; only the cast type decides
        // whether the object fits. The extra parentheses around getBean change nothing.
        return ((MobeeAgencyGenericHome) (AppConfigManager.getBean("mobeeAgentGenericHome")));
    }

    /**
     * @return customer generic home bean
     */
    public static MobeeCustomerGenericHome getMobeeCustomerGenericHome() {
        // This generic home has its own key and is looked up on its own, apart from the general
        // and agency generic homes above.
        return ((MobeeCustomerGenericHome) (AppConfigManager.getBean("mobeeCustomerGenericHome")));
    }

    /**
     * @return mobeeTransactionManager bean
     */
    public static MobeeTransactionManager getMobeeTransactionManager() {
        // This is the transaction manager from the vas package. FimiTransactionManager, further
        // down, is a different type under a different key, and the two are not interchangeable.
        return ((MobeeTransactionManager) (AppConfigManager.getBean("mobeeTransactionManager")));
    }

    /**
     * @return the servicexecutor bean
     */
    public static ServiceExecutor getServiceExecutor() {
        // Two accessors return ServiceExecutor. This one reads "serviceExecutor" and the next
        // reads "offlineServiceExecutor", so the type alone does not tell a caller which object it
        // holds. Pick the accessor by the key you need.
        return ((ServiceExecutor) (AppConfigManager.getBean("serviceExecutor")));
    }

    /**
     * @return the offline-serviceexecutor bean
     */
    public static ServiceExecutor getOfflineServiceExecutor() {
        // The cast is the same as for the executor above; only the key "offlineServiceExecutor"
        // differs.
        return ((ServiceExecutor) (AppConfigManager.getBean("offlineServiceExecutor")));
    }

    /**
     * @return the channellogger handler bean
     */
    public static ChannelLogger getChannelLogger() {
        // The key "channelLogger" matches the type name with a lower-case first letter.
        return ((ChannelLogger) AppConfigManager.getBean("channelLogger"));
    }

    /**
     * @return channelrequestprocessor bean
     */
    public static IOChannelRequestProcessor getChannelRequestProcessor() {
        // The method name and the key "channelRequestProcessor" both drop the IO prefix of the
        // return type IOChannelRequestProcessor.
        return ((IOChannelRequestProcessor) AppConfigManager.getBean("channelRequestProcessor"));
    }

    /**
     * @return authenticator bean
     */
    public static Authenticator getAuthenticator() {
        // "authenticator" is a plain key. The cast to the handlers-package Authenticator means
        // callers get that type or a ClassCastException.
        return ((Authenticator) AppConfigManager.getBean("authenticator"));
    }

    /**
     * @return custAuthHandler  bean
     */
    public static CustomerAuthHandler getCustomerAuthHandler() {
        // The key "custAuthHandler" shortens "Customer". The PC customer auth handler near the end
        // uses its own key, "pcCustomerAuthHandler", and its own type.
        return ((CustomerAuthHandler) AppConfigManager.getBean("custAuthHandler"));
    }

    /**
     * @return agentAuthhandler bean
     */
    public static AgentAuthHandler getAgentAuthHandler() {
        // Here the key is the camel-cased type name, "agentAuthHandler".
        return ((AgentAuthHandler) AppConfigManager.getBean("agentAuthHandler"));
    }

    /**
     * Has no Javadoc, unlike most accessors above, but works the same way: it looks up
     * "mpinStatusManager" and casts the result to the utils-package MpinStatusManager.
     */
    public static MpinStatusManager getMpinStatusManager() {
        return ((MpinStatusManager) AppConfigManager.getBean("mpinStatusManager"));
    }

    /**
     * @return mobeeSpChannelViewHome bean
     */
    public static MobeeSpChannelViewHome getMobeeSpChannelViewHome() {
        // Reads the "mobeeSpChannelViewHome" entry.
        return ((MobeeSpChannelViewHome) (AppConfigManager.getBean("mobeeSpChannelViewHome")));
    }

    /**
     * @return the mobeeNIOServerFactory bean
     */
    public static MobeeNIOServerFactory getMobeeNIOServerFactory() {
        // Returns the NIO server factory stored under "mobeeNIOServerFactory". Whether a new
        // factory or a shared one comes back depends on AppConfigManager, not on this method.
        return ((MobeeNIOServerFactory) (AppConfigManager.getBean("mobeeNIOServerFactory")));
    }

    /**
     * @return the security engine bean
     */
    public static SecurityEngine getSecurityEngine() {
        // SecurityEngine comes from com.ixterel.security, outside the mobee packages, but it is
        // obtained through the same lookup as everything else.
        return ((SecurityEngine) (AppConfigManager.getBean("securityEngine")));
    }

    /**
     * @return the external db manager bean
     */
    public static ExternalDatabaseManager getExternalDatabaseManager() {
        // The key "externalDatabaseManager" matches the camel-cased type name.
        return ((ExternalDatabaseManager) (AppConfigManager.getBean("externalDatabaseManager")));
    }

    /**
     * @return the serviceValidationutils bean
     */
    public static ServiceValidationUtils getServiceValidationUtils() {
        // ServiceValidationUtils comes from the utils package but is fetched as a configured
        // object rather than called statically.
        return ((ServiceValidationUtils) (AppConfigManager.getBean("serviceValidationUtils")));
    }

    /**
     * @return the LoyaltyFalgUpdateHandler bean
     */
    public static LoyaltyFalgUpdateHandler getLoyaltyFalgUpdater() {
        // The key "loyaltyFalgUpdateHandler" keeps the type's spelling, while the method is named
        // getLoyaltyFalgUpdater without the Handler suffix.
        return ((LoyaltyFalgUpdateHandler) (AppConfigManager.getBean("loyaltyFalgUpdateHandler")));
    }

    /**
     * @return the MobeeLanguageHome bean
     */
    public static MobeeLanguageHome getMobeeLanguageHome() {
        // Reads "mobeeLanguageHome".
        return ((MobeeLanguageHome) (AppConfigManager.getBean("mobeeLanguageHome")));
    }

    /**
     * @return the SMSHandler
     */
    public static SMSHandler getSmsHandler() {
        // The type is SMSHandler, while the method uses getSmsHandler and the key "smsHandler".
        // Only the key string matters to the lookup.
        return ((SMSHandler) (AppConfigManager.getBean("smsHandler")));
    }

    /**
     * @return mobeePinLogHome bean
     */
    public static MobeePinLogHome getMobeePinLogHome() {
        // The key "mobeePinLogHome" matches the type name.
        return ((MobeePinLogHome) (AppConfigManager.getBean("mobeePinLogHome")));
    }

    /**
     * @return mobeeBeneficiaryHome bean
     */
    public static MobeeBeneficiaryHome getMobeeBeneficiaryHome() {
        // Reads "mobeeBeneficiaryHome".
        return ((MobeeBeneficiaryHome) (AppConfigManager.getBean("mobeeBeneficiaryHome")));
    }

    /**
     * @return mobeeCustProfileHome bean
     */
    public static MobeeCustProfileHome getMobeeCustProfileHome() {
        // Reads "mobeeCustProfileHome".
        return ((MobeeCustProfileHome) (AppConfigManager.getBean("mobeeCustProfileHome")));
    }

    /**
     * @return ioChannelRequestController bean
     */
    public static IOChannelRequestController getIOChannelRequestController() {
        // Unlike the request processor accessor above, this method and its key
        // "ioChannelRequestController" keep the IO prefix.
        return ((IOChannelRequestController) (AppConfigManager.getBean("ioChannelRequestController")));
    }

    /**
     * @return mobeeUssdGwHome bean
     */
    public static MobeeUssdGwHome getMobeeUssdGwHome() {
        // Reads "mobeeUssdGwHome".
        return ((MobeeUssdGwHome) (AppConfigManager.getBean("mobeeUssdGwHome")));
    }

    /**
     * @return mobeeMqMsgsHome bean
     */
    public static MobeeMqMsgsHome getMobeemqMsgsHome() {
        // Both the key "mobeemqMsgsHome" and the method name use a lower-case "mq", while the type
        // is MobeeMqMsgsHome.
        return ((MobeeMqMsgsHome) (AppConfigManager.getBean("mobeemqMsgsHome")));
    }

    /**
     * @return adminconnector bean
     */
    public static IOAdminConnector getAdminConnector() {
        // The key "adminConnector" and the method name both drop the IO prefix of
        // IOAdminConnector.
        return ((IOAdminConnector) (AppConfigManager.getBean("adminConnector")));
    }

    /**
     * @return mobeeCustomerHome bean
     */
    public static MobeeCustomerHome getMobeeCustomerHome() {
        // Reads "mobeeCustomerHome", which is a separate object from the customer generic home
        // fetched earlier.
        return ((MobeeCustomerHome) (AppConfigManager.getBean("mobeeCustomerHome")));
    }

    /**
     * @return mobeeAirtimeHome bean
     */
    public static MobeeAirtimeHome getMobeeAirtimeHome() {
        return ((MobeeAirtimeHome) (AppConfigManager.getBean("mobeeAirtimeHome")));
    }

    /**
     * @return mobeeTrLogHome bean
     */
    public static MobeeTrLogHome getMobeeTrLogHome() {
        // The online transaction log home. The offline one below is a different type under
        // "mobeeOfflineTrLogHome".
        return ((MobeeTrLogHome) (AppConfigManager.getBean("mobeeTrLogHome")));
    }

    /**
     * @return mobeeOfflineTrLogHome bean
     */
    public static MobeeOfflineTrLogHome getMobeeOfflineTrLogHome() {
        return ((MobeeOfflineTrLogHome) (AppConfigManager.getBean("mobeeOfflineTrLogHome")));
    }

    /**
     * @return mobeePushEmailHome bean
     */
    public static MobeePushEmailHome getMobeePushEmailHome() {
        return ((MobeePushEmailHome) (AppConfigManager.getBean("mobeePushEmailHome")));
    }

    /**
     * @return mobeeCampSmsHome bean
     */
    public static MobeeCampSmsHome getMobeeCampSmsHome() {
        return ((MobeeCampSmsHome) (AppConfigManager.getBean("mobeeCampSmsHome")));
    }

    /**
     * @return mobeePushSmsHome bean
     */
    public static MobeePushSmsHome getMobeePushSmsHome() {
        // Push SMS and campaign SMS homes sit under separate keys, "mobeePushSmsHome" and
        // "mobeeCampSmsHome".
        return ((MobeePushSmsHome) (AppConfigManager.getBean("mobeePushSmsHome")));
    }

    /**
     * @return mobeeCampaignLogHome bean
     */
    public static MobeeCampaignLogHome getMobeeCampaignLogHome() {
        return ((MobeeCampaignLogHome) (AppConfigManager.getBean("mobeeCampaignLogHome")));
    }

    /**
     * @return mobeeInviteHome bean
     */
    public static MobeeInviteHome getMobeeInviteHome() {
        return ((MobeeInviteHome) (AppConfigManager.getBean("mobeeInviteHome")));
    }

    /**
     * @return mobeeStatusCodeHome bean
     */
    public static MobeeStatusCodeHome getMobeeStatusCodeHome() {
        // Reads "mobeeStatusCodeHome".
        return ((MobeeStatusCodeHome) (AppConfigManager.getBean("mobeeStatusCodeHome")));
    }

    /**
     * @return mobeeChannelHome bean
     */
    public static MobeeChannelHome getMobeeChannelHome() {
        return ((MobeeChannelHome) (AppConfigManager.getBean("mobeeChannelHome")));
    }

    /**
     * @return mobeeTelcoHome bean
     */
    public static MobeeTelcoHome getMobeeTelcoHome() {
        return ((MobeeTelcoHome) (AppConfigManager.getBean("mobeeTelcoHome")));
    }

    /**
     * @return mobeeTelcoPrefixHome bean
     */
    public static MobeeTelcoPrefixHome getMobeeTelcoPrefixHome() {
        // The telco prefix home has its own key, separate from "mobeeTelcoHome" above.
        return ((MobeeTelcoPrefixHome) (AppConfigManager.getBean("mobeeTelcoPrefixHome")));
    }

    /**
     * @return mobeeVasParamHome bean
     */
    public static MobeeVasParamHome getMobeeVasParamHome() {
        return ((MobeeVasParamHome) (AppConfigManager.getBean("mobeeVasParamHome")));
    }

    /**
     * @return mobeeAgentStmtHome bean
     */
    public static MobeeAgentStmtHome getMobeeAgentStmtHome() {
        return ((MobeeAgentStmtHome) (AppConfigManager.getBean("mobeeAgentStmtHome")));
    }

    /**
     * @return mobeeAgentHome bean
     */
    public static MobeeAgentHome getMobeeAgentHome() {
        return ((MobeeAgentHome) (AppConfigManager.getBean("mobeeAgentHome")));
    }

    /**
     * @return mobeeCashHome bean
     */
    public static MobeeCashHome getMobeeCashHome() {
        return ((MobeeCashHome) (AppConfigManager.getBean("mobeeCashHome")));
    }

    /**
     * @return MobeeFailRevHome bean
     */
    public static MobeeFailRevHome getMobeeFailRevHome() {
        // Returns the home under "mobeeFailRevHome". MobeeFailRevDao, further down, is a different
        // type from the beans package under its own key.
        return ((MobeeFailRevHome) (AppConfigManager.getBean("mobeeFailRevHome")));
    }

    /**
     * @return mobeeCommissionHome bean
     */
    public static MobeeCommissionHome getMobeeCommissionHome() {
        return ((MobeeCommissionHome) (AppConfigManager.getBean("mobeeCommissionHome")));
    }

    /**
     * @return mobeeEvalueHome bean
     */
    public static MobeeEvalueHome getMobeeEvalueHome() {
        return ((MobeeEvalueHome) (AppConfigManager.getBean("mobeeEvalueHome")));
    }

    /**
     * @return smsconnector handler bean
     */
    public static IOSMSConnector getSMSConnector() {
        // The key "smsConnector" drops the IO prefix of IOSMSConnector. This is a separate object
        // from the SMS handler returned by getSmsHandler.
        return ((IOSMSConnector) AppConfigManager.getBean("smsConnector"));
    }

    /**
     * @return mobeeLoyaltyHome bean
     */
    public static MobeeLoyaltyHome getMobeeLoyaltyHome() {
        return ((MobeeLoyaltyHome) (AppConfigManager.getBean("mobeeLoyaltyHome")));
    }

    /**
     * @return pinlessProcessor bean
     */
    public static MobeePinlessProcessor getPinlessProcessor() {
        // The method and key "pinlessProcessor" leave out the Mobee prefix of the type
        // MobeePinlessProcessor.
        return ((MobeePinlessProcessor) (AppConfigManager.getBean("pinlessProcessor")));
    }

    /**
     * @return MobeeSelcomProcessor bean
     */
    public static MobeeSelcomProcessor getMobeeSelcomProcessor() {
        // Reads "mobeeSelcomProcessor".
        return ((MobeeSelcomProcessor) (AppConfigManager.getBean("mobeeSelcomProcessor")));
    }

    /**
     * @return mobeeTrOffline bean
     */
    public static MobeeTrOfflineHome getMobeeTrOfflineHome() {
        // The key is "mobeeTrOffline", without the Home suffix carried by the type and method
        // name.
        return ((MobeeTrOfflineHome) (AppConfigManager.getBean("mobeeTrOffline")));
    }

    /**
     * @return vasInternalFactory bean
     */
    public static InternalVasFactory getInternalVasFactory() {
        // The key "vasInternalFactory" puts the words in a different order from the type
        // InternalVasFactory.
        return ((InternalVasFactory) (AppConfigManager.getBean("vasInternalFactory")));
    }

    /**
     * @return agentCommissionHandler bean
     */
    public static AgentCommissionHandler getAgentCommissionHandler() {
        // Reads "agentCommissionHandler".
        return ((AgentCommissionHandler) (AppConfigManager.getBean("agentCommissionHandler")));
    }

    /**
     * @return ecashManager bean
     */
    public static ECashManager getECashManager() {
        // The key "ecashManager" is all lower-case at the start, while the type is ECashManager.
        return ((ECashManager) (AppConfigManager.getBean("ecashManager")));
    }

    /**
     * @return mpesaManager bean
     */
    public static MpesaManager getMpesaManager() {
        return ((MpesaManager) (AppConfigManager.getBean("mpesaManager")));
    }

    /**
     * @return mobeeRobotTrDao bean
     */
    public static MobeeRobotTrDao getMobeeRobotTrDao() {
        // A DAO type from the beans package rather than the persist.dao homes, fetched the same
        // way.
        return ((MobeeRobotTrDao) (AppConfigManager.getBean("mobeeRobotTrDao")));
    }

    /**
     * The method says AdminTpl, but the key is the full "mobeeAdminTemplateHome".
     */
    public static MobeeAdminTemplateHome getMobeeAdminTplHome() {
        return ((MobeeAdminTemplateHome) (AppConfigManager.getBean("mobeeAdminTemplateHome")));
    }

    /**
     * Returns the object under "responseMessageCreator", typed as the vas-package ResponseMessage.
     * The method name calls it the default creator, but this method only performs the lookup.
     */
    public static ResponseMessage getDefaultResponseMessageCreator() {
        return ((ResponseMessage) AppConfigManager.getBean("responseMessageCreator"));
    }
    
    /**
     * The key "responseMsgFormatter" shortens Message, while the type and method spell it out.
     */
    public static ResponseMessageFormatter getResponseMessageFormatter() {
        return ((ResponseMessageFormatter) AppConfigManager.getBean("responseMsgFormatter"));
    }
    
    /**
     * A beans-package DAO that is separate from MobeeFailRevHome above. Each has its own key, so
     * code that needs both must fetch both.
     */
    public static MobeeFailRevDao getMobeeFailRevDao() {
        return ((MobeeFailRevDao) AppConfigManager.getBean("mobeeFailRevDao"));
    }

    /**
     * The key is lower-case "stkController", while the type and method use STKController.
     */
    public static STKController getSTKController() {
        return ((STKController) AppConfigManager.getBean("stkController"));
    }

    /**
     * Reads "mobeeAccountsHome".
     */
    public static MobeeAccountsHome getMobeeAccountsHome() {
        return ((MobeeAccountsHome) AppConfigManager.getBean("mobeeAccountsHome"));
    }

    /**
     * Reads "mobeeInboxMsgHome".
     */
    public static MobeeInboxMsgHome getMobeeInboxMsgHome() {
        return ((MobeeInboxMsgHome) AppConfigManager.getBean("mobeeInboxMsgHome"));
    }
    /**
     * Another beans-package DAO, under the key "mobeeLoanCustomerDao".
     */
    public static MobeeLoanCustomerDao getMobeeLoanCustomerDao() {
        return ((MobeeLoanCustomerDao) AppConfigManager.getBean("mobeeLoanCustomerDao"));
    }

    /**
     * The method is named getMobeeLoanRequestHandler, but the key and the type both say
     * LoanService.
     */
    public static MobeeLoanServiceHandler getMobeeLoanRequestHandler(){
    	return ((MobeeLoanServiceHandler) AppConfigManager.getBean("mobeeLoanServiceHandler"));
    }
   /**
    * The method says PivotAccess, but the key is "mobeePivotProcessor".
    */
   public static MobeePivotProcessor getMobeePivotAccessProcessor(){
    	return ((MobeePivotProcessor) AppConfigManager.getBean("mobeePivotProcessor"));
    }
   
   /**
    * The MTS transaction log home. The handler below is a different object under its own key.
    */
   public static MobeeMtsTrLogHome getMobeeMtsTrLogHome(){
	    return ((MobeeMtsTrLogHome) AppConfigManager.getBean("mobeeMtsTrLogHome"));
	}
   
   public static MobeeMtsTransctionHandler getMobeeMtsTransctionHandler(){
	   return ((MobeeMtsTransctionHandler) AppConfigManager.getBean("mobeeMtsTransctionHandler"));
   }
   
   /**
    * Reads "mobeeManualReversalTrHome".
    */
   public static MobeeManualReversalTrHome getMobeeManualReversalTrHome(){
	   return((MobeeManualReversalTrHome) AppConfigManager.getBean("mobeeManualReversalTrHome"));
   }
   
   public static MobeeCustomPaymentsHome getMobeeCustomPaymentsHome(){
	   return((MobeeCustomPaymentsHome) AppConfigManager.getBean("mobeeCustomPaymentsHome"));
   }
   
   /**
    * Reads "mobeeLinkedAccountsHome".
    */
   public static MobeeLinkedAccountsHome getMobeeLinkedAccountsHome(){
	   return ((MobeeLinkedAccountsHome) AppConfigManager.getBean("mobeeLinkedAccountsHome"));
   }
   
   //PC Starts
   public static PcCustomerAuthHandler getPcCustomerAuthHandler() {
       // The first of the PC accessors. Each one fetches its own key, separate from the non-PC
       // counterparts above.
       return ((PcCustomerAuthHandler) AppConfigManager.getBean("pcCustomerAuthHandler"));
   }
   /**
    * The PC customer generic home is looked up apart from the customer generic home.
    */
   public static MobeePcCustomerGenericHome getMobeePcCustomerGenericHome() {
       return ((MobeePcCustomerGenericHome) (AppConfigManager.getBean("mobeePcCustomerGenericHome")));
   }
   
   public static MobeePcCustomerHome getMobeePcCustomerHome(){
	   return ((MobeePcCustomerHome) (AppConfigManager.getBean("mobeePcCustomerHome")));
   }
   
   /**
    * Reads "mobeeOfflinePcTrLogHome".
    */
   public static MobeeOfflinePcTrLogHome getMobeeOfflinePcTrLogHome(){
	   return ((MobeeOfflinePcTrLogHome) (AppConfigManager.getBean("mobeeOfflinePcTrLogHome")));
   }
   
   public static MobeePcHome getMobeePcHome(){
	   return ((MobeePcHome) (AppConfigManager.getBean("mobeePcHome")));
   }
   
   /**
    * The deleted-PC home has its own key, separate from "mobeePcHome".
    */
   public static MobeePcDeletedHome getMobeePcDeletedHome(){
	   return ((MobeePcDeletedHome) (AppConfigManager.getBean("mobeePcDeletedHome")));
   }
   
   /**
    * Reads "wsTransactionController".
    */
   public static WsTransactionController getWsTransactionController(){
	   return ((WsTransactionController) (AppConfigManager.getBean("wsTransactionController")));
   }
   
   public static MobeeTpBillerDataHome getMobeeTpBillerDataHome(){
	   return ((MobeeTpBillerDataHome) (AppConfigManager.getBean("mobeeTpBillerDataHome")));
   }
   
   /**
    * The chama generic home, request home and customer home use three separate keys and are looked
    * up independently.
    */
   public static MobeeChamaGenericHome getMobeeChamaGenericHome(){
	   return ((MobeeChamaGenericHome) AppConfigManager.getBean("mobeeChamaGenericHome"));
   }
   public static MobeeChamaTrRequestsHome getMobeeChamaTrRequestsHome(){
	   return ((MobeeChamaTrRequestsHome) AppConfigManager.getBean("mobeeChamaTrRequestsHome"));
   }
   public static MobeeChamaCustomerHome getMobeeChamaCustomerHome(){
	   return ((MobeeChamaCustomerHome) AppConfigManager.getBean("mobeeChamaCustomerHome"));
   }
   
   /**
    * The Fimi service provider, transaction manager and handler are three distinct keys and types.
    * A caller holding one cannot derive another from this class.
    */
   public static MobeeFimiServiceProvider getMobeeFimiServiceProvider(){
   	return ((MobeeFimiServiceProvider) AppConfigManager.getBean("mobeeFimiServiceProvider"));
   }
   public static FimiTransactionManager getFimiTransactionManager(){
   	return ((FimiTransactionManager) AppConfigManager.getBean("fimiTransactionManager"));
   }
   public static FimiTransactionHandler getFimiTransactionHandler(){
   	return ((FimiTransactionHandler) AppConfigManager.getBean("fimiTransactionHandler"));
   }
   /**
    * The key "CustRegService" starts with an upper-case letter and does not follow the type name.
    * The type CustomerRegistrationHandler comes from the ext.ws.customer package.
    */
   public static CustomerRegistrationHandler getCustomerRegHandler(){
   	return ((CustomerRegistrationHandler) AppConfigManager.getBean("CustRegService"));
   }
   
   /**
    * This processor is separate from the loyalty home and the loyalty flag update handler fetched
    * earlier.
    */
   public static MobeeLoyaltyProcessor getMobeeLoyaltyProcessor(){
   	return ((MobeeLoyaltyProcessor) AppConfigManager.getBean("mobeeLoyaltyProcessor"));
   }
   
   /**
    * Reads "mobeeQuickPayHome".
    */
   public static MobeeQuickPayHome getMobeeQuickPayHome(){
		return ((MobeeQuickPayHome)AppConfigManager.getBean("mobeeQuickPayHome"));
	}
   
   /**
    * Reads "mobeeTempObHome".
    */
   public static MobeeTempObHome getMobeeTempObHome(){
	   return ((MobeeTempObHome)AppConfigManager.getBean("mobeeTempObHome"));
   }
   
   /**
    * Reads "mobeeAgencyHome". The agency registration handler below is a different object.
    */
   public static MobeeAgencyHome getMobeeAgencyHome(){
  	return ((MobeeAgencyHome)AppConfigManager.getBean("mobeeAgencyHome"));
  }
   
   public static MobeeAgencyRegHandler getMobeeAgencyRegHandler(){
    return ((MobeeAgencyRegHandler)AppConfigManager.getBean("mobeeAgencyRegHandler"));
   }
    
   /**
    * The agency accounts and offline accounts homes use separate keys, "mobeeAgcyAccountsHome" and
    * "mobeeOfflineAccountsHome".
    */
   public static MobeeAgcyAccountsHome getMobeeAgcyAccountsHome(){
        return ((MobeeAgcyAccountsHome)AppConfigManager.getBean("mobeeAgcyAccountsHome"));
    }
   
   public static MobeeOfflineAccountsHome getMobeeOfflineAccountsHome(){
        return ((MobeeOfflineAccountsHome)AppConfigManager.getBean("mobeeOfflineAccountsHome"));
    }
   
   public static MobeeAgroProductMapHome getMobeeAgroProductMapHome(){
        return ((MobeeAgroProductMapHome)AppConfigManager.getBean("mobeeAgroProductMapHome"));
    }
   public static MobeeAgcyProfileHome getMobeeAgcyProfileHome(){
        return ((MobeeAgcyProfileHome)AppConfigManager.getBean("mobeeAgcyProfileHome"));
    }
   
   /**
    * The agency branch and region homes are looked up under their own keys.
    */
   public static MobeeAgencyBranchHome getMobeeAgencyBranchHome(){
        return ((MobeeAgencyBranchHome)AppConfigManager.getBean("mobeeAgencyBranchHome"));
    }
   
   
   public static MobeeAgencyRegionHome getMobeeAgencyRegionHome(){
        return ((MobeeAgencyRegionHome)AppConfigManager.getBean("mobeeAgencyRegionHome"));
    }
   
   
   public static MobeeAgcyBusinessHome getMobeeAgcyBusinessHome(){
        return ((MobeeAgcyBusinessHome)AppConfigManager.getBean("mobeeAgcyBusinessHome"));
    }
   
   /**
    * Reads "mobeeOfflineCustInfoHome".
    */
   public static MobeeOfflineCustInfoHome getMobeeOfflineCustInfoHome(){
        return ((MobeeOfflineCustInfoHome)AppConfigManager.getBean("mobeeOfflineCustInfoHome"));
    }

   /**
    * Reads "mobeeTellerHome", with the same lookup and cast as every accessor before it.
    */
   public static MobeeTellerHome getMobeeTellerHome(){
        return ((MobeeTellerHome)AppConfigManager.getBean("mobeeTellerHome"));
    }

}
