/*
 * Reads spreadsheet rows through a CellReader and turns them into batch requests that AppContext
 * sends: new persons, payroll employee details, statutory PF and ESI records, and attendance
 * punches. Every import treats row 0 as the header row and matches each data cell to a field by
 * the header text above it, skipping blank cells. importEmployees runs in stages. It first checks
 * departments and designations and sends any missing ones, then sends new persons, and reads
 * payroll details only when every registration number is already cached, so one sheet may need
 * several runs. Column positions found in the header are cached in instance fields and reused for
 * the life of the importer. An error shows a dialog and ends the current import at once.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Department;
import com.as.common.messages.Account;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.DepartmentEntry;
import com.as.common.messages.Designation;
import com.as.common.messages.EstablishmentRecord;
import com.as.common.messages.LookupItem;
import com.as.common.messages.PayrollEmployee;
import com.as.common.messages.Qualification;
import com.as.common.messages.Quota;
import com.as.common.messages.Shift;
import com.as.common.messages.payroll.AttendancePunch;
import com.as.common.messages.payroll.PunchType;
import com.as.interfaces.ImportHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;

/**
 * Implements ImportHandler, whose isImportColumn decides which header names are accepted for each
 * import section. The three import methods each take a POI Sheet whose row 0 holds the headers.
 */
public final class EmployeeImporter implements ImportHandler
{

    /**
     * Supplies the row range, cell text and cell dates, and header column search. It is told of
     * importCompleted or importFailed, and it is the parent passed to every message dialog.
     */
    private final CellReader importContext;
    /**
     * Application session taken from the AppContext singleton. It answers account, department,
     * designation, quota, shift and lookup-item queries, and it sends every batch request.
     */
    private final AppContext session;

    /**
     * Stores the cell reader and binds the session once, so all imports run through this instance
     * share the same AppContext.
     */
    public EmployeeImporter(CellReader aImportContext, String aKey)
    {
        this.importContext = aImportContext;
        session = AppContext.getInstance();
    }

