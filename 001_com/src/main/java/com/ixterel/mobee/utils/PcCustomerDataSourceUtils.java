/*
 * Builds the prepaid card drop-down data for a customer. It loads the customer's cards by sequence
 * id, turns each card into a DataSourceElement and stores the list in the caller's map under the
 * prepaid card details name.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.persist.entity.MobeePc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PcCustomerDataSourceUtils {

	private static Logger _log = LoggerFactory
			.getLogger(PcCustomerDataSourceUtils.class);

	/**
	 * Method loads the customer PrePaid Cards
	 * 
	 * @param dataSourceList
	 *            : Data source list
	 * @param custSeqId
	 *            : the Customer Id
	 * @return Map : List of PrePaid Cards for the particular customer
	 */
	public static Map<String, List<DataSourceElement>> getPcCustomerCards(
			Map<String, List<DataSourceElement>> dataSourceList, Long custSeqId) {

		_log.debug("Customer Account Loading");
		Collection<MobeePc> cards = AppConfigDbUtils
				.getPcCustomerCardsBySeqId(custSeqId);
		List<DataSourceElement> accountsElementList = new ArrayList<DataSourceElement>();
		// A null or empty result still stores an empty list, so the key is always present and
		// replaces any earlier entry.
		if (null != cards && !cards.isEmpty()) {
			for (MobeePc card : cards) {
				// The card's short name is used for both constructor arguments of the element.
				accountsElementList.add(new DataSourceElement(card
						.getShortName(), card.getShortName()));
			}
		}
		dataSourceList.put(
				VasParamConstants.DataSourceList.PREPAIDCARD_DETAILS
						.getDataSourceName(), accountsElementList);
		// The same map that was passed in is returned, now with the entry added.
		return dataSourceList;
	}

}
