/*
 * Binds the three child views of the service_option_cell layout, a button and two labels, to typed
 * fields beside a RelativeLayout root. Both inflate overloads inflate the layout and call bind,
 * which finds each ID in order and builds the instance only when all three are present, otherwise
 * throwing with the first absent ID.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ServiceOptionCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOption;

  @NonNull
  public final TextView lblNameOptionCell;

  @NonNull
  public final TextView lblSeparateOptionCell;

  /**
   * Private, so instances come only from bind after its null checks; lblNameOptionCell and
   * lblSeparateOptionCell share a type, so swapping them in that call would still compile.
   */
  private ServiceOptionCellBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOption,
      @NonNull TextView lblNameOptionCell, @NonNull TextView lblSeparateOptionCell) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.lblNameOptionCell = lblNameOptionCell;
    this.lblSeparateOptionCell = lblSeparateOptionCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to shape the root's LayoutParams here; it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.service_option_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOptionCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnOption is absent, id already holds R.id.btnOption when the block is left, so the
      // message names it and the two labels are not searched.
      id = R.id.btnOption;
      Button btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.lblNameOptionCell;
      TextView lblNameOptionCell = ViewBindings.findChildViewById(rootView, id);
      if (lblNameOptionCell == null) {
        break missingId;
      }

      id = R.id.lblSeparateOptionCell;
      TextView lblSeparateOptionCell = ViewBindings.findChildViewById(rootView, id);
      if (lblSeparateOptionCell == null) {
        break missingId;
      }

      // The cast requires the cell's root to be a RelativeLayout.
      return new ServiceOptionCellBinding((RelativeLayout) rootView, btnOption, lblNameOptionCell,
          lblSeparateOptionCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
