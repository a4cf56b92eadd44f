package com.garnevio.cashtree.module.login.view;

import com.garnevio.cashtree.base.BaseView;

/**
 * A screen of the login module. The block screen needs nothing beyond BaseView. The login and
 * Google account screens extend it.
 */
public interface LoginView extends BaseView {
}
