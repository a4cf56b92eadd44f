/*
 * Shows paged Contact items as RecyclerView rows, grouped under an uppercase first-letter header.
 * onCreateViewHolder inflates item_contact and builds an ItemContactBinding by hand, throwing if
 * any of its five TextViews is missing. onBindViewHolder fills that binding from getItem and
 * compares each item's first letter with the previous item's to decide whether the header shows.
 * Item changes are compared by the DIFF_CALLBACK passed to the PagingDataAdapter constructor.
 */
package contacts

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.view.LayoutInflater
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.capture.ClickDispatcher
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.databinding.ItemContactBinding
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Contact
import diff.ContactDiffCallback
import listener.ItemClickListener
import java.util.Locale

class ContactAdapter : PagingDataAdapter<Contact, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private var headerList: MutableList<String?> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bindHolder: BindingHolder = holder as BindingHolder

        // Holds the previous item's first letter, uppercased with Locale.ROOT like the current
        // one, so "alice" and "Adam" both give "A" and match.
        val preHeader: String? = if (position == 0) {
            ""
        } else {
            getItem(position - 1)?.name?.firstOrNull()?.toString()?.uppercase(Locale.ROOT)
        }


        val m: Contact? = getItem(position)
        // Null when the item, its name or the name's first character is missing, so the header and
        // initial views are then left blank.
        val header = m?.name?.firstOrNull()?.toString()?.uppercase(Locale.ROOT)
        bindHolder.source.tvHeader.text = header
        bindHolder.source.tvInitialName.text = header
        bindHolder.source.tvFullName.text = m?.name
        bindHolder.source.tvPhoneNumber.text=m?.phoneNumber
        // The reward view is hidden entirely when there is no reward text, rather than left empty.
        if (m?.reward != null) {
            bindHolder.source.tvReward.text = m.reward
            bindHolder.source.tvReward.visibility = View.VISIBLE
        } else {
            bindHolder.source.tvReward.visibility = View.GONE
        }

        // The letter header is shown only where the first letter changes from the previous item.
        val viewType = bindHolder.absoluteAdapterPosition
        // The first row always shows its header, since it has no previous item to compare against.
        if (viewType == 0) {
            bindHolder.source.tvHeader.visibility = View.VISIBLE
        } else {
            val header = m?.name?.firstOrNull()?.toString()?.uppercase(Locale.ROOT)
            Log.i("TAGED", "bind: header $header" + "prev header :" + preHeader)

            // If previous is "A" and current is "A", the header is hidden; if current is "B", it
            // shows. Two null letters in a row also compare equal and hide it.
            if (header == preHeader) {
                bindHolder.source.tvHeader.visibility = View.GONE
            } else {
                bindHolder.source.tvHeader.visibility = View.VISIBLE
            }
        }
        // A new dispatcher is attached on every bind so a click carries this row's current item,
        // which may be null.
        bindHolder.source.root.setOnClickListener(
            ClickDispatcher(
                25,
                m,
                bindHolder.owner
            )
        )

    }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_contact,
            parent,
            false
        )
        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.tv_full_name
        // missingId is set before each lookup, so if tv_header is absent the thrown message names
        // tv_header.
        val fullName = ViewBindings.findChildViewById<View>(view, R.id.tv_full_name) as TextView?
        if (fullName != null) {
            missingId = R.id.tv_header
            val headerView = ViewBindings.findChildViewById<View>(view, R.id.tv_header) as TextView?
            if (headerView != null) {
                missingId = R.id.tv_initial_name
                val initialName = ViewBindings.findChildViewById<View>(view, R.id.tv_initial_name) as TextView?
                if (initialName != null) {
                    missingId = R.id.tv_phone_number
                    val phoneNumber = ViewBindings.findChildViewById<View>(view, R.id.tv_phone_number) as TextView?
                    if (phoneNumber != null) {
                        missingId = R.id.tv_reward
                        val reward = ViewBindings.findChildViewById<View>(view, R.id.tv_reward) as TextView?
                        if (reward != null) {
                            // The inflated root must be a LinearLayout, or this cast fails.
                            return BindingHolder(
                                this,
                                ItemContactBinding(
                                    view as LinearLayout,
                                    fullName,
                                    headerView,
                                    initialName,
                                    phoneNumber,
                                    reward
                                )
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Exposed to Java callers as a plain field, with no getter or setter.
     */
    @JvmField
    var clickListener: ItemClickListener? = null

    companion object {
        /**
         * One instance is shared by every ContactAdapter.
         */
        val DIFF_CALLBACK: ContactDiffCallback =
            ContactDiffCallback()
    }

}
