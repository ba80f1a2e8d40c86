package com.ixterel.mobee;

import com.ixterel.mobee.config.MobeeApplicationContext;

import java.util.Date;

import org.slf4j.Logger;

/**
 * JVM shutdown hook of the Mobee core: logs, through the server's logger,
 * that the server is going down and how long it has been up.
 */
public class MobeeShutDownHook extends Thread {

	private final Logger _log;

	public MobeeShutDownHook(Logger logger) {
		super("MobeeShutDownHook");
		this._log = logger;
	}

	@Override
	public void run() {
		Date now = new Date();
		Date startDate = MobeeApplicationContext.getStartDate();
		StringBuilder msg = new StringBuilder("=========== Mobee Server shutting down at ").append(now);
		if (startDate != null) {
			long upSeconds = (now.getTime() - startDate.getTime()) / 1000;
			msg.append(" (started at ").append(startDate).append(", up ").append(upSeconds / 3600).append("h ")
					.append((upSeconds % 3600) / 60).append("m ").append(upSeconds % 60).append("s)");
		}
		msg.append(" ===========");
		_log.info(msg.toString());
	}
}