    /**
     * Each stage that sends new items returns early, so rows that refer to those items are read
     * only on a later run. Dialogs for lookup errors end the method without calling
     * importCompleted or importFailed.
     */
    public final void importEmployees(Sheet aSheet)
    {
        try
        {
            Row headerRow = aSheet.getRow(0);
            // Checks the Department column. False means the column is missing or at least one
            // unknown department was just sent with mode 1, and the import stops here.
            if (!validateDepartments(aSheet, headerRow, true))
            {
                return;
            }
            // The second department pass reads the Designation Dept column instead and sends its
            // unknown names without setting a mode, so those departments exist before the
            // designations that name them.
            if (!validateDepartments(aSheet, headerRow, false))
            {
                return;
            }
            // With flag true, only rows whose Reports To cell is empty are considered, so
            // designations that report to no one are sent first. The false pass then takes every
            // row.
            if (!validateDesignations(aSheet, headerRow, true))
            {
                return;
            }
            if (!validateDesignations(aSheet, headerRow, false))
            {
                return;
            }

            // Collects one new ledger message for each row whose registration number is not yet in
            // the AppState cache.
            Vector<CompanyMessage> persons = new Vector<>();
            // The reader supplies the row range, and its upper bound is exclusive. Row 0 is
            // skipped below even if the range starts there.
            for (int row = importContext.getFirstRow(); row < importContext.getLastRow(); row++)
            {
                Row importRow = aSheet.getRow(row);
                // Resolved on first use and cached in registrationColumn, so later calls in this
                // loop return the stored index.
                int regIdRefNo = getRegistrationColumn(headerRow);
                if (importRow != null && row > 0)
                {
                    Row headerCells = aSheet.getRow(0);
                    String registrationNo = importContext.getCellText(importRow, regIdRefNo, false);
                    // Rows whose registration number is already cached are existing persons. This
                    // pass leaves them alone, and readPayrollEmployees handles them.
                    if (AppState.getInstance().getCache().get(registrationNo) == null)
                    {
                        // Each new person starts as a ledger under the Other Current Liabilities
                        // account, looked up by that exact name in the account map.
                        CompanyMessage person = MessageFactory.getInstance().createLedger(((Account) session.getAccountMap().get("Other Current Liabilities")).getId());
                        for (int col = 0; col < importRow.getLastCellNum(); col++)
                        {
                            if (importRow.getCell(col) != null)
                            {
                                // Blank or whitespace-only cells are skipped, so the matching
                                // field stays unset.
                                String value = importContext.getCellText(importRow, col, false);
                                if (value == null || value.trim().length() == 0)
                                {
                                    continue;
                                }
                                String columnName = importContext.getCellText(headerCells, col, false);
                                // The header text selects the setter, matched exactly and with
                                // case. Headers that match no case, such as the payroll columns,
                                // are ignored in this pass.
                                switch (columnName)
                                {
                                    case "Name":
                                        person.setName(value);
                                        break;
                                    case "Registration No.":
                                        // A number already in the cache stops the whole import and
                                        // names its current owner. Persons collected from earlier
                                        // rows are not sent.
                                        if (AppState.getInstance().getCache().get(value) != null)
                                        {
                                            MessageDialogs.showWarning(importContext, " This Registration No. is allocated To "
                                                    + ((CompanyMessage) AppState.getInstance().getCache().get(value.trim())).getName()
                                                    + "\nSo Please try Another Number. At Row No." + (row + 1));
                                            return;
                                        }
                                        person.setRegistrationNo(value);
                                        break;
                                    case "Gender":
                                        // Only the exact text M gives M. Any other value,
                                        // including lower-case m or Male, is stored as F.
                                        if (value.equals("M"))
                                        {
                                            person.setGender("M");
                                        }
                                        else
                                        {
                                            person.setGender("F");
                                        }
                                        break;
                                    case "D.O.B":
                                        // Reads the cell as a date rather than as text and
                                        // converts it with NumberUtil.parse.
                                        person.setDateOfBirth(NumberUtil.parse(importContext.getCellDate(importRow, col)));
                                        break;
                                    case "Father Name":
                                        person.setFatherName(value);
                                        break;
                                    case "Father Occupation":
                                        // resolveId gives 0 for NA, the lookup id when one is
                                        // found, and -1 otherwise. A result of -1 ends the import
                                        // with an error for this row.
                                        long occupation = resolveId(value);
                                        if (occupation > -1)
                                        {
                                            person.setFatherOccupation(resolveId(value));
                                        }
                                        else
                                        {
                                            MessageDialogs.showError(importContext, "Father Occupation Not Found At row No." + (row + 1));
                                            return;
                                        }
                                        break;
                                    case "Mother Name":
                                        person.setMotherName(value);
                                        break;
                                    case "Mother Occupation":
                                        // The same resolution and stop-on-miss rule apply to the
                                        // mother's occupation.
                                        occupation = resolveId(value);
                                        if (occupation > -1)
                                        {
                                            person.setMotherOccupation(resolveId(value));
                                        }
                                        else
                                        {
                                            MessageDialogs.showError(importContext, "Mother Occupation Not Found At row No." + (row + 1));
                                            return;
                                        }
                                        break;
                                    case "Mobile No.":
                                        person.getContact().setMobileNo(value);
                                        break;
                                    case "Contact No.":
                                        person.getContact().setContactNo(value);
                                        break;
                                    case "Address":
                                        person.getContact().setAddress(value);
                                        break;
                                    case "City":
                                        person.setCity(value);
                                        break;
                                    case "State":
                                        person.setState(value);
                                        break;
                                    case "Qualification":
                                        {
                                            // Unknown qualifications are skipped without a
                                            // message, unlike occupations and quota, which stop
                                            // the import.
                                            Qualification qualification = (Qualification) AppState.getInstance().getQualificationCache().get(value);
                                            if (qualification != null)
                                            {
                                                person.setQualification(qualification.getId());
                                            }
                                            break;
                                        }
                                    case "Pincode":
                                        person.getContact().setPincode(value);
                                        break;
                                    case "E-mail":
                                        person.getContact().setEmail(value);
                                        break;
                                    case "Blood Group":
                                        person.setBloodGroup(value);
                                        break;
                                    case "Quota":
                                        // The quota must exist in the session. A miss stops the
                                        // import and reports the one-based row number: a failure
                                        // on sheet row 4 says row 5.
                                        Quota quota = session.findQuota(value);
                                        if (quota != null)
                                        {
                                            person.setQuota(quota.getId());
                                        }
                                        else
                                        {
                                            MessageDialogs.showError(importContext, "Quota Not Found. At Row No." + (row + 1));
                                            return;
                                        }
                                        break;
                                    case "Aadhar":
                                        person.setAadhar(value);
                                        break;
                                    case "Notes":
                                        person.setNotes(value);
                                        break;
                                    case "Licence No.":
                                        person.setLicenceNo(value);
                                        break;
                                }
                            }
                        }
                        // Persons that fail ItemValidator are dropped without a message.
                        if (ItemValidator.isValid(person))
                        {
                            persons.add(person);
                        }
                    }
                }
            }

            // New persons are sent on their own; payroll details follow only when no new person remains
            if (persons.size() > 0)
            {
                // Transaction type 816, mode 1, process MUL_PER_DETAIL and module INS go together
                // for the person batch. The method then returns without calling importCompleted.
                BatchRequest br = new BatchRequest();
                br.setTransactionType(816L);
                br.setItems(persons);
                br.setMode(1L);
                br.setProcessType("MUL_PER_DETAIL");
                br.setModuleName("INS");
                AppContext.getInstance().sendRequest(br);
                return;
            }

            // Null means a row failed a lookup and a dialog was already shown, so nothing is sent.
            Vector<PayrollEmployee> employees = readPayrollEmployees(aSheet);
            if (employees == null)
            {
                return;
            }
            // With no rows, no request is sent, but the import is still reported as completed.
            if (employees.size() > 0)
            {
                BatchRequest br = new BatchRequest();
                br.setItems(employees);
                br.setProcessType("MULTI_EMPLOYEE");
                br.setModuleName("PAYROLL");
                session.sendRequest(br);
            }
            importContext.importCompleted();

        }
        catch (NumberFormatException ex)
        {
            // A NumberFormatException anywhere in the import is logged, shown with a prompt for a
            // valid sheet number, and reported to the reader as a failed import.
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(importContext, "Please Enter Valid Sheet No.\n" + ex);
            importContext.importFailed();
        }
        catch (IOException ex)
        {
            // Any IOException raised in the try block is reported as an unsupported format and
            // marks the import as failed.
            MessageDialogs.showError(importContext, "Format not supported");
            Exceptions.printStackTrace(ex);
            importContext.importFailed();
        }
    }

