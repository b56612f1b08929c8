/*
 * Binds the calendar_cell layout, a RelativeLayout with one button and three text labels, to typed
 * fields. inflate inflates the layout and passes its root to bind. bind looks up the four children
 * by id, throws on the first one missing, and otherwise builds the binding around the root.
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

/**
 * Instances come only from bind; each field is final and set once.
 */
public final class CalendarCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalendarCell;

  @NonNull
  public final TextView lblCellCalendarCell;

  @NonNull
  public final TextView lblHourCalendarCell;

  @NonNull
  public final TextView lblLineCalendarCell;

  /**
   * Only stores the references; bind checks every child for null first.
   */
  private CalendarCellBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCalendarCell, @NonNull TextView lblCellCalendarCell,
      @NonNull TextView lblHourCalendarCell, @NonNull TextView lblLineCalendarCell) {
    this.rootView = rootView;
    this.btnCalendarCell = btnCalendarCell;
    this.lblCellCalendarCell = lblCellCalendarCell;
    this.lblHourCalendarCell = lblHourCalendarCell;
    this.lblLineCalendarCell = lblLineCalendarCell;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the cell's own root for bind. Attaching, which needs a non-null
    // parent, is done afterwards only when requested.
    View root = inflater.inflate(R.layout.calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out with id still naming that view. For example, if lblHourCalendarCell
    // is missing, the error names its id and lblLineCalendarCell is never looked up.
    missingId: {
      id = R.id.btnCalendarCell;
      Button btnCalendarCell = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarCell == null) {
        break missingId;
      }

      id = R.id.lblCellCalendarCell;
      TextView lblCellCalendarCell = ViewBindings.findChildViewById(rootView, id);
      if (lblCellCalendarCell == null) {
        break missingId;
      }

      id = R.id.lblHourCalendarCell;
      TextView lblHourCalendarCell = ViewBindings.findChildViewById(rootView, id);
      if (lblHourCalendarCell == null) {
        break missingId;
      }

      id = R.id.lblLineCalendarCell;
      TextView lblLineCalendarCell = ViewBindings.findChildViewById(rootView, id);
      if (lblLineCalendarCell == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new CalendarCellBinding((RelativeLayout) rootView, btnCalendarCell,
          lblCellCalendarCell, lblHourCalendarCell, lblLineCalendarCell);
    }
    // Reached only by a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
