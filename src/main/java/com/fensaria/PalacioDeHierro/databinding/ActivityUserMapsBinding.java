/*
 * Binds the activity_user_maps layout to typed fields, so callers can reach its map frame, title
 * bar, service buttons, address label and control panels without repeated id lookups. Control
 * starts at one of the two inflate methods, which inflate the layout and pass its root to bind.
 * Callers that already hold an inflated view can call bind directly. bind looks up all eighteen
 * child views by id and hands them, with the root, to the private constructor, which only stores
 * them. Every field is final and is set once, so a binding's references never change after bind
 * returns.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

/**
 * Holds one reference per identified view of the layout; instances come only from bind, because
 * the constructor is private.
 */
public final class ActivityUserMapsBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind casts the view it receives to RelativeLayout, so
   * the layout's root element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.Map_layout_controls. It is a different view from userMapLayoutControls, which
   * comes from R.id.userMap_layout_controls.
   */
  @NonNull
  public final LinearLayout MapLayoutControls;

  @NonNull
  public final ImageButton btnBackMapService;

  @NonNull
  public final ImageButton btnHomeMapService;

  @NonNull
  public final ImageButton btnMenuMapService;

  @NonNull
  public final Button btnProgServMap;

  @NonNull
  public final Button btnRequestSerMap;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView centerMarker;

  @NonNull
  public final Button controlsLayoutBack;

  @NonNull
  public final Button controlsLayoutTrack;

  /**
   * Found under R.id.frmae_layout_frameMap; the field name follows that id as spelled.
   */
  @NonNull
  public final FrameLayout frmaeLayoutFrameMap;

  @NonNull
  public final ImageButton imgMyLoc;

  @NonNull
  public final ImageView imgTitleLogo;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final TextView lblNameServiceMap;

  @NonNull
  public final LinearLayout lnlyContProgram;

  @NonNull
  public final TextView txtLocationAddress;

  @NonNull
  public final LinearLayout userMapLayoutControls;

  /**
   * Only stores the references. bind checks each child argument for null before calling, so no
   * field of an instance built through bind is null.
   */
  private ActivityUserMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout MapLayoutControls, @NonNull ImageButton btnBackMapService,
      @NonNull ImageButton btnHomeMapService, @NonNull ImageButton btnMenuMapService,
      @NonNull Button btnProgServMap, @NonNull Button btnRequestSerMap,
      @NonNull CardView cardView, @NonNull ImageView centerMarker,
      @NonNull Button controlsLayoutBack, @NonNull Button controlsLayoutTrack,
      @NonNull FrameLayout frmaeLayoutFrameMap, @NonNull ImageButton imgMyLoc,
      @NonNull ImageView imgTitleLogo, @NonNull RelativeLayout layTitlebar,
      @NonNull TextView lblNameServiceMap, @NonNull LinearLayout lnlyContProgram,
      @NonNull TextView txtLocationAddress, @NonNull LinearLayout userMapLayoutControls) {
    this.rootView = rootView;
    this.MapLayoutControls = MapLayoutControls;
    this.btnBackMapService = btnBackMapService;
    this.btnHomeMapService = btnHomeMapService;
    this.btnMenuMapService = btnMenuMapService;
    this.btnProgServMap = btnProgServMap;
    this.btnRequestSerMap = btnRequestSerMap;
    this.cardView = cardView;
    this.centerMarker = centerMarker;
    this.controlsLayoutBack = controlsLayoutBack;
    this.controlsLayoutTrack = controlsLayoutTrack;
    this.frmaeLayoutFrameMap = frmaeLayoutFrameMap;
    this.imgMyLoc = imgMyLoc;
    this.imgTitleLogo = imgTitleLogo;
    this.layTitlebar = layTitlebar;
    this.lblNameServiceMap = lblNameServiceMap;
    this.lnlyContProgram = lnlyContProgram;
    this.txtLocationAddress = txtLocationAddress;
    this.userMapLayoutControls = userMapLayoutControls;
  }

  /**
   * Returns the same RelativeLayout on every call: the view that bind received.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a parent and its
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityUserMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityUserMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind expects. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_user_maps, parent, false);
    // Attaching here, after inflation, means the binding wraps the layout root whether or not it
    // is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success, all eighteen lookups have returned non-null views; otherwise it throws
   * NullPointerException before any binding is built.
   */
  @NonNull
  public static ActivityUserMapsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed. For
    // example, if the first ten lookups succeed but R.id.frmae_layout_frameMap is absent, the
    // break leaves id at that value and the seven later lookups never run.
    missingId: {
      id = R.id.Map_layout_controls;
      LinearLayout MapLayoutControls = ViewBindings.findChildViewById(rootView, id);
      if (MapLayoutControls == null) {
        break missingId;
      }

      id = R.id.btnBackMapService;
      ImageButton btnBackMapService = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMapService == null) {
        break missingId;
      }

      id = R.id.btnHomeMapService;
      ImageButton btnHomeMapService = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeMapService == null) {
        break missingId;
      }

      id = R.id.btnMenuMapService;
      ImageButton btnMenuMapService = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMapService == null) {
        break missingId;
      }

      id = R.id.btnProgServMap;
      Button btnProgServMap = ViewBindings.findChildViewById(rootView, id);
      if (btnProgServMap == null) {
        break missingId;
      }

      id = R.id.btnRequestSerMap;
      Button btnRequestSerMap = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestSerMap == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.centerMarker;
      ImageView centerMarker = ViewBindings.findChildViewById(rootView, id);
      if (centerMarker == null) {
        break missingId;
      }

      id = R.id.controls_layout_back;
      Button controlsLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayoutBack == null) {
        break missingId;
      }

      id = R.id.controls_layout_track;
      Button controlsLayoutTrack = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayoutTrack == null) {
        break missingId;
      }

      id = R.id.frmae_layout_frameMap;
      FrameLayout frmaeLayoutFrameMap = ViewBindings.findChildViewById(rootView, id);
      if (frmaeLayoutFrameMap == null) {
        break missingId;
      }

      id = R.id.imgMyLoc;
      ImageButton imgMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLoc == null) {
        break missingId;
      }

      id = R.id.imgTitleLogo;
      ImageView imgTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogo == null) {
        break missingId;
      }

      id = R.id.layTitlebar;
      RelativeLayout layTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebar == null) {
        break missingId;
      }

      id = R.id.lblNameServiceMap;
      TextView lblNameServiceMap = ViewBindings.findChildViewById(rootView, id);
      if (lblNameServiceMap == null) {
        break missingId;
      }

      id = R.id.lnlyContProgram;
      LinearLayout lnlyContProgram = ViewBindings.findChildViewById(rootView, id);
      if (lnlyContProgram == null) {
        break missingId;
      }

      id = R.id.txtLocationAddress;
      TextView txtLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationAddress == null) {
        break missingId;
      }

      id = R.id.userMap_layout_controls;
      LinearLayout userMapLayoutControls = ViewBindings.findChildViewById(rootView, id);
      if (userMapLayoutControls == null) {
        break missingId;
      }

      // This step runs only after every lookup succeeded; it still throws ClassCastException if
      // the view given to bind is not a RelativeLayout.
      return new ActivityUserMapsBinding((RelativeLayout) rootView, MapLayoutControls,
          btnBackMapService, btnHomeMapService, btnMenuMapService, btnProgServMap, btnRequestSerMap,
          cardView, centerMarker, controlsLayoutBack, controlsLayoutTrack, frmaeLayoutFrameMap,
          imgMyLoc, imgTitleLogo, layTitlebar, lblNameServiceMap, lnlyContProgram,
          txtLocationAddress, userMapLayoutControls);
    }
    // Reached only through a break, since the block ends in a return. getResourceName turns the
    // numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
