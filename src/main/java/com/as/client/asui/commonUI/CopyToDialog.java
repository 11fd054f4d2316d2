package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.SessionRecord;
import com.as.common.messages.DashboardNodeMessage;
import com.as.common.messages.UserSettings;

/**
 * Copies one user's settings and permissions to other users: {@link #open} shows the source user
 * and the other users to choose from; Copy sends one {@link DashboardNodeMessage} (action = the
 * copy type, e.g. "USER_SETTING_COPY", request code 5001) naming the source user and carrying the
 * chosen users' ids as entries.
 */
public final class CopyToDialog extends javax.swing.JDialog {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CopyToDialog instance;

    private final DefaultListModel<String> userModel = new DefaultListModel<>();
    private final JList<String> userList = new JList<>(userModel);
    private final JLabel sourceLabel = new JLabel(" ");
    private String permissions = "";
    private Map<String, UserSettings> userSettings;
    private String copyType;
    private String sourceUser;

    private CopyToDialog() {
        super(AppContext.getInstance().getMainFrame(), "Copy User Settings", true);
        // The dialog is hidden rather than disposed, so the single instance can be shown again by
        // open.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        userList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        userList.setVisibleRowCount(10);
        JButton copyButton = new JButton("Copy");
        copyButton.setMnemonic('o');
        copyButton.addActionListener(e -> copy());
        JButton closeButton = new JButton("Close");
        closeButton.setMnemonic('c');
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(copyButton);
        buttons.add(closeButton);
        JPanel content = new JPanel(new BorderLayout(4, 4));
        content.setBorder(javax.swing.BorderFactory.createTitledBorder("Copy To Users"));
        content.add(sourceLabel, BorderLayout.NORTH);
        content.add(new JScrollPane(userList), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        pack();
    }

    /** The one copy dialog of the client. */
    public static CopyToDialog getInstance() {
        if (instance == null) {
            instance = new CopyToDialog();
        }
        return instance;
    }

    /** Permissions (comma-separated entry ids) copied along with the settings. */
    public void setPermissions(String permissions) {
        // Null becomes an empty string, so the permissions field is never null when copy() sends
        // it.
        this.permissions = permissions == null ? "" : permissions;
    }

    /** The loaded users' settings by user name; the source user is looked up here. */
    public void setUserSettings(Map userSettings) {
        // Null is allowed here; copy() then sends the request without the source user's id.
        this.userSettings = userSettings;
    }

    /** What is copied; sent as the action of the request. */
    public void setCopyType(String copyType) {
        this.copyType = copyType;
    }

    /** Shows the dialog for copying from the given user to the others. */
    public void open(String sourceUser) {
        // For a blank or null source user, an error is shown and the dialog is left as it was.
        if (sourceUser == null || sourceUser.trim().isEmpty()) {
            MessageDialogs.showError(AppContext.getInstance().getMainFrame(), "Please select User");
            return;
        }
        this.sourceUser = sourceUser;
        sourceLabel.setText("Copy settings of " + sourceUser + " to:");
        // The list is rebuilt on every open, which also clears selections from an earlier use.
        userModel.clear();
        for (SessionRecord user : AppContext.getInstance().getOperators()) {
            // The source user is left out whether it was given as a login or a user name, and the
            // match ignores case.
            if (!sourceUser.equalsIgnoreCase(user.getLoginName())
                    && !sourceUser.equalsIgnoreCase(user.getUserName())) {
                // Entries are login names; copy() maps them back to user ids through
                // getUserRecord.
                userModel.addElement(user.getLoginName());
            }
        }
        // Packed again because the label text and the list length change from one call to the
        // next.
        pack();
        setLocation(WindowPlacement.centredLocation(getSize()));
        setVisible(true);
    }

    private void copy() {
        List<String> targets = userList.getSelectedValuesList();
        if (targets.isEmpty()) {
            MessageDialogs.showError(this, "Please select the users to copy to");
            return;
        }
        // Logins without a user record are dropped, so the id list can be shorter than the
        // selection, or even empty.
        Vector<Long> targetIds = new Vector<>();
        for (String login : targets) {
            SessionRecord user = AppContext.getInstance().getUserRecord(login);
            if (user != null) {
                targetIds.add(user.getUserId());
            }
        }
        DashboardNodeMessage message = new DashboardNodeMessage();
        message.setAction(copyType);
        message.setRequestCode(5001);
        message.setName(sourceUser);
        // The user id is set only when settings were loaded under exactly the name passed to
        // open().
        UserSettings source = userSettings == null ? null : userSettings.get(sourceUser);
        if (source != null) {
            message.setUserId(source.getUserId());
        }
        message.setPermissions(permissions);
        message.setEntries(targetIds);
        AppContext.getInstance().sendMessage(message);
        // The dialog is hidden right after sending, and no reply is awaited here.
        setVisible(false);
    }
}
