package com.ixterel.mobee.common.utils;

import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Messages of the core server, read from a resource bundle
 * (com/ixterel/mobee/MobeeSys.properties unless another path is set).
 */
public class CoreMessages {

	private static final Logger _log = LoggerFactory.getLogger(CoreMessages.class);

	private static String productName = "MOBEE";

	private static String bundlePath = "com.ixterel.mobee.MobeeSys";

	private static ResourceBundle bundle;

	public static synchronized void setProductName(String name) {
		productName = name;
	}

	public static synchronized void setBundlePath(String path) {
		bundlePath = path;
		bundle = null;
	}

	/** The product line, e.g. "MOBEE Mobile Banking Core Server". */
	public static String productName() {
		return getMessage("product.name", productName);
	}

	/**
	 * The version line: the implementation version of the jar manifest when
	 * there is one, otherwise the bundle's mobee.version.
	 */
	public static String version() {
		String version = CoreMessages.class.getPackage() != null ? CoreMessages.class.getPackage()
				.getImplementationVersion() : null;
		if (version == null)
			version = getMessage("mobee.version");
		return getMessage("version", version);
	}

	public static String serverStartedAt(Date date) {
		return getMessage("server.started.at", date);
	}

	private static synchronized ResourceBundle getBundle() {
		if (bundle == null)
			bundle = ResourceBundle.getBundle(bundlePath);
		return bundle;
	}

	private static String getMessage(String key, Object... args) {
		try {
			return MessageFormat.format(getBundle().getString(key), args);
		} catch (MissingResourceException e) {
			_log.warn("Message " + key + " not found in bundle " + bundlePath);
			return key;
		}
	}
}
