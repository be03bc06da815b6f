package com.torlavan.app.info;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.typeface.IIcon;
import com.torlavan.app.common.R;
import com.torlavan.app.model.TrackStatus;

/**
 * The list of archived tracks: the Active list's screen with the ARCHIVED rows, its own title and
 * empty state.
 */
public class ArchivedTracksFragment extends ActiveTracksFragment {

    @Override
    protected int getEmptyTextResId() {
        return R.string.empty_archived_tracks;
    }

    @Override
    protected IIcon getEmptyIcon() {
        return FontAwesome.Icon.faw_archive;
    }

    @Override
    public int getTitleResId() {
        return R.string.drawer_item_archived;
    }

    @Override
    public TrackStatus getTrackStatus() {
        return TrackStatus.ARCHIVED;
    }
}
