package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JTree;

/**
 * Static helpers that place the client's windows.
 */
public final class WindowPlacement {

    /** Whether the serial number column is shown in the reports. */
    public static boolean serialNumberShown;

    private WindowPlacement() {
    }

    /**
     * The top-left point that centres a window of the given size, or of the given component's
     * size, on the screen.
     */
    public static Point centerLocation(Object sizeOrComponent) {
        // A Component gives its current size, so call this after pack or setSize. Any other
        // non-null argument must be a Dimension, or the cast throws ClassCastException.
        Dimension size = sizeOrComponent instanceof Component
                ? ((Component) sizeOrComponent).getSize() : (Dimension) sizeOrComponent;
        return ColorPalette.centerLocation(size);
    }

    /**
     * This and the following single-line methods are aliases that return exactly what
     * centerLocation or the copy and date helpers they call return.
     */
    public static Point getCenteredLocation(Object sizeOrComponent) {
        return centerLocation(sizeOrComponent);
    }

    public static Point locationFor(Object sizeOrComponent) {
        return centerLocation(sizeOrComponent);
    }

    public static Point centeredLocation(Dimension size) {
        return centerLocation(size);
    }

    public static Point centredLocation(Object sizeOrComponent) {
        return centerLocation(sizeOrComponent);
    }

    public static Point computeLocation(Dimension size) {
        return centerLocation(size);
    }

    public static Point center(Dimension size) {
        return centerLocation(size);
    }

    public static Point locate(Dimension size) {
        return centerLocation(size);
    }

    public static Point getLocation(Dimension size) {
        return centerLocation(size);
    }

    public static Point getCenterLocation(Object sizeOrComponent) {
        return centerLocation(sizeOrComponent);
    }

    /** Centred across, at the top of the usable screen area. */
    public static Point getTopLocation(Object sizeOrComponent) {
        // The top edge comes from the usable area, so it sits below a taskbar at the top of the
        // screen.
        return new Point(centerLocation(sizeOrComponent).x, screen().y);
    }

    /** The bottom right corner of the usable screen area, where the touch keypad sits. */
    public static Point getKeypadLocation(Object sizeOrComponent) {
        Dimension size = sizeOrComponent instanceof Component
                ? ((Component) sizeOrComponent).getSize() : (Dimension) sizeOrComponent;
        Rectangle screen = screen();
        // Math.max keeps a window larger than the area at the area's left or top edge instead of
        // off screen. Example: a 300x200 window on a 1024x768 area at the origin goes to (724,
        // 568).
        return new Point(screen.x + Math.max(0, screen.width - size.width), screen.y + Math.max(0, screen.height - size.height));
    }

    private static Rectangle screen() {
        // Without a display there is no screen to ask, so a fixed 1024x768 area at the origin
        // keeps callers working.
        return GraphicsEnvironment.isHeadless()
                ? new Rectangle(0, 0, 1024, 768)
                : GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }

    public static java.sql.Date toSqlDate(Date date) {
        return NumberUtil.toSqlDate(date);
    }

    public static java.sql.Date toDate(Date date) {
        return NumberUtil.toSqlDate(date);
    }

    /**
     * The date moved by value units: "D" days, "W" weeks, "M" months, "Y" years (case ignored;
     * days for any other unit). Null for null.
     */
    public static Date addToDate(Date date, int value, String unit) {
        if (date == null) {
            return null;
        }
        // The calendar uses the default time zone. A month or year step that lands on a missing
        // day is clamped, so 31 January plus 1 "M" gives the last day of February.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Only the first letter counts, so "Month" and "MINUTE" both mean months. A null or blank
        // unit means days.
        String u = unit == null ? "D" : unit.trim().toUpperCase(Locale.ENGLISH);
        int field = u.startsWith("W") ? Calendar.WEEK_OF_YEAR : u.startsWith("M") ? Calendar.MONTH
                : u.startsWith("Y") ? Calendar.YEAR : Calendar.DAY_OF_MONTH;
        c.add(field, value);
        return c.getTime();
    }

    /** The colour as "#RRGGBB" (as the colour legends show it); "" for null. */
    public static String toColorCode(Color color) {
        // Alpha is dropped. Example: Color(255, 128, 0) gives "#FF8000".
        return color == null ? "" : String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
    }

    /** A new list holding copies of the entries, so that a line's copy leaves the master's alone. */
    public static Vector copyVector(Vector rows) {
        // A null list gives a new empty Vector, never null.
        return rows == null ? new Vector() : ObjectCopier.deepCopy(rows);
    }

    public static Vector copyList(Vector rows) {
        return copyVector(rows);
    }

    public static Vector copyRecords(Vector rows) {
        return copyVector(rows);
    }

    /** Deep copies of single records. */
    public static <T extends Serializable> T copyEntry(T record) {
        return ObjectCopier.deepCopy(record);
    }

    public static <T extends Serializable> T copyItem(T record) {
        return ObjectCopier.deepCopy(record);
    }

    public static <T extends Serializable> T copyOf(T record) {
        return ObjectCopier.deepCopy(record);
    }

    /** Opens every node of the tree. */
    public static void expandTree(JTree tree) {
        // getRowCount grows as rows open, so this forward loop also reaches children that were
        // just revealed.
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
    }

    /** Closes every node below the root. */
    public static void collapseTree(JTree tree) {
        // The loop goes backwards because collapsing a row only removes rows below it, which keeps
        // the earlier indexes valid. Row 0 is left as it is.
        for (int row = tree.getRowCount() - 1; row > 0; row--) {
            tree.collapseRow(row);
        }
    }

    /** Sets a new check tree up for use: opened out, root hidden. */
    public static void place(JTree tree) {
        // The root is hidden before expanding, so the rows counted are the top-level nodes and
        // below. Root handles let those nodes still be opened and closed.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        expandTree(tree);
    }

    /** Shows the support contacts (one per line). */
    public static void showSupportExecutives(Vector executives) {
        StringBuilder sb = new StringBuilder();
        // Each entry is printed through its toString, with a newline after every one. A null list
        // throws NullPointerException.
        for (Object e : executives) {
            sb.append(e).append('\n');
        }
        // The message dialog is modal, so this blocks until the user dismisses it.
        JOptionPane.showMessageDialog(AppContext.getInstance().getMainFrame(), sb.toString(), "Support", JOptionPane.INFORMATION_MESSAGE);
    }

    /** Nothing of a previous showing is kept, so there is nothing to clear. */
    public static void clearSupportExecutives() {
    }

    /** Nothing to set up: the helpers keep no state. */
    public static void getInstance() {
    }

    /** True when the logged-in user works in restricted mode (see AppContext.isRestricted). */
    public static boolean isRestricted() {
        return AppContext.getInstance().isRestricted();
    }

    /** A company may be deleted only by a user who is not restricted. */
    public static boolean canDeleteCompany() {
        // This is always the opposite of isRestricted and has no rule of its own.
        return !isRestricted();
    }
}
