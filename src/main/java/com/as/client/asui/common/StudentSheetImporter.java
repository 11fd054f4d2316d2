/*
 * Imports student and personal-detail rows from an Apache POI sheet into one BatchRequest saved
 * through AppContext. Row 0 is the header. Before any data row is read, pre-passes scan the data
 * rows for occupation and quota names that are not yet on file, plus class and section names when
 * class/section handling is enabled. They save new records for those names and return false, which
 * ends the import with a "please re submit" message. Each data cell is then routed by its header
 * text to a setter on a CompanyMessage (and, in importSheet, a StudentRecord). Rows that fail
 * ItemValidator are reported and dropped. Header column indices are cached in fields, and
 * isImportColumn lists the importable headers for each import type.
 */
package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import com.as.common.messages.AcademicYearRecord;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ClassRecord;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.LookupItem;
import com.as.common.messages.Quota;
import com.as.common.messages.SectionRecord;
import com.as.common.messages.StudentRecord;
import com.as.interfaces.ImportHandler;

public final class StudentSheetImporter implements ImportHandler{

	/**
	 * Supplies cell text, dates, amounts and the row range, and is also passed as the owner of
	 * every dialog this class shows.
	 */
	CellReader reader;

	/**
	 * Header column indices, -1 until found. A found index is kept for the importer's lifetime, so
	 * later sheets are read at the same positions. A missing header leaves -1, so the lookup and
	 * its failure dialog repeat on every call, once per data row in createMissingOccupations.
	 */
	private int fatherOccuColumn = -1, motherOccuColumn = -1, quotaColumn = -1,
			classColumn = -1, sectionColumn = -1;
	/**
	 * When true, importSheet also runs the class and section pre-passes, and its Father Occu. and
	 * Mother Occu. branches skip the exact "NA" check. Only enableClassSection assigns it.
	 */
	private boolean hasClassSection;

	private NumberUtil dateHelper;
	
	public StudentSheetImporter(CellReader reader) {
		this.reader = reader;
		this.dateHelper = AppContext.getInstance().getDateHelper();
	}

	/**
	 * Index 29 of getBaseHeaders is "Quota". When the header row lacks it, a failure dialog is
	 * shown and -1 comes back.
	 */
	private int findQuotaColumn(Row headerRow) {
		if (quotaColumn < 0) {
			quotaColumn = reader.findColumn(headerRow, getBaseHeaders()[29]);
			if (quotaColumn == -1) {
				MessageDialogs.showFailure(reader, getBaseHeaders()[29] + " not found in Header Row.");
			}
		}
		return quotaColumn;
	}

	/**
	 * Index 30 of getImportHeaders is "Class", an entry that getBaseHeaders does not have; caching
	 * follows the same rule as findQuotaColumn.
	 */
	private int findClassColumn(Row headerRow) {
		if (classColumn < 0) { 
			classColumn = reader.findColumn(headerRow, getImportHeaders()[30]);
			if(classColumn == -1){
				MessageDialogs.showFailure(reader, getImportHeaders()[30] + " not found in Header Row.");
			}
		}
		return classColumn;
	}
	
	/**
	 * Index 31 of getImportHeaders is "Section".
	 */
	private int findSectionColumn(Row headerRow) {
		if (sectionColumn < 0) { 
			sectionColumn = reader.findColumn(headerRow, getImportHeaders()[31]);
			if(sectionColumn == -1){
				MessageDialogs.showFailure(reader, getImportHeaders()[31] + " not found in Header Row.");
			}
		}
		return sectionColumn;
	}

	/**
	 * Index 27 of getBaseHeaders is "Father Occu.".
	 */
	private int findFatherOccuColumn(Row headerRow) {
		if (fatherOccuColumn < 0) {
			fatherOccuColumn = reader.findColumn(headerRow, getBaseHeaders()[27]);
			if(fatherOccuColumn == -1){
				MessageDialogs.showFailure(reader, getBaseHeaders()[27] + " not found in Header Row.");
			}
		}
		return fatherOccuColumn;
	}

