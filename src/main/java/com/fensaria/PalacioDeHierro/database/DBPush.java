/*
 * Holder with two int fields and six String fields; the constructor sets each int to 0 and each
 * String, strRegDat included, to an empty string.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBPush {
    public int intPusId;
    public int intExpId;
    public String strTit;
    public String strMes;
    public String strCom;
    public String strVie;
    public String strNotVie;
    public String strRegDat;

    public DBPush() {
        intPusId = 0;
        intExpId = 0;
        strTit = "";
        strMes = "";
        strCom = "";
        strVie = "";
        strNotVie = "";
        strRegDat = "";
    }
}
