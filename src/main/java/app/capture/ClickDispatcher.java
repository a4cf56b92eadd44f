/*
 * Routes a view click to one of many screen-specific actions: the constructor stores a numeric
 * kind and two captured objects, and onClick casts those objects to the pair that kind expects
 * before acting. The actions cover several areas: country, menu, banner, contact and wallet rows
 * forwarded to adapter listeners; the login, register and OTP phone flows; PIN show and hide
 * toggles; bottom-sheet and dialog buttons; premium ad rows; description expand and collapse; the
 * camera flash; and opening help screens. Most branches check their captured objects with Kotlin's
 * Intrinsics first. A null there throws before any view is touched, and an uninitialized late
 * field also throws instead of being skipped.
 */
package app.capture;

import app.auth.PhoneAuthCallbacks;

import androidx.camera.core.CameraControl;
import app.camera.CameraStateHolder;
import app.camera.CommonHelpers;

import app.prefs.SessionPreferences;

import app.zenletix.ZenleTixAdapter;
import app.zenletix.SurveyViewHolder;

import app.shop.adapter.BannerHolder;
import app.shop.adapter.EWalletHolder;
import app.shop.adapter.MenuHolder;
import app.shop.adapter.VirtualAccountViewHolder;

import app.transfer.holder.RecentTransferHolder;

import app.support.BindingViewHolder;

import app.ui.MixpanelTracker;

import com.garnevio.cashtree.databinding.AccountBasicBinding;
import app.ui.binding.ActionCardBinding;
import com.garnevio.cashtree.databinding.ActivityChangePinBinding;
import app.ui.binding.ButtonDividerBinding;
import app.ui.binding.CardImageTextBinding;
import com.garnevio.cashtree.databinding.CustomCameraBinding;
import com.garnevio.cashtree.databinding.FragmentCreatePinBinding;
import com.garnevio.cashtree.databinding.BottomsheetRegisterLoginOtpBinding;
import com.garnevio.cashtree.databinding.FragmentLoginEnterMobileNumberBinding;
import com.garnevio.cashtree.databinding.FragmentRegisterEnterMobileNumberBinding;
import app.ui.binding.ItemCardBinding2;
import app.ui.binding.ItemVirtualAccountBinding;
import app.ui.binding.MissionDetailBinding;
import app.ui.binding.ReferralCodeBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.VideoMissionBinding;

import adapter.CountryCodeViewHolder;
import adapter.MultiTypeAdapter;

import contacts.BindingHolder;
import contacts.ContactAdapter;

import premium.AdPlaceholderViewHolder;
import premium.BannerViewHolder;
import premium.PremiumSurveyViewHolder;
import premium.PremiumVideoViewHolder;


import listener.ItemClickListener;

import logging.Logger2;

import com.google.firebase.auth.PhoneAuthOptions;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.data.model.Contact;
import com.garnevio.cashtree.data.model.CountryCode;
import com.garnevio.cashtree.data.model.CreateVAModel;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.data.model.HelpTermModel;
import com.garnevio.cashtree.data.model.MenuModel;
import com.garnevio.cashtree.data.model.MenuProfileModel;
import com.garnevio.cashtree.data.model.MethodEWalletModel;
import com.garnevio.cashtree.data.model.ShopBanner;
import com.garnevio.cashtree.data.model.SubMenuModel;
import com.garnevio.cashtree.data.model.response.ZenleTix;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.auth.login.LoginEnterMobileNumberFragment;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpFragment;
import com.garnevio.cashtree.ui.auth.otp.EnterOtpViewModel;
import com.garnevio.cashtree.ui.auth.pin.ChangePinActivity;
import com.garnevio.cashtree.ui.auth.pin.CreatePinFragment;
import com.garnevio.cashtree.ui.auth.register.RegisterEnterMobileNumberFragment;
import com.garnevio.cashtree.ui.common.bottomsheet.ClaimRewardBottomSheet;
import com.garnevio.cashtree.ui.common.bottomsheet.GeneralBottomSheet;
import com.garnevio.cashtree.ui.common.bottomsheet.ReferralCodeBottomSheet;
import com.garnevio.cashtree.ui.common.content.ContentErrorDialog;
import com.garnevio.cashtree.ui.common.viewmodel.ReferralCodeViewModel;
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.profile.account.basic.AccountBasicActivity;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog;
import com.garnevio.cashtree.ui.main.profile.help.details.HelpDetailsActivity;
import com.garnevio.cashtree.ui.main.profile.help.submenu.SubMenuHelpActivity;
import com.garnevio.cashtree.utils.CashFormUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

// Shared click listener: kind selects the handler, first and second carry the values it captured.
public final class ClickDispatcher implements android.view.View.OnClickListener {

	/**
	 * Selects the branch in onClick. Values 1 to 28 have their own case, and any other value,
	 * including 0 or a negative number, runs the default branch, which treats the pair as an
	 * adapter and an e-wallet item.
	 */
	public final int kind;
	/**
	 * First captured object. Its real type depends on kind: an adapter, fragment, activity,
	 * binding or model. A mismatch shows up only as a ClassCastException on the first click.
	 */
	public final Object first;
	/**
	 * Second captured object, paired with first. The order is not the same across kinds: kind 2
	 * stores the fragment first and the binding second, while kind 3 stores the binding first and
	 * the fragment second.
	 */
	public final Object second;

