package com.garnevio.cashtree.module.cashplus.view;

import com.garnevio.cashtree.base.BaseView;

/**
 * The Cash+ web page screen as its presenter sees it.
 */
public interface CashPlusView extends BaseView {
}
