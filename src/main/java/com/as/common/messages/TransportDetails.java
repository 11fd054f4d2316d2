/*
 * Gathers shipping and billing details in one record: dates, vehicle and document numbers, money
 * amounts such as freight, commission and packing charges, party and contact details, and the
 * place of supply. Callers fill it field by field through setters that store their arguments
 * unchanged and read most fields back through matching getters. StockIssueMessage holds one as its
 * transport details. No method computes or checks one amount against another, so totals such as
 * itemsTotal hold exactly what was set.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A transport details record exchanged with the server.
 */
public class TransportDetails extends com.as.common.AdjustmentEntry {

    /**
     * Fixes the serialization version; changing it stops data written under the old number from
     * reading back into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * grDate and receivingDate are mutable java.sql.Date objects that the setters store and the
     * getters return by reference, so a caller who changes a returned date changes this record
     * too.
     */
    private java.sql.Date grDate;
    private String vehicleNo;
    /**
     * Money fields are BigDecimal, which keeps decimal amounts exact; each is null until set, so
     * sums over them must replace nulls first, as freight.add(packingCharges) throws
     * NullPointerException while packingCharges is unset.
     */
    private BigDecimal commission;
    private String consignee;
    private String destination;
    /**
     * discount is a long, not a BigDecimal like the other amounts, so it holds whole numbers only
     * and reads as 0 when unset.
     */
    private long discount;
    private BigDecimal entryAmount;
    /**
     * freight and freightAmount are two separate fields; setting one leaves the other unchanged.
     */
    private BigDecimal freight;
    private String icc;
    /**
     * invoiceNo is a String, so leading zeros and letters survive exactly as typed.
     */
    private String invoiceNo;
    private String ledgerName;
    private java.sql.Date receivingDate;
    private String remarks;
    /**
     * stateId is a primitive long that reads as 0 until set, and it is kept apart from the
     * placeOfSupply string; setting one never updates the other.
     */
    private long stateId;
    private String station;
    private BigDecimal taxableAmount;
    private String transportDoc;
    private String vesselFlightNo;
    private String wayFormNo;
    /**
     * deliveryMode is an Object and DMode a String; they are separate fields, and getDMode returns
     * only the DMode string, never the deliveryMode value.
     */
    private Object deliveryMode;
    private BigDecimal freightAmount;
    /**
     * grNo is an Object here, so any type is stored without conversion.
     */
    private Object grNo;
    private BigDecimal insuranceAmount;
    private String orderReference;
    /**
     * orderReference and partyTaxNo are stored as passed, with no format check.
     */
    private String partyTaxNo;
    /**
     * reverseCharge is a primitive boolean, false until set, and is read through isReverseCharge.
     */
    private boolean reverseCharge;
    /**
     * transporter is an Object and transporterName a separate String; neither setter changes the
     * other field.
     */
    private Object transporter;
    /**
     * The capitalised field name yields getDMode and setDMode; JavaBeans introspection keeps a
     * property name unchanged when its first two letters are capitals, so bean tools see it as
     * DMode.
     */
    private String DMode;
    private String placeOfSupply;
    private String address;
    private String city;
    private String contactName;
    private BigDecimal itemsTotal;
    private BigDecimal packingCharges;
    private String phone;
    /**
     * salesmanId is a primitive long and reads as 0 when no salesman is set.
     */
    private long salesmanId;
    private String transporterName;
    private String shipTo;

    public java.sql.Date getGrDate() {
        return grDate;
    }

    public void setGrDate(java.sql.Date grDate) {
        this.grDate = grDate;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public long getDiscount() {
        return discount;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public BigDecimal getEntryAmount() {
        return entryAmount;
    }

    public void setEntryAmount(BigDecimal entryAmount) {
        this.entryAmount = entryAmount;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public String getIcc() {
        return icc;
    }

    public void setIcc(String icc) {
        this.icc = icc;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public java.sql.Date getReceivingDate() {
        return receivingDate;
    }

    public void setReceivingDate(java.sql.Date receivingDate) {
        this.receivingDate = receivingDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getStateId() {
        return stateId;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(BigDecimal taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public String getTransportDoc() {
        return transportDoc;
    }

    public void setTransportDoc(String transportDoc) {
        this.transportDoc = transportDoc;
    }

    public String getVesselFlightNo() {
        return vesselFlightNo;
    }

    public void setVesselFlightNo(String vesselFlightNo) {
        this.vesselFlightNo = vesselFlightNo;
    }

    public String getWayFormNo() {
        return wayFormNo;
    }

    public void setWayFormNo(String wayFormNo) {
        this.wayFormNo = wayFormNo;
    }

    public void setDeliveryMode(Object deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGrNo(Object grNo) {
        this.grNo = grNo;
    }

    public void setInsuranceAmount(BigDecimal insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public void setPartyTaxNo(String partyTaxNo) {
        this.partyTaxNo = partyTaxNo;
    }

    public boolean isReverseCharge() {
        return reverseCharge;
    }

    public void setReverseCharge(boolean reverseCharge) {
        this.reverseCharge = reverseCharge;
    }

    public void setTransporter(Object transporter) {
        this.transporter = transporter;
    }

    public String getDMode() {
        return DMode;
    }

    public void setDMode(String DMode) {
        this.DMode = DMode;
    }

    public String getPlaceOfSupply() {
        return placeOfSupply;
    }

    public void setPlaceOfSupply(String placeOfSupply) {
        this.placeOfSupply = placeOfSupply;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public BigDecimal getItemsTotal() {
        return itemsTotal;
    }

    public void setItemsTotal(BigDecimal itemsTotal) {
        this.itemsTotal = itemsTotal;
    }

    public BigDecimal getPackingCharges() {
        return packingCharges;
    }

    public void setPackingCharges(BigDecimal packingCharges) {
        this.packingCharges = packingCharges;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getTransporterName() {
        return transporterName;
    }

    public void setTransporterName(String transporterName) {
        this.transporterName = transporterName;
    }

    public String getShipTo() {
        return shipTo;
    }
}
