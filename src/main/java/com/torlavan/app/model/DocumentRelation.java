package com.torlavan.app.model;

import a.b.a.a.q;
import a.b.a.a.v;

import java.io.Serializable;

/**
 * Java serialization of this class also serializes the three referenced objects, so each
 * referenced type must itself be Serializable. ParcelDocument is.
 */
@q(ignoreUnknown = true)
public class DocumentRelation implements Serializable {

    /**
     * Unlike the other models, these annotations carry no string.
     */
    @v
    private ParcelDocument childDocument;
    @v
    private ParcelDocument originalDocument;
    @v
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
