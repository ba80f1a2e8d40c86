/*
 * Boots the server in a fixed order: it registers a JVM shutdown hook, loads the Spring context
 * from applicationContext.xml, opens the NIO listening ports and logs a startup banner. shutdown
 * reverses this by closing the ports, destroying the context held in ctx and exiting the JVM, so
 * it depends on start having assigned ctx. Any failure during start is printed and rethrown
 * wrapped in MobeeException.
 */
package com.ixterel.mobee;

import com.ixterel.mobee.common.utils.CoreMessages;
import com.ixterel.mobee.common.utils.StringMessageUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.MobeeApplicationContext;
import com.ixterel.mobee.exception.MobeeException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MobeeServer {

	private static final Logger _log = LoggerFactory.getLogger(MobeeServer.class);

	/**
	 * Set by start and read by shutdown; it stays null if start fails before the context is built.
	 */
	ClassPathXmlApplicationContext ctx;
	
	public void start() throws MobeeException {

		try {
			init();
			ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
			// Lets Spring close the context on JVM exit even when shutdown is never called.
			ctx.registerShutdownHook();
			// Ports are opened only after the Spring context has been built.
			initializeNIOListeners();
			startedMessage();
		} catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(" ", e);
		}

	}

	private void initializeNIOListeners() {
		_log.info("=================== Opening Ports==================");
		AppBeanFactory.getMobeeNIOServerFactory().openServerPorts();
		_log.info("============= All Ports Opened Successfully========");
	}

	public void shutdown() throws MobeeException {

	

		_log.info("=================== Closing Ports==================");
		AppBeanFactory.getMobeeNIOServerFactory().closePorts();
		_log.info("=============All Ports Closed Successfully=========");
	
		// Ports close before the context is destroyed, and the JVM then exits with status 0.
		ctx.destroy();
		System.exit(0);
	}

	private void init() throws IllegalArgumentException {
		try {

		

			MobeeShutDownHook shutDownHook = new MobeeShutDownHook(_log);
			registerShutdownHook(shutDownHook);
		

		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}

	}

	/**
	 * removeShutdownHook just returns false for a hook that is not registered; addShutdownHook
	 * throws if the JVM is already shutting down, and init turns that into
	 * IllegalArgumentException.
	 */
	private void registerShutdownHook(MobeeShutDownHook shutDownHook) {
		Runtime.getRuntime().removeShutdownHook(shutDownHook);
		Runtime.getRuntime().addShutdownHook(shutDownHook);
	}

	private void startedMessage() {
		CoreMessages.setProductName("MOBEE");
		CoreMessages.setBundlePath("com.ixterel.mobee.MobeeSys");
		List<Object> msgs = new ArrayList<Object>();

		msgs.add(CoreMessages.productName());
		msgs.add(CoreMessages.version());
		// The date is stored first and then read back, so the banner shows the same instant the
		// shared context keeps.
		MobeeApplicationContext.setStartDate(new Date());
		msgs.add(CoreMessages.serverStartedAt(MobeeApplicationContext.getStartDate()));
		String startedMessage = StringMessageUtils.getBoilerPlate(msgs, '*', 86);
		_log.info(startedMessage);
	}

	public static void main(String[] args) throws Exception {
		MobeeServer server = new MobeeServer();
		server.start();
	}

}
