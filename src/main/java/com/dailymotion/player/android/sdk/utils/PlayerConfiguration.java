/*
 * Value type pairing a player id with an optional ads-controls flag, with equality, hashing and
 * text all built from those two fields, either of which may be null.
 */
package com.dailymotion.player.android.sdk.utils;

public final class PlayerConfiguration {
    public final String playerId;
    public final Boolean enableAdsControls;

    public PlayerConfiguration(String str, Boolean bool) {
        this.playerId = str;
        this.enableAdsControls = bool;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerConfiguration)) {
            return false;
        }
        PlayerConfiguration playerConfiguration = (PlayerConfiguration) obj;
        // areEqual is null-safe, so two null playerIds or two null flags count as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.playerId, playerConfiguration.playerId) && kotlin.jvm.internal.Intrinsics.areEqual(this.enableAdsControls, playerConfiguration.enableAdsControls);
    }

    public final int hashCode() {
        String str = this.playerId;
        // Null fields add 0; for example a null playerId with enableAdsControls TRUE gives 0 * 31
        // + 1231 = 1231.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.enableAdsControls;
        return hashCode + (bool != null ? bool.hashCode() : 0);
    }

    public final String toString() {
        return "PlayerConfiguration(playerId=" + this.playerId + ", enableAdsControls=" + this.enableAdsControls + ")";
    }
}
