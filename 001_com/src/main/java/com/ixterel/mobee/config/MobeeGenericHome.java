/*
 * Reads and updates configuration, catalogue and transaction-log tables through JPQL and native
 * queries on a single injected EntityManager. Each method builds one query, binds its named
 * parameters, runs it and hands back entities, ids or sums, so the methods share no state beyond
 * that EntityManager. Failure handling varies by method: many list lookups log and rethrow the
 * runtime exception, many single-row lookups return null instead, and the amount totals fall back
 * to zero. Two methods draw new numeric ids from database sequences. Others pick batches of
 * unprocessed offline, temporary or reversal records, capped by a retry count and a row limit, for
 * background jobs to work through.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeAdminTemplate;
import com.ixterel.mobee.persist.entity.MobeeAdminVas;
import com.ixterel.mobee.persist.entity.MobeeAdminvasStatusTpt;
import com.ixterel.mobee.persist.entity.MobeeAtmNetworks;
import com.ixterel.mobee.persist.entity.MobeeAtmTerminals;
import com.ixterel.mobee.persist.entity.MobeeBankCodes;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeBranchCodes;
import com.ixterel.mobee.persist.entity.MobeeCardBin;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeChannelHandlers;
import com.ixterel.mobee.persist.entity.MobeeCountry;
import com.ixterel.mobee.persist.entity.MobeeCurrency;
import com.ixterel.mobee.persist.entity.MobeeCustGroup;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeInstConfig;
import com.ixterel.mobee.persist.entity.MobeeInstDefaults;
import com.ixterel.mobee.persist.entity.MobeeInstitution;
import com.ixterel.mobee.persist.entity.MobeeLabel;
import com.ixterel.mobee.persist.entity.MobeeLabelTemplate;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.persist.entity.MobeeLocations;
import com.ixterel.mobee.persist.entity.MobeeManualReversalTr;
import com.ixterel.mobee.persist.entity.MobeeMtsTrLog;
import com.ixterel.mobee.persist.entity.MobeeOfflineAccounts;
import com.ixterel.mobee.persist.entity.MobeeOfflineCustInfo;
import com.ixterel.mobee.persist.entity.MobeeOfflinePcTrLog;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.persist.entity.MobeeQuickPay;
import com.ixterel.mobee.persist.entity.MobeeServicePack;
import com.ixterel.mobee.persist.entity.MobeeSpChannelView;
import com.ixterel.mobee.persist.entity.MobeeSpView;
import com.ixterel.mobee.persist.entity.MobeeSubBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeTelco;
import com.ixterel.mobee.persist.entity.MobeeTempOb;
import com.ixterel.mobee.persist.entity.MobeeTemplate;
import com.ixterel.mobee.persist.entity.MobeeTpBillerData;
import com.ixterel.mobee.persist.entity.MobeeTpClientInfo;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.persist.entity.MobeeUssdGw;
import com.ixterel.mobee.persist.entity.MobeeVariable;
import com.ixterel.mobee.persist.entity.MobeeVas;
import com.ixterel.mobee.persist.entity.MobeeVasInfo;
import com.ixterel.mobee.persist.entity.MobeeVasParam;
import com.ixterel.mobee.persist.entity.MobeeVasStatusTpt;
import com.ixterel.mobee.utils.ServiceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring runs each public method of this bean in a transaction when it is called through the
 * Spring proxy, and the shared entityManager joins that transaction, so entities returned here are
 * managed until it ends.
 */
