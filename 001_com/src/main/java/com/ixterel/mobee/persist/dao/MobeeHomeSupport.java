/*
 * A generic JPA data-access base class. Each subclass passes its entity class, and the four
 * operations wrap the container-injected entity manager. Every call is logged at debug, and any
 * RuntimeException is logged at error and rethrown unchanged. The class-level @Transactional means
 * calls made through a Spring proxy run in a transaction, joining one that is already active.
 */
package com.ixterel.mobee.persist.dao;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Common body of the entity Home objects: persist, remove, merge and findById
 * of one entity class through the shared JPA entity manager.
 *
 * @param <E> the entity class the Home object manages
 */
@Transactional
public abstract class MobeeHomeSupport<E> {
	private static final Log _log = LogFactory.getLog(MobeeHomeSupport.class);
	/**
	 * The container injects this field. An instance built with plain new is never injected, so
	 * every operation would fail on a null manager.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Fixed at construction. findById uses it as the lookup type, and each log line uses its
	 * simple name.
	 */
	private final Class<E> entityClass;

	protected MobeeHomeSupport(Class<E> entityClass) {
		this.entityClass = entityClass;
	}

	protected EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * This makes a new instance managed. The INSERT normally runs at flush or commit, so
	 * constraint errors may surface then rather than inside this call.
	 */
	public void persist(E transientInstance) {
		_log.debug("persisting " + entityClass.getSimpleName() + " instance");
		try {
			entityManager.persist(transientInstance);
			_log.debug("persist successful");
		} catch (RuntimeException re) {
			_log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(E persistentInstance) {
		_log.debug("removing " + entityClass.getSimpleName() + " instance");
		try {
			// The entity manager removes only managed instances, so a detached one is merged first
			// and the managed copy returned by merge is removed.
			entityManager.remove(entityManager.contains(persistentInstance) ? persistentInstance
					: entityManager.merge(persistentInstance));
			_log.debug("remove successful");
		} catch (RuntimeException re) {
			_log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy. The argument stays detached, so later changes must be made on the
	 * result to be saved.
	 */
	public E merge(E detachedInstance) {
		_log.debug("merging " + entityClass.getSimpleName() + " instance");
		try {
			E result = entityManager.merge(detachedInstance);
			_log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			_log.error("merge failed", re);
			throw re;
		}
	}

	public E findById(Long id) {
		_log.debug("getting " + entityClass.getSimpleName() + " instance with id: " + id);
		try {
			// Returns null when no row has this id. The id must match the entity's primary key
			// type, since find rejects an id of the wrong type.
			E instance = entityManager.find(entityClass, id);
			_log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			_log.error("get failed", re);
			throw re;
		}
	}
}
