/*
 * Gathers customer, card, biller and commission data for a transaction and writes the results back
 * into the ApplicationBean it is given. Customer lookups build a CustomerProfileBean with a fresh
 * 12-character reference and send it through the admin request handler's internal VAS. Failures
 * there are logged and turned into null. The commission methods read a result map and require a
 * TOT_COMM key plus one other key, or they throw. The credit card methods open their own JDBC
 * connection on each call, reading the query, user, encrypted password, URL and driver from
 * per-institution, per-service variables, and fall back to built-in queries.
 * validateBillerRelationShipId runs validateWithExternalSystem before it copies any biller
 * details.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.app.transport.admin.DebitCardInfoBean;
import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoCreditCardResp;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.config.MobeeAgencyGenericHome;
import com.ixterel.mobee.config.MobeeBillerAggrtGenericHome;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeBankCodes;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.InternalVasFactory;
import com.ixterel.security.algorithm.SecurityEngineImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.pool.OracleDataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExternalDatabaseManager {
    private static Logger _log = LoggerFactory.getLogger(ExternalDatabaseManager.class);

    /**
     * Sets both commission and loyalty points to the string "0" on the given bean and returns that
     * same instance.
     */
    public ApplicationBean getCommissionAmountAndPoints(ApplicationBean appBean, String amount) throws MobeeException {
        appBean.setCommissionAmount("0");
        appBean.setLoyalityPoints("0");

        return appBean;
    }

    /**
     * Looks up the account holder through the CUSTOMER_ACCOUNT VAS and returns only the full name.
     * The result is null when the handler returns null, when the status is anything but SUCCESS,
     * or when a MobeeException is thrown.
     */
    public String getCustomerName(String toAcctNo, Long instId, String instCode, boolean reqFullName) {
        _log.info(
                "ExternalDatabaseManager getting cusotmer info for accountNo/instId/instCode/reqFullName:" +
                        toAcctNo + "/" + instId + "/" + instCode + "/" + reqFullName);

        try {
            CustomerProfileBean profileBean = new CustomerProfileBean();
            profileBean.setAccountNo(toAcctNo);
            profileBean.setInstId(instId);
            profileBean.setIsoCompanyCode(instCode);
            // Each lookup gets its own 12-character reference from MobeeISOUtils.generate.
            profileBean.setReferenceNo(MobeeISOUtils.generate(12));

            profileBean = (CustomerProfileBean)AppBeanFactory.getAdminRequestHandler()
                                                .processInternalVas(profileBean,
                                                    InternalVasFactory.VasType.CUSTOMER_ACCOUNT);

            // The null check must come first, because the status is read from the returned bean.
            if ((profileBean != null) &&
                    (profileBean.getCustProfileStatus() == CustomerProfileBean.CustProfileStatus.SUCCESS)) {
                return profileBean.getFullName();
            } else {
                return null;
            }
        } catch (MobeeException me) {
            me.printStackTrace();
            _log.error(me.getStatusCode() + "/" + me.getMessage());
        }

        return null;
    }

    /*Get DebitCard details for given Account, or null if none are available
    */
    public Set<DebitCardInfoBean> getDebitCardsForAccount(ApplicationBean appBean) {
        try {
            CustomerProfileBean profileBean = new CustomerProfileBean();
            // Uses the transaction's source account and institution id with the CUSTOMER_PROFILE
            // VAS; unlike the name lookup, no ISO company code is set.
            profileBean.setAccountNo(appBean.getFromActNo());
            profileBean.setInstId(appBean.getInstId());
            profileBean.setReferenceNo(MobeeISOUtils.generate(12));

            profileBean = (CustomerProfileBean)AppBeanFactory.getAdminRequestHandler()
                                                .processInternalVas(profileBean,
                                                    InternalVasFactory.VasType.CUSTOMER_PROFILE);

            // A successful profile with no card set still yields null rather than an empty set, so
            // callers must treat null as "no cards".
            if ((profileBean != null) &&
                    (profileBean.getCustProfileStatus() == CustomerProfileBean.CustProfileStatus.SUCCESS) &&
                    (profileBean.getDebitCardInfoBeans() != null)) {
                return profileBean.getDebitCardInfoBeans();
            } else {
                return null;
            }
        } catch (MobeeException me) {
            me.printStackTrace();
            _log.error(me.getStatusCode() + "/" + me.getMessage());
        }

        return null;
    }

    /**
     * Resolves the branch code on the bean's bank codes against the stored MobeeBankCodes. An
     * unknown code throws TransactionException with INVALID_BANK_BRNACH_CODE and the bean
     * attached.
     */
    public ApplicationBean validateBranchCode(ApplicationBean appBean)
        throws TransactionException {
        MobeeBankCodes bankCode = AppConfigDbUtils.getMobeeBankCodes(appBean.getDoMobeeBankCodes()
                                                                .getBranchCode());

        if (bankCode == null) {
            _log.error("Invalid branch code.." +
                appBean.getDoMobeeBankCodes().getBranchCode());
            throw new TransactionException(StatusCodes.INVALID_BANK_BRNACH_CODE.getCode(),
                appBean);
        }

        // On success, bank name, branch name and branch code are all overwritten with the stored
        // values, so the bean carries the stored form of the code.
        appBean.getDoMobeeBankCodes().setBankName(bankCode.getBankName());
        appBean.getDoMobeeBankCodes().setBranchName(bankCode.getBranchName());
        appBean.getDoMobeeBankCodes().setBranchCode(bankCode.getBranchCode());

        return appBean;
    }

    /*  Looks up the biller for the institution and biller code, validates the relationship id
        with the external system and copies the biller details into the bill payment.
     */

    public ApplicationBean validateBillerRelationShipId(ApplicationBean appBean)
        throws MobeeException {
        // get billerInfo for the institution and biller code
        MobeeBiller biller = MobeeMapUtils.getMobeeBillerByInst(appBean.getInstId(),
                appBean.getDoBillPayment().getBillerCode());

        // Validation runs before anything is copied, so a failed check leaves the bill payment and
        // destination account unchanged.
        validateWithExternalSystem(biller, appBean);

        appBean.getDoBillPayment().setBillerActNo(biller.getBillerActualAccount());
        // The biller's actual account becomes both the bill payment's biller account and the
        // transaction's destination account.
        appBean.setToAcctNo(biller.getBillerActualAccount());

        // The numeric biller id is stored as its string form.
        appBean.getDoBillPayment().setBillerId(String.valueOf(biller.getId()));
        appBean.getDoBillPayment().setBillerName(biller.getBillerName());

        return appBean;
    }

    /**
     * Does external checking only when the bill payment's own MobeeBiller has external id "8"; for
     * any other or null id it returns without doing anything. The check passes when
     * getPayeeExtName returns, and fails when it throws.
     */
    public void validateWithExternalSystem(MobeeBiller biller, ApplicationBean appBean)
        throws MobeeException {
        _log.info("ExternalDatabaseManager....validateWithExternalSystem");

        try {
            // The condition reads the biller held on the bill payment, while the lookup below uses
            // the biller passed as a parameter.
            if ((appBean.getDoBillPayment().getMobeeBiller().getBillerExtId() != null) &&
                    appBean.getDoBillPayment()
                               .getMobeeBiller()
                               .getBillerExtId()
                               .equals("8")) {
                _log.info("validateWithExternalSystem .. billerExtId, billRefNumber::" +
                    biller.getBillerExtId() + "," +
                    appBean.getDoBillPayment().getBillRelationShipId());

                // The relationship id is reformatted with the flags false and true before the
                // lookup, and this formatted value is what is checked.
                String revRelationshipId = MobileUtils.formatRelaitonShipId(appBean.getDoBillPayment()
                                                                               .getBillRelationShipId(),
                        false, true);

                _log.info("foramtted for DB check:" + revRelationshipId);

                String payeeExtName = "N/A";

                // The returned name is only logged; success or failure is signalled solely by
                // whether a MobeeException propagates.
                payeeExtName = MobileUtils.getPayeeExtName(biller.getBillerExtId(),
                        revRelationshipId, appBean);

                _log.info("validateWithExternalSystem: payeeExtName::" +
                    payeeExtName);
            }
        } catch (MobeeException me) {
            // Only MobeeException is translated here. The new exception keeps the original status
            // code but carries the BILL_VALIDATION_FAILED failure message for this bean.
            String failMsg = MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BILL_VALIDATION_FAILED,
                    appBean);

            // When the configured message is that generic internal-error text, it is replaced with
            // a message specific to relationship id validation; any other message is passed
            // through as is.
            if (failMsg.equals(
                        "Sorry We are not able process your request, Internal error !! Please contact the nearest branch for the previous transaction status.")) {
                failMsg = "validation of realtionship id failed.";
            }

            throw new MobeeException(me.getStatusCode(), failMsg);
        }
    }

    /**
     * Reads commissions from the home registered as "mobeeAgentGenericHome", keyed by the bean's
     * service pack id (as a string), the service id and the amount. For example, a map of
     * TOT_COMM=10 and AGENT_COMM=4 sets the transaction commission to 10 and the agent commission
     * to 4.
     */
    public ApplicationBean getCommission(ApplicationBean appBean, Long serviceId,
        String amount) throws MobeeException {
        MobeeAgencyGenericHome agencyGenericHome = (MobeeAgencyGenericHome)AppConfigManager.getBean("mobeeAgentGenericHome");

        Map<String, String> results = agencyGenericHome.getCommissionsJpa(appBean.getsPackId()
                                                                                .toString(),
                serviceId, amount);

        // A null map, or a map missing either key, counts as a configuration error and throws.
        if ((results != null) && results.containsKey("TOT_COMM") &&
                results.containsKey("AGENT_COMM")) {
            appBean.setCommissionAmount(results.get("TOT_COMM"));
            appBean.getDoMobeeAgency()
                   .setAgentCommission(results.get("AGENT_COMM"));
        } else {
            _log.error("Commission configuration error");
            throw new MobeeException("Comm configuration problem..");
        }

        return appBean;
    }

    /**
     * Works like getCommission, but is keyed by the bill payment's biller aggregator id and biller
     * code. It needs AGGRT_COMM instead of AGENT_COMM, which is stored as the biller commission.
     */
    public ApplicationBean getBillerAggrtCommission(ApplicationBean appBean,
        Long serviceId, String amount) throws MobeeException {
        MobeeBillerAggrtGenericHome aggrtGenericHome = (MobeeBillerAggrtGenericHome)AppConfigManager.getBean("mobeeBillerAggrtGenericHome");

        Map<String, String> results = aggrtGenericHome.getCommissionsJpa(appBean.getDoBillPayment()
                                                                                .getMobeeBillerAggrt()
                                                                                .getId(),
                appBean.getDoBillPayment().getBillerCode(), amount);

        if ((results != null) && results.containsKey("TOT_COMM") &&
                results.containsKey("AGGRT_COMM")) {
            appBean.setCommissionAmount(results.get("TOT_COMM"));
            appBean.getDoBillPayment().setBillerCommission(results.get(
                    "AGGRT_COMM"));
        } else {
            _log.error("Commission configuration error");
            throw new MobeeException("Comm configuration problem..");
        }

        return appBean;
    }

    /**
     * Takes a commission expression configured for the institution and service, and evaluates it
     * with MobeeCoreUtils against the bean's own amount.
     */
    public ApplicationBean getStaticCommission(ApplicationBean appBean,
        String amount) throws MobeeException {
        String commissionVarValue = MobeeVariableUtils.getNonBankCommissionExpression(appBean.getInstId(),
                appBean.getGenericServiceBean().getServiceId());

        _log.debug("Commission expression:" + commissionVarValue);

        Map<String, String> results = MobeeCoreUtils.calcCommissionFromVariable(commissionVarValue,
                appBean.getAmount());

        // Needs the same two keys as getCommission; anything else throws a configuration error.
        if ((results != null) && results.containsKey("TOT_COMM") &&
                results.containsKey("AGENT_COMM")) {
            appBean.setCommissionAmount(results.get("TOT_COMM"));
            appBean.getDoMobeeAgency()
                   .setAgentCommission(results.get("AGENT_COMM"));
        } else {
            _log.error("Commission configuration error");
            throw new MobeeException("Comm configuration problem..");
        }

        return appBean;
    }

    /**
     * Manual entry point that builds a bean with one linked account and runs the mini statement
     * query, printing any MobeeException.
     */
    public static void main(String[] args) {
        ApplicationBean bean = new ApplicationBean();
        bean.setDoLinkedAccounts(new DoLinkedAccounts("testuser"));
        bean.getDoLinkedAccounts().setAccountNumber("4174821000000001");

        ExternalDatabaseManager manager = new ExternalDatabaseManager();

        try {
            manager.getCreditCardMiniStmt(bean);
        } catch (MobeeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the balance and limit of the linked card account straight from the card database. It
     * returns the first matching row, or throws MobeeException.
     */
    public DoCreditCardResp getCreditCardBalance(ApplicationBean appBean)
        throws MobeeException {
        DoLinkedAccounts linkedAccount = appBean.getDoLinkedAccounts();
        Connection con = null;
        ResultSet rs = null;
        PreparedStatement pstmt = null;

        String query = MobeeVariableUtils.getCreditCardBalanceQuery(appBean.getInstId(),
                appBean.getGenericServiceBean().getServiceId());

        StringBuffer buffer = new StringBuffer("");

        // A configured query replaces the built-in one only if it is non-null and not blank. It
        // must take the card number as its only parameter and return columns named balance and
        // OnlineItem.
        if ((query != null) && !query.trim().isEmpty()) {
            buffer.append(query);
        } else {
            buffer.append("select  gr.otb as balance, gr.authlimit as OnlineItem " +
                " from onlinedbs.cards cd, onlinedbs.groups gr " +
                " where  cardnumber = ? and gr.serno = cd.groupserno1 ");
        }

        try {
            _log.info(
                "Calling CreditCard system to fetch Card Statement for " +
                MobeeCoreUtils.maskCardNumber(linkedAccount.getAccountNumber()) + " inst::" +
                appBean.getInstId() + " serviceID:" +
                appBean.getGenericServiceBean().getServiceId());

            String loginID = MobeeVariableUtils.getCreditCardDbUser(appBean.getInstId(),
                    appBean.getGenericServiceBean().getServiceId());
            String password = MobeeVariableUtils.getCreditCardDbPassword(appBean.getInstId(),
                    appBean.getGenericServiceBean().getServiceId());

            // The configured password is stored encrypted and is decrypted with SecurityEngineImpl
            // before it is handed to the data source.
            password = new SecurityEngineImpl().decrypt(password);

            String jdbcURL = MobeeVariableUtils.getCreditCardDbURL(appBean.getInstId(),
                    appBean.getGenericServiceBean().getServiceId());

            String driver = MobeeVariableUtils.getCreditCardDbDriver(appBean.getInstId(),
                    appBean.getGenericServiceBean().getServiceId());

            // A null or empty driver setting falls back to the Oracle driver class.
            if ((driver == null) || driver.isEmpty()) {
                driver = "oracle.jdbc.driver.OracleDriver";
            }

            // Loading the driver class by name lets a configured driver register itself. If the
            // class is missing, the exception is caught below and reported as UNSUCCESSFUL.
            Class.forName(driver);

            _log.info(
                "Credit Card DB Details: user: " + loginID + " jdbcURL:" +
                jdbcURL + " Driver:" + driver);

            // A new data source and connection are created on every call and closed in the finally
            // block.
            OracleDataSource ods = new OracleDataSource();
            ods.setURL(jdbcURL);
            ods.setUser(loginID);
            ods.setPassword(password);
            con = ods.getConnection();
            pstmt = con.prepareStatement(buffer.toString());
            // The card number is bound as a long, so a non-numeric account number throws
            // NumberFormatException, which is reported as UNSUCCESSFUL.
            pstmt.setLong(1, Long.valueOf(linkedAccount.getAccountNumber()));

            rs = pstmt.executeQuery();

            // Only the first row is read; any further rows are ignored.
            if (rs.next()) {
                DoCreditCardResp cardResp = new DoCreditCardResp();
                cardResp.setPreviousBalance(rs.getString("balance"));

                _log.info("Card Balance is: " + cardResp.getPreviousBalance());

                cardResp.setCreditLimit(rs.getString("OnlineItem"));

                return cardResp;
            } else {
                // This exception is thrown inside the try, so the catch below also handles it and
                // rethrows it with the UNSUCCESSFUL code.
                throw new MobeeException(StatusCodes.NO_CREDIT_CARD_DATA.getCode(),
                    MobeeCoreUtils.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL,
                        appBean));
            }
        } catch (Exception e) {
            _log.error(
                "exception occured while fetching credit card balance for " +
                linkedAccount.getShortName() + " : " + e.getMessage());
            throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
                MobeeCoreUtils.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL,
                    appBean));
        } finally {
            // Closing happens in the order connection, result set, statement. An exception while
            // closing is only printed and never replaces the result or the exception already on
            // its way out.
            try {
                if (con != null) {
                    con.close();
                }

                if (rs != null) {
                    rs.close();
                }

                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns recent card transactions for the linked card account. The list can be empty, and any
     * failure throws MobeeException.
     */
    public List<DoCreditCardResp> getCreditCardMiniStmt(ApplicationBean appBean)
        throws MobeeException {
        DoLinkedAccounts linkedAccount = appBean.getDoLinkedAccounts();
        Connection con = null;
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        // Stays null until the query has run; the method either returns a non-null list or throws.
        List<DoCreditCardResp> cardRespList = null;

        StringBuffer buffer = new StringBuffer("");

        String query = MobeeVariableUtils.getCreditCardMiniStatementQuery(appBean.getInstId(),
                appBean.getGenericServiceBean().getServiceId());

        _log.info("query from variable::::" + query);

        // A configured query must bind the card number as parameter 1 and a row limit as parameter
        // 2. It must also return the column aliases read in the loop below. The built-in query
        // lists unmatched authorisations, newest first, capped by rownum.
        if ((query != null) && !query.trim().isEmpty()) {
            buffer.append(query);
        } else {
            buffer.append(
                "select * from (select i002_number as CardNumber," +
                "substr(ltimestamp,1,10) as TransactionDate, " +
                "i049_cur_trxn as CurrencyCode,AlphaCode as CurrencyAlphaCode,(0 - i004_amt_trxn) as TransactionAmount," +
                " trim(i043a_merch_name) as MerchantName,trim(i043b_merch_city) as MerchantCity," +
                " trim(i043c_merch_cnt) as MerchantCountry " +
                "from onlinedbs.Authorizations,  " +
                "onlinedbs.Currencies where matchtime is null and i002_number = ? " +
                " and numcode = i049_cur_trxn and i004_amt_trxn is not null " +
                "order by ltimestamp desc) where rownum <= ?");
        }

        try {
            _log.info(
                "Calling CreditCard system to fetch Card Statement for the short Name: " +
                linkedAccount.getShortName());

            _log.info(
                "Calling CreditCard system to fetch Card Statement for " +
                MobeeCoreUtils.maskCardNumber(linkedAccount.getAccountNumber()) + " inst::" +
                appBean.getInstId() + " serviceID:" +
                appBean.getGenericServiceBean().getServiceId());

            String loginID = MobeeVariableUtils.getCreditCardDbUser(appBean.getInstId(),
                    appBean.getGenericServiceBean().getServiceId());
            String password = MobeeVariableUtils.getCreditCardDbPassword(appBean.getInstId(),
                    appBean.getGenericServiceBean().getServiceId());

            // Same decryption and driver fallback as in getCreditCardBalance, since both read the
            // same variables.
            password = new SecurityEngineImpl().decrypt(password);

            String jdbcURL = MobeeVariableUtils.getCreditCardDbURL(appBean.getInstId(),
                    appBean.getGenericServiceBean().getServiceId());

            String driver = MobeeVariableUtils.getCreditCardDbDriver(appBean.getInstId(),
                    appBean.getGenericServiceBean().getServiceId());

            if ((driver == null) || driver.isEmpty()) {
                driver = "oracle.jdbc.driver.OracleDriver";
            }

            Class.forName(driver);

            _log.info(
                "Credit Card DB Details: user::" + loginID + " jdbcURL:" +
                jdbcURL + " Driver:" + driver);
            _log.info("MINI STMT QUERY:::::" + buffer.toString());

            OracleDataSource ods = new OracleDataSource();
            ods.setURL(jdbcURL);
            ods.setUser(loginID);
            ods.setPassword(password);
            con = ods.getConnection();
            _log.info("got the connection::" + con);
            pstmt = con.prepareStatement(buffer.toString());
            pstmt.setLong(1, Long.valueOf(linkedAccount.getAccountNumber()));
            // The row limit is fixed at 5, so at most five transactions are returned.
            pstmt.setInt(2, 5);

            rs = pstmt.executeQuery();

            // No rows gives an empty list, not an exception, unlike the balance lookup.
            cardRespList = new ArrayList<DoCreditCardResp>();

            // Each row is mapped by column alias. A configured query without one of these aliases
            // makes getString throw, which is reported as UNSUCCESSFUL.
            while (rs.next()) {
                DoCreditCardResp cardResp = new DoCreditCardResp();
                cardResp.setTranDate(rs.getString("TransactionDate"));
                cardResp.setTranAmount(rs.getString("TransactionAmount"));
                cardResp.setMerchantCity(rs.getString("MerchantCity"));
                cardResp.setMerchantCountry(rs.getString("MerchantCountry"));
                cardResp.setMerchantName(rs.getString("MerchantName"));
                cardResp.setCurrencyCode(rs.getString("CurrencyCode"));
                cardResp.setCurrencyAlphaCode(rs.getString("CurrencyAlphaCode"));
                cardRespList.add(cardResp);
            }

            return cardRespList;
        } catch (Exception e) {
            e.printStackTrace();
            _log.error(
                "exception occured while fetching credit card statement for " +
                linkedAccount.getShortName() + " : " + e.getMessage());
            throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
                MobeeCoreUtils.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL,
                    appBean));
        } finally {
            // Same closing order and handling as in getCreditCardBalance.
            try {
                if (con != null) {
                    con.close();
                }

                if (rs != null) {
                    rs.close();
                }

                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*Returns the CustomerProfileBean for given account, or null if the lookup fails.
    caller can get customer details from CustomerProfileBean.*/
    public CustomerProfileBean getCustomerProfile(String toAcctNo, Long instId,
        String instCode, boolean reqFullName) {
        // Follows the same flow as getCustomerName, but uses the CUSTOMER_PROFILE VAS and returns
        // the whole bean instead of just the name.
        _log.info(
            "ExternalDatabaseManager getting cusotmer info for accountNo/instId/instCode/reqFullName:" +
            toAcctNo + "/" + instId + "/" + instCode + "/" + reqFullName);

        try {
            CustomerProfileBean profileBean = new CustomerProfileBean();
            profileBean.setAccountNo(toAcctNo);
            profileBean.setInstId(instId);
            profileBean.setIsoCompanyCode(instCode);
            profileBean.setReferenceNo(MobeeISOUtils.generate(12));

            profileBean = (CustomerProfileBean)AppBeanFactory.getAdminRequestHandler()
                                                .processInternalVas(profileBean,
                                                    InternalVasFactory.VasType.CUSTOMER_PROFILE);

            // Only a non-null bean with SUCCESS status is returned; every other outcome, including
            // a caught MobeeException, gives null.
            if ((profileBean != null) &&
                    (profileBean.getCustProfileStatus() == CustomerProfileBean.CustProfileStatus.SUCCESS)) {
                return profileBean;
            } else {
                return null;
            }
        } catch (MobeeException me) {
            me.printStackTrace();
            _log.error(me.getStatusCode() + "/" + me.getMessage());
        }

        return null;
    }
}
