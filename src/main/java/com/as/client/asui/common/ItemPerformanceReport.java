/*
 * Shows a table of item records of type RateRecord for one period, ranked as fast or slow items.
 * setData stores the ReportMessage, builds the title from the fast flag, count, purchase or sale
 * label and date range, refills the rows and pushes them to the view. getValueAt resolves each
 * item's name, group and description through the context's item map, and its type and style
 * through their own maps. refreshTable rebuilds a TopReportRequest from the stored report and
 * sends it, so it repeats the last query.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Table model of the fast/slow items performance report.
 */
public final class ItemPerformanceReport implements
		com.as.interfaces.UiFiles.ReportTableModel {
	private ContentPanel view;

	private Vector rows;
	private NumberUtil formatter;
	private AppContext context;
	/**
	 * Starts as a fresh ReportMessage, so a refresh before any setData sends that empty message's
	 * values.
	 */
	private com.as.common.messages.ReportMessage report = new com.as.common.messages.ReportMessage();
	private String title;

	public ItemPerformanceReport(AppContext context, final ContentPanel view) {
		this.context = context;
		this.formatter = this.context.getFormatter();

		this.view = view;
		this.title = "Item Performance Report";
		this.view.getReportTable().setReportModel(this);
	}

	@Override
	public void print(final int i) {

	}

	@Override
	public void setShowZeroBalance(final Boolean booleanFlag) {

	}

	@Override
	public void onPrintTypeChanged() {

	}

	@Override
	public ComboBoxModel getPrintTypeModel() {
		return null;
	}

	@Override
	public void setData(final com.as.common.AdjustmentEntry adjustEntry) {
		// Input that is not a ReportMessage leaves the title, rows and stored report as they were.
		if (adjustEntry instanceof com.as.common.messages.ReportMessage) {
			final com.as.common.messages.ReportMessage reportMessage = (com.as.common.messages.ReportMessage) adjustEntry;
			this.report = reportMessage;

			title = "Item Performance Report";
			// Only type 64 reads "(Purchase)" and every other type reads "(Sale)". For example, a
			// slow report with count 5 and type 3 gives "Item Performance Report (5 Slow Items
			// (Sale) from <from> to <to>)".
			if (reportMessage.isFast())
				title += " (" + report.getCount() + " Fast Items "
						+ (reportMessage.getType() == 64 ? "(Purchase)" : "(Sale)");
			else
				title += " (" + report.getCount() + " Slow Items "
						+ (reportMessage.getType() == 64 ? "(Purchase)" : "(Sale)");

			title += " from " + formatter.formatDate(reportMessage.getFromDate())
					+ " to " + formatter.formatDate(reportMessage.getToDate())
					+ ")";

			// Reuses the same Vector across calls and clears it before adding the new records.
			if (rows == null)
				rows = new Vector();
			else
				rows.clear();

			rows.addAll(reportMessage.getRecords());
			view.setTitle(title);
			view.getReportTable().setRowData(rows);
		}
	}

	@Override
	public boolean showTotalForColumn(int colNo) {
		// Only column 0 (S.No) and column 6 (Qty) get totals.
		if (colNo == 0 || colNo == 6)
			return true;
		return false;
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "S.No", "Item", "Group", "Description", "Type",
				"Style", "Qty" };
	}

	@Override
	public boolean isCellEditable(final int i, final int j) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 7;
	}

	@Override
	public Class getcolumnClass(final int i) {
		// Column 6 (Qty) is typed BigDecimal and column 0 uses AmountCellRenderer. An index
		// outside 0 to 6 throws ArrayIndexOutOfBoundsException.
		final Class[] classes = new Class[] {
				com.as.interfaces.cellRenderer.AmountCellRenderer.class,
				String.class, String.class,
				String.class, String.class,
				String.class, java.math.BigDecimal.class };

		return classes[i];
	}

	@Override
	public Object getValueAt(final int i, final int j) {
		final com.as.common.RateRecord record = (com.as.common.RateRecord) rows.elementAt(i);

		switch (j) {
		case 0:
			return new Integer(i + 1);

		case 1:
			// An item id of zero or less gives an empty cell. Otherwise the name comes from the
			// ItemMaster with no null check.
			if (record.getItemId() > 0L)
				return ((com.as.common.messages.ItemMaster) context.getItems()
						.get(record.getItemId())).getName();
			else
				return "";

		case 2:
			// Reads the item's group id, then looks it up in getItemGroups and casts the result to
			// Account. A group id of zero or less gives "".
			if (record.getItemId() > 0L) {
				if (((com.as.common.messages.ItemMaster) context.getItems()
						.get(record.getItemId())).getGroupId() > 0L)
					return ((com.as.common.messages.Account) context.getItemGroups()
							.get(((com.as.common.messages.ItemMaster) context.getItems()
									.get(record.getItemId())).getGroupId())).getName();
				else
					return "";
			} else {
				return "";
			}

		case 3:
			if (record.getItemId() > 0L) {
				if (((com.as.common.messages.ItemMaster) context.getItems()
						.get(record.getItemId())).getDescription() != null)
					return ((com.as.common.messages.ItemMaster) context.getItems()
							.get(record.getItemId())).getDescription();
				else
					return "";
			} else {
				return "";
			}

		case 4:
			// A type id of zero or less shows "General". Otherwise the name comes from the
			// ItemType in getItemTypes.
			if (!(record.getTypeId() > 0L))
				return "General";
			else
				return ((com.as.common.ItemType) context.getItemTypes()
						.get(record.getTypeId())).getName();
		case 5:
			// The style is resolved the same way: an id of zero or less shows "General", otherwise
			// the StyleRecord name is shown.
			if (!(record.getStyleId() > 0L))
				return "General";
			else
				return ((com.as.common.StyleRecord) context.getStyles()
						.get(record.getStyleId())).getName();
		case 6:
			// The quantity is shown as whatever AdcNumberFormatter's default instance returns for
			// it.
			final BigDecimal quantity = record.getQuantity();
			return AdcNumberFormatter.getDefault().setAmount(quantity);
		}
		return "";
	}

	@Override
	public void tableMouseClickedAction(final MouseEvent mouseevent) {

	}

	@Override
	public void setTableAttributes() {
		view.getReportTable().setColumnWidth(0, 45, 45);
	}

	@Override
	public void refreshTable() {
		final com.as.common.messages.TopReportRequest topReportRequest = new com.as.common.messages.TopReportRequest();
		topReportRequest.setFilter(report.getFilter());
		topReportRequest.setType(report.getType());
		topReportRequest.setCount(report.getCount());
		topReportRequest.setRows(report.getRows());
		topReportRequest.setFast(report.isFast());
		topReportRequest.setFromDate(report.getFromDate());
		topReportRequest.setToDate(report.getToDate());
		// The title is blanked while the request goes out, and setData rebuilds it on the next
		// ReportMessage.
		title = "";
		topReportRequest.setModuleName("FIN");
		context.sendRequest(topReportRequest);
	}

	@Override
	public String getReportTitle() {
		return title;
	}

	@Override
	public void setValueAt(final Object object, final int i, final int j) {
	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {

	}
}
