/*
 * Wraps one JDBC connection with a single scrollable, read-only statement and one current result
 * set. The connection is opened from a comma-separated string, from explicit parameters, or from a
 * pool name looked up as a DataSource. Queries use the public gsSQL: the caller sets it, calls
 * prcSQLAbrir, moves through rows with the cursor methods, reads columns with fncsSQLValor or
 * fnciSQLValor, and then calls prcSQLCerrar. Writes either run raw SQL through
 * fnciCMDEjecutar(String) or are built in steps: prcCMDInsert, prcCMDUpdate or prcCMDDelete, then
 * prcCMDCampo for each column, then fnciCMDEjecutar() to run a PreparedStatement. Auto-commit is
 * off, and most failures are caught and passed to goERR instead of being thrown.
 */
package util.basesdatos;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Objects;
import java.util.Vector;

import javax.sql.DataSource;

import util.Cadenas;
import util.Comun;
import util.ReferenceFactory;
import util.componentes.Objeto;
import util.errores.ERR;
import util.errores.ERRProceso;

/**
 * An instance either owns its connection or, when built from another BaseDatos, borrows that
 * connection as an auxiliary that never closes it.
 */
public class BaseDatos extends Objeto implements Serializable {

	private static final long serialVersionUID = 1L;

	// COMANDOS
	public static final String CMD_COMANDO = "CMD";
	
	/**
	 * Codes kept in gsComando: SLC is set by prcSQLAbrir, and the other three by prcCMDInsert,
	 * prcCMDUpdate and prcCMDDelete; fncbComando accepts only these four plus CMD_COMANDO.
	 */
	public static final String CMD_DELETE  = "DLT";
	public static final String CMD_INSERT  = "INS";
	public static final String CMD_SELECT  = "SLC";
	public static final String CMD_UPDATE  = "UPD";
	
	// NLS
	public static final String NLS_AMERICA = "AMERICA";
	/**
	 * Territory applied on every non-auxiliary connect and used by setTerritorio as its fallback
	 * value.
	 */
	public static final String NLS_MEXICO  = "MEXICO";
	
	// VALORES
	public static final String VLR_DATE        = "D";
	/**
	 * Type codes read by prcCMDCampo and fncsSQLValor; any code starting with D counts as a date,
	 * and on Oracle an unlisted D code uses the rest as the mask, so Dyyyymmdd gives
	 * to_Date(?,'yyyymmdd').
	 */
	public static final String VLR_DATETIME    = "DT";
	public static final String VLR_YYYY_MM_DD  = "DYYYY-MM-DD";
	public static final String VLR_NONE        = "";
	public static final String VLR_NUMBER      = "I";
	public static final String VLR_STRING      = "S";
	public static final String VLR_TIME        = "T";
	
	/**
	 * Shared with auxiliary copies; only the instance with gbAuxiliar false closes it in
	 * prcCerrar.
	 */
	private	Connection        goBD         = null;	
	/**
	 * Created once per connection and reused by prcSQLAbrir and fnciCMDEjecutar(String); under
	 * JDBC, executing on it closes the result set it produced before.
	 */
	private	Statement         goStatement  = null;
	private	ResultSet         goResultSet  = null;	
	private	DatabaseMetaData  goBDMetaData = null;
	/**
	 * Column metadata of the last SELECT, returned by fncoSQLColumnas; closing the result set does
	 * not clear it.
	 */
	private	ResultSetMetaData goRSMetaData = null;
	
	/**
	 * Filled from DatabaseMetaData after each connect.
	 */
	private String gsBDNombre        = "";  
	private String gsBDVersion       = "";			
	private String gsBDDriver        = "";
	private String gsBDDriverVersion = "";
	private String gsBDURL           = "";  
	private String gsBDUsuario       = "";	
	/**
	 * Order is tipo,equipo,puerto,nombre,usuario,contrasenia, with prefijo added as a seventh item
	 * only when it is present.
	 */
	private String gsCadena          = "";
	/**
	 * gsEquipo doubles as a pool name when it is the only parameter set besides tipo.
	 */
	private String gsTipo            = "";	
	private String gsEquipo          = "";	
	private String gsPuerto          = ""; 
	private String gsNombre          = "";	
	private String gsUsuario         = "";	
	private String gsContrasenia     = ""; 
	private String gsPrefijo         = "";
	
	/**
	 * Callers write the query here before prcSQLAbrir; each execution also overwrites it, and
	 * error reports include its last value.
	 */
	public  String gsSQL             = "";	
	private String gsComando         = "";	
		
	/**
	 * Builder pieces joined by fnciCMDEjecutar(boolean); gvCMDParametros holds the values bound to
	 * each ? in the order they were appended.
	 */
	private String gsCMDTabla        = "";
	private String gsCMDFrom         = "";	
	private String gsCMDCampos       = "";	
	private String gsCMDValores      = "";	
	private String gsCMDCondicion    = "";
	private Vector<String> gvCMDParametros = new Vector<String>();
	
