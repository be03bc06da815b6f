/*
 * Links an original parcel document to a child document and a summary as read from JSON; unknown
 * keys are skipped, so extra fields in a payload do not fail the read.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentRelation implements Serializable {

    @JsonProperty
    private ParcelDocument childDocument;
    @JsonProperty
    private ParcelDocument originalDocument;
    @JsonProperty
    private DocumentSummary summary;

    public ParcelDocument getChildDocument() {
        return childDocument;
    }

    public ParcelDocument getOriginalDocument() {
        return originalDocument;
    }

    public DocumentSummary getSummary() {
        return summary;
    }

    public void setChildDocument(ParcelDocument childDocument) {
        this.childDocument = childDocument;
    }

    public void setOriginalDocument(ParcelDocument originalDocument) {
        this.originalDocument = originalDocument;
    }

    public void setSummary(DocumentSummary summary) {
        this.summary = summary;
    }
}
