/*
 * Lets a form pick one master from a searchable list. The form calls reset() first, which takes
 * the receiving form from the event being handled and empties everything, and then setListType(),
 * which loads and sorts the masters. Calling them in the other order would wipe the freshly loaded
 * rows. The entries list keeps every row of the current type, and listModel is the filtered view
 * rebuilt from it on each keystroke. choose() hands the selected row's id to the captured
 * listener.
 */
package com.as.client.asui.common;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.as.common.TaxInfo;
import com.as.common.messages.ContactInfo;
import com.as.common.messages.ItemInfo;
import com.as.common.messages.LedgerInfo;
import com.as.common.messages.SearchResult;
import com.as.interfaces.SearchResultListener;

/**
 * Pick list of the touch sale form: shows the masters of one list type ("SALE_BOOK", "Tax-1",
 * "Tax-2", "AGENTS", "CONTACT_PERSON", "SEARCH_LEDGER", "SEARCH_ITEM"), filtered by the text typed
 * above the list; Enter or a double click hands a {@link SearchResult} (key = list type, id = the
 * chosen entry's id) to the form that opened it.
 */
public final class ListDialog extends javax.swing.JDialog {

    /** One row of the list: a master's id and name. */
    private static final class Entry {
        final int id;
        final String name;

        Entry(long id, String name) {
            // The cast keeps the low 32 bits, so the id reaches the SearchResult unchanged only
            // when it fits in an int.
            this.id = (int) id;
            // A null name becomes "", so the sort at setListType and the contains check in
            // applyFilter never see null.
            this.name = name == null ? "" : name;
        }

        @Override
        public String toString() {
            // JList's default renderer shows this text.
            return name;
        }
    }

    private final JTextField filterField = new JTextField(24);
    private final DefaultListModel<Entry> listModel = new DefaultListModel<>();
    private final JList<Entry> entryList = new JList<>(listModel);
    /**
     * Holds every loaded row, sorted; listModel only shows the subset that matches the filter.
     */
    private final List<Entry> entries = new ArrayList<>();
    private String listType = "";
    /**
     * Stays set across shows until a later reset replaces it.
     */
    private SearchResultListener listener;

    public ListDialog() {
        super(AppContext.getInstance().getMainFrame(), true);
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        entryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        entryList.setVisibleRowCount(12);
        // Every edit of the filter text rebuilds the visible list.
        filterField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                applyFilter();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                applyFilter();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                applyFilter();
            }
        });
        // Enter in the filter field picks the row that applyFilter preselected, so typing part of
        // a name and pressing Enter takes the first match.
        filterField.addActionListener(e -> choose());
        entryList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    choose();
                }
            }
        });
        // Enter from anywhere in the dialog, for example with the focus on the list, also picks.
        getRootPane().registerKeyboardAction(e -> choose(), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(e -> setVisible(false), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getContentPane().setLayout(new BorderLayout(4, 4));
        getContentPane().add(filterField, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(entryList), BorderLayout.CENTER);
        pack();
    }

    /**
     * Empties the filter and the list, and takes the form whose button opened the list (the one
     * the pressed button or the focus is in) as the receiver of the choice.
     */
    public void reset() {
        // While a button's action is being handled, the current event's source is that button.
        // Otherwise the permanent focus owner stands in.
        AWTEvent event = EventQueue.getCurrentEvent();
        Component owner = event != null && event.getSource() instanceof Component ? (Component) event.getSource()
                : KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
        // A null owner keeps the previous listener. An owner with no SearchResultListener among
        // its ancestors sets it to null, because getAncestorOfClass then returns null.
        if (owner instanceof SearchResultListener) {
            listener = (SearchResultListener) owner;
        } else if (owner != null) {
            Component form = SwingUtilities.getAncestorOfClass(SearchResultListener.class, owner);
            listener = (SearchResultListener) form;
        }
        // Clearing the text fires the document listener, which runs applyFilter over the
        // still-filled entries before they are cleared below.
        filterField.setText("");
        entries.clear();
        listModel.clear();
    }

    /** Loads the masters of the given list type. */
    public void setListType(String listType) {
        // A null type becomes "", which falls to the default branch and loads ledgers.
        this.listType = listType == null ? "" : listType;
        setTitle(this.listType);
        entries.clear();
        AppContext app = AppContext.getInstance();
        // "SEARCH_LEDGER", "" and any unlisted type all load the ledgers.
        switch (this.listType) {
            case "Tax-1":
            case "Tax-2":
                addAll(app.getTaxesById().values());
                break;
            case "SALE_BOOK":
                addAll(AppState.getInstance().getSaleBooks());
                break;
            case "AGENTS":
                addAll(AppState.getInstance().getAgents());
                break;
            case "CONTACT_PERSON":
                addAll(app.getContacts());
                break;
            case "SEARCH_ITEM":
                addAll(app.getItemsById().values());
                break;
            default:
                addAll(app.getLedgersById().values());
                break;
        }
        // The list is sorted once here, ignoring case; List.sort is stable, so equal names keep
        // their load order.
        entries.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        applyFilter();
    }

    private void addAll(Collection masters) {
        if (masters == null) {
            return;
        }
        // Objects of any other class are skipped.
        for (Object master : masters) {
            if (master instanceof LedgerInfo) {
                entries.add(new Entry(((LedgerInfo) master).getId(), ((LedgerInfo) master).getName()));
            } else if (master instanceof TaxInfo) {
                entries.add(new Entry(((TaxInfo) master).getId(), ((TaxInfo) master).getName()));
            } else if (master instanceof ItemInfo) {
                entries.add(new Entry(((ItemInfo) master).getId(), ((ItemInfo) master).getName()));
            } else if (master instanceof ContactInfo) {
                String id = ((ContactInfo) master).getId();
                // Contact ids are strings: " 42 " is kept as 42, while "A-7" or a blank id is left
                // out.
                if (id != null && id.trim().matches("\\d+")) {
                    entries.add(new Entry(Long.parseLong(id.trim()), ((ContactInfo) master).getName()));
                }
            }
        }
    }

    /** Shows the entries whose name contains the filter text (case ignored). */
    private void applyFilter() {
        // An empty filter matches every name, since contains("") is true.
        String filter = filterField.getText().trim().toLowerCase(Locale.ROOT);
        listModel.clear();
        for (Entry entry : entries) {
            if (entry.name.toLowerCase(Locale.ROOT).contains(filter)) {
                listModel.addElement(entry);
            }
        }
        // Preselecting the first row lets Enter pick without arrow keys. An empty list leaves no
        // selection, so choose does nothing.
        if (!listModel.isEmpty()) {
            entryList.setSelectedIndex(0);
        }
    }

    /** Hands the chosen entry to the form and closes the list. */
    private void choose() {
        Entry entry = entryList.getSelectedValue();
        // With nothing selected, the dialog stays open.
        if (entry == null) {
            return;
        }
        SearchResult result = new SearchResult();
        // The key carries the list type, so a form that opens several lists can tell which one
        // answered.
        result.setKey(listType);
        result.setId(entry.id);
        setVisible(false);
        if (listener != null) {
            listener.resultList(result);
        }
    }

    @Override
    public void requestFocus() {
        // Focus goes to the filter so that typing starts filtering at once.
        filterField.requestFocus();
    }
}
