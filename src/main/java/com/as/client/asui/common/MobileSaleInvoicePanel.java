/*
 * Runs a sale entry screen: a barcode entered here is sent out as a request, item lines handed to
 * selectedItemsResult fill the barcode table with tax-inclusive bundle rates, and Add turns the
 * first barcode row into a one-unit sale line at the typed rate with the picked taxes.
 * recalculateTotals sums saleLines and the adjustments on saleInvoice into the total field that
 * Submit sends. Account, book, agent and tax choices return from list dialogs through resultList
 * and are kept only as button labels, which are looked up again by name. buildInvoice always
 * returns the one saleInvoice object, which loadInvoice and clearForm replace. iniTables must run
 * before anything reads saleLines or barcodeItems.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.AdjustmentInfo;
import com.as.common.ItemLine;
import com.as.common.TaxInfo;
import com.as.common.UnitOfMeasure;
import com.as.common.messages.Attribute;
import com.as.common.messages.BillMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.BundleItem;
import com.as.common.messages.ContactInfo;
import com.as.common.messages.Grade;
import com.as.common.messages.ItemAttribute;
import com.as.common.messages.ItemInfo;
import com.as.common.messages.LedgerInfo;
import com.as.common.messages.ListEntry;
import com.as.common.messages.RequestMessage;
import com.as.common.messages.SaleInvoiceMessage;
import com.as.common.messages.SearchResult;
import com.as.common.messages.TransMessage;
import com.as.common.utils.DateUtil;
import com.as.common.utils.PreferenceStore;
import com.as.common.utils.StringUtil;
import com.as.common.utils.TillUtil;
import com.as.interfaces.InvoiceListener;
import com.as.interfaces.OrderTranService;
import com.as.interfaces.SearchResultListener;
import com.as.interfaces.UiFiles.BarcodeDialog;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.SerialNumber;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * Plays three roles at once: it is the ReportInfo behind barcodeTable (getColumnNames, getValueAt,
 * getcolumnClass), the SearchResultListener that list dialogs report picks to through resultList,
 * and the OrderTranService that the sales component drives through loadInvoice, clearForm,
 * buildInvoice and setModifyMode.
 */
