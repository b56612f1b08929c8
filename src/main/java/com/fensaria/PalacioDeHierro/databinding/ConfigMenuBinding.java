/*
 * Binds the config_menu layout. inflate builds the tree and optionally attaches it to a parent,
 * then bind finds the close button, the list, the inner RelativeLayout, the image and the label by
 * id and passes them to the private constructor. A missing id makes bind throw a
 * NullPointerException naming the first absent view, and a root that is not a RelativeLayout fails
 * the cast.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ConfigMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseConfMenu;

  @NonNull
  public final ListView dttemsConfMenu;

  @NonNull
  public final RelativeLayout dttemsrlContMenu;

  @NonNull
  public final ImageView imgNot;

  @NonNull
  public final TextView lblNot;

  /**
   * Private, so instances come only from bind once all five lookups have succeeded.
   */
  private ConfigMenuBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCloseConfMenu,
      @NonNull ListView dttemsConfMenu, @NonNull RelativeLayout dttemsrlContMenu,
      @NonNull ImageView imgNot, @NonNull TextView lblNot) {
    this.rootView = rootView;
    this.btnCloseConfMenu = btnCloseConfMenu;
    this.dttemsConfMenu = dttemsConfMenu;
    this.dttemsrlContMenu = dttemsrlContMenu;
    this.imgNot = imgNot;
    this.lblNot = lblNot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides the root's layout parameters; attachment happens through addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ConfigMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.config_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, leaves the block with its id.
    int id;
    // Lookups run in the order btnCloseConfMenu, dttemsConfMenu, dttemsrlContMenu, imgNot, lblNot;
    // if both imgNot and lblNot are absent, the message names imgNot.
    missingId: {
      id = R.id.btnCloseConfMenu;
      Button btnCloseConfMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseConfMenu == null) {
        break missingId;
      }

      id = R.id.dttemsConfMenu;
      ListView dttemsConfMenu = ViewBindings.findChildViewById(rootView, id);
      if (dttemsConfMenu == null) {
        break missingId;
      }

      id = R.id.dttemsrlContMenu;
      RelativeLayout dttemsrlContMenu = ViewBindings.findChildViewById(rootView, id);
      if (dttemsrlContMenu == null) {
        break missingId;
      }

      id = R.id.imgNot;
      ImageView imgNot = ViewBindings.findChildViewById(rootView, id);
      if (imgNot == null) {
        break missingId;
      }

      id = R.id.lblNot;
      TextView lblNot = ViewBindings.findChildViewById(rootView, id);
      if (lblNot == null) {
        break missingId;
      }

      return new ConfigMenuBinding((RelativeLayout) rootView, btnCloseConfMenu, dttemsConfMenu,
          dttemsrlContMenu, imgNot, lblNot);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
