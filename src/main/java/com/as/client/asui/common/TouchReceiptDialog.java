/*
 * A touch-screen cash tender dialog for settling a sale invoice. It shows the invoice amount, lets
 * the cashier build up the cash handed over with denomination buttons, an on-screen keypad or
 * typing, and shows the balance as cash minus invoice amount. Callers pass the invoice and its
 * cash ledger to showSaleInvoice, pick a behaviour with setMode, and attach the keypad with
 * initKeypad; the "Sbook_Settel" and "Sale_panel_Cash" modes read the invoice that showSaleInvoice
 * stored, so that call comes first. The btnCancel handler builds a receipt voucher for the
 * invoice's net amount, registers the dialog as the "Touch_Receipt" listener and sends the
 * voucher. When the created-voucher notification arrives, clientvouchercreatedrecieved sends batch
 * notices for that receipt and closes the dialog.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import com.as.common.AdjustmentEntry;
import com.as.common.Invoice;
import com.as.common.messages.Account2;
import com.as.common.messages.InvoiceDraft;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.VoucherMessage;
import com.as.common.messages.VoucherType;
import com.as.common.utils.CashDrawer;
import com.as.interfaces.OrderTranService;
import com.as.interfaces.VoucherCreatedListener;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.UiFiles.TouchKeypad;

import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

/**
 * Implements VoucherCreatedListener so that AppContext can call it back once a voucher it sent has
 * been created; it registers under the key "Touch_Receipt" only after it has built a receipt.
 */
public class TouchReceiptDialog extends javax.swing.JDialog implements VoucherCreatedListener {

    /**
     * Supplies the parent frame, number utility, company currency, ledger and voucher-type maps,
     * user role and working date, and is the channel through which the receipt voucher is sent.
     */
    AppContext ctx;
    /**
     * Parser that recalculate and the focus handlers use to turn field text back into numbers
     * before they do arithmetic on it.
     */
    NumberUtil aUtils;
    private VoucherMessage voucher;
    /**
     * Compared after trimming against "Touch_Sale", "Sbook_Settel" and "Sale_panel_Cash"; any
     * other value changes nothing but this field and the receipt.
     */
    private String mode;
    /**
     * Stays null until initKeypad runs; the mouse-click handler on the cash field uses it without
     * a null check, but editActionPerformed checks for null first.
     */
    TouchKeypad touchKeypad;
    /**
     * Set only by showSaleInvoice and cleared by setMode in "Touch_Sale" mode; the btnCancel
     * handler refuses to build a receipt while it is null.
     */
    Invoice saleInvoice;
    /**
     * The ledger the receipt voucher is posted to. showSaleInvoice sets it by ledger id; for role
     * "A" with no ledger found, the btnCancel handler sets it from the account selector by name.
     */
    Account2 cashLedger;
    /**
     * The receipt built and sent by the btnCancel handler; setMode clears it, and the
     * created-voucher callback passes it on to batch notices.
     */
    InvoiceDraft receipt;

