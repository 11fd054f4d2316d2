package com.as.interfaces;

/**
 * Importer of a sales sheet: says whether it reads the named sheet for the given import type.
 */
public interface SheetProcessor {
    /**
     * Sheet name and import type together decide whether the sheet is read.
     */
    boolean isSupportedSheet(String sheetName, String importType);
}
