/*
 * Inflates or wraps the dialog_id_card_instruction layout and holds its next button and recycler
 * view under a ConstraintLayout root. bind finds both by ID and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;

/** View binding of layout/dialog_id_card_instruction.xml. */
public final class DialogIdCardInstructionBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Button btnNext;
    /**
     * Found by R.id.rv_id_card_instruction, so the field name does not follow the ID.
     */
    @NonNull public final RecyclerView recyclerView;

    /**
     * Public and unchecked; only bind verifies that the views exist.
     */
    public DialogIdCardInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIdCardInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIdCardInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_id_card_instruction, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogIdCardInstructionBinding bind(@NonNull View rootView) {
        int id;
        // If btn_next is missing, the block is left at once and rv_id_card_instruction is never
        // looked up.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) break missingId;
            id = R.id.rv_id_card_instruction;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogIdCardInstructionBinding((ConstraintLayout) rootView, btnNext, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
