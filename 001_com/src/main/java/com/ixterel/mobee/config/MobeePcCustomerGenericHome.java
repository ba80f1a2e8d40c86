/*
 * Gives JPA read and write access to prepaid-card customers, customers, accounts, beneficiaries,
 * linked accounts, cards, PIN logs, service-pack settings and transaction logs, all through one
 * injected EntityManager. Because of the class-level @Transactional, each public method runs
 * inside a Spring transaction, and there is no shared mutable state besides the entity manager.
 * Most methods catch RuntimeException, log it and return a fallback: null for lookups, false for
 * updates and deletes, 0 for the alias count, and true for most existence checks. registerCustomer
 * and findAllMobeeEndUser rethrow instead. A few lookups touch lazy associations before returning
 * so callers can read them after the persistence context has closed.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.persist.entity.MobeePc;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.persist.entity.MobeePinLog;
import com.ixterel.mobee.persist.entity.MobeeSpackConfig;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MobeePcCustomerGenericHome {
	
	/**
	 * Shared by every method for error and trace output. Most catch blocks log a message line and
	 * then the exception as a separate entry.
	 */
	private static final Log _log = LogFactory.getLog(MobeePcCustomerGenericHome.class);
	/**
	 * Injected by the container. Every query, bulk update, native delete and persist in this class
	 * goes through it.
	 */
	@PersistenceContext private EntityManager entityManager;
	/**
	 * Copies status, retry count and blocked flag from the given customer onto its row with one
	 * bulk JPQL update keyed by id. Bulk updates skip the persistence context, so a managed copy
	 * of the same customer already loaded in this transaction keeps its old field values.
	 */
	public boolean updateAuthFailures(MobeePcCustomer custInstance) {
        	try {
                    int updated =  entityManager.createQuery("update mobeePcCustomer set status=:statusValue,retryCount=:retryValue,blocked=:isBlocked where id=:idValue")
                        .setParameter("statusValue",custInstance.getStatus()).setParameter("retryValue",custInstance.getRetryCount())
                        .setParameter("isBlocked",custInstance.isBlocked())
                        .setParameter("idValue",custInstance.getId())
                        .executeUpdate();
                     // Exactly one row must change. For example, an id with no row gives updated =
                     // 0 and returns false.
                     return updated == 1;
                } catch (RuntimeException re) {
                    // The customer is written through its toString, so what appears in the log
                    // depends on that entity.
                    _log.error("RUNTIME Exception updateAuthFailures: custInstance="+custInstance);
                    _log.error(re);
                    return false;
            	}
	}


	/**
	 * The whole institution id list is bound as one parameter, and the named query decides how it
	 * is matched. getSingleResult throws when zero or several customers match, so null covers no
	 * match, duplicates and database errors alike.
	 */
	public MobeePcCustomer getMobeePcCustomerByCustId(String customerId, List<Long> instIds) {
		try {
			final Query query = entityManager.createNamedQuery("MobeePcCustomer.getInstanceByCustId")
				.setParameter("custIdValue", customerId)
				.setParameter("instIdValues", instIds);
			return (MobeePcCustomer) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeePcCustomerByCustId: customerId:"+customerId+" instIds:"+instIds.toArray());
			_log.error(re);
			return null;
		}
	}


	/**
	 * Looks up one prepaid-card customer by customer id within a single institution, then loads
	 * its card collection before returning.
	 */
	public MobeePcCustomer getMobeePcCustomerByCustIdInstId(String customerId, Long instId) {
		try {
			_log.debug("CustomerId/instId::"+customerId+"/"+instId);
			final Query query = entityManager.createNamedQuery("MobeePcCustomer.getInstanceByCustIdInstId")
				.setParameter("custIdValue", customerId)
				.setParameter("instIdValue", instId);
			// With JPA, a NoResultException or NonUniqueResultException from this call does not
			// mark the transaction for rollback, so the caller's transaction can continue after
			// the null return.
			MobeePcCustomer customer = (MobeePcCustomer) query.getSingleResult();
			// touch the cards so they are loaded while the session is open
			customer.getMobeePcCards().toArray();
			return customer;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeePcCustomerByCustIdInstId: customerId="+customerId+" instId="+instId);
			_log.error(re);
			return null;
		}
	}


	/**
	 * Works like getMobeePcCustomerByCustId but matches the preferred mobile number, and it logs
	 * the search inputs at info level before querying.
	 */
	public MobeePcCustomer getMobeePcCustomerByMobile(String mobileNumber, List<Long> instIds) {
		try {
			_log.info("Checking Customer for mobile Number::"+mobileNumber + "instIds::"+instIds);
			final Query query = entityManager.createNamedQuery("MobeePcCustomer.getInstanceByMobileNo")
					.setParameter("prefMobileValue", mobileNumber)
					.setParameter("instIdValues", instIds);
			return (MobeePcCustomer) query.getSingleResult();
		} catch (RuntimeException re) {
			// Only the message line is logged here. The exception itself is not written, so the
			// cause of a null has to be inferred from the inputs.
			_log.error("RUNTIME Exception getMobeePcCustomerByMobile: mobileNumber="+mobileNumber+" instIds="+instIds);
			return null;
		}
	}

	/**
	 * Single-institution form of the mobile lookup. It returns null when no customer matches, when
	 * several do, or when the query fails.
	 */
	public MobeePcCustomer getMobeePcCustomerByMobileInstId(String mobileNumber, Long instId) {
		try {
			final Query query = entityManager.createNamedQuery("MobeePcCustomer.getInstanceByMobileNoInstId")
					.setParameter("prefMobileValue", mobileNumber)
					.setParameter("instIdValue", instId);
			return (MobeePcCustomer) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeCustomerByMobileInstId: mobileNumber="+mobileNumber+" instId="+instId);
			return null;
		}
	}
	
	/**
	 * Loads the general customer entity rather than the prepaid-card one, and forces its language
	 * association to load.
	 */
	public MobeeCustomer getMobeeCustomerAndLanguageByMobileInstId(String mobileNumber, Long instId) {
		try {
			final Query query = entityManager.createNamedQuery("MobeeCustomer.getInstanceByMobileNoInstId")
					.setParameter("prefMobileValue", mobileNumber)
					.setParameter("instIdValue", instId);
			MobeeCustomer cus = (MobeeCustomer) query.getSingleResult();
			// touch the language so it is loaded while the session is open
			cus.getMobeeLanguage().getId();
			return cus;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeCustomerAndLanguageByMobileInstId: mobileNumber="+mobileNumber+" instId="+instId);
			return null;
		}
	}
	
	/**
	 * Resets retryCount to 0 on the customer row with the given id. The update count is not
	 * checked and errors are only logged, so an unknown id or a failure gives the caller no
	 * signal.
	 */
	public void updateRetryCount(Long custSeqId) {
		try {
				

			entityManager.createQuery("update mobeeCustomer set retryCount=:retryCount where id=:idValue")
			.setParameter("retryCount",0)
			.setParameter("idValue",custSeqId).executeUpdate();

		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception updateRetryCount: custSeqId="+custSeqId);
			_log.error(re);
			
		}
	}
	/**
	 * Returns the raw list from the named query under a typed collection. A customer with no
	 * accounts gets an empty collection, and null means the query failed.
	 */
	public Collection<MobeeAccounts> getCustomerAcctsByCustSeqId(Long customerSeqId) {
		try {
			final Collection all =  entityManager.createNamedQuery("MobeeAccounts.getCustomerAccountsByCustSeqId")
					.setParameter("idValue",customerSeqId)
					.getResultList();
			return all;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getCustomerAcctsByCustSeqId: customerSeqId="+customerSeqId);
			_log.error(re);
			return null;
		}

	}
	/**
	 * Same contract as getCustomerAcctsByCustSeqId: an empty collection when the customer has no
	 * beneficiaries, null only on error.
	 */
	public Collection<MobeeBeneficiary> getCustomerBenfiByCustSeqId(Long customerSeqId) {
		try {
			final Collection all = entityManager.createNamedQuery("MobeeBeneficiary.getBenficiariesByCustSeqId")
					.setParameter("idValue",customerSeqId)
					.getResultList();
			return all;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getCustomerBenfiByCustSeqId: customerSeqId="+customerSeqId);
			_log.error(re);
			return null;
		}

	}
	/**
	 * Writes foreMostCust, pin and pinChangedOn exactly as the caller set them on the instance.
	 * This method does not transform or check the pin value.
	 */
	public boolean updateCustPassword(MobeeCustomer custInstance) {

		try {

			int update = entityManager.createQuery("update mobeeCustomer set foreMostCust=:loginStatus, pin=:pinValue,pinChangedOn=:updatedOnValue where id=:idValue")
			.setParameter("loginStatus",custInstance.isForeMostCust()) 
			.setParameter("pinValue",custInstance.getPin()) 
			.setParameter("updatedOnValue",custInstance.getPinChangedOn())
			.setParameter("idValue",custInstance.getId())
			.executeUpdate();

			// Returns true only when one row matched the id. A missing id gives 0 and false.
			return update==1;

		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception updateCustPassword: custInstance="+custInstance);
			_log.error(re);
			return false;
		}
	}
	/**
	 * Repoints the prepaid-card customer's pin log association by writing the id directly through
	 * the association path. The pin log entity itself is never loaded, so the given id is not
	 * checked here.
	 */
	public boolean updateMobeePcCustWithCustPinId(Long custpinid, Long custSeqId) {

		try {

			int update = entityManager.createQuery("update mobeePcCustomer set mobeePinLog.id=:custPinIdvalue where id=:idValue")
			.setParameter("custPinIdvalue",custpinid).setParameter("idValue",custSeqId).executeUpdate();
			return update==1;

		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception updateMobeeCustWithCustPinId: custpinid="+custpinid+" custSeqId="+custSeqId);
			_log.error(re);
			return false;
		}
	}
	/**
	 * Finds the account whose forAcid equals the given number and that belongs to the given
	 * customer row. Several matches or none both end in null.
	 */
	public MobeeAccounts getMobeeAccountByFromAcct(String fromActNo,Long custSeqId) {
		try {

			final Query query = entityManager.createQuery("from mobeeAccounts where forAcid=:frmAcctValue and mobeeCustomer.id=:custSeqValue")
					.setParameter("frmAcctValue", fromActNo)
					.setParameter("custSeqValue", custSeqId);
			return (MobeeAccounts) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeAccountByFromAcct: fromActNo="+fromActNo+" custSeqId="+custSeqId);
			_log.error(re);
			return null;
		}

	}

	/**
	 * Returns a single column from the customer profile. Null can mean no profile, an empty email
	 * column or a failed query, and the caller cannot tell which.
	 */
	public String getCustEmailId(Long custProfileId) {
		try {
			final Query query = entityManager.createQuery("select emailId from mobeeCustProfile where id=:custProfileId")
					.setParameter("custProfileId", custProfileId);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getCustEmailId: custProfileId="+custProfileId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Lists one customer's beneficiaries of a single type. An empty collection means none were
	 * found, and null means the query failed.
	 */
	public Collection<MobeeBeneficiary> findBeneficiaries(Long custSeqId,String benfi) {
		try {
			final Collection all = entityManager.createQuery(" from mobeeBeneficiary where mobeeCustomer.id=:idValue and benfiType=:benfiType")
					.setParameter("idValue",custSeqId).setParameter("benfiType", benfi).getResultList();
			return all;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception findBeneficiaries: benfi="+benfi+" custSeqId="+custSeqId);
			_log.error(re);
			return null;
		}

	}
	/**
	 * The alias, owner and type together are expected to identify one beneficiary. If the same
	 * alias exists twice for that type, getSingleResult throws and this returns null.
	 */
	public MobeeBeneficiary findBeneficiary(String aliasName,Long custSeqId,String benfi) {
		try {

			final Query query = entityManager.createQuery("from mobeeBeneficiary where shortName=:aliasName and mobeeCustomer.id=:custSeqValue and benfiType=:benfiTypeValue")
					.setParameter("aliasName", aliasName)
					.setParameter("custSeqValue", custSeqId).setParameter("benfiTypeValue", benfi);
			return (MobeeBeneficiary) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception findBeneficiary: aliasName="+aliasName+" custSeqId="+custSeqId+" benfi="+benfi);
			_log.error(re);
			return null;
		}

	}
	
	/**
	 * cardType is compared with the enum's getValue(), not with the enum itself. A null
	 * prepaidCard throws NullPointerException while the parameter is bound, which is caught and
	 * gives null.
	 */
	public MobeePc findMappedCard(String aliasName,Long custSeqId,Constants.OtherAccounts prepaidCard) {
		try {
			final Query query = entityManager.createQuery("from mobeePc where shortName=:ALIASNAME and mobeePcCustomer.id=:custSeqValue and cardType=:pcType")
					.setParameter("ALIASNAME", aliasName)
					.setParameter("custSeqValue", custSeqId)
					.setParameter("pcType", prepaidCard.getValue());
			return (MobeePc) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception findOtherAccount: aliasName="+aliasName+" custSeqId="+custSeqId);
			_log.error(re);
			return null;
		}

	}
	
	/**
	 * Matches a linked account on account number, owning customer and account type string. The
	 * account number is logged at info level before querying.
	 */
	public MobeeLinkedAccounts findOtherAccountByAcctNu(String accountNu,Long custSeqId, String otherAccount) {
		try {
			_log.info("fetching linked account for: " + accountNu);
			final Query query = entityManager.createQuery("from mobeeLinkedAccounts where accountNumber=:ACCT_NO and mobeeCustomer.id=:custSeqValue and acctType=:ACCTTYPE")
					.setParameter("ACCT_NO", accountNu)
					.setParameter("custSeqValue", custSeqId)
					.setParameter("ACCTTYPE", otherAccount);
			return (MobeeLinkedAccounts) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception findOtherAccountByAcctNu: accountNu="+accountNu+" custSeqId="+custSeqId+" otherAccount="+otherAccount);
			_log.error(re);
			return null;
		}

	}
	/**
	 * Returns the scalar the named query projects for a mobile number within one institution. No
	 * match, several matches or an error all give null.
	 */
	public String getCustomerFullName(String benfiMobile, Long instId) {
		try {
			final Query query = entityManager.createNamedQuery("MobeeCustomer.getFullName")
					.setParameter("prefMobileValue", benfiMobile)
					.setParameter("instIdValue", instId);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getCustomerFullName: benfiMobile="+benfiMobile+" instId="+instId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Same lookup inputs as getCustomerFullName but runs a different named query, so the value
	 * returned depends on that query's projection.
	 */
	public String getMobeeCustomerName(String benfiMobile, Long instId) {
		try {
			final Query query = entityManager.createNamedQuery("MobeeCustomer.getCustomerName")
					.setParameter("prefMobileValue", benfiMobile)
					.setParameter("instIdValue", instId);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeCustomerName: benfiMobile="+benfiMobile+" instId="+instId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Fetches the settings row for one service pack and value-added-service pair. Parameters are
	 * bound by name, so the argument order (vasId first) does not affect matching.
	 */
	public MobeeSpackConfig getMobeeSpackConfig(Long vasId, Long sPackId) {
		try {
			final Query query = entityManager.createQuery("from mobeeSpackConfig where mobeeServicePack.id=:sPackIdValue and mobeeVas.id=:vasIdValue")
					.setParameter("sPackIdValue", sPackId)
					.setParameter("vasIdValue", vasId);
			return (MobeeSpackConfig) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeCustomerName: vasId="+vasId+" sPackId="+sPackId);
			_log.error(re);
			return null;
		}
	}
	
	
	
	/**
	 * Named-query lookup of an account by number within one institution. It returns null when
	 * there is no match or more than one.
	 */
	public MobeeAccounts getMobeeAccountInInst(String acctNo, Long instId) {
		try {
			final Query query = entityManager.createNamedQuery("MobeeAccounts.getAccountByAcctNo")
					.setParameter("ACCTNO", acctNo).setParameter("INST_ID", instId);
			return (MobeeAccounts) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeAccountInInst: acctNo="+acctNo+" instId="+instId);
			_log.error(re);
			return null;
		}
	}	
	/**
	 * The subquery collects customers owning an account with this forAcid, and the outer query
	 * keeps those in the institution. If two customers there share the account, getSingleResult
	 * throws and null is returned.
	 */
	public String getMobileNumberByAcctNo(String acctNo, Long instId) {
		try {
			final Query query = entityManager.createQuery("select c.prefMobile from mobeeCustomer c where c.mobeeInstitution.id =:instId and c.id in (select a.mobeeCustomer from mobeeAccounts a where a.forAcid=:acctNo)")
					.setParameter("instId", instId).setParameter("acctNo", acctNo);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobileNumberByAcctNo: acctNo="+acctNo+" instId="+instId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * count(*) comes back as a Long. For example, two matching customers give 2, so the result is
	 * true.
	 */
	public boolean isMobileAlreadyRegistered(String mobileNumber, Long instId) {
		try {
			final Query query = entityManager.createQuery("select count(*) as countNo from mobeeCustomer c where c.mobeeInstitution.id =:instId and c.prefMobile=:mobileNumber")
					.setParameter("instId", instId).setParameter("mobileNumber", mobileNumber);
			Long counNo = (Long)query.getSingleResult();
			return counNo.intValue()>0;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception isMobileAlreadyRegistered: mobileNumber="+mobileNumber+" instId="+instId);
			_log.error(re);
			// A failed query reports the number as already registered rather than free.
			return true;
		}
	}
	
	/**
	 * Counts beneficiaries with this alias and type for one customer. Unlike the other existence
	 * checks, a failure here returns false.
	 */
	public boolean isAliasNameExist(Long custSeqId, String aliasName, String benfiType) {
		try {
			final Query query = entityManager.createQuery("select count(*) as benfiAlias from mobeeBeneficiary c where c.mobeeCustomer.id =:custSeqId and c.shortName=:aliasNameValue and c.benfiType=:benfiTypeValue")
					.setParameter("custSeqId", custSeqId).setParameter("aliasNameValue", aliasName).setParameter("benfiTypeValue", benfiType);
			Long counNo = (Long)query.getSingleResult();
			return counNo.intValue()>0;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception isAliasNameExist: custSeqId="+custSeqId+" aliasName="+aliasName+" benfiType="+benfiType);
			_log.error(re);
			return false;
		}
	}
	/**
	 * Returns the beneficiary count for one customer and type. A failure returns 0, which looks
	 * the same as having no beneficiaries.
	 */
	public Long getAliasCount(Long custSeqId,String benfiType) {
		try {
			final Query query = entityManager.createQuery("select count(*) as benfiAlias from mobeeBeneficiary c where c.mobeeCustomer.id =:custSeqId and c.benfiType=:benfiTypeValue")
					.setParameter("custSeqId", custSeqId).setParameter("benfiTypeValue", benfiType);
			return (Long)query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getAliasCount: custSeqId="+custSeqId+" benfiType="+benfiType);
			_log.error(re);
			return 0L;
		}
		
	}
	
	/**
	 * Native SQL against the table columns, so column names must match the database schema, not
	 * entity field names. The delete also skips the persistence context, so a MobeeBeneficiary
	 * already loaded in this transaction remains in memory.
	 */
	public boolean deleteAliasName(Long custSeqId,String aliasName,String benfiType) {
		try {
			final Query query =  entityManager.createNativeQuery("delete from MOBEE_BENEFICIARY where SHORT_NAME=:aliasNameValue AND BENFI_TYPE=:benfiTypeValue AND CUST_ID=:CUSTSEQID")
					.setParameter("CUSTSEQID", custSeqId).setParameter("aliasNameValue", aliasName).setParameter("benfiTypeValue", benfiType);
			int result = query.executeUpdate();		
			// Success means exactly one row was removed. For example, if two rows share the alias,
			// both are deleted, result is 2, and the method returns false.
			return result==1;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception deleteAliasName: custSeqId="+custSeqId+" aliasName="+aliasName+" benfiType="+benfiType);
			_log.error(re);
			return false;
		}
		
	}	
	/**
	 * Same account-to-customer subquery as getMobileNumberByAcctNo, but it projects only
	 * firstName.
	 */
	public String getMobeeCustomerNameByAcctNo(String acctNo, Long instId) {
		try {
			final Query query = entityManager.createQuery("select mc.firstName from mobeeCustomer mc where mc.mobeeInstitution.id =:instId and mc.id in (select a.mobeeCustomer from mobeeAccounts a where a.forAcid=:acctNo)")
					.setParameter("instId",instId).setParameter("acctNo",acctNo);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeCustomerNameByAcctNo: acctNo="+acctNo+" instId="+instId);
			_log.error(re);
			return null;
		}
		
	}
	/**
	 * Matches the account by number, the owner's custId and the owner's institution, then returns
	 * the account's shortName.
	 */
	public String getAccountAliasNameByAccountNo(String acctNo, String custId,Long instId) {
		try {
			final Query query = entityManager.createQuery("select ma.shortName from mobeeAccounts ma where ma.forAcid=:acctNo and ma.mobeeCustomer.custId =:custIdValue and ma.mobeeCustomer.mobeeInstitution.id=:instIdValue")
					.setParameter("custIdValue", custId)
					.setParameter("acctNo",acctNo)
					.setParameter("instIdValue", instId);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getAccountAliasNameByAccountNo: acctNo="+acctNo+" custId="+custId+" instId="+instId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Same filters as getAccountAliasNameByAccountNo but returns the currency code column.
	 */
	public String getAccountCurrencyByAccountNo(String acctNo, String custId,Long instId) {
		try {
			final Query query = entityManager.createQuery("select ma.crncyCode from mobeeAccounts ma where ma.forAcid=:acctNo and ma.mobeeCustomer.custId =:custIdValue and ma.mobeeCustomer.mobeeInstitution.id=:instIdValue")
					.setParameter("custIdValue", custId)
					.setParameter("acctNo",acctNo)
					.setParameter("instIdValue", instId);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getAccountAliasNameByAccountNo: acctNo="+acctNo+" custId="+custId+" instId="+instId);
			_log.error(re);
			return null;
		}
	}
	
	/**
	 * All four values are bound by name to the named query. A missing or duplicate beneficiary
	 * gives null.
	 */
	public MobeeBeneficiary findBeneficiaryByCustId(String aliasName,String custId,String benfiType, Long instId) {
		try {
			final Query query = entityManager.createNamedQuery("MobeeBeneficiary.getBenfiByCustIdAndAliasName")
									.setParameter("aliasNameValue", aliasName)
									.setParameter("custIdValue", custId)
									.setParameter("benfiTypeValue", benfiType)
									.setParameter("instIdValue", instId);
			return (MobeeBeneficiary) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception findBeneficiaryByCustId:aliasName="+aliasName+" custId="+custId+" benfiType="+benfiType+" instId="+instId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Loads the pin log through a named query keyed by the prepaid-card customer's row id.
	 */
	public MobeePinLog getMobeePcCustPinLog(Long custSeqId) {
		try {
			final Query query = entityManager.createNamedQuery("MobeePinLog.getInstanceByPcCustomerSeqId")
				.setParameter("custSeqIdValue", custSeqId);
			return (MobeePinLog) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeCustPinLog: custSeqId="+custSeqId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Entity-returning form of the account-to-customer subquery used by getMobileNumberByAcctNo
	 * and getMobeeCustomerNameByAcctNo.
	 */
	public MobeeCustomer getMobeeCustomerByAcctNo(String accountNo,Long instId) {
		try {
			final Query query = entityManager.createQuery("select c from mobeeCustomer c where c.mobeeInstitution.id =:instId and c.id in (select a.mobeeCustomer from mobeeAccounts a where a.forAcid=:acctNo)")
					.setParameter("instId",instId).setParameter("acctNo",accountNo);
			return (MobeeCustomer) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeCustomerByAcctNo: accountNo="+accountNo+" instId="+instId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Reads natId from the profile row. Null covers a missing profile, an empty column and errors
	 * alike.
	 */
	public String getNationalityId(Long custProfileId) {
		try {
			final Query query = entityManager.createQuery("select natId from mobeeCustProfile where id=:custProfileId")
										.setParameter("custProfileId", custProfileId);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getNationalityId: custProfileId="+custProfileId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Returns the stored pin column for the customer with this custId in the institution. The
	 * value is returned unchanged.
	 */
	public String getPcCustomerPin(String customerId, Long instId) {
		try {
			final Query query = entityManager.createQuery("select mc.pin from mobeePcCustomer mc where mc.mobeeInstitution.id =:instId and mc.custId =:custIdValue")
					.setParameter("instId",instId).setParameter("custIdValue",customerId);
			return (String) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getPcCustomerPin: customerId="+customerId+" instId="+instId);
			_log.error(re);
			return null;
		}

	}
	/**
	 * Sets status from custStatus.getValue() plus the block fields in one bulk update keyed by
	 * custSeqId. The custId argument is not part of the query. A null custStatus throws before the
	 * query runs and ends in false.
	 */
	public boolean updatePcCustomerStatus(Long custSeqId, Constants.Global custStatus, boolean isBlocked, String blockedBy, Date blockedOn, Long custId) {
			
		try {
			int updated =  entityManager.createQuery("update mobeePcCustomer  set status=:statusValue, blocked=:blockedValue ,blockedBy=:blockedByValue,blockedOn=:blockedOnValue where id=:idValue")
										.setParameter("statusValue", custStatus.getValue())
										.setParameter("blockedValue",isBlocked)
										.setParameter("blockedByValue",blockedBy)
										.setParameter("blockedOnValue", blockedOn)
										.setParameter("idValue",custSeqId).executeUpdate();

			return updated ==1;
			
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception updateCustomerStatus: custSeqId="+custSeqId+" custStatus="+custStatus+" isBlocked="+isBlocked+" blockedBy="+blockedBy+" blockedOn="+blockedOn);
			_log.error(re);
			return false;
		}

	}
	/**
	 * customerId is compared with the basicNum column, and a match on either mobile or basicNum
	 * within the institution counts. For example, a mobile owned by one customer and a basicNum
	 * owned by another give a count of 2, which returns true.
	 */
	public boolean isCustomerExistByCustIdOrMobile(String customerId, String prefMobile, Long instId) {
		try {
			final Query query = entityManager.createQuery("select count(*) as countNo from mobeeCustomer c where c.mobeeInstitution.id =:instId and (c.prefMobile=:mobileNumber or c.basicNum=:custIdValue)")
					.setParameter("instId",instId).setParameter("custIdValue",customerId).setParameter("mobileNumber",prefMobile);
			Long counNo = (Long)query.getSingleResult();
			return counNo.intValue()>0;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception isCustomerExistByCustIdOrMobile: customerId="+customerId+" prefMobile="+prefMobile+" instId="+instId);
			_log.error(re);
			// Failure is reported as an existing customer, matching isMobileAlreadyRegistered.
			return true;
		}
		
	}
	/**
	 * Reads verifiedOn from the profile. Null means no profile, no date or an error.
	 */
	public Date getCustomerVerifiedOn(Long profileId) {
		try {
				final Query query =   entityManager.createQuery(" select verifiedOn from mobeeCustProfile where id =:idValue")
						.setParameter("idValue",profileId);
				Date createdOn = (Date)query.getSingleResult();
				return createdOn;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getCustomerVerifiedOn: profileId="+profileId);
			_log.error(re);
			return null;
		}

	}
	/**
	 * persist makes the entity managed, and the INSERT may be delayed until flush or commit.
	 * Constraint violations can therefore surface at commit rather than inside this catch.
	 */
	public void registerCustomer(MobeeCustomer customer) {
		try {
			entityManager.persist(customer);
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception registerCustomer: customer="+customer);
			_log.error(re);
			// Rethrown, so the failure reaches the caller and Spring's transaction handling
			// instead of being hidden behind a fallback value.
			throw re;
		}
	}
	public List<MobeeTrLog> getLastTransactions(Long instId, String custId, int maxResult) {
		try {
			// The institution's transactional service ids decide whether results are filtered by
			// serviceId.
			List<Long> vasList = MobeeMapUtils.getCustomerTransactionalServices(instId);
			// The id desc ordering breaks ties between entries that share the same requestedOn, so
			// their order stays stable across calls.
			final String sqlString = " from mobeeTrLog where instId=:instIdValue and custId=:custIdValue order by requestedOn desc,id desc";
			final String sqlStringWithList = " from mobeeTrLog where  instId=:instIdValue and custId=:custIdValue and serviceId in (:vasIdValue) order by requestedOn desc,id desc";

			// An empty or null list uses the unfiltered query, which avoids binding an empty IN
			// list. For example, vasList = [3, 7] with maxResult = 5 returns at most the five
			// newest entries whose serviceId is 3 or 7.
			if(vasList!=null && vasList.size()>0) {
				List<MobeeTrLog> withList =  entityManager.createQuery(sqlStringWithList)
												.setParameter("instIdValue", instId)			
												.setParameter("custIdValue", custId)
												.setParameter("vasIdValue",vasList)			
												.setMaxResults(maxResult).getResultList();
				return withList;
			}else {
				List<MobeeTrLog> myList= entityManager.createQuery(sqlString).setParameter("instIdValue", instId)			
												.setParameter("custIdValue", custId).setMaxResults(maxResult).getResultList();
				return myList;
			}

		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getLastTransactions: instId="+instId+" custId="+custId+" maxResult="+maxResult);
			_log.error(re);
			return null;
		}

	}
	/**
	 * Because of the left outer join, an institution with no end users yields one row whose mc is
	 * null, so the collection can hold a single null element. An unknown instId yields an empty
	 * collection.
	 */
	public Collection<MobeeEnduser> findAllMobeeEndUser(Long instId) {
		try {
			final Collection<MobeeEnduser>  c = entityManager.createQuery("select mc from mobeeInstitution mi left outer join  mi.mobeeEndusers mc "
																			+ "where mi.id=:instIdValue")
												.setParameter("instIdValue", instId)
												.getResultList();
			return c;
		}catch(RuntimeException re){
			_log.error("RUNTIME Exception findAllMobeeEndUser: instId="+instId);
			_log.error(re);
			// Rethrown rather than returning null, so callers never get null from this method.
			throw re;
		}
	}
	/**
	 * Looks up one transaction log entry by its reference id. No match or several matches give
	 * null.
	 */
	public MobeeTrLog getMobeeTrLogByTrRefId(String mTrId) {
		try {
			final Query query = entityManager.createQuery("select tr from mobeeTrLog tr where tr.transactionRefId  =:TRID")
					.setParameter("TRID",mTrId);
			return (MobeeTrLog) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeTrLogByTrRefId: mTrId="+mTrId);
			_log.error(re);
			return null;
		}
	}
	/**
	 * Bulk update of secKeyStatus only. Only the instance's id is read, so a null custInstance
	 * throws and returns false.
	 */
	public boolean updatePcCustomerSecKeyStatus(boolean isVerified, MobeePcCustomer custInstance) {
		try {
			int updated = entityManager.createQuery("update mobeePcCustomer set secKeyStatus=:statusValue where id=:idValue")
			.setParameter("statusValue",isVerified).setParameter("idValue",custInstance.getId()).executeUpdate();
			return updated ==1;
		    
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception updatePcCustomerSecKeyStatus: isVerified="+isVerified+" custInstance="+custInstance);
			_log.error(re);
			return false;
		}
	}
	
	/**
	 * Same pattern as updatePcCustomerSecKeyStatus, applied to the tmStatus column.
	 */
	public boolean updatePcTmStatus(boolean tmStatus, MobeePcCustomer custInstance) {
		try {
			int updated = entityManager.createQuery("update mobeePcCustomer set tmStatus=:statusValue where id=:idValue")
			.setParameter("statusValue",tmStatus).setParameter("idValue",custInstance.getId()).executeUpdate();
			return updated ==1;
		    
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception updateCustomerTmStatus: tmStatus="+tmStatus+" custInstance="+custInstance);
			_log.error(re);
			return false;
		}
	}	
	
	/**
	 * Same single-column bulk update pattern, on the general customer's loanRegStatus.
	 */
	public boolean updateLoanRegStatus(boolean loanRegStatus, MobeeCustomer custInstance) {
		try {
			int updated = entityManager.createQuery("update mobeeCustomer set loanRegStatus=:statusValue where id=:idValue")
			.setParameter("statusValue",loanRegStatus).setParameter("idValue",custInstance.getId()).executeUpdate();
			return updated ==1;
		    
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception updateCustomerLoan Reg Status: loanRegStaus="+loanRegStatus+" custInstance="+custInstance);
			_log.error(re);
			return false;
		}
	}	

	/**
	 * Counts customers with this custId and mobile whose loanRegStatus is true. No institution
	 * filter is applied, so a match in any institution counts.
	 */
	public boolean isCustAlreadyRegisteredForLoan(String mobileNumber, String custId) {
		try {
			final Query query = entityManager.createQuery("select count(*) as countNo from mobeeCustomer l where l.custId =:custId and l.prefMobile=:mobileNumber and l.loanRegStatus=:loanStatus")
					.setParameter("custId", custId)
					.setParameter("mobileNumber", mobileNumber)
					.setParameter("loanStatus", true);
			Long counNo = (Long)query.getSingleResult();
			return counNo.intValue()>0;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception isCustomerAlreadyRegisteredForLoan: mobileNumber="+mobileNumber);
			_log.error(re);
			// Like the other registration checks, a failure is reported as already registered.
			return true;
		}
	}
	
	/**
	 * Checks whether any card row has this forCardid, across all customers and institutions. A
	 * query failure returns true, so the card is treated as existing.
	 */
	public boolean validateCardExistence(String cardNumber) {
		try {
			final Query query = entityManager.createQuery("select count(*) from mobeePc pc where pc.forCardid=:cardNumber ")
					.setParameter("cardNumber",cardNumber);
			Long counNo = (Long)query.getSingleResult();
			return counNo.intValue()>0;
		} catch (RuntimeException re) {
			// The card number is masked before logging, even though the log label says
			// mobileNumber.
			_log.error("RUNTIME Exception validateCardExistence: mobileNumber="+MobeeCoreUtils.maskCardNumber(cardNumber));
			_log.error(re);
			return true;
		}
	}
	
	/**
	 * Restricts the named query to the ACTIVATED status value. An empty collection means no active
	 * cards, and null means an error.
	 */
	public Collection<MobeePc> getPcCustomerCardsByCustSeqId(Long customerSeqId) {
		try {
			final Collection all = entityManager.createNamedQuery("MobeePc.getPcCustomerCardsByCustSeqId")
					.setParameter("idValue",customerSeqId)
					.setParameter("acctStatus", Constants.Global.ACTIVATED.getValue())
					.getResultList();
			return all;
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getCustomerAcctsByCustSeqId: customerSeqId="+customerSeqId);
			_log.error(re);
			return null;
		}

	}
	
	/**
	 * Finds a card by alias for one prepaid-card customer with no card-type filter. An alias
	 * shared by two cards gives null.
	 */
	public MobeePc getMobeePcByFromShortName(String shortName,Long custSeqId) {
		try {
			final Query query = entityManager.createQuery("from mobeePc where shortName=:shortNameValue and mobeePcCustomer.id=:custSeqValue")
					.setParameter("shortNameValue", shortName)
					.setParameter("custSeqValue", custSeqId);
			return (MobeePc) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getMobeeAccountByFromAcct: shortName="+shortName+" custSeqId="+custSeqId);
			_log.error(re);
			return null;
		}

	}
	
	/**
	 * Matches card number and mobile with no institution filter. Unlike the other methods, it
	 * catches any Exception and returns null.
	 */
	public MobeePcCustomer getMobeePcCustomerByCardAndMobile(String cardNumber, String mobileNumber) {
		try {
			MobeePcCustomer pcCust = (MobeePcCustomer) entityManager.createQuery("from mobeePcCustomer where cardNo=:cardNoVal and prefMobile=:mobileNumValue")
																						.setParameter("cardNoVal", cardNumber).setParameter("mobileNumValue", mobileNumber)
																						.getSingleResult();
			// touch each card so they are loaded while the session is open
			for(MobeePc ps:pcCust.getMobeePcCards()) {
				// Calling a getter on each card makes sure every card's data is loaded before the
				// customer leaves the transaction.
				ps.getCardName();
			}
			return pcCust;
			
		} catch (Exception e) {
			// Only the message is logged, with the card number masked. The exception itself is not
			// written.
			_log.error("RUNTIME Exception getMobeePcCustomerByCardAndMobile: cardNumber="+MobeeCoreUtils.maskCardNumber(cardNumber)+"/cardNumber"+mobileNumber);
			return null;
		}
	}
	
	/**
	 * Native delete by primary key that skips the persistence context and any entity-level
	 * cascades. The deleted row count is logged, and failures are only logged, so callers cannot
	 * tell if the delete worked.
	 */
	public void removePcCard(Long pcCardId) {
		try {
			Query query = entityManager.createNativeQuery("delete from MOBEE_PC where id=:idValue").setParameter("idValue",pcCardId );
			int result = query.executeUpdate();
			_log.info("Remove Cards : "+result);
		}catch(RuntimeException re) {
			_log.error("RUNTIME Exception deletePcCardName: pcCard="+pcCardId);
			_log.error(re);
		}
	}
	/**
	 * Deletes the MOBEE_PC_CUSTOMER row whose id equals the argument, with the same native,
	 * fire-and-forget behaviour as removePcCard.
	 */
	public void removePcCust(Long pcCardId) {
		try {
			Query query = entityManager.createNativeQuery("delete from MOBEE_PC_CUSTOMER where id=:idValue").setParameter("idValue",pcCardId );
			int result = query.executeUpdate();
			_log.info("Remove Cards : "+result);
		}catch(RuntimeException re) {
			_log.error("RUNTIME Exception MOBEE_PC_CUSTOMER: pcCust="+pcCardId);
			_log.error(re);
		}
	}

	

}
