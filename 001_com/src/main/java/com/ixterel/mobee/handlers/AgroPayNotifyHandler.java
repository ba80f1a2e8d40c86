/*
 * Sends a payment notification as a form-encoded HTTP POST to a URL supplied by the caller,
 * carrying payer and beneficiary numbers, amount, destination account, service id and transaction
 * reference. The request body and each line of the response are logged. Any failure, whether a
 * transport error or a non-2xx status, reaches the caller as a MobeeException.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.exception.MobeeException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgroPayNotifyHandler {
	
	private static Logger _log = LoggerFactory.getLogger(AgroPayNotifyHandler.class);
	
	public void notifyCellulant(String benfiMobile, String custMobile,
			String amount, String transactionRefId, String destAcct,
			String serviceId, String url) throws MobeeException {
		try {
			_log.info("Sending Notfication to Cellulant:"+transactionRefId+"/"+custMobile+"/"+benfiMobile);
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
			List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
			// systemName is fixed; every other field comes from the method arguments unchanged.
			urlParameters.add(new BasicNameValuePair("systemName", "mobee-Grow"));
			urlParameters.add(new BasicNameValuePair("payerMSISDN", custMobile));
			urlParameters.add(new BasicNameValuePair("destAccount", destAcct));
			urlParameters.add(new BasicNameValuePair("destMSISDN", benfiMobile));
			urlParameters.add(new BasicNameValuePair("amount", amount));
			urlParameters.add(new BasicNameValuePair("serviceID", serviceId));
			urlParameters.add(new BasicNameValuePair("transId", transactionRefId));
			post.setEntity(new UrlEncodedFormEntity(urlParameters));
			// UrlEncodedFormEntity holds its body as a string and can be read repeatedly, so
			// logging it here does not empty it before execute.
			_log.info(EntityUtils.toString(post.getEntity()));
			HttpResponse response = client.execute(post);
			BufferedReader br2 = new BufferedReader(new InputStreamReader(
					(response.getEntity().getContent())));

			String output;
			System.out.println("Output from Server .... \n");
			// The whole response body is read and logged before the status code is checked.
			while ((output = br2.readLine()) != null) {
				_log.info(output);
			}
			 
			System.out.println("Response Code : " + response.getStatusLine().getReasonPhrase() + "****" + response.getStatusLine().getStatusCode());
			int statusCode = response.getStatusLine().getStatusCode();
			// Only codes 200 to 299 count as success; for example, 302 or 500 throws.
			if (statusCode < 200 || statusCode >= 300) {
				throw new MobeeException();
			}
		} catch(Exception e) {
			// This catch also receives the exception thrown for a bad status, so every failure
			// leaves as a new MobeeException.
			throw new MobeeException();
		}
	}

}
