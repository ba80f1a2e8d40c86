package com.ixterel.mobee.utils;

import java.sql.Clob;

import org.hibernate.Hibernate;

public class MobeeDbUtils {

	public static Clob getClobFromString(String data) {
		return Hibernate.createClob(data);
	}
}
