/*
 * Shows the client's log output in a Swing window. The constructor attaches a handler to the
 * "com.as" logger that formats each record with SimpleFormatter and appends the text to a
 * read-only text area. getDefault creates the one instance on first use, and findInstance prefers
 * the window the NetBeans window system already holds under the preferred id.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The system messages window, docked in the output mode: a read-only text area showing what the
 * client logs ("com.as" loggers) during the session. One instance exists, made by getDefault.
 */
public final class AdcSystemMessagesTopComponent extends TopComponent {

    private static final String PREFERRED_ID = "AdcSystemMessagesTopComponent";
    private static AdcSystemMessagesTopComponent instance;
    /**
     * Filled only by the log handler below; setEditable(false) keeps the user from typing into it.
     */
    private final JTextArea messageArea = new JTextArea();

    private AdcSystemMessagesTopComponent() {
        messageArea.setEditable(false);
        setLayout(new BorderLayout());
        add(new JScrollPane(messageArea), BorderLayout.CENTER);
        setName("System Messages");
        setToolTipText("System Messages");
        // Records logged on child loggers of "com.as" also reach this handler through
        // parent-handler forwarding, unless a child turns that off; the loggers' own levels still
        // decide what arrives.
        Logger.getLogger("com.as").addHandler(new Handler() {
            private final SimpleFormatter formatter = new SimpleFormatter();

            @Override
            public void publish(LogRecord record) {
                String text = formatter.format(record);
                // publish may run on whatever thread logged the record, so the text is formatted
                // there and only the append is queued onto the Swing event thread.
                SwingUtilities.invokeLater(() -> messageArea.append(text));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /**
     * Synchronized so that two callers cannot both see null and build two windows, each adding its
     * own handler.
     */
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
        // The window is never saved with the window layout, so it is not restored on the next
        // start.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
