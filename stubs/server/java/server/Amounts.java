/* Part of the stand-in for the app's backend (stubs/server): numbers, money and dates as the app sends and reads them. */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Money is kept as a double rounded to cents ({@link #round}) and sent as "12.50" ({@link #money});
 * quantities, stock and counts are sent without trailing zeros, "12" or "12.5" ({@link #num}).
 */
public final class Amounts {

    private Amounts() {
    }

    /** Rounded half-up to 2 decimals. */
    public static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue() + 0.0;
    }

    /** "12.50" */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", round(v) + 0.0);
    }

    /** "12", "12.5" */
    public static String num(double v) {
        return BigDecimal.valueOf(round(v)).stripTrailingZeros().toPlainString();
    }

    /**
     * The number in {@code text}; {@code def} when it is blank. Refuses with {@code message} when it
     * is no number, or when it is blank and {@code def} is NaN (a required field).
     */
    public static double parse(String text, double def, String message) {
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) {
            if (Double.isNaN(def)) {
                throw Reply.refuse(message);
            }
            return def;
        }
        try {
            double v = Double.parseDouble(t);
            if (Double.isNaN(v) || Double.isInfinite(v)) {
                throw Reply.refuse(message);
            }
            return v;
        } catch (NumberFormatException e) {
            throw Reply.refuse(message);
        }
    }

    /** "2024-3-5" or "2024-03-05" (optionally followed by a time) as "2024-03-05"; null when it is no such date. */
    public static String date(String text) {
        String t = text == null ? "" : text.trim();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(\\s.*)?").matcher(t);
        if (!m.matches()) {
            return null;
        }
        int y = Integer.parseInt(m.group(1));
        int mo = Integer.parseInt(m.group(2));
        int d = Integer.parseInt(m.group(3));
        if (mo < 1 || mo > 12 || d < 1 || d > java.time.YearMonth.of(y, mo).lengthOfMonth()) {
            return null;
        }
        return String.format(Locale.ROOT, "%04d-%02d-%02d", y, mo, d);
    }

    /** Today as "yyyy-MM-dd". */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
