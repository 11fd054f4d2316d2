/*
 * Holds the items, copy count and print options for a sticker run and turns them into
 * JasperReports prints shown in a ReportViewer. Callers set the items, and where needed the copies
 * and options, before calling a print method. The invoice data source calls back into
 * describeInvoice, while the item data sources read the formatter, context and printOptions fields
 * directly. Three of the item prints repeat each item copies times and pass the options as isPrint
 * parameters. A JRException from loading or filling becomes an error dialog.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.as.common.InvoiceEntry;
import com.as.common.RateRecord;
import com.as.common.messages.Account2;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public  final class StickerPrinter
{
  /**
   * This field is package-visible so that ItemDataSource can format names, dates and quantities
   * through it.
   */
  final NumberUtil formatter;
   final AppContext context;
    private Vector items;
    /**
     * copies defaults to zero, and then the expanding print methods produce no rows; only
     * setItemsWithCopies changes it.
     */
    private int copies = 0;

    /**
     * Holds flags keyed by item, item_desc, remarks, qty, Mrp, book, type and style; it stays null
     * until setPrintOptions is called.
     */
    HashMap<String,Boolean> printOptions=null;
    
    public StickerPrinter()
    {
        context = AppContext.getInstance();
        formatter = context.getNumberUtil();
        items = new Vector();
    }

    public final void setItems(Vector items)
    {
        this.items = items;
    }

    /**
     * copies must not be null, because it is unboxed into the int field.
     */
    public final void setItemsWithCopies(Vector items,Integer copies)
    {
        this.items = items;
                this.copies = copies;
    }
    
   /**
    * Builds the HTML block for one invoice sticker: date, invoice number, cases, account name,
    * quantity, the amount formatted by AdcNumberFormatter, and adjustments when present, with
    * lines split by br tags inside an html wrapper.
    */
   public final String describeInvoice(InvoiceEntry obj)
{
StringBuilder text = new StringBuilder();

text.append("<html> Date-  <b>");
text.append(this.formatter.formatDate((Date) obj.getDate()));
text.append(" </b>  Inv.No- <b>");
text.append(obj.getInvoiceNo());
text.append("</b> Cases- <b>");
// Null cases print as empty text instead of the word null.
text.append((obj.getCases() == null ? "" : obj.getCases()));
text.append("</b><br>A/c : <b>");

// An account id of zero or below leaves the account name blank; a positive id is looked up in the
// context accounts.
if (obj.getAccountId() > 0)
{
Account2 acc=    context.getAccounts().get(obj.getAccountId());
text.append(acc.getName());
}
else
text.append("");



text.append("</b><br>Qty- <b>");
text.append(obj.getQuantity());
text.append("</b> Amount-  <b>");
BigDecimal tot=obj.getAmount();
text.append( AdcNumberFormatter.getDefault().setAmount(tot));
text.append("</b> ");
// A br tag is appended in every case, and the adjustments label follows only when adjustments are
// non-null.
text.append( "<br>"+(obj.getAdjustments()==null? "":" Adjustments- <b>"+obj.getAdjustments()+"</b>"));



text.append("</html>");





return text.toString();

}

    /**
     * Fills the purchase acknowledgement list report with the items as invoice entries, one row
     * each, with no copy expansion and no option parameters, and then shows it.
     */
    public final void printPurchaseStickers()
    {
        try
        {
            // No report parameters are passed, so the map stays empty.
            HashMap map = new HashMap();
            ReportLoader reportLoader = new ReportLoader();

            InvoiceDataSource dataSrc = new InvoiceDataSource(this, items);
            JasperReport jasperReport = reportLoader.loadReport("/com/as/report/objects/PurchaseAckStickerList.rep");
            JasperPrint report2 = JasperFillManager.fillReport(jasperReport, map, dataSrc);
            ReportViewer viewer = new ReportViewer(report2);
            viewer.setTitle("Print Purchase Stickers");
            viewer.setVisible(true);
        }
        catch (JRException ex)
        {
            MessageDialogs.showError(context.getMainFrame(), "Error in Purchase Sticker Printing");
        }
    }

    /**
     * Fills the sale acknowledgement list report with the items as rate records through
     * ItemDataSource, one row per item, with no copy expansion and no isPrint parameters.
     */
    public final void printSaleStickers()
    {
        try
        {
            HashMap map = new HashMap();
            ReportLoader reportLoader = new ReportLoader();

            ItemDataSource dataSrc = new ItemDataSource(this, items);
            JasperReport jasperReport = reportLoader.loadReport("/com/as/report/objects/SaleAckStickerList.rep");
            JasperPrint report2 = JasperFillManager.fillReport(jasperReport, map, dataSrc);
            ReportViewer viewer = new ReportViewer(report2);
            viewer.setTitle("Print Sale Stickers");
            viewer.setVisible(true);
        }
        catch (JRException ex)
        {
            MessageDialogs.showError(context.getMainFrame(), "Error in Sale Sticker Printing");
        }
    }

    /**
     * Repeats each item copies times, so items [A, B] with copies 2 become [A, A, B, B]. It then
     * fills the item detail list report, passing the options as isPrint Boolean parameters when
     * options are set.
     */
    public final void printPurchaseItemDetailStickers()
    {
        try
        {
            Vector itemObjects = new Vector();
            HashMap map = new HashMap();
            for (int i = 0; i < items.size(); i++)
            {
                for (int j = 0; j < copies; j++)
                {
                    itemObjects.add(items.elementAt(i));
                }
            }
            ItemDataSource dataSrc = new ItemDataSource(this, itemObjects);
            JasperReport jasperReport = new ReportLoader().loadReport("/com/as/report/objects/PurchaseItemDetailStickerList.rep");
            // When no options are set, these parameters are simply absent from the map.
            if(this.printOptions!=null)
           {
            map.put("isPrintItem", printOptions.get("item"));
            map.put("isPrintItemDesc", printOptions.get("item_desc"));
            map.put("isPrintRemarks",printOptions.get("remarks"));
            map.put("isPrintQty",printOptions.get("qty"));
            map.put("isPrintMrp",printOptions.get("Mrp"));
            map.put("isPrintBook",printOptions.get("book"));
            map.put("isPrintType",printOptions.get("type"));
            map.put("isPrintStyle",printOptions.get("style"));
            }
            JasperPrint report2 = JasperFillManager.fillReport(jasperReport, map, dataSrc);
            ReportViewer viewer = new ReportViewer(report2);
            viewer.setTitle("Print Purchase Item Detail Stickers");
            viewer.setVisible(true);
        }
        catch (JRException ex)
        {
            MessageDialogs.showError(context.getMainFrame(), "Error in Purchase Item Detail Sticker Printing");
        }
    }

    
    
   public  final void setPrintOptions(HashMap<String,Boolean> printOptions)
    {
        this.printOptions=printOptions;
    }

   /**
    * Prints the company envelope detail without a data source. It shows either the logo alone or
    * the name, address, excise number, contact and DealsIn values. In both cases it adds the GST
    * number, the registered office and a logo border flag.
    */
   public  final void printCompanyDetail(boolean isLogo)
    {
       try
        {
          
            HashMap map = new HashMap();
            if(isLogo)
            {
                map.put("logo", context.getLogo());
            }
            else
            {
                map.put("compname", context.getCompanyName());
                map.put("compaddress", context.getCompanyAddress());
                map.put("exc_no", context.getCompany().getTaxDetails().getExciseNo());
                CodeConverter.getInstance();
                map.put("contact", CodeConverter.getContact());
                map.put("DealsIn",context.getCompany().getDealsIn());
            }
            map.put("logoBorder",true);
            map.put("Comp_Gst_no",context.getCompany().getTaxDetails().getGstNo());
          map.put("reg_office", context.getCompany().getRegisteredOffice());

            ReportLoader reportLoader = new ReportLoader();

           
            JasperReport jasperReport = reportLoader.loadReport("/com/as/report/objects/Envelope_Print.rep");
            // This overload fills from the parameters alone and takes no data source argument.
            JasperPrint report2 = JasperFillManager.fillReport(jasperReport, map);
            ReportViewer viewer = new ReportViewer(report2);
            viewer.setTitle("Print Company Detail");
            viewer.setVisible(true);
        }
        catch (JRException ex)
        {
            MessageDialogs.showError(context.getMainFrame(), "Error in Print Company Detail");
        }
    }
    
    
    
   /**
    * Prints production stickers for the expanded items, and job_order picks the layout. A value of
    * 1 fills the A4 item detail report with the item data source, passing the 77_100 sticker
    * report as the parameter rep. A value of 2 uses the 77_100 sticker report, and every other
    * value, including 0, uses the 40_60 report. For those other layouts, each expanded record is
    * filled from parameters alone.
    */
   public  final void printProductionStickers(int job_order)
    {
        try
        {
            Vector expandedList = new Vector();

          
          
            
            // Each item is repeated copies times, so with copies at zero the list is empty.
            for (int i = 0; i < items.size(); i++)
            {
                for (int j = 0; j < copies; j++)
                {
                
                    expandedList.add((RateRecord)items.elementAt(i));
                }
               
            }
             
            HashMap map = new HashMap();
          if(printOptions!=null)
            {
         
            map.put("isPrintItem", printOptions.get("item"));
            map.put("isPrintItemDesc", printOptions.get("item_desc"));
            map.put("isPrintRemarks",printOptions.get("remarks"));
            map.put("isPrintQty",printOptions.get("qty"));
            map.put("isPrintMrp",printOptions.get("Mrp"));
            map.put("isPrintBook",printOptions.get("book"));
            map.put("isPrintType",printOptions.get("type"));
            map.put("isPrintStyle",printOptions.get("style"));
            
            }
            
              JasperReport jasperReport =null;
          JasperPrint report2 =null;
          
          
            if (job_order==0)
            {
                jasperReport=new ReportLoader().loadReport("/com/as/report/objects/ProductionItem40_60_Sticker.rep");
            }
            else if (job_order==1)
            {
             
               
                jasperReport = new ReportLoader().loadReport("/com/as/report/objects/ProductionItem77_100_Sticker.rep");
                JasperReport  item_jasperReport = new ReportLoader().loadReport("/com/as/report/objects/PurchaseItemDetailA4.rep");
               map.put("rep", jasperReport);
               ItemDataSource dataSrc = new ItemDataSource(this, expandedList);
               report2 = JasperFillManager.fillReport(item_jasperReport,map, dataSrc);
            }
             else if (job_order==2)
            {
                 jasperReport=new ReportLoader().loadReport("/com/as/report/objects/ProductionItem77_100_Sticker.rep");
            }
            else 
            {
                
                 jasperReport=new ReportLoader().loadReport("/com/as/report/objects/ProductionItem40_60_Sticker.rep");
            }
          
            // For layouts other than 1, each record gets its own fill. Its values are put into the
            // shared map, overwriting the previous record's values, and the pages of every fill
            // after the first are appended to the first print.
            if(job_order!=1)
            { 
            for (RateRecord rate:(Vector<RateRecord>)expandedList)
            {
                
                // These lookups unbox the option flags, so for these layouts the options must be
                // set and must contain all the keys.
                map.put("Lot_no", printOptions.get("item")?rate.getLotNo():"");
                map.put("date", printOptions.get("Mrp")?formatter.dateToString(rate.getDate()):"");
                map.put("Worker", printOptions.get("book")?rate.getAccountName():"");
                map.put("art_no", printOptions.get("item_desc")?rate.getArticleNo():"");
                map.put("Notes", printOptions.get("type")?rate.getNotes():"");
                // When qty is off, this parameter is zero rather than empty text, because it is a
                // BigDecimal.
                BigDecimal quantity=printOptions.get("qty")?AdcNumberFormatter.getDefault().setAmount(rate.getQuantity()):BigDecimal.ZERO;
                map.put("qty",quantity );
                map.put("remarks", printOptions.get("remarks")?rate.getRemarks():"");
                map.put("item_name",rate.getItemName());
                // The first record's print becomes the document the viewer shows, and later prints
                // only contribute their pages to it.
                if(report2==null)
                  report2 = JasperFillManager.fillReport(jasperReport,map);
                else
                {
                  JasperPrint report3 = JasperFillManager.fillReport(jasperReport,map);
                  JRPrintPage reportpage;
                  for(Object objpage:(List)report3.getPages())
                  {
                      reportpage=(JRPrintPage)objpage;
                      report2.addPage(reportpage);
                  }
                }
            }
         }
            ReportViewer viewer = new ReportViewer(report2);
            viewer.setTitle("Print Production Stickers");
            viewer.setVisible(true);
        }
        catch (JRException ex)
        {
            MessageDialogs.showError(context.getMainFrame(), "Error in Purchase Item Detail Sticker Printing");
        }
    }

    /**
     * Expands the items by copies in the same way as the other item prints. It then fills the A4
     * item detail report through ItemDataSource, passing the 77_100 purchase sticker report as the
     * parameter rep along with any option flags.
     */
    public final void printPurchaseItemStickers(boolean multiOneRow)
    {
        
        try
        {
            Vector expandedList = new Vector();

            for (int i = 0; i < items.size(); i++)
            {
                for (int j = 0; j < copies; j++)
                {
                    expandedList.add(items.elementAt(i));
                }
            }
             HashMap map = new HashMap();
             
             if(printOptions!=null)
            {
            map.put("isPrintItem", printOptions.get("item"));
            map.put("isPrintItemDesc", printOptions.get("item_desc"));
            map.put("isPrintRemarks",printOptions.get("remarks"));
            map.put("isPrintQty",printOptions.get("qty"));
            map.put("isPrintMrp",printOptions.get("Mrp"));
            map.put("isPrintBook",printOptions.get("book"));
            map.put("isPrintType",printOptions.get("type"));
            map.put("isPrintStyle",printOptions.get("style"));
            }
            
            String s="/com/as/report/objects/"+"PurchaseItem77_100_Sticker.rep";
             JasperReport  single_jasperReport;
                
                 
             
                 single_jasperReport = new ReportLoader().loadReport(s);
                   map.put("rep", single_jasperReport);
            
            
            ItemDataSource dataSrc = new ItemDataSource(this, expandedList);
              JasperReport  jasperReport = new ReportLoader().loadReport("/com/as/report/objects/PurchaseItemDetailA4.rep");
            JasperPrint report2 = JasperFillManager.fillReport(jasperReport, map,dataSrc);
            
            ReportViewer viewer = new ReportViewer(report2);
            viewer.setTitle("Print Purchase Item Detail Stickers");
            viewer.setVisible(true);
        }
        catch (JRException ex)
        {
            MessageDialogs.showError(context.getMainFrame(), "Error in Purchase Item Detail Sticker Printing");
        }
    }



}
