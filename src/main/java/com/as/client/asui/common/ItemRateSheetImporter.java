/*
 * Imports spreadsheet rows into server batch requests for four kinds of edit: rate differences per
 * grade and item, item type and style rates, barcodes per item type and style, and remarks on
 * types. Each public entry method reads the header row (row 0) and looks up columns through the
 * CellReader. It walks rows from getFromRow up to but not including getToRow, resolves names
 * through BillHelper or AppContext, and gathers records into Vectors that AppContext.sendRequest
 * sends. The column-index fields and batchCollection are instance state shared by the two rate
 * imports, so each call overwrites what the other set. Unknown names are reported by one-based row
 * number, while some other failed lookups stop the import with a dialog.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;

import com.as.common.ItemDetail;
import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.Grade;
import com.as.common.messages.GradeItemRequest;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.ImportHandler;

/**
 * Implements ImportHandler through isImportColumn, which names the headers each sheet type must
 * contain.
 */
public final class ItemRateSheetImporter implements ImportHandler {

    /**
     * Supplies cell text and amounts, header column lookup and the row range to import, and is the
     * parent for every dialog; finishImport or cancelImport is called on it when a rate import
     * ends.
     */
    private final CellReader sheetReader;
    /**
     * Column indexes are set from the header row by importItemRates or importItemStyleRates and
     * read by the matching build method during the same call.
     */
    private int itemColumn;
    private int gradeColumn;
    private int differenceColumn;
    private int differencePercentColumn;
    private int effectiveRateColumn;
    /**
     * In the rate list these two hold the Tax-1 and Tax-2 columns; in the style sheet they hold
     * Type and Style.
     */
    private int typeOrTax1Column;
    private int styleOrTax2Column;
    private int mrpColumn;
    private int purRateColumn;
    /**
     * Used only to ask whether an item already has a given type and style combination.
     */
    private final NumberUtil itemMatcher;

    public ItemRateSheetImporter(CellReader ewdp) {

        this.sheetReader = ewdp;
        itemMatcher = AppContext.getInstance().getNumberUtil();

    }
    /**
     * Grade item entries gathered by buildRateEntries and sent by submitRateEntries; each import
     * entry point replaces it with an empty Vector so entries from an earlier run are not resent.
     */
    private Vector<GradeItemRequest> batchCollection = new Vector<>();

