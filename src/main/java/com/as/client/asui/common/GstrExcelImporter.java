/*
 * Lets the user pick an .xls workbook, reads its GST sheets into InvoiceRecord lists and opens a
 * validation report of per-section totals. loadExcel drives the flow: it opens the file with
 * Apache POI, keeps only sheets named b2b, b2cl, b2cs, cdnr, cdnur, exemp or hsn, and fills rows
 * only for b2b, using parseB2bSheet for section type 2 or parseSummarySheet for type 3. The table
 * of sheets to rows goes to the SessionStore under "gstAllExcelData" and then to showGstr2Report.
 * The importer is a lazily created singleton, so the chooser, the chosen file and the workbook
 * persist between calls.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.openide.util.Exceptions;

import com.as.common.InvoiceRecord;
import com.as.common.gstMessages.CounterpartySummary;
import com.as.common.gstMessages.GstrSummary;
import com.as.common.gstMessages.SectionSummary;
import com.as.common.messages.ModuleMessage;
import com.as.common.utils.DateHelper;

public final class GstrExcelImporter {

    /**
     * Supplies the number converter and looks up the open report component.
     */
    private AppContext app = null;
    private HSSFWorkbook workbook = null;
    private HSSFSheet sheet;
    private JFileChooser fileChooser;
    private File selectedFile;
    private FileInputStream inputStream;
    /**
     * One past the index of the last row of the sheet being parsed; parseB2bSheet uses it as an
     * exclusive bound, so it must be set for that sheet before the call.
     */
    private int lastRowNum;
    /**
     * Rows of the sheet now being parsed; a new vector is made for each sheet and stored in the
     * result under that sheet's name.
     */
    private Vector sectionRows;
    private File workingFile;
    /**
     * Turns cell text into BigDecimal for amounts and rates.
     */
    private NumberUtil converter;
    private static GstrExcelImporter instance;

    private GstrExcelImporter(AppContext appContext) {
        this.app = appContext;
        this.converter = this.app.getNumberUtil();
    }

    /**
     * The AppContext from the first call is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static GstrExcelImporter getInstance(AppContext app) {
        if (instance == null) {
            instance = new GstrExcelImporter(app);
        }
        return instance;
    }
    /**
     * The first row that parseB2bSheet reads, because row 0 holds the column headers.
     */
    private int firstDataRow = 1;

    /**
     * Text cells are parsed with the given pattern and other cells are read as Excel dates, each
     * converted with WindowPlacement.toSqlDate; a missing row or cell gives null.
     */
    private static Date readDateCell(HSSFRow row, int index, SimpleDateFormat dateFormat) {
        if (row != null && row.getCell(index) != null) {

            try {
                if (row.getCell(index).getCellType() == CellType.STRING) {
                    return WindowPlacement.toSqlDate(dateFormat.parse(row.getCell(index).getStringCellValue().trim()));
                } else {
                    return WindowPlacement.toSqlDate(row.getCell(index).getDateCellValue());
                }

            } catch (Exception ex) {
                // When the read throws, the cell's number is passed to DateHelper.addInterval as a
                // "D" interval from today; on a text cell this numeric read throws again and the
                // exception leaves the method, so callers catch it.
                return WindowPlacement.toSqlDate((java.util.Date) DateHelper.addInterval(
                        DateHelper.today(),
                        Double.valueOf(row.getCell(index).getNumericCellValue()).intValue(), "D"));
            }
        } else {
            return null;
        }
    }

    private static String readStringCell(HSSFRow row, int index) {
        if (row != null && row.getCell(index) != null) {
            try {
                // A numeric cell makes the string read throw, so the fallback formats the number
                // in plain form instead. For example, 12 becomes "12".
                return row.getCell(index).getStringCellValue().trim();
            } catch (Exception ex) {
                // Because of toPlainString, 1000.0 comes out as "1000" rather than "1E+3".
                return BigDecimal.valueOf(row.getCell(index).getNumericCellValue()).stripTrailingZeros().toPlainString();
            }

        } else {
            // A missing row or cell gives an empty string rather than null.
            return "";
        }
    }
 

    public final void loadExcel(int sectionType) {
        // Maps each kept sheet name, spelled as in the workbook, to its rows; it stays empty if no
        // workbook is read, and the report is opened anyway.
        Hashtable excelData = new Hashtable();
        try {

            // The chooser is built once and reused, so later calls open it in the folder used last
            // time.
            if (fileChooser == null) {
                fileChooser = new JFileChooser();
                FileNameExtensionFilter filter =
                        new FileNameExtensionFilter("All Microsoft Office Excel Files", "xls");
                fileChooser.setFileFilter(filter);
            }
            // Blocks until the user approves or cancels; the null parent means the dialog has no
            // owner window.
            int returnVal = fileChooser.showDialog(null, "Select Excel File");
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                selectedFile = fileChooser.getSelectedFile();
            }
            if (selectedFile != null) {
                workingFile = new File(selectedFile.getAbsolutePath());
                if (workingFile.exists()) {
                    workingFile.setExecutable(true);
                    workingFile.setWritable(true);
                    inputStream = new FileInputStream(workingFile);
                    // HSSFWorkbook reads only the older binary .xls format, which matches the
                    // chooser's filter.
                    workbook = new HSSFWorkbook(inputStream);
                    if (workbook == null) {
                        MessageDialogs.showError(fileChooser, "File Format Error");
                    } else {
                        System.out.println("workbook  has  created ");
                        // Opens the first sheet (index 0) here; the loop below walks every sheet
                        // anyway.
                        sheet = workbook.getSheetAt(0);
                        System.out.println("sheet  has  got ");
                        lastRowNum = sheet.getLastRowNum() + 1;
                    }
                } else if (!selectedFile.exists()) {
                    sheet = null;
                }
            }

            // The loop is skipped while no workbook has been loaded.
            for (int i = 0; workbook != null && i < workbook.getNumberOfSheets(); i++) {
                HSSFSheet sheetAt = workbook.getSheetAt(i);
                // Overwrites the value set above; parseB2bSheet uses this field as its exclusive
                // bound, so it is one past the last row's index, as for the first sheet above.
                lastRowNum = sheetAt.getLastRowNum() + 1;
                sectionRows = new Vector();
                String sheetName = sheetAt.getSheetName();

                // Names are matched ignoring case, so "B2B" is kept, and the workbook's own
                // spelling becomes the key.
                if (sheetName.equalsIgnoreCase("b2b") ||
                        sheetName.equalsIgnoreCase("b2cl") ||
                        sheetName.equalsIgnoreCase("b2cs") ||
                        sheetName.equalsIgnoreCase("cdnr") ||
                        sheetName.equalsIgnoreCase("cdnur") ||
                        sheetName.equalsIgnoreCase("exemp") ||
                        sheetName.equalsIgnoreCase("hsn")) {
                    // Only b2b sheets get rows; the other listed sheets are stored with an empty
                    // vector, and a sectionType other than 2 or 3 leaves b2b empty too.
                    if (sheetName.equalsIgnoreCase("b2b")) {
                        if (sectionType == 2) {
                            sectionRows.addAll(this.parseB2bSheet(sheetAt));
                        } else if (sectionType == 3) {
                            sectionRows.addAll(this.parseSummarySheet(sheetAt));
                        }
                    }

                    excelData.put(sheetName, sectionRows);
                }
            }
            System.out.println("");
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        // The table is stored as the single element of a vector.
        Vector response = new Vector();
        response.add(excelData);
        SessionStore.getInstance().putList("gstAllExcelData", response);

        // Runs even when no sheet was read, which gives a report with no sections.
        showGstr2Report(excelData);
    }

    private Vector parseB2bSheet(HSSFSheet sheet) {
        Vector details = new Vector();
        // Row 0 supplies the column names, and each data cell is routed by the text of the header
        // cell above it, so column order does not matter.
        HSSFRow headerRow = sheet.getRow(0);
        String sheetName = sheet.getSheetName();

        // Runs from firstDataRow up to lastRowNum exclusive, so lastRowNum must already hold this
        // sheet's row count, as loadExcel sets it just before the call.
        for (int j = firstDataRow; j < lastRowNum; j++) {
            // With firstDataRow at 1 this always holds; it keeps row 0, the header, out of the
            // data.
            if (j > 0) {
                HSSFRow row = sheet.getRow(j);
                // Rows that POI never created come back as null and are skipped.
                if (row != null) {
                    InvoiceRecord item = new InvoiceRecord();
                    // getLastCellNum is one past the last cell index; on a row with no cells it
                    // returns -1 and the loop does nothing.
                    for (int cellIndex = 0; cellIndex < row.getLastCellNum(); cellIndex++) {
                        if (row.getCell(cellIndex) != null) {
                            String columnValue = readStringCell(row, cellIndex);
                            String columnName = readStringCell(headerRow, cellIndex);

                            // Empty cells leave the field unset, and a header must match a case
                            // label exactly, including case and punctuation, or its value is
                            // dropped.
                            if (columnValue != null && columnValue.trim().length() > 0) {
                                switch (columnName) {
                                    case "GSTIN/UIN":
                                        item.setGstin(columnValue);
                                        break;
                                    case "Party Name":
                                        item.setUserName(columnValue);
                                        break;
                                    case "Invoice No.":
                                        item.setInvoiceNo(columnValue);
                                        break;
                                    case "Invoice Date":
                                        // Text dates must be day-month-year separated by dashes;
                                        // any other text makes readDateCell fall back to a numeric
                                        // read.
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        // A failing date read is logged and the invoice keeps no
                                        // date, but the rest of the row is still read.
                                        try {

                                            item.setInvoiceDate(readDateCell(row, cellIndex, dateFormat));
                                        } catch (Exception ex) {
                                            Exceptions.printStackTrace(ex);
                                        }
                                        break;
                                    case "Total Invoice Value":
                                        BigDecimal totalValue = converter.toDecimal(columnValue);
                                        item.setTotalValue(totalValue);
                                        break;
                                    case "Taxable Value":
                                        BigDecimal taxableValue = converter.toDecimal(columnValue);
                                        item.setTaxableValue(taxableValue);
                                        break;
                                    case "Rate":
                                        // Only the whole part of the rate is kept: 18.5 becomes
                                        // 18.
                                        Long rate = converter.toDecimal(columnValue).longValue();
                                        item.setRate(rate);
                                        break;
                                    case "IGST Amount":
                                        BigDecimal igstAmt = converter.toDecimal(columnValue);
                                        item.setIgstAmount(igstAmt);
                                        break;
                                    case "CGST Amount":
                                        BigDecimal cgstAmt = converter.toDecimal(columnValue);
                                        item.setCgstAmount(cgstAmt);
                                        break;
                                    case "Place Of Supply":
                                        item.setPlaceOfSupply(columnValue);
                                        break;
                                }
                            }

                        }
                    }
                    // Rows whose GSTIN cell is empty are dropped.
                    if (item.getGstin() != null && !item.getGstin()
                            .isEmpty()) {
                        details.add(item);
                    }
                    System.out.println("detailsize " + details.size());
                }
            }

        }
        return details;
    }

    /**
     * The layout is fixed: data starts at row 6 and runs through the last row.
     */
    private Vector parseSummarySheet(HSSFSheet sheet) {
        Vector details = new Vector();

        // The bound is inclusive here, unlike in parseB2bSheet, because getLastRowNum is itself
        // the last index; a sheet ending at index 20 is read from rows 6 to 20, which is 15 rows.
        for (int j = 6; j <= sheet.getLastRowNum(); j++) {
            HSSFRow row = sheet.getRow(j);
            if (row != null) {
                InvoiceRecord item = new InvoiceRecord();
                // Columns are fixed by position: 0 GSTIN, 1 party name, 2 invoice number, 4 date,
                // 5 total, 6 place of supply, 8 rate, 9 taxable value, 10 IGST, 11 CGST; columns 3
                // and 7 are not read.
                item.setGstin(readStringCell(row, 0));
                item.setUserName(readStringCell(row, 1));
                item.setInvoiceNo(readStringCell(row, 2));
                // Text dates here use slashes in day/month/year order, unlike the dash pattern of
                // the b2b layout.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                try {
                    item.setInvoiceDate(readDateCell(row, 4, dateFormat));
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                BigDecimal totalValue = converter.toDecimal(readStringCell(row, 5));
                item.setTotalValue(totalValue);
                BigDecimal taxableValue = converter.toDecimal(readStringCell(row, 9));
                // Only the taxable value passes through AdcNumberFormatter.setAmount before it is
                // stored.
                item.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(taxableValue));

                Long rate = converter.toDecimal(readStringCell(row, 8)).longValue();
                item.setRate(rate);

                BigDecimal igstAmt = converter.toDecimal(readStringCell(row, 10));
                item.setIgstAmount(igstAmt);

                BigDecimal cgstAmt = converter.toDecimal(readStringCell(row, 11));
                item.setCgstAmount(cgstAmt);

                item.setPlaceOfSupply(readStringCell(row, 6));
                // A row whose first cell is blank or missing is dropped.
                if (item.getGstin() != null && !item.getGstin()
                        .isEmpty()) {
                    details.add(item);
                }
                System.out.println("detailsize " + details.size());
            }
        }
        return details;
    }

    /**
     * Builds one SectionSummary per sheet entry by totalling value, CGST and IGST over its
     * invoices and grouping them by GSTIN into CounterpartySummary entries, then opens the
     * GSTR_2ValidationReport component with the result; sections come in Hashtable iteration
     * order, not workbook order.
     */
    @SuppressWarnings("unchecked")
    private void showGstr2Report(Hashtable<String, Vector> sectionList) {
        Vector sectionSummaries = new Vector();
        for (Map.Entry<String, Vector> entry : sectionList.entrySet()) {
            String key = entry.getKey();
            Vector<InvoiceRecord> value = WindowPlacement.copyList(entry.getValue());

            //Creating SectionSummary object for each section  in excel
            SectionSummary summary = new SectionSummary();
            summary.setSec_nm(key);

            //calculate the total value of all entries
            BigDecimal totalValue = new BigDecimal("0");
            BigDecimal totalIgst = new BigDecimal("0");
            BigDecimal totalCgst = new BigDecimal("0");
            for (int i = 0; i < value.size(); i++) {
                InvoiceRecord invoice = value.elementAt(i);
                totalValue = totalValue.add(NumberUtil
                        .toDecimal(invoice.getTotalValue()));
                totalIgst =
                        totalIgst.add(NumberUtil.toDecimal(invoice.getIgstAmount()));
                totalCgst =
                        totalCgst.add(NumberUtil.toDecimal(invoice.getCgstAmount()));
            }

            summary.setTtl_val(AdcNumberFormatter.getDefault().setAmount(totalValue).toString());

            // SGST is filled from the CGST sum, so both fields carry the same figure; neither
            // parser reads an SGST column.
            summary.setTtl_txpd_cgst(NumberUtil.toDecimal(totalCgst).toString());
            summary.setTtl_txpd_sgst(NumberUtil.toDecimal(totalCgst).toString());
            summary.setTtl_txpd_igst(NumberUtil.toDecimal(totalIgst).toString());
            // Keyed by GSTIN, which both parsers guarantee is non-empty; for example, invoices of
            // 100 and 50 for one GSTIN give one entry with a total of 150.
            Hashtable counterPartySumTab = new Hashtable();

            for (int i = 0; i < value.size(); i++) {
                InvoiceRecord invoice = value.elementAt(i);
                String userGstin = invoice.getGstin();

                CounterpartySummary cpSummary = (CounterpartySummary) counterPartySumTab.get(userGstin);

                // The first invoice for a GSTIN creates the entry with its own amounts, and each
                // later invoice is added to the stored strings after they are turned back into
                // numbers.
                if (cpSummary != null) {

                    cpSummary.setTtl_val(NumberUtil.toDecimalOrZero(cpSummary.getTtl_val())
                            .add(NumberUtil.toDecimal(invoice.getTotalValue())).toString());
                    cpSummary.setTtl_cgst(NumberUtil.toDecimalOrZero(cpSummary
                            .getTtl_cgst())
                            .add(NumberUtil.toDecimal(invoice.getCgstAmount()))
                            .toString());
                    cpSummary.setTtl_sgst(NumberUtil.toDecimalOrZero(cpSummary
                            .getTtl_sgst())
                            .add(NumberUtil.toDecimal(invoice.getCgstAmount()))
                            .toString());
                    cpSummary.setTtl_igst(NumberUtil.toDecimalOrZero(cpSummary
                            .getTtl_igst())
                            .add(NumberUtil.toDecimal(invoice.getIgstAmount()))
                            .toString());
                } else {
                    cpSummary = new CounterpartySummary();
                    cpSummary.setCtin(userGstin);
                    cpSummary.setTtl_val(NumberUtil.toDecimal(invoice.getTotalValue()).toString());

                    cpSummary.setTtl_cgst(
                            NumberUtil.toDecimal(invoice.getCgstAmount())
                            .toString());
                    cpSummary.setTtl_sgst(
                            NumberUtil.toDecimal(invoice.getCgstAmount())
                            .toString());
                    cpSummary.setTtl_igst(
                            NumberUtil.toDecimal(invoice.getIgstAmount())
                            .toString());
                    counterPartySumTab.put(userGstin, cpSummary);
                }
            }

            // The array is sized from the table and filled in Hashtable order, not in the order
            // the invoices appeared.
            CounterpartySummary cpSummaries[] =
                new CounterpartySummary[counterPartySumTab.size()];
            int j = 0;
            for (Map.Entry<String, CounterpartySummary> entry1 :
                    (Set<Map.Entry<String, CounterpartySummary>>) counterPartySumTab.entrySet()) {

                CounterpartySummary value1 = entry1.getValue();
                cpSummaries[j++] = value1;
            }

            summary.setCpty_sum(cpSummaries);
            sectionSummaries.add(summary);
        }

        GstrSummary gstrSummary = new GstrSummary();
        SectionSummary sums[] = new SectionSummary[sectionSummaries.size()];
        for (int i = 0; i < sectionSummaries.size(); i++) {
            sums[i] = (SectionSummary) sectionSummaries.elementAt(i);
        }

        gstrSummary.setSection_summary(sums);
        Vector response = new Vector();
        response.add(gstrSummary);

        ModuleMessage excelData = new ModuleMessage();
        excelData.setPayload(response);
        excelData.setType("GSTR_2_EXCEL");
        AsuiReportPanelTopComponent reportPanelTopComponent = null;
        // Reuses an open report window found by that name; otherwise a new one is made and given
        // that name as its report type.
        reportPanelTopComponent =
                (AsuiReportPanelTopComponent) app.findComponent(
                "GSTR_2ValidationReport");
        if (reportPanelTopComponent == null) {
            reportPanelTopComponent = new AsuiReportPanelTopComponent();
            reportPanelTopComponent.setReportType("GSTR_2ValidationReport");
        }
        reportPanelTopComponent.open();
        reportPanelTopComponent.setResponse(excelData);
        reportPanelTopComponent.requestActive();
        reportPanelTopComponent.setVisible(true);
    }
}
