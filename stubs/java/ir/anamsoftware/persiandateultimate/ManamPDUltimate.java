// Stand-in for the Persian date library (ir.anamsoftware.persiandateultimate), written from its callers.
package ir.anamsoftware.persiandateultimate;

/** Gregorian to Persian (Jalali) dates by day count and the 33-year leap cycle. */
public class ManamPDUltimate {
	private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

	/** "2020/01/05" (year/month/day) gives "1398/10/15" (yyyy/MM/dd). */
	public String GregorianToPersian(String date) {
		String[] p = date.trim().split("/");
		int gy = Integer.parseInt(p[0].trim()), gm = Integer.parseInt(p[1].trim()), gd = Integer.parseInt(p[2].trim());
		int gy2 = gm > 2 ? gy + 1 : gy;
		long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1];
		long jy = -1595 + 33 * (days / 12053);
		days %= 12053;
		jy += 4 * (days / 1461);
		days %= 1461;
		if (days > 365) {
			jy += (days - 1) / 365;
			days = (days - 1) % 365;
		}
		long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
		long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
		return String.format(java.util.Locale.US, "%04d/%02d/%02d", jy, jm, jd);
	}
}
