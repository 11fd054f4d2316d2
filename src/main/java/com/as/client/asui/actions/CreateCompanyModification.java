/*
 * Opens the company dialog for one of two cases, chosen by the id of the current company in
 * AppContext: creation when the id is 0, modification otherwise. The class also carries company
 * attributes as fields with getters and setters: two dates, a decimal-place count, several strings
 * and hour and shift counts. performAction neither reads nor writes these fields. The action
 * starts disabled and runs synchronously.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.CompanyDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import java.sql.Date;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class CreateCompanyModification extends ADCallableSystemAction {



    /**
     * Both date fields use java.sql.Date, which holds a calendar date with no time of day.
     */
    private Date financYrTo;
    private Date booksBeg;
    /**
     * A plain int, so it reads 0 until a setter assigns it.
     */
    private int noOfDecPlaces;
    private String cstNo;
    private String vatNo;
    private String fax;
    private String officeNo;
    private String email;
    private String registeredOffice;
    private String excNo;
    private String city;
    private String cState;
    private String country;
    private String pinCode;
    private int noOfHours;
    private int noOfShift;

    /**
     * Some accessor names use underscores (getC_state, getNo_of_hours) while the fields are
     * camelCase. Bean introspection therefore sees property names such as c_state, not cState.
     */
    public String getC_state() {
        return cState;
    }

    public void setC_state(String c_state) {
        this.cState = c_state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public Date getBooksBeg() {
        return booksBeg;
    }

    public void setBooksBeg(Date booksBeg) {
        this.booksBeg = booksBeg;
    }

    public String getCstNo() {
        return cstNo;
    }

    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExcNo() {
        return excNo;
    }

    public void setExcNo(String excNo) {
        this.excNo = excNo;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Date getFinancYrTo() {
        return financYrTo;
    }

    public void setFinancYrTo(Date financYrTo) {
        this.financYrTo = financYrTo;
    }

    public int getNoOfDecPlaces() {
        return noOfDecPlaces;
    }

    public void setNoOfDecPlaces(int noOfDecPlaces) {
        this.noOfDecPlaces = noOfDecPlaces;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public String getRegisteredOffice() {
        return registeredOffice;
    }

    public void setRegisteredOffice(String registeredOffice) {
        this.registeredOffice = registeredOffice;
    }

    public String getVatNo() {
        return vatNo;
    }

    public void setVatNo(String vatNo) {
        this.vatNo = vatNo;
    }

    public void performAction() {
        // The dialog is fetched before branching, so both paths configure the same
        // factory-supplied instance.
        CompanyDialog companyDialog = AppContext.getInstance().getDialogFactory().getCompanyDialog(true);
        // An id of 0 means there is no company yet, so the dialog opens empty, centred and modal
        // for creation. For example, a fresh setup whose company id is 0 gets the creation title,
        // while an id such as 5 takes the modification branch.
        if (AppContext.getInstance().getCompany().getId() == 0) {
            companyDialog.setLocation(WindowPlacement.centredLocation(companyDialog.getSize()));
            companyDialog.setTitle("Company Creation : Ledgerly.example");
            // Modality is set before setVisible, so showing the dialog blocks until the user
            // closes it.
            companyDialog.setModal(true);
            companyDialog.setVisible(true);
        } else {
            // The current company is loaded into the dialog before it is shown, so the fields open
            // filled in.
            companyDialog.setCompany(AppContext.getInstance().getCompany());
            // The dialog is recentred only when the company is not locked; when locked, it keeps
            // whatever location it already had.
            if (AppContext.getInstance().isCompanyLocked()==false) {
                companyDialog.setLocation(WindowPlacement.centredLocation(companyDialog.getSize()));
            } 
            // This branch does not call setModal, so modality here is whatever the factory dialog
            // already has.
            companyDialog.setTitle("Company Modification : Ledgerly.example");
            companyDialog.setVisible(true);
        }
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(CreateCompanyModification.class, "CTL_CreateCompanyModification");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    /**
     * Hours and shift counts are ints, so they default to 0 until set.
     */
    public int getNo_of_hours() {
        return noOfHours;
    }

    public void setNo_of_hours(int no_of_hours) {
        this.noOfHours = no_of_hours;
    }

    public int getNo_of_shift() {
        return noOfShift;
    }

    public void setNo_of_shift(int no_of_shift) {
        this.noOfShift = no_of_shift;
    }

    @Override
    public String getActionId() {
        return "com-as-client-asui-actions-CreateCompanyModification";
    }
}
