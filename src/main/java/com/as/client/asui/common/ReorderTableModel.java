/*
 * Table model for the reorder report, with two row sources. loadRows scans the client's item list
 * for unblocked items that need reordering, using per-detail rows in settings mode 1.
 * loadFromRequest builds rows from a ModuleMessage's entries through the item cache and the
 * client's item map. setData picks the source by message type, and refreshTable repeats it, using
 * the stored request's "MED_REQ_CLINIC" report type to decide; that report type also changes one
 * header and the visible column count.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemDetail;
import com.as.common.ItemGroup;
import com.as.common.messages.ItemLink;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ModuleEntry;
import com.as.common.messages.ModuleMessage;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

public final class ReorderTableModel implements com.as.interfaces.UiFiles.ReportTableModel {
   private final ContentPanel screen;

   /**
    * Rows on show. The vector is created on the first load, then cleared and refilled by both
    * loaders.
    */
   private Vector rows;

   /**
    * Number formatter taken from the client once, in the constructor, and used for code lookup and
    * per-item quantity formatting.
    */
   private final NumberUtil formatter;

   private final AppContext client;

   /**
    * Last ModuleMessage loaded. While it is null, or lacks the MED_REQ_CLINIC type, refreshes and
    * column choices follow the item-list mode.
    */
   private ModuleMessage request;

   private final String title;

   private final JMenuItem trendsItem;

   public ReorderTableModel(AppContext client, ContentPanel screen) {
      this.client = client;
      this.formatter = this.client.getNumberUtil();
      this.screen = screen;
      this.title = "Reorder Report";
      this.screen.getReportTable().register(this);
      this.trendsItem = new JMenuItem("Show Past Trends");
      this.trendsItem.addActionListener(e -> {});
      this.screen.getReportTable().getPopupMenu().add(this.trendsItem);
   }

   /**
    * Rebuilds rows from the client's item list, skipping items whose block code BillHelper reports
    * as blocked, and adds cloned items rather than the list's own objects.
    */
   private void loadRows() {
      if (this.rows == null) {
         this.rows = new Vector();
      } else {
         this.rows.clear();
      }

      for (int i = 0; i < this.client.getItemList().size(); i++) {
         ItemMaster item = (ItemMaster)this.client.getItemList().elementAt(i);
         if (!BillHelper.getInstance().isBlocked(item.getBlockCode())) {
            // mode 1 lists one row per detail entry instead of one per item
            if (this.client.getSettings().getMode() == 1) {
               for (ItemDetail detail : (Vector<ItemDetail>)(Vector)item.getDetails()) {
                  ItemDetail d;
                  // In mode 1 a detail becomes a row when its quantity is above zero and above its
                  // cost; quantity 12 with cost 10 qualifies, quantity 8 with cost 10 does not.
                  // The clone then takes the detail's quantity as balance, its cost as MRP, and
                  // its user and machine.
                  if (NumberUtil.compare(NumberUtil.toAmount((d = detail).getQuantity()), BigDecimal.ZERO) > 0
                     && NumberUtil.compare(
                           NumberUtil.toAmount(d.getQuantity()), NumberUtil.toAmount(d.getCost())
                        )
                        > 0) {
                     ItemMaster copy;
                     (copy = (ItemMaster)item.clone()).setCurrentBalance(d.getQuantity());
                     copy.setMrp(d.getCost());
                     copy.setUserId(d.getUserId());
                     copy.setUser_machine(d.getUserMachine());
                     this.rows.add(copy);
                  }
               }
            } else if (NumberUtil.compare(NumberUtil.toAmount(item.getReorderLevel()), BigDecimal.ZERO) > 0
               && NumberUtil.compare(
                     NumberUtil.toAmount(item.getReorderLevel()), NumberUtil.toAmount(item.getCurrentBalance())
                  )
                  > 0) {
               this.rows.add(item.clone());
            }
         }
      }

      this.screen.getReportTable().setRows(this.rows);
   }

   @Override
   public final void print(int action) {
      // Only action 0 prints. The selected rows go into a REORDER_REPORT_PRINT request that is
      // passed to the client's handleMessage, not sent with sendMessage.
      if (action == 0) {
         Vector selected = this.screen.getReportTable().getSelectedRows();
         ModuleMessage printRequest;
         (printRequest = new ModuleMessage()).setSelection(selected);
         printRequest.setCommand("REORDER_REPORT_PRINT");
         this.client.handleMessage(printRequest);
      }
   }

   @Override
   public final void setShowZeroBalance(Boolean flag) {
   }

   @Override
   public final void onPrintTypeChanged() {
   }

   @Override
   public final ComboBoxModel getPrintTypeModel() {
      return new DefaultComboBoxModel(new String[]{"Print Report"});
   }

   /**
    * Stores the message for later refreshes and column choices, then rebuilds rows from its
    * entries. An entry is kept only when its cached ItemLink has a positive sis id and the
    * client's item map holds that id.
    */
   private void loadFromRequest(ModuleMessage message) {
      this.request = message;
      if (this.rows == null) {
         this.rows = new Vector();
      } else {
         this.rows.clear();
      }

      Vector<ModuleEntry> filtered;
      (filtered = message.getEntries()).stream().forEach(l -> {
         ItemLink item;
         ItemMaster item1;
         if ((item = (ItemLink)AppState.getInstance().getCache().get(l.getItemId())).getSis_id() > 0L
            && (item1 = (ItemMaster)this.client.getItemMap().get(item.getSis_id())) != null) {
            (item1 = (ItemMaster)WindowPlacement.copyItem(item1)).setOldName(l.getOldName());
            item1.setItemCode(this.formatter.lookupCode(l.getOldName()));
            item1.setCurrentBalance(NameLookup.getInstance().getNameOrDefault(item1.getCode(), "Not Found"));
            item1.setDifference(NumberUtil.toAmount(item1.getCurrentBalance()).subtract(NumberUtil.parseAmount(l.getOldName())));
            this.rows.add(item1);
         }
      });
      this.screen.getReportTable().setRows(this.rows);
   }

   @Override
   public final void setData(com.as.common.AdjustmentEntry message) {
      // ModuleMessages replace the stored request; any other message rescans the item list and
      // leaves the stored request unchanged.
      if (message instanceof ModuleMessage) {
         this.loadFromRequest((ModuleMessage)message);
      } else {
         this.loadRows();
      }
   }

   @Override
   public final boolean showTotalForColumn(int column) {
      // Only column 0, the serial number, asks for a total.
      return column == 0;
   }

   @Override
   public final String[] getColumnNames() {
      String[] names;
      // Both header arrays have 12 names. Column 8 reads "Consumption" for MED_REQ_CLINIC requests
      // and "MRP" otherwise.
      return this.request == null
            || this.request.getReportType() == null
            || !this.request.getReportType().equals("MED_REQ_CLINIC")
         ? (names = new String[]{
               "S.No", "Name", "Units", "Reorder", "CBal", "Max Level", "MOQ", "Desc", "MRP", "Available Qty", "Type", "Style"
            }
         )
         : (
            names = new String[]{
               "S.No", "Name", "Units", "Reorder", "CBal", "Max Level", "MOQ", "Desc", "Consumption", "Available Qty", "Type", "Style"
            }
         );
   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      return false;
   }

   @Override
   public final int getVisibleColumnCount() {
      // MED_REQ_CLINIC requests and mode 1 show 12 columns; anything else shows 10.
      if (this.request != null
         && this.request.getReportType() != null
         && this.request.getReportType().equals("MED_REQ_CLINIC")) {
         return 12;
      } else {
         return this.client.getSettings().getMode() == 1 ? 12 : 10;
      }
   }

   @Override
   public final Class getcolumnClass(int column) {
      Class[] classes;
      // Twelve classes, one per header. Column 0, the serial, uses the amount renderer class, and
      // quantity columns use BigDecimal.
      return (classes = new Class[]{
            com.as.interfaces.cellRenderer.AmountCellRenderer.class,
            String.class,
            String.class,
            BigDecimal.class,
            BigDecimal.class,
            BigDecimal.class,
            BigDecimal.class,
            String.class,
            BigDecimal.class,
            BigDecimal.class,
            String.class,
            String.class
         }
      )[column];
   }

   @Override
   public final Object getValueAt(int row, int column) {
      if (row < 0 || row >= this.rows.size()) {
         return "";
      } else {
         ItemMaster item = (ItemMaster)this.rows.elementAt(row);
         switch (column) {
            case 0:
               return row + 1;
            case 1:
               // The name is read from the client's item map by the row's id, not from the row
               // itself. Ids of 0 or less give an empty cell, and so does an item without a name.
               if (item.getItemId() > 0L) {
                  if (((ItemMaster)this.client.getItemMap().get(item.getItemId()))
                        .getItemName()
                     != null) {
                     return ((ItemMaster)this.client.getItemMap().get(item.getItemId()))
                        .getItemName();
                  }

                  return "";
               } else {
                  return "";
               }
            case 2:
               // The group name comes from the client's group map in the same way, empty for ids
               // of 0 or less.
               if (item.getGroupId() > 0L) {
                  if (((ItemGroup)this.client.getGroupMap().get(item.getGroupId())).getName() != null) {
                     return ((ItemGroup)this.client.getGroupMap().get(item.getGroupId()))
                        .getName();
                  }

                  return "";
               } else {
                  return "";
               }
            case 3:
               // Quantity columns are formatted per item through the client's NumberUtil, keyed by
               // item id.
               return this.formatter.formatFor(item.getItemId(), item.getReorderLevel());
            case 4:
               return this.formatter.formatFor(item.getItemId(), item.getCurrentBalance());
            case 5:
               return this.formatter.formatFor(item.getItemId(), item.getMaxLevel());
            case 6:
               return this.formatter.formatFor(item.getItemId(), item.getMoq());
            case 7:
               return item.getDescription();
            case 8:
               // MRP and available quantity use the default AdcNumberFormatter instead of the
               // per-item formatter.
               BigDecimal mrp = item.getMrp();
               return AdcNumberFormatter.getDefault().setAmount(mrp);
            case 9:
               BigDecimal qty = item.getAvailableQty();
               return AdcNumberFormatter.getDefault().setAmount(qty);
            case 10:
               // Type and Style show the row's user and machine, which only mode-1 detail rows
               // set.
               return this.formatter.formatUser(item.getUserId(), true);
            case 11:
               return this.formatter.formatMachine(item.getUser_machine(), true);
            default:
               return "";
         }
      }
   }

   @Override
   public final void tableMouseClickedAction(MouseEvent event) {
   }

   @Override
   public final void setTableAttributes() {
      this.screen.getReportTable().setLayout(0, 45, 45);
   }

   @Override
   public final void refreshTable() {
      // Repeats the last source: a stored MED_REQ_CLINIC request is reloaded from its entries, and
      // anything else rescans the item list.
      if (this.request == null
         || this.request.getReportType() == null
         || !this.request.getReportType().equals("MED_REQ_CLINIC")) {
         this.loadRows();
      } else {
         this.loadFromRequest(this.request);
      }
   }

   @Override
   public final String getReportTitle() {
      return this.title;
   }

   @Override
   public final void setValueAt(Object value, int row, int column) {
   }

   @Override
   public final String getParentName() {
      return this.getClass().getName();
   }

   @Override
   public final void getAddBtnAction() {
   }
}
