/*
 * Imports sale invoices from an Excel sheet and resolves names that the client's caches do not
 * know. importSheet first scans the chosen rows with collectMissingNames. If any account, item,
 * type, style, shelf or tax name is unknown, those names go into the shared rows table and the
 * dialog is shown instead of importing. Otherwise it builds one Invoice per date, number, book and
 * account key and sends them all to the FIN module in one IMPORT_SALE batch. loadSourceMessage
 * resolves the lines of a barcode-sale or purchase message the same way and passes them to the
 * sale or purchase screen. submitMissingData sends the user's replacements and new records, and
 * may forward the patched source lines.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

import com.as.client.asui.commonUI.ChequeListDialog;
import com.as.common.messages.Account2;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.BookEntry;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.ImportSubstitution;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.StateRecord;
import com.as.common.messages.TransportDetail;
import com.as.common.Charge;
import com.as.common.LineItem;
import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.utils.PreferenceStore;
import com.as.common.utils.ClockSync;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.ImportHandler;
import com.as.interfaces.cellRenderer.SerialNumberRenderer;

/**
 * Acts as the ReportInfo of its EntryTable, so the table's columns, cell values and edits all go
 * through this class's overrides, which read and change the BookEntry objects held in rows.
 */
public class ImportSaleDialog extends JDialog implements ReportInfo, ImportHandler {

    /**
     * The client AppContext singleton. Its by-name and by-id caches resolve every name on the
     * sheet, and send() carries every outgoing request.
     */
    private final AppContext session;
    /**
     * The import window that started the sheet import. It supplies the row range and the cell
     * readers, receives importFinished or importFailed, and is the parent of most message dialogs
     * here.
     */
    private final CellReader context;
    /**
     * The one shared dialog. getInstance builds it on first use and resetInstance clears it.
     */
    static ImportSaleDialog instance = null;

    /**
     * BookEntry rows shown in the table, one per unresolved name, each with its kind, chosen
     * replacement and Create New flag. The table, getValueAt, setValueAt and submitMissingData all
     * work on this same Vector, so a row index in the table is an index into it.
     */
    Vector rows;
    /**
     * The message last given to loadSourceMessage; it stays null for a plain sheet import.
     * submitMissingData reads its key and action to decide whether to patch and forward its lines,
     * and which ledger a substitution is tied to.
     */
    private ModuleMessage sourceMessage = null;
    private final NumberUtil formatter;
    private String pendingKey = null;
    /**
     * Popup entries for the table; they stay null until the constructor builds them and adds them
     * to the popup.
     */
    private JMenuItem replaceMenuItem = null;
    private JMenuItem createMenuItem = null;

    private JButton cancelButton;
    private JButton submitButton;
    /**
     * When ticked, substitutions are sent without a ledger id, and submit patches and forwards the
     * source message lines. Its state is kept in the saveImportAccount preference.
     */
    JCheckBox dontSaveCheckBox;
    /**
     * Its state is passed to each new item built on submit and kept in the save_Item_Manual
     * preference.
     */
    JCheckBox itemManualCheckBox;
    private JPanel optionsPanel;
    /**
     * Table of unresolved names, with this dialog as its ReportInfo.
     */
    EntryTable table;

