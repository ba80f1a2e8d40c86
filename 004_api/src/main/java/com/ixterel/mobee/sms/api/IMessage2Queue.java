/*
 * Declares three ways to send a PullMessageBean, two of which also take a destination name; only
 * one of them returns a boolean.
 */
package com.ixterel.mobee.sms.api;

import com.ixterel.mobee.sms.api.bean.PullMessageBean;

public interface IMessage2Queue {
    public void sendMessage(PullMessageBean bean);

    public boolean sendMessage(String jmsName, PullMessageBean bean);

    public void sendMessage(PullMessageBean bean, String jmsName);
}
