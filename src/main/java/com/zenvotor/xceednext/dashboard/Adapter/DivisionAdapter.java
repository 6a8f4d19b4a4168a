/*
 * Reuses BuildingAdapter's row binding and saved-id ticking and overrides only its two hooks, so
 * rows display, and match saved ids on, DivisionID and DivisionName.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

import android.app.Activity;

import java.util.List;

/**
 * Same pattern as LocationAdapter, but keyed on DivisionID and DivisionName.
 */
public class DivisionAdapter extends BuildingAdapter {

    public DivisionAdapter(Activity context, List<AdapterSet> list, List<String> selected) {
        super(context, list, selected);
    }

    @Override
    String id(AdapterSet item) {
        return item.DivisionID;
    }

    @Override
    String name(AdapterSet item) {
        return item.DivisionName;
    }
}
