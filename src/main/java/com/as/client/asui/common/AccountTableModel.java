/*
 * Supplies rows and cell text for a Swing account table through AppTableModel. The constructor has
 * the ReasonsListSource filter the given entries into the rows vector. getCellValue, getItems and
 * handleTableUpdate read that vector; refreshFromPanel rebuilds it the same way, and setItems
 * replaces it outright. Cell values turn state, agent and group ids into names through the shared
 * AppContext. When showAll is on, row zero is an "All" placeholder rather than an Account2.
 * handleTableUpdate sizes columns from the longest strings in the current rows, so it should run
 * after they are set.
 */
package com.as.client.asui.common;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;

import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.interfaces.AppTableModel;

/*
 *  Account table model
 *  
 */
final class AccountTableModel implements AppTableModel {
	/**
	 * Filtered rows backing the table; when showAll is set, index 0 is never cast to Account2 by
	 * getCellValue or handleTableUpdate.
	 */
	private Vector rows;
	private ReasonsListSource source;
	private Vector entries;
	private boolean showAll;
	private AppContext appContext;

	AccountTableModel(ReasonsListSource s, Vector entries, boolean showAll2,
			AppContext appContext) {
		source = s;
		this.entries = entries;
		this.showAll = showAll2;
		this.appContext = appContext;
		// Rows reflect the flag given here, while getCellValue and handleTableUpdate take their
		// own flag per call, so both must agree for the row 0 placeholder to line up.
		rows = source.filterEntries(source, entries, showAll);

	}

	@Override
	public final int getColumnCount() {
		// The count comes from user settings, not from the eleven names listed below;
		// getColumnClass indexes its array directly, so the setting must stay within eleven.
		return appContext.getSettings().getAccountColumnCount();
	}

	@Override
	public final Object getCellValue(int rowIndex, int columnIndex,
			boolean showAll) {
		// An index past the end of rows yields an empty string instead of throwing.
		if (rowIndex < rows.size()) {
			// With showAll, row zero is the placeholder: column 0 shows "All" and every other
			// column is null.
			if (showAll && rowIndex == 0) {
				if (columnIndex == 0) {
					return "All";
				} else {
					return null;
				}
			} else {
				Account2 e = (Account2) rows.elementAt(rowIndex);
				switch (columnIndex) {
				case 0:
					return e.getName();
				case 1:
					return e.getDescription();
				case 2:
					return e.getCity();
				case 3:
					// A positive state id is resolved through AppContext; otherwise the free-text
					// state name is shown, with null turned into an empty string.
					if (e.getStateId() > 0) {
						return appContext.getState(e.getStateId()).getName();
					} else {
						if (e.getStateName() == null) {
							return "";
						} else {
							return e.getStateName();
						}
					}
				case 4:
					// The agent is itself an account: a positive id is looked up in
					// getAccountsById, and an id of zero or less, or one absent from the map,
					// shows blank.
					if (e.getAgentId() > 0) {
						if (appContext.getAccountsById().get(e.getAgentId()) != null) {
							return ((Account2) appContext.getAccountsById().get(
									e.getAgentId())).getName();
						} else {
							return "";
						}
					} else {
						return "";
					}
				case 5:
					return e.getMobile();
				case 6:
					// The group is looked up by id in getGroupsById and read as an Account for its
					// name.
					Account b = (Account) appContext.getGroupsById().get(
							e.getGroupId());
					return b.getName();
				case 7:
					return e.getMarka();
				case 8:
					return e.getAddress();
				case 9:
					return e.getUid();
				case 10:
					return e.getGstDetails().getNumber();
				default:
					return "";
				}
			}
		}
		return "";
	}

	@Override
	public final String[] getColumnNames() {
		// Header order fixes the column indices used in getCellValue and the keys
		// handleTableUpdate matches against header values.
		String[] list = { "Account Name", "Desc", "City", "State", "Agent",
				"Mobile", "L Group", "P Marka", "Address", "UID", "GST" };
		return list;
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		// UID is the only non-String column; columnIndex must be 0 to 10 or the array access
		// throws.
		Class[] list = { String.class, String.class, String.class, String.class,
				String.class, String.class, String.class, String.class,
				String.class, Long.class, String.class };
		return list[columnIndex];
	}

	@Override
	public final Vector getItems(boolean showAll) {
		// Returns the live vector whatever the flag, so a caller that changes it changes the table
		// data.
		return rows;
	}

