/*
 * Holds one process-wide health status in a static field, which stays null until setHealthStatus
 * is first called.
 */
package com.ixterel.mobee.channel.util;

public class StatusManager {

	private static HealthStatus healthStatus;

	public static enum HealthStatus {
		RUNNNIG, PAUSED
	};

	public static void setHealthStatus(HealthStatus hs) {
		healthStatus = hs;
	}

	public static HealthStatus getHealthStatus() {
		return healthStatus;
	}
}
