/*
 * Binds the group_cell layout's button, image and text label to final fields through the same path
 * of inflate, bind and private constructor, throwing if any required id is absent.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class GroupCellBinding implements ViewBinding {
  /**
   * Holds the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGroupCell;

  @NonNull
  public final ImageView imgIconGroupCell;

  @NonNull
  public final TextView lblTitleGroupCell;

  private GroupCellBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGroupCell,
      @NonNull ImageView imgIconGroupCell, @NonNull TextView lblTitleGroupCell) {
    this.rootView = rootView;
    this.btnGroupCell = btnGroupCell;
    this.imgIconGroupCell = imgIconGroupCell;
    this.lblTitleGroupCell = lblTitleGroupCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.group_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in the order button, image, label; if the image and the label are both
      // missing, the message names only R.id.imgIconGroupCell.
      id = R.id.btnGroupCell;
      Button btnGroupCell = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupCell == null) {
        break missingId;
      }

      id = R.id.imgIconGroupCell;
      ImageView imgIconGroupCell = ViewBindings.findChildViewById(rootView, id);
      if (imgIconGroupCell == null) {
        break missingId;
      }

      id = R.id.lblTitleGroupCell;
      TextView lblTitleGroupCell = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleGroupCell == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new GroupCellBinding((RelativeLayout) rootView, btnGroupCell, imgIconGroupCell,
          lblTitleGroupCell);
    }
    // The name is looked up in the resources of rootView, so the message shows the id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
