/*
 * Static helpers that turn database-neutral settings and SQL into text for one of the eight
 * database types named by the BD_ constants. Callers first wrap SQL fragments with the fncsSQL
 * builders, which only put SQL_ tags around their argument. They then pass the finished statement
 * and a type to fncsSQLConvertir, which rewrites every tag into that type's syntax; for BD_DB2 and
 * BD_MYSQL some date tags go through fncsFechaFormato first. fncsDriver and fncsProvider map the
 * same type strings to a driver class name and a connection URL, and the fncsID overloads build
 * the labels used in error messages. No state is kept between calls, and methods with a try block
 * log exceptions through ERRProceso and return whatever text they had built.
 */
package util.basesdatos;

import java.io.Serializable;

import util.Cadenas;
import util.Comun;
import util.errores.ERRProceso;

/*
    Codigo Fuente: BDComun.java
    Descripcion: Utilitarios Genericos para Manejo de Base de Datos.
*/

public class BDComun implements Serializable
{
    /**
     * Fixed serialization version; the class holds only static members, so no instance state is
     * ever written.
     */
    private static final long serialVersionUID = 1;

    /**
     * Database type keys. Every type parameter in this class is compared against these exact
     * upper-case strings with equals, so a caller must pass one of them or fall into the
     * unknown-type paths.
     */
    public static final String BD_ACCESS = "ACCESS";
    public static final String BD_AS400 = "AS400";
    public static final String BD_DB2 = "DB2";
    public static final String BD_INFORMIX = "INFORMIX";
    public static final String BD_JDBC = "JDBC";
    public static final String BD_MYSQL = "MYSQL";
    public static final String BD_ORACLE = "ORACLE";
    public static final String BD_SQLSERVER = "SQLSERVER";
    /**
     * All eight type keys in declaration order, for callers that need to list or check the
     * supported types; nothing in this class reads the array.
     */
    public static final String[] BD_BASESDATOS = {BD_ACCESS, BD_AS400, BD_DB2, BD_INFORMIX, BD_JDBC, BD_MYSQL, BD_ORACLE, BD_SQLSERVER};

    /**
     * Neutral SQL tags. The fncsSQL builders wrap text in them and fncsSQLConvertir swaps each one
     * for type-specific syntax, so a tag added here needs a matching replacement in every branch
     * of fncsSQLConvertir.
     */
    public static final String SQL_CONCAT_OPEN = "<CONCAT>";
    public static final String SQL_CONCAT_CLOSE = "</CONCAT>";
    /**
     * Separator that the caller places between the parts inside a CONCAT pair; no builder inserts
     * it. For example "<CONCAT>a<+>b</CONCAT>" becomes "a||b" for BD_ORACLE and "concat(a,b)" for
     * BD_MYSQL.
     */
    public static final String SQL_CONCAT = "<+>";
    /**
     * Stand-alone markers with no closing tag. Every converter branch turns them into " is not
     * null " and " is null " padded with spaces, so "x<ISNULL>" yields "x is null ".
     */
    public static final String SQL_ISNOTNULL = "<ISNOTNULL>";
    public static final String SQL_ISNULL = "<ISNULL>";
    public static final String SQL_NVL_OPEN = "<NVL>";
    public static final String SQL_NVL_CLOSE = "</NVL>";
    public static final String SQL_IF_OPEN = "<IF>";
    /**
     * OR and AND are meant for an IF condition, but the converter replaces them wherever they
     * appear in the statement.
     */
    public static final String SQL_IF_OR = "<OR>";
    public static final String SQL_IF_AND = "<AND>";
    public static final String SQL_IF_THEN = "<THEN>";
    public static final String SQL_IF_ELSE = "<ELSE>";
    public static final String SQL_IF_CLOSE = "</IF>";
    public static final String SQL_TRIM_OPEN = "<TRIM>";
    public static final String SQL_TRIM_CLOSE = "</TRIM>";
    public static final String SQL_LTRIM_OPEN = "<LTRIM>";
    public static final String SQL_LTRIM_CLOSE = "</LTRIM>";
    public static final String SQL_RTRIM_OPEN = "<RTRIM>";
    public static final String SQL_RTRIM_CLOSE = "</RTRIM>";
    public static final String SQL_UCASE_OPEN = "<UCASE>";
    public static final String SQL_UCASE_CLOSE = "</UCASE>";
    public static final String SQL_LCASE_OPEN = "<LCASE>";
    public static final String SQL_LCASE_CLOSE = "</LCASE>";
    /**
     * GETDATE has no closing tag; depending on the type the converter turns it into now(), date(),
     * current timestamp, sysdate or getdate().
     */
    public static final String SQL_GETDATE = "<GETDATE>";
    /**
     * In the BD_MYSQL, BD_ORACLE and BD_SQLSERVER branches, the DATE, DATETIME and TIME pairs are
     * rendered differently for a SELECT than for other commands: a SELECT gets a call that formats
     * the value as text, and anything else gets a call that converts text into a date value. The
     * TO_ pairs below always get the converting form.
     */
    public static final String SQL_DATE_OPEN = "<DATE>";
    public static final String SQL_DATE_CLOSE = "</DATE>";
    public static final String SQL_DATETIME_OPEN = "<DATETIME>";
    public static final String SQL_DATETIME_CLOSE = "</DATETIME>";
    public static final String SQL_TIME_OPEN = "<TIME>";
    public static final String SQL_TIME_CLOSE = "</TIME>";
    public static final String SQL_TO_STRING_OPEN = "<STR>";
    public static final String SQL_TO_STRING_CLOSE = "</STR>";
    public static final String SQL_TO_NUMBER_OPEN = "<INT>";
    public static final String SQL_TO_NUMBER_CLOSE = "</INT>";
    public static final String SQL_TO_DATE_OPEN = "<TODATE>";
    public static final String SQL_TO_DATE_CLOSE = "</TODATE>";
    public static final String SQL_TO_DATETIME_OPEN = "<TODATETIME>";
    public static final String SQL_TO_DATETIME_CLOSE = "</TODATETIME>";
    public static final String SQL_TO_TIME_OPEN = "<TOTIME>";
    public static final String SQL_TO_TIME_CLOSE = "</TOTIME>";
    /**
     * For BD_MYSQL, BD_ORACLE and BD_SQLSERVER, YEAR produces a year-extracting expression; the
     * other branches only put single quotes around its contents.
     */
    public static final String SQL_YEAR_OPEN = "<YEAR>";
    public static final String SQL_YEAR_CLOSE = "</YEAR>";

