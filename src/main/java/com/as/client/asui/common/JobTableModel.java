/*
 * Table model listing jobs as JobRecord rows in three columns: a label built from process and
 * detail, an optional field, and a serial number. The constructor copies the source vector, so
 * later changes to it do not reach rows. refreshFromPanel instead rebuilds rows from the job list
 * held by the AppContext singleton. jobLabel produces the first-column text and is also the key
 * findItemByName matches against.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.JobRecord;
import com.as.interfaces.AppTableModel;

/*
 * Jobs for process table model implementation
 *
 */
final class JobTableModel implements AppTableModel {
	private ReasonsListSource source;
	private Vector sourceVector;
	private Vector<JobRecord> rows;

	JobTableModel(ReasonsListSource source, Vector sourceVector) {
		this.source = source;
		this.sourceVector = sourceVector;

		// Shallow clone: the vector is new, but the JobRecord objects are shared with the source.
		rows = (Vector<JobRecord>) sourceVector.clone();
	}

	@Override
	public final int getColumnCount() {
		return 3;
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
			// rows is indexed directly, so under showAll the row 1 cell reads element 1 of the
			// vector.
			JobRecord e = rows.elementAt(rowIndex);
			switch (columnIndex) {
			case 0:
				return jobLabel(e);
			case 1:
				return e.getOptional();
			case 2:
				return e.getSerialNo();
			default:
				return "";
			}
		}
	}

	@Override
	public final String[] getColumnNames() {
		final String[] list = { "Particulars", "Optional", "S No." };
		return list;
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		// S No. is typed Long; an index above 2 throws.
		final Class list[] = { String.class, String.class, Long.class };
		return list[columnIndex];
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

		Vector<JobRecord> filtered = source
				.filterEntries(source, rows, showAll);

		for (int j = showAll ? 1 : 0; j < filtered.size(); j++) {
			// The comparison ignores case: "cutting (a1)" matches the label "Cutting (A1)".
			if (str.equalsIgnoreCase(jobLabel(filtered.elementAt(j)))) {
				return filtered.elementAt(j);
			}
		}
		return null;
	}

	@Override
	public final void sortByName(JTable table) {
		RowSorter sorter = table.getRowSorter();
		// Sorts on column 2, the serial number, not on the label column.
		sorter.toggleSortOrder(2);
	}

	@Override
	public final String getTitle() {
		return "Jobs For Process";
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean showAll) {

	}

	@Override
	public final void refreshFromPanel(Vector list, JPanel plistener,
			boolean showAll2) {
		String title = ((FlagList) plistener).getTableModel().getTitle();
		if (title.equals(this.getTitle())) {
			// Reloads from the app-wide job list, so the list the panel passes in has no effect
			// here.
			rows = source.filterEntries(source,
					AppContext.getInstance().getJobs(), showAll2);
		}
	}

	// Label shown in the first column and used for lookups by name
	private static String jobLabel(JobRecord j) {
		// A process id of zero or less means no process; for example, id 0 with detail "X" gives
		// "Issued to finished stock (X)", and a null detail prints as "null".
		String particulars = (j.getProcessId() > 0) ? j.getProcessName()
				: "Issued to finished stock";
		return particulars + " (" + j.getDetail() + ")";
	}

}
