/*
 * Fills a GSTR1 spreadsheet template with invoice data and saves the result as a separate
 * workbook. export opens the template path from PreferenceStore and wraps it in a streaming
 * SXSSFWorkbook that keeps 500 rows in memory. It then visits sheets at fixed positions and hands
 * each one whose name matches to a writer, along with either the map's vector or rows that
 * LedgerModel builds. Every writer puts one summary row and then detail rows into flat value
 * lists, which writeSection lays out headers.size() cells per row. The invoices field is set at
 * the start of export and read later by writeDocs, so it is the state the methods share.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openide.util.Exceptions;

import com.as.common.InvoiceRecord;
import com.as.common.messages.Account2;
import com.as.common.utils.DateHelper;
import com.as.common.utils.PreferenceStore;

/**
 * Single exporter held in a static field; its one piece of changing state is the invoices field,
 * which each export call replaces.
 */
public final class Gstr1Exporter
{
    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static Gstr1Exporter inst;

    /**
     * Taken from AppContext when the instance is built; writeSection uses it only to turn Integer
     * values into cell values.
     */
    private final NumberUtil numberUtil;

    /**
     * Creates the exporter on first use, and every later call returns that same object, so the
     * invoices field keeps its value between exports.
     */
    public static Gstr1Exporter getInstance()
    {
        if (inst == null)
        {
            inst = new Gstr1Exporter();
        }

        return inst;
    }

    /**
     * Source of the company, accounts, tax rates, item map and main frame used by every writer.
     */
    private final AppContext appContext = AppContext.getInstance();

    /**
     * All invoices of the export, used for the DOCS sheet.
     */
    private Vector<InvoiceRecord> invoices;

    /**
     * Private, so getInstance is the only way to get an exporter; the appContext field initializer
     * runs before this body.
     */
    private Gstr1Exporter()
    {
        this.numberUtil = AppContext.getInstance().getNumberUtil();
    }

    /**
     * categoryWiseInvoices is keyed by the lowercase names b2b, b2cl, b2cs, cdnr, cdnur, exp and
     * exemp, and invoices is the full list used for HSN and DOCS. writeExp and writeExempt skip a
     * category whose key is absent, while the other categories go through LedgerModel before
     * reaching their writer.
     */
    public final void export(Map<String, Vector> categoryWiseInvoices, Vector<InvoiceRecord> invoices)
    {
        // Stored before any sheet is written, because writeDocs reads this field instead of taking
        // a parameter.
        this.invoices = invoices;

        FileInputStream fileInputStream = null;

        // A company without GST export permission gets an error, and nothing is read or written.
        if (appContext.getCompany().isGstExportAllowed())
        {
            // Template workbook path taken from preferences; the filled workbook is saved to the
            // fixed output path further down.
            File GSTR1Excel = PreferenceStore.getInstance().getGstr1Template();

            if (!GSTR1Excel.exists())
            {
                MessageDialogs.showError(null, "File not Found");
                return;
            }

            try
            {
                GSTR1Excel.setExecutable(true);
                GSTR1Excel.setWritable(true);

                fileInputStream = new FileInputStream(GSTR1Excel);

                // The whole template is loaded as an XSSFWorkbook and then wrapped, so new rows
                // stream out with at most 500 of them held in memory.
                Workbook wb = new SXSSFWorkbook(new XSSFWorkbook(fileInputStream), 500);

                // Sheets are fetched by fixed position and then checked by name, ignoring case. A
                // sheet with a different name is left untouched. A template with fewer sheets
                // makes getSheetAt throw, and the outer catch reports that as a failed export.
                // Positions 0, 7 and 8 are never written.
                Sheet sheet = wb.getSheetAt(1);

                LedgerModel ledgerModel = LedgerModel.getInstance();

                /**
                 * Writing B2B.
                 */
                if (sheet.getSheetName().equalsIgnoreCase("b2b"))
                {
                    // B2B rows come from LedgerModel.buildRows over the b2b vector, and writeB2b
                    // sorts that result in place.
                    writeB2b(sheet, ledgerModel.buildRows(categoryWiseInvoices.get("b2b")));
                }

                /**
                 * Writing B2Cl.
                 */
                if ((sheet = wb.getSheetAt(2)).getSheetName().equalsIgnoreCase("b2cl"))
                {
                    writeB2cl(sheet, ledgerModel.buildRows(categoryWiseInvoices.get("b2cl")));
                }

                /**
                 * Writing B2CS.
                 */
                if ((sheet = wb.getSheetAt(3)).getSheetName().equalsIgnoreCase("b2cs"))
                {
                    // B2CS is the one category that goes through a separate builder,
                    // buildB2csRows.
                    writeB2cs(sheet, ledgerModel.buildB2csRows(categoryWiseInvoices.get("b2cs")));
                }

                /**
                 * Writing CDNR.
                 */
                if ((sheet = wb.getSheetAt(4)).getSheetName().equalsIgnoreCase("cdnr"))
                {
                    // CDNR and CDNUR use the same buildRows builder as B2B and B2CL, each applied
                    // to its own vector.
                    writeCdnr(sheet, ledgerModel.buildRows(categoryWiseInvoices.get("cdnr")));
                }

                /**
                 * Writing CDNUR.
                 */
                if ((sheet = wb.getSheetAt(5)).getSheetName().equalsIgnoreCase("cdnur"))
                {
                    writeCdnur(sheet, ledgerModel.buildRows(categoryWiseInvoices.get("cdnur")));
                }

                /**
                 * Writing EXP.
                 */
                if ((sheet = wb.getSheetAt(6)).getSheetName().equalsIgnoreCase("exp"))
                {
                    // EXP and EXEMP take the map's vectors directly, with no LedgerModel step.
                    writeExp(sheet, categoryWiseInvoices.get("exp"));
                }

                /**
                 * Writing EXEMPTED.
                 */

                if ((sheet = wb.getSheetAt(9)).getSheetName().equalsIgnoreCase("exemp"))
                {
                    writeExempt(sheet, categoryWiseInvoices.get("exemp"));
                }


                /**
                 * Writing HSN.
                 */
                if ((sheet = wb.getSheetAt(10)).getSheetName().equalsIgnoreCase("hsn"))
                {
                    // HSN rows are built from the complete invoice list rather than one category,
                    // so the HSN summary counts the rows of that built list.
                    writeHsn(sheet, ledgerModel.buildHsnRows(invoices));
                }

                /**
                 * Writing DOCS.
                 */
                if ((sheet = wb.getSheetAt(11)).getSheetName().equalsIgnoreCase("docs"))
                {
                    // DOCS takes no rows argument; it regroups the invoices field by type itself.
                    writeDocs(sheet);
                }

                try
                {
                    // The template variable is reused here for the output folders; after the
                    // workbook was built, the template stream is not read again.
                    GSTR1Excel = new File("C:/FileADC");

                    if (!GSTR1Excel.exists())
                    {
                        GSTR1Excel.mkdir();
                    }

                    GSTR1Excel = new File("C:/FileADC/GSTR1");

                    // mkdirs and "/" make the folder and file where no drive C: is (mkdir and a
                    // "\\" separator wrote nothing there); on Windows they name the same file.
                    if (!GSTR1Excel.exists())
                    {
                        GSTR1Excel.mkdirs();
                    }

                    // The output folders are created first so this stream can open; a failure here
                    // is reported as an error and no success message is shown.
                    try (FileOutputStream out = new FileOutputStream(GSTR1Excel.getAbsolutePath() + "/GSTR1_V1.9.xlsx"))
                    {
                        // Writing the streaming workbook produces one file holding the template
                        // sheets and the streamed rows. An existing file with this name is
                        // replaced, because FileOutputStream opens it for a truncating write.
                        wb.write(out);

                        out.flush();
                        // The try-with-resources closes the stream again on exit, which has no
                        // further effect.
                        out.close();
                    }
                }
                catch (Exception ex)
                {
                    // Any failure while creating the folders or writing the file ends the export
                    // here with an error message.
                    Exceptions.printStackTrace(ex);
                    MessageDialogs.showError(appContext.getMainFrame(), "Export Failed");
                    return;
                }
            }
            catch (IOException | RuntimeException ex)
            {
                // The input stream is closed only when reading, building or filling the workbook
                // fails; on the normal path it stays open.
                try
                {
                    if (fileInputStream != null)
                    {
                        fileInputStream.close();
                    }
                }
                catch (IOException ex2)
                {
                    Exceptions.printStackTrace(ex2);
                }

                Exceptions.printStackTrace(ex);
                MessageDialogs.showError(appContext.getMainFrame(), "Export Failed");
                return;
            }
            
            // This message is shown only when the file was written.
            // The message named GSTR_11.8.xlsx, a file the export does not write.
            MessageDialogs.showSuccess(appContext.getMainFrame(),"Successfully Export To C:/FileADC/GSTR1/GSTR1_V1.9.xlsx");
        }
        else
        {
            MessageDialogs.showError(appContext.getMainFrame(), "Company not Permitted");
        }
    }

