/*
 * Lazily builds, once, a table mapping the years "1930" to "1959" to twelve months of 31 days
 * each, and hands out copies of it.
 */
package com.dalriro.bodyfatscale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DateOptions {
	
	private static final Map dateTable = new LinkedHashMap();

	/**
	 * The copy is shallow, so month maps and day lists stay shared with the cache.
	 */
	public static Map getDateTable() {
		fillDateTable();
		return new HashMap(dateTable);
	}

	private static void fillDateTable() {
		if (dateTable.isEmpty()) {
			for (int y = 0; y < 30; y++) {
				Map monthTable = new HashMap();
				for (int m = 0; m < 12; m++) {
					List days = new ArrayList();
					for (int d = 0; d < 31; d++) {
						days.add(String.valueOf(d + 1));
					}
					// Month keys run "1" to "12", and days "1" to "31".
					monthTable.put(String.valueOf(m + 1), days);
				}
				dateTable.put(String.valueOf(y + 1930), monthTable);
			}
		}
	}
	
}
