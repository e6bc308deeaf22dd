package util.errores;

import java.io.RandomAccessFile;
import java.io.Serializable;

import util.Cadenas;
import util.Comun;
import util.Fechas;

/**
 * <p>
 * ERRComun
 * </p>
 *
 */
public class ERRComun implements Serializable {
   
	//VARIABLES MIEMBRO
   
	private static final long serialVersionUID = 1L;
	/**
	 * Default file name. It uses the square-bracket placeholders, so the second substitution block
	 * below turns it into a dated name, and entries from different days go to different files.
	 */
	private static final String gsLOG = "LOG_[YYYY][MM][DD].log";

	//PROCEDIMIENTOS
	/**
	 * El procedimiento para registrar un mensaje en un archivo
	 * @param psCadena <String> Cadena a registrar
	 * @param psArchivo <String> Nombre del archivo para registrar la cadena
	 */
	public static void prcRegistrar(String psCadena, String psArchivo) {
		
	    //VARIABLES PROCEDIMIENTO
		String vsArchivo = Comun.fncsNvl(psArchivo, gsLOG);
		RandomAccessFile voRAF = null;//Se utiliza para el manejo del archivo
		String vcAux = ""; //Se utiliza para generar el nombre del archivo
		
		// Every failure in this block ends in the catch below and is only printed to the console.
		// The caller never gets an exception, and the message does not reach the file.
		try {
			//Valida que se tenga el nombre del archivo
			if (vsArchivo.length()>0) 
		    {

				//Generación del nombre el archivo
				vcAux=vsArchivo;
				//Valida que tenga la notación de fecha entre < >
				if (vcAux.indexOf("<")>-1 && vcAux.indexOf(">")>-1)
				{
					// The angle and square forms are checked separately, so one name may mix both.
					// The test only asks that both delimiter characters appear somewhere in the
					// name, and a token not listed here, such as <SS>, stays as written.
					vcAux = Cadenas.fncsReemplazar(vcAux,"<YYYY>",Fechas.fncsSistemaDato(Fechas.FECHA_ANIO),false);
					vcAux = Cadenas.fncsReemplazar(vcAux,"<YY>",Fechas.fncsSistemaDato(Fechas.FECHA_ANIOYY),false);
					vcAux = Cadenas.fncsReemplazar(vcAux,"<MM>",Fechas.fncsSistemaDato(Fechas.FECHA_MES),false);
					vcAux = Cadenas.fncsReemplazar(vcAux,"<DD>",Fechas.fncsSistemaDato(Fechas.FECHA_DIA),false);
					vcAux = Cadenas.fncsReemplazar(vcAux,"<HH>",Fechas.fncsSistemaDato(Fechas.FECHA_HORAS),false);
				}//Fin: Valida que tenga la notación de fecha entre < >

				//Valida que tenga la notación de fecha entre [ ]
				if (vcAux.indexOf("[")>-1 && vcAux.indexOf("]")>-1)
				{
					vcAux = Cadenas.fncsReemplazar(vcAux,"[YYYY]",Fechas.fncsSistemaDato(Fechas.FECHA_ANIO),false);
					vcAux = Cadenas.fncsReemplazar(vcAux,"[YY]",Fechas.fncsSistemaDato(Fechas.FECHA_ANIOYY),false);
					vcAux = Cadenas.fncsReemplazar(vcAux,"[MM]",Fechas.fncsSistemaDato(Fechas.FECHA_MES),false);
					vcAux = Cadenas.fncsReemplazar(vcAux,"[DD]",Fechas.fncsSistemaDato(Fechas.FECHA_DIA),false);
					vcAux = Cadenas.fncsReemplazar(vcAux,"[HH]",Fechas.fncsSistemaDato(Fechas.FECHA_HORAS),false);
				}//Fin: Valida que tenga la notación de fecha entre [ ]
				
				//Se usa el nombre generado
				vsArchivo = vcAux;

				// Mode "rw" creates the file when it is missing. A missing directory is not
				// created, and that case ends in the catch.
				voRAF = new RandomAccessFile(vsArchivo, "rw");
				// Seeking to the current length makes every call an append. Without it, writing
				// would start at offset zero over earlier entries.
				voRAF.seek(voRAF.length());
				// writeBytes keeps only the low eight bits of each char, so characters above
				// U+00FF are not stored as typed. No line break is added here; prcERR adds one.
				voRAF.writeBytes(psCadena);
		    }
			else 
		    {
		        // Reported on the console only, since writing to a log needs a file name.
		        ERRProceso.prcImprimir(ERRComun.class,"prcRegistrar","Error al registrar el log","El nombre del archivo no puede omitirse");
		    }//Fin: Valida que se tenga el nombre del archivo
		}//Fin: Try
		catch(Exception poEXC){
		    
		    // ERRProceso.prcImprimir never calls back into this method, so a failing write cannot
		    // recurse.
		    ERRProceso.prcImprimir(ERRComun.class,"prcRegistrar",poEXC,"ARC:"+psArchivo+" CDN:"+psCadena);
		}
		finally {
			
			//Se garantiza el cierre del archivo
		    try {
			    // A failing close is ignored so the finally block itself cannot throw.
			    if (voRAF!=null) voRAF.close();
		    }catch(Exception poEXC){}
		    
		    voRAF=null;
		}
	}//Fin: prcRegistrar

