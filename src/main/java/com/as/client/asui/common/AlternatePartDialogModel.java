/*
 * Backs a read-only report table that lists alternate parts and turns a double-click on a row into
 * an action. The constructor hands the model to the dialog's report table as both handler and data
 * source, so column, value, colour and click callbacks land in the methods below. setData loads
 * the rows from an EntryList reply and keeps its alternate key and group key.
 * tableMouseClickedAction later uses those keys in one of two ways: it requests creation of a part
 * that is not in the item map, or it passes the chosen item to whichever open sales, sale order or
 * purchase order screen holds the same key.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

import com.as.common.AdjustmentEntry;
import com.as.common.messages.Account;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.EntryList;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.ReportDataSource;
import com.as.interfaces.UiFiles.ReportTableHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.TotalsRenderer;
import com.as.interfaces.utilities.ColorTheme;

public final class AlternatePartDialogModel implements ReportTableModel, ReportDataSource {

	private AppContext context = null;
	private ContentPanel dialog = null;
	/**
	 * Row list shared by reference with the report table: loadAlternateItems clears and refills
	 * this same Vector, and getValueAt and getCellColor index into it by row.
	 */
	private Vector alternateItems = null;

	/**
	 * Alternate key from the last EntryList; tableMouseClickedAction compares it with each open
	 * screen's alternate key to decide where a chosen item goes.
	 */
	private String partKey;
	private NumberUtil table;
	private String dialogTitle;
	/**
	 * Group key from the last EntryList, passed on only when partKey equals the sales screen's key
	 * plus "Row".
	 */
	private long groupKey;

	public AlternatePartDialogModel(AppContext context, ContentPanel dialog) {
		this.context = context;
		this.dialog = dialog;
		this.table = this.context.getNumberUtil();

		this.dialog.getReportTable().setReportHandler((ReportTableHandler) this);
		this.dialog.getReportTable().setDataSource((ReportDataSource) this);

		this.dialogTitle = "Alternate Part Dialog";
		
	}

	@Override
	public final ComboBoxModel getPrintTypeModel() {
		return null;
	}

	@Override
	public final void setShowZeroBalance(Boolean retainVal) {
	}

	@Override
	public final void print(int selectedIndex) {
	}

	@Override
	public final void onPrintTypeChanged() {
	}

	@Override
	public final void setData(AdjustmentEntry message) {
		// Messages of any other type are ignored, leaving the current rows in place.
		if (message instanceof EntryList) {
			
			EntryList reply = (EntryList) message;
			this.loadAlternateItems(reply);
		}
	}

	private void loadAlternateItems(EntryList reply) {
		// The Vector is created once and then reused, so the table keeps holding the same list
		// object across reloads.
		if (this.alternateItems == null) {
			this.alternateItems = new Vector();
		}
		else {
			this.alternateItems.clear();
		}

		this.partKey = reply.getAlternateKey();
		
		this.alternateItems.addAll(reply.getItems());
		this.groupKey = reply.getGroupKey();
		this.dialog.getReportTable().setData(this.alternateItems);
	}

	@Override
	public final boolean showTotalForColumn(int col) {
		// Only the serial-number column is flagged for a total.
		if (col == 0) {
			return true;
		}

		return false;
	}

	@Override
	public final String[] getColumnNames() {
		
		// The order here must match the column cases in getValueAt and the class array in
		// getcolumnClass.
		return new String[] {"S.No", "Item Name", "Item Decs.", "Item Group", "Closing Bal.", "Rate"};
		
	}

	@Override
	public final boolean isCellEditable(int row, int col) {
		return false;
	}

	@Override
	public final int getVisibleColumnCount() {
		
		return 6;
	}

	@Override
	public final Class getcolumnClass(int columnIndex) {
		// The array is indexed directly by column, so an index outside 0..5 throws
		// ArrayIndexOutOfBoundsException.
		return new Class[] { AmountCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class }[columnIndex];
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex) {
		// A row index outside the list yields an empty string instead of an exception.
		if (rowIndex >= 0 && rowIndex < this.alternateItems.size()) {
			
			ItemMaster item = (ItemMaster) this.alternateItems.elementAt(rowIndex);
			
			switch (columnIndex) {
			case 0:
				// Serial numbers are 1-based: row 0 shows 1 and row 4 shows 5.
				return rowIndex + 1;
				
			case 1:
				return item.getName();
				
			case 2:
				return item.getDescription();
				
			case 3:
				// A group id of 0 or below means no group, and an id missing from the group map
				// also shows as blank.
				if (item.getGroupId() > 0l) {
					Account group = (Account) this.context.getGroupMap().get(item.getGroupId());
					return group != null ? group.getName() : "";
				}			
				return "";
				
			case 4:
				BigDecimal balance = item.getClosingBalance();
				// Both amount columns go through the shared default formatter rather than being
				// returned as raw BigDecimal.
				return AdcNumberFormatter.getDefault().setAmount(balance);
			
			case 5:
				BigDecimal rate = item.getRate();
				return AdcNumberFormatter.getDefault().setAmount(rate);
				
			default:
				return "";
			}
		}

		return "";
	}

	@Override
	public final void tableMouseClickedAction(MouseEvent me) {
		// Only a double-click with button 1 (MouseEvent.BUTTON1) acts; single clicks and other
		// buttons do nothing.
		if ((me.getClickCount() == 2) && (me.getButton() == 1)) {
			
			int selRow = this.dialog.getReportTable().getSelectedRow();

				ItemMaster item = (ItemMaster) this.alternateItems.elementAt(selRow);
				// The item-map lookup by name decides the path: no match sends a creation request
				// for the part, while a match hands the item to an open screen.
				ItemMaster orgItem = (ItemMaster) this.context.getItemMap().get(item.getName());

				if (orgItem == null) {
				
					ItemMaster clonedItem = (ItemMaster) item.clone();
					Vector sendItems = new Vector();

					ItemMaster request = MessageFactory.getInstance().newStockItem();
					Account group = (Account) this.context.getGroupMap().get(clonedItem.getGroupId());
					
					// Without a group in the group map no request is built; the user is told which
					// item's group to check, and the dialog still closes below.
					if (group == null) {
						MessageDialogs.showError(this.dialog, "Please check column for Group Name for " + clonedItem.getName());
					}
					else {
						request.setGroupId(group.getId());					
						// The item code is derived from the group id and the context's code
						// settings.
						request.setItemCode(com.as.common.utils.CodeUtils.buildCode(group.getId(), this.context.getCodeSettings()));					
						request.setName(clonedItem.getName());					
						request.setRate(clonedItem.getRate());					
						request.setDescription(clonedItem.getDescription());
						request.setModuleName("FIN");
						request.setPartId(clonedItem.getPartId());

						sendItems.add(request);

						if (!sendItems.isEmpty()) {
							BatchRequest batchRequest = new BatchRequest();
							batchRequest.setItems(sendItems);
							batchRequest.setFormId(814l);
							batchRequest.setRequestType("Alternate_Part");
							// The request goes out as a BatchRequest of type "Alternate_Part"
							// holding the single new stock item.
							this.context.send(batchRequest);
						}
					}
				}
				else if (item != null && this.partKey != null) {
					
					SalesTopComponent topComponent = SalesTopComponent.findInstance();
					
					// This branch runs when the sales screen is closed, or when partKey equals
					// neither its key nor its key plus "Row". For example, with sales key "K1", a
					// partKey of "K2" lands here, while "K1" and "K1Row" do not.
					if ((!topComponent.isOpened()) || ((!this.partKey.equals(topComponent.getAlternateKey())) && (!this.partKey.equals(topComponent.getAlternateKey() + "Row")))) {
						
						// A blocked part stops here with an error, and the early return leaves the
						// dialog open.
						if (this.context.getBlockedParts().contains(item.getPartId())) {
							MessageDialogs.showError(this.dialog, "Item Blocked.\n Only Alternate from Part Reservior allowed.");
							return;
						}
						
						SaleOrderTopComponent orderComponent = SaleOrderTopComponent.findInstance();
						
						// Each order screen gets the item only if it is open and its alternate key
						// equals partKey exactly, so both screens can receive it.
						if ((orderComponent.isOpened()) && (this.partKey.equals(orderComponent.getAlternateKey()))) {
							orderComponent.setAlternateItem(item);
						}
						
						PurchaseOrderTopComponent orderTopComponent = PurchaseOrderTopComponent.findInstance();
						if ((orderTopComponent.isOpened()) && (this.partKey.equals(orderTopComponent.getAlternateKey()))) {
							orderTopComponent.setAlternateItem(item);
						}
					}
					else if (this.partKey.equals(topComponent.getAlternateKey())) {
						Vector records = new Vector();
						records.add(item);
						BatchInfo in = new BatchInfo();
						in.setItems(records);
						in.setRequestType("Alternate_Part");
						topComponent.setBatchInfo(in);
					}
					else if (this.partKey.equals(topComponent.getAlternateKey() + "Row")) {
						// When partKey equals the sales key plus "Row", the sales screen gets the
						// item-map entry (orgItem), not the row object, together with groupKey.
						topComponent.setAlternateItem(orgItem, this.groupKey);
					}
				}
			
			// Every path reaches this line except the blocked-part return, so the dialog closes
			// even after a group error.
			this.dialog.getDialog().dispose();
		}
	}

	@Override
	public final void setTableAttributes() {
		// Column 0 holds only the serial number, so both width arguments are 45; column 1 gets a
		// TotalsRenderer built on this model.
		this.dialog.getReportTable().setColumnWidth(0, 45, 45);
		this.dialog.getReportTable().setCellRenderer(1, new TotalsRenderer(this));
	}

	@Override
	public final void refreshTable() {
		
	}

	@Override
	public final String getReportTitle() {
		return this.dialogTitle;
	}

	@Override
	public final void setValueAt(Object value, int row, int col) {
	}

	@Override
	public final String getParentName() {
		// Returns the fully qualified class name,
		// com.as.client.asui.common.AlternatePartDialogModel.
		return this.getClass().getName();
	}

	@Override
	public final void getAddBtnAction() {
		
	}

	public final Color getCellColor(int row, int column) {
		// The table's data is the alternateItems Vector handed over in loadAlternateItems, so row
		// indexes match getValueAt.
		ItemMaster regEntryObject = (ItemMaster) this.dialog.getReportTable().getData().elementAt(row);
		// A duplicate request takes the part-block colour before any other test is made.
		if (regEntryObject.isDuplicateRequest()) {
			WindowPlacement.getInstance();
			ColorTheme.getInstance();
			return ColorTheme.getPartBlockColor();
		}
		else if (regEntryObject.getItemId() != 0 && (regEntryObject.getPartId() <= 0 || !this.context.getBlockedParts().contains(regEntryObject.getPartId()))) {
			return Color.white;
		}
		else {
			WindowPlacement.getInstance();
			ColorTheme.getInstance();
			return ColorTheme.getMissingItemColor();
		}
	}

	@Override
	public final Vector getToolTipForColor() {
		Vector colorInfo = new Vector();
		WindowPlacement.getInstance();
		WindowPlacement.getInstance();
		ColorTheme.getInstance();
		// The two legend entries describe the two non-white colours that getCellColor can return.
		colorInfo.add(new ColorLegendEntry(1, WindowPlacement.toColorCode(ColorTheme.getPartBlockColor()), "Part Block"));
		WindowPlacement.getInstance();
		WindowPlacement.getInstance();
		ColorTheme.getInstance();
		colorInfo.add(new ColorLegendEntry(1, WindowPlacement.toColorCode(ColorTheme.getMissingItemColor()), "Alternate part is not available in Item Master."));
		return colorInfo;
	}
}
