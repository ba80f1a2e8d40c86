/*
 * Declares a loan service contract: a registration request and a typed request on an
 * ApplicationBean, both able to throw MobeeException, plus a customer amount and salary call
 * returning a string map.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.exception.MobeeException;

import java.util.Map;

public interface MobeeLoanServiceHandler {

    void registrationRequest(ApplicationBean applicationBean) throws MobeeException;

    void processRequest(ApplicationBean applicationBean, String requestType) throws MobeeException;

    Map<String,String> processRequest(Long customerId, String amount, String salaryUpdate);
}
