/*
 * Reads MobeeStatusCode rows through the inherited entity manager. It adds a query that loads
 * every status code on top of what MobeeHomeSupport gives for that class.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeStatusCode;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeStatusCode.
 */
@Transactional
public class MobeeStatusCodeHome extends MobeeHomeSupport<MobeeStatusCode> {
	private static final Log _log = LogFactory.getLog(MobeeStatusCodeHome.class);

	public MobeeStatusCodeHome() {
		super(MobeeStatusCode.class);
	}

	/**
	 * The query names the entity by its entity name, mobeeStatusCode, not by the class name, and
	 * an empty table gives an empty list. A failure is logged and rethrown unchanged, so the
	 * caller and the Spring transaction still see it.
	 */
	public List<MobeeStatusCode> findAll() {
		_log.debug("getting all MobeeStatusCode instances");
		try {
			List<MobeeStatusCode> all = getEntityManager().createQuery(
					" from mobeeStatusCode", MobeeStatusCode.class).getResultList();
			_log.debug("get successful");
			return all;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		}
	}
}
