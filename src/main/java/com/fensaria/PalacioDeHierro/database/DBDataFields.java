/*
 * Plain data holder with one int field and seven String fields. The constructor sets every String
 * to an empty string, so a fresh instance holds no nulls until a caller assigns one.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBDataFields {

    public int intDatFieId;
    public String strNam;
    public String strPla;
    public String strTyp;
    public String strSou;
    public String strSeq;
    public String strReq;
    public String strShwAff;

    public DBDataFields() {

        intDatFieId = 0;
        strNam = "";
        strPla = "";
        strTyp = "";
        strSou = "";
        strSeq = "";
        strReq = "";
        strShwAff = "";
    }

}
