/*
 * Inflates the service payment type item, a CardView holding two images and a label. inflate
 * always returns viewType 1; other viewType values come only through the constructor, and getRoot
 * returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garnevio.cashtree.R;

public final class PaymentTypeItemBinding implements androidx.viewbinding.ViewBinding {
    public final int viewType;
    public final CardView card;
    public final ImageView image;
    public final ImageView imageView8;
    public final TextView label;

    public PaymentTypeItemBinding(CardView card, ImageView image, ImageView imageView8, TextView label, int viewType) {
        this.viewType = viewType;
        this.card = card;
        this.image = image;
        this.imageView8 = imageView8;
        this.label = label;
    }

    public static PaymentTypeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        String string;
        View view = layoutInflater.inflate(R.layout.item_service_payment_type, viewGroup, false);
        // id is overwritten before each lookup, so when a lookup returns null it still holds that
        // lookup's ID. For example, imageView7 found and imageView8 absent leaves id =
        // R.id.imageView8 for the message.
        int id = R.id.imageView7;
        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.imageView8;
            ImageView imageView8 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView8 != null) {
                id = R.id.textView6;
                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    // imageView7 becomes image and textView6 becomes label. The root is cast to
                    // CardView, which throws ClassCastException rather than a NullPointerException
                    // if the layout root is another type.
                    return new PaymentTypeItemBinding((CardView)view, image, imageView8, label, 1);
                }
                string = view.getResources().getResourceName(id);
            } else {
                string = view.getResources().getResourceName(id);
            }
        } else {
            string = view.getResources().getResourceName(id);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public View getRoot() {
        return this.card;
    }
}
