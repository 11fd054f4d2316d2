/*
 * Reads item rows from a spreadsheet sheet and turns them into item-master updates sent through
 * AppContext, with one public entry point per kind of update: opening and closing stock, reorder
 * and maximum levels, MRP, purchase rate, comments, MOQ, price list, item groups and shelf stock
 * levels. Each entry point walks the rows from the reader's start row up to its end row and
 * matches the item-name cell against BillHelper.findItem. It then builds ItemMaster, ItemDetail,
 * StockLevel or BatchRequest objects, sends them, and ends the reader with finish, or with abort
 * after an error dialog. Header positions are found by header text and cached in fields that start
 * at -1, so a position found once carries over to every later call on the same instance. The stock
 * import is stateful: updateItemsFromSheet fills pendingItems and sends only its head, and each
 * skipCurrent call drops the head and sends the next until the queue is empty.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemDetail;
import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.messages.Account;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.StockLevel;
import com.as.common.utils.GroupUtils;
import com.as.interfaces.ImportHandler;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;

/**
 * Besides the update entry points, the ImportHandler side is isImportColumn, which tells which
 * headers belong to each named sheet type.
 */
public final class ItemSheetImporter implements ImportHandler {

    /**
     * Supplies the row range (start row inclusive, end row exclusive), cell text and decimal
     * values, and header lookup through findColumn. It also supplies the finish, abort and dispose
     * calls that close an import, and it is the owner passed to most dialogs.
     */
    private CellReader sheetReader;
    /**
     * Cached header positions, each -1 until its find method locates the header. None is reset
     * after construction, so a position found in one sheet is reused for every later sheet read by
     * this instance. oqtyColumn holds the position of the Rate header, and mrpColumn is filled by
     * either the MRP or the Pur Rate lookup, whichever runs first.
     */
    private int itemNameColumn,  itemGroupColumn, commentColumn, oqtyColumn, rolColumn,mrpColumn,moqColumn,maxLevelColumn,typeColumn,styleColumn,shelfColumn;
    /**
     * Used only to round reorder and maximum levels to NumberUtil.QUANTITY_SCALE.
     */
    private NumberUtil amountFormatter;
    /**
     * Rows of the stock import whose item name matched no item; they are printed cell by cell once
     * the pending queue is empty.
     */
    private Vector unmatchedRows = new Vector();
    /**
     * Queue of validated items from the stock import. Only the element at index 0 is ever sent,
     * and it stays in the queue until skipCurrent removes it.
     */
    private Vector<ItemMaster> pendingItems = new Vector<ItemMaster>();

    /**
     * Fetches the number utility from AppContext once, so AppContext must be ready when the
     * importer is created. Every column field starts at -1, the value the find methods read as not
     * yet found.
     */
    public ItemSheetImporter(CellReader sheetReader) {
        this.sheetReader = sheetReader;
        this.amountFormatter = AppContext.getInstance().getNumberUtil();
        itemNameColumn = -1;
        itemGroupColumn = -1;
        oqtyColumn = -1;
        rolColumn = -1;
        commentColumn = -1;
        moqColumn = -1;
        maxLevelColumn = -1;
        mrpColumn = -1;
        typeColumn = -1;
        styleColumn = -1;
        shelfColumn = -1;
    }

