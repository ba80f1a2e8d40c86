/*
 * Starts a small server on a loopback port that uses the same object-serialization codec as the
 * channel pipeline, then drives NioConnectorImpl against it. The server echoes each request bean
 * back with SUCCESS and fills in a user name for a UserInfoBean. When the reference id is
 * "no-answer" it closes the connection instead of answering. Both tests share the static server
 * and its bound channel: startCore runs before them, and stopCore closes the channel before
 * releasing the bootstrap's threads.
 */
package com.ixterel.mobee.channel.nio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.serialization.ClassResolvers;
import org.jboss.netty.handler.codec.serialization.ObjectDecoder;
import org.jboss.netty.handler.codec.serialization.ObjectEncoder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;

/** A channel request travels to a core over the wire codec and its answer comes back. */
public class NioConnectorImplTest {

	private static ServerBootstrap server;
	/**
	 * The bound listening channel. Its local address gives the port the OS picked, and the tests
	 * read that port back instead of using a fixed one.
	 */
	private static Channel serverChannel;

	@BeforeClass
	public static void startCore() {
		server = new ServerBootstrap(new NioServerSocketChannelFactory(Executors.newCachedThreadPool(),
				Executors.newCachedThreadPool()));
		server.setPipelineFactory(new ChannelPipelineFactory() {
			public ChannelPipeline getPipeline() {
				// The decoder uses the client pipeline's MAX_OBJECT_SIZE, so every bean the
				// connector writes fits here, and the echoed bean decodes under the same limit on
				// the way back.
				return Channels.pipeline(new ObjectEncoder(),
						new ObjectDecoder(MobeeChannelPipelineFactory.MAX_OBJECT_SIZE,
								ClassResolvers.softCachingConcurrentResolver(getClass().getClassLoader())),
						new SimpleChannelUpstreamHandler() {
							@Override
							public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
								// The cast holds because the tests only ever send UserInfoBean and
								// ChangePasswordBean, both of them AbstractIOBeans.
								AbstractIOBean bean = (AbstractIOBean) e.getMessage();
								// Closing without writing is what the second test relies on to see
								// what the connector returns when a connection ends unanswered.
								if ("no-answer".equals(bean.getReferenceId())) {
									e.getChannel().close();
									return;
								}
								if (bean instanceof UserInfoBean) {
									((UserInfoBean) bean).setUserName("Customer " + ((UserInfoBean) bean).getCustomerId());
								}
								bean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
								// The same instance goes back, so fields the client set, such as
								// the reference id and the new password, return unchanged for the
								// assertions.
								e.getChannel().write(bean);
							}
						});
			}
		});
		// Port 0 asks the OS for any free port, so no fixed port can already be taken.
		serverChannel = server.bind(new InetSocketAddress("127.0.0.1", 0));
	}

	@AfterClass
	public static void stopCore() {
		// The channel is closed and awaited first, since releaseExternalResources shuts down the
		// thread pools the channel runs on.
		serverChannel.close().awaitUninterruptibly();
		server.releaseExternalResources();
	}

	@Test
	public void requestIsAnsweredByTheCore() {
		int port = ((InetSocketAddress) serverChannel.getLocalAddress()).getPort();
		NioConnectorImpl connector = new NioConnectorImpl("127.0.0.1", port);
		UserInfoBean request = new UserInfoBean();
		request.setCustomerId("254700000001");
		request.setReferenceId("ref-1");

		// Blocks until the echoed bean arrives; for customer id 254700000001 the handler has set
		// the user name to "Customer 254700000001".
		UserInfoBean answer = connector.getUserInfo(request);

		assertEquals("Customer 254700000001", answer.getUserName());
		assertEquals("ref-1", answer.getReferenceId());
		assertEquals(AbstractIOBean.StatusCode.SUCCESS, answer.getStatusCode());

		ChangePasswordBean change = new ChangePasswordBean();
		change.setNewPassword("4321");
		// A second request on the same connector, answered with the new password unchanged.
		assertEquals("4321", connector.changePasswordBean(change).getNewPassword());
	}

	@Test(timeout = 20000)
	public void noCoreListeningOrAConnectionClosedUnansweredGivesNoAnswer() throws Exception {
		// A port bound and released at once is most likely free of listeners, so this call covers
		// a refused connection, for which the test expects null.
		java.net.ServerSocket free = new java.net.ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		assertNull(new NioConnectorImpl("127.0.0.1", port).getUserInfo(new UserInfoBean()));

		UserInfoBean unanswered = new UserInfoBean();
		unanswered.setReferenceId("no-answer");
		// Against the running server, the "no-answer" reference id makes it close the connection,
		// and the test expects null. The 20 second timeout fails the test if the connector waits
		// forever instead.
		assertNull(new NioConnectorImpl("127.0.0.1", ((InetSocketAddress) serverChannel.getLocalAddress()).getPort())
				.getUserInfo(unanswered));
	}
}
