/*
 * Drawer adapter over a JSON array of label strings: each row shows the label, an icon chosen by
 * position, and bold text for the one selected row. MainActivity sets the labels once and updates
 * the selected position on each tap before asking for a redraw.
 */
package com.nornerio.marathizataka;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;

public final class MenuAdapter extends BaseAdapter {
    /**
     * Empty until setLabels, so the list shows no rows before then.
     */
    private JSONArray labels = new JSONArray();
    /**
     * Starts at 0, so the first row is bold before any tap.
     */
    private int selectedPosition;

    // Menu icon for the label at the given position.
    private final int iconForPosition(int i) {
        // Positions 1 to 11 map to their own icons; position 0 and any position from 12 on fall
        // through to mn_mk, e.g. 12 gives mn_mk.
        if (i == 1) {
            return R.drawable.mn_pk;
        }
        if (i == 2) {
            return R.drawable.mn_virah;
        }
        if (i == 3) {
            return R.drawable.mn_bhakti;
        }
        if (i == 4) {
            return R.drawable.mn_vinod;
        }
        if (i == 5) {
            return R.drawable.mn_maratha;
        }
        if (i == 6) {
            return R.drawable.mn_powada;
        }
        if (i == 7) {
            return R.drawable.ic_vithoba;
        }
        if (i == 8) {
            return R.drawable.mn_charoli;
        }
        if (i == 9) {
            return R.drawable.mn_ukhane;
        }
        if (i == 10) {
            return R.drawable.mn_virangula;
        }
        return i == 11 ? R.drawable.mn_abhang : R.drawable.mn_mk;
    }

    public final void setLabels(JSONArray labels) {
        this.labels = labels;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public int getCount() {
        return this.labels.length();
    }

    @Override
    public Object getItem(int i) {
        // optString returns an empty string when the index is outside the array.
        return this.labels.optString(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; only a missing one is inflated.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_item, viewGroup, false);
        }
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(this.labels.optString(i));
        // The typeface is reset on every bind, so a recycled row that was bold turns plain when it
        // is not the selected one.
        textView.setTypeface(i == this.selectedPosition ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ((ImageView) view.findViewById(R.id.bullet)).setImageResource(iconForPosition(i));
        return view;
    }
}
