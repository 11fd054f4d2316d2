/*
 * Writes an .xls workbook with a help sheet and a b2b sheet, then runs loadExcel(2) on a
 * background thread so the test thread stays free to answer the file chooser it opens. The test
 * thread polls the open windows until the chooser appears, then selects and approves the workbook
 * on the event thread and waits for the loader. The result is checked in two places: the session
 * list and the registry of opened top components.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Validates a GSTR-2 workbook the user picks: its B2B invoices are read and shown in the
 * "GSTR_2ValidationReport" window.
 */
public class GstrExcelImporterTest {

    @Test
    public void theB2bInvoicesOfThePickedWorkbookAreShown() throws Exception {
        File workbookFile = File.createTempFile("gstr2", ".xls");
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(workbookFile)) {
            workbook.createSheet("Help");
            HSSFSheet b2b = workbook.createSheet("b2b");
            // Row 0 is the header, so two data rows are expected in the result.
            String[][] rows = {{"GSTIN/UIN", "Party Name", "Invoice No.", "Total Invoice Value", "IGST Amount"},
                {"29AAFCK9012M1Z4", "Kaveri Foods", "K-1", "1180", "180"}, {"29AAFCK9012M1Z4", "Kaveri Foods", "K-2", "590", "90"}};
            for (int r = 0; r < rows.length; r++) {
                HSSFRow row = b2b.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        Thread loading = new Thread(() -> GstrExcelImporter.getInstance(AppContext.getInstance()).loadExcel(2));
        loading.start();
        JFileChooser[] chooser = new JFileChooser[1];
        // Polling gives up after ten seconds; if no chooser was found, chooser[0] is still null
        // when the selection step runs.
        long end = System.currentTimeMillis() + 10000;
        while (chooser[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // Window lookups run on the event thread. The one-element array carries the found
            // chooser back to the test thread, and a chooser already found is not replaced.
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing()) {
                        chooser[0] = chooser[0] != null ? chooser[0] : find(window);
                    }
                }
            });
        }
        SwingUtilities.invokeAndWait(() -> {
            chooser[0].setSelectedFile(workbookFile);
            chooser[0].approveSelection();
        });
        // join with a timeout returns after ten seconds even if loading is still running, and the
        // assertions then read whatever state exists at that point.
        loading.join(10000);

        Hashtable<?, ?> read = (Hashtable<?, ?>) SessionStore.getInstance().getList("gstAllExcelData").get(0);
        assertEquals(2, ((Vector<?>) read.get("b2b")).size());
        TopComponent shown = null;
        for (TopComponent opened : TopComponent.getRegistry().getOpened()) {
            shown = "GSTR_2ValidationReport".equals(opened.getName()) ? opened : shown;
        }
        assertNotNull(shown);
    }

    /**
     * Searches nested containers depth first and returns the first JFileChooser it finds, or null.
     */
    private static JFileChooser find(Container container) {
        for (Component c : container.getComponents()) {
            JFileChooser found = c instanceof JFileChooser ? (JFileChooser) c : c instanceof Container ? find((Container) c) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
