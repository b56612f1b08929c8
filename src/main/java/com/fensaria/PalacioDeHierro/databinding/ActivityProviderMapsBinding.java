/*
 * Gives typed, non-null references to the back and tracking buttons and to their container in the
 * provider map layout. It is built like the photo camera binding: both inflate overloads route
 * through bind, which looks up four IDs in order. bind throws on the first missing view, naming
 * its ID, so a returned instance always holds every view. The root must be a LinearLayoutCompat,
 * because bind casts it to that type.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ActivityProviderMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button controlsLayoutBack;

  @NonNull
  public final Button controlsLayoutTrack;

  @NonNull
  public final Button controlsLayoutTrackPoli;

  @NonNull
  public final LinearLayout userMapLayoutControls;

  private ActivityProviderMapsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button controlsLayoutBack, @NonNull Button controlsLayoutTrack,
      @NonNull Button controlsLayoutTrackPoli, @NonNull LinearLayout userMapLayoutControls) {
    this.rootView = rootView;
    this.controlsLayoutBack = controlsLayoutBack;
    this.controlsLayoutTrack = controlsLayoutTrack;
    this.controlsLayoutTrackPoli = controlsLayoutTrackPoli;
    this.userMapLayoutControls = userMapLayoutControls;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_provider_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is back, track, trackPoli, controls container, so if several views are missing,
   * only the first in that order is reported.
   */
  @NonNull
  public static ActivityProviderMapsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    missingId: {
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

      id = R.id.controls_layout_trackPoli;
      Button controlsLayoutTrackPoli = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayoutTrackPoli == null) {
        break missingId;
      }

      id = R.id.userMap_layout_controls;
      LinearLayout userMapLayoutControls = ViewBindings.findChildViewById(rootView, id);
      if (userMapLayoutControls == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed; a root of another type then fails
      // with ClassCastException rather than the missing-view error.
      return new ActivityProviderMapsBinding((LinearLayoutCompat) rootView, controlsLayoutBack,
          controlsLayoutTrack, controlsLayoutTrackPoli, userMapLayoutControls);
    }
    // id still holds the ID that failed, because each break leaves the labeled block right after
    // that ID is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