    /**
     * Cached header indexes, where -1 means not yet found. They live as long as the importer, so
     * all sheets imported through one instance must share a header layout. registrationColumn is
     * also written by getEmployeeCodeColumn.
     */
    private int registrationColumn = -1;
    private int designationColumn = -1;
    private int designationDeptColumn = -1;
    private int reportsToColumn = -1;

    /**
     * Section and column names are compared ignoring case. Import Employee accepts the 18 listed
     * names, Import ESI Detail For Person accepts only Employee Code, Import Attendance accepts
     * every name, and any other section accepts none.
     */
    @Override
    public final boolean isImportColumn(String value, String section)
    {
        if (section.equalsIgnoreCase("Import Employee"))
        {
            if (value.equalsIgnoreCase("Name")
                    || value.equalsIgnoreCase("Registration No.")
                    || value.equalsIgnoreCase("D.O.B")
                    || value.equalsIgnoreCase("Mother Name")
                    || value.equalsIgnoreCase("Father Name")
                    || value.equalsIgnoreCase("Address")
                    || value.equalsIgnoreCase("City")
                    || value.equalsIgnoreCase("Quota")
                    || value.equalsIgnoreCase("Mother Occupation")
                    || value.equalsIgnoreCase("Father Occupation")
                    || value.equalsIgnoreCase("Department")
                    || value.equalsIgnoreCase("Designation")
                    || value.equalsIgnoreCase("Basic Salary")
                    || value.equalsIgnoreCase("Employee Code")
                    || value.equalsIgnoreCase("Working hrs")
                    || value.equalsIgnoreCase("Salary Basis")
                    || value.equalsIgnoreCase("Allowed Leaves")
                    || value.equalsIgnoreCase("Shift"))
            {
                return true;
            }
        }
        else if (section.equalsIgnoreCase("Import ESI Detail For Person"))
        {
            if (value.equalsIgnoreCase("Employee Code"))
            {
                return true;
            }
        }
        else if (section.equalsIgnoreCase("Import Attendance"))
        {
            return true;
        }
        return false;
    }

    /**
     * Looks up the Registration No. header (index 1 of getEmployeeHeaders) once and caches it. A
     * result of -1 still fails the < 0 test, so a missing header is searched for and reported
     * again on every call, which is once per row in the loops.
     */
    private int getRegistrationColumn(Row aRow)
    {
        if (registrationColumn < 0)
        {
            registrationColumn = importContext.findColumn(aRow, getEmployeeHeaders()[1]);
            if (registrationColumn == -1)
            {
                MessageDialogs.showFailure(importContext, getEmployeeHeaders()[1] + " not found in Header Row.");
            }
        }
        return registrationColumn;
    }

    /**
     * Cached index of the Department header, with the same -1 convention as the fields above.
     */
    private int departmentColumn = -1;

    /**
     * Same lazy lookup for the Department header at index 21. A missing header leaves -1, and
     * validateDepartments then returns false.
     */
    private int getDepartmentColumn(Row aRow)
    {
        if (departmentColumn < 0)
        {
            departmentColumn = importContext.findColumn(aRow, getEmployeeHeaders()[21]);
            if (departmentColumn == -1)
            {
                MessageDialogs.showFailure(importContext, getEmployeeHeaders()[21] + " not found in Header Row.");
            }
        }
        return departmentColumn;
    }

    /**
     * Same lazy lookup for the Designation Dept header at index 31, used by the second pass of
     * validateDepartments.
     */
    private int getDesignationDeptColumn(Row aRow)
    {
        if (designationDeptColumn < 0)
        {
            designationDeptColumn = importContext.findColumn(aRow, getEmployeeHeaders()[31]);
            if (designationDeptColumn == -1)
            {
                MessageDialogs.showFailure(importContext, getEmployeeHeaders()[31] + " not found in Header Row.");
            }
        }
        return designationDeptColumn;
    }

    /**
     * Same lazy lookup for the Designation header at index 22. Both designation passes depend on
     * it, and -1 makes them return false.
     */
    private int getDesignationColumn(Row aRow)
    {
        if (designationColumn < 0)
        {
            designationColumn = importContext.findColumn(aRow, getEmployeeHeaders()[22]);
            if (designationColumn == -1)
            {
                MessageDialogs.showFailure(importContext, getEmployeeHeaders()[22] + " not found in Header Row.");
            }
        }
        return designationColumn;
    }

