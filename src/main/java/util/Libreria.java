/*
 * Turns a category code and an option into Spanish calendar text: weekday names or initials, month
 * names or abbreviations, two-digit month numbers, and names of multi-month periods.
 * fncsBiblioteca tests the category by prefix in a fixed order, then tests the option within that
 * branch. If the option is not matched, or an exception is thrown, the result is the message from
 * the inherited fncsERR helpers instead of an empty string.
 */
package util;

import java.io.Serializable;

public class Libreria extends LibreriaObjeto implements Serializable {

  private static final long serialVersionUID = 1;
  public static final String SYS_PROGRAMADOR = "Autor Ejemplo autor@correo.example";
  public static final String SYS_VERSION = "util v4.8";

  public static final String BBL_DIA = "DIA";
  public static final String BBL_DIASEMANA = "DIASEMANA";

  public static final String BBL_MES = "MES";
  public static final String BBL_MES_NUMERO = "MESNUMERO";

  public static final String BBL_PERIODO = "PERIODO";
  public static final String BBL_PERIODOS = "PERIODOS";

  /**
   * Found with indexOf anywhere in the type, so it can follow any other code, e.g.
   * DIASEMANAABREVIADO or MESABREVIADO.
   */
  public static final String BBL_ABREVIADO = "ABREVIADO";


