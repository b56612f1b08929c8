/*
 * Holder of ten public String fields, each initialised inline to an empty string, with no
 * constructor logic and no methods.
 */
package com.fensaria.PalacioDeHierro.database;

public class RegisterData {

	public  String strName        = "";
	public  String strCard        = "";
	public  String strPolicy      = "";
	public  String strEmail       = "";
	public  String strPhone       = "";
	public  String strType        = "";
	public  String strCode        = "";
	public  String strNameCom     = "";
	public  String strLnameCom    = "";
	public  String strBirthday    = "";

}
