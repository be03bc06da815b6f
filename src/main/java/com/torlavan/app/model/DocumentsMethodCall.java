/*
 * Wraps a DocumentsRequest as the methodProperties of an ApiRequest. The no-argument constructor
 * leaves it null until setMethodProperties is called.
 */
package com.torlavan.app.model;

public class DocumentsMethodCall extends ApiRequest {

    private DocumentsRequest methodProperties;

    public DocumentsMethodCall() {}

    public DocumentsMethodCall(DocumentsRequest methodProperties) {
        this.methodProperties = methodProperties;
    }

    public DocumentsRequest getMethodProperties() {
        return methodProperties;
    }

    public void setMethodProperties(DocumentsRequest methodProperties) {
        this.methodProperties = methodProperties;
    }
}
