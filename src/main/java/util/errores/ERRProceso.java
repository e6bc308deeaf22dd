package util.errores;

import java.io.Serializable;

import util.Comun;

/**
 * <p>
 * ERRProceso
 * </p>
 *
 */
@SuppressWarnings("rawtypes")
public class ERRProceso implements Serializable {
   
	//VARIABLES MIEMBRO
   
	private static final long serialVersionUID = 1L;

	//PROCEDIMIENTOS
	/**
	 * La función que genera el mensaje estándar para mostrar error por consola
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psSeparador <String> El separador del mensaje, si se omite se concatena con un espacio en blanco
	 * @return <String> Mensaje estándar para el manejo de errores
	 */
	public static String fncsERR(Class poClase, String psProceso, Exception poError, 
		String psAdicional, String psSeparador) {
		
		String vsRetorno="";
		
		try {
			  // A null poError throws here. The catch prints a report and the method returns an
			  // empty string instead of failing.
			  vsRetorno = fncsERR(poClase, psProceso, poError.toString(), poError.getMessage(), psAdicional, psSeparador);
		}
		catch (Exception poEXC) {
			  
			  // Printed directly rather than through prcImprimir, because prcImprimir builds its
			  // text with fncsERR and would call back into this code on a repeating failure.
			  System.out.println("ERROR " + ERRProceso.class.getName() +  ".fncsERR" 
					  			  + " ERR:" + poEXC.toString() + " DTL:" + poEXC.getMessage() + " PRC:" + psProceso);
		}
		return vsRetorno;
	}//Fin: fncsERR

	/**
	 * La función que genera el mensaje estándar para mostrar error por consola
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @return <String> Mensaje estándar para el manejo de errores
	 */
	public static String fncsERR(Class poClase, String psProceso, Exception poError, 
								  String psAdicional) {
	    
	    //VARIABLES PROCEDIMIENTO 
	    String vsSeparador = "";
	    
		// Empty separator. This and the shorter overloads leave the separator to the fncsNvl call
		// in the six-argument form.
		return fncsERR(poClase, psProceso, poError, psAdicional, vsSeparador);
	}//Fin: fncsERR

	/**
	 * La función que genera el mensaje estándar para mostrar error por consola
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @return <String> Mensaje estándar para el manejo de errores
	 */
	public static String fncsERR(Class poClase, String psProceso, Exception poError) {
	    
	    //VARIABLES PROCEDIMIENTO 
	    String vsAdicional = "";
	    String vsSeparador = "";
	    
		// Both optional parts are passed as empty strings, which the six-argument form treats as
		// absent.
		return fncsERR(poClase, psProceso, poError, vsAdicional, vsSeparador);
	}//Fin: fncsERR

	/**
	 * La función que genera el mensaje estándar para mostrar error por consola
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error.poError.getMessage()
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psSeparador <String> El separador del mensaje, si se omite se concatena con un espacio en blanco
	 * @return <String> Mensaje estándar para el manejo de errores
	 */
	public static String fncsERR(Class poClase, String psProceso, String psError, String psDetalle, 
								  String psAdicional, String psSeparador) {
	    
	    //VARIABLES PROCEDIMIENTO
	    String vsProceso = Comun.fncsNvl(psProceso);
	    // Each part goes through fncsNvl before its length is read, so the checks below work on
	    // those results and not on the raw arguments.
	    String vsError = Comun.fncsNvl(psError);
	    String vsDetalle = Comun.fncsNvl(psDetalle);
	    String vsAdicional = Comun.fncsNvl(psAdicional);
	    // Only the separator gets a one-space default argument and the extra "N" flag. The other
	    // parts use the one-argument fncsNvl.
	    String vsSeparador = Comun.fncsNvl(psSeparador," ","N");
	    
	    String vsRetorno = "";
		
		// Parts are written in the fixed order CLS, PRC, ERR, DTL, ADC. A part is left out when
		// its value is empty, or for the class when it is null. fncsIF gets an empty string for
		// the case where nothing has been written yet and the separator otherwise. A call with
		// class and process only yields the CLS and PRC parts and nothing else.
		try {
			//Valida que venga el nombre de la clase
			if (poClase!=null) vsRetorno=vsRetorno+Comun.fncsIF(vsRetorno.length()==0,"",vsSeparador)+"CLS: " + poClase.getName();

			//Valida que haya nombre del procedimiento
			if (vsProceso.length()>0) vsRetorno=vsRetorno+Comun.fncsIF(vsRetorno.length()==0,"",vsSeparador)+"PRC: " + vsProceso;
			
			//Valida el mensaje de error
			if (vsError.length()>0) vsRetorno=vsRetorno+Comun.fncsIF(vsRetorno.length()==0,"",vsSeparador)+"ERR: " + vsError;

			//Valida el mensaje dettallado del error
			if (vsDetalle.length()>0) vsRetorno=vsRetorno+Comun.fncsIF(vsRetorno.length()==0,"",vsSeparador)+"DTL: " + vsDetalle;
			
			//Valida el mensaje adicional del error
			if (vsAdicional.length()>0) vsRetorno=vsRetorno+Comun.fncsIF(vsRetorno.length()==0,"",vsSeparador)+"ADC: " + vsAdicional;
		}
		catch (Exception poEXC) {
			  
			  // Same direct console print as in the Exception overload, for the same reason.
			  // Whatever parts were built before the failure are still returned.
			  System.out.println("ERROR " + ERRProceso.class.getName() +  ".fncsERR" 
					  			  	+ " ERR:" + poEXC.toString() + " DTL:" + poEXC.getMessage() + " PRC:" + psProceso);
		}

		// An empty result means no part had a value.
		return vsRetorno;
	}//Fin: fncsERR