	/**
	 * Stores the three values without checking them. The caller must pass first and second in the
	 * order the chosen case casts them.
	 */
	public ClickDispatcher(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 1: {
				// Kind 1 passes the captured country code to the adapter's clickListener. When no
				// listener is set, the click does nothing.
				MultiTypeAdapter adapter = (MultiTypeAdapter) first;
				CountryCode countryCode = (CountryCode) second;
				int viewType = CountryCodeViewHolder.VIEW_TYPE;

				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Intrinsics.checkNotNullParameter(countryCode, "$countryCode");
				ItemClickListener itemClickListener = adapter.clickListener;
				if (itemClickListener != null) {
					itemClickListener.onItemClick(countryCode);
					return;
				}
				return;
			}
			case 2: {
				LoginEnterMobileNumberFragment loginEnterMobileNumberFragment = (LoginEnterMobileNumberFragment) first;
				FragmentLoginEnterMobileNumberBinding fragmentLoginEnterMobileNumberBinding = (FragmentLoginEnterMobileNumberBinding) second;
				int DEFAULT_CODE = LoginEnterMobileNumberFragment.DEFAULT_CODE;

				Intrinsics.checkNotNullParameter(loginEnterMobileNumberFragment, "this$0");
				Intrinsics.checkNotNullParameter(fragmentLoginEnterMobileNumberBinding, "$this_with");
				// The number is read from the fragment's own binding, not from the captured
				// binding. The captured binding is only used to show or hide the error label.
				String numberValue = ((FragmentLoginEnterMobileNumberBinding) loginEnterMobileNumberFragment.getBinding()).etPhoneNumber.getText().toString();
				if (CashFormUtils.isValidNumericCode(numberValue)) {
					MixpanelTracker mixpanelTracker = loginEnterMobileNumberFragment.getMixpanel();
					// Indonesian country code prefix
					String phoneNumber = "+62".concat(numberValue);
					try {
						// Analytics run only when the tracker is enabled. Once enabled, an unset
						// mixpanel field throws instead of skipping the event, so a failed track
						// call stops verification from starting.
						if (mixpanelTracker.enabled) {
							JSONObject properties = new JSONObject();
							properties.put("Entry Section", "Login/Register");
							properties.put("Phone Number", phoneNumber);
							MixpanelAPI mixpanelAPI = mixpanelTracker.mixpanel;
							if (mixpanelAPI == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mixpanel");
								throw null;
							}
							mixpanelAPI.track("Login Started", properties);
							Logger2.log(2, mixpanelTracker.tag, new Object[]{"eventName: Login Started", "data: " + properties});
						}
					} catch (JSONException jsonException) {
						// JSONObject.put declares JSONException, and onClick cannot, so
						// sneakyThrow rethrows it unchanged as an unchecked throw.
						throw sneakyThrow(jsonException);
					}
					// On a valid number the inline error is hidden before phone verification
					// starts, so a message left from an earlier invalid attempt does not stay on
					// screen.
					TextView textView = fragmentLoginEnterMobileNumberBinding.tvErrorNumber;
					Intrinsics.checkNotNullExpressionValue(textView, "tvErrorNumber");
					textView.setVisibility(View.GONE);
					FragmentActivity requireActivity = loginEnterMobileNumberFragment.requireActivity();
					Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
					loginEnterMobileNumberFragment.authHelper.startPhoneVerification(requireActivity);
					return;
				}
				// Invalid input shows two messages: showError receives the not-registered string,
				// and the inline label shows the invalid-number string.
				String errorMessage = loginEnterMobileNumberFragment.getString(R.string.error_login_phone_number_not_registered);
				Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
				loginEnterMobileNumberFragment.showError(errorMessage);
				TextView textView2 = fragmentLoginEnterMobileNumberBinding.tvErrorNumber;
				Intrinsics.checkNotNullExpressionValue(textView2, "tvErrorNumber");
				textView2.setVisibility(View.VISIBLE);
				textView2.setText(loginEnterMobileNumberFragment.getString(R.string.error_phone_number_is_invalid));
				return;
			}
			case 3: {
				BottomsheetRegisterLoginOtpBinding fragmentEnterOtpBinding = (BottomsheetRegisterLoginOtpBinding) first;
				EnterOtpFragment enterOtpFragment = (EnterOtpFragment) second;
				int DEFAULT_VALUE = EnterOtpFragment.DEFAULT_VALUE;

				Intrinsics.checkNotNullParameter(fragmentEnterOtpBinding, "$this_with");
				Intrinsics.checkNotNullParameter(enterOtpFragment, "this$0");
				View textView3 = fragmentEnterOtpBinding.tvNumberCountingOtp;
				Intrinsics.checkNotNullExpressionValue(textView3, "tvNumberCountingOtp");
				// While the countdown shows, no new code is
				// requested, but the digit boxes below are still cleared.
				if (!(textView3.getVisibility() == View.VISIBLE)) {
					// otpMethod picks how a new code is requested: "firebase" goes through phone
					// auth, "mbayar" calls regMembershipBasic, and any other value, null included,
					// calls checkPhoneNumber.
					String otpMethod = enterOtpFragment.otpMethod;
					if (Intrinsics.areEqual(otpMethod, "firebase")) {
						EnterOtpViewModel viewModel = enterOtpFragment.getViewModel();
						FragmentActivity requireActivity2 = enterOtpFragment.requireActivity();
						Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
						// The progress state is set before both firebase paths, so it is on
						// whether verification starts fresh or a resend is forced.
						viewModel.onProgress(true);
						// Without a resending token from an earlier send, verification starts from
						// scratch. With a token, the options below force a resend to the session's
						// stored phone number with a 60-second timeout.
						if (viewModel.resendingToken == null) {
							viewModel.startPhoneVerification(requireActivity2);
						} else {
							FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
							PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(firebaseAuth);
							builder.setPhoneNumber(((SessionPreferences) viewModel.authConfig).getPhoneNumber());
							builder.setTimeout(60L, TimeUnit.SECONDS);
							PhoneAuthProvider.ForceResendingToken forceResendingToken = viewModel.resendingToken;
							Intrinsics.checkNotNull(forceResendingToken);
							builder.setForceResendingToken(forceResendingToken);
							builder.setActivity(requireActivity2);
							// The callbacks receive the view model and mode 1. The countdown is
							// started here only on the forced-resend path.
							builder.setCallbacks(new PhoneAuthCallbacks(viewModel, 1));
							PhoneAuthProvider.verifyPhoneNumber(builder.build());
							viewModel.startCountdown();
						}
					} else if (Intrinsics.areEqual(otpMethod, "mbayar")) {
						enterOtpFragment.getViewModel().regMembershipBasic();
					} else {
						enterOtpFragment.getViewModel().checkPhoneNumber();
					}
				}
				// The binding is fetched again from the fragment and may be null. In that case
				// none of the six boxes are cleared, although a resend may already have been
				// requested above.
				BottomsheetRegisterLoginOtpBinding fragmentEnterOtpBinding2 = (BottomsheetRegisterLoginOtpBinding) enterOtpFragment.getViewBinding();
				if (fragmentEnterOtpBinding2 != null) {
					EditText etOtp1 = fragmentEnterOtpBinding2.etOtp1;
					etOtp1.setText("");
					EditText etOtp2 = fragmentEnterOtpBinding2.etOtp2;
					etOtp2.setText("");
					EditText etOtp3 = fragmentEnterOtpBinding2.etOtp3;
					etOtp3.setText("");
					EditText etOtp4 = fragmentEnterOtpBinding2.etOtp4;
					etOtp4.setText("");
					EditText etOtp5 = fragmentEnterOtpBinding2.etOtp5;
					etOtp5.setText("");
					EditText etOtp6 = fragmentEnterOtpBinding2.etOtp6;
					etOtp6.setText("");
					// Focus is cleared from all six boxes only after every box is empty.
					etOtp1.clearFocus();
					etOtp2.clearFocus();
					etOtp3.clearFocus();
					etOtp4.clearFocus();
					etOtp5.clearFocus();
					etOtp6.clearFocus();
					return;
				}
				return;
			}
			case 4: {
				ActivityChangePinBinding activityChangePinBinding = (ActivityChangePinBinding) first;
				ChangePinActivity changePinActivity = (ChangePinActivity) second;
				Intrinsics.checkNotNullParameter(activityChangePinBinding, "$this_run");
				Intrinsics.checkNotNullParameter(changePinActivity, "this$0");
				TextView textView5 = activityChangePinBinding.tvShowPinCode;
				// The toggle state is read from the label text itself. Any text other than the
				// show-PIN string counts as the hide state, so the next click switches back to
				// showing the show-PIN label with the PIN hidden.
				if (textView5.getText().equals(changePinActivity.getString(R.string.label_show_pin_code))) {
					textView5.setText(changePinActivity.getString(R.string.label_hide_pin_code));
					changePinActivity.setPinVisibility(true);
					return;
				}
				textView5.setText(changePinActivity.getString(R.string.label_show_pin_code));
				changePinActivity.setPinVisibility(false);
				return;
			}
			case 5: {
				FragmentCreatePinBinding fragmentCreatePinBinding = (FragmentCreatePinBinding) first;
				CreatePinFragment createPinFragment = (CreatePinFragment) second;
				Intrinsics.checkNotNullParameter(fragmentCreatePinBinding, "$this_run");
				Intrinsics.checkNotNullParameter(createPinFragment, "this$0");
				TextView textView6 = fragmentCreatePinBinding.tvShowPinCode;
				if (textView6.getText().equals(createPinFragment.getString(R.string.label_show_pin_code))) {
					// Same text-based toggle as kind 4. When the PIN is revealed the keyboard is
					// hidden, and when it is masked again the keyboard comes back.
					textView6.setText(createPinFragment.getString(R.string.label_hide_pin_code));
					createPinFragment.setPinVisibility(true);
					createPinFragment.hideKeyboard();
					return;
				}
				textView6.setText(createPinFragment.getString(R.string.label_show_pin_code));
				createPinFragment.setPinVisibility(false);
				createPinFragment.showKeyboard();
				return;
			}
			case 6: {
				RegisterEnterMobileNumberFragment registerEnterMobileNumberFragment = (RegisterEnterMobileNumberFragment) first;
				FragmentRegisterEnterMobileNumberBinding fragmentRegisterEnterMobileNumberBinding = (FragmentRegisterEnterMobileNumberBinding) second;
				int defaultCode = RegisterEnterMobileNumberFragment.defaultCode;

				Intrinsics.checkNotNullParameter(registerEnterMobileNumberFragment, "this$0");
				Intrinsics.checkNotNullParameter(fragmentRegisterEnterMobileNumberBinding, "$this_with");
				// Kind 6 follows kind 2 with three differences. The tracked phone number is the
				// raw input with no country prefix, the event name is "Sign Up Started", and an
				// invalid number marks the input background instead of calling showError.
				String numberValue2 = ((FragmentRegisterEnterMobileNumberBinding) registerEnterMobileNumberFragment.getBinding()).etPhoneNumber.getText().toString();
				if (CashFormUtils.isValidNumericCode(numberValue2)) {
					MixpanelTracker mixpanelTracker2 = registerEnterMobileNumberFragment.getMixpanel();
					try {
						if (mixpanelTracker2.enabled) {
							JSONObject properties2 = new JSONObject();
							properties2.put("Entry Section", "Login/Register");
							properties2.put("Phone Number", numberValue2);
							MixpanelAPI mixpanelAPI2 = mixpanelTracker2.mixpanel;
							if (mixpanelAPI2 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mixpanel");
								throw null;
							}
							mixpanelAPI2.track("Sign Up Started", properties2);
							Logger2.log(2, mixpanelTracker2.tag, new Object[]{"eventName: Sign Up Started", "data: " + properties2});
						}
					} catch (JSONException jsonException) {
						throw sneakyThrow(jsonException);
					}
					TextView textView7 = fragmentRegisterEnterMobileNumberBinding.tvErrorNumber;
					Intrinsics.checkNotNullExpressionValue(textView7, "tvErrorNumber");
					textView7.setVisibility(View.GONE);
					FragmentActivity requireActivity3 = registerEnterMobileNumberFragment.requireActivity();
					Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
					registerEnterMobileNumberFragment.authHelper.startPhoneVerification(requireActivity3);
					return;
				}
				registerEnterMobileNumberFragment.setInputErrorBackground();
				TextView textView8 = fragmentRegisterEnterMobileNumberBinding.tvErrorNumber;
				Intrinsics.checkNotNullExpressionValue(textView8, "tvErrorNumber");
				textView8.setVisibility(View.VISIBLE);
				textView8.setText(registerEnterMobileNumberFragment.getString(R.string.error_phone_number_is_invalid));
				return;
			}
			case 7: {
				ButtonDividerBinding buttonDividerBinding = (ButtonDividerBinding) first;
				ClaimRewardBottomSheet claimRewardBottomSheet = (ClaimRewardBottomSheet) second;
				int DEFAULT_VALUE2 = ClaimRewardBottomSheet.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(buttonDividerBinding, "$this_run");
				Intrinsics.checkNotNullParameter(claimRewardBottomSheet, "this$0");
				// Full opacity acts as the enabled state. At any other alpha, for example 0.5, the
				// click is ignored and the sheet stays open.
				if (buttonDividerBinding.actionButton.getAlpha() == 1.0f) {
					claimRewardBottomSheet.dismiss();
					return;
				}
				return;
			}
			case 8: {
				ItemCardBinding2 itemCardBinding2 = (ItemCardBinding2) first;
				GeneralBottomSheet generalBottomSheet = (GeneralBottomSheet) second;
				int DEFAULT_VALUE3 = GeneralBottomSheet.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(itemCardBinding2, "$this_run");
				Intrinsics.checkNotNullParameter(generalBottomSheet, "this$0");
				// Same alpha rule as kind 7, applied to the general bottom sheet's button.
				if (itemCardBinding2.button.getAlpha() == 1.0f) {
					generalBottomSheet.dismiss();
					return;
				}
				return;
			}
			case 9: {
				ReferralCodeBottomSheet referralCodeBottomSheet = (ReferralCodeBottomSheet) first;
				ReferralCodeBinding referralCodeBinding = (ReferralCodeBinding) second;
				int DEFAULT_FLAGS = ReferralCodeBottomSheet.DEFAULT_FLAGS;
				Intrinsics.checkNotNullParameter(referralCodeBottomSheet, "this$0");
				Intrinsics.checkNotNullParameter(referralCodeBinding, "$this_run");
				ReferralCodeViewModel viewModel2 = referralCodeBottomSheet.getViewModel();
				// The referral text goes to the view model exactly as typed. Checking and trimming
				// it, if any, happen there.
				viewModel2.submitReferralCode(referralCodeBinding.etReferralCode.getText().toString());
				return;
			}
			case 10: {
				ContentErrorDialog contentErrorDialog = (ContentErrorDialog) first;
				ActionCardBinding actionCardBinding = (ActionCardBinding) second;
				int defaultCode2 = ContentErrorDialog.defaultCode;
				Intrinsics.checkNotNullParameter(contentErrorDialog, "this$0");
				Intrinsics.checkNotNullParameter(actionCardBinding, "$this_run");
				// A banned account opens an email composer and leaves the dialog open. Every other
				// failure closes the dialog and hands the failure to the optional callback.
				Failure failure = contentErrorDialog.failure;
				if (failure instanceof Failure.BannedAccount) {
					// Subject example: if extraInfo were "x1", the subject would read "[Account
					// Blocked] [x1]".
					StringBuilder builderSubj = new StringBuilder();
					builderSubj.append("[Account Blocked] [");
					builderSubj.append(AppUtils.extraInfo);
					builderSubj.append("]");
					String subj = builderSubj.toString();
					Context cntx = actionCardBinding.root.getContext();
					Intrinsics.checkNotNullExpressionValue(cntx, "getContext(...)");
					Intrinsics.checkNotNullParameter(subj, "subject");
					try {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.SEND");
						intent.setType("text/plain");
						intent.setPackage("com.google.android.gm");
						intent.putExtra("android.intent.extra.EMAIL", new String[]{"cs@support.example"});
						intent.putExtra("android.intent.extra.SUBJECT", subj);
						intent.putExtra("android.intent.extra.TEXT", "");
						// The send intent is limited to one package and wrapped in a chooser. Any
						// exception, such as no app handling it, is logged at level 5 and
						// swallowed.
						cntx.startActivity(Intent.createChooser(intent, "Sent With"));
					} catch (Exception e6) {
						Logger2.log(5, AppUtils.TAG, new Object[]{CommonHelpers.appendExceptionMessage(e6, new StringBuilder("Error Exception: "))});
					}
				} else {
					// The dialog is dismissed before the callback runs, so the callback runs with
					// the dialog already closed.
					contentErrorDialog.dismiss();
					Function1 function1 = contentErrorDialog.onActionCallback;
					if (function1 != null) {
						function1.invoke(failure);
						return;
					}
					return;
				}
				return;
			}
			case 11: {
				VideoMissionBinding videoMissionBinding = (VideoMissionBinding) first;
				AdDetailsActivity adDetailsActivity = (AdDetailsActivity) second;
				int defaultCode3 = AdDetailsActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(videoMissionBinding, "$this_with");
				Intrinsics.checkNotNullParameter(adDetailsActivity, "this$0");
				// Replay hides the watch-again row, seeks to the start and resumes playback. A
				// player that was never set throws instead of failing silently.
				View linearLayout = videoMissionBinding.llWatchAgain;
				Intrinsics.checkNotNullExpressionValue(linearLayout, "llWatchAgain");
				linearLayout.setVisibility(View.GONE);
				ExoPlayer simpleExoPlayer = adDetailsActivity.player;
				if (simpleExoPlayer != null) {
					simpleExoPlayer.seekTo(0L);
					// The player field is read again before resuming and goes through the same
					// null check.
					ExoPlayer simpleExoPlayer2 = adDetailsActivity.player;
					if (simpleExoPlayer2 != null) {
						simpleExoPlayer2.setPlayWhenReady(true);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("player");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("player");
					throw null;
				}
				return;
			}
			case 12:
				ZenleTixAdapter adapter2 = (ZenleTixAdapter) first;
				SurveyViewHolder surveyViewHolder = (SurveyViewHolder) second;
				int VIEW_TYPE_DEFAULT = SurveyViewHolder.VIEW_TYPE_DEFAULT;
				Intrinsics.checkNotNullParameter(adapter2, "this$0");
				Intrinsics.checkNotNullParameter(surveyViewHolder, "this$1");
				Function1 function12 = adapter2.listener;
				// The listener is optional, but once it is set, a holder whose zenleTix was never
				// bound throws UninitializedPropertyAccessException.
				if (function12 != null) {
					ZenleTix cash = surveyViewHolder.zenleTix;
					if (cash != null) {
						function12.invoke(cash);
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("zenleTix");
						throw null;
					}
				}
				return;
			case 13:
				PremiumAdapter premiumAdapter = (PremiumAdapter) first;
				BannerViewHolder bannerViewHolder = (BannerViewHolder) second;
				int DEFAULT_VALUE5 = BannerViewHolder.initialValue;
				Intrinsics.checkNotNullParameter(premiumAdapter, "this$0");
				Intrinsics.checkNotNullParameter(bannerViewHolder, "this$1");
				// Same pattern as kind 12: the ad listener is optional, but once it is set, a
				// banner holder whose premiumAd was never bound throws, reported as "ad".
				Function1 function13 = premiumAdapter.adListener;
				if (function13 != null) {
					PremiumAd premiumAd = bannerViewHolder.premiumAd;
					if (premiumAd != null) {
						function13.invoke(premiumAd);
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("ad");
						throw null;
					}
				}
				return;
			case 14:
				MissionDetailBinding missionDetailBinding = (MissionDetailBinding) first;
				PremiumAdapter premiumAdapter2 = (PremiumAdapter) second;
				int DEFAULT_VALUE6 = BannerViewHolder.initialValue;
				Intrinsics.checkNotNullParameter(missionDetailBinding, "$this_with");
				Intrinsics.checkNotNullParameter(premiumAdapter2, "this$0");
				// A maxLines of 2 means collapsed and any other value means expanded. A click on
				// an expanded description, or one with some other limit, collapses it.
				TextView textView9 = missionDetailBinding.tvDesc;
				int maxLines = textView9.getMaxLines();
				View nestedScrollView = missionDetailBinding.svDesc;
				if (maxLines == 2) {
					textView9.setMaxLines(24);
					textView9.setEllipsize(null);
					textView9.setSelected(true);
					ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
					// -2 is WRAP_CONTENT. The scroll container first takes the text's natural
					// height.
					layoutParams.height = -2;
					// Measured at the view's width with an unspecified height, the text is laid out
					// again, so getLineCount reflects the 24-line limit before the height is chosen.
					textView9.measure(View.MeasureSpec.makeMeasureSpec(textView9.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
					// The wrap height is applied before the line check. For example, 8 lines keep
					// the wrapped height, while 15 lines exceed 10 and cap the container at 180 dp
					// so the rest scrolls.
					nestedScrollView.setLayoutParams(layoutParams);
					if (textView9.getLineCount() > 10) {
						Context context = missionDetailBinding.getRoot().getContext();
						Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
						layoutParams.height = CashFormUtils.dpToPx(context, 180.0f);
						nestedScrollView.setLayoutParams(layoutParams);
						return;
					}
					return;
				}
				// Collapsing restores two lines with an end ellipsis and a wrapping container. It
				// also unselects the text, undoing the setSelected(true) from expanding.
				textView9.setMaxLines(2);
				textView9.setEllipsize(TextUtils.TruncateAt.END);
				ViewGroup.LayoutParams layoutParams2 = nestedScrollView.getLayoutParams();
				layoutParams2.height = -2;
				nestedScrollView.setLayoutParams(layoutParams2);
				textView9.setSelected(false);
				return;
			case 15:
				MissionDetailBinding missionDetailBinding3 = (MissionDetailBinding) first;
				BannerViewHolder bannerViewHolder3 = (BannerViewHolder) second;
				int DEFAULT_VALUE7 = BannerViewHolder.initialValue;
				Intrinsics.checkNotNullParameter(missionDetailBinding3, "$this_with");
				Intrinsics.checkNotNullParameter(bannerViewHolder3, "this$0");
				Context context5 = missionDetailBinding3.getRoot().getContext();
				Object[] objArr4 = new Object[1];
				PremiumAd premiumAd3 = bannerViewHolder3.premiumAd;
				if (premiumAd3 != null) {
					// The share message is the text_share_ad_mission string with the ad's share
					// value filled in. It is sent through the holder's own context, not the root
					// view's context.
					objArr4[0] = premiumAd3.getShare();
					String messageShare = context5.getString(R.string.text_share_ad_mission, objArr4);
					Intrinsics.checkNotNullExpressionValue(messageShare, "getString(...)");
					AppUtils appUtils2 = AppUtils.instance;
					Context context6 = bannerViewHolder3.context;
					Intrinsics.checkNotNullExpressionValue(context6, "context");
					AppUtils.shareText(context6, messageShare, null);
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("ad");
				throw null;
			case 16: {
				PremiumAdapter premiumAdapter6 = (PremiumAdapter) first;
				PremiumSurveyViewHolder premiumSurveyViewHolder3 = (PremiumSurveyViewHolder) second;
				int NO_OPTION = PremiumSurveyViewHolder.NO_OPTION;
				Intrinsics.checkNotNullParameter(premiumAdapter6, "this$0");
				Intrinsics.checkNotNullParameter(premiumSurveyViewHolder3, "this$1");
				// Kind 16 reports the survey answer. It sends the ad id as a string together with
				// the holder's selectedOptionId, which is passed as is even if no option was
				// chosen.
				Function2 function2 = premiumAdapter6.videoListener;
				if (function2 != null) {
					PremiumAd premiumAd2 = premiumSurveyViewHolder3.ad;
					if (premiumAd2 != null) {
						String valueOf = String.valueOf(premiumAd2.getId());
						function2.invoke(valueOf, premiumSurveyViewHolder3.selectedOptionId);
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("ad");
					throw null;
				}
				return;
			}
			case 17: {
				PremiumAdapter premiumAdapter7 = (PremiumAdapter) first;
				PremiumVideoViewHolder premiumVideoViewHolder3 = (PremiumVideoViewHolder) second;
				int DEFAULT_STATE = PremiumVideoViewHolder.DEFAULT_STATE;
				Intrinsics.checkNotNullParameter(premiumAdapter7, "this$0");
				Intrinsics.checkNotNullParameter(premiumVideoViewHolder3, "this$1");
				// Kind 17 matches kind 13 for video holders: the optional ad listener receives the
				// bound ad, and an unbound ad throws.
				Function1 function14 = premiumAdapter7.adListener;
				if (function14 != null) {
					PremiumAd premiumAd4 = premiumVideoViewHolder3.ad;
					if (premiumAd4 != null) {
						function14.invoke(premiumAd4);
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("ad");
						throw null;
					}
				}
				return;
			}
			case 18:
				VideoMissionBinding videoMissionBinding2 = (VideoMissionBinding) first;
				PremiumAdapter premiumAdapter8 = (PremiumAdapter) second;
				int DEFAULT_STATE2 = PremiumVideoViewHolder.DEFAULT_STATE;
				Intrinsics.checkNotNullParameter(videoMissionBinding2, "$this_with");
				Intrinsics.checkNotNullParameter(premiumAdapter8, "this$0");
				// Same expand and collapse logic as kind 14, applied to the video mission
				// description: 2 lines collapsed, up to 24 expanded, and a 180 dp cap above 10
				// lines.
				TextView textView10 = videoMissionBinding2.tvDesc;
				int maxLines2 = textView10.getMaxLines();
				View nestedScrollView2 = videoMissionBinding2.svDesc;
				if (maxLines2 == 2) {
					textView10.setMaxLines(24);
					textView10.setEllipsize(null);
					textView10.setSelected(true);
					ViewGroup.LayoutParams layoutParams3 = nestedScrollView2.getLayoutParams();
					layoutParams3.height = -2;
					textView10.measure(View.MeasureSpec.makeMeasureSpec(textView10.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
					nestedScrollView2.setLayoutParams(layoutParams3);
					if (textView10.getLineCount() > 10) {
						Context context2 = videoMissionBinding2.getRoot().getContext();
						Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
						layoutParams3.height = CashFormUtils.dpToPx(context2, 180.0f);
						nestedScrollView2.setLayoutParams(layoutParams3);
						return;
					}
					return;
				}
				textView10.setMaxLines(2);
				textView10.setEllipsize(TextUtils.TruncateAt.END);
				ViewGroup.LayoutParams layoutParams4 = nestedScrollView2.getLayoutParams();
				layoutParams4.height = -2;
				nestedScrollView2.setLayoutParams(layoutParams4);
				textView10.setSelected(false);
				return;
			case 19:
				SearchBarBinding searchBarBinding = (SearchBarBinding) first;
				AdPlaceholderViewHolder adPlaceholderViewHolder = (AdPlaceholderViewHolder) second;
				int DEFAULT_INDEX = AdPlaceholderViewHolder.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(searchBarBinding, "$this_with");
				Intrinsics.checkNotNullParameter(adPlaceholderViewHolder, "this$0");
				// The ad details screen is opened with the placeholder value under the "adid"
				// extra, using the root layout's context.
				RelativeLayout relativeLayout = (RelativeLayout) searchBarBinding.rootGroup;
				Intent adDetailsIntent = new Intent(relativeLayout.getContext(), AdDetailsActivity.class);
				adDetailsIntent.putExtra("adid", adPlaceholderViewHolder.placeholderValue);
				relativeLayout.getContext().startActivity(adDetailsIntent);
				return;
			case 20: {
				Object localMenuProfileAdapter = (app.ui.common.MultiTypeAdapter) this.first;
				Object menuProfileModel = (MenuProfileModel) this.second;

				Intrinsics.checkNotNullParameter(localMenuProfileAdapter, "this$0");
				Intrinsics.checkNotNullParameter(menuProfileModel, "$menuProfileModel");
				// Kind 20 uses the callback field of a different MultiTypeAdapter class from the
				// one used in kinds 1, 26 and 28. An unset callback makes the click do nothing.
				ItemClickListener localItemClickListener8 = ((app.ui.common.MultiTypeAdapter) localMenuProfileAdapter).callback;
				if (localItemClickListener8 != null) {
					localItemClickListener8.onItemClick((MenuProfileModel) menuProfileModel);
					return;
				}
				return;
			}
			case 21: {
				Object localAccountBasicBinding = (AccountBasicBinding) this.first;
				Object localAccountBasicActivity = (AccountBasicActivity) this.second;

				// All form checks for this screen happen in the static validateForm, which
				// receives both the binding and the activity.
				AccountBasicActivity.validateForm((AccountBasicBinding) localAccountBasicBinding, (AccountBasicActivity) localAccountBasicActivity);
				return;
			}
			case 22: {
				Object localCustomCameraDialog = (CustomCameraDialog) this.first;
				Object localCustomCameraBinding = (CustomCameraBinding) this.second;
				int localDEFAULT_VALUE = CustomCameraDialog.DEFAULT_VALUE;

				Intrinsics.checkNotNullParameter(localCustomCameraDialog, "this$0");
				Intrinsics.checkNotNullParameter(localCustomCameraBinding, "$this_run");
				// flashEnabled holds the torch state between clicks. If the holder itself was
				// never set, the click throws, reported as flashCamera.
				CameraStateHolder localCameraStateHolder = ((CustomCameraDialog) localCustomCameraDialog).cameraState;
				if (localCameraStateHolder != null) {
					if (!localCameraStateHolder.flashEnabled) {
						Context localContext = (Context) localCameraStateHolder.context;
						if (localContext != null) {
							PackageManager localPackageManager = localContext.getPackageManager();
							// A missing package manager counts as a device without a flash.
							boolean bool = localPackageManager != null ? localPackageManager.hasSystemFeature("android.hardware.camera.flash") : false;
							// On a device without a flash, the torch and flashEnabled are left
							// alone, but the icon below still switches to flash-on. A null
							// cameraControl still sets the flag.
							if (bool) {
								CameraControl localCameraControl = (CameraControl) localCameraStateHolder.cameraControl;
								if (localCameraControl != null) {
									localCameraControl.enableTorch(true);
								}
								localCameraStateHolder.flashEnabled = true;
							}
							((CustomCameraBinding) localCustomCameraBinding).btnFlash.setImageResource(R.drawable.ic_flash_on);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("mContext");
							throw null;
						}
					} else {
						Context localContext2 = (Context) localCameraStateHolder.context;
						if (localContext2 != null) {
							PackageManager localPackageManager2 = localContext2.getPackageManager();
							boolean bool2 = localPackageManager2 != null ? localPackageManager2.hasSystemFeature("android.hardware.camera.flash") : false;
							// Turning off mirrors turning on: the torch and flag change only when
							// a flash exists, and the off icon is set either way.
							if (bool2) {
								CameraControl localCameraControl2 = (CameraControl) localCameraStateHolder.cameraControl;
								if (localCameraControl2 != null) {
									localCameraControl2.enableTorch(false);
								}
								localCameraStateHolder.flashEnabled = false;
							}
							((CustomCameraBinding) localCustomCameraBinding).btnFlash.setImageResource(R.drawable.ic_flash_off);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("mContext");
							throw null;
						}
					}
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("flashCamera");
				throw null;
			}
			case 23: {
				Object localCardImageTextBinding = (CardImageTextBinding) this.first;
				Object localHelpTermModel = (HelpTermModel) this.second;
				int localVIEW_TYPE2 = BindingViewHolder.VIEW_TYPE;

				Intrinsics.checkNotNullParameter(localCardImageTextBinding, "$this_with");
				Intrinsics.checkNotNullParameter(localHelpTermModel, "$item");
				View localRoot = ((CardImageTextBinding) localCardImageTextBinding).root;
				Intent localIntent = new Intent(localRoot.getContext(), SubMenuHelpActivity.class);
				String previousHeaderTitle = SubMenuHelpActivity.headerTitle;
				// Header title and sub-menu items are passed through static fields on the target
				// activity, not intent extras. They must be set before startActivity so the new
				// screen finds them.
				SubMenuHelpActivity.headerTitle = ((HelpTermModel) localHelpTermModel).getLabel();
				SubMenuHelpActivity.subMenuItems = ((HelpTermModel) localHelpTermModel).getSubMenuResponses();
				localRoot.getContext().startActivity(localIntent);
				return;
			}
			case 24: {
				Object localSearchBarBinding = (SearchBarBinding) this.first;
				Object localSubMenuModel = (SubMenuModel) this.second;
				int localVIEW_TYPE3 = RecentTransferHolder.VIEW_TYPE;

				Intrinsics.checkNotNullParameter(localSearchBarBinding, "$this_with");
				Intent localIntent2 = new Intent(((SearchBarBinding) localSearchBarBinding).getRoot().getContext(), HelpDetailsActivity.class);
				// The chosen sub-menu goes through a static field set before the activity starts.
				// Opening another item before the screen reads it would replace the value.
				HelpDetailsActivity.selectedSubMenu = (SubMenuModel) localSubMenuModel;
				((SearchBarBinding) localSearchBarBinding).getRoot().getContext().startActivity(localIntent2);
				return;
			}
			case 25: {
				Object localContact = (Contact) this.first;
				Object localContactAdapter = (ContactAdapter) this.second;
				int localVERSION_CODE = BindingHolder.VERSION_CODE;

				Intrinsics.checkNotNullParameter(localContactAdapter, "this$0");
				// Unlike the other rows, the contact is not null-checked. A null contact makes the
				// click do nothing instead of throwing.
				if (localContact != null) {
					ItemClickListener localItemClickListener12 = ((ContactAdapter) localContactAdapter).clickListener;
					if (localItemClickListener12 != null) {
						localItemClickListener12.onItemClick((Contact) localContact);
						return;
					}
					return;
				}
				return;
			}
			case 26: {
				Object localMultiTypeAdapter2 = (MultiTypeAdapter) this.first;
				Object localShopBanner = (ShopBanner) this.second;
				int localVIEW_TYPE4 = BannerHolder.VIEW_TYPE;

				Intrinsics.checkNotNullParameter(localMultiTypeAdapter2, "this$0");
				Intrinsics.checkNotNullParameter(localShopBanner, "$shopBanner");
				// Kind 26 passes the banner to the adapter's optional clickListener.
				ItemClickListener localItemClickListener14 = ((MultiTypeAdapter) localMultiTypeAdapter2).clickListener;
				if (localItemClickListener14 != null) {
					localItemClickListener14.onItemClick((ShopBanner) localShopBanner);
					return;
				}
				return;
			}
			case 27: {
				Object localItemVaBinding = (ItemVirtualAccountBinding) this.first;
				Object localCreateVAModel = (CreateVAModel) this.second;
				int localVIEW_TYPE5 = VirtualAccountViewHolder.VIEW_TYPE;

				Intrinsics.checkNotNullParameter(localItemVaBinding, "$this_run");
				Intrinsics.checkNotNullParameter(localCreateVAModel, "$createVAModel");
				AppUtils localAppUtils = AppUtils.instance;
				Context localContext11 = ((ItemVirtualAccountBinding) localItemVaBinding).root.getContext();
				Intrinsics.checkNotNullExpressionValue(localContext11, "getContext(...)");
				// Only the virtual account number is copied. The copy uses the row's root context.
				AppUtils.copyToClipboard(localContext11, ((CreateVAModel) localCreateVAModel).getAccountNumber());
				return;
			}
			case 28: {
				Object localMultiTypeAdapter3 = (MultiTypeAdapter) this.first;
				Object localMenuModel = (MenuModel) this.second;
				int localVIEW_TYPE6 = MenuHolder.VIEW_TYPE;

				Intrinsics.checkNotNullParameter(localMultiTypeAdapter3, "this$0");
				Intrinsics.checkNotNullParameter(localMenuModel, "$menuItem");
				// Kind 28 passes the menu item to the same optional listener field used by kinds 1
				// and 26.
				ItemClickListener localItemClickListener16 = ((MultiTypeAdapter) localMultiTypeAdapter3).clickListener;
				if (localItemClickListener16 != null) {
					localItemClickListener16.onItemClick((MenuModel) localMenuModel);
					return;
				}
				return;
			}
			default: {
				// Any kind from 29 upward, or below 1, lands here. An unexpected kind therefore
				// fails with a ClassCastException unless first and second happen to fit this pair.
				Object localMultiTypeAdapter4 = (MultiTypeAdapter) this.first;
				Object localMethodEWalletModel = (MethodEWalletModel) this.second;
				int localVIEW_TYPE7 = EWalletHolder.VIEW_TYPE;

				Intrinsics.checkNotNullParameter(localMultiTypeAdapter4, "this$0");
				Intrinsics.checkNotNullParameter(localMethodEWalletModel, "$itemEWallet");
				ItemClickListener localItemClickListener18 = ((MultiTypeAdapter) localMultiTypeAdapter4).clickListener;
				if (localItemClickListener18 != null) {
					localItemClickListener18.onItemClick((MethodEWalletModel) localMethodEWalletModel);
				}
				return;
			}
		}
	}

	// Rethrows a checked exception unchanged, since onClick cannot declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original exception leaves
		// unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e),
		// which the compiler treats as ending that branch.
		throw (T) thrown;
	}
}
