/*
 * Runs a touch-screen sale entry form. The sale rows live in the items vector, and the EntryTable
 * shows and edits them through this panel's getValueAt, setValueAt and column methods. Rows arrive
 * from barcode results, item buttons, loaded invoices and server record sets. After a row change,
 * updateRowTotals picks the discount and tax ledgers and updateTotals recomputes the amount labels
 * and the invoice's net and adjustment amounts. Checkout runs refreshAccountState and a chain of
 * checks, copies the rows, totals and ledger ids into saleRecord and submits it through
 * AppContext, and resetForm returns this shared state to an empty sale.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Item;
import com.as.common.ItemGroup;
import com.as.common.LineItem;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.ButtonEntry;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;
import com.as.common.messages.LedgerSettings;
import com.as.common.messages.RateRecord;
import com.as.common.messages.SearchResultMessage;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.TranMessage;
import com.as.common.utils.CashDrawer;
import com.as.common.utils.DateUtil;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.InvoiceListener;
import com.as.interfaces.LedgerSelectionListener;
import com.as.interfaces.SaleForm;
import com.as.interfaces.TransactionView;
import com.as.interfaces.UiFiles.DelimitedColumnField;
import com.as.interfaces.UiFiles.ItemButtonPanel;
import com.as.interfaces.UiFiles.KeypadDialog;
import com.as.interfaces.UiFiles.MenuButton;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.RowNumberRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * Class Name  SaleInvoicePanel
 * Description SaleInvoicePanel provides the interface for Touch Screen Main Panel for entering SALES Info.
 */
public final class SaleInvoicePanel extends javax.swing.JPanel implements ReportInfo, SaleForm, TransactionView, LedgerSelectionListener
{

    /*Declaration of Variables*/
    private int rateId;   
    /**
     * Shared application context passed in by the caller; account, group and item-master lookups,
     * settings, dialogs and invoice submission go through it or through AppContext.getInstance().
     */
    AppContext appContext;

    /**
     * Owning sale window; barcode handling, duplicate-row checks, quantity-rate-amount updates and
     * closing are delegated to it, and it is the parent of most dialogs shown here.
     */
    SalesTopComponent salesComponent = null;
    boolean modifyMode = false; 
    /**
     * Sale book the invoice is posted to, chosen by refreshAccountState from the first cached sale
     * book id or, when that gives zero, from the first cached sale book; checkout stops when
     * AppContext has no account for this id.
     */
    long saleBookId = 0L;
    /**
     * Discount ledger and type ids and tax ledger and type ids, taken from the rows by
     * updateRowTotals; checkout writes them onto the invoice, so updateRowTotals must run after
     * the rows change and before they are copied.
     */
    long adjustmentId = 0L;
    long adjustmentTypeId = 0L;
    long taxId = 0L;
    /**
     * Holds the row tax type id, filled next to taxId by updateRowTotals and written by checkout
     * through setTaxTypeId.
     */
    long adjustmentAmountId = 0L;
    /**
     * Set by setInvoiceNo; checkout sends it on the invoice only in modify mode.
     */
    long invoiceNo;
    /**
     * The invoice being built; getInvoice hands out this same object, loadSale replaces it with
     * the loaded invoice and resetForm with a new one.
     */
    Invoice saleRecord = new Invoice();
    /**
     * Sum of the rows' line amounts, without tax, discount or adjustments, as computed by
     * updateTotals or taken from the gross amount in loadSale; checkout uses it as the gross
     * amount and rejects a zero value.
     */
    BigDecimal totalAmount ;
    /**
     * Record id set through setModifyRecordId and sent with a modify request.
     */
    long modifyRecordId;
    /**
     * Cleared by resetForm; when it equals "P" checkout refuses to submit.
     */
    String voucherType ;
    /**
     * Flag handed to the invoice listener by notifyInvoiceListeners; set through setReadOnly.
     */
    private boolean readOnly = false;
    /**Error Message**/
    String errorMessage = "";
    /**
     * Taken from the loaded invoice or from setVoucherNumber, and sent back only on a modify
     * request.
     */
    long voucherNumber;
    /**
     * Parses and rounds amounts and answers item display names, closing stock and date checks; it
     * is taken from the context before initComponents runs.
     */
    NumberUtil numberHelper;
    private Vector pendingItems = null;
    /**
     * Rows of the current sale as LineItem objects; this vector is handed to itemTable.setData and
     * to the invoice at checkout, so rows added or removed here change both the view and the
     * submitted invoice.
     */
    Vector items;
    long jobWorkerId; // job worker selected for this sale

