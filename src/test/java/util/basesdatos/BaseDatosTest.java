/*
 * Exercises BaseDatos against a MySQL test database: opening connections, moving a cursor over
 * SELECT results, building and running insert, update and delete commands with commit or cancel,
 * and recording failures in the object's ERR holder. Before each test, prcPreparar fetches a fresh
 * goBD from BDPrueba.fncoPreparar and requires it to report no error, and prcCerrar closes it
 * afterwards. The assertions expect the prepared persona table to hold two rows: id 1 with Ana and
 * id 2 with Luis, where id 2 has no alta value. fnciContar counts rows over a separate connection,
 * so changes that goBD has not committed stay invisible to it.
 */
package util.basesdatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BaseDatosTest {

	/**
	 * Shared connection, replaced before every test by prcPreparar and closed after it by
	 * prcCerrar.
	 */
	private BaseDatos goBD = null;

	@Before
	public void prcPreparar() {
		goBD = BDPrueba.fncoPreparar();
		// Stops at setup when preparation fails, so no test fails later for an unrelated reason.
		assertFalse(goBD.getERR().fncbERR());
	}

	@After
	public void prcCerrar() {
		goBD.prcCerrar();
	}

	/**
	 * Opens its own connection from BDPrueba's connection string, reads column "n" of the first
	 * row, then closes both the query and the connection. The SQL must alias its count as n, and
	 * callers add "order by" so that no missing-order note is raised.
	 */
	private static int fnciContar(String psSQL) {
		BaseDatos voBD = new BaseDatos();
		voBD.prcConectar(BDPrueba.fncsCadena());
		voBD.gsSQL = psSQL;
		voBD.prcSQLAbrir();
		// The return value is ignored because a count(*) query always yields exactly one row.
		voBD.fncbSQLSiguiente();
		int viRetorno = voBD.fnciSQLValor("n");
		voBD.prcSQLCerrar();
		voBD.prcCerrar();
		return viRetorno;
	}

	// Trabajo 12: conexion y consultas
	@Test
	public void consultaYMovimiento() {
		BaseDatos voBD = new BaseDatos();
		// Six-argument form takes type, host, port, database, user and password. The type matches
		// regardless of case: "mysql" here and "MYSQL" in other tests.
		voBD.prcConectar("mysql", BDPrueba.EQUIPO, BDPrueba.PUERTO, BDPrueba.NOMBRE, BDPrueba.USUARIO, BDPrueba.CONTRASENIA);
		assertTrue(voBD.fncbConexion());
		voBD.gsSQL = "select id, nombre, alta from persona order by id";
		voBD.prcSQLAbrir();
		// "SLC" is the command code for an open SELECT.
		assertTrue(voBD.fncbComando("SLC"));
		assertTrue(voBD.fncbSQLSiguiente());
		assertEquals("Ana", voBD.fncsSQLValor("nombre"));
		// Jumps to the last row, which is id 2.
		assertTrue(voBD.fncbSQLFin());
		assertEquals(2, voBD.fnciSQLValor("id"));
		// The three-argument form returns the given default when the column holds no value.
		assertEquals("sin fecha", voBD.fncsSQLValor("alta", "sin fecha"));
		assertTrue(voBD.fncbSQLAnterior());
		// The fourth argument "U" upper-cases the value, so "Ana" becomes "ANA".
		assertEquals("ANA", voBD.fncsSQLValor("nombre", "", "U"));
		assertTrue(voBD.fncbSQLInicio());
		// At the first row, stepping back returns false instead of moving.
		assertFalse(voBD.fncbSQLAnterior());
		voBD.prcSQLCerrar();
		voBD.gsSQL = "select nombre from persona order by id";
		// Runs gsSQL itself after the earlier query was closed. It joins the values with "," and
		// quotes each one as a string because of "S", giving 'Ana','Luis'.
		assertEquals("'Ana','Luis'", voBD.fncsSQLConcatenar(",", "S"));
		assertFalse(voBD.getERR().fncbERR());
		voBD.prcCerrar();
		assertFalse(voBD.fncbConexion());
	}

	@Test
	public void erroresDeConexionYConsultaQuedanEnGetERR() {
		BaseDatos voBD = new BaseDatos();
		// The single-string form takes the same six parts separated by commas. An unknown type
		// such as XYZ fails before any connection attempt.
		voBD.prcConectar("XYZ," + BDPrueba.EQUIPO + ",1,bd,u,p");
		assertFalse(voBD.fncbConexion());
		assertEquals("Error al inicializar la conexi\u00f3n a la base de datos", voBD.getERR().getVO().getError());
		assertEquals("El tipo de conexi\u00f3n XYZ no est\u00e1 definido en la clase", voBD.getERR().getVO().getDetalle());
		voBD = new BaseDatos();
		voBD.prcConectar("MYSQL", BDPrueba.EQUIPO, BDPrueba.PUERTO, BDPrueba.NOMBRE, BDPrueba.USUARIO, "mala");
		assertFalse(voBD.fncbConexion());
		assertTrue(voBD.getERR().getVO().getError().startsWith("java.sql.SQLException: Access denied"));
		// The password is masked as ****** in the additional text, and PRF is left empty.
		assertTrue(voBD.getERR().getVO().getAdicional().endsWith("PWD:****** PRF:"));
		goBD.gsSQL = "select nada from persona order by id";
		goBD.prcSQLAbrir();
		// A failing query stores the driver's exception text, prefixed with "ID:".
		assertTrue(goBD.getERR().getVO().getError().startsWith("ID:com.mysql.jdbc.exceptions"));
		assertTrue(goBD.getERR().getVO().getError().contains("Unknown column 'nada'"));
		goBD.prcSQLCerrar();
	}

	@Test
	public void reglasDeConsulta() {
		// un SELECT sin order by se informa, pero se ejecuta
		goBD.gsSQL = "select count(*) as n from persona";
		goBD.prcSQLAbrir();
		// A SELECT without "order by" sets ERRSQLORDER as the detail, but the query still runs and
		// returns the count 2.
		assertEquals(BDLibreria.fncsBiblioteca("ERRSQLORDER"), goBD.getERR().getVO().getDetalle());
		assertTrue(goBD.fncbSQLSiguiente());
		assertEquals(2, goBD.fnciSQLValor("n"));
		// Clearing here ensures that the next check sees only the error raised by closing.
		goBD.getERR().prcLimpiar();
		// cerrar la conexion con una consulta abierta se informa
		goBD.prcCerrar();
		// Closing while a query is open records ERRSQL. Afterwards, reading a column returns the
		// supplied default "".
		assertEquals(BDLibreria.fncsBiblioteca("ERRSQL"), goBD.getERR().getVO().getError());
		assertEquals("", goBD.fncsSQLValor("nombre", ""));
	}

	// Trabajo 13: comandos
	@Test
	public void comandosInsertUpdateDelete() {
		goBD.prcCMDInsert("persona");
		// prcCMDCampo takes column, type and value: "I" for integer, "S" for string, and "D" for a
		// date expression built by BDComun.fncsSQLDate.
		goBD.prcCMDCampo("id", "I", "3");
		goBD.prcCMDCampo("nombre", "S", "O'Neil");
		goBD.prcCMDCampo("alta", "D", BDComun.fncsSQLDate("31/01/2024"));
		// The command code is compared without case, so "ins" matches the pending insert.
		assertTrue(goBD.fncbComando("ins"));
		assertEquals(1, goBD.fnciCMDEjecutar(true));
		assertEquals("insert into persona (id,nombre,alta) values (?,?,convert('2024-01-31',datetime))", goBD.gsSQL);
		goBD.prcCMDUpdate("persona", "id=3");
		// The five-argument form also passes "" and the old value "O'Neil". The new value differs,
		// so the column is updated, with the backslash stored literally.
		goBD.prcCMDCampo("nombre", "S", "Pedro\\Pablo", "", "O'Neil");
		// An "S" field with an empty value stores an empty string, which is read back as ""
		// further down.
		goBD.prcCMDCampo("alta", "S", "");
		assertEquals(1, goBD.fnciCMDEjecutar(true));
		goBD.prcCMDDelete("persona", "id=1");
		assertEquals(1, goBD.fnciCMDEjecutar());
		assertFalse(goBD.getERR().fncbERR());
		// Applying fncsSQLDate to a column name formats that column for reading.
		goBD.gsSQL = "select id, nombre, " + BDComun.fncsSQLDate("alta") + " as alta from persona order by id";
		goBD.prcSQLAbrir();
		goBD.fncbSQLFin();
		// The last row is now the inserted id 3, carrying the updated name.
		assertEquals("Pedro\\Pablo", goBD.fncsSQLValor("nombre"));
		assertEquals("", goBD.fncsSQLValor("alta"));
		goBD.fncbSQLInicio();
		// The first row is now id 2 because id 1 was deleted, and the numeric column reads as the
		// string "2".
		assertEquals("2", goBD.fncsSQLValor("id"));
		goBD.prcSQLCerrar();
	}

	@Test
	public void aceptarYCancelar() {
		goBD.prcCMDInsert("persona");
		goBD.prcCMDCampo("id", "I", "4");
		goBD.prcCMDCampo("alta", "D", BDComun.fncsSQLDate("01/02/2024"));
		// Passing false reports one affected row but leaves the change pending. prcCMDCancelar
		// then discards it, so the separate connection still counts 2.
		assertEquals(1, goBD.fnciCMDEjecutar(false));
		goBD.prcCMDCancelar();
		assertEquals(2, fnciContar("select count(*) as n from persona order by 1"));
		assertEquals(1, goBD.fnciCMDEjecutar("update persona set nombre='Eva' where id=2", false));
		// Commits the pending update, so the separate connection counts one Eva.
		goBD.prcCMDAceptar();
		assertEquals(1, fnciContar("select count(*) as n from persona where nombre='Eva' order by 1"));
		// An update that matches no row returns 0 and raises no error.
		assertEquals(0, goBD.fnciCMDEjecutar("update persona set nombre='x' where id=99"));
		// un SQL con error se informa y se cancela
		assertEquals(0, goBD.fnciCMDEjecutar("insert into persona (id) values (1)"));
		assertTrue(goBD.getERR().getVO().getError().contains("Duplicate entry"));
	}

	@Test
	public void comandosSinCambiosOInvalidos() {
		goBD.prcCMDUpdate("persona", "id=1");
		// The new value equals the old value "Ana", so no column changes and execution returns 0.
		goBD.prcCMDCampo("nombre", "S", "Ana", "", "Ana");
		assertTrue(goBD.fncbComando("UPD"));
		// The pending command is an update, so "DLT" does not match.
		assertFalse(goBD.fncbComando("DLT"));
		assertEquals(0, goBD.fnciCMDEjecutar(true));
		// un SQL que no es SELECT queda como CMD_COMANDO
		goBD.gsSQL = "show tables";
		goBD.prcSQLAbrir();
		assertTrue(goBD.fncbComando(BaseDatos.CMD_COMANDO));
		goBD.prcSQLCerrar();
		assertFalse(goBD.getERR().fncbERR());
		// An unknown code returns false and stores an error naming it.
		assertFalse(goBD.fncbComando("XYZ"));
		assertEquals("Error en el tipo de comando XYZ", goBD.getERR().getVO().getError());
	}
}
