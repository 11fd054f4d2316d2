/*
 * Reads two kinds of spreadsheet through a CellReader and sends the accepted rows to the server as
 * one batch per call. Row 0 is the header row: hasSectionHeaders checks it for the section's
 * expected headers, and the find*Column helpers locate and cache the needed column indexes from
 * it. importAlternateItems turns each data row into a parent/child AlternatePartEntry, while
 * importBlockParts collects part ids. A bad row prompts the user, who may skip that row or abort
 * the whole import, in which case nothing is sent.
 */
package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import com.as.common.messages.AlternatePartEntry;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.ImportHandler;

final class ExcelPartImporter implements ImportHandler {
	private CellReader reader;
	/**
	 * Each cached column index stays at -1 until found, and a negative value makes the next lookup
	 * search the header row again. The cache persists across imports on the same instance.
	 */
	private int parentColumn = -1;
	private int childColumn = -1;
	private int itemNameColumn = -1;

	/**
	 * Shared by both import methods and created afresh at the start of each import, so each
	 * batch carries only entries from that call.
	 */
	private Vector pendingItems = null;

	public ExcelPartImporter(CellReader reader) {
		this.reader = reader;

		AppContext.getInstance();
	}

	private int findParentColumn(Row row) {
		// The header row is searched only while no index is cached; once an index is found, later
		// rows reuse it.
		if (this.parentColumn < 0) {
			this.parentColumn = this.reader.findColumnIndex(row, getAlternateHeaders()[0]);

			if (this.parentColumn == -1) {
				// When the header is missing, the user sees a failure naming it and the caller
				// gets -1.
				MessageDialogs.showFailure(this.reader, getAlternateHeaders()[0] + " not found in Header Row.");
				return -1;
			}
		}

		return this.parentColumn;
	}

	private int findChildColumn(Row row) {
		if (this.childColumn < 0) {
			
			this.childColumn = this.reader.findColumnIndex(row, getAlternateHeaders()[1]);

			if (this.childColumn == -1) {
				
				MessageDialogs.showFailure(this.reader, getAlternateHeaders()[1] + " not found in Header Row.");
				return -1;
			}
		}

		return this.childColumn;
	}

	/**
	 * This looks up the single block-parts header, whose text is translated, so the sheet must use
	 * the translated label.
	 */
	private int findItemNameColumn(Row row) {
		if (this.itemNameColumn < 0) {
			this.itemNameColumn = this.reader.findColumnIndex(row, getBlockHeaders()[0]);

			if (this.itemNameColumn == -1) {
				MessageDialogs.showFailure(this.reader, getBlockHeaders()[0] + " not found in Header Row.");
				return -1;
			}
		}

		return this.itemNameColumn;
	}

	public final void importAlternateItems(Sheet sheet) {

		BatchRequest batch = new BatchRequest();

		Row row1 = sheet.getRow(0);

		// Verify the headers for alternate items
		boolean valid = hasSectionHeaders(row1, "Alternate Items");
		// The list is cleared whether or not the headers are valid, so a failed check leaves no
		// entries from an earlier call.
		this.pendingItems = null;

		if (!valid) {
			return;
		}

		if (this.pendingItems == null) {
			this.pendingItems = new Vector();
		}
		
		// Row 0 is the header, so data rows start at index 1 even if the reader reports 0 as the
		// first row.
		for (int rowNum = this.reader.getFirstRow(); rowNum < this.reader.getLastRow(); ++rowNum) {
			if (rowNum > 0) {
				try {
					Row row2 = sheet.getRow(rowNum);
					String parentPartCode = this.reader.readCell(row2, findParentColumn(sheet.getRow(0)), false);
					String childPartCode = this.reader.readCell(row2, findChildColumn(sheet.getRow(0)), false);

					AlternatePartEntry group = new AlternatePartEntry();
					group.setParentCode(parentPartCode);
					group.setChildCode(childPartCode);
					
					ItemMaster parent = BillHelper.getInstance().findItem(parentPartCode);
					ItemMaster child = BillHelper.getInstance().findItem(childPartCode);
					
					// A row whose parent and child codes are equal is never queued. A reply of 1
					// or -1 ends the import and discards every entry gathered so far, while any
					// other reply skips just this row.
					if(parentPartCode.equals(childPartCode)){
						int n = MessageDialogs.askConfirmation(this.reader, "Parent Name matches Child Part name at row no." + (rowNum + 1), "information");
						if ((n == 1) || n == -1) {
							return;
						}
						continue;
					}
					// Both codes must resolve through BillHelper to items with positive item ids;
					// otherwise the same prompt rules apply.
					if (parent == null || child == null || parent.getItemId() <= 0 || child.getItemId() <= 0) {
						
						int n = MessageDialogs.askConfirmation(this.reader, "Part code Not valid at row no: " + (rowNum + 1) + "\n Do you want to continue.", "Information");
						if ((n == 1) || n == -1) {
							return;
						}

						continue;
					}

					group.setParentItemId(parent.getItemId());
					group.setParentPartId(parent.getPartId());
					group.setChildItemId(child.getItemId());
					group.setChildPartId(child.getPartId());
					// This stores the 0-based row index as text: the row reported to the user as
					// row 6 is stored as "5".
					group.setOldName("" + rowNum);
					
					// Entries that BillHelper reports as duplicates are dropped silently, without
					// a prompt.
					if(!BillHelper.getInstance().isDuplicateEntry(group))
						this.pendingItems.add(group);
				} catch (Exception ex) {
					// Any exception on a row is printed and only that row is skipped; the loop
					// carries on.
					ex.printStackTrace();
				}
			}
		}

		// Nothing is sent when no row was accepted, for example a sheet with only a header row.
		if (!this.pendingItems.isEmpty()) {
			batch.setItems(this.pendingItems);
			batch.setModuleName("HEADOFFICE");
			batch.setRequestType("ALTERNATE_PART_MULTI");
			AppContext.getInstance().send(batch);
		}
	}

