/*
 * Wraps one inflated screen layout and exposes its fixed set of child views as public, final,
 * non-null fields, so callers never look views up by id themselves. Callers obtain an instance
 * from one of the two inflate methods, which inflate the layout resource and then hand the
 * resulting root to bind, or by calling bind directly on a root inflated elsewhere. bind looks up
 * every child id in a fixed order and constructs the object only when all of them are found. If
 * any lookup fails, it throws an exception naming the first missing id, so a partly populated
 * binding never reaches a caller.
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
 * Each public field matches one view id in the layout, and its declared type is the type that bind
 * casts that view to. Once bind has returned, every field refers to a live view, because
 * construction is the last step and happens only after all lookups have succeeded.
 */
public final class ExpedientAffiliatedServiceStatusViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is RelativeLayout because bind casts
   * the root view it receives to RelativeLayout before passing it to the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccepSerRsm;

  @NonNull
  public final ImageButton btnBackExpAffRsm;

  @NonNull
  public final Button btnCancelExpAffRsm;

  @NonNull
  public final Button btnContactExpAffRsm;

  @NonNull
  public final ImageButton btnHomeExpAffRsm;

  @NonNull
  public final ImageButton btnLocProvExpAffRsm;

  @NonNull
  public final ImageButton btnMenuExpAffRsm;

  @NonNull
  public final Button btnNoAccepSerRsm;

  /**
   * Field names follow the layout ids exactly, so generic ids such as button2, imageView or
   * textView10 give generic field names here. Renaming an id in the layout changes the matching
   * field name and the R.id constant that bind uses.
   */
  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgGrpExpAffRsm;

  @NonNull
  public final ImageView imgStatusArrowExpAffRsm;

  @NonNull
  public final ImageView imgStatusExpAffRsm;

  @NonNull
  public final ImageView imgTitleLogoExpAffRsm;

  @NonNull
  public final LinearLayout layDataExpAffRsm;

  @NonNull
  public final RelativeLayout layLocExpAffRsm;

  @NonNull
  public final RelativeLayout layNoSerExpAffRsm;

  @NonNull
  public final LinearLayout layProvBtnsExpAffRsm;

  @NonNull
  public final RelativeLayout layProvExpAffRsm;

  @NonNull
  public final RelativeLayout laySwipeStatusExpAffRsm;

  @NonNull
  public final RelativeLayout layTitlebarExpAffRsm;

  @NonNull
  public final RelativeLayout layTopExpAffRsm;

  @NonNull
  public final TextView lblAddExpAffRsm;

  @NonNull
  public final TextView lblDatTwExpAffRsm;

  @NonNull
  public final TextView lblDateOneDatExpAffRsm;

  @NonNull
  public final TextView lblLineServDatCellExpAffRsm;

  @NonNull
  public final TextView lblLineServDatExpAffRsm;

  @NonNull
  public final TextView lblLocLineExpAffRsm;

  @NonNull
  public final TextView lblNoSerExpAffRsm;

  @NonNull
  public final TextView lblProvExpAffRsm;

  @NonNull
  public final TextView lblProvLineExpAffRsm;

  @NonNull
  public final TextView lblServExpAffRsm;

  @NonNull
  public final TextView lblTitlePopInfRsm;

  @NonNull
  public final TextView lblTitleProvExpAffRsm;

  @NonNull
  public final TextView lblTopLineExpAffRsm;

  @NonNull
  public final RelativeLayout lyContAcceSerRsm;

  @NonNull
  public final LinearLayout lyDatExpAffRsm;

  /**
   * ConfigMenu is a project class. bind assigns the untyped lookup result to a variable of this
   * type, so the view at this id in the layout must be a ConfigMenu, or Java's cast check throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ConfigMenu mnuMenuExpAffRsm;

  /**
   * Field names drop the underscores in the ids and camel-case the pieces. For example, the id
   * ordForm_overlay_bgBtn becomes ordFormOverlayBgBtn, and ordForm_overlay_loaderPB becomes
   * ordFormOverlayLoaderPB.
   */
  @NonNull
  public final Button ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout reloverlayExpAffRsm;

  @NonNull
  public final RelativeLayout rlyContetDatExpAffRsm;

  @NonNull
  public final ScrollView scrDataExpAffRsm;

  @NonNull
  public final Space spcDataExpAffRsm;

  /**
   * As with the menu field, the view at this id must be a SwipeButton, or the implicit cast in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeButton swpBtnStatusExpAffRsm;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must line up one
   * for one with the argument list at the end of bind. Many parameters share a type, so swapping
   * two of the same type would still compile but would point the fields at the wrong views.
   */
  private ExpedientAffiliatedServiceStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccepSerRsm, @NonNull ImageButton btnBackExpAffRsm,
      @NonNull Button btnCancelExpAffRsm, @NonNull Button btnContactExpAffRsm,
      @NonNull ImageButton btnHomeExpAffRsm, @NonNull ImageButton btnLocProvExpAffRsm,
      @NonNull ImageButton btnMenuExpAffRsm, @NonNull Button btnNoAccepSerRsm,
      @NonNull Button button2, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imgGrpExpAffRsm, @NonNull ImageView imgStatusArrowExpAffRsm,
      @NonNull ImageView imgStatusExpAffRsm, @NonNull ImageView imgTitleLogoExpAffRsm,
      @NonNull LinearLayout layDataExpAffRsm, @NonNull RelativeLayout layLocExpAffRsm,
      @NonNull RelativeLayout layNoSerExpAffRsm, @NonNull LinearLayout layProvBtnsExpAffRsm,
      @NonNull RelativeLayout layProvExpAffRsm, @NonNull RelativeLayout laySwipeStatusExpAffRsm,
      @NonNull RelativeLayout layTitlebarExpAffRsm, @NonNull RelativeLayout layTopExpAffRsm,
      @NonNull TextView lblAddExpAffRsm, @NonNull TextView lblDatTwExpAffRsm,
      @NonNull TextView lblDateOneDatExpAffRsm, @NonNull TextView lblLineServDatCellExpAffRsm,
      @NonNull TextView lblLineServDatExpAffRsm, @NonNull TextView lblLocLineExpAffRsm,
      @NonNull TextView lblNoSerExpAffRsm, @NonNull TextView lblProvExpAffRsm,
      @NonNull TextView lblProvLineExpAffRsm, @NonNull TextView lblServExpAffRsm,
      @NonNull TextView lblTitlePopInfRsm, @NonNull TextView lblTitleProvExpAffRsm,
      @NonNull TextView lblTopLineExpAffRsm, @NonNull RelativeLayout lyContAcceSerRsm,
      @NonNull LinearLayout lyDatExpAffRsm, @NonNull ConfigMenu mnuMenuExpAffRsm,
      @NonNull Button ordFormOverlayBgBtn, @NonNull TextView ordFormOverlayLblTV,
      @NonNull ProgressBar ordFormOverlayLoaderPB, @NonNull RelativeLayout reloverlayExpAffRsm,
      @NonNull RelativeLayout rlyContetDatExpAffRsm, @NonNull ScrollView scrDataExpAffRsm,
      @NonNull Space spcDataExpAffRsm, @NonNull SwipeButton swpBtnStatusExpAffRsm,
      @NonNull TextView textView10, @NonNull TextView textView3, @NonNull TextView textView8) {
    // Each field is final and is assigned exactly once here. The binding therefore keeps pointing
    // at the same view objects for as long as it lives, even if the view hierarchy changes later.
    this.rootView = rootView;
    this.btnAccepSerRsm = btnAccepSerRsm;
    this.btnBackExpAffRsm = btnBackExpAffRsm;
    this.btnCancelExpAffRsm = btnCancelExpAffRsm;
    this.btnContactExpAffRsm = btnContactExpAffRsm;
    this.btnHomeExpAffRsm = btnHomeExpAffRsm;
    this.btnLocProvExpAffRsm = btnLocProvExpAffRsm;
    this.btnMenuExpAffRsm = btnMenuExpAffRsm;
    this.btnNoAccepSerRsm = btnNoAccepSerRsm;
    this.button2 = button2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgGrpExpAffRsm = imgGrpExpAffRsm;
    this.imgStatusArrowExpAffRsm = imgStatusArrowExpAffRsm;
    this.imgStatusExpAffRsm = imgStatusExpAffRsm;
    this.imgTitleLogoExpAffRsm = imgTitleLogoExpAffRsm;
    this.layDataExpAffRsm = layDataExpAffRsm;
    this.layLocExpAffRsm = layLocExpAffRsm;
    this.layNoSerExpAffRsm = layNoSerExpAffRsm;
    this.layProvBtnsExpAffRsm = layProvBtnsExpAffRsm;
    this.layProvExpAffRsm = layProvExpAffRsm;
    this.laySwipeStatusExpAffRsm = laySwipeStatusExpAffRsm;
    this.layTitlebarExpAffRsm = layTitlebarExpAffRsm;
    this.layTopExpAffRsm = layTopExpAffRsm;
    this.lblAddExpAffRsm = lblAddExpAffRsm;
    this.lblDatTwExpAffRsm = lblDatTwExpAffRsm;
    this.lblDateOneDatExpAffRsm = lblDateOneDatExpAffRsm;
    this.lblLineServDatCellExpAffRsm = lblLineServDatCellExpAffRsm;
    this.lblLineServDatExpAffRsm = lblLineServDatExpAffRsm;
    this.lblLocLineExpAffRsm = lblLocLineExpAffRsm;
    this.lblNoSerExpAffRsm = lblNoSerExpAffRsm;
    this.lblProvExpAffRsm = lblProvExpAffRsm;
    this.lblProvLineExpAffRsm = lblProvLineExpAffRsm;
    this.lblServExpAffRsm = lblServExpAffRsm;
    this.lblTitlePopInfRsm = lblTitlePopInfRsm;
    this.lblTitleProvExpAffRsm = lblTitleProvExpAffRsm;
    this.lblTopLineExpAffRsm = lblTopLineExpAffRsm;
    this.lyContAcceSerRsm = lyContAcceSerRsm;
    this.lyDatExpAffRsm = lyDatExpAffRsm;
    this.mnuMenuExpAffRsm = mnuMenuExpAffRsm;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.reloverlayExpAffRsm = reloverlayExpAffRsm;
    this.rlyContetDatExpAffRsm = rlyContetDatExpAffRsm;
    this.scrDataExpAffRsm = scrDataExpAffRsm;
    this.spcDataExpAffRsm = spcDataExpAffRsm;
    this.swpBtnStatusExpAffRsm = swpBtnStatusExpAffRsm;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView8 = textView8;
  }

  /**
   * Returns the RelativeLayout that bind received. A caller typically places this view on screen,
   * for example as an activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment. Without a parent,
   * LayoutInflater has nothing to build layout parameters from, so the layout attributes on the
   * root element of the XML are not applied until the view is later added to some container.
   */
  @NonNull
  public static ExpedientAffiliatedServiceStatusViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When attachToParent is true, the
   * call at the addView line dereferences parent, so a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static ExpedientAffiliatedServiceStatusViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, even when attachToParent is true.
    // With false, inflate returns the inflated root itself rather than the parent, and that root
    // is what bind needs. The parent is still passed so the root gets layout parameters that suit
    // that container.
    View root = inflater.inflate(R.layout.expedient_affiliated_service_status_view, parent, false);
    // Attachment happens here, by hand, after inflation, so the root is added to the parent only
    // when the caller asked for it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the last step, so any missing view or wrong view type shows up as an exception
    // from this inflate call.
    return bind(root);
  }

  /**
   * Accepts a root view that has already been inflated from the matching layout. The root must be
   * a RelativeLayout and must contain every listed id, with each view of the declared type. The
   * method has no side effects on the views; it only reads the hierarchy and stores the references
   * it finds.
   */
  @NonNull
  public static ExpedientAffiliatedServiceStatusViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The code reaches the statement after this labelled block only through a break, because the
    // block's last statement is a return. That statement therefore always runs with id holding the
    // id whose lookup just came back null.
    missingId: {
      // id is updated before each lookup, not after. This ordering is what lets a break carry the
      // failing id out of the block. The lookups run in the same order as the fields, and the
      // first failure stops the search, so later ids are never checked.
      id = R.id.btnAccepSerRsm;
      // ViewBindings.findChildViewById returns null when nothing under rootView has this id. It
      // returns a generic type, so the assignment to the Button variable is an unchecked cast that
      // Java verifies at runtime.
      Button btnAccepSerRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnAccepSerRsm == null) {
        break missingId;
      }

      id = R.id.btnBackExpAffRsm;
      ImageButton btnBackExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnBackExpAffRsm == null) {
        break missingId;
      }

      id = R.id.btnCancelExpAffRsm;
      Button btnCancelExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelExpAffRsm == null) {
        break missingId;
      }

      id = R.id.btnContactExpAffRsm;
      Button btnContactExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnContactExpAffRsm == null) {
        break missingId;
      }

      id = R.id.btnHomeExpAffRsm;
      ImageButton btnHomeExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeExpAffRsm == null) {
        break missingId;
      }

      id = R.id.btnLocProvExpAffRsm;
      ImageButton btnLocProvExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnLocProvExpAffRsm == null) {
        break missingId;
      }

      id = R.id.btnMenuExpAffRsm;
      ImageButton btnMenuExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuExpAffRsm == null) {
        break missingId;
      }

      id = R.id.btnNoAccepSerRsm;
      Button btnNoAccepSerRsm = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAccepSerRsm == null) {
        break missingId;
      }

      // Generic ids such as button2 are looked up and required like every other view. Removing one
      // from the layout makes bind throw, even if no caller ever reads that field.
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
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

      id = R.id.imgGrpExpAffRsm;
      ImageView imgGrpExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (imgGrpExpAffRsm == null) {
        break missingId;
      }

      id = R.id.imgStatusArrowExpAffRsm;
      ImageView imgStatusArrowExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusArrowExpAffRsm == null) {
        break missingId;
      }

      id = R.id.imgStatusExpAffRsm;
      ImageView imgStatusExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusExpAffRsm == null) {
        break missingId;
      }

      id = R.id.imgTitleLogoExpAffRsm;
      ImageView imgTitleLogoExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogoExpAffRsm == null) {
        break missingId;
      }

      id = R.id.layDataExpAffRsm;
      LinearLayout layDataExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (layDataExpAffRsm == null) {
        break missingId;
      }

      id = R.id.layLocExpAffRsm;
      RelativeLayout layLocExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (layLocExpAffRsm == null) {
        break missingId;
      }

      id = R.id.layNoSerExpAffRsm;
      RelativeLayout layNoSerExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (layNoSerExpAffRsm == null) {
        break missingId;
      }

      id = R.id.layProvBtnsExpAffRsm;
      LinearLayout layProvBtnsExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (layProvBtnsExpAffRsm == null) {
        break missingId;
      }

      id = R.id.layProvExpAffRsm;
      RelativeLayout layProvExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (layProvExpAffRsm == null) {
        break missingId;
      }

      id = R.id.laySwipeStatusExpAffRsm;
      RelativeLayout laySwipeStatusExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (laySwipeStatusExpAffRsm == null) {
        break missingId;
      }

      id = R.id.layTitlebarExpAffRsm;
      RelativeLayout layTitlebarExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebarExpAffRsm == null) {
        break missingId;
      }

      id = R.id.layTopExpAffRsm;
      RelativeLayout layTopExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (layTopExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblAddExpAffRsm;
      TextView lblAddExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblAddExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblDatTwExpAffRsm;
      TextView lblDatTwExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblDatTwExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblDateOneDatExpAffRsm;
      TextView lblDateOneDatExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblDateOneDatExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblLineServDatCellExpAffRsm;
      TextView lblLineServDatCellExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatCellExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblLineServDatExpAffRsm;
      TextView lblLineServDatExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblLineServDatExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblLocLineExpAffRsm;
      TextView lblLocLineExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblLocLineExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblNoSerExpAffRsm;
      TextView lblNoSerExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblNoSerExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblProvExpAffRsm;
      TextView lblProvExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblProvExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblProvLineExpAffRsm;
      TextView lblProvLineExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblProvLineExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblServExpAffRsm;
      TextView lblServExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblServExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblTitlePopInfRsm;
      TextView lblTitlePopInfRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblTitlePopInfRsm == null) {
        break missingId;
      }

      id = R.id.lblTitleProvExpAffRsm;
      TextView lblTitleProvExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleProvExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lblTopLineExpAffRsm;
      TextView lblTopLineExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lblTopLineExpAffRsm == null) {
        break missingId;
      }

      id = R.id.lyContAcceSerRsm;
      RelativeLayout lyContAcceSerRsm = ViewBindings.findChildViewById(rootView, id);
      if (lyContAcceSerRsm == null) {
        break missingId;
      }

      id = R.id.lyDatExpAffRsm;
      LinearLayout lyDatExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (lyDatExpAffRsm == null) {
        break missingId;
      }

      // This is the first lookup whose target type is a project class. A view at this id that
      // exists but is not a ConfigMenu fails with ClassCastException here, not with the
      // missing-view exception.
      id = R.id.mnuMenuExpAffRsm;
      ConfigMenu mnuMenuExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuExpAffRsm == null) {
        break missingId;
      }

      // The R.id constant keeps the underscores from the layout id, while the local variable and
      // the field use the camel-cased name.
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

      id = R.id.reloverlayExpAffRsm;
      RelativeLayout reloverlayExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (reloverlayExpAffRsm == null) {
        break missingId;
      }

      id = R.id.rlyContetDatExpAffRsm;
      RelativeLayout rlyContetDatExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (rlyContetDatExpAffRsm == null) {
        break missingId;
      }

      id = R.id.scrDataExpAffRsm;
      ScrollView scrDataExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (scrDataExpAffRsm == null) {
        break missingId;
      }

      id = R.id.spcDataExpAffRsm;
      Space spcDataExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (spcDataExpAffRsm == null) {
        break missingId;
      }

      // Like the menu lookup, this one throws ClassCastException if the view at this id is not a
      // SwipeButton.
      id = R.id.swpBtnStatusExpAffRsm;
      SwipeButton swpBtnStatusExpAffRsm = ViewBindings.findChildViewById(rootView, id);
      if (swpBtnStatusExpAffRsm == null) {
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

      // Last lookup. If it succeeds, every one of the view references needed by the constructor is
      // non-null.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all lookups succeed. A root of
      // another type therefore fails with ClassCastException here, not with the missing-view
      // exception below.
      return new ExpedientAffiliatedServiceStatusViewBinding((RelativeLayout) rootView,
          btnAccepSerRsm, btnBackExpAffRsm, btnCancelExpAffRsm, btnContactExpAffRsm, btnHomeExpAffRsm,
          btnLocProvExpAffRsm, btnMenuExpAffRsm, btnNoAccepSerRsm, button2, imageView, imageView2,
          imgGrpExpAffRsm, imgStatusArrowExpAffRsm, imgStatusExpAffRsm, imgTitleLogoExpAffRsm,
          layDataExpAffRsm, layLocExpAffRsm, layNoSerExpAffRsm, layProvBtnsExpAffRsm,
          layProvExpAffRsm, laySwipeStatusExpAffRsm, layTitlebarExpAffRsm, layTopExpAffRsm,
          lblAddExpAffRsm, lblDatTwExpAffRsm, lblDateOneDatExpAffRsm, lblLineServDatCellExpAffRsm,
          lblLineServDatExpAffRsm, lblLocLineExpAffRsm, lblNoSerExpAffRsm, lblProvExpAffRsm,
          lblProvLineExpAffRsm, lblServExpAffRsm, lblTitlePopInfRsm, lblTitleProvExpAffRsm,
          lblTopLineExpAffRsm, lyContAcceSerRsm, lyDatExpAffRsm, mnuMenuExpAffRsm, ordFormOverlayBgBtn,
          ordFormOverlayLblTV, ordFormOverlayLoaderPB, reloverlayExpAffRsm, rlyContetDatExpAffRsm,
          scrDataExpAffRsm, spcDataExpAffRsm, swpBtnStatusExpAffRsm, textView10, textView3, textView8);
    }
    // Turns the numeric id left by the break into its resource name, so the message is readable.
    // For example, if the lookup for R.id.btnHomeExpAffRsm returned null, id still holds that
    // constant, and the name returned ends in id/btnHomeExpAffRsm.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Callers that catch exceptions around
    // inflate or bind should expect this type, with the message text followed by the resource name
    // found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
