package com.garnevio.cashtree.module.cashplus.presenter;

import com.garnevio.cashtree.module.cashplus.view.CashPlusView;

/**
 * The Cash+ screen's presenter: the screen loads its page itself; the presenter stops the screen's loading animation
 * when the screen is destroyed.
 */
public class CashPlusPresenterImpl implements CashPlusPresenter {

    private CashPlusView view;

    public CashPlusPresenterImpl(CashPlusView view) {
        this.view = view;
    }

    /** The screen reloads its page itself on resume; nothing waits here. */
    @Override
    public void resume() {
    }

    @Override
    public void release() {
        if (view != null) {
            view.pause();
            view = null;
        }
    }
}
