/*
 * Renders one of four kinds of rows, chosen once by the fixed viewType rather than by per-position
 * types. onCreateViewHolder builds the layout and holder for that kind, and onBindViewHolder casts
 * the holder and each entry of items to the matching model and fills its views. Click handling is
 * wired on every bind by passing the holder's adapter, the model or position, and a per-kind
 * integer to listener classes. The same items list backs the count for every kind, so all entries
 * must be of the model type the kind expects or binding throws ClassCastException. Callers change
 * items directly and then notify the adapter.
 */
package app.ui.common

import app.camera.CommonHelpers
import app.callback.ActionDispatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BankListItem
import com.garnevio.cashtree.data.model.MenuProfileModel
import com.garnevio.cashtree.data.model.TypeOfServiceModel
import com.garnevio.cashtree.data.model.response.Inbox
import app.util.DateUtils
import listener.ItemClickListener
import app.shop.adapter.WalletClickListener
import app.capture.ClickDispatcher
import uh.MenuProfileViewHolder
import com.garnevio.cashtree.databinding.ItemInboxBinding
import com.garnevio.cashtree.databinding.ItemPaymentTypeBinding
import com.garnevio.cashtree.databinding.ItemProfileMenuBinding
import app.ui.binding.PaymentTypeItemBinding
import images.loadImage
import vi.PaymentTypeViewHolder
import vi.TypeOfServiceViewHolder
import app.ui.click.AdapterItemClickListener

/**
 * Adapter shared by several lists: 0 inbox, 1 profile menu, 2 bank list,
 * 3 and above type of service. [viewType] picks the layout, binding and holder.
 */
