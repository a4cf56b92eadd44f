package diff

import androidx.recyclerview.widget.DiffUtil
import com.garnevio.cashtree.data.model.Contact

/** Contacts are the same row when their phone numbers match; equal data means no change. */
class ContactDiffCallback : DiffUtil.ItemCallback<Contact>() {
    override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean =
        oldItem.phoneNumber == newItem.phoneNumber

    override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem == newItem
}
