package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import com.as.common.messages.MessageEntry;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.UserSettings;

/**
 * Hosts the user master settings: the {@link UserSettingsPanel} on the first tab, the user's form
 * permissions as a check tree on the second, and the menu option above them. The panel reads the
 * permissions, the menu option and the user id from here when it saves. While open it listens
 * under "UserSettings" for the server's answers.
 */
public final class UserSettingsDialog extends javax.swing.JDialog {

    /** The menu a user gets: its selected option is saved with the user's settings. */
    static final class MenuOptionSelector extends JComboBox<String> {

        MenuOptionSelector() {
            // The saved value is the position in this array, so reordering or inserting options
            // changes what existing settings mean.
            super(new String[] {"Full Menu", "Limited Menu"});
        }

        /** Index of the chosen menu option (0 full, 1 limited). */
        Object getSelectedOption() {
            // This is a boxed Integer. It is -1 when nothing is selected.
            return getSelectedIndex();
        }
    }

    private final MenuOptionSelector optionSelector = new MenuOptionSelector();
    private final CheckTreePanel permissionsPanel;
    private final UserSettingsPanel settingsPanel;
    private long selectedUserId;

    public UserSettingsDialog(AppContext context) {
        super(context.getMainFrame());
        setTitle("User Master Settings");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        JPanel optionPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        optionPanel.add(new JLabel("Menu Option"));
        optionPanel.add(optionSelector);
        permissionsPanel = new CheckTreePanel(context, this);
        // The tree starts from an empty entry list. The chosen user's entries arrive later through
        // showPermissions.
        permissionsPanel.loadEntries(new Vector<MessageEntry>());
        JTabbedPane tabs = new JTabbedPane();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(optionPanel, BorderLayout.NORTH);
        getContentPane().add(tabs, BorderLayout.CENTER);
        settingsPanel = new UserSettingsPanel(this, context);
        tabs.addTab("Settings", settingsPanel);
        tabs.addTab("Permissions", permissionsPanel);
        // pack runs after both tabs are added, so the size fits the larger of the two.
        pack();
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                // The listener is added on open and removed on close. DISPOSE_ON_CLOSE makes
                // windowClosed fire, so the listener does not stay registered after the dialog
                // goes away.
                AppContext.getInstance().addListener("UserSettings", UserSettingsDialog.this);
            }

            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                AppContext.getInstance().removeListener("UserSettings", UserSettingsDialog.this);
            }
        });
    }

    /**
     * The server's answer to "USERS" (UserMasterSettingsAction): every user's settings, which the
     * panel's user list offers; the dialog opens.
     */
    public void setResponse(ModuleMessage answer) {
        // Hashtable rejects null keys, so a record without a user name throws
        // NullPointerException. With duplicate names, the later record replaces the earlier one. A
        // record that is not UserSettings fails the cast.
        Map<String, UserSettings> users = new Hashtable<>();
        for (Object record : answer.getRecords() == null ? new Vector<>() : answer.getRecords()) {
            users.put(((UserSettings) record).getUserName(), (UserSettings) record);
        }
        settingsPanel.usersByName = users;
        // The list follows Hashtable key order, not the order the server sent.
        settingsPanel.userSelector.setItems(new ArrayList<>(users.keySet()));
        // The dialog is first shown only here, once the user list is filled.
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /** Submit is enabled again once the server has kept the settings sent. */
    public void setSubmitEnabled(boolean enabled) {
        settingsPanel.setSubmitEnabled(enabled);
    }

    /** Shows a user's settings (the server's answer to the "USERS"/"USER" requests). */
    public void showUser(UserSettings user) {
        // A null user is ignored. The previous user id and fields stay as they were.
        if (user != null) {
            selectedUserId = user.getUserId();
            settingsPanel.showUser(user);
        }
    }

    /** Checks the given form permissions of the shown user in the permission tree. */
    public void showPermissions(Vector<MessageEntry> entries) {
        permissionsPanel.loadEntries(entries);
    }

    MenuOptionSelector getOptionSelector() {
        return optionSelector;
    }

    /** The checked form permissions as their entry ids separated by commas; empty when none. */
    String getPermissions() {
        // Example: checked entries with ids 3 and 7 give "3,7". No leading or trailing comma is
        // added.
        StringBuilder ids = new StringBuilder();
        for (Object entry : permissionsPanel.getEntries()) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(((MessageEntry) entry).getEntryId());
        }
        return ids.toString();
    }

    /** The id of the user chosen in the panel's user list (or last shown). */
    long getSelectedUserId() {
        UserSettings chosen = settingsPanel.usersByName == null ? null
                : settingsPanel.usersByName.get(settingsPanel.userSelector.getSelectedText());
        // The map lookup wins. The last shown user's id is used when there is no map yet or the
        // selected name is not in it.
        return chosen == null ? selectedUserId : chosen.getUserId();
    }
}
