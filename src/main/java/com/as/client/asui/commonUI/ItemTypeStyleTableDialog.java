/*
 * Builds a dialog for entering item, type and style rows, with purchase and transaction rates, a
 * transaction type, stock levels and comments, above an entry table. The dialog keeps no row data
 * of its own. Add, Delete, Submit, item-code selection and closing are passed to the
 * ItemTypeStyleListener, which reads and fills the components through the getters. Field handlers
 * check type and style against the AppContext maps, derive the transaction rate from the purchase
 * rate, and copy the transaction rate back when the purchase rate is zero. Focus runs item code,
 * type, style, purchase rate, transaction rate, transaction type, Add, and back to item code.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.EntryTable;
import com.as.client.asui.common.ItemRateHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SelectionBox;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.messages.ItemInfo;
import com.as.common.messages.RateInfo;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.ItemTypeStyleListener;
import com.as.interfaces.utilities.TextFieldUtils;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Collections;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class ItemTypeStyleTableDialog  extends JDialog{

    /**
     * Receives every Add, Delete, Submit and item-code event. In each closing path shown here,
     * onClose is called only after dispose has run.
     */
    final ItemTypeStyleListener callback;
    final AppContext context;
    private final NumberUtil calculator;
    /**
     * Holds the last validation text shown by the style handler. It is overwritten before each
     * message, and nothing here reads it back.
     */
    String message = "";

    /**
     * Builds the form, binds Ctrl+S and Ctrl+W, restores the skip box and hides three option
     * boxes. cb must not be null, since every button and every close path calls it.
     */
    public ItemTypeStyleTableDialog(ItemTypeStyleListener cb)
    {
        // The main frame from the shared AppContext becomes the owner, so the dialog is tied to
        // that window.
        super(AppContext.getInstance().getMainFrame());
        callback = cb;  
        context = AppContext.getInstance();
        calculator = context.getNumberUtil();
        // Must run before the bindings below, since submitButton, cancelButton and every field are
        // null until initComponents creates them.
        initComponents();
        
        // WHEN_IN_FOCUSED_WINDOW lets Ctrl+S submit from whichever component in the dialog has
        // focus, not only when the Submit button has it.
        KeyStroke saveKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        ActionListener saveActionListener = evt -> submit();
        submitButton.registerKeyboardAction(saveActionListener, saveKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Ctrl+W goes through the same confirmation as the Cancel button, so closing by keyboard
        // can still be refused.
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        ActionListener cancelActionListener = evt -> confirmCancel();
        cancelButton.registerKeyboardAction(cancelActionListener, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Restores the skip box from the "ITSTabChkbox" preference, or false when it is unset.
        // TabKeyAdapter reads this box on every Tab in the style field to choose the next field.
        skipCheckBox.setSelected(PreferenceStore.getInstance().getBoolean("ITSTabChkbox", false));
        // These three boxes start hidden. A caller can show them through their getters, and each
        // box's handler writes its own preference key when clicked.
        showAllCheckBox.setVisible(false);
        inheritBarcodeCheckBox.setVisible(false);
        applyDifferenceCheckBox.setVisible(false);
        
        // Tab is handled by the key listeners instead of the focus traversal
        styleField.inputField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        // With the traversal keys emptied, the focus manager no longer consumes Tab, so the
        // keystroke reaches this listener. The listener then picks the transaction or purchase
        // rate field from the skip box.
        styleField.inputField.addKeyListener(new TabKeyAdapter(this));
        
        // The transaction rate field gets the same treatment: Tab is delivered to its key listener
        // instead of moving focus along the traversal chain.
        tranRateField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        tranRateField.addKeyListener(new TabKeyFocusHandler(this));
        
    }

    /**
     * The getters hand out the live components themselves, so the callback owner reads and writes
     * the form state through them.
     */
    public final JPanel getContentPanel() {
        return contentPanel;
    }

    public final JTextField getTranRateField() {
        return tranRateField;
    }

    public final JTextField getPurchaseRateField() {
        return purchaseRateField;
    }

    public final JTextField getCommentsField() {
        return commentsField;
    }

    public final JTextField getReorderLevelField() {
        return reorderLevelField;
    }

    public final JTextField getMaxLevelField() {
        return maxLevelField;
    }

    public final JTextField getMoqField() {
        return moqField;
    }

    public final SelectionBox getItemCodeField() {
        return itemCodeField;
    }

    public final SelectionBox getTypeField() {
        return typeField;
    }

    public final SelectionBox getStyleField() {
        return styleField;
    }

    public final SelectionBox getTranTypeField() {
        return tranTypeField;
    }

    public final JCheckBox getSkipCheckBox() {
        return skipCheckBox;
    }

    public final JCheckBox getShowAllCheckBox() {
        return showAllCheckBox;
    }

    public final JCheckBox getInheritBarcodeCheckBox() {
        return inheritBarcodeCheckBox;
    }

    public final JCheckBox getApplyDifferenceCheckBox() {
        return applyDifferenceCheckBox;
    }
    
    public final EntryTable getGridPanel() {
        return gridPanel;
    }
    
     /**
      * Shows the entry row and its labels, resets both rates to "0.00" and refreshes the grid. The
      * showAll, inherit-barcode and apply-difference boxes keep whatever visibility they had.
      */
     public final void showFields()
    {
        itemCodeField.setVisible(true);
        typeField.setVisible(true);
        styleField.setVisible(true);
        tranTypeField.setVisible(true);
        addButton.setVisible(true);
        deleteButton.setVisible(true);
        itemTypeLabel.setVisible(true);
        styleLabel.setVisible(true);
        typeLabel.setVisible(true);
        tranRateLabel.setVisible(true);
        tranRateField.setVisible(true);
        // Starting both rates at "0.00" matters for the focus handlers. Leaving the transaction
        // rate then copies it into the still-zero purchase rate; for example, a typed 45.00
        // becomes the purchase rate as well.
        tranRateField.setText("0.00");
        purchaseRateField.setVisible(true);
        purchaseRateField.setText("0.00");
        gridPanel.refresh();
    }
    
    /**
     * Only an answer of 0 from askConfirmation closes the dialog. Any other answer leaves the
     * dialog open, and the callback is not told.
     */
    final void confirmCancel()
    {
        int answer;
        if ((answer = MessageDialogs.askConfirmation(context.getMainFrame(), "Do you want to close this dialog", "Cancel")) == 0)
        {
            // Disposal happens before onClose, so the listener is notified after the window is
            // already gone.
            dispose();
            callback.onClose();
        }
    }

    /**
     * onSubmit runs first, while the fields and grid still hold their values. If it throws,
     * dispose and onClose are skipped and the dialog stays open.
     */
    final void submit()
    {
        callback.onSubmit();
        dispose();
        callback.onClose();
    }
    
    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT
     * modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        itemTypeLabel = new javax.swing.JLabel();
        styleLabel = new javax.swing.JLabel();
        itemCodeField = new SelectionBox();
        typeLabel = new javax.swing.JLabel();
        typeField = new SelectionBox();
        styleField = new SelectionBox();
        tranRateLabel = new javax.swing.JLabel();
        tranRateField = new javax.swing.JTextField();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        gridPanel = new EntryTable();
        purchaseRateLabel = new javax.swing.JLabel();
        purchaseRateField = new javax.swing.JTextField();
        skipCheckBox = new javax.swing.JCheckBox();
        tranTypeField = new SelectionBox();
        tranTypeLabel = new javax.swing.JLabel();
        showAllCheckBox = new javax.swing.JCheckBox();
        inheritBarcodeCheckBox = new javax.swing.JCheckBox();
        commentsLabel = new javax.swing.JLabel();
        commentsField = new javax.swing.JTextField();
        reorderLevelField = new javax.swing.JTextField();
        maxLevelField = new javax.swing.JTextField();
        moqField = new javax.swing.JTextField();
        moqFieldLabel = new javax.swing.JLabel();
        maxLevelLabel = new javax.swing.JLabel();
        moqLabel = new javax.swing.JLabel();
        applyDifferenceCheckBox = new javax.swing.JCheckBox();

        // The title-bar close does nothing by default, so the windowClosing hook below is the only
        // path it takes. That hook disposes and notifies without asking for confirmation.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Label and button texts come from NbBundle resource keys for this class, with the keys
        // used as they stand.
        itemTypeLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel1.text")); // NOI18N

        styleLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel2.text")); // NOI18N

        // The next-focus links form a loop: item code, type, style, purchase rate, transaction
        // rate, transaction type, Add, then item code again.
        itemCodeField.setNextFocusableComponent(typeField);
        // Choosing an item code is reported to the callback through onItemCodeSelected. The dialog
        // itself fills nothing in response.
        itemCodeField.setActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                itemCodeFieldActionPerformed(evt);
            }
        });
        // Focus that lands on the SelectionBox itself is forwarded to its inner input field, which
        // accepts the typing. Type and style do the same.
        itemCodeField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                itemCodeFieldFocusGained(evt);
            }
        });

        typeLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel3.text")); // NOI18N

        // Confirming a type may force the style to "General" and clears an inactive type, as
        // described on its handler.
        typeField.setNextFocusableComponent(styleField);
        typeField.setActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typeFieldActionPerformed(evt);
            }
        });
        typeField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                typeFieldFocusGained(evt);
            }
        });

        // Tab on the style's input field is routed by TabKeyAdapter, which can bypass this link
        // and jump straight to the transaction rate.
        styleField.setNextFocusableComponent(purchaseRateField);
        styleField.setActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                styleFieldActionPerformed(evt);
            }
        });
        styleField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                styleFieldFocusGained(evt);
            }
        });

        tranRateLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel4.text")); // NOI18N

        tranRateField.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.txtTranRate.text")); // NOI18N
        tranRateField.setNextFocusableComponent(tranTypeField);
        // Pressing Enter in the transaction rate selects its whole text instead of moving focus.
        tranRateField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tranRateFieldActionPerformed(evt);
            }
        });
        // On entry the whole rate is selected so typing replaces it. On exit the value is
        // formatted, checked and possibly copied into the purchase rate.
        tranRateField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tranRateFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                tranRateFieldFocusLost(evt);
            }
        });

        addButton.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.btnAdd.text")); // NOI18N
        addButton.setToolTipText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.btnAdd.toolTipText")); // NOI18N
        addButton.setNextFocusableComponent(itemCodeField);
        // Leaving Add sends focus back to the item code input, so after a row is added the cursor
        // is ready for the next item.
        addButton.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                addButtonFocusLost(evt);
            }
        });
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        deleteButton.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.btnDelete.text")); // NOI18N
        deleteButton.setToolTipText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.btnDelete.toolTipText")); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        submitButton.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.btnSubmit.text")); // NOI18N
        submitButton.setToolTipText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.btnSubmit.toolTipText")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.btnCancel.text")); // NOI18N
        cancelButton.setToolTipText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.btnCancel.toolTipText")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        purchaseRateLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel5.text")); // NOI18N

        purchaseRateField.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.TxtPurRate.text")); // NOI18N
        purchaseRateField.setNextFocusableComponent(tranRateField);
        // On exit the purchase rate is turned into a transaction rate, using the rate rules for
        // the chosen item, type and style.
        purchaseRateField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                purchaseRateFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                purchaseRateFieldFocusLost(evt);
            }
        });

        skipCheckBox.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.chkSkip.text")); // NOI18N
        // Each click stores the skip state, which later dialogs read in their constructor.
        skipCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                skipCheckBoxActionPerformed(evt);
            }
        });

        tranTypeField.setNextFocusableComponent(addButton);
        tranTypeField.setActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tranTypeFieldActionPerformed(evt);
            }
        });
        tranTypeField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tranTypeFieldFocusGained(evt);
            }
        });

        tranTypeLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel6.text")); // NOI18N

        showAllCheckBox.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.chkshowAll.text_1")); // NOI18N
        showAllCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showAllCheckBoxActionPerformed(evt);
            }
        });

        inheritBarcodeCheckBox.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.chkInheritBarcode.text")); // NOI18N
        inheritBarcodeCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inheritBarcodeCheckBoxActionPerformed(evt);
            }
        });

        commentsLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel7.text")); // NOI18N

        commentsField.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.txtComments.text")); // NOI18N

        // The three stock-level fields are right-aligned like numbers. Each gets a focus listener
        // built around this dialog.
        reorderLevelField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        reorderLevelField.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.TxtReorderLevel.text")); // NOI18N
        reorderLevelField.addFocusListener(new ReorderLevelFocusListener(this));

        maxLevelField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        maxLevelField.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.TxtMaxLevel.text")); // NOI18N
        maxLevelField.addFocusListener(new MaxLevelFocusListener(this));

        moqField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        moqField.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.txtMOQ.text")); // NOI18N
        moqField.addFocusListener(new MoqFocusListener(this));

        moqFieldLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel22.text")); // NOI18N

        maxLevelLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        maxLevelLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel21.text")); // NOI18N

        moqLabel.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.jLabel20.text")); // NOI18N

        applyDifferenceCheckBox.setText(org.openide.util.NbBundle.getMessage(ItemTypeStyleTableDialog.class, "ItemTypeStyleTableDialog.chkApplyDiffrence.text_1")); // NOI18N
        applyDifferenceCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyDifferenceCheckBoxActionPerformed(evt);
            }
        });

        // Rows run from the top: item code and type; style, skip box and purchase rate;
        // transaction rate, transaction type, Add and Delete; the three level fields; comments;
        // the grid; then the option boxes with Submit and Cancel.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally the grid starts at a preferred width of 524 and takes any extra width. Gaps
        // with a Short.MAX_VALUE maximum push the right-hand controls toward the edge.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(gridPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 524, Short.MAX_VALUE)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(itemTypeLabel)
                                    .addComponent(styleLabel)
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addGap(2, 2, 2)
                                        .addComponent(tranRateLabel)))
                                .addGap(28, 28, 28)
                                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addComponent(tranRateField, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(tranTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 41, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(tranTypeField, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(addButton)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 63, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                            .addComponent(itemCodeField, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                                            .addComponent(styleField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                                .addComponent(skipCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(11, 11, 11)
                                                .addComponent(purchaseRateLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(purchaseRateField, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE))
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                                .addComponent(typeLabel)
                                                .addGap(18, 18, 18)
                                                .addComponent(typeField, javax.swing.GroupLayout.PREFERRED_SIZE, 169, javax.swing.GroupLayout.PREFERRED_SIZE))))))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(commentsLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(commentsField)))
                        .addContainerGap())
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(showAllCheckBox)
                        .addGap(18, 18, 18)
                        .addComponent(inheritBarcodeCheckBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(applyDifferenceCheckBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(moqLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(reorderLevelField, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(maxLevelLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(maxLevelField, javax.swing.GroupLayout.PREFERRED_SIZE, 83, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(moqFieldLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(moqField, javax.swing.GroupLayout.PREFERRED_SIZE, 113, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        // Vertically the grid has a preferred height of 159 and no upper limit, so it absorbs
        // extra height. Fields added with PREFERRED_SIZE limits keep their preferred heights.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(itemTypeLabel)
                    .addComponent(itemCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeLabel)
                    .addComponent(typeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(styleLabel)
                    .addComponent(styleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(purchaseRateLabel)
                        .addComponent(purchaseRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(skipCheckBox)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(addButton)
                    .addComponent(deleteButton)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(tranRateLabel)
                        .addComponent(tranRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(tranTypeLabel))
                    .addComponent(tranTypeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(moqLabel)
                    .addComponent(reorderLevelField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxLevelLabel)
                    .addComponent(maxLevelField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(moqFieldLabel)
                    .addComponent(moqField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(commentsLabel)
                    .addComponent(commentsField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gridPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(showAllCheckBox)
                    .addComponent(inheritBarcodeCheckBox)
                    .addComponent(submitButton)
                    .addComponent(cancelButton)
                    .addComponent(applyDifferenceCheckBox)))
        );

        // linkSize gives each listed component the height of the tallest in its group. The labels,
        // selection boxes and transaction rate field share one height, as do Add with Delete and
        // Submit with Cancel.
        contentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {itemCodeField, styleField, typeField, itemTypeLabel, styleLabel, typeLabel, tranRateLabel, tranRateField});

        contentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {addButton, deleteButton});

        contentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, submitButton});

        // The content panel fills the dialog's content pane, with a container gap only on the
        // right and bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the dialog to the layout's preferred size, so no explicit size is set
        // anywhere.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Follows the same confirmation path as Ctrl+W.
     */
    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        confirmCancel();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * No values are passed along; the callback reads the item, type, style and rates through the
     * getters.
     */
    void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
        callback.onAdd();
    }//GEN-LAST:event_addButtonActionPerformed

    /**
     * Delete is passed to the callback with no checks here.
     */
    void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        callback.onDelete();
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Follows the same path as Ctrl+S: submit, dispose, then onClose.
     */
    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        
        submit();
        
    }//GEN-LAST:event_submitButtonActionPerformed

    /**
     * A style taken from the style map with an inactive status is cleared and focus is kept on the
     * field. Text with no matching style skips the status check and goes on to the checks below.
     */
    private void styleFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_styleFieldActionPerformed
        // The style map is keyed by the raw field text, so a style with surrounding spaces finds
        // no entry and skips the inactive check.
        ItemStyle style = (ItemStyle) context.getStyleMap().get(styleField.getText());
        if (style != null && ItemRateHelper.isStyleInactive(style.getStatus())) {
            styleField.clear();
            styleField.requestFocus();
            return;
        }
        // By case: type "Shirt" with style "Cotton" passes unchanged. Type "General" with style
        // "Cotton" resets the style to "General", shows the message and moves focus to the type.
        // An empty type or an empty style takes the else branch with the same result.
        if (!typeField.getText().equals("") && !styleField.getText().equals("")) {
            // a style other than "General" needs a type other than "General"
            if (typeField.getText().equals("General") && !styleField.getText().equals("General")) {
                // The style is set to "General" rather than cleared, so it matches the "General"
                // type.
                styleField.setText("General");
                message = "Select Type first against Style";
                MessageDialogs.showMessageDialog(getParent(), message);
                // Focus goes to the type so a real type is picked before the style is entered
                // again.
                typeField.requestFocus();
                return;
            }
        } else {
            styleField.setText("General");
            message = "Select Type first against Style";
            MessageDialogs.showMessageDialog(getParent(), message);
            typeField.requestFocus();
        }
    }//GEN-LAST:event_styleFieldActionPerformed

    private void purchaseRateFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_purchaseRateFieldFocusGained
        // Selecting the whole rate lets a new value be typed over the old one.
        purchaseRateField.selectAll();
    }//GEN-LAST:event_purchaseRateFieldFocusGained

    private void purchaseRateFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_purchaseRateFieldFocusLost
        try {
            // The item code text selects an ItemInfo from the item map, and its id together with
            // the type and style codes picks a RateInfo. calculateRate then applies that RateInfo
            // to the parsed purchase rate, and the result's text becomes the transaction rate.
            ItemRateHelper.getInstance();
            RateInfo rateInfo = ItemRateHelper.findRateInfo(((ItemInfo) context.getItemMap()
                    .get(itemCodeField.getText())).getId(), context.getTypeCode(typeField.getText()), context.getStyleCode(styleField.getText()));
            tranRateField.setText(ItemRateHelper.getInstance().calculateRate(rateInfo, NumberUtil.parse(purchaseRateField.getText()))
                    .toString());
        } catch (Exception e) {
            // Any exception resets the transaction rate to "0.00" instead of keeping the old
            // value. This includes the NullPointerException raised when the item code is not in
            // the map.
            tranRateField.setText("0.00");
        }
    }//GEN-LAST:event_purchaseRateFieldFocusLost

    void applyDifferenceCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_applyDifferenceCheckBoxActionPerformed
        // The box state is saved, with the current user and the "Apply_DIFFRENCE" key, every time
        // the box is clicked.
        PreferenceStore.getInstance().setBoolean(PreferenceStore.getInstance().getCurrentUser(), applyDifferenceCheckBox.isSelected(), "Apply_DIFFRENCE");
    }//GEN-LAST:event_applyDifferenceCheckBoxActionPerformed

    private void inheritBarcodeCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_inheritBarcodeCheckBoxActionPerformed
        // The state is saved with the current user under "InheritBarcode" on each click.
        PreferenceStore.getInstance().setBoolean(PreferenceStore.getInstance().getCurrentUser(), inheritBarcodeCheckBox.isSelected(), "InheritBarcode");
    }//GEN-LAST:event_inheritBarcodeCheckBoxActionPerformed

    private void showAllCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_showAllCheckBoxActionPerformed
        // The state is saved with the current user under "ITSChkboxShowAll" on each click.
        PreferenceStore.getInstance().setBoolean(PreferenceStore.getInstance().getCurrentUser(), showAllCheckBox.isSelected(), "ITSChkboxShowAll");
    }//GEN-LAST:event_showAllCheckBoxActionPerformed

    private void tranTypeFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tranTypeFieldFocusGained
        // TODO add your handling code here:
    }//GEN-LAST:event_tranTypeFieldFocusGained

    private void tranTypeFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tranTypeFieldActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_tranTypeFieldActionPerformed

    private void skipCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_skipCheckBoxActionPerformed
        // Saves the skip box with the current user under "ITSTabChkbox", the same key the
        // constructor reads when a dialog opens.
        PreferenceStore.getInstance().setBoolean(PreferenceStore.getInstance().getCurrentUser(), skipCheckBox.isSelected(), "ITSTabChkbox");
    }//GEN-LAST:event_skipCheckBoxActionPerformed

    void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Unlike Cancel and Ctrl+W, the title-bar close skips the confirmation and closes at once.
        dispose();
        callback.onClose();
    }//GEN-LAST:event_formWindowClosing

    private void tranRateFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tranRateFieldFocusLost
        // The text is formatted first, then checked as a number, then possibly copied. So the
        // purchase rate receives the formatted text, not the raw input.
        TextFieldUtils.formatDecimal(tranRateField, false);
        try {
            // throws when the entered text is not a number
            new BigDecimal(tranRateField.getText().trim()).abs();
            // The copy happens only when the parsed purchase rate compares equal to zero, so a
            // purchase rate already entered, such as 30.00, is left as it is.
            if (NumberUtil.compare(NumberUtil.parse(purchaseRateField.getText()), BigDecimal.ZERO) == 0) {
                purchaseRateField.setText(tranRateField.getText().trim());
            }
        } catch (Exception e) {
            // Non-numeric input, or any failure while parsing the purchase rate, resets the
            // transaction rate to "0.00" and leaves the purchase rate unchanged.
            tranRateField.setText("0.00");
        }
    }//GEN-LAST:event_tranRateFieldFocusLost

    private void tranRateFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tranRateFieldFocusGained
        tranRateField.selectAll();
    }//GEN-LAST:event_tranRateFieldFocusGained

    private void tranRateFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tranRateFieldActionPerformed
        // Enter keeps focus in the field and reselects the text for correction.
        tranRateField.selectAll();
    }//GEN-LAST:event_tranRateFieldActionPerformed

    private void styleFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_styleFieldFocusGained
        // Focus is forwarded into the inner input so keystrokes reach the text part of the
        // selection box.
        styleField.inputField.requestFocus();
    }//GEN-LAST:event_styleFieldFocusGained

    private void typeFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_typeFieldFocusGained
        typeField.inputField.requestFocus();
    }//GEN-LAST:event_typeFieldFocusGained

    private void itemCodeFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_itemCodeFieldActionPerformed
        // Only the callback is told; any lookup of rates or defaults for the item happens there.
        callback.onItemCodeSelected();
    }//GEN-LAST:event_itemCodeFieldActionPerformed

    private void itemCodeFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_itemCodeFieldFocusGained
        itemCodeField.inputField.requestFocus();
    }//GEN-LAST:event_itemCodeFieldFocusGained

    /**
     * An empty or "General" type forces the style to "General" before the status check. A type
     * that is not in the map skips the status check. An inactive type is cleared
     * and keeps the focus.
     */
    private void typeFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_typeFieldActionPerformed
        // The trimmed text decides the "General" reset, but the map lookup below uses the
        // untrimmed text. For example, "" or " General " forces the style to "General", while
        // "Shirt " finds no type and skips the inactive check.
        if (typeField.getText().trim().equals("") || typeField.getText().trim().equals("General")) {
            styleField.setText("General");
        }
        // Map values are cast to ItemType, so the type map must hold ItemType entries under these
        // keys.
        ItemType type = (ItemType) context.getTypeMap().get(typeField.getText());
        // An inactive type is cleared after the style may already have been forced to "General",
        // and the style is not restored.
        if (type != null && ItemRateHelper.isTypeInactive(type.getStatus())) {
            typeField.clear();
            typeField.requestFocus();
        }
    }//GEN-LAST:event_typeFieldActionPerformed

    private void addButtonFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_addButtonFocusLost
        // Any loss of focus on Add, whether by Tab or by a click elsewhere, requests focus for the
        // item code input.
        itemCodeField.inputField.requestFocus();
    }//GEN-LAST:event_addButtonFocusLost

        
    /**
     * Fields without private are read directly by listeners in this package; TabKeyAdapter uses
     * skipCheckBox, tranRateField and purchaseRateField.
     */
    javax.swing.JButton addButton;
    javax.swing.JCheckBox applyDifferenceCheckBox;
    private javax.swing.JButton cancelButton;
    private javax.swing.JTextField commentsField;
    private javax.swing.JLabel commentsLabel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton deleteButton;
    SelectionBox itemCodeField;
    private javax.swing.JLabel itemTypeLabel;
    javax.swing.JCheckBox inheritBarcodeCheckBox;
    private EntryTable gridPanel;
    private javax.swing.JLabel maxLevelLabel;
    private javax.swing.JTextField maxLevelField;
    private javax.swing.JTextField moqField;
    private javax.swing.JLabel moqFieldLabel;
    private javax.swing.JLabel moqLabel;
    javax.swing.JTextField purchaseRateField;
    private javax.swing.JLabel purchaseRateLabel;
    private javax.swing.JTextField reorderLevelField;
    javax.swing.JCheckBox showAllCheckBox;
    javax.swing.JCheckBox skipCheckBox;
    SelectionBox styleField;
    private javax.swing.JLabel styleLabel;
    private javax.swing.JButton submitButton;
    SelectionBox tranTypeField;
    private javax.swing.JLabel tranTypeLabel;
    javax.swing.JTextField tranRateField;
    private javax.swing.JLabel tranRateLabel;
    SelectionBox typeField;
    private javax.swing.JLabel typeLabel;
    // End of variables declaration//GEN-END:variables
}
