/*
 * Combines two roles. An instance routes a value by its integer kind to branches over p1_2 and the
 * hooks held in xl.e_2.f, and the companion builds okio ByteString values from Base64, hex or
 * UTF-8 text. dispatch picks a branch by kind and uses dispatchNoResult or dispatchWith for shared
 * cases. call takes a Throwable and rethrows it wrapped only for kind 6. The companion functions
 * keep no state.
 */
package app.util

import app.camera.p1_2
import okio.ByteString
import rl.m_2
import rx.exceptions.OnErrorNotImplementedException
import tl.b_2

class ActionDispatcher(var kind: Int) :
    b_2<Any?> {

    // kinds outside 1..5 fall back to 0
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") dummy: Int) : this(
        if (kind in 1..5) kind else 0
    )

    fun dispatch(value: Any?): Any? {
        when(kind) {
            9 -> {
                val list = value as List<rl.f_2>
                // Returns the list's elements as an array in the same order.
                return list.toTypedArray()
            }
            10 -> {
                p1_2.I(value)
                dispatchNoResult()
                return null
            }
            11 -> {
                p1_2.I(value)
                xl.e_2.f.a().javaClass
                return null
            }
            12 -> {
                val result = value as rl.j_2?
                xl.e_2.f.e().javaClass
                return result
            }
            14 -> {
                // Kinds 14 and 15 share this path: dispatchWith reads hook c for 14 and hook e for
                // 15, and the value is returned unchanged.
                val result = value as m_2?
                dispatchWith(result)
                return result
            }
            15 -> {
                val result = value as m_2?
                dispatchWith(result)
                return result
            }
            16 -> {
                val result = value as tl.a?
                val hookRef = xl.e_2.f.e
                // install the configured hook, or the default one, if none is set yet
                if (hookRef.get() == null) {
                    val configured = xl.e_2.d(xl.f_2::class.java, xl.e_2.f())
                    if (configured == null) {
                        val defaultHook = xl.f_2.a
                        while (!hookRef.compareAndSet(null, defaultHook) && hookRef.get() == null) {
                        }
                    } else {
                        val hook = configured as xl.f_2
                        while (!hookRef.compareAndSet(null, hook) && hookRef.get() == null) {
                        }
                    }
                }
                (hookRef.get() as xl.f_2).javaClass
                return result
            }
            else -> {
                p1_2.I(value)
                dispatchNoResult()
                return null
            }
        }
    }

    fun dispatchNoResult() {
        when(kind) {
            10 -> xl.e_2.f.e().javaClass
            else -> xl.e_2.f.c().javaClass
        }
    }

    fun dispatchWith(value: m_2?) {
        when(kind) {
            14 -> xl.e_2.f.c().javaClass
            else -> xl.e_2.f.e().javaClass
        }
    }

    override fun call(t: Any?) {
        // Kind 6 rethrows the error wrapped in OnErrorNotImplementedException; every other kind
        // only reads hook b, and the error goes no further.
        val error = t as Throwable?
        when(kind) {
            6 -> throw OnErrorNotImplementedException(error)
            else -> xl.e_2.f.b().javaClass
        }
    }

    companion object {
        /**
         * Returns null for any character outside the Base64 alphabets and whitespace, or for a
         * single leftover character. Both the standard symbols + and / and the URL-safe - and _
         * are accepted, even mixed in one string.
         */
        fun decodeBase64(s: String): ByteString? {
            // trailing padding and whitespace are ignored
            var limit = s.length
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // Upper bound on output size at six bits per character: 8 characters give 6 bytes and
            // 3 give 2. Stripped padding is not counted, but interior whitespace is.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = s[pos]

                val bits: Int
                if (c in 'A'..'Z') {
                    bits = c - 'A'
                } else if (c in 'a'..'z') {
                    bits = c - 'a' + 26
                } else if (c in '0'..'9') {
                    bits = c - '0' + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    continue
                } else {
                    return null
                }

                // New six bits enter at the low end; only the low 24 bits are read once a group of
                // four is complete.
                word = word shl 6 or bits

                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            val lastWordChars = inCount % 4
            // Two leftover characters hold 12 bits and yield one byte; three hold 18 bits and
            // yield two. The shift aligns them to the top of 24 bits, and one leftover has only
            // six bits, too few for a byte.
            when (lastWordChars) {
                1 -> {
                    return null
                }
                2 -> {
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }
                3 -> {
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            
            // The buffer is trimmed only when interior whitespace made the size estimate larger
            // than the bytes written.
            return ByteString(
                if (outCount == out.size) out else out.copyOf(
                    outCount
                )
            )
        }

        fun decodeHex(s: String): ByteString {
            // Each byte needs two digits. The first character's nk.a.a value is shifted left four
            // bits and added to the second's, so values 4 and 1 give 65.
            if (s.length % 2 != 0) throw IllegalArgumentException("Unexpected hex string: $s")

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = nk.a.a(s[i * 2]) shl 4
                val d2 = nk.a.a(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        fun encodeUtf8(s: String): ByteString {
            val data: ByteArray = s.toByteArray(wk.a.a_3)
            return ByteString(data).apply {
                // Stores the source string in utf8 alongside the encoded bytes.
                utf8 = s
            }
        }

        fun ofBytes(vararg data: Byte): ByteString {
            // Copies the vararg array, so the ByteString does not share the caller's array.
            return ByteString(data.copyOf())
        }
    }
}
