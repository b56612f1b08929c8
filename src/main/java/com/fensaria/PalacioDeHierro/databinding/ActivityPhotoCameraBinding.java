/*
 * Gives typed, non-null references to the views of the photo camera screen layout, so callers do
 * not look each view up by ID themselves. Both inflate overloads end in bind, which finds every
 * required view under the root. If any view is missing, bind throws before it creates an instance,
 * so every field of a returned instance holds a view. The root view is stored twice: once as the
 * private root returned by getRoot, and once as the public rlaParentPhotoCamera field. No state is
 * shared between instances, and each field is final and set once in the private constructor.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

/**
 * Instances come only from bind, because the constructor is private; the inflate overloads route
 * through bind as well.
 */
public final class ActivityPhotoCameraBinding implements ViewBinding {
  /**
   * The same object as rlaParentPhotoCamera, because bind passes the cast root view to both
   * constructor parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and holds the view whose ID bind looked up; the field name is the
   * camel-case form of that ID, for example ordForm_overlay_bgBtn becomes ordFormOverlayBgBtn.
   */
  @NonNull
  public final Button btnCreateAssistancePhotoCamera;

  @NonNull
  public final Button btnMessageClosePhotoCamera;

  @NonNull
  public final Button btnTakePhotoPhotoCamera;

  @NonNull
  public final Button btnUpPho;

  @NonNull
  public final Button button3;

  @NonNull
  public final FrameLayout flaParentMessagePhotoCamera;

  @NonNull
  public final FrameLayout flaParentPhotoTaken2PhotoCamera;

  @NonNull
  public final FrameLayout flaParentPhotoTakenPhotoCamera;

  @NonNull
  public final ImageButton imbBackButtonCreatePassw;

  @NonNull
  public final ImageButton imbDelete2PhotoCamera;

  @NonNull
  public final ImageButton imbDeletePhotoCamera;

  @NonNull
  public final ImageView imgClockPhotoCamera;

  @NonNull
  public final ImageView imgInfoPhotoCamera;

  @NonNull
  public final ImageView imgPhotoTaken2PhotoCamera;

  @NonNull
  public final ImageView imgPhotoTakenPhotoCamera;

  @NonNull
  public final ImageView imgTitlePhotoCamera;

  @NonNull
  public final LinearLayout llaButtonsPhotoCamera;

  @NonNull
  public final RelativeLayout llaMessagePhotoCamera;

  @NonNull
  public final LinearLayout llaParentPhotosPhotoCamera;

  @NonNull
  public final LinearLayout lnlyContBtns;

  @NonNull
  public final Button ordFormOverlayBgBtn;

  @NonNull
  public final TextView ordFormOverlayLblTV;

  @NonNull
  public final ProgressBar ordFormOverlayLoaderPB;

  @NonNull
  public final RelativeLayout relBackgroundInstructionsPhotoCamera;

  @NonNull
  public final RelativeLayout relParentMsgClosePhotoCamera;

  @NonNull
  public final RelativeLayout rlaBarPhotoCamera;

