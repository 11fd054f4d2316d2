package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.DoctorInfo;
import com.as.interfaces.AppTableModel;

/**
 * Table model for the doctor list: four string columns, with an optional leading "All" row.
 */
final class DoctorListModel implements AppTableModel 
{
	private Vector<DoctorInfo> doctors; //the accessible Vector
	
	/*Set in the constructor and never reassigned, so the original list stays available
	 * while 'doctors' is replaced by setItems() or refreshFromPanel().*/
	private Vector allDoctors;
	
	private ReasonsListSource owner;
	
	/**
	 * The model starts out showing the same Vector it was given.
	 */
	DoctorListModel(ReasonsListSource owner,Vector allDoctors)
	{
		this.owner=owner;
		this.allDoctors=allDoctors;
		//Start with the original list
		this.doctors=this.allDoctors;
	}
	@Override
	public final int getColumnCount()
	{
		// Must match the lengths of getColumnNames() and of the array in getColumnClass().
		return 4;
	}
	@Override
	public final Object getCellValue(int rowIndex, int columnIndex,boolean isAllItemsPresent)
	{
		//When an "All" row is present, row 0 shows the "All" item
		if(isAllItemsPresent && rowIndex==0)
		{
			// Only the first column carries the "All" label; the other cells of that row stay
			// empty.
			if(columnIndex==0)
				return "All";
			else
				return null; //The cell just needs to have nothing but "All" only.
		}
		
		DoctorInfo info=(DoctorInfo)getItems(isAllItemsPresent).elementAt(rowIndex);
		switch(columnIndex)
		{
		// This "uid # name" form is what findItemByName() splits on.
		case 0:
			//Return the Uid and then the name
			return info.getUid()+" # "+info.getName();
		case 1:
			return info.getQualification();
		case 2:
			return info.getDepartment();
		case 3:
			return info.getName();
		}	
		return "";
	}
	@Override
	public final String[] getColumnNames()
	{
		final String names[]=new String[]{"Doctor UID","Qualification","Department","Name"};
		return names;
	}
	@Override
	public final Class getColumnClass(int columnIndex)
	{
		final Class classes[]=new Class[]{String.class,String.class,String.class,String.class};
		// Throws ArrayIndexOutOfBoundsException for any index outside 0 to 3.
		return classes[columnIndex];
	}		
	@Override
	public final Vector getItems(boolean isAllItemsPresent)
	{
		//built from the current doctors list
		return owner.getDoctors(doctors,isAllItemsPresent);
	}
	@Override
	public final void setItems(Vector otherV)
	{
		doctors=otherV;
	}
	@Override
	public final Object findItemByName(String itemName,boolean isAllItemsPresent)
	{
		//If all model items are requested by isAllItemsPresent and the itemName is also
		//"all", return the "All" object
		if(itemName.toLowerCase().equals("all") && isAllItemsPresent)
			return "All";
		else
		{
			//Search the current list rather than the original one
			final Vector items=owner.getDoctors(doctors,isAllItemsPresent); //list of doctors
			
			/*The cell text is uid+" # "+name. So we just keep the first part*/
			itemName=itemName.split(" # ")[0];
			
			//Skip the "All" row when present
			for(int i=(isAllItemsPresent?1:0);i<items.size();i++)
			{
				if(itemName.equals(((DoctorInfo)items.elementAt(i)).getUid()))
					return items.elementAt(i);
			}
		}
		// Returned when no doctor's uid matches.
		return null;
	}
	@Override
	public final void sortByName(JTable table)
	{
		final RowSorter rs=table.getRowSorter();
		// Toggling means repeated calls switch between ascending and descending order.
		rs.toggleSortOrder(0); //sort by the first column
	}
	@Override
	public final String getTitle()
	{
		return "Doctors List";
	}
	@Override
	public final void handleTableUpdate(JTable table,boolean isItemsAddedAtFirst)
	{
		
	}
	@Override
	public final void refreshFromPanel(Vector lp,JPanel panel,boolean isOtherItemsPresent)
	{
		// The cast throws ClassCastException unless the panel is a FlagList.
		final String title=((FlagList)panel).getTableModel().getTitle();
		// Only a panel whose table has this model's title triggers a rebuild.
		if(title.equals(getTitle()))
			doctors=owner.getDoctors(allDoctors,isOtherItemsPresent);
	}
}
