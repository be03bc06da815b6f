/*
 * Carries a DocumentFilter as the methodProperties of an ApiRequest; it stays null until set.
 */
package com.torlavan.app.model;

public class DocumentFilterMethodCall extends ApiRequest {

    private DocumentFilter methodProperties;

    public DocumentFilter getMethodProperties() {
        return methodProperties;
    }

    public void setMethodProperties(DocumentFilter methodProperties) {
        this.methodProperties = methodProperties;
    }
}