	/**
	 * True for a borrowed connection: the territory is not set and goBD is never closed.
	 */
	private boolean gbAuxiliar       = false; 
	/**
	 * Flipped by prcSQLAbrir and prcSQLCerrar; if it is still true when prcCerrar runs, an
	 * unclosed-query error is reported.
	 */
	private boolean gbSQL            = false; 

	// CONSTRUCTORES 	
	public BaseDatos(BaseDatos poBD, ERR poERR) {
		// Borrows poBD's connection and parameters instead of connecting, so both instances run
		// their own statements in one session and share its transaction.
		super(poERR);
		try {
			gbAuxiliar    = true;
			goBD = poBD.goBD;
			gsCadena      = poBD.gsCadena;
			gsTipo        = poBD.gsTipo;
			gsEquipo      = poBD.gsEquipo;
			gsPuerto      = poBD.gsPuerto;
			gsNombre      = poBD.gsNombre;				
			gsUsuario     = poBD.gsUsuario;
			gsContrasenia = poBD.gsContrasenia;
			gsPrefijo     = poBD.gsPrefijo;
			// prcInicializar loads the driver class, and prcInicializarVariables then creates this
			// instance's own statement on the shared connection.
			prcInicializar();
			prcInicializarVariables();
		} catch (Exception poEXC) {
			// gbAuxiliar is already true at this point, so prcCerrar releases only this instance's
			// statement and keeps the borrowed connection open.
			prcCerrar();			
			// goERR is null when the one-argument constructor is used, which is why the error is
			// printed instead.
			if (this.goERR != null)
				this.goERR.prcERR(this.getClass(), "BaseDatos", poEXC);
			else 
				ERRProceso.prcImprimir(this.getClass(), "BaseDatos", poEXC);	
		}
	}
	
	public BaseDatos(BaseDatos poBD) {
		this(poBD, null);
	}
	
	/**
	 * Starts unconnected; one of the prcConectar overloads must run before any query or command.
	 */
	public BaseDatos(ERR poERR) {
		super(poERR);
	}	
	
	public BaseDatos() {
		super();
	}		

	// COMUNES
	public void finalize() {
		// When the object is collected, the statement and result set are released, and the
		// connection too unless it is borrowed.
		prcCerrar();		
	}
	
	public Connection getBD() {
		return goBD;
	}
	
	public ResultSet getResultSet() {
		return goResultSet;
	}
	
	public String getBDNombre() {
		return gsBDNombre;
	}
	
	public String getBDVersion() {
		return gsBDVersion;
	}	
	
	public String getBDDriver() {
		return gsBDDriver;
	}		
	
	public String getBDDriverVersion() {
		return gsBDDriverVersion;
	}		
	
	public String getBDURL() {
		return gsBDURL;
	}	
	
	public String getBDUsuario() {
		return gsBDUsuario;
	}	
		
	public String getCadena() {
		return gsCadena;
	}
	
	public String getTipo() {
		return gsTipo;
	}	
	
	public String getEquipo() {
		return gsEquipo;
	}	
	
	public String getPuerto() {
		return gsPuerto;
	}	
	
	public String getNombre() {
		return gsNombre;
	}
	
	public String getUsuario() {
		return gsUsuario;
	}
	
	public String getContrasenia() {
		return gsContrasenia;
	}
	
	public String getPrefijo() {
		return gsPrefijo;
	}	
	
	public String getComando() {
		return gsComando;
	}
	
	/**
	 * Built by BDComun from every connection parameter and attached to most error reports.
	 */
	public String getID() {
		return BDComun.fncsID(gsTipo, gsEquipo, gsPuerto, gsNombre, gsUsuario, gsContrasenia, gsPrefijo);
	}	
	
	public void setTerritorio(String psTerritorio)	{
		// Null falls back to NLS_MEXICO through Comun.fncsNvl. The value has its quotes doubled
		// before it is embedded, and prcCMDEjecutar commits at once.
		String vsTerritorio = Comun.fncsNvl(psTerritorio, NLS_MEXICO);
		try {
          // Only Oracle gets this statement; other types ignore the call.
          if (gsTipo.equals(BDComun.BD_ORACLE))  					
        	  prcCMDEjecutar("alter session set nls_territory='" + fncsSQLLiteral(vsTerritorio) + "'");	
		} catch (Exception poEXC) {		
			goERR.prcERR(this.getClass(), "setTerritorio", poEXC);			 
		}
	}
	
