// Stand-in: the date and time formatter/parser of the entry-store library.
package com.ibm.ecf.jx;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats dates for display and parses typed dates. The int given to the constructor selects the
 * form: DATE, TIME, or (any other value) a timestamp.
 */
public class JxChecker {
    public static final int DATE = 1;
    public static final int TIME = 2;

    static final String DATE_FORM = "MMM dd, yyyy";
    static final String TIME_FORM = "h:mm a";
    static final String TIMESTAMP_FORM = "MMM dd, yyyy; h:mm:ss a";

    private final int field;

    public JxChecker(int field) {
        this.field = field;
    }

    /** A Date as text in this checker's form; any other value as its toString (null stays null). */
    public String format(Object o) {
        if (o == null) return null;
        if (!(o instanceof Date)) return o.toString();
        String form = field == DATE ? DATE_FORM : field == TIME ? TIME_FORM : TIMESTAMP_FORM;
        return new SimpleDateFormat(form).format((Date) o);
    }

    /** A date such as "Mar 05, 2024", or null when the text is not one. */
    public static Date parseDate(String s) {
        return parse(s, DATE_FORM);
    }

    /** A time of day such as "3:30 PM", or null when the text is not one. */
    public static Date parseTime(String s) {
        return parse(s, TIME_FORM);
    }

    /** A timestamp such as "Mar 05, 2024; 3:30:15 PM", or null when the text is not one. */
    public static Date parseTimestamp(String s) {
        return parse(s, TIMESTAMP_FORM);
    }

    private static Date parse(String s, String form) {
        if (s == null) return null;
        String text = s.trim();
        SimpleDateFormat f = new SimpleDateFormat(form);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(text, pos);
        return d == null || pos.getIndex() != text.length() ? null : d;
    }
}
