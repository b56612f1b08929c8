/*
 * Holder with two int fields, intPlaId and intSequence, and three String fields; the constructor
 * zeroes or empties all five.
 */
package com.fensaria.PalacioDeHierro.database;

@SuppressWarnings("ALL")
public class DBPlan {

    public int intPlaId;
    public String strPlaNam;
    public String strPlaAcco;
    public String strPlaIco;
    public int intSequence;

    public DBPlan() {

        intPlaId = 0;
        strPlaNam = "";
        strPlaAcco = "";
        strPlaIco = "";
        intSequence = 0;
    }

}
