/*
 * Builds one form row for a service-request field and keeps the shared answer map
 * AppDelegate.srvData.dicOpt in step with what the row shows. The constructor that takes a
 * DBDataFields inflates the row layout and branches on the field's type. Text-like types show an
 * edit box; field ids 1 to 7 are prefilled from the logged-in user's data and locked. Option types
 * load their choices from the database and show either a selector button or a switch. Each branch
 * seeds the field's dicOpt entry, and later edits or selections overwrite it.
 */
package com.fensaria.PalacioDeHierro.request;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.database.DBDataFields;
import com.fensaria.PalacioDeHierro.database.DBDataOption;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.ServiceData;
import com.fensaria.PalacioDeHierro.tools.SwitchTool;

import java.util.ArrayList;

public class ServiceDataCellActivity extends RelativeLayout {
    private View viewCell;
    private Context context;
    private int intStars;
    private String strTitle;
    private DBDataFields objDatF;
    /**
     * Receives button clicks for fields with more than two options; while it is null those clicks
     * do nothing.
     */
    private ServiceDataListener _listener;
    /**
     * Options loaded for this field; the switch and click listeners read it after initView
     * returns.
     */
    private ArrayList<DBDataOption> arrFieldsOptionCell;

    /**
     * Called with the field, its loaded options and the pressed button, so the receiver has what
     * it needs to present the choices.
     */
    public interface ServiceDataListener{
        void successFinish(DBDataFields sDataField, ArrayList<DBDataOption> dataOption, Button btnOption);
    }

    /**
     * Wraps an existing view without inflating the layout, so context stays null and no row
     * widgets or listeners are set up.
     */
    public ServiceDataCellActivity(Context context, View view) {
        super(context);
        viewCell = view;
    }

    /**
     * Builds the full row; objDatFCell must be non-null, and its strTyp and strReq fields are read
     * with equals and need to be non-null.
     */
    public ServiceDataCellActivity(Context context, final DBDataFields objDatFCell) {
        super(context);
        initView(context, objDatFCell);
    }

