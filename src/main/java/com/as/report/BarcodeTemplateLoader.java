package com.as.report;

import java.io.InputStream;

import net.sf.jasperreports.engine.JRException;

/**
 * Opens the JRXML template barcode labels are laid out from.
 */
public final class BarcodeTemplateLoader {

    /** The class path resource of the template. */
    static final String TEMPLATE = "/com/as/report/objects/BarcodeTemplate.jrxml";

    private static final BarcodeTemplateLoader INSTANCE = new BarcodeTemplateLoader();

    private BarcodeTemplateLoader() {
    }

    public static BarcodeTemplateLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A new stream of the template; the caller closes it.
     *
     * @throws JRException when the template is missing
     */
    public InputStream openTemplate() throws JRException {
        // The leading '/' resolves the path from the class path root; each call opens a new
        // stream.
        InputStream in = BarcodeTemplateLoader.class.getResourceAsStream(TEMPLATE);
        // getResourceAsStream gives null rather than throwing when the resource is absent.
        if (in == null) {
            throw new JRException("Barcode template not found: " + TEMPLATE);
        }
        return in;
    }
}