class MultiTypeAdapter(
    @JvmField val viewType: Int,
    items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The rows, a copy of the list given; callers may change it and then notify.
     */
    @JvmField
    val items: MutableList<Any> = items.toMutableList()

    /**
     * Stored listener that nothing in this class calls; setCallback sets it for code that holds
     * the adapter.
     */
    @JvmField
    var callback: ItemClickListener? = null

    /**
     * Empty inbox adapter: view type 0 with a new empty list, filled later through items.
     */
    constructor() : this(0, ArrayList())

    /**
     * The profile menu (view type 1) over a copy of items.
     */
    constructor(items: List<Any>) : this(1, items)

    /**
     * Every branch stores the same listener, so the result is the same for any viewType; the
     * assignment compiles only because ActionDispatcher is an ItemClickListener.
     */
    fun setCallback(listener: ActionDispatcher) {
        when (viewType) {
            2 -> {
                callback = listener
            }
            3 -> callback = listener
            else -> callback = listener
        }
    }

    /**
     * The type argument is ignored and viewType alone decides the layout, so all rows in one
     * adapter share one holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = CommonHelpers.inflateView(parent, R.layout.item_inbox, parent, false)
                // missingId is set to each id just before that id is looked up, so when a lookup
                // returns null the exception below names the first absent child. For example, a
                // layout lacking tv_body reports tv_body even if tv_date is also missing.
                var missingId = R.id.cv_content
                val cvContent = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_content) as CardView?
                if (cvContent != null) {
                    missingId = R.id.iv_is_read
                    val ivIsRead = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_is_read) as ImageView?
                    if (ivIsRead != null) {
                        missingId = R.id.tv_body
                        val tvBody = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_body) as TextView?
                        if (tvBody != null) {
                            missingId = R.id.tv_date
                            val tvDate = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_date) as TextView?
                            if (tvDate != null) {
                                missingId = R.id.tv_time
                                val tvTime = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_time) as TextView?
                                if (tvTime != null) {
                                    missingId = R.id.tv_title
                                    val tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                    if (tvTitle != null) {
                                        // The root view must be a ConstraintLayout; any other root
                                        // fails with ClassCastException rather than the
                                        // missing-view exception.
                                        val layout = view as ConstraintLayout
                                        val binding = ItemInboxBinding(layout, cvContent, ivIsRead, tvBody, tvDate, tvTime, tvTitle)
                                        return ItemViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the id into
                // its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = CommonHelpers.inflateView(parent, R.layout.item_profile_menu, parent, false)
                var missingId = R.id.iv_icon
                val ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
                if (ivIcon != null) {
                    missingId = R.id.tv_status
                    val tvStatus = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_status) as TextView?
                    if (tvStatus != null) {
                        missingId = R.id.tv_title
                        val tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                        if (tvTitle != null) {
                            // The root of item_profile_menu must be a CardView for this binding.
                            val root = view as CardView
                            val binding = ItemProfileMenuBinding(root, ivIcon, tvStatus, tvTitle)
                            return MenuProfileViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = CommonHelpers.inflateView(parent, R.layout.item_payment_type, parent, false)
                var missingId = R.id.imageView7
                val imageView7 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageView7) as ImageView?
                if (imageView7 != null) {
                    missingId = R.id.imageView8
                    val imageView8 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageView8) as ImageView?
                    if (imageView8 != null) {
                        missingId = R.id.iv_payment
                        val ivPayment = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_payment) as ImageView?
                        if (ivPayment != null) {
                            missingId = R.id.tv_title_payment
                            val tvTitlePayment = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title_payment) as TextView?
                            if (tvTitlePayment != null) {
                                val root = view as CardView
                                val binding = ItemPaymentTypeBinding(root, imageView7, imageView8, ivPayment, tvTitlePayment)
                                // Unlike the other holders, this one gets no adapter reference, so
                                // bank rows reach the adapter only through the listener made in
                                // onBindViewHolder.
                                return PaymentTypeViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                // Kinds 3 and above share this binding and holder; they differ only in the click
                // code given at bind time.
                val binding = PaymentTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                return TypeOfServiceViewHolder(this, binding)
            }
            else -> {
                val binding = PaymentTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                return TypeOfServiceViewHolder(this, binding)
            }
        }
    }

    /**
     * Every view type counts the whole items list, so the count is items.size whatever the kind.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            else -> items.size
        }
    }

    /**
     * Holder and item are cast to the kind's types; a position holding another model type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val itemHolder = holder as ItemViewHolder
                val inbox = items[position] as Inbox
                val binding = itemHolder.binding
                (binding.tvTitle as TextView).text = inbox.title
                binding.tvBody.text = inbox.body
                // The date line passes tm as given, while the time line below swaps a null tm for
                // an empty string before formatting; both use the input pattern yyyy-MM-dd HH:mm.
                val date = DateUtils.formatDate(inbox.tm, "yyyy-MM-dd HH:mm", "d MMM")
                binding.tvDate.text = date
                val tm = inbox.tm
                val rawTime = tm ?: ""
                val root = binding.root
                val context = root.context
                // The output pattern comes from DateUtils.getTimePattern with the row's context,
                // so it is resolved again on every bind.
                val time = DateUtils.formatDate(rawTime, "yyyy-MM-dd HH:mm", DateUtils.getTimePattern(context, false))
                binding.tvTime.text = time
                val ivIsRead = binding.ivIsRead as ImageView
                // The unread marker is shown until the message is read
                ivIsRead.visibility = if (inbox.isRead != true) View.VISIBLE else View.GONE
                // The listener gets the holder's adapter, the inbox item, its position and kind
                // code 0.
                root.setOnClickListener(app.ui.common.ItemClickListener(itemHolder.adapter, inbox, position, 0))
            }
            1 -> {
                val menuHolder = holder as MenuProfileViewHolder
                val model = items[position] as MenuProfileModel
                // index is one-based: position 0 is index 1, so indexes 3 and 7 are the third and
                // seventh rows.
                val index = position + 1
                val isLast = items.lastIndex == position
                val binding = menuHolder.binding
                binding.ivIcon.setImageResource(model.icon)
                binding.tvTitle.text = model.title
                if (!model.status) {
                    binding.tvStatus.visibility = View.GONE
                } else {
                    binding.tvStatus.visibility = View.VISIBLE
                }
                val root = binding.root
                val layoutParams = root.layoutParams as RecyclerView.LayoutParams
                // Only indexes 3 and 7 get a 70-pixel bottom margin, which opens a gap after those
                // rows. For example, position 2 gives index 3, margin 70 and bg_down_round below.
                if (index == 3 || index == 7) {
                    layoutParams.bottomMargin = 70
                    root.layoutParams = layoutParams
                }
                // Rounded corners mark the first and last row of each menu group
                when (index) {
                    1 -> root.background = root.context.getDrawable(R.drawable.bg_top_round)
                    7 -> root.background = root.context.getDrawable(R.drawable.bg_down_round)
                    3 -> root.background = root.context.getDrawable(R.drawable.bg_down_round)
                    4 -> root.background = root.context.getDrawable(R.drawable.bg_top_round)
                    else -> root.background = root.context.getDrawable(R.drawable.bg_card_white)
                }
                // This is checked after the index rules, so it overrides them. With seven items,
                // position 6 first gets margin 70 and bg_down_round, then ends with bg_input_round
                // and margin 50.
                if (isLast) {
                    root.background = root.context.getDrawable(R.drawable.bg_input_round)
                    layoutParams.bottomMargin = 50
                    root.layoutParams = layoutParams
                }
                // Click code 20 is passed together with the holder's adapter and the menu model.
                root.setOnClickListener(ClickDispatcher(20, menuHolder.adapter, model))
            }
            2 -> {
                val paymentHolder = holder as PaymentTypeViewHolder
                val item = items[position] as BankListItem
                val binding = paymentHolder.binding
                binding.tvTitlePayment.text = item.name
                val ivPayment = binding.ivPayment as ImageView
                // The icon is passed to the loadImage extension as text via toString.
                ivPayment.loadImage(item.bankIcon.toString())
                // This listener takes the adapter, the bound position and code 1 rather than the
                // item itself.
                binding.root.setOnClickListener(AdapterItemClickListener(this, position, 1))
            }
            3 -> {
                val serviceHolder = holder as TypeOfServiceViewHolder
                val model = items[position] as TypeOfServiceModel
                val binding = serviceHolder.binding
                binding.image.setImageResource(model.icon)
                binding.label.text = model.name
                // Kind 3 passes code 12 to WalletClickListener; the branch below is the same
                // except that it passes code 14.
                val listener = WalletClickListener(12, serviceHolder.adapter, model)
                binding.root.setOnClickListener(listener)
            }
            else -> {
                val serviceHolder = holder as TypeOfServiceViewHolder
                val model = items[position] as TypeOfServiceModel
                val binding = serviceHolder.binding
                binding.image.setImageResource(model.icon)
                binding.label.text = model.name
                // Any viewType other than 0 to 3 lands here, with code 14.
                val listener = WalletClickListener(14, serviceHolder.adapter, model)
                binding.root.setOnClickListener(listener)
            }
        }
    }

}
