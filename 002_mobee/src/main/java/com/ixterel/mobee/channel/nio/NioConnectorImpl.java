/*
 * Sends each request bean to the core over a new Netty client connection and hands back whatever
 * bean the pipeline's last handler holds for that connection. Every typed public method is a thin
 * cast around callCore. callCore lazily builds one static NioClientSocketChannelFactory that all
 * instances share. It then configures a fresh ClientBootstrap per call, connects to the stored
 * host and port, reads the result and always closes the channel. safeReleaseResources tears down
 * that shared factory, so it affects every connector in the process.
 */
package com.ixterel.mobee.channel.nio;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LogoutBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.ValidateParamBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.common.utils.DateUtils;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

/**
 * <p>
 * Description: Sends request beans to the core over a Netty connection
 * and returns the response bean.
 * </p>
 */
public class NioConnectorImpl implements ICoreConnector {

	/**
	 * Target host and port, fixed at construction and used for every connect in callCore.
	 */
	private String host;

	private int port;
	
	/**
	 * Static, so one factory with its boss and worker pools serves every instance; it is created
	 * on the first callCore and released by safeReleaseResources.
	 */
	private static ChannelFactory channelFactory;
	

	public NioConnectorImpl(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * Like every typed wrapper here, this returns null when callCore fails, and throws
	 * ClassCastException if the core answers with a bean of another type.
	 */
	public AccessBean verify(AccessBean accessBean) {
        return (AccessBean) callCore(accessBean);
	}

	public LoginBean authenticate(LoginBean loginBean) {
		return (LoginBean) callCore(loginBean);
	}

	public AppConfigBean getAppConfig(AppConfigBean appConfigBean) {
		return (AppConfigBean) callCore(appConfigBean);
	}

	public UserInfoBean getUserInfo(UserInfoBean userInfoBean) {
		return (UserInfoBean) callCore(userInfoBean);
	}

	public ChangePasswordBean changePasswordBean(
			ChangePasswordBean changePasswordBean) {
		return (ChangePasswordBean) callCore(changePasswordBean);
	}

	public GenericServiceBean processRequest(GenericServiceBean servieBean) {
		return (GenericServiceBean) callCore(servieBean);
	}

	public LogoutBean processCustomerLogout(LogoutBean logoutBean) {
        return (LogoutBean) callCore(logoutBean);
	}

	public ValidateParamBean validateParam(ValidateParamBean validateParamBean) {
        return (ValidateParamBean) callCore(validateParamBean);
	}

	public ServiceConfirmationInfoBean getServiceConfirmationInfo(
			ServiceConfirmationInfoBean serviceConfirmationInfoBean) {
		return (ServiceConfirmationInfoBean) callCore(serviceConfirmationInfoBean);
	}

	public CommonBean processStkRequest(CommonBean commonBean) {
        return (CommonBean) callCore(commonBean);
	}

	public PopulateVasBean popVasRequest(PopulateVasBean populateVasBean) {
        return (PopulateVasBean) callCore(populateVasBean);
	}

	/**
	 * Opens one connection per request, waits for the connect to finish, takes the response from
	 * the pipeline and closes the channel. It returns null on a failed connect or on any exception
	 * after connecting; a request that is not an AbstractIOBean throws before any network work.
	 */
	public Object callCore(Object requestObject) throws RuntimeException {
		// The cast sits outside the try, so a wrong request type propagates as ClassCastException
		// rather than becoming null.
		AbstractIOBean ioBean = (AbstractIOBean)requestObject;
		String refId=ioBean.getReferenceId();
		System.out.println("callCore...");
		// No lock guards this check; the factory is created once here and reused afterwards.
		if ( channelFactory == null) {
			System.out.println("createFactory with 5 Boss Threads and " + Runtime.getRuntime().availableProcessors() * 2 + " Child Threads");		
			// The boss count is fixed at 5, and the worker count is twice the available
			// processors, e.g. 4 processors give 8 worker threads.
			channelFactory =new NioClientSocketChannelFactory(Executors.newCachedThreadPool(), Executors.newCachedThreadPool(), 5, Runtime.getRuntime().availableProcessors() * 2);
		}
		ClientBootstrap bootstrap = new ClientBootstrap(channelFactory);
		// The request object goes into the pipeline factory, so each connection's pipeline is
		// built around the bean it must send.
		bootstrap.setPipelineFactory(new MobeeChannelPipelineFactory(requestObject));
		// To set Connection TimeOut
		bootstrap.setOption("connectTimeoutMillis", 10000);
		// Disable Nagle's algorithm
		bootstrap.setOption("tcpNoDelay", true);
		// To retain the Connection
		bootstrap.setOption("keepAlive", true);
		System.out.println(refId+" Request Received at :"+DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
		
		System.out.println(refId+" Connection tried at :"+DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
		ChannelFuture connectFuture = bootstrap.connect(new InetSocketAddress(host, port));
		// connect returns its future at once, so this timestamp is taken before the connection is
		// actually established.
		System.out.println(refId+" Connection estab at :"+DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
		
		// Wait until the connection attempt succeeds or fails.
		Channel channel = connectFuture.awaitUninterruptibly().getChannel();
		
		try {
			// On a failed or timed-out connect (10 seconds, set above) null is returned, and the
			// finally block still closes the channel.
			if (!connectFuture.isSuccess()) {
			    return null;
			}
			// The response lives on the last pipeline handler; if that handler is not a
			// MobeeChannelHandler, the ClassCastException is caught and null is returned.
			MobeeChannelHandler handler = (MobeeChannelHandler) channel
					.getPipeline().getLast();
			Object object = handler.getObjectBean();
			// If the handler holds no bean, this cast-and-call throws NullPointerException, which
			// the catch below turns into a null result.
			System.out.println(refId+" Connection respo at :"+ DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS") + " refId from bean:"+((AbstractIOBean)object).getReferenceId());
			return object;
		} catch (Exception e) {
			System.out.println("Connection ERROR with CORE");
			return null;
		} finally {
			// Runs on every path, including the early null return, so no channel outlives a call.
			channel.close().awaitUninterruptibly();
			System.out.println(refId+" Connection close at :" +DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
		}
	}

	@Override
	public void safeReleaseResources() {
		System.out.println("Releasing External Resources::::::::::::");
		try{
		if ( channelFactory != null) {
			channelFactory.releaseExternalResources();
		}
		Thread.sleep(5000);
		}catch(InterruptedException ie){
			System.out.println("Mobee: Exception releasing resources");
		}
		
	}

	public AcceptTermsBean processTermsAndConditions(
			AcceptTermsBean acceptTermsBean) {
		return (AcceptTermsBean)callCore(acceptTermsBean);
	}

	public OfflineServiceBean processOfflineServiceRequest(
			OfflineServiceBean offlineServiceBean) {
		return (OfflineServiceBean)callCore(offlineServiceBean);
	}

	public ParamValidationBean doParamValidation(
			ParamValidationBean paramValidationBean) {
		return (ParamValidationBean)callCore(paramValidationBean);
	}

	public WsCommonBean processWsCommonBean(WsCommonBean wsCommonBean) {
		return (WsCommonBean)callCore(wsCommonBean);
	}

	public CustPinResetBean custPinResetBean(CustPinResetBean cpinResetBean) {
		return (CustPinResetBean)callCore(cpinResetBean);
	}

	public TempServiceBean processTempService(TempServiceBean tempServiceBean) {
		return (TempServiceBean)callCore(tempServiceBean);
	}

	public AllowRegisterCustBean processAllowCustInfoRegBean(
			AllowRegisterCustBean allowRegisterCustBean) {
		return (AllowRegisterCustBean)callCore(allowRegisterCustBean);
	}

}