	@Override
	public final void setItems(Vector items) {
		rows = items;
	}

	@Override
	public final Object findItemByName(String str, boolean showAll) {
		// "all" in any letter case gives the placeholder only under showAll; other names go to the
		// app-wide name map, so a match may be an account not among these rows.
		if (str.toLowerCase().equals("all") && showAll) {
			return "All";
		}
		return appContext.getAccountsByName().get(str);
	}

	@Override
	public final void sortByName(JTable table) {
		RowSorter sorter = table.getRowSorter();
		// Each call flips column 0 between ascending and descending; the table must already have a
		// row sorter.
		sorter.toggleSortOrder(0);
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean showAll) {
		// Maps each measured header to the longest text seen so far, starting from empty strings
		// so the length checks never meet null.
		Hashtable sizeMap = new Hashtable();
		sizeMap.put("Account Name", "");
		sizeMap.put("Desc", "");
		sizeMap.put("City", "");
		sizeMap.put("State", "");
		sizeMap.put("Mobile", "");
		if (rows != null && rows.isEmpty() == false) {
			for (int i = 0; i < rows.size(); i++) {
				// Skips index 0 only when showAll is set, since that row is the placeholder.
				if ((showAll && i != 0) || showAll == false) {
					Account2 a = (Account2) rows.elementAt(i);
					if (a.getName() != null) {
						if (((String) sizeMap.get("Account Name")).length() < a
								.getName().length()) {
							sizeMap.put("Account Name", a.getName());
						}
					}
					if (a.getDescription() != null) {
						if (((String) sizeMap.get("Desc")).length() < a
								.getDescription().length()) {
							sizeMap.put("Desc", a.getDescription());
						}
					}
					if (a.getCity() != null) {
						if (((String) sizeMap.get("City")).length() < a.getCity()
								.length()) {
							sizeMap.put("City", a.getCity());
						}
					}
					if (a.getStateName() != null) {
						if (((String) sizeMap.get("State")).length() < a
								.getStateName().length()) {
							sizeMap.put("State", a.getStateName());
						}
					}
					// A longer state name from AppContext replaces the free-text one, matching
					// what getCellValue shows for that row.
					if (a.getStateId() > 0
							&& appContext.getState(a.getStateId()) != null
							&& ((String) sizeMap.get("State")).length() < appContext
									.getState(a.getStateId()).getName().length()) {
						sizeMap.put("State", appContext.getState(a.getStateId())
								.getName());
					}
					if (a.getMobile() != null) {
						if (((String) sizeMap.get("Mobile")).length() < a
								.getMobile().length()) {
							sizeMap.put("Mobile", a.getMobile());
						}
					}
				}
			}
			FontMetrics fm = table.getFontMetrics(new Font("Tahoma",
					java.awt.Font.BOLD, 11));
			// Each column gets the pixel width of its longest text, with a floor of 90; a longest
			// name measuring 140 px sets 140, one measuring 60 px sets 90.
			for (int i = 0; i < table.getColumnCount(); i++) {

				if (SwingUtilities.computeStringWidth(fm, (String) sizeMap
						.get((String) table.getColumnModel().getColumn(i)
								.getHeaderValue().toString())) > 90) {
					table.getColumnModel()
							.getColumn(i)
							.setPreferredWidth(
									SwingUtilities
											.computeStringWidth(fm,
													(String) sizeMap
															.get((String) table
																	.getColumnModel()
																	.getColumn(
																			i)
																	.getHeaderValue()
																	.toString())));
				} else {
					table.getColumnModel().getColumn(i)
							.setPreferredWidth(90);
				}
			}
			// The table must sit in a viewport inside a JScrollPane or this cast fails;
			// auto-resize is turned off so the preferred widths hold and the scroll bar appears
			// when they exceed the view.
			JScrollPane sp = (JScrollPane) table.getParent().getParent();
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
	}

	@Override
	public final String getTitle() {
		return "Account Model";
	}

	@Override
	public final void refreshFromPanel(Vector datasource,
			JPanel plistener, boolean showAll2) {
		String title = ((FlagList) plistener).getTableModel().getTitle();
		// Rows are rebuilt only when the panel is showing this model, matched by title.
		if (title.equals(this.getTitle())) {
			rows = source.filterEntries(source, datasource, showAll2);
		}
	}
}
