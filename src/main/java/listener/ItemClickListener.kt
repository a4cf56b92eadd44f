package listener

/**
 * Click callback shared by adapters and screens (the one type behind the app.listener,
 * callbacks, listeners ... ItemClickListener names): onItemClick gets the clicked item, or the
 * Failure whose error-view button was pressed.
 */
abstract class ItemClickListener {
    abstract fun onItemClick(item: Any?)
}

/** An ItemClickListener running [block], for Kotlin callers: onActionClicked(ItemClickListener { ... }). */
inline fun ItemClickListener(crossinline block: (Any?) -> Unit): ItemClickListener = object : ItemClickListener() {
    override fun onItemClick(item: Any?) = block(item)
}
