/*
 * Binds the loggin_no_register_view layout, rooted in a ConstraintLayout, to 30 typed child views.
 * They include buttons, two Material text fields with their input boxes, a video view with its
 * frames, an overlay with a progress bar, and several labels. inflate builds the tree without
 * letting the inflater attach it, then passes the root to bind. bind looks up each child in the
 * order the fields are declared and stops at the first absent id. Only bind calls the private
 * constructor, so a returned binding has all 30 fields set and non-null.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fensaria.PalacioDeHierro.R;

public final class LogginNoRegisterViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot callers get that type without a cast; bind's cast is
   * what enforces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnterLogin;

  @NonNull
  public final Button btnForgotLogin;

  @NonNull
  public final Button btnHelpLogin;

  @NonNull
  public final Button btnMessageCloseLogin;

  @NonNull
  public final Button btnRegisterLogin;

  /**
   * A TextInputLayout has no getText of its own; the entered text is read through txtEmailLogin,
   * which bind finds under its own id.
   */
  @NonNull
  public final TextInputLayout flaEmailLogin;

  /**
   * flaLogin is a LinearLayout and flaParentMessageLogin a FrameLayout, so the shared prefix with
   * flaEmailLogin says nothing about the view type; go by the declared types.
   */
  @NonNull
  public final LinearLayout flaLogin;

  @NonNull
  public final FrameLayout flaParentMessageLogin;

  @NonNull
  public final TextInputLayout flaPasswLoginTextField;

  @NonNull
  public final Button homeHelpLayBgBtn;

  @NonNull
  public final Button homeHelpLayCloseBtn;

  /**
   * Only found and stored here: nothing in this binding sets a video source or starts playback on
   * this VideoView.
   */
  @NonNull
  public final VideoView homeHelpLayHelpVV;

  @NonNull
  public final FrameLayout homeHelpLayHelpVideoFrm;

  @NonNull
  public final RelativeLayout homeViewHelpLay;

  @NonNull
  public final ImageView imgInfoLogin;

  @NonNull
  public final ImageView imgLogo1Login;

  @NonNull
  public final TextView lblInfVerLogReg;

  @NonNull
  public final RelativeLayout llaMessageLogin;

  @NonNull
  public final LinearLayout ln;

  /**
   * Typed as plain View, unlike the Button fields, so only View methods such as setOnClickListener
   * or setVisibility are reachable without a cast.
   */
  @NonNull
  public final View ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout reloverlayLogin;

  @NonNull
  public final RelativeLayout rlaBarLogin;

  @NonNull
  public final Button showHelpViBtn;

  @NonNull
  public final TextView textView5;

  /**
   * Both text inputs are TextInputEditText, so getText can be read from them directly once bind
   * has returned.
   */
  @NonNull
  public final TextInputEditText txtEmailLogin;

  @NonNull
  public final TextInputEditText txtPasswLogin;

  @NonNull
  public final TextView txvMessageWelcomeLogin;

  @NonNull
  public final TextView txvWelcomeLogin;

  /**
   * Takes the 30 children in field order; bind's return must pass them in the same order, because
   * runs of equal types (five Buttons at the start) would still compile if two were swapped.
   */
  private LogginNoRegisterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterLogin, @NonNull Button btnForgotLogin, @NonNull Button btnHelpLogin,
      @NonNull Button btnMessageCloseLogin, @NonNull Button btnRegisterLogin,
      @NonNull TextInputLayout flaEmailLogin, @NonNull LinearLayout flaLogin,
      @NonNull FrameLayout flaParentMessageLogin, @NonNull TextInputLayout flaPasswLoginTextField,
      @NonNull Button homeHelpLayBgBtn, @NonNull Button homeHelpLayCloseBtn,
      @NonNull VideoView homeHelpLayHelpVV, @NonNull FrameLayout homeHelpLayHelpVideoFrm,
      @NonNull RelativeLayout homeViewHelpLay, @NonNull ImageView imgInfoLogin,
      @NonNull ImageView imgLogo1Login, @NonNull TextView lblInfVerLogReg,
      @NonNull RelativeLayout llaMessageLogin, @NonNull LinearLayout ln,
      @NonNull View ordFormOverlayBgBtn, @NonNull TextView ordFormOverlayLblTV,
      @NonNull ProgressBar ordFormOverlayLoaderPB, @NonNull RelativeLayout reloverlayLogin,
      @NonNull RelativeLayout rlaBarLogin, @NonNull Button showHelpViBtn,
      @NonNull TextView textView5, @NonNull TextInputEditText txtEmailLogin,
      @NonNull TextInputEditText txtPasswLogin, @NonNull TextView txvMessageWelcomeLogin,
      @NonNull TextView txvWelcomeLogin) {
    this.rootView = rootView;
    this.btnEnterLogin = btnEnterLogin;
    this.btnForgotLogin = btnForgotLogin;
    this.btnHelpLogin = btnHelpLogin;
    this.btnMessageCloseLogin = btnMessageCloseLogin;
    this.btnRegisterLogin = btnRegisterLogin;
    this.flaEmailLogin = flaEmailLogin;
    this.flaLogin = flaLogin;
    this.flaParentMessageLogin = flaParentMessageLogin;
    this.flaPasswLoginTextField = flaPasswLoginTextField;
    this.homeHelpLayBgBtn = homeHelpLayBgBtn;
    this.homeHelpLayCloseBtn = homeHelpLayCloseBtn;
    this.homeHelpLayHelpVV = homeHelpLayHelpVV;
    this.homeHelpLayHelpVideoFrm = homeHelpLayHelpVideoFrm;
    this.homeViewHelpLay = homeViewHelpLay;
    this.imgInfoLogin = imgInfoLogin;
    this.imgLogo1Login = imgLogo1Login;
    this.lblInfVerLogReg = lblInfVerLogReg;
    this.llaMessageLogin = llaMessageLogin;
    this.ln = ln;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.reloverlayLogin = reloverlayLogin;
    this.rlaBarLogin = rlaBarLogin;
    this.showHelpViBtn = showHelpViBtn;
    this.textView5 = textView5;
    this.txtEmailLogin = txtEmailLogin;
    this.txtPasswLogin = txtPasswLogin;
    this.txvMessageWelcomeLogin = txvMessageWelcomeLogin;
    this.txvWelcomeLogin = txvWelcomeLogin;
  }

  /**
   * Always returns the ConstraintLayout that bind was given, never a copy or the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Neither attaches the root nor gives it parent layout params.
   */
  @NonNull
  public static LogginNoRegisterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LogginNoRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, the inflater returns this layout's root rather than parent;
    // parent still drives the layout params.
    View root = inflater.inflate(R.layout.loggin_no_register_view, parent, false);
    // addView runs before bind, so a missing child leaves the root already added to parent when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogginNoRegisterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup below first stores its id, so after a break id names the failed lookup; falling
    // through to the return means all 30 children were found.
    missingId: {
      id = R.id.btnEnterLogin;
      Button btnEnterLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterLogin == null) {
        break missingId;
      }

      id = R.id.btnForgotLogin;
      Button btnForgotLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotLogin == null) {
        break missingId;
      }

      id = R.id.btnHelpLogin;
      Button btnHelpLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpLogin == null) {
        break missingId;
      }

      id = R.id.btnMessageCloseLogin;
      Button btnMessageCloseLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageCloseLogin == null) {
        break missingId;
      }

      id = R.id.btnRegisterLogin;
      Button btnRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterLogin == null) {
        break missingId;
      }

      id = R.id.flaEmailLogin;
      TextInputLayout flaEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (flaEmailLogin == null) {
        break missingId;
      }

      id = R.id.flaLogin;
      LinearLayout flaLogin = ViewBindings.findChildViewById(rootView, id);
      if (flaLogin == null) {
        break missingId;
      }

      id = R.id.flaParentMessageLogin;
      FrameLayout flaParentMessageLogin = ViewBindings.findChildViewById(rootView, id);
      if (flaParentMessageLogin == null) {
        break missingId;
      }

      id = R.id.flaPasswLoginTextField;
      TextInputLayout flaPasswLoginTextField = ViewBindings.findChildViewById(rootView, id);
      if (flaPasswLoginTextField == null) {
        break missingId;
      }

      // The resource ids here keep underscores, home_helpLay_bgBtn, while the field is
      // homeHelpLayBgBtn; searching the layout for the field name will not find this id.
      id = R.id.home_helpLay_bgBtn;
      Button homeHelpLayBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeHelpLayBgBtn == null) {
        break missingId;
      }

      id = R.id.home_helpLay_closeBtn;
      Button homeHelpLayCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeHelpLayCloseBtn == null) {
        break missingId;
      }

      id = R.id.home_helpLay_helpVV;
      VideoView homeHelpLayHelpVV = ViewBindings.findChildViewById(rootView, id);
      if (homeHelpLayHelpVV == null) {
        break missingId;
      }

      id = R.id.home_helpLay_helpVideoFrm;
      FrameLayout homeHelpLayHelpVideoFrm = ViewBindings.findChildViewById(rootView, id);
      if (homeHelpLayHelpVideoFrm == null) {
        break missingId;
      }

      id = R.id.home_view_helpLay;
      RelativeLayout homeViewHelpLay = ViewBindings.findChildViewById(rootView, id);
      if (homeViewHelpLay == null) {
        break missingId;
      }

      id = R.id.imgInfoLogin;
      ImageView imgInfoLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoLogin == null) {
        break missingId;
      }

      id = R.id.imgLogo1Login;
      ImageView imgLogo1Login = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo1Login == null) {
        break missingId;
      }

      id = R.id.lblInfVerLogReg;
      TextView lblInfVerLogReg = ViewBindings.findChildViewById(rootView, id);
      if (lblInfVerLogReg == null) {
        break missingId;
      }

      id = R.id.llaMessageLogin;
      RelativeLayout llaMessageLogin = ViewBindings.findChildViewById(rootView, id);
      if (llaMessageLogin == null) {
        break missingId;
      }

      // The id and field share the same name, ln, unlike the underscore ids above.
      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      // Looked up as View, so any view type under this id passes; the other lookups would throw
      // ClassCastException on a type mismatch instead.
      id = R.id.ordForm_overlay_bgBtn;
      View ordFormOverlayBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (ordFormOverlayBgBtn == null) {
        break missingId;
      }

      id = R.id.ordForm_overlay_lblTV;
      TextView ordFormOverlayLblTV = ViewBindings.findChildViewById(rootView, id);
      if (ordFormOverlayLblTV == null) {
        break missingId;
      }

      id = R.id.ordForm_overlay_loaderPB;
      ProgressBar ordFormOverlayLoaderPB = ViewBindings.findChildViewById(rootView, id);
      if (ordFormOverlayLoaderPB == null) {
        break missingId;
      }

      id = R.id.reloverlayLogin;
      RelativeLayout reloverlayLogin = ViewBindings.findChildViewById(rootView, id);
      if (reloverlayLogin == null) {
        break missingId;
      }

      id = R.id.rlaBarLogin;
      RelativeLayout rlaBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlaBarLogin == null) {
        break missingId;
      }

      id = R.id.show_helpViBtn;
      Button showHelpViBtn = ViewBindings.findChildViewById(rootView, id);
      if (showHelpViBtn == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtEmailLogin;
      TextInputEditText txtEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailLogin == null) {
        break missingId;
      }

      // For example, if only txtPasswLogin is absent, the 27 lookups before it succeed, this one
      // returns null, and the message names txtPasswLogin's id.
      id = R.id.txtPasswLogin;
      TextInputEditText txtPasswLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswLogin == null) {
        break missingId;
      }

      id = R.id.txvMessageWelcomeLogin;
      TextView txvMessageWelcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (txvMessageWelcomeLogin == null) {
        break missingId;
      }

      id = R.id.txvWelcomeLogin;
      TextView txvWelcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (txvWelcomeLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after all
      // 30 children have been found.
      return new LogginNoRegisterViewBinding((ConstraintLayout) rootView, btnEnterLogin,
          btnForgotLogin, btnHelpLogin, btnMessageCloseLogin, btnRegisterLogin, flaEmailLogin,
          flaLogin, flaParentMessageLogin, flaPasswLoginTextField, homeHelpLayBgBtn,
          homeHelpLayCloseBtn, homeHelpLayHelpVV, homeHelpLayHelpVideoFrm, homeViewHelpLay,
          imgInfoLogin, imgLogo1Login, lblInfVerLogReg, llaMessageLogin, ln,
          ordFormOverlayBgBtn, ordFormOverlayLblTV, ordFormOverlayLoaderPB, reloverlayLogin,
          rlaBarLogin, showHelpViBtn, textView5, txtEmailLogin, txtPasswLogin,
          txvMessageWelcomeLogin, txvWelcomeLogin);
    }
    // Gives the full resource name of the id not found, for example
    // "com.fensaria.PalacioDeHierro:id/btnEnterLogin" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent id, so when several views are missing the message names
    // only the earliest in the order above; adding it can then expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
