/*
 * Runs one command of a command-line channel against a Mobee core and turns the core's answer into
 * an exit status. main hands the arguments to run, which checks their count with hasArgs. run then
 * sets up DataManager, the ServiceHandler and the NIO connector, and loads the application config
 * before any command. Commands without a login go straight to their helpers. The others log in
 * first, and service commands build a parameter map with paramMap, then may populate, get core
 * validation and confirm before the service runs. run also sets the static host and port that
 * noAnswer prints; each command ends in 0 for SUCCESS, 1 for a refusal or no answer, and 2 for bad
 * usage.
 */
package com.ixterel.mobee.channel.example;

import com.ixterel.mobee.channel.nio.NioConnectorFactory;
import com.ixterel.mobee.channel.util.ChannelUtilFactory;
import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.MenuHandler;
import com.ixterel.mobee.channel.util.ServiceHandler;
import com.ixterel.mobee.channel.util.WsChannelRequests;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.DecisionOption;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LogoutBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.WsAcctEnqBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeChMenu;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.channel.util.data.DoMobeeVas;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.channel.util.data.ListTypeVasParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Example of the channel library (002_mobee): a small command-line channel that talks to
 * the Mobee core the way a channel webapp does. It starts like InitAppConfigServlet
 * (DataManager fields, ServiceHandler.init, NioConnectorFactory.init, loadApplicationMap),
 * then runs one command through ChannelUtilFactory's ServiceHandler and MenuHandler
 * and prints what the core answered. Run it without arguments for the usage text.
 */
public class ChannelExample {

	/**
	 * Printed for a wrong command or argument count and after a bad number; the <param>=<value>
	 * rules it states are carried out by paramMap.
	 */
	private static final String USAGE =
			"usage: ChannelExample <coreHost> <corePort> <channelId> <command> [arguments]\n"
			+ "commands:\n"
			+ "  config                                     app config: menus, services, data sources\n"
			+ "  userinfo <mobile> [gatewayName [imsi]]     user status and welcome message\n"
			+ "  login <customerId> <pin>                   log in, show the customer\n"
			+ "  menu <customerId> <pin> [parentMenuId]     log in, list a menu (default: the customer's root menu)\n"
			+ "  changepin <customerId> <pin> <newPin>      log in, change the PIN\n"
			+ "  logout <customerId>                        end the session\n"
			+ "  validate <customerId> <pin> <serviceId> <param>=<value>\n"
			+ "                                             log in, have the core validate one parameter\n"
			+ "  confirm <customerId> <pin> <serviceId> [<param>=<value> ...]\n"
			+ "                                             log in, show the service's confirmation text\n"
			+ "  run <customerId> <pin> <serviceId> [<param>=<value> ...]\n"
			+ "                                             log in, run the service, show its result\n"
			+ "  populate <customerId> <pin> <serviceId>    log in, fetch the service's populate data\n"
			+ "  stk <mobile> <message>                     SIM toolkit request \"<code>*<pin>[*<value>...]\" (agents; STK channel)\n"
			+ "  ws <clientId> <ENQUIRY|AUTHENTICATION|TRANSACTION> <mobile> [<pin>|- [<wsCode> [<paramName>=<value> ...]]]\n"
			+ "                                             web service channel request of a third-party client (WS channel)\n"
			+ "  offline <mobile> <gatewayId> <serviceId> <MBEKI|SELF_REG|FARMER|DEALER> [<name>=<value> ...]\n"
			+ "                                             offline service request (account opening, self registration)\n"
			+ "  access <customerId> <accessCode>           verify a customer's access code\n"
			+ "  terms <customerId> <pin> [introducerMobile] log in, accept the terms and conditions, log in again\n"
			+ "  pinreset <customerId> <cardLast4> <cardPin> reset the PIN with the debit card (new PIN by SMS)\n"
			+ "<param> is the parameter id or name as `config` lists them under the service; the core reads\n"
			+ "the request's paramMap by parameter id (String.valueOf(paramId)), so names are turned into ids\n"
			+ "here, and a parameter left out gets its configured default value, if it has one.\n"
			+ "Exit status: 0 when the core answered SUCCESS, 1 when it refused or did not answer, 2 on bad usage.";

