/*
 * Holder of four int fields and seven String fields, all given starting values by the constructor.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBService {

    public int intSerId;
    public int intAssId;
    public String strNam;
    public String strTyp;
    public String strAct;
    public String strDes;
    public String strIco;
    public int    intPlanId;
    public String strEvnDat;
    public int    intSeq;
    public String strNameApp;

    public DBService() {

        intSerId = 0;
        intAssId = 0;
        strNam = "";
        strTyp = "";
        strAct = "";
        strDes = "";
        strIco = "";
        intPlanId = 0;
        // Unlike every other String here, strEvnDat starts as "N" rather than empty, so a fresh
        // instance carries that value until it is overwritten.
        strEvnDat = "N";
        intSeq = 0;
        strNameApp = "";
    }

}
