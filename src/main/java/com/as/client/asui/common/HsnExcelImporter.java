/*
 * Imports HSN codes from a spreadsheet sheet and sends them to the server as one batch. Row 0
 * supplies the column headers: the first two are passed to the owner's checkHeader, and each data
 * row's cells are matched by header to code, tax or description. A row is kept only if its code is
 * non-empty, not already in AppState's HSN list and not already accepted in this import. On
 * success the owner gets onImportFinished; on error it gets an error dialog and onImportFailed.
 */
package com.as.client.asui.common;

import com.as.common.TaxRate;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.HsnCode;
import com.as.interfaces.ImportHandler;

import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;

public final class HsnExcelImporter implements ImportHandler {

    private CellReader owner;
    /**
     * Rows accepted so far in the current import; it is replaced at the start of each import and
     * read by isDuplicate.
     */
    private Vector<HsnCode> importedRows = new Vector<HsnCode>();

    public HsnExcelImporter(final CellReader cellReader) {
        this.owner = cellReader;
        AppContext.getInstance();
    }

    public final void importSheet(final Sheet sheet) {
        try {
            final Row firstRow = sheet.getRow(0);
            // Only the code and tax headers are checked here; the description header is not passed
            // to checkHeader.
            this.owner.checkHeader(firstRow, getHeaders()[0]);
            this.owner.checkHeader(firstRow, getHeaders()[1]);
            try {
                importedRows = new Vector<HsnCode>();

                // header row
                final Row schema = sheet.getRow(0);
                // The upper bound is exclusive, and the check below skips row 0 even if
                // getFirstRow returns 0, since that row holds the headers.
                for (int rowIndex = owner.getFirstRow(); rowIndex < owner.getLastRow(); rowIndex++) {
                    if (rowIndex > 0) {
                        final Row mainRow = sheet.getRow(rowIndex);
                        if (mainRow != null) {
                            final HsnCode hsn = new HsnCode();
                            // Each cell is matched to a column by the text at the same index in
                            // the header row, compared without case; cells under any other header
                            // are ignored.
                            for (int k = 0; k < mainRow.getLastCellNum(); k++) {
                                final String header = owner.getCellText(schema, k, false);

                                if (header.equalsIgnoreCase(getHeaders()[0])) {
                                    hsn.setCode(owner.getCellText(mainRow, k, false));
                                } else if (header.equalsIgnoreCase(getHeaders()[1])) {
                                    // The cell text is treated as a tax rate name, and the id of
                                    // the matching TaxRate is stored on the code.
                                    hsn.setTaxId(((TaxRate) AppContext.getInstance().getTaxRatesByName()
                                            .get(owner.getCellText(mainRow, k, false))).getId());
                                } else if (header.equalsIgnoreCase(getHeaders()[2])) {
                                    hsn.setDescription(owner.getCellText(mainRow, k, false));
                                }
                            }

                            // Duplicates are judged without case, so with codes "ab1" and "AB1" in
                            // the sheet only the first one reaches the batch.
                            if (hsn.getCode() != null && !hsn.getCode().isEmpty() && !existsInMaster(hsn) && !isDuplicate(hsn)) {
                                importedRows.add(hsn);
                            }
                        }
                    }
                }

                System.out.println("Create HSN Code >>>>>>>>>>>>> " + importedRows.size());
                // All accepted rows go out in a single request, which is sent even when no row was
                // accepted.
                BatchRequest hsp = new BatchRequest();
                hsp.setItems(importedRows);
                hsp.setAction("IMPORT_HSN");
                hsp.setModuleName("CORD");

                AppContext.getInstance().sendRequest(hsp);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                MessageDialogs.showError(this.owner,
                        new StringBuilder().append("Please Enter Valid Sheet No.\n").append(nfe).toString());
                this.owner.onImportFailed();
            } catch (Exception e) {
                MessageDialogs.showError(this.owner, "Format not supported");
                e.printStackTrace();
                this.owner.onImportFailed();
            }

            // Runs after the inner try whether or not it threw, so an inner failure leads to
            // onImportFailed followed by onImportFinished.
            this.owner.onImportFinished();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            MessageDialogs.showError(this.owner,
                    new StringBuilder().append("Please Enter Valid Sheet No.\n").append(nfe).toString());
            this.owner.onImportFailed();
        } catch (Exception e) {
            MessageDialogs.showError(this.owner, "Format not supported");
            Exceptions.printStackTrace(e);
            this.owner.onImportFailed();
        }
    }

    /**
     * Linear scan of the HSN codes held in AppState, comparing codes without case; with an empty
     * list it returns false.
     */
    private static boolean existsInMaster(HsnCode hsn) {
        for (int k = 0; k < AppState.getInstance().getHsnCodes().size(); k++) {
            HsnCode hsc = (HsnCode) AppState.getInstance().getHsnCodes().elementAt(k);

            if (hsn.getCode().equalsIgnoreCase(hsc.getCode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks only the rows already accepted during this import, so a code is rejected the second
     * time it appears in the sheet.
     */
    private boolean isDuplicate(HsnCode hsn) {
        for (int k = 0; k < importedRows.size(); k++) {
            HsnCode hsc = (HsnCode) importedRows.elementAt(k);

            if (hsn.getCode().equalsIgnoreCase(hsc.getCode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * A new array is built on each call; index 0 is the code column, 1 the tax column and 2 the
     * description column.
     */
    public static String[] getHeaders() {
        final String[] headers = {"HSN Code", "Tax", "Description"};
        return headers;
    }

    @Override
    public final boolean isImportColumn(final String name_FileType, final String actionType) {
        if ("Import HSN".equalsIgnoreCase(actionType)) {
            if (name_FileType.equalsIgnoreCase(getHeaders()[0])) {
                return true;
            }
        }
        return false;
    }
}
