package com.torlavan.app.info;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.torlavan.app.common.R;
import com.torlavan.app.model.DocumentStatus2;

/**
 * The list of archived tracks: the Active list's screen with the ARCHIVED rows, its own title and
 * empty state.
 */
public class ArchivedTracksFragment extends ActiveTracksFragment {

    @Override
    protected void updateEmptyView(boolean isTracksEmpty) {
        if (getActivity() != null) {
            View view = getActivity().findViewById(R.id.empty);
            IconicsImageView imageView = (IconicsImageView) view.findViewById(R.id.image);
            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(R.string.empty_archived_tracks);
            IconicsDrawable icon = new IconicsDrawable(getActivity(), FontAwesome.Icon.faw_archive);
            icon.color(Color.parseColor("#ff848484"));
            icon.sizeDp(70);
            imageView.setIcon(icon);
            view.setVisibility(isTracksEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.drawer_item_archived;
    }

    @Override
    public DocumentStatus2 getTrackStatus() {
        return DocumentStatus2.ARCHIVED;
    }
}
