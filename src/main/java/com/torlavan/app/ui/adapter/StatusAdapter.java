/*
 * Binds each StateGroup to a row showing its state name and an icon chosen by
 * AppUtils.getStatusIcon from the state id, reusing a recycled row view when one is given.
 */
package com.torlavan.app.ui.adapter;

import com.mikepenz.iconics.view.IconicsImageView;
import com.torlavan.app.common.R;
import com.torlavan.app.model.StateGroup;
import com.torlavan.app.util.AppUtils;

import com.mikepenz.iconics.IconicsDrawable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class StatusAdapter extends ArrayAdapter<StateGroup> {

    public StatusAdapter(Context context, int textViewResourceId, List<StateGroup> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A row is inflated from info_status only when no view is offered for reuse; otherwise the
        // old view is rebound, so every field must be set below.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.info_status, parent, false);
        }
        StateGroup state = getItem(position);

        TextView tView = v.findViewById(R.id.status);
        tView.setText(state.getStateName());

        IconicsImageView img = v.findViewById(R.id.statusImage);
        IconicsDrawable icon = AppUtils.getStatusIcon(state.getStateId());
        // The size is set after the icon comes back, so each row shows a 28 dp icon.
        icon.sizeDp(28);
        img.setIcon(icon);

        return v;
    }

}
