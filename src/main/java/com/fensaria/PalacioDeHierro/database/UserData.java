/*
 * Mutable holder of user-related values. All the text fields are public Strings initialised inline
 * to empty, alongside a list of further UserData instances and an Android Context. The constructor
 * only creates the empty list, so context stays null until a caller assigns it.
 */
package com.fensaria.PalacioDeHierro.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UserData {

    /**
     * Holds other objects of this same type, so one instance can carry a list of further UserData
     * entries; it is an empty ArrayList after construction.
     */
    public List<UserData> arrLstServicios;
    /**
     * Not set by the constructor, so it is null until a caller assigns it.
     */
    public Context context;

    public String strCorpId           = "";
    public String strUserName         = "";           // User name
    public String strUserPol          = "";            // User policy
    public String strUserNum          = "";
    public String strPushId           = "";
    public String strPassword         = "";          // Password
    public String strEmail            = "";             // Email
    public String strAccount          = "";
    public String strType             = "";              // User type
    public String strDeviceType       = "";        // Device type
    public String strUserDni          = "";           // User dni
    public String strNombre           = "";
    public String strApellido         = "";
    public String strTipoDocumento    = "";
    public String strSexo             = "";
    public String strTelefono1        = "";
    public String strTelefono2        = "";
    public String strDireccion        = "";
    public String strPais             = "";
    public String strProvincia        = "";
    public String strZona             = "";
    public String strEstado           = "";
    public String strError            = "";
    public String strPlan             = "";
    public String strCuenta           = "";
    public String strNombreServicio   = ""; // Service name
    public String strIdServicio       = "";     // Service id
    public String strResponse         = "";
    public String strServices         = "";
    public String strNsmeUser         = "";
    public String strUserLocal        = "";
    public String strUserPoltic       = "";
    public String strDNI              = "";
    public String strTypeReg          = "";
    public String strPwd              = "";

    /**
     * Only the list is built here; every String already starts empty from its inline initializer.
     */
    public UserData() {
        arrLstServicios = new ArrayList<UserData>();
    }
}
