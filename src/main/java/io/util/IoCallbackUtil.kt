/*
 * Collects stateless helpers in a companion object: a hex digit table and parser, checks that a
 * Kotlin collection or lambda can be used as a mutable or given-arity type, a bit packer and an
 * error-correction step that read BitVector data in fixed-width words, a finder-pattern painter
 * for BitMatrixWriter, a lookup of this app's own running processes, and factories that wrap
 * sockets, streams and files into sink and source objects. Every cast check funnels into
 * throwCastFailure, which hands the exception to gk.a.s and then throws it. The abstract class
 * itself only moves work to the main thread: notifyResult and notifyTypeface post to the main
 * looper, where the subclass callbacks run.
 */
package io.util

import android.app.ActivityManager
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import app.galois.GaloisField
import app.text.BitMatrixWriter
import app.text.BitVector
import app.net.b0_2
import app.net.s_2
import app.net.t_2
import app.net.w_2
import app.net.x_2
import app.net.y_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.AbstractCollection
import u0.b_2
import u0.f_2
import x9.e_2

abstract class IoCallbackUtil() {

  /**
   * Both secondary constructors ignore their argument and delegate to the no-argument constructor.
   */
  constructor(value: Int) : this()

  constructor(value: Any?) : this()

  companion object {

    // Indexed by nibble value, so HEX_DIGITS[11] is 'b'; the digits are lowercase, while
    // hexDigitToInt accepts both cases.
    @JvmField val HEX_DIGITS = charArrayOf(
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    @JvmField val EMPTY_INT_ARRAY = IntArray(0)

    // Splits the bits into words of blockSize bits, never emitting a word of all ones or all zeros.
    @JvmStatic
    fun packBits(blockSize: Int, bits: BitVector): BitVector {
      val result = BitVector()
      val size = bits.numBits
      // With blockSize 4 the mask is 14 (binary 1110), so the lowest bit is ignored and a word is
      // treated as all ones or all zeros when its top three bits agree.
      val mask = (1 shl blockSize) - 2 // mask to check for all ones or all zeros.
      var position = 0
      while (position < size) {
        var weight = 0
        for (i in 0 until blockSize) {
          // Bits past the end of the input count as ones.
          if (position + i >= size || bits.getBit(position + i)) {
            weight = weight or (1 shl (blockSize - 1 - i))
          }
        }
        // Example with blockSize 4: input 1111 gives weight 15, and 15 and 14 is 14, so 1110 is
        // written and position moves by 3, leaving the last 1 to start the next word; input 0001
        // gives 1 and 14 = 0, so 0001 is written and position also moves by 3.
        if ((weight and mask) == mask) {
          // all ones: the lowest bit is cleared and read again as part of the next word.
          result.appendBits(weight and mask, blockSize)
          position += blockSize
          position--
        } else if ((weight and mask) == 0) {
          // all zeros: the lowest bit is set and read again as part of the next word.
          result.appendBits(weight or 1, blockSize)
          position += blockSize
          position--
        } else {
          // Mixed words are copied unchanged and consume all blockSize bits.
          result.appendBits(weight, blockSize)
          position += blockSize
        }
      }
      return result
    }

    @JvmStatic
    fun throwCastFailure(actual: Any?, expected: String) {
      val e = ClassCastException(
        (if (actual == null) "null" else actual.javaClass.name) + " cannot be cast to " + expected
      )
      gk.a.s(IoCallbackUtil::class.java.name, e)
      throw e
    }

    @JvmStatic
    fun hexDigitToInt(digit: Char): Int {
      return when (digit) {
        in '0'..'9' -> digit - '0'
        in 'a'..'f' -> digit - 'a' + 10
        in 'A'..'F' -> digit - 'A' + 10
        else ->
          throw IllegalArgumentException("Unexpected hex digit: $digit")
      }
    }

    @JvmStatic
    fun asMutableCollection(collection: AbstractCollection<*>): MutableCollection<*> {
      // Only objects that are pk.a but not pk.b_2 are rejected; any other AbstractCollection
      // already satisfies MutableCollection and is returned as it is.
      if (collection is pk.a && collection !is pk.b_2) {
        throwCastFailure(collection, "kotlin.collections.MutableCollection")
      }
      return collection
    }

    @JvmStatic
    fun asMutableList(list: List<*>): MutableList<*> {
      if (list is pk.a && list !is pk.c_2) {
        throwCastFailure(list, "kotlin.collections.MutableList")
      }
      // The marker check lets plain read-only lists through, so the real cast can still fail; that
      // failure is also passed to gk.a.s before being rethrown.
      try {
        return list as MutableList<*>
      } catch (e: ClassCastException) {
        gk.a.s(IoCallbackUtil::class.java.name, e)
        throw e
      }
    }

    @JvmStatic
    fun asMutableMap(map: Map<*, *>): MutableMap<*, *> {
      if (map is pk.a && map !is pk.d_2) {
        throwCastFailure(map, "kotlin.collections.MutableMap")
      }
      // Same two stages as asMutableList: the marker check first, then a real cast whose failure
      // is reported and rethrown.
      try {
        return map as MutableMap<*, *>
      } catch (e: ClassCastException) {
        gk.a.s(IoCallbackUtil::class.java.name, e)
        throw e
      }
    }

    @JvmStatic
    fun checkFunctionArity(arity: Int, obj: Any?) {
      // A null object passes the check for every arity.
      if (obj != null && !isFunctionOfArity(arity, obj)) {
        throwCastFailure(obj, "kotlin.jvm.functions.Function$arity")
      }
    }

    @JvmStatic
    fun isFunctionOfArity(arity: Int, obj: Any?): Boolean {
      // Only ck.a instances can match; kotlin.jvm.internal.d_2 is tested first so its own arity
      // value takes precedence over the fixed FunctionN interfaces, and an object matching none of
      // the branches yields -1.
      return obj is ck.a<*> && (when (obj) {
        is kotlin.jvm.internal.d_2<*> -> obj.arity
        is kotlin.jvm.functions.Function0<*> -> 0
        is kotlin.jvm.functions.Function1<*, *> -> 1
        is kotlin.jvm.functions.Function2<*, *, *> -> 2
        is kotlin.jvm.functions.Function3<*, *, *, *> -> 3
        is ok.r_2<*, *, *, *, *> -> 4
        is ok.t_2<*, *, *, *, *, *, *> -> 6
        else -> -1
      }) == arity
    }

    /**
     * Draws the concentric rings of the central finder pattern and the marks at its corners.
     *
     * @param matrix The image to write into.
     * @param center The coordinate of the pattern's center on both axes.
     * @param size The distance from the center to the outermost ring.
     */
    @JvmStatic
    fun drawFinderPattern(matrix: BitMatrixWriter, center: Int, size: Int) {
      // Rings are drawn at every second distance below size, starting with the single center
      // pixel: for size 5 the squares have half-widths 0, 2 and 4, with one-pixel gaps between
      // them.
      var i = 0
      while (i < size) {
        var j = center - i
        while (j <= center + i) {
          matrix.set(j, center - i)
          matrix.set(j, center + i)
          matrix.set(center - i, j)
          matrix.set(center + i, j)
          j++
        }
        i += 2
      }
      // The corners at distance size receive 3, 2, 1 and 0 set pixels in turn, so each corner's
      // mark differs from the others.
      matrix.set(center - size, center - size)
      matrix.set(center - size + 1, center - size)
      matrix.set(center - size, center - size + 1)
      matrix.set(center + size, center - size)
      matrix.set(center + size, center - size + 1)
      matrix.set(center + size, center + size - 1)
    }

    @JvmStatic
    fun appendErrorCorrection(
      bits: BitVector,
      numECWords: Int,
      wordSize: Int,
    ): BitVector {
      // Integer division drops trailing bits: 30 bits with wordSize 6 give 5 data words, and 32
      // bits also give 5.
      val numDataWords = bits.numBits / wordSize

      val field = when (wordSize) {
        4 -> GaloisField.FIELD_19
        6 -> GaloisField.FIELD_67
        8 -> GaloisField.FIELD_301
        10 -> GaloisField.FIELD_1033
        12 -> GaloisField.FIELD_4201
        else -> throw IllegalArgumentException("Unsupported word size $wordSize")
      }

      val rs = e_2(field)

      // numECWords is a bit count here: 100 bits with wordSize 8 give 12 slots in ecc, the first
      // numDataWords holding data, and rs.e is called with the difference.
      val numECCodeWords: Int = numECWords / wordSize
      val ecc = IntArray(numECCodeWords)
      for (i in 0 until numDataWords) {
        var value = 0
        for (j in 0 until wordSize) {
          value = value or ((if (bits.getBit(i * wordSize + j)) 1 else 0) shl wordSize - j - 1)
        }
        ecc[i] = value
      }
      rs.e(ecc, numECCodeWords - numDataWords)
      // The leftover 100 % 8 = 4 bits become leading zeros, so the result is 4 + 12 × 8 = 100
      // bits, exactly numECWords long.
      val startPad: Int = numECWords % wordSize
      val result = BitVector()
      result.appendBits(0, startPad)
      for (value in ecc) {
        result.appendBits(value, wordSize)
      }
      return result
    }

    @JvmStatic
    fun getRunningProcesses(context: Context): ArrayList<RunningProcess> {
      // Keeps only processes that share this app's uid and flags the one whose name equals the
      // application's main process name; a missing ActivityManager or a null process list yields
      // an empty list.
      val applicationInfo = context.applicationInfo
      val myPackageUid = applicationInfo.uid
      val myProcessName = context.applicationInfo.processName
      return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        ?.runningAppProcesses.orEmpty().toList()
        .filter { it.uid == myPackageUid }
        .mapTo(ArrayList()) { RunningProcess(
          it.processName,
          it.pid,
          it.importance,
          it.processName == myProcessName
        ) }
    }

    @JvmStatic
    fun isGetsocknameError(e: AssertionError): Boolean {
      // True only when the error has a cause and its message contains the getsockname text; a null
      // message gives false.
      return e.cause != null && e.message?.contains(
        "getsockname failed"
      ) == true
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): w_2 {
      // The object built from the socket is handed to the raw sink and then wraps it; socketSource
      // follows the same two steps for the input side.
      val timeout: bl.d_2 = x_2(socket)
      val sink: w_2 = bl.b_2(socket.getOutputStream(), timeout)
      return timeout.sink(sink)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): y_2 {
      val timeout: bl.d_2 = x_2(socket)
      val source: y_2 = bl.c_2(socket.getInputStream(), timeout)
      return timeout.source(source)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
      val k_BUFFER = 8192
      val buffer = ByteArray(k_BUFFER)
      // Reads until read returns a negative count at end of stream; a zero-byte read writes
      // nothing and loops again. The input is not closed here.
      var n: Int = input.read(buffer)
      while (n >= 0) {
        output.write(buffer, 0, n)
        n = input.read(buffer)
      }
    }

    @JvmStatic
    fun streamSource(input: InputStream): bl.c_2 {
      return bl.c_2(input, b0_2())
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fileSink(file: File): bl.b_2 {
      // Append is false, so an existing file is truncated; a path that cannot be opened throws
      // FileNotFoundException before any wrapper is built.
      val outputStream = FileOutputStream(file, false)
      return bl.b_2(outputStream, b0_2())
    }

    @JvmStatic
    fun bufferedSource(source: y_2): t_2 {
      return t_2(source)
    }

    @JvmStatic
    fun bufferedSink(sink: w_2): s_2 {
      return s_2(sink)
    }
  }

  /**
   * Creates a new Handler on each call and returns at once; onResult runs later on the main
   * thread, even when the call already comes from it.
   */
  open fun notifyResult(result: Int) {
    val handler = Handler(Looper.getMainLooper())
    handler.post {
      onResult(result)
    }
  }

  open fun notifyTypeface(typeface: Typeface) {
    val handler = Handler(Looper.getMainLooper())

      handler.post {
        onTypefaceLoaded(typeface)
      }

  }

  /**
   * Of the abstract members, this class itself calls only onResult and onTypefaceLoaded; the
   * others are left to subclasses and their callers.
   */
  abstract fun matchByValue(future: f_2, expect: Any?, update: Any?): Boolean
  abstract fun matchRange(future: f_2, expect: b_2, update: b_2): Boolean
  abstract fun matchCandidate(future: f_2, expect: u0.e_2, update: u0.e_2): Boolean
  abstract fun onResult(result: Int)
  abstract fun onTypefaceLoaded(typeFace: Typeface)
  abstract fun onChangeSpan(node: u0.e_2, next: u0.e_2)
  abstract fun onThreadBlocked(node: u0.e_2, thread: Thread)
}
