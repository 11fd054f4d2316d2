package com.as.report;

import com.as.common.messages.PrintSettings;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRStaticText;
import net.sf.jasperreports.engine.JRTextField;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRElementsVisitor;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.util.JRVisitorSupport;

/**
 * Loads the report layouts kept as class path resources: a compiled report (a serialized
 * JasperReport) is read as it is, a JRXML design is compiled first.
 */
public class ReportLoader {

    /** Loads the report at the resource path. */
    public JasperReport loadReport(String resource) throws JRException {
        // try-with-resources closes the resource stream on every path, including after compiling
        // or loading.
        try (InputStream raw = ReportLoader.class.getResourceAsStream(resource)) {
            if (raw == null) {
                throw new JRException("Report not found: " + resource);
            }
            // Buffering supplies mark and reset, which a resource stream need not support.
            InputStream in = new BufferedInputStream(raw);
            // One byte of read-ahead is enough to choose the format.
            in.mark(1);
            int first = in.read();
            // Reset puts the peeked byte back so the compiler or loader reads the whole stream.
            in.reset();
            // a JRXML design starts with '<', a serialized report with the stream magic 0xAC
            if (first == '<') {
                return JasperCompileManager.compileReport(in);
            }
            // Anything else, including an empty stream where first is -1, goes to JRLoader.
            return (JasperReport) JRLoader.loadObject(in);
        } catch (IOException ex) {
            // A failure reading or closing becomes a JRException naming the resource.
            throw new JRException("Report not readable: " + resource, ex);
        }
    }

    /** Loads the report at the resource path; the same as {@link #loadReport(String)}. */
    public JasperReport load(String resource) throws JRException {
        return loadReport(resource);
    }

    /**
     * Loads the report a voucher print uses. The print settings are applied when the report is
     * filled, so the layout is loaded as it is.
     */
    public JasperReport load(PrintSettings settings, String resource) throws JRException {
        return loadReport(resource);
    }

    /**
     * Loads the report with every text element set to the font size; a size of 0 or less keeps
     * the layout's own sizes.
     */
    public JasperReport load(String resource, int fontSize) throws JRException {
        // Each call loads a new report object, so changing its font sizes affects no other load.
        JasperReport report = loadReport(resource);
        if (fontSize > 0) {
            // One size for all; only static texts and text fields change, other elements keep
            // theirs.
            final Float size = Float.valueOf(fontSize);
            JRElementsVisitor.visitReport(report, new JRVisitorSupport() {
                @Override
                public void visitStaticText(JRStaticText text) {
                    text.setFontSize(size);
                }

                @Override
                public void visitTextField(JRTextField field) {
                    field.setFontSize(size);
                }
            });
        }
        return report;
    }
}
