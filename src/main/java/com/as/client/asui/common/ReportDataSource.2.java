package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import com.as.client.charts.messages.ChartDataPoint;

/**
 * Feeds chart points to the report one at a time, mapping field names to point values.
 */
final class ReportDataSource
        implements JRDataSource {
    private Iterator iterator;
    private ChartDataPoint current;
    private ReportPrinter report;
    /**
     * Fields not named here are returned as null.
     */
    public Object getFieldValue(JRField jrf) {
        if (jrf.getName().equals("xValues")) {
            return current.getXValue();
        }
        if (jrf.getName().equals("yValues")) {
            return current.getYValue();
        }
        if (jrf.getName().equals("CSL")) {
           BigDecimal val = current.getAmount();
           // The CSL field carries the amount formatted by the number formatter.
           return AdcNumberFormatter.getDefault().setAmount(val);
        }
        if (jrf.getName().equals("value")) {
            // The value field holds the point date formatted through the printer's NumberUtil.
            return report.helper.formatDate((Date)current.getDate());
        }
        return null;
    }
    /**
     * Every element must be a ChartDataPoint, or the cast throws while the report fills.
     */
    public boolean next() {
        if (iterator.hasNext()) {
            current = (ChartDataPoint)iterator.next();
            return true;
        }
        return false;
    }

    public ReportDataSource(ReportPrinter report,Vector data) {
        this.report=report;
        iterator = data.listIterator();
    }

}
