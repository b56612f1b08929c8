/*
 * Holder of an int field and a String, set to 0 and empty.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBStasteAssis {

    public int intStaId;
    public String strNam;


    public DBStasteAssis() {
        intStaId = 0;
        strNam = "";
    }

}
