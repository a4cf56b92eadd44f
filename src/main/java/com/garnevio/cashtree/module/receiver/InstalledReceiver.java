/*
 * Reacts to package broadcasts. A first launch is only logged. An install or add of a package that
 * is really present goes to AppUtils.handlePackageInstalled. A removal is reported to the server
 * only when the package is actually gone. When this app itself is replaced and none of its login,
 * main or lock screen activities nor its ScreenService is running, the login screen is started
 * again and AppUtils.relaunchPending is raised. Every earlier branch returns, so at most one of
 * these actions runs per broadcast.
 */
package com.garnevio.cashtree.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.socks.library.KLog;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.response.EmptyResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.util.RxSchedulers;
import com.garnevio.cashtree.module.lockscreen.ui.LockScreenActivity;
import com.garnevio.cashtree.module.login.ui.LoginActivity;
import com.garnevio.cashtree.module.main.ui.MainActivity;

import rx.Subscriber;

public class InstalledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Package broadcasts carry a package: URI whose scheme-specific part is the package name.
        // When the intent has no data, the app's own package name is used instead.
        String appName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : context.getPackageName();
        KLog.v("CPE TEST", "App Launch or Installed!!!!. AppName : " + appName);

        String intentAction = intent.getAction();
        // First-launch events end here with no further handling.
        if (intentAction.equalsIgnoreCase(Intent.ACTION_PACKAGE_FIRST_LAUNCH)) {
            KLog.v("CPE TEST", "target app first_launch...");
            return;
        }
        if (intentAction.equalsIgnoreCase(Intent.ACTION_PACKAGE_INSTALL) || intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_ADDED)) {
            KLog.v("CPE TEST", "target app installed or added...");

            // The install is rechecked before handling, so a broadcast for a package that is no
            // longer present is only logged.
            if (AppUtils.isPackageInstalled(context, appName)) {
                KLog.v("CPE TEST", "isPackageInstalled true");
                AppUtils.handlePackageInstalled(context, appName);
            } else {
                KLog.v("CPE TEST", "isPackageInstalled false");
            }
            return;
        }
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_REMOVED)) {
            KLog.v("CPE TEST", "target app removed...");
            // Only a package the device no longer has is reported, so a removal broadcast for a
            // package that is still installed sends nothing.
            if (!AppUtils.isPackageInstalled(context, appName)) {
                KLog.v("CPE TEST", "isPackageRemoved : " + appName);

                // Errors are ignored and a successful reply is only logged, so the result never
                // changes local state.
                ApiClient.getApi(1).reportAppRemoved(appName).subscribeOn(RxSchedulers.io()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable ex) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleUserAppsRemovedResponse((EmptyResponse) data);
                    }

                    protected void handleUserAppsRemovedResponse(EmptyResponse data) {
                        KLog.v("CPE TEST", "UserAppsRemoved request complete.");
                    }
                });
            }
            return;
        }

        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_REPLACED) || intent.getAction().equalsIgnoreCase(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // Only updates of this app lead to a relaunch. Replacements of other packages fall
            // through and do nothing.
            if (appName.equalsIgnoreCase("com.garnevio.cashtree")) {

                boolean isLoginShow = AppUtils.isActivityRunning(context, LoginActivity.class);
                boolean isMainShow = AppUtils.isActivityRunning(context,MainActivity.class);
                boolean isLockScreenShow = AppUtils.isActivityRunning(context,LockScreenActivity.class);
                boolean isLockScreenServiceShow = AppUtils.isServiceRunning(App.getAppContext(),"com.garnevio.cashtree.lockscreen.ScreenService");

                KLog.v("Cashtree Updated : " + isLoginShow + " / " + isMainShow + " / " + isLockScreenShow + " / " + isLockScreenServiceShow);
                // The login screen is relaunched only if none of the four checks found the app
                // active, so an update never pushes login over a running screen or over the lock
                // screen service.
                if (!isLoginShow && !isMainShow && !isLockScreenShow && !isLockScreenServiceShow) {
                    Intent i = new Intent(context, LoginActivity.class);
                    // Brings the login screen to the front
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A failed start is printed and swallowed, and relaunchPending is still set
                    // afterwards.
                    try {
                        context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.relaunchPending = true;

                }
            }
        }
    }
}
