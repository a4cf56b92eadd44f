package com.dailymotion.player.android.sdk;

public final class R {

    private R() {
    }

    public static final class bool {

        public static int dm_sdk_player_android_sdk_is_tablet_device = 2131034114;

        private bool() {
        }
    }

    public static final class id {

        public static int rootContainer = 2131362655;

        private id() {
        }
    }

    public static final class layout {

        public static int dm_sdk_fragment_dialog_fullscreen_player_webview = 2131558571;

        private layout() {
        }
    }
}
