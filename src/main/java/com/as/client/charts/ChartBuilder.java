package com.as.client.charts;

import com.as.client.charts.messages.ChartDataPoint;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.CombinedDomainCategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryStepRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Draws the summary charts (JFreeChart): one value per named entry, in the chart type chosen on
 * the summary panel.
 */
public final class ChartBuilder {

    /**
     * Series and category names shared by the datasets; RUNNING_TOTAL also names the waterfall's
     * closing category.
     */
    static final String SERIES = "Amount";
    static final String RUNNING_TOTAL = "Running total";

    private ChartBuilder() {
    }

    /**
     * Replaces the panel's content with a chart of the entries (ChartDataPoint: name and amount)
     * of the type: "Pie Chart", "Splitted Pie Chart" (every slice pulled out), "3D Bar Chart"
     * (a shaded bar chart), "Waterfall Chart", "Category Step Chart", "Combined Category Plot"
     * (bars over a running-total line) or "Dual Axis Chart" (bars with the running total on a
     * second axis). Any other type draws a pie chart; no entries leave the panel empty.
     */
    public static void drawChart(Object type, JPanel panel, Vector entries, String title) {
        // Cleared first, so a null or empty entry list leaves a blank panel rather than the
        // previous chart.
        panel.removeAll();
        if (entries != null && !entries.isEmpty()) {
            panel.setLayout(new BorderLayout());
            // A null type becomes "", because a switch on a null string throws; "" falls to the
            // default pie chart.
            panel.add(new ChartPanel(createChart(type == null ? "" : type.toString(), entries, title)),
                    BorderLayout.CENTER);
        }
        // Revalidated and then repainted, so the swapped content is laid out before it is drawn.
        panel.revalidate();
        panel.repaint();
    }

    static JFreeChart createChart(String type, Vector entries, String title) {
        DefaultCategoryDataset amounts = new DefaultCategoryDataset();
        DefaultCategoryDataset totals = new DefaultCategoryDataset();
        DefaultPieDataset<String> slices = new DefaultPieDataset<String>();
        // A running sum in entry order, e.g. amounts 5, -2 and 4 give 5, 3 and 7.
        BigDecimal running = BigDecimal.ZERO;
        for (Object entry : entries) {
            // Every entry must be a ChartDataPoint; anything else throws ClassCastException.
            ChartDataPoint point = (ChartDataPoint) entry;
            // Null names and amounts become "" and 0. Entries with the same name share one
            // category and slice, and the later value replaces the earlier one.
            String name = point.getName() == null ? "" : point.getName();
            BigDecimal amount = point.getAmount() == null ? BigDecimal.ZERO : point.getAmount();
            running = running.add(amount);
            amounts.addValue(amount, SERIES, name);
            totals.addValue(running, RUNNING_TOTAL, name);
            // pie slices cannot be negative: a credit balance is shown by its size
            slices.setValue(name, amount.abs());
        }
        switch (type) {
            case "3D Bar Chart": {
                JFreeChart chart = ChartFactory.createBarChart(title, "", "", amounts,
                        PlotOrientation.VERTICAL, false, true, false);
                // The default renderer of createBarChart is a BarRenderer, so this cast holds.
                BarRenderer renderer = (BarRenderer) chart.getCategoryPlot().getRenderer();
                renderer.setShadowVisible(true);
                return chart;
            }
            case "Waterfall Chart":
                // the waterfall renderer draws its last category as the total
                amounts.addValue(running, SERIES, RUNNING_TOTAL);
                // The added last bar holds the sum of all amounts, e.g. 7 for 5, -2 and 4.
                return ChartFactory.createWaterfallChart(title, "", "", amounts,
                        PlotOrientation.VERTICAL, false, true, false);
            case "Category Step Chart": {
                CategoryPlot plot = new CategoryPlot(amounts, new CategoryAxis(), new NumberAxis(),
                        new CategoryStepRenderer(true));
                return new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
            }
            case "Combined Category Plot": {
                CombinedDomainCategoryPlot plot = new CombinedDomainCategoryPlot(new CategoryAxis());
                // Weights 2 and 1 give the bars two thirds of the height and the running-total
                // line one third.
                plot.add(new CategoryPlot(amounts, null, new NumberAxis(SERIES), new BarRenderer()), 2);
                plot.add(new CategoryPlot(totals, null, new NumberAxis(RUNNING_TOTAL),
                        new LineAndShapeRenderer()), 1);
                // The legend is on, since this plot shows two named series.
                return new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, plot, true);
            }
            case "Dual Axis Chart": {
                JFreeChart chart = ChartFactory.createBarChart(title, "", SERIES, amounts,
                        PlotOrientation.VERTICAL, true, true, false);
                CategoryPlot plot = chart.getCategoryPlot();
                // Running totals go in as dataset 1 on a second axis, so their larger scale does
                // not squeeze the bars.
                plot.setDataset(1, totals);
                plot.setRangeAxis(1, new NumberAxis(RUNNING_TOTAL));
                plot.mapDatasetToRangeAxis(1, 1);
                plot.setRenderer(1, new LineAndShapeRenderer());
                // FORWARD draws dataset 0 first, so the line is painted over the bars.
                plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
                return chart;
            }
            case "Splitted Pie Chart": {
                JFreeChart chart = ChartFactory.createPieChart(title, slices, false, true, false);
                @SuppressWarnings("unchecked")
                PiePlot<String> plot = (PiePlot<String>) chart.getPlot();
                for (String key : slices.getKeys()) {
                    // Each slice is pulled out by 10% of the pie radius.
                    plot.setExplodePercent(key, 0.1);
                }
                return chart;
            }
            default:
                // Any other type, including "" and "Pie Chart", draws a plain pie.
                return ChartFactory.createPieChart(title, slices, false, true, false);
        }
    }
}
