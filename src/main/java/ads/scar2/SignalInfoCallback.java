/*
 * Query info callback subclass that overrides nothing and keeps the inherited behaviour.
 */
package ads.scar2;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class SignalInfoCallback extends QueryInfoGenerationCallback {}
