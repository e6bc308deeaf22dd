/*
 * Checks BDComun, which builds SQL with dialect-neutral tags and rewrites it for a named database
 * type. It also checks the JDBC URL, driver class and description helpers. The same tagged SELECT
 * and INSERT are converted for each type and compared as exact text, double spaces included. The
 * last test runs converted SQL on the live database prepared by BDPrueba.
 */
package util.basesdatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class BDComunTest {

	/**
	 * Uses each tag kind once: concatenation, null default, a conditional with OR, and a date
	 * column to be shown as dd/mm/yyyy.
	 */
	private static final String SELECT = "select " + BDComun.fncsSQLConcat("a" + BDComun.SQL_CONCAT + "b") + ", "
			+ BDComun.fncsSQLNvl("x", "0") + ", " + BDComun.fncsSQLIF("a=1" + BDComun.SQL_IF_OR + "b=2", "'S'", "'N'") + ", "
			+ BDComun.fncsSQLDate("f") + " from t";
	/**
	 * A date literal in dd/mm/yyyy; MYSQL and DB2 reorder it to 2023-12-25, ORACLE and SQLSERVER
	 * pass it unquoted to a conversion call.
	 */
	private static final String INSERT = "insert into t (f) values (" + BDComun.fncsSQLDate("25/12/2023") + ")";

	@Test
	public void sqlPortable() {
		// The type name is read ignoring case.
		assertEquals("select concat(a,b),  coalesce(x,0),  case when a=1 or b=2 then 'S' else 'N' end , date_format(f,'%d/%m/%Y') from t",
				BDComun.fncsSQLConvertir("mysql", SELECT));
		assertEquals("insert into t (f) values (convert('2023-12-25',datetime))", BDComun.fncsSQLConvertir("MYSQL", INSERT));
		assertEquals("jdbc:mysql://h:3306/bd", BDComun.fncsProvider("MYSQL", "h", "3306", "bd"));
		assertEquals("com.mysql.jdbc.Driver", BDComun.fncsDriver(" mysql "));
		assertEquals("TPS:MYSQL EQP:h PRT:3306 NMB:bd USR:u PWD:****** PRF:", BDComun.fncsID("MYSQL", "h", "3306", "bd", "u", "secreto", ""));
	}

	@Test
	public void conversionPorDialecto() {
		// ACCESS uses +, nz, iif and cdate; AS400 and INFORMIX print the date column as the quoted
		// literal 'f'.
		assertEquals("select a+b,  nz(x,0),  iif (a=1 or b=2,'S','N'), cdate(f) from t", BDComun.fncsSQLConvertir("ACCESS", SELECT));
		assertEquals("select a||b,  coalesce(x,0),  case when a=1 or b=2 then 'S' else 'N' end , 'f' from t",
				BDComun.fncsSQLConvertir("AS400", SELECT));
		// DB2 appends "for read only" to a converted SELECT.
		assertEquals("select a||b,  coalesce(x,0),  case when a=1 or b=2 then 'S' else 'N' end , f from t for read only",
				BDComun.fncsSQLConvertir("DB2", SELECT));
		assertEquals("insert into t (f) values ('2023-12-25')", BDComun.fncsSQLConvertir("DB2", INSERT));
		assertEquals("select a||b,  nvl(x,0),  case when a=1 or b=2 then 'S' else 'N' end , to_char(f,'dd/mm/yyyy') from t",
				BDComun.fncsSQLConvertir("ORACLE", SELECT));
		assertEquals("insert into t (f) values (to_date(25/12/2023,'dd/mm/yyyy'))", BDComun.fncsSQLConvertir("ORACLE", INSERT));
		assertEquals("select a+b,  isnull(x,0),  case when a=1 or b=2 then 'S' else 'N' end , convert(varchar,f,103) from t",
				BDComun.fncsSQLConvertir("SQLSERVER", SELECT));
		assertEquals("insert into t (f) values (convert(datetime,25/12/2023,103))", BDComun.fncsSQLConvertir("SQLSERVER", INSERT));
		assertEquals("select a+b,  isnull(x,0),  case when a=1 or b=2 then 'S' else 'N' end , 'f' from t",
				BDComun.fncsSQLConvertir("INFORMIX", SELECT));
		assertEquals(BDComun.fncsSQLConvertir("INFORMIX", SELECT), BDComun.fncsSQLConvertir("JDBC", SELECT));
	}

	@Test
	public void conversionReglas() {
		// sin etiquetas no se cambia nada, ni siquiera en DB2
		assertEquals("select a from t where b < 1", BDComun.fncsSQLConvertir("DB2", "select a from t where b < 1"));
		String vsDB2 = BDComun.fncsSQLConvertir("DB2", "select " + BDComun.fncsSQLTrim("a") + " from t");
		assertEquals("select  rtrim(ltrim(a)) from t for read only", vsDB2);
		// convertir de nuevo no repite la clausula
		assertEquals(vsDB2 + " <x>", BDComun.fncsSQLConvertir("DB2", vsDB2 + " <x>"));
		assertEquals("update t set f=to_date(01/02/2024 10:30,'dd/mm/yyyy hh24:mi')",
				BDComun.fncsSQLConvertir("ORACLE", "update t set f=" + BDComun.fncsSQLDateTime("01/02/2024 10:30")));
		assertEquals("update t set f=convert('2024-02-01 10:30',datetime)",
				BDComun.fncsSQLConvertir("MYSQL", "update t set f=" + BDComun.fncsSQLDateTime("01/02/2024 10:30")));
		// Under MYSQL the upper-case, year, to-number and current-date tags become upper, extract,
		// convert to signed and now().
		assertEquals("select  upper(a), extract(year from f),  convert(n,signed), now() from t",
				BDComun.fncsSQLConvertir("MYSQL", "select " + BDComun.fncsSQLUCase("a") + ", " + BDComun.fncsSQLYear("f") + ", "
						+ BDComun.fncsSQLToNumber("n") + ", " + BDComun.SQL_GETDATE + " from t"));
		assertEquals("", BDComun.fncsSQLConvertir("MYSQL", ""));
	}

	@Test
	public void urlsDriversYEtiquetas() {
		// An empty port gets a default: 1521, 6789 or 1433. MYSQL omits it instead, AS400 uses
		// only the host, ACCESS only the database name, and an unknown type gives "".
		assertEquals("jdbc:mysql://h/bd", BDComun.fncsProvider("MYSQL", "h", "", "bd"));
		assertEquals("jdbc:oracle:thin:@h:1521:bd", BDComun.fncsProvider("oracle", "h", "", "bd"));
		assertEquals("jdbc:db2://h:6789/bd", BDComun.fncsProvider("DB2", "h", "", "bd"));
		assertEquals("jdbc:microsoft:sqlserver://h:1433;databasename=bd;selectmethod=cursor", BDComun.fncsProvider("SQLSERVER", "h", "", "bd"));
		assertEquals("jdbc:as400://h", BDComun.fncsProvider("AS400", "h", "", "bd"));
		assertEquals("jdbc:odbc:bd", BDComun.fncsProvider("ACCESS", "h", "1", "bd"));
		assertEquals("", BDComun.fncsProvider("XYZ", "h", "1", "bd"));
		assertEquals("sun.jdbc.odbc.JdbcOdbcDriver", BDComun.fncsDriver("INFORMIX"));
		assertEquals("oracle.jdbc.OracleDriver", BDComun.fncsDriver("ORACLE"));
		assertEquals("", BDComun.fncsDriver("XYZ"));
		// The six-argument form has no PRF field, and an empty password shows nothing.
		assertEquals("TPS:MYSQL EQP:h PRT: NMB:bd USR:u PWD:", BDComun.fncsID("MYSQL", "h", "", "bd", "u", ""));
		// The pool form adds PRF only when the profile is not empty.
		assertEquals("TPS:ORACLE Pool:jdbc/x PRF:p", BDComun.fncsID("ORACLE", "jdbc/x", "p"));
		assertEquals("TPS:ORACLE Pool:jdbc/x", BDComun.fncsID("ORACLE", "jdbc/x", ""));
	}

	@Test
	public void sqlMysqlCorreEnMariaDB() {
		BaseDatos voBD = BDPrueba.fncoPreparar();
		// Gives Luis, id 2, a date so that every converted column has a value to read.
		voBD.fnciCMDEjecutar("update persona set alta=" + BDComun.fncsSQLDate("01/02/2024") + " where id=2");
		voBD.gsSQL = "select " + BDComun.fncsSQLConcat("nombre" + BDComun.SQL_CONCAT + "'!'") + " as saludo, "
				+ BDComun.fncsSQLDate("alta") + " as alta, " + BDComun.fncsSQLIF("id=1", "'uno'", "'otro'") + " as cual, "
				+ BDComun.fncsSQLYear("alta") + " as anio from persona order by id";
		voBD.prcSQLAbrir();
		// The values read next belong to Luis, so by now the cursor has moved past Ana's row.
		voBD.fncbSQLFin();
		assertEquals("Luis!", voBD.fncsSQLValor("saludo"));
		assertEquals("01/02/2024", voBD.fncsSQLValor("alta"));
		assertEquals("otro", voBD.fncsSQLValor("cual"));
		assertEquals(2024, voBD.fnciSQLValor("anio"));
		voBD.prcSQLCerrar();
		assertFalse(voBD.getERR().fncbERR());
		voBD.prcCerrar();
	}
}
