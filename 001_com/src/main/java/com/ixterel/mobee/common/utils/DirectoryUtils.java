package com.ixterel.mobee.common.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File system helpers.
 */
public class DirectoryUtils {

	private static final Logger _log = LoggerFactory.getLogger(DirectoryUtils.class);

	/**
	 * The files of a directory whose names match a wildcard pattern
	 * ("*" any characters, "?" one character), sorted by name; empty when the
	 * directory does not exist.
	 */
	public static List<File> getFiles(String directory, String wildcard) {
		List<File> result = new ArrayList<File>();
		File dir = new File(directory);
		if (!dir.isDirectory()) {
			_log.warn("Directory not found: " + dir.getAbsolutePath());
			return result;
		}
		final Pattern pattern = wildcardToPattern(wildcard);
		File[] files = dir.listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.isFile() && pattern.matcher(file.getName()).matches();
			}
		});
		if (files != null) {
			Arrays.sort(files);
			result.addAll(Arrays.asList(files));
		}
		return result;
	}

	private static Pattern wildcardToPattern(String wildcard) {
		StringBuilder regex = new StringBuilder();
		for (char c : wildcard.toCharArray()) {
			if (c == '*')
				regex.append(".*");
			else if (c == '?')
				regex.append('.');
			else
				regex.append(Pattern.quote(String.valueOf(c)));
		}
		return Pattern.compile(regex.toString());
	}
}