	/**
	 * La función que genera el mensaje estándar para mostrar error por consola
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error.poError.getMessage()
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @return <String> Mensaje estándar para el manejo de errores
	 */
	public static String fncsERR(Class poClase, String psProceso, String psError, String psDetalle, String psAdicional) {
	    
		// The missing trailing arguments are filled with empty strings, which the six-argument
		// form skips.
		String vsSeparador = "";
		
		return fncsERR(poClase, psProceso, psError, psDetalle, psAdicional, vsSeparador);
	}//Fin: fncsERR

	/**
	 * La función que genera el mensaje estándar para mostrar error por consola
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error.poError.getMessage()
	 * @return <String> Mensaje estándar para el manejo de errores
	 */
	public static String fncsERR(Class poClase, String psProceso, String psError, String psDetalle) {

		String vsAdicional = "";
		String vsSeparador = "";
		
		return fncsERR(poClase, psProceso, psError, psDetalle, vsAdicional, vsSeparador);
	}//Fin: fncsERR

	/**
	 * La función que genera el mensaje estándar para mostrar error por consola
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @return <String> Mensaje estándar para el manejo de errores
	 */
	public static String fncsERR(Class poClase, String psProceso, String psError) {

		String vsDetalle = "";
		String vsAdicional = "";
		String vsSeparador = "";
		
		return fncsERR(poClase, psProceso, psError, vsDetalle, vsAdicional, vsSeparador);
	}//Fin: fncsERR

	/**
	 * La función que genera el mensaje estándar para mostrar error por consola
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @return <String> Mensaje estándar para el manejo de errores
	 */
	public static String fncsERR(Class poClase, String psProceso) {

		String vsError = "";
		String vsDetalle = "";
		String vsAdicional = "";
		String vsSeparador = "";
		
		// With only class and process, this gives the short context string that the catch blocks
		// of fncsMensaje, prcImprimir, prcRegistrar and prcERR pass on as ADC.
		return fncsERR(poClase, psProceso, vsError, vsDetalle, vsAdicional, vsSeparador);
	}//Fin: fncsERR

   
	/**
	 * La función que genera el mensaje estándar para registrar error en el log
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @return <String> Mensaje estándar para el registro de errores
	 */
	public static String fncsMensaje(Class poClase, String psProceso, Exception poError, String psAdicional) {

		// Starts empty, so a failure before the assignment below returns an empty string.
		String vsRetorno="";

		try {
			// Mapping: toString becomes ERR, getMessage becomes DTL, and fncsTrace's output
			// becomes the localisation block. Throwable.toString already contains the localized
			// message when there is one, so ERR and DTL often repeat the same text.
			vsRetorno = fncsMensaje(poClase, psProceso, poError.toString(), poError.getMessage(), 
					psAdicional, ERRComun.fncsTrace(poError.getLocalizedMessage(),poError.getStackTrace()));
		}
		catch (Exception poEXC2){
            // On failure, such as a null poError, a report with the caller's class and process as
            // ADC is printed, and an empty string is returned.
            System.out.println(fncsERR(ERRProceso.class, "fncsMensaje", poEXC2, fncsERR(poClase, psProceso)));
		}
		return vsRetorno;
	}//Fin: fncsMensaje