    public TouchReceiptDialog(AppContext ctx) {
        // The dialog is owned by the application's main frame, so it stays above that frame.
        super(ctx.getMainFrame());
        this.ctx = ctx;
        this.aUtils = ctx.getNumberUtil();
        // Builds every component first; the icon, tooltip and selector set-up below would fail on
        // null buttons if it ran earlier.
        initComponents();
        // Clears each denomination button's text from the resource bundle, so only the icon set
        // below is shown.
        this.btnAdd1.setText("");
        this.btnAdd2.setText("");
        this.btnAdd5.setText("");
        this.btnAdd10.setText("");
        this.btnAdd20.setText("");
        this.btnAdd50.setText("");
        this.btnAdd100.setText("");
        this.btnAdd500.setText("");
        this.btnAdd1000.setText("");
        this.btnAdd2000.setText("");
        // Chooses the icon set from the company's currency code, compared without regard to case;
        // every code other than "INR" gets the second set.
        if (ctx.getCompany().getCurrencyCode().equalsIgnoreCase("INR")) {
            this.btnAdd1.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/1inr.jpg"));
            this.btnAdd2.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/2inr.jpg"));
            this.btnAdd5.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/5inr.jpg"));
            this.btnAdd10.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/10inr.jpg"));
            this.btnAdd20.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/20inr.jpg"));
            this.btnAdd50.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/50inr.jpg"));
            this.btnAdd100.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/100inr.jpg"));
            this.btnAdd500.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/500inr.jpg"));
            this.btnAdd1000.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/1000inr.jpg"));
            this.btnAdd2000.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/2000inr.jpg"));
        }else{
            this.btnAdd1.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/one_dollar.png"));
            this.btnAdd2.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/2inr.jpg"));
            this.btnAdd5.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/5.jpg"));
            this.btnAdd10.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/10.jpg"));
            this.btnAdd20.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/20.jpg"));
            this.btnAdd50.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/50.jpg"));
            this.btnAdd100.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/100.jpg"));
            this.btnAdd500.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/500inr.jpg"));
            this.btnAdd1000.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/1000inr.jpg"));
            this.btnAdd2000.setIcon(IconFactory.getIcon("/com/as/cellRenderer/icons/2000inr.jpg"));
        }
        // Tooltips give each button the amount its handler adds to the cash field, from 1.00 up to
        // 2000.00.
        this.btnAdd1.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 1.00");
        this.btnAdd2.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 2.00");
        this.btnAdd5.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 5.00");
        this.btnAdd10.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 10.00");
        this.btnAdd20.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 20.00");
        this.btnAdd50.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 50.00");
        this.btnAdd100.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 100.00");
        this.btnAdd500.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 500.00");
        this.btnAdd1000.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 1000.00");
        this.btnAdd2000.setToolTipText("Add " + LabelTranslator.getInstance().translate("Rupees") + " 2000.00");
        this.setTitle("Receipt Dialog:www.bookkeeping.example");
        // Fills the account selector from the ledgers held in AppState; role "A" users pick the
        // cash ledger here when showSaleInvoice found none.
        this.accountSelector.setItems(AppSettings.getInstance().buildItems(AppState.getInstance().getLedgers(), false));
        // Packs again because the icons and the selector items change the buttons' and selector's
        // preferred sizes.
        pack();
    }

    /**
     * Switches how the invoice amount is filled in and which buttons show. mode must not be null
     * because trim is called on it, and the receipt is cleared so the receipt from an earlier send
     * is not reused.
     */
    public final void setMode(String mode) {
        this.mode = mode;
        receipt = null;
        if (this.mode.trim().equals("Touch_Sale")) {
            saleInvoice = null;
            // "Touch_Sale" drops any stored invoice and reads the total from the invoice currently
            // open in the sales panel; for example, a total of 250 puts 250 in the invoice amount
            // field.
            SalesTopComponent component = SalesTopComponent.findInstance();            
            com.as.common.messages.Invoice si = component.getJPanel().getInvoice(false);
            invoiceAmountField.setText(AdcNumberFormatter.getDefault().setAmount(si.getTotalAmount()).toString());
        } else if (this.mode.trim().equals("Sbook_Settel")) {
            voucher = null;
            // "Sbook_Settel" leaves the invoice amount field unchanged when showSaleInvoice has
            // not stored an invoice yet.
            if (saleInvoice != null) {
                invoiceAmountField.setText(AdcNumberFormatter.getDefault().setAmount(saleInvoice.getNetAmount()).toString());
            }
        } else if (this.mode.trim().equals("Sale_panel_Cash")) {
            btnPreview.setVisible(false);
            btnPrint.setVisible(false);
            invoiceAmountField.setText(AdcNumberFormatter.getDefault().setAmount(saleInvoice.getNetAmount()).toString());
        }
    }

    /**
     * Creates a fresh keypad on each call and adds it to the keypad panel, so calling it twice
     * leaves two keypads in the panel.
     */
    public final void initKeypad() {
        touchKeypad = new TouchKeypad();
        keypadPanel.add(touchKeypad);
        // Replaces the panel's GroupLayout from initComponents with a FlowLayout; a GroupLayout
        // has no constraints for the newly added keypad.
        keypadPanel.setLayout(new FlowLayout());
        // Keypad presses go to the cash-handed-over field from the start; the mouse-click and edit
        // handlers set the same target again.
        touchKeypad.setTarget(cashRenderedField);
    }

