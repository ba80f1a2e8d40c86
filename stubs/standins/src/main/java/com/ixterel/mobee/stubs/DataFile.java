// Reads the stand-ins' small comma-separated data files.
package com.ixterel.mobee.stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class DataFile {

	private DataFile() {
	}

	/**
	 * The data lines of a comma-separated file, split on ',' (empty columns kept); blank lines and lines
	 * starting with '#' are skipped.
	 *
	 * @param name a file path, or else a resource on the class path
	 * @param minColumns the columns each line must have at least
	 * @param what what the file is, for the error messages (e.g. "CBS ledger")
	 */
	static List<String[]> rows(String name, int minColumns, String what) throws IOException {
		File file = new File(name);
		InputStream in = file.isFile() ? new FileInputStream(file)
				: DataFile.class.getClassLoader().getResourceAsStream(name);
		if (in == null) {
			throw new IOException(what + " not found: " + name);
		}
		List<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty() || line.trim().startsWith("#")) {
					continue;
				}
				String[] col = line.split(",", -1);
				if (col.length < minColumns) {
					throw new IOException(what + " " + name + ": " + minColumns + " columns or more expected in: " + line);
				}
				rows.add(col);
			}
		}
		return rows;
	}
}
