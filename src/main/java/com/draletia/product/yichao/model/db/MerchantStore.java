/*
 * Holds a single private piccode field with no accessors or behaviour.
 */
package com.draletia.product.yichao.model.db;

public class MerchantStore {
    private String piccode;
}
