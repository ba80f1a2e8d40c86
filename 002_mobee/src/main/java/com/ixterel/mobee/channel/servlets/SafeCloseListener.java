/*
 * Releases the connector's shared Netty resources when the web application shuts down; startup
 * needs no work here.
 */
package com.ixterel.mobee.channel.servlets;

import com.ixterel.mobee.channel.nio.NioConnectorFactory;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class SafeCloseListener implements ServletContextListener {

    @Override
    public void contextDestroyed(ServletContextEvent arg0) {
        // Failures are printed and swallowed so shutdown carries on; the call also blocks about 5
        // seconds inside safeReleaseResources.
        try{
    	System.out.println("Context Destroyed called.....");
    	NioConnectorFactory.getInstance().safeReleaseResources();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void contextInitialized(ServletContextEvent arg0) {
    }
}
