package com.ixterel.mobee.channel.nio;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;

import java.util.Calendar;

public class TestNettyClient {
	
	/**
	 * Any failure, including a NullPointerException when the connector returns null, ends in the
	 * single line ERROR.
	 */
	public static void main(String[] args) {
		
		try{
			String customerId ="254700123456";
			String transactionId="12342342343";
			
			UserInfoBean bean=getUserInfo(customerId,transactionId);
			System.out.println("Name:"+bean.getUserName());
		}catch(Exception e){
			System.out.println("ERROR");
		}
		
	}
	
	
	public static UserInfoBean getUserInfo(String customerId,String transactionId ) {

		UserInfoBean userInfoBean = (UserInfoBean) createBean(UserInfoBean.class);

		userInfoBean.setCustomerId(customerId);

		userInfoBean.setTransactionId(transactionId);
		// The transaction id also serves as request id and reference id; the reference id is what
		// callCore prints in its timing lines.
		userInfoBean.setRequestId(transactionId);
		// For LOGGER
		userInfoBean.setReferenceId(transactionId);
		NioConnectorFactory.init("127.0.0.1", 4902);
		ICoreConnector conn = NioConnectorFactory.getInstance();
		userInfoBean = conn.getUserInfo(userInfoBean);
		// Releasing here tears down the static channel factory and waits 5 seconds before
		// returning the bean.
		conn.safeReleaseResources();
		return userInfoBean;
	}
	
	
	//Method to create bean for subsequent network Calls
	private static AbstractIOBean createBean(Class className){
		try {
			// newInstance needs a public no-arg constructor; any reflection failure is wrapped in
			// RuntimeException.
			AbstractIOBean bean = (AbstractIOBean)className.newInstance();
			bean.setRequestedTime(Calendar.getInstance().getTime());
			bean.setClientUserName("mobeeuser");
			bean.setClientPassword("CLIENT_PASSWORD");
			bean.setChannelId(1L);
			return bean;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	

}
