/*
 * Serves JasperReports' pull protocol. The engine calls next() to advance to the following
 * RateRecord, then calls getFieldValue for each field, which looks the field up in that record's
 * map.
 */
package com.as.client.asui.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import com.as.common.RateRecord;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds RateRecord rows to a JasperReports fill, one field map per record, built by the report's
 * getFieldValuesWithoutBarcode.
 */
public final class ReportDataSource2 implements JRDataSource
{
    /**
     * Null until next() first returns true, so calling getFieldValue earlier throws
     * NullPointerException.
     */
    private HashMap currentRow;
    private Iterator rowIterator;
    private ItemCreator report;

    public final Object getFieldValue(final JRField field)
    {
        return currentRow.get(field.getName());
    }

    public final boolean next()
    {
        boolean result = false;

        if (this.rowIterator.hasNext())
        {
            final RateRecord l = (RateRecord) this.rowIterator.next();
            new StringBuilder().append(this.report.context.getUser().getName())
                    .append(" ").append(l.getName());
            ItemCreator.getLogger();
            this.currentRow = this.report.getFieldValuesWithoutBarcode(l);
            result = true;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public ReportDataSource2(final ItemCreator r,
                             final Vector<RateRecord> v)
    {
        this.report = r;
        this.currentRow = null;
        // Rows follow the vector's element order; with an empty vector the first next() returns
        // false.
        this.rowIterator = v.listIterator();
    }
}
