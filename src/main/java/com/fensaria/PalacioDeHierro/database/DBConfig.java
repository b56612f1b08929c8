/*
 * Holder of an int field and a String, starting at 0 and empty.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBConfig {
    public int intConAppId;
    public String strVal;

    public DBConfig() {
        intConAppId = 0;
        strVal = "";
    }
}
