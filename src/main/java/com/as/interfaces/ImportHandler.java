package com.as.interfaces;

/**
 * Importer of a spreadsheet: says whether a column (header name) is taken for the given import type.
 */
public interface ImportHandler {
    /**
     * columnName is the header text; the answer may differ by import type.
     */
    boolean isImportColumn(String columnName, String importType);
}
