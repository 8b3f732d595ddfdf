package com.draletia.product.yichao.model;

/**
 * Element type of HotelInfo's comment list. Nothing reads its fields, so it has none.
 */
public class OrderCommentWithBLOBs {
}