	/**
	 * Index 28 of getBaseHeaders is "Mother Occu.".
	 */
	private int findMotherOccuColumn(Row headerRow) {
		if (motherOccuColumn < 0) {
			motherOccuColumn = reader.findColumn(headerRow, getBaseHeaders()[28]);
			if(motherOccuColumn == -1){
				MessageDialogs.showFailure(reader, getBaseHeaders()[28] + " not found in Header Row.");
			}
		}
		return motherOccuColumn;
	}
	/**
	 * Returns false when at least one quota had to be created; a sheet without a Quota column has
	 * nothing to check. The caller treats false as "stop and resubmit", so rows are only imported
	 * once every quota exists.
	 */
	private boolean createMissingQuotas(Sheet sheet, Row headerRow) {
		boolean success = true;
		ArrayList<String> quotas = new ArrayList<String>();
		int quotaColumn;
		if ((quotaColumn = findQuotaColumn(headerRow)) >= 0) {
			// Rows run from the reader's first row up to, but not including, its last row. Row 0
			// and absent rows are skipped.
			for (int i = reader.getFirstRow(); i < reader.getLastRow(); i++) {

				Row r;

				if ((r = sheet.getRow(i)) != null && i > 0) { // skip header
					String quota;
					if ((quota = reader.readCell(r, quotaColumn, false) ).trim().length() > 0) {
						// Names are deduplicated by their upper-case form, so "Open" and "OPEN"
						// are checked and created once, under the spelling met first.
						if(! quotas.contains(quota.toUpperCase())){
							quotas.add(quota.toUpperCase());
						} 
						else {
							continue;
						}					
						boolean exists = false;
						// Existing quotas match the cell text ignoring case, against the list
						// AppContext holds.
						for(Quota qta : AppContext.getInstance().getQuotas()) {
							if(qta.getName().equalsIgnoreCase(quota)) {
								exists = true;
								break;
							}
						}
						if (!exists ) {
							MessageDialogs.showFailure(reader, quota + "   Quota on Line "	+ (i + 1) );
							Quota quotaRecord = new Quota();
							quotaRecord.setName(quota);
							quotaRecord.setDescription("");
							quotaRecord.setModuleName("INS");
							// The scan keeps going after a save, so every missing quota in the
							// sheet is created in one pass, each with the cell text as read.
							AppContext.getInstance().save(quotaRecord);
							success = false;
						}
					}
				}
			}
		}
		else {
			return true;
		}

		return success;
	}

	/**
	 * Same scheme as createMissingQuotas for the Father Occu. and Mother Occu. columns, but with
	 * no early exit when either header is missing. Father and mother names share one seen-list, so
	 * "Driver" as a father on one row and "DRIVER" as a mother on a later row are checked only
	 * once. Returns false when any occupation was created.
	 */
	private boolean createMissingOccupations(Sheet sheet, Row headerRow) {
		boolean success = true;
		ArrayList<String> occuList = new ArrayList<String>();
		for (int i = reader.getFirstRow(); i < reader.getLastRow(); i++) {
			Row r;
			if ((r = sheet.getRow(i)) != null && i > 0) {
					String fatherOccupation = reader.readCell(r, findFatherOccuColumn(headerRow), false),
						   motherOccupation = reader.readCell(r, findMotherOccuColumn(headerRow), false);
					
					if (fatherOccupation.trim().length() > 0 && !occuList.contains(fatherOccupation.toUpperCase())) {
						occuList.add(fatherOccupation.toUpperCase());

						// findOccupationId gives 0 for "NA" in any case, so NA is never created;
						// -1 means no occupation of that name exists.
						if (findOccupationId(fatherOccupation) < 0) {
							MessageDialogs.showFailure(reader, fatherOccupation+ "   Occupation on Line " + (i+1));							
							LookupItem item = new LookupItem();
							item.setName(fatherOccupation);
							// Occupations are saved as LookupItem records under module "FIN",
							// while quotas, classes and sections use "INS".
							item.setModuleName("FIN");
							AppContext.getInstance().save(item);							
							success = false;
						}
					} 
					if(motherOccupation.trim().length() > 0){
						if(!occuList.contains(motherOccupation.toUpperCase())){
							occuList.add(motherOccupation.toUpperCase());
						} 
						else {
							// A repeated mother occupation ends this row's work here; the father
							// check for the row has already run.
							continue;
						}
						if (findOccupationId(motherOccupation) < 0) {
							MessageDialogs.showFailure(reader, motherOccupation + "   Occupation on Line " + (i + 1));
							LookupItem item = new LookupItem();
							item.setName(motherOccupation);
							item.setModuleName("FIN");
							AppContext.getInstance().save(item);							
							success = false;
						}	
				}
			}
		}
		return success;
	}

