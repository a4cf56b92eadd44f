/*
 * Immutable value holder for five nullable session settings, compared field by field. equals,
 * hashCode and toString all treat null as an ordinary value, so two instances with the same set
 * and unset fields are equal and hash alike.
 */
package app.reflect;

public final class SessionConfigs {
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;
    public final Boolean sessionEnabled;
    public final Double samplingRate;
    public final Integer restartTimeout;

    /**
     * Every argument may be null; nothing is validated or defaulted here.
     */
    public SessionConfigs(Boolean sessionEnabled, Double samplingRate, Integer restartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.samplingRate = samplingRate;
        this.restartTimeout = restartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        // Intrinsics.areEqual is null-aware: two nulls match and a null against a value does not,
        // so unset fields never cause a throw. Doubles compare with Double.equals, so NaN equals
        // NaN while 0.0 and -0.0 differ.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled) && kotlin.jvm.internal.Intrinsics.areEqual(this.samplingRate, sessionConfigs.samplingRate) && kotlin.jvm.internal.Intrinsics.areEqual(this.restartTimeout, sessionConfigs.restartTimeout) && kotlin.jvm.internal.Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration) && kotlin.jvm.internal.Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
    }

    @Override // java.lang.Object
    public int hashCode() {
        Boolean bool = this.sessionEnabled;
        int i = 0;
        // Each field's hash, or 0 for null, is folded as h = (h + field) * 31 and the last is
        // added without multiplying; with only sessionEnabled set to true (hash 1231) the steps
        // give 38161, 1182991, 36672721 and 1136854351, plus 0 for cacheUpdatedTime. Larger sums
        // wrap on int overflow.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.samplingRate;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.restartTimeout;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cacheDuration;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l = this.cacheUpdatedTime;
        if (l != null) {
            i = l.hashCode();
        }
        return hashCode4 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // The labels for samplingRate and restartTimeout read sessionSamplingRate and
        // sessionRestartTimeout, so log text differs from the field names; null fields print as
        // null.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.samplingRate + ", sessionRestartTimeout=" + this.restartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }
}
