/*
 * Holder of three int fields and a String; a new instance has every int at 0 and strVal empty.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBExpedientFields {

    public int intExpFieID;
    public int intApoExpId;
    public int intFieId;
    public String strVal;

    public DBExpedientFields() {
        intExpFieID = 0;
        intApoExpId = 0;
        intFieId = 0;
        strVal = "";
    }

}
