/*
 * Shows persons in seven columns. The first combines uid and name as 'uid # name', so a chosen
 * value can be traced back to its person. The persons field is filtered through
 * AppSettings.filterRows once at construction with includeAll, and again in refreshFromPanel from
 * the AppState person cache. getItems returns it unchanged whatever display mode is asked.
 * handleTableUpdate sizes each column from a table of longest values keyed by header text, and it
 * needs the table to sit in a JScrollPane.
 */
package com.as.client.asui.common;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;

import com.as.common.messages.Person;
import com.as.interfaces.AppTableModel;

/**
 * Person
 * <p>
 * PersonTableModel takes the given persons and filters them.
 */
final class PersonTableModel implements AppTableModel {

    /**
     * These rows are already filtered. getCellValue, findItemByName and handleTableUpdate all
     * index this list directly.
     */
    private Vector<Person> persons;
    private boolean includeAll;
    private Vector source;
    private AppSettings manager;

    PersonTableModel(AppSettings manager, Vector source, boolean includeAll) {
        this.manager = manager;
        this.source = source;
        this.includeAll = includeAll;
        this.persons = AppSettings.filterRows(this.manager, this.source, this.includeAll);
    }

    @Override
    public int getColumnCount() {
        return 7;
    }

    @Override
    public Object getCellValue(int row, int column, boolean displayMode) {
        if (displayMode && row == 0) {
            if (column == 0) {
                return "All";
            } else {
                return null;
            }
        }
        Person iPerson = (Person) this.getItems(displayMode).elementAt(row);
        switch (column) {
            case 0:
                // Yields text such as 'A17 # name', the format that findItemByName splits.
                return iPerson.getUid() + " # " + iPerson.getName();
            case 1:
                return (Object) iPerson.getName();
            case 2:
                return (Object) iPerson.getFatherName();
            case 3:
                return (Object) iPerson.getContact().getMobile();
            case 4:
                // An id type of 0 or less gives an empty cell. Otherwise the name comes from
                // AppContext's id type lookup.
                if (iPerson.getIdTypeId() > 0) {
                    return AppContext.getInstance().getIdType(iPerson.getIdTypeId()).getName();
                } else {
                    return "";
                }
            case 5:
                return (Object) iPerson.getIdNo();
            case 6:
                return iPerson.getState();

            default:
                return "";
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"UID", "Person Name", "Father", "Mobile", "Id Type", "Id No.", "State"};
    }

    @Override
    public Class getColumnClass(int c) {
        return new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}[c];
    }

    @Override
    public Vector getItems(boolean displayMode) {
        return this.persons;
    }

    @Override
    public void setItems(Vector rows) {
        this.persons = rows;
    }

    @Override
    public Object findItemByName(String rowUniqueId, boolean displayMode) {
        if (rowUniqueId.toLowerCase().equals("all") && displayMode) {
            return "All";
        }
        for (int counter = (displayMode ? 1 : 0); counter < this.persons.size(); counter++) {
            // Compares only the part before ' # ', so 'A17 # name' and plain 'A17' both match uid
            // A17. Index 0 is skipped in display mode.
            if (rowUniqueId.split(" # ")[0].equals(((Person) this.persons.elementAt(counter)).getUid())) {
                return this.persons.elementAt(counter);
            }
        }
        return null;
    }

    @Override
    public void sortByName(JTable table) {
        RowSorter sorter = table.getRowSorter();
        sorter.toggleSortOrder(0);
    }

    @Override
    public String getTitle() {
        return "City Model";
    }

    @Override
    public void handleTableUpdate(JTable table, boolean displayMode) {

        // Starts empty. The checks below replace an entry only when one already exists for that
        // key and is shorter than the new value.
        Hashtable longString = new Hashtable();
        if (this.persons == null || this.persons.isEmpty()) {
        } else {
            for (int counter = 0; counter < this.persons.size(); counter++) {
                // Row 0 in display mode is the 'All' entry and is not measured.
                if ((displayMode && counter != 0) || !displayMode) {
                    Person iPerson = (Person) this.persons.elementAt(counter);
                    if (iPerson.getUid() != null && longString.get("ID") != null
                            && ((String) longString.get("ID")).length() < iPerson.getUid().length()) {
                        longString.put("ID", iPerson.getUid());
                    }
                    if (iPerson.getName() != null && longString.get("Person Name") != null
                            && ((String) longString.get("Person Name")).length() < iPerson.getName().length()) {
                        longString.put("Person Name", iPerson.getName());
                    }

                }
            }
        }
        FontMetrics fmt = (FontMetrics) table.getFontMetrics(new Font("Tahoma", Font.BOLD, 11));

        // Looks up each header's text in longString. A column whose measured width exceeds 90 px
        // takes that width, and the others get 90.
        for (int counter = 0; counter < table.getColumnCount(); counter++) {
            if (SwingUtilities.computeStringWidth(fmt, (String) longString.get(table.getColumnModel().getColumn(counter).getHeaderValue().toString())) > 90) {
                table.getColumnModel().getColumn(counter).setPreferredWidth(SwingUtilities.computeStringWidth(fmt, (String) longString.get(table.getColumnModel().getColumn(counter).getHeaderValue().toString())));
            } else {
                table.getColumnModel().getColumn(counter).setPreferredWidth(90);
            }

        }
        // The table must sit in a scroll pane's viewport. Auto-resize is turned off so these
        // widths hold, and a horizontal scroll bar appears when they overflow.
        JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    @Override
    public void refreshFromPanel(Vector rows, JPanel smodel, boolean displayMode) {

        String modelName = ((SelectionBox) smodel).getModel().getTitle();
        if (modelName.equals(this.getTitle())) {
            AppState instance = AppState.getInstance();
            // Reloads from the AppState cache, ignores the rows argument, and filters with the
            // given display mode. The title check limits this to panels whose model returns the
            // same title.
            this.persons = AppSettings.filterRows(manager, instance.getCache().getPersons(), displayMode);
        }
    }

}
