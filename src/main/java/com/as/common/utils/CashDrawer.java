package com.as.common.utils;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

/**
 * Opens the cash drawer wired to the receipt printer.
 */
public final class CashDrawer {

    /** The ESC/POS drawer kick: pulse pin 2 for 50 ms on, 500 ms off. */
    static final byte[] KICK = {0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};

    private CashDrawer() {
    }

    /**
     * Sends the drawer kick to the printer named by the "CashDrawerPrinter" preference, or to the
     * default printer when none is named. Without a printer nothing happens.
     */
    public static void open() {
        // The preference names the printer; a missing or blank value falls through to the default
        // printer.
        PrintService service = findPrinter(PreferenceStore.getInstance().getValue("CashDrawerPrinter"));
        if (service == null) {
            // No printer at all: the call returns quietly without opening the drawer.
            return;
        }
        try {
            DocPrintJob job = service.createPrintJob();
            // AUTOSENSE sends the bytes to the printer as they are.
            job.print(new SimpleDoc(KICK, DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
        } catch (PrintException ex) {
            // A failed print is only logged, so open() never throws PrintException.
            ex.printStackTrace();
        }
    }

    private static PrintService findPrinter(String name) {
        if (name != null && !name.trim().isEmpty()) {
            for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
                // Names are compared trimmed and case-insensitively; the first match wins.
                if (service.getName().equalsIgnoreCase(name.trim())) {
                    return service;
                }
            }
        }
        // Also reached when the named printer is not found, so the kick then goes to the default
        // printer.
        return PrintServiceLookup.lookupDefaultPrintService();
    }
}
