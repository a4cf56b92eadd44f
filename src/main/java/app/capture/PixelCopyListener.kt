/*
 * Adapts PixelCopy's completion callback by forwarding the result code, with the shared done flag
 * and the owning sa_2 instance, to the static sa_2.a.
 */
package app.capture

import android.view.PixelCopy
import com.inmobi.media.sa_2
import kotlin.jvm.internal.Ref

class PixelCopyListener(
    val doneFlag: Ref.BooleanRef,
    val owner: sa_2
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        sa_2.a(doneFlag, owner, copyResult)
    }

}
