/*
 * Shows the request held in AppDelegate.srvData as a read-only summary and lets the user send it.
 * setup fills the labels from srvData and adds one ServiceDataSummary row per dicOpt entry. The
 * request button first checks the network, then asks through MessageManager whether to take
 * photos. "Aceptar" opens PhotoCamera, while "Crear sin fotos" shows the overlay and sends the
 * request through Connection.ConnectionCreateAssistance. Success reveals a message panel; its
 * close button, like the home button, hides both panels and returns to GroupGrid.
 */
package com.fensaria.PalacioDeHierro.request;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBDataFields;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.Connection;
import com.fensaria.PalacioDeHierro.tools.MessageManager;
import com.fensaria.PalacioDeHierro.tools.PhotoCamera;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ServiceSummaryActivity extends Activity
{
    private ArrayList<DBDataFields> arrFieldsCell;
    private ArrayList<ServiceDataCellActivity> arrServDataCell;
    private Uri _photoUri;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_summary_view);
        // The activity is published as AppDelegate.actActivity, which other screens pass as their
        // Context, for instance to DBManager. onResume sets it again when the user comes back from
        // a later screen.
        AppDelegate.actActivity = this;
        // setup runs before any listener is attached and needs srvData already filled.
        // arrProgramHours must hold one entry, or two when strProgrammed is "Y", otherwise get
        // throws.
        setup();
        findViewById(R.id.btnBackServSummary).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                backClicked();
            }
        });
        findViewById(R.id.btnHomeServSummary).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                homeClicked();
            }
        });

        findViewById(R.id.btnAssisrequestServSumm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                requestAssClicked();
            }
        });

        findViewById(R.id.btnMessageCloseServSumm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                closeClicked();
            }
        });

        findViewById(R.id.btnMenuServSummary).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                menuClicked();
            }
        });
        // The menu view starts hidden; menuClicked shows it.
        findViewById(R.id.mnuMenuSerSumm).setVisibility(View.GONE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }
    private void setup()
    {
        ((TextView) findViewById(R.id.lblNameAssisServSummary)).setText(AppDelegate.srvData.strServName);
        ((TextView) findViewById(R.id.lblAddressServSummary)).setText(AppDelegate.srvData.strAddressMap);
        ((ImageView) findViewById(R.id.imgGrpServSummary)).setImageResource(AppDelegate.srvData.intGrpIcon);
        ((TextView) findViewById(R.id.lblDateOneServSummary)).setText(AppDelegate.srvData.arrProgramHours.get(0));
        // Only a programmed service shows the second hour and its container; for any other value
        // the date block keeps its layout visibility.
        if (AppDelegate.srvData.strProgrammed.equals("Y"))
        {
            ((TextView) findViewById(R.id.lblDateTwServSummary)).setText(AppDelegate.srvData.arrProgramHours.get(1));
            findViewById(R.id.rlyContetDateServSummary).setVisibility(View.VISIBLE);
        }
        LinearLayout llyLayout = findViewById(R.id.llyContentDataFormServSummary);
        arrServDataCell = new ArrayList<>();

        // Copying dicOpt into a TreeMap orders the rows by integer key, so keys 3, 1, 2 are added
        // as 1, 2, 3; each raw entry is handed to its own ServiceDataSummary row.
        for (Map.Entry ent :
                new TreeMap<Integer, String>(AppDelegate.srvData.dicOpt).entrySet())
        {
            ServiceDataSummary allq = new ServiceDataSummary(this, ent);
            llyLayout.addView(allq);
        }
    }

    private void menuClicked()
    {
        ConfigMenu menu = findViewById(R.id.mnuMenuSerSumm);
        menu.showMenu();
    }

    private void backClicked()
    {
        finish();
    }

    /**
     * Home behaves exactly like closing the success message.
     */
    private void homeClicked()
    {
        closeClicked();
    }

    private void requestAssClicked()
    {
        // Without a connection no dialog opens, and AppDelegate.MsgErrConn reports it instead.
        if (AppDelegate.checkNet())
        {
            MessageManager manager = new MessageManager();
            manager.setOnButtonClickedListener(new MessageManager.ButtonClickedListener()
            {
                @Override
                public void onAcceptClicked() {

                }

                @Override
                public void onCancelClicked() {

                }

                @Override
                public void onCustomClicked(String action) {
                    // Only the two custom buttons given to showCustomMessage below reach this
                    // method. The labels are matched as exact strings, so a change to either label
                    // must be made in both places.
                    if (action.equals("Aceptar")) {
                        // The photo path leaves this screen open and sends nothing from here.
                        Intent intent = new Intent(ServiceSummaryActivity.this.getBaseContext(), PhotoCamera.class);
                        startActivity(intent);
                    }else if (action.equals("Crear sin fotos")) {
                        // The overlay blocks the screen while the request runs. failFinish hides
                        // it again; on success it stays under the message panel until
                        // closeClicked.
                        findViewById(R.id.lnroverlayServSumm).setVisibility(View.VISIBLE);
                        createAssist();
                    }
                }
            } );
            manager.showCustomMessage(this, "Aviso","¿Quieres tomar fotografías para evidencia del servicio? (Máx: 2"+")","Crear sin fotos","Aceptar");
        }
        else
        {
            AppDelegate.MsgErrConn();
        }
    }

    private void createAssist() {
        // Photos are cleared so that a request made without photos carries none left over from an
        // earlier attempt.
        AppDelegate.srvData.arrBitMapPhotos = null;
        Connection.ConnectionCreateAssistance connCreateAssis = new Connection.ConnectionCreateAssistance();
        connCreateAssis.setCreateAssistanceListener(new Connection.ConnectionCreateAssistance.CreateAssistanceListener() {
            @Override
            public void successFinish(String message) {
                findViewById(R.id.flaParentMessageServSumm).setVisibility(View.VISIBLE);
            }

            @Override
            public void failFinish(String errorMsg) {
                findViewById(R.id.lnroverlayServSumm).setVisibility(View.INVISIBLE);
                MessageManager.showStaticMessage(ServiceSummaryActivity.this, "Aviso", errorMsg);
            }
        });
        // The listener is attached first so that both outcomes reach this screen.
        connCreateAssis.startDownload();
    }

    private void closeClicked()
    {
        findViewById(R.id.flaParentMessageServSumm).setVisibility(View.GONE);
        findViewById(R.id.lnroverlayServSumm).setVisibility(View.GONE);
        // FLAG_ACTIVITY_CLEAR_TOP finishes this summary and the other screens above an existing
        // GroupGrid in the task, so the back stack returns to the grid.
        Intent intent = new Intent(this, GroupGrid.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
