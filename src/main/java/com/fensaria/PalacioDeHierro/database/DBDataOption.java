/*
 * Holder of two int fields and one String, all zero or empty on construction.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBDataOption {

    public int intDatOpt;
    public int intDatFie;
    public String strNam;

    public DBDataOption() {
        intDatOpt = 0;
        intDatFie = 0;
        strNam = "";
    }
}
