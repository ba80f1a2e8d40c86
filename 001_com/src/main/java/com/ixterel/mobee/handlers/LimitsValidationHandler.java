/*
 * Enforces per-transaction and per-day amount limits for a transaction carried in an
 * ApplicationBean. Each static check either returns the same bean or throws a TransactionException
 * built from a StatusCodes entry and that bean. The single-transaction checks compare the
 * requested amount with the service pack's minimum and maximum. The daily checks add the requested
 * amount to what was already transferred today, fetched through the persistence home or
 * AppConfigDbUtils, and compare that projected total with institution, service or agent limits.
 * Before throwing, most checks write the limit that applied onto the bean so the failure message
 * built from it can report that limit.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.common.utils.MessageUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeeSpackConfig;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.math.BigDecimal;

public class LimitsValidationHandler {
	
	/**
	 * A pack with no minimum skips the check. The minimum is parsed from the pack's value and
	 * stored on the bean before the comparison, so the bean passed to getTransactionFailMsg
	 * carries it. For example, with a minimum of 10, a request of 5 is below it and throws
	 * MIN_TRANSFER_LIMIT.
	 */
	public static ApplicationBean validateMinLimit(ApplicationBean appBean,MobeeSpackConfig sPackConfig,Double reqAmount) throws TransactionException{
		if(sPackConfig.getMinLimit() == null){
			return appBean;
		}
		Double minLimit = Double.valueOf(sPackConfig.getMinLimit());
		
		appBean.setMinTrasferLimit(String.valueOf(minLimit));
		if (MessageUtils.isLessThanMin(reqAmount, minLimit)){
			throw new TransactionException(StatusCodes.MIN_TRANSFER_LIMIT.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.MIN_TRANSFER_LIMIT,appBean), appBean);
		}
		return appBean;
	}
	
	public static ApplicationBean validateMaxLimit(ApplicationBean appBean,MobeeSpackConfig sPackConfig,Double reqAmount) throws TransactionException{
		// The pack's own maximum must be non-null even when the global limit is used, because this
		// null check returns first.
		if(sPackConfig.getMaxLimit() == null){
			return appBean;
		}
		// With useGlobal set, the per-day maximum comes from MobeeMapUtils, keyed by service id
		// and institution; otherwise the pack's maximum is copied. The chosen value is kept on the
		// bean as a string and parsed back to Double for the comparison, so it must be numeric.
		if(sPackConfig.isUseGlobal()){
			appBean.setMaxlimtperDay(MobeeMapUtils.getGlobalMaxLimitPerDay(appBean.getGenericServiceBean().getServiceId(), appBean.getInstId()));
		}else{
			appBean.setMaxlimtperDay(sPackConfig.getMaxLimit());			
		}
		if (MessageUtils.isMoreThanMax(reqAmount, Double.valueOf(appBean.getMaxlimtperDay())))	{
			throw new TransactionException(StatusCodes.TRANSFER_LIMT_EXCEED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.TRANSFER_LIMT_EXCEED,appBean), appBean);
		}
		return appBean;
	}
	
	/**
	 * Runs two daily checks in sequence for the channel's end-user type: first the customer's
	 * total across the institution, then the total for this service alone. Only AGENCY and
	 * CUSTOMER are accepted, compared case-insensitively. Any other type fails with
	 * INVALID_END_USER before any amount is read.
	 */
	public static ApplicationBean valdateGlobalLimit(ApplicationBean appBean,MobeeSpackConfig sPackConfig,Double reqAmount) throws TransactionException{
		
		GenericServiceBean serviceBean = appBean.getGenericServiceBean();
		MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(serviceBean.getChannelId());
		BigDecimal todayTransferedAmountByDays = new BigDecimal("0");		
		Long limit = new Long(0);
		if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())){
			todayTransferedAmountByDays = AppBeanFactory.getMobeeGenericHome().getGlobalTransferedAmountAgentByDays(serviceBean.getCustomerId(),appBean.getInstId(),1);
			limit = MobeeVariableUtils.getInstDailyTransactionAgentLimit(appBean.getInstId());
		}else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())){
			todayTransferedAmountByDays = AppBeanFactory.getMobeeGenericHome().getGlobalTransferedAmountCustByDays(serviceBean.getCustomerId(),appBean.getInstId(),1);
			limit = MobeeVariableUtils.getInstDailyTransactionCustLimit(appBean.getInstId());
		}else{
			throw new TransactionException(StatusCodes.INVALID_END_USER.getCode(),appBean);
		}

		// A null sum means nothing has been transferred yet, so it is treated as zero.
		if (todayTransferedAmountByDays == null){
			todayTransferedAmountByDays = new BigDecimal("0");
		}
		// The projected total includes the current request. For example, with 700 already sent
		// today, a request of 400 gives 1100, which is then checked against an institution limit
		// of 1000.
		BigDecimal totalAmountByDays = MessageUtils.add(reqAmount, todayTransferedAmountByDays.doubleValue());
		
		// A null institution limit skips this check. The limit is copied to the bean only on
		// failure, so the failure message can use it.
		if (limit != null && !MessageUtils.isWithinLimit(totalAmountByDays.doubleValue(), limit)) { //If Today Transfered Amount is > then Max limit
			appBean.setInstTransactionLimit(limit.toString());
			throw new TransactionException(StatusCodes.DAILY_TRANSFER_LIMT_EXCEED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.DAILY_TRANSFER_LIMT_EXCEED,appBean), appBean);
		}else{
			
			// The service-level check runs only when the institution check passes. It repeats the
			// end-user dispatch to sum today's amount for this service id.
			BigDecimal todayTransferedAmountByService = new BigDecimal("0");
			if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())){
				todayTransferedAmountByService = AppBeanFactory.getMobeeGenericHome().getTodayTransferedAmountAgentByService(
						serviceBean.getServiceId(),serviceBean.getCustomerId(),appBean.getInstId());
			}else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())){
				todayTransferedAmountByService = AppBeanFactory.getMobeeGenericHome().getTodayTransferedAmountCustByService(
						serviceBean.getServiceId(),serviceBean.getCustomerId(),appBean.getInstId());
			}else{
				throw new TransactionException(StatusCodes.INVALID_END_USER.getCode(),appBean);
			}

			if (todayTransferedAmountByService == null){
				todayTransferedAmountByService = new BigDecimal("0");
			}
			BigDecimal totalAmount = MessageUtils.add(reqAmount, todayTransferedAmountByService.doubleValue());
			
			Double serviceDailyLimit = new Double("0");
			
			// The pack's daily limit takes precedence; without one, the institution daily limit is
			// reused as the service limit.
			if (sPackConfig.getDailyLimit() != null) {
				serviceDailyLimit = new Double(sPackConfig.getDailyLimit());
			}else{
				serviceDailyLimit = (double) limit;
			}

			if (!MessageUtils.isWithinLimit(totalAmount.doubleValue(), serviceDailyLimit.doubleValue())) { //If Today Transfered Amount is > then Max limit
				// This stores the service limit in the same bean field used for the institution
				// limit, so the message reports whichever limit was exceeded.
				appBean.setInstTransactionLimit(String.valueOf(serviceDailyLimit));
				throw new TransactionException(StatusCodes.SERVICE_DAILY_TRANSFER_LIMIT_EXCEED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.SERVICE_DAILY_TRANSFER_LIMIT_EXCEED,appBean), appBean);
			}
		}
		
		return appBean;
	}
	
	
	/**
	 * The amount compared here already includes this request: the helper adds appBean's amount to
	 * the agent's total for this product today. A null configured limit on the agent skips the
	 * check; otherwise the limit is stored on the agency bean before the comparison.
	 */
	public static ApplicationBean validateAgentCashWithdrawalLimit(ApplicationBean appBean) throws TransactionException{
		
		BigDecimal todayWithdrawalAmount = getAgentTodayTransferedAmountByService(appBean);
		String withdrawalLimit = appBean.getDoMobeeAgency().getDoMobeeAgent().getDailyWithdrawalLimit();
		
		if(withdrawalLimit != null){  //agent's daily withdrawal amount limit is configured
			
			appBean.getDoMobeeAgency().setWithdrawalLimit(withdrawalLimit);
			
			if (!MessageUtils.isWithinLimit(todayWithdrawalAmount.doubleValue(), Double.valueOf(withdrawalLimit))) { //If Today Transfered Amount is > then Max limit
				throw new TransactionException(StatusCodes.WITHDRAWAL_LIMIT_EXCEED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.WITHDRAWAL_LIMIT_EXCEED,appBean), appBean);
			}
			
		}		
		return appBean;
	}
	
	/**
	 * Compares the agent's projected total across all products today, this request included, with
	 * the agent's daily transaction limit. For example, 900 already sent and 200 requested against
	 * a limit of 1000 gives 1100 and throws AGENT_DAILY_LIMIT.
	 */
	public static ApplicationBean validateAgentTodayTransactionLimit(ApplicationBean appBean) throws TransactionException{
		
		BigDecimal todayTransferedAmount = getAgentTodayTransferedAmount(appBean);
		String dailyLimit = appBean.getDoMobeeAgency().getDoMobeeAgent().getDailyTrLimit();
		
		
		if(dailyLimit != null){  //agent's daily  amount limit is configured
			appBean.getDoMobeeAgency().setAgentDailyTrLimit(dailyLimit);	
			if (!MessageUtils.isWithinLimit(todayTransferedAmount.doubleValue(), Double.valueOf(dailyLimit))) { //If Today Transfered Amount is > then Max limit
				throw new TransactionException(StatusCodes.AGENT_DAILY_LIMIT.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.AGENT_DAILY_LIMIT,appBean), appBean);
			}
			
		}		
		return appBean;
	}
	
	/**
	 * Follows the same flow as the withdrawal check, using the per-product total and the agent's
	 * deposit limit. Which operation is counted depends only on appBean's product code.
	 */
	public static ApplicationBean validateAgentCashDepositLimit(ApplicationBean appBean) throws TransactionException{
		
		BigDecimal todayDepositAmount = getAgentTodayTransferedAmountByService(appBean);
		String depositLimit = appBean.getDoMobeeAgency().getDoMobeeAgent().getDailyDepositLimit();
		if(depositLimit != null){  //agent's daily  amount limit is configured
			appBean.getDoMobeeAgency().setDepositLimit(depositLimit);
				if (!MessageUtils.isWithinLimit(todayDepositAmount.doubleValue(), Double.valueOf(depositLimit))) { //If Today Transfered Amount is > then Max limit
				throw new TransactionException(StatusCodes.DEPOSIT_LIMIT_EXCEED.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.DEPOSIT_LIMIT_EXCEED,appBean), appBean);
			}
		}		
		return appBean;
	}
	
	/**
	 * Sums the agent's transfers for today, keyed by customer id, institution and agency code,
	 * treating null as zero. It then adds the request amount, which must parse as a Double.
	 */
	private static BigDecimal getAgentTodayTransferedAmount(ApplicationBean appBean){
		GenericServiceBean serviceBean = appBean.getGenericServiceBean();
		BigDecimal todayAgentTransferedAmount = AppConfigDbUtils.getAgentTodayTransferedAmount(serviceBean.getCustomerId(),appBean.getInstId(),appBean.getDoMobeeAgency().getAgencyCode());
		if (todayAgentTransferedAmount == null){
			todayAgentTransferedAmount = new BigDecimal("0");			
		}
		BigDecimal totalAmount = MessageUtils.add(Double.valueOf(appBean.getAmount()), todayAgentTransferedAmount.doubleValue());
		return totalAmount;
	}
	
	/**
	 * Differs from the method above only by also filtering on appBean's product code.
	 */
	private static BigDecimal getAgentTodayTransferedAmountByService(ApplicationBean appBean){
		GenericServiceBean serviceBean = appBean.getGenericServiceBean();
		BigDecimal todayAgentTransferedAmount = AppConfigDbUtils.getAgentTodayTransferedAmountByService(serviceBean.getCustomerId(),appBean.getProductCode(),appBean.getInstId(),appBean.getDoMobeeAgency().getAgencyCode());
		if (todayAgentTransferedAmount == null){
			todayAgentTransferedAmount = new BigDecimal("0");			
		}
		BigDecimal totalAmount = MessageUtils.add(Double.valueOf(appBean.getAmount()), todayAgentTransferedAmount.doubleValue());
		return totalAmount;
	}
	
	
}
