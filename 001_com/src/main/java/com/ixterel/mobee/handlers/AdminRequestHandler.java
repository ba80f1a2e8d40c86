/*
 * Serves admin actions. reLoadConfig refreshes one kind of loaded configuration, chosen by the
 * request's Reload value. processInternalVas runs an internal value-added service through the
 * shared factory. reLoadConfig takes the shared AppConfigDataLoader from AppBeanFactory and
 * switches on the Reload constant. Nine cases need an institution id and raise MobeeException when
 * it is null; the others reload without one or only refresh channels. The VAS and service-pack
 * cases also call ChannelUpdateHandler.updateInstChannels for the institution.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.app.transport.admin.CoreAdminConstants;
import com.ixterel.mobee.app.transport.admin.DoActionControlBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDataLoader;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.vas.IVasInternal;
import com.ixterel.mobee.vas.InternalVasFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdminRequestHandler
{

	private static Logger _log = LoggerFactory.getLogger(AdminRequestHandler.class);

	/**
	 * instId may be null for the reloads that do not check it. actionBean must carry a non-null
	 * Reload, since switching on a null enum throws NullPointerException before any case runs.
	 */
	public void reLoadConfig(DoActionControlBean actionBean, Long instId)
			throws MobeeException, Exception {

		CoreAdminConstants.Reload reload = actionBean.getReload();
		
		_log.info("Config parameter requested..." + reload);

		AppConfigDataLoader dataUtil = AppBeanFactory.getAppConfigDataLoader();
		switch(reload)
		{
		case MobeeInstitution :
			if(instId == null)
				throw new MobeeException("MobeeInstitution : institution id is mandatory " + reload);
			dataUtil.loadInstitution(instId);
			break;
	
		case MobeeInstConfig :
			if(instId == null)
				throw new MobeeException("MobeeInstConfig : institution id is mandatory " + reload);
			dataUtil.loadInstConfig(instId);
			break;

		// Reloads the institution's variables first and then the global variables, so one request
		// refreshes both scopes.
		case MobeeVariable :
			if(instId == null)
				throw new MobeeException("MobeeVariable : institution id is mandatory " + reload);
			dataUtil.loadInstVariables(instId);
			dataUtil.loadGlobalVariables();
			break;

		case MobeeStatusCodes :
			dataUtil.loadStatusCodes();
			break;

		case MobeeBiller :
			if(instId == null)
				throw new MobeeException("MobeeBiller : institution id is mandatory " + reload);
			dataUtil.loadBillers(instId);
			break;

		case MobeeBillerAggrt :
			if(instId == null)
				throw new MobeeException("MobeeBiller : institution id is mandatory " + reload);
			dataUtil.loadBillerAggrts(instId);
			break;

		case MobeeTelco :
			if(instId == null)
				throw new MobeeException("MobeeTelco : institution id is mandatory  " + reload);
			dataUtil.loadTelcos(instId);
			break;

		case MobeeTemplates :
			if(instId == null)
				throw new MobeeException("MobeeTemplates : institution id is mandatory  " + reload);
			dataUtil.loadTemplates(instId);
			break;

		case MobeeChannel :
			dataUtil.loadChannels();
			break;
			
		case MobeeTelcoPrefix :
			if(instId == null)
				throw new MobeeException("MobeeTelcoPrefix : institution id is mandatory  " + reload);
			dataUtil.loadTelcoPrefixesByInst();
			break;

		// Both VAS loads finish before the channel refresh, so updateInstChannels runs after the
		// VAS list and its variables are reloaded.
		case MobeeVas :
			if(instId == null)
				throw new MobeeException("MobeeVas : institution id is mandatory  " + reload);
			dataUtil.loadVas(instId);
			dataUtil.loadVasVariables(instId);
			ChannelUpdateHandler.updateInstChannels(instId);
			break;

		// The three service-pack cases reload nothing through the loader; they only refresh the
		// channels for instId.
		case MobeeSPackConfig :
			ChannelUpdateHandler.updateInstChannels(instId);
			break;
			
		case MobeeSPackViewChannel :
			ChannelUpdateHandler.updateInstChannels(instId);
			break;
			
		case MobeeSPView :
			 ChannelUpdateHandler.updateInstChannels(instId);
			break;
			
		// MobeeChannelType is accepted but has no action, so it returns normally instead of
		// reaching the default error.
		case MobeeChannelType :
			break;
			
		// Label and label-template requests both run the same loader call.
		case MobeeLabel :
			dataUtil.loadLabelTemplates();
			break;
			
		case MobeeLabelTemplate :
			dataUtil.loadLabelTemplates();
			break;			
		// Any Reload constant without its own case ends here with MobeeException.
		default:
			throw new MobeeException("Configuration not exist " + reload);
		}

	}
	
	/**
	 * Gets the IVasInternal for vasType, built with inputObject, from the shared factory and
	 * returns whatever its process() yields. The caller must know which result type the chosen
	 * service produces.
	 */
	public Object processInternalVas(Object inputObject, InternalVasFactory.VasType vasType) throws MobeeException
	{
		IVasInternal internal = AppBeanFactory.getInternalVasFactory().getInternalVas(vasType, inputObject);
		Object obj = internal.process();
		return obj;
	}

}
