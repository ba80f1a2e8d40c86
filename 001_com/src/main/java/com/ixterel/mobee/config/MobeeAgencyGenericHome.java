/*
 * Provides data access for agents, agencies, agency accounts, cash-withdrawal records and agent
 * statements through one container-injected JPA EntityManager, inside Spring transactions declared
 * on the class. Most methods build a JPQL or native query, bind named parameters and return one
 * entity, a list, a count or a boolean. Single lookups and updates catch RuntimeException, log it
 * and return null, false or zero, while the batch scans of cash records and statements log and
 * rethrow. Commission is computed either from service-pack fee tables in getCommissionsJpa or by a
 * stored procedure in getCommissions, which gets its raw JDBC connection from getJDBCConnection.
 * Sequence-backed generators produce new agency and agent codes.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.dao.MobeeAgentStmtHome;
import com.ixterel.mobee.persist.entity.MobeeAgcyAccounts;
import com.ixterel.mobee.persist.entity.MobeeAgency;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeAgentStmt;
import com.ixterel.mobee.persist.entity.MobeeAgroProducts;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.persist.entity.MobeeFees;
import com.ixterel.mobee.persist.entity.MobeeFeesSlab;
import com.ixterel.mobee.persist.entity.MobeePinLog;
import com.ixterel.mobee.persist.entity.MobeeSpackConfig;
import com.ixterel.mobee.utils.ServiceUtils;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MobeeAgencyGenericHome {
    
    private static final Log _log = LogFactory.getLog(MobeeAgencyGenericHome.class);
       
    @PersistenceContext
    private EntityManager entityManager;    

    /**
     * The caller sets status, blocked flag, failed-attempt count, blocked comment and blocked time
     * on the in-memory agent first; this bulk update copies exactly those five fields onto the row
     * with the agent's id. A bulk update skips the persistence context, so a managed copy of that
     * agent loaded earlier in the transaction keeps its old values. Errors are only logged, so the
     * caller cannot tell whether the row changed.
     */
    public void updateAuthFailures(MobeeAgent agentInstance){
        try {
            entityManager.
                    createQuery("update mobeeAgent set status=:statusValue,blocked=:blockedValue,failedAtmt=:retryValue," +
                            "blockedComment=:blockedReason,blockedOn=:blockedOn where id=:idValue").
                    setParameter("statusValue",agentInstance.getStatus()).
                    setParameter("blockedValue",agentInstance.isBlocked()).
                    setParameter("retryValue",agentInstance.getFailedAtmt()).
                    setParameter("blockedReason",agentInstance.getBlockedComment()).
                    setParameter("blockedOn",agentInstance.getBlockedOn()).
                    setParameter("idValue",agentInstance.getId()).executeUpdate();
        }
        catch(RuntimeException re){
            _log.error("Exception : "+re.getMessage());
        }
    }
    
    /**
     * Sets the failed-attempt counter to zero for one agent id and changes nothing else, so status
     * and blocked flag stay as they were; failures are logged and swallowed.
     */
    public void updateRetryCount(Long agentSeqId){
         try {
            entityManager.
                    createQuery("update mobeeAgent set failedAtmt=:retryCount where id=:agentIdValue").
                    setParameter("retryCount",0).
                    setParameter("agentIdValue",agentSeqId).executeUpdate();                    
        }
        catch(RuntimeException re){
            _log.error("Exception : "+re.getMessage());
        }       
    }
    
    /**
     * Matches the agent id within any of the given institutions; setMaxResults(1) makes
     * getSingleResult return the first row when the same agent id exists in several institutions
     * instead of throwing NonUniqueResultException. No match raises NoResultException, which the
     * catch turns into null.
     */
    public MobeeAgent getMobeeAgentByAgentId(String agentId, List<Long> instIds) {
        
        try {
            Query query = entityManager.
                    createQuery("select m from mobeeAgent m where m.agentId=:agentIdValue and m.mobeeAgency.mobeeInstitution.id in (:instIdValues)").
                    setParameter("agentIdValue",agentId).
                    setParameter("instIdValues", instIds).setMaxResults(1);
            MobeeAgent agentInstance = (MobeeAgent)query.getSingleResult();
            // Walking agent to agency to institution loads that chain before the agent is
            // returned; an agent with no agency throws NullPointerException here, which the catch
            // also turns into null.
            Long instId = agentInstance.getMobeeAgency().getMobeeInstitution().getId(); 
            _log.debug("AGENT INSTIDDDDDDDDDDDDDDD::"+instId);
            return agentInstance;
        } 
        
        catch (RuntimeException re) {
            _log.error("Exception :"+re.getMessage());
            return null;
        }
    }
    
    /**
     * Writes the first-login flag, pin and pin-change time from the given agent; true only when
     * exactly one row changed, so an unknown id or any exception gives false.
     */
    public boolean updateAgentPassword(MobeeAgent agentInstance){
        
        try {
            int update = entityManager.
                    createQuery("update mobeeAgent set firstLogin=:loginStatus,pin=:pinValue,pinChangedOn=:updatedOnValue where id=:idValue").
                    setParameter("loginStatus",agentInstance.isFirstLogin()).
                    setParameter("pinValue",agentInstance.getPin()).
                    setParameter("updatedOnValue",agentInstance.getPinChangedOn()).
                    setParameter("idValue",agentInstance.getId()).
                            executeUpdate();
            
            return update == 1;
        }
        catch(RuntimeException re){
            _log.error("Exception : "+re.getMessage());
             return false;
        }
    }

    
    
    /**
     * Finds the agent by preferred mobile within any of the listed institutions, taking the first
     * row when several agents share the number; null when none matches or on any error.
     */
    public MobeeAgent getMobeeAgentByMobile(List<Long> instIds,String agentMobile){
        _log.debug("getMobeeAgentByMobile "+agentMobile);       
        try{
            Query query = entityManager.createQuery("select m from mobeeAgent m where m.prefMobile=:agentMobileValue and m.mobeeAgency.mobeeInstitution.id in(:instIdValues)").
                                                  setParameter("agentMobileValue",agentMobile).setParameter("instIdValues",instIds).setMaxResults(1);
            
            MobeeAgent instance = (MobeeAgent)query.getSingleResult();
            if(instance!=null){
                // touch lazy associations so they are loaded before returning
                instance.getMobeeAgency().getMobeeInstitution().getId();
                
                // The language lookup has its own try so that an agent without a language, which
                // throws NullPointerException here, is still returned; the failure is only
                // printed.
                try{
                    instance.getMobeeLanguage().getId();
                    System.out.println("instance.getMobeeLanguage().getId();"+instance.getMobeeLanguage().getId());
                }
                
                catch(Exception e){
                    e.printStackTrace();
                    System.out.println("EXCEPTION for Language ID");
                }
            }
            
            
            return instance;
        }
        catch (RuntimeException re) {
            re.printStackTrace();
            _log.error("Exception :"+re.getMessage());
            return null;
        }
    }
    
    /**
     * Same lookup as getMobeeAgentByMobile but for one institution: the single instId is bound to
     * the IN parameter, so the filter behaves like an equality test.
     */
    public MobeeAgent getMobeeAgentByMobileByInst(String agentMobile,Long instId){
        _log.debug("getMobeeAgentByMobile "+agentMobile);       
        try{
            Query query = entityManager.createQuery("select m from mobeeAgent m where m.prefMobile=:agentMobileValue and m.mobeeAgency.mobeeInstitution.id in(:instIdValues)").
                                                  setParameter("agentMobileValue",agentMobile).setParameter("instIdValues",instId).setMaxResults(1);
            
            MobeeAgent instance = (MobeeAgent)query.getSingleResult();
            if(instance!=null){
                instance.getMobeeAgency().getMobeeInstitution().getId();
                 try{
                    instance.getMobeeLanguage().getId();
                    System.out.println("instance.getMobeeLanguage().getId();"+instance.getMobeeLanguage().getId());
                }
                
                catch(Exception e){
                    e.printStackTrace();
                    System.out.println("EXCEPTION for Language ID");
                } 
            }
            
            
            return instance;
        }
        catch (RuntimeException re) {
            _log.error("Exception :"+re.getMessage());
            return null;
        }
    }

    /**
     * Runs the named query MobeePinLog.getInstanceByAgentSeqId; no row or more than one row makes
     * getSingleResult throw, and the method then returns null.
     */
    public MobeePinLog getMobeeAgentPinLog(Long agentSeqId){
         try{
            Query query = entityManager.createNamedQuery("MobeePinLog.getInstanceByAgentSeqId").setParameter("agentSeqIdValue",agentSeqId);          
            return (MobeePinLog)query.getSingleResult();
        }
        catch (RuntimeException re) {
            _log.error("No Result Exception"+re);
            return null;
        }
    }  
    
    /**
     * Points the agent's pin-log association at the given pin-log id by bulk update; true only
     * when exactly one agent row changed.
     */
    public boolean updateMobeeAgentPin(Long pinLogId,Long agentSeqId){
        try {
            int update =entityManager.
                     createQuery("update mobeeAgent set mobeePinLog.id=:agentPinIdvalue where id=:idValue").
                    setParameter("agentPinIdvalue",pinLogId).
                     setParameter("idValue",agentSeqId).executeUpdate();
            return update==1;
             
        }
        catch (RuntimeException re) {
            _log.error("Exception :"+re.getMessage());
            return false;
        }
    }
    /**
     * Selects the agency association straight from the agent row, so only the agency comes back;
     * unknown agent id gives null.
     */
    public MobeeAgency getMobeeAgencyForAgent(Long agentSeqId){
        try{
            Query query = entityManager.createQuery("select ma.mobeeAgency from mobeeAgent ma where ma.id=:agentSeqIdValue").setParameter("agentSeqIdValue",agentSeqId);
           
            return (MobeeAgency)query.getSingleResult();
        }
       
        catch(RuntimeException re){
            _log.error("Exception :"+re.getMessage());
            return null;
        } 
    }
    
    /**
     * No setMaxResults here, so two agents with the same agent id in one institution make
     * getSingleResult throw NonUniqueResultException and the method returns null.
     */
    public MobeeAgency getMobeeAgencyByAgentId(String agentId,Long instId){
        try{
            Query query = entityManager.createQuery("select m.mobeeAgency from mobeeAgent m where m.agentId=:agentIdValue and m.mobeeAgency.mobeeInstitution.id=:instIdValue").
                           setParameter("agentIdValue",agentId).setParameter("instIdValue",instId);       
          
            
            return (MobeeAgency)query.getSingleResult();
        }
		
        catch(RuntimeException re){
            _log.error("Exception at getMobeeAgencyByAgentId :"+re.getMessage());
            return null;
        }

    }
    
    /**
     * Selecting the collection-valued path returns the agency's account rows as the list elements;
     * an agency with no accounts, or an unknown id, gives an empty list, while a query failure
     * gives null, so callers must handle both.
     */
    public List<MobeeAgcyAccounts> getMobeeAgcyAccounts(Long agencySeqId){
        try{
            Query query =  entityManager.createQuery("select m.mobeeAgcyAccountses from mobeeAgency m where m.id=:agencySeqIdValue").
                    setParameter("agencySeqIdValue",agencySeqId);
            return query.getResultList();
        }
        catch(RuntimeException re){
            _log.error("Exception :"+re.getMessage());
            return null;
        }
    }
    
     /**
      * Takes the agency's single account whose acctCorporate is either the COMM or the CANDT enum
      * name, built as a two-element set by an anonymous HashSet initializer; an agency holding
      * accounts of both kinds makes getSingleResult throw, and the result is then null.
      */
     public MobeeAgcyAccounts getMobeeAgcyCommissionAccount(Long agencySeqId){
         try{
            Query query =  entityManager.createQuery("select acct from mobeeAgcyAccounts acct where acct.mobeeAgency.id=:agencySeqIdValue and acct.acctCorporate IN(:Commission)")
                        .setParameter("agencySeqIdValue",agencySeqId).setParameter("Commission",new HashSet<String>() {{add(Constants.AgencyAccountTypes.COMM.name());add(Constants.AgencyAccountTypes.CANDT.name());}});
            
            return (MobeeAgcyAccounts)query.getSingleResult();
        }
         catch(RuntimeException re){
             _log.error("Exception :"+re.getMessage());
                return null;
            }
    }
    
    /**
     * Reads only the business-name column of the agency profile by id; null when the profile is
     * missing or on error.
     */
    public String getAgencyBusinessName(Long agencyProfileId){
         try{
            Query query =  entityManager.createQuery("select bsName from mobeeAgcyProfile where id=:agencyProfileId")
                        .setParameter("agencyProfileId",agencyProfileId);
            
            return (String)query.getSingleResult();
        }
         catch(RuntimeException re){
             _log.error("Exception "+re.getMessage()); 
             return null;
         }
    }
        
    /**
     * Finds the agency by its trade code within one institution and returns its profile's business
     * name; null on no match, several matches or error.
     */
    public String getAgencyBusinessNameByAgentCode(String agentCode,Long instId){
        try{
            Query query = entityManager.createQuery("select ma.mobeeAgcyProfile.bsName from mobeeAgency ma where ma.trdCode=:agentCodeValue and ma.mobeeInstitution.id=:instIdValue")
                    .setParameter("agentCodeValue",agentCode).setParameter("instIdValue",instId);
            
            return (String)query.getSingleResult(); }
            
            catch(RuntimeException re){
                _log.error("Exception "+re.getMessage());
                return null;
            }
    }
    
   /**
    * A cash record matches only when institution, cash reference, sender mobile, agent code, the
    * end-user type's enum name and a status from ServiceUtils.validCashStatusList() all agree. A
    * null endUser throws NullPointerException inside the try and also yields null.
    */
   public MobeeCash getMobeeCashByCashRef(String cashRefNo, String senderMobile, Long instId,String agencyCode,Constants.EndUserType endUser){
       try{
           Query query = entityManager.createQuery("select m from mobeeCash m where m.instId=:instIdValue and m.cashRef=:cashRefValue and m.senderMobile=:senderMobileValue and m.agentCode=:agencyCodeValue and m.status IN (:statusValue) and m.entityType=:entityTypeValue"
           ).setParameter("instIdValue",instId).setParameter("agencyCodeValue",agencyCode).setParameter("senderMobileValue",senderMobile).setParameter("entityTypeValue",endUser.name())
                   .setParameter("cashRefValue",cashRefNo).setParameter("statusValue",ServiceUtils.validCashStatusList());
           
            return (MobeeCash)query.getSingleResult();
       }
       catch(RuntimeException re){
           _log.error("Exception :"+re.getMessage());
           return null;
       }
   }
   
   
   
   /**
    * Same match as getMobeeCashByCashRef without the agent-code condition; the auth code is
    * compared with the cash reference column and the entity type is passed as a plain string.
    */
   public MobeeCash getNonBankCashReference(String authCode,String senderMobile,Long instId,String endUser){
       try{
           Query query = entityManager.createQuery("select m from mobeeCash m where m.instId=:instIdValue and m.cashRef=:cashRefValue and m.senderMobile=:senderMobileValue and m.status IN (:statusValue) and m.entityType=:entityTypeValue ")
               .setParameter("instIdValue",instId).setParameter("entityTypeValue",endUser).setParameter("cashRefValue",authCode).setParameter("senderMobileValue",senderMobile).
               setParameter("statusValue", ServiceUtils.validCashStatusList());
           
           return(MobeeCash)query.getSingleResult();
       }
       catch(RuntimeException re){
           _log.error("Exception :"+re.getMessage());
            return null;
       }
   }
   
   
   /**
    * The join fetches are inner joins, so an agent lacking an agency, an account, a commission
    * account or an agency profile is not found and the method returns null. It catches Exception,
    * not only RuntimeException.
    */
   public MobeeAgent getMobeeAgentByAgentCode(String agentCode,Long instId){
       try{
           _log.info("AgentCode: " + agentCode);
           // Fetching agency, accounts, commission account and profile in the same select lets
           // callers read them without further queries.
           MobeeAgent agent = (MobeeAgent)entityManager.createQuery("select agent from mobeeAgent agent join fetch agent.mobeeAgency agcy join fetch agent.mobeeAgcyAccounts accts join fetch agent.mobeeAgcyCommAcct comAccts join fetch agcy.mobeeAgcyProfile where agent.agentId=:agentCode and agent.mobeeAgency.mobeeInstitution.id=:instIdValue").setParameter("instIdValue",instId).setParameter("agentCode",agentCode).getSingleResult();
           
           return agent;
       }
       catch(Exception re){
           _log.error("Exception :-"+re.getMessage());
            re.printStackTrace();
           return null;
       }
   }
       
    /**
     * Returns at most five statements for the institution and agent id, newest trDate first;
     * unlike the lookups above, a failure is logged and rethrown.
     */
    public Collection<MobeeAgentStmt> getAgentTransactions(Long instId,Long channelId, String agentId) {               
        try{
            Collection all = entityManager.createQuery(" from mobeeAgentStmt where instId = :instValue and agentId =:agentIdValue  order by trDate DESC")
                    .setParameter("instValue",instId).setParameter("agentIdValue", agentId).setMaxResults(5).getResultList();
            _log.debug("findAll successful");
		return all;
        }		
        catch (RuntimeException re) {
            _log.error("findAll Failed",re);
            throw re;
        }      
    }
    /**
     * Follows agent to agency to service pack and returns only the pack id; the query filters on
     * agent id alone, so the same agent id in two institutions makes getSingleResult throw and the
     * method return null.
     */
    public Long getMobeeServicePackIdAgentId(String agentId,Long instId)
    {
        try
        {
            Query query = entityManager.createQuery("select agent.mobeeAgency.mobeeServicePack.id from mobeeAgent agent where agent.agentId=:AGENTID").setParameter("AGENTID", agentId);
            return (Long)query.getSingleResult();
        }
        catch (RuntimeException re)
        {
            _log.error("Exception :"+re.getMessage());
            return null;
        }
    }
    
    /**
     * Persists through the MobeeAgentStmtHome bean obtained from AppBeanFactory, not through this
     * class's EntityManager; any RuntimeException is logged and swallowed.
     */
    public void saveTransaction(MobeeAgentStmt stmt){
        try{
            MobeeAgentStmtHome home = AppBeanFactory.getMobeeAgentStmtHome();
            home.persist(stmt);
           
        }
        catch(RuntimeException re){
            _log.error("Exception :"+re.getMessage());
            
        }
    }
    
   
    /**
     * Returns the stored pin string of the first agent matching agent id and institution, or null
     * when none matches or on error.
     */
    public String getAgentPin(String agentId,Long instId){
        try{
            Query query =entityManager.createQuery("select m.pin from mobeeAgent m where m.agentId=:agentIdValue and m.mobeeAgency.mobeeInstitution.id=:instIdValue").
                    setParameter("agentIdValue",agentId).
                    setParameter("instIdValue", instId).
                    setMaxResults(1);
            return (String)query.getSingleResult();
        }
        catch(RuntimeException re){
            _log.error("Exception :"+re.getMessage());
            return null;
        }
    }   

    
   /**
    * Sums trAmount over statements whose trDate falls on the database's current day for this
    * agent, product, institution and agency code. The day test formats both trDate and sysdate as
    * dd/MM/yyyy, so "today" follows the database clock, not the application server. With no
    * matching rows the sum is null and the method returns zero; any exception also yields zero.
    */
   public BigDecimal getAgentTodayTransferedAmountByService(String agentId,String productCode,Long instId,String agencyCode) {
        // The date from AppConfigDbUtils is used only in this log line; the query itself compares
        // against sysdate.
        _log.debug("today.."+AppConfigDbUtils.getCurrentDate()+"\n"+"productCode..."+productCode+"\n"+"agentId "+agentId);
        try{
        Query query = entityManager.createQuery("select sum(trAmount) from mobeeAgentStmt where to_char(trDate,'dd/MM/yyyy') = to_char(sysdate,'dd/MM/yyyy') and agentId =:agentIdValue  and productCode =:productCodeValue and instId=:instIdValue and agencyCode=:agencyCodeValue")
                .setParameter("agentIdValue", agentId).setParameter("instIdValue",instId).setParameter("agencyCodeValue",agencyCode).setParameter("productCodeValue",productCode);
        String sumAmount = (String)query.getSingleResult();
        if(sumAmount!=null){
            return new BigDecimal(sumAmount);
        }
        }
        catch(Exception e){
        e.printStackTrace();
        }
        return new BigDecimal("0");
    }
   
   
   /**
    * Same daily total as getAgentTodayTransferedAmountByService summed across all products of the
    * agent; zero when there are no rows or on any exception.
    */
   public BigDecimal getAgentTodayTransferedAmount(String agentId,Long instId,String agencyCode)
   {
       _log.debug("today.."+AppConfigDbUtils.getCurrentDate()+"\n"+"agentId "+agentId);
       try
       {
        Query query = entityManager.createQuery("select sum(trAmount) from mobeeAgentStmt where to_char(trDate,'dd/MM/yyyy') = to_char(sysdate,'dd/MM/yyyy') and agentId =:agentIdValue  and instId=:instIdValue and agencyCode=:agencyCodeValue").setParameter("agentIdValue", agentId).setParameter("agencyCodeValue",agencyCode).setParameter("instIdValue",instId);
        String sumAmount = (String)query.getSingleResult();
        if(sumAmount!=null)
        {
            return new BigDecimal(sumAmount);
        }
        }
       catch(Exception e)
       {
        e.printStackTrace();
       }
        return new BigDecimal("0");
    }

    /**
     * Sets status from the enum's value together with blocked flag, blockedBy and blockedOn; true
     * only when exactly one row changed, false for an unknown id or any error.
     */
    public boolean updateAgentStatus(Long agentSeqId,Constants.Global agentStatus,boolean isBlocked, String blockedBy,Date blockedOn){
    
        try{
            int updated = entityManager.
                 createQuery("update mobeeAgent set status=:statusValue, blocked=:blockedValue,  blockedBy=:blockedByValue, blockedOn=:blockedOnValue  where id=:idValue").
                 setParameter("statusValue",agentStatus.getValue()).
                 setParameter("blockedValue",isBlocked).
                 setParameter("blockedByValue",blockedBy).
                 setParameter("blockedOnValue",blockedOn).
                 setParameter("idValue",agentSeqId).executeUpdate();
                
            return updated == 1;
        }
        catch(RuntimeException re){
            _log.error("Exception : "+re.getMessage());
            return false;
        }
        
    }
    
    /**
     * Reads the service-pack configuration for the service and pack, then derives total and agent
     * commission by its package type. A non-numeric spackId throws NumberFormatException, and a
     * missing config throws NoResultException to the caller. FIXED packages use the fee row
     * directly or as a percentage, SLAB packages pick the slab covering the amount, and any other
     * type gives "0" for both. A FIXED package whose fee type is neither FIXED nor PCNT leaves
     * both values as empty strings.
     */
    public Map<String, String> getCommissionsJpa(String spackId, Long serviceId, String amount) {
      Map<String, String> results = new HashMap<String, String>();
      
      String tot_comm = "";
      String agent_comm = "";
      
      MobeeSpackConfig spConfig = null;
      
      try {
          spConfig = (MobeeSpackConfig)entityManager.createQuery(
                        "from mobeeSpackConfig where mobeeVas.id=:VAS_ID and mobeeServicePack.id=:SPACK_ID")
                        .setParameter("VAS_ID", serviceId)
                        .setParameter("SPACK_ID", Long.valueOf(spackId) )
                        .getSingleResult();
      }
      catch(NoResultException e) {
        // This catch only rethrows, so a missing config reaches the caller as NoResultException; a
        // NonUniqueResultException propagates as well.
        throw e;
      }
      
      // The FIXED test is case-sensitive while the SLAB test ignores case, so "fixed" in lower
      // case is handled as SLAB-or-other.
      if( spConfig.getPackageType().equals("FIXED") ) {
          
          MobeeFees fees = spConfig.getMobeeFees();
          
          if( fees.getFeesType().equals("FIXED") ) {
            tot_comm = fees.getFeesAmount();
            agent_comm = fees.getAgntComm();
          }
          
          else if(  fees.getFeesType().equals("PCNT") ) {
              
            // Percentage fees scale the transaction amount: amount "250" with fee "2" gives 250 ×
            // 2 = 500, then 500 / 100 = 5 as total commission. Dividing by 100 always terminates
            // in decimal, so divide without a scale cannot throw ArithmeticException here.
            BigDecimal _totalCommission = new BigDecimal( amount )
                            .multiply( new BigDecimal( fees.getFeesAmount() ) )
                            .divide( new BigDecimal( 100 ) );
            
            BigDecimal _agentCommission = new BigDecimal( amount )
                            .multiply( new BigDecimal( fees.getAgntComm() ) )
                            .divide( new BigDecimal( 100 ) );
            
            tot_comm = _totalCommission.toString();
            agent_comm = _agentCommission.toString();
            
          }
      }
      
      else if( spConfig.getPackageType().equalsIgnoreCase("SLAB") )
      {
          MobeeFeesSlab feeSlab;
          
          try {
              // TO_NUMBER makes the bounds compare numerically rather than as strings, and BETWEEN
              // includes both ends, so an amount equal to a boundary shared by two slabs matches
              // both and getSingleResult throws NonUniqueResultException.
              feeSlab = (MobeeFeesSlab)entityManager.createQuery("from mobeeFeesSlab where mobeeSlab.id=:SLAB_ID and TO_NUMBER(:AMOUNT) between TO_NUMBER(startAmount) and TO_NUMBER(endAmount)")
                                .setParameter("SLAB_ID", spConfig.getMobeeSlab().getId())
                                .setParameter("AMOUNT", amount)
                                .getSingleResult();
              
              tot_comm = feeSlab.getTotalComm();
              agent_comm = feeSlab.getAgntComm();
          }
          catch(NoResultException e) {
            throw e;
          }
          
      }
      else {
                // Package types other than FIXED and SLAB yield zero commission rather than an
                // error.
                tot_comm = "0";
                agent_comm = "0";
      }
     
      // Callers read the result by the keys TOT_COMM and AGENT_COMM; getCommissions fills the same
      // two keys.
      results.put("TOT_COMM", tot_comm);
      results.put("AGENT_COMM", agent_comm);
      return results;  
    }
    
    /**
     * Calls the Calc_Commission stored procedure with pack id, service id and amount as inputs and
     * reads both commissions from the two VARCHAR out parameters. Any exception returns null
     * instead of a map; a null connection from getJDBCConnection fails at prepareCall and ends the
     * same way.
     */
    public Map<String, String> getCommissions(String spackId, String serviceId, String amount) {
      Map<String, String> results = new HashMap<String, String>();
      
      Connection conn = this.getJDBCConnection(entityManager);
      
      String commProcedure = "{ call Calc_Commission(?, ?, ?, ?, ?) }";
      
      try {
        CallableStatement cs = conn.prepareCall(commProcedure);
        cs.setString(1, spackId);
        cs.setString(2, serviceId);
        cs.setString(3, amount);
        cs.registerOutParameter(4, Types.VARCHAR);
        cs.registerOutParameter(5, Types.VARCHAR);
      
        cs.execute();
      
        String total_comm = cs.getString(4);
        String agent_comm = cs.getString(5);
      
        results.put("TOT_COMM", total_comm);
        results.put("AGENT_COMM", agent_comm);
      
        // The connection is closed only on the success path, after both out parameters have been
        // read.
        conn.close();
      }
      catch (Exception e) {
        e.printStackTrace();
        return null;
      }
      
      return results;  
    }
        
    
    /**
     * getDelegate returns the provider's native session object; for Hibernate, its no-argument
     * connection() method is invoked by reflection to reach the underlying JDBC connection, and a
     * reflection failure is rethrown as RuntimeException. Other providers get null after an error
     * log.
     */
    public Connection getJDBCConnection(EntityManager em) {
      Connection myConnection = null;
    
      Object o = em.getDelegate();
    
      // Matching on the class name and invoking connection() reflectively keeps Hibernate types
      // out of the compiled code.
      if (o.getClass().getName().startsWith("org.hibernate")) {	
        try {
          myConnection = (Connection) o.getClass().getMethod("connection").invoke(o);
        }
        catch (Exception e) {
          throw new RuntimeException("Could not obtain a JDBC connection!", e);
        }
      }
      else {
	// other JPA implementations are not supported; no connection is returned
	_log.error("robin:UNknown  JPA implementation:: ");
      }  
      return myConnection;
    }
    
       
    /**
     * The inner join fetches drop any agent lacking accounts or a commission account, so such an
     * agent yields null; the first match is taken if several rows come back.
     */
    public MobeeAgent getMobeeAgentByAgentIdInstId(String agentId,Long instId){           
        MobeeAgent agentInstance = null;
        try {
            Query query = entityManager.
                    createQuery("select agent from mobeeAgent agent join fetch agent.mobeeAgcyAccounts accts join fetch agent.mobeeAgcyCommAcct comAccts where agent.agentId=:agentIdValue and agent.mobeeAgency.mobeeInstitution.id=:instIdValue").
                    setParameter("agentIdValue",agentId).
                    setParameter("instIdValue", instId).setMaxResults(1);
            agentInstance = (MobeeAgent)query.getSingleResult();
            // Walking to the institution loads agency and institution before return; an agent
            // without an agency throws NullPointerException here and the method returns null.
            agentInstance.getMobeeAgency().getMobeeInstitution().getId(); 
            return agentInstance;
        } 
        
        catch (RuntimeException re) {
            _log.error("Exception :"+re.getMessage());
            return null;
        }
    }
   
    /**
     * Picks expired cash records whose reversal has not succeeded, with status null or different,
     * and that were retried fewer than three times or never: a count of 2 qualifies, 3 does not.
     * At most 50 come back and the query has no ordering, so which 50 depends on the database.
     */
    public Collection<MobeeCash> getCashWithdrawalExpiredTrans(){
        try{
        String expiredStatus = Constants.Global.EXPIRED.getValue();
        String reversalStatus = Constants.ReversalStatus.REV_SUCCESS.getValue();
        Long reversalMaxRetryCount = new Long(3);
        Collection all = entityManager.createQuery(" from mobeeCash mc where mc.status=:expiredStatusValue and (reversalStatus !=:revStatusValue OR reversalStatus is null) and (reversalRetryCount is null OR reversalRetryCount <:maxRetry) ")
                .setParameter("expiredStatusValue", expiredStatus)
                .setParameter("revStatusValue", reversalStatus)
                .setParameter("maxRetry",reversalMaxRetryCount)
		.setMaxResults(50).getResultList();
	   _log.debug("findAll successful");
	   return all;
    
        }		
        catch (RuntimeException re) {
            _log.error("findAll Failed",re);
            throw re;
        } 
    }
    
     /**
      * Returns up to 50 OPEN cash records in no fixed order; failures are logged and rethrown.
      */
     public Collection<MobeeCash> getCashWithdrawalOpenTrans(){
        try{     
        String openStatus=Constants.Global.OPEN.getValue();
        Collection all = entityManager.createQuery(" from mobeeCash mc where mc.status=:statusValue ")
                .setParameter("statusValue",openStatus)
		.setMaxResults(50).getResultList();
	   _log.debug("findAll successful");
	   return all;
    
        }		
        catch (RuntimeException re) {
            _log.error("findAll Failed",re);
            throw re;
        } 
    }
    
    /**
     * Marks OPEN records of one service as EXPIRED, stamping REF_EXP_DATE, once they were
     * requested more than expiryInMinutes ago, and returns the number of rows updated. The minutes
     * are concatenated into the INTERVAL literal rather than bound: 30 gives INTERVAL '30' MINUTE,
     * covering requests older than 30 minutes before the database's current timestamp. A null
     * value produces INTERVAL 'null', which the database rejects, and that error is rethrown.
     */
    public int expireCashWithdrawalTransTest(Long serviceId, Long expiryInMinutes){
        _log.debug("expireCashWithdrawalTransTest serviceId-expiryMinutes::"+serviceId+ "-"+expiryInMinutes);
        
        try{    
        String openStatus = Constants.Global.OPEN.getValue();
        String expiredStatus = Constants.Global.EXPIRED.getValue();
       
        // The count is only logged; it runs as a separate statement, so the later update may touch
        // a different number of rows.
        String selectQuery = "select count(ID) from MOBEE_CASH mc where  mc.SERVICE_ID = :serviceIdValue AND  mc.STATUS = :openStatusValue AND  mc.REQUESTED_ON <  (CURRENT_TIMESTAMP - INTERVAL '"+expiryInMinutes + "' MINUTE)";
        Query selctSqlQuery = entityManager.createNativeQuery(selectQuery);
         Number count = (Number)selctSqlQuery.setParameter("serviceIdValue",serviceId)
                                .setParameter("openStatusValue", openStatus)
                                .getSingleResult();
        
        _log.debug("********COUNT********* "+count);
        String sqlQuery = "UPDATE MOBEE_CASH mc SET  mc.STATUS = :expiredStatusValue,  mc.REF_EXP_DATE = CURRENT_TIMESTAMP WHERE  mc.SERVICE_ID = :serviceIdValue AND  mc.STATUS = :openStatusValue AND  mc.REQUESTED_ON <  (CURRENT_TIMESTAMP - INTERVAL '"+expiryInMinutes+"' MINUTE)";
        Query query = entityManager.createNativeQuery(sqlQuery);
        
         query = query.setParameter("expiredStatusValue", expiredStatus)
             .setParameter("serviceIdValue", serviceId)
            .setParameter("openStatusValue", openStatus);
       
	int update = query.executeUpdate();
	   return update;
    
        }		
        catch (RuntimeException re) {
            _log.error("expireCashWithdrawalTransTest Failed",re);
            throw re;
        } 
    }
    
    /**
     * Lists each distinct service id found in the cash table, so a caller can handle records
     * service by service; failures are rethrown.
     */
    public Collection<Long> getDistinctMobeeCashServiceIdsTest() {
        try{    
        Collection all = entityManager.createQuery(" select DISTINCT mc.serviceId from mobeeCash mc ")
		.getResultList();
	   _log.debug("findAll successful");
	   return all;
    
        }		
        catch (RuntimeException re) {
            _log.error("findAll Failed",re);
            throw re;
        } 
    }
    
    
    
    /**
     * Stores whether the agent's security key is verified; true only when exactly one row changed.
     */
    public boolean updateAgentSecKeyStatus(boolean isVerified,MobeeAgent agentInstance){
        try{
        int updated = entityManager.
                 createQuery("update mobeeAgent set secKeyStatus=:statusValue where id=:idValue").
                 setParameter("statusValue",isVerified).
                 setParameter("idValue",agentInstance.getId()).executeUpdate();
                
            return updated == 1;
        }
          catch(RuntimeException re){
            _log.error("Exception : "+re.getMessage());
            return false;
        }  
    }
    
    /**
     * Counts agents of the institution with this preferred mobile; a query failure returns true,
     * so an error is reported the same way as an existing registration.
     */
    public boolean isMobileAlreadyRegistered(String mobileNumber, Long instId){
        try{
            Query query = entityManager.createQuery("select count(*)  from mobeeAgent a where a.mobeeAgency.mobeeInstitution.id =:instId and a.prefMobile=:mobileNumber").
                                                   setParameter("instId",instId).setParameter("mobileNumber",mobileNumber);
            Long counNo = (Long)query.getSingleResult();
            return counNo.intValue() > 0;
        }
        
        catch(RuntimeException re){
            _log.error("NoResults Exception isAgentMobileAlreadyRegistered: mobileNumber=" +mobileNumber+" instId="+instId);
            _log.error(re);
            return true;
        }
    }
           
	/**
	 * Runs the named invite query for the guest's mobile and institution, then walks agent to
	 * commission account to agency to its account list before returning. Any exception, including
	 * a NullPointerException when an association is missing, yields null.
	 */
	public MobeeAgent findFirstInviterByInviteeMobile(String mobileNumber, Long instId){
		
		try {
			MobeeAgent agent= (MobeeAgent)entityManager
					.createNamedQuery("MobeeAgent.getAgentFirstMobeeInviteDetailsByGuestMobile")
					.setParameter("guestMobVal", mobileNumber)
					.setParameter("instIdVal", instId)
					.getSingleResult();
				
				agent.getMobeeAgcyAccounts().getMobeeAgency().getMobeeAgcyAccountses();
				_log.info("info :"+agent.getPrefMobile());
				return agent;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
	}
        
        /**
         * Checks whether an agent of the institution already uses the given mobile number
         * or trade account number.
         * 
         * @param instId
         * @param mobileNumber
         * @param trdAcctNum
         * @return true if a matching agent exists or the lookup failed
         */
        public boolean getMobeeAgentByMobileAcctAndInst(Long instId,String mobileNumber, String trdAcctNum){
            try{     
          
            // Both values are bound to IN as single strings. The path a.mobeeAgcyAccounts.forAcid
            // is an implicit inner join, so an agent without an accounts row is not counted even
            // when its mobile matches.
            Collection<MobeeAgent> listAgents = entityManager.createQuery(" from mobeeAgent a where a.mobeeAgency.mobeeInstitution.id =:instId and (a.prefMobile in (:mobileNumber) OR a.mobeeAgcyAccounts.forAcid in (:acctNumber) ) ")
                 .setParameter("instId",instId).setParameter("mobileNumber",mobileNumber).setParameter("acctNumber", trdAcctNum).getResultList();
            int countNo = listAgents.size();
            return countNo > 0;
        }
        catch(RuntimeException re){
            re.printStackTrace();
            _log.error("NoResults Exception getMobeeAgentByMobileAcctAndInst: mobileNumber=" +mobileNumber+" instId="+instId);
            _log.error(re);
            return true;
        }
        }
        
           
    /**
     * Takes the next value of the agency sequence from Oracle's dual table; converting through
     * toString and BigDecimal accepts whatever numeric type the driver returns. The synchronized
     * block only serializes calls on this instance, and any error gives null.
     */
    public String generateNextAgencyCode() {
        try {
            synchronized (this) {
                BigDecimal bigDecVal = new BigDecimal(entityManager.createNativeQuery("select MOBEE_AGENCY_SEQ.nextVal from dual").getResultList().iterator().next().toString());
                return String.valueOf(bigDecVal.longValue());
            }
        } 
        catch(Exception e){
        e.printStackTrace();
        }
        return null;
    }   
    
   /**
    * Same as generateNextAgencyCode but draws from the agent sequence; null on any error.
    */
   public String generateNextAgentCode() {
       try {
           synchronized (this) {
               BigDecimal bigDecVal = new BigDecimal(entityManager.createNativeQuery("select MOBEE_AGENT_SEQ.nextVal from dual").getResultList().iterator().next().toString());
               return String.valueOf(bigDecVal.longValue());
           }
       } 
       catch(Exception e){
       e.printStackTrace();
       }
       return null;
   }
   
   /**
    * Same as generateNextAgencyCode but draws from the agro-agent sequence; null on any error.
    */
   public String generateAgroNextAgentCode() {
        try {
            synchronized (this) {
                BigDecimal bigDecVal = new BigDecimal(entityManager.createNativeQuery("select MOBEE_AGROW_AGENTS_SEQ.nextVal from dual").getResultList().iterator().next().toString());
                return String.valueOf(bigDecVal.longValue());
            }
        } 
        catch(Exception e){
        e.printStackTrace();
        }
        return null;
    }
   /**
    * Native SQL mapped to MobeeAgroProducts returns the products linked to the agent through the
    * product-map table; one agent id is bound to the IN list. Any error gives null, while an agent
    * with no products gives an empty list.
    */
   public List<MobeeAgroProducts> getAgrowProductListByAgent(String agentId)
   {
       try
       {
            List <MobeeAgroProducts> products = entityManager.createNativeQuery("select * from MOBEE_AGRO_PRODUCTS where  id in (select map.PRODUCT_ID from MOBEE_AGRO_PRODUCT_MAP map where map.AGENT_ID in (:agentId) )", MobeeAgroProducts.class).setParameter("agentId", agentId).getResultList();
            _log.info(agentId+" :getAgrowProductListByAgent:"+products.size());
            return products;
       }
       catch(Exception re)
       {
                _log.error("Exception :-"+re.getMessage());
                re.printStackTrace();
                return null;
       }
   }
   
   /**
    * Finds one statement by approval code, mobile or account and institution, each bound as a
    * single value to IN; no match or several matches give null.
    */
   public MobeeAgentStmt getAgentVisaTransaction(String approvalCode,String mobileNumber,Long instId)
   {
        
       try{
        
         return (MobeeAgentStmt) entityManager.createQuery(
                " from mobeeAgentStmt where approvalCode in (:approvalCodeVal) and mobileOrAccount in (:mobileNumber) and instId in (:instIdVal)").
                setParameter("approvalCodeVal",approvalCode).setParameter("mobileNumber",mobileNumber).
                setParameter("instIdVal", instId).getSingleResult();
      }
       catch(Exception e){
           e.printStackTrace();
           return null;
       }
       
   }
   
       
   /**
    * Returns every statement for the customer's mobile or account, this agent id and institution;
    * the agencyId argument is compared with the agentId column. An empty list means no rows, null
    * means an error.
    */
   public List<MobeeAgentStmt> getAgentVisaTransactionByMobile(String custMobileNum, String agencyId,Long instId)
   {
       
       try{
           
        return entityManager.createQuery(" from mobeeAgentStmt where mobileOrAccount in (:mobileVal) and agentId in (:agentIdVal)"
        + " and instId in (:instIdVal)").setParameter("mobileVal",custMobileNum).
                setParameter("agentIdVal", agencyId).setParameter("instIdVal",instId).getResultList();
      }
       catch(Exception e){
           e.printStackTrace();
           return null;
       }
       
   }
   
   
   /**
    * Returns the first agent whose account forAcid matches within the institution, or null when
    * none does or on error.
    */
   public MobeeAgent getMobeeAgentByAcctNumberAndInstId(String accountNumber, Long instId)
   {
       try
       {
       List<MobeeAgent> agentList=  entityManager.
            createQuery("from mobeeAgent agent where agent.mobeeAgcyAccounts.forAcid in (:acctValue) and agent.mobeeAgency.mobeeInstitution.id in (:instVal)").setParameter("acctValue",accountNumber).setParameter("instVal", instId).getResultList();
       if(agentList==null || agentList.isEmpty())
           return null;
       // Reads the agency's profile and service pack of the first match before returning it; the
       // query has no ordering, so with several matches which agent comes first depends on the
       // database.
       agentList.get(0).getMobeeAgency().getMobeeAgcyProfile();
       agentList.get(0).getMobeeAgency().getMobeeServicePack();
       return agentList.get(0);
       }
       catch(Exception e){
           e.printStackTrace();
           return null; 
       }
   }
   
}
