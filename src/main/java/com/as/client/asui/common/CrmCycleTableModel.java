/*
 * Table model for a list of CRM cycle steps: column 0 shows the cycle name and column 1 the step
 * number as text. Rows are read through AppSettings.filterEntries on every call. In filtered mode,
 * index 0 is an "All" row that lookups skip. refreshFromPanel replaces the stored list only for a
 * panel whose model has this model's title.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.crm.CrmCycleStep;
import com.as.interfaces.AppTableModel;

final class CrmCycleTableModel implements AppTableModel
{
	private Vector<CrmCycleStep> entries;
	private Vector allEntries;
	private AppSettings owner;
	
	CrmCycleTableModel(final AppSettings owner, final Vector allEntries)
	{
		this.owner=owner;
		this.allEntries=allEntries;
		this.entries=allEntries;
	}	
	
	@Override
	public final String getTitle()
	{
		return "CRM Cycle";
	}

	@Override
	public final int getColumnCount()
	{
		return 2;
	}

	@Override
	public final String[] getColumnNames()
	{
		final String[] names={"Circle Name", "Step No"};
		return names;
	}

	@Override
	public final Object getCellValue(final int row, final int column, final boolean filtered)
	{
		// when filtered, the first row is the "All" entry
		if(filtered && row==0)
		{
			if(column==0)return "All";
			return null;
		}
		// Rows index the same vector that getItems returns, so in filtered mode index 0 of that
		// vector is never read here.
		final CrmCycleStep entry=(CrmCycleStep)this.getItems(filtered).elementAt(row);
		switch(column)
		{
			case 0:
				return entry.getCycleName();
			case 1:
				// The step number is turned into text so the value matches the String class
				// reported for column 1.
				return entry.getStepNo()+"";
			default:
				return "";
		}
	}

	@Override
	public final Class getColumnClass(final int column)
	{
		final Class[] classes={String.class, String.class};
		// Only columns 0 and 1 exist; any other index throws ArrayIndexOutOfBoundsException.
		return classes[column];
	}

	@Override
	public final Vector getItems(final boolean filtered)
	{
		return AppSettings.filterEntries(this.owner, this.entries, filtered);
	}

	@Override
	public final void setItems(final Vector entries)
	{
		this.entries=entries;
	}

	@Override
	public final Object findItemByName(final String s, final boolean filtered)
	{
		try
		{
			// "all" is matched ignoring case, but the marker is returned only in filtered mode;
			// unfiltered, the word is searched like any other name. A null name throws
			// NullPointerException, which is not caught.
			if(s.toLowerCase().equals("all"))
			{
				if(filtered)
				{
					return "All";
				}
			}
			final Vector vector=AppSettings.filterEntries(this.owner, this.entries, filtered);
			for(int i=filtered?1:0;i<vector.size();i++)
			{
				// The match is exact and case-sensitive, and the first matching step is returned.
				if(s.equals(((CrmCycleStep)vector.elementAt(i)).getCycleName()))
				{
					return vector.elementAt(i);
				}
			}
			return null;
		}
		catch(final NumberFormatException e)
		{
			return null;
		}
	}

	@Override
	public final void sortByName(final JTable table)
	{
		final RowSorter rowSorter=table.getRowSorter();
		rowSorter.toggleSortOrder(0);
	}

	@Override
	public final void handleTableUpdate(final JTable table, final boolean filtered)
	{
	}

	@Override
	public final void refreshFromPanel(final Vector entries, final JPanel panel, final boolean filtered)
	{
		final String s=((SelectionBox)panel).getModel().getTitle();
		// Only a panel showing this same list replaces the entries. The panel must be a
		// SelectionBox, or the cast throws.
		if(s.equals("CRM Cycle"))
		{
			this.entries=AppSettings.filterEntries(this.owner, entries, filtered);
		}
	}

}
