/*
 * Binds the group_grid layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up twelve child views by id in field order. bind either returns one binding
 * holding all twelve or throws at the first id it cannot find. The constructor is private, so
 * every instance comes out of bind, with each public field set once and non-null. getRoot returns
 * the same RelativeLayout that bind was given.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

public final class GroupGridBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, so callers see it as
   * a RelativeLayout without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAssistanceCountGroup;

  @NonNull
  public final ImageButton btnBackGroup;

  @NonNull
  public final ImageButton btnEmergencyAssis;

  @NonNull
  public final ImageButton btnHomeGroup;

  @NonNull
  public final ImageButton btnMenuGroup;

  @NonNull
  public final GridView grdGroup;

  @NonNull
  public final ImageView imgTitleLogo;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final TextView lblInfVerGroup;

  @NonNull
  public final TextView lblWelGrid;

  /**
   * Typed as ConfigMenu, so the view under this id must be a ConfigMenu; any other view type makes
   * the assignment in bind fail with a ClassCastException rather than a null check.
   */
  @NonNull
  public final ConfigMenu mnuMenuGrid;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after all twelve lookups have succeeded, so none of these arguments can
   * be null here; several share a type (four ImageButtons in a row), so the argument order in bind
   * must match this list.
   */
  private GroupGridBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAssistanceCountGroup, @NonNull ImageButton btnBackGroup,
      @NonNull ImageButton btnEmergencyAssis, @NonNull ImageButton btnHomeGroup,
      @NonNull ImageButton btnMenuGroup, @NonNull GridView grdGroup,
      @NonNull ImageView imgTitleLogo, @NonNull RelativeLayout layTitlebar,
      @NonNull TextView lblInfVerGroup, @NonNull TextView lblWelGrid, @NonNull ConfigMenu mnuMenuGrid,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnAssistanceCountGroup = btnAssistanceCountGroup;
    this.btnBackGroup = btnBackGroup;
    this.btnEmergencyAssis = btnEmergencyAssis;
    this.btnHomeGroup = btnHomeGroup;
    this.btnMenuGroup = btnMenuGroup;
    this.grdGroup = grdGroup;
    this.imgTitleLogo = imgTitleLogo;
    this.layTitlebar = layTitlebar;
    this.lblInfVerGroup = lblInfVerGroup;
    this.lblWelGrid = lblWelGrid;
    this.mnuMenuGrid = mnuMenuGrid;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static GroupGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static GroupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, but attach is always false so
    // inflate returns the layout's own root rather than parent; attaching, if asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.group_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A normal pass ends at the return inside this block, so the code after the block runs only
    // after a break, with id still holding the value set just before the failed lookup.
    missingId: {
      id = R.id.btnAssistanceCountGroup;
      Button btnAssistanceCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistanceCountGroup == null) {
        break missingId;
      }

      id = R.id.btnBackGroup;
      ImageButton btnBackGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGroup == null) {
        break missingId;
      }

      id = R.id.btnEmergencyAssis;
      ImageButton btnEmergencyAssis = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyAssis == null) {
        break missingId;
      }

      id = R.id.btnHomeGroup;
      ImageButton btnHomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeGroup == null) {
        break missingId;
      }

      id = R.id.btnMenuGroup;
      ImageButton btnMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuGroup == null) {
        break missingId;
      }

      id = R.id.grdGroup;
      GridView grdGroup = ViewBindings.findChildViewById(rootView, id);
      if (grdGroup == null) {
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

      id = R.id.lblInfVerGroup;
      TextView lblInfVerGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblInfVerGroup == null) {
        break missingId;
      }

      id = R.id.lblWelGrid;
      TextView lblWelGrid = ViewBindings.findChildViewById(rootView, id);
      if (lblWelGrid == null) {
        break missingId;
      }

      id = R.id.mnuMenuGrid;
      ConfigMenu mnuMenuGrid = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuGrid == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new GroupGridBinding((RelativeLayout) rootView, btnAssistanceCountGroup, btnBackGroup,
          btnEmergencyAssis, btnHomeGroup, btnMenuGroup, grdGroup, imgTitleLogo, layTitlebar,
          lblInfVerGroup, lblWelGrid, mnuMenuGrid, textView);
    }
    // Gives the resource name of the id that failed, for use in the exception message. For
    // example, if btnAssistanceCountGroup is found but btnBackGroup is not, id was last set to
    // R.id.btnBackGroup, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, so when several are missing each one shows up only
    // after the ones checked before it are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
