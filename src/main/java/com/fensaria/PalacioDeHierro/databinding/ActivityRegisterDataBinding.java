/*
 * Gives typed, final references to the views of the activity_register_data layout, so callers do
 * not have to look each one up. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each of the 27 required child views by id, stops at the first one that is
 * absent and throws, and otherwise hands all of them to the private constructor. The object only
 * holds references to the views and the root, so reading a field always shows the live state of
 * that view.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

/**
 * The constructor is private, so instances come only from bind. Every public field is assigned
 * once and is never null after a successful bind.
 */
public final class ActivityRegisterDataBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type. It is exposed
   * through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child view with the matching layout id. Its declared type must match
   * the view in the layout, or the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox acceCheBox;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final Button acceptPrivBtn;

  @NonNull
  public final Button btnClosePopUpPoliticsRegister;

  @NonNull
  public final Button btnSendValiData;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageButton imbBackButtonRegister;

  @NonNull
  public final Button ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout overlayRegister;

  @NonNull
  public final RelativeLayout relFindPoliticRegister;

  @NonNull
  public final RelativeLayout rlaChildRegister;

  @NonNull
  public final Spinner spnCodReg;

  @NonNull
  public final Button termBtn;

  @NonNull
  public final CheckBox termChBox;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final EditText txtCardnNumRehister;

  @NonNull
  public final EditText txtLastNameRegister;

  @NonNull
  public final EditText txtNEmailRegister;

  @NonNull
  public final EditText txtNameRegister;

  @NonNull
  public final EditText txtPhoneRegister;

  /**
   * Declared as a Button, not an EditText, so callers must use the Button API on it.
   */
  @NonNull
  public final Button txtbirthdayRegister;

  @NonNull
  public final TextView txvTitleRegister;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, so no
   * argument is validated here.
   */
  private ActivityRegisterDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox acceCheBox, @NonNull Button acceptBtn, @NonNull Button acceptPrivBtn,
      @NonNull Button btnClosePopUpPoliticsRegister, @NonNull Button btnSendValiData,
      @NonNull Button cancelBtn, @NonNull ImageButton imbBackButtonRegister,
      @NonNull Button ordFormOverlayBgBtn, @NonNull TextView ordFormOverlayLblTV,
      @NonNull ProgressBar ordFormOverlayLoaderPB, @NonNull RelativeLayout overlayRegister,
      @NonNull RelativeLayout relFindPoliticRegister, @NonNull RelativeLayout rlaChildRegister,
      @NonNull Spinner spnCodReg, @NonNull Button termBtn, @NonNull CheckBox termChBox,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull EditText txtCardnNumRehister,
      @NonNull EditText txtLastNameRegister, @NonNull EditText txtNEmailRegister,
      @NonNull EditText txtNameRegister, @NonNull EditText txtPhoneRegister,
      @NonNull Button txtbirthdayRegister, @NonNull TextView txvTitleRegister) {
    this.rootView = rootView;
    this.acceCheBox = acceCheBox;
    this.acceptBtn = acceptBtn;
    this.acceptPrivBtn = acceptPrivBtn;
    this.btnClosePopUpPoliticsRegister = btnClosePopUpPoliticsRegister;
    this.btnSendValiData = btnSendValiData;
    this.cancelBtn = cancelBtn;
    this.imbBackButtonRegister = imbBackButtonRegister;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.overlayRegister = overlayRegister;
    this.relFindPoliticRegister = relFindPoliticRegister;
    this.rlaChildRegister = rlaChildRegister;
    this.spnCodReg = spnCodReg;
    this.termBtn = termBtn;
    this.termChBox = termChBox;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.txtCardnNumRehister = txtCardnNumRehister;
    this.txtLastNameRegister = txtLastNameRegister;
    this.txtNEmailRegister = txtNEmailRegister;
    this.txtNameRegister = txtNameRegister;
    this.txtPhoneRegister = txtPhoneRegister;
    this.txtbirthdayRegister = txtbirthdayRegister;
    this.txvTitleRegister = txvTitleRegister;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent. Use the
   * three-argument overload when a parent is known.
   */
  @NonNull
  public static ActivityRegisterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when a parent is given. The inflater can still
    // build layout params from the parent without adding the view. Attaching by hand below keeps
    // the returned value the layout's own root: with true, inflate would return the parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_register_data, parent, false);
    // parent must be non-null when attachToParent is true. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout that contains
   * every required id. It throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityRegisterDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a break leaves the block, id still
    // holds the id that was not found. Example: if acceCheBox and acceptBtn are found but
    // acceptPrivBtn is not, id equals R.id.acceptPrivBtn at the break, and the later lookups never
    // run.
    missingId: {
      id = R.id.acceCheBox;
      CheckBox acceCheBox = ViewBindings.findChildViewById(rootView, id);
      if (acceCheBox == null) {
        break missingId;
      }

      id = R.id.acceptBtn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.acceptPrivBtn;
      Button acceptPrivBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptPrivBtn == null) {
        break missingId;
      }

      id = R.id.btnClosePopUpPoliticsRegister;
      Button btnClosePopUpPoliticsRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePopUpPoliticsRegister == null) {
        break missingId;
      }

      id = R.id.btnSendValiData;
      Button btnSendValiData = ViewBindings.findChildViewById(rootView, id);
      if (btnSendValiData == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.imbBackButtonRegister;
      ImageButton imbBackButtonRegister = ViewBindings.findChildViewById(rootView, id);
      if (imbBackButtonRegister == null) {
        break missingId;
      }

      // These layout ids contain underscores, while the field names are camel case. The lookup
      // uses the layout id, and the field name exists only on the Java side.
      id = R.id.ordForm_overlay_bgBtn;
      Button ordFormOverlayBgBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.overlayRegister;
      RelativeLayout overlayRegister = ViewBindings.findChildViewById(rootView, id);
      if (overlayRegister == null) {
        break missingId;
      }

      id = R.id.relFindPoliticRegister;
      RelativeLayout relFindPoliticRegister = ViewBindings.findChildViewById(rootView, id);
      if (relFindPoliticRegister == null) {
        break missingId;
      }

      id = R.id.rlaChildRegister;
      RelativeLayout rlaChildRegister = ViewBindings.findChildViewById(rootView, id);
      if (rlaChildRegister == null) {
        break missingId;
      }

      id = R.id.spnCodReg;
      Spinner spnCodReg = ViewBindings.findChildViewById(rootView, id);
      if (spnCodReg == null) {
        break missingId;
      }

      id = R.id.termBtn;
      Button termBtn = ViewBindings.findChildViewById(rootView, id);
      if (termBtn == null) {
        break missingId;
      }

      id = R.id.termChBox;
      CheckBox termChBox = ViewBindings.findChildViewById(rootView, id);
      if (termChBox == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.txtCardnNumRehister;
      EditText txtCardnNumRehister = ViewBindings.findChildViewById(rootView, id);
      if (txtCardnNumRehister == null) {
        break missingId;
      }

      id = R.id.txtLastNameRegister;
      EditText txtLastNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtLastNameRegister == null) {
        break missingId;
      }

      id = R.id.txtNEmailRegister;
      EditText txtNEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtNEmailRegister == null) {
        break missingId;
      }

      id = R.id.txtNameRegister;
      EditText txtNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtNameRegister == null) {
        break missingId;
      }

      id = R.id.txtPhoneRegister;
      EditText txtPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneRegister == null) {
        break missingId;
      }

      id = R.id.txtbirthdayRegister;
      Button txtbirthdayRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtbirthdayRegister == null) {
        break missingId;
      }

      id = R.id.txvTitleRegister;
      TextView txvTitleRegister = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleRegister == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The root cast runs after every child lookup, so
      // a root of the wrong type throws ClassCastException only once all the children have been
      // found.
      return new ActivityRegisterDataBinding((ConstraintLayout) rootView, acceCheBox, acceptBtn,
          acceptPrivBtn, btnClosePopUpPoliticsRegister, btnSendValiData, cancelBtn,
          imbBackButtonRegister, ordFormOverlayBgBtn, ordFormOverlayLblTV, ordFormOverlayLoaderPB,
          overlayRegister, relFindPoliticRegister, rlaChildRegister, spnCodReg, termBtn, termChBox,
          textView20, textView21, textView25, textView26, txtCardnNumRehister, txtLastNameRegister,
          txtNEmailRegister, txtNameRegister, txtPhoneRegister, txtbirthdayRegister,
          txvTitleRegister);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It can
    // itself throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view is reported at bind time, before any field could be read
    // as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
