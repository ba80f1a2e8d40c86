/*
 * main passes the arguments to run and exits with the status run returns; number errors become 2
 * and other refused arguments become 1. run fills the loader's parameter map and calls init, and
 * only after that reads the channel id, node id and credentials back through the loader's static
 * getters for every request it builds. One PullMessageBean serves the login, the confirmation and
 * the service request: it gains the customer after login and the service id after that, and only
 * its channel reference is renewed between calls. Any null reply ends the run through noAnswer
 * with status 1.
 */
package com.ixterel.mobee.sms.api.example;

import com.ixterel.mobee.channel.example.ChannelExample;
import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.sms.api.Sms2CoreConnectorFactory;
import com.ixterel.mobee.sms.api.Sms2CoreServiceHandler;
import com.ixterel.mobee.sms.api.Sms2CoreServiceHandlerImpl;
import com.ixterel.mobee.sms.api.SystemConfigurationLoader;
import com.ixterel.mobee.sms.api.bean.EntityDataBean;
import com.ixterel.mobee.sms.api.bean.PullMessageBean;
import com.ixterel.mobee.sms.api.utils.SmsApiConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Example of the SMS API (004_api): a small command-line SMS application that talks to the Mobee core
 * the way the SMS gateway application does. It sets up SystemConfigurationLoader with the appParamMap
 * that the application's Spring configuration gives it (core address, SMS and STK channels, pull
 * settings), loads the SMS channel's configuration, then sends through Sms2CoreServiceHandler a
 * customer's login, the confirmation of a service, the service request, and the entity-data request
 * of the SMS application, and prints what the core answered.
 */
public class SmsApiExample {

	/**
	 * Printed alone when there are too few arguments, and after the message of a
	 * NumberFormatException.
	 */
	private static final String USAGE =
			"usage: SmsApiExample <coreHost> <corePort> <smsChannelId> <mobile> <pin> <serviceId> [<param>=<value> ...]\n"
			+ "Logs the customer in on the SMS channel, asks the core for the service's confirmation, runs the\n"
			+ "service, then asks for the SMS application's entity data. <param> is a parameter id or name of the\n"
			+ "service; a parameter left out gets its configured default value, if it has one.\n"
			+ "Exit status: 0 when the login and the service request succeeded, 1 otherwise, 2 on bad usage.";

	/**
	 * Set by run and read by noAnswer, which has no other way to know the core's address.
	 */
	private static String host;
	private static int port;

	public static void main(String[] args) {
		int status;
		try {
			// run returns 2 itself when there are too few arguments; the exceptions it throws are
			// mapped below, NumberFormatException first because it is a subclass of
			// IllegalArgumentException, and the reverse order would not compile.
			status = run(args);
		} catch (NumberFormatException e) {
			// The exception's message carries the text that failed to parse, whether that was the
			// port, the channel id or the service id.
			System.out.println("not a number: " + e.getMessage() + "\n" + USAGE);
			status = 2;
		} catch (IllegalArgumentException e) {
			System.out.println("refused: " + e.getMessage());
			status = 1;
		}
		// the connector's Netty threads are not daemons: leave through System.exit
		System.exit(status);
	}