	/**
	 * La función que genera el mensaje estándar para registrar error en el log
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @return <String> Mensaje estándar para el registro de errores
	 */
	public static String fncsMensaje(Class poClase, String psProceso, Exception poError) {
	    
	    //VARIABLES PROCEDIMIENTO 
		String vsAdicional = "";
	    
		return fncsMensaje(poClase, psProceso, poError, vsAdicional);
	}//Fin: fncsMensaje

	/**
	 * La función que genera el mensaje estándar para registrar error en el log
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error.poError.getMessage()
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psLocalizacion <String> Opcional, la traza del error
	 * @return <String> Mensaje estándar para el manejo de errores para los registros en el log
	 */
	public static String fncsMensaje(Class poClase, String psProceso, String psError, String psDetalle, 
			 						  String psAdicional, String psLocalizacion) {

		// Built step by step, so whatever was added before a failure is still returned.
		String vsRetorno="";
		
		try {
			// Layout of one entry: the dash line, the FCH date line, the parts one per line, then
			// a line break and the trace.
			vsRetorno = vsRetorno + ERRComun.fncsMensajeEncabezado();
			// "\n" as separator puts each part on its own line, while the shorter fncsERR
			// overloads leave the separator to fncsNvl.
			vsRetorno = vsRetorno + fncsERR(poClase, psProceso, psError, psDetalle, psAdicional,"\n");
			//La localizacion es opcional
			if (psLocalizacion.length()>0) vsRetorno = vsRetorno + "\n" + psLocalizacion ;
		}
		catch (Exception poEXC2){
            System.out.println(fncsERR(ERRProceso.class, "fncsMensaje", poEXC2, fncsERR(poClase, psProceso)));
		}
		return vsRetorno;

	}//Fin: fncsMensaje

	/**
	 * La función que genera el mensaje estándar para registrar error en el log
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error.poError.getMessage()
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @return <String> Mensaje estándar para el manejo de errores para los registros en el log
	 */
	public static String fncsMensaje(Class poClase, String psProceso, String psError, String psDetalle, 
			 						  String psAdicional) {
	    
	    //VARIABLES PROCEDIMIENTO
	    String vsLocalizacion = "";
	    
		// Empty localisation, so entries built through this and the shorter overloads carry no
		// trace.
		return fncsMensaje(poClase, psProceso, psError, psDetalle, psAdicional, vsLocalizacion);
	}//Fin: fncsMensaje

	/**
	 * La función que genera el mensaje estándar para registrar error en el log
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error.poError.getMessage()
	 * @return <String> Mensaje estándar para el manejo de errores para los registros en el log
	 */
	public static String fncsMensaje(Class poClase, String psProceso, String psError, String psDetalle) {
	    
	    //VARIABLES PROCEDIMIENTO
	    String vsAdicional = "";
	    String vsLocalizacion = "";
	 
		return fncsMensaje(poClase, psProceso, psError, psDetalle, vsAdicional, vsLocalizacion);
	}//Fin: fncsMensaje
	
	/**
	 * La función que genera el mensaje estándar para registrar error en el log
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @return <String> Mensaje estándar para el manejo de errores para los registros en el log
	 */
	public static String fncsMensaje(Class poClase, String psProceso, String psError) {

		//VARIABLES PROCEDIMIENTO
	    String vsDetalle = "";
	    String vsAdicional = "";
	    String vsLocalizacion = "";
    
		return fncsMensaje(poClase, psProceso, psError, vsDetalle, vsAdicional, vsLocalizacion);
	}//Fin: fncsMensaje
	
	/**
	 * La función que genera el mensaje estándar para registrar error en el log
	 * usado para colocar el dato en el String
	 * En el procedimiento si no se llegara a usar este método o cambiarlo.
	 * tener presente que se debe cambiar de igual forma el método prcImprimir
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @return <String> Mensaje estándar para el manejo de errores para los registros en el log
	 */
	public static String fncsMensaje(Class poClase, String psProceso) {

		//VARIABLES PROCEDIMIENTO
	    String vsError = "";
	    String vsDetalle = "";
	    String vsAdicional = "";
	    String vsLocalizacion = "";
    
		return fncsMensaje(poClase, psProceso, vsError, vsDetalle, vsAdicional, vsLocalizacion);
	}//Fin: fncsMensaje

