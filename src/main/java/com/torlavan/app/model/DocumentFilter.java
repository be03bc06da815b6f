/*
 * Holds the filter values for a document query. Jackson maps each field to a capitalised JSON key,
 * so the object can travel as the methodProperties of DocumentFilterMethodCall. Unknown keys in
 * incoming JSON are skipped instead of failing deserialization. Getters and setters read and write
 * the fields directly with no checks, the date values stay as plain strings without parsing, and
 * getFullList and page are 0 until set.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentFilter implements Serializable {

    @JsonProperty("DateTime")
    private String dateTime;

    @JsonProperty("DateTimeFrom")
    private String dateTimeFrom;

    @JsonProperty("DateTimeTo")
    private String dateTimeTo;

    @JsonProperty("GetFullList")
    private int getFullList;

    @JsonProperty("Page")
    private int page;

    /**
     * The Java field is redeliverMoney but the JSON key is RedeliveryMoney. The annotation alone
     * fixes the key, so renaming the field or its accessors leaves the wire name unchanged.
     */
    @JsonProperty("RedeliveryMoney")
    private String redeliverMoney;

    @JsonProperty("UnassembledCargo")
    private String unassembledCargo;

    public String getDateTime() {
        return dateTime;
    }

    public String getDateTimeFrom() {
        return dateTimeFrom;
    }

    public String getDateTimeTo() {
        return dateTimeTo;
    }

    public int getGetFullList() {
        return getFullList;
    }

    public int getPage() {
        return page;
    }

    public String getRedeliverMoney() {
        return redeliverMoney;
    }

    public String getUnassembledCargo() {
        return unassembledCargo;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateTimeFrom(String dateTimeFrom) {
        this.dateTimeFrom = dateTimeFrom;
    }

    public void setDateTimeTo(String dateTimeTo) {
        this.dateTimeTo = dateTimeTo;
    }

    public void setGetFullList(int getFullList) {
        this.getFullList = getFullList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRedeliverMoney(String redeliverMoney) {
        this.redeliverMoney = redeliverMoney;
    }

    public void setUnassembledCargo(String unassembledCargo) {
        this.unassembledCargo = unassembledCargo;
    }
}
