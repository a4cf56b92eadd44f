/*
 * Holds a ConstraintLayout root, a ViewPager2, next and back buttons, and two nested bindings: a
 * SharedLayoutBinding header and a PremiumItemBinding footer. getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

public final class ConstraintViewPagerBinding implements ViewBinding {

    public final Button backButton;

    public final Button nextButton;

    public final PremiumItemBinding includedFooter;

    public final SharedLayoutBinding includedHeader;

    public final ViewPager2 viewPager;

    public final ConstraintLayout rootView;

    /**
     * nextButton comes before backButton, and the header comes before the footer. The two buttons
     * share a type, so a swapped call compiles and wires them the wrong way round.
     */
    public ConstraintViewPagerBinding(ConstraintLayout rootView, Button nextButton, Button backButton, SharedLayoutBinding includedHeader, PremiumItemBinding includedFooter, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.viewPager = viewPager;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