	//PROCEDIMIENTOS
   
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 */
	public static void prcImprimir(Class poClase, String psProceso, Exception poError, String psAdicional) {
		
		try {
			//Se arma el mensaje estandar del error
			prcImprimir(poClase, psProceso, poError.toString(), poError.getMessage(), psAdicional);
		}//Fin: try
		catch (Exception poEXC){

			//Mensaje de error de la función
			prcImprimir(ERRProceso.class, "prcImprimir", poEXC.toString(), poEXC.getMessage(), fncsERR(poClase, psProceso));
		}
	}//Fin: prcImprimir
   
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 */
	public static void prcImprimir(Class poClase, String psProceso, Exception poError) {
	    
	    //VARIABLES PROCEDIMIENTO 
		String vsAdicional = "";
	    
		prcImprimir(poClase, psProceso, poError, vsAdicional);
	}//Fin: prcImprimir
	   
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error.poError.getMessage()
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 */
	public static void prcImprimir(Class poClase, String psProceso, String psError, String psDetalle, String psAdicional) {
		
		try {
			//Se arma el mensaje estandar del error
			System.out.println(fncsMensaje(poClase, psProceso, psError, psDetalle, psAdicional));
		}//Fin: try
		catch (Exception poEXC){
		    
		    //Mensaje de error de la función
			System.out.println(fncsERR(ERRProceso.class, "prcImprimir", poEXC.toString(), poEXC.getMessage(), fncsERR(poClase, psProceso)));

		}//Fin: try

	}//Fin: prcImprimir

	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error.poError.getMessage()
	 */
	public static void prcImprimir(Class poClase, String psProceso, String psError, String psDetalle) {
		
	    //VARIABLES PROCEDIMIENTO 
		String vsAdicional = "";
	    
		prcImprimir(poClase, psProceso, psError, psDetalle, vsAdicional);

	}//Fin: prcImprimir

	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 */
	public static void prcImprimir(Class poClase, String psProceso) {

	    //VARIABLES PROCEDIMIENTO
	    String vsError = "";
	    String vsDetalle = "";
	    String vsAdicional = "";
	    
		// With every text part empty, the console still shows the header, CLS and PRC lines.
		prcImprimir(poClase, psProceso, vsError, vsDetalle, vsAdicional);

	}//Fin: prcImprimir

	/**
	 * El procedimiento para grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psLOG <String> El nombre del archivo log de errores
	 */
	public static void prcRegistrar(Class poClase, String psProceso, Exception poError, String psAdicional, String psLOG) {
		
		try {
			//Se arma el mensaje estandar del error
			prcRegistrar(poClase, psProceso, poError.toString(), poError.getMessage(), 
					psAdicional, ERRComun.fncsTrace(poError.getLocalizedMessage(),poError.getStackTrace()),psLOG);
		}//Fin: try
		catch (Exception poEXC){

			//Mensaje de error de la función
			prcRegistrar(ERRProceso.class,"prcRegistrar", poEXC.toString(), poEXC.getMessage(), 
					fncsERR(poClase, psProceso),
					ERRComun.fncsTrace(poEXC.getLocalizedMessage(),poEXC.getStackTrace()),psLOG);
		}//Fin: try

	}//Fin: prcRegistrar

   
	/**
	 * El procedimiento para grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 */
	public static void prcRegistrar(Class poClase, String psProceso, Exception poError, String psAdicional) {

		// Empty log name. The file actually used is settled in ERRComun.prcRegistrar.
		String vsLOG = "";
		
		prcRegistrar(poClase, psProceso, poError, psAdicional, vsLOG);

	}//Fin: prcRegistrar
   
	/**
	 * El procedimiento para grabar en el log de errores;
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 */
	public static void prcRegistrar(Class poClase, String psProceso, Exception poError) {

		String vsLOG = "";
		String vsAdicional = "";
		
		prcRegistrar(poClase, psProceso, poError, vsAdicional, vsLOG);

	}//Fin: prcRegistrar
   
