package com.ixterel.mobee.common.utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;

/**
 * Text layout helpers for console and log output.
 */
public class StringMessageUtils {

	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Lays the messages out in a box of the given width drawn with c, one
	 * message per line, wrapping the messages that do not fit. With c a
	 * space no border is drawn.
	 */
	public static String getBoilerPlate(List<?> messages, char c, int maxlength) {
		boolean border = c != ' ';
		// room for "c " and " c" around each line
		int textWidth = Math.max(1, maxlength - (border ? 4 : 2));

		List<String> lines = new ArrayList<String>();
		for (Object message : messages) {
			String text = String.valueOf(message);
			for (String paragraph : text.split("\r?\n", -1)) {
				if (paragraph.length() <= textWidth) {
					lines.add(paragraph);
					continue;
				}
				String wrapped = WordUtils.wrap(paragraph, textWidth, "\n", true);
				for (String line : wrapped.split("\n")) {
					lines.add(line);
				}
			}
		}

		StringBuilder buf = new StringBuilder();
		buf.append(LINE_SEPARATOR);
		if (border)
			buf.append(StringUtils.repeat(String.valueOf(c), maxlength)).append(LINE_SEPARATOR);
		for (String line : lines) {
			if (border)
				buf.append(c);
			buf.append(' ').append(StringUtils.rightPad(line, textWidth)).append(' ');
			if (border)
				buf.append(c);
			buf.append(LINE_SEPARATOR);
		}
		if (border)
			buf.append(StringUtils.repeat(String.valueOf(c), maxlength));
		return buf.toString();
	}
}
