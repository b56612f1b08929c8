/*
 * Plain data holder; its constructor sets intAssGroId to 0 and all three String fields to empty
 * strings, so none starts null.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBAssistanceGroup {
    public int intAssGroId;
    public String strNam;
    public String strIco;
    public String strDelSta;

    public DBAssistanceGroup() {
        intAssGroId = 0;
        strNam = "";
        strIco = "";
        strDelSta = "";
    }
}
