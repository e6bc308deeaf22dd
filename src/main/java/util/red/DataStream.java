package util.red;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;

import util.errores.ERR;
import util.errores.ERRProceso;

/**
 * Clase para leer un InputStream lo convierte en StringBuffer (Ejecutador por medio de Thread).
 * <br>Utiliza BufferedReader y InputStreamReader
 * 
 * @see java.io.BufferedReader
 * @see java.io.InputStreamReader
 */
public class DataStream extends Thread implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Objeto para manejo de error (Default: null)
	 * 
	 * @see util.errores.ERR
	 */
	private ERR goERR = null;
	/**
	 * Buffer de datos (Default: null)
	 * <br>java.lang.StringBuffer
	 */
	private StringBuffer goCadenaBuffer = null;
	/**
	 * Stream de datos (Default: null)
	 * @see java.io.InputStream
	 */
	private InputStream goInputStream = null;
	/**
	 * Tiempo máximo de espera en segundos (Default: 60)
	 */
	private int giTimeOut = 60;
	
	/**
	 * Recupera el tiempo máximo de espera para <b>prcEsperar</b>
	 *
	 * @return Segundos (int)
	 */
	public int getTimeOut() { return giTimeOut; }
	/**
	 * Cambia el tiempo máximo de espera para <b>prcEsperar</b>
	 *
	 * @param piValor Segundos (int)
	 */
	public void setTimeOut(int piValor) { giTimeOut = piValor; }

	/**
	 * Recupera el objeto ERR
	 *
	 * @return Objeto ERR (util.errores.ERR)
	 * 
	 * @see #goERR
	 */
	public ERR getERR() { return goERR; }
	/**
	 * Recupera el Buffer de datos
	 *
	 * @return StringBuffer (java.lang.StringBuffer)
	 * 
	 * @see #goCadenaBuffer
	 */
	public StringBuffer getCadenaBuffer() { return goCadenaBuffer; }
	/**
	 * Recupera los datos en formato String
	 *
	 * @return String (java.lang.String)
	 * 
	 * @see #goCadenaBuffer
	 * @see java.lang.StringBuffer
	 */
	public String getCadena() {
		String vsRetorno = "";
		try {
			if (goCadenaBuffer != null) vsRetorno = goCadenaBuffer.toString();
		} catch (Exception poEXC) {
			ERRProceso.prcERR(this.getClass(), "getCadena", poEXC);
		}
		return vsRetorno;
	}
	
	/**
	 * Constructor principal
	 *
	 * @param poERR Objeto para manejo de errores (util.erroes.ERR)
	 * @param poInputStream Objeto a convertir (java.io.InputStream)
	 * 
	 * @see #goERR
	 * @see #goInputStream
	 * @see java.io.InputStream
	 */	
	public DataStream(ERR poERR, InputStream poInputStream) {
		super();
		try {
			goERR = poERR;
			if (goERR == null) goERR = new ERR();
			goInputStream = poInputStream;
			goCadenaBuffer = new StringBuffer();
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "DataStream", poEXC);
		}
	}
	/**
	 * Constructor secundario y Default
	 *
	 * @param poInputStream Objeto a convertir (java.io.InputStream)
	 * 
	 * @see #DataStream(ERR, InputStream)
	 */		
	public DataStream(InputStream poInputStream) {
		this(null, poInputStream);
	}
	
	/**
	 * Ejecutador (Thread)
	 * <br>Procesa el objeto <b>goInputStream</b> y almacena el resultado en el Buffer de datos.
	 * 
	 * @see #goInputStream
	 * @see #goCadenaBuffer
	 * @see java.lang.Thread
	 * @see java.io.BufferedReader
	 * @see java.io.InputStreamReader
	 */
	public void run() {
		InputStreamReader voISR = null;
		BufferedReader voBR = null;
		String vsAux = "";
		
		try {
			if (goInputStream != null) {
				voISR = new InputStreamReader(goInputStream);
				voBR = new BufferedReader(voISR);
				while ((vsAux = voBR.readLine()) != null) {
					goCadenaBuffer.append(vsAux);
					goCadenaBuffer.append("\n");
				}
			}
		} catch (IOException poIOEXC) {
			goERR.prcERR(this.getClass(), "run", poIOEXC, "IOException");
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "run", poEXC);
		} finally {
			try { if (voBR != null) voBR.close(); } catch (Exception e) {}
			try { if (voISR != null) voISR.close(); } catch (Exception e) {}
			try { if (goInputStream != null) goInputStream.close(); } catch (Exception e) {}
			goInputStream = null;
			voBR = null;
			voISR = null;
		}
	}	
	
	/**
	 * Espera a que el Thread termine
	 * <br>Timeout definido en <b>giTimeOut</b>
	 * 
	 * @see #run
	 * @see java.lang.Thread
	 */
	public void prcEsperar() {
		int viAux = 0;
	
		try {
			while ((isAlive()) && (viAux < giTimeOut || giTimeOut < 0)) {
				viAux++;
				sleep(1000);
			}
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcEsperar", poEXC);
		}
	}
}
