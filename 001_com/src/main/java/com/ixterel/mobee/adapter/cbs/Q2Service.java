/*
 * Ties the jPOS Q2 container to the Spring bean lifecycle: after properties are set it creates Q2
 * and starts it on a new thread, and when the bean is destroyed it shuts Q2 down.
 */
package com.ixterel.mobee.adapter.cbs;

import org.jpos.q2.Q2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class Q2Service implements InitializingBean, DisposableBean {

	private static final Logger _log = LoggerFactory.getLogger(Q2Service.class);

	Q2 q2;

	Thread thread;

	@Override
	public void afterPropertiesSet() throws Exception {
		q2 = new Q2();
		// A failure to start is only logged on this thread and never reaches Spring.
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					_log.info("*****Starting Q2******");
					q2.start();
				} catch (Exception e) {
					_log.error("*****Failed to start Q2****");
					e.printStackTrace();
				}
			}
		});

		thread.start();

	}

	@Override
	public void destroy() throws Exception {
		_log.info("Destroying Q2 ");
		q2.shutdown();
	}

}
