package app.ui.click

// Branches 0 to 9 of ClickDispatcher.onClick: click handlers of library views that the shrinker
// merged into the app's dispatcher (media3 PlayerControlView settings, MaterialDatePicker,
// material text-field end icons, InMobi ad views). The app never builds a ClickDispatcher with
// these types; they need the libraries' internal classes they name.

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.inmobi.media.i9_2
import com.inmobi.media.t4_2
import com.inmobi.media.u7_2
import com.garnevio.cashtree.R

internal fun onLibraryViewClick(target: Any?, type: Int, view: View) {
        when (type) {
            // Audio tracks: clear overrides and mark the selection as automatic
            0 -> {
                val controlView = (target as k_2).g
                val player = controlView.h0
                // Nothing changes unless h0 is set and its d(29) check passes; otherwise the
                // window stays open.
                if (player != null && (player as t2.h_2).d(29)) {
                    val parameters = (controlView.h0 as a3.g0_2).F()
                    val currentPlayer = controlView.h0
                    // Built from the current parameters, so any setting not written below keeps
                    // its value.
                    val builder = n3.i_2(parameters)
                    builder.a(1)
                    builder.g(1)
                    val newParameters = n3.j_2(builder)
                    (currentPlayer as a3.g0_2).T(newParameters)
                    val string = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.f.e[1] = string
                    // Closed only after the new parameters have been applied.
                    controlView.k.dismiss()
                }
            }

            // Settings entry: open the matching sub menu or close the window
            1 -> {
                target as q_2
                val position = target.bindingAdapterPosition
                val controlView = target.e
                val anchor: View = controlView.z
                // Positions 0 and 1 open a sub menu anchored to z. Any other position closes the
                // window, including RecyclerView.NO_POSITION (-1) when the holder is not bound.
                when (position) {
                    0 -> controlView.e(controlView.g, anchor)
                    1 -> controlView.e(controlView.i, anchor)
                    else -> controlView.k.dismiss()
                }
            }

            // Text tracks: clear overrides and ignore all but forced selection flags
            2 -> {
                val controlView = (target as k_2).g
                val player = controlView.h0
                if (player != null && (player as t2.h_2).d(29)) {
                    val parameters = (controlView.h0 as a3.g0_2).F()
                    val currentPlayer = controlView.h0
                    val builder = n3.i_2(parameters)
                    builder.a(3)
                    builder.v = -3
                    val newParameters = n3.j_2(builder)
                    (currentPlayer as a3.g0_2).T(newParameters)
                    controlView.k.dismiss()
                }
            }

            3 -> {
                target as MaterialDatePicker<*>
                target.l()
                throw NullPointerException()
            }

            // Clear the text field
            4 -> {
                target as pc.d_2
                val input = target.i
                // With no input view, nothing is cleared and q() is not called.
                if (input != null) {
                    val editable = input.text
                    // A null text skips the clear, but q() still runs.
                    if (editable != null) {
                        editable.clear()
                    }
                    target.q()
                }
            }

            5 -> (target as pc.k_2).u()

            // Toggle password visibility, keeping the cursor position
            6 -> {
                target as pc.v_2
                val input = target.f
                if (input != null) {
                    // Read before the swap, because changing the transformation method resets the
                    // selection. selectionEnd is -1 when there is no selection, so the restore
                    // below is skipped then.
                    val cursorOffset = input.selectionEnd
                    val inputNow = target.f
                    if (inputNow != null && inputNow.transformationMethod is PasswordTransformationMethod) {
                        target.f.transformationMethod = null
                    } else {
                        target.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorOffset >= 0) {
                        target.f.setSelection(cursorOffset)
                    }
                    target.q()
                }
            }

            7 -> i9_2.a(target as i9_2, view)

            8 -> t4_2.a(target as t4_2, view)

            9 -> u7_2.a(target as u7_2, view)

        }
}
