/*
 * Handles a click in one of two ways, chosen by the kind passed at construction. For a
 * CreatePinFragment it reads the fragment's viewTypePin, converts it through CreatePinSwitchMap,
 * and then does one of three things: opens a new CreatePinFragment, opens
 * RegisterEnterMobileNumberFragment inside a RegisterActivity, or finishes the host activity.
 */
package pin;

import android.app.Activity;
import android.view.View;

import com.garnevio.cashtree.common.enummodel.ViewTypePin;
import com.garnevio.cashtree.ui.auth.pin.ChangePinActivity;
import com.garnevio.cashtree.ui.auth.pin.CreatePinFragment;
import com.garnevio.cashtree.ui.auth.register.RegisterActivity;
import com.garnevio.cashtree.ui.auth.register.RegisterEnterMobileNumberFragment;

import navigation.FragmentNavigator;

public final class PinClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * object must match kind, a ChangePinActivity for 0 and a CreatePinFragment otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public PinClickListener(Object object, int index) {
        kind = index;
        target = object;
    }

    // Kind 0 targets a ChangePinActivity, any other kind a CreatePinFragment.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChangePinActivity.handleBackPressed((ChangePinActivity) target);
                break;
            default:
                CreatePinFragment createPinFragment = (CreatePinFragment) target;
                int initialIndex = CreatePinFragment.initialIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createPinFragment, "");
                ViewTypePin viewTypePin = createPinFragment.viewTypePin;
                // An unset viewTypePin throws UninitializedPropertyAccessException instead of
                // picking a branch.
                if (viewTypePin == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewTypePin");
                    throw null;
                }
                // Case 2 is the constant with ordinal 1. CREATE_PIN yields 1 and any unmapped
                // constant yields 0, and both take the else branch.
                int pinCase = CreatePinSwitchMap.$SwitchMap$com$garnevio$cashtree$common$enummodel$ViewTypePin[viewTypePin.ordinal()];
                if (pinCase == 2) {
                    ViewTypePin viewTypePin2 = ViewTypePin.CREATE_PIN;
                    FragmentNavigator.navigateTo(createPinFragment, new CreatePinFragment(0));
                    break;
                } else {
                    // Inside a RegisterActivity the fragment navigates to
                    // RegisterEnterMobileNumberFragment. In any other host it finishes the
                    // activity, and only if getActivity() is non-null.
                    if (createPinFragment.getActivity() instanceof RegisterActivity) {
                        FragmentNavigator.navigateTo(createPinFragment, new RegisterEnterMobileNumberFragment());
                        break;
                    }
                    Activity activity = createPinFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
        }
    }
}
