/*
 * Holds a bound value and an arity on top of the base class i_2, adding no behavior of its own.
 */
package app.functional

import kotlin.jvm.internal.i_2

class BoundFunction(val value: Any?,
                    val arity: Int) : i_2()
