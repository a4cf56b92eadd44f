package notificationdetails

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garnevio.cashtree.databinding.NotificationDetailsBinding

/**
 * Shows the notification's image only once it has loaded; a failed load hides it. Glide still
 * sets the image itself (both callbacks return false).
 */
class ImageLoadListener(private val binding: NotificationDetailsBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        binding.ivImage.visibility = View.GONE
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        binding.ivImage.visibility = View.VISIBLE
        return false
    }
}
