/*
 * Binds the item_cell layout, a RelativeLayout root with one icon ImageView and one title
 * TextView. inflate creates the view tree and passes its root to bind. bind finds both children by
 * id, icon first, and returns the binding or throws NullPointerException naming the first absent
 * id.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ItemCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIconItemCell;

  @NonNull
  public final TextView lblTitleItemCell;

  private ItemCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIconItemCell,
      @NonNull TextView lblTitleItemCell) {
    this.rootView = rootView;
    this.imgIconItemCell = imgIconItemCell;
    this.lblTitleItemCell = lblTitleItemCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cell, parent, false);
    // Attaching happens before bind, so a bind failure still leaves the root inside parent; parent
    // must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgIconItemCell;
      ImageView imgIconItemCell = ViewBindings.findChildViewById(rootView, id);
      if (imgIconItemCell == null) {
        break missingId;
      }

      // Reached only after the icon was found; if both children are absent, the message names
      // imgIconItemCell, since it is checked first.
      id = R.id.lblTitleItemCell;
      TextView lblTitleItemCell = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleItemCell == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCellBinding((RelativeLayout) rootView, imgIconItemCell, lblTitleItemCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
