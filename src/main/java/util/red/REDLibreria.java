package util.red;

import java.io.Serializable;

import util.Comun;
import util.LibreriaObjeto;

/**
 * Clase LibreriaObjeto del paquete <b>util.red</b> 
 *
 * @see util.LibreriaObjeto
 */
public class REDLibreria extends LibreriaObjeto implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Programador
	 */
	public static final String SYS_PROGRAMADOR = "Programador Ejemplo programador@correo.example";
	/**
	 * Versión	 
	 */
	public static final String SYS_VERSION = "red v1.2";
	
	public static final String BBL_ERRPARAMETROS = "ERRPARAMETROS";
	public static final String BBL_ERRCOMANDO = "ERRCOMANDO";
	public static final String BBL_ERRTIPO = "ERRTIPO";
	
	/**
	 * Recupera los datos del paquete <b>util.red</b>
	 *
	 * @param psTipo Información a recuperar: ERR = Errores (String)
	 * @param psOpcion Dato opcional (String)
	 * @return Valor del tipo solicitado (String)
	 * 
	 * @see util.LibreriaObjeto
	 */
	public static String fncsBiblioteca(String psTipo, String psOpcion) {
    String vsTipo = Comun.fncsNvl(psTipo , "", "TU");
    String vsOpcion = Comun.fncsNvl(psOpcion);
    String vsRetorno = "";

    try {
    	if (vsTipo.startsWith("ERR")) {
    		if (vsTipo.equals(BBL_ERRCOMANDO)) {
    			vsRetorno = "El comando a ejecutar no puede omitirse";
    		} else if (vsTipo.equals(BBL_ERRPARAMETROS)) {
    			vsRetorno = "Los parámetros de IP (Nombre) y usuario no pueden omitirse";
    		} else if (vsTipo.equals(BBL_ERRTIPO)) {
    			vsRetorno = "El tipo de conexion es incorrecta solo puede ser SSH o RSH";
    		}
    	}
    	vsRetorno = Comun.fncsNvl(vsRetorno);
    	if (vsRetorno.length() == 0) vsRetorno = fncsERR(REDLibreria.class, "fncsBiblioteca", psTipo, vsOpcion);
    } catch (Exception poEXC) {
    	vsRetorno = fncsERR(REDLibreria.class, "fncsBiblioteca", poEXC, psTipo, vsOpcion);
    }
    return vsRetorno;
  }
	
	/**
	 * Recupera la descripción o dato del paquete <b>util.red</b>
	 *
	 * @param psTipo Información a recuperar: ERR = Errores (String)
	 * @return Valor del tipo solicitado (String)
	 * 
	 * @see #fncsBiblioteca(String, String)
	 */	
	public static String fncsBiblioteca(String psTipo) {
		return fncsBiblioteca(psTipo, "");
	}
}
