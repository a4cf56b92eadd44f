// Stand-in for the Dailymotion SDK's keep annotation (the Dailymotion player SDK is not served by
// Maven Central).
package com.dailymotion.player.android.sdk.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep2 {
}
