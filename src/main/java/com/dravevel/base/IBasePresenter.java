package com.dravevel.base;

/**
 * 界面的 presenter
 */
public interface IBasePresenter {
}
