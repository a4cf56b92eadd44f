/*
 * Shows the player's container view in a frameless dialog that fills the screen. When the view is
 * created, the container is taken from FullscreenState.playerView, detached from its current
 * parent and added to the dialog root. On first creation the web view controller's fullscreen flag
 * is flipped and a redraw is sent, the container fades in, and the activity orientation is locked
 * from FullscreenState.orientation. The orientation sensor runs between onResume and onPause.
 * Exiting restores the orientation saved in onCreate, dismisses the dialog, hands the container
 * back to the PlayerView, clears FullscreenState and flips the flag again.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dailymotion.player.android.sdk.Orientation;
import com.dailymotion.player.android.sdk.PlayerContainerView;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.R;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.utils.Keep2;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.WebViewController;
import com.dailymotion.player.android.sdk.webview.bridge.ForceRedrawMessage;
import com.dailymotion.player.android.sdk.webview.bridge.NativeBridgeSender;

import kotlin.NoWhenBranchMatchedException;

@Keep2
public final class FullscreenPlayerWebViewDialogFragment extends DialogFragment {
  /**
   * Captured in onCreate and restored on exit. It stays 0, which is SCREEN_ORIENTATION_LANDSCAPE,
   * if there was no activity at onCreate.
   */
  private int orientationBeforeFullscreen;
  private FrameLayout rootContainer;
  private PlayerContainerView containerView;
  private FullscreenOrientationHelper orientationHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    FragmentActivity activity = getActivity();
    if (activity != null) {
      orientationBeforeFullscreen = activity.getRequestedOrientation();
      orientationHelper = new FullscreenOrientationHelper(activity);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Also repeated in onStart, once the dialog is shown, so the full-size window and key listener
    // apply to the displayed window.
    setupActivityForFullscreen();

    View root =
            inflater.inflate(
                    R.layout.dm_sdk_fragment_dialog_fullscreen_player_webview, container, false);

    rootContainer = root.findViewById(R.id.rootContainer);
    // Because the fragment registers itself first, `fragment` below is always this instance, so
    // only existingContainer decides whether the move happens.
    FullscreenState.fragment = this;
    PlayerView playerView = FullscreenState.playerView;
    PlayerContainerView existingContainer =
            playerView != null ? playerView.getContainerView$sdk_release() : null;
    FullscreenPlayerWebViewDialogFragment fragment = FullscreenState.fragment;

    if (existingContainer != null && fragment != null) {
      ViewParent parent = existingContainer.getParent();
      ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
      // A view that still has a parent cannot be added to another ViewGroup, so it is removed from
      // the old one first.
      if (parentGroup != null) {
        parentGroup.removeView(existingContainer);
      }
      fragment.addContainerView$sdk_release(existingContainer);
    }

    // Set only by the addContainerView call above, so this is skipped when FullscreenState had no
    // PlayerView or container.
    if (containerView != null) {
      AdContainerView adContainerView = containerView.getAdContainerView();
      if (adContainerView != null) {
        adContainerView.resizeVideoView();
        adContainerView.showExitFullscreenButton();
      }
    }

    return root;
  }

  @Override
  public void onStart() {
    super.onStart();
    setupActivityForFullscreen();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // Only runs on first creation. After a restore the flag is not flipped again and the
    // orientation is not re-applied.
    if (savedInstanceState == null) {
      if (containerView != null) {
        PlayerWebView webView = containerView.getPlayerWebView();
        if (webView != null) {
          WebViewController controller = webView.controller;
          // XOR with true flips the flag. Entering and exiting each flip it once, so a full
          // enter-and-exit cycle returns it to its earlier value.
          controller.isFullscreen ^= true;
          NativeBridgeSender sender = controller.bridgeSender;
          sender.send(new ForceRedrawMessage());
        }
      }

      fadeInContainerView();

      ScreenOrientation screenOrientation;
      Orientation orientation = FullscreenState.orientation;
      // 0 stands for "no orientation" but is also SCREEN_ORIENTATION_LANDSCAPE. For example,
      // Landscape gives 0, falls to the else branch and still yields LANDSCAPE, the same result as
      // a null orientation.
      int orientationMode = 0;
      if (orientation != null) {
        if (orientation instanceof Orientation.Portrait) {
          orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (orientation instanceof Orientation.ReversePortrait) {
          orientationMode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else if (orientation instanceof Orientation.Landscape) {
          orientationMode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (orientation instanceof Orientation.ReverseLandscape) {
          orientationMode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
          // Any Orientation subtype other than these four ends fragment setup with an exception.
          throw new NoWhenBranchMatchedException();
        }
      }

      if (orientationMode != 0) {
        switch (orientationMode) {
          case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            screenOrientation = ScreenOrientation.PORTRAIT;
            break;
          case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            screenOrientation = ScreenOrientation.LANDSCAPE;
            break;
          case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            screenOrientation = ScreenOrientation.REVERSE_PORTRAIT;
            break;
          case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            screenOrientation = ScreenOrientation.REVERSE_LANDSCAPE;
            break;
          default:
            screenOrientation = ScreenOrientation.LANDSCAPE;
            break;
        }
      } else {
        screenOrientation = ScreenOrientation.LANDSCAPE;
      }

      androidx.fragment.app.FragmentActivity activity = getActivity();
      if (activity != null) {
        // The raw mode is passed here, so a null FullscreenState.orientation still locks the
        // activity to landscape (0). Portrait passes 1.
        activity.setRequestedOrientation(orientationMode);
      }

      // Aligns the helper with the orientation just requested. enabled is reset because a prior
      // onPause disable() cleared it.
      if (orientationHelper != null) {
        orientationHelper.currentOrientation = screenOrientation;
        orientationHelper.requestedOrientation = screenOrientation;
        orientationHelper.enabled = true;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (orientationHelper != null) {
      orientationHelper.enable();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (orientationHelper != null) {
      orientationHelper.disable();
    }
  }

  /**
   * Stores the container for the fade-in, the ad buttons and the exit flag flip. It is only
   * attached when rootContainer already exists, meaning after inflation in onCreateView; if called
   * earlier it is stored but not added. It fills the root and is raised above any other children.
   */
  public void addContainerView$sdk_release(PlayerContainerView containerView) {
    this.containerView = containerView;
    ViewGroup root = rootContainer;
    if (root != null) {
      ViewGroup.LayoutParams params =
              new ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      root.addView(containerView, params);
      root.bringChildToFront(containerView);
    }
  }

  /**
   * Order matters: restore the orientation, dismiss, move the container back into the PlayerView,
   * then clear the shared static state. Reattachment needs FullscreenState.playerView, which is
   * nulled afterwards.
   */
  public void exitFullscreenDialogFragment$sdk_release() {
    removeActivityFullscreenSetup();

    dismiss();

    PlayerView playerView = FullscreenState.playerView;
    PlayerContainerView playerContainer =
        playerView != null ? playerView.getContainerView$sdk_release() : null;
    PlayerView activePlayerView = FullscreenState.playerView;

    if (playerContainer != null && activePlayerView != null) {
      AdContainerView adContainerView = playerContainer.getAdContainerView();
      // The counterpart of showExitFullscreenButton from onCreateView, so the ad overlay offers to
      // enter fullscreen again.
      if (adContainerView != null) adContainerView.showEnterFullscreenButton();

      ViewParent parent = playerContainer.getParent();
      ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
      if (parentGroup != null) {
        parentGroup.removeView(playerContainer);
      }

      activePlayerView.registerContainerView$sdk_release(playerContainer);
    }

    // Cleared after reattachment, so a later fullscreen entry needs FullscreenState.playerView set
    // again before this dialog's view is created.
    FullscreenState.fragment = null;
    FullscreenState.playerView = null;

    // The field still points to the same container after it moved back, so the same controller
    // gets its flag flipped back.
    if (containerView != null) {
      PlayerWebView playerWebView = containerView.getPlayerWebView();
      if (playerWebView != null) {
        WebViewController controller = playerWebView.controller;
        controller.isFullscreen ^= true;
        NativeBridgeSender sender = controller.bridgeSender;
        sender.send(new ForceRedrawMessage());
      }
    }
  }

  /**
   * Sizes the dialog window to match its parent in both directions. It is a no-op before a dialog
   * exists.
   */
  private void setupActivityForFullscreen() {
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

      // intercept "BACK" key to exit the fullscreen
      dialog.setOnKeyListener(
          (dialogInterface, i, keyEvent) ->
              handleDialogKey(FullscreenPlayerWebViewDialogFragment.this, dialogInterface, i, keyEvent));
    }
  }

  /**
   * Consumes both the down and the up event of BACK, returning true so the dialog's own handling
   * never sees them. It exits only on ACTION_UP, so one press exits once. Any other key returns
   * false and keeps its default handling.
   */
  private static boolean handleDialogKey(
      FullscreenPlayerWebViewDialogFragment fragment,
      android.content.DialogInterface dialogInterface,
      int keyCode,
      android.view.KeyEvent event) {
    if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
      if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
        fragment.exitFullscreenDialogFragment$sdk_release();
      }
      return true;
    }
    return false;
  }

  /**
   * Starts from fully transparent and animates to opaque over 300 ms. It does nothing when no
   * container was attached.
   */
  private void fadeInContainerView() {
    View view = containerView;
    if (view != null) {
      view.setAlpha(0f);
      view.animate().alpha(1f).setDuration(300).start();
    }
  }

  private void removeActivityFullscreenSetup() {
    // Disable the orientation helper
    FullscreenOrientationHelper helper = orientationHelper;
    if (helper != null) {
      helper.disable();
    }

    Activity activity = getActivity();
    if (activity != null) {
      // Puts back the value saved in onCreate, undoing the lock set in onViewCreated.
      activity.setRequestedOrientation(orientationBeforeFullscreen);
    }
  }
}