@Transactional
public class MobeeGenericHome {
	/**
	 * A commons-logging logger shared by all instances; success messages go to debug or info, and
	 * failures go to error or info depending on the method.
	 */
	private static final Log _log = LogFactory.getLog(MobeeGenericHome.class);
	/**
	 * Injected by the container from the persistence context; it is the only data access path used
	 * by every method in this class.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Returns institutions whose instStatus equals the ACTIVE status value, or an empty collection
	 * when none match; a query failure is logged and rethrown to the caller.
	 */
	public Collection<MobeeInstitution> findActiveInstitutions() {
		_log.debug("getting all MobeeInstitution instances");
		try {
			Collection<MobeeInstitution> all = entityManager.createQuery(
					" from mobeeInstitution where instStatus= :statusValue")
					.setParameter("statusValue",
							Constants.Status.ACTIVE.isValue()).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	

	/**
	 * Selects the config rows whose owning institution has the given id; an unknown id gives an
	 * empty collection rather than an exception.
	 */
	public Collection<MobeeInstConfig> findInstitutionConfig(Long instId) {
		_log.debug("getting all MobeeInstConfig instances");
		try {
			Collection<MobeeInstConfig> all = entityManager
					.createQuery(
							" from mobeeInstConfig where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	
	}

	/**
	 * Returns every variable of one institution regardless of type; findMobeeVariable(Long,
	 * String) narrows the same query by variableType.
	 */
	public Collection<MobeeVariable> findInstitutionVariable(Long instId) {
		_log.debug("getting all MobeeVariable instances");
		try {
			Collection<MobeeVariable> all = entityManager
					.createQuery(
							" from mobeeVariable where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * The parameter is compared with the institution's id column. getSingleResult throws
	 * NoResultException when no row matches, and that exception is logged and rethrown, so callers
	 * get an exception and never null.
	 */
	public MobeeInstitution findInstitution(Long instCode) {
		_log.debug("gettting instCode");
		try {
			MobeeInstitution instEntity = (MobeeInstitution) entityManager
					.createQuery(" from mobeeInstitution where id=:idValue")
					.setParameter("idValue", instCode).getSingleResult();
			return instEntity;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Loads active channels and, while the transaction is still open, walks their associations so
	 * those objects are loaded before the collection is returned.
	 */
	public Collection<MobeeChannel> findActiveChannels() {
		_log.debug("getting all MobeeChannel instances");
		try {
			Collection<MobeeChannel> all = entityManager.createQuery(
					" from mobeeChannel where channelActive=:activeValue")
					.setParameter("activeValue",
							Constants.Status.ACTIVE.isValue()).getResultList();
			if(all != null && !all.isEmpty()) {
				for (Iterator<MobeeChannel> ite = all.iterator(); ite.hasNext();) {
					MobeeChannel channel = ite.next();
					// Reading the institution name through each channel view's service pack forces
					// that chain of associated objects to load; the value itself is discarded.
					for(MobeeSpChannelView view: channel.getMobeeSpChannelViews() ) {
						view.getMobeeServicePack().getMobeeInstitution().getInstName();
					}
				
					// Besides logging, this line touches the channel's institutions and its
					// channel type, which also makes them load here.
					_log.debug("Loading inst:channel type:" + channel.getMobeeInstitutions()+":"+channel.getMobeeChannelType().getChannelName() );
				}
			}
			_log.debug("findActiveChannels successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("findActiveChannels failed", re);
			throw re;
		} 
		
	}
	/**
	 * Returns the handler rows stored for one channel id, exactly as the query produced them.
	 */
	public Collection<MobeeChannelHandlers> getChannelProcessHandlersByChannel(Long channelId) {
		_log.debug("getting all MobeeChannelHandlers instances");
		try {
			Collection<MobeeChannelHandlers> all = entityManager.createQuery(" from mobeeChannelHandlers where channelId=:channelIdValue")
					.setParameter("channelIdValue",channelId).getResultList();
			if(all != null && !all.isEmpty()) {
				for (Iterator<MobeeChannelHandlers> ite = all.iterator(); ite.hasNext();) {
					MobeeChannelHandlers channel = ite.next();
				}
			}
			return all;
		} catch (RuntimeException re) {
			_log.error("getChannelProcessHandlers failed", re);
			throw re;
		} 
	}

	/**
	 * Returns the distinct communication ports of active channels, so a port shared by several
	 * channels appears once.
	 */
	public List<Integer> findPortsToOpen() {
		_log.debug("getting distinct MobeeChannel instances");
		try {
			// to_number sorts the port values numerically: for example 80 comes before 443,
			// whereas plain text ordering would put "443" first.
			Query query = entityManager.createQuery(
					"select distinct(commPort) from mobeeChannel where channelActive=:activeValue order by to_number(commPort)")
					.setParameter("activeValue",
							Constants.Status.ACTIVE.isValue());
			
			_log.debug("findPortsToOpen successful");
			return (List<Integer>) query.getResultList();
		} catch (RuntimeException re) {
			_log.error("findPortsToOpen failed", re);
			throw re;
		} 
		
	}

	/**
	 * All value-added service rows belonging to one institution, with no status filter.
	 */
	public Collection<MobeeVas> findVasByInst(Long instId) {
		_log.debug("getting MobeeVas instances by instCode");
		try {
			Collection<MobeeVas> all = entityManager
					.createQuery(
							" from mobeeVas where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Views for one channel restricted to the listed institution ids, which are bound as a
	 * collection for the IN clause.
	 */
	public Collection<MobeeSpChannelView> findSPChannelViews(Long channelId,
			List<Long> instIds) {
		_log.debug("getting MobeeSPChannelView instances by channelId and instCode");
		try {
			Collection<MobeeSpChannelView> all = entityManager
					.createQuery(
							" from mobeeSpChannelView where mobeeChannel.id=:channelIdValue and mobeeInstitution.id in (:instIdsValue)")
					.setParameter("channelIdValue", channelId)
					.setParameter("instIdsValue", instIds).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Returns the parameter definitions attached to one value-added service id.
	 */
	public Collection<MobeeVasParam> findVasParamByVasId(Long vasId) {
		_log.debug("getting MobeeVasParam instances by vasid");
		try {
			Collection<MobeeVasParam> all = entityManager
					.createQuery(
							" from mobeeVasParam where mobeeVas.id=:vasIdValue")
					.setParameter("vasIdValue", vasId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Returns only the direct children of a view, meaning rows whose parent view has this id;
	 * fetchChildren walks the whole subtree instead.
	 */
	public Collection<MobeeSpView> findAllSpViewsByParentId(Long parentId) {
		_log.debug("getting MobeeSpView instances by parentId");
		try {
			Collection<MobeeSpView> all = entityManager
					.createQuery(
							" from mobeeSpView where mobeeSpView.id=:parentIdValue")
					.setParameter("parentIdValue", parentId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Collects every descendant of a view depth-first. Each level first adds all its direct
	 * children and then appends each child's own descendants. Example: if 1 has children 2 and 3,
	 * and 2 has child 4, the list is [2, 3] after the first query, then fetchChildren(2) adds [4],
	 * and fetchChildren(3) adds nothing, giving [2, 3, 4]. The parent links must not form a cycle,
	 * because nothing tracks views already visited.
	 */
	public List<MobeeSpView> fetchChildren(Long parentId) {
		List<MobeeSpView> childrenList = new ArrayList<MobeeSpView>();
		List<MobeeSpView> children = entityManager.createQuery(
				 " from mobeeSpView where mobeeSpView.id=:parentId")
				.setParameter("parentId", parentId).getResultList();
		// An empty level ends the recursion and returns a fresh empty list, which the caller
		// appends without effect.
		if (children.isEmpty()) {
			return new ArrayList<MobeeSpView>();
		} else {
			childrenList.addAll(children);
		}
		// One extra query runs per descendant, so the query count grows with the size of the
		// subtree.
		for (MobeeSpView spview : children) {
			List<MobeeSpView> childSpviews =  fetchChildren(spview.getId());
			childrenList.addAll(childSpviews);
		}
		return childrenList;
	}

	/**
	 * Returns the status templates of one institution.
	 */
	public Collection<MobeeVasStatusTpt> findAllMobeeVasStatusTptByInst(
			Long instId) {
		_log.debug("getting MobeeVasStatusTpt instances by instId");
		try {
			Collection<MobeeVasStatusTpt> all = entityManager
					.createQuery(
							" from mobeeVasStatusTpt where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Returns every language row, without any institution filter; findAllMobeeLangByInst limits
	 * the result to one institution.
	 */
	public Collection<MobeeLanguage> findAllMobeeLang() {
		_log.debug("getting MobeeLanguage instances");
		try {
			Collection<MobeeLanguage> all = entityManager.createQuery(
					" from mobeeLanguage").getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}

	/**
	 * Returns the templates owned by one institution.
	 */
	public Collection<MobeeTemplate> findAllMobeeTemplatesByInst(Long instId) {
		_log.debug("getting MobeeVasStatusTpt instances by instId");
		try {
			Collection<MobeeTemplate> all = entityManager
					.createQuery(
							" from mobeeTemplate where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Filters on the instId column directly, not on an institution association.
	 */
	public Collection<MobeeVasInfo> finAllMobeeVasInfoByInstId(Long instId) {
		_log.debug("getting MobeeVasInfo instances by instId");
		try {
			Collection<MobeeVasInfo> all = entityManager.createQuery(
					" from mobeeVasInfo where instId=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Returns the end users whose instId column matches the given institution id.
	 */
	public Collection<MobeeEnduser> findAllMobeeEndUserByInst(Long instId) {
		_log.debug("getting MobeeVasInfo instances by instId");
		try {
			Collection<MobeeEnduser> all = entityManager.createQuery(
					" from mobeeEnduser where instId=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Telcos of one institution in ascending viewOrder, so callers receive them in display order.
	 */
	public Collection<MobeeTelco> findAllMobeeTelcos(Long instId) {
		_log.debug("getting MobeeTelco instances by instId");
		try {
			Collection<MobeeTelco> all = entityManager
					.createQuery(
							" from mobeeTelco where mobeeInstitution.id=:instIdValue order by viewOrder ASC")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}

	/**
	 * Totals today's successful amounts for one customer and service. A row counts only when its
	 * status code is SUCCESS, its transitionLevel is RESPONSE_SENT, it belongs to the institution,
	 * its mtsStatus is null, and it was requested at or after midnight of the database's current
	 * day.
	 */
	public BigDecimal getTodayTransferedAmountCustByService(Long serviceId,
			String custIdValue, Long instId) {
		_log.info("today.." + AppConfigDbUtils.getCurrentDate() + "\n"
				+ "serviceId..." + serviceId + "\n" + "custId " + custIdValue);
		try {
			// trunc(sysdate) is evaluated by the database, so "today" follows the database clock,
			// not the application server's date that is logged above.
			Query query = entityManager
					.createQuery(
							"select sum(transactionAmount) from mobeeTrLog where  custId =:custIdValue "
									+ " and requestedOn >= cast(trunc(sysdate) as timestamp) "
									+ " and statusCode =:statusCodeValue and serviceId =:serviceIdvalue "
									+ "and transitionLevel = :statusValue "
									+ "and instId=:instIdValue and mtsStatus is NULL")
					.setParameter("custIdValue", custIdValue)
					.setParameter("statusCodeValue",
							AbstractIOBean.StatusCode.SUCCESS.getStatusCodeValue())
					.setParameter("instIdValue", instId)
					.setParameter("serviceIdvalue", serviceId)
					.setParameter("statusValue",
							Constants.TrMsgStatus.RESPONSE_SENT.getValue());

			// A sum over zero matching rows is null, which falls through to the zero result below;
			// otherwise the value is parsed into a BigDecimal.
			String sumAmount = (String) query.getSingleResult();

			if (sumAmount != null) {
				return new BigDecimal(sumAmount);
			}

		} catch (Exception e) {
			// Any exception, including a parse failure, is printed and the method returns zero, so
			// callers cannot tell an error apart from no spending.
			e.printStackTrace();
		}
		return new BigDecimal("0");
	}

	/**
	 * Totals one customer's successful amounts across every service over a rolling window of
	 * calendar days that ends today, using the same status, level, institution and null-mtsStatus
	 * filters as the daily per-service total.
	 */
	public BigDecimal getGlobalTransferedAmountCustByDays(String custIdValue,
			Long instId, int days) {
		// The window start is midnight of (days - 1) days ago. For example, days = 1 gives back =
		// 0, which is today only, and days = 7 gives back = 6, which is today plus the six
		// previous days. The number is written into the query text, not bound as a parameter.
		int back=days-1;
		try {
			// This customer variant uses a strict ">" on the window start, so a row stamped
			// exactly at that midnight is left out; the agent variant uses ">=".
			Query query = entityManager
					.createQuery(
							"select sum(transactionAmount) from mobeeTrLog where  custId =:custIdValue "
									+ " and requestedOn > cast(trunc(subdate(sysdate,"+back+")) as timestamp) "
									+ " and statusCode =:statusCodeValue and transitionLevel = :statusValue and instId=:instIdValue and "
									+ " mtsStatus is NULL")
					.setParameter("custIdValue", custIdValue)
					.setParameter("statusCodeValue",
							AbstractIOBean.StatusCode.SUCCESS.getStatusCodeValue())
					.setParameter("instIdValue", instId)
					.setParameter("statusValue",
							Constants.TrMsgStatus.RESPONSE_SENT.getValue());

			String sumAmount = (String) query.getSingleResult();

			if (sumAmount != null) {
				return new BigDecimal(sumAmount);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return new BigDecimal("0");
	}

	/**
	 * Same daily per-service total as the customer version but keyed on agentId; unlike the
	 * customer query, it does not require mtsStatus to be null.
	 */
	public BigDecimal getTodayTransferedAmountAgentByService(Long serviceId,
			String agentIdValue, Long instId) {
		_log.debug("today.." + AppConfigDbUtils.getCurrentDate() + "\n"
				+ "serviceId..." + serviceId + "\n" + "agentId " + agentIdValue);
		try {
			Query query = entityManager
					.createQuery(
							"select sum(transactionAmount) from mobeeTrLog where  agentId =:agentIdValue "
									+ " and requestedOn >= cast(trunc(sysdate) as timestamp) "
									+ " and statusCode =:statusCodeValue and serviceId =:serviceIdvalue "
									+ "and transitionLevel = :statusValue "
									+ "and instId=:instIdValue")
					.setParameter("agentIdValue", agentIdValue)
					.setParameter("statusCodeValue",
							AbstractIOBean.StatusCode.SUCCESS.getStatusCodeValue())
					.setParameter("instIdValue", instId)
					.setParameter("serviceIdvalue", serviceId)
					.setParameter("statusValue",
							Constants.TrMsgStatus.RESPONSE_SENT.getValue());

			String sumAmount = (String) query.getSingleResult();
			if (sumAmount != null) {
				return new BigDecimal(sumAmount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new BigDecimal("0");
	}

	/**
	 * Rolling-window total for an agent: days = 3 gives back = 2, counting from midnight two days
	 * ago. It includes rows stamped exactly at that midnight and applies no mtsStatus filter.
	 */
	public BigDecimal getGlobalTransferedAmountAgentByDays(String agentIdValue,
			Long instId, int days) {
		int back=days-1;
		try {
			Query query = entityManager
					.createQuery(
							"select sum(transactionAmount) from mobeeTrLog where  agentId =:agentIdValue "
									+ " and requestedOn >= cast(trunc(subdate(sysdate,"+back+")) as timestamp) "
									+ " and statusCode =:statusCodeValue and transitionLevel = :statusValue and instId=:instIdValue")
					.setParameter("agentIdValue", agentIdValue)
					.setParameter("statusCodeValue",
							AbstractIOBean.StatusCode.SUCCESS.getStatusCodeValue())
					.setParameter("instIdValue", instId)
					.setParameter("statusValue",
							Constants.TrMsgStatus.RESPONSE_SENT.getValue());
			
			String sumAmount = (String) query.getSingleResult();
			if (sumAmount != null) {
				return new BigDecimal(sumAmount);
			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new BigDecimal("0");
	}

	/**
	 * Distinct prefixes of one telco, ordered numerically through to_number.
	 */
	public List<String> mobeeTelcoPrefixListByTelcoId(Long telcoId) {
		try {
			Query query = entityManager
					.createQuery(
							"select distinct(telcoPrefix) from mobeeTelcoPrefix where mobeeTelco.id = :telcoIdValue order by to_number(telcoPrefix)")
					.setParameter("telcoIdValue", telcoId);
			return query.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after a failure: errors give null, whereas a telco with no prefixes gives
		// an empty list.
		return null;
	}

	/**
	 * Returns the billers of one institution.
	 */
	public Collection<MobeeBiller> findAllMobeeBillers(Long instId) {

		_log.debug("getting MobeeBiller instances by instId");
		try {
			Collection<MobeeBiller> all = entityManager
					.createQuery(
							" from mobeeBiller where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}

	/**
	 * Returns the biller aggregators of one institution.
	 */
	public Collection<MobeeBillerAggrt> findAllMobeeBillerAggrts(Long instId) {
		_log.debug("getting MobeeBillerAggrt instances by instId");
		try {
			Collection<MobeeBillerAggrt> all = entityManager
					.createQuery(
							"from mobeeBillerAggrt where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 

	}

	/**
	 * Selects through the institution's language association. Because the join is a left outer
	 * join, an institution with no languages still produces one row, whose element is null.
	 */
	public Collection<MobeeLanguage> findAllMobeeLangByInst(Long instId) {

		try {
			Query query = entityManager.createQuery(
					" select ml from mobeeInstitution mi left outer join "
							+ " mi.mobeeLanguages ml where mi.id=:instIdValue")
					.setParameter("instIdValue", instId);

			return query.getResultList();
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}

	/**
	 * Finds the end user linked to a channel through a subquery on that channel's end user. When
	 * no row matches, the NoResultException is logged and rethrown.
	 */
	public MobeeEnduser findEndUserByChannel(Long chId) {
		_log.debug("gettting instCode");
		try {
			MobeeEnduser instEntity = (MobeeEnduser) entityManager.createQuery(
					"select me from mobeeEnduser me where me.id=(select mc.mobeeEnduser from "
							+ "mobeeChannel mc where mc.id=:chIdValue)")
					.setParameter("chIdValue", chId).getSingleResult();
			return instEntity;
		} catch (RuntimeException re) {
			_log.error("findEndUserByChannel get failed", re);
			throw re;
		} 
	}
	/**
	 * Same institution-side left outer join pattern as findAllMobeeLangByInst, applied to
	 * countries.
	 */
	public List<MobeeCountry> findAllCountries(Long instId) {
		try {
			Query query = entityManager
					.createQuery(
							" select mc from mobeeInstitution mi left outer join "
									+ " mi.mobeeCountries mc where mi.id=:instIdValue")
					.setParameter("instIdValue", instId);
			return query.getResultList();
		} catch (RuntimeException re) {
			_log.error("findAllCountries get failed", re);
			throw re;
		} 
	}
	/**
	 * Same institution-side left outer join pattern, applied to currencies.
	 */
	public List<MobeeCurrency> findAllCurrencies(Long instId) {
		try {
			Query query = entityManager
					.createQuery(
							" select mc from mobeeInstitution mi left outer join "
									+ " mi.mobeeCurrencies mc where mi.id=:instIdValue")
					.setParameter("instIdValue", instId);
			return query.getResultList();
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}

	/**
	 * Returns the top-level view of a service pack, meaning the row whose superView flag equals
	 * the ACTIVE value for the given servicepackId.
	 */
	public MobeeSpView getRootMenuIdForSPack(Long spChannelViewId) {
		_log.debug("spack id : "+spChannelViewId+" status "+Constants.Status.ACTIVE.isValue());
		try {
			Query query = entityManager
					.createQuery(
							"select sv from mobeeSpView sv where sv.superView=:superViewValue and servicepackId=:spChannelViewId")
					.setParameter("superViewValue",
							Constants.Status.ACTIVE.isValue())
					.setParameter("spChannelViewId", spChannelViewId);
			// Returns null when no root exists and also when more than one matches, because both
			// exceptions are RuntimeExceptions caught below.
			return  (MobeeSpView) query.getSingleResult();
		} catch (RuntimeException re) {
			re.printStackTrace();
			_log.error("No Result Exception" + re);
			return null;
		} 
	}
	
	
	/**
	 * Returns the variables of one institution that have the given variableType.
	 */
	public Collection<MobeeVariable> findMobeeVariable(Long instId,String varType) {
		_log.debug("getting all MobeeVariable instances");
		try {
			Collection<MobeeVariable> all = entityManager
					.createQuery(
							" from mobeeVariable where mobeeInstitution.id=:instIdValue and variableType=:typeValue")
					.setParameter("instIdValue", instId)
					.setParameter("typeValue", varType).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}
	
	/**
	 * Same type filter as the overload above but across every institution.
	 */
	public Collection<MobeeVariable> findMobeeVariable(String varType) {
		_log.debug("getting all MobeeVariable instances");
		try {
			Collection<MobeeVariable> all = entityManager
					.createQuery(
							" from mobeeVariable where variableType=:typeValue")
					.setParameter("typeValue", varType).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
		
	}
	
	/**
	 * Looks up bank details by branch code. Returns null when nothing matches or when the query
	 * fails.
	 */
	public MobeeBankCodes getAnotherBankInfo(String bankBranchCode){
		try {
			// Limiting the query to one row stops getSingleResult from failing when a branch code
			// repeats; with no ORDER BY, which duplicate is returned is not fixed.
			Query query = entityManager
					.createQuery(
							"select mb from mobeeBankCodes mb where mb.branchCode=:branchCodeValue")
					.setParameter("branchCodeValue", bankBranchCode)
					.setMaxResults(1);
			
			return (MobeeBankCodes) query.getSingleResult();
		} catch (RuntimeException re) {
			re.printStackTrace();
			_log.error("No Result Exception" + re);
			return null;
		} 
		
		}
	
	
	/**
	 * Returns only the ids of paid services (vasPaid true) for one institution and end user.
	 */
	public List<Long> getTransactionalServices(Long instId,Long endUserId){
		_log.debug("getting MobeeVas instances by instCode");
		try {
			Query query = entityManager.createQuery(
					"select id from mobeeVas  where mobeeInstitution.id=:instIdValue and mobeeEnduser.id=:endUserIdValue and vasPaid=:vasPaidValue")
					.setParameter("instIdValue", instId)
					.setParameter("endUserIdValue", endUserId)
					.setParameter("vasPaidValue", true);
			_log.debug("get successful");
			return query.getResultList();
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 		
	}
	
	/**
	 * Returns the channels of one institution, reached by joining from the institution side with a
	 * left outer join.
	 */
	public Collection<MobeeChannel> getMobeeChannelsByInst(Long instId){
		_log.debug("getting MobeeChannel instances");
		try{
			Collection<MobeeChannel> all = entityManager.createQuery(
					" select mc from mobeeInstitution mi left outer join " +
					" mi.mobeeChannels mc where mi.id=:instIdValue ")
					.setParameter("instIdValue", instId)
					.getResultList();
			_log.debug("getMobeeChannelsByInst successful");
			return all;
		}catch (RuntimeException re) {
			_log.error("getMobeeChannelsByInst failed", re);
			throw re;
		} 
	}
	
	/**
	 * Returns the parameters of the institution's services that are static lists of type "List"
	 * and have a default value set.
	 */
	public Collection<MobeeVasParam> findStaticParamValues(Long instId){
		try{
			Collection<MobeeVasParam> all = entityManager.createQuery(
					" from mobeeVasParam vp where " +
					"vp.mobeeVas.mobeeInstitution.id=:instIdValue and " +
					"vp.staticList=:isStaticList and " +
					"vp.defaultValue is not null and " +
					"vp.paramType=:paramTypeValue")
					.setParameter("instIdValue", instId)
					.setParameter("isStaticList", true)
					.setParameter("paramTypeValue", "List")
					.getResultList();
			_log.debug("findStaticParamValues successful");
			return all;
		}catch (RuntimeException re) {
			_log.error("findStaticParamValues failed", re);
			throw re;
		} 
	}

	/**
	 * Finds up to five locations of one type whose tags match a search pattern; returns null when
	 * the query fails.
	 */
	public Collection<MobeeLocations> getMobeeLocation(String searchCode,String locType,Long instId) {
		try {
			// This is a native SQL query mapped to MobeeLocations. REGEXP_LIKE treats searchCode
			// as a regular expression, and the 'i' flag makes the match case-insensitive, so
			// characters such as "." or "*" in the input act as pattern operators.
			Query query = entityManager.createNativeQuery(" SELECT locations.* from MOBEE_LOCATIONS locations where  inst_id=:INSTID and "
															 +"loc_Type=:LOCTYPEVALUE "
														     +" and REGEXP_LIKE (loc_Tags, :SEARCHCODE,'i')", MobeeLocations.class)
					.setParameter("INSTID", instId).setParameter("LOCTYPEVALUE", locType)
					.setParameter("SEARCHCODE", searchCode).setMaxResults(5); 
					
			return query.getResultList();
		} catch (RuntimeException re) {
			re.printStackTrace();
			_log.error("MobeeLocations : No Result Exception" + re);
			return null;
		}
	}
	
	/**
	 * Returns a customer's linked accounts whose status equals ACTIVATED, or null on any runtime
	 * failure.
	 */
	public Collection<MobeeLinkedAccounts> getMobeeOtherAccounts(Long custSeqId) {
		try {
			Query query = entityManager
					.createQuery(
							" from mobeeLinkedAccounts where mobeeCustomer.id=:CUSTSEQID and status=:statusValue ")
					.setParameter("CUSTSEQID", custSeqId) .setParameter("statusValue", Constants.Global.ACTIVATED.getValue());	
					
			return query.getResultList();
		} catch (RuntimeException re) {
			re.printStackTrace();
			_log.error("MobeeLocations : No Result Exception" + re);
			return null;
		}
	}
	/**
	 * Returns ACTIVATED gateways that are tied to a telco; gateways without a telco are excluded
	 * by the query.
	 */
	public Collection<MobeeUssdGw> findAllUssdGw() {
		_log.debug("getting all MobeeUssdGw instances ");
		try {
			Collection<MobeeUssdGw> all = entityManager
					.createQuery(" from mobeeUssdGw where mobeeTelco is not null and status in (:statusVal)")
					.setParameter("statusVal", Constants.Global.ACTIVATED.getValue()).getResultList();
			// Touching the telco's institution name makes that chain of associated objects load
			// before the collection is returned.
			for(MobeeUssdGw gatwway:all){
				gatwway.getMobeeTelco().getMobeeInstitution().getInstName();
			}
			_log.debug("findAll ussd gwsuccessful");
			return all;
		} catch (RuntimeException re) {
			_log.error("findAll ussd gw failed", re);
			throw re;
		} 
	}
	/**
	 * Customer groups of one institution in id order.
	 */
	public List<MobeeCustGroup> getCustomerGroupList(Long instId) {
		try {
			List<MobeeCustGroup> custGroupList = (ArrayList<MobeeCustGroup>) entityManager
					.createQuery("select custgroup " + "from mobeeCustGroup custgroup "
							+ "where custgroup.mobeeInstitution.id=:institutionCode "
							+ "order by id")
					.setParameter("institutionCode", instId).getResultList();

			return custGroupList;

		} catch (NoResultException ex) {
			_log.info("Error while retriving customer group list for the institution :" + instId);
			return null;
		}
	}
	/**
	 * Service packs of one institution in id order.
	 */
	public List<MobeeServicePack> getMobeeServicePackList(Long instId) {
		try {
			List<MobeeServicePack> servicePackList = (ArrayList<MobeeServicePack>) entityManager
					.createQuery("from mobeeServicePack where mobeeInstitution.id=:INST_ID order by id")
					.setParameter("INST_ID", instId).getResultList();

			return servicePackList;

		} catch (NoResultException ex) {
			_log.info("Error while retriving service pack list for the institution :" + instId);
			return null;
		}
	}
	/**
	 * Returns the admin status templates of one institution.
	 */
	public Collection<MobeeAdminvasStatusTpt> findAllMobeeAdminVasStatusTptByInst(Long instId) {
		_log.debug("getting MobeeAdminvasStatusTpt instances by instId");
		try {
			Collection<MobeeAdminvasStatusTpt> all = entityManager
					.createQuery(" from mobeeAdminvasStatusTpt where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}
	
	/**
	 * Returns the admin services of one institution.
	 */
	public Collection<MobeeAdminVas> findAdminVasByInst(Long instId) {
		_log.debug("getting MobeeAdminVas instances by instId");
		try {
			Collection<MobeeAdminVas> all = entityManager
					.createQuery(" from mobeeAdminVas where mobeeInstitution.id=:instIdValue")
					.setParameter("instIdValue", instId).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}
	/**
	 * Matches both the id and the template type "admin", so an id that belongs to another type
	 * returns null; other runtime exceptions propagate.
	 */
	public MobeeAdminTemplate getAdminTemplateByID(Long templateID) {
		try {
			return (MobeeAdminTemplate) entityManager.createQuery("from mobeeAdminTemplate where id=:ID and tplType=:TPLTYPE")
					.setParameter("ID", templateID).setParameter("TPLTYPE", "admin").getSingleResult();

		} catch (NoResultException e) {
			_log.info("Templates Not Available for the given ID : " + templateID);
			return null;
		}
	}
	/**
	 * Returns the admin-type templates whose tplStatus is true.
	 */
	public Collection<MobeeAdminTemplate> findAllMobeeAdminTpl() {
		_log.debug("getting MobeeAdminTemplate instances ");
		try {
			Collection<MobeeAdminTemplate> all = entityManager.createQuery(" from mobeeAdminTemplate where tplStatus=:statusValue and tplType=:TPLTYPE")
					.setParameter("statusValue", true).setParameter("TPLTYPE", "admin").getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}
	/**
	 * Returns every label template, without any filter.
	 */
	public Collection<MobeeLabelTemplate> findAllMobeeLabelTemplates() {
		_log.debug("getting MobeeLabelTemplate instances ");
		try {
			Collection<MobeeLabelTemplate> all = entityManager.createQuery(" from mobeeLabelTemplate ").getResultList();
			
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		}
	}
	/**
	 * The fetch join loads each label's templates in the same query. Because that join repeats a
	 * label once per template, distinct collapses the repeats into one entry per label.
	 */
	public Collection<MobeeLabel> findAllMobeeLabels() {
		_log.debug("getting all MobeeLabel instances ");
		try {
			Collection<MobeeLabel> all = entityManager.createQuery(" select distinct mL from mobeeLabel mL left join fetch mL.mobeeLabelTemplates").getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		}
	}
	/**
	 * Draws the next value from the customer-id sequence and returns it as a long.
	 */
	public  Long getMobeeId() {
		// The lock is on this instance, so concurrent calls on the same object run one at a time.
		synchronized (this) {
			_log.debug("getting MobeeId ");
			try {
				Query q = entityManager.createNativeQuery("SELECT MOBEE_CUSTID_GEN_SEQ.nextval from Dual");
				// The first row is converted through toString into a BigDecimal, so the result
				// does not depend on which numeric class the driver returns.
				BigDecimal n=new BigDecimal(q.getResultList().get(0).toString());
				_log.debug("mobeeId.."+n.longValue());
				_log.debug("get successful " + n.longValue());
				return n.longValue();
			} catch (RuntimeException re) {
				_log.error("get failed", re);
				throw null;
			}
		}
	}
	
	/**
	 * Finds a service pack by institution and exact name; returns null when none exists, and other
	 * runtime exceptions propagate.
	 */
	public MobeeServicePack getServicePackBySpackName(Long instId,String sPackName) {
		  try {
			   return (MobeeServicePack) entityManager.createQuery("from mobeeServicePack where mobeeInstitution.id=:INSTID and servicepackName=:SPACKNAME")
			     .setParameter("INSTID", instId).setParameter("SPACKNAME", sPackName).getSingleResult(); 
		    
		  } catch (NoResultException e) {
		   _log.info("mobeeServicePack Not Available for the given sPackName : " + sPackName);
		   return null;
		  }
		 }
	
	/**
	 * Returns the institution's single defaults row and logs its institution, language, currency
	 * and country. Returns null when there is no row, when there are several, or when any other
	 * runtime failure occurs.
	 */
	public MobeeInstDefaults getMobeeInstDefaultsByInst(Long instId) {
		try {
			MobeeInstDefaults mobeeInstDefaults = (MobeeInstDefaults) entityManager
					.createQuery(" from mobeeInstDefaults where mobeeInstitution.id=:INSTID ")
					.setParameter("INSTID", instId).getSingleResult();
			_log.info("instId/langId/currencyId/countryId :: " + mobeeInstDefaults.getMobeeInstitution() + "/"
					+ mobeeInstDefaults.getMobeeLanguage() + "/" + mobeeInstDefaults.getMobeeCurrency() + "/"
					+ mobeeInstDefaults.getMobeeCountry());
			return mobeeInstDefaults;
		} catch (RuntimeException re) {
			re.printStackTrace();
			_log.error("MobeeInstDefaults : No Result Exception" + re);
			return null;
		}
	}
	
	/**
	 * Selects the channel's institutions collection path, so each element of the result is one
	 * institution linked to that channel.
	 */
	public Collection<MobeeInstitution> getMobeeInstitutionsByChannel(Long channelId) {
		try {
			Collection<MobeeInstitution> all = entityManager.createQuery(
					" select mc.mobeeInstitutions from mobeeChannel mc where mc.id=:channelId" )
					.setParameter("channelId", channelId)
					.getResultList();
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		}
	}
	/**
	 * Returns every currency, without any institution filter.
	 */
	public List<MobeeCurrency> getAllCurrencies() {
		try {
			List<MobeeCurrency> all = entityManager.createQuery(" from mobeeCurrency ").getResultList();
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		}
	}
	/**
	 * Returns the services owned by one end user within one institution, whether paid or not.
	 */
	public Collection<MobeeVas> findVasByEndUserByInst(Long instId,Long endUserId) {
		_log.debug("getting MobeeVas instances by endUser and instCode");
		try {
			Collection<MobeeVas> all = entityManager
					.createQuery(" from mobeeVas where mobeeEnduser.id=:endUserIdValue and mobeeInstitution.id=:instIdValue")
					.setParameter("endUserIdValue", endUserId)
					.setParameter("instIdValue", instId)
					.getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}
	/**
	 * Picks a batch of unprocessed offline records, excluding the given service id and keeping
	 * only the two operation names. A record qualifies while its retry count is below the limit or
	 * null; for example, retry = 3 admits counts 0, 1 and 2. At most recordCount rows are
	 * returned.
	 */
	public Collection<MobeeOfflineTrLog> getOfflineRecordsToProcess(Long serviceId, int recordCount, int retry, String operName1, String operName2) {
		try {
			// The retry limit is boxed to a Long before binding.
			Long retryCount = new Long(retry);
  			Collection<MobeeOfflineTrLog> all = entityManager
  					.createQuery(" from mobeeOfflineTrLog where serviceId!=:serviceIdValue and processStatus=:processStatusValue and "
  							+ " (processRetryCount< :retryCountValue OR processRetryCount is null) and operName in (:operNameVal1,:operNameVal2) ")
  					.setParameter("serviceIdValue", serviceId)
  					.setParameter("processStatusValue", false)
  					.setParameter("retryCountValue", retryCount)
  					.setParameter("operNameVal1", operName1)
  					.setParameter("operNameVal2", operName2)
  					.setMaxResults(recordCount)
  					.getResultList();
  			_log.debug("get successful");
  			return all;
  		} catch (RuntimeException re) {
  			_log.error("getOfflineRecordsToProcess get failed", re);
  			throw re;
  		}
	}
	
	/**
	 * Returns the sub-billers whose parent aggregator belongs to the institution and whose
	 * billerShotAccount equals the configured pivot-access service code.
	 */
	public Collection<MobeeSubBillerAggrt> findAllPivotAccessSubBillersByInst(Long instId) {
		try {
			Query query = entityManager
					.createQuery(" select sb from mobeeSubBillerAggrt sb left outer join "
									+ " sb.mobeeBillerAggrt sba where sba.mobeeInstitution.id=:instIdValue and sba.billerShotAccount=:billerCode")
					.setParameter("instIdValue", instId).setParameter("billerCode", Constants.BillerCodes.PIVOT_ACCESS_SERVICE_CODE.getValue());

			return query.getResultList();
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		} 
	}
	
	/**
	 * Every argument arrives as a String and is parsed here, so a non-numeric value throws
	 * NumberFormatException, which is logged and rethrown. The query returns records of the
	 * service whose finalStatus is neither of the two given values, whose retry count is below the
	 * limit or null, and which are older than the cutoff, up to recordCount rows.
	 */
	public Collection<MobeeMtsTrLog> getMpesaInitiatedTransactionsList(String serviceId, String recordCount,String finalStatus1,
			 String finalStatus2, String retry, String scheduleTime) {
		try {
			Calendar cal = Calendar.getInstance();
			// The cutoff is now minus scheduleTime minutes: with "5" at 10:00 it becomes 09:55.
			// Both requestedOn and updatedOn must be earlier than it, although a null updatedOn
			// also qualifies.
			cal.add(Calendar.MINUTE, -Integer.valueOf(scheduleTime));
			Collection<MobeeMtsTrLog> all = entityManager
					.createQuery(" from mobeeMtsTrLog where serviceId=:serviceIdValue and finalStatus not in (:finalStatusValue1,:finalStatusValue2) "
							+ "and (retryCount< :retryCountValue OR retryCount is null) and requestedOn<:reqTime and (updatedOn<:updatedOn OR updatedOn is null)")
					.setParameter("serviceIdValue", Long.valueOf(serviceId))
					.setParameter("finalStatusValue1", finalStatus1)
					.setParameter("finalStatusValue2", finalStatus2)
					.setParameter("retryCountValue", Integer.valueOf(retry))
					.setParameter("reqTime", cal.getTime())
					.setParameter("updatedOn", cal.getTime())
					.setMaxResults(Integer.valueOf(recordCount))
					.getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("getMpesa Initiated Transactionsget failed", re);
			throw re;
		}
	}
	
	/**
	 * Returns reversal records in the new or failed-reversal state whose retry count is below the
	 * limit or null, up to maxRecords rows; failures are logged and rethrown.
	 */
	public Collection<MobeeManualReversalTr> getReversableTransactionsList(Long retryCount,Integer maxRecords) throws Exception {
		try {
			Collection<MobeeManualReversalTr> all = entityManager
					.createQuery("from mobeeManualReversalTr where trStatus in (:trStatusValue1,:trStatusValue2) "
							+ "and (revRetryCount< :retryCountValue OR revRetryCount is null)")
					.setParameter("trStatusValue1", Constants.ReversalStatus.NEW_REV.getValue())
					.setParameter("trStatusValue2", Constants.ReversalStatus.REV_FAIL.getValue())
					.setParameter("retryCountValue", retryCount)
					.setMaxResults(maxRecords)
					.getResultList();
			return all;
		} catch (Exception re) {
			_log.error("getting Reversable Transactions failed", re);
			throw re;
		}
	}
	
	/**
	 * Returns the log entry with this transaction reference, or null when there is none, when
	 * there are several, or on any other error.
	 */
	public MobeeTrLog findByTrRefId(String trRefId) {
		try {
			MobeeTrLog trInstance = (MobeeTrLog) entityManager.createQuery("from mobeeTrLog where transactionRefId=:trRefIdValue ")
					.setParameter("trRefIdValue",trRefId).getSingleResult();
			return trInstance;
		} catch (Exception re) {
			_log.error("Finding Transction by Ref failed "+re);
			return null;
		}
	}
	
	/**
	 * Looks up a currency by its isoCode; returns null when nothing matches, several match, or the
	 * query fails.
	 */
	public MobeeCurrency getMobeeChannelsByCurrencyCode(String currencyCode) {
		try {
			MobeeCurrency trInstance = (MobeeCurrency) entityManager.createQuery("from mobeeCurrency where isoCode=:currencyValue ")
					.setParameter("currencyValue",currencyCode).getSingleResult();
			return trInstance;
		} catch (Exception re) {
			_log.error("Finding MobeeCurrency by CurrencyCode failed "+re);
			return null;
		}
	}
	
	/**
	 * Same sequence pattern as getMobeeId, drawing from a separate sequence.
	 */
	public  Long getPCMobeeId() {
		synchronized (this) {
			_log.debug("getting PCMobeeId ");
			try {
				Query q = entityManager.createNativeQuery("SELECT MOBEE_PCCUSTID_GEN_SEQ.nextval from Dual");
				BigDecimal n=new BigDecimal(q.getResultList().get(0).toString());
				_log.debug("mobeeId.."+n.longValue());
				_log.debug("get successful " + n.longValue());
				return n.longValue();
			} catch (RuntimeException re) {
				_log.error("get failed", re);
				throw null;
			}
		}
	}
	
	/**
	 * Returns a batch of unprocessed records for exactly this service id, whereas
	 * getOfflineRecordsToProcess excludes its service id. The retry count must be below the limit
	 * or null, and at most recordCount rows are returned.
	 */
	public Collection<MobeeOfflinePcTrLog> getPcOfflineRecordsToProcess(Long serviceId, int recordCount, int retry) {
		try {
			Long retryCount = new Long(retry);
  			Collection<MobeeOfflinePcTrLog> all = entityManager
  					.createQuery(" from mobeeOfflinePcTrLog where serviceId=:serviceIdValue and processStatus=:processStatusValue and "
  							+ " (processRetryCount< :retryCountValue OR processRetryCount is null) ")
  					.setParameter("serviceIdValue", serviceId)
  					.setParameter("processStatusValue", false)
  					.setParameter("retryCountValue", retryCount)
  					.setMaxResults(recordCount)
  					.getResultList();
  			_log.debug("get successful");
  			return all;
  		} catch (RuntimeException re) {
  			_log.error("getOfflineRecordsToProcess get failed", re);
  			throw re;
  		}
	}
	
	/**
	 * Returns the first unprocessed offline record for a mobile number outside the given service,
	 * or null when there is none or on error.
	 */
	public MobeeOfflineTrLog getOfflineInProcessTrByMobile(String mobileNumber, Long serviceId) {
		try {
  			// The retry cap of 3 is fixed in the query and has no "is null" branch, so rows with a
  			// null retry count do not match here, unlike the batch queries.
  			List<MobeeOfflineTrLog> trLogList = entityManager
  					.createQuery(" from mobeeOfflineTrLog where serviceId!=:serviceIdValue and processStatus=:processStatusValue and " +
  							"mobileNumber=:mobileNum and processRetryCount< 3 ")
  					.setParameter("serviceIdValue", serviceId)
  					.setParameter("processStatusValue", false)
  					.setParameter("mobileNum", mobileNumber)
  					.getResultList();
  			_log.debug("get successful");
  			// The query has no ORDER BY, so when several records match, which one is first is not
  			// fixed.
  			return trLogList.size() > 0 ? trLogList.get(0): null;
  		} catch (Exception re) {
  			_log.info("getOfflineRecordsToProcess get failed", re);
  			return null;
  		}
	}
	
	/**
	 * Matches records by the enum constant's name() as operName, with either the mobile number or
	 * the account number equal, and requires a retry count below 3. Returns the first match, or
	 * null when there is none or on error.
	 */
	public MobeeOfflineTrLog getOfflineInProgressTrByAcctOrMobile(String mobileNumber, String accountNumber, OfflineServiceBean.Action action) {
		try {
  			List<MobeeOfflineTrLog> trLogList = entityManager
  					.createQuery(" from mobeeOfflineTrLog where operName in(:operNameValue) " +
  							"and processStatus=:processStatusValue and ( mobileNumber=:mobileNum OR accountNumber=:accountNumberValue) " +
  							" and processRetryCount< 3 ")
  					.setParameter("operNameValue", action.name())
  					.setParameter("processStatusValue", false)
  					.setParameter("mobileNum", mobileNumber)
  					.setParameter("accountNumberValue", accountNumber)
  					.getResultList();
  			_log.debug("get successful");
  			return trLogList.size() > 0 ? trLogList.get(0): null;
  		} catch (Exception re) {
  			_log.info("getOfflineInProgressTrByAcctOrMobile get failed", re);
  			return null;
  		}
	}
	
	/**
	 * Returns the first unprocessed record for a mobile number outside the given service, with the
	 * same fixed cap of 3 retries, or null.
	 */
	public MobeeOfflinePcTrLog getPcOfflineInProcessTrByMobile(String mobileNumber, Long serviceId) {
		try {
  			List<MobeeOfflinePcTrLog> trLogList = entityManager
  					.createQuery(" from mobeeOfflinePcTrLog where serviceId!=:serviceIdValue and processStatus=:processStatusValue and " +
  							"mobileNumber=:mobileNum and processRetryCount< 3")
  					.setParameter("serviceIdValue", serviceId)
  					.setParameter("processStatusValue", false)
  					.setParameter("mobileNum", mobileNumber)
  					.getResultList();
  			_log.info("get successful");
  			return trLogList.size() > 0 ? trLogList.get(0): null;
  		} catch (Exception re) {
  			_log.info("getPcOfflineRecordsToProcess get failed", re);
  			return null;
  		}
	
	}
	/**
	 * Compares reqParam2 with the card number and applies no retry cap; returns the first
	 * unprocessed match outside the service, or null.
	 */
	public MobeeOfflinePcTrLog getPcOfflineInProcessTrByCard(String cardNumber, Long serviceId) {
		try {
  			List<MobeeOfflinePcTrLog> trLogList = entityManager
  					.createQuery(" from mobeeOfflinePcTrLog where serviceId!=:serviceIdValue and processStatus=:processStatusValue and " +
  							"reqParam2=:cardNum ")
  					.setParameter("serviceIdValue", serviceId)
  					.setParameter("processStatusValue", false)
  					.setParameter("cardNum", cardNumber)
  					.getResultList();
  			_log.debug("get successful");
  			return trLogList.size() > 0 ? trLogList.get(0): null;
  		} catch (Exception re) {
  			_log.info("getPcOfflineRecordsToProcess get failed", re);
  			return null;
  		}
	
	}
	/**
	 * Exact match on cardBin; returns null when there is no row, when there are several, or on any
	 * other runtime failure.
	 */
	public MobeeCardBin getCardBinByPrefix(String cardPrefix){
		try {
			return (MobeeCardBin) entityManager
					.createQuery(" from mobeeCardBin mb where mb.cardBin=:cardBinValue")
					.setParameter("cardBinValue", cardPrefix).getSingleResult();	
		} catch (RuntimeException re) {
			_log.error("No Result Exception" + re);
			return null;
		}
		
	}
	/**
	 * Returns the clients whose clientStatus is true, or null on any error.
	 */
	public Collection<MobeeTpClientInfo> getAllTpWsClientsInfo() {
		try {
			return entityManager.createQuery(" from mobeeTpClientInfo mtp where mtp.clientStatus=:clientStatusVal").setParameter("clientStatusVal", true).getResultList();
		} catch (Exception e) {
			_log.error("No Result Exception" + e);
			return null;
		}
	}
	/**
	 * Finds the single cash record for a sender mobile and entity type whose status is in the list
	 * returned by ServiceUtils.validCashStatusList(). Returns null when none or several match.
	 */
	public MobeeCash getECashByMobileNumber(String custMobile, String entityType) {
		try {
			Query query = entityManager.createQuery("select m from mobeeCash m where  m.senderMobile=:senderMobileValue and m.status IN (:statusValue) and m.entityType=:entityTypeValue ")
												.setParameter("entityTypeValue", entityType)
												.setParameter("senderMobileValue", custMobile)
												.setParameter("statusValue", ServiceUtils.validCashStatusList());

			return (MobeeCash) query.getSingleResult();
		} catch (RuntimeException re) {
			_log.error("Exception :" + re.getMessage());
			return null;
		}
	}

	/**
	 * Returns the network with this networkId, or null when none or several match.
	 */
	public MobeeAtmNetworks getMobeeAtmNetwork(String atmNetworkId) {
		try {
			return (MobeeAtmNetworks) entityManager.createQuery("from mobeeAtmNetworks where networkId=:netWorkVal ")
					.setParameter("netWorkVal", atmNetworkId).getSingleResult();
		} catch (Exception e) {
			_log.error("No Result Exception" + e);
			return null;
		}
	}
	/**
	 * An IN clause with a single bound value acts as equality; returns null when the terminal is
	 * missing or duplicated.
	 */
	public MobeeAtmTerminals getMobeeAtmTerminal(String terminalId) {
		try {
			return (MobeeAtmTerminals) entityManager.createQuery("from mobeeAtmTerminals where terminalId in (:terminalIdVal)")
					.setParameter("terminalIdVal", terminalId).getSingleResult();
		} catch (Exception e) {
			_log.info(terminalId+":No Result Exception" + e);
			return null;
		}
	}
	/**
	 * Finds today's most recent transaction that matches all of the given ATM request fields, or
	 * null when none matches or the query fails.
	 */
	public MobeeTrLog validateATMTransaction(String channelRefId, String authCode, Long instId, String source,String networkId,String validMobile, Long serviceId) {
		_log.info(instId+"/"+source+"/"+source+"/"+validMobile+"/"+"/"+serviceId+"/"+networkId+"/"+channelRefId);
		try {
			// validMobile is bound to both custMobileno and reqParam2, and authCode to reqParam1.
			// The date clause compares REQ_ON and sysdate as calendar days, and ordering by trId
			// descending with a one-row limit keeps only the newest match.
			Query query = entityManager.createQuery("from mobeeTrLog where instId=:instIdValue and channelHost=:interfaceValue "
					+ " and custMobileno=:mobileNoValue and reqParam1=:param1Value and reqParam2=:param2Value "
					+ "and serviceId=:serviceIdValue and channelRefId=:channelRefIdValue and to_date(REQ_ON,'dd/MM/yyyy') = to_date(sysdate,'dd/MM/yyyy') order by trId desc")
					.setParameter("instIdValue", instId)
					.setParameter("interfaceValue", source)
					.setParameter("mobileNoValue", validMobile)
					.setParameter("param1Value", authCode)
					.setParameter("param2Value", validMobile)
					.setParameter("serviceIdValue", serviceId)
					.setParameter("channelRefIdValue", channelRefId)
					.setMaxResults(1);
			return (MobeeTrLog) query.getSingleResult();
		} catch (Exception e) {
			_log.info("Exception [validateATMTransaction]: " + e.getMessage());
			return null;
		}
	}
	/**
	 * Returns the biller row for an institution and biller code; any exception, including no match
	 * or several matches, yields null.
	 */
	public MobeeTpBillerData getBillerDataByInst(final Long instId,final String billerCode) {
			try {
				return (MobeeTpBillerData) entityManager.createQuery("from mobeeTpBillerData where  instId=:instIdVal and billerCode=:billerCodeVal")
						.setParameter("instIdVal", instId).setParameter("billerCodeVal", billerCode).getSingleResult();
			} catch (Exception e) {
				return null;
		}
	}
	/**
	 * A bulk update that sets status to false on every biller row of the institution and logs how
	 * many rows changed. As a JPQL bulk update, it does not change entities already loaded in the
	 * persistence context.
	 */
	public void inActiveAllTpBillerByInstCode(final Long instId) {
		try {
			final int UpdateVal = entityManager.createQuery("update mobeeTpBillerData set status=:statusVal  where  instId=:instIdVal")
					.setParameter("statusVal", false).setParameter("instIdVal", instId).executeUpdate();
			_log.info("Inactive All Tp Billers "+ UpdateVal);	
		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Failed to set InActive");
		}
	}
	/**
	 * Returns active billers of the institution in ascending displayOrder, or null on error.
	 */
	public Collection<MobeeTpBillerData> getTpBillersByInstAndStatus(final Long instId) {
		try {
			return entityManager.createQuery("from mobeeTpBillerData where  instId=:instIdVal and status=:statusVal order by displayOrder ASC")
					.setParameter("instIdVal", instId).setParameter("statusVal", true).getResultList();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns up to noOfRecords unprocessed records for one operation name whose retry count is
	 * below retryCount or null.
	 */
	public Collection<MobeeOfflineTrLog> getOfflineSelfRegToProcess(int noOfRecords, Long retryCount, String operName) {
		try {
			Collection<MobeeOfflineTrLog> all = entityManager.createQuery(" from mobeeOfflineTrLog where processStatus=:processStatusValue and "
							+ " (processRetryCount< :retryCountValue OR processRetryCount is null) and operName in (:operNameVal) ")
					.setParameter("processStatusValue", false)
					.setParameter("retryCountValue", retryCount).setParameter("operNameVal", operName)
					.setMaxResults(noOfRecords).getResultList();
			_log.info("get successful" + all.size());
			return all;
		} catch (RuntimeException re) {
			_log.error("getOfflineRecordsToProcess get failed", re);
			throw re;
		}
	}

	/**
	 * Checks whether a mobile number has reached its limit of attempts for an operation, by
	 * counting distinct transaction references; errors give false.
	 */
	public boolean isSelfRegCustExceedMaxRetry(String mobileNumber, Long instId, int selfMaxRetry, String operationName) {
		try {
			List<MobeeOfflineTrLog> trList = entityManager
					.createQuery("select distinct(transactionRefId) from mobeeOfflineTrLog where mobileNumber=:mobileVal and  operName=:operNameVal")
					.setParameter("mobileVal", mobileNumber)
					.setParameter("operNameVal", operationName).getResultList();
			// Example: with selfMaxRetry = 3 and references A, B and C on file, 3 >= 3 gives true;
			// with two references it gives false.
			return (trList != null) && (trList.size() >= selfMaxRetry);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns quick-pay records whose status is SUCCESS and whose processStatus is false; failures
	 * are logged and rethrown.
	 */
	public Collection<MobeeQuickPay> fetchQuickPayRecords() {
		try {
			return entityManager.createQuery("from mobeeQuickPay where status in (:statusVal) and processStatus in (:processStatusVal) ")
					.setParameter("statusVal", AbstractIOBean.StatusCode.SUCCESS.getStatusCodeValue())
					.setParameter("processStatusVal", false).getResultList();

		} catch (Exception re) {
			_log.error("fetchQuickPayRecords get failed", re);
			throw re;
		}
	}

	/**
	 * Returns true when the mobile number has at least one unprocessed temporary record; errors
	 * give false.
	 */
	public boolean checkInprogressTempService(String mobileNumber) {
		try {
			Collection<MobeeTempOb> all = entityManager
					.createQuery("from mobeeTempOb where mobileNumber in (:mobileNumberVal) and processStatus in (:processStatusVal) ")
					.setParameter("mobileNumberVal", mobileNumber).setParameter("processStatusVal", false)
					.getResultList();
			return (all != null) && (all.size() > 0);
		} catch (Exception re) {
			_log.error("checkInprogressTempService get failed", re);
			return false;
		}
	}
	
	/**
	 * Returns up to noOfRecords unprocessed temporary records whose retryCount is below the limit.
	 * There is no null branch, so a record with a null retryCount is not selected.
	 */
	public Collection<MobeeTempOb> getAllTempAccountToProcess(int noOfRecords,int retryCount) {
		try {
			Collection<MobeeTempOb> all = entityManager.createQuery("from mobeeTempOb where processStatus in (:processStatusVal) and retryCount < (:retryCountVal)")
					.setParameter("processStatusVal", false).setParameter("retryCountVal", retryCount)
					.setMaxResults(noOfRecords).getResultList();
			return all;
		} catch (Exception e) {
			_log.error("getAllTempAccountToProcess get failed", e);
			throw e;
		}
	}

	/**
	 * Returns at most 20 accounts with status "ACCOUNT_CREATED" that are not yet registered
	 * (regMobee false); the cap is fixed in code.
	 */
	public Collection<MobeeOfflineAccounts> getOfflineAcctsToRegister() {
		try {
			Collection<MobeeOfflineAccounts> all = entityManager
					.createQuery("from mobeeOfflineAccounts where regMobee in (:regMobeeVal) and status in (:statusVal)")
					.setParameter("regMobeeVal", false).setParameter("statusVal", "ACCOUNT_CREATED").setMaxResults(20)
					.getResultList();
			return all;
		} catch (Exception e) {
			_log.error("getOfflineAcctsToRegister get failed", e);
			throw e;
		}
	}
	
	/**
	 * Looks up branch details by branch code and institution; returns null when none or several
	 * match, or on any other error.
	 */
	public MobeeBranchCodes getBranchDataByBranchCodeAndInst(final String acctBranchCode, Long instId) {
		try {
			// instId is bound as its decimal string, for example 12L becomes "12", to match how
			// the instId column is compared in this query.
			return (MobeeBranchCodes) entityManager.createQuery("from mobeeBranchCodes where branchCode in (:branchCodeaVal) and instId in (:instIdVal)")
					.setParameter("branchCodeaVal", acctBranchCode).setParameter("instIdVal", String.valueOf(instId)).getSingleResult();

		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Unable to get branch data for" + acctBranchCode, e);
			return null;
		}
	}
	
	/**
	 * Returns the single "STAGING" record for a mobile number and institution, or null when none
	 * or several match, or on error.
	 */
	public MobeeOfflineCustInfo getMobeeOfflineCustInfoByMobileAndInst(String mobileNumber, Long instId) {
		try {
			_log.info("Mobile Number :"+ mobileNumber +" "+ instId);
			return (MobeeOfflineCustInfo) entityManager.createQuery("from mobeeOfflineCustInfo where mobileNumber in (:mobile) "
					+ " and status in (:statusVal) and instId=:instIdVal")
					.setParameter("mobile", mobileNumber)
					.setParameter("statusVal", "STAGING")
					.setParameter("instIdVal", instId)
					.getSingleResult();

		} catch (Exception e) {
			_log.info("Unable to  getMobeeOfflineCustInfoByMobileAndInst data for",  e);
			return null;
		}
	}
	
	/**
	 * A bulk update that sets the status of rows matching the transaction reference and
	 * institution; mobileNumber is used only in the log message.
	 */
	public void updateOfflineCustInfo(String mobileNumber, Long instId,String statusCode,String tansactionRefNum) {
			try {
				_log.info("Update Customer Info :"+ mobileNumber +"="+statusCode +"="+tansactionRefNum);
			    entityManager.createQuery("update mobeeOfflineCustInfo set status=:statusVal  where transactionRefId in (:refIdVal) "
										+ "and  instId=:instIdVal")
										.setParameter("statusVal", statusCode)
										.setParameter("instIdVal", instId)
										.setParameter("refIdVal", tansactionRefNum)
										.executeUpdate();
				_log.info("Updated Succesfully");
			} catch (Exception e) {
		}
	}
}
