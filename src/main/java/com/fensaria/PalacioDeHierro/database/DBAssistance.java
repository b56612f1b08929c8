/*
 * Plain data holder whose constructor starts both int fields at 0 and both String fields empty
 * rather than null.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBAssistance {

    public int intAssId;
    public int intAssGroId;
    public String strNam;
    public String strIco;


    public DBAssistance() {
        intAssId = 0;
        intAssGroId = 0;
        strNam = "";
        strIco = "";
    }

}
