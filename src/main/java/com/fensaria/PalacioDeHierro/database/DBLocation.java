/*
 * Holder of an int field and three String fields; strCountryId is text, not an int, and starts
 * empty.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBLocation {

    public int intLocationId;
    public String strCode;
    public String strCountryId;
    public String strLabel;

    public DBLocation() {
        intLocationId = 0;
        strCode = "";
        strCountryId = "";
        strLabel = "";
    }

}
