package com.as.interfaces.cellRenderer;

import java.math.BigDecimal;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Editor of amount cells: a right-aligned field that accepts only a number, and gives the
 * cell a BigDecimal (an empty field gives zero).
 */
public class AmountCellEditor extends DefaultCellEditor {

    public AmountCellEditor() {
        // Typed keys are limited to digits and one point, but Ctrl and Alt keys pass, so pasted
        // text is checked in stopCellEditing.
        super(new JTextField());
        ((JTextField) getComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
        ((JTextField) getComponent()).addKeyListener(CellRendererUtil.getInstance().getKeyListener(true));
    }

    @Override
    public Object getCellEditorValue() {
        String text = ((JTextField) getComponent()).getText().trim();
        // Blank gives zero. Other text is taken as the number it spells; stopCellEditing refuses
        // text that is not one.
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    @Override
    public boolean stopCellEditing() {
        String text = ((JTextField) getComponent()).getText().trim();
        try {
            if (!text.isEmpty()) {
                new BigDecimal(text);
            }
        } catch (NumberFormatException e) {
            // False keeps the editor open with the text unchanged.
            return false;
        }
        return super.stopCellEditing();
    }
}
