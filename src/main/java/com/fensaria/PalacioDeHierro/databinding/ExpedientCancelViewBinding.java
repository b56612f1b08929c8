/*
 * Wraps the expedient_cancel_view layout in a typed holder. inflate builds the view tree from that
 * layout and hands it to bind, which looks up sixteen child views by id and passes them, with the
 * RelativeLayout root, to the private constructor. The caller gets an object whose public final
 * fields point into that one tree and whose getRoot returns its top view. bind also works alone on
 * a tree inflated elsewhere, and it either returns a fully populated holder or throws, so a field
 * is never left null.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

public final class ExpedientCancelViewBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another type fails there with ClassCastException rather than at a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackExpCancel;

  @NonNull
  public final Button btnCallExpCancel;

  @NonNull
  public final ImageButton btnHomeExpCancel;

  @NonNull
  public final ImageButton btnMenuExpCancel;

  @NonNull
  public final ImageView imgTitleLogoExpCancel;

  @NonNull
  public final RelativeLayout layCallExpCancel;

  @NonNull
  public final LinearLayout layDataExpCancel;

  @NonNull
  public final LinearLayout layNumExpCancel;

  @NonNull
  public final RelativeLayout layTitlebarExpCancel;

  @NonNull
  public final TextView lblAssistExpCancel;

  @NonNull
  public final TextView lblInfoExpCancel;

  @NonNull
  public final TextView lblNumExpCancel;

  @NonNull
  public final TextView lblPhoneExpCancel;

  @NonNull
  public final TextView lblServExpCancel;

  @NonNull
  public final TextView lblTitleNumExpCancel;

  /**
   * A custom view type from the app's tools package, looked up by id like the standard widgets; a
   * view with this id but another class fails with ClassCastException where bind assigns it.
   */
  @NonNull
  public final ConfigMenu mnuMenuExpCancel;

  private ExpedientCancelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackExpCancel, @NonNull Button btnCallExpCancel,
      @NonNull ImageButton btnHomeExpCancel, @NonNull ImageButton btnMenuExpCancel,
      @NonNull ImageView imgTitleLogoExpCancel, @NonNull RelativeLayout layCallExpCancel,
      @NonNull LinearLayout layDataExpCancel, @NonNull LinearLayout layNumExpCancel,
      @NonNull RelativeLayout layTitlebarExpCancel, @NonNull TextView lblAssistExpCancel,
      @NonNull TextView lblInfoExpCancel, @NonNull TextView lblNumExpCancel,
      @NonNull TextView lblPhoneExpCancel, @NonNull TextView lblServExpCancel,
      @NonNull TextView lblTitleNumExpCancel, @NonNull ConfigMenu mnuMenuExpCancel) {
    this.rootView = rootView;
    this.btnBackExpCancel = btnBackExpCancel;
    this.btnCallExpCancel = btnCallExpCancel;
    this.btnHomeExpCancel = btnHomeExpCancel;
    this.btnMenuExpCancel = btnMenuExpCancel;
    this.imgTitleLogoExpCancel = imgTitleLogoExpCancel;
    this.layCallExpCancel = layCallExpCancel;
    this.layDataExpCancel = layDataExpCancel;
    this.layNumExpCancel = layNumExpCancel;
    this.layTitlebarExpCancel = layTitlebarExpCancel;
    this.lblAssistExpCancel = lblAssistExpCancel;
    this.lblInfoExpCancel = lblInfoExpCancel;
    this.lblNumExpCancel = lblNumExpCancel;
    this.lblPhoneExpCancel = lblPhoneExpCancel;
    this.lblServExpCancel = lblServExpCancel;
    this.lblTitleNumExpCancel = lblTitleNumExpCancel;
    this.mnuMenuExpCancel = mnuMenuExpCancel;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater drops the layout params
   * written on the root in the layout file, and the root stays detached.
   */
  @NonNull
  public static ExpedientCancelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpedientCancelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; the inflater
    // is never asked to attach, and the addView below does it on request, so parent must be
    // non-null whenever attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.expedient_cancel_view, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; for example, inflate(inflater, container, true)
      // appends to container and still returns the binding, not the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpedientCancelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnBackExpCancel;
      // findChildViewById searches below rootView and its generic result is cast to the declared
      // type at this assignment, so an id that matches a view of another class throws
      // ClassCastException instead of breaking out.
      ImageButton btnBackExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBackExpCancel == null) {
        break missingId;
      }

      id = R.id.btnCallExpCancel;
      Button btnCallExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCallExpCancel == null) {
        break missingId;
      }

      id = R.id.btnHomeExpCancel;
      ImageButton btnHomeExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeExpCancel == null) {
        break missingId;
      }

      id = R.id.btnMenuExpCancel;
      ImageButton btnMenuExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuExpCancel == null) {
        break missingId;
      }

      id = R.id.imgTitleLogoExpCancel;
      ImageView imgTitleLogoExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogoExpCancel == null) {
        break missingId;
      }

      id = R.id.layCallExpCancel;
      RelativeLayout layCallExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCallExpCancel == null) {
        break missingId;
      }

      id = R.id.layDataExpCancel;
      LinearLayout layDataExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (layDataExpCancel == null) {
        break missingId;
      }

      id = R.id.layNumExpCancel;
      LinearLayout layNumExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (layNumExpCancel == null) {
        break missingId;
      }

      id = R.id.layTitlebarExpCancel;
      RelativeLayout layTitlebarExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebarExpCancel == null) {
        break missingId;
      }

      id = R.id.lblAssistExpCancel;
      TextView lblAssistExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblAssistExpCancel == null) {
        break missingId;
      }

      id = R.id.lblInfoExpCancel;
      TextView lblInfoExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoExpCancel == null) {
        break missingId;
      }

      id = R.id.lblNumExpCancel;
      TextView lblNumExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblNumExpCancel == null) {
        break missingId;
      }

      id = R.id.lblPhoneExpCancel;
      TextView lblPhoneExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblPhoneExpCancel == null) {
        break missingId;
      }

      id = R.id.lblServExpCancel;
      TextView lblServExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblServExpCancel == null) {
        break missingId;
      }

      id = R.id.lblTitleNumExpCancel;
      TextView lblTitleNumExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleNumExpCancel == null) {
        break missingId;
      }

      id = R.id.mnuMenuExpCancel;
      ConfigMenu mnuMenuExpCancel = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuExpCancel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ExpedientCancelViewBinding((RelativeLayout) rootView, btnBackExpCancel,
          btnCallExpCancel, btnHomeExpCancel, btnMenuExpCancel, imgTitleLogoExpCancel,
          layCallExpCancel, layDataExpCancel, layNumExpCancel, layTitlebarExpCancel,
          lblAssistExpCancel, lblInfoExpCancel, lblNumExpCancel, lblPhoneExpCancel, lblServExpCancel,
          lblTitleNumExpCancel, mnuMenuExpCancel);
    }
    // Reached only through a break, with id still holding the failed lookup. The name has the form
    // package:id/entry, e.g. com.fensaria.PalacioDeHierro:id/lblNumExpCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id surfaces as a NullPointerException naming that id; if both
    // btnHomeExpCancel and lblNumExpCancel were missing, the message names btnHomeExpCancel,
    // because its lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
