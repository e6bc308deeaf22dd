/*
 * Runs one command on a remote host through the local rsh or ssh client. Inputs are checked, an
 * argument array is built and passed to Shell, which runs it and stores the exit code, output and
 * errors in its value object. Validation messages, failure reports and command output all come
 * back as the same String. main maps command-line arguments onto fncsEjecutar.
 */
package util.red;

import java.io.Serializable;

import util.Comun;
import util.errores.ERRProceso;

/**
 * Clase para conexion remota (R-SSH) (Ejecutador por linea de comando)
 */
public class Remote implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/** SSH */
	public static final String CMD_SSH = "SSH";
	/** RSH */
	public static final String CMD_RSH = "RSH";
	
	public String fncsEjecutar(String psTipo, String psEquipo, String psUsuario, String psComando, String psParametros) {
		String vsRetorno = "";
		Shell voShell = null;
		String vsTipo = Comun.fncsNvl(psTipo, "", "TU");
		String vsEquipo = Comun.fncsNvl(psEquipo);
		String vsUSR = Comun.fncsNvl(psUsuario);
  	String vsComando = Comun.fncsNvl(psComando);
  	String vsAux = "";
  	String[] vsArgumentos = null;
  	
  	try {
  		if ((vsTipo.equals(CMD_RSH) || vsTipo.equals(CMD_SSH))) {
  			// A host or user starting with "-" would be read by rsh or ssh as an option, so it is
  			// rejected like an empty one.
  			if (vsEquipo.length() == 0 || vsUSR.length() == 0 || vsEquipo.startsWith("-") || vsUSR.startsWith("-")) {
  				vsRetorno = REDLibreria.fncsBiblioteca(REDLibreria.BBL_ERRPARAMETROS);
  			} else if (vsComando.length() == 0) {
  				vsRetorno = REDLibreria.fncsBiblioteca(REDLibreria.BBL_ERRCOMANDO);
  			}
  		} else {
  			vsRetorno = REDLibreria.fncsBiblioteca(REDLibreria.BBL_ERRTIPO);
  		}
  		// An empty result means validation passed; any message set above skips execution and is
  		// returned as is.
  		if (vsRetorno.length() == 0) {
  			if (vsTipo.equals(CMD_RSH)) {
  				vsArgumentos = new String[] {"rsh", vsEquipo, "-l", vsUSR, vsComando};
  				// vsAux is only a readable form of the command, used in the error report below;
  				// execution uses the array.
  				vsAux = "rsh " + vsEquipo + " -l " + vsUSR + " " + vsComando + " " + psParametros;
  			} else if (vsTipo.equals(CMD_SSH)) {
  				vsArgumentos = new String[] {"ssh", "-l", vsUSR, vsEquipo, vsComando};
  				vsAux = "ssh -l " + vsUSR + " " + vsEquipo + " " + vsComando + " " + psParametros;
  			}
  			// The extra parameters go in as one final array element, not split on spaces; a blank
  			// value adds nothing.
  			if (vsArgumentos != null && psParametros != null && psParametros.trim().length() > 0) {
  				String[] vsCompleto = new String[vsArgumentos.length + 1];
  				System.arraycopy(vsArgumentos, 0, vsCompleto, 0, vsArgumentos.length);
  				vsCompleto[vsArgumentos.length] = psParametros;
  				vsArgumentos = vsCompleto;
  			}
  			voShell = new Shell();
  			voShell.prcEjecutar(vsArgumentos);
  			// Exit code 0 returns standard output; any other code returns an error text built from
  			// standard error.
  			if (voShell.getVO().getCodigo() == 0) {
  				vsRetorno = voShell.getVO().getResultado().toString();
  			} else {
  				vsRetorno = ERRProceso.fncsERR(this.getClass(), "fncsEjecutar", voShell.getVO().getErrores().toString(), vsAux, "TPS:" + vsTipo + " EQP:" + vsEquipo + " CMD:" + vsComando);
  			}
  		}
  	} catch (Exception poEXC) {
  		vsRetorno = ERRProceso.fncsERR(this.getClass(), "fncsEjecutar", poEXC, "TPS:" + vsTipo + " EQP:" + vsEquipo + " CMD:" + vsComando);
  	}
  	return vsRetorno;
	}
	
	public static void main(String[] psParametros) {
		Remote voRemote = null;
		String vsTipo = "";
		String vsEquipo = "";
		String vsUSR = "";
		String vsComando = "";
		String vsParametros = "";
		String vsResultado = "";
		int viAux = 0;
		
		try {
			if (psParametros != null) {
				if (psParametros.length > 0) vsTipo = REDComun.fncsParametroLimpiar(psParametros[0]);
				if (psParametros.length > 1) vsEquipo = REDComun.fncsParametroLimpiar(psParametros[1]);
				if (psParametros.length > 2) vsUSR = REDComun.fncsParametroLimpiar(psParametros[2]);
				if (psParametros.length > 3) vsComando = REDComun.fncsParametroLimpiar(psParametros[3]);
				if (psParametros.length > 4) {
					for (viAux = 4; viAux < psParametros.length; viAux++) {
						// Each argument from the fifth onward is quoted and space-prefixed, so "a"
						// and "b c" become ` "a" "b c"`.
						vsParametros = vsParametros + " \"" + REDComun.fncsParametroLimpiar(psParametros[viAux]) + "\"";
					}
				}
			}
			voRemote = new Remote();
			vsResultado = voRemote.fncsEjecutar(vsTipo, vsEquipo, vsUSR, vsComando, vsParametros);
		} catch (Exception poEXC) {
			ERRProceso.prcERR(Remote.class, "main", poEXC);
		}
		// Nothing is printed when the result is empty.
		if (vsResultado != null && vsResultado.length() > 0) System.out.println(vsResultado);
	}
}
