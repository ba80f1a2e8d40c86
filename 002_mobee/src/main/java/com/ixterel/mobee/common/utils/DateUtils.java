package com.ixterel.mobee.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers shared by the channel library and the core.
 */
public class DateUtils {

	public static final String DEFAULT_TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

	public enum DatePatterns {
		YYYYMMDD("yyyyMMdd"),
		DDMMYYYY_SLASH("dd/MM/yyyy"),
		HHMM_DDMMYY("HH:mm dd/MM/yy"),
		DDMMYYYYHHMIS_UNDERSCORE("dd_MM_yyyy_HH_mm_ss");

		private final String datePattern;

		private DatePatterns(String datePattern) {
			this.datePattern = datePattern;
		}

		public String getDatePattern() {
			return datePattern;
		}
	}

	/** The current date and time. */
	public static Date getDate() {
		return new Date();
	}

	public static Calendar getCalenderDate() {
		return Calendar.getInstance();
	}

	public static Calendar getCalenderDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/** The current time as {@value #DEFAULT_TIMESTAMP_PATTERN}. */
	public static String getTimeStamp() {
		return getTimeStamp(DEFAULT_TIMESTAMP_PATTERN);
	}

	/** The current time formatted with the given SimpleDateFormat pattern. */
	public static String getTimeStamp(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static String getStringFromDate(Date date, String pattern) {
		if (date == null)
			return null;
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String getUtilDateAsString(Date date, String pattern) {
		return getStringFromDate(date, pattern);
	}

	public static String getUtilDateAsString(Date date, DatePatterns pattern) {
		return getStringFromDate(date, pattern.getDatePattern());
	}

	/** Parses the text strictly with the given pattern. */
	public static Date getDateFromString(String date, String pattern) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		return format.parse(date);
	}

	/** Whole days elapsed from the given date until now. */
	public static int getDays(Date date) {
		return (int) (getMilliSeconds(date) / MILLIS_PER_DAY);
	}

	/** Milliseconds elapsed from the given date until now. */
	public static Long getMilliSeconds(Date date) {
		return Long.valueOf(System.currentTimeMillis() - date.getTime());
	}

	public static Date addDays(Date date, int days) {
		Calendar calendar = getCalenderDate(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	public static Date addMonths(Date date, int months) {
		Calendar calendar = getCalenderDate(date);
		calendar.add(Calendar.MONTH, months);
		return calendar.getTime();
	}
}
