/*
 * When Spring creates this bean it receives the application context, passes it to AppConfigManager
 * and records that moment as the start date.
 */
package com.ixterel.mobee.config;

import java.util.Date;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class MobeeApplicationContext implements ApplicationContextAware {

    /**
     * Static and package-visible, so all instances share it; it is null until the first
     * setApplicationContext call and is overwritten by each later call.
     */
    static Date startDate;

    public static Date getStartDate() {
        return startDate;
    }

    public static void setStartDate(Date startDate) {
        MobeeApplicationContext.startDate = startDate;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        AppConfigManager.setAppContext(applicationContext);
        // Takes the JVM clock at the moment Spring injects the context during bean setup, which
        // comes before the whole context has finished starting.
        setStartDate(new java.util.Date());
    }
}
