/*
 * Typed holder for the expedient_list_view screen, whose views include two ListViews, a RadioGroup
 * with two RadioButtons, four ImageButtons and a ConfigMenu. inflate builds the tree from that
 * layout and passes it to bind. bind finds sixteen child views by id and gives them, with the
 * RelativeLayout root, to the private constructor, which stores each in a public final field. The
 * class sets no adapters, listeners or selection state; it only exposes the views.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;

public final class ExpedientListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackExpList;

  @NonNull
  public final ImageButton btnEmerExpList;

  @NonNull
  public final ImageButton btnHomeExpList;

  @NonNull
  public final ImageButton btnMenuExpList;

  /**
   * dtActiveExpList and dtHistExpList have distinct ids, and bind requires both to be present in
   * the tree; findViewById finds a view whatever its visibility, so a hidden list still counts as
   * present.
   */
  @NonNull
  public final ListView dtActiveExpList;

  @NonNull
  public final ListView dtHistExpList;

  @NonNull
  public final ImageView imgBarHor;

  @NonNull
  public final ImageView imgHistoricExpList;

  @NonNull
  public final ImageView imgTitleLogoExpList;

  @NonNull
  public final RelativeLayout layTitlebarExpList;

  @NonNull
  public final TextView lblTitleTopPanelExpList;

  @NonNull
  public final TextView lblTopPanelExpList;

  @NonNull
  public final ConfigMenu mnuMenuExpList;

  @NonNull
  public final RadioButton rdbActiveExpList;

  @NonNull
  public final RadioButton rdbHistoricExpList;

  /**
   * Found as an independent child, like its two RadioButtons; bind does not check that the buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup rgrpSelBtnsExpList;

  /**
   * Parameters follow the field declaration order; several share a type (four ImageButtons, two
   * ListViews, three ImageViews), so swapping two of those arguments would compile and store the
   * wrong view in a field.
   */
  private ExpedientListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackExpList, @NonNull ImageButton btnEmerExpList,
      @NonNull ImageButton btnHomeExpList, @NonNull ImageButton btnMenuExpList,
      @NonNull ListView dtActiveExpList, @NonNull ListView dtHistExpList,
      @NonNull ImageView imgBarHor, @NonNull ImageView imgHistoricExpList,
      @NonNull ImageView imgTitleLogoExpList, @NonNull RelativeLayout layTitlebarExpList,
      @NonNull TextView lblTitleTopPanelExpList, @NonNull TextView lblTopPanelExpList,
      @NonNull ConfigMenu mnuMenuExpList, @NonNull RadioButton rdbActiveExpList,
      @NonNull RadioButton rdbHistoricExpList, @NonNull RadioGroup rgrpSelBtnsExpList) {
    this.rootView = rootView;
    this.btnBackExpList = btnBackExpList;
    this.btnEmerExpList = btnEmerExpList;
    this.btnHomeExpList = btnHomeExpList;
    this.btnMenuExpList = btnMenuExpList;
    this.dtActiveExpList = dtActiveExpList;
    this.dtHistExpList = dtHistExpList;
    this.imgBarHor = imgBarHor;
    this.imgHistoricExpList = imgHistoricExpList;
    this.imgTitleLogoExpList = imgTitleLogoExpList;
    this.layTitlebarExpList = layTitlebarExpList;
    this.lblTitleTopPanelExpList = lblTitleTopPanelExpList;
    this.lblTopPanelExpList = lblTopPanelExpList;
    this.mnuMenuExpList = mnuMenuExpList;
    this.rdbActiveExpList = rdbActiveExpList;
    this.rdbHistoricExpList = rdbHistoricExpList;
    this.rgrpSelBtnsExpList = rgrpSelBtnsExpList;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, which is the view to attach or to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpedientListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the screen's root comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpedientListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, the root is added as
    // parent's last child below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.expedient_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpedientListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnBackExpList;
      ImageButton btnBackExpList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackExpList == null) {
        break missingId;
      }

      id = R.id.btnEmerExpList;
      ImageButton btnEmerExpList = ViewBindings.findChildViewById(rootView, id);
      if (btnEmerExpList == null) {
        break missingId;
      }

      id = R.id.btnHomeExpList;
      ImageButton btnHomeExpList = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeExpList == null) {
        break missingId;
      }

      id = R.id.btnMenuExpList;
      ImageButton btnMenuExpList = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuExpList == null) {
        break missingId;
      }

      id = R.id.dtActiveExpList;
      // A lookup whose id lands on a view that is not a ListView throws ClassCastException at this
      // assignment rather than taking the missing-view path.
      ListView dtActiveExpList = ViewBindings.findChildViewById(rootView, id);
      if (dtActiveExpList == null) {
        break missingId;
      }

      id = R.id.dtHistExpList;
      ListView dtHistExpList = ViewBindings.findChildViewById(rootView, id);
      if (dtHistExpList == null) {
        break missingId;
      }

      id = R.id.imgBarHor;
      ImageView imgBarHor = ViewBindings.findChildViewById(rootView, id);
      if (imgBarHor == null) {
        break missingId;
      }

      id = R.id.imgHistoricExpList;
      ImageView imgHistoricExpList = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoricExpList == null) {
        break missingId;
      }

      id = R.id.imgTitleLogoExpList;
      ImageView imgTitleLogoExpList = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogoExpList == null) {
        break missingId;
      }

      id = R.id.layTitlebarExpList;
      RelativeLayout layTitlebarExpList = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebarExpList == null) {
        break missingId;
      }

      id = R.id.lblTitleTopPanelExpList;
      TextView lblTitleTopPanelExpList = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleTopPanelExpList == null) {
        break missingId;
      }

      id = R.id.lblTopPanelExpList;
      TextView lblTopPanelExpList = ViewBindings.findChildViewById(rootView, id);
      if (lblTopPanelExpList == null) {
        break missingId;
      }

      id = R.id.mnuMenuExpList;
      ConfigMenu mnuMenuExpList = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuExpList == null) {
        break missingId;
      }

      id = R.id.rdbActiveExpList;
      RadioButton rdbActiveExpList = ViewBindings.findChildViewById(rootView, id);
      if (rdbActiveExpList == null) {
        break missingId;
      }

      id = R.id.rdbHistoricExpList;
      RadioButton rdbHistoricExpList = ViewBindings.findChildViewById(rootView, id);
      if (rdbHistoricExpList == null) {
        break missingId;
      }

      id = R.id.rgrpSelBtnsExpList;
      RadioGroup rgrpSelBtnsExpList = ViewBindings.findChildViewById(rootView, id);
      if (rgrpSelBtnsExpList == null) {
        break missingId;
      }

      // Reached only after all sixteen views were found; the cast of rootView can still throw if
      // the layout's root is not a RelativeLayout.
      return new ExpedientListViewBinding((RelativeLayout) rootView, btnBackExpList, btnEmerExpList,
          btnHomeExpList, btnMenuExpList, dtActiveExpList, dtHistExpList, imgBarHor,
          imgHistoricExpList, imgTitleLogoExpList, layTitlebarExpList, lblTitleTopPanelExpList,
          lblTopPanelExpList, mnuMenuExpList, rdbActiveExpList, rdbHistoricExpList,
          rgrpSelBtnsExpList);
    }
    // id keeps the value of the lookup that broke out, e.g.
    // com.fensaria.PalacioDeHierro:id/dtHistExpList.
    String missingId = rootView.getResources().getResourceName(id);
    // If the lookups for both dtActiveExpList and dtHistExpList would fail, only dtActiveExpList
    // is named, since its check runs first and ends bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
