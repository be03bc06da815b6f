package com.torlavan.app.model;

/**
 * Saved by ordinal, as for PENDING, so reordering constants changes stored meanings.
 */
public enum DocumentStatus2 {
    ACTIVE, COMPLETED, ARCHIVED, DELETED, PENDING;
}