  /**
   * Not looked up by ID like the other fields: bind casts the root view itself into this field, so
   * it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlaParentPhotoCamera;

  @NonNull
  public final RelativeLayout takePhotoOverlay;

  @NonNull
  public final TextView txvMessageWelcome2PhotoCamera;

  @NonNull
  public final TextView txvMessageWelcome3PhotoCamera;

  @NonNull
  public final TextView txvMessageWelcomePhotoCamera;

  /**
   * Takes the views in the order bind supplies them and keeps them without checks; the annotations
   * state that bind never passes null.
   */
  private ActivityPhotoCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateAssistancePhotoCamera, @NonNull Button btnMessageClosePhotoCamera,
      @NonNull Button btnTakePhotoPhotoCamera, @NonNull Button btnUpPho, @NonNull Button button3,
      @NonNull FrameLayout flaParentMessagePhotoCamera,
      @NonNull FrameLayout flaParentPhotoTaken2PhotoCamera,
      @NonNull FrameLayout flaParentPhotoTakenPhotoCamera,
      @NonNull ImageButton imbBackButtonCreatePassw, @NonNull ImageButton imbDelete2PhotoCamera,
      @NonNull ImageButton imbDeletePhotoCamera, @NonNull ImageView imgClockPhotoCamera,
      @NonNull ImageView imgInfoPhotoCamera, @NonNull ImageView imgPhotoTaken2PhotoCamera,
      @NonNull ImageView imgPhotoTakenPhotoCamera, @NonNull ImageView imgTitlePhotoCamera,
      @NonNull LinearLayout llaButtonsPhotoCamera, @NonNull RelativeLayout llaMessagePhotoCamera,
      @NonNull LinearLayout llaParentPhotosPhotoCamera, @NonNull LinearLayout lnlyContBtns,
      @NonNull Button ordFormOverlayBgBtn, @NonNull TextView ordFormOverlayLblTV,
      @NonNull ProgressBar ordFormOverlayLoaderPB,
      @NonNull RelativeLayout relBackgroundInstructionsPhotoCamera,
      @NonNull RelativeLayout relParentMsgClosePhotoCamera, @NonNull RelativeLayout rlaBarPhotoCamera,
      @NonNull RelativeLayout rlaParentPhotoCamera, @NonNull RelativeLayout takePhotoOverlay,
      @NonNull TextView txvMessageWelcome2PhotoCamera,
      @NonNull TextView txvMessageWelcome3PhotoCamera,
      @NonNull TextView txvMessageWelcomePhotoCamera) {
    this.rootView = rootView;
    this.btnCreateAssistancePhotoCamera = btnCreateAssistancePhotoCamera;
    this.btnMessageClosePhotoCamera = btnMessageClosePhotoCamera;
    this.btnTakePhotoPhotoCamera = btnTakePhotoPhotoCamera;
    this.btnUpPho = btnUpPho;
    this.button3 = button3;
    this.flaParentMessagePhotoCamera = flaParentMessagePhotoCamera;
    this.flaParentPhotoTaken2PhotoCamera = flaParentPhotoTaken2PhotoCamera;
    this.flaParentPhotoTakenPhotoCamera = flaParentPhotoTakenPhotoCamera;
    this.imbBackButtonCreatePassw = imbBackButtonCreatePassw;
    this.imbDelete2PhotoCamera = imbDelete2PhotoCamera;
    this.imbDeletePhotoCamera = imbDeletePhotoCamera;
    this.imgClockPhotoCamera = imgClockPhotoCamera;
    this.imgInfoPhotoCamera = imgInfoPhotoCamera;
    this.imgPhotoTaken2PhotoCamera = imgPhotoTaken2PhotoCamera;
    this.imgPhotoTakenPhotoCamera = imgPhotoTakenPhotoCamera;
    this.imgTitlePhotoCamera = imgTitlePhotoCamera;
    this.llaButtonsPhotoCamera = llaButtonsPhotoCamera;
    this.llaMessagePhotoCamera = llaMessagePhotoCamera;
    this.llaParentPhotosPhotoCamera = llaParentPhotosPhotoCamera;
    this.lnlyContBtns = lnlyContBtns;
    this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
    this.ordFormOverlayLblTV = ordFormOverlayLblTV;
    this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
    this.relBackgroundInstructionsPhotoCamera = relBackgroundInstructionsPhotoCamera;
    this.relParentMsgClosePhotoCamera = relParentMsgClosePhotoCamera;
    this.rlaBarPhotoCamera = rlaBarPhotoCamera;
    this.rlaParentPhotoCamera = rlaParentPhotoCamera;
    this.takePhotoOverlay = takePhotoOverlay;
    this.txvMessageWelcome2PhotoCamera = txvMessageWelcome2PhotoCamera;
    this.txvMessageWelcome3PhotoCamera = txvMessageWelcome3PhotoCamera;
    this.txvMessageWelcomePhotoCamera = txvMessageWelcomePhotoCamera;
  }

  /**
   * Narrows the return type to RelativeLayout, which holds because bind casts the root to that
   * type before it builds the instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes are not turned
   * into layout params until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityPhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityPhotoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so that the returned
    // root is the layout's own root and not the parent; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_photo_camera, parent, false);
    // Attaching is done here, after inflation, so the root view is still the object handed to bind
    // below.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the layout makes bind throw, so a failed inflate never returns a
    // partly filled binding.
    return bind(root);
  }

  /**
   * Checks each ID in a fixed order and stops at the first one that is missing. Example: if
   * btnCreateAssistancePhotoCamera is found but btnMessageClosePhotoCamera is not, id holds
   * R.id.btnMessageClosePhotoCamera when the block is left, and no later lookup runs. If several
   * views are missing, only the first in this order is named in the exception.
   */
  @NonNull
  public static ActivityPhotoCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; the normal
    // path ends in the return inside the block.
    missingId: {
      id = R.id.btnCreateAssistancePhotoCamera;
      Button btnCreateAssistancePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAssistancePhotoCamera == null) {
        // Breaking out here keeps id at the value set just above, which is what the error message
        // reports.
        break missingId;
      }

      id = R.id.btnMessageClosePhotoCamera;
      Button btnMessageClosePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageClosePhotoCamera == null) {
        break missingId;
      }

      id = R.id.btnTakePhotoPhotoCamera;
      Button btnTakePhotoPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhotoPhotoCamera == null) {
        break missingId;
      }

      id = R.id.btnUpPho;
      Button btnUpPho = ViewBindings.findChildViewById(rootView, id);
      if (btnUpPho == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.flaParentMessagePhotoCamera;
      FrameLayout flaParentMessagePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (flaParentMessagePhotoCamera == null) {
        break missingId;
      }

      id = R.id.flaParentPhotoTaken2PhotoCamera;
      FrameLayout flaParentPhotoTaken2PhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (flaParentPhotoTaken2PhotoCamera == null) {
        break missingId;
      }

      id = R.id.flaParentPhotoTakenPhotoCamera;
      FrameLayout flaParentPhotoTakenPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (flaParentPhotoTakenPhotoCamera == null) {
        break missingId;
      }

      id = R.id.imbBackButtonCreatePassw;
      ImageButton imbBackButtonCreatePassw = ViewBindings.findChildViewById(rootView, id);
      if (imbBackButtonCreatePassw == null) {
        break missingId;
      }

      id = R.id.imbDelete2PhotoCamera;
      ImageButton imbDelete2PhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imbDelete2PhotoCamera == null) {
        break missingId;
      }

      id = R.id.imbDeletePhotoCamera;
      ImageButton imbDeletePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imbDeletePhotoCamera == null) {
        break missingId;
      }

      id = R.id.imgClockPhotoCamera;
      ImageView imgClockPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgClockPhotoCamera == null) {
        break missingId;
      }

      id = R.id.imgInfoPhotoCamera;
      ImageView imgInfoPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoPhotoCamera == null) {
        break missingId;
      }

      id = R.id.imgPhotoTaken2PhotoCamera;
      ImageView imgPhotoTaken2PhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoTaken2PhotoCamera == null) {
        break missingId;
      }

      id = R.id.imgPhotoTakenPhotoCamera;
      ImageView imgPhotoTakenPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoTakenPhotoCamera == null) {
        break missingId;
      }

      id = R.id.imgTitlePhotoCamera;
      ImageView imgTitlePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgTitlePhotoCamera == null) {
        break missingId;
      }

      id = R.id.llaButtonsPhotoCamera;
      LinearLayout llaButtonsPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (llaButtonsPhotoCamera == null) {
        break missingId;
      }

      id = R.id.llaMessagePhotoCamera;
      RelativeLayout llaMessagePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (llaMessagePhotoCamera == null) {
        break missingId;
      }

      id = R.id.llaParentPhotosPhotoCamera;
      LinearLayout llaParentPhotosPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (llaParentPhotosPhotoCamera == null) {
        break missingId;
      }

      id = R.id.lnlyContBtns;
      LinearLayout lnlyContBtns = ViewBindings.findChildViewById(rootView, id);
      if (lnlyContBtns == null) {
        break missingId;
      }

      // These IDs are in mixed case with underscores, while the fields use camel case; the R.id
      // name must match the layout exactly, not the field name.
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

      id = R.id.relBackgroundInstructionsPhotoCamera;
      RelativeLayout relBackgroundInstructionsPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (relBackgroundInstructionsPhotoCamera == null) {
        break missingId;
      }

      id = R.id.relParentMsgClosePhotoCamera;
      RelativeLayout relParentMsgClosePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (relParentMsgClosePhotoCamera == null) {
        break missingId;
      }

      id = R.id.rlaBarPhotoCamera;
      RelativeLayout rlaBarPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlaBarPhotoCamera == null) {
        break missingId;
      }

      // The root is taken as-is rather than searched for. If the inflated root is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view error.
      RelativeLayout rlaParentPhotoCamera = (RelativeLayout) rootView;

      // The ID uses snake case (take_photo_overlay), while the field is named takePhotoOverlay.
      id = R.id.take_photo_overlay;
      RelativeLayout takePhotoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoOverlay == null) {
        break missingId;
      }

      id = R.id.txvMessageWelcome2PhotoCamera;
      TextView txvMessageWelcome2PhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (txvMessageWelcome2PhotoCamera == null) {
        break missingId;
      }

      id = R.id.txvMessageWelcome3PhotoCamera;
      TextView txvMessageWelcome3PhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (txvMessageWelcome3PhotoCamera == null) {
        break missingId;
      }

      id = R.id.txvMessageWelcomePhotoCamera;
      TextView txvMessageWelcomePhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (txvMessageWelcomePhotoCamera == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; several parameters
      // share a type, so a swap would compile and bind the wrong view.
      return new ActivityPhotoCameraBinding((RelativeLayout) rootView, btnCreateAssistancePhotoCamera,
          btnMessageClosePhotoCamera, btnTakePhotoPhotoCamera, btnUpPho, button3,
          flaParentMessagePhotoCamera, flaParentPhotoTaken2PhotoCamera,
          flaParentPhotoTakenPhotoCamera, imbBackButtonCreatePassw, imbDelete2PhotoCamera,
          imbDeletePhotoCamera, imgClockPhotoCamera, imgInfoPhotoCamera, imgPhotoTaken2PhotoCamera,
          imgPhotoTakenPhotoCamera, imgTitlePhotoCamera, llaButtonsPhotoCamera, llaMessagePhotoCamera,
          llaParentPhotosPhotoCamera, lnlyContBtns, ordFormOverlayBgBtn, ordFormOverlayLblTV,
          ordFormOverlayLoaderPB, relBackgroundInstructionsPhotoCamera, relParentMsgClosePhotoCamera,
          rlaBarPhotoCamera, rlaParentPhotoCamera, takePhotoOverlay, txvMessageWelcome2PhotoCamera,
          txvMessageWelcome3PhotoCamera, txvMessageWelcomePhotoCamera);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // the ID name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only exceptions from inflation will
    // not catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
