/*
 * Holds the summary of one tracked parcel: the user's barcode, phone and comment, alongside
 * delivery state, dates, payment and return details. It is a plain Serializable bean with no
 * validation. SmsProcessingService builds one for each pending barcode, with stateId "-1" and
 * status set to a TrackStatus ordinal.
 */
package com.torlavan.app.model;

import java.io.Serializable;
import java.util.Date;

public class DocumentSummary implements Serializable {

    private String barcode;
    private String phone;
    private String comment;

    private Date deliveryDate;
    /**
     * The state id is kept as text, but SortOrder's clauses cast StateId to an integer. Ids 10, 9
     * and -1 therefore sort descending in that numeric order, not in the text order 9, 10, -1.
     */
    private String stateId;
    private String stateName;
    private String payType;
    private Date savedDate;

    /**
     * Holds a TrackStatus ordinal, e.g. 4 for PENDING, not a server status code.
     */
    private int status;
    private double sum;
    /**
     * It can still be read and written through its accessors despite the deprecation, and nothing
     * in this class derives its value.
     */
    @Deprecated
    private int workingDays;
    private String route;

    private String backStatus;
    private String backType;
    private String redeliveryPayType;

    private Date updatedDate;

    /**
     * Leaves every reference field null and every number 0, so status starts as 0, the ordinal of
     * TrackStatus.ACTIVE.
     */
    public DocumentSummary() {}

    /**
     * Fills only barcode, phone and comment; the dates, state, sum and status keep their defaults
     * until the setters run.
     */
    public DocumentSummary(String barcode, String phone, String comment) {
        this.barcode = barcode;
        this.comment = comment;
        this.phone = phone;
    }

    public String getBackStatus() {
        return backStatus;
    }

    public String getBackType() {
        return backType;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getComment() {
        return comment;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public String getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public String getRedeliveryPayType() {
        return redeliveryPayType;
    }

    public String getRoute() {
        return route;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public int getStatus() {
        return status;
    }

    public double getSum() {
        return sum;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public int getWorkingDays() {
        return workingDays;
    }

    /**
     * The parameter names speak of a back declaration, and SortOrder's BACK_DECLARATION clauses
     * order by BackDeclarationStatus; this field stores the value unchanged.
     */
    public void setBackStatus(String backDeclarationStatus) {
        this.backStatus = backDeclarationStatus;
    }

    public void setBackType(String backDeclarationTypeCode) {
        this.backType = backDeclarationTypeCode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRedeliveryPayType(String redeliveryPayType) {
        this.redeliveryPayType = redeliveryPayType;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setWorkingDays(int workingDays) {
        this.workingDays = workingDays;
    }
}
