/*
 * Cell editor that reuses one SelectionBox for every edited row of the import dialog's table. The
 * box is filled from whatever CodeConverter resolves for that row's detail, and the box's selected
 * value becomes the cell value.
 */
package com.as.client.asui.common;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import com.as.common.messages.BookEntry;
import com.as.interfaces.AppTableModel;

final class DetailCellEditor extends AbstractCellEditor implements TableCellEditor 
{	
	private final SelectionBox panel ;
	private ImportSaleDialog owner;
    
	public DetailCellEditor(final ImportSaleDialog ownerD)
	{
		panel=new SelectionBox();
		owner=ownerD;
    }
    
    @Override
    public Object getCellEditorValue()
    {
    	return panel.getSelectedValue();
    }
   	
    @Override
   	public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column)
   	{
    	// owner.rows is indexed in model order, so the view row is mapped first; without this, a
    	// sorted table would edit the wrong entry.
    	final int rowIndex=owner.table.getTable().convertRowIndexToModel(row);
		final BookEntry repo=(BookEntry)owner.rows.elementAt(rowIndex);
		// make sure the converter is initialised before resolving the detail
		CodeConverter.getInstance();
		Object button=CodeConverter.resolveDetail(repo.getDetail());
		// The two checks are independent. If the result is neither a list nor a table model, the
		// shared panel keeps the options or model from the previous edit.
		if(button instanceof ArrayList)
		{
			@SuppressWarnings("unchecked")
			final ArrayList<String> modes=(ArrayList<String>)button;
			panel.setOptions(modes);
		}
		if(button instanceof AppTableModel)
		{
			panel.setModel((AppTableModel)button);
		}
		// The selected row is converted to a model index, like the edited row
		// above.
		int selectedRow = owner.table.getTable().convertRowIndexToModel(owner.table.getTable().getSelectedRow());
		final BookEntry sr = (BookEntry) (owner.rows.elementAt(selectedRow));
		// The amount is preselected only when the table's selected row shares the edited row's
		// detail.
		if (sr.getDetail().equals(repo.getDetail())) 
		{
			panel.setSelectedValue(sr.getAmount());
		}
		return panel;
    }
}
