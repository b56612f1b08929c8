/*
 * Typed holder for one expedient_resume_cell row, made of three TextViews under a RelativeLayout
 * root. inflate builds the row from that layout and calls bind, which finds the three labels by id
 * and passes them, with the root, to the private constructor. The result either has every field
 * set or bind throws.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ExpedientResumeCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblDataExpRsmCell;

  @NonNull
  public final TextView lblLineExpRsmCell;

  @NonNull
  public final TextView lblTitleExpRsmCell;

  private ExpedientResumeCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblDataExpRsmCell, @NonNull TextView lblLineExpRsmCell,
      @NonNull TextView lblTitleExpRsmCell) {
    this.rootView = rootView;
    this.lblDataExpRsmCell = lblDataExpRsmCell;
    this.lblLineExpRsmCell = lblLineExpRsmCell;
    this.lblTitleExpRsmCell = lblTitleExpRsmCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpedientResumeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the row comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpedientResumeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout params; if attachToParent is true, parent must be non-null,
    // because the root is then added to it through addView.
    View root = inflater.inflate(R.layout.expedient_resume_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpedientResumeCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.lblDataExpRsmCell;
      TextView lblDataExpRsmCell = ViewBindings.findChildViewById(rootView, id);
      if (lblDataExpRsmCell == null) {
        break missingId;
      }

      id = R.id.lblLineExpRsmCell;
      TextView lblLineExpRsmCell = ViewBindings.findChildViewById(rootView, id);
      if (lblLineExpRsmCell == null) {
        break missingId;
      }

      id = R.id.lblTitleExpRsmCell;
      TextView lblTitleExpRsmCell = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleExpRsmCell == null) {
        break missingId;
      }

      return new ExpedientResumeCellBinding((RelativeLayout) rootView, lblDataExpRsmCell,
          lblLineExpRsmCell, lblTitleExpRsmCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from rootView's resources, so the message carries the full package:id/entry
    // form rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
