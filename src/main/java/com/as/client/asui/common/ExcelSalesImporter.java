/*
 * Imports head-office delivery and invoice sheets from an Excel workbook through a CellReader, and
 * turns imported invoice entries into sales invoices. Each sheet must carry the full header list
 * of its kind; every data row in the reader's range is then mapped column by column, by matching
 * the text of header row 0, into a DeliveryEntry or InvoiceEntry. The entries collect in a shared
 * pending vector and go to the server as one batch through AppContext, after which the reader's
 * finished callback runs, while exceptions lead to its failed callback. createSales groups entries
 * by invoice date, number and account, adds lines and charge lines, and sends each validated
 * invoice whose voucher number this instance has not sent before.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.as.common.ItemGroup;
import com.as.common.SalesLine;
import com.as.common.TaxCalculation;
import com.as.common.TaxLine;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.DeliveryEntry;
import com.as.common.messages.EntryBatch;
import com.as.common.messages.InvoiceEntry;
import com.as.common.messages.Item;
import com.as.common.messages.ItemPrice;
import com.as.common.messages.SalesInvoice;
import com.as.interfaces.SheetProcessor;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;

/**
 * This class reads the Sales Data from Excel.
 */
public final class ExcelSalesImporter implements SheetProcessor {

    /**
     * Supplies the row range, cell values and header check for every sheet, owns the error
     * dialogs, and receives the onImportFinished and onImportFailed callbacks.
     */
    private CellReader reader;
    private NumberUtil utils;
    /**
     * Voucher numbers of invoices already sent by createSales; created on first use and kept for
     * the importer's lifetime, so a voucher number sent once is skipped by later calls on the same
     * instance.
     */
    private ArrayList<String> processedSales = null;
    /**
     * Entries read from the current sheet; each sheet method replaces it before reading rows, and
     * the invoice path adds InvoiceEntry objects to it through a raw Vector cast.
     */
    private Vector<DeliveryEntry> pendingEntries = new Vector<DeliveryEntry>();

    /**
     * The reader is kept for the importer's lifetime and is shared by both sheet methods and by
     * createSales.
     */
    public ExcelSalesImporter(CellReader reader) {
        this.reader = reader;
        utils = AppContext.current().numbers();
    }

