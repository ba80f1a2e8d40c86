/*
 * Asks channels to reload by sending an HTTP GET to each URL configured on them.
 * updateChannel(Long) takes the channel from the cached config map, while updateInstChannels loads
 * all channels of an institution from the database. A channel's URL field may hold several URLs
 * separated by '|'. Each URL is requested on its own background thread, so both entry points
 * return without waiting for any response.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.persist.entity.MobeeChannel;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelUpdateHandler {

	private static Logger _log = LoggerFactory.getLogger(ChannelUpdateHandler.class);

	public static void updateChannel(Long channelId) {

		Map<Long, MobeeChannel> configChannelMap = AppConfigManager.getConfigChannelMap();

		// Unknown channel ids and channels with a blank URL field are silent no-ops.
		if (!configChannelMap.containsKey(channelId)) {
			return;
		}

		MobeeChannel channel = configChannelMap.get(channelId);

		String urls = channel.getChannelUrl();
		if (MobeeStringUtils.isBlank(urls)) {
			return;
		}
		for (String oneURL : getUrlsAsList(urls)) {
			updateChannel(oneURL);
		}
	}

	public static void updateInstChannels(Long instId) {
		_log.info("reload received for updating inst channels.. for instID:" + instId);
		Collection<MobeeChannel> c = AppConfigDbUtils.getMobeeChannelsByInst(instId);
		if (c == null || c.isEmpty()) {
			return;
		}
		for (MobeeChannel channel : c) {
			String urls = channel.getChannelUrl();
			if (MobeeStringUtils.isBlank(urls)) {
				continue;
			}
			List<String> urlList = getUrlsAsList(urls);
			for (String oneURL : urlList) {
				updateChannel(oneURL);
			}
		}
	}

	private static List<String> getUrlsAsList(String urls) {
		// The pipe is escaped because split takes a regex; for example "a|b" gives ["a","b"], and
		// trailing empty tokens are dropped by split.
		String[] tokens = urls.split("\\|");
		return Arrays.asList(tokens);
	}

	private static void updateChannel(String url) {

		// A fresh one-thread pool per URL; shutdown right after execute lets the queued request
		// finish and the thread end, without blocking the caller.
		ExecutorService execService = Executors.newFixedThreadPool(1);

		execService.execute(new Runnable() {
			public void run() {
				callHttpUrl(url);
			}
		});
		execService.shutdown();
	}

	private static void callHttpUrl(String url) {
		_log.info("Sending request to Channel.....");
		HttpClient client = new HttpClient();

		// Create a method instance.
		GetMethod method = new GetMethod(url);

		// Provide custom retry handler is necessary
		method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(3, false));

		try {
			// Execute the method.
			int statusCode = client.executeMethod(method);

			// A non-200 status is only logged; the body is still read and logged below.
			if (statusCode != HttpStatus.SC_OK) {
				_log.error("Method failed: " + method.getStatusLine());
			}

			// Read the response body.
			byte[] responseBody = method.getResponseBody();
			// A null body throws here and is caught by the general Exception handler.
			_log.info(new String(responseBody));

		} catch (HttpException e) {
			_log.error("Fatal protocol violation: " + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			_log.error("Fatal transport error: " + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			_log.error("General transport error: " + e.getMessage());
			e.printStackTrace();
		} finally {
			// Release the connection.
			method.releaseConnection();
		}
	}

}