    /**
     * Writes the B2B summary at zero-based sheet row 3 (rowNumber 2 plus one), then the invoice
     * rows from row 4 with thirteen values per invoice. A null vector writes nothing.
     */
    private void writeB2b(Sheet b2bSheet, Vector<InvoiceRecord> b2bInvoices)
    {
        if (b2bInvoices != null)
        {
            /*Writing No. of Inv,T Inv value,T Taxable value & Total Cess,*/
            final String[] summaryFields = ("No. of Invoices,,,,Total Invoice Value,,,,,,,Total Taxable Value,Total Cess").split(",");

            final ArrayList summaryValues = new ArrayList();

            // First cell is the invoice count, an Integer, so writeSection passes it through
            // numberUtil.parseNumber.
            summaryValues.add(b2bInvoices.size());

            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");

            // Each invoice value goes through AdcNumberFormatter.setAmount before it is added, and
            // the total goes through it once more before becoming a Double.
            BigDecimal totalInvoiceVal = b2bInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getInvoiceValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            // Stored as a Double so that writeSection writes a numeric cell rather than text.
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalInvoiceVal).doubleValue()));
            
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");

           BigDecimal totalTaxableVal = b2bInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getTaxableValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalTaxableVal).doubleValue()));
             
            summaryValues.add("");//tcess

            Vector<InvoiceRecord> dummyVector = new Vector();

            dummyVector.add(new InvoiceRecord());

            writeSection(dummyVector, new ArrayList<>(Arrays.asList(summaryFields)), b2bSheet, summaryValues, 2);

            /**
             * Sorting by date first, then by invoice number.
             */
            Collections.sort(b2bInvoices, (InvoiceRecord o1, InvoiceRecord o2) ->
                            {
                                if (o1.getDate().compareTo(o2.getDate()) != 0) {
                                    return o1.getDate().compareTo(o2.getDate());
                                } 
                                else 
                                {
                                    // On equal dates, the values returned by
                                    // NumberUtil.toBigDecimal are compared with
                                    // BigDecimal.compareTo, so the order is numeric rather than
                                    // textual.
                                    return NumberUtil.toBigDecimal(o1.getInvoiceNumber()).compareTo(NumberUtil.toBigDecimal(o2.getInvoiceNumber()));
                                }
            });

            // Fixed for every row: reverse charge N, invoice type Regular B2B, and empty shipping
            // and e-commerce GSTIN cells.
            final String revCharges = "N";
            final String shippCharges = "";
            final String invType = "Regular B2B";
            final String ecomGstin = "";

            final ArrayList<Object> values = new ArrayList<>();

            // Appends exactly thirteen values per invoice, in column order. Adding or removing one
            // here needs the same change to the header count, or every later cell shifts column.
            for (int i = 0; i < b2bInvoices.size(); i++)
            {
                final InvoiceRecord invoice = b2bInvoices.elementAt(i);
                // An account id missing from AppContext gives a null acc, so the getName call
                // below throws and export reports the export as failed.
                final Account2 acc = AppContext.getInstance().getAccounts().get(invoice.getAccountId());

                values.add(GstHelper.getInstance().getGstin(invoice));//Gstin
                values.add(acc.getName());//Receiver Name
                // Spaces are removed from the number GstHelper returns, so a number shown as A 12
                // is written as A12.
                values.add(GstHelper.getInstance().getInvoiceNumber(invoice).replace(" ", ""));//Inv No
                values.add(DateHelper.getDisplayFormat().format(invoice.getDate()));

                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getInvoiceValue()).doubleValue()));
                values.add(GstHelper.getInstance().getPlaceOfSupply(invoice.getPlaceOfSupply()));
                values.add(revCharges);
                values.add(shippCharges);
                values.add(invType);
                values.add(ecomGstin);
                // Rate is looked up by the invoice's tax rate id in AppContext's tax-rate map,
                // then written as a Double.
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(appContext.getTaxRates().get(invoice.getTaxRateId()).getRate()).doubleValue()));
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableValue()).doubleValue()));                
               // Cess cell, always zero.
               values.add(Double.valueOf(0));
            }

            /**
             * Writing B2B Header.
             */
            List<String> headers;

            // The cast below needs this getter to return an ArrayList. The extra empty header adds
            // one column to the per-row count, which must equal the thirteen values appended per
            // invoice.
            headers = LedgerModel.getB2bHeaders();
            headers.add("");
            
            /**
             * Writing B2B Invoices.
             */
            writeSection(b2bInvoices, (ArrayList<String>)headers, b2bSheet, values, 3);
        }
    }

    /**
     * Writing B2CL.
     */
    private void writeB2cl(Sheet b2CLSheet, Vector<InvoiceRecord> b2CLInvoices)
    {
        // Summary goes to sheet row 2 and invoices start at row 4. Both the summary row and each
        // invoice row carry eight values.
        if (b2CLInvoices != null)
        {
            /*Writing No. of Inv,T Inv value,T Taxable value & Total Cess,*/
            final String[] summaryFields = ("No. of Invoices,,Total Inv Value,,,,Total Taxable Value,Total Cess,").split(",");

            final ArrayList summaryValues = new ArrayList();

            summaryValues.add(b2CLInvoices.size());

            summaryValues.add("");

            BigDecimal sumOfTotalInvVal = b2CLInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getInvoiceValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(sumOfTotalInvVal).doubleValue()));
            
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");

            BigDecimal sumOfTotalTaxableVal = b2CLInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getTaxableValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(sumOfTotalTaxableVal).doubleValue()));
            
            summaryValues.add("");//tcess

            Vector<InvoiceRecord> dummyVector = new Vector();

            dummyVector.add(new InvoiceRecord());

            writeSection(dummyVector, new ArrayList<>(Arrays.asList(summaryFields)), b2CLSheet, summaryValues, 1);


            // Same date-then-number order as B2B, applied in place to the vector LedgerModel
            // built.
            Collections.sort(b2CLInvoices, (InvoiceRecord o1, InvoiceRecord o2) ->
            {
                if (o1.getDate().compareTo(o2.getDate()) != 0) 
                {
                    return o1.getDate().compareTo(o2.getDate());
                } else 
                {
                    return NumberUtil.toBigDecimal(o1.getInvoiceNumber()).compareTo(NumberUtil.toBigDecimal(o2.getInvoiceNumber()));
                }
            });
            
            final ArrayList<Object> values = new ArrayList<>();

            for (int i = 0; i < b2CLInvoices.size(); i++) 
            {
                final InvoiceRecord invoice = b2CLInvoices.elementAt(i);

                // The invoice number must parse as a long, or Long.valueOf throws
                // NumberFormatException and the export fails. Series and number are combined by
                // NumberUtil.formatInvoiceNumber, then spaces are removed.
                values.add(NumberUtil.formatInvoiceNumber(invoice.getSeries(), Long.valueOf(invoice.getInvoiceNumber())).replace(" ", ""));//Inv No
                values.add(DateHelper.getDisplayFormat().format(invoice.getDate()));

                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getInvoiceValue()).doubleValue()));
                
                values.add(GstHelper.getInstance().getPlaceOfSupply(invoice.getPlaceOfSupply()));
                
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(appContext.getTaxRates().get(invoice.getTaxRateId()).getRate()).doubleValue()));
                
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableValue()).doubleValue()));
                 
                // Zero cess, then one empty trailing cell, which makes the eighth value.
                values.add(Double.valueOf(0));
               values.add("");
            }

            /**
             * Writing B2CL Headers.
             */
            List<String> headers;

            // Used without an extra column, so this list must already hold eight entries for the
            // eight values per invoice.
            headers = LedgerModel.getB2clHeaders();
          
            /**
             * Writing B2CL Invoices.
             */
            writeSection(b2CLInvoices, (ArrayList<String>) headers, b2CLSheet, values, 3);
        }
    }
    
    private void writeB2cs(Sheet b2csSheet, Vector<InvoiceRecord> b2csinvoices)
    {
        // No sorting here, so rows follow the order buildB2csRows returned. Summary goes to row 2
        // and invoices start at row 4, with seven values per row.
        if (b2csinvoices != null)
        {
            /*Writing No. of Inv,T Inv value,T Taxable value & Total Cess,*/
            final String[] summaryFields = (",,,,,Total Taxable  Value,Total Cess,,").split(",");

            final ArrayList<String> summaryFieldsList = new ArrayList(Arrays.asList(summaryFields));

            final ArrayList summaryValues = new ArrayList();
            
            summaryValues.add(b2csinvoices.size());

            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");

            BigDecimal totalTaxableVal = b2csinvoices.stream().map((db) -> {
                BigDecimal param1 = db.getTaxableValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalTaxableVal).doubleValue()));
             
            // Cess total is written as zero.
            summaryValues.add(Double.valueOf(0));

            summaryValues.add("");

            Vector<InvoiceRecord> dummyVector = new Vector();

            dummyVector.add(new InvoiceRecord());

            writeSection(dummyVector, summaryFieldsList, b2csSheet, summaryValues, 1);

            final ArrayList<Object> values = new ArrayList<>();

            // Company state id, used for any invoice whose place of supply is 0.
            long posFromProfile = appContext.getCompany().getStateId();

            for (int i = 0; i < b2csinvoices.size(); i++)
            {
                final InvoiceRecord invoice = b2csinvoices.elementAt(i);

                // Type column, always OE.
                values.add("OE");//Type
                // An invoice with place of supply 0 is reported under the company's state id; any
                // other value is passed to getPlaceOfSupply unchanged.
                values.add(GstHelper.getInstance().getPlaceOfSupply(invoice.getPlaceOfSupply() == 0 ? posFromProfile : invoice.getPlaceOfSupply()));
                values.add("");
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(appContext.getTaxRates().get(invoice.getTaxRateId()).getRate()).doubleValue()));
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableValue()).doubleValue()));
                values.add(Double.valueOf(0));
                values.add("");
            }

            /**
             * Writing B2CS Header.
             */
            final List<String> b2csHeaders = LedgerModel.getB2csHeaders();

            // The extra empty header adds the column for the trailing empty value of each row; the
            // list must end up with seven entries.
            b2csHeaders.add("");

            /**
             * Writing B2CS Invoices.
             */
            writeSection(b2csinvoices, (ArrayList<String>) b2csHeaders, b2csSheet, values, 3);
        }
    }

    private void writeCdnr(Sheet cdnrSheet, Vector<InvoiceRecord> cdnrInvoices)
    {
        // Writes credit and debit notes for registered receivers: a summary at row 2, then
        // fourteen values per note from row 4. Amounts are written as absolute values, and the
        // sign appears only in the C/D column.
        if (cdnrInvoices != null)
        {

            /*Writing No. of Inv,T Inv value,T Taxable value & Total Cess,*/
            final String[] summaryFields = ("No. of Recipients,,No. of Invoices,,"
                    + "No. of Notes/Vouchers,,,,"
                    + "Total Note/Refund Voucher Value,,,"
                    + "Total Taxable Value,Total Cess").split(",");

            final ArrayList<String> summaryFieldsArrayList = new ArrayList(Arrays.asList(summaryFields));

            final ArrayList summaryValues = new ArrayList();
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");

           // Each note's value is made positive before summing, so notes of -100 and 50 (amounts
           // setAmount leaves unchanged) give a total of 150, not -50.
           BigDecimal totalInvoiceVal = cdnrInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getInvoiceValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1)).abs();
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalInvoiceVal).doubleValue()));
            
            summaryValues.add("");
            summaryValues.add("");

           BigDecimal totalTaxableVal = cdnrInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getTaxableValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1)).abs();
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalTaxableVal).doubleValue()));
             
            summaryValues.add("");
            summaryValues.add("");

            Vector<InvoiceRecord> dummyVector = new Vector();

            dummyVector.add(new InvoiceRecord());

            writeSection(dummyVector, summaryFieldsArrayList, cdnrSheet, summaryValues, 1);

            /**
             * Sorting by date first, then by invoice number.
             */
            Collections.sort(cdnrInvoices, (InvoiceRecord o1, InvoiceRecord o2) -> 
                    {
                        if (o1.getDate().compareTo(o2.getDate()) != 0)
                        { 
                            return o1.getDate().compareTo(o2.getDate());
                        } 
                        else
                        {
                            return NumberUtil.toBigDecimal(o1.getInvoiceNumber()).compareTo(NumberUtil.toBigDecimal(o2.getInvoiceNumber()));
                        }
             });

            final String revCharges = "N";

            final ArrayList<Object> values = new ArrayList<>();

            for (int i = 0; i < cdnrInvoices.size(); i++)
            {
                final InvoiceRecord invoice = cdnrInvoices.elementAt(i);

                final Account2 acc = AppContext.getInstance().getAccounts().get(invoice.getAccountId());

                // The GSTIN is read directly from the account's GST details, whereas B2B asks
                // GstHelper for it.
                values.add(acc.getGstDetails().getGstin());//Gstin
                values.add(acc.getName());//Receiver Name
                values.add(invoice.getInvoiceNumber().replace(" ", ""));//Inv No
                values.add(invoice.getDate() != null ? DateHelper.getDisplayFormat().format(invoice.getDate()) : "");

                // A negative value marks a credit note: -1180 gives C and a Note Value of 1180,
                // while 0 or any positive value gives D.
                values.add(invoice.getInvoiceValue().doubleValue() < 0 ? "C" : "D");//Credit/Debit                
                values.add(GstHelper.getInstance().getPlaceOfSupply(invoice.getPlaceOfSupply()));//Place Of Supply

                values.add(revCharges);//Reverse Charge
                values.add("");
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getInvoiceValue()).abs().doubleValue()));
                values.add("");
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(appContext.getTaxRates().get(invoice.getTaxRateId()).getRate()).doubleValue()));
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableValue()).abs().doubleValue()));
                 
                values.add(Double.valueOf(0));
                values.add("");
            }

            // Thirteen labels plus the empty one added below make fourteen columns, matching the
            // fourteen values per note.
            final String[] headersArray = ("GSTIN/UIN of Recipient,Receiver Name,Note Number,Note date,Note Type,Place Of Supply,Reverse Charge,Note Supply Type,Note Value,Applicable % of Tax Rate,Rate,Taxable Value,Cess Amount").split(",");

            final ArrayList<String> headers = new ArrayList(Arrays.asList(headersArray));

            headers.add("");
            
            writeSection(cdnrInvoices, headers, cdnrSheet, values, 3);
        }
    }

    private void writeCdnur(Sheet cdnrUrSheet, Vector<InvoiceRecord> cdnrInvoices)
    {
        // Notes for unregistered receivers: a summary at row 2, then thirteen values per note from
        // row 4, each row starting with UR.
        if (cdnrInvoices != null)
        {
            /*Writing No. of Inv,T Inv value,T Taxable value & Total Cess,*/
            final String[] summaryFields = (",No. of Notes/Vouchers,,,"
                    + "No. of Invoices,,,"
                    + "Total Note Value,,,"
                    + "Total Taxable Value,Total Cess").split(",");

            final ArrayList<String> summaryFieldsArrayList = new ArrayList(Arrays.asList(summaryFields));

            final ArrayList summaryValues = new ArrayList();
            
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");

           BigDecimal totalInvoiceVal = cdnrInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getInvoiceValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1)).abs();
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalInvoiceVal).doubleValue()));

            summaryValues.add("");
            summaryValues.add("");

            BigDecimal totalTaxableVal = cdnrInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getTaxableValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1)).abs();
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalTaxableVal).doubleValue()));
             
            summaryValues.add("");
            summaryValues.add("");

            
            Vector<InvoiceRecord> dummyVector = new Vector();

            dummyVector.add(new InvoiceRecord());

            writeSection(dummyVector, summaryFieldsArrayList, cdnrUrSheet, summaryValues, 1);

            Collections.sort(cdnrInvoices, (InvoiceRecord o1, InvoiceRecord o2) -> 
                    {
                       if (o1.getDate().compareTo(o2.getDate()) != 0) 
                       {
                            return o1.getDate().compareTo(o2.getDate());
                       } 
                       else 
                       {
                            return NumberUtil.toBigDecimal(o1.getInvoiceNumber()).compareTo(NumberUtil.toBigDecimal(o2.getInvoiceNumber()));
                       }
                    }                    
                    );

            final ArrayList<Object> values = new ArrayList<>();

            for (int i = 0; i < cdnrInvoices.size(); i++) 
            {
                final InvoiceRecord invoice = cdnrInvoices.elementAt(i);

                values.add("UR");
                
                // Spaces are removed from the raw invoice number, without the series formatting
                // that B2CL and EXP apply.
                String invoiceNumber = invoice.getInvoiceNumber().replace(" ", ""); 
                
                values.add(invoiceNumber);//Inv No
                values.add(invoice.getDate() != null ? DateHelper.getDisplayFormat().format(invoice.getDate()) : "");

                values.add(invoice.getInvoiceValue().doubleValue() < 0 ? "C" : "D");//Credit/Debit                
                values.add(GstHelper.getInstance().getPlaceOfSupply(invoice.getPlaceOfSupply()));//Place Of Supply
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getInvoiceValue()).abs().doubleValue()));
                values.add("");
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(appContext.getTaxRates().get(invoice.getTaxRateId()).getRate()).doubleValue()));
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableValue()).abs().doubleValue()));
                 
                values.add(Double.valueOf(0));

                final String supplyTyp;

                // With no reference date the supply type is Y. Otherwise DateHelper.compareDates
                // against the fixed date decides: a result of 1 gives N, and any other result
                // gives Y.
                if (invoice.getReferenceDate() != null) 
                {
                   // "N" when the reference date is after 1 July 2017
                   supplyTyp = DateHelper.getInstance().compareDates(invoice.getReferenceDate(), new Date(117, 6, 1)) == 1 ? "N" : "Y";
                 } else 
                 {
                   supplyTyp = "Y";
                 }

                // Supply type, followed by two empty cells, completes the thirteen values.
                values.add(supplyTyp);//Supply Type
                values.add("");
                values.add("");
            }

                      
            // Used as returned, so it must hold thirteen entries for the rows to stay aligned.
            List<String> headers = LedgerModel.getCdnurHeaders();
            
            writeSection(cdnrInvoices, (ArrayList<String>)headers, cdnrUrSheet, values, 3);            
        }
    }

    private void writeExp(Sheet expSheet, Vector<InvoiceRecord> expInvoices)
    {
        // Writes a summary at row 2 from ten labels and ten values, then eleven values per invoice
        // from row 4. Invoices are not sorted, so they appear in the order the map's vector held
        // them.
        if (expInvoices != null)
        {
            final String[] summaryFields = (",No. of Invoices,,"
                    + "Total Invoice Value,,"
                    + "No. of Shipping Bill,,,,"
                    + "Total Taxable Value").split(",");

            final ArrayList<String> summaryList = new ArrayList(Arrays.asList(summaryFields));

            final ArrayList summaryValues = new ArrayList();
            
            summaryValues.add("");

            summaryValues.add(expInvoices.size());

            summaryValues.add("");

            BigDecimal totalInvoiceVal = expInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getInvoiceValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalInvoiceVal).doubleValue()));
            
            summaryValues.add("");

            summaryValues.add("");

            summaryValues.add("");
            summaryValues.add("");
            summaryValues.add("");

            BigDecimal totalTaxableVal = expInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getTaxableValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalTaxableVal).doubleValue()));
             

            Vector<InvoiceRecord> dummyVector = new Vector();

            dummyVector.add(new InvoiceRecord());

            writeSection(dummyVector, summaryList, expSheet, summaryValues, 1);           

            final ArrayList values = new ArrayList();

            for (int i = 0; i < expInvoices.size(); i++) 
            {
                InvoiceRecord invoice = expInvoices.elementAt(i);

                // Tax rate id 1 gives WOPAY, and every other id gives WPAY.
                if (invoice.getTaxRateId() != 1)
                {
                    values.add("WPAY");
                }
                else
                {
                    values.add("WOPAY");
                }
                
                // As in B2CL, the invoice number must be digits that fit a long, or the export
                // fails.
                values.add(NumberUtil.formatInvoiceNumber(invoice.getSeries(), Long.valueOf(invoice.getInvoiceNumber())).replace(" ",""));//Inv No

                values.add(DateHelper.getDisplayFormat().format(invoice.getDate()));

                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getInvoiceValue()).doubleValue()));
                // Four empty cells separate the invoice value from the rate.
                values.add("");
                values.add("");
                values.add("");
                values.add("");
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(appContext.getTaxRates().get(invoice.getTaxRateId()).getRate()).doubleValue()));
                values.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableValue()).doubleValue()));
                
                // Eleven values per invoice, one per column of the template's EXP sheet; the EXP
                // headers lack its applicable-rate and cess columns, so two empty entries are added
                // to them below.
                values.add(Double.valueOf(0));
            }

            List<String> expHeaders;
            
            expHeaders = LedgerModel.getExpHeaders();
            expHeaders.addAll(Arrays.asList("", ""));
            writeSection(expInvoices, (ArrayList<String>)expHeaders, expSheet, values, 3);
        }
    }

    private void writeExempt(Sheet exemptSheet, Vector<InvoiceRecord> invoices) 
    {
        // Writes the nil-rated, exempt and non-GST summary at row 2, then one row per exempt
        // category from row 4 holding that category's summed taxable value.
        if (invoices != null) 
        {
            final String[] summary = (",Total Nil Rated Supplies,"
                    + "Total Exempted Supplies,"
                    + "Total Non-GST Supplies").split(",");
            
            final ArrayList<String> summaryList = new ArrayList(Arrays.asList(summary));

            final ArrayList summaryValues = new ArrayList();

             // Summary row: an empty first cell and three amounts, all four written. The three
             // amounts are not computed from the invoices.
             summaryValues.add("");

            String dummyvalue = "";
            BigDecimal param1 = NumberUtil.toBigDecimal(dummyvalue);
            summaryValues.add(AdcNumberFormatter.getDefault().setAmount(param1));
            
            dummyvalue = "";
            BigDecimal param2 = NumberUtil.toBigDecimal(dummyvalue);
            summaryValues.add(AdcNumberFormatter.getDefault().setAmount(param2));

            dummyvalue = "";
            BigDecimal param3 = NumberUtil.toBigDecimal(dummyvalue);
            summaryValues.add(AdcNumberFormatter.getDefault().setAmount(param3));

            Vector<InvoiceRecord> dummyVector = new Vector();

            dummyVector.add(new InvoiceRecord());

            writeSection(dummyVector, summaryList, exemptSheet, summaryValues, 1);                      
          
            // Taxable values are summed into a copy of the first invoice seen for each category,
            // so the invoices themselves, which the HSN sheet reads next, keep their own.
            final Map<String, InvoiceRecord> caterogyWiseInvoice = new HashMap();
            
            invoices.forEach((InvoiceRecord invoice) -> {

                // The category is chosen by CodeConverter from the invoice's account; invoices
                // that share a category end up in one map entry.
                Account2 acc = appContext.getAccounts().get(invoice.getAccountId());

                String category;
                
                category = CodeConverter.getInstance().getExemptCategory(acc);

                InvoiceRecord prevInv;

                // The first invoice of a category is stored, and each later one adds its taxable
                // value to it. Example: taxable values of 100 and 250 in one category leave one
                // entry holding 350, each passed through setAmount first.
                if ((prevInv = caterogyWiseInvoice.get(category)) == null)
                {
                    caterogyWiseInvoice.put(category, ObjectCopier.deepCopy(invoice));
                }
                else
                {
                    prevInv.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableValue()).add(AdcNumberFormatter.getDefault().setAmount(prevInv.getTaxableValue())));
                    caterogyWiseInvoice.put(category, prevInv);
                }
            });

            final ArrayList items = new ArrayList();
            
            // HashMap gives no defined iteration order, so category rows can come out in any
            // order.
            for (Map.Entry<String, InvoiceRecord> entry : caterogyWiseInvoice.entrySet())
            {
                String categoryKey = entry.getKey();
                InvoiceRecord inv = entry.getValue();

                // Four values per category: the category key, zero, the summed taxable value as a
                // BigDecimal, and zero.
                items.add(categoryKey);
                items.add(Double.valueOf(0));
                items.add(inv.getTaxableValue());
                items.add(Double.valueOf(0));
            }

            // Used as returned, so it must hold four entries for each category row to stay in its
            // columns.
            List<String> exemptHeaders = LedgerModel.getExemptHeaders();

            // One row per invoice is offered, while items holds only four entries per category;
            // writeSection stops where items ends, so one row per category is written.
            writeSection(invoices, (ArrayList<String>)exemptHeaders, exemptSheet, items, 3);

        }

    }

    private void writeHsn(final Sheet hsnSheet, final Vector<InvoiceRecord> hsnInvoices)
    {
        // Summary at row 2 and detail rows from row 4, eleven values per row. The summary's first
        // cell is the number of built HSN rows.
        if(hsnInvoices != null)
        {
            final String[] summaryFields = ("No. of HSN,,,,Total Value,,"
                    + "Total Taxable Value,Total Integrated Tax,"
                    + "Total Central Tax,Total State/UT Tax,"
                    + "Total Cess").split(",");

            final ArrayList<String> summaryFieldsList = new ArrayList(Arrays.asList(summaryFields));

            final ArrayList summaryValues = new ArrayList();

            summaryValues.add(hsnInvoices.size());

            summaryValues.add("");

            summaryValues.add("");

            summaryValues.add("");

             BigDecimal sumOfTotalVal = hsnInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getInvoiceValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(sumOfTotalVal).doubleValue()));
            
            
            summaryValues.add("");

             BigDecimal totalTaxableVal = hsnInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getTaxableValue();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalTaxableVal).doubleValue()));
             
             BigDecimal totalIntegretedtax = hsnInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getIgst();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalIntegretedtax).doubleValue()));
             
             BigDecimal totalCentraltax = hsnInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getCgst();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalCentraltax).doubleValue()));

            BigDecimal totalVatTax = hsnInvoices.stream().map((db) -> {
                BigDecimal param1 = db.getSgst();
                return (AdcNumberFormatter.getDefault().setAmount(param1));
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            summaryValues.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(totalVatTax).doubleValue()));
            // Cess total is the text 0.00, not a number, because writeSection stores any
            // non-numeric object as a string cell.
            summaryValues.add("0.00");
            
            Vector<InvoiceRecord> dummyVector = new Vector();

            dummyVector.add(new InvoiceRecord());

            writeSection(dummyVector, summaryFieldsList, hsnSheet, summaryValues, 1);
            
            final ArrayList invValues = new ArrayList();

            for (int i = 0; i < hsnInvoices.size(); i++)
            {
                final InvoiceRecord invoice = hsnInvoices.elementAt(i);
                
                invValues.add(GstHelper.getInstance().getHsnCode(invoice));
                invValues.add("");
                // UQC comes from the item's unit when itemId is positive, and 0 or less gives OTH.
                // A positive id missing from the item map makes get return null, and the export
                // fails.
                invValues.add(invoice.getItemId() > 0 ? GstHelper.getInstance().getUqc(appContext.getItemMasterMap().get(invoice.getItemId()).getUnitId(), true) : "OTH");
                // Quantity, value, taxable value and tax amounts are passed as returned.
                // writeSection writes Double and BigDecimal as numbers, Integer through
                // parseNumber, and any other type as text.
                invValues.add(invoice.getQuantity());
                invValues.add(invoice.getInvoiceValue());

                // A tax rate id of 0 or less leaves the rate cell empty instead of looking one up.
                if (invoice.getTaxRateId() > 0) 
                {
                    BigDecimal taxRate = AdcNumberFormatter.getDefault().setAmount(appContext.getTaxRates().get(invoice.getTaxRateId()).getRate());
                    invValues.add(taxRate);
                }
                else
                {
                    invValues.add("");
                }
                
                invValues.add(invoice.getTaxableValue());
                invValues.add(invoice.getIgst());
                invValues.add(invoice.getCgst());
                invValues.add(invoice.getSgst());
                invValues.add("0.00");
            }

            final List<String> hsnHeaders;

            hsnHeaders = LedgerModel.getHsnHeaders();

            writeSection(hsnInvoices, (ArrayList<String>) hsnHeaders, hsnSheet, invValues, 3);
        }
    }

    /**
     * Builds the documents sheet from the invoices field grouped by getType. It writes at most two
     * rows from sheet row 4: one for type S and one for all other types together.
     */
    private void writeDocs(Sheet docsSheet) 
    {
        /* Map for storing category wise invoices. */
        final Map<String, Vector<InvoiceRecord>> catInvMap = new HashMap();

        // Each type gets one vector, filled in list order.
        for (int i = 0; i < invoices.size(); i++) 
        {
            InvoiceRecord invoice = invoices.get(i);

            Vector<InvoiceRecord> catWiseInvoices;

            if ((catWiseInvoices = catInvMap.get(invoice.getType())) == null) 
            {
               catWiseInvoices = new Vector();

                catWiseInvoices.add(invoice);

                catInvMap.put(invoice.getType(), catWiseInvoices);
            }
            else
            {
                catWiseInvoices.add(invoice);
            }
        }

        /* Writing the document summary rows. */
        final String[] summaryFields = ("Nature of Document,Sr. No. From,Sr. No. To,Total Number,Cancelled").split(",");

        // two placeholder entries: one row for invoices, one for credit notes
        Vector dummyVector = new Vector();

        dummyVector.add("");
        dummyVector.add("");

        final ArrayList values;

        // An empty list when no S invoices exist; writeSection then writes no rows at all.
        values = getDocsData(catInvMap);

        writeSection(dummyVector, new ArrayList(Arrays.asList(summaryFields)), docsSheet, values, 3);
    }

    /**
     * Only the S lookup is made here, because getDocumentTypeData builds the credit-note row
     * itself from the remaining groups and changes the map while doing so.
     */
    private ArrayList getDocsData(Map<String, Vector<InvoiceRecord>> catInvMap)
    {
        final ArrayList values = new ArrayList();

        values.addAll(getDocumentTypeData(catInvMap, "S"));

        return values;
    }

    /**
     * Returns five values for the S row and, when other types exist, five more for the credit-note
     * row. If the type has no group, it returns an empty list and the other groups are ignored. It
     * removes S from the map and reuses the S vector, so both are changed.
     */
    private List getDocumentTypeData(Map<String, Vector<InvoiceRecord>> invTypeMap, String type) 
    {
        Vector<InvoiceRecord> categoryWiseInvoices;

        final ArrayList summaryData;

        if ((categoryWiseInvoices = invTypeMap.get(type)) == null)
        {
            summaryData = new ArrayList();
        } 
        else 
        {
            HashSet<String> invNoSet = new HashSet();

            if (type.equals("S"))
            {
                // Distinct invoice numbers of the S group, so a repeated number counts once toward
                // Total Number.
                invNoSet.addAll(categoryWiseInvoices.stream()
                        .map((db) ->
                                {
                                    return db.getInvoiceNumber();
                                }).collect(Collectors.toList()));

                // Sorted with NumberUtil.compareNumbers so that the first and last entries give
                // the From and To numbers.
                Collections.sort(categoryWiseInvoices, (o1, o2) -> NumberUtil.compareNumbers(o1.getInvoiceNumber(), o2.getInvoiceNumber()));
            }

            /**
             * Number Of Sales Transactions.
             */
            summaryData = new ArrayList();

            summaryData.add("Invoices for outward supply");
            
            if (!categoryWiseInvoices.isEmpty()) 
            {
                summaryData.add(categoryWiseInvoices.get(0).getInvoiceNumber());
                summaryData.add(categoryWiseInvoices.get(categoryWiseInvoices.size() - 1).getInvoiceNumber());
                // Example: numbers 1, 2, 2 and 5 give From 1, To 5 and Total Number 3, followed by
                // an empty Cancelled cell.
                summaryData.add(invNoSet.size());
                summaryData.add("");
            }

            /**
             * Number Of Credit Note Transactions.
             */
            invTypeMap.remove("S");
            // S was removed from the map just above, so the refill below collects only the other
            // types into this vector, which was the S group's own and is now emptied and reused.
            categoryWiseInvoices.clear();

            invTypeMap.entrySet().stream()
                    .map((entry) -> entry.getValue())
                    .forEachOrdered((vector) -> 
                    {
                        categoryWiseInvoices.addAll(vector);
                    });

            // Every non-S type shares one Credit Note row. Unlike the S row, its Total Number is
            // the plain count, so a repeated number counts twice.
            Collections.sort(categoryWiseInvoices, (o1, o2) -> NumberUtil.compareNumbers(o1.getInvoiceNumber(), o2.getInvoiceNumber()));

            if (!categoryWiseInvoices.isEmpty()) 
            {
                summaryData.add("Credit Note");
                summaryData.add(categoryWiseInvoices.get(0).getInvoiceNumber());
                summaryData.add(categoryWiseInvoices.get(categoryWiseInvoices.size() - 1).getInvoiceNumber());
                summaryData.add(categoryWiseInvoices.size());
                summaryData.add("");
            }
        }

        return summaryData;
    }

    /**
     * Writes one row per entry of values, starting below rowNumber, taking
     * one cell value per header from invoiceValues in order.
     */
    private void writeSection(Vector<InvoiceRecord> values,
            ArrayList<String> headers, Sheet sheet,
            ArrayList<Object> invoiceValues, int rowNumber) 
    {
        
        
        // A failure, such as a values list that ends inside a row or a null value, is thrown on
        // to export, which reports the export as failed.
        try {    
               
            int counter = 0;

            // The entries of values are only counted, never read; the dummy vectors passed by the
            // callers exist just to produce one summary row. The rows end where invoiceValues ends, so
            // DOCS and EXEMP, given more rows than they fill, write only the rows they have.
            for (int i = 0; i < values.size() && counter < invoiceValues.size(); i++)
            {
                // Example: rowNumber 3 and i 0 create zero-based sheet row 4, and rowNumber 1 puts
                // a single summary row at row 2.
                Row row = sheet.createRow(i + rowNumber + 1);
 
                for (int j = 0; j < headers.size(); j++)
                {
                    // A newly created row has no cells, so this always makes a blank cell for
                    // column j.
                    Cell cell = row.getCell(j, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);

                    Object obj;

                    // Values are consumed in one flat list, headers.size() per row; counter is
                    // never reset, so invoiceValues must hold headers.size() entries per row, in
                    // header order, or every later cell shifts column.
                    if ((obj = invoiceValues.get(counter)) instanceof Double || obj instanceof BigDecimal)
                    {
                       // Numbers pass through their text form, NumberUtil.toBigDecimal and
                       // setAmount before being stored as a double; a Double of 1180.0 first
                       // becomes the string 1180.0.
                       String Value = obj.toString();
                       BigDecimal param1 = NumberUtil.toBigDecimal(Value);
                       cell.setCellValue(AdcNumberFormatter.getDefault().setAmount(param1).doubleValue());
                    } 
                    else if (obj instanceof Integer)
                    {
                        // The invoice counts in the summary rows take this path, and the stored
                        // value is whatever numberUtil.parseNumber returns for the Integer.
                        cell.setCellValue(numberUtil.parseNumber(obj));                
                    } 
                    else 
                    {
                        // Every other type, including Long, String and the empty placeholders, is
                        // stored as text from toString.
                        cell.setCellType(CellType.STRING);
                        cell.setCellValue(obj.toString());
                    }

                    counter++;
                }
            }       
                    
        } catch (final Exception e) {
            throw e;
        }
    }
}
