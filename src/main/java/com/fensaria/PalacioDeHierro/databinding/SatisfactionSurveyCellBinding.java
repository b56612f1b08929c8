/*
 * Binds the satisfaction_survey_cell layout to its root and eight child views: five star
 * ImageButtons, the LinearLayout with id layBtnsSatSurCell, and two text labels. inflate builds
 * the cell from R.layout.satisfaction_survey_cell and passes its root to bind. bind looks up each
 * id in order, aborting at the first one absent with a NullPointerException that names it. A
 * returned binding therefore always has all eight non-null references, fixed for its lifetime.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class SatisfactionSurveyCellBinding implements ViewBinding {
  /**
   * Root of the cell, handed back unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each star is its own field, btnStar1SatSurCell through btnStar5SatSurCell, and bind looks them
   * up in that order.
   */
  @NonNull
  public final ImageButton btnStar1SatSurCell;

  @NonNull
  public final ImageButton btnStar2SatSurCell;

  @NonNull
  public final ImageButton btnStar3SatSurCell;

  @NonNull
  public final ImageButton btnStar4SatSurCell;

  @NonNull
  public final ImageButton btnStar5SatSurCell;

  /**
   * A LinearLayout, so the view with id layBtnsSatSurCell in the layout must be a LinearLayout or
   * a subclass.
   */
  @NonNull
  public final LinearLayout layBtnsSatSurCell;

  @NonNull
  public final TextView lblLineSatSurCell;

  @NonNull
  public final TextView lblQuestSatSurCell;

  private SatisfactionSurveyCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnStar1SatSurCell, @NonNull ImageButton btnStar2SatSurCell,
      @NonNull ImageButton btnStar3SatSurCell, @NonNull ImageButton btnStar4SatSurCell,
      @NonNull ImageButton btnStar5SatSurCell, @NonNull LinearLayout layBtnsSatSurCell,
      @NonNull TextView lblLineSatSurCell, @NonNull TextView lblQuestSatSurCell) {
    this.rootView = rootView;
    this.btnStar1SatSurCell = btnStar1SatSurCell;
    this.btnStar2SatSurCell = btnStar2SatSurCell;
    this.btnStar3SatSurCell = btnStar3SatSurCell;
    this.btnStar4SatSurCell = btnStar4SatSurCell;
    this.btnStar5SatSurCell = btnStar5SatSurCell;
    this.layBtnsSatSurCell = layBtnsSatSurCell;
    this.lblLineSatSurCell = lblLineSatSurCell;
    this.lblQuestSatSurCell = lblQuestSatSurCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SatisfactionSurveyCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the cell root starts out detached from any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatisfactionSurveyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so that parent only provides layout params; attaching is done by the
    // addView below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.satisfaction_survey_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatisfactionSurveyCellBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnStar1SatSurCell;
      // The lookup is generic and cast on assignment, so finding a view of another class under
      // this id throws ClassCastException instead of breaking out of the block.
      ImageButton btnStar1SatSurCell = ViewBindings.findChildViewById(rootView, id);
      if (btnStar1SatSurCell == null) {
        break missingId;
      }

      id = R.id.btnStar2SatSurCell;
      ImageButton btnStar2SatSurCell = ViewBindings.findChildViewById(rootView, id);
      if (btnStar2SatSurCell == null) {
        break missingId;
      }

      id = R.id.btnStar3SatSurCell;
      ImageButton btnStar3SatSurCell = ViewBindings.findChildViewById(rootView, id);
      if (btnStar3SatSurCell == null) {
        break missingId;
      }

      id = R.id.btnStar4SatSurCell;
      ImageButton btnStar4SatSurCell = ViewBindings.findChildViewById(rootView, id);
      if (btnStar4SatSurCell == null) {
        break missingId;
      }

      id = R.id.btnStar5SatSurCell;
      ImageButton btnStar5SatSurCell = ViewBindings.findChildViewById(rootView, id);
      if (btnStar5SatSurCell == null) {
        break missingId;
      }

      id = R.id.layBtnsSatSurCell;
      // Like the other seven lookups, this searches only the views under rootView.
      LinearLayout layBtnsSatSurCell = ViewBindings.findChildViewById(rootView, id);
      if (layBtnsSatSurCell == null) {
        break missingId;
      }

      id = R.id.lblLineSatSurCell;
      TextView lblLineSatSurCell = ViewBindings.findChildViewById(rootView, id);
      if (lblLineSatSurCell == null) {
        break missingId;
      }

      id = R.id.lblQuestSatSurCell;
      TextView lblQuestSatSurCell = ViewBindings.findChildViewById(rootView, id);
      if (lblQuestSatSurCell == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded; the cast needs rootView to be a
      // RelativeLayout.
      return new SatisfactionSurveyCellBinding((RelativeLayout) rootView, btnStar1SatSurCell,
          btnStar2SatSurCell, btnStar3SatSurCell, btnStar4SatSurCell, btnStar5SatSurCell,
          layBtnsSatSurCell, lblLineSatSurCell, lblQuestSatSurCell);
    }
    // id still holds the id whose lookup failed; for example, a missing star 3 yields a message
    // ending in ":id/btnStar3SatSurCell", and stars 4 and 5 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
