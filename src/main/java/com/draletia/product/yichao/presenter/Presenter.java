package com.draletia.product.yichao.presenter;

import com.draletia.product.yichao.view.MvpView;

/**
 * Presenter基类接口封装,观察者模式,界面通过view的操作借口与Presenter建立联系,同时Presenter也拥有View的接口可以处理界面问题
 * 绑定到View和解绑View
 */
public interface Presenter<V extends MvpView> {
    /**
     * 绑定到View
     * @param mvpView 实现MvpView接口的View
     */
    void attachView(V mvpView);

    /**
     * view界面进行销毁的时候调用，进行解绑，进行对象释放
     */
    void detachView();

}
