package com.as.interfaces.UiFiles;

import com.as.interfaces.SaleForm;
import com.as.common.messages.ButtonEntry;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Collection;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Touch sale panel of item buttons: a top row with "Home" and the item button groups, and a grid
 * of the current group's sub-groups and items. A group button opens that group and an item button
 * adds the item to the sale (the sale form's groupButtonsAction and itemButtonsAction).
 */
public class ItemButtonPanel extends JPanel {

    private static final int COLUMNS = 4;

    private final SaleForm owner;
    private final JPanel groupRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
    /**
     * Zero rows lets the grid add rows as needed: 10 buttons in 4 columns make 3 rows.
     */
    private final JPanel buttonGrid = new JPanel(new GridLayout(0, COLUMNS, 4, 4));

    public ItemButtonPanel(SaleForm owner) {
        super(new BorderLayout());
        this.owner = owner;
        add(groupRow, BorderLayout.NORTH);
        // The grid sits in a scroll pane, so a long group scrolls instead of squeezing its
        // buttons.
        add(new JScrollPane(buttonGrid), BorderLayout.CENTER);
    }

    /** Shows the buttons of a group: ButtonEntry values, groups and items. */
    public void setButtons(Vector entries) {
        buttonGrid.removeAll();
        if (entries != null) {
            for (Object entry : entries) {
                // Only a ButtonEntry of type GROUP opens a group. Anything else, including a value
                // that is not a ButtonEntry, is an item.
                boolean group = entry instanceof ButtonEntry
                        && ButtonEntry.GROUP.equals(((ButtonEntry) entry).getType());
                // A value that is not a ButtonEntry shows as its String.valueOf, so null shows as
                // "null".
                String name = entry instanceof ButtonEntry ? ((ButtonEntry) entry).getName() : String.valueOf(entry);
                buttonGrid.add(button(name, group));
            }
        }
        // After removeAll and add, the panel must be laid out and painted again, or the old
        // buttons stay on screen.
        buttonGrid.revalidate();
        buttonGrid.repaint();
    }

    /** Shows "Home" and the given group names (a collection of names) in the top row. */
    public void setGroups(Object groups) {
        groupRow.removeAll();
        // "Home" is always first and acts as a group button. When groups is not a Collection, it
        // is the only button.
        groupRow.add(button("Home", true));
        if (groups instanceof Collection) {
            for (Object group : (Collection<?>) groups) {
                groupRow.add(button(String.valueOf(group), true));
            }
        }
        groupRow.revalidate();
        groupRow.repaint();
    }

    private MenuButton button(String name, boolean group) {
        MenuButton button = new MenuButton(name);
        // The component name carries the same name as the text, set on the button the owner
        // receives.
        button.setName(name);
        button.addActionListener(e -> {
            if (group) {
                owner.groupButtonsAction(button);
            } else {
                owner.itemButtonsAction(button);
            }
        });
        return button;
    }
}
