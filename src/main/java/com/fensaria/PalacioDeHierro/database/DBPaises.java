/*
 * Holder of one int field and two String fields, initialised to 0 and empty strings.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBPaises {


    public int intPaisId;
    public String strNomPais;
    public String strCodePaisId;

    public DBPaises() {

        intPaisId = 0;
        strNomPais = "";
        strCodePaisId = "";
    }

}
