package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import com.as.common.messages.ItemMaster;
import com.as.common.utils.BarcodeInfo;

/**
 * The barcode verification window: a code scanned or typed into its field is read with
 * {@link BarcodeParser} and what it stands for (the item with its type, style, quantity and rate,
 * or the purchase it refers to) is shown below it, so labels can be checked before use.
 */
public class BarcodeVerifyDialog extends JDialog {

    private final AppContext context;
    private final JTextField barcodeField = new JTextField(24);
    /**
     * A single blank instead of empty text keeps the labels' height, so pack() leaves room for the
     * result lines.
     */
    private final JLabel itemLabel = new JLabel(" ");
    private final JLabel detailLabel = new JLabel(" ");

    public BarcodeVerifyDialog(AppContext context) {
        // Not modal, so the main window stays usable while labels are checked.
        super(context.getMainFrame(), "Verify Barcode", false);
        this.context = context;
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        JPanel result = new JPanel(new GridLayout(2, 1, 4, 4));
        result.add(itemLabel);
        result.add(detailLabel);
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(new JLabel("Barcode"), BorderLayout.WEST);
        content.add(barcodeField, BorderLayout.CENTER);
        content.add(result, BorderLayout.SOUTH);
        setContentPane(content);
        // Enter in the field runs the check, and a scanner that ends the code with Enter runs it
        // too.
        barcodeField.addActionListener(e -> verify(barcodeField.getText()));
        pack();
    }

    /** Shows what the code stands for, and selects it so the next scan replaces it. */
    void verify(String code) {
        BarcodeInfo info = BarcodeParser.getInstance().parse(code, true);
        if (info == null) {
            itemLabel.setText("Not a valid barcode");
            detailLabel.setText(" ");
        } else if (info.getSource() != null) {
            itemLabel.setText("Purchase barcode (" + info.getSource() + ")");
            detailLabel.setText("Purchase No : " + info.getPurchaseId());
        } else {
            // An item missing from the map shows a not-found line, but the parsed parts are still
            // listed.
            ItemMaster item = context.getItemMasterMap().get(info.getItemId());
            itemLabel.setText(item == null ? "Item " + info.getItemId() + " not found" : "Item : " + item.getName());
            detailLabel.setText("Type : " + info.getTypeId() + "   Style : " + info.getStyleId()
                    + "   Qty : " + info.getQuantity() + "   Rate : " + info.getRate());
        }
        barcodeField.selectAll();
        // Packed again because the new texts change the labels' width.
        pack();
    }
}
