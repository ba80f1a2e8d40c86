package com.ixterel.mobee.nio;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.group.ChannelGroup;
import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.serialization.ClassResolver;
import org.jboss.netty.handler.codec.serialization.ClassResolvers;
import org.jboss.netty.handler.codec.serialization.ObjectDecoder;
import org.jboss.netty.handler.codec.serialization.ObjectEncoder;
import org.jboss.netty.handler.execution.ExecutionHandler;
import org.jboss.netty.handler.execution.OrderedMemoryAwareThreadPoolExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens the core's listening ports (Spring bean "mobeeNIOServerFactory"):
 * <ul>
 * <li>the channel port, where channel apps, the SMS API and the channel
 * webapp send their wire beans ({@link MobeeChannelServerHandler});</li>
 * <li>the admin port, where the admin console sends reload and profile
 * requests ({@link MobeeAdminServerHandler}).</li>
 * </ul>
 * Both speak Netty's object serialization (ObjectEncoder/ObjectDecoder), the
 * codec of the client pipeline (channel.nio.MobeeChannelPipelineFactory).
 * Only classes of {@link #ACCEPTED_PACKAGES} (the wire beans and the JDK types
 * they hold) are read; any other class ends the request before it is created.
 * Requests are handled on an ExecutionHandler's threads since they block on
 * the database and the core banking system.
 */
public class MobeeNIOServerFactory {

	private static final Logger _log = LoggerFactory.getLogger(MobeeNIOServerFactory.class);

	/** Largest object accepted; the same limit as the client pipeline. */
	public static final int MAX_OBJECT_SIZE = 16 << 20;

	/** Packages of the classes the ports read: the wire beans and the JDK types of their fields. */
	public static final String[] ACCEPTED_PACKAGES = { "com.ixterel.", "java.lang.", "java.util.", "java.math.", "java.sql." };

	/** The "[...L" before the element class of an array's name, and the name of an array of primitives. */
	private static final Pattern ARRAY_PREFIX = Pattern.compile("^\\[+L?");
	private static final Pattern PRIMITIVE_ARRAY = Pattern.compile("\\[+[ZBCSIJFD]");

	/** Threads that run the requests (each may wait on the database and the CBS). */
	private static final int REQUEST_THREADS = 100;

	private String host = "127.0.0.1";

	private int channelPort = 4902;

	private int adminPort = 4903;

	private ChannelGroup allChannels;

	private ServerBootstrap channelBootstrap;

	private ServerBootstrap adminBootstrap;

	private ExecutionHandler executionHandler;

	public synchronized void openServerPorts() {
		if (allChannels != null) {
			_log.warn("Server ports are already open");
			return;
		}
		allChannels = new DefaultChannelGroup("mobee-server");
		executionHandler = new ExecutionHandler(new OrderedMemoryAwareThreadPoolExecutor(REQUEST_THREADS, 0, 0));
		try {
			channelBootstrap = createBootstrap(new ChannelPipelineFactory() {
				public ChannelPipeline getPipeline() throws Exception {
					return createPipeline(new MobeeChannelServerHandler(allChannels));
				}
			});
			bind(channelBootstrap, channelPort, "channel");

			adminBootstrap = createBootstrap(new ChannelPipelineFactory() {
				public ChannelPipeline getPipeline() throws Exception {
					return createPipeline(new MobeeAdminServerHandler(allChannels));
				}
			});
			bind(adminBootstrap, adminPort, "admin");
		} catch (RuntimeException e) {
			_log.error("Could not open the server ports: " + e.getMessage());
			closePorts();
			throw e;
		}
	}

	/** Closes every listening and accepted channel and releases the threads. */
	public synchronized void closePorts() {
		if (allChannels == null)
			return;
		allChannels.close().awaitUninterruptibly();
		if (channelBootstrap != null)
			channelBootstrap.releaseExternalResources();
		if (adminBootstrap != null)
			adminBootstrap.releaseExternalResources();
		executionHandler.releaseExternalResources();
		channelBootstrap = null;
		adminBootstrap = null;
		executionHandler = null;
		allChannels = null;
		_log.info("Server ports closed");
	}

	private ServerBootstrap createBootstrap(ChannelPipelineFactory pipelineFactory) {
		ServerBootstrap bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(
				Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
		bootstrap.setPipelineFactory(pipelineFactory);
		bootstrap.setOption("reuseAddress", true);
		bootstrap.setOption("child.tcpNoDelay", true);
		bootstrap.setOption("child.keepAlive", true);
		return bootstrap;
	}

	private ChannelPipeline createPipeline(ChannelHandler handler) {
		ChannelPipeline pipeline = Channels.pipeline();
		pipeline.addLast("encoder", new ObjectEncoder());
		pipeline.addLast("decoder", new ObjectDecoder(MAX_OBJECT_SIZE,
				acceptedClassResolver(ClassResolvers.softCachingConcurrentResolver(getClass().getClassLoader()))));
		pipeline.addLast("executor", executionHandler);
		pipeline.addLast("handler", handler);
		return pipeline;
	}

	/**
	 * Resolves only the classes of {@link #ACCEPTED_PACKAGES} (and arrays of
	 * them or of primitives). Another class is refused with an unchecked
	 * exception: a ClassNotFoundException would let the decoder's stream fall
	 * back to loading the class itself.
	 */
	private static ClassResolver acceptedClassResolver(final ClassResolver resolver) {
		return new ClassResolver() {
			public Class<?> resolve(String className) throws ClassNotFoundException {
				String name = ARRAY_PREFIX.matcher(className).replaceFirst("");
				boolean accepted = PRIMITIVE_ARRAY.matcher(className).matches();
				for (String acceptedPackage : ACCEPTED_PACKAGES)
					accepted |= name.startsWith(acceptedPackage);
				if (!accepted)
					throw new SecurityException("Class not accepted on the Mobee ports: " + className);
				return resolver.resolve(className);
			}
		};
	}

	private void bind(ServerBootstrap bootstrap, int port, String name) {
		Channel channel = bootstrap.bind(new InetSocketAddress(host, port));
		allChannels.add(channel);
		_log.info("Mobee " + name + " port listening on " + host + ":" + port);
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getChannelPort() {
		return channelPort;
	}

	public void setChannelPort(int channelPort) {
		this.channelPort = channelPort;
	}

	public int getAdminPort() {
		return adminPort;
	}

	public void setAdminPort(int adminPort) {
		this.adminPort = adminPort;
	}
}
