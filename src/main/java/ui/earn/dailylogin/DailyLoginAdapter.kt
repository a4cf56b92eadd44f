/*
 * Shows daily-login rewards as cards in a flexbox-laid-out RecyclerView, using each item's
 * viewType to choose between a standard card and a wider grand-prize card. onCreateViewHolder
 * inflates the matching layout, resolves four child views by id and wraps them in a
 * CardItemBinding. onBindViewHolder then casts the item at that position to the class that belongs
 * with the holder and fills in the texts, width share, background, text color and image. A day
 * counts as checked in only when its status is true, which switches the card to the selected
 * background, white text and a fixed check icon. The items list is filled from outside, and the
 * adapter never calls a notify method itself.
 */
package ui.earn.dailylogin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayoutManager
import com.garnevio.cashtree.R
import images.loadImage
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginAdapter.DailyGrandPrizesItem
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginAdapter.DailyStandardLoginItem
import listitem.DailyLoginItem

class DailyLoginAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions in this list drive getItemCount, getItemViewType and binding, so whoever edits it
     * must also notify the adapter of the change.
     */
    @JvmField
    val items = ArrayList<DailyLoginItem>()

    override fun getItemCount(): Int = items.size

    /**
     * 0 produces a StandardLoginViewHolder and any other value a GrandPrizeViewHolder; an item
     * whose viewType does not match its class makes the cast in onBindViewHolder throw
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other type are left untouched.
        when (holder) {
            is StandardLoginViewHolder -> {
                val item = items[position] as DailyStandardLoginItem
                val loginDay = item.loginDay
                val binding = holder.binding
                binding.subtitle.text = loginDay.title
                binding.title.text = loginDay.description
                // Standard days take a little under a quarter of the row.
                (binding.card.layoutParams as FlexboxLayoutManager.LayoutParams).flexBasisPercent = 0.23f
                // A null icon becomes an empty string; it is only used when the day is not checked
                // in.
                val icon = loginDay.icon ?: ""
                // status is nullable, so null and false both count as not checked in.
                val checkedIn = loginDay.status == true
                // Background, colors and image are all set on every bind, because a recycled
                // holder would otherwise keep the previous item's look.
                binding.layout.background = binding.card.context.getDrawable(
                    if (checkedIn) R.drawable.bg_gradient_selected else R.drawable.bg_gradient_unselected
                )
                val textColor =
                    binding.card.context.getColor(if (checkedIn) R.color.white else R.color.black)
                binding.subtitle.setTextColor(textColor)
                binding.title.setTextColor(textColor)
                if (checkedIn) {
                    binding.image.setImageResource(R.drawable.ic_cheklist_daily_checkin)
                } else {
                    binding.image.loadImage(icon)
                }
            }

            is GrandPrizeViewHolder -> {
                // Mirrors the standard branch; only the width share differs.
                val item = items[position] as DailyGrandPrizesItem
                val loginDay = item.loginDay
                val binding = holder.binding
                binding.subtitle.text = loginDay.title
                binding.title.text = loginDay.description
                // Grand prize days take almost half of the row.
                (binding.card.layoutParams as FlexboxLayoutManager.LayoutParams).flexBasisPercent = 0.47f
                val icon = loginDay.icon ?: ""
                val checkedIn = loginDay.status == true
                binding.layout.background = binding.card.context.getDrawable(
                    if (checkedIn) R.drawable.bg_gradient_selected else R.drawable.bg_gradient_unselected
                )
                val textColor =
                    binding.card.context.getColor(if (checkedIn) R.color.white else R.color.black)
                binding.subtitle.setTextColor(textColor)
                binding.title.setTextColor(textColor)
                if (checkedIn) {
                    binding.image.setImageResource(R.drawable.ic_cheklist_daily_checkin)
                } else {
                    binding.image.loadImage(icon)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only 0 selects the standard layout; 1 and every other value inflate the grand-prize
        // layout.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_daily_login, parent, false)
                // A layout lacking any of these four ids fails here with a NullPointerException
                // naming the resource, rather than later during binding.
                val ctlDailyLogin = ViewBindings.findChildViewById<View>(view, R.id.ctl_daily_login) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ctl_daily_login)
                    )
                val ivLogo = ViewBindings.findChildViewById<View>(view, R.id.iv_logo) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_logo)
                    )
                val tvDecimalPrice = ViewBindings.findChildViewById<View>(view, R.id.tv_decimal_price) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_decimal_price)
                    )
                val tvTitleDay = ViewBindings.findChildViewById<View>(view, R.id.tv_title_day) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title_day)
                    )
                // The layout root must itself be a CardView, or this cast throws.
                StandardLoginViewHolder(
                    CardItemBinding(
                        view as CardView,
                        ctlDailyLogin,
                        ivLogo,
                        tvDecimalPrice,
                        tvTitleDay,
                        0
                    )
                )
            }

            else -> {
                // The same four ids are looked up as in the standard layout, now in the
                // grand-prize layout.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_daily_login_grand_prize, parent, false)
                val ctlDailyLogin = ViewBindings.findChildViewById<View>(view, R.id.ctl_daily_login) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ctl_daily_login)
                    )
                val ivLogo = ViewBindings.findChildViewById<View>(view, R.id.iv_logo) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_logo)
                    )
                val tvDecimalPrice = ViewBindings.findChildViewById<View>(view, R.id.tv_decimal_price) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_decimal_price)
                    )
                val tvTitleDay = ViewBindings.findChildViewById<View>(view, R.id.tv_title_day) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title_day)
                    )
                GrandPrizeViewHolder(
                    CardItemBinding(
                        view as CardView,
                        ctlDailyLogin,
                        ivLogo,
                        tvDecimalPrice,
                        tvTitleDay,
                        1
                    )
                )
            }
        }
    }
}
