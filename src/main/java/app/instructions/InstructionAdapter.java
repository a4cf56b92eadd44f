/*
 * One RecyclerView adapter serves four list layouts, chosen once by the viewType passed to the
 * constructor rather than by the per-item type RecyclerView supplies. The same untyped items list
 * holds a different element type per mode: UploadIDTutorial for 0 and 1, Benefit for 2, and a Pair
 * of strings for any other value. onCreateViewHolder inflates that mode's layout, checks each
 * required child and wraps it in a binding and holder. onBindViewHolder casts the holder and item
 * to the same mode's types, so list contents that do not match the mode throw ClassCastException
 * only when a row is bound. addTutorial and addItems change the data and refresh every row.
 */
package app.instructions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CommonHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.transfer.PreviewTransferViewHolder;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.SharedLayoutBinding;
import app.ui.binding.TitleBarBinding;
import app.viewholders.IdCardInstructionViewHolder;
import app.viewholders.MembershipInstructionViewHolder;

import androidx.viewbinding.ViewBindings;

import images.ImageExtensions;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.Benefit;
import com.garnevio.cashtree.data.model.UploadIDTutorial;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class InstructionAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose element type depends on viewType; nothing checks element types when items are
     * added.
     */
    public final ArrayList items;
    /**
     * Fixed for the adapter's lifetime: 0 selfie tutorial, 1 ID card tutorial, 2 membership
     * benefit, and any other value, including negatives, the transfer preview.
     */
    public final int viewType;

    public InstructionAdapter(int viewType) {
        this.viewType = viewType;
        this.items = new ArrayList();
    }


    /**
     * Appends one item and redraws every row. Only modes 0 and 1 bind UploadIDTutorial items, so
     * other modes fail at bind time.
     */
    public final void addTutorial(UploadIDTutorial uploadIDTutorial) {
        Intrinsics.checkNotNullParameter(uploadIDTutorial, "uploadIDTutorial");
        this.items.add(uploadIDTutorial);
        notifyDataSetChanged();
    }

    /**
     * Mode 2 replaces the whole list and tolerates null, which keeps the old items but still
     * refreshes. Every other mode appends to what is there and throws on null through the Kotlin
     * parameter check.
     */
    public final void addItems(List descriptionPayment) {
        switch (viewType) {
            case 2:
                if (descriptionPayment != null) {
                    this.items.clear();
                    this.items.addAll(descriptionPayment);
                }
                notifyDataSetChanged();
                return;
            default:
                Intrinsics.checkNotNullParameter(descriptionPayment, "descriptionPayment");
                this.items.addAll(descriptionPayment);
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same list size, so the mode has no effect on the count.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast in each branch matches the class that the same branch of
        // onCreateViewHolder creates.
        switch (viewType) {
            case 0:
                SelfieInstructionViewHolder selfieInstructionViewHolder = (SelfieInstructionViewHolder) holder;
                Intrinsics.checkNotNullParameter(selfieInstructionViewHolder, "holder");
                Object item = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");

                // Assumes mode 0 items are UploadIDTutorial.
                UploadIDTutorial uploadIDTutorial = (UploadIDTutorial) item;
                SharedLayoutBinding sharedLayoutBinding = selfieInstructionViewHolder.binding;
                ImageView imageView = (ImageView) sharedLayoutBinding.secondaryView;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivInstructionSelfie");
                String image = uploadIDTutorial.getImage();
                // A null image URL becomes an empty string before loading. Mode 1 uses
                // String.valueOf instead, which turns null into the text "null".
                if (image == null) {
                    image = "";
                }
                ImageExtensions.loadImage(imageView, image);

                ((TextView) sharedLayoutBinding.tertiaryView).setText(uploadIDTutorial.getDesc());
                return;
            case 1:
                IdCardInstructionViewHolder idCardHolder = (IdCardInstructionViewHolder) holder;
                Intrinsics.checkNotNullParameter(idCardHolder, "holder");
                Object cardItem = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(cardItem, "get(...)");
                UploadIDTutorial uploadIDTutorial2 = (UploadIDTutorial) cardItem;
                TitleBarBinding titleBarBinding = idCardHolder.binding;
                ImageView imageView2 = titleBarBinding.ivBack;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivIdCard");
                // String.valueOf passes the four-character text "null" to loadImage when the
                // tutorial has no image.
                ImageExtensions.loadImage(imageView2, String.valueOf(uploadIDTutorial2.getImage()));
                titleBarBinding.tvTitle.setText(uploadIDTutorial2.getDesc());
                return;

            case 2:
                MembershipInstructionViewHolder membershipHolder = (MembershipInstructionViewHolder) holder;
                Intrinsics.checkNotNullParameter(membershipHolder, "holder");
                // getOrNull yields null for an out-of-range position as well as for a null
                // element. In either case the row's views are left as they were.
                Benefit benefit = (Benefit) kotlin.collections.CollectionsKt.getOrNull(this.items, position);
                if (benefit != null) {
                    ImageTextBinding imageTextBinding = membershipHolder.binding;
                    imageTextBinding.subtitleText.setText(benefit.getTitle());
                    imageTextBinding.titleText.setText(benefit.getDesc());
                    ImageView imageView3 = imageTextBinding.iconView;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "ivInstruction");
                    ImageExtensions.loadImage(imageView3, String.valueOf(benefit.getIcon()));
                    return;
                }
                return;
            default:
                // Default mode: each item is a Pair; first goes to subtitleText and second to
                // titleText, both cast to CharSequence.
                PreviewTransferViewHolder transferHolder = (PreviewTransferViewHolder) holder;
                Intrinsics.checkNotNullParameter(transferHolder, "holder");
                Object pairItem = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(pairItem, "get(...)");
                Pair pair = (Pair) pairItem;
                ImageTextBinding imageTextBinding2 = transferHolder.binding;
                imageTextBinding2.subtitleText.setText((CharSequence) pair.getFirst());
                TextView textView = imageTextBinding2.titleText;
                textView.setText((CharSequence) pair.getSecond());
                // The same second value is read again as a String, so a CharSequence of another
                // class there fails this cast.
                String str = (String) pair.getSecond();
                // The title collapses when the second value is null or empty.
                textView.setVisibility(str != null && str.length() > 0 ? View.VISIBLE : View.GONE);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {

        // Each branch inflates the mode's layout, then looks up required children in order. A
        // variable records the ID being looked up, so that a failure reports the first child that
        // is absent.
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateView = CommonHelpers.inflateView(viewGroup, R.layout.item_instruction_selfie, viewGroup, false);
                // missingId is advanced before each lookup; if guideline is present but the image
                // is not, the error names iv_instruction_selfie.
                int missingId = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflateView, R.id.guideline);
                if (guideline != null) {
                    missingId = R.id.iv_instruction_selfie;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.iv_instruction_selfie);
                    if (imageView != null) {
                        missingId = R.id.tv_instruction_selfie;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tv_instruction_selfie);
                        if (textView != null) {
                            // bindViewHolder later reads secondaryView as an ImageView and
                            // tertiaryView as a TextView from this binding.
                            return new SelfieInstructionViewHolder(new SharedLayoutBinding((ConstraintLayout) inflateView, guideline, imageView, textView, 1));
                        }
                    }
                }
                // A missing child throws NullPointerException whose message names the resource
                // through getResourceName.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));

            // The root view of item_id_card_instruction is cast to LinearLayout, so a different
            // root class fails here.
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateView2 = CommonHelpers.inflateView(viewGroup, R.layout.item_id_card_instruction, viewGroup, false);
                int idCardMissingId = R.id.iv_id_card;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflateView2, R.id.iv_id_card);
                if (imageView2 != null) {
                    idCardMissingId = R.id.tv_id_card;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateView2, R.id.tv_id_card);
                    if (textView2 != null) {
                        return new IdCardInstructionViewHolder(new TitleBarBinding((LinearLayout) inflateView2, imageView2, textView2, 1));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView2.getResources().getResourceName(idCardMissingId)));

            case 2:

                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // This branch inflates through LayoutInflater directly with attachToRoot false,
                // leaving RecyclerView to attach the row.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_membership_instruction, viewGroup, false);
                int membershipMissingId = R.id.iv_instruction;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_instruction);
                if (imageView3 != null) {
                    membershipMissingId = R.id.tv_desc;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                    if (textView3 != null) {
                        membershipMissingId = R.id.tv_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView4 != null) {
                            return new MembershipInstructionViewHolder(new ImageTextBinding((ConstraintLayout) inflate, imageView3, textView3, textView4, 0));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(membershipMissingId)));

            // Reached for every viewType other than 0, 1 and 2.
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateView3 = CommonHelpers.inflateView(viewGroup, R.layout.item_preview_transfer, viewGroup, false);
                int transferMissingId = R.id.iv_copy;
                // iv_copy must exist for the holder to be built, although onBindViewHolder sets
                // only the two text views.
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflateView3, R.id.iv_copy);
                if (imageView4 != null) {
                    transferMissingId = R.id.tv_item_description;
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflateView3, R.id.tv_item_description);
                    if (textView5 != null) {
                        transferMissingId = R.id.tv_item_title;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflateView3, R.id.tv_item_title);
                        if (textView6 != null) {
                            return new PreviewTransferViewHolder(new ImageTextBinding((ConstraintLayout) inflateView3, imageView4, textView5, textView6, 1));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView3.getResources().getResourceName(transferMissingId)));
        }

    }
}
