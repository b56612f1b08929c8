package com.fensaria.PalacioDeHierro.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.fensaria.PalacioDeHierro.databinding.ToolSwitchBinding;

import java.util.ArrayList;

/**
 * A selector showing one radio button per added item (layout
 * tool_switch). Choosing one reports its position, label and id to the SwitchToolListener.
 */
public class SwitchTool extends RelativeLayout {

    /**Vista del control.*/
    private ToolSwitchBinding binding;
    /**Ids de los items, en el orden en que se añadieron.*/
    private ArrayList<Integer> arrIds = new ArrayList<Integer>();
    /**Listener de selección.*/
    private SwitchToolListener _listener;

    /**
     * Inicializador desde XML.
     * @param context context
     * @param attrs attrs
     */
    public SwitchTool(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = ToolSwitchBinding.inflate(LayoutInflater.from(context), this, true);
        binding.switchToolGroupRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View rb = group.findViewById(checkedId);
                if (rb == null || _listener == null) return;
                int intPos = group.indexOfChild(rb);
                _listener.itemSelected(intPos, ((RadioButton) rb).getText().toString(), arrIds.get(intPos));
            }
        });
    }

    /**
     * Añade una opción.
     * @param strLabel texto de la opción
     * @param intId id que se devuelve al seleccionarla
     */
    public void addItem(String strLabel, int intId) {
        RadioButton rb = new RadioButton(getContext());
        // RadioGroup da a la vista un id propio; varios items pueden compartir intId.
        rb.setText(strLabel);
        binding.switchToolGroupRG.addView(rb);
        arrIds.add(intId);
    }

    /**
     * Quita todas las opciones.
     */
    public void resetItemList() {
        binding.switchToolGroupRG.removeAllViews();
        arrIds.clear();
    }

    public void setSwitchToolListener(SwitchToolListener listener) {
        _listener = listener;
    }

    public interface SwitchToolListener {
        void itemSelected(int pos, String item, int id);
    }
}
