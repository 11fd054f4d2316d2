/*
 * Checks the key filters that number and word fields apply to typed characters, the column totals
 * a TotalsTableModel works out from its amount columns, and the text shown by amount and date
 * cells. Each test builds its inputs inline and compares the results with fixed expected values.
 */
package com.as.interfaces.cellRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import org.junit.Test;

/**
 * Key filters of number and word fields, column totals, and the formats of amount and date cells.
 */
public class CellRulesTest {

    @Test
    public void numberFieldsTakeDigitsAndOnePoint() {
        assertTrue(CellRendererUtil.acceptsNumber("12", '3', false));
        // A point is refused while the last flag is false; with it true, a second point is refused
        // because "12.5" already holds one.
        assertFalse(CellRendererUtil.acceptsNumber("12", '.', false));
        assertTrue(CellRendererUtil.acceptsNumber("12", '.', true));
        assertFalse(CellRendererUtil.acceptsNumber("12.5", '.', true));
        assertFalse(CellRendererUtil.acceptsNumber("12", 'a', true));
        assertTrue(CellRendererUtil.acceptsText('a'));
        assertFalse(CellRendererUtil.acceptsText('7'));
        assertTrue(CellRendererUtil.isControl('\b'));
    }

    @Test
    public void totalsSumAmountColumns() {
        // Three rows, with only column 1 declared BigDecimal, so only that column reports a total.
        // Row b's null amount adds nothing: 1.005 + 2.5 = 3.505.
        TotalsTableModel model = new TotalsTableModel() {
            private final Object[][] rows = {{"a", new BigDecimal("1.005")}, {"b", null}, {"c", new BigDecimal("2.5")}};

            public int getRowCount() {
                return rows.length;
            }

            public int getColumnCount() {
                return 2;
            }

            public Object getValueAt(int row, int column) {
                return rows[row][column];
            }

            public Class<?> getColumnClass(int column) {
                return column == 1 ? BigDecimal.class : String.class;
            }
        };
        assertFalse(model.hasTotal(0));
        assertTrue(model.hasTotal(1));
        assertEquals(new BigDecimal("3.505"), model.getTotal(1, false));
        // With rounding asked for, 3.505 becomes 3.51, half up to two places.
        assertEquals(new BigDecimal("3.51"), model.getTotal(1, true));
    }

    @Test
    public void amountsShowWithTwoDecimals() {
        assertEquals("12.50", AmountCellRenderer.format(new BigDecimal("12.5")));
        // 3.455 rounds half up to 3.46.
        assertEquals("3.46", AmountCellRenderer.format(new BigDecimal("3.455")));
        // A plain integer is shown as it is, with no decimals added.
        assertEquals("7", AmountCellRenderer.format(7));
        assertEquals("", AmountCellRenderer.format(null));
    }

    @Test
    public void datesShowAsDayMonthYear() {
        DateCellRenderer renderer = new DateCellRenderer();
        // GregorianCalendar months count from 0, so month 2 is March and the expected text is
        // 07/03/2024.
        renderer.setValue(new GregorianCalendar(2024, 2, 7).getTime());
        assertEquals("07/03/2024", renderer.getText());
        renderer.setValue(null);
        assertEquals("", renderer.getText());
    }
}