	//Rutina para darle un Nombre a las Bases de Datos
    public static String fncsID(String psTipo, String psPool, String psPrefijo)
    {
	    // Builds the pool label and appends " PRF:" plus the prefix only when the prefix is
	    // non-empty. For example ("MYSQL","main","x") gives "TPS:MYSQL Pool:main PRF:x", and an
	    // empty prefix leaves "TPS:MYSQL Pool:main".
	    String vsRetorno = "";
	    try
	    {
		    vsRetorno += fncsID(psTipo, psPool);
		    // A null prefix throws here, after the pool label has already been appended, so the
		    // catch logs the exception and the method still returns that label.
		    if (psPrefijo.length() > 0) vsRetorno += " PRF:" + psPrefijo;
	    }
	    catch(Exception poEXC)
	    {
		    ERRProceso.prcImprimir(BDComun.class, "fncsID", poEXC);
	    }
	    return vsRetorno;
    }

	//Rutina para darle un Nombre a las Bases de Datos
    public static String fncsID(String psTipo, String psPool)
    {
	    // Label for pooled connections: "TPS:" and the type, then " Pool:" and the pool name. Java
	    // string concatenation turns a null argument into the text null instead of failing.
	    String vsRetorno = "";
	    try
	    {
		    vsRetorno += "TPS:" + psTipo;
		    vsRetorno += " Pool:" + psPool;
	    }
	    catch(Exception poEXC)
	    {
		    ERRProceso.prcImprimir(BDComun.class, "fncsID", poEXC);
	    }
	    return vsRetorno;
    }

	//Rutina para darle un Nombre a las Bases de Datos
    public static String fncsID(String psTipo, String psEquipo, String psPuerto, String psNombre, String psUsuario, String psContrasenia, String psPrefijo)
    {
	    // Unlike the pool variant, this appends the prefix part even when it is empty, so
	    // ("ORACLE","srv","1521","ORCL","u","p","") ends in " PRF:".
	    String vsRetorno = "";
	    try
	    {
		    vsRetorno += fncsID(psTipo, psEquipo, psPuerto, psNombre, psUsuario, psContrasenia);
		    vsRetorno += " PRF:" + psPrefijo;
	    }
	    catch(Exception poEXC)
	    {
		    ERRProceso.prcImprimir(BDComun.class, "fncsID", poEXC);
	    }
	    return vsRetorno;
    }

	//Rutina para darle un Nombre a las Bases de Datos
    public static String fncsID(String psTipo, String psEquipo, String psPuerto, String psNombre, String psUsuario, String psContrasenia)
    {
	    String vsRetorno = "";
	    try
	    {
		    vsRetorno += fncsID(psTipo, psEquipo, psPuerto, psNombre);
		    vsRetorno += " USR:" + psUsuario;
		    // The password never reaches the label: a non-empty value shows as six asterisks and
		    // an empty one leaves nothing after "PWD:". A null password throws on length() before
		    // the assignment, so the catch logs it and the text up to the USR part is returned.
		    vsRetorno += " PWD:" + Comun.fncsIF(psContrasenia.length() > 0, "******", "");
	    }//Fin TRY
	    catch(Exception poEXC)
	    {
		    ERRProceso.prcImprimir(BDComun.class, "fncsID", poEXC);
	    }//Fin CATCH
	    return vsRetorno;
    }

