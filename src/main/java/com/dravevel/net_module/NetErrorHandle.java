/*
 * Gets each failed request from NetModel on the main thread, before NetCallback.onFailure.
 */
package com.dravevel.net_module;

/**
 * 请求出错的统一处理(在主线程回调)
 */
public interface NetErrorHandle {
    void commonHandler(String msg, int errCode);
}
