// Stand-in for the app runtime's DateTime keyword (process-wide date format, parsing to ms, current time), written from its callers.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern, Locale.US);
	}

	/** Parses text with the current DateFormat into ms since the epoch. */
	public static long DateParse(String text) throws ParseException {
		return dateFormat.parse(text).getTime();
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}
}
