/*
 * Table model for transport rates, one RateRecord per row across nine columns. The constructor
 * filters the source vector through ReasonsListSource with its showAll flag. getCellValue then
 * turns city ids into names through AppContext, formats money and weight BigDecimals with
 * AdcNumberFormatter, and maps the type code to a label. Every column is declared String, and
 * findItemByName compares a UID parsed from the given text.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.RateRecord;
import com.as.interfaces.AppTableModel;

/*
 * 
 * Transport Rate table model implementation
 *
 */
final class TransportRateTableModel implements AppTableModel {
	private ReasonsListSource source;
	private Vector sourceVector;
	private Vector<RateRecord> rows;
	private boolean showAll;
	private NumberUtil numberUtil;

	TransportRateTableModel(ReasonsListSource source, Vector sourceVector,
			boolean showAll) {
		this.source = source;
		this.sourceVector = sourceVector;
		this.showAll = showAll;
		// Rows reflect the constructor's flag; getCellValue takes its own flag per call, and the
		// two must agree for the row 0 placeholder to line up.
		rows = source.filterEntries(source, sourceVector, showAll);
		numberUtil = AppContext.getInstance().getNumberUtil();
	}

	@Override
	public final int getColumnCount() {
		return 9;
	}

	@Override
	public final Object getCellValue(int rowIndex, int columnIndex,
			boolean showAll) {
		if (showAll && rowIndex == 0) {
			if (columnIndex == 0) {
				return "All";
			} else {
				return null;
			}
		} else {
			RateRecord e = rows.elementAt(rowIndex);
			switch (columnIndex) {
			case 0:
				// UID comes first, so column 0 holds no name; sortByName sorts on column 1
				// instead.
				return e.getUid();
			case 1:
				// A city id of zero or less shows blank; otherwise the name is fetched from
				// AppContext.
				if (e.getCityId() > 0) {
					return AppContext.getInstance().getCity(e.getCityId())
							.getName();
				} else {
					return "";
				}
			case 2:
				BigDecimal bd = e.getRate();
				// Rate, insurance and both weights go through the default AdcNumberFormatter, and
				// the value setAmount returns becomes the cell value.
				return AdcNumberFormatter.getDefault().setAmount(bd);
			case 3:
				BigDecimal bd2 = e.getInsurance();
				return AdcNumberFormatter.getDefault().setAmount(bd2);
			case 4:
				return e.getToPay();
			case 5:
				// Type 0 shows Surface; any other value, including negatives, shows Air.
				if (e.getType() == 0) {
					return "Surface";
				} else {
					return "Air";
				}
			case 6:
				BigDecimal bd3 = e.getWeightFrom();
				return AdcNumberFormatter.getDefault().setAmount(bd3);
			case 7:
				BigDecimal bd4 = e.getWeightTo();
				return AdcNumberFormatter.getDefault().setAmount(bd4);
			case 8:
				return e.getRemarks();
			default:
				return "";
			}
		}
	}

	@Override
	public final String[] getColumnNames() {
		String[] list = { "UID", "City", "Rate", "Insurance", "To Pay", "Type",
				"Weight From", "Weight To", "Remarks" };
		return list;
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		// Every column, including UID and the amounts, reports String whatever type getCellValue
		// returns.
		return String.class;
	}

	@Override
	public final Vector getItems(boolean showAll) {
		return rows;
	}

	@Override
	public final void setItems(Vector items) {
		rows = items;
	}

	@Override
	public final Object findItemByName(String str, boolean showAll) {
		if (str.toLowerCase().equals("all") && showAll) {
			return "All";
		}
		Vector<RateRecord> filtered = source
				.filterEntries(source, rows, showAll);
		for (int j = showAll ? 1 : 0; j < filtered.size(); j++) {
			// The text is converted with NumberUtil.toLong and compared with each UID, so "42"
			// finds the record whose UID is 42.
			if (NumberUtil.toLong(str).longValue() == ((RateRecord) filtered
					.elementAt(j)).getUid()) {
				return filtered.elementAt(j);
			}

		}
		return null;
	}

	@Override
	public final void sortByName(JTable table) {
		RowSorter sorter = table.getRowSorter();
		// Toggles the City column.
		sorter.toggleSortOrder(1);
	}

	@Override
	public final String getTitle() {
		return "Transport Rate List";
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean showAll) {

	}

	@Override
	public final void refreshFromPanel(Vector list, JPanel plistener,
			boolean showAll2) {
		String title = ((FlagList) plistener).getTableModel().getTitle();
		if (title.equals(this.getTitle())) {
			// Replaces rows only when the panel's model carries this title.
			rows = source.filterEntries(source, list, showAll2);
		}
	}

}
