/*
 * Memoizes each KClass's Java class name in a process-wide concurrent map, so repeated lookups
 * skip reflection.
 */
package app.reflect2

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getJavaClassName(): String {
    var name = cache[this]
    if (name == null) {
        name = this.java.name
        cache[this] = name
    }
    return name
}
