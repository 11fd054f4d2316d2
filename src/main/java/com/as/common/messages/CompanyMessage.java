/*
 * Holds a party record as a large set of independent private fields with plain accessors. Beyond
 * storing values, its only behaviour is delegation and aliasing. Address, e-mail, mobile number,
 * contact number and pincode are not stored here. They are read from an embedded ContactInfo that
 * is created with the object, and the address, e-mail and pincode setters write into it. Two
 * getters hand that ContactInfo out live, so writes through either path show up in the other. A
 * second ContactInfo for the address details is separate, and those delegating accessors never
 * consult it. Look-alike fields such as father and fatherName, the three father-occupation ids, or
 * state, stateName and stateId are stored independently, and no method keeps them in step.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A company message exchanged with the server.
 */
public class CompanyMessage extends com.as.common.AdjustmentEntry {

    /**
     * Java serialization compares this version stamp against the stream, so changing it makes
     * instances written under 1L fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String city;
    private String gender;
    /**
     * Raw Vector with untyped elements. No method of this class assigns it, so a newly constructed
     * message returns null from getDetails, and the getter hands out the stored Vector itself
     * rather than a copy.
     */
    private Vector details;
    /**
     * Independent of the father field set by setFather, so writing one leaves the other's getter
     * unchanged.
     */
    private String fatherName;
    /**
     * Primitive, so an unset status reads as 0 and cannot be told apart from an explicitly stored
     * 0.
     */
    private int maritalStatus;
    private String motherName;
    /**
     * Mutable java.util.Date held by reference. getBirthDate returns this same instance, so
     * calling setTime on the returned value changes the message; joinDate and leaveDate behave the
     * same way.
     */
    private java.util.Date birthDate;
    private java.util.Date joinDate;
    private String nationality;
    private String officeAddress;
    /**
     * Null until set, unlike the primitive numeric fields that default to 0, so arithmetic on
     * getOpeningBalance() needs a null check first.
     */
    private BigDecimal openingBalance;
    private String religion;
    private String state;
    /** Starts empty: a new ledger's address is filled in field by field (StudentSheetImporter). */
    private ContactInfo addressDetails = new ContactInfo();
    private Object admissionNo;
    /** Starts empty, as the personal information master fills a new record's contact field by field. */
    private ContactInfo contactDetails = new ContactInfo();
    private String customerNo;
    /**
     * A BigDecimal kept apart from birthDate: setDateOfBirth does not touch birthDate and
     * setBirthDate does not touch this, so the two can disagree.
     */
    private BigDecimal dateOfBirth;
    private Object dealerState;
    private String description;
    private String detail;
    private String familyImageName;
    /**
     * One of three independent father-occupation longs, alongside fatherOccuId and
     * fatherOccupation. Only setFatherOccupationId reaches the value getFatherOccupationId
     * returns, so a record filled through setFatherOccuId(7) still reports 0 here. The mother
     * fields follow the same pattern.
     */
    private long fatherOccupationId;
    private Object gradeId;
    private String gstDetail;
    /**
     * Primitive long, so a message never given an id reports 0 from getId.
     */
    private long id;
    private String idNo;
    private Object idType;
    private String imageName;
    private java.util.Date leaveDate;
    private String ledgerId;
    /**
     * Stored here and returned by getMobile, whereas getMobileNo reads the embedded contact, so
     * the two mobile getters can return different values.
     */
    private String mobile;
    private long motherOccupationId;
    private String notes;
    private Object notificationSettings;
    private long occupationId;
    private String officeNo;
    private String pan;
    private Object personId;
    private int photoName;
    private int qualificationId;
    private String registrationNo;
    private Object rollNo;
    private Object sex;
    private Object transporterState;
    private boolean urban;
    private String aadhar;
    /**
     * accountGroupId and groupId are separate longs with their own setters, and neither is derived
     * from the other.
     */
    private long accountGroupId;
    private boolean active;
    /**
     * admNo and admissionNo are distinct fields, so setAdmNo does not change what getAdmissionNo
     * returns.
     */
    private String admNo;
    private String bloodGroup;
    private String country;
    private Object createdOn;
    private long creditDays;
    /**
     * The credit limit and the credit and debit totals are stored as given and stay null until
     * set. No method here compares or nets them, so a debitTotal of 150.00 against a creditTotal
     * of 100.00 yields no balance of 50.00 anywhere in this class.
     */
    private BigDecimal creditLimit;
    private BigDecimal creditTotal;
    private long currencyId;
    private BigDecimal debitTotal;
    /**
     * Primitive, so getDecimalPlaces returns 0 when setDecimalPlaces was never called.
     */
    private long decimalPlaces;
    /**
     * Object-typed, so the id is kept in whatever form the caller passes and returned unchanged by
     * getDesignation.
     */
    private Object designationId;
    /**
     * Separate from fatherName, so setFather("X") leaves getFatherName() unchanged; mother and
     * motherName behave the same way.
     */
    private String father;
    private long fatherOccuId;
    private long fatherOccupation;
    private long groupId;
    private String guardian;
    private Object income;
    private String licenceNo;
    private String mother;
    private long motherOccuId;
    private long motherOccupation;
    private String pic;
    private String pinNo;
    private int priceLevel;
    private Object qualification;
    private Object quota;
    private Object quotaId;
    /**
     * Separate from registrationNo, so setRegNo("R1") leaves getRegistrationNo() as it was.
     */
    private String regNo;
    private long stateId;
    private long statusId;
    /**
     * setStudents stores the caller's Vector by reference, so later changes the caller makes to
     * that Vector appear in this message.
     */
    private Vector students;
    /**
     * Read by both getCurrencyCode and getCurrencyName, so setCurrencyCode changes the result of
     * each.
     */
    private String currencyCode;
    private Object dealsIn;
    private Object registeredOffice;
    private String brandName;
    private boolean materialQuery;
    private String phone;
    private Object place;
    private Object tradeName;
    /**
     * A TaxInfo object distinct from the gstDetail string, so setGstDetail changes neither
     * getGstDetails nor getTaxDetails.
     */
    private com.as.common.TaxInfo gstDetails;
    /**
     * Independent of state and stateId, so setting any one of the three leaves the others as they
     * were.
     */
    private String stateName;
    private boolean gstExportAllowed;
    /**
     * Kept apart from the headOffice flag, and neither is derived from the other.
     */
    private int ho_id;
    private boolean headOffice;
    private int accountType;
    private int businessType;
    private Object displayName;
    /**
     * Object-typed and kept apart from the nationality string, so setNationalityId does not change
     * getNationality.
     */
    private Object nationalityId;
    private long locationId;
    private Object compId;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /** The address, e-mail, mobile, contact number and pincode are those of the contact details. */
    public String getAddress() {
        return contactDetails.getAddress();
    }

