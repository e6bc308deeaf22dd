package util.smtp;

import java.io.Serializable;

import util.Comun;
import util.LibreriaObjeto;

/**
 * Librería del paquete (Recursos).
 */
public class SMTPLibreria extends LibreriaObjeto implements Serializable {
	private static final long serialVersionUID = 1L;

	// Constantes para los programadores y la versión
	public static final String SYS_PROGRAMADOR          =  "Nombre Desarrollador desarrollador@correo.example";
  public static final String SYS_VERSION              =  "smtp v1.1";

  // Constantes de las Bibliotecas
  public static final String BBL_MSGENVIADO           =  "MSGENVIADO";
  public static final String BBL_MSGERR               =  "MSGERR";

  /**
   * Obtener un mensaje de la biblioteca.
   * 
   * @param psTipo .
   * @param psOpcion
   * @return .
   */
  public static String fncsBiblioteca(String psTipo, String psOpcion) {
    // Variables de la función
    String vsTipo     =  Comun.fncsNvl(psTipo, "", "TU");
    // Normalised before comparing; the error messages below receive the raw psTipo.
    String vsOpcion   =  Comun.fncsNvl(psOpcion);
    String vsRetorno  =  "";

    // Obtener el mensaje
    try {
      // Seleccionar el mensaje
      if (vsTipo.equals(BBL_MSGENVIADO)) {
        vsRetorno =  "Mensaje de correo enviado";
      } else if (vsTipo.equals(BBL_MSGERR)) {
        vsRetorno =  "Error al enviar el mensaje de correo";
      } // if (vsTipo.equals(BBL_MSGENVIADO))
      vsRetorno =  Comun.fncsNvl(vsRetorno);
      // An unknown type returns the error text from fncsERR in place of an empty string.
      if (vsRetorno.length() == 0) {
        vsRetorno =  fncsERR(SMTPLibreria.class, "fncsBiblioteca", psTipo, vsOpcion);
      } // if (vsRetorno.length() == 0)
    } catch (Exception poEXC) {
      vsRetorno =  fncsERR(SMTPLibreria.class, "fncsBiblioteca", poEXC, psTipo, vsOpcion);
    } // try/catch (Exception poEXC)

    // Regresar el mensaje
    return vsRetorno;
  } // fncsBiblioteca

  /**
   * Obtener un mensaje de la biblioteca.
   * 
   * @param psTipo .
   * @return .
   */
  public static String fncsBiblioteca(String psTipo) {
    return fncsBiblioteca(psTipo, "");
  } // fncsBiblioteca

} // class
