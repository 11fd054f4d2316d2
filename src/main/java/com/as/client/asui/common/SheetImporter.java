/*
 * Imports spreadsheet rows, read through Apache POI and a CellReader, into item master and
 * narration records, and sends them as batch requests. For items, importSheet first gathers group
 * values from the sheet; if the lookup reports any as missing, it asks for them to be created and
 * stops. Only a sheet with no missing groups goes on to header validation and importItems. Column
 * positions are found by header text and cached in fields for the life of the instance.
 * importExistingItems and importNarrations are separate entry points, and setSheetType must be
 * called before importNarrations for it to mark rows.
 */
package com.as.client.asui.common;

import java.util.HashSet;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import com.as.common.messages.Account;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.BookEntry;
import com.as.common.messages.HsnCode;
import com.as.common.messages.ItemMaster;
import com.as.common.utils.IdFormatter;
import com.as.interfaces.ImportHandler;

/**
 * Application specific code for importing various types of sheets.
 * 
 */
public final class SheetImporter implements ImportHandler {

    /**
     * Supplies the row range, cell values, amounts and column lookup, and serves as the parent of
     * every message dialog and as the target of finishImport and reportFailure.
     */
    private CellReader context;
    /**
     * These column indexes start at -1, meaning not found yet. Once a lookup succeeds, the index
     * is reused by later calls on the same instance, even for a different sheet.
     */
    private int groupColumnIndex = -1;
    private int unitColumnIndex = -1;
    private int itemNameColumnIndex = -1;
    private NumberUtil session;
    /**
     * Read only by importNarrations, where the value Symptoms marks each queued record.
     */
    private String sheetType;

    public SheetImporter(final CellReader context) {
        this.context = context;
        this.session = AppContext.getInstance().getNumberUtil();
    }

    /**
     * Searches the header row for the Unit column only while the cached index is below zero, and
     * shows a failure message each time it is still missing; otherwise it returns the cached
     * index.
     */
    private int getUnitColumn(final Row headerRow) {
        if (this.unitColumnIndex < 0) {
            this.unitColumnIndex = this.context.findColumnIndex(headerRow, getHeaderNames()[3]);
            if (this.unitColumnIndex == -1) {
                MessageDialogs.showFailure(this.context, getHeaderNames()[3] + " not found in Header Row.");
            }
        }

        return this.unitColumnIndex;
    }

