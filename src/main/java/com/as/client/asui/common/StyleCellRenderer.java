/*
 * Paints cells of the style table. Selected cells take the table's selection background with white
 * text. Unselected cells are colored from the status of the StyleRecord at the same model row,
 * read through StyleTableModel.getItems(false), so that vector must hold StyleRecords in model
 * order.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.as.common.StyleRecord;
import com.as.interfaces.utilities.ColorUtils;

/**
 * Highlights styles whose status is "B".
 */
final class StyleCellRenderer extends DefaultTableCellRenderer {

	private StyleTableModel styleModel;

	StyleCellRenderer(StyleTableModel styleModel) {
		super();
		this.styleModel = styleModel;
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
			// Converting the view row undoes sorting, so the status read belongs to the record
			// actually on screen.
			int rowIndex = table.convertRowIndexToModel(row);
			if (((StyleRecord) styleModel.getItems(false).elementAt(rowIndex))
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
