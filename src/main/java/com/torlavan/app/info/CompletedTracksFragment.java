package com.torlavan.app.info;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.typeface.IIcon;
import com.torlavan.app.common.R;
import com.torlavan.app.model.TrackStatus;

/**
 * The list of completed tracks: the Active list's screen with the COMPLETED rows, its own title and
 * empty state.
 */
public class CompletedTracksFragment extends ActiveTracksFragment {

    @Override
    protected int getEmptyTextResId() {
        return R.string.empty_complete_tracks;
    }

    @Override
    protected IIcon getEmptyIcon() {
        return FontAwesome.Icon.faw_check_circle;
    }

    @Override
    public int getTitleResId() {
        return R.string.drawer_item_completed;
    }

    @Override
    public TrackStatus getTrackStatus() {
        return TrackStatus.COMPLETED;
    }
}
