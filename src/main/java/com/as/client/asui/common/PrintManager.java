package com.as.client.asui.common;

/**
 * Company details on printed documents: the envelope print of the sticker printer.
 */
public class PrintManager {

    public PrintManager() {
    }

    /** Shows the company's envelope print, with its logo or with its name and address. */
    public void printCompanyDetail(boolean printLogo) {
        // A new sticker printer is made for each call, and nothing is kept between prints.
        new StickerPrinter().printCompanyDetail(printLogo);
    }
}