	/**
	 * Unlike the quota pass, a missing Class column returns false, so importSheet shows its class
	 * message and stops before any row is read.
	 */
	private boolean createMissingClasses(Sheet sheet, Row headerRow) {
		boolean success = true;
		ArrayList<String> classes = new ArrayList<String>();
		int classColumn;
		if ( (classColumn = findClassColumn(headerRow)) >= 0) {
			for (int i = reader.getFirstRow(); i < reader.getLastRow(); i++) {

				Row r;

				if ((r = sheet.getRow(i)) != null && i > 0) { // skip header
					String classValue;
					if ((classValue = reader.readCell(r, classColumn, false) ).trim().length() > 0) {
						// Deduplicated by upper-case form, as in the quota pass.
						if(! classes.contains(classValue.toUpperCase())){
							classes.add(classValue.toUpperCase());
						} 
						else {
							continue;
						}					
						ClassRecord c; 
						// This is the same name lookup the row loop uses for the Class column, so
						// a class created here is what that loop finds on a later run.
						if((c = (ClassRecord)AppContext.getInstance().
								getTable(5008).
								find(classValue, 49)) == null) {
							ClassRecord itemClass = new ClassRecord();
							itemClass.setName(classValue);
							itemClass.setDescription("");
							itemClass.setModuleName("INS");
							AppContext.getInstance().save(itemClass);
							success = false;
						}
					}
				}
			}
		}else{
			return false;
		}
		return success;
	}
	
	/**
	 * Mirrors createMissingClasses for the Section column, using the section lookup that the row
	 * loop also uses; a missing Section column returns false.
	 */
	private boolean createMissingSections(Sheet sheet, Row headerRow) {
		boolean success = true;
		ArrayList<String> section = new ArrayList<String>();
		int sectioColumn;
		if ( (sectioColumn = findSectionColumn(headerRow)) >= 0) {
			for (int i = reader.getFirstRow(); i < reader.getLastRow(); i++) {

				Row r;

				if ((r = sheet.getRow(i)) != null && i > 0) { // skip header
					String sectionValue;
					if ((sectionValue = reader.readCell(r, sectioColumn, false) ).trim().length() > 0) {
						if(! section.contains(sectionValue.toUpperCase())){
							section.add(sectionValue.toUpperCase());
						} 
						else {
							continue;
						}					
						SectionRecord sec; 
						if((sec = (SectionRecord)AppContext.getInstance().
								getTable(5008).
								find(sectionValue, 71)) == null) {
							SectionRecord itemSection = new SectionRecord();
							itemSection.setName(sectionValue);
							itemSection.setDescription("");
							itemSection.setModuleName("INS");
							AppContext.getInstance().save(itemSection);
							success = false;
						}
					}
				}
			}
		}else{
			return false;
		}
		return success;
	}
	