    /**
     * Same lazy lookup for the Reports To header at index 32, read for every row in
     * validateDesignations.
     */
    private int getReportsToColumn(Row aRow)
    {
        if (reportsToColumn < 0)
        {
            reportsToColumn = importContext.findColumn(aRow, getEmployeeHeaders()[32]);
            if (reportsToColumn == -1)
            {
                MessageDialogs.showFailure(importContext, getEmployeeHeaders()[32] + " not found in Header Row.");
            }
        }
        return reportsToColumn;
    }

    /**
     * Builds a new array on every call, so callers may change it freely. The column getters read
     * fixed positions from it (1, 21, 22, 31 and 32), so inserting or reordering names here
     * changes which header they look for.
     */
    public static String[] getEmployeeHeaders()
    {
        String[] headers =
        {
            "Name",
            "Registration No.",
            "Gender",
            "D.O.B",
            "Father Name",
            "Father Occupation",
            "Mother Name",
            "Mother Occupation",
            "Mobile No.",
            "Contact No.",
            "Address",
            "City",
            "State",
            "Qualification",
            "Pincode",
            "E-mail",
            "Quota",
            "Aadhar",
            "Notes",
            "Licence No.",
            "Employee Code",
            "Department",
            "Designation",
            "Shift",
            "Basic Salary",
            "Salary Basis",
            "Working hrs",
            "Allowed Leaves",
            "Join Date",
            "Next Increment Date",
            "Remarks",
            "Designation Dept",
            "Reports To",
            "Min Salary",
            "Max Salary",
            "Exp Min",
            "Exp Max",
            "Blood Group",
            "Retirement Date"
        };
        return headers;
    }

    /**
     * Maps occupation text to a lookup id. NA in any case gives 0. Otherwise the session's direct
     * lookup is tried first, then a case-insensitive scan of all lookup items by name. -1 means no
     * match, so na gives 0 without any lookup.
     */
    private long resolveId(String value)
    {
        if (value.equalsIgnoreCase("NA"))
        {
            return 0L;
        }
        LookupItem item = session.findLookupItem(value);
        if (item != null)
        {
            return item.getId();
        }
        else
        {
            // Fallback for text whose case differs from the stored name, checked item by item in
            // list order.
            for (LookupItem aItem : session.getLookupItems())
            {
                if (aItem.getName().equalsIgnoreCase(value))
                {
                    return aItem.getId();
                }
            }
        }
        return -1l;
    }

