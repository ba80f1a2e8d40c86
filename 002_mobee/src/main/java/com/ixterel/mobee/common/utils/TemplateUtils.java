package com.ixterel.mobee.common.utils;

import java.io.StringWriter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * Fills message templates.
 * <ul>
 * <li>Message templates (MOBEE_TEMPLATE, labels, SMS/SOAP texts) name their
 * parameters Velocity style: <code>${customername}</code>, the keys being the
 * TemplateParams values.</li>
 * <li>Confirmation templates (MOBEE_VAS.CONFIRMATION_TEMPLATE) name the VAS
 * parameters in angle brackets: <code>&lt;FT_ADBNFI_ALIAS&gt;</code>, the same
 * form the channels fill in ServiceHandler.constructServiceConfirmationMessage.</li>
 * </ul>
 */
public class TemplateUtils {

	protected static Logger _log = Logger.getLogger(TemplateUtils.class.getName());

	private static final Pattern PLACEHOLDER = Pattern.compile("\\$!?\\{([A-Za-z][A-Za-z0-9_\\-]*)\\}");

	private static final VelocityEngine ENGINE = createEngine();

	private static VelocityEngine createEngine() {
		VelocityEngine engine = new VelocityEngine();
		// log through our log4j logger instead of creating velocity.log
		engine.setProperty("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.Log4JLogChute");
		engine.setProperty("runtime.log.logsystem.log4j.logger", TemplateUtils.class.getName());
		try {
			engine.init();
		} catch (Exception e) {
			_log.error("Velocity engine could not be initialised", e);
		}
		return engine;
	}

	/**
	 * Replaces the ${name} references of the template with the values of the
	 * map; references without a value are left as they are.
	 */
	public static String createMessage(String template, Map<String, ?> params) {
		if (template == null || params == null)
			return template;
		VelocityContext context = new VelocityContext();
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null)
				context.put(entry.getKey(), entry.getValue());
		}
		try {
			StringWriter writer = new StringWriter();
			ENGINE.evaluate(context, writer, "TemplateUtils", template);
			return writer.toString();
		} catch (Exception e) {
			// text Velocity cannot parse (e.g. a "##" or "#end" in a message):
			// fill the references literally
			_log.warn("Template not parsable by Velocity, filling it literally: " + e.getMessage());
			return replacePlaceholders(template, params);
		}
	}

	private static String replacePlaceholders(String template, Map<String, ?> params) {
		Matcher matcher = PLACEHOLDER.matcher(template);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			Object value = params.get(matcher.group(1));
			String replacement = value != null ? String.valueOf(value) : matcher.group();
			matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Replaces every &lt;name&gt; of a confirmation template with the value of
	 * that name in the map (an empty text when the value is null).
	 */
	public static String createConfirmationTemplateMessage(String template, Map<String, ?> params) {
		if (template == null || params == null)
			return template;
		String message = template;
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			if (entry.getKey() == null)
				continue;
			String value = entry.getValue() != null ? String.valueOf(entry.getValue()) : "";
			message = message.replace("<" + entry.getKey() + ">", value);
		}
		return message;
	}
}