	/**
	 * Runs the pre-passes, then turns each data row into a CompanyMessage carrying one
	 * StudentRecord, and saves all accepted rows in one BatchRequest.
	 */
	public final void importSheet(Sheet sheet) {
		BatchRequest request = new BatchRequest();
		Vector records = new Vector();

		// Row 0 supplies the header text used to route every cell; the row loops skip it by index.
		Row rowHeader = sheet.getRow(0); // header row
		
		// Occupations are checked before quotas, and the first pass that returns false ends the
		// call, so a sheet with both new occupations and new quotas stops once for each before its
		// rows are read.
		if(!createMissingOccupations(sheet, rowHeader)){
			MessageDialogs.showInfo(reader, "New Occupations Created. \n please re submit.");
			return;
		}
		if(!createMissingQuotas(sheet, rowHeader)){
			MessageDialogs.showInfo(reader, "New Quotas Created. \n please re submit.");
			return;
		}
		// The class and section pre-passes run only after enableClassSection.
		if(hasClassSection){
			if(!createMissingClasses(sheet, rowHeader)){
				MessageDialogs.showInfo(reader, "New Class Created. \n please re submit.");
				return;
			}
			if(!createMissingSections(sheet, rowHeader)){
				MessageDialogs.showInfo(reader, "New Section Created. \n please re submit.");
				return;
			}
		}
		for (int rowIndex = reader.getFirstRow(); rowIndex < reader.getLastRow(); rowIndex++) {
			if (rowIndex > 0) {
				Row r = sheet.getRow(rowIndex);					
				if (r != null) {
					// Each row gets a fresh message, student and one-element student list, filled
					// in as its cells are read.
					CompanyMessage message = MessageFactory.getInstance().getSundryDebtorsLedger();
					StudentRecord student = new StudentRecord();
					Vector students = new Vector();
					// In Apache POI, getLastCellNum is one past the last cell index, so i covers
					// every cell. Absent and blank cells are skipped and leave their field unset.
					for(int i = 0; i < r.getLastCellNum(); i++){
						if(r.getCell(i)  != null){
							String value;
							if((value = reader.readCell(r, i, false)) != null && value.trim().length() > 0){
								// Routing is by exact, case-sensitive header text. A header with
								// no branch below, such as "Relation" or "Status", is read and
								// then ignored.
								String valueRow0 = reader.readCell(rowHeader, i, false);
								if (valueRow0.equals("Adm. No.")) {
									if (value != null && value.trim().length() > 0) {
										message.setAdmNo(value);
									} else {
										MessageDialogs.showError(reader,"Please check column for Adm. No. at row "+ (rowIndex + 1));
										return;
									}
								} else if (valueRow0.equals("Name")) {
									message.setName(value);
								} else if (valueRow0.equals("Address")	&& value != null && !value.isEmpty()) {
									message.getAddressDetails().setAddress(value);
								} else if (valueRow0.equals("City")	&& value != null && !value.isEmpty()) {
									message.setCity(value);
								} else if (valueRow0.equals("Father")) {
									message.setFather(value);
								} else if (valueRow0.equals("Mother")) {
									message.setMother(value);
								} else if (valueRow0.equals("Contact No.") && value != null && !value.isEmpty()) {
									message.getAddressDetails().setContactNo(value);
								} else if (valueRow0.equals("Mobile No.") && value != null && !value.isEmpty()) {
									message.getAddressDetails().setMobileNo(value);
								} else if (valueRow0.equals("Email") && value != null && !value.isEmpty()) {
									message.getAddressDetails().setEmail(value);
								}else if (valueRow0.equals("Birth Date") && value != null && !value.isEmpty()) {
									AppContext.getInstance();
									// The cell is re-read as a date, and NumberUtil.toDate
									// converts it for the message.
									message.setBirthDate(NumberUtil.toDate(reader.readDate(r, i)));
								}else if (valueRow0.equals("Join Date") && value != null && !value.isEmpty()) {
									AppContext.getInstance();
									message.setJoinDate(NumberUtil.toDate( reader.readDate(r, i)));
								}else if(valueRow0.equals("Reg. No.")) {
									message.setRegNo(value);
								}else if(valueRow0.equals("Pic")) {
									message.setPic(value);
								}else if(valueRow0.equals("Office Address")) {
									message.setOfficeAddress(value);
								}else if(valueRow0.equals("Guardian")) {
									message.setGuardian(value);
								}else if(valueRow0.equals("PIN No.")) {
									message.setPinNo(value);
								}else if(valueRow0.equals("Nationality")) {
									message.setNationality(value);
								}else if(valueRow0.equals("Religion")) {
									message.setReligion(value);
								}else if(valueRow0.equals("Income")) {
									// Income is re-read as an amount rather than taken from the
									// text value.
									message.setIncome(reader.readAmount(r, i, false));
								}else if (valueRow0.equals("Gender") && value != null && !value.isEmpty()) {
									// "Male" or "M" in any case, after trimming, becomes "M". Any
									// other non-empty value becomes "F".
									if( value.trim().equalsIgnoreCase("Male") || value.trim().equalsIgnoreCase("M")) {
										message.setGender("M");
									}
									else{
										message.setGender("F");
									}
								}else if(valueRow0.equals("Father Occu.")) {
									// With hasClassSection set, the name goes straight to
									// findOccupationId; otherwise an exact "NA" is mapped to 0
									// first. Both paths give 0 for "NA" in any case and -1 for a
									// name with no occupation.
									if(hasClassSection){
										if(value != null){
											message.setFatherOccuId(findOccupationId(value));
										}
									}
									else if(value.equals("NA")){
										message.setFatherOccuId(0);
									}
									else{
										message.setFatherOccuId(findOccupationId(value));
									}
								}else if(valueRow0.equals("Mother Occu.")) {
									if(hasClassSection){
										if(value != null){
											message.setMotherOccuId(findOccupationId(value));
										}
									}
									else if(value.equals("NA")){
										message.setMotherOccuId(0);
									}
									else{
										message.setMotherOccuId(findOccupationId(value));
									}
								}
								else if(valueRow0.equals("Quota")) {									
										Quota quota;
										// getQuotaByName is tried first. When it returns null, the
										// quota list is scanned ignoring case, and with no match
										// the quota id is left unset while the row still goes to
										// validation.
										if((quota = AppContext.getInstance().getQuotaByName(value)) == null) {
											for(Quota qta : AppContext.getInstance().getQuotas()) {
												if(qta.getName().equalsIgnoreCase(value)) {
													message.setQuotaId(qta.getId());
													break;
												}
											}
										}else{
											message.setQuotaId(quota.getId());
										}
								}else if(valueRow0.equals("Class")) {
									ClassRecord c;
									// This check runs whether or not hasClassSection is set.
									// Returning here abandons the whole import: rows already
									// gathered are discarded and no batch is saved.
									if((c = (ClassRecord)AppContext.getInstance().
														getTable(5008).
														find(value, 49)) == null) {
										MessageDialogs.showError(reader,"Please check column for Class at row "+ (rowIndex + 1));
										return;
									}
									student.setClassId(c.getId());
								}else if(valueRow0.equals("Section")) {
									SectionRecord s;
									// Same rule as Class: an unknown section stops the import with
									// nothing saved.
									if((s = (SectionRecord)AppContext.getInstance().
													getTable(5008).
													find(value, 71)) == null) {
										MessageDialogs.showError(reader,"Please check column for Section at row "+ (rowIndex + 1));
										return;
									}
									student.setSectionId(s.getId());
								} else if(valueRow0.equals("Roll No")) {									
										// The academic year is looked up for every non-blank Roll
										// No cell, so a row without a roll number gets no academic
										// year id. A failed lookup ends the import with nothing
										// saved.
										student.setRollNo(value);
										AcademicYearRecord year;
										if( (year = (AcademicYearRecord)AppContext.getInstance().
																	 getTable(5008).
																	 find((String) null, 48)) == null){
											MessageDialogs.showError(reader,"Academic Year not define");
											return;
										}
										student.setAcademicYearId(year.getId());
								}
								
							}
						}						
					}					
					// Invalid rows are reported and dropped while the loop goes on; only valid
					// messages get their student list attached and join the batch.
					if (ItemValidator.isValid(message)) {										
						students.add(student);
						message.setStudents(students);
						records.add(message);
					} 
					else {
						MessageDialogs.showFailure(reader, "Error on Line "+ (rowIndex + 1));
					}
				}
			}
		}
			// All accepted rows go out in one request, which is saved even when records is empty.
			request.setRequestType(816L);
			request.setRecords(records);
			request.setOperation("MUL_PER_DETAIL");
			request.setModuleName("INS");
			AppContext.getInstance().save(request);					
	}