    /**
     * Builds the form, the table popup entries, the keyboard short cuts and the restored
     * preferences, then asks for the substitution list if the cache holds none. The dialog is not
     * shown here; importSheet and loadSourceMessage show it only when names are missing.
     */
    public ImportSaleDialog(CellReader context) {
        // The owner is the main frame. A JDialog built with only an owner is modeless, so
        // setVisible(true) returns at once and the caller keeps running.
        super(AppContext.getInstance().getMainFrame());
        this.context = context;
        session = AppContext.getInstance();
        formatter = session.getNumberUtil();
        optionsPanel = new JPanel();
        table = new EntryTable();
        submitButton = new JButton();
        cancelButton = new JButton();
        dontSaveCheckBox = new JCheckBox();
        itemManualCheckBox = new JCheckBox();
        // Closing the window disposes it, but the static instance still refers to this object
        // until resetInstance runs.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        optionsPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(ImportSaleDialog.class, "CreateSaleFromExcel.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        table.setPreferredSize(new Dimension(6020, 100));
        submitButton.setText(NbBundle.getMessage(ImportSaleDialog.class, "CreateSaleFromExcel.btnSubmit.text"));
        submitButton.addActionListener(new NarrationDialogPrimaryActionListener(this));
        cancelButton.setText(NbBundle.getMessage(ImportSaleDialog.class, "CreateSaleFromExcel.btnCancel.text"));
        cancelButton.addActionListener(new NarrationDialogSecondaryActionListener(this));
        dontSaveCheckBox.setText(NbBundle.getMessage(ImportSaleDialog.class, "CreateSaleFromExcel.chkDontSave.text"));
        dontSaveCheckBox.addActionListener(new NarrationDialogTertiaryActionListener(this));
        itemManualCheckBox.setText(NbBundle.getMessage(ImportSaleDialog.class, "CreateSaleFromExcel.chkItemManual.text"));
        itemManualCheckBox.addActionListener(new SettingsActionListener(this));
        // The table takes the full width. Below it, the two checkboxes sit on the left and Submit
        // and Cancel on the right, with a stretchable gap between them.
        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(
                optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(table, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                                .addComponent(dontSaveCheckBox, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(itemManualCheckBox, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 348, Short.MAX_VALUE)
                                                .addComponent(submitButton)
                                                .addGap(31, 31, 31)
                                                .addComponent(cancelButton)))
                                .addContainerGap())
        );
        optionsPanelLayout.setVerticalGroup(
                optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(optionsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(table, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(submitButton)
                                                .addComponent(cancelButton))
                                        .addGroup(GroupLayout.Alignment.TRAILING, optionsPanelLayout.createSequentialGroup()
                                                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(dontSaveCheckBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(itemManualCheckBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE))
                                                .addContainerGap()))));
        // The content pane holds only optionsPanel, so every control lives inside that panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // pack() has to come first so that getSize() returns the real size, which is then used to
        // center the window.
        pack();
        setTitle("Import Sale Data Dialog:www.vendor.example");
        setLocation(WindowPlacement.getCenteredLocation(getSize()));
        setResizable(false);

        // set table properties
        table.setReportInfo(this);

        table.initTable();

        // These menu items are added once per construction. Both act on the selected rows of the
        // table.
        if (replaceMenuItem == null) {
            replaceMenuItem = new JMenuItem("Replace");
            // Replace needs every selected row to be of one kind. That kind becomes the request's
            // action and the selected rows its data, and the cheque list dialog is then opened in
            // REPLACE_TYPE mode with that request.
            replaceMenuItem.addActionListener(e -> {
                final Vector<BookEntry> selRows = table.getSelectedData();
                String tp = null;
                for (BookEntry entry : selRows) {
                    // The first row sets the kind. Every other row must match it, ignoring case.
                    if (tp == null) {
                        tp = entry.getEntryType();
                        continue;
                    }
                    if (!tp.equalsIgnoreCase(entry.getEntryType())) {
                        MessageDialogs.showError(context, "Selection of multiple Type for Replace not allowed.");
                        return;
                    }
                }
                // With no row selected the loop never runs, so tp stays null and the request
                // carries a null action.
                final ModuleMessage request = new ModuleMessage();
                request.setData(selRows);
                request.setAction(tp);
                final ChequeListDialog dialog = ChequeListDialog.getInstance();
                dialog.setMessage(request);
                dialog.open("REPLACE_TYPE");
            });
            table.getPopupMenu().add(replaceMenuItem);
        }

        if (createMenuItem == null) {
            createMenuItem = new JMenuItem("Create New");
            // Create New marks every selected row, whatever its kind, and sets the flag to true.
            // Editing the Create New cell works differently: it flips the flag, and it is refused
            // for Tax-1, Tax-2, Book, Shelf and Agent rows.
            createMenuItem.addActionListener(e -> {
                final Vector<BookEntry> selRows = table.getSelectedData();
                selRows.forEach(entry -> {
                    entry.setCreateNew(true);
                });
                // The table is redrawn because the flags were changed on the entries directly, not
                // through setValueAt.
                table.refresh();
            });
            table.getPopupMenu().add(createMenuItem);
        }

        // initialize import manual item pref
        itemManualCheckBox.setSelected(PreferenceStore.getInstance().getBoolean("save_Item_Manual", false));

        // dialog window listeners
        this.addWindowListener(new NarrationDialogWindowCloseListener(this));
        KeyStroke short_key_save = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Focus moves to the Submit button before submitMissingData runs.
        ActionListener reportAL = e -> {
            submitButton.requestFocus();
            submitMissingData();
        };
        // Ctrl+S submits and Ctrl+W asks before closing, whenever the dialog window has focus.
        submitButton.registerKeyboardAction(reportAL, short_key_save, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke cancel_key_save = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        // Ctrl+W goes through confirmClose, so the dialog closes only after the user answers Yes.
        ActionListener cancelListener = e -> {
            confirmClose();
        };
        cancelButton.registerKeyboardAction(cancelListener, cancel_key_save, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The field has no initializer, so each newly built dialog starts with an empty Vector
        // here.
        if (rows == null) {
            rows = new Vector();
        }
        // The table receives the same Vector. Rows added later by addMissingEntries appear once
        // the data is set again or the table is refreshed.
        table.setData(rows);
        // Substitutions are requested only while the cache is empty. The saved "don't save"
        // preference is restored only when they are already loaded.
        if (SessionCache.getInstance().getImportSubstitutions().getCount() == 0) {
            // send request to get subs
            final ModuleMessage request = new ModuleMessage();
            // The request names the FIN module and the GET_IMPORT_SUBS action; its reply is not
            // read in this class.
            request.setModuleName("FIN");
            request.setAction("GET_IMPORT_SUBS");
            session.send(request);
        } else {
            // The stored choice defaults to false when the preference has never been saved.
            dontSaveCheckBox.setSelected(PreferenceStore.getInstance().getBoolean("saveImportAccount", false));
        }

    }

    /**
     * The shared dialog, built for the import window given until resetInstance() clears it.
     */
    public static ImportSaleDialog getInstance(CellReader context) {

        // The context argument is used only when the dialog is built. A later call with another
        // import window still returns the dialog tied to the first window until resetInstance
        // clears it.
        if (instance == null) {
            // Built with the import window it reads for (it was built with null, and reading the
            // sheet's rows then failed).
            instance = new ImportSaleDialog(context);
        }
        return instance;
    }

    /**
     * Redraws the table from rows, for changes made to the entries outside setValueAt.
     */
    public final void refreshData() {
        table.refresh();
    }

    /**
     * Submit does two things. It records replacements for names that are not marked Create New,
     * and it creates records for the names that are. For barcode-sale or purchase sources, it also
     * patches the source lines and passes them on. The success message is shown even when the
     * later checks report errors.
     */
    final void submitMissingData() {
        // Separate lists collect the outgoing work: substitutions, new types, new styles, new
        // items and new accounts. Nothing is sent until every row has been checked, so an early
        // return sends none of them.
        Vector entries = new Vector();
        Vector typeEntries = new Vector();
        Vector styleEntries = new Vector();
        Vector stockEntries = new Vector();
        Vector addressRecords = new Vector();

        long val = 0;
        ImportSubstitution entry;
        Account2 tRecord;
        StyleRecord styleRecord;
        // Rows are handled in table order, which addMissingEntries has sorted by kind.
        for (int i = 0; i < rows.size(); i++) {

            final BookEntry be = (BookEntry) rows.elementAt(i);
            // A row needs a non-blank Replace value and must not be marked Create New to become a
            // substitution. Rows with neither are ignored.
            if (be.getReplaceValue() != null && be.getReplaceValue().trim().length() > 0 && be.isCreateNew() == false) {
                // The substitution records the missing name and the kind's short code from
                // toTypeCode. Further down it also records the id of the chosen replacement.
                entry = new ImportSubstitution();
                entry.setName(be.getMissingName());
                entry.setTypeCode(toTypeCode(be.getEntryType()));
                // With "don't save" unticked, the substitution is tied to the current ledger id.
                // The ledger is the purchase one for a PUR source and the invoice one otherwise,
                // and it stays 0 when there is no source message. The long value is narrowed to
                // int.
                if (!dontSaveCheckBox.isSelected()) {
                    long parent = 0;

                    if (sourceMessage != null) {
                        if (sourceMessage.getMsg_key() != null && sourceMessage.getMsg_key().equals("PUR")) {
                            parent = PurchaseTopComponent.findInstance().getPurchaseLedgerId();
                        } else {
                            parent = SalesTopComponent.findInstance().getInvoiceLedgerId();
                        }
                    }
                    entry.setRows((int) parent);
                }
                // loadID returns 0 for a replace name that is not in the cache.
                val = loadID(be.getEntryType(), be.getReplaceValue());

                // Stopping here leaves the dialog open. It also skips any rows later in the list,
                // and nothing is sent yet.
                if (val == 0) {
                    // The replace value is joined to the text with no space, so a value of Blue
                    // reads as "Replace part does not existBlue".
                    MessageDialogs.showError(context, "Replace part does not exist" + be.getReplaceValue());
                    return;
                }

                // A substitution reaches the list only if its replacement resolved to a non-zero
                // id.
                entry.setReplaceId(val);
                entries.add(entry);

            } else if (be.isCreateNew()) {
                // Only Type, Style, Item and Account rows can create records. Create New rows of
                // any other kind, such as those marked through the popup's Create New, match no
                // case and are left out.
                switch (be.getEntryType()) {
                    case "Type":
                        MessageFactory.getInstance();
                        // A new type is built from the missing name alone; the other two values
                        // are null.
                        typeEntries.add(MessageFactory.createAddressRecord(be.getMissingName(), null, null));
                        break;
                    case "Style":
                        MessageFactory.getInstance();
                        styleEntries.add(MessageFactory.createContactRecord(be.getMissingName(), null, null));
                        break;
                    case "Item":
                        // New items go under the "Finished Goods" item group. Whether they are
                        // saved manually follows the checkbox.
                        stockEntries.add(MessageFactory.getInstance()
                                .createStockEntry((ItemGroup) session.getItemGroupsByName().get("Finished Goods"), be.getMissingName(), BigDecimal.ONE, itemManualCheckBox.isSelected()));
                        break;
                    case "Account":
                        MessageFactory.getInstance();
                        // createAccount may return null; the check below handles that case.
                        tRecord = MessageFactory.createAccount(be.getMissingName());
                        // A null account stops the submit before anything is sent. The
                        // substitutions and records gathered so far are discarded.
                        if (tRecord == null) {
                            return;
                        }
                        addressRecords.add(tRecord);
                        break;
                }

            }

        }
        // All substitutions go to the FIN module in a single ADD_IMPORT_SUBS batch.
        if (entries.size() > 0) {
            final BatchRequest batch = new BatchRequest();

            batch.setData(entries);
            batch.setModuleName("FIN");
            batch.setAction("ADD_IMPORT_SUBS");
            session.send(batch);

        }

        // New items are sent one message each, in the order their rows appeared.
        if (stockEntries.size() > 0) {
            Iterator iterator = stockEntries.iterator();
            while (iterator.hasNext()) {
                ItemMaster next = (ItemMaster) iterator.next();
                session.send(next);
            }
        }

        // New accounts are also sent one by one, after the items.
        if (addressRecords.size() > 0) {
            Iterator iterator = addressRecords.iterator();
            while (iterator.hasNext()) {
                Account2 next = (Account2) iterator.next();
                session.send(next);
            }
        }

        // Types and styles use the same IMPORT_TYPE action and differ only by record type.
        sendImportMessage(typeEntries, false);
        sendImportMessage(styleEntries, true);

        // Set when a row still has an empty Replace value. It holds back only the sale screen
        // update further down.
        boolean addFlag = false;
        if (sourceMessage != null) {
            // && binds tighter than ||, so this holds for a source whose action is
            // GET_SALE_DETAIL_FOR_BARCODE or whose key is PUR, each tested on its own.
            if (sourceMessage.getAction() != null && sourceMessage.getAction().equals("GET_SALE_DETAIL_FOR_BARCODE") || (sourceMessage.getMsg_key() != null && sourceMessage.getMsg_key().equals("PUR"))) {
                // With the checkbox unticked, the source lines are neither patched nor forwarded
                // here, and the success message below is still shown.
                if (dontSaveCheckBox.isSelected()) {
                    // verify
                    for (int i = 0; i < rows.size(); i++) {
                        // Every row is checked again, including the rows already handled as
                        // substitutions above.
                        BookEntry entry2 = (BookEntry) rows.elementAt(i);
                        // This check fires only for an empty Replace value, not for null. It is
                        // used to hold back the sale update, but processing goes on.
                        if (!entry2.isCreateNew() && (entry2.getReplaceValue() != null) && (entry2.getReplaceValue().isEmpty())) {
                            // Row numbers in this message count from 1, so the first table row is
                            // "row no 1".
                            MessageDialogs.showError(session.getMainFrame(), "Please select Replace Value at row no " + (i + 1));
                            addFlag = true;
                        }

                        // Kinds are matched here with exact case, unlike the Replace menu's check,
                        // which ignores case.
                        if (entry2.getEntryType().equals("Item")) {
                            // The Item branch trims the replace value before the lookup. The Type
                            // and Style branches use the value as it is.
                            ItemMaster record = (ItemMaster) session.getItemsByName().get(entry2.getReplaceValue().trim());
                            if (record != null) {
                                // Every source line whose item name equals the missing name takes
                                // the replacement's id, base id, MRP and rate. A name repeated on
                                // several lines patches all of them.
                                for (int j = 0; j < sourceMessage.getData().size(); j++) {
                                    LineItem detailEntry = (LineItem) sourceMessage.getData().elementAt(j);
                                    if (detailEntry.getItemName().equals(entry2.getMissingName())) {
                                        detailEntry.setItemId(record.getId());
                                        detailEntry.setBaseItemId(record.getId());
                                        detailEntry.setMrp(record.getMrp());
                                        detailEntry.setRate(record.getRate());
                                        detailEntry.setMrp(record.getMrp());
                                    }
                                }
                            }
                        } else if (entry2.getEntryType().equals("Type")) {
                            // The type replacement is looked up by the Replace value without
                            // trimming, so trailing blanks make the lookup miss and the lines stay
                            // unchanged.
                            ItemType record = (ItemType) session.getTypesByName().get(entry2.getReplaceValue());
                            if (record != null) {
                                for (int j = 0; j < sourceMessage.getData().size(); j++) {
                                    LineItem detailEntry = (LineItem) sourceMessage.getData().elementAt(j);
                                    if (detailEntry.getTypeName() != null) {
                                        // This compares the line's type name with the missing
                                        // name, so lines carrying that name take the
                                        // replacement.
                                        if (detailEntry.getTypeName().equals(entry2.getMissingName())) {
                                            detailEntry.setTypeId(record.getId());
                                            detailEntry.setTypeName(record.getName());
                                        }

                                    }
                                }
                            }
                        } else if (entry2.getEntryType().equals("Style")) {
                            // Styles follow the same pattern: lines whose style name equals the
                            // missing name take the chosen style's id and name.
                            styleRecord = (StyleRecord) session.getStylesByName().get(entry2.getReplaceValue());
                            if (styleRecord != null) {
                                for (int j = 0; j < sourceMessage.getData().size(); j++) {
                                    LineItem thred = (LineItem) sourceMessage.getData().elementAt(j);
                                    if (thred.getStyleName() != null) {
                                        if (thred.getStyleName().equals(entry2.getMissingName())) {
                                            thred.setStyleId(styleRecord.getId());
                                            thred.setStyleName(styleRecord.getName());
                                        }
                                    }
                                }
                            }

                        }

                    }
                    // Purchase sources are turned into charges for the purchase screen; every
                    // other source reaching this point goes to the sale screen.
                    if (sourceMessage.getMsg_key() != null && sourceMessage.getMsg_key().equals("PUR")) {
                        try {
                            PurchaseTopComponent pinstance = PurchaseTopComponent.findInstance();
                            // The purchase ledger has to resolve to a cached account. If it does
                            // not, the submit stops here and the dialog stays open.
                            Account2 parentAccount = (Account2) session.getAccountsById().get(pinstance.getPurchaseLedgerId());
                            if (parentAccount == null) {
                                MessageDialogs.showError(this, "Select a valid Ledger Account.");
                                return;
                            }
                            // Collects one Charge per resolved line for the purchase screen.
                            Vector vec = new Vector();
                            for (int i = 0; i < sourceMessage.getData().size(); i++) {
                                LineItem thred = (LineItem) sourceMessage.getData().elementAt(i);
                                // A purchase line is kept only when its item, type and style are
                                // all resolved. Unresolved lines are removed from the source
                                // message, and the index steps back so the next line is not
                                // skipped.
                                if (thred.getItemId() > 0 && thred.getTypeId() > 0 && thred.getStyleId() > 0) {

                                    // Account rates are applied against account 0 here, the same
                                    // as in loadSourceMessage's purchase path.
                                    CodeConverter.getInstance().applyAccountRates(thred, 0);
                                    Charge thing = ItemFactory.createCharge(thred);
                                    // The charge's reference id is the line's refId, taken as a
                                    // long.
                                    thing.setRefId(thred.getRefId().longValue());
                                    vec.add(thing);
                                } else {
                                    sourceMessage.getData().remove(i);
                                    i--;
                                }
                            }

                            // The purchase screen receives only the charges built for resolved
                            // lines.
                            pinstance.setInfo(vec);
                        } catch (Exception exception) {
                        }

                    } else {
                        // For the sale screen the lines themselves are passed on, after each one
                        // has gone through setQtyRateAmount.
                        SalesTopComponent span = SalesTopComponent.findInstance();
                        Account2 parentAccount = (Account2) session.getAccountsById().get(span.getInvoiceLedgerId());
                        if (parentAccount == null) {
                            MessageDialogs.showError(this, "Select a valid Ledger Account.");
                            return;
                        }

                        for (int i = 0; i < sourceMessage.getData().size(); i++) {
                            try {
                                LineItem thred = (LineItem) sourceMessage.getData().elementAt(i);
                                // Sale lines with an unresolved id are removed. However,
                                // setQtyRateAmount still runs on that removed line, so this code
                                // is order-sensitive.
                                if (thred.getItemId() <= 0 || thred.getTypeId() <= 0 || thred.getStyleId() <= 0) {
                                    sourceMessage.getData().remove(i);
                                    i--;
                                }

                                span.setQtyRateAmount(thred);
                            } catch (Exception exception) {
                            }
                        }
                        // If any row was reported with an empty Replace value, the sale screen is
                        // not updated. The dialog is still closed below.
                        if (addFlag == false) {
                            // The sale screen receives the source lines, an empty second Vector
                            // and the BARCODE marker.
                            span.setInfo(sourceMessage.getData(), new Vector(), "BARCODE");
                        }
                    }

                }
            }
        }

        // Reached on every path that did not return earlier. The dialog is then disposed whether
        // or not the source lines were forwarded.
        MessageDialogs.showInfo(context, "Missing Data created Successfully, ReSubmit");
        this.dispose();
    }

    /**
     * Asks before closing; any answer other than Yes keeps the dialog open.
     */
    final void confirmClose() {
        final int choice = MessageDialogs.askConfirmation(null, "Do you want to close this Dialog ", "cancel");
        if (choice == JOptionPane.YES_OPTION) {
            this.dispose();
        }
    }

    /**
     * Only column 0, the serial number, reports a total.
     */
    @Override
    public boolean showTotalForColumn(int column) {
        if (column == 0) {
            return true;
        }
        return false;
    }

    /**
     * Eight headers whose positions line up with getcolumnClass and getValueAt. Type appears
     * twice: column 1 is the entry's kind, and column 5 is the line's type name.
     */
    @Override
    public String[] getColumnNames() {
        String header[];
        header = new String[8];
        header[0] = "S.No";
        header[1] = "Type";
        header[2] = "Missing Field";
        header[3] = "Replace";
        header[4] = "Create New";
        header[5] = "Type";
        header[6] = "Style";
        header[7] = "Qty";
        return header;
    }

    /**
     * Only Replace (3) and Create New (4) can be edited, and these are the only two columns
     * setValueAt acts on.
     */
    @Override
    public boolean isCellEditable(int row, int colidx) {
        if (colidx != 3 && colidx != 4) {
            return false;
        }
        return true;
    }

    /**
     * Only the first five columns are shown. Type, Style and Qty are still defined for the model.
     */
    @Override
    public int getVisibleColumnCount() {
        return 5;
    }

    /**
     * Column 0 reports the serial-number renderer class rather than a data type. A column index
     * outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Class getcolumnClass(int column) {
        Class classes[];
        classes = new Class[8];
        classes[0] = SerialNumberRenderer.class;
        classes[1] = String.class;
        classes[2] = String.class;
        classes[3] = String.class;
        classes[4] = Boolean.class;
        classes[5] = String.class;
        classes[6] = String.class;
        classes[7] = BigDecimal.class;

        return classes[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {

        // The row index is used directly as an index into rows, so table order and list order must
        // agree.
        BookEntry entry = (BookEntry) this.rows.elementAt(rowIndex);
        switch (colIndex) {
            case 0:
                // Serial numbers count from 1, so the first row shows 1.
                return (rowIndex + 1);
            case 1:
                return entry.getEntryType();

            case 2:
                return entry.getMissingName();

            case 3:
                return entry.getReplaceValue();

            case 4:
                return entry.isCreateNew();
            case 5:
                return entry.getTypeName();
            case 6:
                return entry.getStyleName();
            case 7:
                // The Qty column shows the entry's old name parsed as a number.
                String str = entry.getOldName();
                BigDecimal fds = NumberUtil.toDecimal(str);
                // The parsed number is passed through the default amount formatter before it is
                // displayed.
                return AdcNumberFormatter.getDefault().setAmount(fds);
        }

        // Any column past 7 shows nothing.
        return null;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    /**
     * Fixes the widths of the S.No, Missing Field and Replace columns and gives Replace a
     * DetailCellEditor built with this dialog.
     */
    @Override
    public void setTableAttributes() {

        this.table.setColumnWidth(0, 45, 45);
        this.table.setColumnWidth(2, 150, 150);
        this.table.setColumnWidth(3, 150, 150);
        this.table.setColumnEditor(3, new DetailCellEditor(this));

    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    /**
     * Only the Replace and Create New columns change data. A null value is ignored.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        // The entry is fetched before the try, so a row index outside rows throws out of this
        // method instead of being caught below.
        BookEntry entry = (BookEntry) this.rows.elementAt(row);
        String replaceStr = value != null ? value.toString() : null;
        try {
            if (value == null) {
                return;
            }

            switch (column) {
                case 3:
                    // The Replace text is stored as given, blanks included. submitMissingData
                    // trims it only when deciding whether a row is a substitution.
                    entry.setReplaceValue(replaceStr);
                    break;
                case 4:
                    // These kinds can only be replaced, not created, so their Create New toggle is
                    // left as it is.
                    if (entry.getEntryType().equalsIgnoreCase("Tax-1")
                            || entry.getEntryType().equalsIgnoreCase("Tax-2")
                            || entry.getEntryType().equalsIgnoreCase("Book")
                            || entry.getEntryType().equalsIgnoreCase("Shelf")
                            || entry.getEntryType().equalsIgnoreCase("Agent")) {
                        return;
                    }
                    // Each edit flips the stored flag rather than setting the value passed in.
                    entry.setCreateNew(!entry.isCreateNew());
                    break;
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {
    }

    /**
     * Maps a kind and a name to the cached id. An unknown kind or a name missing from its cache
     * returns 0.
     */
    private long loadID(String type, String name) {
        // Agent, Account and Book all resolve through the account cache, and Tax-1 and Tax-2
        // through the tax cache. The kind is trimmed, but the name is looked up exactly as given,
        // so a name with extra blanks gives 0. A null kind throws NullPointerException.
        long searchID = 0;
        switch (type.trim()) {
            case "Shelf":
                // Each case looks the name up twice: once to test for null and once to read the
                // id.
                searchID = session.getShelvesByName().get(name) == null ? 0 : ((PeriodInfo) session.getShelvesByName().get(name)).getId();
                break;
            case "Type":
                searchID = session.getTypesByName().get(name) == null ? 0 : ((ItemType) session.getTypesByName().get(name)).getId();
                break;
            case "Style":
                searchID = session.getStylesByName().get(name) == null ? 0 : ((StyleRecord) session.getStylesByName().get(name)).getId();
                break;
            case "Tax-1":
                searchID = session.getTaxRatesByName().get(name) == null ? 0 : ((TaxRate) session.getTaxRatesByName().get(name)).getId();
                break;
            case "Tax-2":
                searchID = session.getTaxRatesByName().get(name) == null ? 0 : ((TaxRate) session.getTaxRatesByName().get(name)).getId();
                break;
            case "Agent":
                searchID = session.getAccountsByName().get(name) == null ? 0 : ((Account2) session.getAccountsByName().get(name)).getId();
                break;
            case "Account":
                searchID = session.getAccountsByName().get(name) == null ? 0 : ((Account2) session.getAccountsByName().get(name)).getId();
                break;
            case "Book":
                searchID = session.getAccountsByName().get(name) == null ? 0 : ((Account2) session.getAccountsByName().get(name)).getId();
                break;
            case "Item":
                searchID = session.getItemsByName().get(name) == null ? 0 : ((ItemMaster) session.getItemsByName().get(name)).getId();
                break;
        }
        return searchID;
    }

    private long loadLedgerId() {
        // the ledger lookups' results are not used; this always returns 0
        if (sourceMessage != null && (sourceMessage.getMsg_key() != null && sourceMessage.getMsg_key().equals("PUR"))) {
            PurchaseTopComponent.findInstance().getPurchaseLedgerId();
        } else {
            SalesTopComponent.findInstance().getInvoiceLedgerId();
        }
        return 0;
    }

    /**
     * Tax-1 and Tax-2 share the code "TX". An unknown kind gives an empty code.
     */
    private static String toTypeCode(String type) {

        // Maps a kind to its short code: Type to T, Style to S, Shelf to SH, Agent to AG, Account
        // to A, Book to B and Item to I. The kind is trimmed first, so it must not be null.
        switch (type.trim()) {
            case "Type":
                return "T";
            case "Style":
                return "S";
            case "Shelf":
                return "SH";
            case "Tax-1":
                return "TX";
            case "Tax-2":
                return "TX";
            case "Agent":
                return "AG";
            case "Account":
                return "A";
            case "Book":
                return "B";
            case "Item":
                return "I";
        }
        return "";
    }

    /**
     * Turns each missing name into a table row with a blank Replace value, then sorts and shows
     * the whole list again.
     */
    private void addMissingEntries(Hashtable<String, String> missingEntries) {
        if (rows == null) {
            rows = new Vector();
        }

        // The map is keyed by name, so each name gives one row even if it was missing in many
        // sheet rows. A name missing as two kinds, for example Red as both Type and Style, keeps
        // only the kind put last and gives a single row.
        for (Map.Entry<String, String> en : missingEntries.entrySet()) {
            final BookEntry entry;
            entry = new BookEntry();
            entry.setEntryType(en.getValue());
            entry.setMissingName(en.getKey());
            // An empty Replace value keeps the row out of submit's substitutions until the user
            // picks one, and submit's verify step reports the row.
            entry.setReplaceValue("");
            rows.add(entry);
        }

        // Rows are grouped by kind so that like entries sit together. Rows already in the list are
        // sorted as well.
        Collections.sort(rows, (Comparator<BookEntry>) (BookEntry o1, BookEntry o2) -> {
            // compareTo is case-sensitive, so the kinds sort as Account, Agent, Book, Item, Shelf,
            // Style, Tax-1, Tax-2, Type. Collections.sort is stable, so rows of one kind keep
            // their earlier order.
            return o1.getEntryType().compareTo(o2.getEntryType());
        });
        // The sorted Vector is handed to the table again so that the new rows appear.
        table.setData(rows);
    }

    /**
     * Walks the chosen rows and asks the session whether the name in each cell under a known
     * header exists; unknown names are mapped to their kind. On a caught exception it reports the
     * failure, calls importFailed and returns the names found up to that point.
     */
    private Hashtable<String, String> collectMissingNames(Sheet sheet) {
        // check errors
        final Hashtable<String, String> missingEntries = new Hashtable<>();
        Row row, header_row;
        int NoOfCells = 0;

        try {
            // Headers are always read from sheet row 0, whatever the From Row setting is.
            header_row = sheet.getRow(0);
            // Row 0 holds the column headers. The i > 0 check skips it even when the first row is
            // set to 0. The last row is exclusive.
            for (int i = context.getFirstRow(); i < context.getLastRow(); i++) {
                if (i > 0) {
                    // POI returns null for a row the sheet does not define, and the next line then
                    // throws. The catch below reports that as "Format not supported".
                    row = sheet.getRow(i);
                    // getLastCellNum is one past the last cell index, and -1 for a row with no
                    // cells; in that case the inner loop does not run.
                    NoOfCells = row.getLastCellNum();
                    for (int j = 0; j < NoOfCells; j++) {

                        // Columns are matched by header text, ignoring case, so the order of the
                        // columns in the sheet does not matter.
                        String str = context.getCellValue(header_row, j, false);
                        // A Sale Book is resolved through the account lookup, the same as Account
                        // and Agent.
                        if (str.equalsIgnoreCase(getColumnHeaders()[2])) {
                            // Cell text is read unformatted: trimmed, with whole numbers lacking a
                            // trailing .0 and date cells turned into date text. That same text
                            // becomes the key put in the map.
                            boolean b = session.accountExists(context.getCellValue(row, j, false));
                            if (!b) {
                                context.getCellValue(row, j, false);
                                toTypeCode("Book");
                                long iD = 0;
                                if (iD == 0) {
                                    // The cell text itself is the key, so a name missing in
                                    // several rows collapses to one entry.
                                    missingEntries.put(context.getCellValue(row, j, false), "Book");
                                }
                            }
                        } else if (str.equalsIgnoreCase(getColumnHeaders()[3])) {
                            boolean b = session.accountExists(context.getCellValue(row, j, false));
                            if (!b) {
                                context.getCellValue(row, j, false);
                                toTypeCode("Account");
                                long iD = 0;
                                if (iD == 0) {
                                    missingEntries.put(context.getCellValue(row, j, false), "Account");
                                }
                            }
                        } else if (str.equalsIgnoreCase(getColumnHeaders()[4])) {
                            // Blank Agent, Shelf and Tax cells are optional and are never reported
                            // as missing. Account, Item, Type and Style are checked even when
                            // blank.
                            if (context.getCellValue(row, j, false).trim().length() > 0) {
                                // Agent names are checked against the accounts, the same as Sale
                                // Book and Account.
                                boolean b = session.accountExists(context.getCellValue(row, j, false));
                                if (!b) {
                                    context.getCellValue(row, j, false);
                                    toTypeCode("Agent");
                                    long iD = 0;
                                    if (iD == 0) {
                                        missingEntries.put(context.getCellValue(row, j, false), "Agent");
                                    }
                                }
                            }
                        } else if (str.equalsIgnoreCase(getColumnHeaders()[10])) {
                            // Item names must exist in the item cache.
                            boolean b = session.itemExists(context.getCellValue(row, j, false));
                            if (!b) {
                                // Both branches report the item as missing: loadLedgerId() always
                                // returns 0, so the second branch ends the same way as the first.
                                if (dontSaveCheckBox.isSelected()) {
                                    context.getCellValue(row, j, false);
                                    toTypeCode("Item");
                                    long iD = 0;
                                    if (iD == 0) {
                                        missingEntries.put(context.getCellValue(row, j, false), "Item");
                                    }
                                } else {
                                    context.getCellValue(row, j, false);
                                    toTypeCode("Item");
                                    long iD = loadLedgerId();
                                    if (iD == 0) {
                                        missingEntries.put(context.getCellValue(row, j, false), "Item");
                                    }
                                }

                            }
                        } else if (str.equalsIgnoreCase(getColumnHeaders()[11])) {
                            boolean b = session.typeExists(context.getCellValue(row, j, false));
                            if (!b) {
                                context.getCellValue(row, j, false);
                                toTypeCode("Type");
                                long iD = 0;
                                if (iD == 0) {
                                    missingEntries.put(context.getCellValue(row, j, false), "Type");
                                }
                            }
                        } else if (str.equalsIgnoreCase(getColumnHeaders()[12])) {
                            boolean b = session.styleExists(context.getCellValue(row, j, false));
                            if (!b) {
                                context.getCellValue(row, j, false);
                                toTypeCode("Style");
                                long iD = 0;
                                if (iD == 0) {
                                    missingEntries.put(context.getCellValue(row, j, false), "Style");
                                }
                            }
                        } else if (str.equalsIgnoreCase(getColumnHeaders()[17])) {
                            if (context.getCellValue(row, j, false).trim().length() > 0) {
                                boolean b = session.shelfExists(context.getCellValue(row, j, false));
                                if (!b) {
                                    context.getCellValue(row, j, false);
                                    toTypeCode("Shelf");
                                    long iD = 0;
                                    if (iD == 0) {
                                        missingEntries.put(context.getCellValue(row, j, false), "Shelf");
                                    }
                                }
                            }
                        } else if (str.equalsIgnoreCase(getColumnHeaders()[18])) {
                            if (context.getCellValue(row, j, false).trim().length() > 0) {
                                // Tax1 and Tax2 cells share the tax check and the map. A name
                                // missing in both columns of one row is stored once, under the
                                // kind of whichever column stands further right.
                                boolean b = session.taxExists(context.getCellValue(row, j, false));
                                if (!b) {
                                    context.getCellValue(row, j, false);
                                    toTypeCode("Tax-1");
                                    long iD = 0;
                                    if (iD == 0) {
                                        missingEntries.put(context.getCellValue(row, j, false), "Tax-1");
                                    }
                                }
                            }
                        } else if (str.equalsIgnoreCase(getColumnHeaders()[19])) {
                            if (context.getCellValue(row, j, false).trim().length() > 0) {
                                boolean b = session.taxExists(context.getCellValue(row, j, false));
                                if (!b) {
                                    context.getCellValue(row, j, false);
                                    toTypeCode("Tax-2");
                                    long iD = 0;
                                    if (iD == 0) {
                                        missingEntries.put(context.getCellValue(row, j, false), "Tax-2");
                                    }
                                }
                            }
                        }

                    }

                }
            }
        } catch (NumberFormatException ae) {
            // Any NumberFormatException raised while scanning is reported with this sheet-number
            // text followed by the exception's own message.
            MessageDialogs.showError(context, "Please Enter Valid Sheet No.\n" + ae);
            // importFailed marks the import as aborted in the import window and ends it. The names
            // gathered so far are still returned.
            context.importFailed();
        } catch (Exception ex) {
            MessageDialogs.showError(context, "Format not supported");
            Exceptions.printStackTrace(ex);
            context.importFailed();
        }

        return missingEntries;
    }

    /**
     * Two passes run over the same rows. collectMissingNames goes first; then, only when nothing
     * is missing, a second pass builds and sends the invoices. Every path ends with
     * importFinished, importFailed or both on the import window.
     */
    public final void importSheet(Sheet sheet) {

        try {
            // The label lets the early exits below skip dispose() and land on the importFinished()
            // after the block.
            importRows:
            {
                Hashtable<String, String> missingEntries;

                missingEntries = collectMissingNames(sheet);

                // When any name cannot be resolved, nothing is imported. The user is shown the
                // missing names, and the sheet has to be submitted again once they are resolved.
                if (!missingEntries.isEmpty()) {
                    // The dialog is modeless, so this returns at once. The method then leaves the
                    // block and reports the import as finished while the user works on the missing
                    // names.
                    this.setVisible(true);
                    addMissingEntries(missingEntries);
                    break importRows;
                }

                Row row, header_row;
                int NoOfCells = 0;

                try {
                    // Header text is read from row 0 for every cell, so each column is matched by
                    // its header, not by its position.
                    header_row = sheet.getRow(0);
                    Vector invoiceData = new Vector();
                    // Maps each invoice key to the Invoice that collects its lines.
                    Hashtable InvNum = new Hashtable();
                    for (int i = context.getFirstRow(); i < context.getLastRow(); i++) {
                        if (i > 0) {
                            row = sheet.getRow(i);
                            NoOfCells = row.getLastCellNum();
                            // Each sheet row gets a fresh invoice and line. The invoice is kept
                            // only if this row is the first one with its key.
                            final Invoice invoiceRecord = new Invoice();
                            final LineItem lineItemRecord = new LineItem();

                            // The key starts empty and is built up by the Date, Inv No, Sale Book
                            // and Account cells.
                            String invID = "";
                            for (int j = 0; j < NoOfCells; j++) {

                                String str = context.getCellValue(header_row, j, false);
                                if (str.equalsIgnoreCase(getColumnHeaders()[0])) {
                                    // getCellDate takes a date cell as it is, or reads text as
                                    // dd/MM/yyyy or dd-MM-yyyy, and gives null otherwise. A null
                                    // date ends the import below.
                                    invoiceRecord.setDate(NumberUtil.toDate(context.getCellDate(row, j)));
                                    if (invoiceRecord.getDate() == null) {
                                        // A row whose date cannot be parsed ends the whole import
                                        // at once with a message. Nothing is sent, and the code
                                        // skips dispose(), going on to importFinished() below,
                                        // which reports the import as stopped.
                                        MessageDialogs.showError(context, "Please Enter Valid Date at row: " + (i + 1));
                                        context.importFailed();
                                        break importRows;
                                    }
                                    // The date must be read before the Inv No, Sale Book and
                                    // Account cells. This step replaces invID outright, while
                                    // those steps append to it. If the Date column stood to the
                                    // right of them, the parts already appended would be lost.
                                    invID = invoiceRecord.getDate().toString();
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[1])) {
                                    // The number is read as text, so 101 typed as a number gives
                                    // "101", not "101.0".
                                    invoiceRecord.setDocumentNo(context.getCellValue(row, j, false));
                                    invID = invID + "#" + invoiceRecord.getDocumentNo();
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[2])) {
                                    final Hashtable books = session.getAccountsByName();
                                    Account2 book = (Account2) books.get(context.getCellValue(row, j, false));
                                    // An unknown book is stored as id 0, and that 0 also goes into
                                    // the invoice key.
                                    if (book == null) {
                                        context.getCellValue(row, j, false);
                                        toTypeCode("Book");
                                        invoiceRecord.setBookId(0);
                                    } else {
                                        invoiceRecord.setBookId(book.getId());
                                    }
                                    // The book's id, not its name, goes into the key.
                                    invID = invID + "#" + invoiceRecord.getBookId();
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[3])) {

                                    final Hashtable accounts = session.getAccountsByName();
                                    Account2 account = (Account2) accounts.get(context.getCellValue(row, j, false));
                                    if (account == null) {
                                        context.getCellValue(row, j, false);
                                        toTypeCode("Account");
                                        invoiceRecord.setAccountId(0);
                                        // An unknown account falls back to the account stored
                                        // under id 0 for the state code. If no such account
                                        // exists, the line throws and the catch below reports
                                        // "Format not supported".
                                        invoiceRecord.getTransportDetail().setStateCode(((Account2) session.getAccountsById().get(0L)).getStateCode());

                                    } else {
                                        // A known account also supplies the state code; a Place of
                                        // Supply cell further right can replace it.
                                        invoiceRecord.setAccountId(account.getId());
                                        invoiceRecord.getTransportDetail().setStateCode(account.getStateCode());
                                    }
                                    invID = invID + "#" + invoiceRecord.getAccountId();
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[4])) {
                                    // A blank Agent cell leaves the agent id at 0.
                                    String agent = context.getCellValue(row, j, false);
                                    if (agent.trim().length() > 0) {
                                        final Hashtable accounts = session.getAccountsByName();
                                        Account2 dabitor = (Account2) accounts.get(context.getCellValue(row, j, false));
                                        if (dabitor == null) {
                                            context.getCellValue(row, j, false);
                                            toTypeCode("Agent");
                                            invoiceRecord.setAgentId(0);
                                        } else {
                                            invoiceRecord.setAgentId(dabitor.getId());
                                        }
                                    } else {
                                        invoiceRecord.setAgentId(0);
                                    }
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[5])) {
                                    invoiceRecord.setChallanNo(context.getCellValue(row, j, false));
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[6])) {
                                    invoiceRecord.setRemarks(context.getCellValue(row, j, false));
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[7])) {
                                    // Transport fields live on the invoice's transport detail, so
                                    // only the first row of each invoice supplies them.
                                    TransportDetail carrier = invoiceRecord.getTransportDetail();
                                    carrier.setDeliveryMode(context.getCellValue(row, j, false));
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[8])) {
                                    TransportDetail carrier = invoiceRecord.getTransportDetail();
                                    carrier.setGrNo(context.getCellValue(row, j, false));
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[9])) {
                                    // The text is checked only for blanks. Non-blank text that
                                    // getCellDate cannot read still stores a null date.
                                    String date = context.getCellValue(row, j, false);
                                    if (date.trim().length() > 0) {
                                        invoiceRecord.getTransportDetail().setGrDate(NumberUtil.toDate(context.getCellDate(row, j)));
                                    } else {
                                        invoiceRecord.getTransportDetail().setGrDate((Date) null);
                                    }
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[10])) {

                                    final Hashtable items = session.getItemsByName();
                                    // The item is looked up by the exact cell text in the item
                                    // cache.
                                    ItemMaster itemMaster = (ItemMaster) items.get(context.getCellValue(row, j, false));
                                    if (itemMaster == null) {
                                        context.getCellValue(row, j, false);
                                        toTypeCode("Item");
                                        lineItemRecord.setItemId(0);
                                        lineItemRecord.setBaseItemId(0);
                                        // An unknown item takes its MRP from the item stored under
                                        // id 0. A later Mrp column can override it.
                                        lineItemRecord.setMrp(((ItemMaster) session.getItemsById().get(0L)).getMrp());
                                    } else {
                                        lineItemRecord.setItemId(itemMaster.getId());
                                        lineItemRecord.setBaseItemId(itemMaster.getId());
                                        // A known item supplies the MRP. A Mrp column to the right
                                        // of Item Name overrides it, and a Mrp column to the left
                                        // is overwritten by it.
                                        lineItemRecord.setMrp(itemMaster.getMrp());
                                    }
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[11])) {
                                    final Hashtable types = session.getTypesByName();
                                    ItemType itemType = (ItemType) types.get(context.getCellValue(row, j, false));
                                    if (itemType == null) {
                                        context.getCellValue(row, j, false);
                                        toTypeCode("Type");
                                        lineItemRecord.setTypeId(0);
                                    } else {
                                        lineItemRecord.setTypeId(itemType.getId());
                                    }

                                } else if (str.equalsIgnoreCase(getColumnHeaders()[12])) {
                                    final Hashtable styles = session.getStylesByName();
                                    StyleRecord srecord = (StyleRecord) styles.get(context.getCellValue(row, j, false));
                                    if (srecord == null) {
                                        context.getCellValue(row, j, false);
                                        toTypeCode("Style");
                                        lineItemRecord.setStyleId(0);
                                    } else {
                                        lineItemRecord.setStyleId(srecord.getId());
                                    }

                                } else if (str.equalsIgnoreCase(getColumnHeaders()[13])) {
                                    // Text cells may carry grouping commas; numeric cells already
                                    // arrive here as plain digits.
                                    String qtyString = context.getCellValue(row, j, false);
                                    // Thousands separators are removed before parsing. For
                                    // example, "1,250.50" becomes "1250.50".
                                    qtyString = qtyString.replace(",", "");
                                    BigDecimal qty = NumberUtil.toDecimal(qtyString);
                                    lineItemRecord.setQty(AdcNumberFormatter.getDefault().setAmount(qty));
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[14])) {
                                    String rateString = context.getCellValue(row, j, false);
                                    rateString = rateString.replace(",", "");
                                    BigDecimal rate = NumberUtil.toDecimal(rateString);
                                    lineItemRecord.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[15])) {
                                    String amtString = context.getCellValue(row, j, false);
                                    amtString = amtString.replace(",", "");
                                    BigDecimal amt = NumberUtil.toDecimal(amtString);
                                    // Amount is read the same way as Qty and Rate. Later it fills
                                    // in the taxable amount when that is missing or not positive.
                                    lineItemRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(amt));
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[16])) {
                                    lineItemRecord.setRemarks(context.getCellValue(row, j, false));
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[17])) {
                                    Hashtable shelves = session.getShelvesByName();
                                    PeriodInfo shelf = (PeriodInfo) shelves.get(context.getCellValue(row, j, false));
                                    if (shelf == null) {
                                        context.getCellValue(row, j, false);
                                        toTypeCode("Shelf");
                                        lineItemRecord.setShelfId(0);
                                    } else {
                                        lineItemRecord.setShelfId(shelf.getId());
                                    }
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[18])) {
                                    String tax = context.getCellValue(row, j, false);
                                    if (tax.trim().length() > 0) {
                                        // The tax id goes on both the invoice and the line. Since
                                        // only the first row's invoice is kept, later rows of the
                                        // same invoice change only their own lines.
                                        long rate = 0;
                                        final Hashtable taxes = session.getTaxRatesByName();
                                        TaxRate taxRate = (TaxRate) taxes.get(context.getCellValue(row, j, false));
                                        if (taxRate == null) {
                                            context.getCellValue(row, j, false);
                                            toTypeCode("Tax-1");
                                            rate = 0;
                                        } else {
                                            rate = taxRate.getId();
                                        }
                                        invoiceRecord.setTax1Id(rate);
                                        lineItemRecord.setTax1Id(rate);
                                    }

                                } else if (str.equalsIgnoreCase(getColumnHeaders()[19])) {
                                    String tax = context.getCellValue(row, j, false);
                                    if (tax.trim().length() > 0) {
                                        long rate = 0;
                                        final Hashtable taxes = session.getTaxRatesByName();
                                        TaxRate taxRate = (TaxRate) taxes.get(context.getCellValue(row, j, false));
                                        if (taxRate == null) {
                                            context.getCellValue(row, j, false);
                                            toTypeCode("Tax-2");
                                            rate = 0;
                                        } else {
                                            rate = taxRate.getId();
                                        }
                                        invoiceRecord.setTax2Id(rate);
                                        lineItemRecord.setTax2Id(rate);
                                    }

                                } else if (str.equalsIgnoreCase(getColumnHeaders()[20])) {
                                    // With GST enabled, the Tax1/Tax2 amount columns are stored on
                                    // the invoice. Otherwise they are stored per line.
                                    if (ClockSync.isGstEnabled()) {
                                        // The amount is read the same way in both branches; only
                                        // the place it is stored differs.
                                        String cgst = context.getCellValue(row, j, false);
                                        cgst = cgst.replace(",", "");
                                        BigDecimal cgstAmt = NumberUtil.toDecimal(cgst);
                                        invoiceRecord.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(cgstAmt));
                                    } else {
                                        String cgst = context.getCellValue(row, j, false);
                                        cgst = cgst.replace(",", "");
                                        BigDecimal cgstAmt = NumberUtil.toDecimal(cgst);
                                        lineItemRecord.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(cgstAmt));
                                    }
                                } else if (str.equalsIgnoreCase(getColumnHeaders()[21])) {
                                    if (ClockSync.isGstEnabled()) {
                                        String sgst = context.getCellValue(row, j, false);
                                        sgst = sgst.replace(",", "");
                                        BigDecimal sgstAmt = NumberUtil.toDecimal(sgst);
                                        invoiceRecord.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(sgstAmt));
                                    } else {
                                        String sgst = context.getCellValue(row, j, false);
                                        sgst = sgst.replace(",", "");
                                        BigDecimal sgstAmt = NumberUtil.toDecimal(sgst);
                                        lineItemRecord.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(sgstAmt));
                                    }

                                } else if (str.equalsIgnoreCase(getColumnHeaders()[22])) {
                                    String mrp = context.getCellValue(row, j, false);
                                    mrp = mrp.replace(",", "");
                                    BigDecimal mrpAmt = NumberUtil.toDecimal(mrp);
                                    lineItemRecord.setMrp(AdcNumberFormatter.getDefault().setAmount(mrpAmt));
                                } else if ((str.equalsIgnoreCase(getColumnHeaders()[23]))) {
                                    // Place of Supply sets the invoice's state code by state name.
                                    // When it stands to the right of the Account column, it
                                    // replaces the state taken from the account.
                                    String state = context.getCellValue(row, j, false);
                                    if ((state != null) && (!state.isEmpty())) {
                                        StateRecord stateRecord = session.findState(state);
                                        if (stateRecord == null) {
                                            MessageDialogs.showError(context, state + " State not found");
                                            // An unknown Place of Supply state aborts the import
                                            // the same way: nothing is sent and the dialog is not
                                            // disposed.
                                            break importRows;
                                        }
                                        invoiceRecord.getTransportDetail().setStateCode(stateRecord.getCode());
                                    } else {
                                        // An empty Place of Supply uses the state of the row's
                                        // account. This assumes the Account column has already
                                        // been read earlier in the same row.
                                        Account2 dabitor = (Account2) session.getAccountsById().get(invoiceRecord.getAccountId());
                                        invoiceRecord.getTransportDetail().setStateCode(dabitor.getStateCode());
                                    }
                                }
                            }

                            // Without GST, the line's rate and discount come from the price data
                            // for the account and item, overriding the Rate column. Account rates
                            // are then applied.
                            if (!ClockSync.isGstEnabled()) {
                                CodeConverter.getInstance();
                                // The price data is looked up with the cached account, the cached
                                // item, and the line's type and style ids.
                                ItemPriceData dataFlag = CodeConverter.findPriceData((Account2) session.getAccountsById().get(invoiceRecord.getAccountId()), (ItemMaster) session.getItemsById().get(lineItemRecord.getItemId()), lineItemRecord.getTypeId(), lineItemRecord.getStyleId(), 1);
                                if (dataFlag != null) {
                                    // The rate and discount are chosen for the line's quantity.
                                    DocumentLine priceDetail = CodeConverter.getInstance().getPriceDetail(dataFlag, lineItemRecord.getQuantity());
                                    CodeConverter.applyPriceDetail(lineItemRecord, priceDetail.getRate(), priceDetail.getDiscount());

                                }

                                // Account rates are applied with the invoice's own account id,
                                // unlike the purchase paths, which use 0.
                                CodeConverter.getInstance().applyAccountRates(lineItemRecord, invoiceRecord.getAccountId());
                            }

                            // Line items are grouped into one invoice per invID key, built from
                            // the Date, Inv No, Sale Book and Account cells, each joined by "#".
                            // Two sheet rows land on the same invoice only when all four of these
                            // parts match. For example, "2024-01-05#101#7#12" collects every line
                            // that shares that date, document number, book id and account id. If a
                            // row lacks one of these cells, its key is shorter, so the row may
                            // merge with others that share only the remaining parts.
                            Invoice inwa = (Invoice) InvNum.get(invID);
                            Vector detailEntryData;
                            if (inwa == null) {
                                // The first row with a key supplies the invoice itself. Later rows
                                // add only their line, so their Challan No, Remarks, transport and
                                // invoice tax id cells are dropped.
                                inwa = invoiceRecord;
                                detailEntryData = new Vector();
                                detailEntryData.add(lineItemRecord);
                                inwa.setLines(detailEntryData);
                            } else {
                                // Within each invoice, lines are appended in sheet order.
                                detailEntryData = inwa.getLines();
                                detailEntryData.add(lineItemRecord);
                                inwa.setLines(detailEntryData);
                            }
                            // Putting an existing invoice back under its key changes nothing; for
                            // a new key this stores the invoice.
                            InvNum.put(invID, inwa);

                        }
                    }

                    // Invoices are sent in Hashtable iteration order, not sheet order.
                    for (Iterator it = InvNum.entrySet().iterator(); it.hasNext();) {
                        // Each invoice's lines are defaulted and totalled before the invoice is
                        // priced and validated.
                        Map.Entry pair = (Map.Entry) it.next();
                        Invoice inwa = (Invoice) pair.getValue();
                        // totalAmt sums the lines' Tax1 amounts and totalVal sums their Tax2
                        // amounts.
                        BigDecimal totalAmt = BigDecimal.ZERO;
                        BigDecimal totalVal = BigDecimal.ZERO;
                        for (int j = 0; j < inwa.getLines().size(); j++) {
                            LineItem df = (LineItem) inwa.getLines().elementAt(j);

                            // The line amounts are added to the totals before the null defaults
                            // further down are applied. The shown code does not reveal how
                            // setAmount handles null.
                            BigDecimal detailValue = df.getTax1Amount();
                            totalAmt = totalAmt.add(AdcNumberFormatter.getDefault().setAmount(detailValue));

                            BigDecimal qty = df.getTax2Amount();
                            totalVal = totalVal.add(AdcNumberFormatter.getDefault().setAmount(qty));

                            if (df.getTax2Amount() == null) {
                                df.setTax2Amount(BigDecimal.ZERO);
                            }
                            if (df.getTax1Amount() == null) {
                                df.setTax1Amount(BigDecimal.ZERO);
                            }
                            if (df.getMrp() == null) {
                                df.setMrp(BigDecimal.ZERO);
                            }
                            // A missing or non-positive taxable amount falls back to the line's
                            // Amount. For example, taxable 0 with amount 250.00 becomes taxable
                            // 250.00.
                            if (df.getTaxableAmount() == null || df.getTaxableAmount().doubleValue() <= 0) {
                                BigDecimal rate = df.getAmount();
                                df.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(rate));
                            }

                        }

                        // Invoice-level tax amounts are kept as they are if the sheet set them,
                        // which only happens when GST is enabled. Only when they are absent is the
                        // sum of the line amounts used. For example, lines carrying 9 and 6 give a
                        // Tax1Amount of 15.
                        if (inwa.getTax2Amount() == null) {
                            inwa.setTax2Amount(totalVal);
                        }

                        if (inwa.getTax1Amount() == null) {
                            inwa.setTax1Amount(totalAmt);
                        }

                        // With GST, taxes are spread over the lines; without GST, the invoice
                        // totals are computed.
                        if (ClockSync.isGstEnabled()) {
                            BillHelper.getInstance().applyTaxToLines(inwa);
                        } else {
                            BillHelper.getInstance().computeTotals(inwa);
                        }

                        // Each invoice records the current user as its creator.
                        inwa.setCreatedBy(ClockSync.getCurrentUser().getId());
                        // If one invoice fails validation, the whole batch is abandoned, including
                        // invoices that already passed. The early exit also skips dispose() and
                        // importFailed().
                        if (!ItemValidator.validate(inwa)) {
                            break importRows;
                        }
                        // Only invoices that pass validation are collected, because a failure has
                        // already left the block.
                        invoiceData.add(inwa);
                    }

                    if (invoiceData.size() > 0) {
                        // All invoices go to the FIN module in one IMPORT_SALE batch, and nothing
                        // is sent when none were built.
                        final BatchRequest batch = new BatchRequest();

                        batch.setModuleName("FIN");
                        batch.setAction("IMPORT_SALE");
                        batch.setData(invoiceData);

                        session.send(batch);
                    }
                    // importFinished closes the workbook and ends the import. The call after the
                    // block also runs; it finds the workbook already closed and simply ends the
                    // import again.
                    context.importFinished();

                } catch (NumberFormatException ae) {
                    ae.printStackTrace();
                    MessageDialogs.showError(context, "Please Enter Valid Sheet No.\n" + ae);
                    // importFailed leaves the window marked as aborted, so the importFinished call
                    // after the block then reports "Import stopped.".
                    context.importFailed();
                } catch (Exception ex) {
                    MessageDialogs.showError(context, "Format not supported");
                    Exceptions.printStackTrace(ex);
                    context.importFailed();
                }
                // The dialog is disposed after a normal finish and also after a caught failure.
                // The labelled breaks jump past this line.
                this.dispose();
            }
            // This runs after every exit from the labelled block. That includes the path where
            // missing names were found and the dialog was shown instead of importing, and the
            // paths that already reported importFailed().
            context.importFinished();
        } catch (NumberFormatException ae) {
            Exceptions.printStackTrace(ae);
            MessageDialogs.showError(context, "Please Enter Valid Sheet No.\n" + ae);
            context.importFailed();
        } catch (Exception iOException) {
            // This catch also receives the IOException that importFinished throws when the
            // workbook cannot be closed, and reports it as "Format not supported".
            MessageDialogs.showError(context, "Format not supported");
            Exceptions.printStackTrace(iOException);
            context.importFailed();
        }
    }

    /**
     * Resolves each line of the incoming message by item alias first and item name second, then by
     * type, style and taxes. If every name is known, the lines are handed straight to the sale or
     * purchase screen. Otherwise the dialog opens with the missing names.
     */
    public final void loadSourceMessage(ModuleMessage msg) {
        // A null message is ignored, and sourceMessage keeps its previous value.
        if (msg != null) {
            // The message is stored before resolving, so that a later submit can patch and forward
            // its lines.
            sourceMessage = msg;
            Vector detailEntries = msg.getData();
            Hashtable<String, String> missingEntries = new Hashtable<>();
            // A message without data gives no missing names.
            if (detailEntries != null) {

                for (int i = 0; i < detailEntries.size(); i++) {
                    LineItem thred = (LineItem) detailEntries.elementAt(i);
                    // An alias that is known to the cache takes priority over the item name.
                    if (thred.getItemAlias() != null && session.itemExists(thred.getItemAlias())) {
                        // The alias is known, so the item is taken from the by-name cache under
                        // the alias.
                        ItemMaster itemMaster = (ItemMaster) session.getItemsByName().get(thred.getItemAlias());
                        thred.setItemId(itemMaster.getId());
                        thred.setBaseItemId(itemMaster.getId());
                        thred.setMrp(itemMaster.getMrp());
                        thred.setRate(itemMaster.getRate());
                        thred.setMrp(itemMaster.getMrp());
                    } else if (thred.getItemName() != null) {
                        boolean b = session.itemExists(thred.getItemName());
                        if (b) {
                            BillHelper.getInstance();
                            // A known name is fetched through BillHelper.findItem rather than
                            // through the by-name cache.
                            final ItemMaster itemMaster = BillHelper.findItem(thred.getItemName());
                            // This only logs the problem. The next line still dereferences
                            // itemMaster.
                            if (itemMaster == null) {
                                System.out.println("NUll pointer at " + thred.getItemName());
                            }
                            thred.setItemId(itemMaster.getId());
                            thred.setBaseItemId(itemMaster.getId());
                            thred.setMrp(itemMaster.getMrp());
                            thred.setRate(itemMaster.getRate());
                            thred.setMrp(itemMaster.getMrp());
                        } else {
                            // Every path here ends in addItemEntry, because iD is either 0 or
                            // comes from loadLedgerId, which returns 0. The item is therefore
                            // reported as missing.
                            if (!b) {
                                if (dontSaveCheckBox.isSelected()) {
                                    thred.getItemName();
                                    toTypeCode("Item");
                                    long iD = 0;
                                    if (iD == 0) {
                                        missingEntries = addItemEntry(thred, missingEntries);
                                    } else {
                                        final Hashtable items = session.getItemsById();
                                        thred.getItemName();
                                        toTypeCode("Item");
                                        final ItemMaster itemMaster = (ItemMaster) items.get(iD);
                                        thred.setItemId(itemMaster.getId());
                                        thred.setBaseItemId(itemMaster.getId());
                                        thred.setMrp(itemMaster.getMrp());
                                        thred.setRate(itemMaster.getRate());
                                        thred.setMrp(itemMaster.getMrp());
                                    }
                                } else {
                                    thred.getItemName();
                                    toTypeCode("Item");
                                    long iD = loadLedgerId();
                                    if (iD == 0) {
                                        missingEntries = addItemEntry(thred, missingEntries);
                                    } else {
                                        final Hashtable items = session.getItemsById();
                                        thred.getItemName();
                                        toTypeCode("Item");
                                        final ItemMaster itemMaster = (ItemMaster) items.get(iD);
                                        thred.setItemId(itemMaster.getId());
                                        thred.setBaseItemId(itemMaster.getId());
                                        thred.setMrp(itemMaster.getMrp());
                                        thred.setRate(itemMaster.getRate());
                                        thred.setMrp(itemMaster.getMrp());
                                    }

                                }
                            } else {
                                thred.getItemName();
                                toTypeCode("Item");
                                long iD = loadLedgerId();
                                if (iD == 0) {
                                    missingEntries = addItemEntry(thred, missingEntries);
                                } else {
                                    final Hashtable items = session.getItemsById();
                                    thred.getItemName();
                                    toTypeCode("Item");
                                    final ItemMaster itemMaster = (ItemMaster) items.get(iD);
                                    thred.setItemId(itemMaster.getId());
                                    thred.setBaseItemId(itemMaster.getId());
                                    thred.setMrp(itemMaster.getMrp());
                                    thred.setRate(itemMaster.getRate());
                                    thred.setMrp(itemMaster.getMrp());
                                }

                            }

                        }
                    }
                    // A null type name is skipped, and an unknown one is reported as missing.
                    if (thred.getTypeName() != null) {
                        boolean b = session.typeExists(thred.getTypeName());
                        if (!b) {
                            thred.getTypeName();
                            toTypeCode("Type");
                            long iD = 0;
                            if (iD == 0) {
                                missingEntries.put(thred.getTypeName(), "Type");
                            } else {
                                ItemType record = (ItemType) session.getTypesByName().get(thred.getTypeName());
                                if (record == null) {
                                    thred.getTypeName();
                                    toTypeCode("Type");
                                    thred.setTypeId(0);
                                } else {
                                    thred.setTypeId(record.getId());
                                }

                            }
                        } else {
                            // Even when typeExists accepts the name, a by-name lookup that fails
                            // leaves the type id at 0.
                            ItemType record = (ItemType) session.getTypesByName().get(thred.getTypeName());
                            if (record == null) {
                                thred.getTypeName();
                                toTypeCode("Type");
                                thred.setTypeId(0);
                            } else {
                                thred.setTypeId(record.getId());
                            }
                        }
                    }
                    // Styles follow the same rules as types.
                    if (thred.getStyleName() != null) {
                        boolean b = session.styleExists(thred.getStyleName());
                        if (!b) {
                            thred.getStyleName();
                            toTypeCode("Style");
                            long iD = 0;
                            if (iD == 0) {
                                missingEntries.put(thred.getStyleName(), "Style");
                            } else {
                                StyleRecord srecord = (StyleRecord) session.getStylesByName().get(thred.getStyleName());
                                if (srecord == null) {
                                    thred.getStyleName();
                                    toTypeCode("Style");
                                    thred.setStyleId(0);
                                } else {
                                    thred.setStyleId(srecord.getId());
                                }

                            }
                        } else {
                            StyleRecord srecord = (StyleRecord) session.getStylesByName().get(thred.getStyleName());
                            if (srecord == null) {
                                thred.getStyleName();
                                toTypeCode("Style");
                                thred.setStyleId(0);
                            } else {
                                thred.setStyleId(srecord.getId());
                            }

                        }
                    }
                    if (thred.getTax1Name() != null) {
                        String tax = thred.getTax1Name();
                        // Blank tax names are skipped and leave the tax id as it was.
                        if (tax.trim().length() > 0) {
                            boolean b = session.taxExists(thred.getTax1Name());
                            if (!b) {
                                thred.getTax1Name();
                                toTypeCode("Tax-1");
                                long iD = 0;
                                if (iD == 0) {
                                    // Tax-1 and Tax-2 names share the map. A tax name missing in
                                    // both fields of a line is stored once, as Tax-2, because that
                                    // put comes later.
                                    missingEntries.put(thred.getTax1Name(), "Tax-1");
                                }
                            } else {
                                long rate = 0;
                                final Hashtable taxes = session.getTaxRatesByName();
                                TaxRate taxRate = (TaxRate) taxes.get(thred.getTax1Name());
                                if (taxRate == null) {
                                    thred.getTax1Name();
                                    toTypeCode("Tax-1");
                                    thred.setTax1Id(0);
                                } else {
                                    rate = taxRate.getId();
                                    thred.setTax1Id(rate);
                                }
                            }
                        }
                    }
                    if (thred.getTax2Name() != null) {
                        String tax = thred.getTax2Name();
                        if (tax.trim().length() > 0) {
                            boolean b = session.taxExists(tax);
                            if (!b) {
                                thred.getTax2Name();
                                toTypeCode("Tax-2");
                                long iD = 0;
                                if (iD == 0) {
                                    missingEntries.put(thred.getTax2Name(), "Tax-2");
                                }
                            } else {
                                long rate = 0;
                                final Hashtable taxes = session.getTaxRatesByName();
                                TaxRate taxRate = (TaxRate) taxes.get(thred.getTax2Name());
                                if (taxRate == null) {
                                    thred.getTax2Name();
                                    toTypeCode("Tax-2");
                                    thred.setTax2Id(0);
                                } else {
                                    rate = taxRate.getId();
                                    thred.setTax2Id(rate);
                                }
                            }
                        }
                    }
                }

            }

            // With any name missing, the lines are not forwarded now. The dialog is shown instead,
            // and submitMissingData may forward them later if its conditions hold.
            if (!missingEntries.isEmpty()) {
                this.setVisible(true);
                addMissingEntries(missingEntries);
            } else {
                try {
                    // A SALE key goes to the sale screen with the line tax amounts reset to zero.
                    // Any other key, including a missing key, is treated as a purchase.
                    if (msg.getMsg_key() != null && msg.getMsg_key().equals("SALE")) {

                        SalesTopComponent span = SalesTopComponent.findInstance();
                        // The sale ledger has to resolve to a cached account; otherwise nothing is
                        // forwarded.
                        Account2 parentAccount = (Account2) session.getAccountsById().get(span.getInvoiceLedgerId());
                        if (parentAccount == null) {
                            MessageDialogs.showError(this, "Select a valid Ledger Account.");
                            return;
                        }

                        for (int i = 0; i < msg.getData().size(); i++) {
                            LineItem thred = (LineItem) msg.getData().elementAt(i);
                            // Tax amounts are set to zero on every line before the sale screen
                            // works out quantity, rate and amount.
                            thred.setTax1Amount(BigDecimal.ZERO);
                            thred.setTax2Amount(BigDecimal.ZERO);
                            // The quantity, rate and amount for each line are worked out by the
                            // sale screen itself before the lines are passed on.
                            span.setQtyRateAmount(thred);
                        }

                        // The sale screen receives the message's own line objects, an empty second
                        // Vector and the BARCODE marker.
                        span.setInfo(msg.getData(), new Vector(), "BARCODE");
                    } else {
                        PurchaseTopComponent pinstance = PurchaseTopComponent.findInstance();
                        Account2 parentAccount = (Account2) session.getAccountsById().get(pinstance.getPurchaseLedgerId());
                        if (parentAccount == null) {
                            MessageDialogs.showError(this, "Select a valid Ledger Account.");
                            return;
                        }
                        // One Charge is built per line for the purchase screen; unlike submit's
                        // purchase path, no line is dropped here.
                        Vector vec = new Vector();
                        for (int k = 0; k < msg.getData().size(); k++) {
                            LineItem thred = (LineItem) msg.getData().elementAt(k);
                            // Purchase lines are priced against account 0 rather than against the
                            // selected ledger.
                            CodeConverter.getInstance().applyAccountRates(thred, 0);
                            Charge addon = ItemFactory.createCharge(thred);
                            addon.setRefId(thred.getRefId().longValue());
                            vec.add(addon);
                        }
                        pinstance.setInfo(vec);
                    }
                } catch (Exception exception) {
                }
            }
        }
    }

    /**
     * Records the line's item name as a missing Item. The same map is returned, so callers can
     * reassign it.
     */
    private Hashtable<String, String> addItemEntry(LineItem thred, Hashtable<String, String> missingEntries) {
        missingEntries.put(thred.getItemName(), "Item");
        return missingEntries;
    }

    /**
     * The header order fixes the index each import step reads, for example 10 for Item Name and 23
     * for Place of Supply. Reordering this array changes which column each branch handles. A new
     * array is built on each call.
     */
    public static String[] getColumnHeaders() {
        String[] cType = {"Date", "Inv No", "Sale Book", "Account", "Agent", "Challan No", "Remarks", "D-Mode", "Gr. No", "Gr. Date", "Item Name", "Type", "Style", "Qty", "Rate", "Amount", "Tran Remarks", "Shelf", "Tax1", "Tax2", "Tax1-Amount", "Tax2-Amount", "Mrp", "Place of Supply"};

        return cType;
    }

    /**
     * Ten headers count as required for Import Sale. Inv No, Challan No and the tax columns are
     * not among them. Names are matched ignoring case.
     */
    @Override
    public final boolean isImportColumn(String cName, String type) {

        // Only the "Import Sale" type has required columns. Other types report none.
        if (type.equalsIgnoreCase("Import Sale")) {
            if (cName.equalsIgnoreCase("Sale Book") || cName.equalsIgnoreCase("Account")
                    || cName.equalsIgnoreCase("Item Name") || cName.equalsIgnoreCase("Type")
                    || cName.equalsIgnoreCase("Style") || cName.equalsIgnoreCase("Agent")
                    || cName.equalsIgnoreCase("Qty") || cName.equalsIgnoreCase("Rate")
                    || cName.equalsIgnoreCase("Amount") || cName.equalsIgnoreCase("Date")) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty list sends nothing. Otherwise one IMPORT_TYPE batch goes to the FIN module, with
     * the record type chosen below.
     */
    private static void sendImportMessage(Vector data, boolean isStyle) {
        if (!data.isEmpty()) {
            AppContext session = AppContext.getInstance();
            final BatchRequest batch = new BatchRequest();
            batch.setData(data);
            batch.setAction("IMPORT_TYPE");
            if (isStyle) {
                // Style records use 1017 and type records use 1016. These values must match what
                // the FIN module expects for IMPORT_TYPE.
                batch.setRecordType(1017L);
            } else {
                batch.setRecordType(1016L);
            }
            batch.setModuleName("FIN");
            session.send(batch);
        }
    }

    // Clears the shared dialog so the next request builds a new one.
    static void resetInstance() {
        // Drops the shared reference so that getInstance builds a new dialog for the next import
        // window.
        instance = null;
    }

    /**
     * Saves the don't-save choice under saveImportAccount. The constructor restores it only when
     * substitutions are already cached.
     */
    void dontSaveCheckBoxActionPerformed(ActionEvent evt) {
        PreferenceStore.getInstance().setBoolean(PreferenceStore.getInstance().getStore(), dontSaveCheckBox.isSelected(), "saveImportAccount");
    }

    /**
     * Saves the manual-item choice under save_Item_Manual. The constructor restores it every time
     * it runs.
     */
    void itemManualCheckBoxActionPerformed(ActionEvent evt) {
        PreferenceStore.getInstance().setBoolean(PreferenceStore.getInstance().getStore(), itemManualCheckBox.isSelected(), "save_Item_Manual");
    }
}