    /**
     * Convert the delivery rows of the sheet to delivery entries and send them to Server.
     */
    public final void processDeliverySheet(Sheet sheet) {
        try {
            // Row 0 is the header row; its cell text decides which field each column fills, so
            // columns may appear in any order.
            Row firstRow = sheet.getRow(0);
            // The whole delivery header list must be present; when it is not, the reader is told
            // the import finished and nothing is sent.
            if (this.hasRequiredHeaders(firstRow, "Process Delivery Data") == false) {
                this.reader.onImportFinished();
                return;
            }
            this.pendingEntries = new Vector<DeliveryEntry>();
            // The range is half-open, from getStartRow up to but not including getEndRow; row 0 is
            // skipped even when the start row is 0, so the header is never read as data.
            for (int i = this.reader.getStartRow(); i < this.reader.getEndRow(); i++) {

                if (i > 0) {
                    // Sheet.getRow returns null for a row that was never written; the exception
                    // that follows is reported by the generic handler below as an unsupported
                    // format.
                    Row dssEntryRow = sheet.getRow(i);

                    DeliveryEntry dssLine = new DeliveryEntry();

                    // getLastCellNum is one past the last cell index of this data row, so columns
                    // beyond the row's last cell are not visited and their fields stay unset.
                    for (int j = 0; j < dssEntryRow.getLastCellNum(); j++) {

                        // Header text is matched exactly apart from case, so the delivery spelling
                        // must be used, such as SAP O Ref without the trailing period the invoice
                        // sheet uses.
                        String header = this.reader.getCellText(firstRow, j, false);

                        if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[0])) {
                            dssLine.setDate(this.reader.getCellDate(dssEntryRow, j));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[1])) {
                            // Numeric cells are cut to long by longValue, so 1234.9 becomes 1234.
                            dssLine.setOrderNo(this.reader.getCellNumber(dssEntryRow, j, false).longValue());
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[2])) {
                            MasterLookup.getInstance();
                            // An unknown stockist code shows the code and the one-based sheet row,
                            // then returns at once, so no batch is sent and neither reader
                            // callback is called.
                            Account stockist = MasterLookup.findLocation(this.reader.getCellText(dssEntryRow, j, false));
                            if (stockist == null) {
                                MessageDialogs.showError(this.reader, (this.reader.getCellText(dssEntryRow, j, false) + " Stockiest code not valid at " + (i + 1)));
                                return;
                            }
                            dssLine.setStockistCode(stockist.getCode());
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[3])) {
                            MasterLookup.getInstance();
                            // An unknown item code stops the import the same way as an unknown
                            // stockist; the entry stores the item's id, not its code.
                            Item item = MasterLookup.findItem(this.reader.getCellText(dssEntryRow, j, false));
                            if (item == null) {
                                MessageDialogs.showError(this.reader, (this.reader.getCellText(dssEntryRow, j, false) + "Item code not valid at " + (i + 1)));
                                return;
                            }
                            dssLine.setItemId(item.getId());

                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[4])) {
                            dssLine.setSapOrderRef(this.reader.getCellNumber(dssEntryRow, j, false).longValue());

                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[5])) {
                            dssLine.setSapType(this.reader.getCellNumber(dssEntryRow, j, false).longValue());

                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[6])) {
                            dssLine.setOrderType(this.reader.getCellText(dssEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[7])) {
                            dssLine.setDeliveryMode(this.reader.getCellText(dssEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[8])) { //Delivery number
                            dssLine.setDeliveryNo(this.reader.getCellText(dssEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[9])) { //Delivery date
                            dssLine.setDeliveryDate(this.reader.getCellDate(dssEntryRow, j));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.deliveryHeaders()[10])) {
                            // The delivered quantity is kept as the reader's number rather than
                            // cut to long like the order and SAP fields.
                            dssLine.setDeliveredQty(this.reader.getCellNumber(dssEntryRow, j, false));
                        }
                    }

                    // Entries are appended to the instance vector, which this method resets
                    // before reading rows, so entries from an earlier import are not sent again.
                    pendingEntries.add(dssLine);
                }
            }
            // All rows go to the server in one batch tagged with the head-office module and the
            // delivery request type; the finished callback follows the send.
            EntryBatch entriesBatch = new EntryBatch();
            entriesBatch.setEntries(pendingEntries);
            entriesBatch.setModuleName("HEADOFFICE");
            entriesBatch.setRequestType("HO_DELIVERY");
            AppContext.current().sendBatch(entriesBatch);
            this.reader.onImportFinished();
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            MessageDialogs.showError(this.reader, "Please Enter Valid Sheet No.\n" + numberFormatException);
            this.reader.onImportFailed();
        } catch (Exception exception) {
            MessageDialogs.showError(this.reader, "Format not supported");
            Exceptions.printStackTrace(exception);
            this.reader.onImportFailed();
        }
    }

    /**
     * Convert Excel to Sales Entries and send to Server.
     */
    public final void processInvoiceSheet(Sheet sheet) {

        try {
            Row headerRow = sheet.getRow(0);

            // The same header gate as the delivery path, using the 27-name invoice list.
            if (this.hasRequiredHeaders(headerRow, "Process Invoice Data") == false) {
                this.reader.onImportFinished();
                return;
            }

            // Six charge accounts must exist before any row is read; each missing one shows its
            // name and returns without a reader callback. The getInstance result is not used; the
            // lookups are static calls.
            MasterLookup.getInstance();
            if (MasterLookup.findLocation("Discount") == null) {
                MessageDialogs.showError(this.reader, "Discount A/c not Available.");
                return;
            }

            MasterLookup.getInstance();
            if (MasterLookup.findLocation("Excise") == null) {
                MessageDialogs.showError(this.reader, "Excise A/c not Available.");
                return;
            }

            MasterLookup.getInstance();
            if (MasterLookup.findLocation("Vat") == null) {
                MessageDialogs.showError(this.reader, "Vat A/c not Available.");
                return;
            }

            MasterLookup.getInstance();
            if (MasterLookup.findLocation("CST") == null) {
                MessageDialogs.showError(this.reader, "CST A/c not Available.");
                return;
            }

            MasterLookup.getInstance();
            if (MasterLookup.findLocation("Freight") == null) {
                MessageDialogs.showError(this.reader, "Freight A/c not Available.");
                return;
            }

            MasterLookup.getInstance();
            if (MasterLookup.findLocation("Packing") == null) {
                MessageDialogs.showError(this.reader, "Packing A/c not Available.");
                return;
            }
            this.pendingEntries = new Vector<DeliveryEntry>();

            // Same half-open row range and header-row skip as the delivery path.
            for (int i = this.reader.getStartRow(); i < this.reader.getEndRow(); i++) {

                if (i > 0) {
                    Row salesEntryRow = sheet.getRow(i);
                    // These are filled only when their columns are met on this row and are read
                    // after the column loop, so a row lacking the stockist or item column reaches
                    // the tax checks with them still null.
                    TaxCalculation taxDetail = null;
                    InvoiceEntry salesLine = new InvoiceEntry();
                    Account distributor = null;
                    Item item = null;

                    for (int j = 0; j < salesEntryRow.getLastCellNum(); j++) {

                        String header = this.reader.getCellText(headerRow, j, false);

                        if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[0])) {
                            salesLine.setDate(this.reader.getCellDate(salesEntryRow, j));
                        } //Order Date
                        else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[1])) {
                            salesLine.setOrderNo(this.reader.getCellNumber(salesEntryRow, j, false).longValue());
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[2])) {
                            MasterLookup.getInstance();
                            distributor = MasterLookup.findLocation(this.reader.getCellText(salesEntryRow, j, false));
                            if (distributor == null) {
                                MessageDialogs.showError(this.reader, (this.reader.getCellText(salesEntryRow, j, false) + " Stockiest code not valid at " + (i + 1)));
                                return;
                            }
                            // The tax calculation is looked up per stockist. A tax type of 0 stops
                            // the whole import with a message and the failed callback.
                            taxDetail = GstHelper.getInstance().getTaxCalculation(distributor.getId(), true, 0L);

                            if (taxDetail.getTaxTypeId() == 0L) {
                                MessageDialogs.showError(this.reader, "Tax Details not valid at " + (i + 1));
                                this.reader.onImportFailed();
                                return;
                            }
                            salesLine.setStockistCode(distributor.getCode());
                            salesLine.setAccountId(distributor.getId());
                        } //Stockist code
                        else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[3])) {
                            salesLine.setSapOrderRef(this.reader.getCellNumber(salesEntryRow, j, false).longValue());
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[4])) {
                            salesLine.setSapType(this.reader.getCellNumber(salesEntryRow, j, false).longValue());
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[5])) {
                            salesLine.setOrderType(this.reader.getCellText(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[6])) { //Delivery Mode
                            salesLine.setDeliveryMode(this.reader.getCellText(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[7])) {
                            salesLine.setGrNo(this.reader.getCellText(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[8])) {
                            salesLine.setGrDate(this.reader.getCellDate(salesEntryRow, j));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[9])) {
                            salesLine.setDeliveredQty(this.reader.getCellNumber(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[10])) { //Invoice Number
                            salesLine.setInvoiceNo(this.reader.getCellText(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[11])) {
                            salesLine.setInvoiceDate(this.reader.getCellDate(salesEntryRow, j));
                        } //Invoice Date
                        else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[12])) {
                            // Invoice items are resolved by code through findItemByCode on the
                            // lookup instance, unlike the delivery sheet's findItem.
                            item = MasterLookup.getInstance().findItemByCode(this.reader.getCellText(salesEntryRow, j, false));
                            if (item == null) {
                                MessageDialogs.showError(this.reader, (this.reader.getCellText(salesEntryRow, j, false) + "Item code not valid at " + (i + 1)));
                                return;
                            }
                            salesLine.setItemId(item.getId());
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[13])) {
                            salesLine.setInvoicedQty(this.reader.getCellNumber(salesEntryRow, j, false));// Quantity in terms of items
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[14])) {
                            salesLine.setRate(this.reader.getCellNumber(salesEntryRow, j, false));//Item Rate
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[15])) {
                            salesLine.setDiscount(this.reader.getCellNumber(salesEntryRow, j, false));//Discount
                            // The gross rate is the rate already read on this row plus the
                            // discount, with a missing rate taken as zero. Columns are visited
                            // left to right, so with Rate 100 before Discount 5 the gross rate is
                            // 105, but if Discount comes first it is 0 + 5 = 5.
                            salesLine.setGrossRate(NumberUtil.zeroIfNull(salesLine.getRate()).add(salesLine.getDiscount()));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[16])) {
                            // The four rupee tax amounts are copied as read; the tax checks below
                            // use only the summed percentage.
                            salesLine.setJoigAmount(this.reader.getCellNumber(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[17])) {
                            salesLine.setJocgAmount(this.reader.getCellNumber(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[18])) {
                            salesLine.setJosgAmount(this.reader.getCellNumber(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[19])) {
                            salesLine.setJcosAmount(this.reader.getCellNumber(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[20])) {
                            salesLine.setPackingAmount(this.reader.getCellNumber(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[21])) {
                            salesLine.setInvoiceAmount(this.reader.getCellNumber(salesEntryRow, j, false));
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[22])) {
                            // discount amount per piece is not imported
                        } else if (header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[23])
                                || header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[24])
                                || header.equalsIgnoreCase(ExcelSalesImporter.invoiceHeaders()[25])) {
                            // Each percentage column present is added to the running total, so
                            // JOCG 9 plus JOSG 9 gives 18, and JOIG 18 alone also gives 18. The
                            // last header, JCOS (%), has no branch here, so its cells are not
                            // read.
                            salesLine.setTaxPercent(NumberUtil.zeroIfNull(salesLine.getTaxPercent()).add(this.reader.getCellNumber(salesEntryRow, j, false)));
                        }
                    }

                    // Rows whose summed percentage NumberUtil.compare ranks above null are checked
                    // against a tax rate of that exact value; other rows are queued as read, with
                    // no tax rate id set.
                    if (NumberUtil.compare(salesLine.getTaxPercent(), null) == 1) {
                        GstHelper.getInstance();
                        // The summed percentage must equal a defined tax rate, so a total of 18
                        // must match the 18 percent rate; no match shows the row number and
                        // returns without a reader callback.
                        TaxRate taxRate = GstHelper.findRateItemByValue(salesLine.getTaxPercent());
                        if (taxRate == null) {
                            MessageDialogs.showError(this.reader, "Tax Details not valid at " + (i + 1));
                            return;
                        }

                        ActionPermissions.getInstance();
                        // The stockist's price for the item, with zeros for the remaining
                        // arguments, checks the item master: when a price exists, the rate its tax
                        // lookup gives for this invoice amount must be the rate the sheet implies,
                        // or the error names both rates. With no price the check is skipped.
                        ItemPrice price = ActionPermissions.findPrice(distributor, item, 0L, 0L, 0);
                        if (price != null) {
                            if (ActionPermissions.getInstance().getTaxFor(price, salesLine.getInvoiceAmount()).getTaxRateId() != taxRate.getId()) {
                                MessageDialogs.showError(this.reader, item.getName() + ": Tax Details of item not valid at " + (i + 1) + " \n Required : " + taxRate.getName() + " \n Found : " + ((TaxRate) AppContext.current().taxRates().get(Long.valueOf(price.getTaxRateId()))).getName());
                                return;
                            }
                        }

                        salesLine.setTaxRateId(taxRate.getId());
                        // Inter-state stockists are marked through the duplicate-request flag,
                        // which createSales reads to take the entry's total tax amount instead of
                        // twice its Vat amount.
                        salesLine.setDuplicateRequest(false);
                        if (taxDetail.isInterState()) {
                            salesLine.setDuplicateRequest(true);
                        }
                        ((Vector) pendingEntries).add(salesLine);
                    } else {
                        ((Vector) pendingEntries).add(salesLine);
                    }
                }
            }

            // An empty batch is not sent, but the finished callback still runs.
            if (this.pendingEntries.size() > 0) {
                System.out.println("Left Entries : " + this.pendingEntries.size());
                if (this.pendingEntries.size() > 0) {
                    EntryBatch entriesBatch = new EntryBatch();
                    entriesBatch.setEntries(this.pendingEntries);
                    entriesBatch.setModuleName("HEADOFFICE");
                    // The invoice batch uses the PO_TO_SALE request type under the same module
                    // name as deliveries.
                    entriesBatch.setRequestType("PO_TO_SALE");
                    AppContext.current().sendBatch(entriesBatch);
                }
            }
            this.reader.onImportFinished();

        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            MessageDialogs.showError(this.reader, "Please Enter Valid Sheet No.\n" + numberFormatException);
            this.reader.onImportFailed();
        } catch (Exception exception) {
            MessageDialogs.showError(this.reader, "Format not supported");
            Exceptions.printStackTrace(exception);
            this.reader.onImportFailed();
        }
    }

    /**
     * Builds a sales line from an imported invoice entry; on any error the line built so far is returned.
     */
    private static SalesLine buildSalesLine(InvoiceEntry aItemLine) {
        // Created before the try so the fields set before an exception are still returned; the
        // empty catch hides the error, and the caller goes on with the partial line.
        SalesLine salesLine = new SalesLine();
        try {
            NumberUtil utils = AppContext.current().numbers();

            AppContext context = AppContext.current();
            // The item and its group come from the context's master caches; an item id missing
            // from either cache throws and leaves an empty line.
            Item item = (Item) context.items().get(aItemLine.getItemId());
            ItemGroup itemGroup = (ItemGroup) context.itemGroups().get(item.getGroupId());

            salesLine.setItemName(((Item) context.items().get(Long.valueOf(aItemLine.getItemId()))).getName());
            salesLine.setUnit(itemGroup.getUnit());
            salesLine.setGroupName(itemGroup.getName());
            // The invoiced quantity is converted with the group's conversion factor before it
            // becomes the line quantity.
            salesLine.setQuantity(utils.convertQuantity(itemGroup.getConversionFactor(), aItemLine.getInvoicedQty()));
            salesLine.setOrderId(0L);
            BigDecimal totalAmount = aItemLine.getInvoiceAmount();
            salesLine.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(totalAmount));
            // The rate comes from the item master, not from the sheet's Rate column, so the gross
            // amount is master rate times converted quantity, such as 50 × 20 = 1000; a null
            // quantity counts as zero.
            BigDecimal price = item.getRate();
            salesLine.setRate(AdcNumberFormatter.getDefault().setAmount(price));
            BigDecimal qty = salesLine.getQuantity();
            salesLine.setBilledQuantity(AdcNumberFormatter.getDefault().setAmount(qty));
            BigDecimal amount = salesLine.getRate().multiply(NumberUtil.zeroIfNull(salesLine.getQuantity()));
            salesLine.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(amount));

            // The discount is set to zero here; the sheet's discount reached only the entry's
            // gross rate.
            salesLine.setDiscountAmount(BigDecimal.ZERO);

            // Taxes are computed on the line before its amounts are read back below; an exempted
            // line then has its tax value cleared.
            ActionPermissions.getInstance().calculateTaxes(salesLine, 0L);

            if (salesLine.getExemptionId() > 0L) {
                salesLine.setTaxValue(BigDecimal.ZERO);
            }

            BigDecimal preTaxTotal = salesLine.getLineAmount();
            salesLine.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(preTaxTotal));
            BigDecimal totalItem = salesLine.getLineAmount();
            BigDecimal cst = salesLine.getTaxAmount();
            cst = AdcNumberFormatter.getDefault().setAmount(cst);
            BigDecimal exciseDuty = salesLine.getCessAmount();
            BigDecimal net = totalItem.add(cst.add(AdcNumberFormatter.getDefault().setAmount(exciseDuty)));
            salesLine.setNetAmount(AdcNumberFormatter.getDefault().setAmount(net));

            // Lines are written with entry type E and zero batch, location and serial ids.
            salesLine.setEntryType("E");
            salesLine.setStockItemId(aItemLine.getItemId());
            salesLine.setUnit(itemGroup.getUnit());
            salesLine.setItemId(aItemLine.getItemId());
            salesLine.setBatchId(0L);
            salesLine.setLocationId(0L);
            salesLine.setSerialId(0L);

            // The narration is the prefix alone unless the voucher type setting is 1 or 2: type 1
            // appends the reference number, type 2 the reference number and the formatted
            // reference date. A null prefix is dropped with its space, so type 1 with reference
            // R12 gives just R12.
            salesLine.setNarration(aItemLine.getNarrationPrefix());

            if (context.settings().voucherType() == 1) {
                salesLine.setNarration((aItemLine.getNarrationPrefix() != null ? aItemLine.getNarrationPrefix() + " " : "") + aItemLine.getReferenceNo());
            } else if (context.settings().voucherType() == 2) {
                salesLine.setNarration((aItemLine.getNarrationPrefix() != null ? aItemLine.getNarrationPrefix() + " " : "") + aItemLine.getReferenceNo() + ": " + utils.formatDate((Date) aItemLine.getReferenceDate()));
            }
        } catch (Exception exception) {
        }
        return salesLine;
    }

    /**
     * Adds the charge to the sale's tax line of the given account, creating the line if it is missing.
     */
    private void addTaxLine(SalesInvoice aSales, Account aTaxCard, BigDecimal aChargeAmount, boolean aIsProfit) {
        // The charge line list is created on first use.
        if (aSales.getTaxLines() == null) {
            aSales.setTaxLines(new Vector());
        }

        boolean linePicked = false;
        // Only the first line booked to the same account id is updated; its amount moves by the
        // signed charge while its debit or credit side grows by the absolute value.
        for (TaxLine bdTaxLine : (Vector<TaxLine>) (Vector) aSales.getTaxLines()) {
            if (bdTaxLine.getAccountId() != aTaxCard.getId()) {
                continue;
            }

            bdTaxLine.setAmount((bdTaxLine.getAmount()).add(aChargeAmount));

            // A line that already carries a positive debit keeps growing on the debit side;
            // otherwise the charge goes to credit. With credit 50 and a charge of 30 the amount
            // rises by 30 and credit becomes 80; a charge of -20 lowers the amount by 20 but still
            // raises credit to 70.
            if (NumberUtil.compare(bdTaxLine.getDebitAmount(), null) > 0) {
                bdTaxLine.setDebitAmount(bdTaxLine.getDebitAmount().add(aChargeAmount.abs()));
            } else {
                bdTaxLine.setCreditAmount(bdTaxLine.getCreditAmount().add(aChargeAmount.abs()));
            }

            linePicked = true;
            break;
        }

        // A new line for the account is a credit line of type C, with debit zero, credit the
        // absolute charge and the formatted charge as amount.
        if (!linePicked) {
            TaxLine bdTaxLine = new TaxLine();

            bdTaxLine.setAccountName(aTaxCard.getName());
            bdTaxLine.setAmount(AdcNumberFormatter.getDefault().setAmount(aChargeAmount));
            bdTaxLine.setDebitAmount(BigDecimal.ZERO);
            bdTaxLine.setCreditAmount(aChargeAmount.abs());
            bdTaxLine.setEntryType("C");
            bdTaxLine.setAccountId(aTaxCard.getId());

            aSales.getTaxLines().add(bdTaxLine);
        }
    }

    /**
     * A new array is built on each call; each position fixes which DeliveryEntry field a column
     * fills, so reordering names changes the mapping in processDeliverySheet, and all eleven names
     * are required by the header check.
     */
    public static String[] deliveryHeaders() {
        String headers[] = new String[]{"Date", "Order No.",
            "Stockist C", "Item", "SAP O Ref", "SAP T",
            "OT", "DMode", "Dlv No.", "Dlv Date",
            "Qty Dlvrd"};
        return headers;
    }

    /**
     * Returns a fresh 27-name array whose positions fix the InvoiceEntry field of each column; all
     * 27 are required by the header check, including Discount Amount / Pc and JCOS (%), whose
     * cells are not imported. Inserting or reordering names shifts every index used in
     * processInvoiceSheet.
     */
    public static String[] invoiceHeaders() {
        String[] headers = new String[]{"Date", "Order No.",
                    "Stockist C", "SAP O Ref.", "SAP T", "O T",
                    "DMode", "Gr No.", "Gr Date", "Qty Dlvrd", "Inv. No.",
                    "Inv. Date", "Item", "Qty Invcd", "Rate",
                    "Discount", "Excise", "Vat", "CST", "Freight", "Packing", "Inv. Amount"};
        headers = new String[]{"Date", "Order No.",
                    "Stockist C", "SAP O Ref.", "SAP T", "O T",
                    "Dmode", "Gr No.", "Gr Date", "Qty Dlvrd", "Inv. No.",
                    "Inv. Date", "Item", "Qty Invcd", "Rate",
                    "Discount", "JOIG (Rs)", "JOCG (Rs)", "JOSG (Rs)", "JCOS (Rs)", "Packing", "Inv. Amount",
                    "Discount Amount / Pc", "JOIG (%)",
                    "JOCG (%)", "JOSG (%)",
                    "JCOS (%)"
                };
        return headers;
    }

    /**
     * Returns true if the sheet name is one of the sheets this importer processes.
     */
    @Override
    public final boolean isSupportedSheet(String uploadFileName, String sheetName) {
        // Only the sheet name decides, compared without case; the upload file name is not
        // consulted.
        if ("Process Delivery Data".equalsIgnoreCase(sheetName)) {
            return true;
        }

        if ("Process Invoice Data".equalsIgnoreCase(sheetName)) {
            return true;
        }

        return false;
    }

    /**
     * isSupportedSheet tests only its second argument, so for either known sheet every header of
     * that kind passes and the full list is required; any other sheet name yields an empty list,
     * and the answer is whatever reader.hasHeaders returns for it.
     */
    private boolean hasRequiredHeaders(Row salesEntryRow, String sheetName) {
        ArrayList<String> sheetHeaders = new ArrayList<String>();
        if ("Process Delivery Data".equalsIgnoreCase(sheetName)) {
            for (int j = 0; j < ExcelSalesImporter.deliveryHeaders().length; j++) {
                if (isSupportedSheet(ExcelSalesImporter.deliveryHeaders()[j], sheetName)) {
                    sheetHeaders.add(ExcelSalesImporter.deliveryHeaders()[j]);
                }
            }
        } else if ("Process Invoice Data".equalsIgnoreCase(sheetName)) {
            for (int j = 0; j < ExcelSalesImporter.invoiceHeaders().length; j++) {
                if (isSupportedSheet(ExcelSalesImporter.invoiceHeaders()[j], sheetName)) {
                    sheetHeaders.add(ExcelSalesImporter.invoiceHeaders()[j]);
                }
            }
        }
        return reader.hasHeaders(salesEntryRow, sheetHeaders);
    }

    /**
     * Create Sales
     */
    public final void createSales(Vector aEntries) {

        // The raw vector is read as InvoiceEntry elements; an element of another type raises a
        // ClassCastException when the loop reaches it.
        Vector<InvoiceEntry> entries = aEntries;
        // Invoices being built, keyed by invoice date, invoice number and account id joined with
        // #, so entries sharing all three become lines of one invoice.
        Hashtable<String, SalesInvoice> orders = new Hashtable<String, SalesInvoice>();

        if (entries != null && !entries.isEmpty()) {

            for (InvoiceEntry line : entries) {
                boolean saleFound = true;

                // Any entry without an order number aborts the whole call before anything is sent,
                // including invoices already grouped.
                if (line.getOrderNo() == 0L) {
                    MessageDialogs.showError(reader, "Order relation missing. Cannot proceed further.");
                    return;
                }

                SalesInvoice order = orders.get(line.getInvoiceDate() + "#"
                        + line.getInvoiceNo() + "#"
                        + line.getAccountId());

                if (order == null) {
                    order = new SalesInvoice();
                    saleFound = false;

                    // The invoice's location is the first element of the cached location list.
                    Account location = (Account) DataCache.getInstance().getLocations().elementAt(0);
                    order.setLocationId(location == null ? 0L : location.getId());

                    order.setBillNo(line.getInvoiceNo());
                    Account distributor = (Account) AppContext.current().accounts().get(Long.valueOf(line.getAccountId()));
                    // A distributor whose account group id is 12 makes the invoice inter-state.
                    if (NumberUtil.isEqual(distributor.getGroupId(), 12L)) {
                        order.setInterStateFlag("Y");
                    } else {
                        order.setInterStateFlag("N");
                    }
                    order.setInvoiceDate(NumberUtil.toDate(line.getInvoiceDate()));
                    order.setAccountId(line.getAccountId());
                    order.setReferenceNo((String) null);
                    order.setNarration(null);
                    order.setAgentId(0L);
                    order.getTransportDetails().setPartyTaxNo((String) null);
                    order.getTransportDetails().setDeliveryMode(line.getDeliveryMode());
                    order.getTransportDetails().setTransporter(null);
                    order.getTransportDetails().setGrNo(line.getGrNo());
                    order.getTransportDetails().setGrDate(NumberUtil.toDate(line.getGrDate()));
                    order.getTransportDetails().setOrderReference(String.valueOf(line.getSapOrderRef()));
                    order.getTransportDetails().setVehicleNo((String) null);

                    // Totals start at zero and are built up as lines and charges are added; the
                    // net total is set only just before sending.
                    order.getTransportDetails().setFreightAmount(BigDecimal.ZERO);
                    order.getTransportDetails().setInsuranceAmount(BigDecimal.ZERO);

                    order.setItemTotal(BigDecimal.ZERO);
                    order.setDiscountTotal(BigDecimal.ZERO);
                    order.setOtherCharges(BigDecimal.ZERO);
                    order.setNetTotal(BigDecimal.ZERO);
                    order.setRoundOff(BigDecimal.ZERO);

                    order.setModifyRequest(false);
                    order.setBranchId(0L);
                    order.setVoucherId(0L);

                    order.setCentreId(AppContext.current().settings().getDefaultCentreId());
                }

                Vector<SalesLine> lines = order.getLines();
                if (lines == null) {
                    lines = new Vector<SalesLine>();
                }

                // The line is built from the entry and the masters, then tied back to the sheet's
                // order number.
                SalesLine item = ExcelSalesImporter.buildSalesLine(line);
                item.setOrderId(line.getOrderNo());

                // Only entries given a tax rate by processInvoiceSheet get tax fields here.
                if (line.getTaxRateId() > 0L) {

                    TaxRate taxRate = (TaxRate) AppContext.current().taxRates().get(Long.valueOf(line.getTaxRateId()));

                    item.setTaxRateId(taxRate.getId());
                    item.setTaxPercent(taxRate.getPercent());

                    // Inter-state entries take the entry's total tax amount; others take twice the
                    // Vat amount, so a Vat amount of 45 gives a tax value of 90.
                    if (line.isDuplicateRequest()) {
                        item.setTaxValue(line.getTotalTaxAmount());
                    } else {
                        item.setTaxValue(line.getVatAmount().multiply(new BigDecimal(2)));
                    }

                    Account vendor = (Account) AppContext.current().accounts().get(Long.valueOf(order.getAccountId()));

                    Account taxCard = vendor;

                    // The invoice's party tax number comes from the invoice account.
                    order.getTransportDetails().setPartyTaxNo(taxCard.getTaxNo());

                    ActionPermissions.getInstance();
                    ActionPermissions.applyTaxFromRate(item, line.getTaxCategoryId(), line.getTaxRateId());
                }
                // A line the validator rejects stops the whole call: no further entries are
                // processed and no invoice, even a finished one, is sent.
                boolean added = PersonalDetailValidator.validateLine(item, AppContext.current().settings().getDefaultCentreId(), order.getAccountId());

                if (added) {
                    lines.add(item);

                    order.setLines(lines);

                    // The item total grows by each accepted line amount and is reformatted after
                    // each addition, so lines of 1000 and 500 give 1500.
                    BigDecimal newTotal = order.getItemTotal();
                    newTotal = newTotal.add(item.getLineAmount());
                    newTotal = AdcNumberFormatter.getDefault().setAmount(newTotal);
                    order.setItemTotal(newTotal);
                } else {
                    return;
                }

                // The four charge accounts are looked up again for every entry;
                // processInvoiceSheet checked they exist, but createSales does not.
                MasterLookup.getInstance();
                Account vatCard = MasterLookup.findLocation("Vat");
                MasterLookup.getInstance();
                Account cstCard = MasterLookup.findLocation("CST");
                MasterLookup.getInstance();
                Account freightCard = MasterLookup.findLocation("Freight");
                MasterLookup.getInstance();
                Account packingCharges = MasterLookup.findLocation("Packing");

                // Vat, CST, freight and packing amounts are per piece: each positive one is
                // multiplied by the invoiced quantity and added both to that account's charge line
                // and to the tax total, so 4.5 Vat on 10 pieces adds 45 to each. Zero or negative
                // amounts are skipped.
                if (line.getVatAmount().doubleValue() > (double) 0) {
                    this.addTaxLine(order, vatCard, line.getVatAmount().multiply(line.getInvoicedQty()), false);
                    BigDecimal totalTaxAmount = order.getTaxTotal();
                    order.setTaxTotal(AdcNumberFormatter.getDefault().setAmount(totalTaxAmount).add(line.getVatAmount().multiply(line.getInvoicedQty())));
                }

                if (line.getCstAmount().doubleValue() > (double) 0) {
                    this.addTaxLine(order, cstCard, line.getCstAmount().multiply(line.getInvoicedQty()), false);
                    BigDecimal totalTaxAmount = order.getTaxTotal();
                    order.setTaxTotal(AdcNumberFormatter.getDefault().setAmount(totalTaxAmount).add(line.getCstAmount().multiply(line.getInvoicedQty())));
                }

                if (line.getFreightAmount().doubleValue() > (double) 0) {
                    this.addTaxLine(order, freightCard, line.getFreightAmount().multiply(line.getInvoicedQty()), false);
                    BigDecimal totalTaxAmount = order.getTaxTotal();
                    order.setTaxTotal(AdcNumberFormatter.getDefault().setAmount(totalTaxAmount).add(line.getFreightAmount().multiply(line.getInvoicedQty())));
                }

                if (line.getPackingAmount().doubleValue() > (double) 0) {
                    this.addTaxLine(order, packingCharges, line.getPackingAmount().multiply(line.getInvoicedQty()), false);
                    BigDecimal totalTaxAmount = order.getTaxTotal();
                    order.setTaxTotal(AdcNumberFormatter.getDefault().setAmount(totalTaxAmount).add(line.getPackingAmount().multiply(line.getInvoicedQty())));
                }

                // A new invoice is stored only after its first line is added; an existing one was
                // updated in place.
                if (!saleFound) {
                    orders.put(line.getInvoiceDate() + "#"
                            + line.getInvoiceNo() + "#"
                            + line.getAccountId(), order);
                }
            }

            System.out.println("Creating Sales " + orders.size());
            // Hashtable enumeration order is unspecified, so the invoices are sorted with
            // ItemOrderComparator2 before sending.
            Vector<SalesInvoice> sales = new Vector<SalesInvoice>();
            Enumeration<SalesInvoice> orderEnum = orders.elements();

            while (orderEnum.hasMoreElements()) {
                sales.add(orderEnum.nextElement());
            }
            Collections.sort(sales, new ItemOrderComparator2(this));
            System.out.println("Creating Sales after sorting " + sales.size());
            if (processedSales == null) {
                processedSales = new ArrayList<String>();
            }
            for (SalesInvoice sale : sales) {
                // The net total is the formatted item total plus the formatted tax total, so 1500
                // and 270 give 1770.
                sale.setNetTotal(AdcNumberFormatter.getDefault().setAmount(sale.getItemTotal()).add(AdcNumberFormatter.getDefault().setAmount(sale.getTaxTotal())));
                // A sale failing validation ends the call, leaving it and the later sorted sales
                // unsent; sales sent before it stay sent.
                boolean saved = PersonalDetailValidator.validateSale(sale);

                if (saved) {
                    // A voucher number already sent by this importer is skipped, even in a later
                    // call.
                    if (!processedSales.contains(sale.getVoucherNo())) {
                        AppContext.current().sendInvoice(sale);

                        processedSales.add(sale.getVoucherNo());
                    }
                } else {
                    return;
                }

            }
            System.out.println("Sales created ");
        } else {
            // A null or empty entry vector only shows this message.
            MessageDialogs.showError(reader, "No Data to process for Sales from Server");
        }
    }

}
