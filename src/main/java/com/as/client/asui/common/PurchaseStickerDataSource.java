/*
 * Supplies merged charge lines to the purchase sticker report, one per next() call, and resolves
 * item, type and style names from the shared context maps. The qty field joins the formatted
 * merged quantity with the item's unit symbol. The summary and invoiceNo fields read the text that
 * PurchaseStickerPrinter stored on the charge while merging.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.util.Iterator;
import java.util.Vector;

import com.as.common.Charge;
import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.messages.ItemMaster;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class PurchaseStickerDataSource implements JRDataSource
{
    private Iterator iterator;
    private Charge currentLine;
    private PurchaseStickerPrinter owner;

    public PurchaseStickerDataSource(PurchaseStickerPrinter owner, Vector entries)
    {
        this.owner = owner;
        this.currentLine = null;
        this.iterator = entries.listIterator();
    }

    public final Object getFieldValue(JRField field)
    {
        // The item-name lookup has no id guard, so every charge line needs an item id that is
        // present in the masters.
        if (field.getName().equals("itemName"))
            return ((ItemMaster) this.owner.context.getItemMasters().get(new Long(this.currentLine.getItemId()))).getName();
        else if (field.getName().equals("type"))
        {
            // Type and style ids of zero or below mean none and print as empty text.
            if (this.currentLine.getTypeId() > 0)
                return ((ItemType) this.owner.context.getItemTypes().get(new Long(this.currentLine.getTypeId()))).getName();
            else
                return "";
        }
        else if (field.getName().equals("style"))
        {
            if (this.currentLine.getStyleId() > 0)
                return ((StyleRecord) this.owner.context.getStyles().get(new Long(this.currentLine.getStyleId()))).getName();
            else
                return "";
        }
        else if (field.getName().equals("remarks"))
        {
            return this.currentLine.getRemarks();
        }
        else if (field.getName().equals("qty"))
        {
            // A null unit symbol becomes empty text, which leaves the formatted quantity followed
            // by a single space.
            return AdcNumberFormatter.getDefault().setAmount(currentLine.getQuantity()).toString() + " " +
                    (((ItemMaster) owner.context.getItemMasters().get(new Long(currentLine.getItemId()))).getUnitSymbol() == null ?
                            "" : ((ItemMaster) owner.context.getItemMasters().get(new Long(currentLine.getItemId()))).getUnitSymbol());
        }
        else if (field.getName().equals("line"))
        {
            // lineCount is the number of charges merged into this line; for example, 3 gives " 3
            // Unit".
            return " " + this.currentLine.getLineCount() + " Unit";
        }
        else if (field.getName().equals("invoiceNo"))
        {
            return this.currentLine.getOldName();
        }
        else if (field.getName().equals("summary"))
        {
            return this.currentLine.getSummary();
        }
        else
        {
            // A field name that is not recognised gives null rather than empty text.
            return null;
        }
    }

    public final boolean next()
    {
        if (this.iterator.hasNext())
        {
            this.currentLine = (Charge) this.iterator.next();
            return true;
        }
        else
        {
            return false;
        }
    }
}
