/*
 * Mutable record of one state change for a parcel, keyed by barcode, with a free-text comment; it
 * carries no JSON mapping, so it is filled through its setters.
 */
package com.torlavan.app.model;

import java.io.Serializable;
import java.util.Date;

public class ParcelState implements Serializable {

    private String barcode;
    private String comment;
    // Код статуса. Тип значения: строка
    private String stateId;
    // Название статуса. Тип значения: строка
    private String stateName;
    // Дата обновления статуса. Тип значения: дата/время
    private Date updatedDate;

    public String getBarcode() {
        return barcode;
    }

    public String getComment() {
        return comment;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * Stores the given Date reference, and getUpdatedDate returns that same object, so a caller
     * that mutates the Date afterwards changes this record too.
     */
    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

}
