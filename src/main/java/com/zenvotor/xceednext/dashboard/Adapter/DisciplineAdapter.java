/*
 * Reuses BuildingAdapter's row binding and saved-id ticking and overrides only its two hooks, so
 * rows display, and match saved ids on, DisciplineID and DisciplineName.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

import android.app.Activity;

import java.util.List;

/**
 * Same pattern as LocationAdapter, but keyed on DisciplineID and DisciplineName.
 */
public class DisciplineAdapter extends BuildingAdapter {

    public DisciplineAdapter(Activity context, List<AdapterSet> list, List<String> selected) {
        super(context, list, selected);
    }

    @Override
    String id(AdapterSet item) {
        return item.DisciplineID;
    }

    @Override
    String name(AdapterSet item) {
        return item.DisciplineName;
    }
}
