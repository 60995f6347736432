package de.seltato.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RTLiDateUtil {

	/**
	 * Calculates the difference between two {@link Date}s in the given unit.
	 * 
	 * @param past
	 * @param future
	 * @param unit
	 */
	public static long getDateDifference(Date past, Date future,
			TimeUnit unit) {

		// The result is positive only when past is later than future. convert() truncates toward
		// zero, so 90 minutes in HOURS gives 1.
		long diff = past.getTime() - future.getTime();
		return unit.convert(diff, TimeUnit.MILLISECONDS);
	}

	/**
	 * Return the difference between two dates in months.
	 * 
	 * @param past
	 * @param future
	 */
	public static int getDateDifferenceInMonths(Date past, Date future) {
		
		Calendar c1 = Calendar.getInstance();
		c1.setTime(past);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(future);
		
		// Only year and month fields count and the day is ignored: Feb 1 against Jan 31 gives 1.
		// Fields are read in the default time zone.
		int difference = (c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR)) * 12;
		difference += c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH);
		
		return difference;
	}
	
	/**
	 * Converts a date string from <code>inputPattern</code> to <code>outputPattern</code>.
	 * If <code>inputPattern</code> is <code>null</code> or empty, the default input pattern '<i>yyyy-MM-dd HH:mm:ss</i>'
	 * is used; if <code>outputPattern</code> is <code>null</code> or empty, the output pattern '<i>dd.MM.yyyy HH:mm</i>' is used.
	 * 
	 * @param date
	 * @param inputPattern
	 * @param outputPattern
	 * @throws RTLiUtilsException 
	 */
	public static String formatDateString(String date, String inputPattern,
			String outputPattern) throws RTLiUtilsException {
		if (TextUtils.isEmpty(date)) {
			throw new RTLiUtilsException("Date is NULL or has the length zero");
		}
		inputPattern = TextUtils.isEmpty(inputPattern) ? "yyyy-MM-dd HH:mm:ss" : inputPattern;
		outputPattern = TextUtils.isEmpty(outputPattern) ? "dd.MM.yyyy HH:mm" : outputPattern;

		// Locale.GERMANY fixes month and day names whatever the device locale is. New formatters
		// are built on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.GERMANY);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.GERMANY);
		Date inputParsedDate = null;
		try {
			// parse() reads from the start of the string and ignores trailing text that the
			// pattern does not cover.
			inputParsedDate = inputFormat.parse(date);
		} catch (ParseException e) {
			throw new RTLiUtilsException("Date format '" + inputPattern + "' is not valid for the give date '" + date + "'", e);
		}
		return outputFormat.format(inputParsedDate);
	}
	
	/**
	 * Formats a date with the given date pattern.
	 * @param date
	 * @param datePattern
	 * @throws RTLiUtilsException 
	 */
	public static String formateDate(Date date, String datePattern) throws RTLiUtilsException {
		SimpleDateFormat outputFormat;
		try {
			outputFormat = new SimpleDateFormat(datePattern, Locale.GERMANY);
			return outputFormat.format(date);
		} catch (NullPointerException e) {
			throw new RTLiUtilsException("Date pattern is NULL", e);
		} catch (IllegalArgumentException e) {
			throw new RTLiUtilsException("Date pattern '" + datePattern + "' is invalid", e);
		}
	}
}
