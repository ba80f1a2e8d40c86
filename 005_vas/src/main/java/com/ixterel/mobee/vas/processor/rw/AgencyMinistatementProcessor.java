/*
 * Builds an agent's mini statement. It loads the agent transactions for the institution, channel
 * and customer id on the request and renders them as one tab-separated text block placed in the
 * generic service bean's result set. processRequest keeps a TransactionException as thrown and
 * turns anything else into a FAILED code. The setters must be called first.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAgentStmt;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.Collection;

import org.slf4j.Logger;

public class AgencyMinistatementProcessor  extends AbstractVasProcessor {

    ApplicationBean appBean;
    ResponseMessage responseMsg;
    Logger logger;
	
	@Override
	public ApplicationBean processRequest() throws TransactionException {
	      
		logger.debug("**********************MinistatementProcessor********************");
		
		try{
		// TransactionException, including the one getResultSet raises on a formatting error,
		// passes through unchanged; other exceptions become FAILED.
		try {
	      loadAgentTransactions(); 
	  
	  }catch(TransactionException tr){
		  throw tr;
	  }
		catch(Exception e){
	      e.printStackTrace();
	      throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
	  }
		}catch(Throwable e){
			throw e;
		}
		return this.appBean;
    }

    private void loadAgentTransactions()throws TransactionException{
    	
    
			Collection<MobeeAgentStmt> stmtSet = AppBeanFactory.getMobeeAgentGenericHome().getAgentTransactions(appBean.getInstId(), appBean.getGenericServiceBean().getChannelId(), appBean.getGenericServiceBean().getCustomerId());
			// Status is set to SUCCESS before the result set is built, so an empty history still
			// counts as success.
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean().setResultSet( getResultSet(stmtSet));
		
    }

    private StringTypeResultSet getResultSet(Collection<MobeeAgentStmt> stmtSet) throws TransactionException{
         
    	 try{
        // A null or empty collection yields the fixed text No Transactions Available instead of a
        // header with no rows.
        if(stmtSet == null || stmtSet.isEmpty()) return new StringTypeResultSet("No Transactions Available");
        
        StringBuffer buffer = new StringBuffer();
        buffer.append("Type \t").append("Amount \t").append("Mobile/Acct \t").append("Date \t").append("\n");
        // Each row holds service, amount, mobile or account, and date, separated by a comma and
        // tab; a missing amount prints 0 and a missing mobile or account prints -. A row with
        // service DEP and neither value renders as DEP, 0, -, followed by the date in the
        // DDMMYYYY_SLASH pattern.
        for (MobeeAgentStmt stmt  : stmtSet) {
             buffer.append(stmt.getTrService()+", \t");
             buffer.append((stmt.getTrAmount() == null ? "0" : stmt.getTrAmount())+", \t");
             buffer.append((stmt.getMobileOrAccount() == null ? "-" : stmt.getMobileOrAccount())+", \t");
             buffer.append(DateUtils.getUtilDateAsString(stmt.getTrDate(), DateUtils.DatePatterns.DDMMYYYY_SLASH.getDatePattern()));
             buffer.append("\n");
        }
        return new StringTypeResultSet(buffer.toString());
    	 }catch(Exception e){
    		 e.printStackTrace();
    		throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
    	 }
    		
    }
    
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}
	
	private void logAfterResponse(){
		
	}
}
