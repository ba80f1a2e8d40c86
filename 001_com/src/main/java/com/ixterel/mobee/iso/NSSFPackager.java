package com.ixterel.mobee.iso;

import org.jpos.iso.IFA_BITMAP;
import org.jpos.iso.IFA_LLLCHAR;
import org.jpos.iso.IFA_LLNUM;
import org.jpos.iso.IFA_NUMERIC;
import org.jpos.iso.IF_CHAR;
import org.jpos.iso.ISOBasePackager;
import org.jpos.iso.ISOFieldPackager;

/**
 * ISO 8583 (1987, ASCII) packager of the NSSF bill validation messages: 0200 /
 * 800001 with the bill reference in 55 and the biller in 61; the 0210 answer
 * carries the payer's name in 54.
 */
public class NSSFPackager extends ISOBasePackager {

	public NSSFPackager() {
		super();
		ISOFieldPackager[] fld = new ISOFieldPackager[65];
		fld[0] = new IFA_NUMERIC(4, "MESSAGE TYPE INDICATOR");
		fld[1] = new IFA_BITMAP(16, "BIT MAP");
		fld[2] = new IFA_LLNUM(19, "PAN - PRIMARY ACCOUNT NUMBER");
		fld[3] = new IFA_NUMERIC(6, "PROCESSING CODE");
		fld[7] = new IFA_NUMERIC(10, "TRANSMISSION DATE AND TIME");
		fld[12] = new IFA_NUMERIC(6, "TIME, LOCAL TRANSACTION");
		fld[13] = new IFA_NUMERIC(4, "DATE, LOCAL TRANSACTION");
		fld[37] = new IF_CHAR(12, "RETRIEVAL REFERENCE NUMBER");
		fld[39] = new IF_CHAR(2, "RESPONSE CODE");
		fld[54] = new IFA_LLLCHAR(999, "ADDITIONAL DATA - PAYER NAME");
		fld[55] = new IFA_LLLCHAR(999, "BILL REFERENCE");
		fld[61] = new IFA_LLLCHAR(999, "BILLER EXTERNAL ID");
		setFieldPackager(fld);
	}
}
