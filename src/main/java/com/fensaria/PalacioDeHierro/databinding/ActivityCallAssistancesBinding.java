/*
 * View binding for the activity_call_assistances layout. inflate creates the view tree and hands
 * it to bind, which looks up each required child by id and builds an immutable holder of typed
 * references. The root itself must be a RelativeLayout and is exposed both through getRoot and as
 * llaParentCallAssistance. If any looked-up child is absent, bind throws rather than returning a
 * partial binding, so callers get either every view or an exception.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ActivityCallAssistancesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCallCallAssistance;

  @NonNull
  public final ImageButton imbBackButtonCallAssistance;

  @NonNull
  public final ImageView imgAskCallAssistance;

  @NonNull
  public final ImageView imgTitleCallAssistance;

  @NonNull
  public final RelativeLayout llaParentCallAssistance;

  @NonNull
  public final RelativeLayout rlaBarCallAssistance;

  @NonNull
  public final TextView txvAskCallAssistance;

  @NonNull
  public final TextView txvCallCallAssistance;

  @NonNull
  public final TextView txvTitleCallAssistance;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCallAssistancesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCallCallAssistance, @NonNull ImageButton imbBackButtonCallAssistance,
      @NonNull ImageView imgAskCallAssistance, @NonNull ImageView imgTitleCallAssistance,
      @NonNull RelativeLayout llaParentCallAssistance, @NonNull RelativeLayout rlaBarCallAssistance,
      @NonNull TextView txvAskCallAssistance, @NonNull TextView txvCallCallAssistance,
      @NonNull TextView txvTitleCallAssistance) {
    this.rootView = rootView;
    this.btnCallCallAssistance = btnCallCallAssistance;
    this.imbBackButtonCallAssistance = imbBackButtonCallAssistance;
    this.imgAskCallAssistance = imgAskCallAssistance;
    this.imgTitleCallAssistance = imgTitleCallAssistance;
    this.llaParentCallAssistance = llaParentCallAssistance;
    this.rlaBarCallAssistance = rlaBarCallAssistance;
    this.txvAskCallAssistance = txvAskCallAssistance;
    this.txvCallCallAssistance = txvCallCallAssistance;
    this.txvTitleCallAssistance = txvTitleCallAssistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, delegating to the three-argument overload.
   */
  @NonNull
  public static ActivityCallAssistancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAssistancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so the same root is bound
    // either way; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_assistances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAssistancesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the resource that was not
    // found, and the order of the checks decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnCallCallAssistance;
      Button btnCallCallAssistance = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCallAssistance == null) {
        break missingId;
      }

      id = R.id.imbBackButtonCallAssistance;
      ImageButton imbBackButtonCallAssistance = ViewBindings.findChildViewById(rootView, id);
      if (imbBackButtonCallAssistance == null) {
        break missingId;
      }

      id = R.id.imgAskCallAssistance;
      ImageView imgAskCallAssistance = ViewBindings.findChildViewById(rootView, id);
      if (imgAskCallAssistance == null) {
        break missingId;
      }

      id = R.id.imgTitleCallAssistance;
      ImageView imgTitleCallAssistance = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleCallAssistance == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself cast to RelativeLayout, so a root of
      // any other type fails with ClassCastException.
      RelativeLayout llaParentCallAssistance = (RelativeLayout) rootView;

      id = R.id.rlaBarCallAssistance;
      RelativeLayout rlaBarCallAssistance = ViewBindings.findChildViewById(rootView, id);
      if (rlaBarCallAssistance == null) {
        break missingId;
      }

      id = R.id.txvAskCallAssistance;
      TextView txvAskCallAssistance = ViewBindings.findChildViewById(rootView, id);
      if (txvAskCallAssistance == null) {
        break missingId;
      }

      id = R.id.txvCallCallAssistance;
      TextView txvCallCallAssistance = ViewBindings.findChildViewById(rootView, id);
      if (txvCallCallAssistance == null) {
        break missingId;
      }

      id = R.id.txvTitleCallAssistance;
      TextView txvTitleCallAssistance = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleCallAssistance == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityCallAssistancesBinding((RelativeLayout) rootView, btnCallCallAssistance,
          imbBackButtonCallAssistance, imgAskCallAssistance, imgTitleCallAssistance,
          llaParentCallAssistance, rlaBarCallAssistance, txvAskCallAssistance,
          txvCallCallAssistance, txvTitleCallAssistance);
    }
    // Reached only through a break, and turns the id that failed into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
