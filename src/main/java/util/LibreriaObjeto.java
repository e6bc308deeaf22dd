/*
 * Shared error-text helpers for the library classes: both build a TPS:/OPC: detail from the type
 * and option and return the text from ERRProceso.fncsERR; the exception form first prints the
 * exception with that detail.
 */
package util;

import java.io.Serializable;

import util.errores.ERRProceso;


public abstract class LibreriaObjeto implements Serializable {

	private static final long serialVersionUID = 1L;
  public static final String CNS_SEPARADOR = "||";

  public static final String FRM_FONT = "FONT";
  public static final String FRM_COLOR = "COLOR";

  public static String fncsERR(Class poClase,
	String psProceso,
	String psTipo,
	String psOpcion) {
	
    return ERRProceso.fncsERR(poClase,
	  psProceso,
	  "No se puede recuperar la cadena",
	  "TPS:" + psTipo + " OPC:" + psOpcion);

  }

  public static String fncsERR(Class poClase,
	String psProceso,
	Exception poEXC,
	String psTipo,
	String psOpcion) {
	
    ERRProceso.prcImprimir(poClase
	,psProceso
	,poEXC
	,"TPS:" + psTipo + " OPC:" + psOpcion);
	
    return fncsERR(poClase,psProceso,psTipo,psOpcion);
    
  }

}
