/*
 * Binds the activity_splash layout, whose RelativeLayout root must contain a descendant with id
 * imageView3. inflate builds the tree, and bind checks that the view is present before creating
 * the immutable binding.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the attaching happens below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a root that is not a RelativeLayout passes the
      // lookup and then fails with ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
