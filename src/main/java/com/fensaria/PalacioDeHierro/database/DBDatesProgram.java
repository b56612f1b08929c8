/*
 * Holder of two int fields and strDatVal, which the constructor leaves as an empty string.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBDatesProgram {

    public int intDatProId;
    public int intApoExp;
    public String strDatVal;

    public DBDatesProgram() {
        intDatProId = 0;
        intApoExp = 0;
        strDatVal = "";
    }

}
