package com.as.client.asui.common;

import com.as.common.messages.ItemMaster;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Helpers of the cross-tab and flexible reports: grouping dates by day, week, month, quarter or
 * year, the account categories of the trading, manufacturing and profit and loss accounts, and the
 * GST return period labels.
 */
public class CrossTabUtil {

    /** Date grouping options, in the order the key combos show them. */
    static final String[] DATE_FORMATS = {"Date", "Week", "Month", "Quarter", "Year"};

    private static final CrossTabUtil INSTANCE = new CrossTabUtil();
    private static final List<String> TRADING = Collections.unmodifiableList(Arrays.asList(
            "Opening Stock", "Purchase Accounts", "Sales Accounts", "Direct Expenses", "Direct Incomes"));
    private static final List<String> MANUFACTURING = Collections.unmodifiableList(Arrays.asList(
            "Manufacturing Expenses", "Manufacturing Incomes"));
    private static final List<String> PROFIT_AND_LOSS = Collections.unmodifiableList(Arrays.asList(
            "Indirect Expenses", "Indirect Incomes"));

    public static CrossTabUtil getInstance() {
        return INSTANCE;
    }

    /** A fresh model of the date grouping options. */
    public ComboBoxModel dateFormatModel() {
        // Each call builds a new model, so two combos never share a selection.
        return new DefaultComboBoxModel(DATE_FORMATS);
    }

    public ComboBoxModel getComboModel() {
        return dateFormatModel();
    }

    /** The chosen date grouping option, -1 when none is chosen. */
    public int selectedFormat(JComboBox combo) {
        // getSelectedIndex also gives -1 when nothing is chosen, and formatDate then falls back to
        // the plain date.
        return combo == null ? -1 : combo.getSelectedIndex();
    }

    public int comboIndex(JComboBox combo) {
        return selectedFormat(combo);
    }

    /**
     * The key a date groups under: 0 "dd/MM/yyyy", 1 "W05-2024" (week of year), 2 "Apr-2024",
     * 3 "Q1 2024" (financial quarters, April first), 4 "2024"; any other option gives the date.
     */
    public String formatDate(int option, Date date) {
        if (date == null) {
            return "";
        }
        // The calendar uses the default time zone and locale, so week numbers and day boundaries
        // follow the machine's settings.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        switch (option) {
            case 1:
                // getWeekYear is used instead of YEAR so that a week crossing New Year keeps a
                // single key. For example, 31 Dec can fall in "W01" of the next year.
                return String.format("W%02d-%d", c.get(Calendar.WEEK_OF_YEAR), c.getWeekYear());
            case 2:
                // Locale.ENGLISH keeps the month names, and so the keys, the same whatever the
                // default locale is.
                return new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).format(date);
            case 3: {
                int month = c.get(Calendar.MONTH);
                // April to June gives Q1, July to September Q2, October to December Q3, and
                // January to March Q4. Feb 2025 gives "Q4 2024", because the year is the one the
                // financial year started in.
                int quarter = month >= Calendar.APRIL ? (month - Calendar.APRIL) / 3 + 1 : 4;
                int fyStart = month >= Calendar.APRIL ? c.get(Calendar.YEAR) : c.get(Calendar.YEAR) - 1;
                return "Q" + quarter + " " + fyStart;
            }
            case 4:
                return String.valueOf(c.get(Calendar.YEAR));
            default:
                return NumberUtil.formatDate(date);
        }
    }

    /**
     * java.sql.Date extends java.util.Date, so SQL dates group exactly like plain dates.
     */
    public String formatSqlDate(int option, java.sql.Date date) {
        return formatDate(option, date);
    }

    /** Account categories shown in the trading account. */
    public List<String> getTradingGroups() {
        // The lists cannot be modified; adding to them throws UnsupportedOperationException.
        return TRADING;
    }

    /** Account categories shown in the manufacturing account. */
    public List<String> getManufacturingGroups() {
        return MANUFACTURING;
    }

    /** Account categories shown in the profit and loss account. */
    public List<String> getProfitAndLossGroups() {
        return PROFIT_AND_LOSS;
    }

    /** Names of the items of the given item group, sorted. */
    public static ArrayList getItemNames(long groupId) {
        ArrayList<String> names = new ArrayList<String>();
        for (Object o : AppContext.getInstance().getItemsById().values()) {
            // Values that are not ItemMaster are skipped rather than cast.
            if (o instanceof ItemMaster && NumberUtil.isEqual(((ItemMaster) o).getGroupId(), groupId)) {
                names.add(((ItemMaster) o).getName());
            }
        }
        // Case is ignored when sorting, so "apple" and "Apple" sort next to each other.
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        return names;
    }

    /** Nothing is kept between uses; kept for the callers that reset before filling a dialog. */
    public static void reset() {
    }

    /** GST return period label of the stored rows value: 1 "Monthly", 2 "Quaterly", else "". */
    public static String rowsToLabel(Object rows) {
        int r = NumberUtil.toDecimal(rows).intValue();
        // intValue cuts off any fraction (1.9 gives 1, "Monthly"), and every value other than 1 or
        // 2 gives "".
        return r == 1 ? "Monthly" : r == 2 ? "Quaterly" : "";
    }
}
