package com.ixterel.mobee.fimi.service;

import com.compassplus.schemas.two._1_0.fimi_types.GetAcctInfoRp;
import com.compassplus.schemas.two._1_0.fimi_types.GetAcctInfoRq;
import com.compassplus.schemas.two._1_0.fimi_types.GetCardInfoRp;
import com.compassplus.schemas.two._1_0.fimi_types.GetCardInfoRq;
import com.compassplus.schemas.two._1_0.fimi_types.LogonRp;
import com.compassplus.schemas.two._1_0.fimi_types.LogonRq;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.cxf.jaxws.DispatchImpl;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transport to the FIMI card system (CompassPlus TranzWare). Each call is one
 * SOAP 1.1 document/literal exchange over HTTP POST to the institution's
 * FIMI_CONN_URL, within FIMI_CONN_TIMEOUT: the request body is one FIMI request
 * element (LogonRq, GetAcctInfoRq, GetCardInfoRq) and the answer body the
 * matching reply element (LogonRp, GetAcctInfoRp, GetCardInfoRp).
 */
public class MobeeFimiServiceProvider {

	private static Logger _log = LoggerFactory.getLogger(MobeeFimiServiceProvider.class);

	private static final String FIMI_NAMESPACE = "http://schemas.compassplus.com/two/1.0/fimi.xsd";
	private static final QName FIMI_SERVICE = new QName(FIMI_NAMESPACE, "FIMI");
	private static final QName FIMI_PORT = new QName(FIMI_NAMESPACE, "FIMIPort");

	private final JAXBContext fimiContext;

	public MobeeFimiServiceProvider() throws JAXBException {
		fimiContext = JAXBContext.newInstance(LogonRq.class, LogonRp.class, GetAcctInfoRq.class, GetAcctInfoRp.class,
				GetCardInfoRq.class, GetCardInfoRp.class);
	}

	/**
	 * Sends a FIMI request and returns its reply.
	 * 
	 * @param instId institution whose FIMI settings apply
	 * @param request a FIMI request element
	 * @param replyType the expected reply element
	 * @throws MobeeException FIMI_ERROR when FIMI can't be reached, times out or
	 *             answers with something else
	 */
	public <T> T call(Long instId, Object request, Class<T> replyType) throws MobeeException {
		String address = MobeeVariableUtils.getFimiConnUrl(instId);
		long timeout = MobeeVariableUtils.getFimiConnTimeout(instId);
		String requestName = request.getClass().getSimpleName();

		Service service = Service.create(FIMI_SERVICE);
		service.addPort(FIMI_PORT, SOAPBinding.SOAP11HTTP_BINDING, address);
		Dispatch<Object> dispatch = service.createDispatch(FIMI_PORT, fimiContext, Service.Mode.PAYLOAD);
		DispatchImpl<Object> cxfDispatch = (DispatchImpl<Object>) dispatch;
		try {
			HTTPConduit conduit = (HTTPConduit) cxfDispatch.getClient().getConduit();
			HTTPClientPolicy policy = new HTTPClientPolicy();
			policy.setConnectionTimeout(timeout);
			policy.setReceiveTimeout(timeout);
			conduit.setClient(policy);

			_log.info("FIMI request " + requestName + " to " + address);
			Object reply = dispatch.invoke(request);
			if (!replyType.isInstance(reply)) {
				throw new MobeeException(StatusCodes.FIMI_ERROR.getCode(), "Unexpected FIMI reply to " + requestName + ": "
						+ (reply == null ? "none" : reply.getClass().getSimpleName()));
			}
			return replyType.cast(reply);
		} catch (WebServiceException e) {
			_log.error("FIMI request " + requestName + " to " + address + " failed: " + e.getMessage());
			throw new MobeeException(StatusCodes.FIMI_ERROR.getCode(), "FIMI request " + requestName + " failed: " + e.getMessage());
		} finally {
			cxfDispatch.getClient().destroy();
		}
	}
}
