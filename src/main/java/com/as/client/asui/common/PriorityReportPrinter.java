/*
 * Shows a priority report for a vector of reminders. An empty vector only brings up a message.
 * Otherwise the reminders are sorted by priority and wrapped in a data source. The report template
 * is then loaded and filled with company parameters, and the result is shown in a report viewer.
 */
package com.as.client.asui.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class PriorityReportPrinter {
    /** 
     * Applications context reference 
     */
    private AppContext appContext = AppContext.getInstance();

    /**
     * Prints Priorities.
     * @param priorities The priority elements
     */
    @SuppressWarnings("unchecked")
    public final void print(final Vector priorities) {
        JasperPrint jasperPrint;
        if (priorities.size() > 0) {
            try {
                // Sorts the caller's vector in place, lowest priority value first. Reminders with
                // the same priority, and any non-Reminder entries, compare as equal.
                Collections.sort(priorities, new PriorityComparator(this));
                PriorityDataSource priorityDataSource = new PriorityDataSource(this, priorities);
                ReportLoader reportLoader = new ReportLoader();
                JasperReport jasperReport = reportLoader.load("/com/as/report/objects/PriorityPrint.rep");
                // These keys must match the parameter names defined in the loaded report template.
                Map parameters = new HashMap();                
                parameters.put("compName", appContext.getCompanyName());
                parameters.put("Compaddress", appContext.getCompanyAddress());
                parameters.put("seprator", appContext.getSettings().getSeparator());
                jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, priorityDataSource);
                // The same "R" key selects both the viewer's report parameter and its report
                // option.
                ReportViewer reportViewer = new ReportViewer(appContext.getReportParameter("R"), appContext.getReportOption("R"), jasperPrint);
                reportViewer.setTitle("Priority Print");
                reportViewer.setVisible(true);
            } catch(Exception exception) {
                MessageDialogs.showError(appContext.getMainFrame(), "Error in compilation.");
                exception.printStackTrace();
            }
        } else {
            MessageDialogs.showMessage(appContext.getMainFrame(), "There is no data for printing ");
        }
    }
}
