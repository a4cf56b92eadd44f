package com.garnevio.cashtree.module.cashplus.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * The presenter of the Cash+ web page screen.
 */
public interface CashPlusPresenter extends BasePresenter {
}
