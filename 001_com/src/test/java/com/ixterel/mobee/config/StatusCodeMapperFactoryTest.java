/*
 * Feeds one status-code XML file for institution 7 to the factory's per-file loader, then checks
 * the answers MobeeMapUtils gives for it.
 */
package com.ixterel.mobee.config;

import static org.junit.Assert.assertEquals;

import com.ixterel.mobee.utils.MobeeMapUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * init() reads ./conf/StatusCodes/ of the working directory and nothing
 * else, so the file is handed to the loader's per-file step directly.
 */
public class StatusCodeMapperFactoryTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void cbsCodesMapToMobeeCodesPerInstitution() throws Exception {
		// Four rows: one plain, one with codes padded by spaces, one lacking mobee-code and one
		// lacking cbs-code.
		load("7-statusCodes.xml", "<status-codes inst-id=\"7\">\n"
				+ "  <mapping cbs-code=\"00\" mobee-code=\"00\" cbs-desc=\"Approved\"/>\n"
				+ "  <mapping cbs-code=\" 51 \" mobee-code=\" 111 \" cbs-desc=\"Insufficient funds\"/>\n"
				+ "  <mapping cbs-code=\"52\" cbs-desc=\"No such account\"/>\n"
				+ "  <mapping mobee-code=\"96\"/>\n"
				+ "</status-codes>\n");

		assertEquals("00", MobeeMapUtils.getMobeeCodeByCbsCode(7L, "00"));
		// The lookup key "51 " and the stored " 51 " match once both are trimmed, and the stored "
		// 111 " comes back as "111".
		assertEquals("111", MobeeMapUtils.getMobeeCodeByCbsCode(7L, "51 "));
		assertEquals("52", MobeeMapUtils.getMobeeCodeByCbsCode(7L, "52")); // no mobee-code: the CBS code
		assertEquals("Insufficient funds", MobeeMapUtils.getStatusCodeMapper(7L, "51").getCbsDesc());
		assertEquals("99999", MobeeMapUtils.getMobeeCodeByCbsCode(7L, "94")); // unmapped
		// Only three of the four rows are kept under institution 7: the row without a cbs-code is
		// the one left out, since "52" is still found above.
		assertEquals(3, StatusCodeMapperFactory.getCbsMobeeStatusCodeMapping().get(7L).size());
	}

	private void load(String name, String xml) throws Exception {
		File file = dir.newFile(name);
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		// getDeclaredMethod and setAccessible let the test call process(File) on a fresh factory
		// whatever its access level.
		Method process = StatusCodeMapperFactory.class.getDeclaredMethod("process", File.class);
		process.setAccessible(true);
		process.invoke(new StatusCodeMapperFactory(), file);
	}
}
