/*
 * Source of session settings whose getters return nullable boxed values; fetchSettings uses
 * Kotlin's suspend-function Continuation form.
 */
package app.reflect;

import kotlin.coroutines.Continuation;

public interface SessionConfigSource {
    Boolean getSessionEnabled();

    xk.a getRestartTimeout();

    Double getSamplingRate();

    Object fetchSettings(Continuation continuation);
}
