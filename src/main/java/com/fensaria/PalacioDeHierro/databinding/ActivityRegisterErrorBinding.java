/*
 * Binds the activity_register_error layout, whose root is a RelativeLayout, to typed fields.
 * inflate creates the layout and passes it to bind. bind looks up 11 required child views by id,
 * names the first missing one in a NullPointerException, and otherwise passes them, with the root,
 * to the private constructor. llaParentRegisterError is not searched for: it is the root view
 * itself, so that field and getRoot return the same object.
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

/**
 * The constructor is private, so instances come only from bind. All fields are final and non-null
 * once bind returns.
 */
public final class ActivityRegisterErrorBinding implements ViewBinding {
  /**
   * Holds the same object as llaParentRegisterError, because bind casts the one root view for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCallRegisterCallError;

  @NonNull
  public final Button btnCallRegisterError;

  @NonNull
  public final ImageButton imbBackButtonRegisterError;

  /**
   * Declared as an ImageButton, not a plain ImageView. Its layout view must be that type, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageButton imgBackRegisterError;

  @NonNull
  public final ImageView imgRegErrRegisterError;

  /**
   * Refers to the root, not a child. Because it is never looked up by id, bind cannot fail for
   * this field.
   */
  @NonNull
  public final RelativeLayout llaParentRegisterError;

  @NonNull
  public final RelativeLayout rlaBarRegisterError;

  @NonNull
  public final RelativeLayout rlaTextBackRegisterError;

  @NonNull
  public final TextView txvAsk2RegisterError;

  @NonNull
  public final TextView txvAskRegisterError;

  @NonNull
  public final TextView txvCannotRegisterError;

  @NonNull
  public final TextView txvTitleRegisterError;

  /**
   * Stores references only. bind has already checked every argument for null.
   */
  private ActivityRegisterErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCallRegisterCallError, @NonNull Button btnCallRegisterError,
      @NonNull ImageButton imbBackButtonRegisterError, @NonNull ImageButton imgBackRegisterError,
      @NonNull ImageView imgRegErrRegisterError, @NonNull RelativeLayout llaParentRegisterError,
      @NonNull RelativeLayout rlaBarRegisterError, @NonNull RelativeLayout rlaTextBackRegisterError,
      @NonNull TextView txvAsk2RegisterError, @NonNull TextView txvAskRegisterError,
      @NonNull TextView txvCannotRegisterError, @NonNull TextView txvTitleRegisterError) {
    this.rootView = rootView;
    this.btnCallRegisterCallError = btnCallRegisterCallError;
    this.btnCallRegisterError = btnCallRegisterError;
    this.imbBackButtonRegisterError = imbBackButtonRegisterError;
    this.imgBackRegisterError = imgBackRegisterError;
    this.imgRegErrRegisterError = imgRegErrRegisterError;
    this.llaParentRegisterError = llaParentRegisterError;
    this.rlaBarRegisterError = rlaBarRegisterError;
    this.rlaTextBackRegisterError = rlaTextBackRegisterError;
    this.txvAsk2RegisterError = txvAsk2RegisterError;
    this.txvAskRegisterError = txvAskRegisterError;
    this.txvCannotRegisterError = txvCannotRegisterError;
    this.txvTitleRegisterError = txvTitleRegisterError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that layout params come from parent while bind still receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_register_error, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is a RelativeLayout holding all 11 required ids. A view that is not a
   * RelativeLayout fails at the cast in the middle of the lookups, after the first five lookups
   * have succeed.
   */
  @NonNull
  public static ActivityRegisterErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves the missing id in it. Example: if
    // rlaBarRegisterError is absent, id is R.id.rlaBarRegisterError, and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id.btnCallRegisterCallError;
      Button btnCallRegisterCallError = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRegisterCallError == null) {
        break missingId;
      }

      id = R.id.btnCallRegisterError;
      Button btnCallRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRegisterError == null) {
        break missingId;
      }

      id = R.id.imbBackButtonRegisterError;
      ImageButton imbBackButtonRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (imbBackButtonRegisterError == null) {
        break missingId;
      }

      id = R.id.imgBackRegisterError;
      ImageButton imgBackRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (imgBackRegisterError == null) {
        break missingId;
      }

      id = R.id.imgRegErrRegisterError;
      ImageView imgRegErrRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (imgRegErrRegisterError == null) {
        break missingId;
      }

      // The root is used directly here, with no id lookup or null check. This is the only step in
      // the block that cannot break out.
      RelativeLayout llaParentRegisterError = (RelativeLayout) rootView;

      id = R.id.rlaBarRegisterError;
      RelativeLayout rlaBarRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (rlaBarRegisterError == null) {
        break missingId;
      }

      id = R.id.rlaTextBackRegisterError;
      RelativeLayout rlaTextBackRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (rlaTextBackRegisterError == null) {
        break missingId;
      }

      id = R.id.txvAsk2RegisterError;
      TextView txvAsk2RegisterError = ViewBindings.findChildViewById(rootView, id);
      if (txvAsk2RegisterError == null) {
        break missingId;
      }

      id = R.id.txvAskRegisterError;
      TextView txvAskRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (txvAskRegisterError == null) {
        break missingId;
      }

      id = R.id.txvCannotRegisterError;
      TextView txvCannotRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (txvCannotRegisterError == null) {
        break missingId;
      }

      id = R.id.txvTitleRegisterError;
      TextView txvTitleRegisterError = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleRegisterError == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is passed twice, once as rootView and once
      // as llaParentRegisterError.
      return new ActivityRegisterErrorBinding((RelativeLayout) rootView, btnCallRegisterCallError,
          btnCallRegisterError, imbBackButtonRegisterError, imgBackRegisterError,
          imgRegErrRegisterError, llaParentRegisterError, rlaBarRegisterError,
          rlaTextBackRegisterError, txvAsk2RegisterError, txvAskRegisterError, txvCannotRegisterError,
          txvTitleRegisterError);
    }
    // Turns the stored numeric id into its package:type/name form for the message. An id unknown
    // to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
