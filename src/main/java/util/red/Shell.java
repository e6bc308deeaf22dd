package util.red;

import java.io.Serializable;
import java.util.Arrays;

import util.Comun;
import util.Sistema;
import util.componentes.Objeto;
import util.errores.ERR;
import util.errores.ERRComun;
import util.errores.ERRProceso;

/**
 * Clase para ejecución de comandos a traves del S.O. (Ejecutador por linea de comando)
 * <br>Utiliza Runatime para la ejecución
 * 
 * @see java.lang.Runtime
 * @see util.red.ShellVO
 */
public class Shell extends Objeto implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Instancia de la clase
	 * 
	 * @see Shell
	 */
	private static Shell goInstance = new Shell();	
	/**
	 * Tipo de S.O.(Default: "")
	 * <br>Se utiliza para determinar cierto tipo de comandos
	 */
	private String gsSistema = "";
	/**
	 * Objeto de datos 
	 */
	private ShellVO goVO = null;
	
	/**
	 * Recupera la instancia de la clase
	 *
	 * @return Objeto Shell (util.red.Shell)
	 * 
	 * @see Shell
	 */
	public static Shell getInstance() { return goInstance; }
	/**
	 * Recupera el Sistema Operativo (Tipo)
	 *
	 * @return Nombre del S.O. (java.lang.String)
	 */
	public String getSistema() { return gsSistema; }
	/**
	 * Recupera el objeto de datos
	 *
	 * @return Objeto de datos (util.red.ShellVO)
	 * 
	 * @see #goVO
	 */
	public ShellVO getVO() { return goVO; }

	/**
	 * Constructor principal
	 *
	 * @param poERR Objeto para el manejo de errores (util.errores.ERR)
	 * 
	 * @see ERR
	 * @see Objeto
	 */
	public Shell(ERR poERR) {
		super(poERR);
		try {
			if (poERR == null) goERR.setLOG("Shell_[YYYY][MM][DD].log");
			prcInicializar();
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "Shell", poEXC);
		}
	}
	/**
	 * Constructor secundario
	 *
	 * @see ERR
	 * @see Objeto
	 */
	public Shell() {
		this(null);
	}

	/**
	 * Inicializa los datos
	 * <br>Método privado
	 * 
	 * @see Sistema
	 */
	private void prcInicializar() {
		try {
			gsSistema = Sistema.fncsTipo();
			goVO = new ShellVO();
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcInicializar", poEXC);
		}
	}
	
	/**
	 * Ejecutar comando
	 *
	 * @param psComando Comando a ejecutar (java.lang.String)
	 * 
	 * @see Runtime#exec
	 * @see #prcResultados
	 */
	public void prcEjecutar(String psComando) {
		Runtime voRuntime = null;
    Process voProcess = null;
		
		try {
			goVO.prcLimpiar();
			if (psComando.length() > 0) {
				voRuntime = Runtime.getRuntime();
				voProcess = voRuntime.exec(psComando);
				prcResultados(voProcess);
      }
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcEjecutar", poEXC, "CMD:" + psComando);
		} finally {
			try { if (voProcess != null) voProcess.destroy(); } catch (Exception e) {}
		}
	}
	/**
	 * Ejecutar comando con un parametro adicional
	 *
	 * @param psComando Comando a ejecutar (java.lang.String)
	 * @param psParametro Parametros adicionales (java.lang.String)
	 * 
	 * @see #prcEjecutar(String[])
	 */
	public void prcEjecutar(String psComando, String psParametro) {
		String[] vsComando = null;
    try {
    	goVO.prcLimpiar();
    	vsComando = new String[2];
    	vsComando[0] = psComando;
    	vsComando[1] = psParametro;
    	prcEjecutar(vsComando);
    } catch (Exception poEXC) {
    	goERR.prcERR(this.getClass(), "prcEjecutar", poEXC, "CMD:" + psComando + " PRM:" + psParametro);
    }
	}
	/**
	 * Ejecutar comando
	 *
	 * @param psComando Comando y parametros a ejecutar (java.lang.String[])
	 * 
	 * @see java.lang.Runtime
	 * @see #prcResultados
	 */
	public void prcEjecutar(String[] psComando) {
		Runtime voRuntime = null;
    Process voProcess = null;
    
    try {
    	goVO.prcLimpiar();
    	if (psComando.length > 0) {
    		voRuntime = Runtime.getRuntime();
    		voProcess = voRuntime.exec(psComando);
    		prcResultados(voProcess);
    	}
    } catch (Exception poEXC) {
    	goERR.prcERR(this.getClass(), "prcEjecutar", poEXC, "CMD:" + Arrays.toString(psComando));
    } finally {
    	try { if (voProcess != null) voProcess.destroy(); } catch (Exception e) {}
		}
	}

	/**
	 * Obtiene los resultados del Proceso
	 * <br>Metodo privado
	 * <br>Almacenando el resultado en el Objeto de datos (goVO)
	 *
	 * @param poProcess Proceso ejecutado (java.lang.Process)
	 * 
	 * @see DataStream
	 * @see #goVO
	 * @see ShellVO#setCodigo
	 * @see ShellVO#setResultado
	 * @see ShellVO#setErrores
	 * @see java.lang.Process
	 */
	private void prcResultados(Process poProcess) {
		DataStream voResultado = null;
		DataStream voErrores = null;
		int viAux = 0;
		
		try {
			voResultado = new DataStream(goERR, poProcess.getInputStream());
			voErrores = new DataStream(goERR, poProcess.getErrorStream());
  		
			voResultado.start();
  		voErrores.start();
  		viAux = poProcess.waitFor();
  		// Espera a que los lectores terminen de vaciar la salida del proceso
  		voResultado.prcEsperar();
  		voErrores.prcEsperar();
  		
  		goVO.prcLimpiar();
  		goVO.setCodigo(viAux);
			goVO.setResultado(voResultado.getCadena());
			goVO.setErrores(voErrores.getCadena());
		} catch (InterruptedException poEXC) {
      goERR.prcERR(this.getClass(), "prcResultados", poEXC, "InterruptedException");
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcResultados", poEXC);
		}
	}
	
	/**
	 * Elimina el archivo indicado
	 *
	 * @param psArchivo Nombre completo del archivo (java.lang.String)
	 */
	public void prcArchivoEliminar(String psArchivo) {
		String[] vsComando = null;
		
		try {
			if (gsSistema.equals(Sistema.SO_WINDOWS)) {
				vsComando = new String[6];
				vsComando[0] = "cmd";
				vsComando[1] = "/c";
				vsComando[2] = "del";
				vsComando[3] = "/f";
				vsComando[4] = "/q";
			} else {
				vsComando = new String[2];
				vsComando[0] = "rm";
			}
			vsComando[vsComando.length - 1] = psArchivo;
			prcEjecutar(vsComando);
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcArchivoEliminar", poEXC, "ARC:" + psArchivo);
		}
	}	
	
	/**
	* Metodo principal
	*
	* @param psParametros Comando a ejecutar en: psParametros[0]
	*/	
	public static void main(String[] psParametros) {
		Shell voShell = null;
		String vsComando = "";
		
		ERRComun.prcImprimir(Shell.class, "Inicializando");
		try {
			voShell = new Shell();
			if (psParametros.length > 0)	{
				vsComando = Comun.fncsNvl(psParametros[0]);
			} else {
				vsComando = "cmd /c dir c:\\";
			}
			ERRComun.prcImprimir("CMD:" + vsComando);
			voShell.prcEjecutar(vsComando);
			if (voShell.getVO() == null) {
				System.out.println("ERROR");
			} else {
				System.out.println("Codigo: " + voShell.getVO().getCodigo());
				System.out.println("Resultado:");
				System.out.println(voShell.getVO().getResultado());
				System.out.println("Errores:");
				System.out.println(voShell.getVO().getErrores());
			}
		} catch (Exception poEXC) {
			ERRProceso.prcImprimir(Shell.class, "main", poEXC);
		}
		ERRComun.prcImprimir(Shell.class, "Finalizando");
	}	
}
