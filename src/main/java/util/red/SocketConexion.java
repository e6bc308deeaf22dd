package util.red;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.Socket;

import util.Comun;
import util.componentes.Objeto;
import util.errores.ERR;
import util.errores.ERRProceso;

/**
 * Clase que realiza una conexion por medio de Sockets.
 */
public class SocketConexion extends Objeto implements Serializable {
  // Atributos de la clase
	private static final long serialVersionUID = 1L;

	/**
	 * The streams are opened lazily by fncbComando and cleared together by prcCerrar; a null
	 * goInput means they still have to be opened.
	 */
	private Socket goSocket					=  null;
  DataInputStream goInput           =  null;
  DataOutputStream goOutput         =  null;
  OutputStreamWriter goOutputWriter =  null;
  BufferedReader goBuffer           =  null;
 
  private String gsEquipo			      =  "";
  private String gsPuerto			      =  "";
  private int giTimeOut				      =  0;
  
  /**
   * Becomes true only after the socket exists and its timeout is set; every failure and every
   * prcCerrar puts it back to false.
   */
  private boolean gbConexion        = false;
  
  // Métodos getters y setters para los atributos
  public String getEquipo() {
		return gsEquipo;
	}

	public String getPuerto() {
		return gsPuerto;
	}

	public int getTimeOut() {
		return giTimeOut;
	}

	public boolean fncbConexion() {
		return gbConexion;
	}

  // Constructor de la clase
  public SocketConexion(ERR poERR) {
    super(poERR);
    
  } // SocketConexion

  /**
   * Obtener un objeto.
   */
  public SocketConexion() {
    this(null);
    
  } // SocketConexion
  
  /**
   * Releases the socket if the object is collected while still connected.
   */
  public void finalize() {
    prcCerrar();
    
  } // finalize

  /**
   * Conectarse a un equipo y puerto específico.
   * 
   * @param psEquipo Dirección IP o nombre del equipo.
   * @param psPuerto Puerto por default es 23.
   * @param piTimeOut .
   */
  public void prcConectar(String psEquipo, String psPuerto, int piTimeOut) {
      // Ejecutar la conexion
      try {
          gsEquipo =  Comun.fncsNvl(psEquipo);
          // The overloads without a port pass an empty string here, with 23 as the fallback.
          gsPuerto =  Comun.fncsNvl(psPuerto, "23");
          giTimeOut =  piTimeOut;
          
          // Closes any previous connection and its streams before the fields are replaced.
          prcCerrar();
          // A non-numeric port makes parseInt throw; the catch logs host, port and timeout and
          // leaves everything closed.
          goSocket =  new Socket(gsEquipo, Integer.parseInt(gsPuerto));
          // A timeout of 0 lets reads block without limit; the overloads without a timeout pass 0.
          goSocket.setSoTimeout(giTimeOut);
          gbConexion = true;
      } catch (Exception poEXC) {
          goERR.prcERR(this.getClass(), "prcConectar", poEXC, "IP:" + gsEquipo + " PRT:" + gsPuerto + " TimeOut:" + giTimeOut);
          prcCerrar();
      } // try/catch (Exception poEXC)
  } // prcConectar

  /**
   * Conectarse a un equipo y puerto específico.
   * 
   * @param psEquipo Dirección IP o nombre del equipo. 
   * @param psPuerto Puerto por default es 23.
   */
  public void prcConectar(String psEquipo, String psPuerto) {
    prcConectar(psEquipo, psPuerto, 0);
    
  } // prcConectar
  
  /**
   * Conectarse a un equipo específico.
   * 
   * @param psEquipo Dirección IP o nombre del equipo.
   * @param piTimeOut .
   */
  public void prcConectar(String psEquipo, int piTimeOut) {
    prcConectar(psEquipo, "", piTimeOut);
    
  } // prcConectar
  
  /**
   * Conectarse a un equipo específico.
   * 
   * @param psEquipo Dirección IP o nombre del equipo.
   */
  public void prcConectar(String psEquipo) {
    prcConectar(psEquipo, "", 0);
    
  } // prcConectar
  
  /**
   * Reconnects with the last stored host, port and timeout; does nothing unless an earlier
   * prcConectar stored both.
   */
  private void prcConectar() {
    if (gsEquipo.length() > 0 && gsPuerto.length() > 0) {
      prcConectar(gsEquipo, gsPuerto, giTimeOut);
    } // if (gsEquipo.length() > 0 && gsPuerto.length() > 0)
  } // prcConectar
  
  /**
   * Conectarse a un equipo y puerto específico.
   * 
   * @param psEquipo Dirección IP o nombre del equipo.
   * @param psPuerto Puerto por default es 23.
   * @param piTimeOut .
   */
  public boolean fncbConectar(String psEquipo, String psPuerto, int piTimeOut) {
    // Returns false after any failure, because the catch runs prcCerrar.
    prcConectar(psEquipo, psPuerto, piTimeOut);
    
    return gbConexion;
    
  } // fncbConectar