    /**
     * Builds one PayrollEmployee for every non-null row after the header, even a row with no
     * matching cells. As soon as a referenced person, department, designation or shift is missing,
     * or the basic salary is negative, it shows an error and returns null.
     */
    private Vector<PayrollEmployee> readPayrollEmployees(Sheet aSheet)
    {
        Vector<PayrollEmployee> people = new Vector<>();
        for (int row = importContext.getFirstRow(); row < importContext.getLastRow(); row++)
        {
            Row payrollRow = aSheet.getRow(row);
            if (payrollRow != null && row > 0)
            {
                PayrollEmployee worker = new PayrollEmployee();

                Row headerCell = aSheet.getRow(0);
                // Reuses the registration column cached by the first pass of importEmployees.
                int regId = getRegistrationColumn(headerCell);

                // The person is found through this registration number, not through the Name
                // cell's text. The Name cell only has to be non-blank for the lookup to run.
                String registrationNumber = importContext.getCellText(payrollRow, regId, false);
                for (int col = 0; col < payrollRow.getLastCellNum(); col++)
                {
                    if (payrollRow.getCell(col) != null)
                    {
                        String value = importContext.getCellText(payrollRow, col, false);
                        if (value == null || value.trim().length() == 0)
                        {
                            continue;
                        }

                        String columnName = importContext.getCellText(headerCell, col, false);
                        switch (columnName)
                        {
                            case "Employee Code":
                                worker.setEmployeeCode(value);
                                break;
                            case "Name":
                                CompanyMessage person = (CompanyMessage) AppState.getInstance().getCache().get(registrationNumber);
                                if (person != null)
                                {
                                    // Person and ledger ids come from the cached message, and the
                                    // Name cell supplies only the display name. A row whose Name
                                    // cell is blank gets neither id.
                                    worker.setPersonId(person.getPersonId());
                                    worker.setLedgerId(person.getLedgerId());
                                    worker.setName(value);
                                }
                                else
                                {
                                    MessageDialogs.showError(importContext, "Person Not Found. At Row No." + (row + 1));
                                    return null;
                                }
                                break;
                            case "Department":
                                // Department names are trimmed before lookup, and so are
                                // designation names below.
                                Department department = session.findDepartment(value.trim());
                                if (department != null)
                                {
                                    worker.setDepartmentId(department.getId());
                                }
                                else
                                {
                                    MessageDialogs.showError(importContext, "Department Not Found. At Row No." + (row + 1));
                                    return null;
                                }
                                break;
                            case "Designation":
                                Designation designation = (Designation) session.getDesignations().get(value.trim());
                                if (designation != null)
                                {
                                    worker.setDesignationId(designation.getId());
                                }
                                else
                                {
                                    MessageDialogs.showError(importContext, "Designation Not Found. At Row No." + (row + 1));
                                    return null;
                                }
                                break;
                            case "Shift":
                                // The shift is fetched through session.lookup with the same two
                                // fixed arguments as importAttendance. It supplies both the shift
                                // id and the working hours.
                                Shift shift = (Shift) session.lookup(value, 86, 5021);
                                if (shift != null)
                                {
                                    worker.setShiftId(shift.getId());
                                    // Cells are read left to right, so when both Shift and Working
                                    // hrs are filled, whichever column is further right sets the
                                    // hours last.
                                    worker.setWorkingHours(shift.getWorkingHours());
                                }
                                else
                                {
                                    MessageDialogs.showError(importContext, "Shift Not Found. At Row No." + (row + 1));
                                    return null;
                                }
                                break;
                            case "Basic Salary":
                                // The value is parsed and passed through AdcNumberFormatter. A
                                // negative long value, such as -500, stops the import, while 0 is
                                // accepted.
                                BigDecimal x = session.getNumberUtil().parse(value);
                                if (AdcNumberFormatter.getDefault().setAmount(x).longValue() < 0)
                                {
                                    MessageDialogs.showError(importContext, "Basic Salary Not define. At Row No." + (row + 1));
                                    return null;
                                }
                                x = session.getNumberUtil().parse(value);
                                worker.setBasicSalary(AdcNumberFormatter.getDefault().setAmount(x));
                                break;
                            case "Salary Basis":
                                // Salary basis text is converted by AccountService.getSalaryBasis.
                                worker.setSalaryBasis(AccountService.getInstance().getSalaryBasis(value));
                                break;
                            case "Working hrs":
                                x = session.getNumberUtil().parse(value);
                                // Working hours and allowed leaves keep only the long value of the
                                // formatted number.
                                worker.setWorkingHours(AdcNumberFormatter.getDefault().setAmount(x).longValue());
                                break;
                            case "Allowed Leaves":
                                x = session.getNumberUtil().parse(value);
                                worker.setAllowedLeaves(AdcNumberFormatter.getDefault().setAmount(x).longValue());
                                break;
                            case "Join Date":
                                // Join, increment and retirement dates are read as cell dates, not
                                // text.
                                worker.setJoinDate(NumberUtil.parse(importContext.getCellDate(payrollRow, col)));
                                break;
                            case "Next Increment Date":
                                worker.setNextIncrementDate(NumberUtil.parse(importContext.getCellDate(payrollRow, col)));
                                break;
                            case "Retirement Date":
                                worker.setRetirementDate(NumberUtil.parse(importContext.getCellDate(payrollRow, col)));
                                break;
                            case "Remarks":
                                worker.setRemarks(value);
                                break;
                        }
                    }
                }
                // Every worker gets the same Other Current Liabilities account that new persons
                // are created under.
                worker.setAccountId(((Account) session.getAccountMap().get("Other Current Liabilities")).getId());
                people.add(worker);
            }
        }
        return people;
    }