    private void initView(Context context, final DBDataFields objDatFCell) {
        this.context = context;

        viewCell = inflate(context, R.layout.service_data_cell_view, this);

        final TextView txtTitle = viewCell.findViewById(R.id.lblTitleServDatCell);
        final TextView txtLine = viewCell.findViewById(R.id.lblLineServDatCell);
        final EditText etResponse = viewCell.findViewById(R.id.etServDatCell);
        final Button btnOption = viewCell.findViewById(R.id.btnOptionServDatCell);
        TextView txtSep = viewCell.findViewById(R.id.lblSep);
        SwitchTool switchTool = findViewById(R.id.swServiceDataCell);
        Spinner spnDataOption = findViewById(R.id.spnDataOption);

        txtTitle.setText(objDatFCell.strNam);

        // All four text-like types share the edit-box branch; any type that is neither these nor
        // an option type leaves the row with its default visibility.
        if (objDatFCell.strTyp.equals("text") || objDatFCell.strTyp.equals("email") || objDatFCell.strTyp.equals("number") || objDatFCell.strTyp.equals("date")){
            btnOption.setVisibility(GONE);
            switchTool.setVisibility(GONE);
            spnDataOption.setVisibility(GONE);
            txtTitle.setTextColor(getResources().getColor(R.color.txt_color));
            etResponse.setHint(objDatFCell.strPla);


            // Stays true only for ids outside 1 to 7; only those rows get editable styling, a
            // required marker and a text watcher.
            boolean blnChange = true;

            //nombre de usuario
            if (objDatFCell.intDatFieId == 1){
                etResponse.setText(AppDelegate.useUserData.strUserName);
                etResponse.setEnabled(false);
                blnChange = false;
                AppDelegate.srvData.serDataField = new ServiceData.ServiceField( String.valueOf(objDatFCell.intDatFieId), objDatFCell.strNam);
                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, AppDelegate.useUserData.strUserName);
            }
            //apellido paterno
            else if(objDatFCell.intDatFieId == 2){
                etResponse.setText(AppDelegate.useUserData.strApellido);
                etResponse.setEnabled(false);
                blnChange = false;
                AppDelegate.srvData.serDataField = new ServiceData.ServiceField(String.valueOf(objDatFCell.intDatFieId), objDatFCell.strNam);
                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, AppDelegate.useUserData.strApellido);
            }
            //telefono
            else if(objDatFCell.intDatFieId == 3){
                etResponse.setText(AppDelegate.useUserData.strTelefono1);
                etResponse.setEnabled(false);
                blnChange = false;
                AppDelegate.srvData.serDataField = new ServiceData.ServiceField( String.valueOf(objDatFCell.intDatFieId), objDatFCell.strNam);
                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, AppDelegate.useUserData.strTelefono1);
            }

            //pais
            else if(objDatFCell.intDatFieId == 4){
                etResponse.setText(AppDelegate.useUserData.strPais);
                etResponse.setEnabled(false);
                blnChange = false;
                AppDelegate.srvData.serDataField = new ServiceData.ServiceField( String.valueOf(objDatFCell.intDatFieId), objDatFCell.strNam);
                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, AppDelegate.useUserData.strPais);
            }

            //provincia
            else if(objDatFCell.intDatFieId == 5){
                etResponse.setText(AppDelegate.useUserData.strProvincia);
                etResponse.setEnabled(false);
                blnChange = false;
                AppDelegate.srvData.serDataField = new ServiceData.ServiceField( String.valueOf(objDatFCell.intDatFieId), objDatFCell.strNam);
                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, AppDelegate.useUserData.strProvincia);
            }

            //zona
            else if(objDatFCell.intDatFieId == 6){
                etResponse.setText(AppDelegate.useUserData.strZona);
                etResponse.setEnabled(false);
                blnChange = false;
                AppDelegate.srvData.serDataField = new ServiceData.ServiceField( String.valueOf(objDatFCell.intDatFieId), objDatFCell.strNam);
                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, AppDelegate.useUserData.strZona);
            }

            //email
            else if(objDatFCell.intDatFieId == 7){
                etResponse.setText(AppDelegate.useUserData.strEmail);
                etResponse.setEnabled(false);
                blnChange = false;
                AppDelegate.srvData.serDataField = new ServiceData.ServiceField( String.valueOf(objDatFCell.intDatFieId), objDatFCell.strNam);
                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, AppDelegate.useUserData.strEmail);
            }

            if (blnChange){
                txtTitle.setTextColor(getResources().getColor(R.color.txt_orange_color));
                etResponse.setTextColor(getResources().getColor(R.color.txt_color));
                txtLine.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
                // A strReq of "0" marks the field optional; any other value marks it required and
                // appends " *" to the title. Required entries start as "" and optional ones as "
                // " (two spaces), so the two kinds begin with different values in dicOpt.
                if(!objDatFCell.strReq.equals("0")){
                    txtTitle.setText(txtTitle.getText() + " *");
                    AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, "");

                }
                else
                    AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, "  ");

                etResponse.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every edit, so serDataField always ends up holding this
                        // field's id and its latest full text.
                        AppDelegate.srvData.serDataField = new ServiceData.ServiceField(String.valueOf(objDatFCell.intDatFieId), s.toString());
                        // The entry is only replaced if the key is present. It was seeded just
                        // above, so typed text normally lands in dicOpt; if the key is missing,
                        // the text is not stored there.
                        if (AppDelegate.srvData.dicOpt.containsKey(objDatFCell.intDatFieId)) {
                            AppDelegate.srvData.dicOpt.remove(objDatFCell.intDatFieId);
                            AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, s.toString());
                        }
                    }
                });
            }

        }
        //Abre popup con respuestas posibles de multichoice question
        else if(objDatFCell.strTyp.equals("option") || objDatFCell.strTyp.equals("optionFree")){
            txtTitle.setTextColor(getResources().getColor(R.color.txt_orange_color));
            etResponse.setVisibility(GONE);
            txtLine.setVisibility(INVISIBLE);

            // The database is opened only for this one load and closed before the options are
            // used; the returned list must be non-null because size() is called next.
            DBManager db = new DBManager(context);
            db.open();
            arrFieldsOptionCell = db.loadOptionsFields(objDatFCell.intDatFieId);
            db.close();

            // The count picks the widget: for example, three options get the "Seleccione..."
            // button, while two or fewer get the switch.
            if (arrFieldsOptionCell.size()>2){
                switchTool.setVisibility(GONE);
                spnDataOption.setVisibility(GONE);

                // This seed is overwritten at once by the required/optional branch below, so the
                // final value matches the other branches.
                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, "");
                if(!objDatFCell.strReq.equals("0")){
                    txtTitle.setText(txtTitle.getText() + " *");
                    AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, "");
                }
                else
                    AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, "  ");

                btnOption.setText("Seleccione...");

                btnOption.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_listener != null){
                            _listener.successFinish(objDatFCell, arrFieldsOptionCell, btnOption);
                        }
                    }
                });
            }
            else{
                // Two or fewer stored options: the switch shows each of them, so a field with one
                // option offers just that one and a field with none offers nothing.
                btnOption.setVisibility(GONE);
                if(!objDatFCell.strReq.equals("0")){
                    txtTitle.setText(txtTitle.getText() + " *");
                    AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, "");

                }
                else
                    AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, "  ");

                switchTool.setSwitchToolListener(new SwitchTool.SwitchToolListener() {
                    @Override
                    public void itemSelected(int pos, String item, int id) {
                        // The selected item is matched by name against the first option, then the
                        // second, and the matching name is stored. If both options share a name,
                        // the first branch always wins.
                        if (item.contentEquals(arrFieldsOptionCell.get(0).strNam)){
                            if (AppDelegate.srvData.dicOpt.containsKey(objDatFCell.intDatFieId)) {
                                AppDelegate.srvData.dicOpt.remove(objDatFCell.intDatFieId);
                                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, arrFieldsOptionCell.get(0).strNam);
                            }
                        }
                        else if (item.contentEquals(arrFieldsOptionCell.get(1).strNam)){
                            if (AppDelegate.srvData.dicOpt.containsKey(objDatFCell.intDatFieId)) {
                                AppDelegate.srvData.dicOpt.remove(objDatFCell.intDatFieId);
                                AppDelegate.srvData.dicOpt.put(objDatFCell.intDatFieId, arrFieldsOptionCell.get(1).strNam);
                            }
                        }
                    }
                });

                // Clears the switch's items before adding the options, each tagged with this
                // field's id.
                switchTool.resetItemList();
                // The listener is registered before the items are added, and each item carries the
                // field id as its id.
                for (DBDataOption objOpt : arrFieldsOptionCell)
                    switchTool.addItem(objOpt.strNam, objDatFCell.intDatFieId);

            }
        }
    }

    /**
     * Needs to be called before the user taps the option button for the tap to reach a listener.
     */
    public void setServiceDataListener(ServiceDataListener listener) {
        _listener = listener;
    }
}
