/*
 * Builds and shows purchase stickers for a list of groups. Within each group, charges are merged
 * by item, type, style, remarks and invoice number, and each merged line is added to the rows
 * vector once per copy. Those rows feed a PurchaseStickerDataSource that fills the list report,
 * with the single-sticker report passed as the parameter "value". Any exception is printed and
 * then reported in an error dialog.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import com.as.common.Charge;
import com.as.common.messages.Group;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class PurchaseStickerPrinter
{

    AppContext context = AppContext.getInstance();
    private NumberUtil formatter = this.context.getNumberUtil();
    private Vector rows;

    public final void printPurchaseStickers(Vector<Group> groups, long copies)
    {
        // rows is rebuilt on every call, so lines from an earlier print do not carry over.
        this.rows = new Vector();
        Iterator iterator = groups.iterator();
        while (iterator.hasNext())
        {
            Group group = (Group) iterator.next();
            addPurchaseLines(group, copies);
        }
        try
        {
            HashMap map = new HashMap();
            PurchaseStickerDataSource dataSrc = new PurchaseStickerDataSource(this, this.rows);
            JasperReport jasperReport = new ReportLoader().loadReport("/com/as/report/objects/PurchaseStickerList.rep");
            JasperReport jasperReport2 = new ReportLoader().loadReport("/com/as/report/objects/PurchaseSticker.rep");
            map.put("value", jasperReport2);
            JasperPrint report2 = JasperFillManager.fillReport(jasperReport, map, dataSrc);
            ReportViewer viewer = new ReportViewer(report2);
            viewer.setTitle("Print Purchase Stickers");
            viewer.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            MessageDialogs.showError(this.context.getMainFrame(), "Error in Purchase Sticker Printing");
        }

    }

    private void addPurchaseLines(Group group, long copies)
    {
        // The first charge seen for a key is kept and changed in place to become the merged line;
        // later matching charges only add to it.
        Vector charges = group.getCharges();
        Hashtable table = new Hashtable();
        Iterator iterator = charges.iterator();
        while (iterator.hasNext())
        {
            Charge charge = (Charge) iterator.next();
            StringBuffer buffer;
            buffer = new StringBuffer();
            buffer.append(charge.getItemId());
            buffer.append("#");
            buffer.append(charge.getTypeId());
            buffer.append("#");
            buffer.append(charge.getStyleId());
            buffer.append("#");
            buffer.append(charge.getRemarks());
            buffer.append("#");
            // For example, item 7, type 0, style 2, null remarks and invoice A1 give the key
            // "7#0#2#null#A1"; null remarks are appended as the text null.
            buffer.append(group.getInvoiceNo());


            // On a repeated key, the summary gains "; " plus the new quantity, the quantities are
            // summed and the count rises by one, so quantities 5 and 3 give a total of 8, a count
            // of 2 and a summary listing both.
            if (table.containsKey(buffer.toString()))
            {
                ((Charge) table.get(buffer.toString())).setSummary(((Charge) table.get(buffer.toString())).getSummary().concat("; ").concat(AdcNumberFormatter.getDefault().setAmount(charge.getQuantity()).toString()));
                ((Charge) table.get(buffer.toString())).setQuantity(((Charge) table.get(buffer.toString())).getQuantity().add(charge.getQuantity()));
                ((Charge) table.get(buffer.toString())).setLineCount(((Charge) table.get(buffer.toString())).getLineCount() + 1);
            }
            else
            {
                charge.setLineCount(1);
                charge.setSummary(AdcNumberFormatter.getDefault().setAmount(charge.getQuantity()).toString());
                // The invoice number is stored as the old name so that the data source can print
                // it as invoiceNo.
                charge.setOldName(group.getInvoiceNo());
                table.put(buffer.toString(), charge);
            }
        }
        // Hashtable enumeration order is unspecified, so the merged lines need not follow the
        // order of the charges.
        Enumeration num = table.elements();
        while (num.hasMoreElements())
        {
            Charge charge2 = (Charge) num.nextElement();
            // A copies value of zero or below adds no rows for this group.
            for (int i = 0; i < copies; i++)
            {
                this.rows.add(charge2);
            }
        }
    }
}
