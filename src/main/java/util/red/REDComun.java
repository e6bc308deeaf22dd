package util.red;

import java.io.Serializable;

import util.Cadenas;
import util.Comun;
import util.errores.ERRProceso;

/**
 * Clase Comun del paquete <b>util.red</b>
 * 
 * @see util.Comun
 */
public class REDComun implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Quita comillas (inicio\final) al parametro.
	 * <br>Reemplaza los string '\n' por vbnl
	 *
	 * @param psParametro Parametro a limpiar (String)
	 * @param psOpcional Valor alternativo (String)
	 * @param psOpciones Opciones (Default: "")
	 * @return Parametro sin comillas (inicio\final), retornando el valor <b>psOpcional</b> en caso de estar vacío.
	 * 
	 * @see Comun#fncsNvl(String, String, String)
	 * @see Cadenas#fncsReemplazar(String, String, String)
	 */
	public static String fncsParametroLimpiar(String psParametro, String psOpcional, String psOpciones) {
		String vsRetorno = "";
	
		try {
			vsRetorno = Cadenas.fncsReemplazar(psParametro, "\\n", "\n");
			if (vsRetorno.startsWith("\"") && vsRetorno.endsWith("\"")) {
				vsRetorno = vsRetorno.substring(1);
				vsRetorno = vsRetorno.substring(0, vsRetorno.length() - 1);
			}
			vsRetorno = Comun.fncsNvl(vsRetorno, psOpcional, psOpciones);		
		} catch (Exception poEXC) {
			ERRProceso.prcImprimir(REDComun.class, "fncsParametroLimpiar", poEXC);
		}
		return vsRetorno;
	}
	/**
	 * Quita comillas (inicio\final) al parametro.
	 * <br>Reemplaza los string '\n' por vbnl
	 *
	 * @param psParametro Parametro a limpiar (String)
	 * @param psOpcional Valor alternativo (String)
	 * @return Parametro sin comillas (inicio\final), retornando el valor <b>psOpcional</b> en caso de estar vacío.
	 * 
	 * @see #fncsParametroLimpiar(String, String, String)
	 */	
	public static String fncsParametroLimpiar(String psParametro, String psOpcional) {
		return fncsParametroLimpiar(psParametro, psOpcional, "");
	}
	/**
	 * Quita comillas (inicio\final) al parametro.
	 * <br>Reemplaza los string '\n' por vbnl
	 *
	 * @param psParametro Parametro a limpiar (String)
	 * @return Parametro sin comillas (inicio\final), retornando "" en caso de estar vacío.
	 * 
	 * @see #fncsParametroLimpiar(String, String, String)
	 */
	public static String fncsParametroLimpiar(String psParametro) {
		return fncsParametroLimpiar(psParametro, "", "");
	}
  
}
