package com.ixterel.mobee.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

import com.ixterel.mobee.channel.servlets.InitAppConfigServlet;

/**
 * The channel webapp (002_mobee/src/main/webapp) in Jetty, as the README's jetty:run serves it: at start it
 * loads channel 1's app config from the core, /config lists the seeded menus, services and data sources,
 * and stopping it releases its connection to the core (SafeCloseListener).
 */
public class ChannelWebappTest {

	@Test
	public void webappLoadsItsConfigFromTheCoreAndReleasesTheConnectionOnStop() throws Exception {
		RunningCore.channel();

		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/");
		// This path is resolved against the working directory, so the test relies on where it is
		// launched from.
		webapp.setResourceBase(new File("../../002_mobee/src/main/webapp").getCanonicalPath());
		// The webapp gets its own copy of the channel library (and its Netty, log4j), as in a servlet container:
		// its statics (DataManager, NioConnectorFactory) are not the test JVM's channel, which other tests use.
		webapp.setExtraClasspath(String.join(",", codeSource(InitAppConfigServlet.class),
				codeSource(org.jboss.netty.channel.Channel.class), codeSource(org.apache.log4j.Logger.class),
				codeSource(org.apache.commons.lang.StringUtils.class)));
		// Port 0 lets the system pick a free port; the actual port is read from the connector when
		// the page is fetched.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		server.setHandler(webapp);
		server.start();
		// The loader is kept before stopping so Netty threads can still be matched against it
		// afterwards.
		ClassLoader webappLoader = webapp.getClassLoader();
		String stopLog;
		try {
			assertTrue("the webapp started (InitAppConfigServlet loaded the app config)", webapp.isAvailable());
			// A different Class object shows the webapp loaded its own copy from the extra class
			// path and didn't delegate to the test's loader.
			assertNotEquals("the webapp has its own channel library", InitAppConfigServlet.class,
					webappLoader.loadClass(InitAppConfigServlet.class.getName()));
			assertTrue("log4j.properties on the webapp's class path",
					webappLoader.getResource("log4j.properties").toString().contains("WEB-INF/classes"));
			assertTrue("the webapp's client to the core is up", coreClientThreads(webappLoader) > 0);

			// /config is fetched on the connector's actual local port.
			String page = get("http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/config");
			assertTrue(page, page.contains("doMobeeChMenuMap"));
			assertTrue("channel 1's menu tree (institution 1, service pack 1)", page.contains("1_1=["));
			assertTrue(page.contains("displayName=My Account"));
			assertTrue(page.contains("displayName=Balance Enquiry") && page.contains("menuId=191"));
			assertTrue("services", page.contains("vasCode=BALANCE_ENQUIRY"));
			assertTrue("data sources", page.contains("LANGUAGE_1=[") && page.contains("displayName=English"));
			assertTrue(page.contains("ACCTMOBILELIST=["));
		} finally {
			// Stopping in finally ensures Jetty is shut down and System.out restored even when an
			// assertion above fails.
			stopLog = stopCapturingStdout(server);
		}
		assertTrue("SafeCloseListener ran: " + stopLog, stopLog.contains("Context Destroyed called....."));
		assertTrue(stopLog, stopLog.contains("Releasing External Resources"));
		assertFalse(webapp.isAvailable());
		// The stop must end every Netty thread whose context loader is the webapp's loader.
		assertEquals("the webapp's Netty client threads have ended", 0, coreClientThreads(webappLoader));
	}

	private static String codeSource(Class<?> type) {
		return type.getProtectionDomain().getCodeSource().getLocation().getPath();
	}

	/** The webapp's Netty client threads: created in the webapp (its class loader is their context loader). */
	private static int coreClientThreads(ClassLoader webappLoader) {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Netty 3's NIO threads are named "New I/O ..."; the context-loader check leaves out
			// the test JVM's own channel threads.
			if (thread.isAlive() && thread.getName().startsWith("New I/O")
					&& thread.getContextClassLoader() == webappLoader) {
				count++;
			}
		}
		return count;
	}

	private static String get(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Stops Jetty (the listener runs in this thread and writes to System.out) and returns what it wrote. */
	private static String stopCapturingStdout(Server server) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Every byte is written both to the real console and to the buffer, so the stop log still
		// shows up while it is being captured.
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
				captured.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				out.write(b, off, len);
				captured.write(b, off, len);
			}
		}, true));
		try {
			server.stop();
		} finally {
			// The original stream is restored even when stop() throws.
			System.setOut(out);
		}
		return captured.toString();
	}
}
