@file:JvmName("ViewExtensions")

package app.util

import android.view.View

/** Points a drop-down arrow up while its panel is expanded and down while it is collapsed. */
fun setExpanded(arrow: View, expanded: Boolean) {
    arrow.animate().rotation(if (expanded) 180f else 0f).start()
}

/** Shows a collapsible panel. */
fun expand(view: View) {
    view.visibility = View.VISIBLE
}

/** Hides a collapsible panel. */
fun collapse(view: View) {
    view.visibility = View.GONE
}
