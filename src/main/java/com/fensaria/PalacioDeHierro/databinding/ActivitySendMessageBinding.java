/*
 * Wraps the activity_send_message layout so that callers get each of its views as a typed, final,
 * non-null field instead of looking them up by id. Both inflate overloads build the view tree and
 * pass it to bind. bind finds every required descendant by resource id in a fixed order and only
 * then calls the private constructor, so a binding never exists with a view missing. The root is
 * stored twice: as the private rootView that getRoot returns, and as the public
 * llaParentSendMssgh. If any lookup fails, bind throws and no binding is returned.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

/**
 * Instances cannot change after construction: the class is final and its only constructor is
 * private, so bind is the only way to obtain one.
 */
public final class ActivitySendMessageBinding implements ViewBinding {
  /**
   * Holds the view that bind cast from its argument; getRoot returns this same object unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNosend;

  @NonNull
  public final Button btnSendAgainSmsConfirm;

  @NonNull
  public final Button btnSendSmsConfirm;

  @NonNull
  public final ImageButton imbBackButtonSendMssg;

  @NonNull
  public final ImageView imgTitleCallSmsConfirm;

  @NonNull
  public final LinearLayout llaCodeSmsConfirm;

  @NonNull
  public final RelativeLayout llaParentSendMssg;

  /**
   * bind never looks this up by id; it assigns the root view itself, so this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout llaParentSendMssgh;

  /**
   * Bound from R.id.ordForm_overlay_bgBtn. The field name drops the underscores and upper-cases
   * the letter after each one, just as ordForm_overlay_lblTV becomes ordFormOverlayLblTV.
   */
  @NonNull
  public final Button ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout reloverlaySenMes;

  @NonNull
  public final RelativeLayout rlaBarSendMssg;

  @NonNull
  public final TextView txtNameClientSmsConfirm;

  /**
   * This is one of six EditText fields, txtSms01SmsConfirm through txtSms06SmsConfirm. Each is
   * bound from the id of the same name, and bind looks them up in that numbered order.
   */
  @NonNull
  public final EditText txtSms01SmsConfirm;

  @NonNull
  public final EditText txtSms02SmsConfirm;

  @NonNull
  public final EditText txtSms03SmsConfirm;

  @NonNull
  public final EditText txtSms04SmsConfirm;

  @NonNull
  public final EditText txtSms05SmsConfirm;

  @NonNull
  public final EditText txtSms06SmsConfirm;

  @NonNull
  public final TextView txvAskSmsConfirm;

  @NonNull
  public final TextView txvSMSSmsConfirm;

  @NonNull
  public final TextView txvTitleSendMssg;

