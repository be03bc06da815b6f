/*
 * DocumentSummary.status stores these by ordinal, so reordering them changes what the stored
 * numbers mean.
 */
package com.torlavan.app.model;

public enum TrackStatus {
    ACTIVE, COMPLETED, ARCHIVED, DELETED, PENDING;
}