	/**
	 * Positions matter: the find*Column methods read entries 27, 28 and 29 by index, so reordering
	 * this list changes which header they look for. A new array is built on each call.
	 */
	public static String[] getBaseHeaders() {
		return new String[] { "Adm. No.", "Name", "Gender", "Birth Date",
				"Join Date", "Father", "Mobile No.", "Mother", "Contact No.",
				"City", "Email", "Income","Reg. No.","M. Amt.", "Y. Amt.","Relation","Ac. Record",
				"Tpt.","Status","Pic","Address","Office Address","Guardian","Reg. No.",
				"PIN No.","Nationality","Religion","Father Occu.","Mother Occu.", "Quota" };
	}

	/**
	 * The first 30 entries repeat getBaseHeaders in the same order; Class, Section and Roll No at
	 * 30 to 32 exist only here.
	 */
	public static String[] getImportHeaders() {
		return new String[] { "Adm. No.", "Name", "Gender", "Birth Date",
				"Join Date", "Father", "Mobile No.", "Mother", "Contact No.",
				"City", "Email", "Income","Reg. No.","M. Amt.", "Y. Amt.",
				"Relation","Ac. Record","Tpt.","Status","Pic","Address",
				"Office Address","Guardian","Reg. No.", "PIN No.",
				"Nationality","Religion","Father Occu.","Mother Occu.", "Quota", "Class", "Section", "Roll No"};
	}

