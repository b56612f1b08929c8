/*
 * Gives typed, non-null references to the views of the expedient_resume_view layout, so callers
 * need no lookups of their own. Either inflate overload passes the inflated root to bind. bind
 * searches that tree for each required id in a fixed order and only then calls the private
 * constructor, which stores each view in a final field. If an id is absent, bind stops at the
 * first gap and throws, so no partly filled binding is ever returned. getRoot returns the root
 * bind was given, which must be a RelativeLayout because bind casts it.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.SwipeButton;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references never change after binding.
 */
public final class ExpedientResumeViewBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received, cast to RelativeLayout; getRoot returns this same
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant found under the id of the same name in bind, and none
   * can be null, because bind throws instead of constructing when a view is missing.
   */
  @NonNull
  public final ImageButton btnBackExpRsm;

  @NonNull
  public final Button btnCancelExpRsm;

  @NonNull
  public final Button btnContactExpRsm;

  @NonNull
  public final ImageButton btnHomeExpRsm;

  @NonNull
  public final ImageButton btnLocProvExpRsm;

  @NonNull
  public final ImageButton btnMenuExpRsm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgGrpExpRsm;

  @NonNull
  public final ImageView imgStatusArrowExpRsm;

  @NonNull
  public final ImageView imgStatusExpRsm;

  @NonNull
  public final ImageView imgTitleLogoExpRsm;

  @NonNull
  public final LinearLayout layDataExpRsm;

  @NonNull
  public final RelativeLayout layLocRsm;

  @NonNull
  public final RelativeLayout layNoSerRsm;

  @NonNull
  public final LinearLayout layProvBtnsExpRsm;

  @NonNull
  public final RelativeLayout layProvExpRsm;

  @NonNull
  public final RelativeLayout laySwipeStatusExpRsm;

  @NonNull
  public final RelativeLayout layTitlebarExpRsm;

  @NonNull
  public final RelativeLayout layTopExpRsm;

  @NonNull
  public final TextView lblAddRsm;

  @NonNull
  public final TextView lblDatTwRsm;

  @NonNull
  public final TextView lblDateOneDatRsm;

  @NonNull
  public final TextView lblLineServDatCell4;

  @NonNull
  public final TextView lblLineServDatRsm5;

  @NonNull
  public final TextView lblNoSerRsm;

  @NonNull
  public final TextView lblProvExpRsm;

  @NonNull
  public final TextView lblProvLineExpRsm;

  @NonNull
  public final TextView lblServExpRsm;

  @NonNull
  public final TextView lblTitleProvExpRsm;

  @NonNull
  public final TextView lblTopLineExpRsm;

  @NonNull
  public final TextView lblTopLineExpRsm2;

  @NonNull
  public final LinearLayout lyDatRsm;

  /**
   * Typed as the project's ConfigMenu, so the layout must use that class under this id or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConfigMenu mnuMenuExpRsm;

  /**
   * The three ordForm fields come from ids written with underscores, such as
   * ordForm_overlay_bgBtn, which are converted to camel case for the field names.
   */
  @NonNull
  public final Button ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout reloverlayRsm;

  @NonNull
  public final RelativeLayout rlyContetDatRsm;

  @NonNull
  public final ScrollView scrDataEsxpRsm;

  @NonNull
  public final Space spcDataExpRsm;

  /**
   * Typed as the project's SwipeButton, so the view under this id must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final SwipeButton swpBtnStatusExpRsm;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  /**
   * Parameter order must match the argument list at the end of bind; many neighbouring parameters
   * share a type such as TextView, so a swap would still compile but would store views in the
   * wrong fields.
   */
  private ExpedientResumeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackExpRsm, @NonNull Button btnCancelExpRsm,
      @NonNull Button btnContactExpRsm, @NonNull ImageButton btnHomeExpRsm,
      @NonNull ImageButton btnLocProvExpRsm, @NonNull ImageButton btnMenuExpRsm,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imgGrpExpRsm,
      @NonNull ImageView imgStatusArrowExpRsm, @NonNull ImageView imgStatusExpRsm,
      @NonNull ImageView imgTitleLogoExpRsm, @NonNull LinearLayout layDataExpRsm,
      @NonNull RelativeLayout layLocRsm, @NonNull RelativeLayout layNoSerRsm,
      @NonNull LinearLayout layProvBtnsExpRsm, @NonNull RelativeLayout layProvExpRsm,
      @NonNull RelativeLayout laySwipeStatusExpRsm, @NonNull RelativeLayout layTitlebarExpRsm,
      @NonNull RelativeLayout layTopExpRsm, @NonNull TextView lblAddRsm,
      @NonNull TextView lblDatTwRsm, @NonNull TextView lblDateOneDatRsm,
      @NonNull TextView lblLineServDatCell4, @NonNull TextView lblLineServDatRsm5,
      @NonNull TextView lblNoSerRsm, @NonNull TextView lblProvExpRsm,
      @NonNull TextView lblProvLineExpRsm, @NonNull TextView lblServExpRsm,
      @NonNull TextView lblTitleProvExpRsm, @NonNull TextView lblTopLineExpRsm,
      @NonNull TextView lblTopLineExpRsm2, @NonNull LinearLayout lyDatRsm,
      @NonNull ConfigMenu mnuMenuExpRsm, @NonNull Button ordFormOverlayBgBtn,
      @NonNull TextView ordFormOverlayLblTV, @NonNull ProgressBar ordFormOverlayLoaderPB,
      @NonNull RelativeLayout reloverlayRsm, @NonNull RelativeLayout rlyContetDatRsm,
      @NonNull ScrollView scrDataEsxpRsm, @NonNull Space spcDataExpRsm,
      @NonNull SwipeButton swpBtnStatusExpRsm, @NonNull TextView textView10,
      @NonNull TextView textView3, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnBackExpRsm = btnBackExpRsm;
    this.btnCancelExpRsm = btnCancelExpRsm;
    this.btnContactExpRsm = btnContactExpRsm;
    this.btnHomeExpRsm = btnHomeExpRsm;
    this.btnLocProvExpRsm = btnLocProvExpRsm;
    this.btnMenuExpRsm = btnMenuExpRsm;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgGrpExpRsm = imgGrpExpRsm;
    this.imgStatusArrowExpRsm = imgStatusArrowExpRsm;
    this.imgStatusExpRsm = imgStatusExpRsm;
    this.imgTitleLogoExpRsm = imgTitleLogoExpRsm;
    this.layDataExpRsm = layDataExpRsm;
    this.layLocRsm = layLocRsm;
    this.layNoSerRsm = layNoSerRsm;
    this.layProvBtnsExpRsm = layProvBtnsExpRsm;
    this.layProvExpRsm = layProvExpRsm;
    this.laySwipeStatusExpRsm = laySwipeStatusExpRsm;
    this.layTitlebarExpRsm = layTitlebarExpRsm;
    this.layTopExpRsm = layTopExpRsm;
    this.lblAddRsm = lblAddRsm;
    this.lblDatTwRsm = lblDatTwRsm;
    this.lblDateOneDatRsm = lblDateOneDatRsm;
    this.lblLineServDatCell4 = lblLineServDatCell4;
    this.lblLineServDatRsm5 = lblLineServDatRsm5;
    this.lblNoSerRsm = lblNoSerRsm;
    this.lblProvExpRsm = lblProvExpRsm;
    this.lblProvLineExpRsm = lblProvLineExpRsm;
    this.lblServExpRsm = lblServExpRsm;
    this.lblTitleProvExpRsm = lblTitleProvExpRsm;
    this.lblTopLineExpRsm = lblTopLineExpRsm;
    this.lblTopLineExpRsm2 = lblTopLineExpRsm2;
    this.lyDatRsm = lyDatRsm;
    this.mnuMenuExpRsm = mnuMenuExpRsm;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.reloverlayRsm = reloverlayRsm;
    this.rlyContetDatRsm = rlyContetDatRsm;
    this.scrDataEsxpRsm = scrDataEsxpRsm;
    this.spcDataExpRsm = spcDataExpRsm;
    this.swpBtnStatusExpRsm = swpBtnStatusExpRsm;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView8 = textView8;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container, so its layout_ attributes from
   * the XML take effect only once it is added to one.
   */
  @NonNull
  public static ExpedientResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpedientResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs in order to cast it; parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.expedient_resume_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is attached before binding, so bind runs on an already attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one from inflate, provided its root is a
   * RelativeLayout containing every required id.
   */
  @NonNull
  public static ExpedientResumeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed; if
      // btnBackExpRsm is found but btnCancelExpRsm is not, the block exits with id equal to
      // R.id.btnCancelExpRsm and no later id is tried.
      id = R.id.btnBackExpRsm;
      // findChildViewById searches the descendants of rootView; its generic result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      ImageButton btnBackExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnBackExpRsm == null) {
        break missingId;
      }

      id = R.id.btnCancelExpRsm;
      Button btnCancelExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelExpRsm == null) {
        break missingId;
      }

      id = R.id.btnContactExpRsm;
      Button btnContactExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnContactExpRsm == null) {
        break missingId;
      }

      id = R.id.btnHomeExpRsm;
      ImageButton btnHomeExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeExpRsm == null) {
        break missingId;
      }

      id = R.id.btnLocProvExpRsm;
      ImageButton btnLocProvExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnLocProvExpRsm == null) {
        break missingId;
      }

      id = R.id.btnMenuExpRsm;
      ImageButton btnMenuExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuExpRsm == null) {
        break missingId;
      }

      // Lookups follow the order in which the fields are declared, and that order decides which id
      // is reported when several are missing.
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

      id = R.id.imgGrpExpRsm;
      ImageView imgGrpExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (imgGrpExpRsm == null) {
        break missingId;
      }

      id = R.id.imgStatusArrowExpRsm;
      ImageView imgStatusArrowExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusArrowExpRsm == null) {
        break missingId;
      }

      id = R.id.imgStatusExpRsm;
      ImageView imgStatusExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusExpRsm == null) {
        break missingId;
      }

      id = R.id.imgTitleLogoExpRsm;
      ImageView imgTitleLogoExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogoExpRsm == null) {
        break missingId;
      }

      id = R.id.layDataExpRsm;
      LinearLayout layDataExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (layDataExpRsm == null) {
        break missingId;
      }

      id = R.id.layLocRsm;
      RelativeLayout layLocRsm = ViewBindings.findChildViewById(rootView, id);
      if (layLocRsm == null) {
        break missingId;
      }

      id = R.id.layNoSerRsm;
      RelativeLayout layNoSerRsm = ViewBindings.findChildViewById(rootView, id);
      if (layNoSerRsm == null) {
        break missingId;
      }

      id = R.id.layProvBtnsExpRsm;
      LinearLayout layProvBtnsExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (layProvBtnsExpRsm == null) {
        break missingId;
      }

      id = R.id.layProvExpRsm;
      RelativeLayout layProvExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (layProvExpRsm == null) {
        break missingId;
      }

      id = R.id.laySwipeStatusExpRsm;
      RelativeLayout laySwipeStatusExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (laySwipeStatusExpRsm == null) {
        break missingId;
      }

      id = R.id.layTitlebarExpRsm;
      RelativeLayout layTitlebarExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebarExpRsm == null) {
        break missingId;
      }

      id = R.id.layTopExpRsm;
      RelativeLayout layTopExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (layTopExpRsm == null) {
        break missingId;
      }

      // A null result here, as everywhere in this block, skips all remaining lookups, so a single
      // error message reports only the earliest missing view.
      id = R.id.lblAddRsm;
      TextView lblAddRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblAddRsm == null) {
        break missingId;
      }

      id = R.id.lblDatTwRsm;
      TextView lblDatTwRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblDatTwRsm == null) {
        break missingId;
      }

      id = R.id.lblDateOneDatRsm;
      TextView lblDateOneDatRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblDateOneDatRsm == null) {
        break missingId;
      }

      id = R.id.lblLineServDatCell4;
      TextView lblLineServDatCell4 = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatCell4 == null) {
        break missingId;
      }

      id = R.id.lblLineServDatRsm5;
      TextView lblLineServDatRsm5 = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatRsm5 == null) {
        break missingId;
      }

      id = R.id.lblNoSerRsm;
      TextView lblNoSerRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblNoSerRsm == null) {
        break missingId;
      }

      id = R.id.lblProvExpRsm;
      TextView lblProvExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblProvExpRsm == null) {
        break missingId;
      }

      id = R.id.lblProvLineExpRsm;
      TextView lblProvLineExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblProvLineExpRsm == null) {
        break missingId;
      }

      id = R.id.lblServExpRsm;
      TextView lblServExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblServExpRsm == null) {
        break missingId;
      }

      id = R.id.lblTitleProvExpRsm;
      TextView lblTitleProvExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleProvExpRsm == null) {
        break missingId;
      }

      id = R.id.lblTopLineExpRsm;
      TextView lblTopLineExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblTopLineExpRsm == null) {
        break missingId;
      }

      id = R.id.lblTopLineExpRsm2;
      TextView lblTopLineExpRsm2 = ViewBindings.findChildViewById(rootView, id);
      if (lblTopLineExpRsm2 == null) {
        break missingId;
      }

      id = R.id.lyDatRsm;
      LinearLayout lyDatRsm = ViewBindings.findChildViewById(rootView, id);
      if (lyDatRsm == null) {
        break missingId;
      }

      // The result is assigned to ConfigMenu, so the cast happens here; a plain view under this id
      // throws ClassCastException, not the missing-view exception.
      id = R.id.mnuMenuExpRsm;
      ConfigMenu mnuMenuExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuExpRsm == null) {
        break missingId;
      }

      // The resource id keeps its underscores while the local and the field use camel case; the
      // message at the end shows the underscored resource name.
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

      id = R.id.reloverlayRsm;
      RelativeLayout reloverlayRsm = ViewBindings.findChildViewById(rootView, id);
      if (reloverlayRsm == null) {
        break missingId;
      }

      id = R.id.rlyContetDatRsm;
      RelativeLayout rlyContetDatRsm = ViewBindings.findChildViewById(rootView, id);
      if (rlyContetDatRsm == null) {
        break missingId;
      }

      id = R.id.scrDataEsxpRsm;
      ScrollView scrDataEsxpRsm = ViewBindings.findChildViewById(rootView, id);
      if (scrDataEsxpRsm == null) {
        break missingId;
      }

      id = R.id.spcDataExpRsm;
      Space spcDataExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (spcDataExpRsm == null) {
        break missingId;
      }

      // As with the menu, the found view is cast to SwipeButton on assignment.
      id = R.id.swpBtnStatusExpRsm;
      SwipeButton swpBtnStatusExpRsm = ViewBindings.findChildViewById(rootView, id);
      if (swpBtnStatusExpRsm == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means every field has a
      // non-null view.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the tree's root is not a RelativeLayout,
      // even if every child id was found.
      return new ExpedientResumeViewBinding((RelativeLayout) rootView, btnBackExpRsm,
          btnCancelExpRsm, btnContactExpRsm, btnHomeExpRsm, btnLocProvExpRsm, btnMenuExpRsm,
          imageView, imageView2, imgGrpExpRsm, imgStatusArrowExpRsm, imgStatusExpRsm,
          imgTitleLogoExpRsm, layDataExpRsm, layLocRsm, layNoSerRsm, layProvBtnsExpRsm,
          layProvExpRsm, laySwipeStatusExpRsm, layTitlebarExpRsm, layTopExpRsm, lblAddRsm,
          lblDatTwRsm, lblDateOneDatRsm, lblLineServDatCell4, lblLineServDatRsm5, lblNoSerRsm,
          lblProvExpRsm, lblProvLineExpRsm, lblServExpRsm, lblTitleProvExpRsm, lblTopLineExpRsm,
          lblTopLineExpRsm2, lyDatRsm, mnuMenuExpRsm, ordFormOverlayBgBtn, ordFormOverlayLblTV,
          ordFormOverlayLoaderPB, reloverlayRsm, rlyContetDatRsm, scrDataEsxpRsm, spcDataExpRsm,
          swpBtnStatusExpRsm, textView10, textView3, textView8);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // not defined in those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a missing view, not a null dereference; callers can
    // tell which view failed only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
