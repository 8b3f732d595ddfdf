/*
 * Shows one full-screen picture, built in code as an ImageView without a layout file;
 * MainFragment2 and MainFragment3 inherit this view unchanged.
 */
package com.draletia.product.yichao.ui.system.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draletia.product.yichao.R;

/**
 * Page 1 of the show screen: one full-screen picture.
 */
public class MainFragment1 extends Fragment {

    public MainFragment1() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView img = new ImageView(getActivity());
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the picture, keeping its proportions, until it covers the whole view,
        // and cuts off whatever overflows.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setImageResource(R.mipmap.startup);
        return img;
    }
}
