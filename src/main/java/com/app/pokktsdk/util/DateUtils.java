package com.app.pokktsdk.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar-field differences between two dates, using the default time zone.
 */
public class DateUtils {
	
	/**
	 * Argument order does not matter. Each field is subtracted on its own, so parts can be
	 * negative: Jan 31 to Feb 1 gives {0, 1, -30}.
	 */
	public static int[] diffInParts(Date d1, Date d2) {
		if (d2.before(d1)) {
			return diffInParts(d2, d1);
		}
		else {
			Calendar c1 = Calendar.getInstance();
			c1.setTime(d1);
			int y1 = c1.get(Calendar.YEAR);
			int m1 = c1.get(Calendar.MONTH);
			int day1 = c1.get(Calendar.DAY_OF_MONTH);
			
			Calendar c2 = Calendar.getInstance();
			c2.setTime(d2);
			int y2 = c2.get(Calendar.YEAR);
			int m2 = c2.get(Calendar.MONTH);
			int day2 = c2.get(Calendar.DAY_OF_MONTH);
			return new int[] {
					y2 - y1,
					m2 - m1,
					day2 - day1
			};
		}
	}
	
	public static int diffInDays(Date d1, Date d2) {
		if (d2.before(d1)) {
			return diffInDays(d2, d1);
		}
		else {
			Calendar c1 = Calendar.getInstance();
			c1.setTime(d1);
			int y1 = c1.get(Calendar.YEAR);
			int day1 = c1.get(Calendar.DAY_OF_YEAR);
			
			Calendar c2 = Calendar.getInstance();
			c2.setTime(d2);
			int y2 = c2.get(Calendar.YEAR);
			int day2 = c2.get(Calendar.DAY_OF_YEAR);
			// Adds the actual length of each year stepped over. Example: Dec 31 to Jan 1 of the next year gives
			// 365 + (1 - 365) = 1 for a common year.
			int days = day2 - day1;
			c1.set(Calendar.DAY_OF_YEAR, 1);
			for (int y = y1; y < y2; y++) {
				c1.set(Calendar.YEAR, y);
				days += c1.getActualMaximum(Calendar.DAY_OF_YEAR);
			}
			return days;
		}
	}
}