    /**
     * Rebuilds both queues so that a new import starts without rows left over from an earlier one.
     * It then sends the first validated item; the rest go out one per skipCurrent call.
     */
    public final void updateItemsFromSheet(Sheet sheet) {
        try {
            unmatchedRows = new Vector();
            pendingItems = new Vector<ItemMaster>();



            // Row 0 is taken as the header row, and each data cell is read according to the header
            // text at the same index.
            Row headerRow = sheet.getRow(0);

            // Unlike the other entry points, this loop has no y > 0 guard, so it relies on the
            // reader's start row to keep the header out.
            for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                Row row = sheet.getRow(y);
                // Reset for each row. It is set false only when a closing quantity equals the
                // current stock, which drops the row without queuing it and without listing it as
                // unmatched.
                boolean matched = true;
                String itemName = sheetReader.getCellText(row, findItemNameColumn(headerRow), false);
                ItemMaster itemMaster = null;

                // Only rows whose name resolves to an item are applied, and the ItemMaster that
                // findItem returned is changed in place.
                if ((itemMaster = BillHelper.getInstance().findItem(itemName)) != null) {

                    // getLastCellNum is one past the last cell index, so every cell of the row is
                    // checked. Columns act in sheet order: when both O/Qty and C/Qty are present,
                    // the closing adjustment works on the sheet's opening quantity only if the
                    // O/Qty column lies to its left.
                    for (int i = 0; i < row.getLastCellNum(); i++) {

                        String headerName = sheetReader.getCellText(headerRow, i, false);

                        // Header text is compared, ignoring case, with fixed positions of
                        // itemColumnNames: 1 ROL, 2 Maximum Level, 3 MOQ, 6 MRP, 7 Comment, 4
                        // O/Qty and 8 C/Qty. Any other header, Rate included, is not handled in
                        // this chain.
                        if (headerName.equalsIgnoreCase(itemColumnNames()[1])) {
                            itemMaster.setRolLevel(this.sheetReader.getCellDecimal(row, i, false));
                        }
                        else if(headerName.equalsIgnoreCase(itemColumnNames()[2])){
                            itemMaster.setMaxLevel(this.sheetReader.getCellDecimal(row, i, false));
                        }
                        else if(headerName.equalsIgnoreCase(itemColumnNames()[3])){
                            itemMaster.setMoq(this.sheetReader.getCellDecimal(row, i, false));
                        }
                         else if(headerName.equalsIgnoreCase(itemColumnNames()[6])){
                            itemMaster.setMrp(this.sheetReader.getCellDecimal(row, i, false));
                        }
                        else if(headerName.equalsIgnoreCase(itemColumnNames()[7])){
                            // The comment is read through findCommentColumn rather than i; both
                            // name the Comment header as long as the cached position was found in
                            // this header row.
                            itemMaster.setComment(this.sheetReader.getCellText(row, findCommentColumn(headerRow), false));
                        }
                        else if(headerName.equalsIgnoreCase(itemColumnNames()[4])){
                            // When the Rate column holds a value greater than null under
                            // NumberUtil.compare, that value is set as the rate. Otherwise the
                            // current rate is kept.
                            itemMaster.setOpeningQty(this.sheetReader.getCellDecimal(row, i, false));
                            // findOqtyColumn looks up itemColumnNames index 5, the Rate header, so
                            // the rate comes from the Rate cell of the same row, not from the
                            // O/Qty cell.
                            if (NumberUtil.compare(this.sheetReader.getCellDecimal(row, findOqtyColumn(headerRow), false), null) == 1) {
                            itemMaster.setRate(this.sheetReader.getCellDecimal(row, findOqtyColumn(headerRow), false));
                            } else {
                            itemMaster.setRate(itemMaster.getRate());
                            }
                        }
                        else if(headerName.equalsIgnoreCase(itemColumnNames()[8])){
                            // This is the difference between the item's stock quantity and the
                            // closing quantity in the sheet. For example, stock 10 and closing 7
                            // give 3, and an opening quantity of 12 then becomes 12 - 3 = 9, so
                            // the opening moves by the same amount the closing must move.
                            BigDecimal openingQty = NumberUtil.toBigDecimal(itemMaster.getStockQty());
                            BigDecimal diffQty = openingQty.subtract(this.sheetReader.getCellDecimal(row, i, false));
                            // A zero difference means the closing quantity already matches the
                            // stock. The break stops reading the row, and matched=false keeps the
                            // row out of both lists.
                            if( diffQty.compareTo(BigDecimal.ZERO) == 0){
                                matched = false;
                                break;
                            }

                            // When the closing cell is above the stock, diffQty is negative and
                            // the opening quantity grows by the gap; for example, stock 5 and
                            // closing 8 add 3.
                            itemMaster.setOpeningQty(itemMaster.getOpeningQty().subtract(diffQty));
                            if (NumberUtil.compare(this.sheetReader.getCellDecimal(row, findOqtyColumn(headerRow), false), null) == 1) {
                            itemMaster.setRate(this.sheetReader.getCellDecimal(row, findOqtyColumn(headerRow), false));
                            } else {
                            itemMaster.setRate(itemMaster.getRate());
                            }

                        }

                    }
                // Reached for every found item whose closing quantity did not already match, even
                // when none of its headers was recognised.
                if (matched) {
                        BigDecimal value = itemMaster.getRate();
                        BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(value);
                        // Total amount is the formatted rate times the opening quantity.
                        // For example, 12.50 times 4 gives 50.00 before the final formatting.
                        amount = amount.multiply(NumberUtil.toBigDecimal(itemMaster.getOpeningQty()));
                        // The product is passed through the formatter again before it is stored as
                        // the item's amount.
                        itemMaster.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                                   // The item carries a single detail line. Its opening and
                                   // closing quantities both equal the new opening quantity, and
                                   // its amount, purchase rate and rate are each passed through
                                   // AdcNumberFormatter.
                                   Vector details = new Vector();
                                   ItemDetail id = new ItemDetail();
                                   id.setOpeningQty(NumberUtil.toBigDecimal(itemMaster.getOpeningQty()));
                                   id.setClosingQty(NumberUtil.toBigDecimal(itemMaster.getOpeningQty()));
                                   BigDecimal am = itemMaster.getAmount();
                                   id.setAmount(AdcNumberFormatter.getDefault().setAmount(am));
                                   am = itemMaster.getPurRate();
                                   id.setPurRate(AdcNumberFormatter.getDefault().setAmount(am));
                                   am = itemMaster.getRate();
                                   id.setRate(AdcNumberFormatter.getDefault().setAmount(am));
                                   details.addElement(id);
                                   itemMaster.setDetails(details);
                                   itemMaster.setModifyRequest(true);
                                   // The quantity mirrors the opening quantity, and the
                                   // financial-year start date is normalised with NumberUtil
                                   // before validation.
                                   itemMaster.setQuantity(itemMaster.getOpeningQty());
                                   itemMaster.setFy_from_date(NumberUtil.normalizeDate((itemMaster.getFyFromDate())));
                                   itemMaster.setModifyRequest(true);
                                   boolean validate = ItemValidator.validate(itemMaster);
                                   if (validate) {
                                       pendingItems.add(itemMaster);
                                   } else {
                                       MessageDialogs.showFailure(sheetReader, "Error on Line " + (y + 1));
                                       pendingItems.clear();
                                       unmatchedRows.clear();
                                   }

                }

                } else {
                    // Rows whose name matched no item are kept for the report printed when the
                    // queue empties.
                    unmatchedRows.add(row);
                }


            }
            // Sends only the first queued item, or shows success at once when nothing was queued.
            // finish runs right after, without waiting for any reply.
            sendPending(false);
            sheetReader.finish();


        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Drives the one-at-a-time sending of pendingItems. With removeCurrent true, the head, which
     * is the item sent last, is removed first. For example, with three queued items the import
     * sends the first, and three skipCurrent calls then send the second, send the third, and
     * finally find the queue empty and show success.
     */
    private void sendPending(boolean removeCurrent) {
        if(removeCurrent){
            if(!pendingItems.isEmpty()){
                pendingItems.remove(0);
            }
        }
        System.out.println("Left Entries : " + pendingItems.size());
        if (pendingItems.size() > 0) {
            AppContext.getInstance().send(pendingItems.elementAt(0));
        } else {
            // Shown once the queue is empty. It is followed by a console dump of each unmatched
            // row, with its cells joined by '|'.
            MessageDialogs.showSuccess(null, "Items Updated success........");
            System.out.println(" Entries not Matched ");
            for (Iterator i = unmatchedRows.iterator(); i.hasNext();) {
                Row row = (Row) i.next();

                for (Iterator j = row.iterator(); j.hasNext();) {
                    Cell cell = (Cell) j.next();
                    System.out.print("|" + cell.toString());
                }
                System.out.println();
            }
        }
    }

    /**
     * Removes the item sent last and sends the next. It expects a queue filled by
     * updateItemsFromSheet; on an empty queue it only shows the success dialog and the unmatched
     * report again.
     */
    public final void skipCurrent() {
        sendPending(true);
    }


    /**
     * Builds a new array on each call. The Item Name and CETSH No. entries go through
     * LabelTranslator and the rest are literal. The find methods and the stock import use entries
     * by index, from 0 Item Name to 12 Shelf, so inserting or reordering entries changes which
     * header each of them looks for.
     */
    public static String[] itemColumnNames() {
        return new String[]{LabelTranslator.getInstance().translate(
                    "Item Name"), "ROL","Maximum Level","MOQ", "O/Qty[F/Y]","Rate","MRP","Comment","C/Qty[F/Y]" ,LabelTranslator.getInstance().translate("CETSH No."),"Type","Style","Shelf"
                };
    }
    /**
     * Index 1, Pur Rate, is the header that updatePurChanges looks for.
     */
    public static String[] purRateColumnNames() {
        return new String[]{LabelTranslator.getInstance().translate("Item Name"),"Pur Rate"};
    }

    /**
     * Index 1, Item Group, is the header that findItemGroupColumn looks for.
     */
    public static String[] itemGroupColumnNames() {
        return new String[]{LabelTranslator.getInstance().translate("Item Name"), "Item Group"};
    }

    /**
     * Sends the ROL column as one batch with transaction code 1055 and the given id as ledger id.
     * When fixed is true, every data row is included by name even if findItem does not know it,
     * and the same flag becomes the batch's duplicate-request flag. Nothing is sent when either
     * column is missing, but finish is still called.
     */
    public final void sendReorderLevels(Sheet sheet, long groupId, boolean fixed) {
        try {
            System.out.println(groupId);
            int nameCol = findItemNameColumn(sheet.getRow(0));
            int rolCol = findRolColumn(sheet.getRow(0));
            Vector items = new Vector();
            if (nameCol >= 0 && rolCol >= 0) {
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    // Row 0 is the header and is skipped even when the reader's start row is 0.
                    if (y > 0) {
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, nameCol, false);
                        if (fixed || BillHelper.getInstance().findItem(itemName) != null) {                            
                            ItemMaster item = new ItemMaster();
                            item.setItemName(itemName);
                            // The ROL value is rounded to NumberUtil.QUANTITY_SCALE and stored on
                            // a new ItemMaster that carries only the name and the level.
                            item.setRolLevel(amountFormatter.round(NumberUtil.QUANTITY_SCALE, sheetReader.getCellDecimal(row, rolCol, false)));
                            items.add(item);
                        }
                    }

                }
            

            System.out.println(groupId + "  >>>>> Items Size: " + items.size());
            BatchRequest br = new BatchRequest();
            br.setModuleName("FIN");
            br.setDuplicateRequest(fixed);
            br.setTranCode(1055L);
            br.setItems(items);
            br.setLedgerId(groupId);
            AppContext.getInstance().send(br);
            }
            sheetReader.finish();

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Follows the same flow as sendReorderLevels, but reads the Maximum Level column and uses
     * transaction code 1058.
     */
    public final void sendMaxLevels(Sheet sheet, long groupId, boolean fixed) {
        try {
            System.out.println(groupId);
            int nameCol = findItemNameColumn(sheet.getRow(0));
            int maxLevelCol = findMaxLevelColumn(sheet.getRow(0));
            Vector items = new Vector();
            if (nameCol >= 0 && maxLevelCol >= 0) {
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if (y > 0) {
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, nameCol, false);
                        if (fixed || BillHelper.getInstance().findItem(itemName) != null) {
                            ItemMaster item = new ItemMaster();
                            item.setItemName(itemName);
                            item.setMaxLevel(amountFormatter.round(NumberUtil.QUANTITY_SCALE, sheetReader.getCellDecimal(row, maxLevelCol, false)));
                            items.add(item);
                        }
                    }

                }
            

            System.out.println(groupId + "  >>>>> Items Size: " + items.size());
            BatchRequest br = new BatchRequest();
            br.setModuleName("FIN");
            // The fixed flag again decides both row inclusion and the duplicate-request flag.
            br.setDuplicateRequest(fixed);
            br.setTranCode(1058L);
            br.setItems(items);
            br.setLedgerId(groupId);
            AppContext.getInstance().send(br);
            }
            sheetReader.finish();

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Sends nothing. For each known item it prints two SQL update statements to standard output,
     * setting trn_rate to the formatted MRP value and keyed by item id and the current company id,
     * then lists the rows with unknown names. When the MRP header is missing it returns before
     * finish or abort is called.
     */
    public final void printRateUpdateSql(Sheet sheet) {
        try {
            AppContext app  = AppContext.getInstance();
            Vector notFound = new Vector();
            int mrpCol = findMrpColumn(sheet.getRow(0));
                if(mrpCol<0) return;
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if (y > 0) {
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false);
                        ItemMaster item = null;
                        if ((item = BillHelper.getInstance().findItem(itemName)) != null) {
                                                        // The rate is read from the MRP column, and the same
                                                        // formatted value goes into both statements.
                                                        BigDecimal rate = this.sheetReader.getCellDecimal(row, mrpCol, false);
                            BigDecimal formattedAmount = AdcNumberFormatter.getDefault().setAmount(rate);
                                                        System.out.println("Update item_mast set trn_rate = " + formattedAmount + " where item_id = " + item.getItemId() + " and comp_id = " + app.getCompanyInfo().getCompId() + " ;");
                                                        // The second statement is limited to opening rows
                                                        // whose type_id, style_id and mrp are all 0.
                                                        System.out.println("Update prd_item_mast_openings set trn_rate = " + formattedAmount + " where item_id = " + item.getItemId() + " and type_id = 0 and style_id = 0 and mrp = 0 and comp_id = " + app.getCompanyInfo().getCompId() + " ;");
                                } else {
                                notFound.add(row);
                                }
                        }

                    }
                System.out.println(" >>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<  >>>>>>>>>>>>>>><<<<<<<<<<<<<<<<");
                System.out.println("not Found  --  " + notFound.size());
                for (Iterator it = notFound.iterator(); it.hasNext();) {
                    Row row = (Row) it.next();
                    // Each unknown row is printed as its name and MRP value.
                    System.out.println(this.sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false) + " | " + this.sheetReader.getCellDecimal(row, findMrpColumn(sheet.getRow(0)), false));

                }