    /**
     * Builds the widgets, then wires shortcut keys, table behaviour, button colours and the
     * item-button panel, and finally restores the credit flag and the last touch sale account from
     * preferences. remarksField is created only after initComponents, so nothing before that point
     * may use it.
     */
    public SaleInvoicePanel(AppContext appContext, SalesTopComponent mainWindow)
    {
        this.appContext = appContext;
        salesComponent=mainWindow;
        numberHelper=appContext.getNumberUtil();
        initComponents();
        remarksField=new DelimitedColumnField(appContext.getRemarkOptions()); 
        // Ctrl+S checks out only while the checkout button is enabled, so the shortcut follows the
        // same disabled state that a submit leaves behind.
        KeyStroke checkOutstroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener checkOutAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(checkOutButton.isEnabled())
                {
                    checkOutButtonActionPerformed(null);
                }
            }
        };
        checkOutButton.registerKeyboardAction(checkOutAction, checkOutstroke ,JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+Y goes through doClick rather than calling the handler directly, because
        // deleteRowButtonActionPerformed acts only when the event source is deleteRowButton.
        KeyStroke deleteItemstroke = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
        ActionListener deleteItemAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                deleteRowButton.doClick();
            }
        };
        deleteRowButton.registerKeyboardAction(deleteItemAction, deleteItemstroke ,JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W asks to close the form in the same way as the Cancel button; the handler does not
        // read its event, so a null event is accepted.
        KeyStroke cancelstroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelButtonActionPerformed(null);
            }
        };
        cancelButton.registerKeyboardAction(cancelAction, cancelstroke ,JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+R does nothing but move focus to remarksField.
        KeyStroke rateActionkey = KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK);
        ActionListener RateAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                remarksField.requestFocus();
            }
        };
        remarksField.registerKeyboardAction(RateAction, rateActionkey ,JComponent.WHEN_IN_FOCUSED_WINDOW);

        onInit();
        // Registered under the same name that cancelButtonActionPerformed unregisters when the
        // form closes.
        appContext.registerWindow("single sale dialog", this);
        discountLabel.setText("0.00");
        
        itemTable.setInfoProvider(this);
        // With this client property false, a cell editor in progress is not stopped or cancelled
        // when focus moves away from the table.
        itemTable.getTable().putClientProperty("terminateEditOnFocusLost", Boolean.FALSE);                                 
        // items is created here and handed to the table; later code adds to this same vector and
        // calls setData again to refresh the view.
        items= new Vector();
        itemTable.setData(items);
        mainPanel.validate();
        
        // Add Paste method to be called on Ctrl + V key Event
        itemTable.getTable().getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK, true),"handleEvent");
        // Ctrl+V in the table, bound on key release, moves focus to barcodeField and pastes there,
        // so pasted text goes through the barcode field rather than into a table cell.
        itemTable.getTable().getActionMap().put("handleEvent",new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                barcodeField.requestFocus();
                barcodeField.paste();
            }
        });

        // Clicks on the empty viewport area around the table send focus back to barcodeField; the
        // listener is added only when the table's parent is a viewport, as inside a scroll pane.
        if(itemTable.getTable().getParent() instanceof JViewport)
        {
            itemTable.getTable().getParent().addMouseListener(new MouseAdapter()
            {
                /**
                 * Set Focus as the Window is Clicked
                 * @param e MouseEvent
                 */
                public void mouseClicked(MouseEvent e)
                {
                    barcodeField.requestFocus();
                }

            }
            );
        }

        amountField.setText("0.00");
        // Group buttons come from the cache; the item buttons are set further down from the
        // hierarchy of the group named Finished Goods.
        itemGroupPanel.setGroups(DataCache.getInstance().getItemButtonGroups());

        titleLabel.setText("");
         checkOutButton.setUI(new MetalButtonUI());  
         cancelButton.setUI(new MetalButtonUI());  
         openTillButton.setUI(new MetalButtonUI());  
         clearButton.setUI(new MetalButtonUI());  
         othersButton.setUI(new MetalButtonUI()); 
         prevInvoiceButton.setUI(new MetalButtonUI()); 
         accountButton.setUI(new MetalButtonUI()); 
         deleteRowButton.setUI(new MetalButtonUI()); 
         searchItemButton.setContentAreaFilled(false); 
         searchItemButton.setOpaque(true);
         
         /**Set Colors for Buttons**/
         checkOutButton.setBackground(new Color(254,0,254));
         cancelButton.setBackground(new Color(112,146,190));
         openTillButton.setBackground(new Color(254,196,138));
         clearButton.setBackground(new Color(254,196,138));
         prevInvoiceButton.setBackground(new Color(246,212,240));	
         othersButton.setBackground(new Color(246,212,240));
         accountButton.setBackground(new Color(0,162,232));
         deleteRowButton.setBackground(new Color(254,196,138));
         searchItemButton.setBackground(new Color(247,225,102));
         
        barcodeField.requestFocus();
        // When no group named Finished Goods exists, no item buttons are set here.
        Account rootAccount = (Account)appContext.getGroupsByName().get("Finished Goods");
        if(rootAccount!=null)
        {
            itemGroupPanel.setButtons(createGroupHierarchy(rootAccount.getId()));
        }
        // Credit mode is restored from the Chk_Credit preference, default false, replacing the
        // ticked state set in initComponents; creditCheckActionPerformed writes this preference.
        PreferenceStore store = PreferenceStore.getInstance();
        if (store.getBoolean("Chk_Credit", false))
        {
            creditCheck.setSelected(true);
        } else
        {
            creditCheck.setSelected(false);
        }
         // The touch sale account name saved by setSaleAccount becomes the button text;
         // refreshAccountState then checks that name and may replace it with a default account, so
         // this step must come before that call.
         if(PreferenceStore.getInstance().getString("Touch_SALE_Account")!=null)
         {
        accountButton.setText(PreferenceStore.getInstance().getString("Touch_SALE_Account"));
         }
        refreshAccountState();
    } 

    /**
     * Creates every widget, sets fonts, captions and listeners, and lays out buttonPanel and
     * mainPanel with GroupLayout. In the size arguments, -1 and -2 are GroupLayout.DEFAULT_SIZE
     * and PREFERRED_SIZE and 32767 is Short.MAX_VALUE, so a triple such as (-1, -1, 32767) lets a
     * component grow without limit.
     */
    private void initComponents()
    {
        mainPanel = new JPanel();
        deleteRowButton = new JButton();
        titleLabel = new JLabel();
        amountField = new JTextField();
        dateField = new DatePicker();
        itemTable = new EntryTable();
        othersButton = new JButton();
        barcodeLabel = new JLabel();
        barcodeField = new JTextField();
        searchItemButton = new JButton();
        vButton = new JButton();
        itemGroupPanel = new ItemButtonPanel(this);
        totalField = new JTextField();
        accountButton = new JButton();
        discountLabel = new JLabel();
        discCaptionField = new JTextField();
        buttonPanel = new JPanel();
        clearButton = new JButton();
        cancelButton = new JButton();
        openTillButton = new JButton();
        checkOutButton = new JButton();
        childGroupCheck = new JCheckBox();
        prevInvoiceButton = new JButton();
        creditCheck = new JCheckBox();
        jobWorkerButton = new JButton();

        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Sale Invoice", 0, 0, new Font("Tahoma", 1, 14)));
        // mainPanel is its own focus cycle root and provides a traversal policy, which
        // setupFocusOrder installs later.
        mainPanel.setFocusCycleRoot(true);
        mainPanel.setFocusTraversalPolicyProvider(true);
        mainPanel.setMinimumSize(new Dimension(600, 400));
        mainPanel.setPreferredSize(new Dimension(660, 556));
        // Whenever mainPanel is shown or gains focus, the date field is made editable and focus
        // goes to barcodeField.
        mainPanel.addComponentListener(new ComponentAdapter()
        {
            public void componentShown(ComponentEvent evt)
            {
                mainPanelComponentShown(evt);
            }
        });
        mainPanel.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                mainPanelFocusGained(evt);
            }
        });

        deleteRowButton.setFont(new Font("Tahoma", 1, 11));
        deleteRowButton.setMnemonic('E');
        deleteRowButton.setText("<html><center>Delete<br> Row</center></html>");
        deleteRowButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                deleteRowButtonActionPerformed(evt);
            }
        });

        // After updateTotals runs, this label shows the adjustment total; its mnemonic sends focus
        // to discountLabel.
        titleLabel.setDisplayedMnemonic('F');
        titleLabel.setFont(new Font("Tahoma", 1, 24));
        titleLabel.setForeground(new Color(0, 51, 153));
        titleLabel.setHorizontalAlignment(2);
        titleLabel.setLabelFor(discountLabel);

        // Display only: it shows the computed net amount, and getInvoice and checkout parse its
        // text back into a number, so its text must stay a parseable amount.
        amountField.setEditable(false);
        amountField.setFont(new Font("Tahoma", 1, 24));
        amountField.setForeground(new Color(0, 51, 153));
        amountField.setHorizontalAlignment(4);
        amountField.setText("0.00");
        amountField.setBorder(null);

        itemTable.addFocusListener(new FocusAdapter()
        {
        });

        othersButton.setFont(new Font("Tahoma", 1, 14));
        othersButton.setMnemonic('J');
        othersButton.setText("Others");
        othersButton.setNextFocusableComponent(cancelButton);
        othersButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                othersButtonActionPerformed(evt);
            }
        });

        barcodeLabel.setFont(new Font("Tahoma", 1, 18));
        barcodeLabel.setForeground(new Color(0, 0, 153));
        barcodeLabel.setHorizontalAlignment(4);
        barcodeLabel.setText("Barcode");

        barcodeField.setFont(new Font("Tahoma", 0, 24));
        barcodeField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                barcodeFieldActionPerformed(evt);
            }
        });
        barcodeField.addFocusListener(new FocusAdapter()
        {
        });

        searchItemButton.setFont(new Font("Tahoma", 1, 11));
        searchItemButton.setMnemonic('S');
        searchItemButton.setText("<html><center>Search<br>Item</center></html>");
        searchItemButton.setNextFocusableComponent(cancelButton);
        searchItemButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                searchItemButtonActionPerformed(evt);
            }
        });

        vButton.setFont(new Font("Calibri", 1, 13));
        vButton.setText("V");
        vButton.setMargin(new Insets(0, 0, 0, 0));
        vButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                vButtonActionPerformed(evt);
            }
        });

        totalField.setEditable(false);
        totalField.setFont(new Font("Tahoma", 1, 24));
        totalField.setForeground(new Color(0, 51, 153));
        totalField.setHorizontalAlignment(4);
        totalField.setText("Total :");
        totalField.setBorder(null);

        accountButton.setFont(new Font("Tahoma", 1, 11));
        // The caption is the selected account's name and serves as the lookup key for the
        // permitted account at checkout and for barcode pricing; the constructor or
        // refreshAccountState may replace this initial caption.
        accountButton.setText("jButton1");
        accountButton.setPreferredSize(new Dimension(81, 21));
        accountButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                accountButtonActionPerformed(evt);
            }
        });

        // Although it shows the discount total, checkout parses this label's text as the invoice
        // discount, so updateTotals must leave a plain amount in it.
        discountLabel.setDisplayedMnemonic('F');
        discountLabel.setFont(new Font("Tahoma", 1, 24));
        discountLabel.setForeground(new Color(255, 0, 51));
        discountLabel.setHorizontalAlignment(4);
        discountLabel.setLabelFor(discountLabel);
        discountLabel.setText("0.00");

        discCaptionField.setEditable(false);
        discCaptionField.setFont(new Font("Tahoma", 1, 24));
        discCaptionField.setForeground(new Color(255, 0, 51));
        discCaptionField.setHorizontalAlignment(4);
        discCaptionField.setText("Disc :");
        discCaptionField.setBorder(null);

        buttonPanel.setBorder(BorderFactory.createBevelBorder(0));

        clearButton.setFont(new Font("Tahoma", 1, 14));
        clearButton.setMnemonic('L');
        clearButton.setText("Clear");
        clearButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                clearButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("Tahoma", 1, 14));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cancelButtonActionPerformed(evt);
            }
        });

        openTillButton.setFont(new Font("Tahoma", 1, 14));
        openTillButton.setMnemonic('T');
        openTillButton.setText("Open TILL");
        openTillButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                openTillButtonActionPerformed(evt);
            }
        });

        checkOutButton.setFont(new Font("Tahoma", 1, 14));
        checkOutButton.setMnemonic('S');
        checkOutButton.setText("Check Out");
        checkOutButton.setNextFocusableComponent(cancelButton);
        checkOutButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                checkOutButtonActionPerformed(evt);
            }
        });

        childGroupCheck.setText("Child Group Items");

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(clearButton, -1, -1, 32767)
                .addGap(1, 1, 1).addComponent(cancelButton, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(childGroupCheck)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(openTillButton, -1, -1, 32767).addComponent(checkOutButton, -2, 138, -2))));
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(openTillButton, -2, 39, -2)
                .addComponent(childGroupCheck)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(checkOutButton, -2, 39, -2)).addComponent(cancelButton, -1, -1, 32767)
                .addComponent(clearButton, -1, -1, 32767)).addContainerGap()));
        // linkSize with 1 (SwingConstants.VERTICAL) gives Open TILL and Check Out the same height.
        buttonPanelLayout.linkSize(1, new Component[]{openTillButton, checkOutButton});

        prevInvoiceButton.setFont(new Font("Tahoma", 1, 14));
        prevInvoiceButton.setMnemonic('J');
        prevInvoiceButton.setText("Prv Inv");
        prevInvoiceButton.setToolTipText("Previous Invoices");
        prevInvoiceButton.setHorizontalTextPosition(0);
        prevInvoiceButton.setNextFocusableComponent(cancelButton);
        prevInvoiceButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                prevInvoiceButtonActionPerformed(evt);
            }
        });

        // Starts ticked, but the constructor overrides this from the Chk_Credit preference.
        creditCheck.setSelected(true);
        creditCheck.setText("Credit");
        creditCheck.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                creditCheckActionPerformed(evt);
            }
        });

        // onJobWorkerSelected replaces this caption with the selected worker's name or with Not
        // Defined.
        jobWorkerButton.setText("jButton1");
        jobWorkerButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jobWorkerButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(itemTable, -1, 484, 32767)
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(othersButton, -2, 115, -2)
                .addComponent(prevInvoiceButton, -2, 115, -2))
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(jobWorkerButton, -1, -1, 32767))
                .addGroup(mainPanelLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(titleLabel, -1, 130, 32767)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(discCaptionField)
                .addComponent(totalField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(discountLabel, GroupLayout.Alignment.TRAILING, -1, 130, 32767)
                .addComponent(amountField, -1, 130, 32767)))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(creditCheck)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(barcodeLabel, -1, -1, 32767))
                .addComponent(dateField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(barcodeField, -1, 31, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(vButton, -2, 33, -2).addGap(10, 10, 10).addComponent(searchItemButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteRowButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(accountButton, -1, -1, 32767)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(itemGroupPanel, -1, -1, 32767)
                .addComponent(buttonPanel, -1, -1, 32767)).addGap(2, 2, 2)));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(dateField, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(barcodeLabel)
                .addComponent(creditCheck))).addComponent(searchItemButton, -2, 57, -2).addComponent(barcodeField)
                .addComponent(vButton, -1, -1, 32767)))
                .addGroup(mainPanelLayout.createSequentialGroup().addGap(11, 11, 11).addComponent(deleteRowButton, -2, 57, -2))
                .addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addComponent(accountButton, -2, 57, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(itemTable, -1, 346, 32767))
                .addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addComponent(itemGroupPanel, -2, 0, 32767)))
                .addGap(0, 0, 0)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(buttonPanel, GroupLayout.Alignment.TRAILING, -2, -1, -2)
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup().addComponent(othersButton, -2, 44, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(prevInvoiceButton, -2, 64, -2))
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(discCaptionField, -2, -1, -2)
                .addComponent(titleLabel, -2, 44, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jobWorkerButton, -2, 64, -2))))
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(discountLabel, -2, 44, -2)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(amountField, -2, 19, -2)
                .addComponent(totalField, -2, -1, -2)).addGap(13, 13, 13)));
        // The Delete Row, account and Search Item buttons share one height, as do the
        // previous-invoice and job-worker buttons.
        mainPanelLayout.linkSize(1, new Component[]{deleteRowButton, accountButton, searchItemButton});
        mainPanelLayout.linkSize(1, new Component[]{prevInvoiceButton, jobWorkerButton});

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, -1, 958, 32767));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, -2, 564, -2));
    }

    /**
     * Builds the button list for one group: sub-group buttons and the items of child groups come
     * from addGroupItems, then the group's own item names come from CrossTabUtil, and everything
     * is sorted by toString text. Collections.sort is stable and compares only toString, so
     * entries with equal text keep their insertion order, and the index-0 inserts in addGroupItems
     * do not decide where group buttons end up.
     */
    private Vector createGroupHierarchy(long groupId)
    {
        CrossTabUtil.getInstance();
        ArrayList children=CrossTabUtil.getItemNames(groupId);
        Vector v_result=new Vector();
        
        addGroupItems(groupId,v_result); 
        for(int i=0;i<children.size();i++)
        {
                v_result.add(new ButtonEntry(ButtonEntry.ITEM,(String)children.get(i)));
        }
        Collections.sort(v_result,new Comparator()
        {
        public int compare(Object rec1, Object rec2)
        {
        return rec1.toString().compareTo(rec2.toString());
        }
        });
        return v_result;
    }

    /**
     * Scans every account in appContext.getGroups() for direct children of groupId. A child
     * flagged ShowAsGroup "Y" becomes a group button; otherwise, when Child Group Items is ticked,
     * its own children are added recursively. In both cases the child's item names are appended as
     * item buttons. A groupId of zero or below adds nothing. Example: root 10 with child 11 (flag
     * "N", items A, B) and grandchild 12 of 11 (flag "N", item C) gives A and B, plus C only when
     * the box is ticked.
     */
    private void addGroupItems(long groupId,Vector v_result )
    {
        if(groupId>0)
        {
                for(int i=0;i<appContext.getGroups().size();i++)
                {
                        Account groupAccount= (Account)appContext.getGroups().elementAt(i);
                        if(groupAccount.getParentId() == groupId)
                        {
                                if(groupAccount.getShowAsGroup()!=null && groupAccount.getShowAsGroup().equals("Y"))
                                {
                                        v_result.add(0,new ButtonEntry(ButtonEntry.GROUP,groupAccount.getName()));
                                }
                                else
                                {
                                        if(childGroupCheck.isSelected())
                                        {
                                                addGroupItems(groupAccount.getId(),v_result);
                                        }
                                }
                                CrossTabUtil.getInstance();
                                ArrayList children=CrossTabUtil.getItemNames(groupAccount.getId());
                                for(int j=0;j<children.size();j++)
                                {
                                        v_result.add(new ButtonEntry(ButtonEntry.ITEM,(String)children.get(j)));
                                }
                        }
                }
        }
    }
    

    @Override
    public final void applyPermissions()
    {
    }

    @Override
    public final long getCompositeItemId()
    {
        return 0L;
    }

    @Override
    public final boolean hasOnlyComposites()
    {
        return false;
    }

    @Override
    public final void beforeClose()
    {
    }

    @Override
    public final void onOpen()
    {
    }

    /**
     * Refreshes the account state.
     */
    @Override
    public final void refreshAccounts()
    {
        refreshAccountState();
    }

    /**
     * Refreshes the account state.
     */
    @Override
    public final void refreshTaxReceivers()
    {
        refreshAccountState();        
    }

    @Override
    public final void onDispose()
    {
    }

    @Override
    public final void onActivate()
    {
    }

    /**
     * Passes the current invoice to the first registered invoice listener.
     */
    @Override
    public final void notifyInvoiceListeners()
    {
        // Null entries are skipped; the first non-null listener receives saleRecord, the readOnly
        // flag and false, and the loop ends there.
        for(InvoiceListener invListener: (Vector<InvoiceListener>) AppContext.getInstance().getInvoiceListeners())
        {
            if(invListener!=null)
            {
                invListener.invoiceChanged(saleRecord, readOnly, false);
                return;
            }
        }
    }

    @Override
    public final void onDeactivate()
    {
    }

    /**
     * Call this method to refresh the Default Account States. It will setup the Account Available for the Current Context.
     * @return boolean true if Can Proceed with Sales. False if there is some preliminary Validation Error
     */
    final boolean refreshAccountState()
    {
            // The sale book is the first cached sale book id; a zero result, including the one
            // given for an empty id list, falls back to the id of the first cached sale book.
            saleBookId = !DataCache.getInstance().getSaleBookIds().isEmpty() ?((Long)DataCache.getInstance().getSaleBookIds().elementAt(0)).longValue(): 0L;
            if(saleBookId == 0L)
            {
                    saleBookId = ((Account2) DataCache.getInstance().getSaleBooks().elementAt(0)).getId();
            }
            // There are three outcomes for the account. A permitted account name is kept for user
            // type "A" (compared ignoring case). A credit sale keeps the current account when the
            // user is type "A" (exact case) or has the credit right. Otherwise a ticked Credit box
            // is rejected with a warning and a false result, and an unticked box switches the
            // button to the first default customer or, when none is cached, to the first cash
            // account.
            if((appContext.getPermittedAccountsByName().get(accountButton.getText())!=null) && (appContext.getUserType().equalsIgnoreCase("A")))
            {
                accountButton.setText(accountButton.getText());
            }
            else if(creditCheck.isSelected() && (appContext.getUserType().equals("A") || AppContext.getInstance().getUserRights().isCreditSaleAllowed()))
            {
                // credit sale allowed: the selected account stays
            }
            else
            {
            if(creditCheck.isSelected())
            {
                    MessageDialogs.showWarning(salesComponent, "Credit Sales not Allowed.");
                    creditCheck.setSelected(false);
                    return false;
            }
            else
            {
                creditCheck.setSelected(false);
               if(DataCache.getInstance().getDefaultCustomers().isEmpty())
               accountButton.setText(((Account2)DataCache.getInstance().getCashAccounts().elementAt(0)).getName());
               else
               accountButton.setText(appContext.getAccounts().get(((Account2)DataCache.getInstance().getDefaultCustomers().elementAt(0)).getId()).getName());
            }
            }
        // Reached on every path except the rejected credit sale, which returns false before this
        // point.
        prevInvoiceButton.setText("<html>Previous Invoices</html>");
         return true;
    }

    
    /**
     * Call this method to check if Any of the item added and saved is not yet available among the Item List
     * @return String Name of the Item Not found.
     */
    final String findMissingItemName()
    {
           // Returns the name of the first row whose item id has no entry in the item-by-id map,
           // or null when every row resolves or there are no rows; an exception during the lookup
           // also returns that row's name. Checkout uses it to stop a submit that refers to an
           // item no longer in the map.
           LineItem lineItem;
           if(items!=null && items.size()>0)
           {
                 for(int i=0;i<items.size();i++)
                 {
                     lineItem = (LineItem)items.elementAt(i);
                     try
                     {
                           ItemMaster itemMaster = (ItemMaster)AppContext.getInstance().getItemsById().get(lineItem.getItemId());
                           if(itemMaster != null)
                           {
                                 continue;
                           }
                           return lineItem.getItemName();
                     }
                     catch(Exception ex)
                     {
                         ex.printStackTrace();
                         return lineItem.getItemName();
                     }
                 }
           }
           return null;
    }
    
    /**
     * Sums discount, tax and line amount over items, each normalised by
     * AdcNumberFormatter.setAmount, then adds each adjustment's debit minus credit. The net is tax
     * + discount + line + adjustments, with discount added as stored; only the line sum becomes
     * totalAmount. Example: rows of amount 100 and 50 with tax 9 and 4.5, no discount, and one
     * adjustment of debit 10 and credit 0 give totalAmount 150, adjustments 10 and a net of 173.5
     * in objField.
     */
    private void updateTotals(JTextField objField)
    {
        BigDecimal taxAmount = new BigDecimal("0.0");
        BigDecimal lineAmount = new BigDecimal("0.0");
        BigDecimal discountAmount = new BigDecimal("0.0");
        BigDecimal adjAmount = new BigDecimal("0.0");
        for(int i=0;i<items.size();i++)
        {
            LineItem lineItem = (LineItem)items.elementAt(i);
            discountAmount = discountAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getDiscount()));
            taxAmount = taxAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getTax()));
            lineAmount = lineAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAmount()));
        }
        totalAmount=lineAmount;
        if(saleRecord.getAdjustments() != null && !saleRecord.getAdjustments().isEmpty())
        {
                 for(int i=0;i<saleRecord.getAdjustments().size();i++)
                 {
                    Item item = (Item) saleRecord.getAdjustments().elementAt(i);
                    adjAmount = adjAmount.add(NumberUtil.toBigDecimal(item.getDebit())).subtract(NumberUtil.toBigDecimal(item.getCredit()));
                 }
        }
        
        BigDecimal finalAmount = taxAmount.add(discountAmount).add(lineAmount).add(adjAmount);
        finalAmount = AdcNumberFormatter.getDefault().setAmount(finalAmount);
        if(appContext.getSettings().getRoundingValue() > 0.0)
        {
            discountLabel.setText(ActionPermissions.getInstance().roundAmount(finalAmount).toString());
        }        
        getInvoice(false).setNetAmount(finalAmount);
        getInvoice(false).setAdjustmentAmount(adjAmount);
        // Callers pass amountField here, whose text getInvoice and checkout later parse as the net
        // amount.
        objField.setText(AdcNumberFormatter.getDefault().setAmount(finalAmount).toString());        
        titleLabel.setText(AdcNumberFormatter.getDefault().setAmount(taxAmount).toString());
        othersButton.setText("<html>Others</html>");
        titleLabel.setText(AdcNumberFormatter.getDefault().setAmount(adjAmount).toString());
        discountLabel.setText(numberHelper.parseAmount(discountLabel.getText()).toString());        
        // discountLabel ends with the discount sum and titleLabel with the adjustment sum; these
        // final values are what the screen shows and what checkout reads.
        discountLabel.setText(AdcNumberFormatter.getDefault().setAmount(discountAmount).toString());
    }

    /**
     * Picks up the discount and tax ledgers of the rows; they are cleared when the running discount or tax total is zero.
     */
    final void updateRowTotals()
    {
        // Example: row 1 with discount 5 on ledger 7, then row 2 with no discount ledger and
        // discount 0, leave adjustmentId at 7, because the running sum stays 5. If row 1's
        // discount were 0, the ids would be cleared after row 1 and stay cleared. A later row with
        // its own ledger replaces an earlier one, so the last such row wins, and +5 followed by -5
        // clears the ids at the second row.
        LineItem lineItem;
        BigDecimal lineAmount = new BigDecimal("0.0");
        BigDecimal taxAmount =new BigDecimal("0.00");
        BigDecimal discountAmount =new BigDecimal("0.0");
        for(int i=0;i<items.size();i++)
        {                    
            lineItem = (LineItem)items.elementAt(i);                        
            if(lineItem.getDiscountLedgerId() > 0L)
            {
                adjustmentTypeId = lineItem.getDiscountTypeId();
                adjustmentId = lineItem.getDiscountLedgerId();
            }
            if(lineItem.getTaxLedgerId() > 0L)
            {
                taxId = lineItem.getTaxLedgerId();
                adjustmentAmountId = lineItem.getTaxTypeId();
            }
            lineAmount = lineAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getAmount()));
            taxAmount = taxAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getTax()));
            discountAmount = discountAmount.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getDiscount()));
            if(discountAmount.compareTo(new BigDecimal(0))==0)
            {
                    adjustmentTypeId = 0L;
                    adjustmentId = 0L;
            }
            if(taxAmount.compareTo(new BigDecimal(0))==0)
            {
                    adjustmentAmountId = 0L;
                    taxId = 0L;
            }
        }
                // Focus returns to barcodeField, so every caller leaves the cursor ready for the
                // next scan.
                barcodeField.requestFocus();
    }
    
    /**
     * Reset this Window and the Relevant Entities. Reinstate the Default Values after the Reset Operation.
     */
    @Override
    public final void resetForm()
    {
            items.clear();
            itemTable.setData(items);
            // A new Invoice replaces saleRecord, which drops the adjustments and customer details
            // of the previous sale.
            saleRecord =new Invoice();
            amountField.setText("0.00");
            discountLabel.setText("0.00");
            titleLabel.setText("");
            itemTable.setEnabled(true);
            deleteRowButton.setEnabled(true);
            setCheckOutEnabled(true);
            // The date goes back to today only when leaving modify mode; a new sale keeps the date
            // the user chose.
            if(modifyMode)
            {
                    Date dt=NumberUtil.toSqlDate(new java.util.Date());
                    dateField.setDate(dt);                    
            }
            setModifyMode(false);
            remarksField.setText("");
            voucherType = null;
            barcodeField.setText("");
            barcodeField.setEditable(true);
            onInit();
            // The border is rebuilt from the owning window's last invoice amount.
            mainPanel.setBorder(AppContext.createInvoiceBorder(salesComponent.getLastInvoiceAmount()));
            // With the job worker cleared, the next checkout opens the job-worker search instead
            // of submitting.
            jobWorkerId=0L;
            dateField.setEditable(true);
            barcodeField.requestFocus();
    }
            
    /**
     * Sets the edit mode; the item table is enabled when it is on.
     * @param modifyMode boolean Edit Mode if True.
     */
    @Override
    public final void setModifyMode(boolean modifyMode)
    {
        // Turning modify mode off does not disable the table; only turning it on touches the
        // table.
        this.modifyMode = modifyMode;
        if(this.modifyMode)
            itemTable.setEnabled(true);
    }

    @Override
    public final void setSession(SessionMessage voucherMessage)
    {
    }

    /**
     * Sets the invoice number of this panel and of its invoice.
     * @param invoiceNo long TranId
     */
    @Override
    public final void setInvoiceNo(long invoiceNo)
    {
        this.invoiceNo = invoiceNo;
        saleRecord.setInvoiceNo(invoiceNo);
    }

    /**
     * Used to Load the Provided Invoice into the Form.
     * @param invoiceMessage  Invoice TransactionRecords and Details to be Loaded for Viewing/Modifying.
     */
    @Override
    public final void loadSale(Invoice invoiceMessage)
    {
        // resetForm runs first, so modify mode, rows and saleRecord start empty; the invoice
        // passed in then becomes saleRecord and is edited in place from here on.
        resetForm();
        voucherNumber = invoiceMessage.getVoucherNumber();
        saleRecord = invoiceMessage;
        totalAmount = invoiceMessage.getGrossAmount();
        // These two label values are replaced at the end by updateTotals, which recomputes them
        // from the rebuilt rows and the invoice's adjustments.
        amountField.setText(AdcNumberFormatter.getDefault().setAmount(invoiceMessage.getNetAmount()).toString());
        discountLabel.setText(AdcNumberFormatter.getDefault().setAmount(invoiceMessage.getDiscount()).toString());
        remarksField.setText(invoiceMessage.getRemarks());
        dateField.setDate(invoiceMessage.getDate());
        Account2 account2 = appContext.getAccounts().get(invoiceMessage.getAccountId());
        accountButton.setText(account2.getName());
        salesComponent.isBookForLedger(invoiceMessage.getBookId(), invoiceMessage.getAccountId());
        setModifyMode(true);
        // A duplicate request loads the rows as a new sale: modify mode stays off, so checkout
        // posts a new invoice rather than a modify request.
        if(invoiceMessage.isDuplicateRequest())
        {
                setModifyMode(false);
        }
        Vector objRecord = invoiceMessage.getLineItems();
        if(items != null && !items.isEmpty())
        {
                items.clear();
        }
        if(objRecord != null)
        {
                for (Iterator j = objRecord.iterator(); j.hasNext();)
                {
                    // Each stored row is copied into a fresh LineItem. The item name and unit come
                    // from the item master looked up by the row's name, and quantities are rounded
                    // to the decimal places of that item's group.
                    LineItem sfmTransRecord = (LineItem) j.next();
                    ItemMaster itemMaster = (ItemMaster)AppContext.getInstance().getItemsByName().get(sfmTransRecord.getItemName());
                    LineItem lineItem = new LineItem();
                    lineItem.setItemName(itemMaster.getName());
                    lineItem.setBatchNo(sfmTransRecord.getBatchNo());
                    lineItem.setBarcode(sfmTransRecord.getBarcode());
                    lineItem.setUnitName(itemMaster.getUnitName());
                    ItemGroup objItemGroup =(ItemGroup)AppContext.getInstance().getItemGroups().get(itemMaster.getGroupId());
                    rateId = objItemGroup.getDecimalPlaces();
                    lineItem.setExtraCharges(new BigDecimal(0.0));
                    lineItem.setFreeQuantity(numberHelper.round(rateId, sfmTransRecord.getFreeQuantity()));
                    lineItem.setQuantity(numberHelper.round(rateId, sfmTransRecord.getQuantity()));
                    lineItem.setSerialNo(sfmTransRecord.getSerialNo());
                    lineItem.setRate(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getRate()));
                    lineItem.setAmount(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getAmount()));
                    lineItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getDiscount()));
                    lineItem.setTax(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getTax()));
                    // The row total is amount + discount + tax, with the sum normalised; for
                    // example, amount 100, discount 0 and tax 18 give 118.
                    lineItem.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getAmount().add(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getDiscount()).add(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getTax())))));
                    lineItem.setItemId(sfmTransRecord.getItemId());
                    long groupId = sfmTransRecord.getItemGroupId();
                    lineItem.setItemGroupId(groupId);
                    ItemGroup itemGroup = (ItemGroup)AppContext.getInstance().getItemGroups().get(Long.valueOf(groupId));
                    lineItem.setGroupName(itemGroup.getName());
                    // Discount name and percent come from the rate found by the discount ledger
                    // id, and tax name and percent from the tax rate map by tax ledger id.
                    TaxRate Taxrate2 =AppContext.getInstance().getRateById(sfmTransRecord.getDiscountLedgerId());
                    lineItem.setDiscountLedgerId(sfmTransRecord.getDiscountLedgerId());
                    lineItem.setDiscountName(Taxrate2.getName());
                    lineItem.setTaxLedgerId(sfmTransRecord.getTaxLedgerId());
                    TaxRate Taxrate3 = AppContext.getInstance().getTaxRates().get(sfmTransRecord.getTaxLedgerId());
                    lineItem.setTaxName(Taxrate3.getName());
                    lineItem.setMrp(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getMrp()));
                    lineItem.setDiscountPercent(Taxrate2.getPercent());
                    lineItem.setTaxPercent(Taxrate3.getPercent());
                    lineItem.setExpiryDate(sfmTransRecord.getExpiryDate());
                    lineItem.setHsnCode(sfmTransRecord.getHsnCode());
                    lineItem.setDescription(sfmTransRecord.getDescription());
                    lineItem.setLotNo(sfmTransRecord.getLotNo());
                    lineItem.setTrackId(sfmTransRecord.getTrackId());
                    // Notes and order id are not carried over from the stored row; they start
                    // empty and at 0.
                    lineItem.setNotes("");
                    lineItem.setOrderId(0L);
                    lineItem.setRemarks(sfmTransRecord.getRemarks());
                    lineItem.setSize(sfmTransRecord.getSize());
                    lineItem.setColour(sfmTransRecord.getColour());
                    lineItem.setCost(AdcNumberFormatter.getDefault().setAmount(sfmTransRecord.getCost()));
                    items.add(lineItem);
                }

                itemTable.setData(items);
        }
        showRemarks(invoiceMessage);
        saleRecord.setAdjustments(invoiceMessage.getAdjustments());
        updateTotals(amountField);
        barcodeField.requestFocus();
    }
    
    @Override
    public final void onMessage(String arg)
    {
    }

    @Override
    public final void setCheckOutEnabled(boolean isEnabled)
    {
        checkOutButton.setEnabled(isEnabled);
    }
    
    @Override
    public final void setModifyRecordId(long voucherNum)
    {
        modifyRecordId = voucherNum;
    }
    
    @Override
    public final void onRefresh()
    {
    }

    /**
     * Called when Selection is Done for Job Worker
     * @param msg JobWorker message accompanying the Job Worker that is Selected
     */
    @Override
    public final void onJobWorkerSelected(SearchResultMessage msg)
    {
        // Only results tagged SEARCH_JOBWORKER, the key that openJobWorkerSearch sets, are
        // handled. An id with no account sets jobWorkerId to 0, so the next checkout opens the
        // search again.
        if(msg.getMsg_key()!=null && msg.getMsg_key().equals("SEARCH_JOBWORKER"))
        {
            Account2 account = appContext.getAccounts().get(msg.getSelectedId());
            if( account!=null)
            {
                jobWorkerId =account.getId();
                jobWorkerButton.setText("<html> "+account.getName()+"</html>");
            }
            else
            {
                jobWorkerId =0L;
                jobWorkerButton.setText("<html> Not Defined </html>");
            }
        }
    }

    @Override
    public final void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    @Override
    public final JPanel getPanel()
    {
        return this;
    }

    @Override
    public final void onItemsCleared(TranMessage msgRecord)
    {
    }
    
    @Override
    public final void onItemsLoaded(TranMessage transMsgRecord)
    {
       // prepare() runs before getRecords is read. Each record is filled in from its item master
       // and group, marked with entry type "E" and a stock item id equal to its item id, and
       // appended to items. Only updateRowTotals runs, once per row, so amountField keeps its
       // previous text until another step calls updateTotals.
       transMsgRecord.prepare();
       if (transMsgRecord.getRecords().size() > 0)
       {
            LineItem lineItem;
            ItemMaster itemMaster;
            ItemGroup itemGroup;
            for (int i = 0; i < transMsgRecord.getRecords().size(); i++)
            {
                lineItem = (LineItem) transMsgRecord.getRecords().elementAt(i);
                itemMaster = (ItemMaster) appContext.getItemsById().get(lineItem.getItemId());
                lineItem.setItemName(itemMaster.getName());
                lineItem.setItemGroupId(itemMaster.getGroupId());
                itemGroup = (ItemGroup) appContext.getItemGroups().get(Long.valueOf(lineItem.getItemGroupId()));
                lineItem.setGroupName(itemGroup.getName());
                lineItem.setExtraCharges(BigDecimal.ZERO);                
                lineItem.setAmount(AdcNumberFormatter.getDefault().setAmount(lineItem.getAmount()));
                lineItem.setEntryType("E");
                lineItem.setStockItemId(lineItem.getItemId());
                // Remarks are rebuilt by the owning window from the row's remarks, remark type and
                // pieces.
                lineItem.setRemarks(salesComponent.getRemarks(lineItem.getRemarks(), lineItem.getRemarkType(), lineItem.getPieces()));
                items.add(lineItem);
                updateRowTotals();
                itemTable.setData(items);
            }
        }
    }

    @Override
    public final void setupFocusOrder()
    {
        // Maps component keys to widgets for FocusOrderPolicy, installs the policy on mainPanel,
        // activates the owning window and starts focus in the date field.
        final Hashtable hashTraversalKeys1 = new Hashtable();
            hashTraversalKeys1.put("txtFDt", dateField.dateField);
            hashTraversalKeys1.put("btnAdjustments", othersButton);
            hashTraversalKeys1.put("txtDiscounts", discountLabel);
            hashTraversalKeys1.put("txtRemarks", remarksField);
            hashTraversalKeys1.put("btnSubmit", checkOutButton);
            FocusOrderPolicy focusOrderPolicy1 = new FocusOrderPolicy(hashTraversalKeys1);
            focusOrderPolicy1.initialize();
            mainPanel.setFocusTraversalPolicy(focusOrderPolicy1);
            salesComponent.requestActive();
            dateField.dateField.requestFocus();
    }
    
    @Override
    public final void onPrint()
    {
    }

    @Override
    public final void onPreview()
    {
    }

    @Override
    public final void onInit()
    {
    }

    @Override
    public final Invoice getInvoice(boolean isEditMode)
    {
        // Creates saleRecord if it is null, then returns that same object after stamping the sale
        // book, the picker's date and the net amount parsed from amountField; isEditMode is not
        // read. Because the net amount is re-read from amountField on every call, a net amount set
        // on the invoice directly is replaced on the next call.
        if(saleRecord == null)
        {
                saleRecord = new Invoice();
        }
        saleRecord.setSaleBookId(saleBookId);
        saleRecord.setDate(WindowPlacement.toSqlDate(dateField.getDate()));
        saleRecord.setNetAmount(numberHelper.parseAmount(amountField.getText()));
        return saleRecord;
    }

    @Override
    public final void setVoucherNumber(long voucherNumber)
    {
        this.voucherNumber = voucherNumber;
    }

    /**
     * Handles the records sent back to this panel for the given key.
     * @param transactionRecords Vector records sent back
     * @param taxRecords Vector not used here
     * @param voucherNum String key telling what the records are
     */
    @Override
    public final void onRecordsSelected(Vector transactionRecords, Vector taxRecords, String voucherNum)
    {
        // voucherNum acts as a dispatch key. ModifyBundleNo recomputes totals after row changes,
        // AdjustmentInfo makes the given records the invoice's adjustments, TOP_ITEMS_POS_SALE
        // turns rate records into item buttons, and BARCODE appends scanned rows. A null or other
        // key does nothing.
        if(voucherNum !=null && voucherNum.equals("ModifyBundleNo"))
        {
            itemTable.refreshRows();
            updateRowTotals();
            updateTotals(amountField);
        }
        else if(voucherNum !=null && voucherNum.equals("AdjustmentInfo"))
        {
            // These adjustments enter the net through updateTotals, which adds each one's debit
            // minus credit.
            getInvoice(false).setAdjustments(transactionRecords);
            updateTotals(amountField);
        }
        else if(voucherNum !=null && voucherNum.equals("TOP_ITEMS_POS_SALE"))
		{
                    Vector vRecords =new Vector(); 
                    RateRecord rateRecord;
                    for(int i = 0;i < transactionRecords.size(); i++)
                    {
                        rateRecord = (RateRecord)transactionRecords.elementAt(i);
                        ItemMaster itemMaster = (ItemMaster)appContext.getItemsById().get(Long.valueOf(rateRecord.getItemId()));
                        // Each RateRecord's item id is resolved to its item master, whose name
                        // becomes the button label; the finished list replaces the current item
                        // buttons.
                        vRecords.add(new ButtonEntry(ButtonEntry.ITEM, itemMaster.getName()));
                    }
                    itemGroupPanel.setButtons(vRecords);      					
		}
        else if(voucherNum !=null  && voucherNum.equals("BARCODE"))
        {
            try
            {
                    if(items == null)
                    {
                            items = new Vector();
                    }
                    for(Iterator i= (transactionRecords).iterator(); i.hasNext(); )
                    {
                            LineItem lineItem = (LineItem)i.next();
                            // Each scanned row counts as one piece, and it is added only when
                            // salesComponent.VerifyDataDuplicacy returns true for it.
                            lineItem.setPieces(1);
                            if(salesComponent.VerifyDataDuplicacy(items, lineItem))
                            {
                                    Account2 selAccount = null;
                                // Pricing needs the name on accountButton to be among the
                                // permitted accounts; without a match the row is added with its
                                // scanned rate and setQtyRateAmount is not called for it.
                                Account2 b2L = (Account2)appContext.getPermittedAccountsByName().get(accountButton.getText());
                                if(b2L !=null)
                                {
                                    selAccount=b2L;                          
                                }
                                    if(selAccount !=null )
                                    {
                                            ActionPermissions.getInstance();
                                            // Price data is requested for quantity 1; when found,
                                            // the document line built from it and the scanned rate
                                            // supplies the rate and discount applied to the row.
                                            ItemPriceData priceInfoRecord = ActionPermissions.getPriceData(selAccount, (ItemMaster)appContext.getItemsById().get(Long.valueOf(lineItem.getItemId())),0L,0L, 1);
                                            if(priceInfoRecord !=null)
                                            {
                                                DocumentLine documentLine = ActionPermissions.getInstance().getDocumentLine(priceInfoRecord, lineItem.getRate());
                                                ActionPermissions.applyPrice(lineItem, documentLine.getRate(), documentLine.getDiscount());
                                            }
                                            salesComponent.setQtyRateAmount(lineItem);
                                    }
                                    items.add(lineItem);
                            }
                    }
        // After the loop, the table, ledger ids and totals are refreshed once and the last row is
        // selected. If a row throws, the rows already added stay in items, but the table and
        // totals are not refreshed before the error dialog.
        itemTable.setData(items);
                updateRowTotals();
        updateTotals(amountField);
                itemTable.selectLastRow();   
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                MessageDialogs.showError(salesComponent, "Error in sale Data Setting.");
            }
        }

    }
    
    /**
     * Returns the Name of Sale Account selected
     * @return String Name Of Sale account
     */
    @Override
    public final String getAccountName()
    {
        return accountButton.getText();
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Only Quantity (3) and Rate (4) are editable, in any row.
        if(columnIndex !=3 && columnIndex != 4)
                return false;
        return true;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex)
    {
        BigDecimal dTotal_amount,dTaxable_amount,lineAmount,taxableAmount,finalAmount;
        LineItem lineItem;
        // A row index outside items gives an empty string instead of an exception.
        if(rowIndex <0 || rowIndex >= items.size())
        {
            return "";
        }

        lineItem = (LineItem)items.elementAt(rowIndex);
        switch(columnIndex)
        {
            // Column indexes follow getColumnNames: 0 is the 1-based row number, 1 the item
            // display name with size and colour, 3 to 8 quantity and amounts, and 12 the closing
            // stock for the item's stock type.
            case 0:
                    return rowIndex+1;
            case 1:
                return numberHelper.getItemDisplayName(lineItem.getItemId(),
                        lineItem.getSize(),lineItem.getColour());
            case 2:
                    return lineItem.getUnit();
            case 3:
                    return lineItem.getQuantity();
            case 4:
                    dTotal_amount = lineItem.getRate();
                    return AdcNumberFormatter.getDefault().setAmount(dTotal_amount);
            case 5:
                    dTaxable_amount = lineItem.getAmount();
                    return AdcNumberFormatter.getDefault().setAmount(dTaxable_amount);
            case 6:
                    lineAmount = lineItem.getDiscount();
                    return AdcNumberFormatter.getDefault().setAmount(lineAmount);
            case 7:
                    taxableAmount = lineItem.getTax();
                    return AdcNumberFormatter.getDefault().setAmount(taxableAmount);
            case 8:
                    finalAmount = lineItem.getTotalAmount();
                    return AdcNumberFormatter.getDefault().setAmount(finalAmount);
            case 9:
                    return lineItem.getRemarks();
            case 10:
                    return lineItem.getTrackId();
            case 11:
                CurrentUserNameLookup.getInstance();
                   return CurrentUserNameLookup.getGroupName(lineItem.getItemId());
            case 12:
                return numberHelper.getClosingStock(lineItem.getItemId(),
                        ((ItemMaster)appContext.getItemsById().get(Long.valueOf(lineItem.getItemId()))).getStockType()); 
            default:
                    return "";
        }
    }

    @Override
    public final boolean showTotalForColumn(int columnindex)
    {
        // Footer totals are requested for S/no, Quantity, Amount, Disc., Tax and Total Amt.
        if(columnindex ==0 || columnindex ==3 || columnindex ==5 || columnindex ==6 || columnindex ==7 || columnindex ==8)
            return true;
        return false;
    }

    @Override
    public final String[] getColumnNames()
    {
        String[] colNames = new String []{"S/no","Item Name","Unit","Quantity","Rate","Amount",
            "Disc.","Tax","Total Amt.","Remarks","Track Id","Item Group Name","Closing Stock"};
            return colNames;
    }

    @Override
    public final int getVisibleColumnCount()
    {
        return getColumnNames().length;
    }

    @Override
    public final Class getcolumnClass(int columnIndex)
    {
        // Holds one class per column name, 13 in all; an index outside 0 to 12 throws
        // ArrayIndexOutOfBoundsException.
        Class[] columnClass = new Class[] { RowNumberRenderer.class,String.class,String.class,BigDecimal.class,BigDecimal.class,
            BigDecimal.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,String.class,Long.class,String.class
            ,BigDecimal.class};
        return columnClass[columnIndex];
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent e)
    {
    }

    @Override
    public final void setTableAttributes()
    {
        itemTable.setColumnWidth(0, 50, 50);
    }

    @Override
    public final void refreshTable()
    {
    }

    @Override
    public final String getReportTitle()
    {
        return "";
    }

    @Override
    public final void setValueAt(Object aValue, int rowIndex,int columnIndex)
    {
        LineItem lineItem;
        try
        {
            if(columnIndex == 3)        
            {
               if(aValue==null) return ;
                lineItem = (LineItem)items.elementAt(rowIndex);
                lineItem.setQuantity(NumberUtil.toDouble(aValue.toString()));            
                salesComponent.setQtyRateAmount(lineItem);
                updateRowTotals();
                updateTotals(amountField);
            }
            else if(columnIndex == 4)
            {
               if(aValue==null) return ;
                lineItem = (LineItem)items.elementAt(rowIndex);
                lineItem.setRate(numberHelper.parseAmount(aValue.toString()));
                salesComponent.setQtyRateAmount(lineItem);
                updateRowTotals(); 
                updateTotals(amountField);                
            }
            else if(columnIndex == 5)
            {
                if(aValue==null) return ;                
                lineItem = (LineItem)items.elementAt(rowIndex);
                lineItem.setAmount(numberHelper.parseAmount(aValue.toString()));            
                salesComponent.setQtyRateAmount(lineItem);
                updateRowTotals();
                updateTotals(amountField);
            }
            else if(columnIndex == 6)
            {
            }
            else if(columnIndex == 7)
            {
            }
            else if(columnIndex  == 9)
            {
                if(aValue==null) return ;                
                lineItem = (LineItem)items.elementAt(rowIndex);                
                lineItem.setRemarks((String)aValue);
            }
            else
            {

            }
        }catch(Exception ex)
        {
            MessageDialogs.showError(salesComponent, "Error in setting details.");
            return;
        }        
    }
    
    @Override
    public final String getParentName()
    {
        return "com.as.client.asui.common.SaleUi_Touch";
    }

    @Override
    public final void getAddBtnAction()
    {
    }
    
    @Override
    public  final void showRemarks(Invoice saleMessage)
    {
      remarksField.setText(saleMessage.getRemarks());
    }
    
    @Override
    public final Vector getPendingRecords()
    {
        return null;
    }
    
    @Override
    public final void onSaved()
    {
    }
        
    /**
     * Shows the items of the selected group; "Home" goes back to the Finished Goods group.
     * @param button MenuButton Button Info
     */
    public final void groupButtonsAction(MenuButton button)
    {
        // A null button or an empty name is ignored; any other name must match a group in
        // getGroupsByName. The chosen group id is stored as a one-element list under AnotherCase,
        // and the Inventory list is emptied.
        if(button==null || button.getName().isEmpty())
        {
                return ;
        }
        if(button.getName().equalsIgnoreCase("Home"))
        {
            Account rootAccount = (Account)appContext.getGroupsByName().get("Finished Goods");
            if(rootAccount!=null)
            {
                itemGroupPanel.setButtons(createGroupHierarchy(rootAccount.getId()));
            }
                return ;
        }
        Account touchAccount = (Account)appContext.getGroupsByName().get(button.getName());
        itemGroupPanel.setButtons(createGroupHierarchy(touchAccount.getId()));
        Vector v= new Vector();
        v.add(Long.valueOf(touchAccount.getId()));
        PreferenceStore.getInstance().setList(v, "AnotherCase");
        PreferenceStore.getInstance().setList(new Vector(), "Inventory");
    }

    /**
     * Adds the item of the pressed button to the sale.
     * @param button MenuButton Button Info
     */
    public final void itemButtonsAction(MenuButton button)
    {
        // The button name is looked up as an item name, and that item's id goes to salesComponent
        // together with two zero ids.
        if(button==null || button.getName().isEmpty())
        {
            return ;
        }
        
        ItemMaster itemMaster = (ItemMaster)appContext.getItemsByName().get(button.getName());
         salesComponent.setSaleDetailsForItemId(itemMaster.getId(), 0L,0L);
    }
    
    /**
     * Selects the sale account and stores it as the default touch sale account.
     * @param accountId long Account Id
     */
    @Override
    public final void setSaleAccount(long accountId)
    {
        // Ids of zero or below are ignored. The chosen name is saved in the user properties under
        // Touch_SALE_Account, the key the constructor reads to restore the button when the panel
        // is next built.
        if(accountId > 0L)
        {
            Account2 account = appContext.getAccounts().get(accountId);
            accountButton.setText(account.getName());
            PreferenceStore.getInstance().putString(PreferenceStore.getInstance().getUserProperties(), accountButton.getText(),"Touch_SALE_Account");
        }
    }

    /**
     * Being static, it uses the shared dialog from AppContext.getInstance() rather than this
     * panel's context; onJobWorkerSelected reacts only to results carrying the same
     * SEARCH_JOBWORKER key.
     */
    static void openJobWorkerSearch()
    {
        SearchDialog searchDialog = AppContext.getInstance().getDialogFactory().getSearchDialog();
        searchDialog.clear();
        searchDialog.setSearchKey("SEARCH_JOBWORKER");
        searchDialog.setLocation(WindowPlacement.getCenteredLocation(searchDialog.getSize()));
        searchDialog.requestFocus();
        searchDialog.setVisible(true);
    }

    void checkOutButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Checks run in this order, and each failure stops checkout: account state, job worker (a
        // missing one opens the search instead), sale book, permitted customer, date, voucher
        // type, missing items and zero total.
        if(!refreshAccountState()) return ;
        if(jobWorkerId == 0L)
        {
            openJobWorkerSearch();
            return;
        }
        if(appContext.getAccounts().get(saleBookId) == null)
        {
            errorMessage = "Permitted Sale Book not exist. Contact Administrator.";
            MessageDialogs.showError(this, errorMessage);
            return;
        }
        Account2 objSelectedAccount = (Account2)appContext.getPermittedAccountsByName().get(accountButton.getText());
        if(objSelectedAccount == null)
        {
            errorMessage = "Customer Account not permitted. Contact Administrator.";
            MessageDialogs.showError(this, errorMessage);
            return;
        }
        // Ledger ids and totals are recomputed here so that the values copied into the invoice
        // below match the current rows.
        updateRowTotals();
        updateTotals(amountField);
        if(!numberHelper.isDateAllowed(dateField.getDate()))
        {
            return;
        }
        if(voucherType != null && voucherType.equals("P"))
        {
            MessageDialogs.showError(this, "Purchase return cannot be modified");
            return;
        }
        String blankName = findMissingItemName();
        if(blankName != null)
        {
            MessageDialogs.showError(this, "Item " + blankName + " not exist. Please delete this entry from Voucher and Re-Enter it");
            return;
        }
        BigDecimal invoiceTotal;
        try
        {
            invoiceTotal = totalAmount;
        }
        catch(Exception ex)
        {
            MessageDialogs.showError(this, "Total Amount cannot be Zero");
            invoiceTotal = new BigDecimal("0.00");
        }
        // totalAmount is the plain sum of line amounts, so an empty sale, or rows that all have
        // amount 0, stop here even when tax or adjustments are not zero.
        if(invoiceTotal.compareTo(new BigDecimal("0.00")) == 0)
        {
            MessageDialogs.showError(this, "Total Amount cannot be Zero");
            return;
        }
        try
        {
            // getInvoice returns saleRecord itself, so invoice and saleRecord are one object, and
            // the detail lines below read values already on this invoice.
            Invoice invoice = getInvoice(false);
            invoice.setLineItems(items);
            // An account of type "C", compared ignoring case, marks a cash sale; any other type is
            // sent as a credit sale.
            if(objSelectedAccount.getAccountType().equalsIgnoreCase("C"))
            {
                invoice.setCashSale("Y");
            }
            else
            {
                invoice.setCashSale("N");
            }
            invoice.setAccountId(objSelectedAccount.getId());
            LedgerSettings ledgerSettings = appContext.getLedgerSettings(appContext.getAccounts().get(Long.valueOf(objSelectedAccount.getId())).getLedgerKey());
            // The salesman comes from the customer's ledger settings when they name one, and
            // otherwise from the session.
            if(ledgerSettings != null && ledgerSettings.getSalesmanId() > 0L)
            {
                invoice.getDetails().setSalesmanId(ledgerSettings.getSalesmanId());
            }
            else
            {
                invoice.getDetails().setSalesmanId(appContext.getSession().getSalesmanId());
            }
            invoice.setDate(NumberUtil.toSqlDate(dateField.getDate()));
            invoice.setReference((String) null);
            invoice.setSaleBookId(saleBookId);
            invoice.setReferenceId(0L);
            invoice.getDetails().setSalesmanId(saleRecord.getDetails().getSalesmanId());
            invoice.getDetails().setContactName(saleRecord.getDetails().getContactName());
            invoice.getDetails().setAddress(saleRecord.getDetails().getAddress());
            invoice.getDetails().setCity(saleRecord.getDetails().getCity());
            invoice.getDetails().setPhone(saleRecord.getDetails().getPhone());
            invoice.getDetails().setVehicleNo(saleRecord.getDetails().getVehicleNo());
            invoice.getDetails().setFreight(NumberUtil.toBigDecimal(saleRecord.getDetails().getFreight()));
            invoice.getDetails().setPackingCharges(NumberUtil.toBigDecimal(saleRecord.getDetails().getPackingCharges()));
            invoice.setAdjustments(saleRecord.getAdjustments());
            // The gross amount is the line-amount sum. The discount and tax totals are summed
            // again from the rows, and the net and discount are parsed from the screen fields that
            // updateTotals has just filled.
            invoice.setGrossAmount(totalAmount);
            BigDecimal discountTotal = BigDecimal.ZERO;
            BigDecimal taxTotal = BigDecimal.ZERO;
            for(int i = 0; i < items.size(); i++)
            {
                LineItem lineItem = (LineItem)items.elementAt(i);
                discountTotal = discountTotal.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getDiscount()));
                taxTotal = taxTotal.add(AdcNumberFormatter.getDefault().setAmount(lineItem.getTax()));
            }
            invoice.setDiscountTotal(AdcNumberFormatter.getDefault().setAmount(discountTotal));
            invoice.setTaxTotal(AdcNumberFormatter.getDefault().setAmount(taxTotal));
            invoice.setDiscountLedgerId(adjustmentId);
            invoice.setDiscountTypeId(adjustmentTypeId);
            invoice.setTaxLedgerId(taxId);
            invoice.setTaxTypeId(adjustmentAmountId);
            invoice.setNetAmount(numberHelper.parseAmount(amountField.getText()));
            invoice.setDiscount(numberHelper.parseAmount(discountLabel.getText()));
            invoice.setJobWorker(numberHelper.formatAccount(jobWorkerId, (String) null));
            invoice.setDraft(false);
            // In modify mode the invoice carries the record id, invoice number and voucher number
            // kept from loading, and the owning window is told that sales were updated; otherwise
            // it is told that a new sale was entered.
            if(modifyMode)
            {
                salesComponent.setSalesUpdated(true);
                invoice.setModifyRecordId(modifyRecordId);
                invoice.setModifyRequest(true);
                invoice.setInvoiceNo(invoiceNo);
                invoice.setVoucherNumber(voucherNumber);
            }
            else
            {
                invoice.setModifyRequest(false);
                salesComponent.setSalesEntered(true);
            }
            invoice.setStatus(1);
            if(appContext.getSettings().isPrintOnSave())
            {
                invoice.setPrintRequired(true);
            }
            else
            {
                invoice.setPrintRequired(false);
            }
            if(SaleValidator.validate(invoice))
            {
                // After validation the date is passed through DateUtil.toServerDate. Checkout is
                // then disabled and stays so until resetForm or cancel enables it again, and the
                // submitted invoice remains as saleRecord.
                invoice.setDate(NumberUtil.toSqlDate(DateUtil.toServerDate(dateField.getDate())));
                setCheckOutEnabled(false);
                appContext.submitInvoice(invoice, true);
                saleRecord = invoice;
                // prints the names of the invoice's date fields
                Field[] declaredFields = invoice.getClass().getDeclaredFields();
                for(Field field : declaredFields)
                {
                    if(field.getType().equals(Date.class))
                    {
                        System.out.println(field.getName());
                    }
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            MessageDialogs.showError(itemTable, "Error in data entry");
        }
    }

    private void deleteRowButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Acts only on events from deleteRowButton, and does nothing when no row is selected. The
        // row at the selected index is removed from items, then ledger ids, totals and the table
        // are refreshed.
        if(evt.getSource() == deleteRowButton)
        {
            try
            {
                itemTable.getSelectedRow();
                if(itemTable.getSelectedRow() != -1)
                {
                    if(items != null && items.size() > 0)
                    {
                        items.remove(itemTable.getSelectedRow());
                    }
                    updateRowTotals();
                    updateTotals(amountField);
                    itemTable.setData(items);
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                MessageDialogs.showError(this, "The Delete operation Cannot be performed");
            }
        }
    }

    private void openTillButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        CashDrawer.open();
    }

    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // A confirm result of 0 means the first option was chosen. The panel is then unregistered
        // under the name used in the constructor, the owning window is closed, and checkout and
        // modify mode are reset.
        if(salesComponent != null
                && MessageDialogs.showConfirm(salesComponent, "Do you want to close this Form ", "cancel") == 0)
        {
            appContext.unregisterWindow("single sale dialog");
            salesComponent.close();
            setCheckOutEnabled(true);
            setModifyMode(false);
        }
    }

    private void prevInvoiceButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The previous invoice is asked of the server, as the mobile sale form asks it.
        salesComponent.getLastInvoice();
    }

    private void accountButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        SearchDialog searchDialog = AppContext.getInstance().getDialogFactory().getSearchDialog();
        searchDialog.clear();
        searchDialog.setLocation(WindowPlacement.getCenteredLocation(searchDialog.getSize()));
        searchDialog.setSearchKey("SEARCH_LEDGER");
        searchDialog.requestFocus();
        searchDialog.setVisible(true);
    }

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Nothing happens when there are no rows. With rows, resetForm also replaces saleRecord
        // and clears the remarks and the barcode field, so this button leaves the adjustments of
        // an empty sale as they are.
        if(items != null && !items.isEmpty())
        {
            items.removeAllElements();
            itemTable.setData(items);
            resetForm();
        }
    }

    private void barcodeFieldActionPerformed(java.awt.event.ActionEvent evt)
    {
        salesComponent.getBarCodeAction(barcodeField, accountButton.getText(), null, null, null);
    }

    private void searchItemButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        SearchDialog sd = AppContext.getInstance().getDialogFactory().getSearchDialog();
        sd.clear();
        sd.setSearchKey("SEARCH_ITEM");
        sd.setLocation(WindowPlacement.getCenteredLocation(sd.getSize()));
        sd.requestFocus();
        sd.setVisible(true);
    }

    private void vButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Opens an on-screen keypad bound to barcodeField; when the factory returns null, nothing
        // is shown.
        KeypadDialog keypadDialog = appContext.getDialogFactory().getKeypadDialog(barcodeField, true);
        if(keypadDialog != null)
        {
            keypadDialog.setLocation(WindowPlacement.getKeypadLocation(keypadDialog.getSize()));
            keypadDialog.setVisible(true);
        }
    }

    private void creditCheckActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The Credit state is saved in the system properties under Chk_Credit, the key the
        // constructor reads; refreshAccountState then checks it against the user's rights and may
        // untick the box.
        PreferenceStore.getInstance().putBoolean(PreferenceStore.getInstance().getSystemProperties(), creditCheck.isSelected(), "Chk_Credit");
        refreshAccountState();
    }

    private void jobWorkerButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        openJobWorkerSearch();
    }

    void othersButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Opens the adjustment dialog for this sale book in SaleAdjust mode and passes it the
        // current modify flag.
        SaleAdjustmentDialog d = new SaleAdjustmentDialog(salesComponent);
        d.setMode("SaleAdjust");
        d.setBookId(saleBookId);
        d.setModifyMode(modifyMode);
        d.setLocation(WindowPlacement.getCenteredLocation(d.getSize()));
        d.setVisible(true);
    }

    private void mainPanelComponentShown(ComponentEvent evt)
    {
        dateField.setEditable(true);
        barcodeField.requestFocus();
    }

    private void mainPanelFocusGained(FocusEvent evt)
    {
        dateField.setEditable(true);
        barcodeField.requestFocus();
    }

    // Variables declaration
    private javax.swing.JButton othersButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton clearButton;
    private javax.swing.JButton openTillButton;
    JButton deleteRowButton;
    JButton accountButton;
    private javax.swing.JButton vButton;
    private javax.swing.JButton prevInvoiceButton;
    private javax.swing.JButton searchItemButton;    
    private javax.swing.JButton jobWorkerButton;
    JButton checkOutButton;
    private javax.swing.JCheckBox childGroupCheck;
    JCheckBox creditCheck;
    private javax.swing.JLabel barcodeLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel buttonPanel;
    /**
     * Shows items through this panel as its info provider; the code calls setData after each
     * change to items.
     */
    EntryTable itemTable;
    JTextField barcodeField;
    JLabel discountLabel;
    /**
     * getInvoice stamps its date onto the invoice, and checkout checks it with isDateAllowed.
     */
    DatePicker dateField;
    private javax.swing.JTextField totalField;
    private javax.swing.JTextField discCaptionField;
    JTextField amountField;
    private javax.swing.JLabel titleLabel;
    private ItemButtonPanel itemGroupPanel;
    /**
     * Created in the constructor from the remark options, after initComponents; loadSale and
     * showRemarks fill it, and resetForm clears it.
     */
    DelimitedColumnField remarksField;
    // End of variables declaration

}
