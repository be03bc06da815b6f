package com.torlavan.app.info;

import android.view.View;

import com.torlavan.app.model.DocumentSummary;
import com.torlavan.app.model.TrackStatus;

/**
 * What a track row asks of its list (TrackListAdapter calls it, ActiveTracksFragment implements
 * it).
 */
public interface TrackActionListener {

    /**
     * A row was tapped to be selected; its tag holds its list position.
     */
    void onRowSelectionToggled(View view);

    /**
     * A row's swipe action gave the track another status (archived, deleted...).
     */
    void onStatusChanged(DocumentSummary summary, TrackStatus status);
}
