/*
 * Reads a sheet of item names and new descriptions and sends all the changes to the server as one
 * batch request. importSheet locates both columns from the header row. For each data row whose
 * item exists, it builds an ItemMaster carrying that item's id and name with the sheet's
 * description, and collects it in the items vector. Rows whose item is unknown are gathered and
 * reported after submission, while an empty name stops the run before anything is sent.
 * checkRowColumns and isImportColumn decide which header names the sheet must contain.
 */
package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;

import com.as.common.messages.BatchRequest;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.ImportHandler;

/**
 * Handles importing the item modify from Excel files.
 *
 */
public final class ItemDescriptionExcelImporter implements ImportHandler {

    private CellReader reader;
    private int itemNameColumn;
    private int itemDescColumn;
    /**
     * Collected across rows; importSheet adds to it and never clears it, so it keeps items from
     * earlier calls on the same instance.
     */
    private Vector<ItemMaster> items = new Vector<>();
    
    public ItemDescriptionExcelImporter(CellReader reader) {
        this.reader = reader;
     
    }

    public void importSheet(Sheet sheet) {
        try {
            ItemMaster important = null;
            final Row headerRow = sheet.getRow(0);
           
            // Column positions are looked up by header text in row 0.
            itemNameColumn = reader.findColumn(headerRow,
                    getHeaderNames()[0]);

            itemDescColumn = reader.findColumn(headerRow,
                    getHeaderNames()[1]);
            
            AppContext appContext = AppContext.getInstance();
            
            // Collects 1-based row numbers of names the item lookup does not find, each prefixed
            // ", ", e.g. data rows at indexes 2 and 6 give ", 3, 7".
            StringBuffer buff = new StringBuffer();

            // the request is only submitted once every row has been read
            processRows:
            {
                for (int i = reader.getFirstRow(); i < reader.getLastRow(); i++) {

                    // The header row is rechecked on every pass; if it lacks a required column,
                    // the reader is finished and the block is left without submitting.
                    boolean readyToProcess = checkRowColumns(
                            sheet.getRow(0),
                            "Modify Item Description");

                    if (!readyToProcess) {
                        reader.finish();
                        break processRows;
                    }
                    // Index 0 is the header row, so it is never read as data.
                    if (i > 0) {
                        final Row row = sheet.getRow(i);
                         System.out.println("row no  --  "+i);
                        // Missing rows and rows without a name cell are skipped without being
                        // reported.
                        if (row!= null && row.getCell(itemNameColumn)!= null) {
                            
                            // The name must be found both by the bill helper and in the app
                            // context's item table; the second lookup supplies the id and name
                            // sent to the server.
                            if((BillHelper.getInstance().findItem(reader.readCell(row, itemNameColumn, false)))!=null)
                            {   ItemMaster temp = (ItemMaster) appContext.getItemTable().get(reader.readCell(row, itemNameColumn, false));
                                if(temp!= null)
                                {
                                    important = new ItemMaster();     
                                    String name =reader.readCell(row, itemNameColumn, false);
                                    if(name!=null && !name.isEmpty())
                                    {
                                        // The item is named by its id and name, else the server
                                        // cannot tell which item's description changes.
                                        important.setId(temp.getId());
                                        important.setName(temp.getName());
                                        important.setDescription(temp.getDescription());
                                        // Overwrites the table description just copied, so the
                                        // sheet's cell is what gets sent.
                                        important.setDescription(reader.readCell(row, itemDescColumn, false));
                                        items.add(important);
                                    }
                                    else
                                    {
                                        MessageDialogs.showError(reader, "Item not available at row- " + (i+1) );
                                        // Leaving the block here skips the submission, so items
                                        // collected from earlier rows are not sent.
                                        break processRows;
                                    }
                                }
                                else
                                {
                                    // Unlike the empty-name case, this reports the row and carries
                                    // on with the next one.
                                    MessageDialogs.showError(reader, "Item not available at row- " + (i+1) );
                                }
                            }
                            else
                            {
                                buff.append(", "+(i+1));
                            }
                        }
                    }

                }
                // Submitted after the loop even if no row produced an item.
                BatchRequest req = new BatchRequest();
                req.setItems(items);
                req.setOperation("UPDATE_ITEM_DESC_EXCEL");
                req.setModuleName("FIN");
                AppContext.getInstance().submit(req);
                // Unknown rows trigger this message only after the other rows have been sent.
                if(buff.length()>0)
                {
                    MessageDialogs.showError(reader, "All data processed Except Items "
                                + "not available at rows - "
                                + buff.toString());
                }
            }
            reader.finish();
  
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            // A number-format failure is reported as a bad sheet number and any other exception as
            // an unsupported format; both mark the reader as failed.
            MessageDialogs.showError(reader,
                    "Please Enter Valid Sheet No.\n" + nfe);
            reader.fail();
        } catch (Exception e) {
            MessageDialogs.showError(reader,
                    "Format not supported");
            Exceptions.printStackTrace(e);
            reader.fail();
             
        }
    }

    /**
     * Returns a new array on each call, with the name column header first and the description
     * header second; importSheet and isImportColumn rely on that order.
     */
    public static String[] getHeaderNames() {

        final String[] columnHeaderNames = new String[]{"Item Name",
            "Item Desc"
        };

        return columnHeaderNames;
    }

    @Override
    public boolean isImportColumn(String columnName, String action) {
        // The action and column names are both compared ignoring case; any other action accepts no
        // columns.
        if ("Modify Item Description".equalsIgnoreCase(action)) {
            if (columnName.equalsIgnoreCase(getHeaderNames()[0])
                    || columnName.equalsIgnoreCase(getHeaderNames()[1])) {
                return true;
            }
        }
        return false;
    }

    private boolean checkRowColumns(Row column, String action) {
        ArrayList<String> columnNames = new ArrayList<>();
        // For this action both headers qualify, so the sheet must contain both; for another action
        // the list is empty and hasColumns is asked about no names.
        if ("Modify Item Description".equalsIgnoreCase(action)) {
            for (int i = 0; i < getHeaderNames().length; i++) {
                if (isImportColumn(getHeaderNames()[i],
                        action)) {
                    columnNames.add(getHeaderNames()[i]);
                }
            }
        }
        return reader.hasColumns(column, columnNames);
    }

}
