package ir.smartlab.persiandatepicker.util;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.ULocale;

// Stand-in for PersianCalendar of the PersianDatePicker library (ir.smartlab.persiandatepicker,
// not served): one Persian (Jalali) date, month 1-12; ICU4J's Persian calendar does the arithmetic.
public class PersianCalendar {

    private final Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));

    /** Today. */
    public PersianCalendar() {
    }

    public PersianCalendar(int persianYear, int persianMonth, int persianDay) {
        calendar.clear();
        calendar.set(persianYear, persianMonth - 1, persianDay);
    }

    public int getPersianYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getPersianMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getPersianDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Number of days in this date's month. */
    public int getPersianMonthLength() {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
