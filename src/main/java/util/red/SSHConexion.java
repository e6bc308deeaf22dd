package util.red;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.Session;
import ch.ethz.ssh2.StreamGobbler;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;

import util.Cadenas;
import util.Fechas;
import util.componentes.Objeto;
import util.errores.ERR;
import util.errores.ERRProceso;

/**
 * Clase para conexion SSH (ch.ethz.ssh2.*)
 */
public class SSHConexion extends Objeto implements Serializable {
	private static final long serialVersionUID = 1L;
		
	/**
	* Instancia de la clase Connection
	* <br>A traves de este objeto se establece la conexión con los Servidores
	* 
	* @see ch.ethz.ssh2.Connection
	*/
	private Connection goConexion = null;
	/**
	* Indica el estado de la conexión
	* <br>true indica que la conexión se estableció de forma correcta
	* <br>false indica que ocurrio un problema durante la conexión
	* 
	* @see ch.ethz.ssh2.Connection
	*/
	private boolean gbActivo = false;		
	
	/**
	* Recupera el estado de la conexión
	* <br>true indica que la conexión se estableció de forma correcta
	* <br>false indica que ocurrio un problema durante la conexión
	*
	* @return Conexión (boolean)	
	* 
	* @see #gbActivo
	*/
	public boolean getActivo() { return gbActivo; }

	/**
	* Constructor principal
	*
	* @param poERR Objeto para el manejo de errores (util.errores.ERR)
	* 
	* @see ERR
	* @see Objeto
	*/
	public SSHConexion(ERR poERR) {
		super(poERR);
	}
	/**
	* Constructor secundario
	*
	* @see ERR
	* @see Objeto
	*/
	public SSHConexion() {
		this(null);
	}
	
	/**
	* Destructor
	* <br>Ejecuta el metodo prcCerrar
	*
	* @see #prcCerrar
	*/	
	public void finalize() {
		prcCerrar();
	}
	
	/**
	* Conecta al servidor indicado
	* <br>Solo acepta al servidor cuya llave está registrada en ~/.ssh/known_hosts (como el cliente ssh)
	*
	* @param psEquipo Servidor a conectar (String)
	* @param psUsuario Usuario (String)
	* @param psContrasenia Contraseña (String)
	* 
	* @see ch.ethz.ssh2.Connection
	*/
	public void prcConectar(String psEquipo, String psUsuario, String psContrasenia) {
		try {
			goConexion = new Connection(psEquipo);
			goConexion.connect((psServidor, piPuerto, psAlgoritmo, pyLlave) -> new KnownHosts(new File(System.getProperty("user.home"), ".ssh/known_hosts")).verifyHostkey(psServidor, psAlgoritmo, pyLlave) == KnownHosts.HOSTKEY_IS_OK);
			gbActivo = goConexion.authenticateWithPassword(psUsuario, psContrasenia);
			if (gbActivo) {
				goConexion.setTCPNoDelay(true);
			} else {
				goERR.prcERR(this.getClass(), "prcConectar", "Usuario o contraseña invalida", "", "EQP:" + psEquipo + " USR:" + psUsuario);
				prcCerrar();
			}
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcConectar", poEXC, "EQP:" + psEquipo + " USR:" + psUsuario);
			prcCerrar();
		}
	}

	/**
	* Cierra la conexión
	*
	* @see ch.ethz.ssh2.Connection
	*/
	public void prcCerrar() {
		try { if (goConexion != null) goConexion.close(); } catch (Exception e) {}
		goConexion = null;		
		gbActivo = false;
	}
	
	/**
	* Ejecuta el comando solicitado (con resultado)
	*
	* @param psComando Comando a ejecutar (String)
	* @return Resultado de la ejecución (String)
	* 
	* @see ch.ethz.ssh2.Session
	* @see ch.ethz.ssh2.StreamGobbler
	* @see ch.ethz.ssh2.Session
	* @see java.io.InputStreamReader
	* @see java.io.BufferedReader
	* @see java.io.InputStream
	* @see java.lang.String
	*/
	public String fncsEjecutar(String psComando) {
		Session voSesion = null;
		String vsRetorno = "";
		InputStream voIS = null;
		BufferedReader voBR = null;
		String vsLinea = "";
		
		try {
			voSesion = goConexion.openSession();
			voSesion.execCommand(psComando);
			voIS = new StreamGobbler(voSesion.getStdout());
			voBR = new BufferedReader(new InputStreamReader(voIS));
			while ((vsLinea = voBR.readLine()) != null) {
				vsRetorno = vsRetorno + vsLinea + "\n";
			}
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "fncsEjecutar", poEXC, "CMD:" + psComando);
		} finally {
			try { if (voIS != null) voIS.close(); } catch (Exception e) {}
			try { if (voBR != null) voBR.close(); } catch (Exception e) {}
			try { if (voSesion != null) voSesion.close(); } catch (Exception e) {}
			voIS = null;
			voBR = null;
			voSesion = null;
		}
		return vsRetorno;
	}
	
	/**
	* Ejecuta el comando solicitado (sin resultado)
	*
	* @param psComando Comando a ejecutar (String)
	* 
	* @see #fncsEjecutar
	*/
	public void prcEjecutar(String psComando) {
		fncsEjecutar(psComando);
	}
	
	/**
	* Metodo principal
	* <br>Se conecta al servidor y ejecuta el comando: smtool
	* <br>Argumentos opcionales: equipo usuario contraseña comando
	* 
	* @see ch.ethz.ssh2.Connection
	*/
	public static void main(String[] psParametros) {
		SSHConexion voSSH = null;
		
		try {
			System.out.println(SSHConexion.class.getName() + " Inicializando (" + Fechas.fncsSistema() + ")");
			voSSH = new SSHConexion();
			voSSH.prcConectar(Cadenas.fncsParametro(psParametros, 0, "203.0.113.43"), Cadenas.fncsParametro(psParametros, 1, "root"), Cadenas.fncsParametro(psParametros, 2, "CONTRASENIA"));
			if (voSSH.getActivo() && (!voSSH.getERR().fncbERR())) {
				System.out.println("Conectado");
				System.out.println(voSSH.fncsEjecutar(Cadenas.fncsParametro(psParametros, 3, "/opt/ericsson/nms_cif_sm/bin/smtool -l")));
			}
			if (voSSH.getERR().fncbERR()) System.out.println("ERROR: " + voSSH.getERR().getVO().getError());
		} catch (Exception poEXC) {
			ERRProceso.prcERR(SSHConexion.class, "main", poEXC);
		} finally {
			try { if (voSSH != null) voSSH.prcCerrar(); } catch (Exception e) {}
			voSSH = null;
		}
		System.out.println(SSHConexion.class.getName() + " Finalizando (" + Fechas.fncsSistema() + ")");
	}
}
