package com.as.client.asui.common;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The dashboard window: the sales summary charts of {@link SummaryPanel}, refreshed each time the
 * window opens. One instance exists at a time, made by getDefault and dropped when it closes.
 */
public final class DashBoardWindowTopComponent extends TopComponent {

    private static final String PREFERRED_ID = "DashBoardWindowTopComponent";
    private static DashBoardWindowTopComponent instance;
    private final SummaryPanel summaryPanel = new SummaryPanel();

    private DashBoardWindowTopComponent() {
        setLayout(new BorderLayout());
        add(new JScrollPane(summaryPanel), BorderLayout.CENTER);
        setName("Dashboard");
        setToolTipText("Dashboard");
    }

    public static synchronized DashBoardWindowTopComponent getDefault() {
        if (instance == null) {
            instance = new DashBoardWindowTopComponent();
        }
        return instance;
    }

    /** The opened window, or the default one when the window system holds none. */
    public static synchronized DashBoardWindowTopComponent findInstance() {
        // The lookup goes by PREFERRED_ID, so it must stay the same as the id returned by
        // preferredID().
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof DashBoardWindowTopComponent) {
            return (DashBoardWindowTopComponent) win;
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window is never stored in the saved layout, so it is not reopened on the next start.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected void componentOpened() {
        // The charts reload on every open, not only the first one.
        summaryPanel.refresh();
    }

    @Override
    protected void componentClosed() {
        // Clearing the field makes the next getDefault build a fresh component.
        instance = null;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
