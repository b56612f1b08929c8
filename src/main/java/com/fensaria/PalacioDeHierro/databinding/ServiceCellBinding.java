/*
 * Gives typed access to the four child views of the service_cell layout, which sit under a
 * RelativeLayout root. inflate inflates that layout and passes the root to bind. bind looks up
 * each child by id and builds the binding only when all four are found; otherwise it throws,
 * naming the first missing id.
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

public final class ServiceCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnServiceCell;

  @NonNull
  public final TextView lblCellServiceCell;

  @NonNull
  public final TextView lblLineServiceCell;

  @NonNull
  public final TextView lblServiceNameCell;

  private ServiceCellBinding(@NonNull RelativeLayout rootView, @NonNull Button btnServiceCell,
      @NonNull TextView lblCellServiceCell, @NonNull TextView lblLineServiceCell,
      @NonNull TextView lblServiceNameCell) {
    this.rootView = rootView;
    this.btnServiceCell = btnServiceCell;
    this.lblCellServiceCell = lblCellServiceCell;
    this.lblLineServiceCell = lblLineServiceCell;
    this.lblServiceNameCell = lblServiceNameCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the inflated root are not turned into layout
    // params until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching happens separately
    // below. Setting attachToParent to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.service_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first absent view ends the block. For example, if
    // lblLineServiceCell and lblServiceNameCell are both missing, only the lblLineServiceCell id
    // is reported.
    missingId: {
      id = R.id.btnServiceCell;
      Button btnServiceCell = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceCell == null) {
        break missingId;
      }

      id = R.id.lblCellServiceCell;
      TextView lblCellServiceCell = ViewBindings.findChildViewById(rootView, id);
      if (lblCellServiceCell == null) {
        break missingId;
      }

      id = R.id.lblLineServiceCell;
      TextView lblLineServiceCell = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServiceCell == null) {
        break missingId;
      }

      id = R.id.lblServiceNameCell;
      TextView lblServiceNameCell = ViewBindings.findChildViewById(rootView, id);
      if (lblServiceNameCell == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ServiceCellBinding((RelativeLayout) rootView, btnServiceCell, lblCellServiceCell,
          lblLineServiceCell, lblServiceNameCell);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
