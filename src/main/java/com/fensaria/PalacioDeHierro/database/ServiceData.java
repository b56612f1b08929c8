/*
 * Mutable holder for values gathered about one service, plus a nested ServiceField that pairs a
 * String id with a String value. arrServFld is created by the constructor, so callers can add
 * entries at once; objOpt, serDataField and arrBitMapPhotos start null until assigned.
 */
package com.fensaria.PalacioDeHierro.database;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceData {

    /**
     * strNameGrp has no initializer and the constructor never sets it, so it stays null; the other
     * three start empty.
     */
    public String strNameGrp, strAddressMap = "", strLatitude = "", strLongitude = "";
    public String strTypeService, strDateEvent, strProgrammed, strNameAssist;
    public Bitmap[] arrBitMapPhotos;

    public ArrayList<String> arrProgramHours = new ArrayList<>();
    public ArrayList<ServiceField> arrServFld;
    public ServiceField serDataField;
    public ArrayList<ServiceField>objOpt;
    /**
     * Raw Map with no type parameters, so keys and values are plain Objects and reads need casts.
     */
    public Map                    dicOpt          = new HashMap();
    public int                    intPlaId        = 0;
    public int                    intGrpId        = 0;
    public int                    intGrpIcon      = 0;
    public int                    intAssId        = 0;
    public int                    intSerId        = 0;
    public String                 strNamePlan     = "";
    public String                 strNameAccount  = "";
    public String                 strPlan         = "";
    public String                 strAccount      = "";
    public String                 strServName     = "";
    /**
     * Defaults to "1" rather than empty.
     */
    public String                 strCategory     = "1";

    /**
     * Sets strTypeService, strDateEvent, strProgrammed and strNameAssist, which have no inline
     * value, to empty, and makes arrServFld an empty list.
     */
    public ServiceData(){
        arrServFld   = new ArrayList<ServiceField>();
        strAddressMap = "";
        strLatitude = "";
        strLongitude = "";
        strTypeService = "";
        strDateEvent = "";
        strProgrammed = "";
        strNameAssist = "";
    }

    /**
     * Static nested pair of a String id and a String value, read and changed through getters and
     * setters; it holds no link to any enclosing ServiceData.
     */
    public static class ServiceField {
        private  String strFldId;
        private  String strFldVal;

        public ServiceField(String fldId, String fldVal) {
            this.strFldId = fldId;
            this.strFldVal = fldVal;
        }

        public String getStrFldId() {
            return strFldId;
        }

        public void setStrFldId(String strFldId) {
            this.strFldId = strFldId;
        }

        public String getStrFldVal() {
            return strFldVal;
        }

        public void setStrFldVal(String strFldVal) {
            this.strFldVal = strFldVal;
        }
    }

}
