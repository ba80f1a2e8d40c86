/*
 * Checks a customer's account and PIN through the FIMI transaction manager in one fixed sequence,
 * where each step feeds the next. It fetches the account info, picks the card whose PAN ends in
 * the supplied last four digits among open or VIP cards, then fetches that card's PVV. Finally it
 * validates the PIN with the institution's clerk TMK. keepSessionOnline only asks the manager to
 * log on again.
 */
package com.ixterel.mobee.handlers;

import com.compassplus.schemas.two._1_0.fimi_types.GetAcctInfoRp;
import com.compassplus.schemas.two._1_0.fimi_types.GetCardInfoRp;
import com.ixterel.mobee.beans.CustCardData;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.fimi.service.FimiTransactionManager;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FimiTransactionHandler {
    private static Logger _log = LoggerFactory.getLogger(FimiTransactionHandler.class);


    /**
     * Fills the card number and PVV into the given CustCardData and returns that same object once
     * validatePin returns. A MobeeException from any step is rethrown unchanged.
     */
    public CustCardData ValidateAccountAndPinInFimi(CustCardData custCardData)
        throws MobeeException {
        try {
            _log.info(
                "Recieved Request :" + custCardData.getAccountNumber());

            FimiTransactionManager manager = AppBeanFactory.getFimiTransactionManager();
            GetAcctInfoRp accountInfoResp =  manager.fetchAcctInfo(custCardData);

            String cardNumber = getCardNumberFromAcct(accountInfoResp, custCardData);

            custCardData.setCardNumber(cardNumber);

            GetCardInfoRp cardData = manager.fetchCardData(custCardData);
            custCardData.setCardPvv(cardData.getPVV());

            manager.validatePin(custCardData, MobeeVariableUtils.getFimiClerkTMK(custCardData.getInstId()));

            return custCardData;
        } catch (MobeeException me) {
            throw me;
        }
       
    }

    /**
     * Skips rows whose status is neither OPEN nor VIP. It compares the PAN from index 12 onward
     * with the supplied last four digits, so for a 16-digit PAN that is its last four digits.
     */
    private String getCardNumberFromAcct(GetAcctInfoRp accountInfoResp,
        CustCardData custCardData) throws MobeeException {
        _log.info("Size :" + accountInfoResp.getCards()
                                            .getRow()
                                            .size());

        if (accountInfoResp.getCards().getRow().size() != 0) {
            for (GetAcctInfoRp.Cards.Row row : accountInfoResp.getCards()
                                                              .getRow()) {
                // only open and VIP cards are considered
                if ((cardStatus.OPEN.getStatus() != row.getStatus()) &&
                        (cardStatus.VIP.getStatus() != row.getStatus())) {
                    _log.info("&&&&" + row.getStatus());
                    continue;
                }

                _log.info(
                    "Card Data :" + custCardData.getCardLast4Digits() + "/" +
                    row.getPAN().substring(12));

                if (row.getPAN()
                       .substring(12)
                       .equals(custCardData.getCardLast4Digits())) {
                    return row.getPAN();
                }
            }
        }

        // Reached when the card list is empty or no eligible card matches, and reported as
        // INVALID_DEBIT_CARD.
        throw new MobeeException(StatusCodes.INVALID_DEBIT_CARD.getCode(),
            "Invalid Card Details");
    }

    /**
     * Card status codes are held as ints and compared with the row status by value.
     */
    public enum cardStatus {OPEN(1), VIP(3);

        private int status;

        private cardStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public void keepSessionOnline()
            {
        FimiTransactionManager manager =  AppBeanFactory.getFimiTransactionManager();
        
        manager.logonFimi();


    }

}
