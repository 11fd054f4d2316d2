package com.as.report;

import com.as.common.messages.PrintSettings;
import com.as.common.messages.VoucherType;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.swing.JRViewer;

/**
 * A window showing a filled report with the JasperReports viewer (zoom, page through, print,
 * save). The two-argument constructor prints the report straight away instead.
 */
public class ReportViewer extends JFrame {

    private static final long serialVersionUID = 1L;

    /** The window size used when none is given. */
    static final Dimension DEFAULT_SIZE = new Dimension(900, 700);

    /** A viewer window of the default size; show it with setVisible. */
    public ReportViewer(JasperPrint print) {
        this(DEFAULT_SIZE.width, DEFAULT_SIZE.height, print);
    }

    /** A viewer window of the given size; show it with setVisible. */
    public ReportViewer(int width, int height, JasperPrint print) {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JRViewer(print), BorderLayout.CENTER);
        // Closing disposes the window and its viewer; the application keeps running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Each side separately: 0 or less falls back to 900 or 700.
        setSize(width > 0 ? width : DEFAULT_SIZE.width, height > 0 ? height : DEFAULT_SIZE.height);
        // Null centres the window on the screen.
        setLocationRelativeTo(null);
    }

    /**
     * A viewer window for a voucher print; the print settings were applied when the report was
     * filled.
     */
    public ReportViewer(int width, int height, JasperPrint print, PrintSettings settings) {
        // The same window as the size-only constructor.
        this(width, height, print);
    }

    /**
     * A viewer window for a voucher print; the voucher type's layout was applied when the report
     * was filled.
     */
    public ReportViewer(int width, int height, JasperPrint print, VoucherType voucherType) {
        // The same window as the size-only constructor.
        this(width, height, print);
    }

    /**
     * Prints the report directly, without showing a window: with the printer dialog first when
     * withPrintDialog is true, otherwise on the default printer.
     */
    public ReportViewer(JasperPrint print, boolean withPrintDialog) {
        // This constructor adds no content and sets no size.
        try {
            JasperPrintManager.printReport(print, withPrintDialog);
        } catch (JRException ex) {
            // A print failure is written to the console and the constructor returns normally.
            ex.printStackTrace();
        }
    }
}
