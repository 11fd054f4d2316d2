/*
 * Serves rate records from a vector to a JasperReports fill, one per next() call, and maps each
 * report field name to text or a number. The values come from the current record, the shared item
 * masters and styles, and the owner's formatter and print options. Fields that need the item
 * master look it up only when the item id is positive and otherwise fall back to an empty string
 * or the default quantity format. Option-gated fields return the record's value when the owner's
 * printOptions flag for the matching key is true, and an empty string when it is false.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import com.as.common.RateRecord;
import com.as.common.StyleRecord;
import com.as.common.messages.ItemMaster;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class ItemDataSource implements JRDataSource
{
  private Iterator iterator;
  private RateRecord currentItem;
  private StickerPrinter owner;

  public ItemDataSource(StickerPrinter owner, Vector entries)
  {
    this.owner = owner;
    this.currentItem = null;
    this.iterator = entries.listIterator();
  }

  public final Object getFieldValue(JRField field)
  {
   
   // This is a string switch; a name that matches no case drops out to the empty-string return at
   // the end.
   switch (field.getName())
    {
     case "item_name":
         // An id of zero or below skips the item-master lookup; a positive id is expected to be
         // present in the masters map.
         if(currentItem.getItemId()>0)
           return ((ItemMaster)owner.context.getItemMasters().get(currentItem.getItemId())).getName();
      else
            return "";
     case "acc_name":
         return currentItem.getAccountName();
     case "itemName":
         if(currentItem.getItemId()>0)
         return owner.formatter.getItemName(currentItem.getItemId(), 0, 0);
      else
            return "";
          
          
     case "balQty":
     {
       if(currentItem.getItemId()>0)
      {
          // The quantity format is chosen per item when the id is positive, and the context's
          // default format is used otherwise.
          return owner.context.getNumberUtil().formatQuantity(owner.context.getQtyFormat(currentItem.getItemId()), currentItem.getBalanceQty());
      }
        else
              return owner.context.getNumberUtil().formatQuantity(owner.context.getDefaultQtyFormat(), currentItem.getBalanceQty());
     }
     case "itemQty":
     {
       if(currentItem.getItemId()>0)
      {
          return owner.context.getNumberUtil().formatQuantity(owner.context.getQtyFormat(currentItem.getItemId()), currentItem.getQuantity());
      }
        else
              return owner.context.getNumberUtil().formatQuantity(owner.context.getDefaultQtyFormat(), currentItem.getBalanceQty());
     }
     
                 
     case "typeRemarks":
     {        
        // Type remarks, and the type and style names below, come from static NumberUtil helpers
        // keyed by the record's ids.
        return NumberUtil.getTypeRemarks(currentItem.getTypeId());
     }
    
     
     case "styleRemarks":
     {     
         // A style id of zero or below, a style missing from the shared styles, or null remarks
         // each give an empty string.
         long style_code=currentItem.getStyleId();
         String st="";
         if(style_code>0)
         {
            StyleRecord style=(StyleRecord)AppContext.getInstance().getStyles().get(style_code);
            if(style==null)
            return "";
            
            if(style.getRemarks()!=null)
            {
             st=style.getRemarks();
            }
            else
            {
             st="";
            }
          
            
         }
         else
         {
             st="";
         }
        return st;
     }

     case "unitSymbol":
         if(currentItem.getItemId()>0)
           return ((ItemMaster)owner.context.getItemMasters().get(currentItem.getItemId())).getUnitSymbol();
      else
           return "";
     
     case "remarks":
      {
          if(currentItem.getRemarks()!=null)
      return currentItem.getRemarks() ;
          else
              return "";
      }    
        case "style":
      {
           return NumberUtil.getStyleName(currentItem.getStyleId(),false);
      }  
      case "type":
      {
           return NumberUtil.getTypeName(currentItem.getTypeId(),false);
      }  
      case "bookName":
         return currentItem.getOldName() ;
       case "itemDesc":
         if(currentItem.getItemId()>0)
           return ((ItemMaster)owner.context.getItemMasters().get(currentItem.getItemId())).getDescription();
      else
            return "";
     case "date":
        
        // These option lookups unbox a Boolean, so the owner's printOptions must be set and must
        // hold the key before the fill starts.
        if(this.owner.printOptions.get("Mrp"))        //Mrp for date print
         return owner.formatter.dateToString(currentItem.getDate());
        else
            return "";
     case "Lot_no":
           if(this.owner.printOptions.get("item"))                                                                //Item for Lot number
            return currentItem.getLotNo();
         else
             return "";
     case "qty":
         if(this.owner.printOptions.get("qty"))
         {
         BigDecimal amount=currentItem.getQuantity();
       return AdcNumberFormatter.getDefault().setAmount(amount);
         }
         else
          return "";
     case "Worker":
         if(this.owner.printOptions.get("book"))
         return currentItem.getAccountName();
         else
         return "";
     case "art_no":
         if(this.owner.printOptions.get("item_desc"))                                 // Item Desc for art_no
         return currentItem.getArticleNo();
         else 
             return "";
     case "Notes":
         if(this.owner.printOptions.get("type"))                                       // Type for Notes
         return currentItem.getNotes();
         else
             return "";
     case "invoice_no":
       return currentItem.getInvoiceNo();

      
      case "mrp":
       
        BigDecimal amount;
        // Without a positive item id, the MRP passed to the formatter is zero.
        if(currentItem.getItemId()>0)
             amount=((ItemMaster)owner.context.getItemMasters().get(currentItem.getItemId())).getMrp();
        else
            amount=BigDecimal.ZERO;
       
             
          return AdcNumberFormatter.getDefault().setAmount(amount);
    }

    return "";
  }

  /**
   * After this returns false, currentItem still holds the last record.
   */
  public final boolean next()
  {
    if (iterator.hasNext())
    {
      currentItem = (RateRecord) iterator.next();
      return true;
    }
    else
      return false;
  }
}
