/*
 * Binds the service_data_cell_view layout to seven typed fields, one of them a SwitchTool from the
 * tools package, so callers work with the button, EditText, Spinner, labels and SwitchTool without
 * doing their own lookups. inflate builds the view tree and hands its root to bind. bind resolves
 * each child in a fixed order and returns a binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.SwitchTool;

public final class ServiceDataCellViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOptionServDatCell;

  @NonNull
  public final EditText etServDatCell;

  @NonNull
  public final TextView lblLineServDatCell;

  @NonNull
  public final TextView lblSep;

  @NonNull
  public final TextView lblTitleServDatCell;

  @NonNull
  public final Spinner spnDataOption;

  /**
   * Typed as SwitchTool, so the view inflated under swServiceDataCell must be that class or a
   * subclass of it. Any other class makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final SwitchTool swServiceDataCell;

  private ServiceDataCellViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOptionServDatCell, @NonNull EditText etServDatCell,
      @NonNull TextView lblLineServDatCell, @NonNull TextView lblSep,
      @NonNull TextView lblTitleServDatCell, @NonNull Spinner spnDataOption,
      @NonNull SwitchTool swServiceDataCell) {
    this.rootView = rootView;
    this.btnOptionServDatCell = btnOptionServDatCell;
    this.etServDatCell = etServDatCell;
    this.lblLineServDatCell = lblLineServDatCell;
    this.lblSep = lblSep;
    this.lblTitleServDatCell = lblTitleServDatCell;
    this.spnDataOption = spnDataOption;
    this.swServiceDataCell = swServiceDataCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDataCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDataCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens below. Setting attachToParent
    // to true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.service_data_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDataCellViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order matters only for which failure is reported. With both lblSep and spnDataOption absent,
    // the exception names the lblSep id, because its lookup runs first and breaks out of the
    // block.
    missingId: {
      id = R.id.btnOptionServDatCell;
      Button btnOptionServDatCell = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionServDatCell == null) {
        break missingId;
      }

      id = R.id.etServDatCell;
      // A view under this id that is not an EditText passes the lookup but fails the assignment
      // with ClassCastException. The same holds for each typed lookup here.
      EditText etServDatCell = ViewBindings.findChildViewById(rootView, id);
      if (etServDatCell == null) {
        break missingId;
      }

      id = R.id.lblLineServDatCell;
      TextView lblLineServDatCell = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatCell == null) {
        break missingId;
      }

      id = R.id.lblSep;
      TextView lblSep = ViewBindings.findChildViewById(rootView, id);
      if (lblSep == null) {
        break missingId;
      }

      id = R.id.lblTitleServDatCell;
      TextView lblTitleServDatCell = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleServDatCell == null) {
        break missingId;
      }

      id = R.id.spnDataOption;
      Spinner spnDataOption = ViewBindings.findChildViewById(rootView, id);
      if (spnDataOption == null) {
        break missingId;
      }

      id = R.id.swServiceDataCell;
      SwitchTool swServiceDataCell = ViewBindings.findChildViewById(rootView, id);
      if (swServiceDataCell == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The RelativeLayout cast is
      // the last check, and getRoot later returns this same object.
      return new ServiceDataCellViewBinding((RelativeLayout) rootView, btnOptionServDatCell,
          etServDatCell, lblLineServDatCell, lblSep, lblTitleServDatCell, spnDataOption,
          swServiceDataCell);
    }
    // getResourceName maps the failed id back to its resource name, so the message reads like one
    // ending in id/spnDataOption rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
