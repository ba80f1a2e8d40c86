/*
 * Data access for mobile-banking customers and their related rows: profiles, accounts, linked
 * accounts, beneficiaries, PIN logs, transaction logs, invites and loan limits, all through one
 * injected EntityManager. Reads use JPQL or named queries. Single-row lookups call getSingleResult
 * and turn a runtime failure, including no match or more than one match, into a null, false, true
 * or zero return after logging, so callers check the return value instead of catching. Most writes
 * are bulk update statements that change columns by id, and most of these return true only when
 * exactly one row changed. Several lookups touch lazy associations before returning so the caller
 * can read them after the transaction ends, and only registerCustomer and findAllMobeeEndUser
 * rethrow.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeCustProfile;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeInvite;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.persist.entity.MobeeLoanCustLimits;
import com.ixterel.mobee.persist.entity.MobeePinLog;
import com.ixterel.mobee.persist.entity.MobeeSpackConfig;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("unchecked")
@Transactional
public class MobeeCustomerGenericHome {

    /**
     * logger variable.
     */
    private static final Log _log = LogFactory.getLog(MobeeCustomerGenericHome.class);
    
    /**
     * Container-injected, transaction-scoped EntityManager shared by all methods; every query and
     * the single persist go through it.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Copies status, retry count and blocked flag from the given customer into its row, matched by
     * id. The bulk statement bypasses the persistence context, so an already-loaded copy of the
     * same customer keeps its old values. Returns true only when exactly one row changed; zero
     * rows (unknown id) gives false. Any runtime failure also gives false, including the
     * NullPointerException from a null custInstance.
     */
    public boolean updateAuthFailures(MobeeCustomer custInstance) {
        try {
            int updated =
                entityManager.createQuery(
                    "update mobeeCustomer set status=:statusValue,retryCount=:retryValue,blocked=:isBlocked where id=:idValue")
                        .setParameter("statusValue", custInstance.getStatus())
                        .setParameter("retryValue", custInstance.getRetryCount())
                        .setParameter("isBlocked", custInstance.isBlocked())
                        .setParameter("idValue", custInstance.getId()).executeUpdate();

            if (updated == 1) {
                return true;
            }
            return false;
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception updateAuthFailures: custInstance="+custInstance);
            _log.error(re);
            return false;
        }

    }

    /**
     * Looks up a customer by customer id within any of the given institutions, via a named query
     * whose instIdValues parameter takes the whole list. No match or several matches make
     * getSingleResult throw, and the catch turns that into null.
     */
    public MobeeCustomer getMobeeCustomerByCustId(String customerId, List<Long> instIds) {

        try {
            Query query =
                entityManager.createNamedQuery("MobeeCustomer.getInstanceByCustId").setParameter(
                    "custIdValue", customerId).setParameter("instIdValues", instIds);
            // A customer without a profile makes the next call throw NullPointerException, which
            // is caught below exactly like a missing row.
            MobeeCustomer custInstance = (MobeeCustomer) query.getSingleResult();
            // loads the lazy profile
            custInstance.getMobeeCustProfile().getAltMobile();
            return custInstance;
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustomerByCustId: customerId:"+customerId+" instIds:"+instIds.toArray());
            _log.error(re);
            return null;
        }

    }

    /**
     * Same lookup keyed by a single institution id. Before returning it initializes the
     * linked-accounts collection and the profile, so both are readable once the transaction has
     * closed.
     */
    public MobeeCustomer getMobeeCustomerByCustIdInstId(String customerId, Long instId) {

        try {
            _log.debug("CustomerId/instId::" + customerId + "/" + instId);
            Query query =
                entityManager.createNamedQuery("MobeeCustomer.getInstanceByCustIdInstId")
                    .setParameter("custIdValue", customerId).setParameter("instIdValue", instId);
            MobeeCustomer instance = (MobeeCustomer) query.getSingleResult();
            instance.getMobeeLinkedAccountses().size();
            instance.getMobeeCustProfile().getId();
            // The concatenation runs even when debug logging is off, so the profile's toString is
            // called on every successful lookup.
            _log.debug("--" + instance.getMobeeCustProfile().toString());
            return instance;
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustomerByCustIdInstId: customerId="+customerId+" instId="+instId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Searches by preferred mobile number with no institution parameter. If the named query
     * matches more than one row, for example the same number in two institutions, the method
     * returns null just as for an unknown number. This catch logs the inputs but not the
     * exception.
     */
    public MobeeCustomer getMobeeCustomerByMobileNumber(String mobileNumber) {

        try {
            _log.info("Checking Customer for mobile Number::" + mobileNumber);
            Query query =
                entityManager.createNamedQuery("MobeeCustomer.getInstanceByMobileNumFromAllInst").setParameter(
                    "prefMobileValue", mobileNumber);
            return (MobeeCustomer) query.getSingleResult();
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustomerByMobile: mobileNumber="+mobileNumber);
            return null;
        }
    }

    /**
     * Lookup by mobile number within one institution that also initializes the accounts collection
     * and the language. The introducer number is logged at error level on every successful call. A
     * missing profile or language throws NullPointerException here, and the method then returns
     * null.
     */
    public MobeeCustomer getMobeeCustomerByMobileInstId(String mobileNumber, Long instId) {

        try {
            MobeeCustomer customer =
                (MobeeCustomer) entityManager.createNamedQuery(
                    "MobeeCustomer.getInstanceByMobileNoInstId").setParameter("prefMobileValue",
                    mobileNumber).setParameter("instIdValue", instId).getSingleResult();
            _log.error("Introdocer Mobile Number : "+customer.getMobeeCustProfile().getIntroducerMobileNo());
            customer.getMobeeAccountses().size();
            customer.getMobeeLanguage().getId();
            return customer;
        } catch(RuntimeException re){
            _log.error("RUNTIME Exception getMobeeCustomerByMobileInstId: mobileNumber="+mobileNumber+" instId="+instId);
            return null;
        }
    }

    /**
     * Uses the same named query as getMobeeCustomerByMobileInstId, but only the language is
     * touched here. Other associations are returned in whatever state the mapping leaves them.
     */
    public MobeeCustomer getMobeeCustomerAndLanguageByMobileInstId(String mobileNumber, Long instId) {

        try {
            Query query =
                entityManager.createNamedQuery("MobeeCustomer.getInstanceByMobileNoInstId").setParameter(
                    "prefMobileValue", mobileNumber).setParameter("instIdValue", instId);
            MobeeCustomer customer = (MobeeCustomer) query.getSingleResult();
            customer.getMobeeLanguage().getId();
            return customer;
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustomerAndLanguageByMobileInstId: mobileNumber="+mobileNumber+" instId="+instId);
            return null;
        }
    }

    /**
     * Resets the retry counter to zero for the customer with this sequence id. Nothing is
     * returned: an unknown id silently changes no rows, and a failure is only logged, so callers
     * cannot tell either case from success.
     */
    public void updateRetryCount(Long custSeqId) {
        try {
            entityManager.createQuery("update mobeeCustomer set retryCount=:retryCount where id=:idValue").setParameter(
                "retryCount", 0).setParameter("idValue", custSeqId).executeUpdate();
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception updateRetryCount: custSeqId="+custSeqId);
            _log.error(re);
        }
    }

    /**
     * Returns every account of the customer via a named query. A customer with no accounts gives
     * an empty collection, while null means the query failed.
     */
    public Collection<MobeeAccounts> getCustomerAcctsByCustSeqId(Long customerSeqId) {

        try {
            Collection all =
                entityManager.createNamedQuery("MobeeAccounts.getCustomerAccountsByCustSeqId").setParameter(
                    "idValue", customerSeqId).getResultList();
            return all;
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getCustomerAcctsByCustSeqId: customerSeqId="+customerSeqId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Same contract as getCustomerAcctsByCustSeqId for beneficiaries: empty means none, null means
     * failure.
     */
    public Collection<MobeeBeneficiary> getCustomerBenfiByCustSeqId(Long customerSeqId) {

        try {
            Collection all =
                entityManager.createNamedQuery("MobeeBeneficiary.getBenficiariesByCustSeqId")
                    .setParameter("idValue", customerSeqId).getResultList();
            return all;
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getCustomerBenfiByCustSeqId: customerSeqId="+customerSeqId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Writes the new PIN, its change date and the foreMostCust flag in one statement; the flag is
     * bound under the loginStatus parameter. Returns true only for exactly one updated row. A
     * runtime failure returns false from the catch, and zero rows falls through to the false at
     * the end.
     */
    public boolean updateCustPassword(MobeeCustomer custInstance) {
        try {
            int update =
                entityManager.createQuery(
                    "update mobeeCustomer set foreMostCust=:loginStatus, pin=:pinValue,pinChangedOn=:updatedOnValue "
                        + "where id=:idValue").setParameter("loginStatus",
                    custInstance.isForeMostCust()).setParameter("pinValue", custInstance.getPin())
                        .setParameter("updatedOnValue", custInstance.getPinChangedOn()).setParameter(
                            "idValue", custInstance.getId()).executeUpdate();
            if (update == 1) {
                return true;
            }
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception updateCustPassword: custInstance="+custInstance);
            _log.error(re);
            return false;
        }

        return false;
    }

    /**
     * Points the customer's PIN-log association at the given PIN-log id by setting the foreign key
     * through the mobeePinLog.id path, without loading either entity. The result follows the same
     * one-row rule as updateCustPassword.
     */
    public boolean updateMobeeCustWithCustPinId(Long custpinid, Long custSeqId) {
        try {
            int update =
            			entityManager.createQuery("update mobeeCustomer set mobeePinLog.id=:custPinIdvalue where id=:idValue")
                        .setParameter("custPinIdvalue", custpinid).setParameter("idValue", custSeqId)
                        .executeUpdate();
            if (update == 1) {
                return true;
            }
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception updateMobeeCustWithCustPinId: custpinid="+custpinid+" custSeqId="+custSeqId);
            _log.error(re);
            return false;
        }
        return false;

    }

    /**
     * Finds the account with this forAcid only if it belongs to the given customer, so an account
     * number held by another customer does not match. Null covers no match, duplicates and errors
     * alike.
     */
    public MobeeAccounts getMobeeAccountByFromAcct(String fromActNo, Long custSeqId) {
        try {
            Query query =
                entityManager.createQuery(
                    "from mobeeAccounts where forAcid=:frmAcctValue and mobeeCustomer.id=:custSeqValue")
                        .setParameter("frmAcctValue", fromActNo).setParameter("custSeqValue", custSeqId);
            return (MobeeAccounts) query.getSingleResult();

        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeAccountByFromAcct: fromActNo="+fromActNo+" custSeqId="+custSeqId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Selects only the email column of the profile instead of loading the entity. A profile whose
     * email is null and a missing profile both return null.
     */
    public String getCustEmailId(Long custProfileId) {
        try {
            Query query =
                entityManager.createQuery("select emailId from mobeeCustProfile where id=:custProfileId").setParameter("custProfileId", custProfileId);
            return (String)query.getSingleResult();

        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getCustEmailId: custProfileId="+custProfileId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Lists the customer's beneficiaries of one type. An empty list means none of that type; null
     * means failure.
     */
    public Collection<MobeeBeneficiary> findBeneficiaries(Long custSeqId, String benfi) {
        try {
            Collection all =
                entityManager.createQuery(" from mobeeBeneficiary where mobeeCustomer.id=:idValue and benfiType=:benfiType").setParameter("idValue", custSeqId).setParameter("benfiType",benfi).getResultList();
            return all;
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception findBeneficiaries: benfi="+benfi+" custSeqId="+custSeqId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Returns a single beneficiary keyed by alias (shortName), owner and type. Two beneficiaries
     * sharing alias and type for the same customer make this return null, the same as none.
     * isAliasNameExist is the count-based check for the same triple.
     */
    public MobeeBeneficiary findBeneficiary(String aliasName, Long custSeqId, String benfi) {
        try{
            Query query =
                entityManager.createQuery(
                    "from mobeeBeneficiary where shortName=:aliasName and mobeeCustomer.id=:custSeqValue and benfiType=:benfiTypeValue")
                        .setParameter("aliasName", aliasName).setParameter("custSeqValue", custSeqId)
                        .setParameter("benfiTypeValue", benfi);
            return (MobeeBeneficiary) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception findBeneficiary: aliasName="+aliasName+" custSeqId="+custSeqId+" benfi="+benfi);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Returns the linked account of one acctType matched by alias for the customer; no match,
     * several matches or an error return null.
     */
    public MobeeLinkedAccounts findOtherAccount(String aliasName, Long custSeqId, String otherAccount) {
        try{
            Query query =
                entityManager.createQuery(
                    "from mobeeLinkedAccounts where shortName=:ALIASNAME and mobeeCustomer.id=:custSeqValue and acctType=:ACCTTYPE")
                        .setParameter("ALIASNAME", aliasName).setParameter("custSeqValue", custSeqId)
                        .setParameter("ACCTTYPE", otherAccount);
            return (MobeeLinkedAccounts) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception findOtherAccount: aliasName="+aliasName+" custSeqId="+custSeqId+" otherAccount="+otherAccount);
            _log.error(re);
            return null;
        }
    }

    /**
     * Like findOtherAccount but without the type filter, so the alias must be unique across all of
     * the customer's linked accounts of every type for a non-null result.
     */
    public MobeeLinkedAccounts findMappedCards(String aliasName, Long custSeqId) {
        try{
            Query query =
                entityManager.createQuery(
                    "from mobeeLinkedAccounts where shortName=:ALIASNAME and mobeeCustomer.id=:custSeqValue ")
                        .setParameter("ALIASNAME", aliasName).setParameter("custSeqValue", custSeqId);
            return (MobeeLinkedAccounts) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception findOtherAccount: aliasName="+aliasName+" custSeqId="+custSeqId);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Matches the linked account by account number instead of alias, with the same owner and type
     * filters as findOtherAccount.
     */
    public MobeeLinkedAccounts findOtherAccountByAcctNu(String accountNu, Long custSeqId, String otherAccount) {
        try{
        	_log.info("fetching linked account for: " + accountNu);
            Query query =
                entityManager.createQuery(
                    "from mobeeLinkedAccounts where accountNumber=:ACCT_NO and mobeeCustomer.id=:custSeqValue and acctType=:ACCTTYPE")
                        .setParameter("ACCT_NO", accountNu).setParameter("custSeqValue", custSeqId)
                        .setParameter("ACCTTYPE", otherAccount);
            return (MobeeLinkedAccounts) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception findOtherAccountByAcctNu: accountNu="+accountNu+" custSeqId="+custSeqId+" otherAccount="+otherAccount);
            _log.error(re);
            return null;
        }
    }

    
    
    /**
     * Runs a named query on mobile and institution that yields a single string; no match or more
     * than one yields null.
     */
    public String getCustomerFullName(String benfiMobile, Long instId) {
        try{
            Query query =
                entityManager.createNamedQuery(
                    "MobeeCustomer.getFullName").setParameter("prefMobileValue", benfiMobile).setParameter("instIdValue", instId);
            return (String) query.getSingleResult();
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getCustomerFullName: benfiMobile="+benfiMobile+" instId="+instId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Takes the same inputs as getCustomerFullName but runs a different named query, with the same
     * null-on-failure contract.
     */
    public String getMobeeCustomerName(String benfiMobile, Long instId) {
        try{
            Query query =
                entityManager.createNamedQuery(
                    "MobeeCustomer.getCustomerName").setParameter("prefMobileValue", benfiMobile).setParameter("instIdValue", instId);
            return (String) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustomerName: benfiMobile="+benfiMobile+" instId="+instId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Returns the configuration row for one service pack and VAS pair. The argument order is
     * (vasId, sPackId), while the query binds the service pack first.
     */
    public MobeeSpackConfig getMobeeSpackConfig(Long vasId, Long sPackId) {
        try{
            Query query =
                entityManager.createQuery(
                    "from mobeeSpackConfig where mobeeServicePack.id=:sPackIdValue and mobeeVas.id=:vasIdValue").setParameter("sPackIdValue", sPackId).setParameter("vasIdValue", vasId);
            return (MobeeSpackConfig) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustomerName: vasId="+vasId+" sPackId="+sPackId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Returns the account by number within an institution through a named query; null on no match,
     * duplicates or error.
     */
    public MobeeAccounts getMobeeAccountInInst(String acctNo, Long instId) {
        try{
            Query query =
                entityManager.createNamedQuery(
                    "MobeeAccounts.getAccountByAcctNo").setParameter("ACCTNO", acctNo).setParameter("INST_ID", instId);
            return (MobeeAccounts) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeAccountInInst: acctNo="+acctNo+" instId="+instId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Finds the preferred mobile of the customer who owns account acctNo inside institution
     * instId. The subquery collects owners of every account with that number, and the outer filter
     * keeps those in instId. If that still leaves more than one customer, the result is null.
     */
    public String getMobileNumberByAcctNo(String acctNo, Long instId) {
        try{
            Query query =
                entityManager.createQuery(
                    "select c.prefMobile from mobeeCustomer c where c.mobeeInstitution.id =:instId and c.id in (select a.mobeeCustomer from mobeeAccounts a where a.forAcid=:acctNo)")
                    .setParameter("instId", instId).setParameter("acctNo", acctNo);
            return (String) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobileNumberByAcctNo: acctNo="+acctNo+" instId="+instId);
            _log.error(re);
            return null;
        }
    }

    
    /**
     * Counts customers in the institution with this preferred mobile; any count above zero means
     * registered. On failure it returns true, the same answer as a found registration.
     */
    public boolean isMobileAlreadyRegistered(String mobileNumber, Long instId) {
        try{
            Query query =
                entityManager.createQuery(
                        "select count(*) as countNo from mobeeCustomer c where c.mobeeInstitution.id =:instId and c.prefMobile=:mobileNumber")
                        .setParameter("instId", instId).setParameter("mobileNumber", mobileNumber);
            Long counNo = (Long)query.getSingleResult();
            return counNo.intValue()>0;
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception isMobileAlreadyRegistered: mobileNumber="+mobileNumber+" instId="+instId);
            _log.error(re);
            return true;
        }
    }

    /**
     * Check alias name already exist
     * @param custSeqId
     * @param aliasName
     * @param benfiType
     * @return
     */
    public boolean isAliasNameExist(Long custSeqId,String aliasName,String benfiType) {
        // Counts beneficiaries with this alias and type for the customer. Any failure returns
        // false, so the alias is reported as not existing.
        try{
            Query query =
                entityManager.createQuery(
                        "select count(*) as benfiAlias from mobeeBeneficiary c where c.mobeeCustomer.id =:custSeqId and c.shortName=:aliasNameValue and c.benfiType=:benfiTypeValue")
                        .setParameter("custSeqId", custSeqId).setParameter("aliasNameValue", aliasName).setParameter("benfiTypeValue", benfiType);                       
            Long counNo = (Long)query.getSingleResult();
            return counNo.intValue()>0;
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception isAliasNameExist: custSeqId="+custSeqId+" aliasName="+aliasName+" benfiType="+benfiType);
            _log.error(re);
            return false;
        }
    }
    
    /**
     * Returns the number of beneficiaries of one type saved by the customer, for example 3 when
     * three rows match. A failure returns 0, which looks the same as having none.
     */
    public Long getAliasCount(Long custSeqId, String benfiType) {
        try{
            Query query =
                entityManager.createQuery(
                        "select count(*) as benfiAlias from mobeeBeneficiary c where c.mobeeCustomer.id =:custSeqId and c.benfiType=:benfiTypeValue")
                        .setParameter("custSeqId", custSeqId).setParameter("benfiTypeValue", benfiType);                       
            return (Long)query.getSingleResult();           
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception getAliasCount: custSeqId="+custSeqId+" benfiType="+benfiType);
            _log.error(re);
            return 0L;
        }
    }
    
    /**
     * Delete the alias name
     * @param custSeqId
     * @param aliasName
     * @param benfiType
     * @return
     */
    public boolean deleteAliasName(Long custSeqId,String aliasName,String benfiType) {
        // Native SQL against table and column names rather than entity names, deleting rows that
        // match alias, type and owning customer. It bypasses the persistence context, so a loaded
        // MobeeBeneficiary for a deleted row stays in memory. Returns true only when exactly one
        // row was removed: zero rows gives false, and if two rows shared the triple both are
        // deleted but the result is still false.
        try{
            Query query =
                entityManager.createNativeQuery(
                        "delete from MOBEE_BENEFICIARY where SHORT_NAME=:aliasNameValue AND BENFI_TYPE=:benfiTypeValue AND CUST_ID=:CUSTSEQID")
                        .setParameter("CUSTSEQID", custSeqId).setParameter("aliasNameValue", aliasName).setParameter("benfiTypeValue", benfiType);
               
            int result = query.executeUpdate();
            return result==1;
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception deleteAliasName: custSeqId="+custSeqId+" aliasName="+aliasName+" benfiType="+benfiType);
            _log.error(re);
            return false;
        }
    }
    
    /**
     * Uses the same owner subquery as getMobileNumberByAcctNo but selects firstName; null when no
     * single owner is found in the institution.
     */
    public String getMobeeCustomerNameByAcctNo(String acctNo, Long instId) {
        try{
            Query query =
                entityManager.createQuery(
                    "select mc.firstName from mobeeCustomer mc where mc.mobeeInstitution.id =:instId and mc.id in (select a.mobeeCustomer from mobeeAccounts a where a.forAcid=:acctNo)")
                    .setParameter("instId", instId).setParameter("acctNo", acctNo);
            return (String) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustomerNameByAcctNo: acctNo="+acctNo+" instId="+instId);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Returns the account alias for an account number, restricted through implicit joins to the
     * owner's customer id and institution. Null when no row or several rows match.
     */
    public String getAccountAliasNameByAccountNo(String acctNo, String custId, Long instId) {
        try{
            Query query =
                entityManager.createQuery(
                    "select ma.shortName from mobeeAccounts ma where ma.forAcid=:acctNo and ma.mobeeCustomer.custId =:custIdValue " +
                    "and ma.mobeeCustomer.mobeeInstitution.id=:instIdValue")
                    .setParameter("custIdValue", custId).setParameter("acctNo", acctNo).setParameter("instIdValue", instId);
            return (String) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception getAccountAliasNameByAccountNo: acctNo="+acctNo+" custId="+custId+" instId="+instId);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Geta the currency code for account number
     * @param acctNo
     * @param custId
     * @param instId
     * @return
     */
    public String getAccountCurrencyByAccountNo(String acctNo, String custId, Long instId) {
        // Returns the currency code of the account under the same customer-id and institution
        // filters as getAccountAliasNameByAccountNo.
        try{
            Query query =
                entityManager.createQuery(
                    "select ma.crncyCode from mobeeAccounts ma where ma.forAcid=:acctNo and ma.mobeeCustomer.custId =:custIdValue " +
                    "and ma.mobeeCustomer.mobeeInstitution.id=:instIdValue")
                    .setParameter("custIdValue", custId).setParameter("acctNo", acctNo).setParameter("instIdValue", instId);
            return (String) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception getAccountAliasNameByAccountNo: acctNo="+acctNo+" custId="+custId+" instId="+instId);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Get the beneficiary by Alias Name and CustomerId
     * @param aliasName
     * @param custId
     * @param benfiType
     * @param instId
     * @return
     */
    public MobeeBeneficiary findBeneficiaryByCustId(String aliasName,String custId, String benfiType, Long instId){
        // Resolves the beneficiary by the customer's customer id and institution rather than the
        // sequence id. The named query binds alias, customer id, type and institution.
        try{
            Query query =
                entityManager.createNamedQuery(
                    "MobeeBeneficiary.getBenfiByCustIdAndAliasName")
                    .setParameter("aliasNameValue",aliasName).setParameter("custIdValue", custId)
                    .setParameter("benfiTypeValue", benfiType).setParameter("instIdValue", instId);
            return (MobeeBeneficiary) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception findBeneficiaryByCustId:aliasName="+aliasName+" custId="+custId+" benfiType="+benfiType+" instId="+instId);
            _log.error(re);
            return null;
        }
        
    }
    
    /**
     * Returns the PIN log row for the customer sequence id. If the named query matches several
     * rows the result is null, as it is for none.
     */
    public MobeePinLog getMobeeCustPinLog(Long custSeqId) {

        try {
            Query query =
                entityManager.createNamedQuery("MobeePinLog.getInstanceByCustomerSeqId").setParameter(
                    "custSeqIdValue", custSeqId);
            return (MobeePinLog) query.getSingleResult();
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustPinLog: custSeqId="+custSeqId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Returns the whole customer owning the account in the institution, using the same subquery as
     * getMobileNumberByAcctNo. Unlike the other customer lookups, no associations are touched
     * before returning.
     */
    public MobeeCustomer getMobeeCustomerByAcctNo(String accountNo, Long instId) {
        try {
            Query query = entityManager.createQuery(
            		"select c from mobeeCustomer c where c.mobeeInstitution.id =:instId and c.id in (select a.mobeeCustomer from mobeeAccounts a where a.forAcid=:acctNo)")
                    .setParameter(
                                                                      "instId", instId)
                    .setParameter("acctNo", accountNo);
            return (MobeeCustomer) query.getSingleResult();
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeCustomerByAcctNo: accountNo="+accountNo+" instId="+instId);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Returns the national id column of the profile; null for a missing profile or a null column.
     */
    public String getNationalityId(Long custProfileId) {
        try {
            Query query =
                entityManager.createQuery("select natId from mobeeCustProfile where id=:custProfileId").setParameter("custProfileId", custProfileId);
            return (String)query.getSingleResult();

        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getNationalityId: custProfileId="+custProfileId);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Returns the stored pin column for the customer id within the institution exactly as held in
     * the row; no comparison is made here.
     */
    public String getCustomerPin(String customerId, Long instId) {
        try {
            Query query =
                entityManager.createQuery("select mc.pin from mobeeCustomer mc where mc.mobeeInstitution.id =:instId and mc.custId =:custIdValue")
                        .setParameter("instId", instId).setParameter("custIdValue", customerId);
            return (String) query.getSingleResult();

        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception getCustomerPin: customerId="+customerId+" instId="+instId);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Changes the customer's status and blocked flag, then records who blocked and when on the
     * profile, inside the same transaction. Status is stored as custStatus.getValue(), so a null
     * custStatus throws NullPointerException and returns false. The return value reflects only the
     * customer update: the profile update count is not checked, so an unknown profileId still
     * returns true when the customer row changed.
     */
    public boolean updateCustomerStatus(Long custSeqId, Constants.Global custStatus, boolean isBlocked,
    									String blockedBy, Date blockedOn, Long profileId) {
        try {
            int updated =
                entityManager.createQuery("update mobeeCustomer " +
                        " set status=:statusValue, blocked=:blockedValue where id=:idValue")
                        .setParameter("statusValue", custStatus.getValue())
                        .setParameter("blockedValue", isBlocked)
                        .setParameter("idValue", custSeqId)
                        .executeUpdate();
            
            // Runs whether or not the first statement matched a row; null blockedBy or blockedOn
            // arguments write null into those columns.
            entityManager.createQuery("update mobeeCustProfile " +
	                    " set blockedBy=:blockedByValue, blockedOn=:blockedOnValue where id=:profileIdValue")
	                    .setParameter("blockedByValue", blockedBy)
	                    .setParameter("blockedOnValue", blockedOn)
	                    .setParameter("profileIdValue", profileId)
	                    .executeUpdate();

            return updated==1;
        } catch (RuntimeException re) {
        	_log.error("RUNTIME Exception updateCustomerStatus: custSeqId="+custSeqId+" custStatus="+
        					custStatus+" isBlocked="+isBlocked+" blockedBy="+blockedBy+" blockedOn="+
        					blockedOn+" profileId="+profileId);
        	_log.error(re);
            return false;
        }

    }
    
    /**
     * True when the institution has a customer whose preferred mobile equals prefMobile or whose
     * basicNum equals the customerId argument. Either match is enough, so a new mobile with an
     * existing basicNum still returns true. Failure also returns true.
     */
    public boolean isCustomerExistByCustIdOrMobile(String customerId,String prefMobile,
    												Long instId) {
        try{
            Query query =
                entityManager.createQuery(
                        "select count(*) as countNo from mobeeCustomer c where c.mobeeInstitution.id =:instId" +
                        " and (c.prefMobile=:mobileNumber or c.basicNum=:custIdValue)")
                        .setParameter("instId", instId).setParameter("custIdValue", customerId)
                        .setParameter("mobileNumber", prefMobile);
            Long counNo = (Long)query.getSingleResult();
            return counNo.intValue()>0;
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception isCustomerExistByCustIdOrMobile: customerId="+customerId+" prefMobile="+prefMobile+" instId="+instId);
            _log.error(re);
            return true;
        }
    }
    
    /**
     * Reads the profile's verifiedOn date; null for a missing profile or an unset date.
     */
    public Date getCustomerVerifiedOn(Long profileId){
        try{
            Query query =
                entityManager.createQuery(
                        " select verifiedOn from mobeeCustProfile where id =:idValue")
                        .setParameter("idValue", profileId);
            Date createdOn = (Date)query.getSingleResult();
            return createdOn;
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception getCustomerVerifiedOn: profileId="+profileId);
            _log.error(re);
            return null;
        }
    }

    /**
     * Persists a new customer in the current transaction. The insert may be flushed only at
     * commit, so constraint errors can surface there rather than inside this try block. Unlike the
     * lookups, failures are rethrown, which lets Spring roll the transaction back.
     */
    public void registerCustomer(MobeeCustomer customer) {
        try{
            entityManager.persist(customer);
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception registerCustomer: customer="+customer);
            _log.error(re);
            throw re;
        }
        
    }

    public List<MobeeTrLog> getLastTransactions(Long instId, String custId, int maxResult) {
        try{
            // The transactional service ids configured for the institution decide which of the two
            // queries runs.
            List<Long> vasList = MobeeMapUtils.getCustomerTransactionalServices(instId);
            
            String sqlString = " from mobeeTrLog where instId=:instIdValue and custId=:custIdValue order by requestedOn desc,id desc";
            String sqlStringWithList = " from mobeeTrLog where  instId=:instIdValue and custId=:custIdValue and serviceId in (:vasIdValue) order by requestedOn desc,id desc";
            
            // For example, with services [3, 7] only log rows whose serviceId is 3 or 7 are
            // returned; a null or empty list drops the service filter and returns rows of every
            // service. Both queries sort by newest requestedOn first, with id descending as a
            // tie-break, and setMaxResults keeps the first maxResult rows, so maxResult 5 yields
            // at most the five latest. A negative maxResult makes setMaxResults throw
            // IllegalArgumentException, which returns null.
            if(vasList!=null && vasList.size()>0){
                List<MobeeTrLog> withList =
                    entityManager.createQuery(sqlStringWithList).setParameter("instIdValue", instId)
                    								.setParameter("custIdValue", custId)
                                                    .setParameter("vasIdValue", vasList).setMaxResults(maxResult).getResultList();
                return withList;
            }else{
                List<MobeeTrLog> myList =
                    entityManager.createQuery(sqlString).setParameter("instIdValue", instId)
                            .setParameter("custIdValue", custId).setMaxResults(maxResult).getResultList();
                return myList;
            }
                   
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception getLastTransactions: instId="+instId+" custId="+custId+" maxResult="+maxResult);
            _log.error(re);
            return null;
        }
    }

    /**
     * Lists the institution's end users through a left outer join from the institution. An unknown
     * instId gives an empty list, and an institution without end users may give a list holding a
     * single null. Errors are logged and rethrown.
     */
    public Collection<MobeeEnduser> findAllMobeeEndUser(Long instId) {
        try{
            Collection<MobeeEnduser> c = 
               entityManager.createQuery("select mc from mobeeInstitution mi left outer " +
                                         "join  mi.mobeeEndusers mc where mi.id=:instIdValue").setParameter("instIdValue", instId).getResultList();
            return c;
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception findAllMobeeEndUser: instId="+instId);
            _log.error(re);
            throw re;
        }
        
    }
    
    /**
     * Returns the transaction log row by its reference id; a reference id stored twice yields
     * null, as does an unknown one.
     */
    public MobeeTrLog getMobeeTrLogByTrRefId(String mTrId) {
        try{
            Query query =
                entityManager.createQuery(
                    "select tr from mobeeTrLog tr where tr.transactionRefId  =:TRID")
                    .setParameter("TRID", mTrId);
            return (MobeeTrLog) query.getSingleResult();
        }catch (RuntimeException re) {
            _log.error("RUNTIME Exception getMobeeTrLogByTrRefId: mTrId="+mTrId);
            _log.error(re);
            return null;
        }
    }
    
    /**
     * Sets only secKeyStatus by id, reading nothing but the id from custInstance. The object
     * passed in is not updated in memory, so a caller reading it afterwards still sees the old
     * flag.
     */
    public boolean updateCustomerSecKeyStatus(boolean isVerified,MobeeCustomer custInstance) {
        try {
            int updated =
                entityManager.createQuery("update mobeeCustomer " +
                        "set secKeyStatus=:statusValue where id=:idValue")
                        .setParameter("statusValue", isVerified)
                        .setParameter("idValue", custInstance.getId())
                        .executeUpdate();
            return updated==1;
        } catch (RuntimeException re) {
        	_log.error("RUNTIME Exception updateCustomerSecKeyStatus: isVerified="+
        			isVerified+" custInstance="+custInstance);
        	_log.error(re);
            return false;
        }

    }
    
    /**
     * Follows the same pattern as updateCustomerSecKeyStatus for tmStatus: only the id is read,
     * and true only when one row changed.
     */
    public boolean updateTmStatus(boolean tmStatus,MobeeCustomer custInstance) {
        try {
            int updated =
                entityManager.createQuery("update mobeeCustomer " +
                        "set tmStatus=:statusValue where id=:idValue")
                        .setParameter("statusValue", tmStatus)
                        .setParameter("idValue", custInstance.getId())
                        .executeUpdate();
            return updated==1;
        } catch (RuntimeException re) {
        	_log.error("RUNTIME Exception updateCustomerTmStatus: tmStatus="+
        			tmStatus+" custInstance="+custInstance);
        	_log.error(re);
            return false;
        }

    }
    
    /**
     * Follows the same pattern for loanRegStatus; the caller's entity keeps its previous value
     * after the bulk update.
     */
    public boolean updateLoanRegStatus(boolean loanRegStatus,MobeeCustomer custInstance) {
        try {
            int updated =
                entityManager.createQuery("update mobeeCustomer " +
                        "set loanRegStatus=:statusValue where id=:idValue")
                        .setParameter("statusValue", loanRegStatus)
                        .setParameter("idValue", custInstance.getId())
                        .executeUpdate();
            return updated==1;
        } catch (RuntimeException re) {
        	_log.error("RUNTIME Exception updateCustomerLoan Reg Status: loanRegStaus="+
        			loanRegStatus+" custInstance="+custInstance);
        	_log.error(re);
            return false;
        }

    }
    
    
    /**
     * Loads all customers with this customer id and mobile whose loanRegStatus is true and checks
     * for at least one; the query has no institution filter. Failure returns true, the same as a
     * found registration.
     */
    public boolean isCustAlreadyRegisteredForLoan(String mobileNumber,String custId) {
        try{
            Query query =
                entityManager.createQuery(
                        " from mobeeCustomer l where l.custId =:custId and l.prefMobile=:mobileNumber and l.loanRegStatus=:loanStatus")
                        .setParameter("custId", custId).setParameter("mobileNumber", mobileNumber).setParameter("loanStatus",true);
            return query.getResultList().size() > 0;
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception isCustomerAlreadyRegisteredForLoan: mobileNumber="+mobileNumber);
            _log.error(re);
            return true;
        }
    }
    
    /**
     * Treats a custom payment as a duplicate when a row already holds the same customer id,
     * account number and request id in paymentDetail1, 2 and 3 respectively. A failure returns
     * false, so the payment is treated as new.
     */
    public boolean isCustomPayTrDuplicateByAcctNoReqId(String customerId,String customerAcctNo,
                                                       String requestedId) {
        try{
            Query query =
                entityManager.createQuery(" from mobeeCustomPayments cp where cp.paymentDetail1 =:custId and " +
                        "cp.paymentDetail2=:custAcctNoValue and cp.paymentDetail3=:requestedIdValue")
                        .setParameter("custId", customerId).setParameter("requestedIdValue", requestedId).setParameter("custAcctNoValue",customerAcctNo);
            return query.getResultList().size() > 0;
        }catch (RuntimeException re) {
        	_log.error("RUNTIME Exception isCustomPayTransactionDuplicateByAcctNoReqId : mobileNumber="+requestedId);
            _log.error(re);
            return false;
        }
    }
    
    /**
     * Checks whether any linked account with this number has ACTIVATED status, across all
     * customers. getResultList is called three times, so the query runs three times per call; logs
     * show the number only in masked form. A failure returns true, meaning the card is reported as
     * mapped.
     */
    public boolean isCardAlreadyMappedToCust(String cardNumber) {
        try{
            Query query =
                entityManager.createQuery(
                        " from mobeeLinkedAccounts l where l.accountNumber =:cardNoValue and status=:statusVal")
                        .setParameter("cardNoValue", cardNumber).setParameter("statusVal", Constants.Global.ACTIVATED.getValue());
            _log.info("---"+query.getResultList().indexOf(0));
            _log.info(MobeeCoreUtils.maskCardNumber(cardNumber)+"Size : "+query.getResultList().size());
            return query.getResultList().size() > 0;
        }catch (RuntimeException re) {
        	_log.info("RUNTIME Exception isCredicardAlreadyMappedToCust: mobileNumber="+MobeeCoreUtils.maskCardNumber(cardNumber));
            _log.error(re);
            return true;
        }
    }
    
    /**
     * Builds a map of four limit parameters for the row whose cbsCustId equals basicNum, always
     * with all four keys present. Null limits become "0"; for example, a row with limit "5000" and
     * no salary advance limit gives LOAN_LIMIT "5000" and SAL_ADV_LIMIT "0".
     */
    public Map<String, String> getCustomerPreDefinedLimitsBySeqId(String basicNum) {
        Map<String,String> limitList = new HashMap<String, String>();
        try{
            MobeeLoanCustLimits custLimits = (MobeeLoanCustLimits) entityManager.createQuery(" from mobeeLoanCustomerLimits l " +
            		"where l.cbsCustId=:cbsCustIdValue ").setParameter("cbsCustIdValue",basicNum).getSingleResult();
            String amount = custLimits.getLimit()!=null?custLimits.getLimit():"0";
            _log.info("Amount For "+basicNum+"/"+amount);
            limitList.put(Constants.PreDefinedLimitParams.LOAN_LIMIT.getParam(), amount);
            limitList.put(Constants.PreDefinedLimitParams.SAL_ADV_LIMIT.getParam(), custLimits.getSalaryAdvLimit()!=null?custLimits.getSalaryAdvLimit():"0");
            limitList.put(Constants.PreDefinedLimitParams.KOPA_BILL_LIMIT.getParam(),custLimits.getKopaBillLimit()!=null?custLimits.getKopaBillLimit():"0");
            limitList.put(Constants.PreDefinedLimitParams.MOBI_GROW_LIMIT.getParam(), custLimits.getMobeeGrowLimit()!=null?custLimits.getMobeeGrowLimit():"0");
        }catch (Exception e) {
            limitList.put(Constants.PreDefinedLimitParams.LOAN_LIMIT.getParam(), "0");
            limitList.put(Constants.PreDefinedLimitParams.SAL_ADV_LIMIT.getParam(), "0");
            limitList.put(Constants.PreDefinedLimitParams.KOPA_BILL_LIMIT.getParam(),"0");
            limitList.put(Constants.PreDefinedLimitParams.MOBI_GROW_LIMIT.getParam(), "0");
        }
        return limitList;
    }
    
    /**
     * Any invite row with this guest mobile counts as invited; exceptions return false without
     * logging.
     */
    public boolean isMobileAlreadyInvited(String mobileNumber, Long instId) {
        try{
        	List<MobeeInvite> list = entityManager.createQuery(
            " from mobeeInvite i where i.guestMobile=:guestMobileValue ")
                        .setParameter("guestMobileValue", mobileNumber).getResultList();
            return list!=null && !list.isEmpty();
        }catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Returns the single customer the named query finds for this guest mobile and institution. Any
     * exception, including no result or several results, returns null without logging.
     */
    public MobeeCustomer findFirstInviterByInviteeMobile(String mobileNumber, Long instId) {
        try{
        	MobeeCustomer customer = (MobeeCustomer) entityManager.createNamedQuery("MobeeCustomer.getCustFirstMobeeInviteDetailsByGuestMobile")
        			.setParameter("guestMobVal", mobileNumber).setParameter("instIdVal", instId)
                    .getSingleResult();
            return customer;
        }catch (Exception e) {
            return null;
        }
    }
    
	/**
	 * Looks up a customer by mobile number across a list of institution ids and touches the
	 * language and profile before returning. A missing language or profile, no match or several
	 * matches all give null, and the exception itself is not logged.
	 */
	public MobeeCustomer getMobeeCustomerByMobile(String mobileNumber,
			List<Long> instIds) {
		try {

			_log.info("Checking Customer for mobile Number::" + mobileNumber+"instIds::"+instIds);
			Query query = entityManager
					.createNamedQuery("MobeeCustomer.getInstanceByMobileNo")
					.setParameter("prefMobileValue", mobileNumber)
					.setParameter("instIdValues", instIds);
			MobeeCustomer customer = (MobeeCustomer) query.getSingleResult();
			customer.getMobeeLanguage().getId();
			customer.getMobeeCustProfile().getMassPinResetOn();
			return customer;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeCustomerByMobile: mobileNumber="
					+ mobileNumber + " instIds=" + instIds);
			return null;
		}
	}
	
    /**
     * Overwrites sysCommnts, blockedBy and blockedOn of the profile row with the values on the
     * given object, nulls included, matched by its id. Returns true only when exactly one row
     * changed.
     */
    public boolean updateProfileOnSwap(MobeeCustProfile profile) {
        try {
            int updated =
                entityManager.createQuery(
                    "update mobeeCustProfile set sysCommnts=:sysCommntsVal," +
                    "blockedBy=:blockedByVal,blockedOn=:blockedOnVal where id=:idValue")
                        .setParameter("sysCommntsVal", profile.getSysCommnts())
                        .setParameter("blockedByVal", profile.getBlockedBy())
                        .setParameter("blockedOnVal", profile.getBlockedOn())
                        .setParameter("idValue", profile.getId()).executeUpdate();

            if (updated == 1) {
                return true;
            }
            return false;
        } catch (RuntimeException re) {
            _log.error("RUNTIME Exception updateAuthFailures: custInstance="+profile.getId());
            _log.error(re);
            return false;
        }

    }
    
    /**
     * True when any account row carries this forAcid, for any customer or institution; exceptions
     * return false.
     */
    public boolean isAccountRegistered(String accountNumber) {
        try {
            List<MobeeAccounts> accts = entityManager.createQuery(
                    " from mobeeAccounts l where l.forAcid=:forAcidValue ")
                        .setParameter("forAcidValue", accountNumber).getResultList();
            return accts != null && !accts.isEmpty();
        }catch (Exception e) {
            return false;
        }
    }
    
   /**
    * Runs the same statement as updateProfileOnSwap with the same one-row return rule.
    */
   public boolean updateProfile(MobeeCustProfile profile) {
       try {
           int updated =
               entityManager.createQuery(
                   "update mobeeCustProfile set sysCommnts=:sysCommntsVal," +
                   "blockedBy=:blockedByVal,blockedOn=:blockedOnVal where id=:idValue")
                       .setParameter("sysCommntsVal", profile.getSysCommnts())
                       .setParameter("blockedByVal", profile.getBlockedBy())
                       .setParameter("blockedOnVal", profile.getBlockedOn())
                       .setParameter("idValue", profile.getId()).executeUpdate();

           if (updated == 1) {
               return true;
           }
           return false;
       } catch (RuntimeException re) {
           _log.error("RUNTIME Exception updateAuthFailures: custInstance="+profile.getId());
           _log.error(re);
           return false;
       }

   }
}
