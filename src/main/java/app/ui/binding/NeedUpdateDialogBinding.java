/*
 * Inflates the need-update dialog layout and binds its ConstraintLayout root, one button, a
 * content image and two text views. inflate checks six children in nested ifs. The guideline and
 * the logo image must also be present or inflation fails, though the binding keeps only the
 * button, content image, description and title. Any absent child ends in a NullPointerException
 * naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garnevio.cashtree.R;

public final class NeedUpdateDialogBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    public NeedUpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                                   @NonNull ImageView image, @NonNull TextView message, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NeedUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams, so the code
        // that attaches the view decides its size.
        View root = inflater.inflate(R.layout.dialog_need_update, null, false);
        int id;
        missingId:
        {
            Button buttonError = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_error);
            if (buttonError != null) {
                // The root cast happens right after the button check and before the other lookups,
                // so a root that is not a ConstraintLayout throws ClassCastException even when
                // later children are absent.
                ConstraintLayout constraintLayout = (ConstraintLayout)root;
                int guideline = R.id.guideline;
                Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, guideline);
                if (guideline2 != null) {
                    int ivErrorContent = R.id.iv_content_error;
                    ImageView ivErrorContent2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ivErrorContent);
                    if (ivErrorContent2 != null) {
                        int ivLogoCashtree = R.id.iv_logo_cashtree;
                        ImageView ivLogoCashtree2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ivLogoCashtree);
                        if (ivLogoCashtree2 != null) {
                            int tvErrorDesc = R.id.tv_error_desc;
                            TextView tvErrorDesc2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, tvErrorDesc);
                            if (tvErrorDesc2 != null) {
                                int tvErrorTitle = R.id.tv_error_title;
                                TextView tvErrorTitle2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, tvErrorTitle);
                                if (tvErrorTitle2 != null) {
                                    // btn_error becomes button, iv_content_error becomes image,
                                    // tv_error_desc becomes message and tv_error_title becomes
                                    // title.
                                    return new NeedUpdateDialogBinding(constraintLayout, buttonError, ivErrorContent2, tvErrorDesc2, tvErrorTitle2);
                                } else {
                                    id = tvErrorTitle;
                                }
                            } else {
                                id = tvErrorDesc;
                            }
                        } else {
                            id = ivLogoCashtree;
                        }
                    } else {
                        id = ivErrorContent;
                    }
                } else {
                    id = guideline;
                }
            } else {
                id = R.id.btn_error;
            }
        }
        // The nested elses leave id at the first ID not found in lookup order. For example, an
        // absent tv_error_desc skips the title lookup, and the message names tv_error_desc.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