public final class MobileSaleInvoicePanel extends javax.swing.JPanel
    implements ReportInfo, SearchResultListener, OrderTranService {
  /**
   * Decimal places of the unit of the line that loadInvoice is copying; loadInvoice rounds that
   * line's list price and quantity to it, and the field keeps the value from the last line loaded.
   */
  private int uomDecimals;
  AppContext app;
  SalesTopComponent salesComponent = null;
  boolean modifyMode = false;
  /**
   * Holds the sale book ledger id, not the customer account: Submit stores the book id here and
   * buildInvoice writes it into saleInvoice as the book id. It stays 0 until the first Submit.
   * getAccountId() is a separate lookup of the account button's ledger.
   */
  long accountId = 0;
  /**
   * Tax ids and rates of the taxes picked in the Tax-1 and Tax-2 dialogs. resultList sets them,
   * Add copies them onto a line only while the tax button shows a picked name, refreshTaxValues
   * resets them from saleLines, and Submit writes them onto the invoice header.
   */
  long tax1Type = 0;
  long tax1Rate = 0;
  long tax2Type = 0;
  long tax2Rate = 0;
  /**
   * Set through setSaleId and sent with the invoice only when modifyMode is on.
   */
  long saleId;
  /**
   * Working invoice message shared by the whole panel. buildInvoice fills and returns this same
   * object, the AdjustmentInfo branch stores adjustments on it, loadInvoice swaps in the loaded
   * message and clearForm swaps in a fresh one.
   */
  SaleInvoiceMessage saleInvoice = new SaleInvoiceMessage();
  /**
   * Sum of the sale line amounts before taxes and adjustments, as set by recalculateTotals, or the
   * loaded net amount until the next recalculation. Submit rejects zero and sends this as the
   * invoice net amount.
   */
  BigDecimal totalAmount;
  /**
   * Set through setRequestId; Submit copies it onto the invoice only in modify mode.
   */
  long requestId;
  /**
   * A value of "P" makes Submit refuse the entry; clearForm sets it back to null.
   */
  String voucherType;
  private boolean refreshFlag = false;
  /**
   * Keeps the text of the last Submit check that failed, the same text shown in the error dialog.
   */
  String errorMessage = "";
  long voucherNo;
  /**
   * Obtained from the app in the constructor; used to parse the rate and total text, check the
   * invoice date, round loaded quantities and read the account's closing balance.
   */
  NumberUtil calculator;
  private Vector pendingItems = null;
  /**
   * Rows of barcodeTable, cleared and rebuilt for each barcode result; Add and a double click on
   * the table both read only the first row.
   */
  Vector barcodeItems;
  /**
   * Lines of the invoice shown in saleTable. Delete removes by the table's selected row index, so
   * the order of this vector must match the table rows.
   */
  Vector saleLines;
  /**
   * Code of the chosen contact, set by the contact dialog result; Submit looks the contact up in
   * the contact cache by this code. clearForm sets it to an empty string.
   */
  String contactPerson;
  private JButton addButton;
  private JButton othersButton;
  private JButton cancelButton;
  private JButton clearButton;
  private JButton openTillButton;
  private JButton contactButton;
  JButton deleteButton;
  JButton accountButton;
  private JButton barcodeLookupButton;
  private JButton prvInvButton;
  private JButton searchButton;
  JButton submitButton;
  /**
   * The tax buttons' text is the chosen tax name; the texts "Tax-1" and "Tax-2" mean no tax was
   * picked, and Add then records the tax as "NA" with type and rate 0.
   */
  JButton tax1Button;
  JButton tax2Button;
  /**
   * The sale book, agent and account buttons also carry the chosen ledger name; Add and Submit
   * find the ledger with getLedgersByName on the button text, so a placeholder text that names no
   * ledger gives no match.
   */
  JButton saleBookButton;
  JButton boyNameButton;
  /**
   * Its state is saved under the preference key Chk_Credit and read back by the constructor; the
   * credit flag that Submit sends comes from the account's ledger type, not from this box.
   */
  JCheckBox creditCheckBox;
  private JLabel productDetailsLabel;
  private JLabel barcodeLabel;
  private JLabel rateLabel;
  private JPanel saleInvoicePanel;
  private JPanel buttonPanel;
  /**
   * saleTable lists the invoice lines through SaleLineTableModel, while barcodeTable lists the
   * rows of the last barcode result through this panel's ReportInfo methods.
   */
  EntryTable saleTable;
  EntryTable barcodeTable;
  JTextField barcodeField;
  DateControl invoiceDateField;
  private JTextField totalLabel;
  /**
   * Read-only grand total text. Submit parses it as the invoice total amount and buildInvoice
   * copies it into saleInvoice, so it must be refreshed by recalculateTotals before either reads
   * it.
   */
  JTextField totalField;
  private JLabel othersAmountLabel;
  JTextField rateField;

  /**
   * Builds the form, wires the shortcuts, creates the table vectors and restores the saved credit
   * box and account choice.
   */
  public MobileSaleInvoicePanel(AppContext app, SalesTopComponent salesComponent) {
    this.app = app;
    this.salesComponent = salesComponent;
    calculator = app.getCalculator();
    // Must run first: every later line of the constructor uses components that initComponents
    // creates.
    initComponents();

    // Keyboard shortcuts: Ctrl+S submit, Ctrl+Y delete, Ctrl+W cancel, Ctrl+F10 search.
    KeyStroke submitKey = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S,
        java.awt.event.InputEvent.CTRL_MASK);
    // WHEN_IN_FOCUSED_WINDOW lets each shortcut fire while any component in the window has focus;
    // each one calls the same handler as its button, so all of the handler's checks still apply.
    submitButton.registerKeyboardAction(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        submitButtonActionPerformed(evt);
      }
    }, submitKey, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    KeyStroke deleteKey = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Y,
        java.awt.event.InputEvent.CTRL_MASK);
    deleteButton.registerKeyboardAction(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        deleteButtonActionPerformed(evt);
      }
    }, deleteKey, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    KeyStroke cancelKey = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W,
        java.awt.event.InputEvent.CTRL_MASK);
    cancelButton.registerKeyboardAction(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        cancelButtonActionPerformed(evt);
      }
    }, cancelKey, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    KeyStroke searchKey = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F10,
        java.awt.event.InputEvent.CTRL_MASK);
    // Ctrl+F10 is bound on the barcode field but, like the others, fires from anywhere in the
    // window and opens the item search list.
    barcodeField.registerKeyboardAction(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        searchButtonActionPerformed(evt);
      }
    }, searchKey, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

    searchItem();
    // Creates barcodeItems and saleLines and attaches them to the tables; recalculateTotals,
    // refreshTaxValues, clearForm and the delete handler all use these vectors without a null
    // check.
    iniTables();
    saleInvoicePanel.validate();
    // The listener goes on the viewport that holds the barcode table, so clicks that land on the
    // viewport itself call tableMouseClickedAction.
    if (barcodeTable.getTable().getParent() instanceof JViewport) {
      barcodeTable.getTable().getParent().addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent evt) {
          tableMouseClickedAction(evt);
        }
      });
    }
    totalField.setText("0.00");
    othersAmountLabel.setText("");
    // The buttons get the Metal UI before their background colours are set below.
    submitButton.setUI(new MetalButtonUI());
    cancelButton.setUI(new MetalButtonUI());
    openTillButton.setUI(new MetalButtonUI());
    clearButton.setUI(new MetalButtonUI());
    othersButton.setUI(new MetalButtonUI());
    prvInvButton.setUI(new MetalButtonUI());
    accountButton.setUI(new MetalButtonUI());
    deleteButton.setUI(new MetalButtonUI());
    // With content area filling off and opacity on, the search button paints its background colour
    // as a flat fill.
    searchButton.setContentAreaFilled(false);
    searchButton.setOpaque(true);

    // The literal 000 is an octal zero, so the green part of this colour is 0.
    submitButton.setBackground(new Color(254, 000, 254));
    cancelButton.setBackground(new Color(112, 146, 190));
    openTillButton.setBackground(new Color(254, 196, 138));
    clearButton.setBackground(new Color(254, 196, 138));
    prvInvButton.setBackground(new Color(246, 212, 240));
    othersButton.setBackground(new Color(246, 212, 240));
    accountButton.setBackground(new Color(0, 162, 232));
    deleteButton.setBackground(new Color(254, 196, 138));
    searchButton.setBackground(new Color(247, 225, 102));
    barcodeField.requestFocus();

    // Restores the credit box from the Chk_Credit preference, false when the key is absent,
    // overriding the checked state initComponents gives it.
    if (PreferenceStore.getInstance().getBoolean("Chk_Credit", false)) {
      creditCheckBox.setSelected(true);
    } else {
      creditCheckBox.setSelected(false);
    }
    // A saved Touch_SALE_Account name becomes the account button text, which is what Add and
    // Submit look up as the account ledger.
    if (PreferenceStore.getInstance().getString("Touch_SALE_Account") != null) {
      accountButton.setText(PreferenceStore.getInstance().getString("Touch_SALE_Account"));
    }
  }

  @Override
  public void selectedItemsResult(Vector selectedItems, Vector purchaseItems,
      String desc) {
    // The desc text picks the branch; the first three branches check desc for null, and a desc
    // that matches no branch leaves the form unchanged.
    if (desc != null && desc.equals("ModifyBundleNo")) {
      // After a bundle number change the barcode table is redrawn and the tax fields and totals
      // are worked out again from saleLines.
      barcodeTable.refreshData();
      refreshTaxValues();
      recalculateTotals(totalField);
    } else if (desc != null && desc.equals("AdjustmentInfo")) {
      // buildInvoice also rewrites the book id, date and total of saleInvoice; the adjustments
      // stored there feed the adjTotal of the following recalculation.
      buildInvoice(false).setAdjustments(selectedItems);
      recalculateTotals(totalField);
    } else if (desc != null && desc.equals("TOP_ITEMS_POS_SALE")) {
      Vector litems = new Vector();
      for (int i = 0; i < selectedItems.size(); i++) {
        ItemInfo cb = (ItemInfo) app.getItemsById()
            .get(Long.valueOf(((ItemLine) selectedItems.elementAt(i)).getItemId()));
        litems.add(new ListEntry(ListEntry.ITEM_TYPE, cb.getName()));
      }
    } else if (StringUtil.equalsAny(desc, new String[] {"Mobile_BARCODE", "BARCODE"})) {
      try {
        // Each barcode result replaces the previous rows instead of adding to them.
        if (barcodeItems == null) {
          barcodeItems = new Vector();
        } else {
          barcodeItems.clear();
        }
        // The details label is filled first and then the rows are built; any exception from either
        // is reported with one error dialog and the table is left as it was.
        showItemDetails(selectedItems);
        addBundleItems(selectedItems);
        barcodeTable.setData(barcodeItems);
        barcodeTable.refreshView();
      } catch (Exception e) {
        e.printStackTrace();
        MessageDialogs.showError(salesComponent, "Error in sale Data Setting.");
      }
    }
  }

  /**
   * Builds one barcode row for every bundle whose item id equals a selected line's item id, so an
   * item in two bundles gives two rows and an item in no bundle gives none.
   */
  private void addBundleItems(Vector selectedItems) {
    for (ItemLine eobj : (Vector<ItemLine>) selectedItems) {
      // The full bundle list is scanned for each selected line, so the work grows with the number
      // of selected lines times the number of bundles.
      Vector arr = app.getBundles();
      ItemLine obj;
      for (int i = 0; i < arr.size(); i++) {
        BundleItem bundle = (BundleItem) arr.elementAt(i);
        if (bundle.getItemId() == eobj.getItemId()) {
          obj = new ItemLine();
          // The offer price comes from the bundle's item when the item id is above zero and the
          // item is known; otherwise null is passed to the formatter.
          BigDecimal offerPrice = (bundle.getItemId() > 0)
              ? ((app.getItemsById().get(Long.valueOf(bundle.getItemId())) != null)
                  ? (((ItemInfo) app.getItemsById().get(Long.valueOf(bundle.getItemId())))
                      .getOfferPrice())
                  : null)
              : null;
          bundle.setOfferPrice(AdcNumberFormatter.getDefault().setAmount(offerPrice));
          // When NumberUtil.compare returns 1 for the tax percent against null, the rate is rate
          // plus rate times percent over 100, for example 200 with 5 percent gives 200 + 1000/100
          // = 210; otherwise the bundle's tax amount is added, so 200 with a tax of 12 gives 212.
          BigDecimal afterTaxPrice = (NumberUtil.compare(bundle.getTaxPercent(), null) == 1
              ? AdcNumberFormatter.getDefault()
                  .setAmount(AdcNumberFormatter.getDefault().setAmount(bundle.getRate())
                      .add((AdcNumberFormatter.getDefault().setAmount(bundle.getRate())
                          .multiply(
                              AdcNumberFormatter.getDefault().setAmount(bundle.getTaxPercent())))
                          .divide(new BigDecimal(100))))
              : AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault()
                  .setAmount(bundle.getRate())
                  .add(AdcNumberFormatter.getDefault().setAmount(bundle.getTaxAmount()))));
          obj.setRate(afterTaxPrice);
          obj.setOfferId(bundle.getOfferId());
          // Item id, barcode and bundle number come from the selected line, and the offer id from
          // the bundle, so Add can carry them onto the sale line.
          obj.setItemId(eobj.getItemId());
          obj.setBarcode(eobj.getBarcode());
          obj.setBundleNo(eobj.getBundleNo());
          barcodeItems.add(obj);
        }
      }
    }
  }

  /**
   * Called from the constructor to initialize the form.
   */
  // <editor-fold defaultstate="collapsed" desc="Generated Code">
  private void initComponents() {
    // All components are created before any of them is configured or laid out, because the
    // listeners and layout groups below refer to one another.
    saleInvoicePanel = new javax.swing.JPanel();
    barcodeTable = new EntryTable();
    barcodeLabel = new javax.swing.JLabel();
    barcodeField = new javax.swing.JTextField();
    searchButton = new javax.swing.JButton();
    barcodeLookupButton = new javax.swing.JButton();
    productDetailsLabel = new javax.swing.JLabel();
    addButton = new javax.swing.JButton();
    deleteButton = new javax.swing.JButton();
    tax2Button = new javax.swing.JButton();
    tax1Button = new javax.swing.JButton();
    prvInvButton = new javax.swing.JButton();
    rateField = new javax.swing.JTextField();
    rateLabel = new javax.swing.JLabel();
    buttonPanel = new javax.swing.JPanel();
    submitButton = new javax.swing.JButton();
    cancelButton = new javax.swing.JButton();
    clearButton = new javax.swing.JButton();
    openTillButton = new javax.swing.JButton();
    saleTable = new EntryTable();
    invoiceDateField = new DateControl();
    accountButton = new javax.swing.JButton();
    creditCheckBox = new javax.swing.JCheckBox();
    saleBookButton = new javax.swing.JButton();
    totalField = new javax.swing.JTextField();
    totalLabel = new javax.swing.JTextField();
    othersButton = new javax.swing.JButton();
    othersAmountLabel = new javax.swing.JLabel();
    boyNameButton = new javax.swing.JButton();
    contactButton = new javax.swing.JButton();

    saleInvoicePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
        "Sale Invoice", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
        javax.swing.border.TitledBorder.DEFAULT_POSITION,
        new java.awt.Font("Tahoma", 1, 14))); // NOI18N
    // Makes the entry panel its own focus cycle, so Tab stays inside it; setFocusPolicy installs
    // the traversal order it uses.
    saleInvoicePanel.setFocusCycleRoot(true);
    saleInvoicePanel.setFocusTraversalPolicyProvider(true);
    saleInvoicePanel.setMinimumSize(new java.awt.Dimension(600, 400));
    saleInvoicePanel.setPreferredSize(new java.awt.Dimension(660, 556));
    // Showing the panel or giving it focus enables the date and moves the focus to the barcode
    // field.
    saleInvoicePanel.addComponentListener(new java.awt.event.ComponentAdapter() {
      public void componentShown(java.awt.event.ComponentEvent evt) {
        saleInvoicePanelComponentShown(evt);
      }
    });
    saleInvoicePanel.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        saleInvoicePanelFocusGained(evt);
      }
    });

    barcodeTable.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        barcodeTableFocusGained(evt);
      }
    });

    barcodeLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
    barcodeLabel.setForeground(new java.awt.Color(0, 0, 153));
    barcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    barcodeLabel.setText("Barcode");

    barcodeField.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
    barcodeField.setPreferredSize(new java.awt.Dimension(0, 45));
    // Pressing Enter in the barcode field sends the typed barcode as a request.
    barcodeField.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        barcodeFieldActionPerformed(evt);
      }
    });
    barcodeField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        barcodeFieldFocusGained(evt);
      }
    });

    searchButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    searchButton.setMnemonic('S');
    searchButton.setText("<html><center>Search</center></html>");
    searchButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    searchButton.setIconTextGap(1);
    searchButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
    searchButton.setNextFocusableComponent(cancelButton);
    searchButton.setPreferredSize(new java.awt.Dimension(0, 45));
    searchButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        searchButtonActionPerformed(evt);
      }
    });

    barcodeLookupButton.setFont(new java.awt.Font("Calibri", 1, 13)); // NOI18N
    barcodeLookupButton.setText("V");
    barcodeLookupButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    barcodeLookupButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        barcodeLookupButtonActionPerformed(evt);
      }
    });

    productDetailsLabel.setBackground(new java.awt.Color(255, 255, 204));
    productDetailsLabel.setText("Product Details");
    productDetailsLabel.setOpaque(true);

    addButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    addButton.setMnemonic('E');
    addButton.setText("Add");
    addButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
    addButton.setPreferredSize(new java.awt.Dimension(0, 45));
    addButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        addButtonActionPerformed(evt);
      }
    });

    deleteButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    deleteButton.setMnemonic('E');
    deleteButton.setLabel("<html><center>Delete</center></html>");
    deleteButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
    deleteButton.setPreferredSize(new java.awt.Dimension(0, 45));
    deleteButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        deleteButtonActionPerformed(evt);
      }
    });

    tax2Button.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    tax2Button.setMnemonic('E');
    tax2Button.setText("Tax-2");
    tax2Button.setMargin(new java.awt.Insets(2, 2, 2, 2));
    tax2Button.setPreferredSize(new java.awt.Dimension(0, 45));
    tax2Button.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        tax2ButtonActionPerformed(evt);
      }
    });

    tax1Button.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    tax1Button.setMnemonic('E');
    tax1Button.setText("Tax-1");
    tax1Button.setMargin(new java.awt.Insets(2, 2, 2, 2));
    tax1Button.setPreferredSize(new java.awt.Dimension(0, 45));
    tax1Button.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        tax1ButtonActionPerformed(evt);
      }
    });

    prvInvButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
    prvInvButton.setMnemonic('J');
    prvInvButton.setText("Prv Inv");
    prvInvButton.setToolTipText("Previous Invoices");
    prvInvButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    prvInvButton.setNextFocusableComponent(cancelButton);
    prvInvButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        prvInvButtonActionPerformed(evt);
      }
    });

    rateField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
    // The rate starts at "0.0"; Add refuses a rate equal to zero, so one must be typed in or
    // copied from the barcode table by a double click.
    rateField.setText("0.0");
    rateField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        rateFieldFocusGained(evt);
      }
    });

    rateLabel.setText("Rate");

    // The left entry panel stacks the barcode row, the details label beside the barcode table and
    // rate and tax controls, and the Prv Inv, Delete and Add row.
    javax.swing.GroupLayout saleInvoicePanelLayout = new javax.swing.GroupLayout(saleInvoicePanel);
    saleInvoicePanel.setLayout(saleInvoicePanelLayout);
    saleInvoicePanelLayout.setHorizontalGroup(saleInvoicePanelLayout
        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(saleInvoicePanelLayout.createSequentialGroup().addContainerGap()
            .addGroup(saleInvoicePanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.TRAILING, false)
                .addGroup(saleInvoicePanelLayout.createSequentialGroup().addComponent(barcodeLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(
                        barcodeField, javax.swing.GroupLayout.PREFERRED_SIZE, 173,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(barcodeLookupButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE, 33,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(searchButton, javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(saleInvoicePanelLayout.createSequentialGroup().addGroup(saleInvoicePanelLayout
                    .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(productDetailsLabel, javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(prvInvButton, javax.swing.GroupLayout.DEFAULT_SIZE, 187,
                        Short.MAX_VALUE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(saleInvoicePanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addGroup(
                            saleInvoicePanelLayout.createSequentialGroup().addGap(10, 10, 10)
                                .addComponent(rateLabel, javax.swing.GroupLayout.PREFERRED_SIZE,
                                    35, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rateField,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
                        .addComponent(tax2Button, javax.swing.GroupLayout.DEFAULT_SIZE,
                            javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(barcodeTable, javax.swing.GroupLayout.PREFERRED_SIZE,
                            0, Short.MAX_VALUE)
                        .addComponent(tax1Button, javax.swing.GroupLayout.DEFAULT_SIZE,
                            javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(saleInvoicePanelLayout.createSequentialGroup()
                            .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 81,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18).addComponent(addButton,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    saleInvoicePanelLayout.setVerticalGroup(saleInvoicePanelLayout
        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(saleInvoicePanelLayout.createSequentialGroup()
            .addGroup(saleInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(searchButton, javax.swing.GroupLayout.Alignment.CENTER,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addComponent(barcodeLookupButton, javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(barcodeField, javax.swing.GroupLayout.Alignment.CENTER,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 25,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(barcodeLabel, javax.swing.GroupLayout.Alignment.CENTER,
                    javax.swing.GroupLayout.PREFERRED_SIZE, 22,
                    javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(
                saleInvoicePanelLayout
                    .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(
                        saleInvoicePanelLayout.createSequentialGroup()
                            .addComponent(barcodeTable,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(saleInvoicePanelLayout.createParallelGroup(
                                javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(rateLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                    20,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                    rateField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                    javax.swing.GroupLayout.DEFAULT_SIZE,
                                    javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(
                                tax1Button, javax.swing.GroupLayout.PREFERRED_SIZE,
                                26, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(tax2Button,
                                javax.swing.GroupLayout.PREFERRED_SIZE, 28,
                                javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(productDetailsLabel, javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(saleInvoicePanelLayout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25,
                    javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(prvInvButton))));

    // Gives Delete, the lookup and search buttons, the barcode label and the barcode field one
    // shared height.
    saleInvoicePanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL,
        new java.awt.Component[] {deleteButton, barcodeLookupButton, searchButton, barcodeLabel,
            barcodeField});

    buttonPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

    submitButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
    submitButton.setMnemonic('S');
    submitButton.setText("Submit");
    submitButton.setNextFocusableComponent(cancelButton);
    submitButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        submitButtonActionPerformed(evt);
      }
    });

    cancelButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
    cancelButton.setMnemonic('C');
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        cancelButtonActionPerformed(evt);
      }
    });

    clearButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
    clearButton.setMnemonic('L');
    clearButton.setText("Clear");
    clearButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        clearButtonActionPerformed(evt);
      }
    });

    openTillButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
    openTillButton.setMnemonic('T');
    openTillButton.setText("Open TILL");
    openTillButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        openTillButtonActionPerformed(evt);
      }
    });

    saleTable.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        saleTableFocusGained(evt);
      }
    });

    accountButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    accountButton.setText("Account");
    accountButton.setPreferredSize(new java.awt.Dimension(0, 45));
    accountButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        accountButtonActionPerformed(evt);
      }
    });

    // This checked state is replaced in the constructor by the saved Chk_Credit preference.
    creditCheckBox.setSelected(true);
    creditCheckBox.setText("Credit");
    creditCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        creditCheckBoxActionPerformed(evt);
      }
    });

    saleBookButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    saleBookButton.setText("Sale Book");
    saleBookButton.setPreferredSize(new java.awt.Dimension(0, 45));
    saleBookButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        saleBookButtonActionPerformed(evt);
      }
    });

    // The total can only be changed by code; recalculateTotals and loadInvoice write it.
    totalField.setEditable(false);
    totalField.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
    totalField.setForeground(new java.awt.Color(0, 51, 153));
    totalField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
    totalField.setText("0.00");
    totalField.setBorder(null);

    totalLabel.setEditable(false);
    totalLabel.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
    totalLabel.setForeground(new java.awt.Color(0, 51, 153));
    totalLabel.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
    totalLabel.setText("Total :");
    totalLabel.setBorder(null);
    totalLabel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        totalLabelActionPerformed(evt);
      }
    });

    othersButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
    othersButton.setMnemonic('J');
    othersButton.setText("Others");
    othersButton.setNextFocusableComponent(cancelButton);
    othersButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        othersButtonActionPerformed(evt);
      }
    });

    othersAmountLabel.setBackground(new java.awt.Color(204, 204, 204));
    othersAmountLabel.setDisplayedMnemonic('F');
    othersAmountLabel.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
    othersAmountLabel.setForeground(new java.awt.Color(0, 51, 153));
    othersAmountLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    othersAmountLabel.setOpaque(true);

    boyNameButton.setBackground(new java.awt.Color(255, 204, 204));
    boyNameButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
    boyNameButton.setForeground(new java.awt.Color(153, 0, 0));
    boyNameButton.setText("Boy Name");
    boyNameButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        boyNameButtonActionPerformed(evt);
      }
    });

    contactButton.setBackground(new java.awt.Color(255, 204, 204));
    contactButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
    contactButton.setForeground(new java.awt.Color(153, 0, 0));
    contactButton.setText("Contact");
    contactButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        contactButtonActionPerformed(evt);
      }
    });

    // The right panel stacks the date, sale book, credit and account row, the contact and agent
    // row, the sale lines table, the others and total row and the till, clear, cancel and submit
    // row.
    javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
    buttonPanel.setLayout(buttonPanelLayout);
    buttonPanelLayout.setHorizontalGroup(buttonPanelLayout
        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(
            javax.swing.GroupLayout.Alignment.TRAILING,
            buttonPanelLayout
                .createSequentialGroup()
                .addContainerGap()
                .addGroup(
                    buttonPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(saleTable, javax.swing.GroupLayout.DEFAULT_SIZE,
                            javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(
                            javax.swing.GroupLayout.Alignment.LEADING,
                            buttonPanelLayout
                                .createSequentialGroup()
                                .addComponent(othersButton,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 79,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(othersAmountLabel,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 81,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalLabel)
                                .addPreferredGap(
                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(totalField,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 168,
                                    javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(
                            buttonPanelLayout
                                .createSequentialGroup()
                                .addComponent(contactButton,
                                    javax.swing.GroupLayout.DEFAULT_SIZE,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(7, 7, 7)
                                .addComponent(boyNameButton,
                                    javax.swing.GroupLayout.DEFAULT_SIZE,
                                    javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(
                            buttonPanelLayout
                                .createSequentialGroup()
                                .addGap(0, 8, Short.MAX_VALUE)
                                .addGroup(
                                    buttonPanelLayout
                                        .createParallelGroup(
                                            javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(
                                            javax.swing.GroupLayout.Alignment.LEADING,
                                            buttonPanelLayout
                                                .createSequentialGroup()
                                                .addComponent(openTillButton,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                    113,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                    javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(clearButton,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE, 80,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                    javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(cancelButton,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE, 87,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(submitButton))
                                        .addGroup(
                                            buttonPanelLayout
                                                .createSequentialGroup()
                                                .addComponent(invoiceDateField,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE,
                                                    javax.swing.GroupLayout.DEFAULT_SIZE,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(saleBookButton,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE, 94,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(
                                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(creditCheckBox)
                                                .addPreferredGap(
                                                    javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(accountButton,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE, 82,
                                                    javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addGap(6, 6, 6)));
    buttonPanelLayout.setVerticalGroup(buttonPanelLayout
        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(
            javax.swing.GroupLayout.Alignment.TRAILING,
            buttonPanelLayout
                .createSequentialGroup()
                .addGroup(
                    buttonPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                            buttonPanelLayout
                                .createParallelGroup(
                                    javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(accountButton,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(creditCheckBox)
                                .addComponent(saleBookButton,
                                    javax.swing.GroupLayout.PREFERRED_SIZE, 23,
                                    javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(invoiceDateField, javax.swing.GroupLayout.PREFERRED_SIZE,
                            23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(
                    buttonPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(boyNameButton).addComponent(contactButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saleTable, javax.swing.GroupLayout.DEFAULT_SIZE, 261,
                    Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(othersAmountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 32,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(othersButton).addComponent(totalLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalField, javax.swing.GroupLayout.PREFERRED_SIZE,
                        javax.swing.GroupLayout.DEFAULT_SIZE,
                        javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(
                    buttonPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(submitButton)
                        .addComponent(cancelButton, javax.swing.GroupLayout.DEFAULT_SIZE,
                            javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(clearButton).addComponent(openTillButton))
                .addGap(1, 1, 1)));

    // Gives the others button, the others amount and the two total fields one shared height.
    buttonPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL,
        new java.awt.Component[] {othersButton, totalLabel, totalField, othersAmountLabel});

    // The entry panel is fixed at 398 wide on the left and the button panel takes its preferred
    // width to its right.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addComponent(saleInvoicePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 398,
                javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE,
                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap()));
    layout.setVerticalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(saleInvoicePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 411,
                Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap().addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE,
                    javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
  }// </editor-fold>

  private void saleInvoicePanelComponentShown(java.awt.event.ComponentEvent evt) {
    invoiceDateField.setDateEnabled(true);
    barcodeField.requestFocus();
  }

  private void saleInvoicePanelFocusGained(java.awt.event.FocusEvent evt) {
    invoiceDateField.setDateEnabled(true);
    barcodeField.requestFocus();
  }

  private void barcodeTableFocusGained(java.awt.event.FocusEvent evt) {
  }

  void barcodeFieldFocusGained(java.awt.event.FocusEvent evt) {
  }

  /**
   * Called with a null event from resultList, which is why the event is never read here.
   */
  void barcodeFieldActionPerformed(java.awt.event.ActionEvent evt) {
    // An empty field stops with an error and leaves the focus and selection in the field for the
    // next scan.
    if (barcodeField.getText().length() == 0) {
      MessageDialogs.showError(salesComponent, "Please enter Barcode First.");
      barcodeField.requestFocus();
      barcodeField.selectAll();
      return;
    }
    // The barcode text is sent as the value of a GET_PUR_ON_REMARKS request; this method does not
    // wait for or read any answer.
    RequestMessage request = new RequestMessage();
    request.setKey("GET_PUR_ON_REMARKS");
    request.setValue(barcodeField.getText());
    app.sendRequest(request);
    // The field is cleared right after sending, so the next scan starts on an empty field.
    barcodeField.setText("");
  }

  /**
   * Opens the shared list dialog in SEARCH_ITEM mode; the pick returns through resultList, which
   * puts it in the barcode field and sends it.
   */
  void searchButtonActionPerformed(java.awt.event.ActionEvent evt) {
    ListDialog dialog = AppContext.getInstance().getDialogs().getListDialog();
    dialog.reset();
    dialog.setListType("SEARCH_ITEM");
    dialog.setLocation(WindowPlacement.getCenterLocation(dialog.getSize()));
    dialog.requestFocus();
    dialog.setVisible(true);
  }

  void barcodeLookupButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // The dialog is bound to barcodeField; a null dialog means nothing is shown.
    BarcodeDialog dialog = app.getDialogs().getBarcodeDialog(barcodeField, true);
    if (dialog != null) {
      dialog.setLocation(WindowPlacement.getTopLocation(dialog.getSize()));
      dialog.setVisible(true);
    }
  }

  /**
   * Adds one sale line from the first barcode row at the typed rate. With no barcode row it adds
   * nothing but still refreshes taxes, totals and the table and resets the rate and tax buttons.
   */
  void addButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Stops on a zero rate before any ledger lookup, with the rate text selected so retyping
    // replaces it.
    BigDecimal rate = calculator.parse(rateField.getText());
    if (NumberUtil.compare(rate, BigDecimal.ZERO) == 0) {
      MessageDialogs.showError(salesComponent, "Please enter Valid Rate");
      rateField.requestFocus();
      rateField.selectAll();
      return;
    }
    // The account must be a ledger named by the account button; addButtonActionPerformed's later
    // calls to getAccountId depend on this check having passed.
    LedgerInfo account = (LedgerInfo) app.getLedgersByName().get(accountButton.getText());
    if (account == null) {
      MessageDialogs.showError(salesComponent, "Please select Valid Ledger");
      accountButton.requestFocus();
      return;
    }
    // The sale book is checked here as well, even though only Submit uses it.
    LedgerInfo saleBook = (LedgerInfo) app.getLedgersByName().get(saleBookButton.getText());
    if (saleBook == null) {
      MessageDialogs.showError(salesComponent, "Please select Valid book");
      accountButton.requestFocus();
      return;
    }
    if (saleLines == null) {
      saleLines = new Vector();
    }
    // Only the first barcode row is used, however many rows the last barcode result produced.
    ItemLine barcodeLine = barcodeTable.getData().isEmpty()
        ? null
        : (ItemLine) barcodeTable.getData().elementAt(0);
    if (barcodeLine != null) {
      // The line's own item id is taken from the item found in the item map, while the barcode
      // row's item id is kept as the source item id.
      ItemInfo item = (ItemInfo) app.getItemsById().get(barcodeLine.getItemId());
      ItemLine line = new ItemLine();
      line.setItemId(item.getId());
      line.setSourceItemId(barcodeLine.getItemId());
      line.setBarcode(barcodeLine.getBarcode());
      line.setBundleNo(barcodeLine.getBundleNo());
      line.setRate(rate);
      // Each Add sells exactly one unit, so the amount equals the rate: a rate of 250.00 gives an
      // amount and taxable amount of 250.00.
      line.setQuantity(BigDecimal.ONE);
      line.setAmount(line.getQuantity().multiply(line.getRate()));
      line.setUomId(item.getUomId());
      line.setEntryMode(1);
      line.setListPrice(rate);
      line.setBatchNo("");
      line.setBatchId(0L);
      line.setConversionFactor(BigDecimal.ONE);
      line.setTaxableAmount(line.getAmount());
      line.setOrderId(0L);
      // Taxes are found by the button text; a placeholder or unknown name falls back to the tax
      // named "NA".
      TaxInfo tax2 = (TaxInfo) app.getTaxesByName().get(tax2Button.getText());
      TaxInfo tax1 = (TaxInfo) app.getTaxesByName().get(tax1Button.getText());
      new BigDecimal("0.00");
      new BigDecimal("0.00");
      if (tax2 == null) {
        tax2 = (TaxInfo) app.getTaxesByName().get("NA");
      }
      if (tax1 == null) {
        tax1 = (TaxInfo) app.getTaxesByName().get("NA");
      }
      // Types 2 and 7 are treated as one kind, so picking one of them for each tax slot is refused
      // with no line added.
      if ((tax2.getTaxType() == 7L || tax2.getTaxType() == 2L)
          && (tax1.getTaxType() == 2L || tax1.getTaxType() == 7L)) {
        MessageDialogs.showError(salesComponent, "Both taxes are of same type.");
        return;
      }
      TaxCalculator taxCalculator = TaxCalculator.getInstance();
      BigDecimal amount = NumberUtil.zeroIfNull(line.getAmount());
      BigDecimal quantity = line.getQuantity();
      // Tax 1 is worked out on the amount and quantity; tax 2 is worked out on the amount together
      // with tax 1, using the account ledger's tax mode.
      BigDecimal tax1Amount = taxCalculator.calculateTax(amount,
          AdcNumberFormatter.getDefault().setAmount(quantity), tax1.getName(), false,
          NumberUtil.zeroIfNull(BigDecimal.ZERO));
      // Type 5 taxes are subtracted. The check uses the type of the tax found above.
      if (tax1.getTaxType() == 5L) {
        tax1Amount = tax1Amount.negate();
      }
      BigDecimal tax2Amount = TaxCalculator.getInstance()
          .calculateTaxOnTax(NumberUtil.zeroIfNull(line.getAmount()),
              NumberUtil.zeroIfNull(tax1Amount), NumberUtil.zeroIfNull(line.getQuantity()),
              tax2.getName(), LedgerTaxCache.getInstance().getLedger(getAccountId(), false).getTaxMode());
      if (tax2.getTaxType() == 5L) {
        tax2Amount = tax2Amount.negate();
      }
      // Net is amount plus both tax amounts; with an amount of 250.00, a tax 1 of 12.50 and a tax
      // 2 of 0, the net is 262.50.
      BigDecimal netAmount = tax1Amount.add(tax2Amount).add(line.getAmount());
      line.setNetAmount(AdcNumberFormatter.getDefault().setAmount(netAmount));
      line.setTax1Amount(tax1Amount);
      line.setTax2Amount(tax2Amount);
      // The stored tax id and rate go on the line only when the button shows a picked tax; the
      // placeholder text records type 0, rate 0 and the name "NA".
      if (!tax1Button.getText().toString().trim().equals("Tax-1")) {
        line.setTax1Type(tax1Type);
        line.setTax1Rate(tax1Rate);
        line.setTax1Name(tax1Button.getText());
      } else {
        line.setTax1Type(0L);
        line.setTax1Rate(0L);
        line.setTax1Name("NA");
      }
      if (!tax2Button.getText().toString().trim().equals("Tax-2")) {
        line.setTax2Type(tax2Type);
        line.setTax2Rate(tax2Rate);
        line.setTax2Name(tax2Button.getText());
      } else {
        line.setTax2Type(0L);
        line.setTax2Rate(0L);
        line.setTax2Name("NA");
      }
      // A line that fails validation is dropped without changing saleLines or the totals.
      if (!EntryValidator.validate(line, 1, getAccountId())) {
        return;
      }
      line.setOrderLineId(0L);
      line.setAdjustedQuantity(BigDecimal.ZERO);
      line.setTax2Amount(tax2Amount);
      // The line, the sale list and the agent ledger id from the agent button are handed to the
      // sales component; in this method the line reaches saleLines only through this call.
      salesComponent.setAutoAdjustOrderData(line, saleLines,
          app.getLedgerId(boyNameButton.getText()));
    }
    refreshTaxValues();
    saleTable.setData(saleLines);
    recalculateTotals(totalField);
    // The rate and both tax buttons go back to their starting texts, so the next Add needs a new
    // rate and new tax picks.
    rateField.setText("0.0");
    tax1Button.setText("Tax-1");
    tax2Button.setText("Tax-2");
  }

  private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Reacts only when the event comes from the delete button itself, which also holds for the
    // Ctrl+Y shortcut registered on it.
    if (evt.getSource() == deleteButton) {
      try {
        // Needs a selected row; the row index is used directly as the index into saleLines.
        if (saleTable.getSelectedRow() != -1) {
          if (saleLines != null && saleLines.size() > 0) {
            saleLines.remove(saleTable.getSelectedRow());
          }
          // Taxes and totals are redone before the table is reloaded, so the total field matches
          // the shorter list.
          refreshTaxValues();
          recalculateTotals(totalField);
          saleTable.setData(saleLines);
        }
      } catch (Exception e) {
        e.printStackTrace();
        MessageDialogs.showError(this, "The Delete operation Cannot be performed");
      }
    }
  }

  void tax2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Opens the list in Tax-2 mode; the pick returns to resultList under the key "Tax-2", which
    // sets the tax 2 button, id and rate.
    ListDialog dialog = AppContext.getInstance().getDialogs().getListDialog();
    dialog.reset();
    dialog.setLocation(WindowPlacement.getCenterLocation(dialog.getSize()));
    dialog.setListType("Tax-2");
    dialog.requestFocus();
    dialog.setVisible(true);
  }

  void tax1ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Opens the list in Tax-1 mode; the pick returns to resultList under the key "Tax-1".
    ListDialog dialog = AppContext.getInstance().getDialogs().getListDialog();
    dialog.reset();
    dialog.setLocation(WindowPlacement.getCenterLocation(dialog.getSize()));
    dialog.setListType("Tax-1");
    dialog.requestFocus();
    dialog.setVisible(true);
  }

  void prvInvButtonActionPerformed(java.awt.event.ActionEvent evt) {
    salesComponent.getLastInvoice();
  }

  private void rateFieldFocusGained(java.awt.event.FocusEvent evt) {
    rateField.selectAll();
  }

  /**
   * Checks book, account, date, voucher type, item existence and total in that order, builds the
   * invoice on saleInvoice, and sends it only when EntryValidator accepts it.
   */
  void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
    LedgerInfo saleBook = (LedgerInfo) app.getLedgersByName().get(saleBookButton.getText());
    if (saleBook == null) {
      errorMessage = "Sale Book not select.";
      MessageDialogs.showError(this, errorMessage);
      return;
    }
    LedgerInfo account = (LedgerInfo) app.getLedgersByName().get(accountButton.getText());
    if (account == null) {
      errorMessage = "Please select Valid Account.";
      MessageDialogs.showError(this, errorMessage);
      return;
    }
    // Taxes and totals are recomputed first, so totalAmount and the total field reflect saleLines
    // at the moment of submitting.
    refreshTaxValues();
    recalculateTotals(totalField);
    if (calculator.isValidDate(invoiceDateField.getDate())) {
      if (voucherType != null && voucherType.equals("P")) {
        MessageDialogs.showError(this, "Purchase return cannot be modified");
        return;
      }
      // Any sale line whose item is no longer in the item map blocks the whole submit, naming that
      // line's item code.
      String missingCode = findMissingItemCode();
      if (missingCode != null) {
        MessageDialogs.showError(this, "Item " + missingCode
            + " not exist. Please delete this entry from Voucher and Re-Enter it");
        return;
      }
      BigDecimal total;
      try {
        total = totalAmount;
      } catch (Exception e) {
        MessageDialogs.showError(this, "Total Amount cannot be Zero");
        total = new BigDecimal("0.00");
      }
      // totalAmount is the sum of line amounts before tax, so an empty list, or lines whose
      // amounts add to zero, stop the submit here.
      if (total.compareTo(new BigDecimal("0.00")) == 0) {
        MessageDialogs.showError(this, "Total Amount cannot be Zero");
        total = new BigDecimal("0.00");
        return;
      }
      try {
        // buildInvoice returns saleInvoice itself, so every change below is made on the panel's
        // working message.
        SaleInvoiceMessage invoice = buildInvoice(false);
        invoice.setItems(saleLines);
        // The credit flag is "Y" for a ledger of type "C" in any letter case and "N" otherwise.
        if (account.getLedgerType().equalsIgnoreCase("C")) {
          invoice.setCreditSale("Y");
        } else {
          invoice.setCreditSale("N");
        }
        ContactInfo contact;
        // A contact is attached only when contactPerson is set and the contact cache finds it by
        // that code.
        if (contactPerson != null && (contact =
            (ContactInfo) AppState.getInstance().getContactCache().lookup(contactPerson)) != null) {
          invoice.setContactId(contact.getId());
        }
        // The agent comes from the agent button text; the placeholder "Boy Name" or the "Not
        // Defined" text leave the agent id unset unless a ledger has that name.
        LedgerInfo agent = (LedgerInfo) app.getLedgersByName().get(boyNameButton.getText());
        if (agent != null) {
          invoice.setAgentId(agent.getId());
        }
        invoice.setLedgerId(account.getId());
        // The location comes from the branch named on the account ledger when that branch has a
        // location id above 0, otherwise from the company information.
        BranchInfo branch = app.getBranch(((LedgerInfo) app.getLedgersById()
            .get(Long.valueOf(account.getId()))).getBranchName());
        if (branch != null && branch.getLocationId() > 0L) {
          invoice.getExtraInfo().setLocationId(branch.getLocationId());
        } else {
          invoice.getExtraInfo().setLocationId(app.getCompanyInfo().getLocationId());
        }
        invoice.setEntryDate(NumberUtil.toSqlDate(invoiceDateField.getDate()));
        invoice.setNarration((String) null);
        invoice.setBookId(saleBook.getId());
        // Stores the book id in accountId, which the next buildInvoice call writes back as the
        // book id.
        accountId = saleBook.getId();
        invoice.setReferenceId(0L);
        // invoice and saleInvoice are the same object, so these lines read back the extra info
        // just set and leave the location chosen above in place; add and less amounts only turn
        // null into zero.
        invoice.getExtraInfo().setLocationId(saleInvoice.getExtraInfo().getLocationId());
        invoice.getExtraInfo().setCostCentreId(saleInvoice.getExtraInfo().getCostCentreId());
        invoice.getExtraInfo().setDepartmentId(saleInvoice.getExtraInfo().getDepartmentId());
        invoice.getExtraInfo().setProjectId(saleInvoice.getExtraInfo().getProjectId());
        invoice.getExtraInfo().setEmployeeId(saleInvoice.getExtraInfo().getEmployeeId());
        invoice.getExtraInfo().setSessionId(saleInvoice.getExtraInfo().getSessionId());
        invoice.getExtraInfo().setAddAmount(
            NumberUtil.zeroIfNull(saleInvoice.getExtraInfo().getAddAmount()));
        invoice.getExtraInfo().setLessAmount(
            NumberUtil.zeroIfNull(saleInvoice.getExtraInfo().getLessAmount()));
        invoice.setAdjustments(saleInvoice.getAdjustments());
        // Net amount is the pre-tax sum while the total amount is the parsed grand total: with
        // line amount 100.00, taxes 5.00 and 2.00 and adjustments of 7.00, net is 100.00 and total
        // 114.00.
        invoice.setNetAmount(totalAmount);
        BigDecimal tax1Total = BigDecimal.ZERO;
        BigDecimal tax2Total = BigDecimal.ZERO;
        // Header tax amounts are the sums of the line tax amounts, each formatted before it is
        // added; type 5 taxes were stored negative by Add, so they lower these sums.
        for (int i = 0; i < saleLines.size(); i++) {
          ItemLine line = (ItemLine) saleLines.elementAt(i);
          BigDecimal tax1Amount = line.getTax1Amount();
          tax1Total = tax1Total.add(AdcNumberFormatter.getDefault().setAmount(tax1Amount));
          BigDecimal tax2Amount = line.getTax2Amount();
          tax2Total = tax2Total.add(AdcNumberFormatter.getDefault().setAmount(tax2Amount));
        }
        invoice.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(tax1Total));
        invoice.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(tax2Total));
        invoice.setTax1Type(tax1Type);
        invoice.setTax1Rate(tax1Rate);
        invoice.setTax2Type(tax2Type);
        invoice.setTax2Rate(tax2Rate);
        invoice.setTotalAmount(calculator.parse(totalField.getText()));
        invoice.setLedgerBalance(calculator.getClosingBalance(account.getId(), (String) null));
        invoice.setDraft(false);
        // In modify mode the request id, sale id and voucher number are sent with the modify flag;
        // otherwise the sales component is told a new sale was entered.
        if (modifyMode) {
          salesComponent.setSalesUpdated(true);
          invoice.setRequestId(requestId);
          invoice.setModifyRequest(true);
          invoice.setSaleId(saleId);
          invoice.setVoucherNo(voucherNo);
        } else {
          invoice.setModifyRequest(false);
          salesComponent.setSalesEntered(true);
        }
        invoice.setEntryMode(1);
        if (app.getConfig().isAutoPrint()) {
          invoice.setAutoPrint(true);
        } else {
          invoice.setAutoPrint(false);
        }
        // The entry date is adjusted only after validation passes; Submit stays disabled after
        // sending until clearForm or Cancel turns it on again.
        if (EntryValidator.validate(invoice)) {
          invoice.setEntryDate(
              NumberUtil.toSqlDate(DateUtil.adjustDate(invoiceDateField.getDate())));
          setSubmitEnabled(false);
          app.sendInvoice(invoice, true);
          saleInvoice = invoice;
        }
      } catch (Exception e) {
        e.printStackTrace();
        MessageDialogs.showError(barcodeTable, "Error in data entry");
      }
    }
  }

  private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Closes only when the confirm dialog returns 0; it then disposes the dialog named "single
    // sale dialog", closes the sales component and leaves modify mode.
    if (salesComponent != null && MessageDialogs.showConfirm(salesComponent,
        "Do you want to close this Form ", "cancel") == 0) {
      app.disposeDialog("single sale dialog");
      salesComponent.close();
      setSubmitEnabled(true);
      setModifyMode(false);
    }
  }

  void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Does nothing when the barcode table is empty; otherwise it empties the barcode rows and runs
    // clearForm, which also drops the sale lines.
    if (barcodeItems != null && !barcodeItems.isEmpty()) {
      barcodeItems.removeAllElements();
      barcodeTable.setData(barcodeItems);
      clearForm();
    }
  }

  private void openTillButtonActionPerformed(java.awt.event.ActionEvent evt) {
    TillUtil.openTill();
  }

  private void totalLabelActionPerformed(java.awt.event.ActionEvent evt) {
  }

  private void saleBookButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Opens the list in SALE_BOOK mode; resultList puts the picked ledger's name on the sale book
    // button, or an empty text for an id of 0 or less.
    ListDialog dialog = AppContext.getInstance().getDialogs().getListDialog();
    dialog.reset();
    dialog.setLocation(WindowPlacement.getCenterLocation(dialog.getSize()));
    dialog.setListType("SALE_BOOK");
    dialog.requestFocus();
    dialog.setVisible(true);
  }

  private void creditCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    // Saves the box state at once under Chk_Credit, so the next panel built starts with the same
    // state.
    PreferenceStore.getInstance().save(PreferenceStore.getInstance().getPath(),
        creditCheckBox.isSelected(), "Chk_Credit");
  }

  void accountButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Opens the list in SEARCH_LEDGER mode; resultList hands the picked id to setAccount.
    ListDialog dialog = AppContext.getInstance().getDialogs().getListDialog();
    dialog.reset();
    dialog.setLocation(WindowPlacement.getCenterLocation(dialog.getSize()));
    dialog.setListType("SEARCH_LEDGER");
    dialog.requestFocus();
    dialog.setVisible(true);
  }

  private void othersButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // The adjustment dialog gets the ledger id of the sale book button's text and the current
    // modify mode.
    SaleAdjustmentDialog dialog = new SaleAdjustmentDialog(salesComponent);
    dialog.setMode("SaleAdjust");
    dialog.setLedgerId(app.getLedgerId(saleBookButton.getText()));
    dialog.setModifyMode(modifyMode);
    dialog.setLocation(WindowPlacement.getCenterLocation(dialog.getSize()));
    dialog.setVisible(true);
  }

  void saleTableFocusGained(java.awt.event.FocusEvent evt) {
  }

  private void boyNameButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Opens the list in AGENTS mode; resultList puts the agent's ledger name on the button.
    ListDialog dialog = AppContext.getInstance().getDialogs().getListDialog();
    dialog.reset();
    dialog.setListType("AGENTS");
    dialog.setLocation(WindowPlacement.getCenterLocation(dialog.getSize()));
    dialog.requestFocus();
    dialog.setVisible(true);
  }

  private void contactButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Opens the list in CONTACT_PERSON mode; resultList sets the contact's name on the button and
    // keeps its code in contactPerson.
    ListDialog dialog = AppContext.getInstance().getDialogs().getListDialog();
    dialog.reset();
    dialog.setLocation(WindowPlacement.getCenterLocation(dialog.getSize()));
    dialog.setListType("CONTACT_PERSON");
    dialog.requestFocus();
    dialog.setVisible(true);
  }

  void refreshButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // Taxes and totals are worked out again from saleLines and the table shows the list anew.
    refreshTaxValues();
    recalculateTotals(totalField);
    saleTable.setData(saleLines);
  }

  void editActionPerformed(java.awt.event.ActionEvent evt) {
    // The selected sale line's rate goes back into the rate field, so the line can be deleted and
    // added again with a new rate; focus is left where the caller put it.
    int row = saleTable.getSelectedRow();
    if (saleLines != null && row >= 0 && row < saleLines.size()) {
      ItemLine line = (ItemLine) saleLines.elementAt(row);
      rateField.setText(AdcNumberFormatter.getDefault().setAmount(line.getRate()).toString());
    }
  }

  void selectAll(java.awt.event.ActionEvent evt) {
    // Selects the whole text of the field that fired, so the next typing replaces it.
    if (evt.getSource() instanceof JTextField) {
      ((JTextField) evt.getSource()).selectAll();
    }
  }

  void movePanel(java.awt.event.ActionEvent evt) {
    // Moves the focus between the barcode entry panel and the sale lines panel.
    if (saleInvoicePanel.isAncestorOf(java.awt.KeyboardFocusManager
        .getCurrentKeyboardFocusManager().getFocusOwner())) {
      saleTable.getTable().requestFocus();
    } else {
      barcodeField.requestFocus();
    }
  }

  /*
   * Returns the code of the first sale line whose item can no longer be found.
   */
  String findMissingItemCode() {
    // Returns null when saleLines is null, empty, or every line's item is still in the item map.
    if (saleLines != null && saleLines.size() > 0) {
      ItemLine cl;
      for (int i = 0; i < saleLines.size(); i++) {
        cl = (ItemLine) saleLines.elementAt(i);
        ItemInfo citem = null;
        // A lookup that throws is treated like an unknown item, and that line's item code is
        // returned.
        try {
          citem = (ItemInfo) AppContext.getInstance().getItemsById().get(cl.getItemId());
        } catch (Exception e) {
          e.printStackTrace();
          return cl.getItemCode();
        }
        if (citem == null) {
          return cl.getItemCode();
        }
      }
    }
    return null;
  }

  /*
   * Recalculates the tax, adjustment and total amounts of the sale lines.
   */
  public void recalculateTotals(javax.swing.JTextField totalFld) {
    BigDecimal total = new BigDecimal("0.0");
    BigDecimal total2 = new BigDecimal("0.0");
    BigDecimal total3 = new BigDecimal("0.0");
    BigDecimal total4 = new BigDecimal("0.0");
    BigDecimal adjTotal = new BigDecimal("0.0");

    // saleLines must not be null here; iniTables creates it and clearForm only empties it.
    for (int i = 0; i < saleLines.size(); i++) {
      ItemLine cl = (ItemLine) saleLines.elementAt(i);
      // Three running sums are kept per line: tax 1 amounts in total, tax 2 amounts in total2 and
      // pre-tax amounts in total3, each formatted before it is added.
      BigDecimal quantity = cl.getTax1Amount();
      total = total.add(AdcNumberFormatter.getDefault().setAmount(quantity));

      BigDecimal oth = cl.getTax2Amount();
      total2 = total2.add(AdcNumberFormatter.getDefault().setAmount(oth));

      BigDecimal tax = cl.getAmount();
      total3 = total3.add(AdcNumberFormatter.getDefault().setAmount(tax));
    }

    // totalAmount takes only the pre-tax sum; Submit checks it for zero and sends it as the net
    // amount.
    totalAmount = total3;

    if (saleInvoice.getAdjustments() != null && !saleInvoice.getAdjustments().isEmpty()) {
      for (int i = 0; i < saleInvoice.getAdjustments().size(); i++) {
        AdjustmentInfo adjustmentInfo =
            (AdjustmentInfo) saleInvoice.getAdjustments().elementAt(i);
        // Each adjustment adds its add amount and subtracts its less amount, with nulls taken as
        // zero.
        adjTotal =
            adjTotal.add(NumberUtil.zeroIfNull(adjustmentInfo.getAddAmount()))
                .subtract(NumberUtil.zeroIfNull(adjustmentInfo.getLessAmount()));
      }
    }

    // With one line of amount 100.00, tax 1 5.00 and tax 2 2.00, and one adjustment adding 10.00
    // and taking off 3.00, adjTotal is 7.00, the grand total is 114.00 and totalAmount stays
    // 100.00.
    total = total2.add(total).add(total3).add(adjTotal);

    total = AdcNumberFormatter.getDefault().setAmount(total);

    app.getConfig().getAmountPrecision();
    // Each buildInvoice call also copies the book id, date and the total field's current text into
    // saleInvoice before its setter runs.
    buildInvoice(false).setTotalAmount(total);
    buildInvoice(false).setAdjustmentTotal(adjTotal);
    // The grand total is what the total field shows and what Submit later parses as the invoice
    // total.
    totalFld.setText(AdcNumberFormatter.getDefault().setAmount(total).toString());
    othersAmountLabel.setText(AdcNumberFormatter.getDefault().setAmount(total2).toString());

    othersButton.setText("<html>Others</html>");
    // The label ends up showing adjTotal, 7.00 in the example, since this text replaces the tax 2
    // sum written just above.
    othersAmountLabel.setText(AdcNumberFormatter.getDefault().setAmount(adjTotal).toString());
  }

  /*
   * Refreshes the tax types and rates from the sale lines.
   */
  public void refreshTaxValues() {
    BigDecimal taxAmt = new BigDecimal("0.0");
    BigDecimal quantity = new BigDecimal("0.00");
    BigDecimal otherValue = new BigDecimal("0.0");
    // With no sale lines the loop does not run and the four tax fields keep their earlier values.
    for (int i = 0; i < saleLines.size(); i++) {
      ItemLine cl = (ItemLine) saleLines.elementAt(i);

      // Lines with a tax type above 0 overwrite the fields in turn, so the last such line in the
      // list decides the type and rate.
      if (cl.getTax1Type() > 0) {
        tax1Rate = cl.getTax1Rate();
        tax1Type = cl.getTax1Type();
      }
      if (cl.getTax2Type() > 0) {
        tax2Type = cl.getTax2Type();
        tax2Rate = cl.getTax2Rate();
      }

      BigDecimal tax = cl.getAmount();
      taxAmt = taxAmt.add(AdcNumberFormatter.getDefault().setAmount(tax));
      BigDecimal other = cl.getTax2Amount();
      quantity = quantity.add(AdcNumberFormatter.getDefault().setAmount(other));
      BigDecimal mrp = cl.getTax1Amount();
      otherValue = otherValue.add(AdcNumberFormatter.getDefault().setAmount(mrp));

      // The zero checks use running sums after each line: while every tax 1 amount so far adds to
      // zero, tax 1 type and rate are reset to 0, and the same holds for tax 2.
      if (otherValue.compareTo(new BigDecimal(0)) == 0) {
        tax1Rate = 0;
        tax1Type = 0;
      }

      if (quantity.compareTo(new BigDecimal(0)) == 0) {
        tax2Rate = 0;
        tax2Type = 0;
      }
    }
  }

  @Override
  public void clearForm() {
    // Clear the table data and reset the form for a new invoice.
    barcodeItems.clear();
    barcodeTable.setData(barcodeItems);
    saleLines.clear();
    saleTable.setData(saleLines);
    // A new message also drops the adjustments and extra info of the previous invoice, so the next
    // recalculation has no adjustment total.
    saleInvoice = new SaleInvoiceMessage();

    totalField.setText("0.00");
    othersAmountLabel.setText("");
    deleteButton.setEnabled(true);
    setSubmitEnabled(true);
    // Only a form that was in modify mode gets its date reset to today, and this is checked before
    // modify mode is switched off.
    if (modifyMode) {
      Date savedDate = NumberUtil.toSqlDate(new java.util.Date());
      invoiceDateField.setDate(savedDate);
    }
    setModifyMode(false);
    voucherType = null;
    barcodeField.setText("");
    barcodeField.setEditable(true);
    searchItem();
    productDetailsLabel.setText("Product Details");

    // The panel border is rebuilt from the sales component's last invoice amount.
    saleInvoicePanel.setBorder(AppContext.createInvoiceBorder(salesComponent.getLastInvoiceAmount()));

    invoiceDateField.setDateEnabled(true);
    barcodeField.requestFocus();
    tax1Button.setText("Tax-1");
    tax2Button.setText("Tax-2");
    contactButton.setText("Contact");
    boyNameButton.setText("Boy Name");
    // The agent, contact and sale book buttons return to their placeholder texts, so the next sale
    // needs a new book pick before Add or Submit pass.
    saleBookButton.setText("Sale Book");
    rateField.setText("0.00");
    contactPerson = "";
  }

  @Override
  public void onClose() {
  }

  @Override
  public long getSelectedId() {
    return (long) 0;
  }

  @Override
  public boolean hasPendingChanges() {
    return false;
  }

  @Override
  public void onActivate() {
  }

  @Override
  public void beforeShow() {
  }

  @Override
  public void afterShow() {
  }

  @Override
  public void initEditors() {
  }

  @Override
  public void onDeactivate() {
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void publishInvoice() {
    // Only the first non-null invoice listener gets the message, together with the refresh flag.
    for (InvoiceListener searchUi
        : (Vector<InvoiceListener>) AppContext.getInstance().getInvoiceListeners()) {
      if (searchUi != null) {
        searchUi.setMessage(saleInvoice, refreshFlag, false);
        break;
      }
    }
  }

  @Override
  public void onReset() {
  }

  @Override
  public void setModifyMode(boolean modifyMode) {
    this.modifyMode = modifyMode;
    // Turning modify mode on enables the barcode table; turning it off leaves the table's state as
    // it was.
    if (this.modifyMode) {
      barcodeTable.setEnabled(true);
    }
  }

  @Override
  public void savePdfReg(BillMessage bill) {
  }

  @Override
  public void setSaleId(long saleId) {
    this.saleId = saleId;
    // The id is kept both in the field Submit reads in modify mode and on the current saleInvoice.
    saleInvoice.setSaleId(saleId);
  }

  long getAccountId() {
    // Needs the account button to name a known ledger; addButtonActionPerformed checks that before
    // its calls here.
    LedgerInfo cd = (LedgerInfo) app.getLedgersByName().get(accountButton.getText());
    return cd.getId();
  }

  @Override
  public void loadInvoice(SaleInvoiceMessage msg) {
    // clearForm runs first, so the form starts empty and out of modify mode before the loaded
    // values go in.
    clearForm();
    voucherNo = msg.getVoucherNo();
    saleInvoice = msg;
    // totalAmount takes the message's net amount, while the local variable of the same name holds
    // its total amount for the total field; recalculateTotals at the end replaces both from the
    // loaded lines.
    totalAmount = msg.getNetAmount();

    BigDecimal totalAmount = msg.getTotalAmount();
    totalField.setText(AdcNumberFormatter.getDefault().setAmount(totalAmount).toString());
    invoiceDateField.setDate(msg.getEntryDate());
    // Ledger, book and a positive agent id are expected to exist in the ledger map; an agent id of
    // 0 or less shows "Boy Name".
    LedgerInfo cd = (LedgerInfo) app.getLedgersById().get(msg.getLedgerId());
    accountButton.setText(cd.getName());
    saleBookButton.setText(((LedgerInfo) app.getLedgersById().get(msg.getBookId())).getName());
    boyNameButton
        .setText((msg.getAgentId() > 0)
            ? ((LedgerInfo) app.getLedgersById().get(Long.valueOf(msg.getAgentId()))).getName()
            : "Boy Name");
    ContactInfo contact = AppState.getInstance().getContact(Long.valueOf(msg.getContactId()));
    if (contact != null) {
      contactButton.setText((contact.getName() != null) ? contact.getName() : "Contact");
    } else {
      contactButton.setText("Contact");
    }

    salesComponent.isBookForLedger(msg.getBookId(), msg.getLedgerId());
    // A loaded invoice is edited in modify mode, but a duplicate request switches it off, so
    // Submit sends it as a new sale.
    setModifyMode(true);

    if (msg.isDuplicateRequest()) {
      setModifyMode(false);
    }

    Vector lines = msg.getItems();
    if (saleLines != null && saleLines.isEmpty() != true) {
      saleLines.clear();
    }
    if (lines != null) {
      for (ItemLine msgObj : (Vector<ItemLine>) lines) {

        // Each item is found by its code; quantity and list price are rounded to the decimal
        // places of that item's unit.
        ItemInfo lItem = (ItemInfo) app.getItemsByCode().get(msgObj.getItemCode());

        ItemLine obj = new ItemLine();
        obj.setItemName(lItem.getName());
        obj.setLineNo(msgObj.getLineNo());
        obj.setEntryMode(msgObj.getEntryMode());
        obj.setBatchId(lItem.getDefaultBatchId());

        uomDecimals = ((UnitOfMeasure) AppContext.getInstance().getUoms().get(lItem.getUomId()))
            .getDecimalPlaces();
        obj.setDiscountAmount(new BigDecimal(0.0));
        obj.setListPrice(calculator.round(uomDecimals, msgObj.getListPrice()));
        obj.setQuantity(calculator.round(uomDecimals, msgObj.getQuantity()));
        obj.setConversionFactor(msgObj.getConversionFactor());

        BigDecimal r = msgObj.getRate();
        obj.setRate(AdcNumberFormatter.getDefault().setAmount(r));
        BigDecimal rate = msgObj.getAmount();
        obj.setAmount(AdcNumberFormatter.getDefault().setAmount(rate));
        BigDecimal interst = msgObj.getTax1Amount();
        obj.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(interst));
        BigDecimal surCharge = msgObj.getTax2Amount();
        obj.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(surCharge));
        // The net of each loaded line is amount plus both tax amounts: 100.00 plus 5.00 plus 2.00
        // gives 107.00.
        BigDecimal taxamount = msgObj.getAmount();
        taxamount = taxamount.add(AdcNumberFormatter.getDefault().setAmount(msgObj.getTax1Amount()));
        taxamount = taxamount.add(AdcNumberFormatter.getDefault().setAmount(msgObj.getTax2Amount()));
        taxamount = AdcNumberFormatter.getDefault().setAmount(taxamount);
        obj.setNetAmount(taxamount);
        obj.setItemId(msgObj.getItemId());
        obj.setUomId(msgObj.getUomId());
        obj.setUomName(((UnitOfMeasure) app.getUoms().get(Long.valueOf(msgObj.getUomId()))).getName());
        // The stored tax types are used as tax ids, tax 1 through getTax and tax 2 through the
        // tax-by-id map, and the rates come from those taxes.
        TaxInfo tax1 = app.getTax(msgObj.getTax1Type());
        obj.setTax1Type(msgObj.getTax1Type());
        obj.setTax1Name(tax1.getName());
        obj.setTax2Type(msgObj.getTax2Type());
        TaxInfo tax2 = (TaxInfo) app.getTaxesById().get(msgObj.getTax2Type());
        obj.setTax2Name(tax2.getName());

        BigDecimal amt =
            AdcNumberFormatter.getDefault().setAmount(msgObj.getTaxableAmount());
        obj.setTaxableAmount(amt);
        obj.setTax1Rate(tax1.getRate());
        obj.setTax2Rate(tax2.getRate());

        obj.setEntryType(msgObj.getEntryType());
        obj.setWarehouseId(msgObj.getWarehouseId());

        // The tax 1 name found above is replaced by the name saved on the message line.
        obj.setTax1Name(msgObj.getTax1Name());
        obj.setDescription(msgObj.getDescription());
        obj.setPackingId(msgObj.getPackingId());
        obj.setBatchNo("");
        obj.setBatchId(0L);
        obj.setRemarks(msgObj.getRemarks());
        obj.setBarcode(msgObj.getBarcode());
        obj.setBundleNo(msgObj.getBundleNo());
        BigDecimal avgCost =
            AdcNumberFormatter.getDefault().setAmount(msgObj.getAverageCost());
        obj.setAverageCost(avgCost);

        saleLines.add(obj);
      }
      saleTable.setData(saleLines);

    }
    // Adjustments are set after the lines so the final recalculation counts both.
    saleInvoice.setAdjustments(msg.getAdjustments());
    recalculateTotals(totalField);
    barcodeField.requestFocus();
  }

  @Override
  public void setKeyList(String keyList) {

  }

  @Override
  public void setSubmitEnabled(boolean enabled) {
    submitButton.setEnabled(enabled);
  }

  @Override
  public void setRequestId(long requestId) {
    this.requestId = requestId;
  }

  @Override
  public void onSave() {
  }

  @Override
  public void receiveMessage(TransMessage transObject) {
    // Only SEARCH_JOBWORKER messages are handled; an id unknown to the ledger map shows "Not
    // Defined", which leaves Submit without an agent unless a ledger has that text as its name.
    if (transObject.getMsg_key() != null
        && transObject.getMsg_key().equals("SEARCH_JOBWORKER")) {

      LedgerInfo jobworker = (LedgerInfo) app.getLedgersById().get(transObject.getId());
      if (jobworker != null) {
        jobworker.getId();
        // The plain name is shown so Add and Submit can look the ledger up by the button text.
        boyNameButton.setText(jobworker.getName());
      } else {
        boyNameButton.setText("<html> Not Defined </html>");
      }
    }
  }

  @Override
  public void setRefresh(boolean doRefresh) {
    refreshFlag = doRefresh;
  }

  @Override
  public JPanel getPanel() {
    return this;
  }

  @Override
  public void resultList(SearchResult result) {
    // Each key matches the list type one of the dialogs was opened with; a null result or key
    // changes nothing.
    if (result != null) {
      if (result.getKey() != null && result.getKey().equals("SALE_BOOK")) {
        saleBookButton.setText((result.getId() > 0)
            ? ((LedgerInfo) app.getLedgersById().get(Long.valueOf(result.getId()))).getName()
            : "");
      } else if (result.getKey() != null
          && (result.getKey().equals("Tax-1") || result.getKey().equals("Tax-2"))) {
        TaxInfo tax = (TaxInfo) app.getTaxesById().get(result.getId());
        // A tax id missing from the tax map leaves the button text and the stored tax values
        // unchanged.
        if (tax != null) {
          if (result.getKey().equals("Tax-1")) {
            tax1Button.setText(tax.getName());
            // The tax id is stored as its type; loading a sale looks the tax up by this value.
            tax1Type = tax.getId();
            tax1Rate = tax.getRate();
          } else if (result.getKey().equals("Tax-2")) {
            tax2Button.setText(tax.getName());
            tax2Type = tax.getId();
            tax2Rate = tax.getRate();
          }
        }
      } else if (result.getKey() != null && result.getKey().equals("SEARCH_ITEM")) {
        // The picked item is scanned as its item-type-style code, as the touch form's item search
        // scans it.
        barcodeField.setText(result.getId() + "-0-0");
        barcodeFieldActionPerformed(null);
      } else if (result.getKey() != null && result.getKey().equals("SEARCH_LEDGER")) {
        setAccount(result.getId());
      } else if (result.getKey() != null
          && result.getKey().equals("AGENTS")) {
        boyNameButton
            .setText((result.getId() > 0)
                ? ((LedgerInfo) app.getLedgersById().get(Long.valueOf(result.getId()))).getName()
                : "");
      } else if (result.getKey() != null
          && result.getKey().equals("CONTACT_PERSON")) {
        // An unknown contact id leaves both the button text and contactPerson unchanged.
        ContactInfo cp = AppState.getInstance().getContact(Long.valueOf(result.getId()));
        if (cp != null) {
          contactButton.setText(cp.getName());
          contactPerson = cp.getCode();
        }
      }
    }
  }

  @Override
  public void addSearchItems(SearchResult result) {
    result.getId();
    if (result.getItems().size() > 0) {
      for (int i = 0; i < result.getItems().size(); i++) {
        ItemLine line = (ItemLine) result.getItems().elementAt(i);
        ItemInfo item = (ItemInfo) app.getItemsById().get(line.getItemId());
        line.setItemName(item.getName());
        line.setUomId(item.getUomId());
        line.setUomName(((UnitOfMeasure) app.getUoms().get(Long.valueOf(line.getUomId()))).getName());
        line.setDiscountAmount(BigDecimal.ZERO);
        BigDecimal amount = line.getAmount();
        line.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
        line.setEntryType("E");
        line.setSourceItemId(line.getItemId());
        // Remarks are rebuilt by the sales component from the line's own remarks, lot number and
        // piece count.
        line.setRemarks(salesComponent.getRemarks(line.getRemarks(), line.getLotNo(),
            line.getPieceCount()));
        barcodeItems.add(line);
        refreshTaxValues();
        saleTable.setData(barcodeItems);
      }
    }
  }

  @Override
  public void setFocusPolicy() {
    // The keys name the date field, the adjustments button and the submit button for FocusPolicy,
    // which becomes the entry panel's traversal order.
    Hashtable components = new Hashtable();
    components.put("txtFDt", invoiceDateField.dateField);
    components.put("btnAdjustments", othersButton);
    components.put("btnSubmit", submitButton);
    FocusPolicy policy = new FocusPolicy(components);
    policy.init();
    saleInvoicePanel.setFocusTraversalPolicy(policy);
    salesComponent.requestActive();
    // The sales component is activated before the date field asks for focus.
    invoiceDateField.dateField.requestFocus();
  }

  @Override
  public void onAccountChange() {
  }

  @Override
  public void onItemChange() {
  }

  private void iniTables() {
    // barcodeTable draws its rows through this panel's getValueAt and related methods, while
    // saleTable uses SaleLineTableModel built on this panel.
    barcodeTable.setReportInfo(this);
    barcodeItems = new Vector();
    barcodeTable.setData(barcodeItems);
    saleTable.setReportInfo(new SaleLineTableModel(this));
    saleLines = new Vector();
    saleTable.setData(saleLines);
  }

  @Override
  public String[] getColumnNames() {
    // The three headers match the three columns of getValueAt, getcolumnClass and
    // getVisibleColumnCount.
    String[] iColumnheader = {"S/no", "Grade", "Rate"};
    return iColumnheader;
  }

  @Override
  public void orderServiceFailed(SaleInvoiceMessage msg) {
  }

  @Override
  public String getReportTitle() {
    return "";
  }

  @Override
  public String getParentName() {
    return "com.as.client.asui.common.SaleUi_Mobile";
  }

  @Override
  public void refreshTable() {

  }

  @Override
  public void getAddBtnAction() {

  }

  @Override
  public void setTableAttributes() {
    barcodeTable.setColumnWidth(0, 30, 30);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // Rows outside barcodeItems give an empty string rather than an error.
    if (rowIndex >= 0 && rowIndex < barcodeItems.size()) {
      ItemLine obj = (ItemLine) barcodeItems.elementAt(rowIndex);
      switch (columnIndex) {
        case 0:
          // The first column shows a 1-based serial number, so the first row shows 1.
          return rowIndex + 1;
        case 1:
          // A grade id of 0 or less shows an empty grade.
          if (obj.getGradeId() > 0) {
            return ((Grade) app.getGrades().get(obj.getGradeId())).getName();
          }
          return "";
        case 2:
          BigDecimal amt = obj.getRate();
          return AdcNumberFormatter.getDefault().setAmount(amt);
        default:
          return "";
      }
    }
    return "";
  }

  @Override
  public void setValueAt(Object value, int row, int col) {
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  @Override
  public Class getcolumnClass(int c) {
    // c must be 0, 1 or 2; any other index is outside this array.
    Class[] classType =
        {SerialNumber.class, String.class, BigDecimal.class};
    return classType[c];
  }

  @Override
  public boolean showTotalForColumn(int columnNumber) {
    // Only the serial number column asks for a total.
    return (columnNumber == 0) ? true : false;
  }

  @Override
  public void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
    // Only a double click with the left button reacts.
    if (evt.getClickCount() == 2 && evt.getButton() == MouseEvent.BUTTON1) {
      ItemLine obj = null;
      // The first row is always used, whichever row was clicked, matching the row that Add uses.
      int row = 0;
      if (!barcodeTable.getData().isEmpty()) {
        obj = (ItemLine) barcodeTable.getData().elementAt(row);
      }
      if (obj != null) {
        BigDecimal purchaseRate = obj.getRate();
        purchaseRate = AdcNumberFormatter.getDefault().setAmount(purchaseRate);
        // The row's rate is copied into the rate field and the focus moves there, ready for Add.
        rateField.setText(purchaseRate.toString());
      }
      rateField.requestFocus();
    }
  }

  /*
   * Returns the sale invoice message with the book, date and total set.
   */
  @Override
  public SaleInvoiceMessage buildInvoice(boolean percentage) {
    // Creates the message when it is null, then overwrites the book id with accountId, the date
    // with the date field and the total with the parsed total text on every call.
    if (saleInvoice == null) {
      saleInvoice = new SaleInvoiceMessage();
    }
    saleInvoice.setBookId(accountId);
    saleInvoice.setEntryDate(WindowPlacement.toDate(invoiceDateField.getDate()));
    saleInvoice.setTotalAmount(calculator.parse(
        totalField.getText()));
    return saleInvoice;
  }

  @Override
  public void setVoucherNo(long voucherNo) {
    this.voucherNo = voucherNo;
  }

  @Override
  public void searchItem() {
  }

  @Override
  public int getVisibleColumnCount() {
    return 3;
  }

  @Override
  public String getAccountName() {
    return accountButton.getText();
  }

  @Override
  public Vector getSelectedItems() {
    return null;
  }

  @Override
  public void onLoad() {

  }

  @Override
  public void setAccount(long actId) {
    // Ids of 0 or less are ignored and leave the account button as it was.
    if (actId > 0) {
      LedgerInfo cd = (LedgerInfo) app.getLedgersById().get(actId);
      accountButton.setText(cd.getName());
    }
  }

  /*
   * Displays the details of the given barcode items in the product details area.
   */
  private void showItemDetails(Vector items) {
    // Builds one HTML block per item with name, description and any attributes with their values,
    // and puts it all in the product details label; a null vector leaves the label unchanged.
    if (items != null) {
      StringBuffer message = new StringBuffer();
      message = message.append("<html>");
      for (int i = 0; i < items.size(); i++) {
        ItemLine obj = (ItemLine) items.elementAt(i);
        ItemInfo cb =
            (ItemInfo) ((obj.getItemId() > 0) ? (Serializable) app
                .getItemsById().get(Long.valueOf(obj.getItemId())) : "");
        message.append("Item Name : <b> " + cb.getName() + "</b><br>");
        message.append("Item Desc : <b> "
            + ((cb.getDescription() != null) ? cb.getDescription() : "") + "</b><br><br>");
        // Attributes are listed only when the item has an attribute list; each entry's name comes
        // from the attribute map by its attribute id.
        Vector attList = (Vector) (AppState.getInstance().getItemAttributes().get(cb.getId()));
        if (attList != null) {
          message.append("<b>Attributes : </b>");
          for (ItemAttribute cAtt : (Vector<ItemAttribute>) attList) {
            Attribute attr =
                (Attribute) AppState.getInstance().getAttributes()
                    .get(Long.valueOf(cAtt.getAttributeId()));
            message.append(attr.getName());
            message.append("<b> (" + cAtt.getValue() + " )</b><br>");
          }
        }
      }
      productDetailsLabel.setText(message.toString());
    }
  }

}
