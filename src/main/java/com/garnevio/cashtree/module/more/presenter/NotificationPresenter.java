package com.garnevio.cashtree.module.more.presenter;

import com.garnevio.cashtree.base.BasePresenter;

import java.util.Map;

/**
 * Sends the settings screen's changes (setting name to value) to the server.
 */
public interface NotificationPresenter extends BasePresenter {

    void updateSettings(Map<String, String> params);
}