	/**
	 * Obtained once at class load and shared by every command helper.
	 */
	private static final ServiceHandler serviceHandler = ChannelUtilFactory.getServiceHandler();
	private static final MenuHandler menuHandler = ChannelUtilFactory.getMenuHandler();

	/**
	 * Set by run and read only by noAnswer for its message.
	 */
	private static String host;
	private static int port;

	public static void main(String[] args) {
		int status;
		try {
			status = run(args);
		} catch (NumberFormatException e) {
			// Integer.parseInt and Long.valueOf throw this on the port, channel id or service id.
			// It is caught before IllegalArgumentException, its superclass, so a bad number yields
			// the usage text and status 2 rather than 1.
			System.out.println("not a number: " + e.getMessage() + "\n" + USAGE);
			status = 2;
		} catch (IllegalArgumentException e) {
			// unknown service/menu/data source in the config, or a malformed argument
			System.out.println("refused: " + e.getMessage());
			// Also reached through valueOf when an enum name is wrong, such as the ws request type
			// or the offline action, and when a param pair has no name.
			status = 1;
		}
		// the connector's Netty threads are not daemons: leave through System.exit
		System.exit(status);
	}

	private static int run(String[] args) {
		// hasArgs runs before any commandArgs index is read, so the fixed indexes used below
		// always exist; an unknown command fails it and prints the usage.
		if (args.length < 4 || !hasArgs(args[3], args.length - 4)) {
			System.out.println(USAGE);
			return 2;
		}
		host = args[0];
		port = Integer.parseInt(args[1]);
		String command = args[3];
		// Everything after host, port, channel id and command: "login 254711000001 1234" leaves
		// {"254711000001", "1234"}.
		String[] commandArgs = Arrays.copyOfRange(args, 4, args.length);

		// the same start-up as InitAppConfigServlet.init()
		DataManager.setChannelId(Long.valueOf(args[2]));
		DataManager.setStartUp(true);
		DataManager.setMenuDriven(true);
		DataManager.setLogoutEnabled(true);
		// The connector is set up after the handler and before loadApplicationMap, which asks the
		// core for the application config.
		serviceHandler.init(null, null);
		NioConnectorFactory.init(host, port);
		try {
			serviceHandler.loadApplicationMap();
		} catch (NullPointerException e) {
			// loadApplicationMap() dereferences the reply before caching it: no reply ends here
		}
		// Null here means the load above ended without caching a config.
		AppConfigBean config = DataManager.getAppConfigBean();
		if (config == null) {
			return noAnswer();
		}
		if (config.getStatusCode() != AbstractIOBean.StatusCode.SUCCESS) {
			System.out.println("app config refused:");
			return printStatus(config);
		}

		// These commands need no login and return from this chain; the rest share the customer id
		// and PIN as their first two arguments.
		if (command.equals("config")) {
			return printConfig(config);
		} else if (command.equals("userinfo")) {
			// A missing gateway name or IMSI is passed as null.
			UserInfoBean info = serviceHandler.getUserInfo(commandArgs[0], txnId(), commandArgs.length > 1 ? commandArgs[1] : null,
					commandArgs.length > 2 ? commandArgs[2] : null);
			if (info == null) {
				return noAnswer();
			}
			// userinfo exits with the reply's status; the user fields are printed either way.
			int status = printStatus(info);
			System.out.println("user status: " + info.getUserStatusCode());
			System.out.println("user name: " + info.getUserName() + ", institution: " + info.getInstId());
			System.out.println("welcome message: " + info.getDisplayUserWelcomeMessage());
			return status;
		} else if (command.equals("logout")) {
			// the channel library ends the session by itself, it sends nothing to the core
			LogoutBean logout = serviceHandler.processCustomerLogout(commandArgs[0], LogoutBean.LogoutType.CLEAN);
			return printStatus(logout);
		} else if (command.equals("stk")) {
			return stk(commandArgs[0], commandArgs[1]);
		} else if (command.equals("ws")) {
			return ws(commandArgs);
		} else if (command.equals("offline")) {
			return offline(commandArgs);
		} else if (command.equals("access")) {
			return access(commandArgs[0], commandArgs[1]);
		} else if (command.equals("pinreset")) {
			return pinReset(commandArgs[0], commandArgs[1], commandArgs[2]);
		} else if (command.equals("terms")) {
			return terms(commandArgs[0], commandArgs[1], commandArgs.length > 2 ? commandArgs[2] : null);
		}

		// The commands left are login, menu, changepin, validate, confirm, run and populate.
		LoginBean login = login(commandArgs[0], commandArgs[1]);
		if (login == null) {
			return noAnswer();
		}
		DoMobeeCustomer customer = login.getDoMobeeCustomer();
		// a customer told to change his PIN (after a PIN reset or a registration) may still change it
		boolean forcedChange = command.equals("changepin")
				&& login.getFailureCode() == LoginBean.FailureCode.FORCE_PASSWORD_CHANGE;
		// && binds tighter than ||, so this refuses when the login failed and is not a forced PIN
		// change, or when no customer came back at all.
		if (login.getStatusCode() != AbstractIOBean.StatusCode.SUCCESS && !forcedChange || customer == null) {
			return 1;
		}
		if (command.equals("login")) {
			return 0;
		} else if (command.equals("menu")) {
			// The menu lookup needs a service pack id, which a customer may lack.
			if (customer.getsPackId() == null) {
				System.out.println("refused: the customer has no service pack, so no menu");
				return 1;
			}
			// Without a third argument, the service pack's root menu from DataManager is listed.
			String parent = commandArgs.length > 2 ? commandArgs[2] : String.valueOf(DataManager.getParentMenuId(customer.getsPackId()));
			System.out.println("menu " + parent + ":");
			for (DoMobeeChMenu menu : menuHandler.getMenu(parent, customer)) {
				System.out.println("  " + menuLine(menu));
			}
			return 0;
		} else if (command.equals("changepin")) {
			// The arguments are the customer id, the customer from login, the old PIN and the new
			// PIN.
			ChangePasswordBean change = serviceHandler.changePassword(commandArgs[0], customer, commandArgs[1], commandArgs[2]);
			if (change == null) {
				return noAnswer();
			}
			int status = printStatus(change);
			if (change.getFailureCode() != null) {
				System.out.println("failure code: " + change.getFailureCode());
			}
			return status;
		}

		// For validate, confirm, run and populate the third argument is the service id; a
		// non-number goes to the usage path in main.
		Long serviceId = Long.valueOf(commandArgs[2]);
		// The pairs start at the fourth argument; populate has none, so its map holds only
		// defaults.
		Map<String, Object> paramMap = paramMap(serviceId, Arrays.copyOfRange(commandArgs, 3, commandArgs.length));
		if (command.equals("validate")) {
			ParamValidationBean validation = serviceHandler.doParamValidationFromCore(serviceId, paramMap, customer);
			if (validation == null) {
				return noAnswer();
			}
			int status = printStatus(validation);
			System.out.println("validation message: " + validation.getValidationMessage());
			// Decision options are printed only when the core asks for a decision page and
			// supplied its info.
			if (validation.isDecisionPageRequired() && validation.getDecisionInfoBean() != null) {
				System.out.println("decision: " + validation.getDecisionInfoBean().getDecisionMessage());
				if (validation.getDecisionInfoBean().getOptions() != null) {
					for (DecisionOption option : validation.getDecisionInfoBean().getOptions()) {
						System.out.println("  option " + option.getKey() + ": " + option.getName());
					}
				}
			}
			return status;
		} else if (command.equals("confirm") || command.equals("run")) {
			if (menuHandler.isPopulateInfoService(serviceId)) {
				// as a channel does before it shows such a service: the core fills the customer's lists (e.g. my billers)
				GenericServiceBean populated;
				try {
					populated = serviceHandler.populateServiceDetails(serviceId, txnId(), customer);
				} catch (NullPointerException e) {
					return noAnswer();
				}
				// A refused populate ends the command with its status before validation.
				if (populated.getStatusCode() != AbstractIOBean.StatusCode.SUCCESS) {
					return printStatus(populated);
				}
				// The customer the core returns replaces the login one, so validation,
				// confirmation and the run see the lists the core filled.
				if (populated.getDoMobeeCustomer() != null) {
					customer = populated.getDoMobeeCustomer();
				}
			}
			// Skipped when no parameter of the service asks for core validation.
			if (needsCoreValidation(serviceId)) {
				// as a channel does once the parameters are entered: the core checks them and fills the hidden ones
				ParamValidationBean validation = serviceHandler.doParamValidationFromCore(serviceId, paramMap, customer);
				if (validation == null) {
					return noAnswer();
				}
				// A refused validation prints its message and stops before confirmation.
				if (validation.getStatusCode() != AbstractIOBean.StatusCode.SUCCESS) {
					System.out.println("validation refused: " + validation.getValidationMessage());
					return printStatus(validation);
				}
				if (validation.getParamMap() != null) {
					// what the core filled; a value it left empty (e.g. an amount to pay) stays as entered
					for (Map.Entry<String, Object> entry : validation.getParamMap().entrySet()) {
						// Entered {"5":"500"} and core {"5":null,"6":"ACME"} give
						// {"5":"500","6":"ACME"}.
						if (entry.getValue() != null) {
							paramMap.put(entry.getKey(), entry.getValue());
						}
					}
				}
				if (validation.getDoMobeeCustomer() != null) {
					customer = validation.getDoMobeeCustomer();
				}
			}
			// as a channel shows the confirmation before the run: a refused confirmation ends here
			int confirmed = confirm(serviceId, paramMap, customer);
			// The confirm command stops here with the confirmation's status even on success.
			if (confirmed != 0 || command.equals("confirm")) {
				return confirmed;
			}
			// Runs with the merged map and the customer as updated by populate or validation.
			GenericServiceBean result = serviceHandler.processServiceRequest(serviceId, paramMap, txnId(), customer);
			if (result == null) {
				return noAnswer();
			}
			int status = printStatus(result);
			System.out.println("result:\n" + result.getResultSet());
			return status;
		} else {
			// The only command left after hasArgs is populate.
			GenericServiceBean populated;
			try {
				populated = serviceHandler.populateServiceDetails(serviceId, txnId(), customer);
			} catch (NullPointerException e) {
				// populateServiceDetails() unwraps the reply without checking it
				return noAnswer();
			}
			int status = printStatus(populated);
			System.out.println("result: " + populated.getResultSet());
			if (populated.getDoMobeeCustomer() != null) {
				printDataSources(populated.getDoMobeeCustomer().getDataSourceList());
			}
			return status;
		}
	}

