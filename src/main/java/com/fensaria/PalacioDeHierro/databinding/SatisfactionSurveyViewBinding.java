/*
 * Wraps the views of the satisfaction_survey_view layout in one object, so callers reach each
 * child through a typed final field instead of looking it up themselves. Callers get an instance
 * from inflate, which inflates the layout and passes its root to bind, or they call bind directly
 * on a view tree that is already inflated. bind looks up all twenty-two children and either
 * returns a complete binding or throws. The only state is the view references, and they cannot
 * change once construction finishes.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot. The constructor is private, so instances come only from bind, either directly or
 * through inflate.
 */
public final class SatisfactionSurveyViewBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to RelativeLayout. getRoot returns it, and it is the
   * ancestor of every view held in the other fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSatSur;

  @NonNull
  public final Button btnFinishSatSur;

  @NonNull
  public final ImageView imgGrpSatSur;

  @NonNull
  public final ImageView imgTitleLogoSatSur;

  @NonNull
  public final RelativeLayout layAsistDataSatSur;

  @NonNull
  public final LinearLayout layDataSatSur;

  @NonNull
  public final RelativeLayout layTitleSatSur;

  @NonNull
  public final RelativeLayout layTitlebarSatSur;

  @NonNull
  public final TextView lblAssistLineSatSur;

  @NonNull
  public final TextView lblAssistSatSur;

  @NonNull
  public final TextView lblProvNameSatSur;

  @NonNull
  public final TextView lblProvTitleSatSur;

  @NonNull
  public final TextView lblSerDateSatSur;

  @NonNull
  public final TextView lblServDateTitleSatSur;

  @NonNull
  public final TextView lblSubTitleSatSur;

  @NonNull
  public final TextView lblTitleSatSur;

  @NonNull
  public final TextView lblTopLineSatSur;

  /**
   * These three fields are in camel case, but their lookups use ids with underscores, such as
   * ordForm_overlay_bgBtn. A missing-view message therefore shows the id form, not this field
   * name.
   */
  @NonNull
  public final Button ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout reloverlayExpSatSur;

  @NonNull
  public final ScrollView scrDataSatSur;

  private SatisfactionSurveyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackSatSur, @NonNull Button btnFinishSatSur,
      @NonNull ImageView imgGrpSatSur, @NonNull ImageView imgTitleLogoSatSur,
      @NonNull RelativeLayout layAsistDataSatSur, @NonNull LinearLayout layDataSatSur,
      @NonNull RelativeLayout layTitleSatSur, @NonNull RelativeLayout layTitlebarSatSur,
      @NonNull TextView lblAssistLineSatSur, @NonNull TextView lblAssistSatSur,
      @NonNull TextView lblProvNameSatSur, @NonNull TextView lblProvTitleSatSur,
      @NonNull TextView lblSerDateSatSur, @NonNull TextView lblServDateTitleSatSur,
      @NonNull TextView lblSubTitleSatSur, @NonNull TextView lblTitleSatSur,
      @NonNull TextView lblTopLineSatSur, @NonNull Button ordFormOverlayBgBtn,
      @NonNull TextView ordFormOverlayLblTV, @NonNull ProgressBar ordFormOverlayLoaderPB,
      @NonNull RelativeLayout reloverlayExpSatSur, @NonNull ScrollView scrDataSatSur) {
    this.rootView = rootView;
    this.btnBackSatSur = btnBackSatSur;
    this.btnFinishSatSur = btnFinishSatSur;
    this.imgGrpSatSur = imgGrpSatSur;
    this.imgTitleLogoSatSur = imgTitleLogoSatSur;
    this.layAsistDataSatSur = layAsistDataSatSur;
    this.layDataSatSur = layDataSatSur;
    this.layTitleSatSur = layTitleSatSur;
    this.layTitlebarSatSur = layTitlebarSatSur;
    this.lblAssistLineSatSur = lblAssistLineSatSur;
    this.lblAssistSatSur = lblAssistSatSur;
    this.lblProvNameSatSur = lblProvNameSatSur;
    this.lblProvTitleSatSur = lblProvTitleSatSur;
    this.lblSerDateSatSur = lblSerDateSatSur;
    this.lblServDateTitleSatSur = lblServDateTitleSatSur;
    this.lblSubTitleSatSur = lblSubTitleSatSur;
    this.lblTitleSatSur = lblTitleSatSur;
    this.lblTopLineSatSur = lblTopLineSatSur;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.reloverlayExpSatSur = reloverlayExpSatSur;
    this.scrDataSatSur = scrDataSatSur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * params.
   */
  @NonNull
  public static SatisfactionSurveyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatisfactionSurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attaching to the step below. As a result, root is always the layout's own
    // root view, never the parent.
    View root = inflater.inflate(R.layout.satisfaction_survey_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so it is already in parent when
    // bind's checks start.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first one that is absent, so when several
   * are missing only the first is reported. For example, if lblSerDateSatSur and scrDataSatSur
   * were both absent, the message names the lblSerDateSatSur id. A view that is found under the
   * right id but is of another class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static SatisfactionSurveyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the throw below,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.btnBackSatSur;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id.
      ImageButton btnBackSatSur = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSatSur == null) {
        break missingId;
      }

      id = R.id.btnFinishSatSur;
      Button btnFinishSatSur = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishSatSur == null) {
        break missingId;
      }

      id = R.id.imgGrpSatSur;
      ImageView imgGrpSatSur = ViewBindings.findChildViewById(rootView, id);
      if (imgGrpSatSur == null) {
        break missingId;
      }

      id = R.id.imgTitleLogoSatSur;
      ImageView imgTitleLogoSatSur = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogoSatSur == null) {
        break missingId;
      }

      id = R.id.layAsistDataSatSur;
      RelativeLayout layAsistDataSatSur = ViewBindings.findChildViewById(rootView, id);
      if (layAsistDataSatSur == null) {
        break missingId;
      }

      id = R.id.layDataSatSur;
      LinearLayout layDataSatSur = ViewBindings.findChildViewById(rootView, id);
      if (layDataSatSur == null) {
        break missingId;
      }

      id = R.id.layTitleSatSur;
      RelativeLayout layTitleSatSur = ViewBindings.findChildViewById(rootView, id);
      if (layTitleSatSur == null) {
        break missingId;
      }

      id = R.id.layTitlebarSatSur;
      RelativeLayout layTitlebarSatSur = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebarSatSur == null) {
        break missingId;
      }

      id = R.id.lblAssistLineSatSur;
      TextView lblAssistLineSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblAssistLineSatSur == null) {
        break missingId;
      }

      id = R.id.lblAssistSatSur;
      TextView lblAssistSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblAssistSatSur == null) {
        break missingId;
      }

      id = R.id.lblProvNameSatSur;
      TextView lblProvNameSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblProvNameSatSur == null) {
        break missingId;
      }

      id = R.id.lblProvTitleSatSur;
      TextView lblProvTitleSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblProvTitleSatSur == null) {
        break missingId;
      }

      id = R.id.lblSerDateSatSur;
      TextView lblSerDateSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblSerDateSatSur == null) {
        break missingId;
      }

      id = R.id.lblServDateTitleSatSur;
      TextView lblServDateTitleSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblServDateTitleSatSur == null) {
        break missingId;
      }

      id = R.id.lblSubTitleSatSur;
      TextView lblSubTitleSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitleSatSur == null) {
        break missingId;
      }

      id = R.id.lblTitleSatSur;
      TextView lblTitleSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSatSur == null) {
        break missingId;
      }

      id = R.id.lblTopLineSatSur;
      TextView lblTopLineSatSur = ViewBindings.findChildViewById(rootView, id);
      if (lblTopLineSatSur == null) {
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

      id = R.id.reloverlayExpSatSur;
      RelativeLayout reloverlayExpSatSur = ViewBindings.findChildViewById(rootView, id);
      if (reloverlayExpSatSur == null) {
        break missingId;
      }

      id = R.id.scrDataSatSur;
      ScrollView scrDataSatSur = ViewBindings.findChildViewById(rootView, id);
      if (scrDataSatSur == null) {
        break missingId;
      }

      // rootView is cast only after all twenty-two children are found. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      return new SatisfactionSurveyViewBinding((RelativeLayout) rootView, btnBackSatSur,
          btnFinishSatSur, imgGrpSatSur, imgTitleLogoSatSur, layAsistDataSatSur, layDataSatSur,
          layTitleSatSur, layTitlebarSatSur, lblAssistLineSatSur, lblAssistSatSur,
          lblProvNameSatSur, lblProvTitleSatSur, lblSerDateSatSur, lblServDateTitleSatSur,
          lblSubTitleSatSur, lblTitleSatSur, lblTopLineSatSur, ordFormOverlayBgBtn,
          ordFormOverlayLblTV, ordFormOverlayLoaderPB, reloverlayExpSatSur, scrDataSatSur);
    }
    // getResourceName turns the numeric id into a name in package:type/entry form, for example one
    // ending in id/scrDataSatSur, so the message can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract on bind and on both
    // inflate methods, since they return bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
