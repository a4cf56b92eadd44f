/*
 * Binds one notification item: a CardView holding a read-state icon and body, date, time and title
 * texts. inflateNotification inflates the item layout without attaching it, finds each child in a
 * fixed order and builds the binding with viewType 0. If a child is absent, it throws
 * NullPointerException naming that id. getRoot returns the CardView for every viewType.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garnevio.cashtree.R;

public final class NotificationBinding implements androidx.viewbinding.ViewBinding {
    public final TextView bodyText;
    public final TextView dateText;
    public final ImageView readIcon;
    public final CardView root;
    // Layout variant this binding was built for
    public final int viewType;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Arguments map in order: textView to the body, textView2 to the date, textView3 to the time
     * and textView4 to the title.
     */
    public NotificationBinding(CardView cardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, int viewType) {
        this.viewType = viewType;
        this.root = cardView;
        this.readIcon = imageView;
        this.bodyText = textView;
        this.dateText = textView2;
        this.timeText = textView3;
        this.titleText = textView4;
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        CardView cardView = this.root;
        switch (i) {
            case 0:
            default:
                return cardView;
        }
    }

    public static NotificationBinding inflateNotification(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent only lends layout params because attachToRoot is false, and the caller
        // attaches the view.
        View inflate = layoutInflater.inflate(R.layout.item_notification, viewGroup, false);
        // id is reassigned before each lookup, so the failure message names the first missing
        // view; for example, if tv_date is absent, the message carries tv_date's resource name.
        int id = R.id.iv_is_read;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_is_read);
        if (imageView != null) {
            id = R.id.tv_body;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_body);
            if (textView != null) {
                id = R.id.tv_date;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);
                if (textView2 != null) {
                    id = R.id.tv_time;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_time);
                    if (textView3 != null) {
                        id = R.id.tv_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView4 != null) {
                            // The inflated root must be a CardView, or this cast throws
                            // ClassCastException.
                            return new NotificationBinding((CardView) inflate, (ImageView) imageView, (TextView) textView, (TextView) textView2, (TextView) textView3, (TextView) textView4, 0);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
