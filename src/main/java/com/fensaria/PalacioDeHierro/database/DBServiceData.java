/*
 * Holder of three int fields only, each starting at 0.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBServiceData {

    public int intSerDatId;
    public int intSerId;
    public int intDatFieId;

    public DBServiceData() {

        intSerDatId = 0;
        intSerId = 0;
        intDatFieId = 0;
    }

}