	private void prcInicializar() {
		String vsAux = "";
		
		try {
			// An unknown type yields an empty driver name, which is reported as a connection error
			// rather than thrown.
			vsAux = BDComun.fncsDriver(gsTipo);
			if (vsAux.length() > 0)
				Class.forName(vsAux);								
			else			
				goERR.prcERR(this.getClass(), "prcInicializar", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRCONEXION), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRTIPO, gsTipo), getID());							
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcInicializar", poEXC, getID());
		}
	}
	
	private void prcConectar() {
		ReferenceFactory voRF                   = null;
		DataSource       voDS                   = null;
		String           vsAux            = "";
		
		try {
			prcInicializar();
			// A connection is attempted only while goERR reports no error, including one just
			// raised by prcInicializar.
			if (goERR.getVO().fncbERR() == false) {
				// Only equipo set means a pool: ReferenceFactory resolves it to a DataSource. Any
				// other combination has BDComun build a driver URL from tipo, equipo, puerto and
				// nombre.
				if ((gsEquipo.length() > 0 && gsPuerto.length() == 0 && gsNombre.length() == 0 && gsUsuario.length() == 0 && gsContrasenia.length() == 0)) {
					voRF = ReferenceFactory.getInstance();												
					voDS = voRF.fncoDataSourceReference(gsEquipo);
					goBD = voDS.getConnection();				
				} else {				
					vsAux = BDComun.fncsProvider(gsTipo, gsEquipo, gsPuerto, gsNombre); 					
					if (vsAux.length() > 0)							
						goBD = DriverManager.getConnection(vsAux, gsUsuario,  gsContrasenia);					
					else															
						goERR.prcERR(this.getClass(), "prcConectar", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRCONEXION), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRTIPO, gsTipo), getID());
				}		
				// Set on every connection, so writes persist only through prcCMDAceptar or the
				// auto-commit flag of the execute methods.
				goBD.setAutoCommit(false);					
				prcInicializarVariables();
			}			
		} catch (Exception poEXC) {
			prcCerrar();
			goERR.prcERR(this.getClass(), "prcConectar", poEXC, getID());
		}
	}	

	/**
	 * Parses items 1 to 7 of the string. For example, "t,srv,1521,db,usr,pwd" fills six fields,
	 * and "t,pool,px" ends up as a pool connection with prefix px through the swap below.
	 */
	public void prcConectar(String psCadena) {								
		try {
			// Any current connection is closed first, so reconnecting discards open results.
			prcCerrar();
			gsCadena      = psCadena;
			gsTipo        = "";
			gsEquipo      = "";
			gsPuerto      = "";
			gsNombre      = "";
			gsUsuario     = "";
			gsContrasenia = "";
			gsPrefijo     = "";
			// An empty string leaves the instance closed, with every parameter blank.
			if (gsCadena.length() > 0)	{	
				gsTipo        = Comun.fncsNvl(Cadenas.fncsParametro(gsCadena, ",", 1), "", "TU");
				gsEquipo      = Comun.fncsNvl(Cadenas.fncsParametro(gsCadena, ",", 2));
				gsPuerto      = Comun.fncsNvl(Cadenas.fncsParametro(gsCadena, ",", 3));
				gsNombre      = Comun.fncsNvl(Cadenas.fncsParametro(gsCadena, ",", 4));
				gsUsuario     = Comun.fncsNvl(Cadenas.fncsParametro(gsCadena, ",", 5));
				gsContrasenia = Comun.fncsNvl(Cadenas.fncsParametro(gsCadena, ",", 6));				
				gsPrefijo     = Comun.fncsNvl(Cadenas.fncsParametro(gsCadena, ",", 7));
				// A third item with nothing after it is a prefix, not a port, which leaves equipo
				// alone and triggers the pool lookup in the private prcConectar.
				if ((gsPuerto.length() > 0) && (gsNombre.length() == 0) && (gsUsuario.length() == 0) && (gsContrasenia.length() == 0) && (gsPrefijo.length() == 0)) {
					gsPrefijo = gsPuerto;
					gsPuerto  = "";
				}
				prcConectar();								
			}		
		} catch (Exception poEXC) {
			prcCerrar();
			goERR.prcERR(this.getClass(), "prcConectar", poEXC, "CDN:" + psCadena);
		}
	}	
	
	/**
	 * The pool name goes into gsEquipo and the other parameters are blank, which is exactly the
	 * case the private prcConectar resolves through a DataSource.
	 */
	public void prcConectar(String psTipo, String psPool, String psPrefijo) {
		try {
			prcCerrar();			
			gsCadena = psTipo + "," + psPool;
			if (psPrefijo.length() > 0) {
				gsCadena = gsCadena + "," + psPrefijo;				 
			}
			gsTipo        = Comun.fncsNvl(psTipo, "", "TU");
			gsEquipo      = psPool;
			gsPuerto      = "";
			gsNombre      = "";
			gsUsuario     = "";
			gsContrasenia = "";	
			gsPrefijo     = psPrefijo;
			// Without both a type and a pool name, the parameters are stored but nothing connects.
			if (gsTipo.length() > 0 && gsEquipo.length() > 0)
				prcConectar();
		} catch (Exception poEXC) {
			prcCerrar();
			goERR.prcERR(this.getClass(), "prcConectar", poEXC, BDComun.fncsID(psTipo, psPool, psPrefijo));
		}
	}	
	
	public void prcConectar(String psTipo, String psPool) {
		prcConectar(psTipo, psPool, "");
	}	

	public void prcConectar(String psTipo, String psEquipo, String psPuerto, String psNombre, String psUsuario, String psContrasenia, String psPrefijo) {		
		try {			
			prcCerrar();			
			// Rebuilt in the same order the string overload parses, so getCadena round-trips
			// through prcConectar(String).
			gsCadena = psTipo + "," + psEquipo + "," + psPuerto + "," + psNombre + "," + psUsuario + "," + psContrasenia;			
			if (psPrefijo.length() > 0) {
				gsCadena = gsCadena + "," + psPrefijo;				 
			}			
			gsTipo        = Comun.fncsNvl(psTipo, "", "TU");
			gsEquipo      = psEquipo;
			gsPuerto      = psPuerto;
			gsNombre      = psNombre;
			gsUsuario     = psUsuario;
			gsContrasenia = psContrasenia;
			gsPrefijo     = psPrefijo;			
			// Connects only when tipo, equipo and nombre are all non-empty; otherwise the
			// parameters are only stored.
			if ((gsTipo.length() > 0 && gsEquipo.length() > 0 && gsNombre.length() > 0))
				prcConectar();
		} catch (Exception poEXC) {
			prcCerrar();
			goERR.prcERR(this.getClass(), "prcConectar", poEXC, BDComun.fncsID(psTipo, psEquipo, psPuerto, psNombre, psUsuario, psContrasenia, psPrefijo));
		}
	}	

	public void prcConectar(String psTipo, String psEquipo, String psPuerto, String psNombre, String psUsuario, String psContrasenia) {		
		prcConectar(psTipo, psEquipo, psPuerto, psNombre, psUsuario, psContrasenia, "");
	}	

	// ADMINISTRACION
	private void prcInicializarVariables() {					
		try {
			// Runs after each successful connect and in the copy constructor.
			if (goBD != null)  {
				goBDMetaData = goBD.getMetaData();
				goStatement  = goBD.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// Must follow createStatement, because setTerritorio executes through goStatement;
				// a borrowed connection skips it because the session is shared.
				if (!gbAuxiliar) {
					setTerritorio(NLS_MEXICO);
				}				
				if (goBDMetaData != null)  {
					gsBDNombre        = goBDMetaData.getDatabaseProductName();
					gsBDVersion       = goBDMetaData.getDatabaseProductVersion();
					gsBDDriver        = goBDMetaData.getDriverName();
					gsBDDriverVersion = goBDMetaData.getDriverVersion();
					gsBDURL           = goBDMetaData.getURL();  
					gsBDUsuario       = goBDMetaData.getUserName();
				}	
			}			
		} catch (Exception poEXC) {
			prcCerrar();
			goERR.prcERR(this.getClass(), "prcCrear", poEXC, getID());
		}
	}
	
	public void prcCerrar() {
		// A query opened by prcSQLAbrir and never closed is reported before anything is released.
		if (gbSQL && goERR != null) {			
			goERR.prcERR(this.getClass(), "prcCerrar", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQL), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQLCERRAR) + " " + getID(), gsSQL);
		}
		// Each close has its own try, so one failure does not stop the rest, and close errors are
		// discarded.
		try {
			if (goResultSet != null)
				goResultSet.close();			
		} catch (Exception poEXC) { }
		try {
			if (goStatement != null)
				goStatement.close(); 
		} catch (Exception poEXC) { }
		try {
			// A borrowed connection is only dereferenced here, never closed.
			if (goBD != null && !gbAuxiliar)
				goBD.close();
		} catch (Exception poEXC) { }
		goResultSet  = null;
		goStatement  = null;		
		goBD         = null;				
	}	

	/**
	 * Returns true only for a connection that exists and is not closed; a null goBD gives false
	 * without an error.
	 */
	public boolean fncbConexion() {
		boolean vbRetorno = false;
		try {
			if (goBD != null) {
				vbRetorno = !goBD.isClosed();
			}	
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "fncbConexion", poEXC, getID());
		}
		return vbRetorno;
	}	
	
	// SELECT	
	public void	prcSQLAbrir() {	
		try {
			// Opening again before prcSQLCerrar is reported. The extra flip here plus the one
			// below leaves gbSQL true either way: true becomes false and then true, and false
			// becomes true.
			if (gbSQL) {
				goERR.prcERR(this.getClass(), "prcSQLAbrir", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQL), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQLCERRAR), getID() + " SQL:" + gsSQL);			
				gbSQL = !gbSQL;
			}
			gbSQL = !gbSQL;
			// SLC when gsSQL, after Comun.fncsNvl with option TU, starts with SELECT, otherwise
			// CMD; the ORDER BY check and the metadata capture below apply only to SLC.
			if (Comun.fncsNvl(gsSQL, "", "TU").startsWith("SELECT"))
				gsComando = CMD_SELECT;
			else
				gsComando = CMD_COMANDO;			
			// BDComun adapts the SQL to gsTipo; an empty result is reported but execution still
			// goes ahead.
			gsSQL = BDComun.fncsSQLConvertir(gsTipo, gsSQL);			
			if (gsSQL.length() == 0)
				goERR.prcERR(this.getClass(), "prcSQLAbrir", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQL), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQLVACIO), getID());	
			if (goBD != null) {
				// A SELECT without ORDER BY, checked case-insensitively, is reported as an error
				// yet still executed.
				if (gsComando.equals(CMD_SELECT) && gsSQL.toUpperCase().lastIndexOf("ORDER BY") == -1)
					goERR.prcERR(this.getClass(), "prcSQLAbrir", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQL), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQLORDER), getID() + " SQL:" + gsSQL); 
				goResultSet  = goStatement.executeQuery(gsSQL);											
				if (gsComando.equals(CMD_SELECT))
					goRSMetaData = goResultSet.getMetaData();
			}
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcSQLAbrir", "ID:" + poEXC, getID() + " SQL:" + gsSQL);
		}
	}
	
	/**
	 * Reads a column of the current row as text; psOpcional stands in for a null according to
	 * psOpciones, which defaults to N. On DB2 with type D, an ISO value yyyy-mm-dd... is rebuilt
	 * from positions 8-9, 5-6 and 0-3 into dd/mm/yyyy, and values of nine characters or fewer stay
	 * as they are.
	 */
	public String fncsSQLValor(String psCampo, String psOpcional, String psOpciones, String psTipo) {		
		String vsTipo      = Comun.fncsNvl(psTipo, VLR_STRING, "TU");
		String vsOpciones  = Comun.fncsNvl(psOpciones, "N", "TU");		
		String vsRetorno   = "";		
		try {
			if ((goBD != null) && (goResultSet != null)) {
				vsRetorno = Comun.fncsNvl(goResultSet.getString(psCampo), psOpcional, vsOpciones);				
				if ((vsRetorno.length() > 9) && (vsTipo.equals(VLR_DATE)) && (gsTipo.equals(BDComun.BD_DB2)))				
					vsRetorno = vsRetorno.substring(8, 10) + "/" + vsRetorno.substring(5, 7) + "/" + vsRetorno.substring(0, 4);		
			}
		} catch(Exception poEXC) {
			goERR.prcERR(this.getClass(), "fncsSQLValor", poEXC, getID() + " CMP:" + psCampo + " SQL:" + gsSQL);
		}
		return vsRetorno;		
	}	
	
	public String fncsSQLValor(String psCampo, String psOpcional, String psOpciones) {
		return fncsSQLValor(psCampo, psOpcional, psOpciones, "");
	}
	
	public String fncsSQLValor(String psCampo, String psOpcional) {
		return fncsSQLValor(psCampo, psOpcional, "", ""); 
	} 
	
	public String fncsSQLValor(String psCampo) {
		return fncsSQLValor(psCampo, "", "", ""); 
	}
	
	/**
	 * Returns 0 when there is no connection or result; under JDBC, getInt also returns 0 for SQL
	 * NULL.
	 */
	public int fnciSQLValor(String psCampo) {
		int viRetorno = 0;
		try {
			if ((goBD != null) && (goResultSet != null)) 
				viRetorno = goResultSet.getInt(psCampo);
		} catch(Exception poEXC) {
			goERR.prcERR(this.getClass(), "fnciSQLValor", poEXC, getID() + " CMP:" + psCampo + " SQL:" + gsSQL);
		}
		return viRetorno;		
	}	

	/**
	 * Each cursor move returns false when there is no open result.
	 */
	public boolean fncbSQLSiguiente() {
		boolean vbRetorno = false;
		try {
			if (goBD != null && goResultSet != null) 
				vbRetorno = goResultSet.next();	
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "fncbSQLSiguiente", poEXC, getID() + " SQL:" + gsSQL);
		}
		return vbRetorno;
	}	
	
	/**
	 * previous, first and last rely on the scroll-insensitive statement from
	 * prcInicializarVariables.
	 */
	public boolean fncbSQLAnterior() {
		boolean vbRetorno = false;
		try {
			if (goBD != null && goResultSet != null) 
				vbRetorno = goResultSet.previous();	
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "fncbSQLAnterior", poEXC, getID() + " SQL:" + gsSQL);
		}
		return vbRetorno;
	}		
	
	public boolean fncbSQLInicio() {
		boolean vbRetorno = false;
		try {
			if (goBD != null && goResultSet != null) 
				vbRetorno = goResultSet.first();	
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcSQLInicio", poEXC, getID() + " SQL:" + gsSQL);
		}
		return vbRetorno;
	}
	
	public boolean fncbSQLFin() {
		boolean vbRetorno = false;
		try {
			if (goBD != null && goResultSet != null) 
				vbRetorno = goResultSet.last();	
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcSQLFin", poEXC, getID() + " SQL:" + gsSQL);
		}
		return vbRetorno;
	}	
	
	/**
	 * Flips gbSQL instead of clearing it, so it must be paired one-to-one with prcSQLAbrir; the
	 * metadata stays readable after the close.
	 */
	public void prcSQLCerrar() {
		try {
			gbSQL = !gbSQL;
			if (goBD != null && goResultSet != null)
				goResultSet.close();
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcSQLCerrar", poEXC, getID() + " SQL:" + gsSQL);
		}
	}
	
	/**
	 * Runs gsSQL and joins one column from every row. With type S and separator ",", rows a and b
	 * give 'a','b'; with any other type they give a,b.
	 */
	public String fncsSQLConcatenar(String psSeparador, String psTipo, String psCampo) {
		String vsTipo       = Comun.fncsNvl(psTipo, "", "TU");		
		String vsRetorno    = ""; 		
		String vsLimitador  = "";
		String vsAux        = "";
		try {			
			if (vsTipo.equals(VLR_STRING))
				vsLimitador = "'";			
			prcSQLAbrir();			
			while (fncbSQLSiguiente()) {								
				// An empty psCampo means the first column.
				if (psCampo.length() == 0)
					vsAux = Comun.fncsNvl(goResultSet.getString(1), "", "N");
				else
					vsAux = Comun.fncsNvl(goResultSet.getString(psCampo), "", "N");				
				vsRetorno = vsRetorno + Comun.fncsIF(vsRetorno.length() == 0, "", psSeparador) + vsLimitador + vsAux + vsLimitador;
			}
			prcSQLCerrar();
		} catch (Exception poEXC) {			
			goERR.prcERR(this.getClass(), "fncsSQLConcatenar", poEXC, getID() + " SPR:" + psSeparador + " CMP:" + psCampo);
		}
		return vsRetorno;
	}	
	
	public String fncsSQLConcatenar(String psSeparador, String psTipo) {
		return fncsSQLConcatenar(psSeparador, psTipo, "");
	}

	public String fncsSQLConcatenar(String psSeparador) {
		return fncsSQLConcatenar(psSeparador, "", "");
	}	

	public ResultSetMetaData fncoSQLColumnas() {
		return goRSMetaData;
	}		
	
	// COMANDOS
	public boolean fncbComando(String psCMD) {				
		// True when the current gsComando equals psCMD after Comun.fncsNvl with option TU; an
		// unknown code is reported and returns false.
		String vsCMD     = Comun.fncsNvl(psCMD, "", "TU");
		boolean vbRetorno = false;	
		try {
			if (!vsCMD.equals(CMD_SELECT) && !vsCMD.equals(CMD_INSERT) && !vsCMD.equals(CMD_UPDATE) && !vsCMD.equals(CMD_DELETE) && !vsCMD.equals(CMD_COMANDO)) {
				goERR.prcERR(this.getClass(), "fncbComando", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRCOMANDO, psCMD), BDLibreria.fncsBiblioteca(BDLibreria.BBL_MSGCMDVERIFICAR));
				vbRetorno = false;
			} else if (gsComando.equals(vsCMD)) {
				vbRetorno = true;					
			}
		} catch (Exception poEXC) {			
			goERR.prcERR(this.getClass(), "fncbComando", poEXC, getID());
		}
		return vbRetorno; 
	}	
	
	/**
	 * A failed commit is rolled back before it is reported.
	 */
	public void prcCMDAceptar() {
		try {
			if (goBD != null)
				goBD.commit();
		} catch (Exception poEXC) {
			prcCMDCancelar();
			goERR.prcERR(this.getClass(), "prcCMDAceptar", poEXC, getID());
		}
	}	
	
	/**
	 * Does nothing without a connection.
	 */
	public void prcCMDCancelar() {
		try {			
			if (goBD != null)
				goBD.rollback();
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcCMDCancelar", poEXC, getID());
		}
	}	
	
	/**
	 * Runs raw SQL on the shared statement and returns the update count, or 0 on failure, when a
	 * rollback follows if pbAutoCommit is set. Because the statement is shared, this closes any
	 * result open from prcSQLAbrir.
	 */
	public int fnciCMDEjecutar(String psSQL, boolean pbAutoCommit) {
		int viRetorno = 0;
		try {
			gsSQL      = BDComun.fncsSQLConvertir(gsTipo, psSQL);
			viRetorno = goStatement.executeUpdate(gsSQL);
			if (pbAutoCommit)
				prcCMDAceptar();
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "fnciCMDEjecutar", poEXC, "SQL:" + psSQL);
			if (pbAutoCommit)
				prcCMDCancelar();
		}
		return viRetorno;		
	}	
	
	/**
	 * Commits after each statement.
	 */
	public int fnciCMDEjecutar(String psSQL) {
		return fnciCMDEjecutar(psSQL, true);
	}
	
	public void prcCMDEjecutar(String psSQL, boolean pbAutoCommit) {
		fnciCMDEjecutar(psSQL, pbAutoCommit);	
	}	

	public void prcCMDEjecutar(String psSQL) {
		fnciCMDEjecutar(psSQL);		
	}	
	
	/**
	 * Joins the builder pieces into SQL. For example, after prcCMDInsert("t") and string fields a
	 * and b, gsSQL becomes insert into t (a,b) values (?,?), with both values bound in order.
	 */
	public int fnciCMDEjecutar(boolean pbAutoCommit) {	
		int viRetorno = 0;	
		PreparedStatement voPS = null;
		int viAux = 0;
		try {
			if (goBD != null) {
				if (gsComando.equals(CMD_INSERT)) {
					gsSQL = "insert into " + gsCMDTabla + " (";
					gsSQL = gsSQL + gsCMDCampos;
					gsSQL = gsSQL + ") values (";
					gsSQL = gsSQL + gsCMDValores;
					gsSQL = gsSQL + ")";
				} else if (gsComando.equals(CMD_UPDATE)) {
					// An update with no fields added skips execution but still commits when asked;
					// this happens when every prcCMDCampo call with psOriginal found the value
					// unchanged.
					if (gsCMDCampos.length() == 0)
						gsSQL = "";
					else {
						gsSQL = "update " + gsCMDTabla + " set ";
						gsSQL = gsSQL + gsCMDCampos;
						gsSQL = gsSQL + Comun.fncsIF(gsCMDFrom.length() == 0, "", " from " + gsCMDFrom);
						gsSQL = gsSQL + Comun.fncsIF(gsCMDCondicion.length() == 0, "", " where " + gsCMDCondicion);
					}
				} else if (gsComando.equals(CMD_DELETE)) {
					gsSQL = "delete from " + gsCMDTabla;
					gsSQL = gsSQL + Comun.fncsIF(gsCMDCondicion.length() == 0, "", " where " + gsCMDCondicion);
				}
				// When gsComando is none of the three builder codes, gsSQL keeps its previous
				// value and, if it is non-empty, that SQL is what gets executed.
				if (gsSQL.length() > 0) {
					gsSQL = BDComun.fncsSQLConvertir(gsTipo, gsSQL);
					if (gsSQL.length() == 0)
						goERR.prcERR(this.getClass(), "fnciCMDEjecutar", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQL), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQLVACIO), getID());
					// los valores de prcCMDCampo van como parametros (?)
					voPS = goBD.prepareStatement(gsSQL);
					// JDBC parameter indexes start at 1; list order matches the order in which ?
					// placeholders were appended.
					for (viAux = 0; viAux < gvCMDParametros.size(); viAux++)
						voPS.setString(viAux + 1, gvCMDParametros.get(viAux));
					viRetorno = voPS.executeUpdate();
				}
				if (pbAutoCommit)
					prcCMDAceptar();
			}
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "fnciCMDEjecutar", poEXC, getID() + " SQL:" + gsSQL);
			if (pbAutoCommit)
				prcCMDCancelar();
		} finally {
			// A new prepared statement is created per call and closed here, unlike the shared
			// goStatement.
			try { if (voPS != null) voPS.close(); } catch (Exception e) {}
		}
		return viRetorno;		
	}
	
	public int fnciCMDEjecutar() {
		return fnciCMDEjecutar(true);
	}

	public void prcCMDEjecutar(boolean pbAutoCommit) {
		fnciCMDEjecutar(pbAutoCommit);
	}	

	public void prcCMDEjecutar() {
		fnciCMDEjecutar(true);
	}		
	
	/**
	 * Called by prcCMDInsert, prcCMDUpdate and prcCMDDelete, so starting a new command discards
	 * any unexecuted one.
	 */
	public void prcCMDLimpiar() {
		try {
			gsComando        = "";
			gsCMDTabla       = "";
			gsCMDFrom        = "";
			gsCMDCampos      = "";
			gsCMDValores     = "";
			gsCMDCondicion   = "";			
			gvCMDParametros.clear();
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcCMDLimpiar", poEXC, getID());
		}
	}	

	public void prcCMDInsert(String psTabla) {
		try {
			prcCMDLimpiar();
			gsComando  = CMD_INSERT;
			gsCMDTabla = psTabla;
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcCMDInsert", poEXC, getID());
		}
	} 
	
	/**
	 * psCondicion and psFrom go into the SQL text as given, unlike values added through
	 * prcCMDCampo, which are bound.
	 */
	public void prcCMDUpdate(String psTabla, String psCondicion, String psFrom) {
		try {
			prcCMDLimpiar();
			gsComando       = CMD_UPDATE;
			gsCMDTabla      = psTabla;
			gsCMDFrom       = psFrom;
			gsCMDCondicion  = psCondicion;
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcCMDUpdate", poEXC, getID());
		}
	}
	
	public void prcCMDUpdate(String psTabla, String psCondicion) {
		prcCMDUpdate(psTabla, psCondicion, "");
	}
	
	public void prcCMDUpdate(String psTabla) {
		prcCMDUpdate(psTabla, "", "");
	}
	
	/**
	 * An empty condition produces a delete with no where clause, affecting every row of the table.
	 */
	public void prcCMDDelete(String psTabla, String psCondicion) {
		try {
			prcCMDLimpiar();
			gsComando       = CMD_DELETE;
			gsCMDTabla      = psTabla;
			gsCMDCondicion  = psCondicion;
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcCMDDelete", poEXC, getID());
		}
	}	
	
	public void prcCMDDelete(String psTabla) {
		prcCMDDelete(psTabla, "");
	}	
	
	/**
	 * Adds the field only when the value differs from psOriginal, so an update touches only
	 * changed columns; an insert adds every field. Objects.equals treats two nulls as equal.
	 */
	public void prcCMDCampo(String psCampo, String psTipo, String psValor, String psOpcional, String psOriginal) {		
		if (!Objects.equals(psValor, psOriginal) || gsComando.equals(CMD_INSERT))		
			prcCMDCampo(psCampo, psTipo, psValor, psOpcional);
	}	
	
	/**
	 * Decides for each type whether the value is bound as ? or written inline, and appends it to
	 * the fields and values being built.
	 */
	public void prcCMDCampo(String psCampo, String psTipo, String psValor, String psOpcional) {
		String vsValor = Comun.fncsNvl(psValor, psOpcional, "N");
		String vsTipo  = Comun.fncsNvl(psTipo, "", "UT");
		String vsParametro = null;   // valor que va como parametro en lugar de "?"
		try {
			// An empty value, after the psOpcional fallback, becomes the literal null with no
			// parameter.
			if (vsValor.length() > 0) {
				if (vsTipo.equals(VLR_STRING) || vsTipo.equals(VLR_NUMBER)) {
					vsParametro = vsValor;
					vsValor = "?";										
				} else if (vsTipo.startsWith(VLR_DATE) && !vsValor.equals(BDComun.SQL_GETDATE)) {  
					if (gsTipo.equals(BDComun.BD_SQLSERVER)) {
						vsParametro = vsValor;
						vsValor = "convert(datetime,?,103)";    // 103 => dd/mm/yyyy
					} else if (gsTipo.equals(BDComun.BD_ORACLE)) {  						
						vsParametro = vsValor;
						if (vsTipo.equals(VLR_DATE)) 
							vsValor = "to_date(?,'dd/mm/yyyy')";
						else if (vsTipo.equals(VLR_DATETIME)) 
							vsValor = "to_date(?,'dd/mm/yyyy hh24:mi')";
						else if (vsTipo.equals(VLR_YYYY_MM_DD)) 						
							vsValor = "to_char(to_date(?,'dd/mm/yyyy'),'yyyy-mm-dd')";
						else if (vsTipo.length() > 1) 
							vsValor = "to_Date(?,'" + fncsSQLLiteral(vsTipo.substring(1)) + "')";										
					} else if (gsTipo.equals(BDComun.BD_DB2)) {						                                   // yyyy-mm-dd
						// Input is expected as dd/mm/yyyy: positions 6-9, 3-4 and 0-1 become
						// yyyy-mm-dd. Shorter input throws, is reported, and the field is not
						// added.
						vsParametro = vsValor.substring(6, 10) + "-" + vsValor.substring(3, 5) + "-" + vsValor.substring(0, 2);    
						vsValor = "?";
					}
				} else if (vsTipo.startsWith(VLR_TIME) && !vsValor.equals(BDComun.SQL_GETDATE) && gsTipo.equals(BDComun.BD_ORACLE)) {
					vsParametro = vsValor;
					vsValor = "to_date(?,'hh24:mi')";																
				}					
			} else
				vsValor = "null";
			// Parameters are kept only for insert and update, the two commands that use value
			// placeholders.
			if ((vsParametro != null) && (gsComando.equals(CMD_INSERT) || gsComando.equals(CMD_UPDATE)))
				gvCMDParametros.add(vsParametro);
			// Fields and values are appended in step, so their positions in the two lists stay
			// aligned.
			if (gsComando.equals(CMD_INSERT)) {
				gsCMDCampos  = gsCMDCampos + Comun.fncsIF(gsCMDCampos.length() == 0, "", ",") + psCampo;
				gsCMDValores = gsCMDValores + Comun.fncsIF(gsCMDValores.length() == 0, "", ",") + vsValor;				
			}	
			else if (gsComando.equals(CMD_UPDATE))
				gsCMDCampos = gsCMDCampos + Comun.fncsIF(gsCMDCampos.length() == 0, "", ",") + psCampo + "=" + vsValor;			
		} catch (Exception poEXC) {
			goERR.prcERR(this.getClass(), "prcCMDCampo", poEXC, getID());
		}		
	}

	public void prcCMDCampo(String psCampo, String psTipo, String psValor) {
		prcCMDCampo(psCampo, psTipo, psValor, "");
	}	
	
	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; null becomes empty.
	 */
	private static String fncsSQLLiteral(String psValor) {
		return psValor == null ? "" : psValor.replace("'", "''");
	}
	
}
