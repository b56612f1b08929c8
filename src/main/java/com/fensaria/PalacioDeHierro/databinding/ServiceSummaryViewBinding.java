/*
 * Holds typed references to the views of the service_summary_view layout, so callers can reach
 * them without repeated lookups. An instance comes only from bind, either called directly or
 * through one of the two inflate overloads, which inflate the layout and hand its root to bind.
 * bind looks up each required child by id in a fixed order. It builds the object only when every
 * lookup succeeds; otherwise it throws and names the first id it could not find. The bound root
 * must be a RelativeLayout, and getRoot returns it.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

/**
 * Every public field is final and set once by the private constructor, so once bind returns none
 * of them is null and each one points into the same view tree as getRoot.
 */
@SuppressWarnings("ALL")
public final class ServiceSummaryViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. It is not looked up by id, so the
   * layout needs no id on its root for binding to work.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAssisrequestServSumm;

  @NonNull
  public final ImageButton btnBackServSummary;

  @NonNull
  public final ImageButton btnHomeServSummary;

  @NonNull
  public final ImageButton btnMenuServSummary;

  @NonNull
  public final Button btnMessageCloseServSumm;

  @NonNull
  public final Button button3;

  @NonNull
  public final FrameLayout flaParentMessageServSumm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgClockPhotoCamera;

  @NonNull
  public final ImageView imgGrpServSummary;

  @NonNull
  public final ImageView imgInfoPhotoCamera;

  @NonNull
  public final ImageView imgTitleServSummary;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final TextView lblAddressServSummary;

  @NonNull
  public final TextView lblDateOneServSummary;

  @NonNull
  public final TextView lblDateTwServSummary;

  @NonNull
  public final TextView lblLineServDatCell2;

  @NonNull
  public final TextView lblLineServDatCell3;

  @NonNull
  public final TextView lblLineServDatCell4;

  @NonNull
  public final TextView lblNameAssisServSummary;

  @NonNull
  public final TextView lblStatusServSummary;

  @NonNull
  public final TextView lblTitleServSummary;

  @NonNull
  public final RelativeLayout llaMessagePhotoCamera;

  @NonNull
  public final LinearLayout llyContentDataFormServSummary;

  @NonNull
  public final RelativeLayout lnroverlayServSumm;

  /**
   * Typed as the app's ConfigMenu class, so the layout element with this id must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConfigMenu mnuMenuSerSumm;

  /**
   * Field names drop the underscores of their resource ids. This field is bound from
   * ordForm_overlay_bgBtn, and the two fields after it come from ordForm_overlay_lblTV and
   * ordForm_overlay_loaderPB, so a search of the layout must use the underscored form.
   */
  @NonNull
  public final Button ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout relParentMsgClosePhotoCamera;

  @NonNull
  public final RelativeLayout rlyContetDateServSummary;

  @NonNull
  public final ScrollView scrllSummary;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txvMessageWelcome2PhotoCamera;

  @NonNull
  public final TextView txvMessageWelcome3PhotoCamera;

  @NonNull
  public final TextView txvMessageWelcomePhotoCamera;

  /**
   * Private so that only bind can create an instance, and only after it has checked every view for
   * null. The constructor only stores references and does no lookups or checks of its own.
   */
  private ServiceSummaryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAssisrequestServSumm, @NonNull ImageButton btnBackServSummary,
      @NonNull ImageButton btnHomeServSummary, @NonNull ImageButton btnMenuServSummary,
      @NonNull Button btnMessageCloseServSumm, @NonNull Button button3,
      @NonNull FrameLayout flaParentMessageServSumm, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imgClockPhotoCamera,
      @NonNull ImageView imgGrpServSummary, @NonNull ImageView imgInfoPhotoCamera,
      @NonNull ImageView imgTitleServSummary, @NonNull RelativeLayout layTitlebar,
      @NonNull TextView lblAddressServSummary, @NonNull TextView lblDateOneServSummary,
      @NonNull TextView lblDateTwServSummary, @NonNull TextView lblLineServDatCell2,
      @NonNull TextView lblLineServDatCell3, @NonNull TextView lblLineServDatCell4,
      @NonNull TextView lblNameAssisServSummary, @NonNull TextView lblStatusServSummary,
      @NonNull TextView lblTitleServSummary, @NonNull RelativeLayout llaMessagePhotoCamera,
      @NonNull LinearLayout llyContentDataFormServSummary,
      @NonNull RelativeLayout lnroverlayServSumm, @NonNull ConfigMenu mnuMenuSerSumm,
      @NonNull Button ordFormOverlayBgBtn, @NonNull TextView ordFormOverlayLblTV,
      @NonNull ProgressBar ordFormOverlayLoaderPB,
      @NonNull RelativeLayout relParentMsgClosePhotoCamera,
      @NonNull RelativeLayout rlyContetDateServSummary, @NonNull ScrollView scrllSummary,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView txvMessageWelcome2PhotoCamera,
      @NonNull TextView txvMessageWelcome3PhotoCamera,
      @NonNull TextView txvMessageWelcomePhotoCamera) {
    this.rootView = rootView;
    this.btnAssisrequestServSumm = btnAssisrequestServSumm;
    this.btnBackServSummary = btnBackServSummary;
    this.btnHomeServSummary = btnHomeServSummary;
    this.btnMenuServSummary = btnMenuServSummary;
    this.btnMessageCloseServSumm = btnMessageCloseServSumm;
    this.button3 = button3;
    this.flaParentMessageServSumm = flaParentMessageServSumm;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgClockPhotoCamera = imgClockPhotoCamera;
    this.imgGrpServSummary = imgGrpServSummary;
    this.imgInfoPhotoCamera = imgInfoPhotoCamera;
    this.imgTitleServSummary = imgTitleServSummary;
    this.layTitlebar = layTitlebar;
    this.lblAddressServSummary = lblAddressServSummary;
    this.lblDateOneServSummary = lblDateOneServSummary;
    this.lblDateTwServSummary = lblDateTwServSummary;
    this.lblLineServDatCell2 = lblLineServDatCell2;
    this.lblLineServDatCell3 = lblLineServDatCell3;
    this.lblLineServDatCell4 = lblLineServDatCell4;
    this.lblNameAssisServSummary = lblNameAssisServSummary;
    this.lblStatusServSummary = lblStatusServSummary;
    this.lblTitleServSummary = lblTitleServSummary;
    this.llaMessagePhotoCamera = llaMessagePhotoCamera;
    this.llyContentDataFormServSummary = llyContentDataFormServSummary;
    this.lnroverlayServSumm = lnroverlayServSumm;
    this.mnuMenuSerSumm = mnuMenuSerSumm;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.relParentMsgClosePhotoCamera = relParentMsgClosePhotoCamera;
    this.rlyContetDateServSummary = rlyContetDateServSummary;
    this.scrllSummary = scrllSummary;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.txvMessageWelcome2PhotoCamera = txvMessageWelcome2PhotoCamera;
    this.txvMessageWelcome3PhotoCamera = txvMessageWelcome3PhotoCamera;
    this.txvMessageWelcomePhotoCamera = txvMessageWelcomePhotoCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was given to bind, declared as RelativeLayout, which narrows the
    // View type of the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ServiceSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
    // resolved against any container. The caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching is requested, lets the inflater use parent to build
    // the root's layout parameters without adding the view. The explicit addView below then
    // attaches it, so it is added exactly once.
    View root = inflater.inflate(R.layout.service_summary_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches. If attaching was requested and a required child is missing, the
    // view is already in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Walks a fixed list of ids in field declaration order and stops at the first lookup that
   * returns null. ViewBindings.findChildViewById searches the descendants of rootView, and each
   * result is assigned to its declared type. A view of a different class under a matching id
   * therefore raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ServiceSummaryViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // The labeled block gives every missing view one shared exit. The return inside it runs only
    // if all lookups succeed, and after a break, id still holds the value from the lookup that
    // failed.
    missingId: {
      id = R.id.btnAssisrequestServSumm;
      Button btnAssisrequestServSumm = ViewBindings.findChildViewById(rootView, id);
      if (btnAssisrequestServSumm == null) {
        break missingId;
      }

      id = R.id.btnBackServSummary;
      ImageButton btnBackServSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnBackServSummary == null) {
        break missingId;
      }

      id = R.id.btnHomeServSummary;
      ImageButton btnHomeServSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeServSummary == null) {
        break missingId;
      }

      id = R.id.btnMenuServSummary;
      ImageButton btnMenuServSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuServSummary == null) {
        break missingId;
      }

      id = R.id.btnMessageCloseServSumm;
      Button btnMessageCloseServSumm = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageCloseServSumm == null) {
        break missingId;
      }

      // Because lookups stop at the first null, only one missing view is reported. For example, if
      // both button3 and textView4 are absent, the block breaks here, the error names only
      // button3, and the later lookups never run.
      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.flaParentMessageServSumm;
      FrameLayout flaParentMessageServSumm = ViewBindings.findChildViewById(rootView, id);
      if (flaParentMessageServSumm == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgClockPhotoCamera;
      ImageView imgClockPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgClockPhotoCamera == null) {
        break missingId;
      }

      id = R.id.imgGrpServSummary;
      ImageView imgGrpServSummary = ViewBindings.findChildViewById(rootView, id);
      if (imgGrpServSummary == null) {
        break missingId;
      }

      id = R.id.imgInfoPhotoCamera;
      ImageView imgInfoPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoPhotoCamera == null) {
        break missingId;
      }

      id = R.id.imgTitleServSummary;
      ImageView imgTitleServSummary = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleServSummary == null) {
        break missingId;
      }

      id = R.id.layTitlebar;
      RelativeLayout layTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebar == null) {
        break missingId;
      }

      id = R.id.lblAddressServSummary;
      TextView lblAddressServSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblAddressServSummary == null) {
        break missingId;
      }

      id = R.id.lblDateOneServSummary;
      TextView lblDateOneServSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblDateOneServSummary == null) {
        break missingId;
      }

      id = R.id.lblDateTwServSummary;
      TextView lblDateTwServSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblDateTwServSummary == null) {
        break missingId;
      }

      id = R.id.lblLineServDatCell2;
      TextView lblLineServDatCell2 = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatCell2 == null) {
        break missingId;
      }

      id = R.id.lblLineServDatCell3;
      TextView lblLineServDatCell3 = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatCell3 == null) {
        break missingId;
      }

      id = R.id.lblLineServDatCell4;
      TextView lblLineServDatCell4 = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatCell4 == null) {
        break missingId;
      }

      id = R.id.lblNameAssisServSummary;
      TextView lblNameAssisServSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblNameAssisServSummary == null) {
        break missingId;
      }

      id = R.id.lblStatusServSummary;
      TextView lblStatusServSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblStatusServSummary == null) {
        break missingId;
      }

      id = R.id.lblTitleServSummary;
      TextView lblTitleServSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleServSummary == null) {
        break missingId;
      }

      id = R.id.llaMessagePhotoCamera;
      RelativeLayout llaMessagePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (llaMessagePhotoCamera == null) {
        break missingId;
      }

      id = R.id.llyContentDataFormServSummary;
      LinearLayout llyContentDataFormServSummary = ViewBindings.findChildViewById(rootView, id);
      if (llyContentDataFormServSummary == null) {
        break missingId;
      }

      id = R.id.lnroverlayServSumm;
      RelativeLayout lnroverlayServSumm = ViewBindings.findChildViewById(rootView, id);
      if (lnroverlayServSumm == null) {
        break missingId;
      }

      id = R.id.mnuMenuSerSumm;
      ConfigMenu mnuMenuSerSumm = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuSerSumm == null) {
        break missingId;
      }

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

      id = R.id.relParentMsgClosePhotoCamera;
      RelativeLayout relParentMsgClosePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (relParentMsgClosePhotoCamera == null) {
        break missingId;
      }

      id = R.id.rlyContetDateServSummary;
      RelativeLayout rlyContetDateServSummary = ViewBindings.findChildViewById(rootView, id);
      if (rlyContetDateServSummary == null) {
        break missingId;
      }

      id = R.id.scrllSummary;
      ScrollView scrllSummary = ViewBindings.findChildViewById(rootView, id);
      if (scrllSummary == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txvMessageWelcome2PhotoCamera;
      TextView txvMessageWelcome2PhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (txvMessageWelcome2PhotoCamera == null) {
        break missingId;
      }

      id = R.id.txvMessageWelcome3PhotoCamera;
      TextView txvMessageWelcome3PhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (txvMessageWelcome3PhotoCamera == null) {
        break missingId;
      }

      id = R.id.txvMessageWelcomePhotoCamera;
      TextView txvMessageWelcomePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (txvMessageWelcomePhotoCamera == null) {
        break missingId;
      }

      // This cast assumes the root of the bound tree is a RelativeLayout. A root of any other
      // class throws ClassCastException here, after all children were found. The arguments must
      // keep the constructor's parameter order, because many of them share a type and a swap would
      // still compile.
      return new ServiceSummaryViewBinding((RelativeLayout) rootView, btnAssisrequestServSumm,
          btnBackServSummary, btnHomeServSummary, btnMenuServSummary, btnMessageCloseServSumm,
          button3, flaParentMessageServSumm, imageView, imageView2, imgClockPhotoCamera,
          imgGrpServSummary, imgInfoPhotoCamera, imgTitleServSummary, layTitlebar,
          lblAddressServSummary, lblDateOneServSummary, lblDateTwServSummary, lblLineServDatCell2,
          lblLineServDatCell3, lblLineServDatCell4, lblNameAssisServSummary, lblStatusServSummary,
          lblTitleServSummary, llaMessagePhotoCamera, llyContentDataFormServSummary,
          lnroverlayServSumm, mnuMenuSerSumm, ordFormOverlayBgBtn, ordFormOverlayLblTV,
          ordFormOverlayLoaderPB, relParentMsgClosePhotoCamera, rlyContetDateServSummary,
          scrllSummary, textView3, textView4, txvMessageWelcome2PhotoCamera,
          txvMessageWelcome3PhotoCamera, txvMessageWelcomePhotoCamera);
    }
    // Reached only through a break, so id holds the id of the first missing view. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so a caller that wants to recover must catch
    // that type. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
