/*
 * Binds the date_event_view layout: inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind finds the title bar, navigation and action buttons, labels and
 * embedded ConfigMenu by id, then hands them to the private constructor. Because that constructor
 * is reached only from bind, each field of a returned binding is non-null. A missing id stops bind
 * with a NullPointerException naming the first absent view, and a root that is not a
 * RelativeLayout fails the cast.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

public final class DateEventViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackDateEvent;

  @NonNull
  public final ImageButton btnHomeDateEvent;

  @NonNull
  public final ImageButton btnMenuDateEvent;

  @NonNull
  public final Button btnNextDataEvent;

  @NonNull
  public final Button btnNotApplyDataEvent;

  /**
   * Bound as a Button, so the layout element with this id must be a Button or a subclass; any
   * other widget type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Button edtxtDateEvent;

  /**
   * Looked up by an id with no screen suffix; because the search covers only views under the given
   * root, the same id used in another layout does not interfere.
   */
  @NonNull
  public final ImageView imgTitleLogo;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final TextView lblSubtitleDateEvent;

  @NonNull
  public final TextView lblTitleDateEvent;

  /**
   * Typed as the project's ConfigMenu view, so the layout must declare that class for the
   * mnuMenuDatEven id.
   */
  @NonNull
  public final ConfigMenu mnuMenuDatEven;

  /**
   * Private so that only bind, after all its lookups have succeeded, can build an instance;
   * arguments are stored unchanged in field order.
   */
  private DateEventViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackDateEvent, @NonNull ImageButton btnHomeDateEvent,
      @NonNull ImageButton btnMenuDateEvent, @NonNull Button btnNextDataEvent,
      @NonNull Button btnNotApplyDataEvent, @NonNull Button edtxtDateEvent,
      @NonNull ImageView imgTitleLogo, @NonNull RelativeLayout layTitlebar,
      @NonNull TextView lblSubtitleDateEvent, @NonNull TextView lblTitleDateEvent,
      @NonNull ConfigMenu mnuMenuDatEven) {
    this.rootView = rootView;
    this.btnBackDateEvent = btnBackDateEvent;
    this.btnHomeDateEvent = btnHomeDateEvent;
    this.btnMenuDateEvent = btnMenuDateEvent;
    this.btnNextDataEvent = btnNextDataEvent;
    this.btnNotApplyDataEvent = btnNotApplyDataEvent;
    this.edtxtDateEvent = edtxtDateEvent;
    this.imgTitleLogo = imgTitleLogo;
    this.layTitlebar = layTitlebar;
    this.lblSubtitleDateEvent = lblSubtitleDateEvent;
    this.lblTitleDateEvent = lblTitleDateEvent;
    this.mnuMenuDatEven = mnuMenuDatEven;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's root rather than the parent;
   * addView then attaches it when requested, which needs a non-null parent.
   */
  @NonNull
  public static DateEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateEventViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, leaves the block with its id.
    int id;
    // Each id is stored before its lookup so that breaking out leaves the failing id behind; with
    // both btnNextDataEvent and mnuMenuDatEven absent, the message names btnNextDataEvent because
    // it is checked first.
    missingId: {
      id = R.id.btnBackDateEvent;
      ImageButton btnBackDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDateEvent == null) {
        break missingId;
      }

      id = R.id.btnHomeDateEvent;
      ImageButton btnHomeDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeDateEvent == null) {
        break missingId;
      }

      id = R.id.btnMenuDateEvent;
      ImageButton btnMenuDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuDateEvent == null) {
        break missingId;
      }

      id = R.id.btnNextDataEvent;
      Button btnNextDataEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDataEvent == null) {
        break missingId;
      }

      id = R.id.btnNotApplyDataEvent;
      Button btnNotApplyDataEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnNotApplyDataEvent == null) {
        break missingId;
      }

      id = R.id.edtxtDateEvent;
      Button edtxtDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (edtxtDateEvent == null) {
        break missingId;
      }

      id = R.id.imgTitleLogo;
      ImageView imgTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogo == null) {
        break missingId;
      }

      id = R.id.layTitlebar;
      RelativeLayout layTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebar == null) {
        break missingId;
      }

      id = R.id.lblSubtitleDateEvent;
      TextView lblSubtitleDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitleDateEvent == null) {
        break missingId;
      }

      id = R.id.lblTitleDateEvent;
      TextView lblTitleDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleDateEvent == null) {
        break missingId;
      }

      id = R.id.mnuMenuDatEven;
      ConfigMenu mnuMenuDatEven = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuDatEven == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new DateEventViewBinding((RelativeLayout) rootView, btnBackDateEvent, btnHomeDateEvent,
          btnMenuDateEvent, btnNextDataEvent, btnNotApplyDataEvent, edtxtDateEvent, imgTitleLogo,
          layTitlebar, lblSubtitleDateEvent, lblTitleDateEvent, mnuMenuDatEven);
    }
    // The numeric id is turned into its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
