package com.garnevio.cashtree.module.more.view;

import com.garnevio.cashtree.base.BaseView;
import com.garnevio.cashtree.bean.response.UserInfoResponse;

/**
 * The settings screen as NotificationPresenter sees it: onResult gets the user info the server answered a settings
 * change with (null when the change failed), and type names the settings changed.
 */
public interface NotificationView extends BaseView {

    void onResult(UserInfoResponse response, String type);
}
