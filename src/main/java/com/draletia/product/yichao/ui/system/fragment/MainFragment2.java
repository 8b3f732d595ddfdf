package com.draletia.product.yichao.ui.system.fragment;

/**
 * Page 2 of the show screen: the same full-screen picture as page 1.
 */
public class MainFragment2 extends MainFragment1 {
}
