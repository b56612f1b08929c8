/*
 * Wraps the summary_data_view layout in a typed holder so callers reach its four text views as
 * fields instead of looking them up by id. Both inflate methods build the view tree and hand it to
 * bind, which resolves every child. An instance exists only when all four views were found,
 * because the private constructor is called from bind alone after each lookup succeeds. The root
 * and the labels are final and set once.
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

public final class SummaryDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblLineServDatSummCell;

  @NonNull
  public final TextView lblRespServDatSummCell;

  @NonNull
  public final TextView lblTitleServDatSummCell;

  @NonNull
  public final TextView lblsepServDatSummCell;

  private SummaryDataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblLineServDatSummCell, @NonNull TextView lblRespServDatSummCell,
      @NonNull TextView lblTitleServDatSummCell, @NonNull TextView lblsepServDatSummCell) {
    this.rootView = rootView;
    this.lblLineServDatSummCell = lblLineServDatSummCell;
    this.lblRespServDatSummCell = lblRespServDatSummCell;
    this.lblTitleServDatSummCell = lblTitleServDatSummCell;
    this.lblsepServDatSummCell = lblsepServDatSummCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout parameters, and
    // attaching is done by addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.summary_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryDataViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.lblLineServDatSummCell;
      TextView lblLineServDatSummCell = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatSummCell == null) {
        break missingId;
      }

      id = R.id.lblRespServDatSummCell;
      TextView lblRespServDatSummCell = ViewBindings.findChildViewById(rootView, id);
      if (lblRespServDatSummCell == null) {
        break missingId;
      }

      id = R.id.lblTitleServDatSummCell;
      TextView lblTitleServDatSummCell = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleServDatSummCell == null) {
        break missingId;
      }

      id = R.id.lblsepServDatSummCell;
      TextView lblsepServDatSummCell = ViewBindings.findChildViewById(rootView, id);
      if (lblsepServDatSummCell == null) {
        break missingId;
      }

      return new SummaryDataViewBinding((RelativeLayout) rootView, lblLineServDatSummCell,
          lblRespServDatSummCell, lblTitleServDatSummCell, lblsepServDatSummCell);
    }
    // getResourceName returns package, type and entry, so a missing response label gives a message
    // ending in ":id/lblRespServDatSummCell"; ids after the first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