	/**
	 * Resolves an occupation name to its id. "NA" in any case gives 0 without a lookup; otherwise
	 * findOccupationByName is tried, then a case-insensitive scan of all occupations. Returns -1
	 * when nothing matches, the signal createMissingOccupations uses to create one.
	 */
	private static long findOccupationId(String name) {
		if (name.equalsIgnoreCase("NA") ) {
			return 0;
		}
		LookupItem l;
		if((l = AppContext.getInstance().findOccupationByName(name)) != null){
			return l.getId();
		}
		else{				
			for (LookupItem b : AppContext.getInstance().getOccupations()) {
				if (b.getName().equalsIgnoreCase(name)) {
						return b.getId();					
				}
			}
		}
		return -1;
	}

	/**
	 * Answers whether a column belongs to an import type; any other type returns false. Type and
	 * column names match ignoring case, except that the Lab Test inner check compares "Range"
	 * exactly, so "range" returns false. The import loops compare header text exactly, so a column
	 * accepted here in another case is not read by them.
	 */
	@Override
	public final boolean isImportColumn(String columnName, String importType) {
		if ("Personal Detail".equalsIgnoreCase(importType) || "Import Patient".equalsIgnoreCase(importType)) {
			// Personal Detail and Import Patient share the same ten columns.
			if ((columnName.equalsIgnoreCase("Adm. No.")
					|| columnName.equalsIgnoreCase("Name")
					|| columnName.equalsIgnoreCase("Gender")
					|| columnName.equalsIgnoreCase("Birth Date")
					|| columnName.equalsIgnoreCase("Father")
					|| columnName.equalsIgnoreCase("Mother")
					|| columnName.equalsIgnoreCase("Contact No.")
					|| columnName.equalsIgnoreCase("City")
					|| columnName.equalsIgnoreCase("Father Occu.") || columnName
						.equalsIgnoreCase("Mother Occu."))) {
				return true;
			}
		} else if ("Import Student".equalsIgnoreCase(importType)) {
			// Import Student adds Quota, Address, Class, Section and Roll No to those ten.
			if (columnName.equalsIgnoreCase("Adm. No.")
					|| columnName.equalsIgnoreCase("Name")
					|| columnName.equalsIgnoreCase("Gender")
					|| columnName.equalsIgnoreCase("Birth Date")
					|| columnName.equalsIgnoreCase("Father")
					|| columnName.equalsIgnoreCase("Mother")
					|| columnName.equalsIgnoreCase("Contact No.")
					|| columnName.equalsIgnoreCase("City")
					|| columnName.equalsIgnoreCase("Father Occu.")
					|| columnName.equalsIgnoreCase("Mother Occu.")
					|| columnName.equalsIgnoreCase("Quota")
					|| columnName.equalsIgnoreCase("Address")
					|| columnName.equalsIgnoreCase("Class")
					|| columnName.equalsIgnoreCase("Section")
					|| columnName.equalsIgnoreCase("Roll No")) {
				return true;
			}
		}else if("Import Lab Test".equalsIgnoreCase(importType)){
			if (columnName.equalsIgnoreCase("Item")
					|| columnName.equalsIgnoreCase("Test Name")
					|| columnName.equalsIgnoreCase("Range")
					|| columnName.equalsIgnoreCase("Unit") 
					){
				if (columnName.equalsIgnoreCase("Item")
						|| columnName.equalsIgnoreCase("Test Name")
						|| columnName.equals("Range")
						|| columnName.equalsIgnoreCase("Unit") 
						) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * After this runs, hasClassSection stays true for the rest of this importer's life;
	 * importSheetWithoutClass does not read it.
	 */
	public final void enableClassSection(boolean enabled){
		hasClassSection = true;
	}
	
	/**
	 * Same flow as importSheet without the class and section pre-passes or any StudentRecord.
	 * Class, Section and Roll No cells are ignored, and each valid message joins the batch with no
	 * student list attached.
	 */
	public final void importSheetWithoutClass(Sheet sheet){
		BatchRequest request = new BatchRequest();
		Vector records = new Vector();

		Row rowHeader = sheet.getRow(0); // header row
		
		if(!createMissingOccupations(sheet, rowHeader)){
			MessageDialogs.showInfo(reader, "New Occupations Created. \n please re submit.");
			return;
		}
		if(!createMissingQuotas(sheet, rowHeader)){
			MessageDialogs.showInfo(reader, "New Quotas Created. \n please re submit.");
			return;
		}
		for (int rowIndex = reader.getFirstRow(); rowIndex < reader.getLastRow(); rowIndex++) {
			if (rowIndex > 0) {
				Row r = sheet.getRow(rowIndex);					
				if (r != null) {
					CompanyMessage message = MessageFactory.getInstance().getSundryDebtorsLedger();
					for(int i = 0; i < r.getLastCellNum(); i++){
						if(r.getCell(i)  != null){
							String value;
							if((value = reader.readCell(r, i, false)) != null && value.trim().length() > 0){
								String valueRow0 = reader.readCell(rowHeader, i, false);
								if (valueRow0.equals("Adm. No.")) {
									if (value != null && value.trim().length() > 0) {
										message.setAdmNo(value);
									} else {
										MessageDialogs.showError(reader,"Please check column for Adm. No. at row "+ (rowIndex + 1));
										return;
									}
								} else if (valueRow0.equals("Name")) {
									message.setName(value);
								} else if (valueRow0.equals("Address")	&& value != null && !value.isEmpty()) {
									message.getAddressDetails().setAddress(value);
								} else if (valueRow0.equals("City")	&& value != null && !value.isEmpty()) {
									message.setCity(value);
								} else if (valueRow0.equals("Father")) {
									message.setFather(value);
								} else if (valueRow0.equals("Mother")) {
									message.setMother(value);
								} else if (valueRow0.equals("Contact No.") && value != null && !value.isEmpty()) {
									message.getAddressDetails().setContactNo(value);
								} else if (valueRow0.equals("Mobile No.") && value != null && !value.isEmpty()) {
									message.getAddressDetails().setMobileNo(value);
								} else if (valueRow0.equals("Email") && value != null && !value.isEmpty()) {
									message.getAddressDetails().setEmail(value);
								}else if (valueRow0.equals("Birth Date") && value != null && !value.isEmpty()) {
									AppContext.getInstance();
									message.setBirthDate(NumberUtil.toDate(reader.readDate(r, i)));
								}else if (valueRow0.equals("Join Date") && value != null && !value.isEmpty()) {
									AppContext.getInstance();
									message.setJoinDate(NumberUtil.toDate( reader.readDate(r, i)));
								}else if(valueRow0.equals("Reg. No.")) {
									message.setRegNo(value);
								}else if(valueRow0.equals("Pic")) {
									message.setPic(value);
								}else if(valueRow0.equals("Office Address")) {
									message.setOfficeAddress(value);
								}else if(valueRow0.equals("Guardian")) {
									message.setGuardian(value);
								}else if(valueRow0.equals("PIN No.")) {
									message.setPinNo(value);
								}else if(valueRow0.equals("Nationality")) {
									message.setNationality(value);
								}else if(valueRow0.equals("Religion")) {
									message.setReligion(value);
								}else if(valueRow0.equals("Income")) {
									message.setIncome(reader.readAmount(r, i, false));
								}else if (valueRow0.equals("Gender") && value != null && !value.isEmpty()) {
									if( value.trim().equalsIgnoreCase("Male") || value.trim().equalsIgnoreCase("M")) {
										message.setGender("M");
									}
									else{
										message.setGender("F");
									}
								}else if(valueRow0.equals("Father Occu.")) {
									// An exact "NA" gives 0 here; findOccupationId also gives 0
									// for other cases of NA, and -1 for an unknown name.
									if(value.equals("NA")){
										message.setFatherOccuId(0);
									}
									else{
										message.setFatherOccuId(findOccupationId(value));
									}
								}else if(valueRow0.equals("Mother Occu.")) {
									if(value.equals("NA")){
										message.setMotherOccuId(0);
									}
									else{
										message.setMotherOccuId(findOccupationId(value));
									}
								}
								else if(valueRow0.equals("Quota")) {									
										Quota quota;
										// Exact lookup first, then a case-insensitive scan; with
										// no match the quota id stays unset.
										if((quota = AppContext.getInstance().getQuotaByName(value)) == null) {
											for(Quota qta : AppContext.getInstance().getQuotas()) {
												if(qta.getName().equalsIgnoreCase(value)) {
													message.setQuotaId(qta.getId());
													break;
												}
											}
										}else{
											message.setQuotaId(quota.getId());
										}
								}								
							}
						}						
					}					
					// Invalid rows are reported and skipped; the rest are sent together below.
					if (ItemValidator.isValid(message)) {					
						records.add(message);
					} 
					else {
						MessageDialogs.showFailure(reader, "Error on Line "+ (rowIndex + 1));
					}
				}
			}
		}
		// Same request type, operation and module as importSheet, so both paths feed the same
		// batch operation.
		request.setRequestType(816L);
		request.setRecords(records);
		request.setOperation("MUL_PER_DETAIL");
		request.setModuleName("INS");
		AppContext.getInstance().save(request);
	}

}
