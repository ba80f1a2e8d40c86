/*
 * A Netty 3 upstream handler for channel connections. Each decoded object and the caller's host
 * text go to the request controller from the bean factory, and its answer is written back. If the
 * controller returns null, the request itself is sent back instead. Channels join the shared group
 * on open, and errors are logged before the connection is closed. getRemoteHost turns a socket
 * address into host text and is also used by the admin handler.
 */
package com.ixterel.mobee.nio;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.group.ChannelGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixterel.mobee.config.AppBeanFactory;

/**
 * Channel port handler: passes each wire bean to the IOChannelRequestController
 * with the caller's address (kept as the transaction's channel host) and
 * writes the controller's answer back.
 */
public class MobeeChannelServerHandler extends SimpleChannelUpstreamHandler {

	private static final Logger _log = LoggerFactory.getLogger(MobeeChannelServerHandler.class);

	/**
	 * This is the same group the admin handler and the server factory use, so closing it reaches
	 * channel clients too.
	 */
	private final ChannelGroup allChannels;

	public MobeeChannelServerHandler(ChannelGroup allChannels) {
		this.allChannels = allChannels;
	}

	@Override
	public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		allChannels.add(e.getChannel());
		super.channelOpen(ctx, e);
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
		Object request = e.getMessage();
		// The host is computed once and used for both the log line and the controller call.
		String remoteHost = getRemoteHost(e.getRemoteAddress());
		_log.debug("Channel request " + request.getClass().getSimpleName() + " from " + remoteHost);
		// This call blocks the handling thread until the controller answers. The factory's
		// pipeline puts an ExecutionHandler before this handler, so the wait happens on its pool
		// rather than on the I/O threads.
		Object response = AppBeanFactory.getIOChannelRequestController().handleRequest(request, remoteHost);
		// A null answer is replaced by the request so that write always gets an object to encode.
		if (response == null) {
			_log.warn("No response for " + request.getClass().getSimpleName() + " from " + remoteHost
					+ ", returning the request");
			response = request;
		}
		e.getChannel().write(response);
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
		_log.error("Channel connection " + e.getChannel().getRemoteAddress() + " failed: " + e.getCause(), e.getCause());
		e.getChannel().close();
	}

	/**
	 * It is package-private so MobeeAdminServerHandler in the same package can reuse it for its
	 * log lines.
	 */
	static String getRemoteHost(SocketAddress address) {
		if (address instanceof InetSocketAddress) {
			InetSocketAddress inetAddress = (InetSocketAddress) address;
			return inetAddress.getAddress() != null ? inetAddress.getAddress().getHostAddress() : inetAddress
					.getHostString();
		}
		// Other SocketAddress types fall back to toString, and a null address yields the text
		// "null".
		return String.valueOf(address);
	}
}
