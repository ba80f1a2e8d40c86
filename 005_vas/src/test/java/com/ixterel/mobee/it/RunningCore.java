package com.ixterel.mobee.it;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jpos.iso.MUX;
import org.jpos.util.NameRegistrar;

import com.ixterel.mobee.MobeeServer;
import com.ixterel.mobee.channel.nio.NioConnectorFactory;
import com.ixterel.mobee.channel.util.ChannelUtilFactory;
import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.ServiceHandler;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.stubs.StubServers;

/**
 * Starts, once per test JVM, what the README's commands start: a fresh database (setup.sh, into
 * {@value #DATABASE}), the stand-ins, and the core server with the services on its class path (the
 * tests run in 001_com/server, the server's working directory). A test then talks to the core through
 * the channel library, as a channel does (channel {@value #USSD}).
 */
public final class RunningCore {

	public static final String DATABASE = "mobee_test";
	public static final Long USSD = 1L;
	public static final String JANE = "254711000001";
	public static final String JOHN = "254711000002";
	public static final String PETER = "254711000003";
	public static final String PIN = "1234";

	private static boolean started;

	private RunningCore() {
	}

	/**
	 * Starts everything on the first call only, and is synchronized so tests running at once still
	 * start it once. started is set last, so if any step throws, the next call starts again from
	 * the database setup.
	 */
	public static synchronized ServiceHandler channel() throws Exception {
		if (!started) {
			// The script path is relative to the working directory the class comment names. A
			// non-zero exit stops the start before anything uses the database.
			Process setup = new ProcessBuilder("bash", "../src/main/resources/db/setup.sh", DATABASE).inheritIO().start();
			if (setup.waitFor() != 0) {
				throw new IllegalStateException("database setup failed");
			}
			System.setProperty("db.url", "jdbc:mariadb://127.0.0.1:3306/" + DATABASE + "?sessionVariables=sql_mode=ORACLE");
			StubServers.main(new String[0]);
			new MobeeServer().start();
			waitForCbsLink();

			// The channel settings come before the service handler is initialised and the
			// connector opened. The application map is loaded only after the connector to port
			// 4902 exists.
			DataManager.setChannelId(USSD);
			DataManager.setStartUp(true);
			DataManager.setMenuDriven(true);
			ChannelUtilFactory.getServiceHandler().init(null, null);
			NioConnectorFactory.init("127.0.0.1", 4902);
			ChannelUtilFactory.getServiceHandler().loadApplicationMap();
			started = true;
		}
		return ChannelUtilFactory.getServiceHandler();
	}

	public static LoginBean login(String customerId, String pin) throws Exception {
		return channel().authenticate(customerId, pin, txnId());
	}

	/** the paramMap of a service request, name=value pairs keyed by parameter id, as a channel sends it */
	public static Map<String, Object> params(long serviceId, String... nameValues) throws Exception {
		// Starts the core if needed, since the menu handler reads the service's parameters from
		// it.
		channel();
		List<DoMobeeVasParam> params = ChannelUtilFactory.getMenuHandler().getVasParamsByServiceId(serviceId);
		Map<String, Object> map = new HashMap<String, Object>();
		// Each entry splits at its first '=', so a value may itself hold '='; an entry with no '='
		// throws. If parameter "amount" has id 7, "amount=100" gives {"7"="100"}. If two
		// parameters share a name, the last one listed wins.
		for (String nameValue : nameValues) {
			String name = nameValue.substring(0, nameValue.indexOf('='));
			Long id = null;
			for (DoMobeeVasParam param : params) {
				if (param.getParamName().equals(name)) {
					id = param.getParamId();
				}
			}
			if (id == null) {
				throw new IllegalArgumentException("service " + serviceId + " has no parameter " + name);
			}
			map.put(String.valueOf(id), nameValue.substring(nameValue.indexOf('=') + 1));
		}
		return map;
	}

	public static boolean succeeded(AbstractIOBean answer) {
		// A null answer counts as a failure.
		return answer != null && answer.getStatusCode() == AbstractIOBean.StatusCode.SUCCESS;
	}

	public static String txnId() {
		return String.valueOf(System.nanoTime());
	}

	/** Q2 deploys the links to the CBS in its own thread: wait until the institution's MUX is connected. */
	private static void waitForCbsLink() throws InterruptedException {
		// Polls every 200 ms for up to 60 s. Until Q2 has deployed the MUX, the registrar lookup
		// throws NotFoundException, which here only means not yet.
		long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
		while (System.currentTimeMillis() < end) {
			try {
				if (((MUX) NameRegistrar.get("mux.1-mux")).isConnected()) {
					return;
				}
			} catch (NameRegistrar.NotFoundException notYet) {
			}
			Thread.sleep(200);
		}
		throw new IllegalStateException("the core's link to the CBS stand-in did not come up");
	}
}
