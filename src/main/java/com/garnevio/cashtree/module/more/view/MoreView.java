package com.garnevio.cashtree.module.more.view;

import com.garnevio.cashtree.base.BaseView;
import com.garnevio.cashtree.bean.response.UserInfoResponse;

/**
 * The account screen as MorePresenter sees it: onUserInfoLoaded gets the user info (null when loading it failed).
 */
public interface MoreView extends BaseView {

    void onUserInfoLoaded(UserInfoResponse response);
}
