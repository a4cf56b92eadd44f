/*
 * Holds one two-receiver property reference, built on this object's class, in a static array
 * field.
 */
package app.reflect

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty2

object PropertyRefs {
    @JvmField
    val references: Array<KProperty2<*, *, *>> = arrayOf(PropertyReference2Impl(PropertyRefs::class.java))
}
