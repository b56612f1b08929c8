/*
 * Shows one recorded answer as a read-only summary row. The entry's key is a field id that is
 * looked up in the database to get the field's name for the title. The entry's value is shown
 * unchanged as the response.
 */
package com.fensaria.PalacioDeHierro.request;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.database.DBDataFields;
import com.fensaria.PalacioDeHierro.database.DBManager;

import java.util.Map;

public class ServiceDataSummary extends RelativeLayout {
    private View viewCell;
    private Context context;
    private String strTitle;
    private Map.Entry<Integer, String> objDatF;
    private DBDataFields objFieldCell;

    /**
     * Wraps an existing view without inflating the layout or loading any field, so context and
     * objFieldCell stay null.
     */
    public ServiceDataSummary(Context context, View view) {
        super(context);
        viewCell = view;
    }

    public ServiceDataSummary(Context context, Map.Entry<Integer, String> objDatFCell) {
        super(context);
        initView(context, objDatFCell);
    }

    private void initView(Context context, Map.Entry<Integer, String> objDatFCell) {
        this.context = context;

        viewCell = inflate(context, R.layout.summary_data_view, this);
        final TextView txtTitle = viewCell.findViewById(R.id.lblTitleServDatSummCell);
        final TextView txtLine = viewCell.findViewById(R.id.lblLineServDatSummCell);
        final TextView txtResponse = viewCell.findViewById(R.id.lblRespServDatSummCell);
        TextView txtSep = viewCell.findViewById(R.id.lblsepServDatSummCell);

        DBManager db = new DBManager(context);
        db.open();
        // The lookup needs an open database and must return a non-null field, since strNam is read
        // from it right after the close.
        objFieldCell = db.loadDataField(objDatFCell.getKey());
        db.close();

        txtTitle.setText(objFieldCell.strNam);
        txtResponse.setText(objDatFCell.getValue());
    }
}