  /**
   * Conectarse a un equipo y puerto específico.
   * 
   * @param psEquipo Dirección IP o nombre del equipo. 
   * @param psPuerto Puerto por default es 23.
   */
  public boolean fncbConectar(String psEquipo, String psPuerto) {
    return fncbConectar(psEquipo, psPuerto, 0);
    
  } // fncbConectar
  
  /**
   * Conectarse a un equipo específico.
   * 
   * @param psEquipo Dirección IP o nombre del equipo.
   * @param piTimeOut .
   */
  public boolean fncbConectar(String psEquipo, int piTimeOut) {
    return fncbConectar(psEquipo, "", piTimeOut);
    
  } // fncbConectar
  
  /**
   * Conectarse a un equipo específico.
   * 
   * @param psEquipo Dirección IP o nombre del equipo.
   */
  public boolean fncbConectar(String psEquipo) {
    return fncbConectar(psEquipo, "", 0);
    
  } // fncbConectar
  
  /**
   * Limpia los objetos para realizar una nueva conexión
   */
  public void prcCerrar() {
    // Cleared first so the object reads as disconnected even if a close throws. Each close has its
    // own try, so one failure does not stop the rest.
    gbConexion = false;

    // Cerrar el buffer
    try {
      if (goBuffer != null) {
        goBuffer.close();
      } // if (goBuffer != null)
    } catch (Exception ignore) {
      // No va a pasar nada:
    } // try/catch (Exception ignore)
    // Cerrar el input
    try {
      if (goInput != null) {
        goInput.close();
      } // if (goInput != null)
    } catch (Exception ignore) {
      // No va a pasar nada:
    } // try/catch (Exception ignore)
    // Cerrar el Output Writer
    try {
      if (goOutputWriter != null) {
        goOutputWriter.close();
      } // if (goOutputWriter != null)
    } catch (Exception ignore) {
      // No va a pasar nada:
    } // try/catch (Exception ignore)
    // Cerrar el output
    try {
      if (goOutput != null) {
        goOutput.close();
      } // if (goOutput != null)
    } catch (Exception ignore) {
      // No va a pasar nada:
    } // try/catch (Exception ignore)
    // Cerrar el Socket
    try {
      if (goSocket != null) {
        goSocket.close();
      } // if (goSocket != null)
    } catch (Exception ignore) {
      // No va a pasar nada:
    } // try/catch (Exception ignore)

    // Limpiar todos los parametros
    goSocket =  null;
    goInput =  null;
    goOutput =  null;
    goOutputWriter =  null;
    goBuffer =  null;

  } // prcCerrar

  /**
   * Enviar el comando y regresar si es o no válido.
   * 
   * @param psComando .
   * @return .
   */
  public boolean fncbComando(String psComando) {
    // Declarar las variables a utilizar
    boolean vbRetorno =  false;

    // Ejecutar el comando
    try {
      // Conectar si es necesario
      if (goSocket == null) {
        // If no reconnect is possible, goSocket stays null, getInputStream throws, and the method
        // logs the error and returns false.
        prcConectar();
      } // if (goSocket == null)
      // Abrir el I/O y el Buffer
      if (goInput == null) {
        // All four streams wrap the same socket and are built once per connection.
        goInput =  new DataInputStream(goSocket.getInputStream());
        goOutput =  new DataOutputStream(goSocket.getOutputStream());
        goOutputWriter =  new OutputStreamWriter(goOutput);
        goBuffer =  new BufferedReader(new InputStreamReader(goInput));
      } // if (goInput == null)
      // Envio el comando
      goOutputWriter.write(psComando + "\r\n\r\n");
      // The command goes out followed by two CRLF pairs, e.g. "ls" becomes "ls\r\n\r\n". True only
      // means the writer accepted it; fncsEjecutar does the flush.
      vbRetorno =  true;
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "fncbComando", poEXC, "CMD:" + psComando);
    } // try/catch (Exception poEXC)

    // Regresar el valor
    return vbRetorno;
    
  } // fncbComando
  
  /**
   * Obtener la respuesta que regresó del método fncbComando.
   * 
   * @return .
   */
  public String fncsEjecutar() {
    // Declarar las variables a utilizar
    String vsRetorno =  "";
    // Flushes the pending command and reads until the remote side closes the stream or the timeout
    // throws. The finally block always closes, so the next fncbComando opens a fresh connection.
    String vsAux =  "";

    // Obtener el resultado
    try {
      // Ejecutar el comando
      goOutputWriter.flush();

      // Obtener el valor
      while ((vsAux =  goBuffer.readLine()) != null) {
        // Line breaks are dropped: lines "a" and "b" give "ab".
        vsRetorno =  vsRetorno + vsAux;
      } // while ((vsAux =  goBuffer.readLine()) != null)
    } catch (Exception poEXC) {
      // Procesar la información
      vsRetorno =  ERRProceso.fncsERR(this.getClass(), "fncsEjecutar", poEXC, "", "\n");
      // On error the caller gets the formatted error text in place of the output.
      goERR.prcERR(this.getClass(), "fncsEjecutar", poEXC);
    } finally {
      // Cerrar las conexiones
      prcCerrar();
    } // try/catch (Exception poEXC)

    // Regresar el resultado
    return vsRetorno;
    
  } // fncsEjecutar

}