  /**
   * Both arguments pass through Comun.fncsNvl before matching. The StringBuffers only hold values
   * and are rebuilt at each step, never appended to. DIA also matches DIASEMANA by prefix, so both
   * share the first branch.
   */
  public static String fncsBiblioteca(String psTipo, String psOpcion){

    StringBuffer vsTipo = new StringBuffer(Comun.fncsNvl(psTipo,"","TU"));
    StringBuffer vsOpcion = new StringBuffer(Comun.fncsNvl(psOpcion));
    StringBuffer vsRetorno = new StringBuffer("");

    try{
 
      if (vsTipo.toString().startsWith(BBL_DIA))
      {
	// A day is an English prefix (MON to SUN) or a number 1 to 7, with or without a leading zero,
	// where Monday is 1. Only DIASEMANA adds letters after the initial, and ABREVIADO cuts them
	// short: DIASEMANA/1 gives Lunes, DIASEMANAABREVIADO/01 gives Lun, and plain DIA/MON gives L.
	if (vsOpcion.toString().startsWith("MON") || vsOpcion.toString().equals("1") || vsOpcion.toString().equals("01")){
	  vsRetorno = new StringBuffer("L"
		+ Comun.fncsIF(vsTipo.toString().startsWith(BBL_DIASEMANA)
		,"un"
		+ Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "es", "")
		,""));	
	}else if (vsOpcion.toString().startsWith("TUE") || vsOpcion.toString().equals("2") || vsOpcion.toString().equals("02")){
	  // Plain DIA gives M for both Tuesday and Wednesday; only the DIASEMANA forms tell them
	  // apart.
	  vsRetorno = new StringBuffer("M" + Comun.fncsIF(vsTipo.toString().startsWith(BBL_DIASEMANA),"ar" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "tes",""),""));
	}else if (vsOpcion.toString().startsWith("WED") || vsOpcion.toString().equals("3") || vsOpcion.toString().equals("03")){
	  vsRetorno = new StringBuffer("M" + Comun.fncsIF(vsTipo.toString().startsWith(BBL_DIASEMANA),"i\u00e9" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "rcoles",""),""));
	}else	if (vsOpcion.toString().startsWith("THU") || vsOpcion.toString().equals("4") || vsOpcion.toString().equals("04")){
	  vsRetorno = new StringBuffer("J" + Comun.fncsIF(vsTipo.toString().startsWith(BBL_DIASEMANA),"ue" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "ves",""),""));
	}else	if (vsOpcion.toString().startsWith("FRI") || vsOpcion.toString().equals("5") || vsOpcion.toString().equals("05")){
	  vsRetorno = new StringBuffer("V" + Comun.fncsIF(vsTipo.toString().startsWith(BBL_DIASEMANA),"ie" +	Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "rnes",""),""));
	}else if (vsOpcion.toString().startsWith("SAT") || vsOpcion.toString().equals("6") || vsOpcion.toString().equals("06")){
	  vsRetorno = new StringBuffer("S"	+ Comun.fncsIF(vsTipo.toString().startsWith(BBL_DIASEMANA),"\u00E1b" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "ado",""),""));
	}else if (vsOpcion.toString().startsWith("SUN") || vsOpcion.toString().equals("7") || vsOpcion.toString().equals("07")){
	  vsRetorno = new StringBuffer("D" + Comun.fncsIF(vsTipo.toString().startsWith(BBL_DIASEMANA),"om" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "ingo",""),""));
	}
      }else	if (vsTipo.toString().startsWith(BBL_MES_NUMERO))
      {
	// Spanish or English month prefixes both work, e.g. AGOSTO and AUG both give 08; a prefix
	// shared by both languages, such as MAR, needs only one test.
	if (vsOpcion.toString().startsWith("ENE") || vsOpcion.toString().startsWith("JAN")){
	  vsRetorno = new StringBuffer("01");
	}else if (vsOpcion.toString().startsWith("FEB")){
	  vsRetorno = new StringBuffer("02");
	}else if (vsOpcion.toString().startsWith("MAR")){
	  vsRetorno = new StringBuffer("03");
	}else if (vsOpcion.toString().startsWith("ABR") || vsOpcion.toString().startsWith("APR")){
	  vsRetorno = new StringBuffer("04");
	}else if (vsOpcion.toString().startsWith("MAY")){
	  vsRetorno = new StringBuffer("05");
	}else if (vsOpcion.toString().startsWith("JUN")){
	  vsRetorno = new StringBuffer("06");
	}else if (vsOpcion.toString().startsWith("JUL")){
	  vsRetorno = new StringBuffer("07");
	}else if (vsOpcion.toString().startsWith("AGO") || vsOpcion.toString().startsWith("AUG")){
	  vsRetorno = new StringBuffer("08");
	}else if (vsOpcion.toString().startsWith("SEP")){
	  vsRetorno = new StringBuffer("09");
	}else if (vsOpcion.toString().startsWith("OCT")){
	  vsRetorno = new StringBuffer("10");
	}else if (vsOpcion.toString().startsWith("NOV")){
	  vsRetorno = new StringBuffer("11");
	}else if (vsOpcion.toString().startsWith("DIC") || vsOpcion.toString().startsWith("DEC")){
	  vsRetorno = new StringBuffer("12");
	}
      }else if (vsTipo.toString().startsWith(BBL_MES))
      {
	// Only numbers are accepted here: 1 to 9 with or without a leading zero, then 10 to 12. MES/9
	// gives Septiembre and MESABREVIADO/09 gives Sep.
	if (vsOpcion.toString().equals("1") || vsOpcion.toString().equals("01")){
	  vsRetorno = new StringBuffer("Ene" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "ro",""));
	}else if (vsOpcion.toString().equals("2") || vsOpcion.toString().equals("02")){
	  vsRetorno = new StringBuffer("Feb" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "rero",""));
	}else if (vsOpcion.toString().equals("3") || vsOpcion.toString().equals("03")){
	  vsRetorno = new StringBuffer("Mar" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "zo",""));
	}else if (vsOpcion.toString().equals("4") || vsOpcion.toString().equals("04")){
	  vsRetorno = new StringBuffer("Abr" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "il",""));
	}else if (vsOpcion.toString().equals("5") || vsOpcion.toString().equals("05")){
	  vsRetorno = new StringBuffer("May" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "o",""));
	}else if (vsOpcion.toString().equals("6") || vsOpcion.toString().equals("06")){
	  vsRetorno = new StringBuffer("Jun" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "io",""));
	}else if (vsOpcion.toString().equals("7") || vsOpcion.toString().equals("07")){
	  vsRetorno = new StringBuffer("Jul" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "io",""));
	}else if (vsOpcion.toString().equals("8") || vsOpcion.toString().equals("08")){
	  vsRetorno = new StringBuffer("Ago" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "sto",""));
	}else if (vsOpcion.toString().equals("9") || vsOpcion.toString().equals("09")){
	  vsRetorno = new StringBuffer("Sep" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "tiembre",""));
	}else if (vsOpcion.toString().equals("10")){
	  vsRetorno = new StringBuffer("Oct" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "ubre",""));
	}else if (vsOpcion.toString().equals("11")){
	  vsRetorno = new StringBuffer("Nov" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "iembre",""));
	}else if (vsOpcion.toString().equals("12")){
	  vsRetorno = new StringBuffer("Dic" + Comun.fncsIF(vsTipo.indexOf(BBL_ABREVIADO) == -1, "iembre",""));
	}
      }else if (vsTipo.toString().startsWith(BBL_PERIODO))
      {
	// Only 2, 3, 4 and 6 are known lengths. A type exactly equal to PERIODOS takes the adjective
	// ending al, and any other PERIODO type takes the noun ending e: PERIODO/3 gives Trimestre and
	// PERIODOS/3 gives Trimestral.
	if (vsOpcion.toString().equals("2")){
	  vsRetorno = new StringBuffer("Bimestr" + Comun.fncsIF(vsTipo.toString().equals(BBL_PERIODOS),"al","e"));
	}else if (vsOpcion.toString().equals("3")){
	  vsRetorno = new StringBuffer("Trimestr" + Comun.fncsIF(vsTipo.toString().equals(BBL_PERIODOS),"al","e"));
	}else if (vsOpcion.toString().equals("4")){
	  vsRetorno = new StringBuffer("Cuatrimestr" + Comun.fncsIF(vsTipo.toString().equals(BBL_PERIODOS),"al","e"));
	}else if (vsOpcion.toString().equals("6")){
	  vsRetorno = new StringBuffer("Semestr" + Comun.fncsIF(vsTipo.toString().equals(BBL_PERIODOS),"al","e"));
	}
      }
      vsRetorno = new StringBuffer(Comun.fncsNvl(vsRetorno.toString()));
      // An unknown type or option leaves this empty, so the caller gets the fncsERR message, which
      // carries the raw psTipo rather than the normalised one.
      if (vsRetorno.length() == 0) {
	vsRetorno = new StringBuffer(fncsERR(Libreria.class, "fncsBiblioteca",psTipo, vsOpcion.toString()));
      }
    }catch(Exception poEXC){
      // The exception is printed first, then the same message as in the no-match case is returned.
      vsRetorno = new StringBuffer(fncsERR(Libreria.class,"fncsBiblioteca",poEXC,psTipo,vsOpcion.toString()));
    }
    
    return vsRetorno.toString();
  }

  /**
   * Passes an empty option, which no case in any branch matches.
   */
  public static String fncsBiblioteca(String psTipo){

    return fncsBiblioteca(psTipo,"");

  }
  

}