    public final void importItemRates(Sheet sheet) {
        try {
            batchCollection = new Vector<>();
            Row firstRow = sheet.getRow(0);

            // findColumn maps each header name to its index in row 0; the array order fixes which
            // field gets which header, e.g. element 0 "Grade Name" goes to gradeColumn.
            gradeColumn = sheetReader.findColumn(firstRow, rateListColumns()[0]);
            itemColumn = sheetReader.findColumn(firstRow, rateListColumns()[1]);
            differenceColumn = sheetReader.findColumn(firstRow, rateListColumns()[2]);
            differencePercentColumn = sheetReader.findColumn(firstRow, rateListColumns()[3]);
            effectiveRateColumn = sheetReader.findColumn(firstRow, rateListColumns()[4]);
            typeOrTax1Column = sheetReader.findColumn(firstRow, rateListColumns()[5]);
            styleOrTax2Column = sheetReader.findColumn(firstRow, rateListColumns()[6]);

            // On normal return finishImport closes the import; the catch blocks below show a
            // dialog and cancel it instead.
            buildRateEntries(sheet);
            sheetReader.finishImport();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + e);
            sheetReader.cancelImport();
        } catch (IOException ex) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(ex);
            sheetReader.cancelImport();
        }
    }

    private void buildRateEntries(Sheet sheet) throws IOException {
        AppContext appContext = AppContext.getInstance();
        StringBuilder rowNotFound = new StringBuilder();
        // Row indexes are zero-based and toRow is exclusive; when fromRow is not below toRow no
        // header check runs and no request is sent.
        for (int row = sheetReader.getFromRow(); row < sheetReader.getToRow(); row++) {
            Row rows = sheet.getRow(0);
            // The header is checked on every pass; a missing required column on the first pass
            // ends the import before any row is read.
            if (!checkRequiredColumns(rows, "Item Rate List")) {
                sheetReader.finishImport();
                return;
            }
            // Row 0 is the header, so it is skipped even when fromRow is 0.
            if (row > 0) {
                Row rw = sheet.getRow(row);
                // Blank rows and rows without an item cell are skipped silently and are not
                // reported.
                if (rw == null
                        || rw.getCell(itemColumn) == null) {
                    continue;
                }

                ItemMaster item
                        = BillHelper.getInstance().findItem(
                                sheetReader.getCellText(rw, itemColumn, false));

                // Unknown items are collected as one-based row numbers, e.g. index 4 appends ",
                // 5", and are reported after all rows are done.
                if (item == null) {
                    rowNotFound.append(", ").append(row + 1);
                    continue;
                }

                BigDecimal itemMrpRate;
                if (rw == null
                        || rw.getCell(gradeColumn) == null) {
                    continue;
                }

                Grade grade
                        = (Grade) appContext.getGradeMap()
                        .get(sheetReader.getCellText(rw, gradeColumn, false));

                // A missing grade, like a missing tax below, leaves the loop at once: entries
                // already gathered are not sent and the missing-item list is not shown.
                if (grade == null) {
                    MessageDialogs.showError(sheetReader, "Grade not available at row- " + (row + 1));
                    return;
                }

                GradeItemRequest git = new GradeItemRequest();
                git.setGradeId(grade.getId());
                git.setItemId(item.getId());
                // Fixed rate always stays zero; only the difference amount and percent can come
                // from the sheet.
                git.setFixedRate(BigDecimal.ZERO);
                git.setDifferenceAmount(BigDecimal.ZERO);
                git.setDifferencePercent(BigDecimal.ZERO);

                // A blank tax cell gives tax id 0; a named tax that cannot be found stops the
                // import as a missing grade does.
                String taxName1 = sheetReader.getCellText(rw, typeOrTax1Column, false);
                if (taxName1 != null && !taxName1.isEmpty()) {
                    TaxRate taxRate
                            = BillHelper.getInstance().findTaxRate(taxName1);
                    if (taxRate == null) {
                        MessageDialogs.showError(sheetReader, "Tax-1 not available at row- " + (row + 1));
                        return;
                    }
                    git.setTax1Id(taxRate.getId());
                } else {
                    git.setTax1Id(0);
                }

                String taxName2 = sheetReader.getCellText(rw, styleOrTax2Column, false);
                if (taxName2 != null && !taxName2.isEmpty()) {
                    TaxRate taxRate
                            = BillHelper.getInstance().findTaxRate(taxName2);

                    if (taxRate == null) {
                        MessageDialogs.showError(sheetReader, "Tax-2 not available at row- " + (row + 1));
                        return;
                    }
                    git.setTax2Id(taxRate.getId());
                } else {
                    git.setTax2Id(0);
                }

                // Each amount passes through AdcNumberFormatter.setAmount, and so does the MRP
                // below, so the subtraction works on values formatted the same way.
                BigDecimal differenceAmount = AdcNumberFormatter.getDefault().setAmount(sheetReader.getCellAmount(rw, differenceColumn, false));
                BigDecimal DifferencePercentAmount = AdcNumberFormatter.getDefault().setAmount(sheetReader.getCellAmount(rw, differencePercentColumn, false));
                BigDecimal effectiveRate = AdcNumberFormatter.getDefault().setAmount(sheetReader.getCellAmount(rw, effectiveRateColumn, false));
                itemMrpRate = item.getMrp();
                BigDecimal current = AdcNumberFormatter.getDefault().setAmount(itemMrpRate);

                // Zero cells leave the zero defaults set above, so only non-zero cells change the
                // entry.
                if (NumberUtil.compare(differenceAmount,BigDecimal.ZERO) != 0) {
                    git.setDifferenceAmount(differenceAmount);
                }

                if (NumberUtil.compare(DifferencePercentAmount,BigDecimal.ZERO) != 0) {
                    git.setDifferencePercent(DifferencePercentAmount);
                }

                // a positive effective rate is stored as its difference from the item's current rate
                if (NumberUtil.compare(effectiveRate,BigDecimal.ZERO) == 1) {
                    // This replaces any Difference Amount column value while the percent is kept;
                    // with MRP 100, an effective rate of 120 stores 20 and 90 stores -10.
                    BigDecimal diff = effectiveRate.subtract(current);
                    diff = AdcNumberFormatter.getDefault().setAmount(diff);
                    git.setDifferenceAmount(diff);
                }

                batchCollection.add(git);
            }
        }
        // All entries go to the server in one request before the missing-item rows are reported.
        submitRateEntries();
        if (rowNotFound.length() > 0) {
            MessageDialogs.showError(sheetReader, "All data processed Except Items not available at rows - "
                    + rowNotFound.toString());
        }
    }

    /**
     * Wraps every queued entry in one GradeItemRequest of type Grade_Item; with no entries no
     * request is sent.
     */
    private void submitRateEntries() {
        System.out.println("Total Entries : " + batchCollection.size());
        if (batchCollection.size() > 0) {
            GradeItemRequest ratePlanInfo = new GradeItemRequest();
            ratePlanInfo.setRequestType("Grade_Item");
            ratePlanInfo.setEntries(batchCollection);

            AppContext.getInstance()
                    .sendRequest(ratePlanInfo);
        }
    }

    public final void importItemStyleRates(Sheet sheet) {
        try {

            batchCollection = new Vector<>();
            Row firstRow = sheet.getRow(0);
            // Same header lookup as the rate list, but the shared fields now hold Type, Style, MRP
            // and Pur Rate columns.
            itemColumn = sheetReader.findColumn(firstRow, itemStyleColumns()[0]);
            typeOrTax1Column = sheetReader.findColumn(firstRow, itemStyleColumns()[1]);
            styleOrTax2Column = sheetReader.findColumn(firstRow, itemStyleColumns()[2]);
            mrpColumn = sheetReader.findColumn(firstRow, itemStyleColumns()[3]);
            purRateColumn = sheetReader.findColumn(firstRow, itemStyleColumns()[4]);

            buildItemStyleEntries(sheet);
            sheetReader.finishImport();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + e);
            sheetReader.cancelImport();
        } catch (IOException ex) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(ex);
            sheetReader.cancelImport();
        }
    }

    private void buildItemStyleEntries(Sheet sheet) throws IOException {
        AppContext appContext = AppContext.getInstance();
        StringBuilder rowNotFound = new StringBuilder();
        // Known item, type and style combinations go to recordCollection and new ones to
        // recordCollectionChange; each list is sent as its own batch.
        Vector<ItemDetail> recordCollection = new Vector<>();
        Vector<ItemDetail> recordCollectionChange = new Vector<>();
        for (int row = sheetReader.getFromRow(); row < sheetReader.getToRow(); row++) {
            Row rows = sheet.getRow(0);
            if (!checkRequiredColumns(rows, "Item Type Style Rate List")) {

                sheetReader.finishImport();
                return;
            }
            if (row > 0) {
                Row rw = sheet.getRow(row);
                System.out.println("row no  --  " + row);
                if (rw == null
                        || rw.getCell(itemColumn) == null) {
                    continue;
                }

                ItemMaster item = BillHelper.getInstance().findItem(sheetReader.getCellText(rw, itemColumn, false));
                // Type and style are resolved by name through findParty and findCentre; a row
                // missing any of the three lookups is reported and skipped, not aborted.
                ItemType party = BillHelper.getInstance().findParty(sheetReader.getCellText(rw, typeOrTax1Column, false));
                StyleRecord centre = BillHelper.getInstance().findCentre(sheetReader.getCellText(rw, styleOrTax2Column, false));

                if (item == null || party == null || centre == null) {
                    rowNotFound.append(", ").append(row + 1);
                    continue;
                }

                // A combination not yet known becomes a CHANGE_RATE record carrying the sheet MRP
                // and purchase rate, with sale rate, wholesale rate and value difference zero.
                if (!itemMatcher.containsItemTypeStyle(item.getId(), party.getId(), centre.getId(), false)) {
                    ItemDetail vl = new ItemDetail();
                    vl.setItemId(item.getId());
                    vl.setTypeId(party.getId());
                    vl.setStyleId(centre.getId());
                    vl.setMrp(AdcNumberFormatter.getDefault().setAmount(sheetReader.getCellAmount(rw, mrpColumn, false)));
                    vl.setPurchaseRate(AdcNumberFormatter.getDefault().setAmount(sheetReader.getCellAmount(rw, purRateColumn, false)));
                    vl.setSaleRate(BigDecimal.ZERO);
                    vl.setWholesaleRate(BigDecimal.ZERO);
                    vl.setValueDifference(BigDecimal.ZERO);
                    vl.setStatus("CHANGE_RATE");
                    recordCollectionChange.add(vl);
                } else {
                    ItemDetail vl = new ItemDetail();
                    vl.setItemId(item.getId());
                    vl.setTypeId(party.getId());
                    vl.setStyleId(centre.getId());
                    vl.setStatus(item.getStatus());
                    // Only when this sets the adjusted flag is the value difference filled in
                    // below.
                    if(NumberUtil.compare(item.getBalance(),null)==-1){
                        vl.setAdjusted(true);
                    }
                    vl.setMrp(AdcNumberFormatter.getDefault().setAmount(sheetReader.getCellAmount(rw, mrpColumn, false)));
                    if (vl.isAdjusted()) {
                        // Value difference is (sheet MRP minus item MRP) times item quantity, e.g.
                        // (110 - 100) x 5 = 50.
                        vl.setValueDifference(AdcNumberFormatter.getDefault().setAmount(sheetReader.getCellAmount(rw, mrpColumn, false)).subtract(item.getMrp()).multiply(item.getQuantity()));
                    }
                    vl.setFy_from_date(item.getFyFromDate());
                    recordCollection.add(vl);
                }
            }
        }
        // The new-combination batch is sent before the known-combination batch, which carries form
        // id 748.
        if (recordCollectionChange.size() > 0) {
            BatchRequest req = new BatchRequest();
            req.setRecords(recordCollectionChange);
            req.setRequestType("CHANGE_RATE");
            appContext.sendRequest(req);
        }

        if (recordCollection.size() > 0) {
            BatchRequest req = new BatchRequest();
            req.setRecords(recordCollection);
            req.setRequestType("ITSTranChange");
            req.setFormId(748);
            appContext.sendRequest(req);
        }
        // Rows with missing names are reported only after both batches have been sent.
        if (rowNotFound.length() > 0) {
            MessageDialogs.showError(sheetReader, "All data processed Except Items not available at rows - "
                    + rowNotFound.toString());
        }
        submitRateEntries();

    }

    /**
     * Header names for the rate list in the order importItemRates reads them by index; a new array
     * is built on every call.
     */
    public static String[] rateListColumns() {
        return new String[]{"Grade Name", "Item Name", "Difference Amount",
                    "Difference %", "Effective Rate", "Tax-1", "Tax-2"
                };
    }

    /**
     * Header names for the style sheet in the order importItemStyleRates reads them by index.
     */
    public static String[] itemStyleColumns() {
        return new String[]{"Item Name", "Type", "Style", "MRP", "Pur Rate"};
    }

    /**
     * Matching ignores case on both sheet type and header. The rate list needs Grade Name, Item
     * Name, Tax-1 and Tax-2, so its three amount columns may be absent; the style sheet needs all
     * five of its names; any other sheet type gives false.
     */
    @Override
    public final boolean isImportColumn(String name, String sheetType) {
        if ("Item Rate List".equalsIgnoreCase(sheetType)) {
            if (name.equalsIgnoreCase("Grade Name")
                    || name.equalsIgnoreCase("Item Name")
                    || name.equalsIgnoreCase("Tax-1")
                    || name.equalsIgnoreCase("Tax-2")) {
                return true;
            }
        } else if ("Item Type Style Rate List".equalsIgnoreCase(sheetType)) {
            if (name.equalsIgnoreCase("Type")
                    || name.equalsIgnoreCase("Item Name")
                    || name.equalsIgnoreCase("Style")
                    || name.equalsIgnoreCase("MRP")
                    || name.equalsIgnoreCase("Pur Rate")) {
                return true;
            }
        } else if ("Modify Type Remarks".equalsIgnoreCase(sheetType)) {
            if (name.equalsIgnoreCase("Type")
                    || name.equalsIgnoreCase("Remarks")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filters the sheet's known headers through isImportColumn, e.g. four of the seven rate list
     * names, and has the reader check that the row holds them; an unrecognised type yields an
     * empty list.
     */
    private boolean checkRequiredColumns(Row row, String type) {
        ArrayList<String> reqCols = new ArrayList<>();
        if ("Item Rate List".equalsIgnoreCase(type)) {
            for (int i = 0; i < ItemRateSheetImporter.rateListColumns().length; i++) {
                if (isImportColumn(ItemRateSheetImporter.rateListColumns()[i], type)) {
                    reqCols.add(ItemRateSheetImporter.rateListColumns()[i]);
                }
            }
        } else if ("Item Type Style Rate List".equalsIgnoreCase(type)) {
            for (int i = 0; i < ItemRateSheetImporter.itemStyleColumns().length; i++) {
                if (isImportColumn(ItemRateSheetImporter.itemStyleColumns()[i], type)) {
                    reqCols.add(ItemRateSheetImporter.itemStyleColumns()[i]);
                }
            }
        }

        return sheetReader.hasColumns(row, reqCols);
    }

    /**
     * Reads columns by header text: cell 0 must name the item, and Type, Style and Barcode cells
     * fill an ItemDetail used to pick the matching detail of that item.
     */
    public final void submitBarcodeModifications(Sheet sheet) {

        Row header = sheet.getRow(0);
        Vector<ItemDetail> collection = new Vector<>();
        StringBuilder noItemTranRows = new StringBuilder();
        for (int row = sheetReader.getFromRow(); row < sheetReader.getToRow(); row++) {
            // item is reset for each row, so a row whose first cell is empty or unknown does not
            // reuse the previous row's item.
            ItemMaster item = null;
            if (row > 0) {

                Row rw = sheet.getRow(row);
                if (rw == null) {
                    continue;
                }

                ItemDetail vw = new ItemDetail();
                for (int cell = 0; cell < rw.getLastCellNum(); cell++) {
                    String value = null;
                    if (rw.getCell(cell) != null) {
                        value = sheetReader.getCellText(rw, cell, false);
                        if (cell == 0) {
                            item = BillHelper.getInstance().findItem(value);
                        }

                        // With no item, every later non-null cell appends the row number again, so
                        // one row can appear several times in the confirmation text.
                        if (item == null) {
                            noItemTranRows.append(", ").append(row + 1);
                            continue;
                        }

                        // Header text is compared with equals, so case and spacing must match
                        // exactly here, unlike in isImportColumn.
                        String event = sheetReader.getCellText(header, cell, false);
                        if (value != null && value.trim().length() > 0) {

                            if (event.equals("Item Name")) {
                                if (value != null && value.trim().length() > 0) {
                                    vw.setItemId(item.getId());
                                } else {
                                    MessageDialogs.showError(sheetReader, "Please check column for Item Name. at row " + (row + 1));
                                    return;
                                }
                            } else if (event.equals("Type")) {
                                ItemType party = BillHelper.getInstance().findParty(value);
                                if (party != null) {
                                    // The id comes from AppContext.getTypeId by name once
                                    // findParty confirms the type exists; an unknown type stops
                                    // the whole import with nothing sent.
                                    vw.setTypeId(AppContext.getInstance().getTypeId(value));
                                } else {
                                    MessageDialogs.showError(sheetReader, "Please check column for Type. at row " + (row + 1));
                                    return;
                                }
                            } else if (event.equals("Style")) {
                                StyleRecord centre = BillHelper.getInstance().findCentre(value);
                                if (centre != null) {
                                    // An unknown style likewise ends the import before any batch
                                    // is sent.
                                    vw.setStyleId(AppContext.getInstance().getStyleId(value));
                                } else {
                                    MessageDialogs.showError(sheetReader, "Please check column for style. at row " + (row + 1));
                                    return;
                                }
                            } else if (event.equals("Barcode")) {
                                // The Barcode cell is kept as the old name to put on the matched
                                // detail.
                                vw.setOldName(value);
                            }
                        }
                    }
                }
                // Only the first detail whose type and style ids equal the row's is sent; a row
                // with no match adds nothing.
                if (item != null) {
                    Vector<ItemDetail> itemTranvw = item.getItemDetails();
                    if (itemTranvw != null) {
                        // take a copy of the item's detail with the same type and style
                        for (int i = 0; i < itemTranvw.size(); i++) {
                            ItemDetail itVw = itemTranvw.elementAt(i);
                            itVw = (ItemDetail) WindowPlacement.copyOf(itVw);
                            if (itVw.getTypeId() == vw.getTypeId()
                                    && itVw.getStyleId() == vw.getStyleId()) {
                                itVw.setOldName(vw.getOldName());
                                collection.add(itVw);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Answering No or closing the dialog drops the whole batch; any other answer sends the
        // rows that matched.
        if (noItemTranRows.length() > 0) {
            int ans = MessageDialogs.askConfirmation(sheetReader, "Items Not Found Do You Want to continue \n" + noItemTranRows.toString(), "information");
            if (ans == JOptionPane.NO_OPTION || ans == JOptionPane.CLOSED_OPTION) {
                return;
            }
        }

        BatchRequest batch = new BatchRequest();
        batch.setRequestType("Modify_Barcode_Type_Style_Excel");
        batch.setModifyRequest(true);
        batch.setRecords(collection);
        batch.setFormId(785);
        batch.setModuleName("FIN");
        // Form id 785 and module FIN go with the modify request; an empty collection sends
        // nothing.
        if (!collection.isEmpty()) {
            AppContext.getInstance().sendRequest(batch);
        }

    }

    /**
     * Cell 0 names the type and a Remarks cell sets its remarks; each row whose type is found is
     * added, even one without a remarks cell.
     */
    public final void submitTypeRemarkModifications(Sheet sheet) {

        Row header = sheet.getRow(0);
        Vector<ItemType> collection = new Vector<>();
        StringBuilder noParty = new StringBuilder();
        for (int row = sheetReader.getFromRow(); row < sheetReader.getToRow(); row++) {
            ItemType party = null;
            if (row > 0) {
                Row rw = sheet.getRow(row);
                if (rw == null) {
                    continue;
                }
                for (int cell = 0; cell < rw.getLastCellNum(); cell++) {
                    String value = null;
                    if (rw.getCell(cell) != null) {
                        value = sheetReader.getCellText(rw, cell, false);
                        if (cell == 0) {
                            party = BillHelper.getInstance().findParty(value);
                        }
                        if (party == null) {
                            noParty.append(", ").append(row + 1);
                            continue;
                        }

                        String event = sheetReader.getCellText(header, cell, false);
                        if (value != null && value.trim().length() > 0) {
                            if (event.equals("Type")) {
                                if (value != null && value.trim().length() > 0) {

                                    // A type named exactly General stops the import with an info
                                    // message, and nothing gathered so far is sent.
                                    if (party.getName().equals("General")) {
                                        MessageDialogs.showInfo(sheetReader, "General Cannot be Change Remarks at row " + (row + 1));
                                        return;
                                    }
                                    party.setId(party.getId());
                                } else {
                                    MessageDialogs.showError(sheetReader, "Please check column for Type at row " + (row + 1));
                                    return;
                                }
                            } else if (event.equals("Remarks")) {
                                // The blank check trims the value, but the remarks are stored as
                                // getCellText returned them.
                                party.setRemarks(value);
                            }
                        }
                    }
                }
                if (party != null) {
                    collection.add(party);
                }
            }
        }
        // As with barcodes, No or closing the dialog sends nothing; any other answer sends the
        // types that were found.
        if (noParty.length() > 0) {
            int ans = MessageDialogs.askConfirmation(sheetReader, "Type Not Found Do You Want to continue \n" + noParty.toString(), "information");
            if (ans == JOptionPane.NO_OPTION || ans == JOptionPane.CLOSED_OPTION) {
                return;
            }
        }

        // Unlike the barcode batch, no form id is set on this request.
        BatchRequest batch = new BatchRequest();
        batch.setRequestType("MODIFY_TYPE_REMARKS_MULTI");
        batch.setModifyRequest(true);
        batch.setRecords(collection);
        batch.setModuleName("FIN");
        if (!collection.isEmpty()) {
            AppContext.getInstance().sendRequest(batch);
        }

    }

}