	//Rutina para darle un Nombre a las Bases de Datos
    public static String fncsID(String psTipo, String psEquipo, String psPuerto, String psNombre)
    {
	    String vsRetorno = "";
	    try
	    {
		    // Base connection label. For example ("ORACLE","srv","1521","ORCL") gives "TPS:ORACLE
		    // EQP:srv PRT:1521 NMB:ORCL"; fncsProvider uses it to describe the connection in its
		    // error reports.
		    vsRetorno += "TPS:" + psTipo;
		    vsRetorno += " EQP:" + psEquipo;
		    vsRetorno += " PRT:" + psPuerto;
		    vsRetorno += " NMB:" + psNombre;
	    }//Fin TRY
	    catch(Exception poEXC)
	    {
		    ERRProceso.prcImprimir(BDComun.class, "fncsID", poEXC);
	    }//Fin CATCH
	    return vsRetorno;
    }

    //Rutina para determinar el Driver a usar de acuerdo al Tipo de Base de Datos
    public static String fncsDriver(String psTipo)
    {
		// The type is normalized by Comun.fncsNvl before matching, while the error text shows the
		// raw psTipo the caller passed.
		String vsTipo = Comun.fncsNvl(psTipo, "", "TU");
		String vsRetorno = "";
		try
		{
			// Exact equals checks map the type to a driver class name, and BD_ACCESS, BD_INFORMIX
			// and BD_JDBC share the same bridge class. An unmatched type logs a message and leaves
			// the result empty, so callers must treat "" as meaning no driver was found.
			if (vsTipo.equals(BD_ACCESS)) vsRetorno = "sun.jdbc.odbc.JdbcOdbcDriver";         		//Sun Microsystems.
			else if (vsTipo.equals(BD_AS400)) vsRetorno = "com.ibm.as400.access.AS400JDBCDriver";		//AS400.
			else if (vsTipo.equals(BD_DB2)) vsRetorno = "COM.ibm.db2.jdbc.net.DB2Driver";				//IBM.
			else if (vsTipo.equals(BD_INFORMIX)) vsRetorno = "sun.jdbc.odbc.JdbcOdbcDriver";     		//Sun Microsystems.
			else if (vsTipo.equals(BD_JDBC)) vsRetorno = "sun.jdbc.odbc.JdbcOdbcDriver";
			else if (vsTipo.equals(BD_MYSQL)) vsRetorno = "com.mysql.jdbc.Driver";
			else if (vsTipo.equals(BD_ORACLE)) vsRetorno = "oracle.jdbc.OracleDriver";					//Oracle Corporation.
			else if (vsTipo.equals(BD_SQLSERVER)) vsRetorno = "com.microsoft.jdbc.sqlserver.SQLServerDriver";         //Microsoft Corporation.
			else ERRProceso.prcImprimir(BDComun.class, "fncsDriver", "Error de identificacion del Driver", "Tipo [" + psTipo + "] Desconocido");
		}////Fin TRY
		catch(Exception poEXC)
		{
			// Exceptions are logged with the raw type and do not propagate; the caller receives
			// whatever had been assigned before the failure.
			ERRProceso.prcImprimir(BDComun.class, "fncsDriver", poEXC,
						"TPS:" + psTipo);
		}//Fin CATCH
		return vsRetorno;
    }

