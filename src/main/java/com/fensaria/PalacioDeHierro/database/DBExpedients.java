/*
 * Flat holder of twenty public fields, four ints and sixteen Strings, with no methods beyond the
 * constructor. strLat and strLon are kept as text, so any numeric use needs parsing by whoever
 * reads them.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBExpedients {

    public int intApoExpId;
    public String strSta;
    public int intAssId;
    public int intSerId;
    public String strProv;
    public String strAdd;
    public String strLat;
    public String strLon;
    public String strSerDat;
    public int intUseId;
    public String strRegDat;
    public String strModDat;
    public String strTecNam;
    public String strPho;
    public String strTypSer;
    public String strApoTra;
    public String strConTec;
    public String strProg;
    public String strStaProc;
    public String strFinProv;


    /**
     * Each int starts at 0 and each String starts empty, so an instance can be filled one field at
     * a time without null checks on unset text.
     */
    public DBExpedients() {
        intApoExpId = 0;
        strSta = "";
        intAssId = 0;
        intSerId = 0;
        strProv = "";
        strAdd = "";
        strLat = "";
        strLon = "";
        strSerDat = "";
        intUseId = 0;
        strRegDat = "";
        strModDat = "";
        strTecNam = "";
        strPho = "";
        strTypSer = "";
        strApoTra = "";
        strConTec = "";
        strProg = "";
        strStaProc = "";
        strFinProv = "";
    }
}
