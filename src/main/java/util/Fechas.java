package util;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

import util.errores.ERRProceso;

/**
 * Helpers for the current date and time, or for a given date, in a time zone. Errors are reported
 * through ERRProceso and a fallback value ("", 0 or -1) is returned.
 */
public class  Fechas
	implements Serializable {

	private static final long serialVersionUID = 1L;

///////////////////////////////////////////////////////////////////////////////////////////////////
// CONSTANTES /
///////////////////////////////////////////////////////////////////////////////////////////////////
// Formatos // NOTA: Para MES se recorte debido al manejo de Calendar.MES inicia de 0 en adelante
	public static final String FRM_DD = "DD";
	public static final String FRM_MM = "MM";
	public static final String FRM_YYYY = "YYYY";
	public static final String FRM_HH = "HH";
	public static final String FRM_MI = "MI";
	public static final String FRM_SS = "SS";
	/**
	 * The composite formats are built from the single tokens that fncsSistema substitutes as text.
	 */
	public static final String FRM_DDMMYYYY = FRM_DD + "/" + FRM_MM + "/" + FRM_YYYY;
	public static final String FRM_HHMI	= FRM_HH+ ":" + FRM_MI;
	public static final String FRM_HHMISS	= FRM_HH+ ":" + FRM_MI + ":" + FRM_SS;
	public static final String FRM_DDMMYYYY_HHMI =FRM_DDMMYYYY + " " + FRM_HHMI;
	public static final String FRM_DDMMYYYY_HHMISS =FRM_DDMMYYYY + " " + FRM_HHMISS;
	public static final String FRM_MMYYYY	=  FRM_MM+ "/" + FRM_YYYY;
	public static final String FRM_YYYYMM	=  FRM_YYYY+ "/" + FRM_MM;
	public static final String FRM_YYYYMMDD	=  FRM_YYYY+ "/" + FRM_MM+ "/" + FRM_DD;
// Operaciones //
	public static final String FECHA_DIA	= 	"DIA"	;
	public static final String FECHA_MES	= 	"MES"	;
	public static final String FECHA_ANIO	= 	"ANIO"	;
	public static final String FECHA_ANIOYY	= 	"ANIOYY"	;
	public static final String FECHA_HORAS	= 	"HORAS"	;
	public static final String FECHA_MINUTOS	= 	"MINUTOS"	;
	public static final String FECHA_SEGUNDOS	= 	"SEGUNDOS"	;
	public static final String FECHA_SEMANA		= 	"SEMANA"	;
// Time Zone
	public static final String TZ_AMERICA_MEXICO_CITY		= "America/Mexico_City"	;
	/**
	 * Etc zone names use the POSIX sign convention, so "Etc/GMT+5" is five hours behind UTC.
	 */
	public static final String TZ_GMT5	= "Etc/GMT+5";
	public static final String TZ_MEXICO_GENERAL	= "Mexico/General";

///////////////////////////////////////////////////////////////////////////////////////////////////
// Recibe un Time Zone para chequear la CONSISTENCIA
/******************************************************************************\
* recibe una cadena [psTimeZone] con el nombre de un Time Zone (GMT-5, America/Mexico_City, etc). y lo valida / regresa.
* Si no es valido o viene vacio regresa TZ_AMERICA_MEXICO_CITY; si este no existe, TZ_MEXICO_GENERAL
* y en ultimo caso TZ_GMT5
\******************************************************************************/
	public static String fncsTimeZone(String psTimeZone) {
		String vsTimeZone								= Comun.fncsNvl(psTimeZone);
		try {
			if (vsTimeZone.length() > 0) {
				// TimeZone.getTimeZone returns GMT for unknown IDs, so an ID that does not come
				// back unchanged is treated as invalid. The test is case-sensitive. Custom IDs
				// also fail it, because "GMT-5" comes back as "GMT-05:00".
				if (!vsTimeZone.equals(java.util.TimeZone.getTimeZone(vsTimeZone).getID()) ) {
					ERRProceso.prcImprimir(Fechas.class, "fncsTimeZone", "Error al recuperar el TimeZone", "TimeZone [" + psTimeZone + "] no valido");
					vsTimeZone	= "";
				}
			}
			// Fallback chain for empty or rejected names: America/Mexico_City, then
			// Mexico/General, then Etc/GMT+5. The last one is not checked.
			if (vsTimeZone							.length() == 0) {
				vsTimeZone							= TZ_AMERICA_MEXICO_CITY;
				if (!vsTimeZone.equals(java.util.TimeZone.getTimeZone(vsTimeZone).getID()) ) {
					vsTimeZone						= TZ_MEXICO_GENERAL;
					if (!vsTimeZone.equals(java.util.TimeZone.getTimeZone(vsTimeZone).getID()) ) {
						vsTimeZone					= TZ_GMT5;
					}
				}
			}
		} catch(Exception poEXC) {ERRProceso.prcImprimir(Fechas.class, "fncsTimeZone", poEXC, "TimeZone:" + psTimeZone);}
		return vsTimeZone;
	}
	// Overload, con time zone vacio
	public static String  fncsTimeZone()	{return fncsTimeZone("");}


///////////////////////////////////////////////////////////////////////////////////////////////////
// Recibe un formato como:
/******************************************************************************\
* para ese formato por ejemplo: DD/MM/YYYY HH:MISS, DD, MM/YYYY, etc el formato de retorno
\******************************************************************************/
	// [String psFORMATO] Formato DD=Dia, MM=Mes, YYYY=Anio, HH=Hora, MI=Minutos
	public static String fncsSistema(String psFormato, String psTimeZone) {
		String vsTimeZone = fncsTimeZone(psTimeZone);
		// The format is upper-cased but not trimmed, so lowercase tokens such as "dd/mm/yyyy" also
		// work. An empty format defaults to DD/MM/YYYY HH:MI.
		String vsRetorno				= Comun.fncsNvl(psFormato, FRM_DDMMYYYY_HHMI, Comun.NVL_UCASE);
		Calendar	voCalendar						= null;
		try {
			// One Calendar supplies every field, so all values come from the same instant and
			// cannot straddle a minute or day change.
			voCalendar							= Calendar.getInstance(TimeZone.getTimeZone(vsTimeZone));
			// Tokens are replaced in sequence on the growing result. The inserted values are
			// digits, so a later token can never match inside them.
			if (vsRetorno.indexOf(FRM_DD	)     >-1) vsRetorno	= Cadenas.fncsReemplazar(vsRetorno, FRM_DD		, Cadenas.fncsFormato(String.valueOf(voCalendar.get(Calendar.DAY_OF_MONTH	))       , "99"));
			// Calendar.MONTH is zero-based, so March reads 2 and is shown as 3.
			if (vsRetorno.indexOf(FRM_MM	)     >-1) vsRetorno	= Cadenas.fncsReemplazar(vsRetorno, FRM_MM		, Cadenas.fncsFormato(String.valueOf(voCalendar.get(Calendar.MONTH	)+1)             , "99"));
			// The year is inserted without the "99" mask.
			if (vsRetorno.indexOf(FRM_YYYY	)     >-1) vsRetorno	= Cadenas.fncsReemplazar(vsRetorno, FRM_YYYY	, String.valueOf(voCalendar.get(Calendar.YEAR		))									);
			if (vsRetorno.indexOf(FRM_HH	)     >-1) vsRetorno	= Cadenas.fncsReemplazar(vsRetorno, FRM_HH		, Cadenas.fncsFormato(String.valueOf(voCalendar.get(Calendar.HOUR_OF_DAY))      , "99"));
			if (vsRetorno.indexOf(FRM_MI	)     >-1) vsRetorno	= Cadenas.fncsReemplazar(vsRetorno, FRM_MI		, Cadenas.fncsFormato(String.valueOf(voCalendar.get(Calendar.MINUTE		))      , "99"));
			if (vsRetorno.indexOf(FRM_SS	)     >-1) vsRetorno	= Cadenas.fncsReemplazar(vsRetorno, FRM_SS		, Cadenas.fncsFormato(String.valueOf(voCalendar.get(Calendar.SECOND		))      , "99"));
		} catch(Exception poEXC) {
			ERRProceso.prcImprimir(Fechas.class, "fncsSistema", poEXC, "FRM" + psFormato + " TZ:" + psTimeZone);
		}
		return vsRetorno;
	}
	public static String fncsSistema(String psFormato) {return fncsSistema(psFormato,"");}
	public static String fncsSistema() {return fncsSistema("","");}
	public static String fncsSistemaTimeZone(String psTimeZone) {
		return fncsSistema("", psTimeZone);
	}

///////////////////////////////////////////////////////////////////////////////////////////////////
// fncsSistemaDato /
//////////////////////////////////////////////////////////////////////////////////////////////////
// Regresa el dato solicitado (dia, mes, anio, horas, etc.) de la fecha actual del sistema
	public static String fncsSistemaDato(String psOpcion, String psTimeZone) {
		// The option is trimmed and upper-cased. An unknown option is reported and leaves viAux at
		// -1, so the result is "".
		String vsOpcion			= Comun.fncsNvl(psOpcion, "", Comun.NVL_TRIM + Comun.NVL_UCASE);
		String vsTimeZone = fncsTimeZone(psTimeZone);
		Calendar	voCalendar	= null;
		int		viAux			= -1;
		String vsRetorno								= "";
		try {
				if (vsOpcion.equals(FECHA_DIA		)) {	viAux	= Calendar.DAY_OF_MONTH	;}
			else if (vsOpcion.equals(FECHA_MES		)) {	viAux	= Calendar.MONTH		;}
			else if (vsOpcion.equals(FECHA_ANIO	)) {		viAux	= Calendar.YEAR			;}
			else if (vsOpcion.equals(FECHA_ANIOYY)) {		viAux	= Calendar.YEAR			;}
			else if (vsOpcion.equals(FECHA_HORAS		)) {	viAux	= Calendar.HOUR_OF_DAY  ;}
			else if (vsOpcion.equals(FECHA_MINUTOS	)) {	viAux	= Calendar.MINUTE       ;}
			else if (vsOpcion.equals(FECHA_SEGUNDOS)) {		viAux	= Calendar.SECOND	    ;}
			else if (vsOpcion.equals(FECHA_SEMANA	    )) {	viAux	= Calendar.WEEK_OF_YEAR	;}
			else ERRProceso.prcImprimir(Fechas.class, "fncsSistemaDato", "Error al recuperar el dato de la fecha", "Opci\u00f3n [" + psOpcion + "] no valida");
			if (viAux > -1) {
				voCalendar						= Calendar.getInstance(TimeZone.getTimeZone(vsTimeZone));
				// The +1 applies only to MES, to undo the zero-based month. WEEK_OF_YEAR follows
				// the default locale's first-day-of-week rules.
				vsRetorno						= String.valueOf(voCalendar.get(viAux) + Comun.fnciIF(vsOpcion.equals(FECHA_MES), 1, 0));
				// ANIOYY drops the first two characters, e.g. 2024 gives "24".
				if (vsOpcion.equals(FECHA_ANIOYY) && vsRetorno.length()>2) {vsRetorno	= vsRetorno.substring(2);}
				else vsRetorno=Cadenas.fncsFormato(vsRetorno, "99");
			}
		} catch(Exception poEXC) { ERRProceso.prcImprimir(Fechas.class, "fncsSistemaDato", poEXC, "OPC:" + psOpcion + " TimeZone:" + psTimeZone);}
		return vsRetorno;
	}
	// overload time zone ""
	public static String fncsSistemaDato(String psOpcion) {return fncsSistemaDato(psOpcion,"");}
///////////////////////////////////////////////////////////////////////////////////////////////////
// Recibe una fecha en formato DD/MM/YYYY y la regresa normalizada en formato DD/MM/YYYY
// para un Time Zone
////////////////////////////////////////////////////////////////////////////////////////////////////
	public static String fncsConvertir(String psFecha, String psTimeZone) {
		String	vsRetorno =																						"";
		try {
			// Only the length is checked, not the separators. Day, month and year are cut from
			// fixed positions 0-2, 3-5 and 6-10, so "01-02-2024" is accepted too. A null date ends
			// in the catch and returns "".
			if (psFecha.length() == 10) {
				vsRetorno		= fncsConvertir(psFecha.substring(0, 2), psFecha.substring(3, 5), psFecha.substring(6, 10), psTimeZone);
			}	else {
				// On a wrong length the result is whatever ERRProceso.fncsERR builds, not a date,
				// so callers cannot assume DD/MM/YYYY output.
				vsRetorno		= ERRProceso.fncsERR(Fechas.class, "fncsConvertir", "Error en la conversion de la fecha", "El formato no es DD/MM/YYYY", "FCH:" + psFecha);
				ERRProceso.prcImprimir(Fechas.class, "fncsConvertir", "Error en la conversion de la fecha", "El formato no es DD/MM/YYYY", "FCH:" + psFecha );
			}
		} catch(Exception poEXC) {ERRProceso.prcImprimir(Fechas.class, "fncsConvertir", poEXC, "FCH:" + psFecha);}
		return vsRetorno;
	}
	public static String fncsConvertir(String psFecha) {return fncsConvertir(psFecha,"");}
///////////////////////////////////////////////////////////////////////////////////////////////////
// Recibe los 3 elementos de una fecha y la regresa como una cadena en formato DD/MM/YYYY
////////////////////////////////////////////////////////////////////////////////////////////////////
	// [String  psTIMEZONE] Time Zone a la cual se convertira la fecha
	public static String fncsConvertir(String psDIA, String psMES, String psANIO, String psTimeZone) {
		// This overload defaults the zone to Mexico/General and does not pass it through
		// fncsTimeZone. An unknown name therefore silently becomes GMT.
		String vsTimeZone	= Comun.fncsNvl(psTimeZone, Fechas.TZ_MEXICO_GENERAL)	;
		Calendar  voCalendar	= null												;
		String			vsRetorno		=																						"";
		try {
			voCalendar	= Calendar.getInstance(TimeZone.getTimeZone(vsTimeZone));
			// clear() drops the current time of day, so only the given date fields are set.
			voCalendar																.clear();
			// Calendar is lenient by default, so out-of-range parts roll over: "31","02","2024"
			// comes back as "02/03/2024". Non-numeric parts throw NumberFormatException and the
			// result is "".
			voCalendar		.set(																						Integer.parseInt(psANIO), Integer.parseInt( psMES ) - 1, Integer.parseInt( psDIA ) );
			vsRetorno		+=																						Cadenas.fncsFormato( String.valueOf( voCalendar.get( Calendar.DAY_OF_MONTH ) ), "99" );
			vsRetorno		+=																						"/";
			vsRetorno		+=																						Cadenas.fncsFormato( String.valueOf( voCalendar.get( Calendar.MONTH ) + 1 ), "99" );
			vsRetorno		+=																						"/";
			// Appended as an unpadded number, e.g. year 987 gives "987".
			vsRetorno		+=																						voCalendar.get( Calendar.YEAR );
		} catch( Exception poEXC ) { ERRProceso.prcImprimir( Fechas.class, "fncsConvertir", poEXC, "FCH:" + psDIA + "/" + psMES + "/" + psANIO ); }
		return																								vsRetorno;
	}
	public static String fncsConvertir(String psDIA, String psMES, String psANIO) {return fncsConvertir(psDIA, psMES, psANIO,"");}
///////////////////////////////////////////////////////////////////////////////////////////////////
// Recibe una fecha en formato DD/MM/YYYY y regresa el dia de la semana en un formato numerico,
// siendo 1=lunes, 2=martes, 3=miercoles... 7=domingo para un timezone
////////////////////////////////////////////////////////////////////////////////////////////////////
	// [String  psTIMEZONE] Time Zone a la cual se convertira la fecha
	public static int fnciFechaDia(String psFecha, String psTimeZone) {
		// -1 marks a wrong length. A parse failure in the four-argument overload returns 0
		// instead.
		int viRetorno=-1;
		try {
			if (psFecha.length()==10) {
				viRetorno	=fnciFechaDia(psFecha.substring(0,2),psFecha.substring(3,5),psFecha.substring(6,10), psTimeZone);
			}	else{ERRProceso.prcImprimir(Fechas.class, "fncsConvertir", "Error en la conversion de la fecha", "El formato no es DD/MM/YYYY" ,"FCH:"+psFecha);}
		}	catch (Exception poEXC) {	ERRProceso.prcImprimir(Fechas.class,"fncsConvertir", poEXC,"FCH:"+psFecha);}
		return viRetorno;
	}
	public static int fnciFechaDia(String psFecha) {return fnciFechaDia(psFecha, "");}

///////////////////////////////////////////////////////////////////////////////////////////////////
// Recibe los 3 elementos de una fecha y regresa el dia de la semana en un formato numerico,
// siendo 1=lunes, 2=martes, 3=miercoles... 7=domingo en base a un Time Zone
////////////////////////////////////////////////////////////////////////////////////////////////////
	// [String  psTIMEZONE] Time Zone a la cual se convertira la fecha
	public static int fnciFechaDia(String psDIA, String psMES, String psANIO, String psTimeZone) {
		String vsTimeZone	= Comun.fncsNvl(psTimeZone, Fechas.TZ_MEXICO_GENERAL);
		Calendar voCalendar								= null												;
		int			viRetorno										=																						0	;
		try																																			{
			voCalendar																= Calendar.getInstance(TimeZone.getTimeZone(vsTimeZone));
			voCalendar																.clear();
			// Lenient like fncsConvertir, so an impossible date is first rolled to a real one, and
			// its weekday is returned.
			voCalendar																.set(Integer.parseInt(psANIO),Integer.parseInt(psMES)-1,Integer.parseInt(psDIA));
			viRetorno							= voCalendar						.get(		Calendar.DAY_OF_WEEK);
		/* CALENDAR DAY_OF_WEEK 1=SUNDAY, 2=MONDAY...7=SATURDAY */
			viRetorno							-= 																1									;
			// Shifts Calendar's Sunday-first numbering to Monday=1: Monday 2 becomes 1, and Sunday
			// 1 becomes 0 and then 7.
			if (viRetorno						==  																0) viRetorno	= 7;
		} catch (Exception poEXC) { ERRProceso.prcImprimir( Fechas.class,"fnciFechadia", poEXC, "FCH:" + psDIA + "/" + psMES + "/" + psANIO); }
		return viRetorno;
	}
	public static int   fnciFechaDia(String psDIA, String psMES, String psANIO) {return fnciFechaDia(psDIA, psMES, psANIO, "");}
///////////////////////////////////////////////////////////////////////////////////////////////////
// Recibe los 2 elementos de una fecha (mes - anio) elementos de una fecha y regresa el ultimo dia
// del mes especificado para un TimeZone
////////////////////////////////////////////////////////////////////////////////////////////////////
	// [String  psTIMEZONE] Time Zone a la cual se convertira la fecha
	public static int fnciMesUltimoDia(		String psMES			, String psANIO			, String psTimeZone					)	{
		String vsTimeZone	= Comun.fncsNvl(psTimeZone, Fechas.TZ_MEXICO_GENERAL);
		Calendar  voCalendar											= null				;
		int			viRetorno													=																						0		;
		try						{
			voCalendar							= Calendar.getInstance(TimeZone.getTimeZone(vsTimeZone));
			voCalendar															.clear();
			// Day 1 is set so the current day of month cannot push the date into the next month.
			// Month "13" rolls to January of the next year.
			voCalendar															.set(Integer.parseInt(psANIO),Integer.parseInt(psMES)-1,1);
			// E.g. "02","2024" gives 29 and "02","2023" gives 28. Invalid input returns 0.
			viRetorno							= voCalendar					.getActualMaximum(Calendar.DAY_OF_MONTH);
		} catch(Exception poEXC) { ERRProceso.prcImprimir( Fechas.class, "fnciMesUltimoDia", poEXC); }
		return viRetorno;
	}
	public static int fnciMesUltimoDia(				String psMES	, String psANIO					)			{	return fnciMesUltimoDia(	psMES	, psANIO		, ""); }
}