            sheetReader.finish();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Sets comments from the Comment column and sends every accepted item in one batch
     * (transaction code 785, action ChangeItemWiseComment), even when none was accepted.
     */
    public final void updateItemComments(Sheet sheet) {
        try {
            AppContext app  = AppContext.getInstance();
            Vector notFound = new Vector();
            Vector items = new Vector();
                // There is no y > 0 guard here, so the header row is read too if the reader starts
                // at 0.
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false);
                        Object comment = sheetReader.getCellText(row, findCommentColumn(sheet.getRow(0)), false);
                        ItemMaster item = null;
                        // A row counts as not found when the name is unknown or the comment text
                        // is null.
                        if ((item = BillHelper.getInstance().findItem(itemName)) != null && comment != null) {
                                    String value = ((String)comment).trim();
                                                // After trimming, placeholder comments are skipped,
                                                // ignoring case: N/A in the four spacings shown, NA,
                                                // N A and the word null. Such rows are neither sent
                                                // nor reported as not found.
                                                if(!value.equalsIgnoreCase("N/A") && !value.equalsIgnoreCase("N / A") && !value.equalsIgnoreCase("N/ A") && !value.equalsIgnoreCase("N /A")&& !value.equalsIgnoreCase("null") && !value.equalsIgnoreCase("NA") && !value.equalsIgnoreCase("N A")){
                                                        // The untrimmed cell text is stored, on the
                                                        // ItemMaster that findItem returned.
                                                        item.setComment((String)comment);
                                                        items.add(item);
                                                }
                                } else {
                                notFound.add(row);
                                }
                        }