    public String getContactNo() {
        return contactDetails.getContactNo();
    }

    public Vector getDetails() {
        return details;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMobileNo() {
        return contactDetails.getMobileNo();
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public java.util.Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(java.util.Date birthDate) {
        this.birthDate = birthDate;
    }

    public java.util.Date getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(java.util.Date joinDate) {
        this.joinDate = joinDate;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public BigDecimal getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(BigDecimal openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the live addressDetails object, so a caller fills it by calling its setters
     * directly. getAddress reads contactDetails instead, so an address written here is not what
     * getAddress returns.
     */
    public ContactInfo getAddressDetails() {
        return addressDetails;
    }

    public Object getAdmissionNo() {
        return admissionNo;
    }

    /** A person's contact is its one contact record, the contact details. */
    public ContactInfo getContact() {
        return contactDetails;
    }

    /**
     * Returns the same reference as getContact, so edits through either show up in getAddress,
     * getEmail, getMobileNo, getContactNo and getPincode.
     */
    public ContactInfo getContactDetails() {
        return contactDetails;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public BigDecimal getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(BigDecimal dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Object getDealerState() {
        return dealerState;
    }

    public String getDescription() {
        return description;
    }

    /** The designation: its id, as the personal information master sets it. */
    public Object getDesignation() {
        return designationId;
    }

    public String getDetail() {
        return detail;
    }

    public String getEmail() {
        return contactDetails.getEmail();
    }

    public String getFamilyImageName() {
        return familyImageName;
    }

    public void setFamilyImageName(String familyImageName) {
        this.familyImageName = familyImageName;
    }

    public long getFatherOccupationId() {
        return fatherOccupationId;
    }

    public void setFatherOccupationId(long fatherOccupationId) {
        this.fatherOccupationId = fatherOccupationId;
    }

    public Object getGradeId() {
        return gradeId;
    }

    public String getGstDetail() {
        return gstDetail;
    }

    public long getId() {
        return id;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public Object getIdType() {
        return idType;
    }

    public void setIdType(Object idType) {
        this.idType = idType;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public java.util.Date getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(java.util.Date leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getLedgerId() {
        return ledgerId;
    }

    public String getMobile() {
        return mobile;
    }

    public long getMotherOccupationId() {
        return motherOccupationId;
    }

    public void setMotherOccupationId(long motherOccupationId) {
        this.motherOccupationId = motherOccupationId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Object getNotificationSettings() {
        return notificationSettings;
    }

    public long getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(long occupationId) {
        this.occupationId = occupationId;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public Object getPersonId() {
        return personId;
    }

    public int getPhotoName() {
        return photoName;
    }

    public String getPincode() {
        return contactDetails.getPincode();
    }

    public int getQualificationId() {
        return qualificationId;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public Object getRollNo() {
        return rollNo;
    }

    public Object getSex() {
        return sex;
    }

    public Object getTransporterState() {
        return transporterState;
    }

    public boolean isUrban() {
        return urban;
    }

    public void setUrban(boolean urban) {
        this.urban = urban;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public void setAccountGroupId(long accountGroupId) {
        this.accountGroupId = accountGroupId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdmNo(String admNo) {
        this.admNo = admNo;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedOn(Object createdOn) {
        this.createdOn = createdOn;
    }

    public void setCreditDays(long creditDays) {
        this.creditDays = creditDays;
    }

    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCreditTotal(BigDecimal creditTotal) {
        this.creditTotal = creditTotal;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebitTotal(BigDecimal debitTotal) {
        this.debitTotal = debitTotal;
    }

    public void setDecimalPlaces(long decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDesignationId(Object designationId) {
        this.designationId = designationId;
    }

    public void setFather(String father) {
        this.father = father;
    }

    public void setFatherOccuId(long fatherOccuId) {
        this.fatherOccuId = fatherOccuId;
    }

    public void setFatherOccupation(long fatherOccupation) {
        this.fatherOccupation = fatherOccupation;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGuardian(String guardian) {
        this.guardian = guardian;
    }

    public void setIncome(Object income) {
        this.income = income;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public void setMother(String mother) {
        this.mother = mother;
    }

    public void setMotherOccuId(long motherOccuId) {
        this.motherOccuId = motherOccuId;
    }

    public void setMotherOccupation(long motherOccupation) {
        this.motherOccupation = motherOccupation;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }

    public void setPriceLevel(int priceLevel) {
        this.priceLevel = priceLevel;
    }

    public void setQualification(Object qualification) {
        this.qualification = qualification;
    }

    public void setQuota(Object quota) {
        this.quota = quota;
    }

    public void setQuotaId(Object quotaId) {
        this.quotaId = quotaId;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public long getStateId() {
        return stateId;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public void setStudents(Vector students) {
        this.students = students;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /** The company's currency by name: its currency code. */
    public Object getCurrencyName() {
        return currencyCode;
    }

    /** The company's tax details: its GST details under another name. */
    public com.as.common.TaxInfo getTaxDetails() {
        // Goes through getGstDetails rather than the field, so a subclass overriding getGstDetails
        // changes this result as well.
        return getGstDetails();
    }

    public Object getDealsIn() {
        return dealsIn;
    }

    public Object getRegisteredOffice() {
        return registeredOffice;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isMaterialQuery() {
        return materialQuery;
    }

    public String getPhone() {
        return phone;
    }

    public Object getPlace() {
        return place;
    }

    public Object getTradeName() {
        return tradeName;
    }

    public com.as.common.TaxInfo getGstDetails() {
        return gstDetails;
    }

    public void setGstDetails(com.as.common.TaxInfo gstDetails) {
        this.gstDetails = gstDetails;
    }

    public void setPlace(Object place) {
        this.place = place;
    }

    public void setTradeName(Object tradeName) {
        this.tradeName = tradeName;
    }

    public String getStateName() {
        return stateName;
    }

    public boolean isGstExportAllowed() {
        return gstExportAllowed;
    }

    public void setGstExportAllowed(boolean gstExportAllowed) {
        this.gstExportAllowed = gstExportAllowed;
    }

    public int getHo_id() {
        return ho_id;
    }

    public boolean isHeadOffice() {
        return headOffice;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public Object getDisplayName() {
        return displayName;
    }

    public Object getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(Object nationalityId) {
        this.nationalityId = nationalityId;
    }

    public long getLocationId() {
        return locationId;
    }

    public Object getCompId() {
        return compId;
    }

    public String getCode() {
        return code;
    }

    /**
     * Writes into the shared contactDetails, so a ContactInfo obtained earlier from getContact or
     * getContactDetails sees the new address too.
     */
    public void setAddress(String address) {
        contactDetails.setAddress(address);
    }

    /**
     * Like setAddress, this mutates contactDetails in place rather than replacing it.
     */
    public void setEmail(String email) {
        contactDetails.setEmail(email);
    }

    /**
     * Stored in contactDetails, so the separate pinNo field set by setPinNo is not affected, and
     * getPincode does not read pinNo.
     */
    public void setPincode(String pincode) {
        contactDetails.setPincode(pincode);
    }

    /**
     * Unlike setAddress, setEmail and setPincode, this stores into the message's own field, so
     * contactDetails.getPhone() keeps its earlier value.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisteredOffice(Object registeredOffice) {
        this.registeredOffice = registeredOffice;
    }

    public void setGstDetail(String gstDetail) {
        this.gstDetail = gstDetail;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDecimalPlaces() {
        return decimalPlaces;
    }
}
