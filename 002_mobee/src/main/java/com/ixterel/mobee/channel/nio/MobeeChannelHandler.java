/*
 * Netty upstream handler that writes one object to the peer once connected and hands a single
 * result to a caller blocked on a queue. A reply is queued only after its channel has finished
 * closing. A close with no reply queues the close event, and an exception queues its cause.
 * getObjectBean returns whichever entry reaches the queue first.
 */
package com.ixterel.mobee.channel.nio;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;

public class MobeeChannelHandler extends SimpleChannelUpstreamHandler {

	private static final Logger logger = Logger.getLogger(MobeeChannelHandler.class.getName());
    private final Object object;
	final BlockingQueue<Object> answer = new LinkedBlockingQueue<Object>();
	/**
	 * Set on the I/O thread before the close starts, so channelClosed skips queuing the close
	 * event next to the real reply.
	 */
	private volatile boolean received;

	/**
     * Creates a new instance.
     */
    public MobeeChannelHandler(Object object) {
        this.object = object;
    }

    public Object getObjectBean() {
        // Waits until an entry exists, retrying on interrupts. The interrupt flag is restored
        // before returning so the caller still sees it.
        boolean interrupted = false;
        for (;;) {
            try {
            	Object object = answer.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return object;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
    }
    
    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
        sendObject(e);
    }

	@Override
    public void messageReceived(
            ChannelHandlerContext ctx, final MessageEvent e) {
        if (e.getMessage() != null) {
            received = true;
            // The reply is queued from the close listener, so a caller woken by getObjectBean
            // finds the connection already closed.
            e.getChannel().close().addListener(new ChannelFutureListener() {
				public void operationComplete(ChannelFuture future) {
					boolean offered = answer.offer(e.getMessage());
                    // The queue is unbounded, so offer is expected to succeed.
                    assert offered;
				};
			});
        }
    }

    /** A connection closed before an answer came gives the waiting caller the close event instead. */
    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
        if (!received) {
            answer.offer(e);
        }
    }

    @Override
    public void exceptionCaught(
            ChannelHandlerContext ctx, ExceptionEvent e) {
        logger.log(
                Level.WARNING,                        
                        "Mobee: Unexpected exception from downstream.", e.getCause());
        // The Throwable itself becomes the caller's result, so callers must check the type of what
        // they receive.
        answer.offer(e.getCause());
        try {
            e.getChannel().close();
        } catch (Exception ex) {
        	logger.log(
                    Level.WARNING,                        
                            "Mobee: Exception closing connection");
        }
    }
    
    private void sendObject(ChannelStateEvent e) {
        Channel channel = e.getChannel();
        // When the channel is not writable nothing is sent, and the caller waits for a close or
        // exception instead.
        if (channel.isWritable()) {
		    channel.write(object);
        }
    }
}
