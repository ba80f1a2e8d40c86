/*
 * A Netty 3 upstream handler for admin connections. Each decoded object is routed by its runtime
 * type to the matching processRequest overload of the admin connector, and the result is written
 * back on the same channel. When the type is unknown or the connector returns null, the request
 * itself is sent back. Every opened channel joins the shared ChannelGroup, so a group-wide close
 * also ends live admin sessions. An exception is logged and the connection is closed.
 */
package com.ixterel.mobee.nio;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.group.ChannelGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixterel.mobee.app.transport.admin.AdminControlBean;
import com.ixterel.mobee.app.transport.admin.BillerProfileBean;
import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.nio.handler.IOAdminConnector;

/**
 * Admin port handler: configuration reloads (AdminControlBean), customer
 * profile and biller profile look-ups go to the admin connector; the
 * processed bean is written back.
 */
public class MobeeAdminServerHandler extends SimpleChannelUpstreamHandler {

	private static final Logger _log = LoggerFactory.getLogger(MobeeAdminServerHandler.class);

	/**
	 * This is the group the server factory creates and later closes in closePorts. Each accepted
	 * admin connection is added to it.
	 */
	private final ChannelGroup allChannels;

	public MobeeAdminServerHandler(ChannelGroup allChannels) {
		this.allChannels = allChannels;
	}

	@Override
	public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		// Adding the channel on open means closing the group also closes this connection, not just
		// the listening port.
		allChannels.add(e.getChannel());
		super.channelOpen(ctx, e);
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
		// This is the object built by the ObjectDecoder earlier in the pipeline. Only its class
		// decides the branch taken below.
		Object request = e.getMessage();
		// getRemoteHost is the helper shared with the channel handler, so both logs show the
		// caller's numeric IP when it is known.
		_log.info("Admin request " + request.getClass().getSimpleName() + " from "
				+ MobeeChannelServerHandler.getRemoteHost(e.getRemoteAddress()));
		// The connector is fetched for every message rather than held in a field, so whatever the
		// bean factory returns at that moment handles the request.
		IOAdminConnector connector = AppBeanFactory.getAdminConnector();
		Object response;
		// Each cast selects a different processRequest overload at compile time, so a new admin
		// bean type needs its own branch here.
		if (request instanceof AdminControlBean) {
			response = connector.processRequest((AdminControlBean) request);
		} else if (request instanceof CustomerProfileBean) {
			response = connector.processRequest((CustomerProfileBean) request);
		} else if (request instanceof BillerProfileBean) {
			response = connector.processRequest((BillerProfileBean) request);
		} else {
			// Unsupported types are echoed so that every message still produces a write on the
			// channel.
			_log.warn("Unsupported admin request " + request.getClass().getName() + ", returning it unchanged");
			response = request;
		}
		// A null from the connector also falls back to the request, so write is never handed null.
		e.getChannel().write(response != null ? response : request);
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
		_log.error("Admin connection " + e.getChannel().getRemoteAddress() + " failed: " + e.getCause(), e.getCause());
		// Any exception ends the connection, so the client has to reconnect before sending more
		// requests.
		e.getChannel().close();
	}
}
