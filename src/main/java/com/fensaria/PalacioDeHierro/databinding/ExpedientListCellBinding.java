/*
 * Typed holder for one expedient_list_cell row. inflate builds the row from that layout and passes
 * it to bind, which looks up a Button, an ImageView, a LinearLayout and three TextViews by id and
 * hands them, with the RelativeLayout root, to the private constructor. Every field is set once
 * and refers into that single row tree, so a holder stays tied to the row it was made from.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ExpedientListCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExpListCell;

  @NonNull
  public final ImageView imgExpListCell;

  @NonNull
  public final LinearLayout layInfoExpListCell;

  @NonNull
  public final TextView lblDateExpListCell;

  @NonNull
  public final TextView lblServExpListCell;

  @NonNull
  public final TextView lblStatExpListCell;

  private ExpedientListCellBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnExpListCell, @NonNull ImageView imgExpListCell,
      @NonNull LinearLayout layInfoExpListCell, @NonNull TextView lblDateExpListCell,
      @NonNull TextView lblServExpListCell, @NonNull TextView lblStatExpListCell) {
    this.rootView = rootView;
    this.btnExpListCell = btnExpListCell;
    this.imgExpListCell = imgExpListCell;
    this.layInfoExpListCell = layInfoExpListCell;
    this.lblDateExpListCell = lblDateExpListCell;
    this.lblServExpListCell = lblServExpListCell;
    this.lblStatExpListCell = lblStatExpListCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpedientListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the params
    // written on the row's root in the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpedientListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params and is never attached by the inflater;
    // inflate(inflater, parent, false) returns a detached row, while true appends it through
    // addView and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.expedient_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpedientListCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnExpListCell;
      Button btnExpListCell = ViewBindings.findChildViewById(rootView, id);
      if (btnExpListCell == null) {
        break missingId;
      }

      id = R.id.imgExpListCell;
      ImageView imgExpListCell = ViewBindings.findChildViewById(rootView, id);
      if (imgExpListCell == null) {
        break missingId;
      }

      id = R.id.layInfoExpListCell;
      LinearLayout layInfoExpListCell = ViewBindings.findChildViewById(rootView, id);
      if (layInfoExpListCell == null) {
        break missingId;
      }

      id = R.id.lblDateExpListCell;
      TextView lblDateExpListCell = ViewBindings.findChildViewById(rootView, id);
      if (lblDateExpListCell == null) {
        break missingId;
      }

      id = R.id.lblServExpListCell;
      TextView lblServExpListCell = ViewBindings.findChildViewById(rootView, id);
      if (lblServExpListCell == null) {
        break missingId;
      }

      id = R.id.lblStatExpListCell;
      TextView lblStatExpListCell = ViewBindings.findChildViewById(rootView, id);
      if (lblStatExpListCell == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all six children were found.
      return new ExpedientListCellBinding((RelativeLayout) rootView, btnExpListCell, imgExpListCell,
          layInfoExpListCell, lblDateExpListCell, lblServExpListCell, lblStatExpListCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the package:id/entry name,
    // for example com.fensaria.PalacioDeHierro:id/lblStatExpListCell.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
