/*
 * Read-only report table model that lists every row of every barcode set held by AppContext, one
 * table line per row. reloadRows flattens the sets into barcodeRows and copies set-level details
 * onto each row: name, description, config id, set id and row count. It then pushes the list into
 * the ContentPanel's report table. The constructor and refreshTable both call reloadRows.
 * getValueAt turns stored ids into names through the controller's item, item type and style maps
 * and through the barcode config cache. A popup menu on the table sends its commands to
 * actionListener. That listener either loads the shared ChequeListDialog with the selected rows
 * and a mode string, or asks for confirmation and then sends a deletion BarcodeSet through the
 * controller.
 */
package com.as.client.asui;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.BarcodeConfigCache;
import com.as.client.asui.common.ContentPanel;
import com.as.client.asui.common.MenuUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.ChequeListDialog;
import com.as.common.AdjustmentEntry;
import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.messages.BarcodeData;
import com.as.common.messages.BarcodeRow;
import com.as.common.messages.BarcodeSet;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JOptionPane;

public final class BarcodeRegisterReport implements ReportTableModel
{
    private String reportTitle;
    /**
     * Holds the flattened BarcodeRow entries. getValueAt indexes into this list by table row, and
     * reloadRows rebuilds it.
     */
    private Vector barcodeRows;       
    private AppContext controller = null;
    private ContentPanel reportModel = null;
       
    public BarcodeRegisterReport(AppContext controller, ContentPanel reportModel) {
        this.controller = controller;
        this.reportModel = reportModel;
        barcodeRows=new Vector();
                   
        // The model is attached to the table before reloadRows runs, because reloadRows hands its
        // rows to that same table.
        this.reportModel.getReportTable().setTableModel(this);
        reportTitle = "Barcode Register Report";
        reloadRows();
        final BarcodeRegisterReport br = this;
                // Instance field initialisers run before the constructor body, so actionListener
                // already holds its anonymous listener when it is passed here.
                MenuUtils.getInstance().installPopupMenu(500, br.reportModel.getReportTable().getTable(),
                                      actionListener);
    }

    public final String[] getColumnNames() {
       return new String[]{"S/no","Set Name","Barcode","Item","Type","Style","Qty",
                            "Barcode Config","Barcode Set Id"};
    }
    
    /**
     * One entry per column, so columnIndex must lie in 0..8; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Class getcolumnClass(int columnIndex){
        Class typeArray[] = new Class[]{AmountCellRenderer.class,String.class,String.class,
                                          String.class,String.class,String.class,BigDecimal.class,
                            String.class,long.class};
        return  typeArray[columnIndex];
    }
        
    /**
     * Matches the nine names returned by getColumnNames.
     */
    public final int getVisibleColumnCount() {
        return 9;
    }

    public final boolean isCellEditable(int rowIndex, int columnIndex) {        
        return false;
    }

