package com.as.client.asui.common;

import com.as.common.messages.VoucherType;
import java.io.InputStream;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Finds the compiled print layouts of the vouchers: layout n is the module resource
 * reports/n.jasper, or reports/n_c.jasper for the layout with a consignee block.
 */
public class ReportBuilder {

    /** Folder of the compiled layouts, beside this class. */
    static final String FOLDER = "/com/as/client/asui/reports/";

    /**
     * Only static helpers, so this class has no instances.
     */
    private ReportBuilder() {
    }

    /** Resource path of a layout. */
    static String layoutPath(Object layoutCode, boolean withConsignee) {
        // Example: code 12 with the consignee block gives /com/as/client/asui/reports/12_c.jasper.
        // The code is joined in by its string form.
        return FOLDER + layoutCode + (withConsignee ? "_c" : "") + ".jasper";
    }

    /** The compiled layout as a stream; null when the module has no such layout. */
    public static InputStream loadReport(VoucherType type, Object layoutCode, boolean withConsignee) {
        // The leading slash makes the path absolute on the class path, not relative to this
        // package.
        return ReportBuilder.class.getResourceAsStream(layoutPath(layoutCode, withConsignee));
    }

    /** The compiled layout; null when the module has none. */
    public static JasperReport build(Object settings, Object layoutCode, boolean withConsignee) {
        try (InputStream in = ReportBuilder.class.getResourceAsStream(layoutPath(layoutCode, withConsignee))) {
            // A missing layout gives null. An unreadable one becomes an unchecked error that names
            // the code, and the stream is closed either way.
            return in == null ? null : (JasperReport) JRLoader.loadObject(in);
        } catch (JRException | java.io.IOException e) {
            throw new IllegalStateException("Cannot read print layout " + layoutCode, e);
        }
    }
}
