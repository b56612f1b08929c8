/*
 * Holds typed references to the views of the services_view layout, including a ListView, the app's
 * ConfigMenu view and the title bar image buttons. Either inflate overload inflates that layout
 * and passes its root to bind. bind looks up each required child by id in declaration order. It
 * either builds the object with every reference set or throws, naming the first id it could not
 * find.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

/**
 * Fields are final and set once by the private constructor, so every reference is non-null once
 * bind has returned.
 */
@SuppressWarnings("ALL")
public final class ServicesViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackService;

  @NonNull
  public final ImageButton btnEmergencyAssis;

  @NonNull
  public final ImageButton btnHomeService;

  @NonNull
  public final ImageButton btnMenuService;

  /**
   * Declared as ListView, so the element with id dtService must be a ListView or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ListView dtService;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final ImageView imgTitleLogo;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final TextView lblNameGroupService;

  @NonNull
  public final TextView lblWelGrid;

  /**
   * Typed as the app's ConfigMenu class, so the element with this id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConfigMenu mnuMenuServ;

  @NonNull
  public final TextView textView;

  private ServicesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackService, @NonNull ImageButton btnEmergencyAssis,
      @NonNull ImageButton btnHomeService, @NonNull ImageButton btnMenuService,
      @NonNull ListView dtService, @NonNull ImageView imageView8, @NonNull ImageView imgService,
      @NonNull ImageView imgTitleLogo, @NonNull RelativeLayout layTitlebar,
      @NonNull TextView lblNameGroupService, @NonNull TextView lblWelGrid,
      @NonNull ConfigMenu mnuMenuServ, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnBackService = btnBackService;
    this.btnEmergencyAssis = btnEmergencyAssis;
    this.btnHomeService = btnHomeService;
    this.btnMenuService = btnMenuService;
    this.dtService = dtService;
    this.imageView8 = imageView8;
    this.imgService = imgService;
    this.imgTitleLogo = imgTitleLogo;
    this.layTitlebar = layTitlebar;
    this.lblNameGroupService = lblNameGroupService;
    this.lblWelGrid = lblWelGrid;
    this.mnuMenuServ = mnuMenuServ;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters. addView below
    // attaches the view once when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.services_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // A lookup that returns null leaves id set to that view's id and jumps past the return to the
    // error path. For example, if imgService is absent, lookups stop there and the message names
    // imgService, even if textView is also absent.
    missingId: {
      id = R.id.btnBackService;
      ImageButton btnBackService = ViewBindings.findChildViewById(rootView, id);
      if (btnBackService == null) {
        break missingId;
      }

      id = R.id.btnEmergencyAssis;
      ImageButton btnEmergencyAssis = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyAssis == null) {
        break missingId;
      }

      id = R.id.btnHomeService;
      ImageButton btnHomeService = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeService == null) {
        break missingId;
      }

      id = R.id.btnMenuService;
      ImageButton btnMenuService = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuService == null) {
        break missingId;
      }

      id = R.id.dtService;
      ListView dtService = ViewBindings.findChildViewById(rootView, id);
      if (dtService == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgService;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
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

      id = R.id.lblNameGroupService;
      TextView lblNameGroupService = ViewBindings.findChildViewById(rootView, id);
      if (lblNameGroupService == null) {
        break missingId;
      }

      id = R.id.lblWelGrid;
      TextView lblWelGrid = ViewBindings.findChildViewById(rootView, id);
      if (lblWelGrid == null) {
        break missingId;
      }

      id = R.id.mnuMenuServ;
      ConfigMenu mnuMenuServ = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuServ == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed. The arguments follow
      // the constructor's parameter order, where several ImageButton and TextView parameters sit
      // next to each other.
      return new ServicesViewBinding((RelativeLayout) rootView, btnBackService, btnEmergencyAssis,
          btnHomeService, btnMenuService, dtService, imageView8, imgService, imgTitleLogo,
          layTitlebar, lblNameGroupService, lblWelGrid, mnuMenuServ, textView);
    }
    // Reached only via a break, with id holding the first missing view's id. That id is converted
    // to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
