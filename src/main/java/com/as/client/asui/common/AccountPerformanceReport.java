/*
 * Shows a table of account records of type Invoice for one period, ranked as fast or slow
 * accounts, and builds its title from the last report received. setData takes a ReportMessage,
 * stores it, rebuilds the title and the rows, and pushes both into the view's report table.
 * getValueAt reads each row's account details from the context. refreshTable builds a new
 * TopReportRequest from the stored report and sends it through the context, so it repeats the last
 * query. A popup menu on the table acts on the first selected record: it can save a tracking
 * record or open a tour chart screen.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Table model of the fast/slow accounts performance report.
 */
public final class AccountPerformanceReport implements
		com.as.interfaces.UiFiles.ReportTableModel {

	/**
	 * The context supplies the formatter, the account and group maps, the period and the main
	 * frame, and it sends requests.
	 */
	private final AppContext context;

	private final ContentPanel view;
	private final NumberUtil formatter;
	private String title;
	/**
	 * Stays null until the first setData. getValueAt casts every element to Invoice.
	 */
	private Vector rows;

	/**
	 * Holds the last ReportMessage passed to setData. It starts as a fresh instance, so a
	 * refreshTable before any setData sends the values that new message holds.
	 */
	private com.as.common.messages.ReportMessage report = new com.as.common.messages.ReportMessage();
	/**
	 * Matches the two popup commands after trimming, ignoring case, and ignores any other command.
	 * Both commands need a selected row and use only element 0 of the selected records.
	 */
	private final ActionListener menuListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			if ((ae.getSource() instanceof JMenuItem)
					&& (ae.getActionCommand() != null)) {
				if (ae.getActionCommand().trim()
						.equalsIgnoreCase("Account Statement")) {
					if (view.getReportTable().getSelectedRow() >= 0) {

						com.as.common.Invoice invoice = (com.as.common.Invoice) view
								.getReportTable().getSelectedRecords().elementAt(0);

						// Saves a tracking entry for the selected account with the context
						// period's start and end dates and the code "A".
						TrackingRecordService.getInstance()
								.saveTrackingRecord(
										invoice.getAccountId(), 
										context.getPeriod().getStartDate(),
										context.getPeriod().getEndDate(),
										"A");

					} else {
						MessageDialogs.showError(context.getMainFrame(),
								"Please select atleast one row.");
					}

				} else if (ae.getActionCommand().trim()
						.equalsIgnoreCase("Create Tour")) {

					if (view.getReportTable().getSelectedRow() >= 0) {
						com.as.common.messages.ModuleMessage moduleMessage;

						com.as.common.Invoice invoice = (com.as.common.Invoice) view
								.getReportTable().getSelectedRecords().elementAt(0);

						Vector itemlist = new Vector();
						itemlist.add(invoice);

						moduleMessage = new com.as.common.messages.ModuleMessage();

						moduleMessage.setRecords(itemlist);

						// Opens screen PER_TOUR_CHART in module FIN with a one-element record list
						// that holds the selected invoice.
						moduleMessage.setScreen("PER_TOUR_CHART");
						moduleMessage.setModuleName("FIN");
						context.openModule(moduleMessage);
					} else {
						MessageDialogs.showError(context.getMainFrame(),
								"Please select atleast one row.");
					}
				}
			}
		}
	};

	/**
	 * Sets the title to its default, registers this object as the table's report model and
	 * attaches popup menu 109 to the table, with menuListener handling its commands.
	 */
	public AccountPerformanceReport(AppContext context, final ContentPanel view) {
		this.context = context;
		this.formatter = this.context.getFormatter();

		this.view = view;
		this.title = "Account Performance Report";
		this.view.getReportTable().setReportModel(this);
		MenuUtils.getInstance().addPopupMenu(109,
				this.view.getReportTable().getTable(), menuListener);
	}

	/**
	 * Maps the report type to a title suffix: 417 gives "(Payment)", 418 gives "(Receipt)", 64
	 * gives "(Purchase)" and any other value gives "(Sale)".
	 */
	private static String typeLabel(final com.as.common.messages.ReportMessage report) {

		switch (report.getType()) {
		case 417: {
			return "(Payment)";
		}

		case 418: {
			return "(Receipt)";
		}

		default: {
			return report.getType() == 64 ? "(Purchase)"
					: "(Sale)";
		}
		}
	}

	@Override
	public void print(final int i) {

	}

	@Override
	public void setShowZeroBalance(final Boolean flag) {

	}

	@Override
	public void onPrintTypeChanged() {

	}

	@Override
	public ComboBoxModel getPrintTypeModel() {
		return null;
	}

	@Override
	public void setData(final com.as.common.AdjustmentEntry adjustmententry) {
		// Input that is not a ReportMessage is ignored, and the title, rows and stored report stay
		// as they were.
		if (adjustmententry instanceof com.as.common.messages.ReportMessage) {
			final com.as.common.messages.ReportMessage reportMessage = (com.as.common.messages.ReportMessage) adjustmententry;
			this.report = reportMessage;

			this.title = "Account Performance Report";
			// For example, a fast report with count 10 and type 418 gives "Account Performance
			// Report (10 Fast Accounts (Receipt) from <from> to <to>)". The final ")" closes the
			// bracket opened here.
			if (reportMessage.isFast())
				this.title += " (" + report.getCount() + " Fast Accounts "
						+ typeLabel(reportMessage);
			else
				this.title += " (" + report.getCount() + " Slow Accounts "
						+ typeLabel(reportMessage);

			this.title += " from " + formatter.formatDate(reportMessage.getFromDate())
					+ " to " + formatter.formatDate(reportMessage.getToDate())
					+ ")";

			// Clears and refills the existing Vector instead of replacing it, so the same list
			// object goes to setRowData on every call.
			if (rows == null)
				rows = new Vector();
			else
				rows.clear();

			rows.addAll(reportMessage.getRecords());
			view.setTitle(title);
			view.getReportTable().setRowData(rows);
		}
	}

	/**
	 * Only column 0 (S.No) and column 5 (Amount) get totals.
	 */
	@Override
	public boolean showTotalForColumn(int colNo) {
		if (colNo == 0 || colNo == 5)
			return true;
		return false;
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "S.No", "Name", "Group", "Mobile No.", "City",
				"Amount", "Comment" };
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
		// Column 0 uses AmountCellRenderer as its class. An index outside 0 to 6 throws
		// ArrayIndexOutOfBoundsException.
		final Class[] classes = new Class[] {
				com.as.interfaces.cellRenderer.AmountCellRenderer.class,
				String.class, String.class,
				String.class, String.class,
				java.math.BigDecimal.class, String.class };

		return classes[i];
	}

	@Override
	public Object getValueAt(final int i, final int j) {
		final com.as.common.Invoice invoice = (com.as.common.Invoice) rows.elementAt(i);

		switch (j) {
		case 0:
			// The serial number is one-based: row 0 shows 1.
			return Integer.valueOf(i + 1);

		case 1:
			// An account id of zero or less gives an empty cell. Otherwise a null name also gives
			// "".
			if (invoice.getAccountId() > 0L) {
				if (context.getAccounts()
						.get(invoice.getAccountId()).getName() != null)
					return context.getAccounts()
							.get(invoice.getAccountId()).getName();
				else
					return "";
			} else {
				return "";
			}

		case 2:
			// Resolves the group in two steps: it reads the account's group id, then looks that id
			// up in getGroupsById and casts the result to Account. A group id of zero or less
			// gives "".
			if (invoice.getAccountId() > 0L) {
				if (context.getAccounts()
						.get(invoice.getAccountId()).getGroupId() > 0L)
					return ((com.as.common.messages.Account) context.getGroupsById()
							.get(context.getAccounts()
									.get(invoice.getAccountId()).getGroupId())).getName();
				else
					return "";
			} else {
				// Returns a single space here, while the other columns return an empty string for
				// the same case.
				return " ";
			}

		case 3:
			if (invoice.getAccountId() > 0L) {
				if (context.getAccounts()
						.get(invoice.getAccountId()).getMobile() != null)
					return context.getAccounts()
							.get(invoice.getAccountId()).getMobile();
				else
					return "";
			} else {
				return "";
			}

		case 4:
			if (invoice.getAccountId() > 0L) {
				if (context.getAccounts()
						.get(invoice.getAccountId()).getCity() != null)
					return context.getAccounts()
							.get(invoice.getAccountId()).getCity();
				else
					return "";
			} else {
				return "";
			}

		case 5:
			// The Amount column shows whatever AdcNumberFormatter's default instance returns for
			// the invoice amount.
			final BigDecimal amount = invoice.getAmount();
			return AdcNumberFormatter.getDefault().setAmount(amount);

		case 6:
			if (invoice.getAccountId() > 0L) {
				if (context.getAccounts()
						.get(invoice.getAccountId()).getComment() != null)
					return context.getAccounts()
							.get(invoice.getAccountId()).getComment();
				else
					return "";
			} else {
				return "";
			}
		}

		// Any column index outside 0 to 6 yields an empty string.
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
		// Copies filter, type, count, rows, fast flag and date range from the stored report into a
		// new request for module FIN.
		final com.as.common.messages.TopReportRequest topReportRequest = new com.as.common.messages.TopReportRequest();
		topReportRequest.setFilter(report.getFilter());
		topReportRequest.setType(report.getType());
		topReportRequest.setCount(report.getCount());
		topReportRequest.setRows(report.getRows());
		topReportRequest.setFast(report.isFast());
		topReportRequest.setFromDate(report.getFromDate());
		topReportRequest.setToDate(report.getToDate());
		topReportRequest.setModuleName("FIN");
		// The title is blanked before sending, and setData rebuilds it when it next receives a
		// ReportMessage.
		title = "";
		context.sendRequest(topReportRequest);
	}

	@Override
	public String getReportTitle() {
		return title;
	}

	@Override
	public void setValueAt(final Object obj, final int i, final int j) {
	}

	@Override
	public String getParentName() {
		// Returns the fully qualified class name.
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {

	}
}
