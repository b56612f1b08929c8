/*
 * Stores stage ids, substage ids and their comment texts in static fields, split into provider
 * stages and affiliate stages handled from the app. The constructor assigns the values, so they
 * read as 0 or null until an instance is built. Several numbers repeat under different names, for
 * example 3, 10, 11 and 16, so each name labels a stage, substage or text value rather than a
 * unique code.
 */
package com.fensaria.PalacioDeHierro.dic_data;

public class StatusAssisApoloDic {
	//---------------------ETAPAS DEL PROVEEDOR
	public static int intEtapStatusAssis;
	public static int intEtapStatusAssisSubEtap35;
	public static String strComEtapStatusAssis;
	public static String strStatusEtapStatusAssis;
	public static String strStatusComplete;

	public static int intEtapNps8StaId;
	public static String strCommEtapNps8StaId;
	public static int intEtap2SubSta5;
	public static String strEtap2SubStaComm;
	public static int intEtap3StaId;
	public static String strEtap3SubStaComm;
	public static int intEtap3SubSta10;
	public static String strEtap3SubSta10Comm;
	public static int intEtap3SubSta11;
	public static String strEtap3SubSta11Comm;
	public static int intEtap3SubSta12;
	public static int intCoordFlow7;
	public static int intCoordFlow7SubSta42;
	public static String strCommCoordFlow7SubSta42;


	//---------------------ETAPAS DEL AFILIADO  ,manejadas desde app

	public static int intEtap4StaId;
	public static int intEtap4SubEtap16;
	public static String strCommEtap4SubEtap16;

	public static int intEtp3;
	public static int intEtp3SubEtap10;
	public static String strCommEtp3SubEtap10;

	public static int intEtp4;
	public static int intEtp4SubEtap16;
	public static String strCommEtp4SubEtap16;

	public static int intEtp2;
	public static int intEtp2SubEtp5;
	public static String strCommEtp2SubEtp5;

	public static int intEtp3SubEtp12;
	public static String strCommEtp3SubEtp12;

	public static int intEtp3SubEtp10;
	public static String strCommEtp3SubEtp10;

	public static int intEtp3SubEtp11;
	public static String strCommEtp3SubEtp11;

	public static int intEtap4;
	public static int intEtp4SubEtp16;
	public static String strCommEtp4SubEtp16;

	public static int intEtp2SubEtp77;
	public static String strCommEtp2SubEtp77;

	public static String strFinSerCom;

	public StatusAssisApoloDic() {
		//---------------------ETAPAS DEL PROVEEDOR
		intEtapStatusAssis									=	5;
		intEtapStatusAssisSubEtap35							=   35;
		// Cancellation is stage 5 with substage 35; this status text matches
		// DicApp.strCancelMomStatus and strStatusComplete matches DicApp.strStaConc, so both
		// dictionaries hold the same status strings.
		strComEtapStatusAssis								=	"CANCELADO AL MOMENTO";
		strStatusEtapStatusAssis							=	"Cancelada al Momento";
		strStatusComplete       							=   "Concluida";

		//subetapa 8
		intEtapNps8StaId									= 	8;
		strCommEtapNps8StaId								=	"El afiliado a confirmado la finalizaci\u00f3n del servicio";
		//subetapa 10
		intEtap3SubSta10									=	10;
		// intEtap3SubSta10 and intEtp3SubEtap10 both hold 10, and their texts differ only by a
		// trailing space; the two substage 11 texts differ only by a final period.
		strEtap3SubSta10Comm								=	"El afiliado ha llegado al destino PVD. ";
		//subetapa 11
		intEtap3SubSta11									=	11;
		strEtap3SubSta11Comm								=	"Contacto afiliado con proveedor.";
		//subetapa 7
		intCoordFlow7										=	7;
		intCoordFlow7SubSta42								=	42;
		strCommCoordFlow7SubSta42							=	"Asistencia finalizada. Encuesta de conformidad realizada.";


		//---------------------ETAPAS DEL AFILIADO  ,manejadas desde app

		intEtap4StaId										= 	3;
		// intEtap4StaId, intEtp4 and intEtap4 all hold 3, each paired with substage 16 and the
		// same conclusion text, so changing one set without the others splits values that now
		// agree.
		intEtap4SubEtap16									=	16;
		strCommEtap4SubEtap16							=	"El Afiliado ha confirmado la conclusi\u00f3n del servicio. ";

		//ETAPA 3 -------------------------------------------
		intEtp3              								=	2;
		//llegada del afiliado - subetapa 10
		intEtp3SubEtap10  									=	10;
		strCommEtp3SubEtap10  								=	"El Afiliado ha confirmado tu llegada. Por favor ingresa a la asistencia para iniciar el servicio. ";


		//------------------ETAPA 4 --------------------------
		//END - conclusión del servicio - subetapa 16
		intEtp4         									=	3;
		intEtp4SubEtap16  									=	16;
		strCommEtp4SubEtap16  								=	"El Afiliado ha confirmado la conclusi\u00f3n del servicio. ";

		//------------------ETAPA 2 --------------------------
		intEtp2            									=	1;
		//confirmar el servicio a aceptado
		intEtp2SubEtp5  									=	5;
		strCommEtp2SubEtp5  								=	"El afiliado ha confirmado el servicio";

		//Etapa 3 - subetapa 10 - estatus 12 - inicio de trayecto
		intEtp3SubEtp12 									=	12;
		strCommEtp3SubEtp12  								=	"El Afiliado ha inciado el trayecto";

		//proveedor llego al destino - Etapa 3 - subetapa 10 - estatus 10
		intEtp3SubEtp10  									=	10;
		strCommEtp3SubEtp10  								=	"El afiliado ha llegado al destino PVD.";

		//Etapa 3-subetapa 11 - Llamar al prov
		intEtp3SubEtp11  									=	11;
		strCommEtp3SubEtp11  								=	"Contacto afiliado con proveedor";

		//terminó el servicio
		//ETAPA 4- Subtapa 3 - Estatus 16
		intEtap4 											=	3;
		intEtp4SubEtp16    									=	16;
		strCommEtp4SubEtp16   								=	"El Afiliado ha confirmado la conclusi\u00f3n del servicio. ";

		//ETAPA 2 SUBETAPA 77
		intEtp2SubEtp77										= 	77;
		strCommEtp2SubEtp77									=	"Servicio declinado por el usuario.";

		// The text keeps a literal $nameServ token; the constructor does not replace it.
		strFinSerCom										= "Se ha finalizado la asistencia $nameServ. Por favor Contesta la encuesta de satisfacci\u00f3n.";
	}
}
