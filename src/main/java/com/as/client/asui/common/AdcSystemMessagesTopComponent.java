package com.as.client.asui.common;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The system messages window, docked in the output mode: a read-only text area holding the
 * messages of the session. One instance exists, made by getDefault.
 */
public final class AdcSystemMessagesTopComponent extends TopComponent {

    private static final String PREFERRED_ID = "AdcSystemMessagesTopComponent";
    private static AdcSystemMessagesTopComponent instance;
    private final JTextArea messageArea = new JTextArea();

    private AdcSystemMessagesTopComponent() {
        messageArea.setEditable(false);
        setLayout(new BorderLayout());
        add(new JScrollPane(messageArea), BorderLayout.CENTER);
        setName("System Messages");
        setToolTipText("System Messages");
    }

    public static synchronized AdcSystemMessagesTopComponent getDefault() {
        if (instance == null) {
            instance = new AdcSystemMessagesTopComponent();
        }
        return instance;
    }

    /** The opened window, or the default one when the window system holds none. */
    public static synchronized AdcSystemMessagesTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof AdcSystemMessagesTopComponent) {
            return (AdcSystemMessagesTopComponent) win;
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
