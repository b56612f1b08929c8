/*
 * Gives typed access to the views of the calendar_view layout. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id and passes them all to the private constructor. Because construction goes
 * only through bind, each public field of a returned binding holds a non-null view found under
 * that root. A layout missing any listed id makes bind throw a NullPointerException naming that
 * id, and a root that is not a RelativeLayout fails the cast in bind.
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

/**
 * Holds one final reference per bound child view; callers read the public fields directly, and
 * none can be reassigned after bind has filled them.
 */
public final class CalendarViewBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot; bind casts it to RelativeLayout before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackCalendar;

  @NonNull
  public final ImageButton btnHomeCalendar;

  @NonNull
  public final ImageButton btnMenuCalendar;

  @NonNull
  public final Button btnRequestCalendar;

  /**
   * Bound as a ListView, so the layout element with this id must be a ListView or a subclass; any
   * other widget type fails with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ListView dtHoursCalendar;

  @NonNull
  public final ImageView imgTitleLogoCalendar;

  @NonNull
  public final LinearLayout layDayNameCalendar;

  @NonNull
  public final LinearLayout layDayNumCalendar;

  @NonNull
  public final LinearLayout layDaybarCalendar;

  @NonNull
  public final RelativeLayout layMonthbarCalendar;

  @NonNull
  public final RelativeLayout layTitlebarCalendar;

  @NonNull
  public final TextView lblDayName1Calendar;

  @NonNull
  public final TextView lblDayName2Calendar;

  @NonNull
  public final TextView lblDayName3Calendar;

  @NonNull
  public final TextView lblDayName4Calendar;

  @NonNull
  public final TextView lblDayName5Calendar;

  @NonNull
  public final TextView lblDayName6Calendar;

  @NonNull
  public final TextView lblDayName7Calendar;

  @NonNull
  public final TextView lblMontCalendar;

  @NonNull
  public final TextView lblSubtitleCalendar;

  @NonNull
  public final TextView lblTitleCalendar;

  /**
   * Typed as the project's ConfigMenu view, so the layout must declare that class for this id or
   * the assignment in bind fails.
   */
  @NonNull
  public final ConfigMenu mnuMenuCalendar;

  @NonNull
  public final RadioButton rdbDayNum1Calendar;

  @NonNull
  public final RadioButton rdbDayNum2Calendar;

  @NonNull
  public final RadioButton rdbDayNum3Calendar;

  @NonNull
  public final RadioButton rdbDayNum5Calendar;

  @NonNull
  public final RadioButton rdbDayNum6Calendar;

  @NonNull
  public final RadioButton rdbDayNum7Calendar;

  /**
   * The RadioGroup is bound on its own, separately from the day radio buttons; this class does not
   * tie the buttons to the group in any way.
   */
  @NonNull
  public final RadioGroup rdbgDaysCalendar;

  /**
   * The day-4 radio button is bound under this name, not under the rdbDayNum pattern of the
   * others, which is why it comes after rdbgDaysCalendar in the field order; code that handles the
   * seven day buttons must refer to it by this name.
   */
  @NonNull
  public final RadioButton rdgDayNum4Calendar;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded;
   * parameters arrive in field order and are stored unchanged.
   */
  private CalendarViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBackCalendar,
      @NonNull ImageButton btnHomeCalendar, @NonNull ImageButton btnMenuCalendar,
      @NonNull Button btnRequestCalendar, @NonNull ListView dtHoursCalendar,
      @NonNull ImageView imgTitleLogoCalendar, @NonNull LinearLayout layDayNameCalendar,
      @NonNull LinearLayout layDayNumCalendar, @NonNull LinearLayout layDaybarCalendar,
      @NonNull RelativeLayout layMonthbarCalendar, @NonNull RelativeLayout layTitlebarCalendar,
      @NonNull TextView lblDayName1Calendar, @NonNull TextView lblDayName2Calendar,
      @NonNull TextView lblDayName3Calendar, @NonNull TextView lblDayName4Calendar,
      @NonNull TextView lblDayName5Calendar, @NonNull TextView lblDayName6Calendar,
      @NonNull TextView lblDayName7Calendar, @NonNull TextView lblMontCalendar,
      @NonNull TextView lblSubtitleCalendar, @NonNull TextView lblTitleCalendar,
      @NonNull ConfigMenu mnuMenuCalendar, @NonNull RadioButton rdbDayNum1Calendar,
      @NonNull RadioButton rdbDayNum2Calendar, @NonNull RadioButton rdbDayNum3Calendar,
      @NonNull RadioButton rdbDayNum5Calendar, @NonNull RadioButton rdbDayNum6Calendar,
      @NonNull RadioButton rdbDayNum7Calendar, @NonNull RadioGroup rdbgDaysCalendar,
      @NonNull RadioButton rdgDayNum4Calendar) {
    this.rootView = rootView;
    this.btnBackCalendar = btnBackCalendar;
    this.btnHomeCalendar = btnHomeCalendar;
    this.btnMenuCalendar = btnMenuCalendar;
    this.btnRequestCalendar = btnRequestCalendar;
    this.dtHoursCalendar = dtHoursCalendar;
    this.imgTitleLogoCalendar = imgTitleLogoCalendar;
    this.layDayNameCalendar = layDayNameCalendar;
    this.layDayNumCalendar = layDayNumCalendar;
    this.layDaybarCalendar = layDaybarCalendar;
    this.layMonthbarCalendar = layMonthbarCalendar;
    this.layTitlebarCalendar = layTitlebarCalendar;
    this.lblDayName1Calendar = lblDayName1Calendar;
    this.lblDayName2Calendar = lblDayName2Calendar;
    this.lblDayName3Calendar = lblDayName3Calendar;
    this.lblDayName4Calendar = lblDayName4Calendar;
    this.lblDayName5Calendar = lblDayName5Calendar;
    this.lblDayName6Calendar = lblDayName6Calendar;
    this.lblDayName7Calendar = lblDayName7Calendar;
    this.lblMontCalendar = lblMontCalendar;
    this.lblSubtitleCalendar = lblSubtitleCalendar;
    this.lblTitleCalendar = lblTitleCalendar;
    this.mnuMenuCalendar = mnuMenuCalendar;
    this.rdbDayNum1Calendar = rdbDayNum1Calendar;
    this.rdbDayNum2Calendar = rdbDayNum2Calendar;
    this.rdbDayNum3Calendar = rdbDayNum3Calendar;
    this.rdbDayNum5Calendar = rdbDayNum5Calendar;
    this.rdbDayNum6Calendar = rdbDayNum6Calendar;
    this.rdbDayNum7Calendar = rdbDayNum7Calendar;
    this.rdbgDaysCalendar = rdbgDaysCalendar;
    this.rdgDayNum4Calendar = rdgDayNum4Calendar;
  }

  /**
   * Returns the same RelativeLayout object that bind received; unless inflate attached it, placing
   * it in a window or parent is left to the caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container and the root stays detached.
   */
  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only lets the inflater build layout parameters for the root. The inflater is
   * always told not to attach, so it returns the layout's own root rather than the parent, and
   * bind gets the right view. Attaching is done afterwards by addView, which means attachToParent
   * true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so when several ids are absent only
   * the first one in that order is reported; for example, a layout lacking both btnHomeCalendar
   * and lblTitleCalendar yields an exception naming btnHomeCalendar. Each search covers only views
   * under rootView.
   */
  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, leaves the block with its id.
    int id;
    // Every successful path returns from inside the block, so reaching the code after it means id
    // holds the id of the missing view; that is why id is assigned before each lookup.
    missingId: {
      id = R.id.btnBackCalendar;
      ImageButton btnBackCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCalendar == null) {
        break missingId;
      }

      id = R.id.btnHomeCalendar;
      ImageButton btnHomeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeCalendar == null) {
        break missingId;
      }

      id = R.id.btnMenuCalendar;
      ImageButton btnMenuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCalendar == null) {
        break missingId;
      }

      id = R.id.btnRequestCalendar;
      Button btnRequestCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestCalendar == null) {
        break missingId;
      }

      id = R.id.dtHoursCalendar;
      ListView dtHoursCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dtHoursCalendar == null) {
        break missingId;
      }

      id = R.id.imgTitleLogoCalendar;
      ImageView imgTitleLogoCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogoCalendar == null) {
        break missingId;
      }

      id = R.id.layDayNameCalendar;
      LinearLayout layDayNameCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layDayNameCalendar == null) {
        break missingId;
      }

      id = R.id.layDayNumCalendar;
      LinearLayout layDayNumCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layDayNumCalendar == null) {
        break missingId;
      }

      id = R.id.layDaybarCalendar;
      LinearLayout layDaybarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layDaybarCalendar == null) {
        break missingId;
      }

      id = R.id.layMonthbarCalendar;
      RelativeLayout layMonthbarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layMonthbarCalendar == null) {
        break missingId;
      }

      id = R.id.layTitlebarCalendar;
      RelativeLayout layTitlebarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layTitlebarCalendar == null) {
        break missingId;
      }

      id = R.id.lblDayName1Calendar;
      TextView lblDayName1Calendar = ViewBindings.findChildViewById(rootView, id);
      if (lblDayName1Calendar == null) {
        break missingId;
      }

      id = R.id.lblDayName2Calendar;
      TextView lblDayName2Calendar = ViewBindings.findChildViewById(rootView, id);
      if (lblDayName2Calendar == null) {
        break missingId;
      }

      id = R.id.lblDayName3Calendar;
      TextView lblDayName3Calendar = ViewBindings.findChildViewById(rootView, id);
      if (lblDayName3Calendar == null) {
        break missingId;
      }

      id = R.id.lblDayName4Calendar;
      TextView lblDayName4Calendar = ViewBindings.findChildViewById(rootView, id);
      if (lblDayName4Calendar == null) {
        break missingId;
      }

      id = R.id.lblDayName5Calendar;
      TextView lblDayName5Calendar = ViewBindings.findChildViewById(rootView, id);
      if (lblDayName5Calendar == null) {
        break missingId;
      }

      id = R.id.lblDayName6Calendar;
      TextView lblDayName6Calendar = ViewBindings.findChildViewById(rootView, id);
      if (lblDayName6Calendar == null) {
        break missingId;
      }

      id = R.id.lblDayName7Calendar;
      TextView lblDayName7Calendar = ViewBindings.findChildViewById(rootView, id);
      if (lblDayName7Calendar == null) {
        break missingId;
      }

      id = R.id.lblMontCalendar;
      TextView lblMontCalendar = ViewBindings.findChildViewById(rootView, id);
      if (lblMontCalendar == null) {
        break missingId;
      }

      id = R.id.lblSubtitleCalendar;
      TextView lblSubtitleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitleCalendar == null) {
        break missingId;
      }

      id = R.id.lblTitleCalendar;
      TextView lblTitleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleCalendar == null) {
        break missingId;
      }

      id = R.id.mnuMenuCalendar;
      ConfigMenu mnuMenuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mnuMenuCalendar == null) {
        break missingId;
      }

      id = R.id.rdbDayNum1Calendar;
      RadioButton rdbDayNum1Calendar = ViewBindings.findChildViewById(rootView, id);
      if (rdbDayNum1Calendar == null) {
        break missingId;
      }

      id = R.id.rdbDayNum2Calendar;
      RadioButton rdbDayNum2Calendar = ViewBindings.findChildViewById(rootView, id);
      if (rdbDayNum2Calendar == null) {
        break missingId;
      }

      id = R.id.rdbDayNum3Calendar;
      RadioButton rdbDayNum3Calendar = ViewBindings.findChildViewById(rootView, id);
      if (rdbDayNum3Calendar == null) {
        break missingId;
      }

      id = R.id.rdbDayNum5Calendar;
      RadioButton rdbDayNum5Calendar = ViewBindings.findChildViewById(rootView, id);
      if (rdbDayNum5Calendar == null) {
        break missingId;
      }

      id = R.id.rdbDayNum6Calendar;
      RadioButton rdbDayNum6Calendar = ViewBindings.findChildViewById(rootView, id);
      if (rdbDayNum6Calendar == null) {
        break missingId;
      }

      id = R.id.rdbDayNum7Calendar;
      RadioButton rdbDayNum7Calendar = ViewBindings.findChildViewById(rootView, id);
      if (rdbDayNum7Calendar == null) {
        break missingId;
      }

      id = R.id.rdbgDaysCalendar;
      RadioGroup rdbgDaysCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rdbgDaysCalendar == null) {
        break missingId;
      }

      id = R.id.rdgDayNum4Calendar;
      RadioButton rdgDayNum4Calendar = ViewBindings.findChildViewById(rootView, id);
      if (rdgDayNum4Calendar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws a
      // ClassCastException here, after all children were found.
      return new CalendarViewBinding((RelativeLayout) rootView, btnBackCalendar, btnHomeCalendar,
          btnMenuCalendar, btnRequestCalendar, dtHoursCalendar, imgTitleLogoCalendar,
          layDayNameCalendar, layDayNumCalendar, layDaybarCalendar, layMonthbarCalendar,
          layTitlebarCalendar, lblDayName1Calendar, lblDayName2Calendar, lblDayName3Calendar,
          lblDayName4Calendar, lblDayName5Calendar, lblDayName6Calendar, lblDayName7Calendar,
          lblMontCalendar, lblSubtitleCalendar, lblTitleCalendar, mnuMenuCalendar,
          rdbDayNum1Calendar, rdbDayNum2Calendar, rdbDayNum3Calendar, rdbDayNum5Calendar,
          rdbDayNum6Calendar, rdbDayNum7Calendar, rdbgDaysCalendar, rdgDayNum4Calendar);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time means a returned binding never carries a null view into later
    // screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
