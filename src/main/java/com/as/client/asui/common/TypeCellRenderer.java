/*
 * Paints cells of the item type table. Selected cells use the table's selection background with
 * white text. Unselected cells are colored from the status of the ItemType at the matching model
 * row, taken from TypeTableModel.getItems(false), so that vector must hold ItemTypes in model
 * order.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.as.common.ItemType;
import com.as.interfaces.utilities.ColorUtils;

/**
 * Highlights item types whose status is "B".
 */
final class TypeCellRenderer extends DefaultTableCellRenderer {

	private TypeTableModel typeModel;

	TypeCellRenderer(TypeTableModel typeModel) {
		super();
		this.typeModel = typeModel;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int col) {
		Component cell = super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, col);

		if (isSelected) {
			cell.setBackground(table.getSelectionBackground());
			cell.setForeground(Color.white);
		} else {
			// Converting the view row undoes sorting, so the status checked belongs to the type
			// actually displayed.
			int rowIndex = table.convertRowIndexToModel(row);
			if (((ItemType) typeModel.getItems(false).elementAt(rowIndex))
					.getStatus().equals("B")) {
				ColorPalette.init();
				ColorUtils.init();
				cell.setBackground(ColorUtils.getColor());
				cell.setForeground(Color.BLACK);
			} else {
				cell.setBackground(Color.WHITE);
				cell.setForeground(Color.BLACK);
			}

		}
		return this;
	}

}
