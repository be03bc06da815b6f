/*
 * Builds the body of a document tracking request: a language code plus an array of ClientDocument
 * entries, written under the JSON keys Language and Documents.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class DocumentsRequest {

    @JsonProperty("Language")
    private String language;

    @JsonProperty("Documents")
    private ClientDocument[] documents;

    public DocumentsRequest() {}

    /**
     * Creates one ClientDocument per barcode, in barcode order, all with the same senderNumber.
     * Two barcodes give a two-element array, an empty array gives an empty one, and a null array
     * throws NullPointerException in the loop.
     */
    public DocumentsRequest(String language, String senderNumber, String[] barcodes) {
        this.language = language;

        List<ClientDocument> clientDocuments = new ArrayList<>();

        for (String barcode : barcodes) {
            clientDocuments.add(new ClientDocument(senderNumber, barcode));
        }

        this.documents = clientDocuments.toArray(new ClientDocument[clientDocuments.size()]);
    }

    /**
     * Keeps the given array reference as is, so later changes to that array show up in this
     * request.
     */
    public DocumentsRequest(String language, ClientDocument[] documents) {
        this.language = language;
        this.documents = documents;
    }

    public ClientDocument[] getDocuments() {
        return documents;
    }

    public String getLanguage() {
        return language;
    }

    public void setDocuments(ClientDocument[] documents) {
        this.documents = documents;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
