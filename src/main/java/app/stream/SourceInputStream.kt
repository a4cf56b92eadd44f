/*
 * Presents a ByteBuffer, a Buffer or a RealSource as a java.io.InputStream. Every override
 * switches on kind and casts source to match, so kind and source must agree when the stream is
 * built; the ByteBuffer constructor sets kind 0 itself. RealSource reads refill its buffer up to
 * 8192 bytes at a time and throw IOException once it is closed.
 */
package app.stream

import app.net.Buffer
import app.net.BufferedSource
import app.net.RealSource
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

// kind 0 reads a ByteBuffer, kind 1 a Buffer, any other kind a RealSource
class SourceInputStream : InputStream {
    @JvmField
    val source: Any
    @JvmField
    val kind: Int

    constructor(source: BufferedSource, kind: Int) {
        this.source = source
        this.kind = kind
    }

    constructor(source: ByteBuffer) {
        this.kind = 0
        this.source = source
    }

    /**
     * Long sizes are clamped to Int.MAX_VALUE, so a 3,000,000,000-byte buffer reports 2147483647.
     * For a RealSource only bytes already buffered count, and nothing is pulled from upstream.
     */
    override fun available(): Int {
        return when (kind) {
            0 -> (source as ByteBuffer).remaining()
            else -> {
                if (kind == 1) {
                    return minOf((source as Buffer).size, Int.MAX_VALUE.toLong()).toInt()
                }
                val closed = source as RealSource
                if (closed.closed) {
                    throw IOException("closed")
                }
                minOf(closed.buffer.size, Int.MAX_VALUE.toLong()).toInt()
            }
        }
    }

    /**
     * Kind 1 leaves the Buffer open and kind 2 closes the RealSource; other kinds fall back to
     * InputStream.close, which does nothing.
     */
    override fun close() {
        when (kind) {
            1 -> {
            }
            else -> {
                if (kind != 2) {
                    super.close()
                } else {
                    (source as RealSource).close()
                }
            }
        }
    }

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
        return when (kind) {
            0 -> {
                val byteBuffer = source as ByteBuffer
                if (!byteBuffer.hasRemaining()) {
                    return -1
                }
                // Copies at most what remains: asking for 100 bytes with 30 left returns 30.
                val min = minOf(byteCount, byteBuffer.remaining())
                byteBuffer.get(sink, offset, min)
                min
            }
            else -> {
                if (kind == 1) {
                    return (source as Buffer).read(sink, offset, byteCount)
                }
                val closed = source as RealSource
                if (!closed.closed) {
                    // Bounds are summed as Long so a large offset plus byteCount cannot wrap
                    // around Int.MAX_VALUE and pass the check.
                    if (offset < 0 || byteCount < 0 || offset.toLong() + byteCount.toLong() > sink.size.toLong()) {
                        throw IndexOutOfBoundsException()
                    }
                    val buffer = closed.buffer
                    // An empty buffer is refilled from upstream, and -1 from upstream means end of
                    // stream. The call may return fewer bytes than requested.
                    if (buffer.size != 0L || closed.source.read(buffer, 8192L) != -1L) {
                        return buffer.read(sink, offset, byteCount)
                    }
                    return -1
                }
                throw IOException("closed")
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                "${source}.inputStream()"
            }
            else -> {
                // Only kinds 1 and 2 describe the wrapped source; other kinds use Object's default
                // text.
                if (kind != 2) {
                    return super.toString()
                }
                "$source.inputStream()"
            }
        }
    }

    override fun read(): Int {
        return when (kind) {
            0 -> {
                val byteBuffer = source as ByteBuffer
                // Masking with 255 turns byte 0xFF into 255 instead of -1, which keeps -1 for end
                // of stream.
                if (byteBuffer.hasRemaining()) byteBuffer.get().toInt() and 255 else -1
            }
            else -> {
                if (kind == 1) {
                    val buffer = source as Buffer
                    return if (buffer.size <= 0) {
                        -1
                    } else buffer.readByte().toInt() and 255
                }
                val closed = source as RealSource
                if (!closed.closed) {
                    val buffer = closed.buffer
                    return if (buffer.size != 0L || closed.source.read(buffer, 8192L) != -1L) {
                        buffer.readByte().toInt() and 255
                    } else -1
                }
                throw IOException("closed")
            }
        }
    }
}
