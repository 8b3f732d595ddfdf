/*
 * The show, hide and visibility contract that IndustryPicker1 implements.
 */
package com.lljjcoder.citypickerview.widget;

/**
 * A picker that can be shown and hidden.
 */
public interface CanShow {

    void setType(int type);

    void show();

    void hide();

    boolean isShow();
}