	/**
	 * Three outcomes. No confirmation needed gives 0, and a locally built message gives 0. A
	 * message fetched from the core gives that reply's status, or 1 when there is no reply.
	 */
	private static int confirm(Long serviceId, Map<String, Object> paramMap, DoMobeeCustomer customer) {
		if (!serviceHandler.isServiceConfirmationRequired(serviceId)) {
			System.out.println("service " + serviceId + " has no confirmation");
			return 0;
		}
		// The service's confirmation info decides whether the channel library builds the text from
		// the map or the core is asked.
		if (!menuHandler.getVasByServiceId(serviceId).getServiceConfirmationInfo().isFetchFromCore()) {
			System.out.println("confirmation (built by the channel library): "
					+ serviceHandler.constructServiceConfirmationMessage(serviceId, paramMap, customer));
			return 0;
		}
		ServiceConfirmationInfoBean confirm = serviceHandler.getServiceConfirmationMessageFromCore(serviceId, paramMap,
				customer);
		if (confirm == null) {
			return noAnswer();
		}
		int status = printStatus(confirm);
		System.out.println("confirmation (from the core): " + confirm.getConfirmationMessage());
		return status;
	}

	private static boolean needsCoreValidation(Long serviceId) {
		// True as soon as any parameter of the service is flagged; a service without a parameter
		// list needs none.
		List<DoMobeeVasParam> params = menuHandler.getVasParamsByServiceId(serviceId);
		if (params != null) {
			for (DoMobeeVasParam param : params) {
				if (param.isCoreValidationRequired()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Counts are of the arguments after the command: run with customerId, pin and serviceId is 3,
	 * and each further pair adds one. validate takes exactly one pair, so 4.
	 */
	private static boolean hasArgs(String command, int count) {
		if (command.equals("config")) {
			return count == 0;
		} else if (command.equals("userinfo")) {
			return count >= 1 && count <= 3;
		} else if (command.equals("logout")) {
			return count == 1;
		} else if (command.equals("login")) {
			return count == 2;
		} else if (command.equals("menu")) {
			return count == 2 || count == 3;
		} else if (command.equals("changepin") || command.equals("populate")) {
			return count == 3;
		} else if (command.equals("validate")) {
			return count == 4;
		} else if (command.equals("confirm") || command.equals("run")) {
			return count >= 3;
		} else if (command.equals("stk") || command.equals("access")) {
			return count == 2;
		} else if (command.equals("ws")) {
			// clientId, request type and mobile are required; pin, wsCode and pairs follow by
			// position.
			return count >= 3;
		} else if (command.equals("offline")) {
			// mobile, gatewayId, serviceId and action are required; name=value pairs may follow.
			return count >= 4;
		} else if (command.equals("terms")) {
			return count == 2 || count == 3;
		} else if (command.equals("pinreset")) {
			return count == 3;
		}
		// Unknown commands fail here and get the usage text.
		return false;
	}

	private static LoginBean login(String customerId, String pin) {
		// The bean is returned even when refused, so run can still allow a forced PIN change and
		// terms can go on to accept the terms.
		LoginBean login = serviceHandler.authenticate(customerId, pin, txnId());
		if (login == null) {
			return null;
		}
		System.out.println("login:");
		printStatus(login);
		// Printed when either part is set; the other may print as null.
		if (login.getFailureCode() != null || login.getFailureMessage() != null) {
			System.out.println("failure: " + login.getFailureCode() + " - " + login.getFailureMessage());
		}
		DoMobeeCustomer customer = login.getDoMobeeCustomer();
		// Data sources come from the customer of the login reply, when one came back.
		if (customer != null) {
			System.out.println("customer: " + customer.getCustId() + " \"" + customer.getCustName() + "\", mobile "
					+ customer.getMobileNumber() + ", institution " + customer.getInstId() + ", service pack "
					+ customer.getsPackId() + ", language " + customer.getLangId() + ", primary account "
					+ customer.getAcctPrimary());
			printDataSources(customer.getDataSourceList());
		}
		return login;
	}

	private static int printConfig(AppConfigBean config) {
		int status = printStatus(config);
		if (config.getDoMobeeChannel() != null) {
			System.out.println("channel: " + config.getDoMobeeChannel().getId() + " "
					+ config.getDoMobeeChannel().getChannelName());
		}
		if (config.getUssdGatewayMap() != null) {
			// The gateway map is copied into a TreeMap only to print its keys sorted.
			System.out.println("USSD gateways: " + new TreeMap<String, Object>(config.getUssdGatewayMap()).keySet());
		}
		if (config.getDoMobeeChMenuMap() != null) {
			// Sorted by key, so the menus of one institution stay together.
			for (Map.Entry<String, List<DoMobeeChMenu>> entry : new TreeMap<String, List<DoMobeeChMenu>>(
					config.getDoMobeeChMenuMap()).entrySet()) {
				// key "instId_sPackId"; the service pack's root menu is in sPackParentMenuMap
				Long sPackId = Long.valueOf(entry.getKey().substring(entry.getKey().indexOf('_') + 1));
				Long root = config.getsPackParentMenuMap() == null ? null : config.getsPackParentMenuMap().get(sPackId);
				System.out.println("menus " + entry.getKey() + " (institution_servicePack), root menu " + root + ":");
				// A null root prints no menus, since printMenuTree never matches a null parent id.
				printMenuTree(entry.getValue(), root, "  ");
			}
		}
		System.out.println("services (id name [code]; params: id name type):");
		List<DoMobeeVas> services = new ArrayList<DoMobeeVas>();
		if (config.getDoMobeeVasList() != null) {
			services.addAll(config.getDoMobeeVasList());
		}
		// A copy is sorted so the config's own list keeps its order.
		Collections.sort(services, new Comparator<DoMobeeVas>() {
			public int compare(DoMobeeVas o1, DoMobeeVas o2) {
				return o1.getId().compareTo(o2.getId());
			}
		});
		for (DoMobeeVas vas : services) {
			String confirmation = vas.getServiceConfirmationInfo() == null ? ""
					: vas.getServiceConfirmationInfo().isFetchFromCore() ? ", confirmed by the core" : ", confirmed locally";
			System.out.println("  " + vas.getId() + " " + vas.getVasName() + " [" + vas.getVasCode() + "]"
					+ (vas.isStatus() ? "" : ", inactive") + confirmation + (vas.isPopVasInfo() ? ", populate" : ""));
			if (vas.getParamList() != null) {
				for (DoMobeeVasParam param : vas.getParamList()) {
					System.out.println("      " + paramLine(param));
				}
			}
		}
		if (config.getDataSourceList() != null) {
			System.out.println("data sources: " + new TreeMap<String, Object>(config.getDataSourceList()).keySet());
		}
		return status;
	}

	private static void printMenuTree(List<DoMobeeChMenu> menus, Long parentId, String indent) {
		// Takes the children of parentId only, by ascending sortOrder; each one is followed by its
		// own children, indented two more spaces.
		List<DoMobeeChMenu> children = new ArrayList<DoMobeeChMenu>();
		for (DoMobeeChMenu menu : menus) {
			if (menu.getParentId() != null && menu.getParentId().equals(parentId)) {
				children.add(menu);
			}
		}
		Collections.sort(children, new Comparator<DoMobeeChMenu>() {
			public int compare(DoMobeeChMenu o1, DoMobeeChMenu o2) {
				return o1.getSortOrder().intValue() - o2.getSortOrder().intValue();
			}
		});
		for (DoMobeeChMenu menu : children) {
			System.out.println(indent + menuLine(menu));
			// A menu whose id equals its parent's id would otherwise recurse without end.
			if (!menu.getMenuId().equals(parentId)) {
				printMenuTree(menus, menu.getMenuId(), indent + "  ");
			}
		}
	}

	private static String menuLine(DoMobeeChMenu menu) {
		// For example "12 Balance -> service 5 (login)".
		return menu.getMenuId() + " " + menu.getDisplayName()
				+ (menu.getVasId() != null ? " -> service " + menu.getVasId() : "")
				+ (menu.isLoginRequired() ? " (login)" : "");
	}

	private static String paramLine(DoMobeeVasParam param) {
		StringBuffer sb = new StringBuffer();
		sb.append(param.getParamId()).append(" ").append(param.getParamName()).append(" ")
				.append(param.getClass().getSimpleName().replace("TypeVasParam", ""));
		if (param instanceof ListTypeVasParam) {
			sb.append(" from data source ").append(((ListTypeVasParam) param).getDataSourceName());
		}
		if (param.getDefaultParamValue() != null) {
			sb.append(", default ").append(param.getDefaultParamValue());
		}
		if (param.isOptionalParam()) {
			sb.append(", optional");
		}
		return sb.toString();
	}

	/**
	 * Sorted by name; a null map prints nothing.
	 */
	private static void printDataSources(Map<String, List<DataSourceElement>> dataSources) {
		if (dataSources == null) {
			return;
		}
		for (Map.Entry<String, List<DataSourceElement>> entry : new TreeMap<String, List<DataSourceElement>>(dataSources)
				.entrySet()) {
			System.out.println("  data source " + entry.getKey() + ": " + entry.getValue());
		}
	}

	/** Builds the request's paramMap: keyed by parameter id, names given on the command line turned into ids. */
	public static Map<String, Object> paramMap(Long serviceId, String[] pairs) {
		// Take service params 5 "amount" with default 100 and 6 "bill" with no default.
		// "amount=500" gives {"5":"500"}, and no pairs give {"5":"100"}.
		List<DoMobeeVasParam> params = menuHandler.getVasParamsByServiceId(serviceId);
		if (params == null) {
			params = new ArrayList<DoMobeeVasParam>();
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		for (String pair : pairs) {
			int eq = pair.indexOf('=');
			// Rejects a pair with no '=' (index -1) and one with an empty name such as "=5" (index
			// 0).
			if (eq < 1) {
				throw new IllegalArgumentException("not <param>=<value>: " + pair);
			}
			String key = pair.substring(0, eq);
			// A name is checked against every parameter without stopping, so with duplicate names
			// the last id wins. A key matching no name, such as an id, stays as typed.
			for (DoMobeeVasParam param : params) {
				if (param.getParamName().equals(key)) {
					key = param.getParamId().toString();
				}
			}
			paramMap.put(key, pair.substring(eq + 1));
		}
		for (DoMobeeVasParam param : params) {
			// Defaults fill only parameters not given, whether they were given by name or by id.
			if (!paramMap.containsKey(param.getParamId().toString()) && param.getDefaultParamValue() != null) {
				paramMap.put(param.getParamId().toString(), param.getDefaultParamValue());
			}
		}
		return paramMap;
	}

	/** STK: the message goes to the core on the example's channel, as the SIM toolkit gateway sends it */
	private static int stk(String mobile, String message) {
		// Sent on the channel id given on the command line.
		CommonBean stk = serviceHandler.processStkServiceRequest(txnId(), mobile, message, DataManager.getChannelId());
		if (stk == null) {
			return noAnswer();
		}
		System.out.println("response message: " + stk.getResponseMessage());
		// the core stamps respondedTime only on a request its channel handler processed
		return stk.getRespondedTime() != null ? 0 : 1;
	}

	private static int ws(String[] commandArgs) {
		WsChannelRequests.WsRequestType type = WsChannelRequests.WsRequestType.valueOf(commandArgs[1]);
		// A "-" stands for no PIN, so a wsCode can still follow it by position.
		String pin = commandArgs.length > 3 && !commandArgs[3].equals("-") ? commandArgs[3] : null;
		String wsCode = commandArgs.length > 4 ? commandArgs[4] : null;
		Map<String, String> params = new HashMap<String, String>();
		// Pairs start after clientId, type, mobile, pin and wsCode.
		for (int i = 5; i < commandArgs.length; i++) {
			int eq = commandArgs[i].indexOf('=');
			if (eq < 1) {
				throw new IllegalArgumentException("not <paramName>=<value>: " + commandArgs[i]);
			}
			params.put(commandArgs[i].substring(0, eq), commandArgs[i].substring(eq + 1));
		}
		// 17 digits, year first, down to milliseconds.
		String requestedOn = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
		WsCommonBean ws = serviceHandler.processWsServiceRequest(txnId(), commandArgs[2], wsCode, pin, params, requestedOn, type,
				null, commandArgs[0]);
		if (ws == null) {
			return noAnswer();
		}
		int status = printStatus(ws);
		System.out.println("ws status: " + ws.getStatus() + ", transaction ref: " + ws.getTransactionRefId());
		if (ws.getResponseMessage() != null) {
			System.out.println("response message: " + ws.getResponseMessage());
		}
		if (ws.getWsAcctBeanList() != null) {
			for (WsAcctEnqBean account : ws.getWsAcctBeanList()) {
				System.out.println("  account " + account.getAccountNumber() + " " + account.getAliasName() + " "
						+ account.getAcctType());
			}
		}
		return status;
	}

	private static int offline(String[] commandArgs) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Pairs start after mobile, gatewayId, serviceId and action.
		for (int i = 4; i < commandArgs.length; i++) {
			int eq = commandArgs[i].indexOf('=');
			if (eq < 1) {
				throw new IllegalArgumentException("not <name>=<value>: " + commandArgs[i]);
			}
			params.put(commandArgs[i].substring(0, eq), commandArgs[i].substring(eq + 1));
		}
		OfflineServiceBean offline = serviceHandler.processOfflineServiceRequest(commandArgs[0], commandArgs[1], commandArgs[2],
				OfflineServiceBean.Action.valueOf(commandArgs[3]), params);
		if (offline == null) {
			return noAnswer();
		}
		return printStatus(offline);
	}

	private static int access(String customerId, String accessCode) {
		AccessBean access = serviceHandler.verifyAccessCode(accessCode, customerId, txnId());
		if (access == null) {
			return noAnswer();
		}
		int status = printStatus(access);
		if (access.getFailureCode() != null) {
			System.out.println("failure: " + access.getFailureCode() + " - " + access.getFailureMessage());
		}
		return status;
	}

	/** the customer's institution comes from user info, as a channel learns it before the reset */
	private static int pinReset(String customerId, String cardLast4, String cardPin) {
		// The two-argument user info request; only its institution id is used.
		UserInfoBean info = serviceHandler.getUserInfo(customerId, txnId());
		if (info == null) {
			return noAnswer();
		}
		CustPinResetBean reset = serviceHandler.custPinResetRequest(customerId, txnId(), info.getInstId(),
				CustPinResetBean.Service.PIN_RESET, cardLast4, cardPin);
		if (reset == null) {
			return noAnswer();
		}
		System.out.println("PIN reset: " + reset.getServiceStatus() + ", " + reset.getStatusDesc());
		// The exit status follows the reset's service status, not the bean's status code.
		return reset.getServiceStatus() == CustPinResetBean.ServiceStatus.SUCCESS ? 0 : 1;
	}

	/** a customer who has not accepted the terms is refused at login until he accepts them */
	private static int terms(String customerId, String pin, String introducerMobile) {
		// This first login is not checked for success, since a customer who has not accepted the
		// terms may be refused; its customer goes to acceptTerms.
		LoginBean login = login(customerId, pin);
		if (login == null) {
			return noAnswer();
		}
		AcceptTermsBean terms = serviceHandler.acceptTerms(customerId, login.getDoMobeeCustomer(), true, introducerMobile);
		if (terms == null) {
			return noAnswer();
		}
		System.out.println("terms:");
		int status = printStatus(terms);
		System.out.println("terms acceptance: " + terms.getAcceptTermsCode()
				+ (terms.getFailureMessage() != null ? " - " + terms.getFailureMessage() : ""));
		if (status != 0) {
			return status;
		}
		// A second login shows whether the acceptance took; its status alone decides the exit
		// status.
		login = login(customerId, pin);
		if (login == null) {
			return noAnswer();
		}
		return login.getStatusCode() == AbstractIOBean.StatusCode.SUCCESS ? 0 : 1;
	}

	public static int printStatus(AbstractIOBean bean) {
		// A null status code prints without a value in brackets and counts as a refusal.
		System.out.println("status: " + bean.getStatusCode()
				+ (bean.getStatusCode() != null ? " (" + bean.getStatusCode().getStatusCodeValue() + ")" : "")
				+ ", " + bean.getStatusDesc());
		return bean.getStatusCode() == AbstractIOBean.StatusCode.SUCCESS ? 0 : 1;
	}

	private static int noAnswer() {
		System.out.println("The core at " + host + ":" + port + " did not answer.");
		return 1;
	}

	private static String txnId() {
		// The current time in milliseconds as a decimal string; each request made here asks for a
		// new one.
		return String.valueOf(System.currentTimeMillis());
	}
}
