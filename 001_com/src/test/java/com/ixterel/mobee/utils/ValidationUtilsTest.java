/*
 * Checks the request checks in ValidationUtils. A service request needs a channel and a non-blank
 * customer, and admin profiles need an account and a twelve-character reference. A parameter map
 * must hold each mandatory parameter it is checked against.
 */
package com.ixterel.mobee.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixterel.mobee.app.transport.admin.BillerProfileBean;
import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ValidationUtilsTest {

	@Test
	public void serviceRequestNeedsChannelAndCustomer() {
		GenericServiceBean bean = new GenericServiceBean();
		bean.setChannelId(1L);
		bean.setCustId("254711000001");
		assertTrue(ValidationUtils.isValidServiceReq(bean));
		// A customer id of spaces only counts as missing.
		bean.setCustId("   ");
		assertFalse(ValidationUtils.isValidServiceReq(bean));
		bean.setCustId("254711000001");
		bean.setChannelId(null);
		assertFalse(ValidationUtils.isValidServiceReq(bean));

		// A null populate request is refused, not dereferenced.
		assertFalse(ValidationUtils.isValidPopVasReq(null));
		PopulateVasBean populate = new PopulateVasBean();
		bean.setChannelId(1L);
		bean.setServiceId(10L);
		populate.setGenericServiceBean(bean);
		assertFalse(ValidationUtils.isValidPopVasReq(populate)); // no customer
	}

	@Test
	public void adminProfileNeedsAccountAndTwelveCharReference() {
		CustomerProfileBean cust = new CustomerProfileBean();
		cust.setAccountNo("1100000001");
		// Twelve characters pass; the lines below try eleven for a customer and thirteen for a
		// biller, and both fail.
		cust.setReferenceNo("051311001481");
		assertTrue(ValidationUtils.isValidCustomerProfileReq(cust));
		cust.setReferenceNo("05131100148");
		assertFalse(ValidationUtils.isValidCustomerProfileReq(cust));
		cust.setReferenceNo("051311001481");
		// An empty account number fails even with a valid reference.
		cust.setAccountNo("");
		assertFalse(ValidationUtils.isValidCustomerProfileReq(cust));

		BillerProfileBean biller = new BillerProfileBean();
		biller.setAccountNo("1100000001");
		biller.setReferenceNo("0513110014810");
		assertFalse(ValidationUtils.isValidBillerProfileReq(biller));
		biller.setReferenceNo("051311001481");
		assertTrue(ValidationUtils.isValidBillerProfileReq(biller));
	}

	@Test
	public void mandatoryParamMustBeSentOptionalMayBeMissing() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The map is keyed by the parameter id as a String, so "5" matches the parameter with id
		// 5L.
		params.put("5", "1000");
		assertTrue(ValidationUtils.isValidParamMap(params, param(5L, false)));
		// Parameter 6 is absent: it is accepted when optional and refused when mandatory.
		assertTrue(ValidationUtils.isValidParamMap(params, param(6L, true)));
		assertFalse(ValidationUtils.isValidParamMap(params, param(6L, false)));
	}

	private static DoMobeeVasParam param(Long id, boolean optional) {
		// An anonymous subclass builds the parameter; only the id, the two names and the last
		// argument, the optional flag, carry values here.
		return new DoMobeeVasParam(id, "P" + id, "P" + id, null, null, null, null, null, null, false, optional) {
			private static final long serialVersionUID = 1L;
		};
	}
}
