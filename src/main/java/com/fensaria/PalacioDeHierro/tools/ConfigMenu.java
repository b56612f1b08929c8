package com.fensaria.PalacioDeHierro.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.app.NotificationListActivity;
import com.fensaria.PalacioDeHierro.database.DBManager;
import com.fensaria.PalacioDeHierro.database.DBPush;
import com.fensaria.PalacioDeHierro.login.LoginWithoutRegisterKt;
import com.fensaria.PalacioDeHierro.login.Register;

import java.util.ArrayList;

/**
 * Esta clase crea el control del menu de configuración.
 */
public class ConfigMenu extends RelativeLayout {

    /**App context.*/
    private Context context;
    /**Control view.*/
    private View viewMenu;

    /**
     *Inicilizador.
     * @param activity activity
     */
    public ConfigMenu(Context activity) {
        // Both constructors end in initView, so the menu is built the same way whether it is
        // created in code or inflated from XML.
        super(activity);
        // Cargamos la vista.
        initView(activity);
    }

    /**
     *Inicilizador.
     * @param activity activity
     * @param attrs attrs
     */
    public ConfigMenu(Context activity, AttributeSet attrs) {
        // The XML inflation path runs the same initView setup as the code-only constructor.
        super(activity, attrs);
        // Cargamos la vista.
        initView(activity);
    }

