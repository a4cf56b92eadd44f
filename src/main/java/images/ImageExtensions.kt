@file:JvmName("ImageExtensions")

package images

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads url into this view with Glide; placeholder (a drawable id, 0 for none) shows until the
 * image arrives. Stands for the minified com.bumptech.glide.e_2.K(view, url, placeholder, mask).
 */
@JvmOverloads
fun ImageView.loadImage(url: String, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}

/**
 * Loads a banner url into this view, showing [placeholder] while loading and when the load fails.
 * Stands for the minified com.bumptech.glide.e_2.N(view, url, placeholder).
 */
fun ImageView.loadBannerImage(url: String, placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
