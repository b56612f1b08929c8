/*
 * Wraps the views of the service_event_info_view layout so callers reach them through typed final
 * fields instead of repeated lookups. Control enters through either inflate overload or through
 * bind on an existing view; the three-argument inflate builds the view tree and always hands it to
 * bind, and the one-argument form delegates to it. bind looks up twenty required child IDs in a
 * fixed order and passes them, with the root, to the private constructor. If any ID is absent bind
 * throws at once, so every instance holds non-null references for all fields and keeps no other
 * state.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

public final class ServiceEventInfoViewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout; a root of any other type
   * makes that cast throw ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSerEventInfo;

  @NonNull
  public final ImageButton btnEmergencyAssis;

  @NonNull
  public final ImageButton btnHomeSerEventInfo;

  @NonNull
  public final ImageButton btnMenuSerEventInfo;

  @NonNull
  public final Button btnNextEvent;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgSerEventInfo;

  @NonNull
  public final ImageView imgTitleSerEventInfo;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final TextView lblInfoEvent;

  @NonNull
  public final TextView lblSubTitleSerEvent;

  @NonNull
  public final TextView lblWelGrid;

  @NonNull
  public final LinearLayout linlyContInfoSerEvent;

  /**
   * Only field of a project type; bind succeeds only if the view under mnuMenuEveInf is a
   * ConfigMenu, because the typed lookup casts on assignment.
   */
  @NonNull
  public final ConfigMenu mnuMenuEveInf;

  @NonNull
  public final Button ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout reloverlayEveInfo;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * argument order must match that call position by position, since neighbours share types, e.g.
   * four ImageButtons in a row, and a swap would still compile.
   */
  private ServiceEventInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackSerEventInfo, @NonNull ImageButton btnEmergencyAssis,
      @NonNull ImageButton btnHomeSerEventInfo, @NonNull ImageButton btnMenuSerEventInfo,
      @NonNull Button btnNextEvent, @NonNull ImageView imageView10, @NonNull ImageView imageView9,
      @NonNull ImageView imgSerEventInfo, @NonNull ImageView imgTitleSerEventInfo,
      @NonNull RelativeLayout layTitlebar, @NonNull TextView lblInfoEvent,
      @NonNull TextView lblSubTitleSerEvent, @NonNull TextView lblWelGrid,
      @NonNull LinearLayout linlyContInfoSerEvent, @NonNull ConfigMenu mnuMenuEveInf,
      @NonNull Button ordFormOverlayBgBtn, @NonNull TextView ordFormOverlayLblTV,
      @NonNull ProgressBar ordFormOverlayLoaderPB, @NonNull RelativeLayout reloverlayEveInfo,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnBackSerEventInfo = btnBackSerEventInfo;
    this.btnEmergencyAssis = btnEmergencyAssis;
    this.btnHomeSerEventInfo = btnHomeSerEventInfo;
    this.btnMenuSerEventInfo = btnMenuSerEventInfo;
    this.btnNextEvent = btnNextEvent;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.imgSerEventInfo = imgSerEventInfo;
    this.imgTitleSerEventInfo = imgTitleSerEventInfo;
    this.layTitlebar = layTitlebar;
    this.lblInfoEvent = lblInfoEvent;
    this.lblSubTitleSerEvent = lblSubTitleSerEvent;
    this.lblWelGrid = lblWelGrid;
    this.linlyContInfoSerEvent = linlyContInfoSerEvent;
    this.mnuMenuEveInf = mnuMenuEveInf;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.reloverlayEveInfo = reloverlayEveInfo;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout width and height attributes
   * are not turned into LayoutParams until someone adds it with their own.
   */
  @NonNull
  public static ServiceEventInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ServiceEventInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to the
    // parent's type without adding the root; the explicit addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.service_event_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already placed in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ServiceEventInfoViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the first view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while success returns from
    // inside, so code after the block runs only on failure.
    missingId: {
      // Each assignment to id comes before its lookup so the error path reports the right ID; with
      // this order, if both imageView9 and textView are absent the message names imageView9, and
      // textView is never searched.
      id = R.id.btnBackSerEventInfo;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when nothing carries the ID; the generic result is cast to the declared widget type, so a
      // view of the wrong class throws ClassCastException instead of taking the break.
      ImageButton btnBackSerEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSerEventInfo == null) {
        break missingId;
      }

      id = R.id.btnEmergencyAssis;
      ImageButton btnEmergencyAssis = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyAssis == null) {
        break missingId;
      }

      id = R.id.btnHomeSerEventInfo;
      ImageButton btnHomeSerEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeSerEventInfo == null) {
        break missingId;
      }

      id = R.id.btnMenuSerEventInfo;
      ImageButton btnMenuSerEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSerEventInfo == null) {
        break missingId;
      }

      id = R.id.btnNextEvent;
      Button btnNextEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEvent == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgSerEventInfo;
      ImageView imgSerEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgSerEventInfo == null) {
        break missingId;
      }

      id = R.id.imgTitleSerEventInfo;
      ImageView imgTitleSerEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleSerEventInfo == null) {
        break missingId;
      }

      id = R.id.layTitlebar;
      RelativeLayout layTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebar == null) {
        break missingId;
      }

      id = R.id.lblInfoEvent;
      TextView lblInfoEvent = ViewBindings.findChildViewById(rootView, id);
      if (lblInfoEvent == null) {
        break missingId;
      }

      id = R.id.lblSubTitleSerEvent;
      TextView lblSubTitleSerEvent = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitleSerEvent == null) {
        break missingId;
      }

      id = R.id.lblWelGrid;
      TextView lblWelGrid = ViewBindings.findChildViewById(rootView, id);
      if (lblWelGrid == null) {
        break missingId;
      }

      id = R.id.linlyContInfoSerEvent;
      LinearLayout linlyContInfoSerEvent = ViewBindings.findChildViewById(rootView, id);
      if (linlyContInfoSerEvent == null) {
        break missingId;
      }

      id = R.id.mnuMenuEveInf;
      ConfigMenu mnuMenuEveInf = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuEveInf == null) {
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

      id = R.id.reloverlayEveInfo;
      RelativeLayout reloverlayEveInfo = ViewBindings.findChildViewById(rootView, id);
      if (reloverlayEveInfo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed.
      return new ServiceEventInfoViewBinding((RelativeLayout) rootView, btnBackSerEventInfo,
          btnEmergencyAssis, btnHomeSerEventInfo, btnMenuSerEventInfo, btnNextEvent, imageView10,
          imageView9, imgSerEventInfo, imgTitleSerEventInfo, layTitlebar, lblInfoEvent,
          lblSubTitleSerEvent, lblWelGrid, linlyContInfoSerEvent, mnuMenuEveInf, ordFormOverlayBgBtn,
          ordFormOverlayLblTV, ordFormOverlayLoaderPB, reloverlayEveInfo, textView);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.fensaria.PalacioDeHierro:id/btnNextEvent" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built on this path, so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
