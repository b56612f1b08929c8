/*
 * Binds the activity_tracking_maps layout to fourteen typed view fields plus its RelativeLayout
 * root. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required descendant by id in a fixed order and calls the private constructor only once all are
 * found. Otherwise it throws, naming the first id that was not found. The root has no public field
 * and is reached only through getRoot.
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

public final class ActivityTrackingMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound first, from R.id.Map_layout_controls. The field keeps the leading capital of that id
   * while the rest becomes camel case.
   */
  @NonNull
  public final LinearLayout MapLayoutControls;

  @NonNull
  public final ImageButton btnBackMapTrack;

  @NonNull
  public final ImageButton btnHomeMapService;

  @NonNull
  public final ImageButton btnMenuMapService;

  /**
   * Typed as androidx CardView, so the view under this id in the layout must be of that class.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView centerMarker;

  @NonNull
  public final Button controlsLayoutBack;

  @NonNull
  public final Button controlsLayoutTrack;

  /**
   * Bound from frmae_layout_frameMap; the field name follows that id's spelling exactly.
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
  public final TextView txtLocationAddress;

  /**
   * Bound last, from userMap_layout_controls. This field and MapLayoutControls are both
   * LinearLayouts, so swapping them in the constructor call would still compile.
   */
  @NonNull
  public final LinearLayout userMapLayoutControls;

  /**
   * Stores references only, with parameters in field order, and bind is its only caller. Adding a
   * view therefore needs a field, a parameter, an assignment and a lookup, added together.
   */
  private ActivityTrackingMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout MapLayoutControls, @NonNull ImageButton btnBackMapTrack,
      @NonNull ImageButton btnHomeMapService, @NonNull ImageButton btnMenuMapService,
      @NonNull CardView cardView, @NonNull ImageView centerMarker, @NonNull Button controlsLayoutBack,
      @NonNull Button controlsLayoutTrack, @NonNull FrameLayout frmaeLayoutFrameMap,
      @NonNull ImageButton imgMyLoc, @NonNull ImageView imgTitleLogo,
      @NonNull RelativeLayout layTitlebar, @NonNull TextView txtLocationAddress,
      @NonNull LinearLayout userMapLayoutControls) {
    this.rootView = rootView;
    this.MapLayoutControls = MapLayoutControls;
    this.btnBackMapTrack = btnBackMapTrack;
    this.btnHomeMapService = btnHomeMapService;
    this.btnMenuMapService = btnMenuMapService;
    this.cardView = cardView;
    this.centerMarker = centerMarker;
    this.controlsLayoutBack = controlsLayoutBack;
    this.controlsLayoutTrack = controlsLayoutTrack;
    this.frmaeLayoutFrameMap = frmaeLayoutFrameMap;
    this.imgMyLoc = imgMyLoc;
    this.imgTitleLogo = imgTitleLogo;
    this.layTitlebar = layTitlebar;
    this.txtLocationAddress = txtLocationAddress;
    this.userMapLayoutControls = userMapLayoutControls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the inflater can build LayoutParams. The attaching is done by
    // the next step, which throws NullPointerException if parent is null and attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_tracking_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result goes into a typed local, so a view of the wrong class under a
   * known id fails with ClassCastException instead of the missing-view exception. Lookups follow
   * field order, so when several views are absent the message names the earliest one, for example
   * cardView before txtLocationAddress.
   */
  @NonNull
  public static ActivityTrackingMapsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.Map_layout_controls;
      LinearLayout MapLayoutControls = ViewBindings.findChildViewById(rootView, id);
      if (MapLayoutControls == null) {
        break missingId;
      }

      id = R.id.btnBackMapTrack;
      ImageButton btnBackMapTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMapTrack == null) {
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

      // Reached only after all 14 lookups succeed. rootView is cast only here, so a root that is
      // not a RelativeLayout is detected only after every child has been found.
      return new ActivityTrackingMapsBinding((RelativeLayout) rootView, MapLayoutControls,
          btnBackMapTrack, btnHomeMapService, btnMenuMapService, cardView, centerMarker,
          controlsLayoutBack, controlsLayoutTrack, frmaeLayoutFrameMap, imgMyLoc, imgTitleLogo,
          layTitlebar, txtLocationAddress, userMapLayoutControls);
    }
    // id is still the constant of the lookup that failed, for example R.id.imgMyLoc if that view
    // is absent. getResourceName expands it to the full package-qualified name that the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