    /**
     * Collects department names that the session does not yet have from one column (Department
     * when flag is true, Designation Dept otherwise) and sends them in a single MULTI_DEPARTMENT
     * request. It returns true only when the column exists and every name is already known. It
     * returns false when the header is missing or anything was sent.
     */
    private boolean validateDepartments(Sheet aSheet, Row aHeaderRow, boolean flag)
    {
        boolean valid = true;
        ArrayList<String> departmentNames = new ArrayList<>();
        Vector<DepartmentEntry> departments = new Vector<>();

        int columnIndex = -1;
        if (flag)
        {
            columnIndex = getDepartmentColumn(aHeaderRow);
        }
        else
        {
            columnIndex = getDesignationDeptColumn(aHeaderRow);
        }

        if (columnIndex >= 0)
        {
            for (int row = importContext.getFirstRow(); row < importContext.getLastRow(); row++)
            {
                Row personRow = aSheet.getRow(row);
                if (personRow != null && row > 0)
                {
                    String departmentName = importContext.getCellText(personRow, columnIndex, false);
                    // Names are de-duplicated within the sheet ignoring case, so SALES and Sales
                    // count once. The comparison with existing departments below uses exact text.
                    if (departmentName.trim().length() > 0 && !departmentNames.contains(departmentName.toUpperCase()))
                    {
                        departmentNames.add(departmentName.toUpperCase());
                        boolean exist = false;
                        // Linear scan of the session's department vector, done once for each new
                        // distinct name.
                        for (int counter = 0; counter < AppContext.getInstance().getDepartments().size(); counter++)
                        {
                            Department department = (Department) AppContext.getInstance().getDepartments().elementAt(counter);
                            if (department.getName().equals(departmentName))
                            {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist)
                        {
                            DepartmentEntry departmentEntry = new DepartmentEntry();
                            departmentEntry.setName(departmentName);
                            departments.add(departmentEntry);
                            valid = false;
                        }
                    }
                }
            }
            if (departments.size() > 0)
            {
                BatchRequest br = new BatchRequest();
                // Mode 1 is set only for the Department column pass. The Designation Dept pass
                // leaves the mode unset.
                if (flag)
                {
                    br.setMode(1L);
                }
                br.setItems(departments);
                br.setModuleName("PAYROLL");
                br.setProcessType("MULTI_DEPARTMENT");
                session.sendRequest(br);
            }
            return valid;
        }
        return false;
    }

    /**
     * Sends designations the session does not yet know in one MULTI_DESIGNATION request. It
     * returns true only when the Designation header exists and nothing new was found, and false
     * when the header is missing, something was sent, or a designation department is unknown.
     */
    private boolean validateDesignations(Sheet aSheet, Row aHeaderRow, boolean flag)
    {
        boolean valid = true;
        ArrayList<String> designationNames = new ArrayList<>();
        Vector<Designation> designations = new Vector<>();

        int colIndex = getDesignationColumn(aHeaderRow);
        if (colIndex >= 0)
        {
            for (int row = importContext.getFirstRow(); row < importContext.getLastRow(); row++)
            {
                Row infoRow = aSheet.getRow(row);
                if (infoRow != null && row > 0)
                {
                    String designationName = importContext.getCellText(infoRow, colIndex, false);
                    String reportsTo = importContext.getCellText(infoRow, getReportsToColumn(aHeaderRow), false);
                    // A row qualifies when its name is non-blank and not seen before in this pass
                    // (ignoring case) and, in the true pass, its Reports To cell is empty. For
                    // example, Manager with no Reports To goes in the true pass, while Clerk
                    // reporting to Manager waits for the false pass.
                    if (designationName.trim().length() > 0 && (!flag || reportsTo.isEmpty()) && !designationNames.contains(designationName.toUpperCase()))
                    {
                        designationNames.add(designationName.toUpperCase());
                        boolean exist = false;
                        // Existing designations are found by their exact name in the session's
                        // designation map.
                        Designation existsDesignation = (Designation) AppContext.getInstance().getDesignations().get(designationName);
                        if (existsDesignation != null)
                        {
                            exist = true;
                        }
                        if (!exist)
                        {
                            // A new designation takes its department, salary range and experience
                            // range from the other cells of the first row that names it. Later
                            // rows with the same name are not read.
                            Designation newDesignation = new Designation();
                            newDesignation.setName(designationName);
                            Row headCell = aSheet.getRow(0);
                            for (int col = 0; col < infoRow.getLastCellNum(); col++)
                            {
                                if (infoRow.getCell(col) != null)
                                {
                                    String value = importContext.getCellText(infoRow, col, false);
                                    if (value == null || value.trim().length() == 0)
                                    {
                                        continue;
                                    }

                                    String columnName = importContext.getCellText(headCell, col, false);
                                    switch (columnName)
                                    {
                                        case "Designation Dept":
                                            // Designation Dept must name a department in the
                                            // session's name map. Otherwise this returns false,
                                            // and importEmployees stops.
                                            Department department = (Department) session.getDepartmentMap().get(value);
                                            if (department != null)
                                            {
                                                newDesignation.setDepartmentId(department.getId());
                                            }
                                            else
                                            {
                                                MessageDialogs.showError(importContext, "Designation Department Not Found At Row No" + (row + 1));
                                                return false;
                                            }
                                            break;
                                        case "Min Salary":
                                            BigDecimal x = session.getNumberUtil().parse(value);
                                            // Salary limits pass through AdcNumberFormatter like
                                            // basic salary, while experience limits below are
                                            // whole numbers from parseInt.
                                            newDesignation.setMinSalary(AdcNumberFormatter.getDefault().setAmount(x));
                                            break;
                                        case "Max Salary":
                                            x = session.getNumberUtil().parse(value);
                                            newDesignation.setMaxSalary(AdcNumberFormatter.getDefault().setAmount(x));
                                            break;
                                        case "Exp Min":
                                            newDesignation.setMinExperience(session.getNumberUtil().parseInt(value));
                                            break;
                                        case "Exp Max":
                                            newDesignation.setMaxExperience(session.getNumberUtil().parseInt(value));
                                            break;
                                    }
                                }
                            }
                            designations.add(newDesignation);
                            valid = false;
                        }
                    }
                }
            }

            if (designations.size() > 0)
            {
                BatchRequest br = new BatchRequest();
                // Mode 1 is set only in the first pass, matching how validateDepartments marks its
                // first pass.
                if (flag)
                {
                    br.setMode(1L);
                }
                br.setItems(designations);
                // Designations go to module FIN, while departments, employees and punches use
                // PAYROLL.
                br.setModuleName("FIN");
                br.setProcessType("MULTI_DESIGNATION");
                session.sendRequest(br);
            }
            return valid;
        }
        return false;
    }

    /**
     * Finds Employee Code (index 0 of getStatutoryHeaders) but stores it in registrationColumn,
     * the same field getRegistrationColumn uses. Whichever of the two runs first on this instance
     * fixes the index that both return.
     */
    private int getEmployeeCodeColumn(Row aRow)
    {
        if (registrationColumn < 0)
        {
            registrationColumn = importContext.findColumn(aRow, getStatutoryHeaders()[0]);
            if (registrationColumn == -1)
            {
                MessageDialogs.showFailure(importContext, getStatutoryHeaders()[0] + " not found in Header Row.");
            }
        }
        return registrationColumn;
    }

    /**
     * Builds one EstablishmentRecord for each row whose employee code is in the AppState cache and
     * sends them as one MULTI_ESI_DETAIL request. Rows with unknown codes are skipped without a
     * message.
     */
    public final void importStatutoryDetails(Sheet aSheet)
    {
        try
        {
            Row headerRow = aSheet.getRow(0);
            Vector<EstablishmentRecord> records = new Vector<>();
            for (int row = importContext.getFirstRow(); row < importContext.getLastRow(); row++)
            {
                Row infoRow = aSheet.getRow(row);
                if (infoRow != null && row > 0)
                {
                    EstablishmentRecord record = new EstablishmentRecord();
                    int empRefNo = getEmployeeCodeColumn(headerRow);
                    String emploeeCode = importContext.getCellText(infoRow, empRefNo, false);
                    // The employee code is the cache key here, in the same cache that
                    // importEmployees queries by registration number.
                    CompanyMessage msg = (CompanyMessage) AppState.getInstance().getCache().get(emploeeCode);
                    if (msg != null)
                    {
                        record.setPersonId(msg.getPersonId());
                        for (int col = 0; col < infoRow.getLastCellNum(); col++)
                        {
                            if (infoRow.getCell(col) != null)
                            {
                                String value = importContext.getCellText(infoRow, col, false);
                                if (value == null || value.trim().length() == 0)
                                {
                                    continue;
                                }

                                String columnName = importContext.getCellText(headerRow, col, false);
                                switch (columnName)
                                {
                                    case "File No.":
                                        record.setFileNo(value);
                                        break;
                                    case "P.F. No":
                                        record.setPfNo(value);
                                        break;
                                    case "E.S.I No.":
                                        record.setEsiNo(value);
                                        break;
                                    case "UID(Aadhar)":
                                        record.setUid(value);
                                        break;
                                    case "TDS Amount":
                                        BigDecimal x = session.getNumberUtil().parse(value);
                                        // The TDS amount is parsed by the session's number utility
                                        // and passed through AdcNumberFormatter, as salaries are.
                                        record.setTdsAmount(AdcNumberFormatter.getDefault().setAmount(x));
                                        break;
                                    case "P.F. Date":
                                        // PF and ESI dates are read as cell dates and converted
                                        // with NumberUtil.parse.
                                        record.setPfDate(NumberUtil.parse(importContext.getCellDate(infoRow, col)));
                                        break;
                                    case "E.S.I Date":
                                        record.setEsiDate(NumberUtil.parse(importContext.getCellDate(infoRow, col)));
                                        break;
                                    case "Dispensary No.":
                                        record.setDispensaryNo(value);
                                        break;
                                    case "P.F. Office":
                                        record.setPfOffice(value);
                                        break;
                                    case "E.S.I Local Office":
                                        record.setEsiLocalOffice(value);
                                        break;
                                    case "(EPF) UNA No.":
                                        record.setUanNo(value);
                                        break;
                                }
                            }
                        }
                        records.add(record);
                    }
                }
            }
            if (records.size() > 0)
            {
                BatchRequest br = new BatchRequest();
                br.setItems(records);
                br.setProcessType("MULTI_ESI_DETAIL");
                br.setModuleName("PAYROLL");
                session.sendRequest(br);
            }
            // importCompleted runs even when no row matched and nothing was sent.
            importContext.importCompleted();

        }
        catch (NumberFormatException ex)
        {
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(importContext, "Please Enter Valid Sheet No.\n" + ex);
            importContext.importFailed();
        }
        catch (IOException ex)
        {
            MessageDialogs.showError(importContext, "Format not supported");
            Exceptions.printStackTrace(ex);
            importContext.importFailed();
        }
    }

    /**
     * Index 0 must stay Employee Code, because getEmployeeCodeColumn reads it by position. Every
     * call builds a new array.
     */
    public static String[] getStatutoryHeaders()
    {
        String[] headers =
        {
            "Employee Code",
            "File No.",
            "P.F. No",
            "E.S.I No.",
            "UID(Aadhar)",
            "TDS Amount",
            "P.F. Date",
            "E.S.I Date",
            "Dispensary No.",
            "P.F. Office",
            "E.S.I Local Office",
            "(EPF) UNA No."
        };
        return headers;
    }

    /**
     * Turns each row into a punch timed at today's date, using the hour and minute of the row's
     * shift start. PUNCH_IN punches and all other punches are then sent as two EMP_PUNCH requests.
     * An unknown employee code, unknown shift or bad status ends the import with a failure dialog,
     * and nothing is sent.
     */
    public final void importAttendance(Sheet aSheet)
    {
        try
        {
            Vector<AttendancePunch> punches = new Vector<>();
            for (int row = importContext.getFirstRow(); row < importContext.getLastRow(); row++)
            {
                Row punchRow = aSheet.getRow(row);
                if (punchRow != null && row > 0)
                {
                    AttendancePunch punch = new AttendancePunch();
                    Shift shift = null;
                    Row headerCells = aSheet.getRow(0);
                    for (int col = 0; col < punchRow.getLastCellNum(); col++)
                    {
                        if (punchRow.getCell(col) != null)
                        {
                            String value = importContext.getCellText(punchRow, col, false);
                            if (value == null || value.trim().length() == 0)
                            {
                                continue;
                            }

                            String columnName = importContext.getCellText(headerCells, col, false);
                            switch (columnName)
                            {
                                // The header must read Employee Code. with a trailing full stop.
                                // Without it the header matches no case and the code is never
                                // checked. Here the code is only checked against the employee
                                // cache.
                                case "Employee Code.":
                                    PayrollEmployee employee = (PayrollEmployee) AppContext.getInstance().getEmployeeCache().get(value);
                                    if (employee == null)
                                    {
                                        MessageDialogs.showFailure(importContext, "Employee Code not found at row no. " + (row + 1));
                                        return;
                                    }
                                    break;
                                case "Shift":
                                    // Same shift lookup and fixed arguments as
                                    // readPayrollEmployees. The shift found is kept for the timing
                                    // step after the cell loop.
                                    shift = (Shift) session.lookup(value, 86, 5021);
                                    if (shift == null)
                                    {
                                        MessageDialogs.showFailure(importContext, "Shift not found at row no. " + (row + 1));
                                        return;
                                    }
                                    break;

                                case "Attendance Status":
                                    // The status text must be exactly PUNCH_IN or PUNCH_OUT in
                                    // upper case. Anything else ends the import.
                                    switch (value)
                                    {
                                        case "PUNCH_IN":
                                            punch.setPunchType(PunchType.PUNCH_IN);
                                            break;
                                        case "PUNCH_OUT":
                                            punch.setPunchType(PunchType.PUNCH_OUT);
                                            break;
                                        default:
                                            MessageDialogs.showFailure(importContext, "Attendance Status not found or Correct "
                                                    + "\nPlease enter like ( PUNCH_IN or PUNCH_OUT ) at row no." + (row + 1));
                                            return;
                                    }
                            }
                        }
                    }
                    // A row with no Attendance Status cell reaches here with no punch type, and
                    // that also ends the import.
                    if (punch.getPunchType() == null)
                    {
                        MessageDialogs.showFailure(importContext, "Attendance Status not found or Correct "
                                + "\nPlease enter like ( PUNCH_IN or PUNCH_OUT ) at row no." + (row + 1));
                        return;
                    }
                    // The formatted start time is split on colons, and its first two parts become
                    // hour and minute. A start of 09:30 gives a punch at 09:30 today.
                    String[] shiftTime = NumberUtil.format(shift.getStartTime()).split(":");
                    Date currentDate = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate);
                    // Calendar.HOUR_OF_DAY is the 24-hour field. Seconds and milliseconds come
                    // from the current time.
                    calendar.set(Calendar.HOUR_OF_DAY, session.getNumberUtil().parseInt(shiftTime[0]));
                    calendar.set(Calendar.MINUTE, session.getNumberUtil().parseInt(shiftTime[1]));
                    // Calendar.getInstance and ZoneId.systemDefault both use the default time
                    // zone, so the wall-clock time set above carries into the LocalDateTime
                    // unchanged.
                    Instant instant = Instant.ofEpochMilli(calendar.getTimeInMillis());
                    punch.setPunchTime(LocalDateTime.ofInstant(instant, ZoneId.systemDefault()));
                    punches.add(punch);
                }
            }

            Vector<AttendancePunch> punchIns = new Vector<>();
            Vector<AttendancePunch> punchOuts = new Vector<>();
            punches.forEach((AttendancePunch punch) ->
            {
                // Punches are split by their type's value text. Anything not PUNCH_IN goes to the
                // punch-out list.
                if (punch.getPunchType().getValue().equals("PUNCH_IN"))
                {
                    punchIns.add(punch);
                }
                else
                {
                    punchOuts.add(punch);
                }
            });

            // Punch-ins are sent before punch-outs, each as its own request.
            if (punchIns.size() > 0)
            {
                BatchRequest br = new BatchRequest();
                br.setItems(punchIns);
                br.setProcessType("EMP_PUNCH");
                br.setModuleName("PAYROLL");
                session.sendRequest(br);
            }
            if (punchOuts.size() > 0)
            {
                BatchRequest br = new BatchRequest();
                br.setItems(punchOuts);
                // Only the punch-out batch sets the duplicate-request flag. The two requests
                // otherwise share the same process type and module.
                br.setDuplicateRequest(true);
                br.setProcessType("EMP_PUNCH");
                br.setModuleName("PAYROLL");
                session.sendRequest(br);
            }
            importContext.importCompleted();

        }
        catch (NumberFormatException ex)
        {
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(importContext, "Please Enter Valid Sheet No.\n" + ex);
            importContext.importFailed();
        }
        catch (IOException ex)
        {
            MessageDialogs.showError(importContext, "Format not supported");
            Exceptions.printStackTrace(ex);
            importContext.importFailed();
        }
    }

}
