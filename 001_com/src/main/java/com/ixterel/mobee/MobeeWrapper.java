/*
 * Adapts MobeeServer to the Java Service Wrapper's WrapperListener lifecycle: main hands control
 * to WrapperManager, which calls start to boot the server and stop to shut it down.
 */
package com.ixterel.mobee;

import com.ixterel.mobee.exception.MobeeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.tanukisoftware.wrapper.WrapperListener;
import org.tanukisoftware.wrapper.WrapperManager;

public class MobeeWrapper implements WrapperListener {
	private static final Logger _log = LoggerFactory.getLogger(MobeeWrapper.class);

	MobeeServer mobeeServer = null;

	public static void main(String[] args) {
		WrapperManager.start(new MobeeWrapper(), args);
	}

	public void controlEvent(int event) {
		if (WrapperManager.isControlledByNativeWrapper()) {

		} else {

			if ((event == WrapperManager.WRAPPER_CTRL_C_EVENT) || (event == WrapperManager.WRAPPER_CTRL_CLOSE_EVENT)
					|| (event == WrapperManager.WRAPPER_CTRL_SHUTDOWN_EVENT)) {
					// Signal the Wrapper that the application is stopping
					WrapperManager.stop(0);
				}

			}

		}

	/**
	 * Under the WrapperListener contract, null means the application started; returning 1 asks the
	 * wrapper to exit with that code.
	 */
	public Integer start(String[] args) {
		try {
			mobeeServer = new MobeeServer();
			mobeeServer.start();
			return null;
		} catch (MobeeException e) {
			e.printStackTrace();
			_log.warn(e.getMessage());
			return new Integer(1);
		}
	}

	public int stop(int exitCode) {
		_log.info("stop(" + exitCode + ")");
		if (mobeeServer != null) {
			// If the JVM shutdown hook has already fired, shutdown is skipped; clearing the field
			// afterwards makes later stop calls do nothing.
			if (!WrapperManager.hasShutdownHookBeenTriggered()) {
				try {
					mobeeServer.shutdown();
				} catch (Exception e) {
					_log.warn("Exception while stopping Mobee Server " + e);

				}

			}
			mobeeServer = null;
		}
		return 0;
	}

}
