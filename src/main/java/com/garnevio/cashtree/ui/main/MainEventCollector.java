/*
 * Reacts to values collected from a Kotlin flow, and kind decides what happens. Kind 0 hands an
 * InfoResponse to the MainViewModel tracker. Kind 1 stores the profile's email, phone number and
 * uid in session preferences, may mark the view model initialized, publishes a ProfileEvent
 * through RxBus and then calls getInfo. Any other kind treats the target as MainActivity: an
 * InvalidateTokenEvent shows a toast and a GetRewardEvent opens a reward dialog. Each branch
 * returns Unit at once without suspending.
 */
package com.garnevio.cashtree.ui.main;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.InvalidateTokenEvent;
import com.garnevio.cashtree.data.model.event.GetRewardEvent;
import com.garnevio.cashtree.data.model.event.ProfileEvent;
import com.garnevio.cashtree.data.model.response.InfoResponse;
import com.garnevio.cashtree.data.model.response.ProfileResponse;
import com.garnevio.cashtree.helper.RxBus;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

import logging.Logger2;

import app.prefs.SessionPreferences;

import kotlin.Unit;

import app.camera.CommonHelpers;

public final class MainEventCollector implements FlowCollector {
    /**
     * Picks the branch in emit. Kinds 0 and 1 need a MainViewModel target and any other value
     * needs a MainActivity, or the cast in emit throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MainEventCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object owner = this.target;
        switch (i) {
            case 0:
                InfoResponse infoResponse = (InfoResponse) value;
                ((MainViewModel) owner).getTracker().postValue(infoResponse);
                return unit;
            case 1:
                ProfileResponse profileResponse = (ProfileResponse) value;
                MainViewModel mainViewModel = (MainViewModel) owner;
                // Each field is written only when it is non-null, so a missing email, phone number
                // or uid keeps whatever the preferences already hold.
                if (profileResponse.getEmail() != null) {
                    ((SessionPreferences) mainViewModel.getContextProvider()).setEmail(String.valueOf(profileResponse.getEmail()));
                }
                if (profileResponse.getPhoneNumber() != null) {
                    ((SessionPreferences) mainViewModel.getContextProvider()).setPhoneNumber(String.valueOf(profileResponse.getPhoneNumber()));
                }
                if (profileResponse.getUid() != null) {
                    ((SessionPreferences) mainViewModel.getContextProvider()).setUid(String.valueOf(profileResponse.getUid()));
                }
                // Comparing with Boolean.TRUE treats null and false alike, and neither one resets
                // initialized; this branch only ever sets it to true.
                if (Intrinsics.areEqual(profileResponse.getAvailableForInvitation(), Boolean.TRUE)) {
                    mainViewModel.setInitialized(true);
                }
                MutableSharedFlow events = RxBus.events;
                // The profile is published before getInfo is called.
                RxBus.sendEvent(new ProfileEvent(profileResponse));
                mainViewModel.getInfo();
                return unit;
            default:
                // Values of any other type fall through, and only Unit is returned.
                if (value instanceof InvalidateTokenEvent) {
                    MainActivity mainActivity = (MainActivity) owner;
                    String string = mainActivity.getString(R.string.dialog_msg_error_session_expired);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    mainActivity.toast(string);
                } else if (value instanceof GetRewardEvent) {
                    // A failure while opening the reward dialog is printed and logged with the
                    // activity tag instead of escaping emit.
                    try {
                        ((MainActivity) owner).getDialog()
                                .getReward(((GetRewardEvent) value).getRewardType(), ((GetRewardEvent) value).getTitle(),
                                ((GetRewardEvent) value).getDescription(), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.log(5, ((MainActivity) owner).getTag(), CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception: ")));
                    }
                }
                return unit;
        }
    }
}
