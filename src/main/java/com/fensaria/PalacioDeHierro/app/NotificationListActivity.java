/*
 * Lists the stored push notifications and lets the user swipe a row open to delete it. onCreate
 * calls updatePush once. Each onResume reloads all pushes through DBManager, wraps every one in a
 * PushCellData whose delete flag starts false, and installs a new adapter. In each row, a left
 * swipe on the message button slides the content about 110 dp to reveal the delete button, and a
 * right swipe closes it. The flag records that state so recycled views are redrawn correctly.
 * Deleting removes the row from the database and from the list. Tapping a survey notification
 * opens SatisfactionSurveyActivity, with its data passed through static fields.
 */
package com.fensaria.PalacioDeHierro.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBPush;
import com.fensaria.PalacioDeHierro.historic.SatisfactionSurveyActivity;
import com.fensaria.PalacioDeHierro.tools.SwipeTouchListener;

import io.sentry.Sentry;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class NotificationListActivity extends Activity {
    /**
     * Rows as loaded from the database; setupData replaces this list with a fresh one each time.
     */
    private ArrayList<DBPush> arrPush;

    private ListView dtNotif;
    /**
     * One wrapper per loaded row, in load order. This same list object backs the adapter, so
     * removals made inside the adapter change it too.
     */
    private ArrayList<PushCellData> arrCellData;
    private ArrAdapNotifications arrAdap;
    private boolean blnLoad;

    /**
     * Keeps a row's swiped-open state next to its notification rather than in the row view,
     * because views are recycled across positions.
     */
    private class PushCellData {
        public boolean blnDel;
        public DBPush objPush;
        public PushCellData(boolean _blnDel, DBPush _objPush) {
            blnDel = _blnDel;
            objPush = _objPush;
        }
    }

    private class ArrAdapNotifications extends ArrayAdapter<PushCellData> {

        private final Context context;
        private float fltDelMov;
        private ArrayList<PushCellData> arrPush;
        public ArrAdapNotifications(Context context, ArrayList<PushCellData> arrPushPar) {
            super(context, R.layout.notification_cell, arrPushPar);
            this.context = context;
            arrPush = arrPushPar;
            // Open-state slide distance: -110 dp converted to pixels. With density 2.0 that is
            // -110 × 2.0 + 0.5 = -219.5, so the row moves about 220 px to the left.
            fltDelMov = -110.0f;
            float fltScale = getContext().getResources().getDisplayMetrics().density;
            fltDelMov = (fltDelMov * fltScale + 0.5f);
        }

        @Override
        public View getView(int intPos, View convertView, ViewGroup parent) {
            View view;
            // Inflates only when no recycled view is offered; a reused view keeps its old
            // listeners until they are replaced below.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.notification_cell, parent, false);
            }
            else view = convertView;

            RelativeLayout layCell = view.findViewById(R.id.layNotifCell);
            TextView lblHide = view.findViewById(R.id.lblHideTrashNotifCell);

            ImageView imgIcon = view.findViewById(R.id.imgIcoNotifCell);
            WebView wbvMensaje = view.findViewById(R.id.lblMsgNotifCell);
            Button btnMsg = view.findViewById(R.id.btnNotifCell);
            ImageButton btnDelete = view.findViewById(R.id.btnDelNotifCell);
            TextView lblDate = view.findViewById(R.id.lblDate);
            TextView lblMsg = view.findViewById(R.id.lblMsgNotifCellLbl);

            DBPush objPush = arrPush.get(intPos).objPush;

            lblDate.setText(formatProgDate(objPush.strRegDat));

            // Restores the stored swipe state with zero duration, so a recycled view that was slid
            // open for another row snaps to the correct offset for this one.
            if (arrPush.get(intPos).blnDel) {
                moveView(layCell, lblHide, fltDelMov, true, 0);
            }
            else {
                moveView(layCell, lblHide, 0.0f, false, 0);
            }

            if (objPush.strCom.equals("survey")) imgIcon.setImageResource(R.drawable.ico_notification);
            else imgIcon.setImageResource(R.drawable.ico_notification_alert);

            // The message is HTML-escaped before it goes into the WebView page, and null becomes
            // an empty body. The page is loaded as is, so '%' and '#' in it stay plain text.
            String strMesHtml = objPush.strMes == null ? "" : TextUtils.htmlEncode(objPush.strMes);
            wbvMensaje.loadDataWithBaseURL(null, "<html><body><font style=\"font-family:roboto; font-size:14px;\" align=\"justify\">"+ strMesHtml +"</body><html>", "text/html; charset=utf-8", "utf-8", null);
            wbvMensaje.setVerticalScrollBarEnabled(true);
            // The plain label gets the raw text, unlike the escaped copy loaded into the WebView
            // above.
            lblMsg.setText(objPush.strMes);

            btnMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only survey notifications respond to a tap. The survey screen gets its
                    // expedient id and push through static fields, which are set just before it
                    // starts.
                    if (objPush.strCom.equals("survey")) {
                        SatisfactionSurveyActivity.intExpId = objPush.intExpId;
                        SatisfactionSurveyActivity.objPush = objPush;
                        Intent it = new Intent(NotificationListActivity.this, SatisfactionSurveyActivity.class);
                        startActivity(it);
                    }
                }
            });

            // Horizontal swipes open or close the row over 300 ms and record the state in the
            // wrapper so getView can restore it; vertical swipes do nothing.
            btnMsg.setOnTouchListener(new SwipeTouchListener() {
                @Override
                public void onSwipeBottom() {

                }

                @Override
                public void onSwipeLeft() {
                    moveView(layCell, lblHide, fltDelMov, true, 300);
                    arrPush.get(intPos).blnDel = true;
                }

                @Override
                public void onSwipeRight() {
                    moveView(layCell, lblHide, 0.0f, false, 300);
                    arrPush.get(intPos).blnDel = false;
                }

                @Override
                public void onSwipeTop() {

                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the row by the position captured when this view was bound. The
                    // refresh after a delete rebinds every visible row, so the positions are
                    // brought up to date.
                    deleteNotification(arrPush.get(intPos));
                }
            });

            return view;
        }

        /**
         * Deletes from the database first, then removes the wrapper from the backing list, and
         * notifyDataSetChanged redraws the remaining rows.
         */
        private void deleteNotification(PushCellData objPush) {

            DBManager dBManager = new DBManager(context);
            dBManager.open();
            dBManager.deletePush(objPush.objPush);
            dBManager.close();

            arrPush.remove(objPush);
            notifyDataSetChanged();
        }

        private void moveView(final View view, final View viewHide, float toX, final boolean blnLeftSwp, int intAnimDur) {
            // The label is hidden at once in both directions. When the animation ends it reappears
            // only if the row moved back, so it stays hidden while the row is slid open.
            viewHide.setVisibility(View.GONE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", toX);
            anim.setDuration(intAnimDur);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!blnLeftSwp) viewHide.setVisibility(View.VISIBLE);
                }
            });

            anim.start();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notification_list_view);
        // Sets the shared current activity before the DBManager below is built from it.
        AppDelegate.actActivity = this;
        blnLoad = true;

        findViewById(R.id.btnBackNotifList).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backClicked();
            }
        });

        DBManager objManager = new DBManager(AppDelegate.actActivity);
        objManager.open();
        // Runs once per creation, not on each resume; the list itself is loaded in onResume.
        objManager.updatePush();
        objManager.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppDelegate.actActivity = this;
        blnLoad = false;
        setupData();
    }

    private void setupData() {
        // Builds a new wrapper list and adapter on every call, so any row left slid open is closed
        // again when the screen comes back.
        if (arrPush != null) arrPush.clear();
        DBManager objManager = new DBManager(this);
        objManager.open();
        arrPush = objManager.loadPushs();
        objManager.close();

        arrCellData = new ArrayList<>();

        for (DBPush objPush : arrPush) {
            arrCellData.add(new PushCellData(false, objPush));
        }

        dtNotif = findViewById(R.id.dtMsgNotifList);
        arrAdap = new ArrAdapNotifications(this, arrCellData);
        dtNotif.setAdapter(arrAdap);
    }

    private void backClicked() {
        finish();
    }

    private String formatProgDate (String _strProgDate) {
        // Parses stored timestamps of the form yyyy-MM-dd HH:mm:ss and rebuilds them as weekday
        // and day on one line, then the time plus " hrs." on the next. For example, 14:30:00 on a
        // Monday the 5th in an English locale gives "Monday 05\n14:30 hrs.". Weekday names follow
        // the default locale.
        SimpleDateFormat inp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat out = new SimpleDateFormat("EEEE dd HH:mm");

        StringBuilder sbuFechaReg = new StringBuilder();
        try {
            Date dtFechaReg = inp.parse(_strProgDate);
            String strDate[] = out.format(dtFechaReg).split(" ");
            sbuFechaReg.append(strDate[0]).append(" ");
            sbuFechaReg.append(strDate[1]).append("\n");
            sbuFechaReg.append(strDate[2]).append(" hrs.");

        } catch (ParseException e) {
            // If parsing fails, the failure is sent to Sentry with the stored user e-mail and the
            // current activity class, and the row shows "-".
            Sentry.capture("Error user "+ AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE).getString("igs_user_email", "") +" en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
            sbuFechaReg.append("-");
        }

        return sbuFechaReg.toString();
    }
}
