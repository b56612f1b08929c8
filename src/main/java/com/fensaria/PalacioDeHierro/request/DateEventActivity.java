/*
 * Collects the event date for the service request, stores it in AppDelegate.srvData.strDateEvent
 * as yyyy-MM-dd HH:mm:ss and then opens ServiceEventInfoActivity. Tapping the date field opens a
 * picker that writes a dd/MMM/yyyy label into the field. nextView parses that label back into the
 * stored format. notApply skips the picker and stores the current time instead.
 */
package com.fensaria.PalacioDeHierro.request;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import io.sentry.Sentry;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateEventActivity extends Activity {

    /**
     * Last picked date as yyyy-MM-dd, written by the picker callback.
     */
    private String _valDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_event_view);

        findViewById(R.id.btnBackDateEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backClicked();
            }
        });

        findViewById(R.id.btnHomeDateEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                homeClicked();
            }
        });

        findViewById(R.id.edtxtDateEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPicker();
            }
        });

        findViewById(R.id.btnNotApplyDataEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                notApply();
            }
        });

        findViewById(R.id.btnNextDataEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nextView();
            }
        });

        findViewById(R.id.btnMenuDateEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClicked();
            }
        });

        // The configuration menu starts hidden.
        findViewById(R.id.mnuMenuDatEven).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Set here so the Sentry reports in this class can read the user's preferences through it.
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }

    private void menuClicked() {

        ((ConfigMenu) findViewById(R.id.mnuMenuDatEven)).showMenu();
    }

    private void backClicked() {

        finish();
    }

    private void homeClicked() {

        Intent actIntent = new Intent(this, GroupGrid.class);
        actIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(actIntent);
    }

    private void nextView() {

        TextView txtDate = findViewById(R.id.edtxtDateEvent);

        // The field stays empty until a date is picked; a failed pick leaves "-" in it, which
        // passes this check and then fails the parse below.
        if(txtDate.getText().toString().equals("")) {

            MessageManager.showStaticMessage(this, "Aviso", "Debe de seleccionar la fecha del evento");
        }
        else {

            // The pattern's "00:00:00" contains no letters, so SimpleDateFormat treats it as
            // literal text that matches the suffix appended here; a label with day 05, month Mar
            // and year Y becomes "Y-03-05 00:00:00".
            String strFech = txtDate.getText().toString() + " 00:00:00";
            SimpleDateFormat datFormatFin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat datFormatIni = new SimpleDateFormat("dd/MMM/yyyy 00:00:00");

            try {

                strFech = datFormatFin.format(datFormatIni.parse(strFech));
            }
            catch(Exception _ex) {

                Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences(
                        "igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email","") + " en la actividad" +
                        AppDelegate.actActivity.getClass() + _ex );
                // Resets the field so the user has to pick again.
                txtDate.setText("-");
                MessageManager.showStaticMessage(this, "Aviso", "Debe de seleccionar la fecha del evento");
                return;
            }

            // Stored only once the conversion above succeeded.
            AppDelegate.srvData.strDateEvent = strFech;

            startActivity(new Intent(this, ServiceEventInfoActivity.class));
        }
    }

    private void notApply() {

        // Uses the current moment, to the second, as the event date.
        Calendar actCal = Calendar.getInstance();
        SimpleDateFormat datFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = datFormat.format(actCal.getTime());

        AppDelegate.srvData.strDateEvent = strDate;

        startActivity(new Intent(this, ServiceEventInfoActivity.class));
    }

    private void showPicker() {

        final Calendar c = Calendar.getInstance();

        // The picker opens on today.
        DatePickerDialog dateDialog = new DatePickerDialog(this, R.style.date_custom_spinner, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The picker's month is zero-based, so March arrives as 2.
                int intMonth = monthOfYear + 1;
                TextView txtDate = findViewById(R.id.edtxtDateEvent);

                SimpleDateFormat datFormatFin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat datFormatShow = new SimpleDateFormat("dd/MMM/yyyy");
                SimpleDateFormat datFormatIni = new SimpleDateFormat("yyyy-MM-dd");

                try {

                    // Built without padding, e.g. "Y-3-5"; parsing it and formatting it again with
                    // yyyy-MM-dd pads it to "Y-03-05".
                    _valDate = year + "-" + intMonth + "-" + dayOfMonth;
                    _valDate = datFormatIni.format(datFormatIni.parse(_valDate));

                    // Shown with a month abbreviation in the dd/MMM/yyyy form that nextView
                    // parses.
                    txtDate.setText(datFormatShow.format(datFormatFin.parse(_valDate + " 00:00:00")));
                }
                catch(Exception _ex) {
                    Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences(
                            "igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email","") + " en la actividad" +
                            AppDelegate.actActivity.getClass() + _ex.toString() );
                    txtDate.setText("-");
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        dateDialog.setTitle("Fecha del evento");
        // Dates after today cannot be picked, so the event date is today or earlier.
        dateDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        dateDialog.show();
    }
}
