// Stand-in for the AMap SDK's Marker: a marker on the stand-in MapView, with an attached object.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> owner;
    private final View view;
    private Object object;

    public Marker(MarkerOptions options, List<Marker> owner, View view) {
        this.options = options;
        this.owner = owner;
        this.view = view;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        owner.remove(this);
        view.invalidate();
    }
}
