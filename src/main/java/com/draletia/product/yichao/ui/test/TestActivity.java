package com.draletia.product.yichao.ui.test;

import android.support.v7.app.AppCompatActivity;

/**
 * Empty test screen; only its ButterKnife binder refers to it.
 */
public class TestActivity extends AppCompatActivity {
}
