/*
 * Colours amount cells by comparing each row's charge rate with the rate the item master gives for
 * it. The renderer must be given its table through setModel; without one, every row is treated as
 * equal. For each cell, getAmountDifference looks up the row's charge and its item master, then
 * picks the rate to compare. The sign of the comparison chooses the background: the low colour
 * when negative, the high colour when positive, and white when zero. Selected rows use the table's
 * selection background with white text in all three cases.
 */
package com.as.client.asui.common;

import com.as.common.Charge;
import com.as.common.ItemDetail;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.utilities.ColorUtils;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class AmountCellRenderer extends com.as.interfaces.cellRenderer.AmountCellRenderer {

    private Component comp;
    /** Charge details table */
    private EntryTable tab;
    /** Application context reference */
    private AppContext appContext = AppContext.getInstance();

    /**
     * @param table the table 
     * @param value value to display
     * @param isSelected whether is selected
     * @param hasFocus has focus indicator
     * @param row row number
     * @param column column number 
     * @return the renderer component
     */
    public final Component getTableCellRendererComponent(final JTable table,
                                                         final Object value,
                                                         final boolean isSelected, 
                                                         final boolean hasFocus,
                                                         final int row, 
                                                         final int column) {
        // The base renderer fills in the value first; only the colours and alignment are changed
        // afterwards.
        comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The three branches cover every possible sign, so each cell gets its colours set. Each
        // test runs the full lookup again.
        if (getAmountDifference(row) < 0) {
            if (isSelected) {
                comp.setBackground(table.getSelectionBackground());
                comp.setForeground(Color.white);
            } else {
                ThemeManager.getInstance();
                ColorUtils.getInstance();
                comp.setBackground(ColorUtils.getLowColor());
                comp.setForeground(Color.black);
            }
        } else if (getAmountDifference(row) > 0) {
            if (isSelected) {
                comp.setBackground(table.getSelectionBackground());
                comp.setForeground(Color.white);
            } else {
                ThemeManager.getInstance();
                ColorUtils.getInstance();
                comp.setBackground(ColorUtils.getHighColor());
                comp.setForeground(Color.black);
            }
        } else if (getAmountDifference(row) == 0) {
            if (isSelected) {
                comp.setBackground(table.getSelectionBackground());
                comp.setForeground(Color.white);
            } else {
                comp.setBackground(Color.white);
                comp.setForeground(Color.black);
            }   
        }
        // Alignment is set after colouring, so every amount is right-aligned whatever its sign.
        setHorizontalAlignment(SwingConstants.RIGHT);
        return comp;
    }

    /**
     * @param table the charge details table
     */
    public final void setModel(final EntryTable table) {
        this.tab = table;
    }

    /**
     * @param row row number
     * @return the amount difference 
     */
    private int getAmountDifference(final int row) {
        // With no table set, the result is 0 and the cell is drawn white.
        if (this.tab != null) {
            Charge charge = (Charge) this.tab.getRows().elementAt(row);
            // The charge's item id must have an entry in the application's item masters.
            ItemMaster  itemMaster = (ItemMaster) appContext.getItemMasters().get(charge.getItemId());
            // The master rate is the default when no detail matches.
            BigDecimal s = itemMaster.getRate();
            if (itemMaster.getDetails() != null && !itemMaster.getDetails().isEmpty()) {
                for (int i = 0; i < itemMaster.getDetails().size(); i++) {
                    ItemDetail itemDetail = (ItemDetail) itemMaster.getDetails().elementAt(i);
                    // The loop does not break, so if several details match both attribute ids, the
                    // last one's rate is used.
                    if (itemDetail.getFirstAttributeId() == charge.getFirstAttributeId()
                            && itemDetail.getSecondAttributeId() == charge.getSecondAttributeId()) {
                        s = itemDetail.getRate();
                    }
                }
            }
            return (NumberUtil.compareAmounts(s,  charge.getRate()));
        }
        return 0;
    }
}
