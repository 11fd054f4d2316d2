package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import com.as.client.charts.messages.CrossTabEntry;

/**
 * The cross-tab chart of a report: a bar chart with the first key along the axis and one bar
 * series per second key. Values of the same key pair are added up. The offset moves the decimal
 * point of the plotted values (value x 10^offset), so large amounts can be shown in thousands or
 * lakhs. Date values are plotted as the number of days from the date to today.
 */
public class CrossTabChart {

    private final Vector entries;
    private int offset;
    private boolean dateValues;

    public CrossTabChart(Vector entries) {
        this.entries = entries;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setDateValues(boolean dateValues) {
        this.dateValues = dateValues;
    }

    /**
     * Builds the chart and shows it in its own window; a read-only chart offers no saving or
     * printing.
     */
    public void build(String title, String key1Name, String key2Name, boolean legends, boolean readOnly) {
        // The arguments after the dataset are: show the legend as asked, always show tooltips, and
        // make no URLs.
        JFreeChart chart = ChartFactory.createBarChart(title, key1Name,
                dateValues ? "Days since" : "Value", dataset(), PlotOrientation.VERTICAL, legends, true, false);
        // The ChartPanel flags are properties, save, print, zoom and tooltips, so a read-only
        // chart loses only the save and print entries.
        ChartPanel panel = new ChartPanel(chart, true, !readOnly, !readOnly, true, true);
        // The window is not modal, so the user can keep working while the chart is open.
        JDialog window = new JDialog(AppContext.getInstance().getMainFrame(), title, false);
        window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        window.setContentPane(panel);
        window.pack();
        window.setLocation(WindowPlacement.centerLocation(window.getSize()));
        window.setVisible(true);
    }

    /** The summed value of each key pair, series by the second key. */
    DefaultCategoryDataset dataset() {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (Object o : entries) {
            // Every element must be a CrossTabEntry; any other type throws ClassCastException.
            CrossTabEntry entry = (CrossTabEntry) o;
            BigDecimal value = plotted(entry);
            // An entry with neither a date nor a value adds nothing, and its key pair gets no bar
            // unless another entry supplies one.
            if (value == null) {
                continue;
            }
            // getRowIndex and getColumnIndex give -1 for a key not yet in the dataset, so the
            // first value of a pair is stored as it is.
            int row = dataset.getRowIndex(entry.getKey2());
            int column = dataset.getColumnIndex(entry.getKey1());
            if (row >= 0 && column >= 0 && dataset.getValue(row, column) != null) {
                // Values of the same pair are summed, so (Apr, Cash, 100) and (Apr, Cash, 50) plot
                // one bar of 150. Going through toString keeps the stored number exact.
                value = value.add(new BigDecimal(dataset.getValue(row, column).toString()));
            }
            dataset.setValue(value, entry.getKey2(), entry.getKey1());
        }
        return dataset;
    }

    private BigDecimal plotted(CrossTabEntry entry) {
        // The date is checked first, so an entry that has both a date and a value plots days and
        // ignores the offset.
        if (entry.getDateValue() != null) {
            // Whole days are cut toward zero: a date 36 hours ago gives 1, and a future date gives
            // a negative count.
            long days = TimeUnit.MILLISECONDS.toDays(new Date().getTime() - entry.getDateValue().getTime());
            return BigDecimal.valueOf(days);
        }
        // With offset -3, 125000 plots as 125.000 (thousands), and with -5 it plots as 1.25000
        // (lakhs).
        return entry.getValue() == null ? null : entry.getValue().scaleByPowerOfTen(offset);
    }
}
