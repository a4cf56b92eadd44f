/*
 * Groups a ConstraintLayout root with an action button and a RecyclerView. The constructor only
 * stores the three references, and getRoot returns the root. Nothing here checks that the button
 * and list actually sit inside that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonRecyclerBinding implements ViewBinding {

    public final Button actionButton;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public ConstraintButtonRecyclerBinding(ConstraintLayout rootView, Button actionButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
