package com.as.report;

import java.io.FileNotFoundException;
import java.io.InputStream;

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
     * @throws FileNotFoundException when the template is missing
     */
    public InputStream openTemplate() throws FileNotFoundException {
        InputStream in = BarcodeTemplateLoader.class.getResourceAsStream(TEMPLATE);
        if (in == null) {
            throw new FileNotFoundException("Barcode template not found: " + TEMPLATE);
        }
        return in;
    }
}
