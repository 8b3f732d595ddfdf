package com.draletia.product.yichao.listener;

/**
 * Payment callback; isOK false covers every outcome except success.
 */
public interface IPayResult {
    /***
     * 回调支付结果
     *
     * @param isOK true:支付成功，否则失败
     */
    void payResult(boolean isOK, int tag);
}
