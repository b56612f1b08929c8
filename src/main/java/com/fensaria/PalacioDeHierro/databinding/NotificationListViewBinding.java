/*
 * Binds the notification_list_view layout, a screen with a title bar and a ListView, to six typed
 * child fields plus its RelativeLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind checks the ids one after another and stops at the first absent one, so a
 * returned instance never holds a null field. Callers then reach the views directly through the
 * public final fields.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class NotificationListViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root type stays RelativeLayout for callers of
   * this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackNotifList;

  /**
   * Declared as a ListView, so the layout element with this id must be a ListView or a subclass of
   * it.
   */
  @NonNull
  public final ListView dtMsgNotifList;

  @NonNull
  public final ImageView imgTitleLogoNotifList;

  @NonNull
  public final RelativeLayout layTitlebarNotifList;

  @NonNull
  public final TextView lblLineNotifList;

  @NonNull
  public final TextView lblTitleNotifList;

  private NotificationListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackNotifList, @NonNull ListView dtMsgNotifList,
      @NonNull ImageView imgTitleLogoNotifList, @NonNull RelativeLayout layTitlebarNotifList,
      @NonNull TextView lblLineNotifList, @NonNull TextView lblTitleNotifList) {
    this.rootView = rootView;
    this.btnBackNotifList = btnBackNotifList;
    this.dtMsgNotifList = dtMsgNotifList;
    this.imgTitleLogoNotifList = imgTitleLogoNotifList;
    this.layTitlebarNotifList = layTitlebarNotifList;
    this.lblLineNotifList = lblLineNotifList;
    this.lblTitleNotifList = lblTitleNotifList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here even when attaching is wanted; that way parent only
    // supplies layout params, and addView below does the actual attaching. A null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.notification_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListViewBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnBackNotifList;
      // Setting id before each lookup is what lets the code after the labeled block report exactly
      // which view was absent.
      ImageButton btnBackNotifList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNotifList == null) {
        break missingId;
      }

      id = R.id.dtMsgNotifList;
      ListView dtMsgNotifList = ViewBindings.findChildViewById(rootView, id);
      if (dtMsgNotifList == null) {
        break missingId;
      }

      id = R.id.imgTitleLogoNotifList;
      ImageView imgTitleLogoNotifList = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogoNotifList == null) {
        break missingId;
      }

      id = R.id.layTitlebarNotifList;
      RelativeLayout layTitlebarNotifList = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebarNotifList == null) {
        break missingId;
      }

      id = R.id.lblLineNotifList;
      TextView lblLineNotifList = ViewBindings.findChildViewById(rootView, id);
      if (lblLineNotifList == null) {
        break missingId;
      }

      id = R.id.lblTitleNotifList;
      TextView lblTitleNotifList = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleNotifList == null) {
        break missingId;
      }

      // The cast succeeds only if the view passed to bind is a RelativeLayout; otherwise
      // ClassCastException is thrown after all six lookups passed.
      return new NotificationListViewBinding((RelativeLayout) rootView, btnBackNotifList,
          dtMsgNotifList, imgTitleLogoNotifList, layTitlebarNotifList, lblLineNotifList,
          lblTitleNotifList);
    }
    // Turns the numeric id into its resource name, so the exception text reads like "Missing
    // required view with ID: <package>:id/dtMsgNotifList" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
