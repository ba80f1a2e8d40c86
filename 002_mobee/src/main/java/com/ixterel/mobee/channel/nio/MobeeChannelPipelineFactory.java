package com.ixterel.mobee.channel.nio;

import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.handler.codec.serialization.ClassResolvers;
import org.jboss.netty.handler.codec.serialization.ObjectDecoder;
import org.jboss.netty.handler.codec.serialization.ObjectEncoder;

/**
 * Client pipeline of one call to the core: the wire beans travel as
 * serialized objects (length-prefixed), and {@link MobeeChannelHandler}
 * stays last, where {@link NioConnectorImpl} looks for it.
 */
public class MobeeChannelPipelineFactory implements ChannelPipelineFactory {

	/** Largest object accepted from the core: the app configuration carries every menu and service. */
	public static final int MAX_OBJECT_SIZE = 16 << 20;

	private final Object requestObject;

	public MobeeChannelPipelineFactory(Object requestObject) {
		this.requestObject = requestObject;
	}

	public ChannelPipeline getPipeline() throws Exception {
		return Channels.pipeline(new ObjectEncoder(),
				new ObjectDecoder(MAX_OBJECT_SIZE, ClassResolvers.softCachingConcurrentResolver(getClass().getClassLoader())),
				new MobeeChannelHandler(requestObject));
	}
}