	public final void importBlockParts(Sheet sheet) {
		Row row1 = sheet.getRow(0);

		
		// Verify the headers for block parts
		boolean valid = hasSectionHeaders(row1, "Block Parts");
		this.pendingItems = null;

		if (!valid) {
			return;
		}
		
		ArrayList<String> failedOnes = new ArrayList<>();
		
		if (this.pendingItems == null) {
			this.pendingItems = new Vector();
		}
		
		for (int i = this.reader.getFirstRow(); i < this.reader.getLastRow(); ++i) {
			if (i > 0) {
				try {
					Row row2 = sheet.getRow(i);
					String partCode = this.reader.readCell(row2, findItemNameColumn(sheet.getRow(0)), false);

					// Blank part codes are skipped with no prompt and are not counted as failures.
					if (partCode == null || partCode.isEmpty()) {
						continue;
					}

					ItemMaster item = BillHelper.getInstance().findItem(partCode);
					// A code with no item, or with a part id of 0 or below, prompts the user;
					// continuing records the code in failedOnes instead of queuing it.
					if (item == null || item.getPartId() <= 0) {
						int opition = MessageDialogs.askConfirmation(this.reader, partCode + " Not valid at row no: " + (i + 1) + "\n Do you want to continue.", "Information");
						if ((opition == 1) || opition == -1) {
							return;
						}
			            
						failedOnes.add(partCode);
						continue;
					}

					// Block batches carry part ids as Long values, unlike the AlternatePartEntry
					// objects of the alternate import.
					this.pendingItems.add(Long.valueOf(item.getPartId()));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		if (!this.pendingItems.isEmpty()) {
			BatchRequest batch = new BatchRequest();
			batch.setItems(this.pendingItems);
			batch.setRequestType("BLOCKED_PART");
			batch.setModuleName("HEADOFFICE");
			AppContext.getInstance().send(batch);
			
		}
		
		// The failure report is printed only when the loop completes, because an aborted import
		// returns before reaching it.
		System.out.println("Total Items Not Processed:  >>>>>>>>>>>>      " + failedOnes.size());
		for(String failedOne : failedOnes)
			System.out.println(failedOne);
	}

	public static String[] getAlternateHeaders() {
		return new String[] {"Parent Item", "Child Item"};
		
	}

	public static String[] getBlockHeaders() {
		// The header text passes through LabelTranslator, so the expected column name follows the
		// current translation.
		return new String[] {LabelTranslator.getInstance().translate("Item Name")};
	}

	@Override
	public final boolean isImportColumn(String fieldName, String sectionName) {
		
		// The field name is not consulted: every field of either known section counts as
		// importable, and any other section yields false.
		if ("Alternate Items".equalsIgnoreCase(sectionName)) {
			return true;
		}
		
		if ("Block Parts".equalsIgnoreCase(sectionName)) {
			return true;
		}

		return false;
	}

	private boolean hasSectionHeaders(Row headerRow, String sectionName) {
		ArrayList headers = new ArrayList();

		// Section names match case-insensitively; for "Alternate Items" the expected list becomes
		// ["Parent Item", "Child Item"].
		if ("Alternate Items".equalsIgnoreCase(sectionName)) {
			
			int i = 0;
			while (i < getAlternateHeaders().length) {
				if (this.isImportColumn(getAlternateHeaders()[i], sectionName)) {
					headers.add(getAlternateHeaders()[i]);
				}
				
				++i;
			}
		} else if ("Block Parts".equalsIgnoreCase(sectionName)) {
			
			int i = 0;
			while (i < getBlockHeaders().length) {
				if (this.isImportColumn(getBlockHeaders()[i], sectionName)) {
					headers.add(getBlockHeaders()[i]);
				}

				++i;
			}
		}

		// An unknown section reaches this call with an empty expected list, and the outcome then
		// depends on validateHeaders.
		return this.reader.validateHeaders(headerRow, headers);
	}
}