  /**
   * Takes the root plus 23 views in the order bind passes them. It only stores references and
   * checks nothing, so the non-null guarantee depends entirely on bind.
   */
  private ActivitySendMessageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNosend,
      @NonNull Button btnSendAgainSmsConfirm, @NonNull Button btnSendSmsConfirm,
      @NonNull ImageButton imbBackButtonSendMssg, @NonNull ImageView imgTitleCallSmsConfirm,
      @NonNull LinearLayout llaCodeSmsConfirm, @NonNull RelativeLayout llaParentSendMssg,
      @NonNull RelativeLayout llaParentSendMssgh, @NonNull Button ordFormOverlayBgBtn,
      @NonNull TextView ordFormOverlayLblTV, @NonNull ProgressBar ordFormOverlayLoaderPB,
      @NonNull RelativeLayout reloverlaySenMes, @NonNull RelativeLayout rlaBarSendMssg,
      @NonNull TextView txtNameClientSmsConfirm, @NonNull EditText txtSms01SmsConfirm,
      @NonNull EditText txtSms02SmsConfirm, @NonNull EditText txtSms03SmsConfirm,
      @NonNull EditText txtSms04SmsConfirm, @NonNull EditText txtSms05SmsConfirm,
      @NonNull EditText txtSms06SmsConfirm, @NonNull TextView txvAskSmsConfirm,
      @NonNull TextView txvSMSSmsConfirm, @NonNull TextView txvTitleSendMssg) {
    this.rootView = rootView;
    this.btnNosend = btnNosend;
    this.btnSendAgainSmsConfirm = btnSendAgainSmsConfirm;
    this.btnSendSmsConfirm = btnSendSmsConfirm;
    this.imbBackButtonSendMssg = imbBackButtonSendMssg;
    this.imgTitleCallSmsConfirm = imgTitleCallSmsConfirm;
    this.llaCodeSmsConfirm = llaCodeSmsConfirm;
    this.llaParentSendMssg = llaParentSendMssg;
    this.llaParentSendMssgh = llaParentSendMssgh;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.reloverlaySenMes = reloverlaySenMes;
    this.rlaBarSendMssg = rlaBarSendMssg;
    this.txtNameClientSmsConfirm = txtNameClientSmsConfirm;
    this.txtSms01SmsConfirm = txtSms01SmsConfirm;
    this.txtSms02SmsConfirm = txtSms02SmsConfirm;
    this.txtSms03SmsConfirm = txtSms03SmsConfirm;
    this.txtSms04SmsConfirm = txtSms04SmsConfirm;
    this.txtSms05SmsConfirm = txtSms05SmsConfirm;
    this.txtSms06SmsConfirm = txtSms06SmsConfirm;
    this.txvAskSmsConfirm = txvAskSmsConfirm;
    this.txvSMSSmsConfirm = txvSMSSmsConfirm;
    this.txvTitleSendMssg = txvTitleSendMssg;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false. The returned root
   * therefore has no parent, and with no container the inflater does not turn the root element's
   * layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that suit
    // parent, while the attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_send_message, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException. The view is added before bind runs, so if a lookup in bind fails,
      // the view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. If the first seven lookups succeed and it is not, the cast
   * at the llaParentSendMssgh step throws ClassCastException. Each result goes into a typed local,
   * so a view of the wrong class under a known id also fails with ClassCastException rather than
   * the missing-view exception. Lookups follow field order, so if both txtSms03SmsConfirm and
   * txvTitleSendMssg are absent, only txtSms03SmsConfirm is reported.
   */
  @NonNull
  public static ActivitySendMessageBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnNosend;
      Button btnNosend = ViewBindings.findChildViewById(rootView, id);
      if (btnNosend == null) {
        break missingId;
      }

      id = R.id.btnSendAgainSmsConfirm;
      Button btnSendAgainSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgainSmsConfirm == null) {
        break missingId;
      }

      id = R.id.btnSendSmsConfirm;
      Button btnSendSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsConfirm == null) {
        break missingId;
      }

      id = R.id.imbBackButtonSendMssg;
      ImageButton imbBackButtonSendMssg = ViewBindings.findChildViewById(rootView, id);
      if (imbBackButtonSendMssg == null) {
        break missingId;
      }

      id = R.id.imgTitleCallSmsConfirm;
      ImageView imgTitleCallSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleCallSmsConfirm == null) {
        break missingId;
      }

      id = R.id.llaCodeSmsConfirm;
      LinearLayout llaCodeSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llaCodeSmsConfirm == null) {
        break missingId;
      }

      id = R.id.llaParentSendMssg;
      RelativeLayout llaParentSendMssg = ViewBindings.findChildViewById(rootView, id);
      if (llaParentSendMssg == null) {
        break missingId;
      }

      // The root is taken as it is, with no lookup and no null check. id still holds
      // R.id.llaParentSendMssg here, but nothing can break out at this step.
      RelativeLayout llaParentSendMssgh = (RelativeLayout) rootView;

      // From here on the lookup order still matches the constructor's parameter order, skipping
      // only the root field above.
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

      id = R.id.reloverlaySenMes;
      RelativeLayout reloverlaySenMes = ViewBindings.findChildViewById(rootView, id);
      if (reloverlaySenMes == null) {
        break missingId;
      }

      id = R.id.rlaBarSendMssg;
      RelativeLayout rlaBarSendMssg = ViewBindings.findChildViewById(rootView, id);
      if (rlaBarSendMssg == null) {
        break missingId;
      }

      id = R.id.txtNameClientSmsConfirm;
      TextView txtNameClientSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtNameClientSmsConfirm == null) {
        break missingId;
      }

      id = R.id.txtSms01SmsConfirm;
      EditText txtSms01SmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtSms01SmsConfirm == null) {
        break missingId;
      }

      id = R.id.txtSms02SmsConfirm;
      EditText txtSms02SmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtSms02SmsConfirm == null) {
        break missingId;
      }

      id = R.id.txtSms03SmsConfirm;
      EditText txtSms03SmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtSms03SmsConfirm == null) {
        break missingId;
      }

      id = R.id.txtSms04SmsConfirm;
      EditText txtSms04SmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtSms04SmsConfirm == null) {
        break missingId;
      }

      id = R.id.txtSms05SmsConfirm;
      EditText txtSms05SmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtSms05SmsConfirm == null) {
        break missingId;
      }

      id = R.id.txtSms06SmsConfirm;
      EditText txtSms06SmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtSms06SmsConfirm == null) {
        break missingId;
      }

      id = R.id.txvAskSmsConfirm;
      TextView txvAskSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txvAskSmsConfirm == null) {
        break missingId;
      }

      id = R.id.txvSMSSmsConfirm;
      TextView txvSMSSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txvSMSSmsConfirm == null) {
        break missingId;
      }

      id = R.id.txvTitleSendMssg;
      TextView txvTitleSendMssg = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleSendMssg == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The arguments must stay in parameter
      // order: several neighbours share a type, such as the six EditText fields, so a swap would
      // still compile and bind the wrong view.
      return new ActivitySendMessageBinding((RelativeLayout) rootView, btnNosend,
          btnSendAgainSmsConfirm, btnSendSmsConfirm, imbBackButtonSendMssg, imgTitleCallSmsConfirm,
          llaCodeSmsConfirm, llaParentSendMssg, llaParentSendMssgh, ordFormOverlayBgBtn,
          ordFormOverlayLblTV, ordFormOverlayLoaderPB, reloverlaySenMes, rlaBarSendMssg,
          txtNameClientSmsConfirm, txtSms01SmsConfirm, txtSms02SmsConfirm, txtSms03SmsConfirm,
          txtSms04SmsConfirm, txtSms05SmsConfirm, txtSms06SmsConfirm, txvAskSmsConfirm,
          txvSMSSmsConfirm, txvTitleSendMssg);
    }
    // id holds the last constant tried, which is the one that failed. getResourceName expands it
    // into the full package-qualified name, ending for example in id/txvTitleSendMssg if that view
    // were the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return of bind always holds. The message
    // is the fixed prefix followed by the expanded name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
