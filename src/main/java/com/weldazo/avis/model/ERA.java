/*
 * Holds one record as mutable fields: integer identifiers, status and rental type, a long status
 * time, nested JourneyLegs and Response objects, and guest, flight, pickup and address details as
 * strings. Each accessor only reads or writes its field; nothing checks, converts or derives
 * values. Until set, the ints and the long read as 0 and the objects and strings as null. Times
 * such as pickDateTime and etaOfFlight are stored as text, and scanRequired and newReqFlag are
 * string flags rather than booleans.
 */
package com.weldazo.avis.model;

public class ERA {
    /**
     * Together with subNumber this forms the same number-and-sub-number pair that ERAToken,
     * ERADelete and EraItem carry. Here both are int, while ERAToken and ERADelete hold them as
     * long.
     */
    private int eraNumber;

    private int subNumber;

    private int status;

    /**
     * Declared long rather than int, and stored exactly as given with no conversion.
     */
    private long statusTime;

    /**
     * Held by reference: getJourneyLegs returns this same instance, so edits made through it
     * change this record.
     */
    private JourneyLegs journeyLegs;

    /**
     * Held by reference and passed through unchanged by its getter and setter.
     */
    private Response responseCode;

    /**
     * A string rather than a boolean, so any text, including null, can be stored and callers must
     * compare the value themselves.
     */
    private String scanRequired;

    private String vehicleNumber;

    private int rentalType;

    /**
     * Stored as an opaque string; this class does not interpret its content.
     */
    private String signature;

    private String guestName;

    private String salutation;

    private String specialInstruction;

    private String guestEmail;

    private String guestMobileNumber;

    private String guestCompanyName;

    private String paymentType;

    private String flightNumber;

    private String etaOfFlight;

    private String carCategory;

    /**
     * Date and time kept as text with no parsing here, so format errors surface only where the
     * value is read.
     */
    private String pickDateTime;

    private String landmark;

    private String city;

    private String reportingAddress;

    private String newReqFlag;

    public String getCarCategory() {
        return carCategory;
    }

    public String getCity() {
        return city;
    }

    public int getEraNumber() {
        return eraNumber;
    }

    public String getEtaOfFlight() {
        return etaOfFlight;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getGuestCompanyName() {
        return guestCompanyName;
    }

    public String getGuestEmail() {
        return guestEmail;
    }

    public String getGuestMobileNumber() {
        return guestMobileNumber;
    }

    public String getGuestName() {
        return guestName;
    }

    public JourneyLegs getJourneyLegs() {
        return journeyLegs;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getNewReqFlag() {
        return newReqFlag;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPickDateTime() {
        return pickDateTime;
    }

    public int getRentalType() {
        return rentalType;
    }

    public String getReportingAddress() {
        return reportingAddress;
    }

    public Response getResponseCode() {
        return responseCode;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getScanRequired() {
        return scanRequired;
    }

    public String getSignature() {
        return signature;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public int getStatus() {
        return status;
    }

    public long getStatusTime() {
        return statusTime;
    }

    public int getSubNumber() {
        return subNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setCarCategory(String carCategory) {
        this.carCategory = carCategory;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEraNumber(int eraNumber) {
        this.eraNumber = eraNumber;
    }

    public void setEtaOfFlight(String etaOfFlight) {
        this.etaOfFlight = etaOfFlight;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setGuestCompanyName(String guestCompanyName) {
        this.guestCompanyName = guestCompanyName;
    }

    public void setGuestEmail(String guestEmail) {
        this.guestEmail = guestEmail;
    }

    public void setGuestMobileNumber(String guestMobileNumber) {
        this.guestMobileNumber = guestMobileNumber;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setJourneyLegs(JourneyLegs journeyLegs) {
        this.journeyLegs = journeyLegs;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setNewReqFlag(String newReqFlag) {
        this.newReqFlag = newReqFlag;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPickDateTime(String pickDateTime) {
        this.pickDateTime = pickDateTime;
    }

    public void setRentalType(int rentalType) {
        this.rentalType = rentalType;
    }

    public void setReportingAddress(String reportingAddress) {
        this.reportingAddress = reportingAddress;
    }

    public void setResponseCode(Response responseCode) {
        this.responseCode = responseCode;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setScanRequired(String scanRequired) {
        this.scanRequired = scanRequired;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTime(long statusTime) {
        this.statusTime = statusTime;
    }

    public void setSubNumber(int subNumber) {
        this.subNumber = subNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
