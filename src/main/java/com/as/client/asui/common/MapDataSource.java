/*
 * Turns a vector of invoice entries into JasperReports rows. On each next() it asks the
 * ItemCreator to prepare and reset for the entry and then to return a map of field names to
 * values. getFieldValue only reads from that map.
 */
package com.as.client.asui.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import com.as.common.InvoiceEntry;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class MapDataSource implements JRDataSource
{
    private Iterator iterator;
    private ItemCreator source;
    private HashMap values;
    public MapDataSource(ItemCreator source, Vector entries)
    {
        this.source = source;
        this.values = null;
        this.iterator = entries.listIterator();
    }

    public final Object getFieldValue(JRField field)
    {
        // values is null until next() succeeds, and a field name that is not in the map gives
        // null.
        return values.get(field.getName());
    }

    public final boolean next()
    {
        if (iterator.hasNext())
        {
            InvoiceEntry entry = (InvoiceEntry) iterator.next();
            source.prepare(entry);
            source.reset();
            values = source.getFieldValues(entry);
            return true;
        }
        else
        {
            return false;
        }
    }
}