	/**
	 * El procedimiento para registrar un mensaje del log
	 * @param psCadena <String> Cadena a registrar
	 */
	public static void prcRegistrar(String psCadena) {
		// The empty name is resolved by fncsNvl above, with gsLOG as its fallback argument.
		prcRegistrar(psCadena,"");
	}//Fin: prcRegistrar

	/**
	 * La función para tener la traza de un mensaje previo a su registro al log
	 * @param psLocalized <String> Mensaje para registrar
	 * @param poStackTrace <StackTraceElement[]> Objeto.getStackTrace()
	 * @return <String> Cadena con información de la traza
	 */
	public static String fncsTrace(String psLocalized, StackTraceElement[] poStackTrace) {
		
		String vsRetorno="";
		int viAux=0;
		
		try {
			// Output shape: "LCL: msg\n", then one line per frame, e.g. "ST0: 42
			// Foo.java(pkg.Foo.bar)\n". A negative line number comes from a frame without line
			// information, and a null message or file name prints as "null".
			vsRetorno = "LCL: " + psLocalized + "\n";
			for(viAux=0;viAux<poStackTrace.length;viAux++) {
				vsRetorno = vsRetorno + "ST" + String.valueOf(viAux) + ": " + String.valueOf(poStackTrace[viAux].getLineNumber());
				vsRetorno = vsRetorno + " " + poStackTrace[viAux].getFileName();
				vsRetorno = vsRetorno + "(" + poStackTrace[viAux].getClassName();
				vsRetorno = vsRetorno + "." + poStackTrace[viAux].getMethodName() + ")";
				vsRetorno = vsRetorno + "\n";
			}
			return vsRetorno;
		}
		catch (Exception poEXC) {
		    // A null poStackTrace throws inside the loop, and the text built so far, holding only
		    // the LCL line, is returned.
		    ERRProceso.prcImprimir(ERRComun.class,"fncsTrace",poEXC);
		}
		return vsRetorno;
	}//Fin: fncsTrace
   
	/**
	 * La función que genera el encabezado para el mensaje que entra al log
	 * @return <String> El encabezado que se le coloca a un mensaje del log
	 */
	public static String fncsMensajeEncabezado() 
	{
		String vsRetorno="";
		
		// A line of 60 dashes opens every log entry built by ERRProceso.fncsMensaje.
		vsRetorno = Cadenas.fncsDuplicar("-",60) + "\n";
		vsRetorno = vsRetorno + "FCH: " + Fechas.fncsSistema() + "\n";
		
		return vsRetorno;
	}//Fin: fncsMensajeEncabezado
   
