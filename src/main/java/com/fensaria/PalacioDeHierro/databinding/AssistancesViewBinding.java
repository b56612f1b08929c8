/*
 * Binds the assistances_view layout to typed fields: a title bar with back, home, menu and
 * emergency buttons, a GridView with its labels and images, and a ConfigMenu view. Either inflate
 * method inflates the layout and passes its root to bind. bind looks up the fourteen child views
 * by id and hands them, with the root, to the private constructor only if all of them are present.
 * Code holding an already inflated view can call bind directly.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

/**
 * Holds one reference per identified view of the layout; instances come only from bind, because
 * the constructor is private.
 */
public final class AssistancesViewBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts its argument to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackAssistance;

  @NonNull
  public final ImageButton btnEmergencyAssis;

  @NonNull
  public final ImageButton btnHomeAssistance;

  @NonNull
  public final ImageButton btnMenuAssistance;

  @NonNull
  public final GridView grdAssistance;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgAssistance;

  @NonNull
  public final ImageView imgTitleLogo;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final TextView lblNameGroupAssistance;

  @NonNull
  public final TextView lblWelGrid;

  @NonNull
  public final LinearLayout lnyGrid;

  /**
   * bind assigns the found view to this ConfigMenu-typed variable. The element under
   * R.id.mnuMenuAssis must therefore be a ConfigMenu, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final ConfigMenu mnuMenuAssis;

  @NonNull
  public final TextView textView;

  /**
   * Only stores the references. bind has already rejected a null for every child argument.
   */
  private AssistancesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackAssistance, @NonNull ImageButton btnEmergencyAssis,
      @NonNull ImageButton btnHomeAssistance, @NonNull ImageButton btnMenuAssistance,
      @NonNull GridView grdAssistance, @NonNull ImageView imageView7,
      @NonNull ImageView imgAssistance, @NonNull ImageView imgTitleLogo,
      @NonNull RelativeLayout layTitlebar, @NonNull TextView lblNameGroupAssistance,
      @NonNull TextView lblWelGrid, @NonNull LinearLayout lnyGrid,
      @NonNull ConfigMenu mnuMenuAssis, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnBackAssistance = btnBackAssistance;
    this.btnEmergencyAssis = btnEmergencyAssis;
    this.btnHomeAssistance = btnHomeAssistance;
    this.btnMenuAssistance = btnMenuAssistance;
    this.grdAssistance = grdAssistance;
    this.imageView7 = imageView7;
    this.imgAssistance = imgAssistance;
    this.imgTitleLogo = imgTitleLogo;
    this.layTitlebar = layTitlebar;
    this.lblNameGroupAssistance = lblNameGroupAssistance;
    this.lblWelGrid = lblWelGrid;
    this.lnyGrid = lnyGrid;
    this.mnuMenuAssis = mnuMenuAssis;
    this.textView = textView;
  }

  /**
   * Returns the same root on every call: the view bind received.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent supplies layout params for the root.
   */
  @NonNull
  public static AssistancesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then passed to addView.
   */
  @NonNull
  public static AssistancesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, not parent; bind
    // relies on that to find the children and to cast the root.
    View root = inflater.inflate(R.layout.assistances_view, parent, false);
    // Attaching after inflation gives the same binding whether or not the root is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all fourteen ids resolve. The first absent id ends the search and
   * is reported, so a layout missing several views names only the earliest in this order.
   */
  @NonNull
  public static AssistancesViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out leaves id set to the lookup that failed. For example, if btnBackAssistance is
    // found but btnEmergencyAssis is not, id holds R.id.btnEmergencyAssis and the remaining twelve
    // lookups are skipped.
    missingId: {
      id = R.id.btnBackAssistance;
      ImageButton btnBackAssistance = ViewBindings.findChildViewById(rootView, id);
      if (btnBackAssistance == null) {
        break missingId;
      }

      id = R.id.btnEmergencyAssis;
      ImageButton btnEmergencyAssis = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyAssis == null) {
        break missingId;
      }

      id = R.id.btnHomeAssistance;
      ImageButton btnHomeAssistance = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeAssistance == null) {
        break missingId;
      }

      id = R.id.btnMenuAssistance;
      ImageButton btnMenuAssistance = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAssistance == null) {
        break missingId;
      }

      id = R.id.grdAssistance;
      GridView grdAssistance = ViewBindings.findChildViewById(rootView, id);
      if (grdAssistance == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imgAssistance;
      ImageView imgAssistance = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistance == null) {
        break missingId;
      }

      id = R.id.imgTitleLogo;
      ImageView imgTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogo == null) {
        break missingId;
      }

      id = R.id.layTitlebar;
      RelativeLayout layTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebar == null) {
        break missingId;
      }

      id = R.id.lblNameGroupAssistance;
      TextView lblNameGroupAssistance = ViewBindings.findChildViewById(rootView, id);
      if (lblNameGroupAssistance == null) {
        break missingId;
      }

      id = R.id.lblWelGrid;
      TextView lblWelGrid = ViewBindings.findChildViewById(rootView, id);
      if (lblWelGrid == null) {
        break missingId;
      }

      id = R.id.lnyGrid;
      LinearLayout lnyGrid = ViewBindings.findChildViewById(rootView, id);
      if (lnyGrid == null) {
        break missingId;
      }

      id = R.id.mnuMenuAssis;
      ConfigMenu mnuMenuAssis = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuAssis == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The constructor is reached only after every lookup returned non-null. The cast requires
      // the bound view to be a RelativeLayout.
      return new AssistancesViewBinding((RelativeLayout) rootView, btnBackAssistance,
          btnEmergencyAssis, btnHomeAssistance, btnMenuAssistance, grdAssistance, imageView7,
          imgAssistance, imgTitleLogo, layTitlebar, lblNameGroupAssistance, lblWelGrid, lnyGrid,
          mnuMenuAssis, textView);
    }
    // Reached only through a break, because the block above ends in a return. The resource name
    // turns the numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