	private static int run(String[] args) {
		// Six positional arguments are required; with fewer, the usage is printed and 2 is
		// returned before anything is sent.
		if (args.length < 6) {
			System.out.println(USAGE);
			return 2;
		}
		host = args[0];
		port = Integer.parseInt(args[1]);
		// Going through Long rejects a non-numeric channel id with NumberFormatException and
		// writes a numeric one without leading zeros, so "007" becomes "7".
		String smsChannel = String.valueOf(Long.valueOf(args[2]));
		String mobile = args[3];
		// The service id is parsed here, so a bad one fails before the loader is set up; the PIN
		// in args[4] goes straight into the message later.
		Long serviceId = Long.valueOf(args[5]);

		// the SMS application's Spring bean: <bean class="...SystemConfigurationLoader" init-method="init">
		Map<String, String> appParamMap = new HashMap<String, String>();
		appParamMap.put(SystemConfigurationLoader.Parameters.CORE_HOST.getProperty(), host);
		appParamMap.put(SystemConfigurationLoader.Parameters.CORE_PORT.getProperty(), String.valueOf(port));
		appParamMap.put(SystemConfigurationLoader.Parameters.FETCH_FROM_CORE.getProperty(), "true");
		appParamMap.put(SystemConfigurationLoader.Parameters.SMS_CHANNEL_ID.getProperty(), smsChannel);
		appParamMap.put(SystemConfigurationLoader.Parameters.SMS_NODE_ID.getProperty(), "1");
		appParamMap.put(SystemConfigurationLoader.Parameters.SMS_USERNAME.getProperty(), "smsapp");
		appParamMap.put(SystemConfigurationLoader.Parameters.SMS_PASSWORD.getProperty(), "smsapp");
		appParamMap.put(SystemConfigurationLoader.Parameters.SMS_PULL_ENABLED.getProperty(), "true");
		// Besides the SMS entries, the map carries the STK channel's entries with pulling switched
		// off, and an alert poll interval of 30000.
		appParamMap.put(SystemConfigurationLoader.Parameters.STK_CHANNEL_ID.getProperty(), "4");
		appParamMap.put(SystemConfigurationLoader.Parameters.STK_NODE_ID.getProperty(), "1");
		appParamMap.put(SystemConfigurationLoader.Parameters.STK_USERNAME.getProperty(), "stkapp");
		appParamMap.put(SystemConfigurationLoader.Parameters.STK_PASSWORD.getProperty(), "stkapp");
		appParamMap.put(SystemConfigurationLoader.Parameters.STK_PULL_ENABLED.getProperty(), "false");
		appParamMap.put(SystemConfigurationLoader.Parameters.USE_ASSIGNED_GATEWAY.getProperty(), "false");
		appParamMap.put(SystemConfigurationLoader.Parameters.ALERT_POLL_INTERVAL.getProperty(), "30000");
		SystemConfigurationLoader loader = new SystemConfigurationLoader();
		loader.setAppParamMap(appParamMap);
		loader.setExtAuthMap(new HashMap<String, String>());
		// init runs once both maps are set, and the loader's static getters used below are only
		// called after it.
		loader.init();

		Sms2CoreServiceHandler handler = new Sms2CoreServiceHandlerImpl();
		try {
			handler.loadApplicationMap(SmsApiConstants.Channel.SMS);
		} catch (NullPointerException e) {
			// loadApplicationMap() dereferences the reply before caching it: no reply ends here
		}
		// The outcome of the load is judged only by whether DataManager now holds an
		// AppConfigBean; a null one is reported as the core not answering.
		AppConfigBean config = DataManager.getAppConfigBean();
		if (config == null) {
			return noAnswer();
		}
		System.out.println("SMS channel " + SystemConfigurationLoader.getSms_channelId() + " config:");
		// A nonzero status from printStatus stops the run with 1 before any customer request is
		// made.
		if (ChannelExample.printStatus(config) != 0) {
			return 1;
		}

		// an SMS pulled from the customer: "<pin> ..." from his mobile
		PullMessageBean message = new PullMessageBean();
		// This one object is sent with all three handler calls, so the mobile, PIN, the fixed
		// institution 1 and the channel data set here travel with each.
		message.setMsisdn(mobile);
		message.setcPin(args[4]);
		message.setInstId(1L);
		message.setChannel(SmsApiConstants.Channel.SMS);
		message.setChannelId(SystemConfigurationLoader.getSms_channelId());
		message.setNodeId(SystemConfigurationLoader.getSms_nodeId());
		message.setChannelUserName(SystemConfigurationLoader.getSmsUserName());
		message.setChannelPassword(SystemConfigurationLoader.getSmsPassword());
		// refId is called again before every request, so each request carries its own reference.
		message.setChannelRefId(refId());

		LoginBean login = handler.authenticate(message);
		if (login == null) {
			return noAnswer();
		}
		System.out.println("login:");
		int status = ChannelExample.printStatus(login);
		// Failure details are printed whenever either is set, even with status 0; the exit
		// decision below uses only the status and whether a customer came back.
		if (login.getFailureCode() != null || login.getFailureMessage() != null) {
			System.out.println("failure: " + login.getFailureCode() + " - " + login.getFailureMessage());
		}
		if (status != 0 || login.getDoMobeeCustomer() == null) {
			return 1;
		}
		// Attaching the login's customer makes the confirmation and the service request carry it.
		message.setDoMobeeCustomer(login.getDoMobeeCustomer());
		System.out.println("customer: " + login.getDoMobeeCustomer().getCustId() + " \""
				+ login.getDoMobeeCustomer().getCustName() + "\", institution " + login.getDoMobeeCustomer().getInstId());

		message.setServiceId(serviceId);
		// Arguments after the sixth are the service parameters; with exactly six arguments,
		// copyOfRange gives an empty array.
		Map<String, Object> paramMap = ChannelExample.paramMap(serviceId, Arrays.copyOfRange(args, 6, args.length));

		message.setChannelRefId(refId());
		ServiceConfirmationInfoBean confirmation = handler.confirmationFromCore(message, paramMap);
		if (confirmation == null) {
			return noAnswer();
		}
		System.out.println("confirmation of service " + serviceId + ":");
		// This status is printed but not kept, so a refused confirmation neither stops the service
		// request nor changes the exit status.
		ChannelExample.printStatus(confirmation);
		System.out.println("confirmation message: " + confirmation.getConfirmationMessage());

		message.setChannelRefId(refId());
		// The service request gets the same paramMap that the confirmation got.
		GenericServiceBean result = handler.processServiceRequest(message, paramMap);
		if (result == null) {
			return noAnswer();
		}
		System.out.println("service " + serviceId + ":");
		// This status becomes the exit status, replacing the login's, which had to be 0 to reach
		// this point.
		status = ChannelExample.printStatus(result);
		System.out.println("result:\n" + result.getResultSet());

		// The entity request is built separately and sent through the connector factory instead of
		// the handler, and it asks for every EntityDataBean.Entity value.
		EntityDataBean entities = new EntityDataBean();
		entities.setChannelId(SystemConfigurationLoader.getSms_channelId());
		entities.setClientUserName(SystemConfigurationLoader.getSmsUserName());
		entities.setClientPassword(SystemConfigurationLoader.getSmsPassword());
		entities.setReferenceId(refId());
		entities.setEntityList(Arrays.asList(EntityDataBean.Entity.values()));
		entities = Sms2CoreConnectorFactory.getInstance().getEntityData(entities);
		if (entities == null) {
			return noAnswer();
		}
		System.out.println("entity data " + Arrays.asList(EntityDataBean.Entity.values()) + ":");
		// This status is only printed; run still returns the status of the service request.
		ChannelExample.printStatus(entities);
		System.out.println("entity data map: " + entities.getEntityDataMap());
		return status;
	}



	/**
	 * Names the address taken from the first two arguments and returns 1, the status of a failed
	 * run.
	 */
	private static int noAnswer() {
		System.out.println("The core at " + host + ":" + port + " did not answer.");
		return 1;
	}

	/**
	 * System.nanoTime has an arbitrary origin and may be negative, so a reference can begin with a
	 * minus sign; later calls in the same JVM give values that grow with elapsed time.
	 */
	private static String refId() {
		return String.valueOf(System.nanoTime());
	}
}
