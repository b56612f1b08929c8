/*
 * Binds the views of the activity_login_without_register_kt layout to typed final fields, so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up all thirty child views by ID. It then hands them, with the root cast to
 * ConstraintLayout, to the private constructor, so an instance exists only when every view was
 * found.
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

/**
 * Implements ViewBinding, whose one required method, getRoot, returns the layout's root view.
 */
public final class ActivityLoginWithoutRegisterKtBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class before it calls the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so a binding keeps the
   * views it was built with. None is null, because bind builds an instance only after every lookup
   * succeeded.
   */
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
   * Field names follow the layout IDs, e.g. flaEmailLogin holds the view found under
   * R.id.flaEmailLogin.
   */
  @NonNull
  public final TextInputLayout flaEmailLogin;

  @NonNull
  public final LinearLayout flaLogin;

  @NonNull
  public final FrameLayout flaParentMessageLogin;

  @NonNull
  public final TextInputLayout flaPasswLoginTextField;

  /**
   * IDs with underscores become camel case: R.id.home_helpLay_bgBtn is held here as
   * homeHelpLayBgBtn. The other home_, ordForm_ and show_ IDs are handled the same way.
   */
  @NonNull
  public final Button homeHelpLayBgBtn;

  @NonNull
  public final Button homeHelpLayCloseBtn;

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
   * Typed as plain View rather than a widget subclass, so only View methods can be called on it
   * without a cast.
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

  @NonNull
  public final TextInputEditText txtEmailLogin;

  @NonNull
  public final TextInputEditText txtPasswLogin;

  @NonNull
  public final TextView txvMessageWelcomeLogin;

  @NonNull
  public final TextView txvWelcomeLogin;

  /**
   * Only bind calls this constructor, passing arguments in the same order as its lookups. Adding a
   * view therefore means adding a field, a parameter, an assignment and a lookup together.
   */
  private ActivityLoginWithoutRegisterKtBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterLogin, @NonNull Button btnForgotLogin,
      @NonNull Button btnHelpLogin, @NonNull Button btnMessageCloseLogin,
      @NonNull Button btnRegisterLogin, @NonNull TextInputLayout flaEmailLogin,
      @NonNull LinearLayout flaLogin, @NonNull FrameLayout flaParentMessageLogin,
      @NonNull TextInputLayout flaPasswLoginTextField, @NonNull Button homeHelpLayBgBtn,
      @NonNull Button homeHelpLayCloseBtn, @NonNull VideoView homeHelpLayHelpVV,
      @NonNull FrameLayout homeHelpLayHelpVideoFrm, @NonNull RelativeLayout homeViewHelpLay,
      @NonNull ImageView imgInfoLogin, @NonNull ImageView imgLogo1Login,
      @NonNull TextView lblInfVerLogReg, @NonNull RelativeLayout llaMessageLogin,
      @NonNull LinearLayout ln, @NonNull View ordFormOverlayBgBtn,
      @NonNull TextView ordFormOverlayLblTV, @NonNull ProgressBar ordFormOverlayLoaderPB,
      @NonNull RelativeLayout reloverlayLogin, @NonNull RelativeLayout rlaBarLogin,
      @NonNull Button showHelpViBtn, @NonNull TextView textView5,
      @NonNull TextInputEditText txtEmailLogin, @NonNull TextInputEditText txtPasswLogin,
      @NonNull TextView txvMessageWelcomeLogin, @NonNull TextView txvWelcomeLogin) {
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
   * Returns the exact view that bind received; with the inflate methods this is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a root that has no container yet: delegates to the three-argument inflate with a null
   * parent and attachToParent false.
   */
  @NonNull
  public static ActivityLoginWithoutRegisterKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView without a check.
   */
  @NonNull
  public static ActivityLoginWithoutRegisterKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the inflater can build the
    // root's layout params from it. Attaching is done by the explicit addView below, so the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_login_without_register_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, bind runs after addView, so a layout with a missing ID still
    // throws even though its root was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds every ID looked up below; the root itself must be a
   * ConstraintLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginWithoutRegisterKtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID so the error can name it.
    int id;
    // Lookups run in constructor order and stop at the first miss, and id always holds the ID of
    // the lookup that just ran. For example, if both btnEnterLogin and txvWelcomeLogin are absent,
    // the exception names btnEnterLogin's ID.
    missingId: {
      id = R.id.btnEnterLogin;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to the declared type, so a view of another class under this ID
      // would throw ClassCastException.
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

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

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

      // Reached only when all thirty lookups returned non-null views.
      return new ActivityLoginWithoutRegisterKtBinding((ConstraintLayout) rootView, btnEnterLogin,
          btnForgotLogin, btnHelpLogin, btnMessageCloseLogin, btnRegisterLogin, flaEmailLogin,
          flaLogin, flaParentMessageLogin, flaPasswLoginTextField, homeHelpLayBgBtn,
          homeHelpLayCloseBtn, homeHelpLayHelpVV, homeHelpLayHelpVideoFrm, homeViewHelpLay,
          imgInfoLogin, imgLogo1Login, lblInfVerLogReg, llaMessageLogin, ln, ordFormOverlayBgBtn,
          ordFormOverlayLblTV, ordFormOverlayLoaderPB, reloverlayLogin, rlaBarLogin, showHelpViBtn,
          textView5, txtEmailLogin, txtPasswLogin, txvMessageWelcomeLogin, txvWelcomeLogin);
    }
    // Reached only through a break, so id is the ID that failed; getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, with the resource name appended to the message, so a layout missing a
    // view fails here rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