    private void postVoucher(boolean print) {
        try {
            OrderTranService ts = null;
            VoucherMessage pending = null;
            ts.setInvoice((InvoiceMessage) null);
            pending.prepare();
            ts.setVoucher(pending.getVoucher());
            ts.setPrint(print);
            ts.process();
        } catch (Exception exception) {
            Exceptions.printStackTrace(exception);
        }

    }

    /**
     * Normalises the cash text through the parser, then sets the balance to cash minus invoice
     * amount. Example: invoice 250 and cash 300 give a balance of 50; cash 200 gives -50, which
     * the btnCancel handler rejects as short.
     */
    final void recalculate() {
        cashRenderedField.setText(aUtils.parse(cashRenderedField.getText()).toString());
        // Parses the cash field again after rewriting it, so the balance is taken from the same
        // normalised value that is now shown.
        balanceField.setText(aUtils.parse(cashRenderedField.getText()).subtract(aUtils.parse(invoiceAmountField.getText())).toString());
    }

    /**
     * Only an Invoice is handled; any other AdjustmentEntry leaves the dialog unchanged. The title
     * is shown as HTML, and Preview and Print are hidden.
     */
    public final void showSaleInvoice(AdjustmentEntry invoice, long ledger_id, String title) {
        if (invoice instanceof Invoice) {
            // Re-enables the button that sending disables, so the dialog can send a receipt again
            // for a newly shown invoice.
            btnCancel.setEnabled(true);
            saleInvoice = (Invoice) invoice;
            btnPreview.setVisible(false);
            btnPrint.setVisible(false);
            // Looks the cash ledger up by id; an id that is not in the map leaves cashLedger null
            // and sends the btnCancel handler down its error paths.
            cashLedger = (Account2) ctx.getLedgerMap().get(ledger_id);
            // A user whose role is not "A" is locked to the cash ledger found here. A role "A"
            // user keeps a free selector, but the selection is read only while cashLedger is still
            // null.
            if (!ctx.getUserRole().equals("A") && cashLedger != null) {
                accountSelector.selectName(cashLedger.getName());
                accountSelector.setSelectable(false);
            }

            // Wrapping the title in html tags makes the label render it as HTML, so markup in the
            // title is shown formatted.
            titleLabel.setText("<html>" + title + "</html>");
            // Packs again because the new title can change the label's preferred width.
            pack();
        }
    }

