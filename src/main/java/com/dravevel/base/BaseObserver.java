/*
 * Splits each BaseResponse by its code for subclasses, which only implement onSuccess for code 0.
 * Server errors and thrown errors become toasts.
 */
package com.dravevel.base;

import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口订阅: code == 0 时交给 onSuccess, 否则提示返回的 message; 出错时提示原因
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 0) {
            onSuccess(response);
        } else {
            // A null server message falls back to a generic failure text.
            ToastUtils.showShortToast(response.getMessage() == null ? "请求失败" : response.getMessage());
        }
    }

    protected abstract void onSuccess(BaseResponse<T> response);

    @Override
    public void onError(Throwable e) {
        // ExceptionHelper turns the throwable into the text that is shown.
        ToastUtils.showShortToast(ExceptionHelper.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