    public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        // A row index outside 0..size-1 yields an empty string instead of an exception.
        if (rowIndex >= 0 && rowIndex < barcodeRows.size()) {
            BarcodeRow br = (BarcodeRow) barcodeRows.elementAt(rowIndex);
            switch (columnIndex) {
                case 0:
                    // The serial number is one-based: table row 0 shows 1.
                    return rowIndex+1;
                case 1:
                    return br.getSetName();
                case 2:
                    return br.getBarcode();
                case 3:
                    // The item, type and style columns look up the row's stored id in the
                    // controller's maps and show the matching record's name.
                    ItemMaster i = (ItemMaster)controller.getItems().get(br.getItemId());
                    return i.getName();
                case 4:         
                    ItemType t =(ItemType)controller.getItemTypes().get(br.getTypeId());
                    return   t.getName();
                case 5:         
                    StyleRecord s=(StyleRecord)controller.getStyles().get(br.getStyleId());
                    return s.getName();
                case 6:
                    return br.getQuantity();
                case 7:
                    BarcodeConfigCache c=BarcodeConfigCache.getInstance();
                    // The cache lookup runs for every row, but its result is used only when the
                    // config id is positive. For example, id 3 with no cache entry shows "Not
                    // specified", id 3 with an entry shows its name, and id 0 shows an empty
                    // string.
                    BarcodeData bc = c.getConfig(br.getBarcodeConfigId(),false);
                    
                    if(br.getBarcodeConfigId() > 0L ){
                        if(bc==null){
                            return "Not specified";
                        }else{
                         return bc.getName();
                        }
                    }else{
                        return "";
                    }
                    
                case 8:
                    return br.getBarcodeSetId();
                default:
                    return null;
            }
        }
        return "";
    }

    public final String getReportTitle() {
        return reportTitle;
    }

    public final boolean showTotalForColumn(final int columnIndex) {
        // Only the serial-number column asks for a total.
        if (columnIndex == 0) {
            return true;
        }
        return false;
    }

    public final void onPrintTypeChanged() {       
    }
    
    public final void print(final int dateRangeFilter) {
        
    }
    
    public final String getParentName() { 
      return this.getClass().getName();
    }

    /**
     * The reportSettings argument is not read; this method re-applies the title and hands over the
     * current rows without reloading them.
     */
    public final void setData(final AdjustmentEntry reportSettings) {
        reportModel.setBorderTitle(reportTitle);
        reportModel.getReportTable().setRows(barcodeRows);
    }    
  
    
    public final void tableMouseClickedAction(final MouseEvent event) {
       
    }
    
    public final void setShowZeroBalance(Boolean isLedgerDeletionRequest) {
    }
    
    public final ComboBoxModel getPrintTypeModel(){
        return null;
    }
    
    public final void setTableAttributes() {
        reportModel.getReportTable().setColumnWidth(0, 45, 45);
    }
    
    public final void refreshTable() {
        // Rebuilds the rows from the controller's current barcode sets, which picks up changes
        // made since the last load.
        reloadRows();
    }

    private void reloadRows() {
        // The list is cleared first so repeated reloads do not pile up duplicate rows.
        barcodeRows.clear();
        Vector barcodeSets= controller.getBarcodeSets();
        for (int i = 0; i < barcodeSets.size(); i++) {
            BarcodeSet singleBarcodeSet= (BarcodeSet)barcodeSets.elementAt(i);
            for (int j = 0; j <singleBarcodeSet.getRows().size(); j++) {
                BarcodeRow br=(BarcodeRow)singleBarcodeSet.getRows().elementAt(j);
                // Copying set-level data onto each row lets a single row drive columns 1, 7 and 8
                // and the popup actions without looking up its set. The row count is the set's
                // size, so each row of a three-row set receives 3.
                br.setSetName(singleBarcodeSet.getName());
                br.setSetDescription(singleBarcodeSet.getDescription());
                br.setBarcodeConfigId(singleBarcodeSet.getBarcodeConfigId());
                br.setBarcodeSetId(singleBarcodeSet.getId());
                br.setRows(singleBarcodeSet.getRows().size());
                barcodeRows.add(br);
            }

        }
        reportModel.setBorderTitle(reportTitle);        
        // The table receives the rebuilt list only after every set has been flattened.
        reportModel.getReportTable().setRows(barcodeRows);
    }

    public final void getAddBtnAction() {
        // The add button opens the barcode list through BarcodeListOpener.
        BarcodeListOpener.open();
    }

/**
 * Commands are matched by their text, ignoring case, and an event with a null command does
 * nothing. Every branch reads the table's current selection at the moment of the event.
 */
