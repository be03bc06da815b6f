/*
 * Two-field JSON value pairing a phone with a document number; Jackson reads and writes them under
 * the capitalised keys Phone and DocumentNumber.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClientDocument {

    @JsonProperty("Phone")
    private String phone;
    @JsonProperty("DocumentNumber")
    private String documentNumber;

    /**
     * The no-argument constructor lets Jackson create the object before it fills the fields, so
     * removing it breaks deserialization.
     */
    public ClientDocument() {
    }

    public ClientDocument(String phone, String documentNumber) {
        this.phone = phone;
        this.documentNumber = documentNumber;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
