/*
 * Fills an existing VAT-15 validation workbook with data from a VAT report and writes a copy of it
 * to an output directory. validate stores the report and picks the template path and output name
 * from the consolidate flag. generate then opens the template with Apache POI, fills the VAT-18
 * and VAT-19 sheets from records merged by buildRecords, and fills VAT-23 and VAT-24 through
 * either the consolidated fillers or the per-invoice fillers. Only the first group of the report
 * is read, and every sheet filler writes one row per record, starting at row index 2. All state
 * sits in fields of one shared instance, so setConsolidate must be called before validate, and
 * each run overwrites the report, workbook and streams of the previous one.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

public final class VatFileGenerator {

    /**
     * Created on the first getInstance call. Every caller shares its fields, including the
     * consolidate flag and the last report.
     */
    private static VatFileGenerator instance = null;
    private File inputFile;
    private String outputPath;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;
    private HSSFWorkbook workbook;
    private com.as.common.messages.VatReport report;
    /**
     * Directory the filled workbook is written into. generate creates it with File.mkdir when it
     * is absent, which creates only the last path level.
     */
    private String outputDir = "C:/FileADC";
    /**
     * Set by validate to the template's own file name, so the output keeps that name but is
     * written under outputDir.
     */
    private String fileName = "";
    private AppContext appContext = AppContext.getInstance();
    /**
     * Chooses both the template file and how VAT-23 and VAT-24 rows are merged: by party and rate
     * when set, or by invoice when clear.
     */
    private boolean consolidate;
    /**
     * Invoice and due dates are written as day/month/four-digit-year text, not as numeric date
     * cells.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private NumberUtil numberUtil;

    public static VatFileGenerator getInstance() {
        if (instance == null) {
            instance = new VatFileGenerator();
        }
        return instance;
    }

    /**
     * Caches the number helper from the application context. Its round method is used for the
     * integer amount cells of every sheet.
     */
    private VatFileGenerator() {
        numberUtil = AppContext.getInstance().getNumberUtil();
    }

    /**
     * A success dialog appears only when generate returns true. A missing template or a caught
     * failure ends here with no dialog from this method.
     */
    public final void validate(com.as.common.messages.VatReport report) {
        this.report = report;

        // The same string is used as the full template path and as the output file name, so only
        // the directory differs between input and output.
        if (consolidate) {
            this.outputPath = "C:\\Validate File for vat-15 Consolidate.xls";
            this.fileName = "Validate File for vat-15 Consolidate.xls";
        } else {
            this.outputPath = "C:\\Validate File for vat-15.xls";
            this.fileName = "Validate File for vat-15.xls";
        }
        boolean validate = generate();
        if (validate) {
            MessageDialogs.showSuccess(appContext.getMainWindow(), "Successfully Validate");
        }

    }

    /**
     * Returns false without reading anything when the template file does not exist. Otherwise it
     * fills the four sheets in order and writes the workbook, returning true.
     */
    private boolean generate() {
        try {
            inputFile = new File(outputPath);
            if (inputFile.exists() == false) {
                return false;
            }
            inputFile.setExecutable(true);
            inputFile.setWritable(true);
            inputStream = new FileInputStream(inputFile);
            // The second argument tells POI to keep the file's other POIFS nodes, such as macros,
            // so they are written back with the filled sheets.
            workbook = new HSSFWorkbook(inputStream, true);
            // buildRecords must run before each fill, because the fillers look up accounts through
            // the rateKey that it sets on the records.
            fillVat18(buildRecords((com.as.common.VatGroup) report.getGroups().elementAt(0), "VAT18"));
            fillVat19(buildRecords((com.as.common.VatGroup) report.getGroups().elementAt(0), "VAT19"));
            // Consolidated mode merges VAT-23 and VAT-24 rows by category, item id, rate key and
            // account name, leaving out invoice number and date. Otherwise VAT-23 merges per
            // invoice and VAT-24 writes one row per entry.
            if (consolidate) {
                fillVat23Consolidated(report.getGroups());
                fillVat24Consolidated(report.getGroups());
            } else {
                fillVat23(report.getGroups());
                fillVat24(report.getGroups());
            }
            if (workbook != null) {
                File outputFileDir;
                if (!(outputFileDir = new File(outputDir)).exists()) {
                    outputFileDir.mkdir();
                }
                // The directory and the file name are joined with a backslash, giving a
                // Windows-style path.
                outputStream = new FileOutputStream(outputFileDir.getAbsolutePath() + "\\" + fileName);
                workbook.write(outputStream);
                outputStream.flush();
                outputStream.close();
                System.out.println("File Created ...");
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (workbook != null) {
                try {
                    outputStream = new FileOutputStream(fileName);
                    workbook.write(outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException ioEx) {
                    // rethrow lets the IOException leave this method unchecked, so validate
                    // receives an exception instead of a false result.
                    throw rethrow(ioEx);
                }
            }
            System.out.println("Exception Occured: " + ex);
            return false;
        }
    }

    /**
     * Merges a group's records into one record per key made of item id, invoice date, invoice
     * number and account display name (trade name, else legal name). It sums taxable total, VAT
     * amount and net value, and for VAT19 also the secondary and extra amounts. For example, two
     * matching invoices with net values 100 and 50 become one record with 150. Sums go into a new
     * VatRecord built from the first match, but the group's own records still get their rateKey,
     * and for VAT18 their item id, overwritten. Any other type returns an empty vector.
     */
    private Vector buildRecords(com.as.common.VatGroup vatGroup, String type) {
        Vector recordEntries = new Vector();
        if (type.equals("VAT18")) {
            Hashtable invoiceTable = new Hashtable();

            for (int i = 0; i < vatGroup.getInvoices().size(); i++) {
                com.as.common.VatRecord record = (com.as.common.VatRecord) vatGroup.getInvoices().elementAt(i);
                // If no item master exists for the record's account id, item.getCode() throws, and
                // generate catches the exception and reports failure.
                com.as.common.messages.ItemMaster item = (com.as.common.messages.ItemMaster) appContext.getItemMasters().get(
                        record.getAccountId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) appContext.getAccounts().
                        get(item.getCode());
                // rateKey becomes the item master code, the same key used for the account lookup
                // above. fillVat18 later finds the account through this value.
                record.setRateKey(((com.as.common.messages.ItemMaster) appContext.getItemMasters().get(
                        record.getAccountId())).getCode());
                // When the rules call for it and the chosen quantity is positive, item id is
                // replaced by the quantity or the alt quantity. This happens before the key is
                // built, so merging uses the replaced id.
                if (ItemQuantityRules.getInstance().needsPrimaryQuantity(record.getItemId()) && record.getQuantity() > 0) {
                    record.setItemId(record.getQuantity());
                } else if (ItemQuantityRules.getInstance().needsSecondaryQuantity(record.getItemId()) && record.getAltQuantity() > 0) {
                    record.setItemId(record.getAltQuantity());
                }
                String key = "" + record.getItemId() + record.getInvoiceDate() + record.getInvoiceNo() + (account.getTradeName() != null ? account.getTradeName() : account.getLegalName());
                com.as.common.VatRecord existingrecord;
                if ((existingrecord = (com.as.common.VatRecord) invoiceTable.get(key)) == null) {

                    com.as.common.VatRecord Newrecord = new com.as.common.VatRecord();
                    Newrecord.setItemId(record.getItemId());
                    Newrecord.setInvoiceDate(record.getInvoiceDate());
                    Newrecord.setTaxableAmount(record.getTaxableAmount());
                    Newrecord.setInvoiceNo(record.getInvoiceNo());
                    Newrecord.setSignFlag(0);
                    Newrecord.setRateKey(record.getRateKey());
                    Newrecord.setReference(record.getReference());
                    Newrecord.setNarrative(record.getNarrative());
                    Newrecord.setDueDate(record.getDueDate());
                    Newrecord.setRate(record.getRate());
                    Newrecord.setTaxRateId(record.getTaxRateId());
                    Newrecord.setCode(record.getCode());
                    // Only the fields set here reach the merged record. Fields such as account id
                    // and alt quantity stay at the new record's defaults.
                    Newrecord.setTaxableTotal(NumberUtil.copyValue(record.getTaxableTotal()));
                    Newrecord.setVatAmount(NumberUtil.copyValue(record.getVatAmount()));
                    Newrecord.setNetValue(NumberUtil.copyValue(record.getNetValue()));
                    Newrecord.setQuantity(record.getQuantity());
                    invoiceTable.put(key, Newrecord);

                } else {
                    // A later duplicate adds only its three amounts. Its reference, narrative and
                    // due date are dropped in favour of the first record's values.
                    existingrecord.setTaxableTotal(NumberUtil.copyValue(existingrecord.getTaxableTotal()).add(NumberUtil.copyValue(record.getTaxableTotal())));
                    existingrecord.setVatAmount(NumberUtil.copyValue(existingrecord.getVatAmount()).add(NumberUtil.copyValue(record.getVatAmount())));
                    existingrecord.setNetValue(NumberUtil.copyValue(existingrecord.getNetValue()).add(NumberUtil.copyValue(record.getNetValue())));
                }
            }

            // Hashtable enumeration order is unspecified, so the sort below is what fixes the row
            // order on the sheet.
            Enumeration e = invoiceTable.elements();
            while (e.hasMoreElements()) {
                com.as.common.VatRecord record = (com.as.common.VatRecord) e.nextElement();
                recordEntries.add(record);
            }
            // VAT18 is ordered by RecordOrderComparator, while VAT19 and the VAT-23/24 sheets use
            // RecordSortComparator with false.
            Collections.sort(recordEntries, new RecordOrderComparator(this));
            return recordEntries;
        } else if (type.equals("VAT19")) {
            Hashtable invoiceTable = new Hashtable();
            com.as.common.VatRecord record;
            for (int i = 0; i < vatGroup.getEntries().size(); i++) {
                record = (com.as.common.VatRecord) vatGroup.getEntries().elementAt(i);
                // When compare returns 1, rateKey comes from the item master for the account id.
                // Otherwise it comes from the PartyAccount stored under that id.
                if (NumberUtil.compare(record.getRaw(), null) == 1) {
                    com.as.common.messages.ItemMaster item = (com.as.common.messages.ItemMaster) appContext.getItemMasters().get(
                            record.getAccountId());
                    record.setRateKey(item.getCode());
                } else {
                    com.as.common.messages.PartyAccount account2 = (com.as.common.messages.PartyAccount) appContext.getAccount2s().get(
                            record.getAccountId());
                    record.setRateKey(account2.getCode());
                }
                com.as.common.messages.Account account = (com.as.common.messages.Account) appContext.getAccounts().get(
                        record.getRateKey());
                // The key has the same parts as in the VAT18 branch, but item id is not replaced
                // by a quantity here.
                String key = "" + record.getItemId() + record.getInvoiceDate() + record.getInvoiceNo() + (account.getTradeName() != null ? account.getTradeName() : account.getLegalName());
                com.as.common.VatRecord existingrecord;
                if ((existingrecord = (com.as.common.VatRecord) invoiceTable.get(key)) == null) {

                    com.as.common.VatRecord Newrecord = new com.as.common.VatRecord();
                    Newrecord.setItemId(record.getItemId());
                    Newrecord.setInvoiceDate(record.getInvoiceDate());
                    Newrecord.setInvoiceNo(record.getInvoiceNo());
                    Newrecord.setSignFlag(0);
                    Newrecord.setRateKey(record.getRateKey());
                    Newrecord.setReference(record.getReference());
                    Newrecord.setNarrative(record.getNarrative());
                    Newrecord.setDueDate(record.getDueDate());
                    Newrecord.setRate(record.getRate());
                    Newrecord.setTaxableTotal(NumberUtil.copyValue(record.getTaxableTotal()));
                    Newrecord.setVatAmount(NumberUtil.copyValue(record.getVatAmount()));
                    Newrecord.setNetValue(NumberUtil.copyValue(record.getNetValue()));
                    Newrecord.setTaxRateId(record.getTaxRateId());
                    // Only VAT19 records carry secondary and extra amounts. fillVat19 writes their
                    // integer parts to columns 9 and 10.
                    Newrecord.setSecondaryAmount(NumberUtil.copyValue(record.getSecondaryAmount()));
                    Newrecord.setExtraAmount(NumberUtil.copyValue(record.getExtraAmount()));
                    invoiceTable.put(key, Newrecord);

                } else {
                    existingrecord.setTaxableTotal(NumberUtil.copyValue(existingrecord.getTaxableTotal()).add(NumberUtil.copyValue(record.getTaxableTotal())));
                    existingrecord.setVatAmount(NumberUtil.copyValue(existingrecord.getVatAmount()).add(NumberUtil.copyValue(record.getVatAmount())));
                    existingrecord.setNetValue(NumberUtil.copyValue(existingrecord.getNetValue()).add(NumberUtil.copyValue(record.getNetValue())));
                    existingrecord.setSecondaryAmount(NumberUtil.copyValue(existingrecord.getSecondaryAmount()).add(NumberUtil.copyValue(record.getSecondaryAmount())));
                    existingrecord.setExtraAmount(NumberUtil.copyValue(existingrecord.getExtraAmount()).add(NumberUtil.copyValue(record.getExtraAmount())));
                }
            }
            Enumeration e = invoiceTable.elements();
            while (e.hasMoreElements()) {
                record = (com.as.common.VatRecord) e.nextElement();
                recordEntries.add(record);
            }
            Collections.sort(recordEntries, new RecordSortComparator(this, false));
        }
        return recordEntries;
    }

    /**
     * Writes one VAT-18 row per merged record from row index 2, leaving the first two template
     * rows as they are. Each record's item id and category are changed in place before its cells
     * are written.
     */
    private void fillVat18(Vector vatGroup) {
        HSSFSheet vatSheet = workbook.getSheet("VAT-18");
        for (int i = 0; i < vatGroup.size(); i++) {
            if (i == 158) {
                i = 158;
            }
            HSSFRow vatRow;
            if ((vatRow = vatSheet.getRow(i + 2)) == null) {
                vatRow = vatSheet.createRow(i + 2);
            }
            if (vatRow != null) {
                com.as.common.VatRecord record = (com.as.common.VatRecord) vatGroup.elementAt(i);
                com.as.common.TaxRate taxRate;
                // This looks up the tax rate by taxRateId. The rate column on VAT-23/24 instead
                // looks it up by rateKey.
                taxRate = appContext.getTaxRates().get(record.getTaxRateId());
                if (ItemQuantityRules.getInstance().needsPrimaryQuantity(record.getItemId()) && record.getQuantity() > 0) {
                    record.setItemId(record.getQuantity());
                } else if (ItemQuantityRules.getInstance().needsSecondaryQuantity(record.getItemId()) && record.getAltQuantity() > 0) {
                    record.setItemId(record.getAltQuantity());
                }
                // PartyAccount is looked up by item id after the quantity replacement above, and
                // Account by the rateKey set in buildRecords.
                com.as.common.messages.PartyAccount account2 = (com.as.common.messages.PartyAccount) AppContext.getInstance().getAccount2s().get(record.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccounts().get(record.getRateKey());
                // For a negative net value, the net value itself is passed to describeSaleType in
                // place of the rate.
                if (NumberUtil.compare(record.getNetValue(), BigDecimal.ZERO) < 0) {
                    record.setCategory(TaxTypeLabels.getInstance().describeSaleType(record.getNetValue(), taxRate));
                } else {
                    record.setCategory(TaxTypeLabels.getInstance().describeSaleType(record.getRate(), taxRate));
                }
                vatRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getCategory());
                vatRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(TaxTypeLabels.getInstance().getVatNumber("VAT18", account2));
                vatRow.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatNumber());
                vatRow.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(TaxTypeLabels.getInstance().firstWord(account2.getAddress()));
                vatRow.getCell(4, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(TaxTypeLabels.getInstance().formatAddressLine(record.getCode(), record.getInvoiceNo()));
                // A negative net value gets the column 4 text prefixed with SR. If that cell holds
                // a number, getStringCellValue throws, and the catch uses the whole-number part
                // instead, so 1042.0 becomes SR1042.
                if (NumberUtil.compare(record.getNetValue(), BigDecimal.ZERO) < 0) {
                    try {
                        vatRow.getCell(4).setCellValue("SR" + vatRow.getCell(4).getStringCellValue().trim());
                    } catch (Exception ex) {
                        Double x = vatRow.getCell(4).getNumericCellValue();
                        vatRow.getCell(4).setCellValue("SR" + String.valueOf(x.longValue()).trim());
                    }
                }
                vatRow.getCell(5, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(dateFormat.format(record.getInvoiceDate()));
                vatRow.getCell(6, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((account.getTradeName() != null ? account.getTradeName() : account.getLegalName()));
                // The VAT amount is made absolute and truncated by intValue, so -45.80 becomes 45.
                // The net value is made absolute and passed through round(0, ...) before intValue.
                vatRow.getCell(7, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getVatAmount().abs().intValue());
                vatRow.getCell(8, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(numberUtil.round(0, record.getNetValue().abs()).intValue());
                // Column 9 is written as zero for every VAT-18 row.
                vatRow.getCell(9, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(0d);
                vatRow.getCell(10, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getReference());
                vatRow.getCell(11, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(TaxTypeLabels.getInstance().describeSaleRate(record.getNarrative()));
                vatRow.getCell(12, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((record.getDueDate() == null ? "" : dateFormat.format(record.getDueDate())));
                vatRow.getCell(13, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue("");
            }
        }
    }

    /**
     * Mirrors fillVat18 for the VAT-19 sheet, with one more column and the purchase-type labels.
     * Item ids are not replaced by quantities here.
     */
    private void fillVat19(Vector vatGroup) {
        HSSFSheet vatSheet = workbook.getSheet("VAT-19");
        for (int i = 0; i < vatGroup.size(); i++) {
            HSSFRow vatRow;
            if ((vatRow = vatSheet.getRow(i + 2)) == null) {
                vatRow = vatSheet.createRow(i + 2);
            }
            if (vatRow != null) {
                com.as.common.VatRecord record = (com.as.common.VatRecord) vatGroup.elementAt(i);
                com.as.common.messages.PartyAccount account2 = (com.as.common.messages.PartyAccount) AppContext.getInstance().getAccount2s().get(record.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccounts().get(record.getRateKey());
                com.as.common.TaxRate taxRate = AppContext.getInstance().getTaxRates().get(record.getTaxRateId());
                if (NumberUtil.compare(record.getNetValue(), BigDecimal.ZERO) < 0) {
                    record.setCategory(TaxTypeLabels.getInstance().describePurchaseType(record.getNetValue(), taxRate));
                } else {
                    record.setCategory(TaxTypeLabels.getInstance().describePurchaseType(record.getRate(), taxRate));
                }
                vatRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getCategory());
                // Column 1 takes the code of the party account's VAT category, while VAT-18 gets
                // this column from getVatNumber.
                vatRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatCategory().getCode());
                vatRow.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatNumber());
                vatRow.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(TaxTypeLabels.getInstance().firstWord(account2.getAddress()));
                vatRow.getCell(4, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((record.getInvoiceNo()));
                vatRow.getCell(5, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(dateFormat.format(record.getInvoiceDate()));
                vatRow.getCell(6, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((account.getTradeName() != null ? account.getTradeName() : account.getLegalName()));
                vatRow.getCell(7, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getVatAmount().abs().intValue());
                // The taxable total is added to the net value only when settings are not
                // tax-inclusive; the sum is then made absolute and rounded. For example, net -1000
                // with taxable total -50 gives 1050 when exclusive and 1000 when inclusive.
                vatRow.getCell(8, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(numberUtil.round(0, record.getNetValue().add((appContext.getSettings().isTaxInclusive() ? BigDecimal.ZERO : record.getTaxableTotal())).abs()).intValue());
                // Only the integer part, taken by intValue, is kept before it is stored as a
                // numeric cell.
                double quantity1 = AdcNumberFormatter.getDefault().setAmount(record.getSecondaryAmount()).intValue();
                vatRow.getCell(9, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(quantity1);
                double quantity2 = AdcNumberFormatter.getDefault().setAmount(record.getExtraAmount()).intValue();
                vatRow.getCell(10, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(quantity2);
                vatRow.getCell(11, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getReference());
                vatRow.getCell(12, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(TaxTypeLabels.getInstance().describeSaleRate(record.getNarrative()));
                vatRow.getCell(13, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((record.getDueDate() == null ? "" : dateFormat.format(record.getDueDate())));
                vatRow.getCell(14, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue("");
            }
        }
    }

    /**
     * Merges the first group's group entries with consolidateRecords, sorts them, and writes eight
     * columns per row from row index 2, with no invoice number or date.
     */
    private void fillVat23Consolidated(Vector vatGroups) {
        HSSFSheet vatSheet = workbook.getSheet("VAT-23");
        com.as.common.VatGroup vatGroup = (com.as.common.VatGroup) vatGroups.elementAt(0);
        Vector recordEntries = consolidateRecords(vatGroup.getGroupEntries());
        Collections.sort(recordEntries, new RecordSortComparator(this, false));
        for (int i = 0; i < recordEntries.size(); i++) {
            HSSFRow vatRow;
            if ((vatRow = vatSheet.getRow(i + 2)) == null) {
                vatRow = vatSheet.createRow(i + 2);
            }
            if (vatRow != null) {
                com.as.common.VatRecord record = (com.as.common.VatRecord) recordEntries.elementAt(i);
                // Quantity replacement runs after merging, so the merge key used the original item
                // id while the party lookup below uses the replaced one.
                if (ItemQuantityRules.getInstance().needsPrimaryQuantity(record.getItemId()) && record.getQuantity() > 0) {
                    record.setItemId(record.getQuantity());
                } else if (ItemQuantityRules.getInstance().needsSecondaryQuantity(record.getItemId()) && record.getAltQuantity() > 0) {
                    record.setItemId(record.getAltQuantity());
                }
                com.as.common.messages.PartyAccount account2 = (com.as.common.messages.PartyAccount) AppContext.getInstance().getAccount2s().get(record.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccounts().get(record.getAccountId());
                // A sign flag of 1 passes minus one as the rate, otherwise the record's own rate
                // is passed. Column 0 then reads the category of the record.
                TaxTypeLabels.getInstance().applySaleType(record, record.getSignFlag() == 1 ? BigDecimal.ONE.negate() : record.getRate());
                vatRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getCategory());
                vatRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatCategory().getCode());
                vatRow.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatNumber());
                // The state name comes from the state table when the state id is positive,
                // otherwise from the party account's own state name.
                vatRow.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((account2.getStateId() > 0 ? AppContext.getInstance().getState(account2.getStateId()).getName() : account2.getStateName()));
                vatRow.getCell(4, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account.getTradeName());
                vatRow.getCell(5, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account.getLegalName());
                // Writes 0 for a zero rate. Otherwise it writes the rate of the TaxRate stored
                // under the record's rateKey, not the record's own rate value.
                vatRow.getCell(6, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((NumberUtil.compare(record.getRate(), BigDecimal.ZERO) == 0 ? 0 : AdcNumberFormatter.getDefault().setAmount(numberUtil.copyValue(appContext.getTaxRates().get(record.getRateKey()).getRate())).doubleValue()));
                // No abs is taken, so sign-flagged records, negated in consolidateRecords, appear
                // as negative amounts.
                vatRow.getCell(7, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(numberUtil.round(0, record.getNetValue()).intValue());
            }
        }
    }

    /**
     * Same as the VAT-23 consolidated fill, but for the sorted entries. The merge key uses the
     * category from applySaleType inside consolidateRecords, and applyPurchaseType then runs on
     * each merged record before writing.
     */
    private void fillVat24Consolidated(Vector vatGroups) {
        HSSFSheet vatSheet = workbook.getSheet("VAT-24");
        com.as.common.VatGroup vatGroup = (com.as.common.VatGroup) vatGroups.elementAt(0);
        Vector recordEntries = consolidateRecords(vatGroup.getSortedEntries());
        Collections.sort(recordEntries, new RecordSortComparator(this, false));
        for (int i = 0; i < recordEntries.size(); i++) {
            HSSFRow vatRow;
            if ((vatRow = vatSheet.getRow(i + 2)) == null) {
                vatRow = vatSheet.createRow(i + 2);
            }
            if (vatRow != null) {
                com.as.common.VatRecord record = (com.as.common.VatRecord) recordEntries.elementAt(i);
                com.as.common.messages.PartyAccount account2 = (com.as.common.messages.PartyAccount) AppContext.getInstance().getAccount2s().get(record.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccounts().get(record.getAccountId());
                TaxTypeLabels.getInstance().applyPurchaseType(record, record.getSignFlag() == 1 ? BigDecimal.ONE.negate() : record.getRate());
                vatRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getCategory());
                vatRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatCategory().getCode());
                vatRow.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatNumber());
                vatRow.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((account2.getStateId() > 0 ? AppContext.getInstance().getState(account2.getStateId()).getName() : account2.getStateName()));
                vatRow.getCell(4, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account.getTradeName());
                vatRow.getCell(5, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account.getLegalName());
                vatRow.getCell(6, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((NumberUtil.compare(record.getRate(), BigDecimal.ZERO) == 0 ? 0 : AdcNumberFormatter.getDefault().setAmount(numberUtil.copyValue(appContext.getTaxRates().get(record.getRateKey()).getRate())).doubleValue()));
                vatRow.getCell(7, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(numberUtil.round(0, record.getNetValue()).intValue());
            }
        }
    }

    /**
     * Merges group entries by category, item id, code, invoice number, invoice date, rate key and
     * account name, with the parts joined by #, summing only the net value, then writes ten
     * columns. It works on the group's own records: sign-flagged net values are negated in place,
     * and the first record for a key receives later sums, so this call changes the group's data.
     * If entries of 200 and, after negation, -50 share a key, they become one row of 150.
     */
    private void fillVat23(Vector vatGroups) {
        HSSFSheet vatSheet = workbook.getSheet("VAT-23");
        com.as.common.VatRecord record;
        com.as.common.VatGroup vatGroup = (com.as.common.VatGroup) vatGroups.elementAt(0);
        Vector recordEntries = vatGroup.getGroupEntries();
        Hashtable fill23Records = new Hashtable();
        for (int i = 0; i < recordEntries.size(); i++) {
            record = (com.as.common.VatRecord) recordEntries.elementAt(i);
            if (record.getSignFlag() == 1) {
                record.setNetValue(record.getNetValue().negate());
            }
            com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccounts().get(record.getAccountId());
            // The category must be set before the key is built, because the key starts with it.
            TaxTypeLabels.getInstance().applySaleType(record, record.getSignFlag() == 1 ? BigDecimal.ONE.negate() : record.getRate());
            String key = record.getCategory() + "#" + record.getItemId() + "#" + record.getCode() + "#" + record.getInvoiceNo() + "#" + record.getInvoiceDate() + "#" + record.getRateKey() + "#" + (account.getTradeName() != null ? account.getTradeName() : account.getLegalName());
            if (fill23Records.get(key) != null) {
                com.as.common.VatRecord existing = (com.as.common.VatRecord) fill23Records.get(key);
                BigDecimal d = NumberUtil.copyValue(existing.getNetValue());
                d = d.add(NumberUtil.copyValue(record.getNetValue()));
                existing.setNetValue(d);
                fill23Records.put(key, existing);
            } else {
                fill23Records.put(key, record);
            }
        }
        Vector recordEntries23 = new Vector();
        Enumeration e = fill23Records.elements();
        while (e.hasMoreElements()) {
            record = (com.as.common.VatRecord) e.nextElement();
            recordEntries23.add(record);
        }
        Collections.sort(recordEntries23, new RecordSortComparator(this, false));
        for (int i = 0; i < recordEntries23.size(); i++) {
            HSSFRow vatRow;
            if ((vatRow = vatSheet.getRow(i + 2)) == null) {
                vatRow = vatSheet.createRow(i + 2);
            }
            if (vatRow != null) {
                com.as.common.VatRecord record23 = (com.as.common.VatRecord) recordEntries23.elementAt(i);
                // Item id is replaced after merging, so the merge key above uses the original id.
                if (ItemQuantityRules.getInstance().needsPrimaryQuantity(record23.getItemId()) && record23.getQuantity() > 0) {
                    record23.setItemId(record23.getQuantity());
                } else if (ItemQuantityRules.getInstance().needsSecondaryQuantity(record23.getItemId()) && record23.getAltQuantity() > 0) {
                    record23.setItemId(record23.getAltQuantity());
                }
                com.as.common.messages.PartyAccount account2 = (com.as.common.messages.PartyAccount) AppContext.getInstance().getAccount2s().get(record23.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccounts().get(record23.getAccountId());
                // The sale type is applied again so the category reflects the merged record.
                TaxTypeLabels.getInstance().applySaleType(record23, record23.getSignFlag() == 1 ? BigDecimal.ONE.negate() : record23.getRate());
                vatRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record23.getCategory());
                vatRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatCategory().getCode());
                vatRow.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatNumber());
                vatRow.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((account2.getStateId() > 0 ? AppContext.getInstance().getState(account2.getStateId()).getName() : account2.getStateName()));
                // Unlike VAT-18, negative amounts get no SR prefix on this sheet.
                vatRow.getCell(4, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(TaxTypeLabels.getInstance().formatAddressLine(record23.getCode(), record23.getInvoiceNo()));
                vatRow.getCell(5, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(dateFormat.format(record23.getInvoiceDate()));
                vatRow.getCell(6, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account.getTradeName());
                vatRow.getCell(7, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account.getLegalName());
                vatRow.getCell(8, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((NumberUtil.compare(record23.getRate(), BigDecimal.ZERO) == 0 ? 0 : AdcNumberFormatter.getDefault().setAmount(numberUtil.copyValue(appContext.getTaxRates().get(record23.getRateKey()).getRate())).doubleValue()));
                vatRow.getCell(9, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(numberUtil.round(0, record23.getNetValue()).intValue());
            }
        }
    }

    /**
     * Writes one VAT-24 row per sorted entry with no merging. Sign-flagged net values are negated
     * in place, but column 9 writes the absolute value, so the sign shows only through the
     * category passed to applyPurchaseType.
     */
    private void fillVat24(Vector vatGroups) {
        com.as.common.VatRecord record;
        HSSFSheet vatSheet = workbook.getSheet("VAT-24");
        com.as.common.VatGroup vatGroup = (com.as.common.VatGroup) vatGroups.elementAt(0);
        // Sorts the vector returned by getSortedEntries. The loop below reads rows through
        // getSortedEntries again on each pass.
        Collections.sort(vatGroup.getSortedEntries(), new RecordSortComparator(this, false));
        for (int i = 0; i < vatGroup.getSortedEntries().size(); i++) {
            HSSFRow vatRow;
            if ((vatRow = vatSheet.getRow(i + 2)) == null) {
                vatRow = vatSheet.createRow(i + 2);
            }
            if (vatRow != null) {
                record = (com.as.common.VatRecord) vatGroup.getSortedEntries().elementAt(i);
                if (record.getSignFlag() == 1) {
                    record.setNetValue(record.getNetValue().negate());
                }
                com.as.common.messages.PartyAccount account2 = (com.as.common.messages.PartyAccount) AppContext.getInstance().getAccount2s().get(record.getItemId());
                com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccounts().get(record.getAccountId());
                TaxTypeLabels.getInstance().applyPurchaseType(record, record.getSignFlag() == 1 ? BigDecimal.ONE.negate() : record.getRate());
                vatRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(record.getCategory());
                vatRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatCategory().getCode());
                vatRow.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account2.getVatNumber());
                vatRow.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((account2.getStateId() > 0 ? AppContext.getInstance().getState(account2.getStateId()).getName() : account2.getStateName()));
                vatRow.getCell(4, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(TaxTypeLabels.getInstance().formatAddressLine(record.getCode(), record.getInvoiceNo()));
                vatRow.getCell(5, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(dateFormat.format(record.getInvoiceDate()));
                vatRow.getCell(6, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account.getTradeName());
                vatRow.getCell(7, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(account.getLegalName());
                vatRow.getCell(8, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue((NumberUtil.compare(record.getRate(), BigDecimal.ZERO) == 0 ? 0 : AdcNumberFormatter.getDefault().setAmount(numberUtil.copyValue(appContext.getTaxRates().get(record.getRateKey()).getRate())).doubleValue()));
                vatRow.getCell(9, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(numberUtil.round(0, record.getNetValue().abs()).intValue());
            }
        }
    }

    /**
     * Takes the vector from WindowPlacement.copyRecords and negates the net value of sign-flagged
     * records. It applies the sale type, then merges by category, item id, rate key and account
     * name, summing only the net value. All other fields come from the first record seen for each
     * key. Results follow Hashtable enumeration order, so callers sort them.
     */
    private Vector consolidateRecords(Vector sourceRecords) {
        com.as.common.VatRecord record;
        Hashtable checkRecords = new Hashtable();
        Vector temps = WindowPlacement.copyRecords(sourceRecords);
        for (int i = 0; i < temps.size(); i++) {
            record = (com.as.common.VatRecord) temps.elementAt(i);
            if (record.getSignFlag() == 1) {
                record.setNetValue(record.getNetValue().negate());
            }
            // Accounts are found here by account id, whereas buildRecords finds them through
            // rateKey.
            com.as.common.messages.Account account = (com.as.common.messages.Account) AppContext.getInstance().getAccounts().get(record.getAccountId());
            TaxTypeLabels.getInstance().applySaleType(record, record.getSignFlag() == 1 ? BigDecimal.ONE.negate() : record.getRate());
            String key = record.getCategory() + "#" + record.getItemId() + "#" + record.getRateKey() + "#" + (account.getTradeName() != null ? account.getTradeName() : account.getLegalName());
            if (checkRecords.get(key) != null) {
                com.as.common.VatRecord existing = (com.as.common.VatRecord) checkRecords.get(key);
                BigDecimal d = NumberUtil.copyValue(existing.getNetValue());
                d = d.add(NumberUtil.copyValue(record.getNetValue()));
                existing.setNetValue(d);
                checkRecords.put(key, existing);
            } else {
                checkRecords.put(key, record);
            }
        }
        Vector results = new Vector();
        Enumeration e = checkRecords.elements();
        while (e.hasMoreElements()) {
            record = (com.as.common.VatRecord) e.nextElement();
            results.add(record);
        }
        return results;
    }

    /**
     * Must be called before validate. The flag then stays set on the shared instance for later
     * runs.
     */
    public final void setConsolidate(boolean consolidate) {
        this.consolidate = consolidate;
    }

    // Lets a checked exception pass through without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