private final ActionListener actionListener = 
        new ActionListener() {
            public final void actionPerformed(ActionEvent e) {
               if(e.getActionCommand()!=null){
                   //Generate Barcode
                   if(e.getActionCommand().equalsIgnoreCase("Generate Barcode")){
                       ChequeListDialog chequeListDialog = ChequeListDialog.getInstance();
                       //Generate a Vector of barcodesets
                       HashMap barcodeRowMap=new HashMap();
                       // Both the selection from getSelectedRows and the rows from
                       // getSelectedItems are read here; the first goes to the dialog as is, while
                       // the second is reduced to one row per set.
                       Vector selectedRows=reportModel.getReportTable().getSelectedRows();
                       Vector barcodeRowstest=reportModel.getReportTable().getSelectedItems();
                       for(int i=0;i<barcodeRowstest.size();i++){
                       BarcodeRow obj=(BarcodeRow)barcodeRowstest.elementAt(i);
                       if(!barcodeRowMap.containsKey(obj.getBarcodeSetId())){
                       barcodeRowMap.put(obj.getBarcodeSetId(), obj);
                       }
                       }
                      
                    Vector sortedBarcodesetvec=new Vector();
                    
                   for (Object o:barcodeRowMap.entrySet()) {
                        // get entry from set
                        Map.Entry entry = (Map.Entry) o;
                        // get key from entry
                        Object key = entry.getKey();
                        // get value from entry
                        BarcodeRow value =(BarcodeRow) entry.getValue();
                        sortedBarcodesetvec.add(value);
                        }
                   
                   
                   // ChequeListDialog is a shared instance, so each branch sets its items and mode
                   // again before use.
                   chequeListDialog.setItems(sortedBarcodesetvec);
                   chequeListDialog.setSelectedRows(selectedRows);
                   chequeListDialog.setMode("BARCODE_SET");
                   }else if(e.getActionCommand().equalsIgnoreCase("Attach Barcode")){
                        //Barcode Attach
                        ChequeListDialog chequeListDialog = ChequeListDialog.getInstance();
                       chequeListDialog.setMode("ATTACH_BARCODE");
                       Vector selectedRows=reportModel.getReportTable().getSelectedItems();
                       // The selected rows are passed unchanged, without the per-set reduction
                       // used for generation.
                       chequeListDialog.setItems(selectedRows);

                   }else if(e.getActionCommand().equalsIgnoreCase("Rename")){
                       //Barcode Rename
                       ChequeListDialog chequeListDialog = ChequeListDialog.getInstance();
                       Vector selectedRows=reportModel.getReportTable().getSelectedItems();
                       chequeListDialog.setItems(selectedRows);
                       chequeListDialog.setMode("BARCODE_RENAME");
                   }else if(e.getActionCommand().equalsIgnoreCase("Delete Barcode Set")){
                      
                       //Barcode Set Delete 
                       final BarcodeRegisterReport br = BarcodeRegisterReport.this;
                       Vector selectedRows=reportModel.getReportTable().getSelectedItems();
                       int answer = MessageDialogs.askConfirmation(br.reportModel,"Do you want to Delete the Bar Code Set.","Delete");
                           // Any answer other than YES returns without sending anything.
                           if (answer != JOptionPane.YES_OPTION) {
                               return;
                           }
                         
                           // The first selected row decides which set is deleted, so at least one
                           // row must be selected. The message carries the set id as its own id.
                           BarcodeRow brSingleRow=(BarcodeRow)selectedRows.elementAt(0);  
                            BarcodeSet brFor = new BarcodeSet();
                            brFor.setId(brSingleRow.getBarcodeSetId());
                            brFor.setDeletionRequest(true);
                            brFor.setMsg_key("DELETE_BARCODE_SET");
                            // This handler does not reload the rows itself after sending.
                            br.controller.sendMessage(brFor);
                            
                   }else if(e.getActionCommand().equalsIgnoreCase("Delete Single Row")){
                       
                       //Single Row Delete
                       final BarcodeRegisterReport br = BarcodeRegisterReport.this;
                       Vector selectedRows=reportModel.getReportTable().getSelectedItems();
                       //Confirmation
                       int answer = MessageDialogs.askConfirmation(br.reportModel,"Do you want to Delete the Selected Row.","Delete");
                           if (answer != JOptionPane.YES_OPTION) {
                               return;
                           }
                              
                       BarcodeRow brSingleRow=(BarcodeRow)selectedRows.elementAt(0);  
                            BarcodeSet brFor = new BarcodeSet();
                            // For a single-row delete, the message id is the row's id and the
                            // owning set id travels separately, unlike the set delete above.
                            brFor.setId(brSingleRow.getId());
                            brFor.setBarcodeSetId(brSingleRow.getBarcodeSetId());
                            brFor.setDeletionRequest(true);
                            brFor.setMsg_key("DELETE_BARCODE_SET_ROW");
                            br.controller.sendMessage(brFor);
                   }
               }
                
            }
        };
}