	/**
	 * El procedimiento para grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psLocalizacion <String> Opcional, la traza del error
	 * @param psLOG <String> El nombre del archivo log de errores
	 */
	public static void prcRegistrar(Class poClase, String psProceso, String psError, String psDetalle, 
									 String psAdicional, String psLocalizacion, String psLOG) {
		
		// File only, no console. Nothing is appended after the message. An entry with a trace ends
		// with a line break because fncsTrace closes every line; an entry without a trace does
		// not.
		ERRComun.prcRegistrar(fncsMensaje(poClase,psProceso,psError,psDetalle,psAdicional,psLocalizacion),psLOG);
		
	}//Fin: prcRegistrar

   
	/**
	 * El procedimiento para grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psLocalizacion <String> Opcional, la traza del error
	 */
	public static void prcRegistrar(Class poClase, String psProceso, String psError, String psDetalle, String psAdicional, String psLocalizacion) {
	    
	    //VARIABLES PROCEDIMIENTO
	    String vsLOG = "";
		
		// Same file output as above, to the default log name.
		prcRegistrar(poClase,psProceso,psError,psDetalle,psAdicional,psLocalizacion, vsLOG);
		
	}//Fin: prcRegistrar

   
	/**
	 * El procedimiento para grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 */
	public static void prcRegistrar(Class poClase, String psProceso, String psError, String psDetalle, String psAdicional) {
	    
	    //VARIABLES PROCEDIMIENTO
		String vsLocalizacion = "";
	    String vsLOG = "";
		
		prcRegistrar(poClase,psProceso,psError,psDetalle,psAdicional,vsLocalizacion,vsLOG);
		
	}//Fin: prcRegistrar

   
	/**
	 * El procedimiento para grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 */
	public static void prcRegistrar(Class poClase, String psProceso, String psError, String psDetalle) {
	    
	    //VARIABLES PROCEDIMIENTO
		String vsAdicional = "";
		String vsLocalizacion = "";
	    String vsLOG = "";
		
		prcRegistrar(poClase,psProceso,psError,psDetalle,vsAdicional,vsLocalizacion,vsLOG);
		
	}//Fin: prcRegistrar

   
	/**
	 * El procedimiento para grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 */
	public static void prcRegistrar(Class poClase, String psProceso, String psError) {
	    
	    //VARIABLES PROCEDIMIENTO
		String vsAdicional = "";
		String vsLocalizacion = "";
	    String vsLOG = "";

        String vsDetalle = "";

		prcRegistrar(poClase,psProceso,psError,vsDetalle,vsAdicional,vsLocalizacion,vsLOG);
		
	}//Fin: prcRegistrar
   