    /**
     * Initialize View.
     * @param _context _context
     */
    private void initView(Context _context) {

        // Set context
        context = _context;

        // Inflate and setup view.
        viewMenu = inflate(_context, R.layout.config_menu, this);
        // The close button only plays the hide animation. The control stays attached and becomes
        // GONE when the animation ends.
        View imgBtnMenu = viewMenu.findViewById(R.id.btnCloseConfMenu);
        imgBtnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeClicked();
            }
        });

        // Listado de opciones
        ArrayList<ItemData> items = new ArrayList<ItemData>();
        // These titles are also the keys the click handler matches with equals(). Renaming an
        // entry here without changing the matching string below makes its tap do nothing but close
        // the menu.
        items.add(new ItemData("Ver mensajes", R.drawable.ico_alert));
        items.add(new ItemData("Cambiar contrase\u00f1a", R.drawable.ico_password_light_menu));
        items.add(new ItemData("Contactar", R.drawable.ico_call));
        items.add(new ItemData("Desconectar", R.drawable.ico_arrow));

        // Calling findViewById on this works because inflate() above attached config_menu to this
        // layout.
        ListView itemsLst = findViewById(R.id.dttemsConfMenu);
        itemsLst.setAdapter(
                new ItemCellAdapter(_context, items)
        );

        itemsLst.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The adapter holds ItemData objects, so the item at the tapped position can
                    // be cast straight back.
                    ItemData d = (ItemData) adapterView.getItemAtPosition(i);
                    if(d.strTitle.equals("Ver mensajes")) {
                        Intent intent = new Intent(context, NotificationListActivity.class);
                        context.startActivity(intent);
                    } else if(d.strTitle.equals("Cambiar contrase\u00f1a")) {
                        // Configuramos el tipo de registro
                        AppDelegate.regDat.strType = "ChangePassword";
                        // regDat.strType has to be set before Register starts, because it tells
                        // Register which flow to run.
                        Intent intent = new Intent(context, Register.class);
                        context.startActivity(intent);
                    } else if(d.strTitle.equals("Desconectar")){
                        // Logging out asks for confirmation first. The stored credentials are only
                        // cleared from the positive button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmaci\u00f3n");
                        builder.setMessage("\u00bfEst\u00e1s seguro de que quieres cerrar sesi\u00f3n?");
                        builder.setPositiveButton("Cerrar sesi\u00f3n", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Borramos el user data
                                SharedPreferences sharedPreferences = AppDelegate.actActivity.getSharedPreferences("igsBBVA", Context.MODE_PRIVATE);
                                // The credentials are overwritten with empty strings, not removed.
                                // Readers that pass a null default, like the expedients download,
                                // will then get "" rather than null.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("igs_user_email", "");
                                editor.putString("igs_user_pwd", "");
                                // apply() changes the in-memory preferences at once and writes
                                // them to disk in the background.
                                editor.apply();

                                Intent intent = new Intent(context, LoginWithoutRegisterKt.class);
                                // With CLEAR_TOP, if the login activity is already in the task,
                                // the activities above it are finished. Otherwise a new instance
                                // is started.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create().show();
                    } else if(d.strTitle.equals("Contactar")){
                        AppDelegate.callIgs();
                    }
                        // The menu closes after every tap, matched or not, including Desconectar,
                        // where it starts hiding while the dialog is still open.
                        closeClicked();
                    }
            }
        );

    }

    /**
     * Muestra el menu.
     */
    public void showMenu() {

        // Base de datos
        DBManager db = new DBManager(AppDelegate.actActivity);
        // The database is opened only for this one query and closed before the views are touched.
        db.open();
        ArrayList<DBPush> arrPush = db.loadPushsNotView();
        db.close();

        // Mostramos o no la notificación
        if (arrPush.size() != 0) {
            // The badge shows the number of unseen pushes. For example, three rows give the label
            // "3". INVISIBLE keeps the badge's layout space, so the menu does not shift when the
            // count drops to zero.
            viewMenu.findViewById(R.id.imgNot).setVisibility(View.VISIBLE);
            TextView lblNot = viewMenu.findViewById(R.id.lblNot);
            lblNot.setText(String.valueOf(arrPush.size()));
            lblNot.setVisibility(View.VISIBLE);
        } else {
            viewMenu.findViewById(R.id.imgNot).setVisibility(View.INVISIBLE);
            TextView lblNot = viewMenu.findViewById(R.id.lblNot);
            lblNot.setVisibility(View.INVISIBLE);
        }

        // Mostramos en control.
        setVisibility(View.VISIBLE);

        // Logeamos en el contenedor y le aplicamos la animación
        RelativeLayout rlCont = viewMenu.findViewById(R.id.dttemsrlContMenu);
        // Only the inner container is animated. The control itself becomes visible at once, just
        // above.
        Animation zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.show_menu_anim);
        rlCont.startAnimation(zoomInAnimation);
    }

    /**
     * Cierra el menu con animación.
     */
    private void closeClicked() {
        // Logeamos en el contenedor y le aplicamos la animación
        RelativeLayout rlCont = viewMenu.findViewById(R.id.dttemsrlContMenu);

        // Listado de opciones
        ListView rlItems = viewMenu.findViewById(R.id.dttemsConfMenu);

        Animation zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_menu_anim);

        // The control is set to GONE only after the zoom-out finishes, so the animation is seen
        // and no taps are blocked afterwards.
        zoomOutAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    /**Wen the animation ends.*/
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Cerramos la vista.
                        setVisibility(GONE);
                    }

                    /**Wen the animation starts.*/
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    /**
                     * Wen the animation repeats.
                     */
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                }
        );

        rlCont.startAnimation(zoomOutAnimation);
    }


    /**
     * Esta clase se usa como modelo de datos para los items del listado
     * 	del menu.
     */
    private class ItemData {

        /**Título del item.*/
        public String strTitle = "";
        /**Id de la imagen del item.*/
        public int intImgId = 0;

        /**
         * Contructor vacio.
         */
        public ItemData() {
            // The defaults give an empty title and no image id.
            this.strTitle = "";
            this.intImgId = 0;
        }

        /**
         * Contructor con datos.
         * @param strTitle Título del item
         * @param intImgId Id de la imagen del item
         */
        public ItemData(String strTitle, int intImgId) {
            this.strTitle = strTitle;
            this.intImgId = intImgId;
        }
    }

    /**
     * Esta clase es el adaptador para al table view.
     */
    private class ItemCellAdapter extends ArrayAdapter<ItemData> {
        /**Context de la aplicación.*/
        private final Context context;

        /**Items del item cell.*/
        private ArrayList<ItemData> arrItems;

        /**
         * El intializer
         * @param context
         * @param arrItems
         */
        public ItemCellAdapter(Context context, ArrayList<ItemData> arrItems) {
            // The same list goes to the superclass, so getCount() and getItemAtPosition() agree
            // with arrItems.
            super(context, R.layout.item_cell, arrItems);
            this.context = context;
            this.arrItems = arrItems;
        }

        /**
         * El adaptador.
         * @param position
         * @param convertView
         * @param parent
         * @return
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cargams el item cell
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call, so nothing left in a recycled convertView can
            // show up in another row.
            View rowView = inflater.inflate(R.layout.item_cell, parent, false);

            // Buscamos los datos a cargar
            TextView lblTitle = rowView.findViewById(R.id.lblTitleItemCell);
            ImageView imgIcon = rowView.findViewById(R.id.imgIconItemCell);

            // Leemos la información del item
            ItemData itemData = arrItems.get(position);

            // Cargamos la información del item
            lblTitle.setText(itemData.strTitle);
            // intImgId has to be a drawable resource id. The menu list above only uses R.drawable
            // entries.
            imgIcon.setImageResource(itemData.intImgId);

            return rowView;
        }


    }
}
