package com.as.client.asui.common;

import java.awt.BorderLayout;

import org.openide.windows.TopComponent;

import com.as.common.AdjustmentEntry;

/**
 * The report window: a {@link ContentPanel} that loads the report named by the report type and
 * shows each response handed to it. Each report has its own window, named after its report type,
 * so that AppContext finds an open one by that name and reuses it.
 */
public final class AsuiReportPanelTopComponent extends TopComponent {

    private static AsuiReportPanelTopComponent instance;
    private final ContentPanel reportPanel;
    private String reportType;
    private boolean loaded;

    public AsuiReportPanelTopComponent() {
        reportPanel = new ContentPanel(this);
        setLayout(new BorderLayout());
        add(reportPanel, BorderLayout.CENTER);
    }

    /** The shared report window that a restored window resolves to. */
    public static synchronized AsuiReportPanelTopComponent getDefault() {
        if (instance == null) {
            instance = new AsuiReportPanelTopComponent();
        }
        return instance;
    }

    /** Names the window after the report it shows. */
    public void setReportType(String reportType) {
        this.reportType = reportType;
        // AppContext finds an open window by this name, so the name must stay equal to the report
        // type.
        setName(reportType);
        setToolTipText(reportType);
    }

    /** Loads the report on the first response, then hands the response to the report panel. */
    public void setResponse(Object response) {
        // A response that comes before setReportType reaches the panel without a load. Because
        // loaded stays false, a later response still loads the report.
        if (!loaded && reportType != null) {
            reportPanel.loadReport(reportType);
            loaded = true;
        }
        // Anything but an AdjustmentEntry fails the cast with ClassCastException. A null response
        // passes through to onMessage.
        reportPanel.onMessage((AdjustmentEntry) response);
    }

    /** The window that keeps track of the report it holds. */
    public AsuiReportPanelTopComponent getController() {
        return this;
    }

    /** Forgets the loaded report, so the next response loads it afresh. */
    public void removeReport(String reportName) {
        // Only the report this window holds resets the flag. Other names, and null, leave it
        // loaded.
        if (reportName != null && reportName.equals(reportType)) {
            loaded = false;
        }
    }

    @Override
    public int getPersistenceType() {
        // The window system never stores this window with its layout.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    public Object writeReplace() {
        return new ReportPanelSerialProxy();
    }

    @Override
    protected String preferredID() {
        return "AsuiReportPanelTopComponent";
    }
}
