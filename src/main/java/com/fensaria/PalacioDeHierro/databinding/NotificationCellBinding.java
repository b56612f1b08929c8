/*
 * Ties the notification_cell layout to typed, non-null fields so callers can reach its eight child
 * views without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves every child id in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. An instance holds nothing beyond
 * these final references, which the private constructor sets once.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class NotificationCellBinding implements ViewBinding {
  /**
   * Root of the cell. It is the same view object that was given to bind, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDelNotifCell;

  @NonNull
  public final Button btnNotifCell;

  @NonNull
  public final ImageView imgIcoNotifCell;

  @NonNull
  public final RelativeLayout layNotifCell;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblHideTrashNotifCell;

  /**
   * Typed as a WebView, not a TextView, so the view carrying this id in the layout must be a
   * WebView or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final WebView lblMsgNotifCell;

  @NonNull
  public final TextView lblMsgNotifCellLbl;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null there.
   */
  private NotificationCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDelNotifCell, @NonNull Button btnNotifCell,
      @NonNull ImageView imgIcoNotifCell, @NonNull RelativeLayout layNotifCell,
      @NonNull TextView lblDate, @NonNull TextView lblHideTrashNotifCell,
      @NonNull WebView lblMsgNotifCell, @NonNull TextView lblMsgNotifCellLbl) {
    this.rootView = rootView;
    this.btnDelNotifCell = btnDelNotifCell;
    this.btnNotifCell = btnNotifCell;
    this.imgIcoNotifCell = imgIcoNotifCell;
    this.layNotifCell = layNotifCell;
    this.lblDate = lblDate;
    this.lblHideTrashNotifCell = lblHideTrashNotifCell;
    this.lblMsgNotifCell = lblMsgNotifCell;
    this.lblMsgNotifCellLbl = lblMsgNotifCellLbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params from parent without
    // adding the view; adding happens just below, only on request. With attachToParent true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.notification_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCellBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnDelNotifCell;
      // findChildViewById searches the views under rootView, and its result is cast to the
      // declared type on assignment, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      ImageButton btnDelNotifCell = ViewBindings.findChildViewById(rootView, id);
      if (btnDelNotifCell == null) {
        break missingId;
      }

      id = R.id.btnNotifCell;
      Button btnNotifCell = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifCell == null) {
        break missingId;
      }

      id = R.id.imgIcoNotifCell;
      ImageView imgIcoNotifCell = ViewBindings.findChildViewById(rootView, id);
      if (imgIcoNotifCell == null) {
        break missingId;
      }

      id = R.id.layNotifCell;
      RelativeLayout layNotifCell = ViewBindings.findChildViewById(rootView, id);
      if (layNotifCell == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblHideTrashNotifCell;
      TextView lblHideTrashNotifCell = ViewBindings.findChildViewById(rootView, id);
      if (lblHideTrashNotifCell == null) {
        break missingId;
      }

      id = R.id.lblMsgNotifCell;
      WebView lblMsgNotifCell = ViewBindings.findChildViewById(rootView, id);
      if (lblMsgNotifCell == null) {
        break missingId;
      }

      id = R.id.lblMsgNotifCellLbl;
      TextView lblMsgNotifCellLbl = ViewBindings.findChildViewById(rootView, id);
      if (lblMsgNotifCellLbl == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast further requires rootView
      // itself to be a RelativeLayout.
      return new NotificationCellBinding((RelativeLayout) rootView, btnDelNotifCell, btnNotifCell,
          imgIcoNotifCell, layNotifCell, lblDate, lblHideTrashNotifCell, lblMsgNotifCell,
          lblMsgNotifCellLbl);
    }
    // getResourceName returns the full package:type/entry form, so a missing lblDate, for example,
    // produces a message ending in ":id/lblDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
