package com.ixterel.mobee.common.utils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills message templates.
 * <ul>
 * <li>Message templates (MOBEE_TEMPLATE, labels, SMS and SOAP texts) name
 * their parameters as <code>${customername}</code>, the names being the
 * TemplateParams values.</li>
 * <li>Confirmation templates (MOBEE_VAS.CONFIRMATION_TEMPLATE) name the VAS
 * parameters in angle brackets, <code>&lt;FT_ADBNFI_ALIAS&gt;</code>, the form
 * the channels fill in ServiceHandler.constructServiceConfirmationMessage.</li>
 * </ul>
 * The rest of the text is copied as it is (USSD codes such as *522*2# included).
 */
public class TemplateUtils {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^{}]+)\\}");

	/**
	 * Replaces every ${name} of the template with the value of name in the
	 * map; names without a value are left as they are.
	 */
	public static String createMessage(String template, Map<String, ?> params) {
		if (template == null || params == null)
			return template;
		Matcher matcher = PLACEHOLDER.matcher(template);
		StringBuffer sb = new StringBuffer(template.length());
		while (matcher.find()) {
			Object value = params.get(matcher.group(1).trim());
			String replacement = value != null ? String.valueOf(value) : matcher.group();
			matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Replaces every &lt;name&gt; of a confirmation template with the value of
	 * name in the map (an empty text when the value is null).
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
