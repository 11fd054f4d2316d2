package com.as.client.asui.common;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Lays out a form panel of the master dialogs as rows of label and field (GroupLayout, labels in
 * one column, fields in the next), with a row of buttons under them.
 */
final class FormRows {

    private FormRows() {
    }

    /**
     * Lays out the rows on the panel; each row is {label, field}, and the buttons component spans
     * the field column under the last row.
     */
    static void layout(JPanel panel, JComponent[][] rows, JComponent buttons) {
        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.ParallelGroup fields = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
        // Each row must hold at least two components; only row[0] and row[1] are laid out, and any
        // further entries are ignored.
        for (JComponent[] row : rows) {
            labels.addComponent(row[0]);
            // The minimum is the field's own preferred width, the preferred width is 220 pixels,
            // and the maximum is unbounded, so fields stretch with the panel.
            fields.addComponent(row[1], GroupLayout.PREFERRED_SIZE, 220, Short.MAX_VALUE);
            // Baseline alignment keeps the label text level with the field text; the field height
            // is fixed at its preferred size.
            vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(row[0])
                    .addComponent(row[1], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
            // The gap follows every row, including the last, so the buttons sit this gap plus 10
            // below the final field.
            vertical.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
        }
        // Putting the buttons in the field group lines them up with the fields rather than the
        // labels.
        fields.addComponent(buttons);
        vertical.addGap(10).addComponent(buttons);
        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addGroup(labels)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fields));
        layout.setVerticalGroup(vertical);
    }
}
