/*
 * Contrasts two DAO bases. A ProcesoDAO subclass opens its own BaseDatos through prcConectar and
 * must release it with prcCerrar. An ObjetoDAO receives the caller's connection and only drops its
 * reference to it. Output from prcMensaje is captured with Consola.fncsCapturar to show that it
 * stays silent until setConsola(true) is called.
 */
package util.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import util.Consola;
import util.basesdatos.BDPrueba;
import util.basesdatos.BaseDatos;

public class ProcesoDAOTest {

	/** A DAO as a caller writes one: it opens, uses and closes its own BaseDatos. */
	static class PersonaDAO extends ProcesoDAO {
		private static final long serialVersionUID = 1L;

		/**
		 * Connects, reads the first name in id order, closes the query, writes two messages, then
		 * closes the connection, so getBD() returns null afterwards.
		 */
		String fncsPrimerNombre() {
			prcConectar("MYSQL", BDPrueba.EQUIPO, BDPrueba.PUERTO, BDPrueba.NOMBRE, BDPrueba.USUARIO, BDPrueba.CONTRASENIA);
			goBD.gsSQL = "select nombre from persona order by id";
			goBD.prcSQLAbrir();
			goBD.fncbSQLSiguiente();
			String vsRetorno = goBD.fncsSQLValor("nombre");
			goBD.prcSQLCerrar();
			// Passing a class makes the message start with that class's name.
			prcMensaje(getClass(), "consulta " + vsRetorno);
			prcMensaje("fin");
			prcCerrar();
			return vsRetorno;
		}
	}

	/** A DAO that works on a connection handed in by the caller. */
	static class LecturaDAO extends ObjetoDAO {
		private static final long serialVersionUID = 1L;
		LecturaDAO(BaseDatos poBD) { super(poBD); }
	}

	@Test
	public void daoAbreUsaYCierraSuConexion() throws Exception {
		// Prepares the table with its known rows and closes that connection right away.
		BDPrueba.fncoPreparar().prcCerrar();
		final PersonaDAO voDAO = new PersonaDAO();
		String vsConsola = Consola.fncsCapturar(() -> assertEquals("Ana", voDAO.fncsPrimerNombre()));
		// Console output is off by default, so nothing is printed.
		assertEquals("", vsConsola);
		assertNull(voDAO.getBD());
		assertFalse(voDAO.getERR().fncbERR());
		voDAO.setConsola(true);
		vsConsola = Consola.fncsCapturar(() -> voDAO.fncsPrimerNombre());
		assertTrue(vsConsola.startsWith(PersonaDAO.class.getName() + " consulta Ana "));
		assertTrue(vsConsola.endsWith("fin" + System.lineSeparator()));
	}

	@Test
	public void objetoDAONoCierraLaConexionAjena() {
		BaseDatos voBD = new BaseDatos();
		voBD.prcConectar(BDPrueba.fncsCadena());
		LecturaDAO voDAO = new LecturaDAO(voBD);
		assertSame(voBD, voDAO.getBD());
		// finalize drops the DAO's reference but leaves the caller's connection open.
		voDAO.finalize();
		assertNull(voDAO.getBD());
		assertTrue(voBD.fncbConexion());
		voBD.prcCerrar();
	}
}
