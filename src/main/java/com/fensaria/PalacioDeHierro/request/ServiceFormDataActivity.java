/*
 * Builds a data form from the stored field rows of the current service, one
 * ServiceDataCellActivity per row, and collects the answers in AppDelegate.srvData.dicOpt, keyed
 * by field id. When a cell reports a tap, the option panel opens with that field's options.
 * Picking one writes it to dicOpt and to the cell's button, and "Otro" asks for free text first.
 * The request button refuses to continue while any stored answer is empty; otherwise it copies
 * dicOpt into arrServFld and opens ServiceSummaryActivity. Back and home both clear dicOpt.
 */
package com.fensaria.PalacioDeHierro.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBDataFields;
import com.fensaria.PalacioDeHierro.database.DBDataOption;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.ServiceData;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;
import com.fensaria.PalacioDeHierro.tools.ConfigMenu;
import com.fensaria.PalacioDeHierro.tools.MessageManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ServiceFormDataActivity extends Activity {

    Spinner spnOptionData;
    /**
     * The button of the cell whose options are open. It is shared, so a pick labels the cell that
     * opened the panel most recently.
     */
    public Button btnSelAct;

    /**
     * Cells in the order they were added to the layout.
     */
    private ArrayList<ServiceDataCellActivity> arrServDataCell;

    private DBDataFields fieldData;

    private ArrayList<DBDataFields> arrFieldsCell;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_form_data_view);
        AppDelegate.actActivity = this;

        // Listeners de las cuatro opciones en el menú
        findViewById(R.id.btnBackServData).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                backClicked();
            }
        });

        findViewById(R.id.btnHomeServData).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                homeClicked();
            }
        });

        findViewById(R.id.btnReqServDataForm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                nextClicked();
            }
        });

        findViewById(R.id.btnMenuServData).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                menuClicked();
            }
        });

        // The option menu stays hidden until menuClicked shows it.
        findViewById(R.id.mnuMenuServForm).setVisibility(View.GONE);

        StartCreationFormFields();
    }

    protected void onResume()
    {
        super.onResume();
        AppDelegate.actActivity = this;
        AppDelegate.PushNotification();
    }

    private void menuClicked() {
        ((ConfigMenu)findViewById(R.id.mnuMenuServForm)).showMenu();
    }

    private void nextClicked()
    {

        // Only answers stored as empty strings block the form. Field ids with no entry in dicOpt
        // are not checked.
        boolean _HasNullFields = AppDelegate.srvData.dicOpt.containsValue("");

        if(_HasNullFields)
        {
            MessageManager.showStaticMessage(this,"Aviso","No puedes dejar campos vacíos");
        }
        else
        {
            AppDelegate.srvData.arrServFld = new ArrayList<>();

            // Copying into a TreeMap sorts the entries by field id, so arrServFld comes out in
            // ascending id order; ids 7, 2 and 5 become 2, 5 and 7.
            Map<Integer, String> map = new TreeMap<Integer, String>(AppDelegate.srvData.dicOpt);
            for (Map.Entry<Integer, String> entry : map.entrySet())
            {
                ServiceData.ServiceField lSFt = new ServiceData.ServiceField(String.valueOf(entry.getKey()), entry.getValue());
                AppDelegate.srvData.arrServFld.add(lSFt);
            }

            Intent nextScreen = new Intent(this, ServiceSummaryActivity.class);
            startActivity(nextScreen);
        }

    }

    private void backClicked()
    {
        // Clearing the answers first keeps them out of the next form that opens.
        AppDelegate.srvData.dicOpt.clear();
        finish();
    }

    private void homeClicked()
    {
        AppDelegate.srvData.dicOpt.clear();
        Intent i = new Intent(this, GroupGrid.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void StartCreationFormFields()
    {
        DBManager manager = new DBManager(this);
        manager.open();

        arrFieldsCell = manager.loadFields(AppDelegate.srvData.intSerId);

        manager.close();

        // objOpt and dicOpt are reset for this form, and the cells below are added in loadFields order.
        AppDelegate.srvData.objOpt = new ArrayList<>();
        AppDelegate.srvData.dicOpt.clear();

        LinearLayout container = findViewById(R.id.lnlyContentServDate);

        ArrayList<DBDataOption> auxArrOpt = new ArrayList<>();

        arrServDataCell = new ArrayList<>();
        for(DBDataFields dDF : arrFieldsCell)
        {

            ServiceDataCellActivity lSPDC = new ServiceDataCellActivity(this, dDF);

            container.addView(lSPDC);

            arrServDataCell.add(lSPDC);

            //Add options top
            listenerEvent(lSPDC);
        }

    }

    private void listenerEvent(final ServiceDataCellActivity lSPDC)
    {

        // A cell calls successFinish when its options need to be picked. The adapter is rebuilt on
        // every call and bound to that field's id and options.
        lSPDC.setServiceDataListener(new ServiceDataCellActivity.ServiceDataListener()
        {
            @Override
            public void successFinish(DBDataFields dBDF, ArrayList<DBDataOption> arrOpt, Button btnSelAction)
            {
                ArrayList<DBDataOption> array = new ArrayList<DBDataOption>();
                btnSelAct = btnSelAction;
                findViewById(R.id.rlyOptionContServDataForm).setVisibility(View.VISIBLE);
                ArrayAdapter arrAdapOpt = new ServiceFormDataActivity.ArrAdapServiceopt(getBaseContext(), arrOpt, dBDF.intDatFieId);
                ((ListView)findViewById(R.id.lstOptionServiceData)).setAdapter(arrAdapOpt);
            }
        });

    }

    /**
     * Lists the options of one field. A tap stores the choice under idOpt and writes it on
     * btnSelAct.
     */
    private class ArrAdapServiceopt extends ArrayAdapter<DBDataOption>
    {

        private final Context context;
        private ArrayList<DBDataOption> arrServData;
        private int idOpt;

        public ArrAdapServiceopt(Context context, ArrayList<DBDataOption> arrData, int idOpt)
        {
            super(context, R.layout.service_cell, arrData);
            this.context = context;
            this.arrServData = arrData;
            this.idOpt = idOpt;
        }

        public void setArrData(ArrayList<DBDataOption> arrData)
        {
            this.arrServData = arrData;
        }

        public View getView(final int intPos, View convertView, ViewGroup parent)
        {
            // A new row is inflated on every call, and convertView is not reused.
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.service_option_cell, parent, false);

            TextView txtViewSerName = view.findViewById(R.id.lblNameOptionCell);
            final Button btnOpt = view.findViewById(R.id.btnOption);

            // The row shows the option's strNam.
            txtViewSerName.setText(arrServData.get(intPos).strNam);

            btnOpt.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {

                    final DBDataOption lOption = arrServData.get(intPos);

                    // Only an option named exactly "Otro" asks for free text, and the typed text,
                    // not "Otro", becomes the answer.
                    if(lOption.strNam.equals("Otro"))
                    {
                        MessageManager mManager = new MessageManager();
                        mManager.setOnLabeledClickedListener(new MessageManager.LabeledClickedListener()
                        {

                            @Override
                            public void onAcceptClicked(String txtComment) {

                                // Empty text is ignored and the panel stays open.
                                if(!txtComment.equals("")) {

                                    // The answer is replaced only when idOpt already has an entry
                                    // in dicOpt. Without one, only the button text changes.
                                    if(AppDelegate.srvData.dicOpt.containsKey(idOpt))
                                    {
                                        AppDelegate.srvData.dicOpt.remove(idOpt);
                                        AppDelegate.srvData.dicOpt.put(idOpt, txtComment);
                                    }

                                    btnSelAct.setText(txtComment);
                                    // INVISIBLE hides the panel but keeps its space in the layout.
                                    findViewById(R.id.rlyOptionContServDataForm).setVisibility(RelativeLayout.INVISIBLE);
                                }

                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
                        mManager.showLabelMessage(ServiceFormDataActivity.this,"Aviso","Escribe tu respuesta:","");
                    }
                    else
                    {

                        // Same rule as the free-text path: only an existing entry for idOpt is
                        // overwritten.
                        if(AppDelegate.srvData.dicOpt.containsKey(idOpt))
                        {
                            AppDelegate.srvData.dicOpt.remove(idOpt);
                            AppDelegate.srvData.dicOpt.put(idOpt, lOption.strNam);
                        }

                        btnSelAct.setText(lOption.strNam);
                        findViewById(R.id.rlyOptionContServDataForm).setVisibility(RelativeLayout.INVISIBLE);
                    }

                }
            });

            return view;
        }

    }

}
