/*
 * Checks that XmlUtils turns a jPOS ISOMsg into XML and back. A message built here must come back
 * with its MTI, field values, highest field number and packager class. A blank string must read as
 * null, and a stored dump string must parse into its fields even when the packager it names cannot
 * be rebuilt.
 */
package com.ixterel.mobee.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.jpos.iso.ISOMsg;
import org.jpos.iso.packager.ISO87APackager;
import org.junit.Test;

public class XmlUtilsTest {

	/** The dump kept in CBSReversalImpl.main(). */
	private static final String SAMPLE = " <org.jpos.iso.ISOMsg> <byte>0</byte>  <short>-1</short>  <byte>80</byte>  <short>50</short>  <byte-array>Y29tLm1hbmFtLm1vYmVlLmFkYXB0ZXIudGVtZW5vcy5UZW1lbm9zS2NiUGFja2FnZXI=</byte-array>  <byte>68</byte>  <byte>2</byte>  <byte>70</byte>  <short>40</short>  <string>MBL</string>  <byte>70</byte>  <short>37</short>  <string>051311001481</string>  <byte>70</byte>  <short>34</short>  <string>KES1452430450001</string>  <byte>70</byte>  <short>32</short>  <string>KE0010001</string>  <byte>70</byte>  <short>28</short>  <string>30</string>  <byte>70</byte>  <short>19</short>  <string>404</string>  <byte>70</byte>  <short>66</short>  <string>1</string>  <byte>70</byte>  <short>13</short>  <string>0120</string>  <byte>70</byte>  <short>12</short>  <string>171311</string>  <byte>70</byte>  <short>11</short>  <string>MI0001</string>  <byte>70</byte>  <short>103</short>  <string>KES1452430450001</string>  <byte>70</byte>  <short>102</short>  <string>017234853955</string>  <byte>70</byte>  <short>7</short>  <string>0120171311</string>  <byte>70</byte>  <short>4</short>  <string>000000030000</string>  <byte>70</byte>  <short>3</short>  <string>400000</string>  <byte>70</byte>  <short>2</short>  <string>6278519999011712</string>  <byte>70</byte>  <short>49</short>  <string>KES</string>  <byte>70</byte>  <short>0</short>  <string>0200</string>  <byte>69</byte> </org.jpos.iso.ISOMsg>";

	@Test
	public void isoDumpReadsBackWithFieldsAndPackager() throws Exception {
		ISOMsg msg = new ISOMsg("0200");
		// The round trip must carry the packager too: the assertion below checks that the
		// read-back message holds an ISO87APackager again.
		msg.setPackager(new ISO87APackager());
		msg.set(3, "400000");
		msg.set(4, "000005000000");
		msg.set(11, "MI0001");
		msg.set(37, "051311001481");
		// Holds XML-special characters (angle brackets, ampersand, both quote kinds) and a plus
		// sign, so the field only compares equal if the dump escapes them and restores them.
		msg.set(48, "02^PAY <B&C> 'x' \"y\"+^ATM-");
		msg.set(102, "1100000001");

		ISOMsg back = (ISOMsg) XmlUtils.objectFromXml(XmlUtils.xmlFromObject(msg));

		assertEquals("0200", back.getMTI());
		assertTrue(back.getPackager() instanceof ISO87APackager);
		for (int i : new int[] { 3, 4, 11, 37, 48, 102 })
			assertEquals("field " + i, msg.getString(i), back.getString(i));
		// Equal highest field numbers show that the read-back message gained no field above 102.
		assertEquals(msg.getMaxField(), back.getMaxField());
		// A string of only a space gives null rather than an exception.
		assertNull(XmlUtils.objectFromXml(" "));
	}

	@Test
	public void firstCommitSampleDumpReadsBack() throws Exception {
		// The dump lists its fields in no numeric order (40, 37, 34 ...), so each value below is
		// looked up by field number, not by position.
		ISOMsg msg = (ISOMsg) XmlUtils.objectFromXml(SAMPLE);
		assertEquals("0200", msg.getMTI());
		assertEquals("400000", msg.getString(3));
		assertEquals("000000030000", msg.getString(4));
		assertEquals("MI0001", msg.getString(11));
		assertEquals("051311001481", msg.getString(37));
		assertEquals("017234853955", msg.getString(102));
		assertEquals("KES1452430450001", msg.getString(103));
		assertEquals("6278519999011712", msg.getString(2));
		// The message direction is read back from the dump as well.
		assertEquals(ISOMsg.OUTGOING, msg.getDirection());
		assertNull(msg.getPackager()); // its packager class is not on the class path
	}
}
