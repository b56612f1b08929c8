/*
 * Holder of an int field and a String, set to 0 and empty.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBServiceUser {

    public int intSerId;
    public String strNam;

    public DBServiceUser() {

        intSerId = 0;
        strNam = "";
    }

}
