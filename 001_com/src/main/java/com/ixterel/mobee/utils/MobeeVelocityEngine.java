/*
 * Renders a biller request body from a Velocity template on the classpath. getXmlString builds and
 * starts a fresh engine on every call. It picks the template file from the biller code in the
 * application bean's bill-payment data, exposes the request object to the template under the name
 * mobee, and returns the merged text. The VTemplate enum holds the two template file names that
 * biller codes map to.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.SelcomBean;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;

import java.io.StringWriter;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeeVelocityEngine {

	private static Logger _log = LoggerFactory
			.getLogger(MobeeVelocityEngine.class);
	
	
	/**
	 * Any failure, whether from engine setup, a missing template, an unknown biller code or
	 * merging, is wrapped in a TransactionException carrying the FAILED code and the application
	 * bean.
	 */
	public static String getXmlString(Object reqParamObj, ApplicationBean appBean)
			throws TransactionException {
		try {
			// initialize the velocity engine
			VelocityEngine ve = new VelocityEngine();
			// Both properties must be set before init so that template paths under templates
			// resolve from the classpath.
			ve.setProperty("resource.loader", "classpath");
			ve.setProperty("classpath.resource.loader.class",
					ClasspathResourceLoader.class.getName());
			ve.init();

			Template t = ve.getTemplate("templates"
					+ "/" + getVmFile(appBean
							.getDoBillPayment().getBillerCode()));

			/*
			 * create a context and add data
			 */
			VelocityContext context = new VelocityContext();

			/* now render the template into a StringWriter */

			context.put("mobee", reqParamObj);
			StringWriter writer = new StringWriter();
			t.merge(context, writer);
			_log.info(writer.toString());
			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					"Failed to create request using template", appBean);
		} 
	}

		
    /**
     * Upper-cases the biller code and maps it through SelcomUtilityCodes.valueOf, which throws
     * IllegalArgumentException for a name that is not a constant. SASATEL, TTCLPPS, TTCLBB and
     * UHURU use the template without a utility reference; every other code, listed or reaching
     * default, uses the one with it.
     */
    private static String getVmFile(String billerCode) throws MobeeException{
    	switch(SelcomBean.SelcomUtilityCodes.valueOf(billerCode.toUpperCase())){
    		
    		case TOP:
    		{
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}
    		case SASATEL:
    		{
    			return VTemplate.SELCOM_REQUEST_WITHOUT_UTILITY_REF.tmpl;
    		}
    		case TTCLPPS:
    		{
    			return VTemplate.SELCOM_REQUEST_WITHOUT_UTILITY_REF.tmpl;
    		}
    		case TTCLBB:
    		{
    			return VTemplate.SELCOM_REQUEST_WITHOUT_UTILITY_REF.tmpl;
    		}
    		case UHURU:
    		{
    			return VTemplate.SELCOM_REQUEST_WITHOUT_UTILITY_REF.tmpl;
    		}

    		case LUKU:
    		{
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}
    		case DAWASCO:
    		{
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}
    		case DSTV:
    		{
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}
    		case STARTIMES:
    		{
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}

    		case ZUKU:
    		{
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}
    		case AMCASHIN: {
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}
    		case TPCASHIN: {
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}
    		case VMCASHIN: {
    			return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		}


    		
    		default: return VTemplate.SELCOM_REQUEST_WITH_UTILITY_REF.tmpl;
    		
    	}   	
    }

    /**
     * Template file names, resolved by getXmlString relative to the templates folder on the
     * classpath.
     */
    public enum VTemplate{

    	SELCOM_REQUEST_WITH_UTILITY_REF("selcom-req.vm"),
    	SELCOM_REQUEST_WITHOUT_UTILITY_REF("selcom-req-noRef.vm");

    	public String tmpl;
    	
    	private VTemplate(String tmpl){
    		this.tmpl = tmpl;
    	}
    	
    	public String getTmpl(){
    		return tmpl;
    	}
    }
}
