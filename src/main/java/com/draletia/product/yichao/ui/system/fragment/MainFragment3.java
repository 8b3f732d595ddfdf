package com.draletia.product.yichao.ui.system.fragment;

/**
 * Page 3 of the show screen: the same full-screen picture as page 1.
 */
public class MainFragment3 extends MainFragment1 {
}
