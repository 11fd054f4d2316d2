/*
 * Turns spreadsheet rows into MedicineEntry objects, mapping each cell by the header text in row 0
 * of the same column. All new entries go to AppContext.submit in one BatchRequest with command
 * IMPORT_MEDICINES for module CLINIC. The CellReader supplies the row range and the cell text, and
 * it is also the parent for duplicate-name messages. isImportColumn decides which sheet and
 * columns this importer accepts.
 */
package com.as.client.asui.common;

import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import com.as.common.messages.BatchRequest;
import com.as.common.messages.MedicineEntry;
import com.as.common.utils.ImportColumns;
import com.as.interfaces.ImportHandler;

public final class MedicineSheetImporter implements ImportHandler {
	
	private CellReader context;
	
	public MedicineSheetImporter(CellReader context, String importKey) {
		this.context = context;
	}
	
	public final void importSheet(final Sheet sheet) {
    // Builds one entry per data row and sends them as a single batch; names that already exist are reported and skipped
    final BatchRequest objectSet = new BatchRequest();
    final Vector entries = new Vector();
    // Row 0 holds the column headers
    final Row headerRow = sheet.getRow(0);
    // Rows run from getStartRow up to, but not including, getEndRow. Missing rows come back null
    // and are skipped.
    for (int i = context.getStartRow(); i < context.getEndRow(); i++) {
      Row row = sheet.getRow(i);
      // Row 0 is the header, so it is skipped even when the range starts there.
      if (i > 0) {
        if (row != null) {
          final MedicineEntry customer = new MedicineEntry();
          // POI's getLastCellNum is one past the last cell index, so j covers every cell in the
          // row. For a row with no cells it is -1, and the loop does not run.
          for (int j = 0; j < row.getLastCellNum(); j++) {
            if (row.getCell(j) != null) {
              String key = context.readCell(row, j, false);
              // Blank or whitespace-only cells are skipped, so a field whose cell is blank keeps
              // the entry's default.
              if (key != null && key.trim().length() > 0) {

                // Each filled data column needs a header cell with text. A header matching none of
                // the names below leaves the cell unused.
                final String colName = context.readCell(headerRow, j, false);
                if (colName.equals("Type") && key.trim().length() > 0) {
                	AccountService.getInstance();
                	// The Type text is resolved through AccountService.resolveType and stored as
                	// the string form of the result.
                	customer.setType(String.valueOf(AccountService.resolveType(key)));
                } else if (colName.equals("Medicine Type") && key.trim().length() > 0) {
                	customer.setMedicineType(AccountService.getInstance().resolveMedicineType(key));
                } else if (colName.equals("Supplier") && key.trim().length() > 0) {
                	AccountService.getInstance();
                	customer.setSupplier(AccountService.resolveSupplier(key));
                } else if (colName.equals("Name") && key.trim().length() > 0) {
                	customer.setName(key);
                } else if (colName.equals("Alias") && key.trim().length() > 0) {
                	customer.setAlias(key);
                } else if (colName.equals("Desc") && key.trim().length() > 0) {
                	customer.setDescription(key);
                } else if (colName.equals("Patent")) {
                	// Patent is true only for "Y" or "y"; any other non-blank text sets it false.
                	customer.setPatent(key.equalsIgnoreCase("Y"));
                }
              }
            }
          }
          // Duplicates are checked by name against the medicine index in AppState. A duplicate is
          // reported in a failure dialog and left out of the batch, and the rest of the sheet
          // still imports.
          if (!AppState.getInstance().getMedicineIndex().contains(customer.getName()))
            entries.add(customer);
          else {
            MessageDialogs.showFailure(this.context, "Duplicate : " + customer.getName());
          }
        }
      }
    }

    // The batch is submitted even when no entries were collected.
    objectSet.setEntries(entries);
    objectSet.setCommand("IMPORT_MEDICINES");
    objectSet.setModuleName("CLINIC");
    AppContext.getInstance().submit(objectSet);
  }
	
	
	@Override
	public final boolean isImportColumn(final String caption, final String sheetName) {
    // Accepts only a sheet named "Import Medicines", in any letter case, whose caption holds the
    // Medicine Type, Supplier, Type and Name columns as ImportColumns.hasColumns judges them.
    if (sheetName.equalsIgnoreCase("Import Medicines") && ImportColumns.hasColumns(caption, new String[] { "Medicine Type", "Supplier", "Type", "Name" })) {
      return true;
    }
    return false;
  }

}