	/**
	 * El procedimiento para grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 */
	public static void prcRegistrar(Class poClase, String psProceso) {
	    
	    //VARIABLES PROCEDIMIENTO
		String vsAdicional = "";
		String vsLocalizacion = "";
	    String vsLOG = "";

        String vsError = "";
        String vsDetalle = "";
	    
		// Writes an entry holding only the header, CLS and PRC lines.
		prcRegistrar(poClase,psProceso,vsError,vsDetalle,vsAdicional,vsLocalizacion,vsLOG);
		
	}//Fin: prcRegistrar
   
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psLOG <String> El nombre del archivo log de errores
	 */
	public static void prcERR(Class poClase, String psProceso, Exception poError, String psAdicional, String psLOG) {
		
		try {
			//Se arma el mensaje estandar del error
			prcERR(poClase, psProceso, poError.toString(), poError.getMessage(), 
					psAdicional, ERRComun.fncsTrace(poError.getLocalizedMessage(),poError.getStackTrace()),psLOG);
		}//Fin: try
		catch (Exception poEXC){

			//Mensaje de error de la función
			prcERR(ERRProceso.class,"prcERR", poEXC.toString(), poEXC.getMessage(), 
					fncsERR(poClase, psProceso),
					ERRComun.fncsTrace(poEXC.getLocalizedMessage(),poEXC.getStackTrace()),psLOG);
		}//Fin: try

	}//Fin: prcERR

   
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 */
	public static void prcERR(Class poClase, String psProceso, Exception poError, String psAdicional){
		
	    //VARIABLES PROCEDIMIENTO
        String vsLOG = "";
	    
		// Default log name; the trace is still written.
		prcERR(poClase, psProceso, poError, psAdicional, vsLOG);

	}//Fin: prcERR
   
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param poError <Exception> Objeto tipo Exception
	 */
	public static void prcERR(Class poClase, String psProceso, Exception poError){
	    
	    //VARIABLES PROCEDIMIENTO
        String vsLOG = "";
		String vsAdicional = "";
	    
		prcERR(poClase, psProceso, poError, vsAdicional, vsLOG);

	}//Fin: prcERR
   
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psLocalizacion <String> Opcional, la traza del error
	 * @param psLOG <String> El nombre del archivo log de errores
	 * @param pbConsola <boolean> True, si se mostrará el mensaje de error por consola
	 */
	public static void prcERR(Class poClase, String psProceso, String psError, String psDetalle, 
									 String psAdicional, String psLocalizacion, String psLOG, boolean pbConsola) {
		
	    //Sí se mostrará el mensaje por consola
		if (pbConsola) prcImprimir(poClase,psProceso,psError,psDetalle,psAdicional);
		
	    //El mensaje se registra en el LOG
		ERRComun.prcRegistrar(fncsMensaje(poClase,psProceso,psError,psDetalle,psAdicional,psLocalizacion),psLOG);
		
	}//Fin: prcERR
   
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psLocalizacion <String> Opcional, la traza del error
	 * @param psLOG <String> El nombre del archivo log de errores
	 */
	public static void prcERR(Class poClase, String psProceso, String psError, String psDetalle, 
			 String psAdicional, String psLocalizacion, String psLOG) {
	    
	    //VARIABLES PROCEDIMIENTO
		boolean vbConsola = true;
	
		// Every overload without pbConsola prints to the console. Only the eight-argument form can
		// turn that off.
		prcERR(poClase, psProceso, psError, psDetalle, psAdicional, psLocalizacion, psLOG, vbConsola);
		
	}//Fin: prcERR
	
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 * @param psLocalizacion <String> Opcional, la traza del error
	 */
	public static void prcERR(Class poClase, String psProceso, String psError, String psDetalle, 
									 String psAdicional, String psLocalizacion) {
	    
	    //VARIABLES PROCEDIMIENTO
	    String vsLOG = "";
	    boolean vbConsola = true;
		
		prcERR(poClase, psProceso, psError, psDetalle, psAdicional, psLocalizacion, vsLOG, vbConsola);
		
	}//Fin: prcERR
	
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 * @param psAdicional <String> El detalle adicional del procedimiento que se puede requerir en la llamada
	 */
	public static void prcERR(Class poClase, String psProceso, String psError, String psDetalle, 
									 String psAdicional) {
	    
	    //VARIABLES PROCEDIMIENTO 
		String vsLocalizacion = "";
	    String vsLOG = "";
	    boolean vbConsola = true;
		
		prcERR(poClase, psProceso, psError, psDetalle, psAdicional, vsLocalizacion, vsLOG, vbConsola);
		
	}//Fin: prcERR
	
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 * @param psDetalle <String> Opcional, el detalle del error
	 */
	public static void prcERR(Class poClase, String psProceso, String psError, String psDetalle) {
	    
	    //VARIABLES PROCEDIMIENTO
		String vsAdicional = "";
		String vsLocalizacion = "";
	    String vsLOG = "";
	    boolean vbConsola = true;
		
		prcERR(poClase, psProceso, psError, psDetalle, vsAdicional, vsLocalizacion, vsLOG, vbConsola);
		
	}//Fin: prcERR
	
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 * @param psError <String> Opcional, la descripción estándar del error
	 */
	public static void prcERR(Class poClase, String psProceso, String psError) {
	    
	    //VARIABLES PROCEDIMIENTO
		String vsDetalle = "";
		String vsAdicional = "";
		String vsLocalizacion = "";
	    String vsLOG = "";
	    boolean vbConsola = true;
		
		prcERR(poClase, psProceso, psError, vsDetalle, vsAdicional, vsLocalizacion, vsLOG, vbConsola);
		
	}//Fin: prcERR
	
	/**
	 * El procedimiento para mostrar el mensaje de error por consola;
	 * y grabar en el log de errores
	 * Usado para fusionar la sintaxis de un mensaje de error
	 * y la traza que se genera
	 * @param poClase <Class> Clase que invoca el mensaje
	 * @param psProceso <String> Nombre del procedimiento
	 */
	public static void prcERR(Class poClase, String psProceso) {
	    
	    //VARIABLES PROCEDIMIENTO
	    String vsError = "";
		String vsDetalle = "";
		String vsAdicional = "";
		String vsLocalizacion = "";
	    String vsLOG = "";
	    boolean vbConsola = true;
		
		// Prints and logs an entry with only the header, class and process.
		prcERR(poClase, psProceso, vsError, vsDetalle, vsAdicional, vsLocalizacion, vsLOG, vbConsola);
		
	}//Fin: prcERR

}//Fin: ERRProceso