    //Rutina para determinar el Provider a usar de acuerdo al Tipo de Base de Datos
    public static String fncsProvider(String psTipo, String psEquipo, String psPuerto, String psNombre)
    {
		// A per-type URL template is chosen first, and its <IP>, <PRT> and <BD> placeholders are
		// filled in at the end.
		String vsTipo = Comun.fncsNvl(psTipo, "", "TU");
		// Only the type and the port are normalized; the equipment and database name are inserted
		// exactly as given.
		String vsPuerto = Comun.fncsNvl(psPuerto);
		String vsRetorno = "";
		try
		{
			// The BD_ACCESS, BD_INFORMIX and BD_JDBC templates hold only <BD>, so host and port
			// play no part in their URL. An unknown type logs an error carrying the full
			// connection label and keeps the template empty.
			if (vsTipo.equals(BD_ACCESS)) vsRetorno = "jdbc:odbc:<BD>";
			else if (vsTipo.equals(BD_AS400)) vsRetorno = "jdbc:as400://<IP><PRT>";
			else if (vsTipo.equals(BD_DB2)) vsRetorno = "jdbc:db2://<IP><PRT>/<BD>";
			else if (vsTipo.equals(BD_INFORMIX)) vsRetorno = "jdbc:odbc:<BD>";
			else if (vsTipo.equals(BD_JDBC)) vsRetorno = "jdbc:odbc:<BD>";
			else if (vsTipo.equals(BD_MYSQL)) vsRetorno = "jdbc:mysql://<IP><PRT>/<BD>";
			else if (vsTipo.equals(BD_ORACLE)) vsRetorno = "jdbc:oracle:thin:@<IP><PRT>:<BD>";
			else if (vsTipo.equals(BD_SQLSERVER)) vsRetorno = "jdbc:microsoft:sqlserver://<IP><PRT>;databasename=<BD>;selectmethod=cursor";
			else ERRProceso.prcImprimir(BDComun.class, "fncsProvider", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRCONEXION), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRDRIVER, vsTipo), fncsID(vsTipo, psEquipo, psPuerto, psNombre));
			//Puertos de Trabajo
			if (vsPuerto.length() == 0)
			{
				// When no port is given, DB2, ORACLE and SQLSERVER receive a fixed default port.
				// Every other type keeps an empty port, and its URL then carries none.
				if (vsTipo.equals(BD_DB2)) vsPuerto += "6789";
				else if (vsTipo.equals(BD_ORACLE)) vsPuerto += "1521";
				else if (vsTipo.equals(BD_SQLSERVER)) vsPuerto += "1433";
			}//Fin IF
			//Preparar la Cadena de Conexion
			vsRetorno = Cadenas.fncsReemplazar(vsRetorno, "<IP>", psEquipo, false);
			vsRetorno = Cadenas.fncsReemplazar(vsRetorno, "<PRT>", Comun.fncsIF(vsPuerto.length() == 0, "", ":" + vsPuerto), false);
			vsRetorno = Cadenas.fncsReemplazar(vsRetorno, "<BD>", psNombre, false);
		}//Fin TRY
		catch(Exception poEXC)
		{
			// Errors carry the four-part label built from the raw arguments, so an unnormalized
			// port shows up in the log as it was passed.
			ERRProceso.prcImprimir(BDComun.class, "fncsProvider", poEXC,
						fncsID(psTipo, psEquipo, psPuerto, psNombre));
		}//Fin CATCH
		return vsRetorno;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLConcat(String psCadena)
    {
        // Each fncsSQL builder only concatenates tags around its argument and checks nothing; the
        // result means something only after fncsSQLConvertir has rewritten it for a type.
        return SQL_CONCAT_OPEN + psCadena + SQL_CONCAT_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLIF(String psCondicion, String psVerdadero, String psFalso)
    {
        // Produces "<IF>cond<THEN>yes<ELSE>no</IF>". For example ("a=1","'S'","'N'") converts for
        // BD_ORACLE to " case when a=1 then 'S' else 'N' end " and for BD_ACCESS to " iif
        // (a=1,'S','N')".
        return SQL_IF_OPEN + psCondicion + SQL_IF_THEN + psVerdadero + SQL_IF_ELSE + psFalso + SQL_IF_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLNvl(String psValor, String psOpcional)
    {
        // The two arguments are joined with a plain comma, which every target keeps as the second
        // function argument; for example ("x","0") becomes " nvl(x,0)" for BD_ORACLE and "
        // coalesce(x,0)" for BD_MYSQL.
        return SQL_NVL_OPEN + psValor + "," + psOpcional + SQL_NVL_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLNvl(String psValor)
    {
        // The fallback defaults to an empty SQL string literal, written as two single quotes.
        return fncsSQLNvl(psValor, "''");
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLToString(String psCadena)
    {
        // Text conversion differs by type: BD_ORACLE gives " to_char(x)", BD_MYSQL "
        // convert(x,char)", and a type without its own branch only puts quotes around the
        // contents.
        return SQL_TO_STRING_OPEN + psCadena + SQL_TO_STRING_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLToNumber(String psCadena)
    {
        // BD_MYSQL turns "<INT>x</INT>" into " convert(x,signed)", while BD_SQLSERVER gives "
        // convert(numeric,x)"; the argument sits on different sides because the target syntaxes
        // differ.
        return SQL_TO_NUMBER_OPEN + psCadena + SQL_TO_NUMBER_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLTrim(String psCadena)
    {
        // A trim on both sides becomes nested rtrim(ltrim(...)) in every branch except BD_MYSQL,
        // which uses trim(...).
        return SQL_TRIM_OPEN + psCadena + SQL_TRIM_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLLTrim(String psCadena)
    {
        // Left and right trims map to ltrim and rtrim in every branch.
        return SQL_LTRIM_OPEN + psCadena + SQL_LTRIM_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLRTrim(String psCadena)
    {
        return SQL_RTRIM_OPEN + psCadena + SQL_RTRIM_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLUCase(String psCadena)
    {
        // Upper-casing becomes ucase for BD_ACCESS, BD_AS400 and BD_DB2 and upper everywhere else;
        // fncsSQLLCase follows the same split with lcase and lower.
        return SQL_UCASE_OPEN + psCadena + SQL_UCASE_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLLCase(String psCadena)
    {
        return SQL_LCASE_OPEN + psCadena + SQL_LCASE_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLDate(String psCadena)
    {
        // Date tags go around a dd/mm/yyyy literal or a column. How they convert depends on the
        // type and on whether the statement is a SELECT.
        return SQL_DATE_OPEN + psCadena + SQL_DATE_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLDateTime(String psCadena)
    {
        return SQL_DATETIME_OPEN + psCadena + SQL_DATETIME_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLTime(String psCadena)
    {
        // TIME is never passed to fncsFechaFormato, so in BD_DB2 it only becomes single quotes
        // around its contents.
        return SQL_TIME_OPEN + psCadena + SQL_TIME_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLToDate(String psCadena)
    {
        // The TO_ variants convert to a date value whatever the command is. For BD_DB2 and
        // BD_MYSQL, a literal containing a slash is first reordered into yyyy-mm-dd form.
        return SQL_TO_DATE_OPEN + psCadena + SQL_TO_DATE_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLToDateTime(String psCadena)
    {
        return SQL_TO_DATETIME_OPEN + psCadena + SQL_TO_DATETIME_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLToTime(String psCadena)
    {
        return SQL_TO_TIME_OPEN + psCadena + SQL_TO_TIME_CLOSE;
    }

    //Rutina para reemplazar estructuras especiales de SQL
    public static String fncsSQLYear(String psCadena)
    {
        // For BD_ORACLE, "<YEAR>f</YEAR>" becomes "to_number(to_char(f,'yyyy'))", and for
        // BD_SQLSERVER it becomes "year(f)".
        return SQL_YEAR_OPEN + psCadena + SQL_YEAR_CLOSE;
    }

    //Rutina para convertir una Expresion SQL al Formato Correspondiente según el Tipo de Base de Datos
    public static String fncsSQLConvertir(String psTipo, String psSQL)
    {
		// A type that matches no branch falls into the generic branch at the end instead of
		// failing.
		String vsTipo = Comun.fncsNvl(psTipo, "", "TU");
		// The method works on a normalized copy of the SQL and returns the converted text.
		String vsRetorno = Comun.fncsNvl(psSQL);
		String vsCMD = "";
		String vsAux = "";
		int viAux = 0, viAux1 = 0;
		try
		{
			if (vsRetorno.length() > 0)
			{
				// The command is read from the first word, ignoring case. Leading spaces or any
				// other opening word leave vsCMD empty, so the SELECT-only rules (the DB2
				// read-only suffix and the date display formatting) then do not apply.
				vsAux = vsRetorno.toUpperCase();
				if (vsAux.startsWith("SELECT")) vsCMD = BaseDatos.CMD_SELECT;
				else if (vsAux.startsWith("INSERT")) vsCMD = BaseDatos.CMD_INSERT;
				else if (vsAux.startsWith("UPDATE")) vsCMD = BaseDatos.CMD_UPDATE;
				else if (vsAux.startsWith("DELETE")) vsCMD = BaseDatos.CMD_DELETE;
				//Determinar si se requiere reemplazar
				viAux = vsRetorno.indexOf("<"); viAux1 = vsRetorno.lastIndexOf(">");
				// Quick test for a possible tag: some '<' must come before the last '>'. SQL
				// without one, such as "SELECT a FROM t WHERE x > 1", is returned unchanged, and
				// for BD_DB2 it then gets no read-only suffix either. A comparison like "x < 5 and
				// y > 2" also passes the test, but it holds no tag text to replace.
				if ((viAux > -1) && (viAux1 > -1) && (viAux < viAux1))
				{
					// Each branch applies a fixed series of replacements in which the opening and
					// closing tags of a pair become the two ends of a function call around the
					// untouched contents. No tag string occurs inside another, so the order
					// matters only where fncsFechaFormato must read date tags before they are
					// replaced.
					if (vsTipo.equals(BD_ACCESS))
					{
						// BD_ACCESS: + for concatenation, nz for a null default, and iif with
						// commas for IF; every date or time tag becomes cdate(...), and YEAR
						// becomes plain quotes.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_OPEN, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_CLOSE, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT, "+", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_OPEN, " cstr(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_OPEN, " cint(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNOTNULL, " is not null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNULL, " is null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_OPEN, " nz(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OPEN, " iif (", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OR, " or ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_AND, " and ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_THEN, ",", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_ELSE, ",", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_OPEN, " rtrim(ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_CLOSE, "))", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_OPEN, " ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_OPEN, " rtrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_OPEN, " ucase(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_OPEN, " lcase(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_GETDATE, "now()", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "cdate(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "cdate(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "cdate(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_OPEN, "cdate(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_OPEN, "cdate(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_OPEN, "cdate(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_CLOSE, "'", false);
					}//ACCESS
					else if (vsTipo.equals(BD_AS400))
					{
						// BD_AS400 uses || and case expressions and turns every date, time and
						// year tag into single quotes, so "<DATE>01/03/2024</DATE>" is sent as
						// '01/03/2024'.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_OPEN, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_CLOSE, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT, "||", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_OPEN, " char(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_OPEN, " int(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNOTNULL, " is not null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNULL, " is null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_OPEN, " coalesce(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OPEN, " case when ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OR, " or ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_AND, " and ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_THEN, " then ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_ELSE, " else ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_CLOSE, " end ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_OPEN, " rtrim(ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_CLOSE, "))", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_OPEN, " ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_OPEN, " rtrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_OPEN, " ucase(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_OPEN, " lcase(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_GETDATE, "date()", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_CLOSE, "'", false);
					}//AS400
					else if (vsTipo.equals(BD_DB2))
					{
						// BD_DB2 handles the non-date tags the same way as BD_AS400; it differs in
						// the date handling below and in the read-only suffix.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_OPEN, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_CLOSE, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT, "||", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_OPEN, " char(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_OPEN, " int(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNOTNULL, " is not null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNULL, " is null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_OPEN, " coalesce(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OPEN, " case when ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OR, " or ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_AND, " and ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_THEN, " then ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_ELSE, " else ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_CLOSE, " end ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_OPEN, " rtrim(ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_CLOSE, "))", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_OPEN, " ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_OPEN, " rtrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_OPEN, " ucase(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_OPEN, " lcase(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_GETDATE, "current timestamp", false);
						// For BD_DB2, fncsFechaFormato consumes DATE and DATETIME pairs
						// completely: "<DATE>01/03/2024</DATE>" becomes '2024-03-01', and contents
						// without a slash stay bare with the tags removed. This must run before
						// any plain replacement of these tags.
						vsRetorno = fncsFechaFormato(vsTipo, vsRetorno, SQL_DATE_OPEN);
						vsRetorno = fncsFechaFormato(vsTipo, vsRetorno, SQL_DATETIME_OPEN);
						// TIME pairs are not reordered for DB2; they only become single quotes.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, "'", false);
						vsRetorno = fncsFechaFormato(vsTipo, vsRetorno, SQL_TO_DATE_OPEN);
						vsRetorno = fncsFechaFormato(vsTipo, vsRetorno, SQL_TO_DATETIME_OPEN);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_CLOSE, "'", false);
						// " for read only" is appended to a SELECT just once; the check on the
						// upper-cased text stops an existing clause in any letter case from being
						// doubled.
						if (vsCMD.equals(BaseDatos.CMD_SELECT)&& (vsRetorno.toUpperCase().indexOf("FOR READ ONLY") == -1)) vsRetorno += " for read only";
					}//DB2
					else if (vsTipo.equals(BD_MYSQL))
					{
						// BD_MYSQL builds concat(...) from a CONCAT pair and turns each <+> into a
						// comma, so every part becomes a separate argument.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_OPEN, "concat(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT, ",", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_OPEN, " convert(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_CLOSE, ",char)", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_OPEN, " convert(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_CLOSE, ",signed)", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_OPEN, " coalesce(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNOTNULL, " is not null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNULL, " is null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OPEN, " case when ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OR, " or ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_AND, " and ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_THEN, " then ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_ELSE, " else ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_CLOSE, " end ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_OPEN, " trim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_OPEN, " ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_OPEN, " rtrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_OPEN, " upper(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_OPEN, " lower(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_GETDATE, "now()", false);
						// In a SELECT, date tags become date_format calls that render the value as
						// day/month/year text; for example "<DATE>fecha</DATE>" gives
						// "date_format(fecha,'%d/%m/%Y')".
						if (vsCMD.equals(BaseDatos.CMD_SELECT))
						{
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "date_format(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, ",'%d/%m/%Y')", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "date_format(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, ",'%d/%m/%Y %H:%i')", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "date_format(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, ",'%H:%i')", false);
						}//Fin IF
						else
						{
							// Outside a SELECT, fncsFechaFormato first rewrites slash literals
							// inside DATE and DATETIME but keeps the tags, so the replacements
							// that follow can still find them. In an INSERT,
							// "<DATE>01/03/2024</DATE>" turns into "<DATE>'2024-03-01'</DATE>" and
							// then into "convert('2024-03-01',datetime)". Swapping the two steps
							// would leave the raw literal inside convert.
							vsRetorno = fncsFechaFormato(vsTipo, vsRetorno, SQL_DATE_OPEN);
							vsRetorno = fncsFechaFormato(vsTipo, vsRetorno, SQL_DATETIME_OPEN);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "convert(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, ",datetime)", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "convert(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, ",datetime)", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "convert(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, ",datetime)", false);
						}//Fin ELSE
						// TO_DATE and TO_DATETIME get the same reorder-then-convert treatment for
						// every command, and TO_TIME gets the conversion without reordering.
						vsRetorno = fncsFechaFormato(vsTipo, vsRetorno, SQL_TO_DATE_OPEN);
						vsRetorno = fncsFechaFormato(vsTipo, vsRetorno, SQL_TO_DATETIME_OPEN);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_OPEN, "convert(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_CLOSE, ",datetime)", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_OPEN, "convert(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_CLOSE, ",datetime)", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_OPEN, "convert(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_CLOSE, ",datetime)", false);
						// YEAR becomes "extract(year from f)" for BD_MYSQL.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_OPEN, "extract(year from ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_CLOSE, ")", false);
					}//MYSQL
					else if (vsTipo.equals(BD_ORACLE))
					{
						// BD_ORACLE: || concatenation, nvl, to_char, to_number, and sysdate for
						// GETDATE. Date tags rely on dd/mm/yyyy format masks and no reordering
						// happens, so literals must already be in that order.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_OPEN, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_CLOSE, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT, "||", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_OPEN, " to_char(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_OPEN, " to_number(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNOTNULL, " is not null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNULL, " is null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_OPEN, " nvl(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OPEN, " case when ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OR, " or ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_AND, " and ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_THEN, " then ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_ELSE, " else ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_CLOSE, " end ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_OPEN, " rtrim(ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_CLOSE, "))", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_OPEN, " ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_OPEN, " rtrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_OPEN, " upper(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_OPEN, " lower(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_GETDATE, "sysdate", false);
						// A SELECT renders dates as text with to_char; for example
						// "<DATETIME>f</DATETIME>" gives "to_char(f,'dd/mm/yyyy hh24:mi')". Other
						// commands convert text with to_date and the same masks.
						if (vsCMD.equals(BaseDatos.CMD_SELECT))
						{
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "to_char(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, ",'dd/mm/yyyy')", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "to_char(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, ",'dd/mm/yyyy hh24:mi')", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "to_char(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, ",'hh24:mi')", false);
						}//Fin IF
						else
						{
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "to_date(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, ",'dd/mm/yyyy')", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "to_date(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, ",'dd/mm/yyyy hh24:mi')", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "to_date(", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, ",'hh24:mi')", false);
						}//Fin ELSE
						// TO_ tags always convert with to_date, whatever the command.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_OPEN, "to_date(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_CLOSE, ",'dd/mm/yyyy')", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_OPEN, "to_date(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_CLOSE, ",'dd/mm/yyyy hh24:mi')", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_OPEN, "to_date(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_CLOSE, ",'hh24:mi')", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_OPEN, "to_number(to_char(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_CLOSE, ",'yyyy'))", false);
					}//ORACLE
					else if (vsTipo.equals(BD_SQLSERVER))
					{
						// BD_SQLSERVER: + for concatenation, isnull, and convert with the target
						// type first; date conversions pass a numeric style argument after the
						// value.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_OPEN, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_CLOSE, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT, "+", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_OPEN, " convert(varchar,", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_OPEN, " convert(numeric,", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_OPEN, " isnull(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNOTNULL, " is not null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNULL, " is null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OPEN, " case when ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OR, " or ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_AND, " and ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_THEN, " then ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_ELSE, " else ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_CLOSE, " end ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_OPEN, " rtrim(ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_CLOSE, "))", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_OPEN, " ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_OPEN, " rtrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_OPEN, " upper(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_OPEN, " lower(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_GETDATE, "getdate()", false);
						// A SELECT converts dates to varchar for display and other commands
						// convert text to datetime, both with the same style number for each tag.
						// For example "<DATE>'01/03/2024'</DATE>" in an UPDATE gives
						// "convert(datetime,'01/03/2024',103)".
						if (vsCMD.equals(BaseDatos.CMD_SELECT))
						{
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "convert(varchar,", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, ",103)", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "convert(varchar,", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, ",131)", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "convert(varchar,", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, ",108)", false);
						}//Fin IF
						else
						{
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "convert(datetime,", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, ",103)", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "convert(datetime,", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, ",131)", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "convert(datetime,", false);
							vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, ",108)", false);
						}//Fin ELSE
						// TO_ tags always convert to datetime, whatever the command.
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_OPEN, "convert(datetime,", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_CLOSE, ",103)", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_OPEN, "convert(datetime,", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_CLOSE, ",131)", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_OPEN, "convert(datetime,", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_CLOSE, ",108)", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_OPEN, "year(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_CLOSE, ")", false);
					}//SQLSERVER
					else
					{
						// Every type not matched above, including BD_JDBC and BD_INFORMIX, lands
						// here. Conversions and date tags turn into single quotes around their
						// contents, NVL becomes isnull, and GETDATE becomes date().
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_OPEN, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT_CLOSE, "", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_CONCAT, "+", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_OPEN, " '", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_STRING_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_OPEN, " '", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_NUMBER_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNOTNULL, " is not null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_ISNULL, " is null ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_OPEN, " isnull(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_NVL_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OPEN, " case when ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_OR, " or ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_AND, " and ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_THEN, " then ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_ELSE, " else ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_IF_CLOSE, " end ", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_OPEN, " rtrim(ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TRIM_CLOSE, "))", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_OPEN, " ltrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_OPEN, " rtrim(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_RTRIM_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_OPEN, " upper(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_UCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_OPEN, " lower(", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_LCASE_CLOSE, ")", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_GETDATE, "date()", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATE_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_DATETIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATE_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_DATETIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_TO_TIME_CLOSE, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_OPEN, "'", false);
						vsRetorno = Cadenas.fncsReemplazar(vsRetorno, SQL_YEAR_CLOSE, "'", false);
					}//Fin ELSE
				}//Fin IF
			}//Fin IF
			else ERRProceso.prcImprimir(BDComun.class, "fncsSQLConvertir", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQL), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRSQLVACIO), "TPS:" + psTipo);
		}//Fin TRY
		catch(Exception poEXC)
		{
			// Errors are logged with the type and the original SQL. The partly converted text is
			// still returned, so some tags can remain in the result.
			ERRProceso.prcImprimir(BDComun.class, "fncsSQLConvertir", poEXC,
						"TPS:" + psTipo + " SQL:" + psSQL);
		}//Fin CATCH
		// For empty SQL an error is logged and the empty normalized string comes back.
		return vsRetorno;
    }

    //Funcion para darle formato a las Fechas SQL
    private static String fncsFechaFormato(String psTipo, String psCadena, String psEtiqueta)
    {
	    // Scans psCadena for each psEtiqueta pair; when the contents contain a slash, it reorders
	    // a dd/mm/yyyy value into a quoted yyyy-mm-dd literal. For BD_DB2 the whole tagged span is
	    // replaced by the result, and for BD_MYSQL the tags are kept around it for later
	    // replacement. For any other type the text comes back as it was.
	    String vsRetorno = psCadena;
	    // viAux serves as both the search cursor and the loop flag: it moves past each opening tag
	    // and becomes -1 once no further opening or closing tag is found.
	    int viAux = 0;
		int viAux1 = 0;
	    String vsAux = "";
	    String vsAux1 = "";
	    String vsAux2 = "";
	    try
	    {
		    while (viAux > -1)
		    {
			    //Inicio del campo de fecha o date
			    viAux = vsRetorno.toUpperCase().indexOf(psEtiqueta, viAux);
			    if (viAux > -1)
			    {
				    //Etiqueta de campo de fecha o date
				    vsAux2 = Cadenas.fncsReemplazar(Cadenas.fncsReemplazar(Cadenas.fncsReemplazar(psEtiqueta, "<", ""), ">", ""), "/", "");
				    // Moves past the opening tag by the name length plus the two angle brackets, 4
				    // + 2 = 6 for "<DATE>", so the contents start at the new index.
				    viAux += vsAux2.length() + 2;
				    //Final del campo de fecha o date
				    viAux1 = vsRetorno.toUpperCase().indexOf("</" + vsAux2 + ">", viAux);
				    if (viAux1 > -1)
					{
						// The contents are the text between the two tags, passed through
						// Comun.fncsNvl.
						vsAux = Comun.fncsNvl(vsRetorno.substring(viAux, viAux1));
						// Only contents with a slash count as a literal date; a column name or an
						// already formatted value is kept as it is. A literal is read at fixed
						// positions, day at 0-1, month at 3-4 and year at 6-9, so it needs at
						// least ten characters; a shorter value such as "1/3/2024" throws
						// StringIndexOutOfBoundsException, which the catch logs.
						if (vsAux.indexOf("/") > -1) {
							// With exactly ten characters the suffix is empty and the literal
							// holds only the reordered date.
							if (vsAux.length() > 10) vsAux1 = vsAux.substring(10);
							else vsAux1 = "";
							// Reorders the fields, so "25/12/2023" becomes "'2023-12-25'". Any
							// text from index 10 on, such as " 10:30", is appended right after the
							// day digits, inside the quotes.
							vsAux1 = "'" + vsAux.substring(6, 10) + "-" + vsAux.substring(3, 5) + "-" + vsAux.substring(0, 2) + vsAux1 + "'";
						}//Fin IF
						else vsAux1 = vsAux;
						//Calcular
						if (psTipo.equals(BD_DB2)) vsRetorno = Cadenas.fncsReemplazar(vsRetorno, "<" + vsAux2 + ">" + vsAux + "</" + vsAux2 + ">", vsAux1, false);
						else if (psTipo.equals(BD_MYSQL)) vsRetorno = Cadenas.fncsReemplazar(vsRetorno, "<" + vsAux2 + ">" + vsAux + "</" + vsAux2 + ">", "<" + vsAux2 + ">" + vsAux1 + "</" + vsAux2 + ">", false);
					}//Fin IF
				    else viAux = -1;
			    }//Fin IF
		    }//Fin WHILE
		    // A normal finish returns the fully processed text from inside the try.
		    return vsRetorno;
	    }//Fin TRY
	    catch(Exception poEXC)
	    {
		    // On failure, such as a short slash value, the error goes to prcERR with the tag and
		    // the input. The method then returns the text with whatever replacements were made
		    // before the failure.
		    ERRProceso.prcERR(BDComun.class, "fncsFechaFormato", poEXC,
					    "ETQ:" + psEtiqueta + " CDN:" + psCadena);
	    }//Fin CATCH
	    return vsRetorno;
    }
}