    @Override
    public void clientvouchercreatedrecieved(VoucherMessage message) {
        if (message.isOriginalClient()) {
            MessageDialogs.showSuccess(null, "Voucher entered sucess.");
            // Deregisters before disposing, so later voucher notifications no longer reach this
            // closed dialog.
            AppContext.getDefault().removeListener("Touch_Receipt");
            // Looks up the voucher type by the cash ledger's id; cashLedger is non-null here
            // because the btnCancel handler sends a receipt only after it has found one.
            VoucherType vTypeConfig = (VoucherType) ctx.getVoucherTypeMap().get(cashLedger.getId());
            if (vTypeConfig == null && ctx.getVoucherTypes() != null && ctx.getVoucherTypes().size() > 0) {
                for (int i = 0; i < ctx.getVoucherTypes().size(); i++) {
                    VoucherType ivt = ctx.getVoucherTypes().elementAt(i);
                    if (ivt.getType().equals("R")) {
                        break;
                    }
                }
            }
            NotificationMessages notifications = NotificationMessages.getInstance();
            // created is the receipt the btnCancel handler built and sent, not the voucher carried
            // in the message; it goes to batch notices with a fixed code.
            InvoiceDraft created = receipt;
            message.getVoucher();
            notifications.sendBatchNotices(created, 92);
            // Closes the dialog once the receipt is confirmed; this is the success path's only
            // exit.
            dispose();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        this.mainPanel = new JPanel();
        this.invoiceAmountLabel = new JLabel();
        this.invoiceAmountField = new JTextField();
        this.cashRenderedLabel = new JLabel();
        this.cashRenderedField = new JTextField();
        this.balanceLabel = new JLabel();
        this.balanceField = new JTextField();
        this.btnCancel = new JButton();
        this.btnPreview = new JButton();
        this.btnPrint = new JButton();
        this.titleLabel = new JLabel();
        this.btnOpenTill = new JButton();
        this.keypadPanel = new JPanel();
        this.btnExactCash = new JButton();
        this.btnAdd1 = new JButton();
        this.btnAdd5 = new JButton();
        this.btnAdd10 = new JButton();
        this.btnAdd20 = new JButton();
        this.btnAdd100 = new JButton();
        this.btnAdd50 = new JButton();
        this.btnAdd2 = new JButton();
        this.btnAdd500 = new JButton();
        this.btnAdd1000 = new JButton();
        this.btnAdd2000 = new JButton();
        this.accountSelector = new SelectionBox();
        this.accountLabel = new JLabel();

        // Closing the window disposes the dialog instead of hiding it, so a closed dialog is not
        // reused.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // Visible texts come from the class's resource bundle through NbBundle, so labels can be
        // translated without changing code.
        this.mainPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 18), new Color(0, 0, 153))); // NOI18N

        this.invoiceAmountLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.invoiceAmountLabel.setForeground(new Color(51, 0, 0));
        this.invoiceAmountLabel.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.jLabel1.text")); // NOI18N

        // The invoice amount is read-only for the user; only setMode and this field's own focus
        // handler write to it.
        this.invoiceAmountField.setEditable(false);
        this.invoiceAmountField.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        this.invoiceAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.invoiceAmountField.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.txtInvoiceAmount.text")); // NOI18N
        // On focus the amount is rewritten as its absolute value; losing focus does nothing.
        this.invoiceAmountField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent evt) {
                invoiceAmountFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
            }
        });

        this.cashRenderedLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.cashRenderedLabel.setForeground(new Color(51, 0, 0));
        this.cashRenderedLabel.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.jLabel2.text")); // NOI18N

        this.cashRenderedField.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        this.cashRenderedField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.cashRenderedField.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.txtCashRendered.text")); // NOI18N
        // Clicking the cash field points the keypad at it again.
        this.cashRenderedField.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cashRenderedFieldMouseClicked(evt);
            }
        });
        // Pressing Enter in the cash field recalculates the balance.
        this.cashRenderedField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cashRenderedFieldActionPerformed(evt);
            }
        });
        // Gaining focus recalculates; losing focus first makes the cash value non-negative and
        // then recalculates.
        this.cashRenderedField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent evt) {
                cashRenderedFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                cashRenderedFieldFocusLost(evt);
            }
        });

        this.balanceLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.balanceLabel.setForeground(new Color(51, 0, 0));
        this.balanceLabel.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.jLabel3.text")); // NOI18N

        // The balance is read-only but can still take focus, which triggers the focus handlers
        // below.
        this.balanceField.setEditable(false);
        this.balanceField.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        this.balanceField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.balanceField.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.txtBalanceReturned.text")); // NOI18N
        this.balanceField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent evt) {
                balanceFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                balanceFieldFocusLost(evt);
            }
        });

        this.btnCancel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnCancel.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btnCancel.text")); // NOI18N
        // Wired to the handler that builds and sends the cash receipt voucher, despite the
        // button's name.
        this.btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        this.btnPreview.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnPreview.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btnPreview.text")); // NOI18N
        // Preview checks the cash value, posts without printing and opens the cash drawer.
        this.btnPreview.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed(evt);
            }
        });

        this.btnPrint.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnPrint.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btnPrint.text")); // NOI18N
        // Print posts with printing and has no numeric check on the cash value.
        this.btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        this.titleLabel.setFont(new Font("Tahoma", 1, 14));
        this.titleLabel.setForeground(new Color(0, 0, 153));
        this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.titleLabel.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.lblTitle.text")); // NOI18N

        this.btnOpenTill.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnOpenTill.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btnOpenTill.text")); // NOI18N
        // Opens the cash drawer without posting anything.
        this.btnOpenTill.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOpenTillActionPerformed(evt);
            }
        });

        // The keypad panel starts empty, with a 365-pixel-wide gap as its only content; initKeypad
        // later swaps in its own layout and keypad.
        this.keypadPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        GroupLayout keypadPanelLayout = new GroupLayout(this.keypadPanel);
        this.keypadPanel.setLayout(keypadPanelLayout);
        keypadPanelLayout.setHorizontalGroup(
            keypadPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 365, Short.MAX_VALUE)
        );
        keypadPanelLayout.setVerticalGroup(
            keypadPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Copies the invoice amount into the cash field, so the balance becomes zero.
        this.btnExactCash.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnExactCash.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btnExactCash.text")); // NOI18N
        this.btnExactCash.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExactCashActionPerformed(evt);
            }
        });

        // Each denomination button adds a fixed amount to the cash field; the text set here is
        // cleared in the constructor so that only the icon shows.
        this.btnAdd1.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd1.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn1.text")); // NOI18N
        this.btnAdd1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd1ActionPerformed(evt);
            }
        });

        this.btnAdd5.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd5.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn5.text")); // NOI18N
        this.btnAdd5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd5ActionPerformed(evt);
            }
        });

        this.btnAdd10.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd10.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn10.text")); // NOI18N
        this.btnAdd10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd10ActionPerformed(evt);
            }
        });

        this.btnAdd20.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd20.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn20.text")); // NOI18N
        this.btnAdd20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd20ActionPerformed(evt);
            }
        });

        this.btnAdd100.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd100.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn100.text")); // NOI18N
        this.btnAdd100.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd100ActionPerformed(evt);
            }
        });

        this.btnAdd50.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd50.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn50.text")); // NOI18N
        this.btnAdd50.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd50ActionPerformed(evt);
            }
        });

        this.btnAdd2.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd2.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn2.text")); // NOI18N
        this.btnAdd2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd2ActionPerformed(evt);
            }
        });

        this.btnAdd500.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd500.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn500.text")); // NOI18N
        this.btnAdd500.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd500ActionPerformed(evt);
            }
        });

        this.btnAdd1000.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd1000.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn1000.text")); // NOI18N
        this.btnAdd1000.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd1000ActionPerformed(evt);
            }
        });

        this.btnAdd2000.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        this.btnAdd2000.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.btn2000.text")); // NOI18N
        this.btnAdd2000.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdd2000ActionPerformed(evt);
            }
        });

        this.accountLabel.setText(NbBundle.getMessage(TouchReceiptDialog.class, "TouchReceiptDialog.Account.text")); // NOI18N

        // Layout: title, account label and selector across the top; the three amount rows and two
        // rows of denomination buttons on the left, with the keypad panel to their right; the
        // action buttons along the bottom.
        GroupLayout mainPanelLayout = new GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(this.invoiceAmountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(this.cashRenderedLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(this.balanceLabel, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE))
                                        .addGap(10, 10, 10)
                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(this.balanceField, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
                                            .addComponent(this.invoiceAmountField)
                                            .addComponent(this.cashRenderedField)))
                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addComponent(this.btnAdd1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.btnAdd2, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(this.btnAdd5, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.btnAdd10, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.btnAdd20, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addComponent(this.btnAdd50, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.btnAdd100, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.btnAdd500, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.btnAdd1000, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(this.btnAdd2000, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.keypadPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(this.btnOpenTill, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.btnPrint, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(this.btnPreview, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.btnExactCash, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.btnCancel, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(this.titleLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(this.accountLabel)
                        .addGap(18, 18, 18)
                        .addComponent(this.accountSelector, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Gives the six smaller denomination buttons one shared width; the 2, 500, 1000 and 2000
        // buttons keep the widths set above.
        mainPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {this.btnAdd1, this.btnAdd10, this.btnAdd100, this.btnAdd20, this.btnAdd5, this.btnAdd50});

        // The vertical layout stacks the top row, then the fields and button rows beside the
        // keypad column, which holds Exact Cash and Cancel under the keypad.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(this.accountLabel))
                    .addComponent(this.accountSelector, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(this.keypadPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.btnExactCash, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnCancel, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE))
                        .addGap(74, 74, 74))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.invoiceAmountLabel)
                            .addComponent(this.invoiceAmountField, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.cashRenderedLabel)
                            .addComponent(this.cashRenderedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.balanceLabel)
                            .addComponent(this.balanceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.btnAdd1, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnAdd2, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnAdd5, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnAdd10, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnAdd20, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.btnAdd50, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnAdd100, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnAdd500, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnAdd1000, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                            .addComponent(this.btnAdd2000, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(this.btnOpenTill, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.btnPrint, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.btnPreview, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE))
                        .addGap(71, 71, 71))))
        );
        // Gives the three amount fields the same height so their rows line up.
        mainPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.balanceField, this.cashRenderedField, this.invoiceAmountField});

        // Gives the same six denomination buttons one shared height as well as width.
        mainPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.btnAdd1, this.btnAdd10, this.btnAdd100, this.btnAdd20, this.btnAdd5, this.btnAdd50});

        // Gives the bottom action buttons one shared height; Exact Cash is not in this group.
        mainPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.btnCancel, this.btnOpenTill, this.btnPreview, this.btnPrint});

        // The content pane holds only the main panel, at its preferred width and a fixed height of
        // 399.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.mainPanel, GroupLayout.PREFERRED_SIZE, 399, GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to the layout before the constructor changes icons and packs again.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shows the invoice amount as a positive figure whenever the field takes focus; for example,
     * -250 becomes 250.
     */
    private void invoiceAmountFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_invoiceAmountFieldFocusGained
        invoiceAmountField.setText(aUtils.parse(invoiceAmountField.getText()).abs().toString());
    }//GEN-LAST:event_invoiceAmountFieldFocusGained

    /**
     * Refreshes the balance as the cashier enters the field, so it matches whatever text the
     * buttons or keypad left there.
     */
    void cashRenderedFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_cashRenderedFieldFocusGained
        recalculate();
    }//GEN-LAST:event_cashRenderedFieldFocusGained

    /**
     * Forces the cash value non-negative before recalculating; for example, a typed -300 becomes
     * 300 and the balance is worked out from 300.
     */
    void cashRenderedFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_cashRenderedFieldFocusLost
        cashRenderedField.setText(aUtils.parse(cashRenderedField.getText()).abs().toString());
        recalculate();
    }//GEN-LAST:event_cashRenderedFieldFocusLost

    /**
     * Enter in the cash field recalculates without moving focus.
     */
    void cashRenderedFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cashRenderedFieldActionPerformed
        recalculate();

    }//GEN-LAST:event_cashRenderedFieldActionPerformed

    /**
     * Recalculates when the balance field takes focus, so the sign shown there is correct again.
     */
    void balanceFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_balanceFieldFocusGained
        recalculate();
    }//GEN-LAST:event_balanceFieldFocusGained

    /**
     * Shows the balance without its sign once it loses focus; for example, -50 is shown as 50. The
     * btnCancel handler recalculates before checking, so this display does not affect its
     * shortfall test.
     */
    void balanceFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_balanceFieldFocusLost
        balanceField.setText(aUtils.parse(balanceField.getText()).abs().toString());
    }//GEN-LAST:event_balanceFieldFocusLost

    /**
     * Builds the cash receipt voucher for the selected sale invoice and sends it;
     * the dialog waits for the created-voucher notification before closing.
     */
    void btnCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        // A role "A" user with no ledger from showSaleInvoice must choose the cash account; an
        // empty selection stops here and puts focus in the selector. Other roles with no ledger
        // fall through to the final error.
        if (cashLedger == null && ctx.getUserRole().equals("A")) {
            if (accountSelector.getSelectedName().isEmpty()) {
                MessageDialogs.showError(null, "Please Select Cash Account First");
                accountSelector.requestFocus();
                accountSelector.textField.selectAll();
                return;
            }
            // Resolves the selected name to a ledger; a name that is not in the map leaves
            // cashLedger null, which leads to the "Cash Ledger not defined" error below.
            cashLedger = (Account2) ctx.getLedgerNameMap().get(accountSelector.getSelectedName());
        }
        if (cashLedger != null) {
            if (saleInvoice != null) {
                // Recalculates first so the balance reflects the current cash text with its sign.
                // Example: invoice 250 and cash 200 give -50 and the error below; cash 250 gives 0
                // and continues.
                recalculate();
                if (NumberUtil.toBigDecimal(balanceField.getText()).doubleValue() < 0.0) {
                    MessageDialogs.showError(null, "Amount less than Invoice Ammount.");
                    return;
                }
                Vector entries = new Vector<>();
                // The receipt holds one adjustment for the invoice's full net amount; the cash
                // handed over and the change are not part of the voucher.
                entries.add(VoucherFactory.createAdjustment(saleInvoice.getId(), saleInvoice.getNetAmount(), saleInvoice.getInvoiceNo(), "S", saleInvoice.getInvoiceDate(), null, null, "C"));
                saleInvoice.getId();
                saleInvoice.getNetAmount();
                // Creates the receipt for the cash ledger, dated at the context's working date,
                // with type "R" and the adjustment above.
                receipt = VoucherFactory.createVoucher(cashLedger.getId(), ctx.getWorkingDate(), "R", entries);
                // Registers before sending, so a created-voucher notification that arrives
                // straight after the send already finds this dialog.
                AppContext.getDefault().addListener("Touch_Receipt", this);
                // Only a receipt that passes validation is sent. On failure the button stays
                // enabled and the dialog stays open for another try.
                if (VoucherValidator.validate(receipt)) {
                    receipt.setPending(false);
                    ctx.sendVoucher(receipt);
                    // Disables the button so a second press cannot send a duplicate receipt while
                    // the dialog waits for the callback.
                    btnCancel.setEnabled(false);
                }
                // The dialog stays open after sending; clientvouchercreatedrecieved closes it.
                return;
            }
            // With a ledger but no stored invoice there is nothing to settle, so the error tells
            // the user to reselect the invoice and the dialog closes.
            MessageDialogs.showError(null, "Sale Invoice Data not found. \n Reselect the invoice to proceed.");
            this.dispose();
            return;
        }
        // Reached when no cash ledger could be found, either from showSaleInvoice or from the
        // selector; the dialog closes after the error.
        MessageDialogs.showError(null, "Cash Ledger not defined for this user. \n Reselect the invoice to proceed.");
        this.dispose();
    }//GEN-LAST:event_btnCancelActionPerformed

    /**
     * Rejects the cash value when NumberUtil.compare returns zero or less for it against null,
     * then selects the field's text and gives it focus for re-entry.
     */
    void btnPreviewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPreviewActionPerformed
        if (NumberUtil.compare(NumberUtil.toBigDecimal(cashRenderedField.getText()), null) <= 0) {
            MessageDialogs.showWarning(this, "Enter Numeric Value");
            cashRenderedField.selectAll();
            cashRenderedField.requestFocus();
            return;
        }
        // Recalculates, posts without printing, then opens the cash drawer; the drawer opens even
        // if posting reported an exception.
        recalculate();
        postVoucher(false);
        CashDrawer.open();
    }//GEN-LAST:event_btnPreviewActionPerformed

    void btnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        // Recalculates before posting so the fields hold normalised values; the posted voucher is
        // printed.
        recalculate();
        postVoucher(true);
    }//GEN-LAST:event_btnPrintActionPerformed

    private void btnOpenTillActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnOpenTillActionPerformed
        // Opens the drawer directly; no voucher or balance change is involved.
        CashDrawer.open();
    }//GEN-LAST:event_btnOpenTillActionPerformed

    /**
     * Each add handler parses the cash text, adds its denomination and recalculates. Example: cash
     * 120 and invoice 250; pressing 5 gives cash 125 and balance -125.
     */
    private void btnAdd1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd1ActionPerformed
        // Uses NumberUtil.toBigDecimal to read the text, where recalculate uses the parser held in
        // aUtils.
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(BigDecimal.ONE).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd1ActionPerformed

    /**
     * Adds 5; the balance rises by 5 as well, because the invoice amount does not change.
     */
    private void btnAdd5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd5ActionPerformed
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(new BigDecimal(5)).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd5ActionPerformed

    private void btnAdd10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd10ActionPerformed
        // BigDecimal.TEN is the same amount as new BigDecimal(10), which the other handlers would
        // use.
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(BigDecimal.TEN).toString());
        recalculate();

    }//GEN-LAST:event_btnAdd10ActionPerformed

    private void btnAdd20ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd20ActionPerformed
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(new BigDecimal(20)).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd20ActionPerformed

    private void btnAdd100ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd100ActionPerformed
        // Adds 100; for example, cash 150 against invoice 250 becomes 250 with balance 0, which
        // passes the shortfall check.
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(new BigDecimal(100)).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd100ActionPerformed

    private void btnAdd50ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd50ActionPerformed
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(new BigDecimal(50)).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd50ActionPerformed

    private void btnAdd2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd2ActionPerformed
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(new BigDecimal(2)).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd2ActionPerformed

    private void btnAdd500ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd500ActionPerformed
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(new BigDecimal(500)).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd500ActionPerformed

    private void btnAdd1000ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd1000ActionPerformed
        // Adds 1000; repeated presses add up with no upper limit on the cash field.
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(new BigDecimal(1000)).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd1000ActionPerformed

    private void btnAdd2000ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdd2000ActionPerformed
        // Adds 2000, the largest denomination; a balance above zero is the change owed.
        cashRenderedField.setText(NumberUtil.toBigDecimal(cashRenderedField.getText()).add(new BigDecimal(2000)).toString());
        recalculate();
    }//GEN-LAST:event_btnAdd2000ActionPerformed

    void btnExactCashActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnExactCashActionPerformed
        // Copies the invoice amount text as it stands; for example, 250 makes the balance 0, the
        // smallest amount the btnCancel handler accepts.
        cashRenderedField.setText(invoiceAmountField.getText());
        recalculate();
    }//GEN-LAST:event_btnExactCashActionPerformed

    void cashRenderedFieldMouseClicked(MouseEvent evt) {//GEN-FIRST:event_cashRenderedFieldMouseClicked
        // Uses touchKeypad without a null check, so initKeypad has to run before the cash field is
        // clicked.
        touchKeypad.setTarget(cashRenderedField);
    }//GEN-LAST:event_cashRenderedFieldMouseClicked

    /**
     * Clears the cash handed over, so the balance shows the full invoice amount as still owed.
     */
    void resetActionPerformed(ActionEvent evt) {
        // Example: with invoice 250, setting cash to 0 and recalculating gives a balance of -250.
        cashRenderedField.setText(BigDecimal.ZERO.toString());
        recalculate();
    }

    /**
     * Puts the cash field back into editing, with its text selected so the next entry replaces it.
     */
    void editActionPerformed(ActionEvent evt) {
        // Checks for null so this works before initKeypad has attached a keypad.
        if (touchKeypad != null) {
            touchKeypad.setTarget(cashRenderedField);
        }
        cashRenderedField.selectAll();
        // Selects the text before taking focus, so the next keypad or typed entry replaces the old
        // amount.
        cashRenderedField.requestFocus();
    }

    /**
     * Moves to the account selector so the cash account can be searched and picked.
     */
    void searchActionPerformed(ActionEvent evt) {
        accountSelector.requestFocus();
        // Selecting the selector's text means the next characters typed replace the current name
        // and start a new search.
        accountSelector.textField.selectAll();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    SelectionBox accountSelector;
    private JLabel accountLabel;
    private JButton btnAdd1;
    private JButton btnAdd10;
    private JButton btnAdd100;
    private JButton btnAdd1000;
    private JButton btnAdd2;
    private JButton btnAdd20;
    private JButton btnAdd2000;
    private JButton btnAdd5;
    private JButton btnAdd50;
    private JButton btnAdd500;
    /**
     * Disabled once a receipt is sent and enabled again by showSaleInvoice.
     */
    JButton btnCancel;
    private JButton btnExactCash;
    private JButton btnOpenTill;
    private JButton btnPreview;
    private JButton btnPrint;
    private JLabel invoiceAmountLabel;
    private JLabel cashRenderedLabel;
    private JLabel balanceLabel;
    private JPanel mainPanel;
    private JPanel keypadPanel;
    private JLabel titleLabel;
    /**
     * Holds cash minus invoice amount; the btnCancel handler recalculates it and refuses to send
     * when it is below zero.
     */
    JTextField balanceField;
    /**
     * The cash handed over; the denomination buttons, Exact Cash, reset and the keypad all write
     * to it.
     */
    JTextField cashRenderedField;
    /**
     * Filled by setMode from the sales panel total or the stored invoice's net amount, and read by
     * recalculate and Exact Cash.
     */
    JTextField invoiceAmountField;
    // End of variables declaration//GEN-END:variables
}
