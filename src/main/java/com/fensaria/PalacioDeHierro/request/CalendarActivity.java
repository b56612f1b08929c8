/*
 * Shows the current week as seven day buttons, each with a 24-row list of whole hours, and lets
 * the user pick exactly two future hours before moving on to the service form. setupView builds
 * one list of CalendarHourData per day, starting at today's midnight, and shows day 0. rbtnClicked
 * swaps which day's list the shared ArrAdapCalendar reads. Tapping a row toggles that hour's flag
 * and adds it to or removes it from arrHrSel, which spans all days and is capped at intMaxHrSel.
 * requestClicked reads arrHrSel and writes the two times into AppDelegate.srvData.arrProgramHours.
 */
package com.fensaria.PalacioDeHierro.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.app.MainActivity;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarActivity extends Activity {

    /**
     * Sizes and limit for the grid: 24 rows per day, 7 days, and exactly 2 hours required; both
     * requestClicked and the row tap handler compare against intMaxHrSel.
     */
    private static int intDayHours, intWeekDays, intMaxHrSel;
    static {
        intDayHours = 24;
        intWeekDays = 7;
        intMaxHrSel = 2;
    }
    /**
     * Hours currently picked, in tap order, across every day; the same objects live in arrHrData,
     * so the tap handler keeps their blnSel flag and their membership here in step.
     */
    private ArrayList<CalendarHourData> arrHrSel;
    /**
     * One inner list per day, index 0 being today, each holding intDayHours entries in hour order.
     */
    private  ArrayList<ArrayList<CalendarHourData>> arrHrData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_view);

        // Registered as the current activity so shared code such as the Sentry reports can reach
        // it; onResume repeats this when the screen returns.
        AppDelegate.actActivity = this;

        findViewById(R.id.btnBackCalendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backClicked();
            }
        });

        findViewById(R.id.btnMenuCalendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                menuClicked();
            }
        });

        findViewById(R.id.btnHomeCalendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homeClicked();
            }
        });

        findViewById(R.id.btnRequestCalendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestClicked();
            }
        });

        setupView();
    }

    @Override
    protected void onResume() {

        super.onResume();

        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }

    private void setupView() {

        SimpleDateFormat datFormatMonth = new SimpleDateFormat("MMMM"), datFormatDayName = new SimpleDateFormat("EEEEE"), datFormatDayNum = new SimpleDateFormat("dd");
        Date datNow = new Date();

        Log.i("", datFormatMonth.format(datNow));
        String strMonth = datFormatMonth.format(datNow);
        // Uppercases only the first letter of the month name the formatter returns and leaves the
        // rest as given.
        strMonth = Character.toUpperCase(strMonth.charAt(0)) + strMonth.substring(1);
        ((TextView) findViewById(R.id.lblMontCalendar)).setText(strMonth);

        // Starts the walk at today's midnight; every hour step below moves this one calendar
        // forward, so after 7 × 24 steps it has covered the whole week.
        Calendar actCal = Calendar.getInstance();
        actCal.setTime(datNow);
        actCal.set(Calendar.HOUR_OF_DAY, 0);
        actCal.set(Calendar.MINUTE, 0);
        actCal.set(Calendar.SECOND, 0);

        int[] intResIDLblsWkName = new int[] {
                R.id.lblDayName1Calendar,
                R.id.lblDayName2Calendar,
                R.id.lblDayName3Calendar,
                R.id.lblDayName4Calendar,
                R.id.lblDayName5Calendar,
                R.id.lblDayName6Calendar,
                R.id.lblDayName7Calendar };
        int[] intResIDRBtnsWkNum = new int[] {
                R.id.rdbDayNum1Calendar,
                R.id.rdbDayNum2Calendar,
                R.id.rdbDayNum3Calendar,
                R.id.rdgDayNum4Calendar,
                R.id.rdbDayNum5Calendar,
                R.id.rdbDayNum6Calendar,
                R.id.rdbDayNum7Calendar };

        arrHrData = new ArrayList<ArrayList<CalendarHourData>>();

        for(int intDayInd = 0; intDayInd < intWeekDays; intDayInd++) {

            Date datDay = actCal.getTime();
            ((TextView) findViewById(intResIDLblsWkName[intDayInd])).setText(datFormatDayName.format(datDay));
            ((RadioButton) findViewById(intResIDRBtnsWkNum[intDayInd])).setText(datFormatDayNum.format(datDay));

            // Per-iteration copy, because the listener can only capture an effectively final
            // variable and intDayInd changes each pass.
            int intRBInd = intDayInd;
            findViewById(intResIDRBtnsWkNum[intDayInd]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rbtnClicked(intRBInd);
                }
            });

            ArrayList<CalendarHourData> arrDayHr = new ArrayList<CalendarHourData>();

            for(int intHrInd = 0; intHrInd < intDayHours; intHrInd++) {

                Date datHour = actCal.getTime();

                arrDayHr.add(new CalendarHourData(intHrInd, datHour));

                // After hour 23 this lands on the next day's 00:00, which is where the next day's
                // list begins: day 1, hour 0 is tomorrow at midnight.
                actCal.add(Calendar.HOUR_OF_DAY, 1);
            }

            arrHrData.add(arrDayHr);
        }

        // Day 0 is shown first; the adapter's row count comes from this list, and since every day
        // has intDayHours entries, positions stay valid when rbtnClicked swaps days.
        ArrAdapCalendar arrAdapCal = new ArrAdapCalendar(this, arrHrData.get(0));
        ((ListView) findViewById(R.id.dtHoursCalendar)).setAdapter(arrAdapCal);

        // Starts empty; hours are only added through row taps.
        arrHrSel = new ArrayList<CalendarHourData>();
    }

    private void backClicked() {

        finish();
    }

    private void menuClicked() {

        ((ConfigMenu) findViewById(R.id.mnuMenuCalendar)).showMenu();
    }

    private void homeClicked() {

        Intent actIntent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the screens above it are closed
        // instead of another screen being stacked on top.
        actIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(actIntent);
    }

    private void requestClicked() {

        // Row taps refuse a third pick, so here the size is either below intMaxHrSel or equal to
        // it.
        if(arrHrSel.size() < intMaxHrSel) {

            MessageManager.showStaticMessage(this, "Aviso", "Debe seleccionar mínimo " + intMaxHrSel + " horarios.");
        }
        else if(arrHrSel.size() == intMaxHrSel) {

            //----Registrar la información y redirigir al formulario
            AppDelegate.srvData.arrProgramHours = new ArrayList<String>();

            SimpleDateFormat datFormat;
            datFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Stores the two times in the order they were tapped, formatted to seconds; picking
            // 15:00 and then 09:00 puts the 15:00 entry first. Any exception is swallowed, and the
            // next screen still opens.
            try {

                AppDelegate.srvData.arrProgramHours.add(datFormat.format(arrHrSel.get(0).datHour));
                AppDelegate.srvData.arrProgramHours.add(datFormat.format(arrHrSel.get(1).datHour));
            }
            catch(Exception _ex) { }

            startActivity(new Intent(this, ServiceFormDataActivity.class));
        }
    }

    /**
     * Marks one day button as chosen and points the hour list at that day. The button list follows
     * the same order as in setupView, so _intIndex picks both the button and the arrHrData entry.
     * All seven buttons are unchecked and recolored first, because the code sets each check by
     * hand.
     */
    private void rbtnClicked(int _intIndex) {

        ArrayList<RadioButton> arrRBtns = new ArrayList<RadioButton>();

        arrRBtns.add(findViewById(R.id.rdbDayNum1Calendar));
        arrRBtns.add(findViewById(R.id.rdbDayNum2Calendar));
        arrRBtns.add(findViewById(R.id.rdbDayNum3Calendar));
        arrRBtns.add(findViewById(R.id.rdgDayNum4Calendar));
        arrRBtns.add(findViewById(R.id.rdbDayNum5Calendar));
        arrRBtns.add(findViewById(R.id.rdbDayNum6Calendar));
        arrRBtns.add(findViewById(R.id.rdbDayNum7Calendar));

        for(RadioButton rdbBtn : arrRBtns) {

            rdbBtn.setChecked(false);
            rdbBtn.setTextColor(getResources().getColor(R.color.txt_color));
        }

        arrRBtns.get(_intIndex).setChecked(true);
        arrRBtns.get(_intIndex).setTextColor(Color.WHITE);

        ArrAdapCalendar arrAdapCal = (ArrAdapCalendar) ((ListView) findViewById(R.id.dtHoursCalendar)).getAdapter();
        arrAdapCal.setArrData(arrHrData.get(_intIndex));
        // Makes the ListView redraw its rows from the newly assigned day; earlier picks stay
        // highlighted because their objects keep blnSel set.
        arrAdapCal.notifyDataSetChanged();
    }

    /**
     * Draws one hour row per position from arrCalData, which setArrData can replace while the list
     * passed to super stays fixed.
     */
    private class ArrAdapCalendar extends ArrayAdapter<CalendarHourData> {

        private final Context context;
        private ArrayList<CalendarHourData> arrCalData;

        public ArrAdapCalendar(Context context, ArrayList<CalendarHourData> arrCalData) {
            super(context, R.layout.calendar_cell, arrCalData);
            this.context = context;
            this.arrCalData = arrCalData;
        }

        public void setArrData(ArrayList<CalendarHourData> _arrCalData) {

            arrCalData = _arrCalData;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call, so each row's button gets its own listener tied
            // to this position.
            View rowView = inflater.inflate(R.layout.calendar_cell, parent, false);
            TextView lblHourCal = rowView.findViewById(R.id.lblHourCalendarCell);
            final TextView lblCell = rowView.findViewById(R.id.lblCellCalendarCell);
            Button button = rowView.findViewById(R.id.btnCalendarCell);

            final CalendarHourData calHrDat = arrCalData.get(position);

            lblHourCal.setText(calHrDat.getStrHour());
            // Paints the row to match the stored flag, so picks made before a day switch show
            // again when that day returns.
            cellClicked(lblCell, calHrDat.isHourSel());

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read again at tap time so it uses whichever day's list is current.
                    CalendarHourData calHrFrm =  arrCalData.get(position);

                    Log.i("", "");
                    // Already picked: remove it from the selection and flip its flag back, which
                    // frees a slot.
                    if(calHrFrm.isHourSel()) {

                        arrHrSel.remove(calHrFrm);
                        calHrFrm.hourSelect();

                        cellClicked(lblCell, calHrFrm.isHourSel());
                    }
                    else {

                        // Only when a slot is free; otherwise the limit message below is shown.
                        if(arrHrSel.size() < intMaxHrSel) {

                            Log.i("", "");
                            SimpleDateFormat datFormat;

                            datFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {

                                // The current time and the hour are both formatted and then parsed
                                // with the same second-precision pattern, which drops milliseconds
                                // before the comparison; at 10:30 today the 10:00 row is rejected
                                // and the 11:00 row passes.
                                String strActDate = datFormat.format(Calendar.getInstance().getTime());

                                datFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String strCalDate = datFormat.format(calHrFrm.datHour);

                                datFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date datCal = datFormat.parse(strCalDate);
                                Date datAct = datFormat.parse(strActDate);

                                if(datCal.before(datAct)) {

                                    Log.i("","");
                                    MessageManager.showStaticMessage(CalendarActivity.this, "Aviso", "Por favor selecciona una hora posterior a la actual");
                                    return;
                                }
                            }
                            catch(ParseException _ex) {
                                // A parse failure is reported to Sentry with the stored user email
                                // and the activity class, and the hour is then still selected.
                                Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences(
                                        "igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email","") + " en la actividad" +
                                        AppDelegate.actActivity.getClass() + _ex );
                                _ex.printStackTrace();
                            }

                            arrHrSel.add(calHrFrm);
                            calHrFrm.hourSelect();

                            cellClicked(lblCell, calHrFrm.isHourSel());
                        }
                        else {

                            MessageManager.showStaticMessage(CalendarActivity.this, "Aviso", "No se pueden seleccionar mas de " + intMaxHrSel + " horarios.");
                        }
                    }
                }
            });

            return rowView;
        }

        /**
         * Colors the row label by selection state: txt_color when picked, white_color otherwise.
         */
        private void cellClicked(TextView _lblCell, boolean _blnSel) {

            if(_blnSel) {

                _lblCell.setBackgroundColor(getResources().getColor(R.color.txt_color));
            }
            else {

                _lblCell.setBackgroundColor(getResources().getColor(R.color.white_color));
            }
        }
    }

    /**
     * One hour slot: its label, the absolute time it stands for, and whether it is picked.
     */
    private class CalendarHourData {

        private String strHour;
        private boolean blnSel;
        private Date datHour;

        public CalendarHourData() {

            strHour = "00:00";
            blnSel = false;
            datHour = new Date();
        }

        public CalendarHourData(int _intHrNum, Date _datHour) {

            // Zero-padded label; hour 7 becomes "07:00".
            strHour = String.format("%02d", _intHrNum) + ":00";
            blnSel = false;
            datHour = _datHour;
        }

        public String getStrHour() {

            return strHour;
        }

        public boolean isHourSel() {

            return blnSel;
        }

        /**
         * Toggles rather than sets, so callers flip it exactly once each time they add it to or
         * remove it from arrHrSel.
         */
        public void hourSelect() {

            blnSel = !blnSel;
        }
    }
}