	//PROCEDIMIENTOS
	/**
	 * El procedimiento para imprimir un mensaje por consola
	 * 
	 * @param poClase <Class> Clase que invoca al mensaje
	 * @param psCadena <String> Mensaje que se imprimirá
	 * @param pbFecha <boolean> No se utiliza, la fecha del sistema siempre se coloca al mensaje
	 */
	public static void prcImprimir(Class poClase, String psCadena, boolean pbFecha) {
	    
		try {
			// A null poClase throws here. The failure goes to ERRProceso.prcERR, which both prints
			// it and writes it to the default log.
			System.out.println(poClase.getName() + " " + psCadena + " " + Fechas.fncsSistema());
		}
		catch (Exception poEXC) {
		    ERRProceso.prcERR(ERRComun.class,"prcImprimir", poEXC, "MSG:"+psCadena);
		}
	}//Fin: prcImprimir

	/**
	 * El procedimiento para imprimir un mensaje por consola
	 * 
	 * @param poClase <Class> Clase que invoca al mensaje
	 * @param psCadena <String> Mensaje que se imprimirá
	 */
	public static void prcImprimir(Class poClase, String psCadena) {
	    
	    //VARIABLES PROCEDIMIENTO
	    boolean vbFecha = true;
	    
		prcImprimir(poClase, psCadena, vbFecha);
	}//Fin: prcImprimir

	/**
	 * El procedimiento para imprimir un mensaje por consola
	 * 
	 * @param psCadena <String> Mensaje que se imprimirá
	 */
	public static void prcImprimir(String psCadena) {
		// No class name and no date, unlike the two- and three-argument forms.
		System.out.println(psCadena);
	}//Fin: prcImprimir
	
	/**
	 * El procedimiento para hacer uso de prcRegistrar y que opcionalmente se visualice un mensaje por consola
	 * 
	 * @param psCadena <String> Mensaje que se registrará
	 * @param pbConsola <boolean> True, si se desea imprimir el mensaje por consola
	 */
	public static void prcERR(String psCadena, boolean pbConsola) {
		
		//Registra el LOG
		prcERR(psCadena,"",pbConsola);
	}//Fin: prcERR

	/**
	 * El procedimiento para hacer uso de prcRegistrar y que opcionalmente se visualice un mensaje por consola
	 *  
	 * @param psCadena <String> Mensaje que se registrará 
	 * @param psLOG <String> Nombre del archivo para registrar el mensaje
	 * @param pbConsola <boolean> True, si se desea imprimir el mensaje por consola
	 */
	public static void prcERR(String psCadena, String psLOG, boolean pbConsola) {
		
		//Imprime el ERR
		if (pbConsola) System.out.println(psCadena);
		// The console copy is printed first and without the extra line break that the file copy
		// gets.
		prcRegistrar(psCadena+"\n",psLOG);
	}//Fin: prcERR

	/**
	 * El procedimiento para hacer uso de prcRegistrar y que opcionalmente se visualice un mensaje por consola
	 *  
	 * @param psCadena <String> Mensaje que se registrará 
	 * @param psLOG <String> Nombre del archivo para registrar el mensaje
	 */
	public static void prcERR(String psCadena, String psLOG) {
		
		//Registra el ERR
		prcERR(psCadena,psLOG, true);
	}//Fin: prcERR

	/**
	 * El procedimiento para hacer uso de prcRegistrar
	 * 
	 * @param psCadena <String> Mensaje que se registrará 
	 */
	public static void prcERR(String psCadena) {
		prcERR(psCadena,"",true);
	}
	
	/**
	 * CONSTRUCTORES
	 */
	public ERRComun() {
		super();
	}//Fin: CONSTRUCTORES
}//Fin: ERRComun
