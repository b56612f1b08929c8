/*
 * Binds the views of the activity_main layout, among them a SwipeButton from the app's tools
 * package, to typed final fields. Both inflate methods end in bind, which looks up seven child
 * views by ID and builds the binding only when all of them are present. Otherwise it throws with
 * the missing view's resource name. getRoot returns the root, which bind casts to RelativeLayout.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.SwipeButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOverlay;

  @NonNull
  public final RelativeLayout layOverlayMainView;

  @NonNull
  public final TextView lblOverlay;

  @NonNull
  public final Button mainProviderBtn;

  @NonNull
  public final Button mainUserBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Its type is the app's own SwipeButton, so the lookup casts the found view to that class; a
   * plain view under R.id.sbTestMain would throw ClassCastException.
   */
  @NonNull
  public final SwipeButton sbTestMain;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOverlay,
      @NonNull RelativeLayout layOverlayMainView, @NonNull TextView lblOverlay,
      @NonNull Button mainProviderBtn, @NonNull Button mainUserBtn,
      @NonNull ProgressBar progressBar, @NonNull SwipeButton sbTestMain) {
    this.rootView = rootView;
    this.btnOverlay = btnOverlay;
    this.layOverlayMainView = layOverlayMainView;
    this.lblOverlay = lblOverlay;
    this.mainProviderBtn = mainProviderBtn;
    this.mainUserBtn = mainUserBtn;
    this.progressBar = progressBar;
    this.sbTestMain = sbTestMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID so the error can name it.
    int id;
    // Checks run in constructor order and stop at the first miss; if btnOverlay and sbTestMain are
    // both missing, only btnOverlay's ID is reported.
    missingId: {
      id = R.id.btnOverlay;
      Button btnOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnOverlay == null) {
        break missingId;
      }

      id = R.id.layOverlayMainView;
      RelativeLayout layOverlayMainView = ViewBindings.findChildViewById(rootView, id);
      if (layOverlayMainView == null) {
        break missingId;
      }

      id = R.id.lblOverlay;
      TextView lblOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lblOverlay == null) {
        break missingId;
      }

      // R.id.main_providerBtn and R.id.main_userBtn map to the camel-case fields mainProviderBtn
      // and mainUserBtn.
      id = R.id.main_providerBtn;
      Button mainProviderBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainProviderBtn == null) {
        break missingId;
      }

      id = R.id.main_userBtn;
      Button mainUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainUserBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sbTestMain;
      SwipeButton sbTestMain = ViewBindings.findChildViewById(rootView, id);
      if (sbTestMain == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, btnOverlay, layOverlayMainView,
          lblOverlay, mainProviderBtn, mainUserBtn, progressBar, sbTestMain);
    }
    // id still holds the ID whose lookup returned null when the break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
