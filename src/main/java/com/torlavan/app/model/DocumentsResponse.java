/*
 * A response whose data holds a ParcelDocument array; unknown JSON fields are ignored during
 * deserialization.
 */
package com.torlavan.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentsResponse extends ApiResponse {

    private ParcelDocument[] data;

    public ParcelDocument[] getData() {
        return data;
    }

    public void setData(ParcelDocument[] data) {
        this.data = data;
    }
}