                    BatchRequest si = new BatchRequest();
                    si.setItems(items);
                    si.setTranCode(785);
                    si.setAction("ChangeItemWiseComment");
                    si.setModuleName("FIN");
                    app.send(si);
                
                    System.out.println(" >>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<  >>>>>>>>>>>>>>><<<<<<<<<<<<<<<<");
                    System.out.println("not Found  --  " + notFound.size());
                for (Iterator it = notFound.iterator(); it.hasNext();) {
                    Row row = (Row) it.next();
                    System.out.println(this.sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false) + " | " + this.sheetReader.getCellDecimal(row, findCommentColumn(sheet.getRow(0)), false));
                }

            sheetReader.finish();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Builds one batch of ItemDetail rate changes from the MRP column and sends it with action
     * ITranChange and transaction code 748, whether or not it holds any detail. A missing MRP
     * header ends the method before finish is called.
     */
    public final void updateItemTranChanges(Sheet sheet) {
        try {
            AppContext app  = AppContext.getInstance();
            BatchRequest list = new BatchRequest();
            list.setModifyRequest(true);
            list.setItems(new Vector());
            Vector notFound = new Vector();
            
            int mrpCol = findMrpColumn(sheet.getRow(0));
                if(mrpCol<0) return;
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if (y > 0) {
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false);
                        ItemMaster item = null;
                        if ((item = BillHelper.getInstance().findItem(itemName)) != null) {
                            // Outside the head office, an item whose group id in the application's
                            // item map is above 0 is skipped and not reported as not found. The
                            // head office takes every known item.
                            if(app.getCompanyInfo().isHeadOffice() || ((ItemMaster)app.getItemMap().get(item.getItemId())).getGroupId() <= 0){
                            BigDecimal rate = this.sheetReader.getCellDecimal(row, mrpCol, false);
                            BigDecimal formattedAmount = AdcNumberFormatter.getDefault().setAmount(rate);
                                    ItemDetail detail = new ItemDetail();
                                    detail.setItemId(item.getItemId());
                                    // The detail's name field receives the item's comment, not its
                                    // name.
                                    detail.setItemName(item.getComment());
                                    // The negative flag is set when NumberUtil.compare ranks the
                                    // opening balance below null, that is, when it returns -1.
                                    if(NumberUtil.compare(item.getOpeningBalance(), null) == -1){
                                        detail.setNegative(true);
                                    }
                                    detail.setRate(formattedAmount);
                                    // A value is stored only when the detail is flagged as
                                    // adjusted: (new rate - current rate) × stock quantity. For
                                    // example, 15 - 12 = 3, times 4 in stock, gives 12.
                                    if (detail.isAdjusted()) {
                                        detail.setValue((formattedAmount.subtract(item.getRate())).multiply(item.getStockQty()));
                                    }
                                    // This is set for each detail, so the batch keeps the
                                    // financial-year start of the last item added.
                                    list.setFy_from_date(item.getFyFromDate());
                                    list.getItems().add(detail);
                        } } else {
                                notFound.add(row);
                                }
                        }

                    }

                list.setAction("ITranChange");
                list.setTranCode(748);
                app.send(list);
                System.out.println(" >>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<  >>>>>>>>>>>>>>><<<<<<<<<<<<<<<<");
                System.out.println("not Found  --  " + notFound.size());
                for (Iterator it = notFound.iterator(); it.hasNext();) {
                    Row row = (Row) it.next();
                    System.out.println(this.sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false) + " | " + this.sheetReader.getCellDecimal(row, findMrpColumn(sheet.getRow(0)), false));

                }

            sheetReader.finish();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }
    /**
     * Has the same shape as updateItemTranChanges, but reads the Pur Rate column, stores it as
     * each detail's new purchase rate, sends action IPurChange and applies no head-office or group
     * check.
     */
    public final void updatePurChanges(Sheet sheet) {
        try {
            AppContext app  = AppContext.getInstance();
            BatchRequest list = new BatchRequest();
            list.setModifyRequest(true);
            list.setItems(new Vector());
            Vector notFound = new Vector();
            
                Row row0 = sheet.getRow(0);
                    // the pur rate column index is cached in the same field as the MRP column
                    if (mrpColumn < 0) {
                        mrpColumn = sheetReader.findColumn(row0, purRateColumnNames()[1]);
                        if (mrpColumn == -1) {
                            MessageDialogs.showFailure(sheetReader, purRateColumnNames()[1] + " not found in Header Row.");
                        }
                    }
                    // When mrpColumn already holds a position, that position is used as it is and
                    // no Pur Rate lookup runs. A missing header ends the method before finish is
                    // called.
                    int purRateCol = mrpColumn;
                    if (purRateCol < 0) {
                        return;
                    }
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if (y > 0) {
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false);
                        ItemMaster item = null;
                        if ((item = BillHelper.getInstance().findItem(itemName)) != null) {
                            BigDecimal rate = this.sheetReader.getCellDecimal(row, purRateCol, false);
                            BigDecimal formattedAmount = AdcNumberFormatter.getDefault().setAmount(rate);
                                    ItemDetail detail = new ItemDetail();
                                    detail.setItemId(item.getItemId());
                                    detail.setItemName(item.getComment());
                                    if(NumberUtil.compare(item.getOpeningBalance(), null) == -1){
                                        detail.setNegative(true);
                                    }
                                    detail.setNewPurRate(formattedAmount);
                                    list.setFy_from_date(item.getFyFromDate());
                                    list.getItems().add(detail);                        
                        } else {
                                notFound.add(row);
                                }
                        }

                    }

                list.setAction("IPurChange");
                list.setTranCode(748);
                app.send(list);
                System.out.println(" >>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<  >>>>>>>>>>>>>>><<<<<<<<<<<<<<<<");
                System.out.println("not Found  --  " + notFound.size());
                for (Iterator it = notFound.iterator(); it.hasNext();) {
                    Row row = (Row) it.next();
                    // findMrpColumn returns the same cached field, so the printed value comes from
                    // the column used as the purchase rate.
                    System.out.println(this.sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false) + " | " + this.sheetReader.getCellDecimal(row, findMrpColumn(sheet.getRow(0)), false));

                }

            sheetReader.finish();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Builds one ItemMaster per known item. Each carries the looked-up item's group id in its item
     * id, plus the formatted MRP value, and all are posted as one UPDATE_PRICE_LIST request.
     * Unknown rows are collected but never printed.
     */
    public final void updatePriceList(Sheet sheet) {
        try {
            AppContext ctx  = AppContext.getInstance();
            Vector notFound = new Vector();
            Vector items = new Vector();
            for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if(y>0){
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false);
                        ItemMaster item = null;
                        if ((item = BillHelper.getInstance().findItem(itemName)) != null) {
                            ItemMaster master = new ItemMaster();
                            master.setItemId(item.getGroupId());
                                    BigDecimal rate = this.sheetReader.getCellDecimal(row, findMrpColumn(sheet.getRow(0)), false);
                            master.setMrp(AdcNumberFormatter.getDefault().setAmount(rate));
                            items.add(master);
                        } else {
                                notFound.add(row);
                                }
                        }

                    }
                    if(!items.isEmpty()){
                        BatchRequest request = new BatchRequest();
                        request.setItems(items);
                        request.setModuleName("HEADOFFICE");
                        request.setAction("UPDATE_PRICE_LIST");
                        // This path uses post rather than send and closes the reader with dispose;
                        // an empty list ends with finish instead.
                        ctx.post(request);
                        sheetReader.dispose();
                    }else {
                        sheetReader.finish();
                    }
                
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }
    /**
     * Sends the MOQ column as an UPDATE_MOQ request to the HEADOFFICE module, tagged with the
     * company's head-office id. It returns without finish when the MOQ header is missing.
     */
    public final void updateMoq(Sheet sheet) {
        try {
            AppContext ctx  = AppContext.getInstance();
            if (findMoqColumn(sheet.getRow(0)) < 0) {
               return;
            }
            Vector notFound = new Vector();
            Vector items = new Vector();
            for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if(y>0){
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false);
                        ItemMaster item = null;
                        if ((item = BillHelper.getInstance().findItem(itemName)) != null) {
                            ItemMaster master = new ItemMaster();
                            master.setItemId(item.getItemId());
                            master.setGroupId(item.getGroupId());
                                    BigDecimal rate = this.sheetReader.getCellDecimal(row, findMoqColumn(sheet.getRow(0)), false);
                            // The MOQ goes through the same amount formatter as the monetary
                            // values.
                            master.setMoq(AdcNumberFormatter.getDefault().setAmount(rate));
                            // Outside the head office, only items with group id 0 are sent; the
                            // others are dropped without being reported.
                            if(item.getGroupId() == 0 || ctx.getCompanyInfo().isHeadOffice())
                            items.add(master);
                        } else {
                                notFound.add(row);
                                }
                        }

                    }
                    // Nothing is sent when no item qualified, but the not-found report and finish
                    // still run.
                    if(!items.isEmpty()){
                        BatchRequest request = new BatchRequest();
                        request.setItems(items);
                        request.setModuleName("HEADOFFICE");
                        request.setHo_id(ctx.getCompanyInfo().getHo_id());
                        request.setAction("UPDATE_MOQ");
                        ctx.send(request);
                    }
                    System.out.println(" >>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<  >>>>>>>>>>>>>>><<<<<<<<<<<<<<<<");
                    System.out.println("not Found  --  " + notFound.size());
                    for (Iterator it = notFound.iterator(); it.hasNext();) {
                    Row row = (Row) it.next();
                    // Unknown rows are printed with the name, the text at the fixed column index
                    // 2, and the MOQ value.
                    System.out.println(this.sheetReader.getCellText(row, findItemNameColumn(sheet.getRow(0)), false) + " | " + this.sheetReader.getCellText(row, 2, false) + " | " + this.sheetReader.getCellDecimal(row, findMoqColumn(sheet.getRow(0)), false));

                    }
                    sheetReader.finish();

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Looks up the MRP header (itemColumnNames index 6) once and caches its position. A miss shows
     * a failure dialog and returns -1 without caching, so the next call searches again and shows
     * the dialog again.
     */
    private int findMrpColumn(Row headerRow) {
        if (mrpColumn < 0) {
            mrpColumn = sheetReader.findColumn(headerRow, itemColumnNames()[6]);
            if (mrpColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[6] + " not found in Header Row.");
            }
        }
        return mrpColumn;
    }

    /**
     * Caches the Comment header (index 7) the same way as findMrpColumn.
     */
    private int findCommentColumn(Row headerRow) {
        if (commentColumn < 0) {
            commentColumn = sheetReader.findColumn(headerRow, itemColumnNames()[7]);
            if (commentColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[7] + " not found in Header Row.");
            }
        }
        return commentColumn;
    }

    /**
     * Caches the Item Name header (index 0), compared in its translated form; every entry point
     * locates rows through it.
     */
    private int findItemNameColumn(Row headerRow) {
        if (itemNameColumn < 0) {
            itemNameColumn = sheetReader.findColumn(headerRow, itemColumnNames()[0]);
            if (itemNameColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[0] + " not found in Header Row.");
            }
        }
        return itemNameColumn;
    }

    /**
     * Takes the Item Group header from itemGroupColumnNames rather than itemColumnNames, with the
     * same caching.
     */
    private int findItemGroupColumn(Row headerRow) {
        if (itemGroupColumn < 0) {
            itemGroupColumn = sheetReader.findColumn(headerRow, itemGroupColumnNames()[1]);
            if (itemGroupColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemGroupColumnNames()[1] + " not found in Header Row.");
            }
        }
        return itemGroupColumn;
    }
    /**
     * Caches the Type header, index 10.
     */
    private int findTypeColumn(Row headerRow) {
        if (typeColumn < 0) {
            typeColumn = sheetReader.findColumn(headerRow, itemColumnNames()[10]);
            if (typeColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[10] + " not found in Header Row.");
            }
        }
        return typeColumn;
    }
    /**
     * Caches the Style header, index 11.
     */
    private int findStyleColumn(Row headerRow) {
        if (styleColumn < 0) {
            styleColumn = sheetReader.findColumn(headerRow, itemColumnNames()[11]);
            if (styleColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[11] + " not found in Header Row.");
            }
        }
        return styleColumn;
    }
    /**
     * Caches the ROL header, index 1; the stock import and the reorder and shelf-level paths share
     * it.
     */
    private int findRolColumn(Row headerRow) {
        if (rolColumn < 0) {
            rolColumn = sheetReader.findColumn(headerRow, itemColumnNames()[1]);
            if (rolColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[1] + " not found in Header Row.");
            }
        }
        return rolColumn;
    }
    /**
     * Caches the Maximum Level header, index 2.
     */
    private int findMaxLevelColumn(Row headerRow) {
        if (maxLevelColumn < 0) {
            maxLevelColumn = sheetReader.findColumn(headerRow, itemColumnNames()[2]);
            if (maxLevelColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[2] + " not found in Header Row.");
            }
        }
        return maxLevelColumn;
    }
    /**
     * Caches the MOQ header, index 3.
     */
    private int findMoqColumn(Row headerRow) {
        if (moqColumn < 0) {
            moqColumn = sheetReader.findColumn(headerRow, itemColumnNames()[3]);
            if (moqColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[3] + " not found in Header Row.");
            }
        }
        return moqColumn;
    }
    /**
     * Caches the Shelf header, index 12.
     */
    private int findShelfColumn(Row headerRow) {
        if (shelfColumn < 0) {
            shelfColumn = sheetReader.findColumn(headerRow, itemColumnNames()[12]);
            if (shelfColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[12] + " not found in Header Row.");
            }
        }
        return shelfColumn;
    }
    /**
     * Looks up index 5, the Rate header, and caches it in oqtyColumn.
     */
    private int findOqtyColumn(Row headerRow) {
        if (oqtyColumn < 0) {
            oqtyColumn = sheetReader.findColumn(headerRow, itemColumnNames()[5]);
            if (oqtyColumn == -1) {
                MessageDialogs.showFailure(sheetReader, itemColumnNames()[5] + " not found in Header Row.");
            }
        }
        return oqtyColumn;
    }

    /**
     * Tells whether a header belongs to the named sheet type, comparing both ignoring case. Each
     * sheet type accepts Item Name plus its own value columns, and an unknown sheet type or header
     * gives false. Most branches compare Item Name in its translated form, while Item Shelf Stock
     * Level and Modify Pur Rate compare the literal text.
     */
    @Override
    public final boolean isImportColumn(String headerName, String sheetType) {
        if ("Item Opening Stock".equalsIgnoreCase(sheetType)) {
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name"))
                        || headerName.equalsIgnoreCase("O/Qty[F/Y]") || headerName.equalsIgnoreCase("Rate")) {
                return true;
            }
            } else if ("Item Closing Stock".equalsIgnoreCase(sheetType)) {
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name"))
                        || headerName.equalsIgnoreCase("Rate") || headerName.equalsIgnoreCase("C/Qty[F/Y]")) {
                return true;
            } 
            }else if ("Item Stock Reorder Level Query".equalsIgnoreCase(sheetType)) {
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name"))
                        || headerName.equalsIgnoreCase("ROL")) {
                return true;
            } 
            }else if ("MRP Modify Query".equalsIgnoreCase(sheetType)) {
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name"))
                        || headerName.equalsIgnoreCase("Rate")) {
                return true;
            } 
            } else if ("Update MOQ".equalsIgnoreCase(sheetType)) {
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name"))
                        || headerName.equalsIgnoreCase("MOQ")) {
                return true;
            } 
            }else if ("Item Comments Update Query".equalsIgnoreCase(sheetType)) {
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name"))
                        || headerName.equalsIgnoreCase("Comment")) {
                return true;
            } 
            }else if ("Item Rate List For HO".equalsIgnoreCase(sheetType)) {
             if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name"))
                        || headerName.equalsIgnoreCase("MRP")) {
                return true;
            } 
            } else if ("Update Item Group".equalsIgnoreCase(sheetType)) {
             if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name"))
                        || headerName.equalsIgnoreCase("Item Group")) {
                return true;
            } 
            } else if (sheetType.equalsIgnoreCase("Item Shelf Stock Level")) {
            // This branch accepts the shelf stock headers Type, Style, Shelf, ROL and Amount next
            // to Item Name.
            if (headerName.equalsIgnoreCase("Item Name") || headerName.equalsIgnoreCase("Type") || headerName.equalsIgnoreCase("Style") || headerName.equalsIgnoreCase("Shelf")
                        || headerName.equalsIgnoreCase("ROL") || headerName.equalsIgnoreCase("Amount")) {
                return true;
            }
            } else if (sheetType.equalsIgnoreCase("Modify Pur Rate")) {
                if (headerName.equalsIgnoreCase("Item Name") || headerName.equalsIgnoreCase("Pur Rate")) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Groups known items by the text in the fixed column index 1, then sends one CHANGE_ITEM_GROUP
     * batch (transaction code 848) for each group name that is a key in the account map. Each
     * batch lists the items' current group ids, carries the account's group and ledger ids, and
     * holds the company id as text in its old-name field.
     */
    public final void updateItemGroups(Sheet sheet) {
        try {
            AppContext ctx  = AppContext.getInstance();
                        String groupName;
                        Hashtable groups = new Hashtable();
                        Vector itemIds;
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if(y>0){
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, (findItemNameColumn(sheet.getRow(0))), false);
                        ItemMaster item = BillHelper.getInstance().findItem(itemName);
                        groupName = sheetReader.getCellText(row, (1), false);
                           if(item != null){
                                   // A new vector is created on the first row for a group name and
                                   // put back each time, so rows with the same group text share
                                   // one list.
                                   if((itemIds = (Vector)groups.get(groupName))==null){
                                   itemIds = new Vector();
                                   }
                                   itemIds.add(item.getGroupId());   
                                            groups.put(groupName, itemIds);
                            }
                    }
                }
                
                // Hashtable iteration does not follow sheet order, so the batches may go out in
                // any order. Groups with no matching account or an empty list are skipped.
                for(Iterator it = groups.entrySet().iterator();it.hasNext();){
                    Map.Entry me = (Map.Entry)it.next();
                    String groupName1 = (String)me.getKey();
                    Vector<Long> items = (Vector)me.getValue();
                    Account account = (Account)ctx.getAccountMap().get(groupName1);
                    if(items.isEmpty() || account==null) continue;
                
                            BatchRequest br = new BatchRequest();
                            br.setTranCode(848);
                            br.setItems(items);
                            br.setGroupName(groupName1);
                            br.setGroupId(account.getGroupId());
                            br.setLedgerId(account.getLedgerId());
                            br.setModuleName("HEADOFFICE");
                            br.setAction("CHANGE_ITEM_GROUP");
                            br.setOldName(ctx.getCompanyInfo().getCompId()+"");
                            ctx.send(br);
                        
               }
                sheetReader.finish();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }
    /**
     * Works in two modes. If SheetImporter finds any distinct values in the Item Group column,
     * those values alone are sent as one batch with transaction code 815 and the method ends.
     * Otherwise items are grouped by their Item Group text and sent as per-group batches nested
     * inside one CHANGE_MULTI_ITEM_GROUP request.
     */
    public final void changeMultiItemGroups(Sheet sheet) {
        try {
            AppContext ctx  = AppContext.getInstance();
            Vector batches;
            SheetImporter sheetImporter = new SheetImporter(sheetReader);
            if ((batches = sheetImporter.getDistinctValues(sheet, findItemGroupColumn(sheet.getRow(0)))).size() > 0) {
                BatchRequest br = new BatchRequest();
                br.setTranCode(815);
                br.setItems(batches);
                AppContext.getInstance().send(br);
                sheetReader.finish();
                        return;
                    } 
                        String groupName;
                        Hashtable groups = new Hashtable();
                        Vector itemIds;
                        int itemNameIndex = findItemNameColumn(sheet.getRow(0));
                        int itemGroupIndex = findItemGroupColumn(sheet.getRow(0));
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if(y>0){
                        Row row = sheet.getRow(y);
                        String itemName = sheetReader.getCellText(row, itemNameIndex, false);
                        ItemMaster item = BillHelper.getInstance().findItem(itemName);
                        groupName = sheetReader.getCellText(row, itemGroupIndex, false);
                        if (item != null) {
                            if ((itemIds = (Vector) groups.get(groupName)) == null) {
                                itemIds = new Vector();
                            }

                            // At the head office, an item with group id 0 is reported and left
                            // out, and the others are listed by group id. Elsewhere, an item with
                            // group id above 0 is reported as fixed and left out, and the others
                            // are listed by item id.
                            if (ctx.getCompanyInfo().isHeadOffice()) {
                                if (item.getGroupId() == 0) {
                                    MessageDialogs.showInfo(sheetReader,
                                                "This Item is not valid: "
                                                +(item.getItemName())+ " at row: " + (y+1));
                                            } else {
                                    itemIds.add(item.getGroupId());
                                }
                        } else {
                                if (item.getGroupId() > 0) {
                                    MessageDialogs.showInfo(sheetReader,
                                                "Cannot change item group for the fixed item."
                                                +(item.getItemName())+ " at row: " + (y+1));
                                } else {
                                    itemIds.add(item.getItemId());
                                }

                                    }
                                    // The list is stored even if this row added nothing, so a
                                    // group can hold an empty list; such lists are skipped below.
                                    groups.put(groupName, itemIds);
                                }

                            }
                        }
                Vector batchVec = new Vector();
                StringBuffer dontExistGroups = new StringBuffer();
                for (Iterator it = groups.entrySet().iterator(); it.hasNext();) {
                    Map.Entry me = (Map.Entry) it.next();
                    String groupName1 = (String) me.getKey();
                    Vector<Long> items = (Vector) me.getValue();
                    Account account = (Account) ctx.getAccountMap().get(groupName1);
                    if (items.isEmpty() || account == null) {
                        continue;
                        }
                                // Builds the per-group batch with transaction code 848 and the
                                // account's group id. The head office uses the HEADOFFICE module
                                // and the account's ledger id, and other companies use FIN.
                                BatchRequest br = new BatchRequest();
                                br.setTranCode(848);
                                br.setItems(items);
                                br.setGroupId(account.getGroupId());
                    if (ctx.getCompanyInfo().isHeadOffice()) {
                                br.setModuleName("HEADOFFICE");
                        br.setLedgerId(account.getLedgerId());
                    } else {
                        br.setModuleName("FIN");
                        // Resolves the ledger id through GroupUtils for the current financial
                        // year, starting from the account's ledger id.
                        br.setLedgerId(GroupUtils.resolveGroupId(account.getLedgerId(), ctx.getFinYear()));
                            }
                    // Only batches with a positive group id are kept. Each of the others adds its
                    // account name and a comma to the error text, so accounts A and B produce
                    // "A,B, These Group does not exist in Reserviour".
                    if (br.getGroupId() > 0) {
                        batchVec.add(br);
                    } else {
                        dontExistGroups.append(account.getAccountName());
                        dontExistGroups.append(",");

                    }
                }
                if (dontExistGroups.length() > 0) {
                    dontExistGroups.append(" These Group does not exist in Reserviour");
                    MessageDialogs.showError(sheetReader, dontExistGroups.toString());
                }

                // The outer request is sent even when every group was skipped, in which case its
                // item list is empty.
                BatchRequest br = new BatchRequest();
                br.setTranCode(848);
                br.setAction("CHANGE_MULTI_ITEM_GROUP");
                br.setItems(batchVec);
                if (ctx.getCompanyInfo().isHeadOffice()) {
                    br.setModuleName("HEADOFFICE");
                } else {
                    br.setModuleName("FIN");
                }
                                ctx.send(br);                    
                        sheetReader.finish();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Builds StockLevel rows keyed by item, type, style and period, and sends them as one
     * SET_STOCK_LEVEL request to the WH module.
     */
    public final void setStockLevels(Sheet sheet) {
        try {
            AppContext ac  = AppContext.getInstance();
            Vector stockLevels = new Vector();
            BatchRequest br = new BatchRequest();
            int nameCol = findItemNameColumn(sheet.getRow(0));
            int typeCol = findTypeColumn(sheet.getRow(0));
            int styleCol = findStyleColumn(sheet.getRow(0));
            int rolCol = findRolColumn(sheet.getRow(0));
            int maxLevelCol = findMaxLevelColumn(sheet.getRow(0));
            int shelfCol = findShelfColumn(sheet.getRow(0));
            // Only the name and ROL columns gate the loop. The type, style, shelf and
            // maximum-level lookups each show their own failure dialog when missing.
            if (nameCol >= 0 && rolCol >= 0) {
                for (int y = sheetReader.getStartRow(); y < sheetReader.getEndRow(); y++) {
                    if (y > 0) {
                        Row row = sheet.getRow(y);
                        ItemMaster item = BillHelper.getInstance().findItem(sheetReader.getCellText(row, nameCol, false));
                        ItemType itemType = BillHelper.getInstance().findType(sheetReader.getCellText(row, typeCol, false));
                        StyleRecord centre = BillHelper.getInstance().findCentre(sheetReader.getCellText(row, styleCol, false));
                        Hashtable periods = ac.getPeriodMap();
                        // The shelf cell text is the key into the application's period map.
                        PeriodInfo pd = (PeriodInfo) periods.get(sheetReader.getCellText(row, shelfCol, false));
                        // A row is used only when all four lookups resolve; any miss drops it
                        // without a report.
                        if (item != null && itemType != null && centre != null && pd != null) {
                            StockLevel stockLevel = new StockLevel();
                            stockLevel.setItemId(item.getItemId());
                            stockLevel.setTypeId(itemType.getId());
                            stockLevel.setStyleId(centre.getId());
                            stockLevel.setPeriodId(pd.getPeriodId());
                            stockLevel.setMaxLevel(amountFormatter.round(NumberUtil.QUANTITY_SCALE, sheetReader.getCellDecimal(row, maxLevelCol, false)));
                            stockLevel.setRol(amountFormatter.round(NumberUtil.QUANTITY_SCALE, sheetReader.getCellDecimal(row, rolCol, false)));
                            // Rows whose rounded ROL and maximum level are both 0 or below are not
                            // sent; for example, ROL 0 with maximum 20 is kept.
                            if (stockLevel.getRol().doubleValue() > 0 || stockLevel.getMaxLevel().doubleValue() > 0) {
                                stockLevels.add(stockLevel);
                            }

                        }
                    }

                }
            

            System.out.println("  >>>>> Items Size: " + stockLevels.size());            
            br.setItems(stockLevels);
            br.setMsg_key("SET_STOCK_LEVEL");
            br.setModuleName("WH");
            ac.send(br);
            }
            // finish runs even when the name or ROL column was missing and nothing was sent.
            sheetReader.finish();

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(sheetReader, "Please Enter Valid Sheet No.\n" + nfe);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader, "Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }
}
