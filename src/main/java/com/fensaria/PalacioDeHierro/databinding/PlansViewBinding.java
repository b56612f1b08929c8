/*
 * Binds the plans_view layout to twelve typed child fields: a title bar with back, home, menu and
 * emergency buttons, a GridView, text labels and a ConfigMenu view. inflate creates the tree from
 * R.layout.plans_view and bind looks up each child by id in declaration order. bind returns an
 * instance only when all twelve are found and each has the declared type; otherwise it throws
 * before any instance exists. The fields are final and set once in the private constructor, so a
 * binding always reflects the tree it was created from.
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

public final class PlansViewBinding implements ViewBinding {
  /**
   * The root as a RelativeLayout; bind casts the view it receives to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAssistanceCountPlan;

  @NonNull
  public final ImageButton btnBackPlan;

  @NonNull
  public final ImageButton btnEmergencyPlan;

  @NonNull
  public final ImageButton btnHomePlan;

  @NonNull
  public final ImageButton btnMenuPlan;

  /**
   * Typed as GridView, so the element with this id must be a GridView or a subclass.
   */
  @NonNull
  public final GridView grdPlan;

  @NonNull
  public final ImageView imgTitleLogo;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final TextView lblInfVerPlan;

  @NonNull
  public final TextView lblWelGrid;

  /**
   * Holds the app's own ConfigMenu class, so the layout must declare a view of that class with
   * this id for bind to succeed.
   */
  @NonNull
  public final ConfigMenu mnuMenuPlan;

  /**
   * Its field name simply mirrors the layout's id textView, as every field here mirrors its id.
   */
  @NonNull
  public final TextView textView;

  private PlansViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAssistanceCountPlan, @NonNull ImageButton btnBackPlan,
      @NonNull ImageButton btnEmergencyPlan, @NonNull ImageButton btnHomePlan,
      @NonNull ImageButton btnMenuPlan, @NonNull GridView grdPlan, @NonNull ImageView imgTitleLogo,
      @NonNull RelativeLayout layTitlebar, @NonNull TextView lblInfVerPlan,
      @NonNull TextView lblWelGrid, @NonNull ConfigMenu mnuMenuPlan, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnAssistanceCountPlan = btnAssistanceCountPlan;
    this.btnBackPlan = btnBackPlan;
    this.btnEmergencyPlan = btnEmergencyPlan;
    this.btnHomePlan = btnHomePlan;
    this.btnMenuPlan = btnMenuPlan;
    this.grdPlan = grdPlan;
    this.imgTitleLogo = imgTitleLogo;
    this.layTitlebar = layTitlebar;
    this.lblInfVerPlan = lblInfVerPlan;
    this.lblWelGrid = lblWelGrid;
    this.mnuMenuPlan = mnuMenuPlan;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; a caller who later adds the root to a
    // container supplies layout params then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent gives the root layout params
    // from parent; the explicit addView then attaches it. Asking to attach with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.plans_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansViewBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAssistanceCountPlan;
      // findChildViewById searches the views below rootView for this id; its result is cast on
      // assignment, so a view of another class throws ClassCastException.
      Button btnAssistanceCountPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistanceCountPlan == null) {
        break missingId;
      }

      id = R.id.btnBackPlan;
      ImageButton btnBackPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPlan == null) {
        break missingId;
      }

      id = R.id.btnEmergencyPlan;
      ImageButton btnEmergencyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyPlan == null) {
        break missingId;
      }

      id = R.id.btnHomePlan;
      ImageButton btnHomePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePlan == null) {
        break missingId;
      }

      id = R.id.btnMenuPlan;
      ImageButton btnMenuPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPlan == null) {
        break missingId;
      }

      id = R.id.grdPlan;
      GridView grdPlan = ViewBindings.findChildViewById(rootView, id);
      if (grdPlan == null) {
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

      id = R.id.lblInfVerPlan;
      TextView lblInfVerPlan = ViewBindings.findChildViewById(rootView, id);
      if (lblInfVerPlan == null) {
        break missingId;
      }

      id = R.id.lblWelGrid;
      TextView lblWelGrid = ViewBindings.findChildViewById(rootView, id);
      if (lblWelGrid == null) {
        break missingId;
      }

      id = R.id.mnuMenuPlan;
      // Same lookup as the others but cast to ConfigMenu, so a plain View or other widget with
      // this id throws ClassCastException here.
      ConfigMenu mnuMenuPlan = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuPlan == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; rootView must also be a
      // RelativeLayout for this cast to succeed.
      return new PlansViewBinding((RelativeLayout) rootView, btnAssistanceCountPlan, btnBackPlan,
          btnEmergencyPlan, btnHomePlan, btnMenuPlan, grdPlan, imgTitleLogo, layTitlebar,
          lblInfVerPlan, lblWelGrid, mnuMenuPlan, textView);
    }
    // Reports only the first absent id in lookup order; if both grdPlan and textView were missing,
    // for example, the message names grdPlan and textView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