    /** Imports items from a sheet, first requesting the creation of any groups that do not exist yet */
    public final void importSheet(final Sheet sheet, String command) {
        try {
            // Row 0 is always taken as the header row.
            Row row = sheet.getRow(0);

            // The group column is searched once per instance; if it is absent, a failure is shown
            // and processing still goes on with -1 as the column.
            if (this.groupColumnIndex < 0) {
                this.groupColumnIndex = this.context.findColumnIndex(row, getHeaderNames()[4]);
                if (this.groupColumnIndex == -1) {
                    MessageDialogs.showFailure(this.context, getHeaderNames()[4] + " not found in Header Row.");
                }
            }

            // The result holds only the group names that MasterLookup reports as missing, not
            // every distinct value in the column.
            Vector missingValues = getDistinctValues(sheet, this.groupColumnIndex);

            // When any group is missing, only the creation request of type 815 is sent and
            // finishImport runs; no item rows are imported in this call.
            if (missingValues.size() > 0) {

                BatchRequest request = new BatchRequest();

                request.setRequestType(815L);
                request.setRecords(missingValues);

                AppContext.getInstance().send(request);

                this.context.finishImport();
            } else {
                // Item rows are imported only when all five mandatory headers are present;
                // finishImport runs either way.
                if (validateHeaders(row)) {
                    getUnitColumn(row);
                    importItems(sheet, command);
                }
                this.context.finishImport();
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(this.context, "Please Enter Valid Sheet No.\n" + nfe);
            this.context.reportFailure();
        } catch (Exception e) {
            MessageDialogs.showError(this.context, "Format not supported");
            e.printStackTrace();
            this.context.reportFailure();
        }
    }

    /** Find missing values in a column of a sheet */
    public final Vector getDistinctValues(final Sheet sheet, final int columnIndex) {
        Vector existingRows = new Vector();

        // Rows run from getFirstRow up to, but not including, getLastRow; index 0 is the header
        // and is skipped, along with absent rows.
        for (int index = this.context.getFirstRow(); index < this.context.getLastRow(); index++) {
            Row row = sheet.getRow(index);

            if (row == null || index <= 0) {
                continue;
            }

            String value = this.context.getCellValue(row, columnIndex, false);

            // Keeps first-seen order and drops duplicates, so the group values G1, G2, G1 give
            // [G1, G2] before the lookup.
            if (!existingRows.contains(value)) {
                existingRows.add(value);
            }
        }

        // The lookup receives the current import type and the fixed code I, and its result is
        // returned as is.
        return MasterLookup.getInstance().getMissingItems(existingRows, this.context.getImportType(), "I");
    }

    /**
     * Builds one ItemMaster per data row from the cells whose headers match getHeaderNames, then
     * queues new, valid items and sends them with request type 814. Any error found on the way
     * returns early, and nothing is sent then.
     */
    private void importItems(final Sheet sheet, String voucherName) {
        BatchRequest request = new BatchRequest();
        Vector itemList = new Vector();
        StringBuilder errorLine = new StringBuilder();
        Row header = sheet.getRow(0);
        // Collects each HSN code text that findHsnCode cannot resolve; any entry here cancels the
        // whole send after the loop.
        HashSet<String> energyLabels = new HashSet<String>();
        Account group = null;

        // Start time for the elapsed-time line printed at the end.
        long time = System.currentTimeMillis();

        for (int index = this.context.getFirstRow(); index < this.context.getLastRow(); index++) {
            Row row = sheet.getRow(index);

            if (row == null || index <= 0) {
                continue;
            }

            ItemMaster record = MessageFactory.getInstance().newStockItem();

            // Each cell is matched by position to its header in row 0, case-insensitively, through
            // the else-if chain below; cells under O/Amount and Parent Group match no branch and
            // are ignored.
            for (int cell = 0; cell < row.getLastCellNum(); cell++) {

                String value = this.context.getCellValue(row, cell, false).trim();
                String headerName = this.context.getCellValue(header, cell, false);

                // empty cells are skipped
                if (value == null || value.trim().length() <= 0) {
                    continue;
                }

                if (headerName.equalsIgnoreCase(getHeaderNames()[0])) {
                    if (value.trim().length() <= 0) {
                        MessageDialogs.showError(this.context, "Please check column for Item Name at row " + (index + 1));
                        return;
        
                    }
                    record.setName(value);
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[1])) {
                    record.setCetshNo(value);
                }
               
                 else if (headerName.equalsIgnoreCase(getHeaderNames()[4])) {
                        if (value.trim().length() <= 0) {
                            MessageDialogs.showError(this.context, "Please check column for Group Name at row " + (index + 1));
                        return;
                        }
                        
                        // The group must already exist in MasterLookup; its id is stored raw and
                        // also formatted with the financial year for display.
                        group = MasterLookup.getInstance().findGroup(value.trim());
                        
                        if(group!=null)
                        {
                            record.setGroupId(group.getId());
                            record.setGroupDisplayName(IdFormatter.format(group.getId(), AppContext.getInstance().getFinancialYear()));
                        }
                        else
                        {
                        
                             // An unknown group returns from the method, so no item of the sheet
                             // is sent, earlier valid rows included.
                             MessageDialogs.showError(this.context, "Please check column for Group Name at row " + (index + 1));
                             return;
                        }

                } else if (headerName.equalsIgnoreCase(getHeaderNames()[6])) {
                    // This is a case-sensitive prefix test: Manufacturer gives M, while
                    // manufacturer or Trader gives T.
                    if (value.startsWith("M")) {
                        record.setManufTrad("M");
                    } else {
                        record.setManufTrad("T");
                    }
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[3])) {
                    // The unit text is kept as typed, alongside the symbol id looked up from it.
                    Integer symId = MasterLookup.getInstance().getSymbolId(value);
                    record.setSymbolId(symId);
                    record.setUnit(value);
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[7])) {
                    // Reorder level, maximum level, opening quantity, rate, MOQ and purchase rate
                    // are all read with getCellAmount and the flag true.
                    record.setReorderLevel(this.context.getCellAmount(row, cell, true));
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[8])) {
                    record.setMaximumLevel(this.context.getCellAmount(row, cell, true));
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[5])) {
                    // Auto gives A, while auto or Manual gives M, because only a leading capital A
                    // counts.
                    if (value.trim().length() > 0 && value.startsWith("A")) {
                        record.setInputType("A");
                    } else {
                        record.setInputType("M");
                    }
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[9])) {
                    record.setOpeningQty(this.context.getCellAmount(row, cell, true));
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[10])) {
                    record.setRate(this.context.getCellAmount(row, cell, true));
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[2])) {

                    AppContext.getInstance();
                    // The MRP amount is compared with null through NumberUtil.compare; a result of
                    // zero or less aborts the whole import with an error, and nothing is sent.
                    if (NumberUtil.compare(this.context.getCellAmount(row, cell, true), null) <= 0) {
                        MessageDialogs.showError(this.context, "Please check column for MRP. at row " + (index + 1));
                        return;
                    }                    
                    record.setMrp(this.context.getCellAmount(row, cell, true));

                }  else if (headerName.equalsIgnoreCase(getHeaderNames()[12])) {  //12

                    // A single character is stored as given, so N stays N, while longer text such
                    // as No or Yes is stored as Y.
                    if (value.length() == 1) {
                        record.setRecurring(value);
                    } else {
                        record.setRecurring("Y");
                    }
                    
                    
                    
                }else if (headerName.equalsIgnoreCase(getHeaderNames()[13])) {   //13 
                     record.setComment(value);
                }
                else if (headerName.equalsIgnoreCase(getHeaderNames()[14])) {    //14 
                    record.setBarcode(value);
                }
                else if (headerName.equalsIgnoreCase(getHeaderNames()[15])) {    //15
                    record.setMoq(this.context.getCellAmount(row, cell, true));
               
                } 
                
                
                else if (headerName.equalsIgnoreCase(getHeaderNames()[17])) {    //17
                   record.setPacks(this.context.getCellAmount(row, cell, false));
                   
               
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[18])) {    //18 
                    
                    String hsnCode = this.context.getCellValue(row, cell, false);
                    
                   
                   // A blank HSN cell stores id 0. A code unknown to AppState is collected in
                   // energyLabels instead of setting an id, and the row still continues.
                   if(hsnCode == null || hsnCode.isEmpty())
                   {
                       record.setHsnId(0L);
                   }
                   else
                   {
                       HsnCode hsn = AppState.getInstance().findHsnCode(hsnCode);
                       
                       if(hsn==null)
                       {
                           energyLabels.add(hsnCode);                                     
                       }
                       else
                       {
                           record.setHsnId(hsn.getId());
                       }
                       
                   }
                   
               
                   
                } else if (headerName.equalsIgnoreCase(getHeaderNames()[19])) {
                   record.setPurchaseRate(this.context.getCellAmount(row, cell, true));
               }

            }

            record.setOpeningAmount(MasterLookup.buildCountLine(record));            
            
            // The order matters: rate times getQuantity is stored (for example, 12.5 × 4 = 50),
            // then the line item is built from the record, and then buildCountLine sets the
            // opening amount that is kept.
            record.setOpeningAmount(NumberUtil.toBigDecimal(record.getRate()).multiply( NumberUtil.toBigDecimal(record.getQuantity())));
            record.setLineItem(MasterLookup.buildLineItem(record));
            record.setOpeningAmount(MasterLookup.buildCountLine(record));

            // Only records that have a name, are not already known to MasterLookup by their
            // trimmed name, and pass ItemValidator are queued; other rows are dropped without a
            // message.
            if (record.getName() != null
                    && MasterLookup.getInstance().findItem(record.getName().trim()) == null) {
                if (ItemValidator.validate(record)) {
                    itemList.add(record);
                }
            }

        }

        // Any unresolved HSN code shows one error listing the codes, one per line and followed by
        // the closing sentence, and then returns before anything is sent.
        if (energyLabels.size() > 0) {

            for (String label : energyLabels) {
                errorLine.append(label);
                errorLine.append("\n");
            }

            if (errorLine.length() > 0) {
                errorLine.append("HSN Code not available at these row");
                MessageDialogs.showError(this.context, errorLine.toString());
                return;
            }
        }

        System.out.println("Create item_mast >>>>>>>>>>>>> " + itemList.size());
        // Request type 814 carries the voucher name; the HEADOFFICE module is added only for the
        // exact trimmed name HO_Multi_Items.
        request.setRequestType(814L);
        request.setRequestName(voucherName);
        if (voucherName != null && voucherName.trim().equals("HO_Multi_Items")) {
            request.setModuleName("HEADOFFICE");
        }
        // The queued list and the request go to MasterLookup.sendInBatches; an empty list only
        // shows Nothing to Process.
        if (itemList.size() > 0) {
            MasterLookup.getInstance().sendInBatches(itemList, request);
        } else {
            MessageDialogs.showInfo(context, "Nothing to Process");
        }

        System.out.println("Process Time " + (System.currentTimeMillis() - time));
    }

    /**
     * Builds a new array on each call. The first two names go through LabelTranslator, so they
     * follow the active translation, and the rest are fixed text. importItems and validateHeaders
     * refer to entries by index, so inserting or reordering entries changes which column feeds
     * which field.
     */
    public static String[] getHeaderNames() {
        String fields[] = {
            
            LabelTranslator.getInstance().translate("Item Name"),      //0
            LabelTranslator.getInstance().translate("CETSH No."),      //1
            "MRP",                                  //2  
            "Unit",                                     //3
            "Group",                        //4
            "Input Type",                                 //5
            "Manf/Trad",                             //6
            "ROL",                                 //7
            "Maximum Level",                      //8
            "O/Qty[F/Y]",                         //9
            "Rate",                                //10
            "O/Amount",                            //11
            "Reccuring",                       //12
            "Comment",                          //13
            "Barcode",                          //14
            "MOQ",                             //15
            "Parent Group",                                //16
            "Packs",                                   //17
            "HSN Code",                         //18 
            "Pur Rate"                        //19   
           

        };

        return fields;
    }

    /**
     * Collects the already-known items named in the Item Name column and sends them in one request
     * of type 814 for the HEADOFFICE module; names that are not in the item map are skipped
     * without a message.
     */
    public final void importExistingItems(final Sheet sheet, String voucherName) {
        BatchRequest request = new BatchRequest();
        Vector products = new Vector();
        Row header = sheet.getRow(0);

        for (int index = this.context.getFirstRow(); index < this.context.getLastRow(); index++) {
            Row row = sheet.getRow(index);

            if (row == null || index <= 0) {
                continue;
            }

            // The Item Name column is looked up on the first data row and cached in the field.
            if (this.itemNameColumnIndex < 0) {
                this.itemNameColumnIndex = this.context.findColumnIndex(header, getHeaderNames()[0]);
                if (this.itemNameColumnIndex == -1) {
                    MessageDialogs.showFailure(this.context, getHeaderNames()[0] + " not found in Header Row.");
                }
            }

            int cell = this.itemNameColumnIndex;
            String value = this.context.getCellValue(row, cell, false).trim();

            // The map lookup uses the exact trimmed cell text as its key.
            ItemMaster item = (ItemMaster) AppContext.getInstance().getItemMap().get(value);

            // A blank name anywhere aborts the whole method, so nothing is sent even if earlier
            // rows matched.
            if (value == null || value.trim().length() <= 0) {
                MessageDialogs.showError(this.context, "Please check column for " + LabelTranslator.getInstance().translate("Item Name") + " at row " + (index + 1));
                return;
            }

            if (item != null) {
                products.add(item);
            }
        }

        System.out.println("Create item_mast >>>>>>>>>>>>> " + products.size());
        request.setRequestType(814L);
        request.setRequestName(voucherName);
        request.setModuleName("HEADOFFICE");
        request.setRecords(products);

        // No request is sent when no row matched.
        if (products.size() > 0) {
            AppContext.getInstance().send(request);
        }
    }

    /**
     * Joins all header cells into one comma-separated string and checks it for five mandatory
     * names: Item Name, MRP, Unit, Group and Input Type. The test is a substring match, so a
     * header such as Parent Group also satisfies Group.
     */
    private boolean validateHeaders(Row row) {
        // check counts the names found, and againstCheck lists the missing ones for the message.
        int check = 0;
        String againstCheck = "";
        try {
            String sheetHeaderName = "";
            for (int index = 0; index < row.getLastCellNum(); index++) {
                if (index == 0) {
                    sheetHeaderName = sheetHeaderName + this.context.getCellValue(row, index, false);
                } else {
                    sheetHeaderName = sheetHeaderName + "," + this.context.getCellValue(row, index, false);
                }
            }

            if (sheetHeaderName.contains(getHeaderNames()[0])) {
                check++;                                                    //Item Name
            } else {
                againstCheck = againstCheck + "Item Name, ";
            }
            if (sheetHeaderName.contains(getHeaderNames()[2])) {
                check++;                                                   //MRP
            } else {
                againstCheck = againstCheck + "MRP, ";
            }
            if (sheetHeaderName.contains(getHeaderNames()[3])) {
                check++;                                                  //Unit
            } else {
                againstCheck = againstCheck + "Unit, ";
            }
            if (sheetHeaderName.contains(getHeaderNames()[4])) {
                check++;                                                //Group Name

            } else {
                againstCheck = againstCheck + "Group, ";
            }
            if (sheetHeaderName.contains(getHeaderNames()[5])) {
                check++;                                               //Input Type

            } else {
                againstCheck = againstCheck + "Input Type ";
            }

        } catch (Exception e) {
            // The exception text is shown, and check keeps the count reached so far, so any count
            // below 5 also triggers the mandatory-fields message.
            MessageDialogs.showError(this.context, "" + e);
        }

        // Example: headers Item Name, MRP, Unit and Group give check 4 and againstCheck Input
        // Type, so the error names Input Type and the method returns false.
        if (check != 5) {
            MessageDialogs.showError(this.context, "Please Enter Valid Sheet With The Mandatory Fields " + againstCheck + ".");
        }

        if (check == 5) {
            return true;
        }

        return false;
    }

    /**
     * Returns true when headerName, compared case-insensitively, is one of the columns listed for
     * the import named by itemName. For example, MRP for Item Master gives true, Barcode gives
     * false, and any unlisted import name gives false.
     */
    @Override
    public final boolean isImportColumn(final String headerName, final String itemName) {
        // true if the column is one of the listed columns for the given import
        if ("Item Master".equalsIgnoreCase(itemName)) {
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name")) || headerName.equalsIgnoreCase("MRP")
                    || headerName.equalsIgnoreCase("Unit") || headerName.equalsIgnoreCase("Group")
                    || headerName.equalsIgnoreCase("Input Type")) {
                return true;
            }
        } else if ("New Items For HO".equalsIgnoreCase(itemName)) {
            // Both New Items imports accept CETSH No. in addition to the five Item Master columns.
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name")) || headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("CETSH No."))|| headerName.equalsIgnoreCase("MRP")
                    || headerName.equalsIgnoreCase("Unit") || headerName.equalsIgnoreCase("Group")
                    || headerName.equalsIgnoreCase("Input Type")) {
                return true;
            }

        } else if ("New Items For Branches".equalsIgnoreCase(itemName)) {
            if (headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("Item Name")) ||headerName.equalsIgnoreCase(LabelTranslator.getInstance().translate("CETSH No."))|| headerName.equalsIgnoreCase("MRP")
                    || headerName.equalsIgnoreCase("Unit") || headerName.equalsIgnoreCase("Group")
                    || headerName.equalsIgnoreCase("Input Type")) {
                return true;
            }

        } else if ("Import Narration".equalsIgnoreCase(itemName) || "Import Symptoms".equalsIgnoreCase(itemName)) {
            // Narration and symptom imports use only the Particulars column.
            if (headerName.equalsIgnoreCase("Particulars")) {
                return true;
            }
        } else if ("Import Symptoms".equalsIgnoreCase(itemName)) {
            if (headerName.equalsIgnoreCase("Particulars")) {
                return true;
            }
        }
        return false;
    }

    /** Imports system tables containing narrations */
    public final void importNarrations(final Sheet sheet) {

        // One BookEntry is built per data row and filled from the Particulars column, whose header
        // must match exactly, case included.
        Vector rows = new Vector();
        Row header = sheet.getRow(0);
        // Holds the keys of records already queued, so a record is added at most once per distinct
        // key.
        HashSet<String> energyLabels = new HashSet<String>();
        long time = System.currentTimeMillis();

        for (int index = this.context.getFirstRow(); index < this.context.getLastRow(); index++) {
            Row row = sheet.getRow(index);

            if (row == null || index <= 0) {
                continue;
            }

            BookEntry record = new BookEntry();

            for (int cell = 0; cell < row.getLastCellNum(); cell++) {
                String value = this.context.getCellValue(row, cell,
                        false).trim();
                String headerName = this.context.getCellValue(header, cell,
                        false);

                if (value != null && value.trim().length() > 0 && headerName.equals("Particulars")) {
                    record.setParticulars(value);
                }

                // This check sits inside the cell loop, so a record is queued at the first cell
                // where its key is not yet in the set. The queued entry is the same object, so a
                // later setParticulars on it still shows in the queue.
                if (!energyLabels.contains(record.getKey())) {
                    if (sheetType != null) {
                        // Only the sheet type Symptoms marks records, with the old name S; a null
                        // or any other type leaves them unmarked.
                        if (sheetType.equals("Symptoms")) {
                            // add a row of type symptom
                            record.setOldName("S");
                        }
                    }

                    rows.add(record);
                    energyLabels.add(record.getKey());
                }

            }

        }

        // send the narrations in batches
        BatchRequest operation = new BatchRequest();

        System.out.println("Create narrations >>>>>>>>>>>>> " + rows.size());
        // Only a request name is set here, with no request type, before the rows go to
        // sendInBatches; an empty list only shows Nothing to Process.
        operation.setRequestName("CREATE_MULTI_NARRATION");

        if (rows.size() > 0) {
            MasterLookup.getInstance().sendInBatches(rows, operation);
        } else {
            MessageDialogs.showInfo(context, "Nothing to Process");
        }

        System.out.println("Process Time " + (System.currentTimeMillis() - time));
    }

    /**
     * @param sheetName the sheet type to set
     */
    public final void setSheetType(String sheetName) {
        // Must be set before importNarrations runs for the Symptoms marking to apply.
        this.sheetType = sheetName;
    }
}
