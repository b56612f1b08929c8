/*
 * Gives typed access to the thirteen required child views of the service_form_data_view layout,
 * including a ListView, a ScrollView and a ConfigMenu. Both inflate overloads end in bind, which
 * checks each child ID in turn and only then calls the private constructor, so any instance holds
 * non-null references for every field. A missing ID aborts with an exception naming it, and the
 * binding keeps no state beyond the root and these references.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

public final class ServiceFormDataViewBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackServData;

  @NonNull
  public final Button btnCloseServDataFormss;

  @NonNull
  public final ImageButton btnHomeServData;

  @NonNull
  public final ImageButton btnMenuServData;

  @NonNull
  public final Button btnReqServDataForm;

  @NonNull
  public final ImageView imgTitleSerEventInfo;

  @NonNull
  public final RelativeLayout layTitlebar;

  @NonNull
  public final LinearLayout lnlyContentServDate;

  /**
   * Only the list widget is held; nothing in this class sets an adapter or touches its contents.
   */
  @NonNull
  public final ListView lstOptionServiceData;

  @NonNull
  public final ConfigMenu mnuMenuServForm;

  @NonNull
  public final RelativeLayout rlyOptionContServDataForm;

  @NonNull
  public final ScrollView scViewDataForm;

  @NonNull
  public final TextView textView2;

  /**
   * Parameter order must match the call in bind; pairs such as btnHomeServData and
   * btnMenuServData, both ImageButtons, would compile even if swapped.
   */
  private ServiceFormDataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackServData, @NonNull Button btnCloseServDataFormss,
      @NonNull ImageButton btnHomeServData, @NonNull ImageButton btnMenuServData,
      @NonNull Button btnReqServDataForm, @NonNull ImageView imgTitleSerEventInfo,
      @NonNull RelativeLayout layTitlebar, @NonNull LinearLayout lnlyContentServDate,
      @NonNull ListView lstOptionServiceData, @NonNull ConfigMenu mnuMenuServForm,
      @NonNull RelativeLayout rlyOptionContServDataForm, @NonNull ScrollView scViewDataForm,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnBackServData = btnBackServData;
    this.btnCloseServDataFormss = btnCloseServDataFormss;
    this.btnHomeServData = btnHomeServData;
    this.btnMenuServData = btnMenuServData;
    this.btnReqServDataForm = btnReqServDataForm;
    this.imgTitleSerEventInfo = imgTitleSerEventInfo;
    this.layTitlebar = layTitlebar;
    this.lnlyContentServDate = lnlyContentServDate;
    this.lstOptionServiceData = lstOptionServiceData;
    this.mnuMenuServForm = mnuMenuServForm;
    this.rlyOptionContServDataForm = rlyOptionContServDataForm;
    this.scViewDataForm = scViewDataForm;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFormDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true parent must be non-null, since addView is called on it; parent is
   * still passed to inflate with attachToRoot false so the root gets LayoutParams suited to it.
   */
  @NonNull
  public static ServiceFormDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_form_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ServiceFormDataViewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup so the code after the labeled block can report which view
    // was absent.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if only scViewDataForm and
      // textView2 were absent, id would hold R.id.scViewDataForm and textView2 would never be
      // searched.
      id = R.id.btnBackServData;
      // A found view of a class other than ImageButton makes the assignment throw
      // ClassCastException rather than taking the missing-ID path.
      ImageButton btnBackServData = ViewBindings.findChildViewById(rootView, id);
      if (btnBackServData == null) {
        break missingId;
      }

      id = R.id.btnCloseServDataFormss;
      Button btnCloseServDataFormss = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseServDataFormss == null) {
        break missingId;
      }

      id = R.id.btnHomeServData;
      ImageButton btnHomeServData = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeServData == null) {
        break missingId;
      }

      id = R.id.btnMenuServData;
      ImageButton btnMenuServData = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuServData == null) {
        break missingId;
      }

      id = R.id.btnReqServDataForm;
      Button btnReqServDataForm = ViewBindings.findChildViewById(rootView, id);
      if (btnReqServDataForm == null) {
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

      id = R.id.lnlyContentServDate;
      LinearLayout lnlyContentServDate = ViewBindings.findChildViewById(rootView, id);
      if (lnlyContentServDate == null) {
        break missingId;
      }

      id = R.id.lstOptionServiceData;
      ListView lstOptionServiceData = ViewBindings.findChildViewById(rootView, id);
      if (lstOptionServiceData == null) {
        break missingId;
      }

      id = R.id.mnuMenuServForm;
      ConfigMenu mnuMenuServForm = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuServForm == null) {
        break missingId;
      }

      id = R.id.rlyOptionContServDataForm;
      RelativeLayout rlyOptionContServDataForm = ViewBindings.findChildViewById(rootView, id);
      if (rlyOptionContServDataForm == null) {
        break missingId;
      }

      id = R.id.scViewDataForm;
      ScrollView scViewDataForm = ViewBindings.findChildViewById(rootView, id);
      if (scViewDataForm == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast requires the layout root
      // to be a RelativeLayout.
      return new ServiceFormDataViewBinding((RelativeLayout) rootView, btnBackServData,
          btnCloseServDataFormss, btnHomeServData, btnMenuServData, btnReqServDataForm,
          imgTitleSerEventInfo, layTitlebar, lnlyContentServDate, lstOptionServiceData,
          mnuMenuServForm, rlyOptionContServDataForm, scViewDataForm, textView2);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
