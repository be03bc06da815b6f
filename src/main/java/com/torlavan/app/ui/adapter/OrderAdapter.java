/*
 * Binds each SortItem to a sort-option row: a radio button shows whether the item is selected, a
 * label shows its name, and an icon shows an up or down sort arrow coloured by the item's
 * ascending flag. Row views are reused when the list supplies one.
 */
package com.torlavan.app.ui.adapter;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.view.IconicsImageView;
import com.torlavan.app.common.R;
import com.torlavan.app.model.SortItem;

import com.mikepenz.iconics.IconicsDrawable;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

public class OrderAdapter extends ArrayAdapter<SortItem> {

    /**
     * The resource id only reaches ArrayAdapter; rows built by getView always come from
     * order_item.
     */
    public OrderAdapter(Context context, int textViewResourceId, List<SortItem> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.order_item, parent, false);
        }
        SortItem item = getItem(position);
        // The tag is reset on every bind, so a recycled row always carries the item it now shows
        // rather than the one it showed before.
        v.setTag(item);

        RadioButton rBtn = v.findViewById(R.id.radio);
        rBtn.setChecked(item.isSelected());

        TextView tView = v.findViewById(R.id.status);
        tView.setText(item.getName());

        IconicsImageView img = v.findViewById(R.id.statusImage);
        IconicsDrawable icon = item.isAsc() ?
                new IconicsDrawable(getContext(), FontAwesome.Icon.faw_sort_up) :
                new IconicsDrawable(getContext(), FontAwesome.Icon.faw_sort_down);
        icon.color(Color.parseColor(item.isAsc() ? "#458029" : "#c0392b"));
        icon.sizeDp(28);
        img.setIcon(icon);

        return v;
    }

}
