/*
 * Checks Conexiones, a registry of BaseDatos connections keyed by ids that match regardless of
 * case. It has a default connection returned by getBD() and an auxiliary one chosen with setBDAux.
 * Closing the default makes the remaining connection the default, and closing all of them leaves
 * getBD() returning null. A BaseDatos opened by the caller can be registered without being closed
 * when its entry is. Unknown ids are reported through getERR instead of throwing.
 */
package util.basesdatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConexionesTest {

	@Test
	public void conexionesConNombre() {
		Conexiones voConexiones = new Conexiones(null);
		voConexiones.prcAbrir("principal", BDPrueba.fncsCadena());
		voConexiones.prcAbrir("aux", "MYSQL", BDPrueba.EQUIPO, BDPrueba.PUERTO, BDPrueba.NOMBRE, BDPrueba.USUARIO, BDPrueba.CONTRASENIA);
		assertTrue(voConexiones.fncbBD("principal"));
		assertNotNull(voConexiones.getBD("principal"));
		// Ids match regardless of case, and the first connection opened becomes the default.
		assertSame(voConexiones.getBD("Principal"), voConexiones.getBD());
		voConexiones.setBDAux("aux");
		assertSame(voConexiones.getBD("AUX"), voConexiones.getBDAux());
		assertTrue(voConexiones.getBDAux().fncbConexion());
		voConexiones.prcCerrar("principal");
		assertFalse(voConexiones.fncbBD("principal"));
		// Once principal is closed, the remaining aux connection becomes the default.
		assertSame(voConexiones.getBD("aux"), voConexiones.getBD());
		voConexiones.prcCerrar();
		assertNull(voConexiones.getBD());
		assertFalse(voConexiones.getERR().fncbERR());
	}

	@Test
	public void auxiliarCompartidaEIdsDesconocidos() {
		BaseDatos voBD = new BaseDatos();
		voBD.prcConectar(BDPrueba.fncsCadena());
		Conexiones voConexiones = new Conexiones(null);
		voConexiones.prcAbrir("compartida", voBD);
		// Opening an existing id again keeps the first connection, so the altered string is
		// ignored.
		voConexiones.prcAbrir("compartida", BDPrueba.fncsCadena() + "X");
		assertEquals(BDPrueba.fncsCadena(), voConexiones.getBD("compartida").getCadena());
		// cerrar la copia no cierra la conexion original
		voConexiones.prcCerrar("compartida");
		assertTrue(voBD.fncbConexion());
		voBD.prcCerrar();
		assertNull(voConexiones.getBD("nada"));
		assertEquals("La base de datos que esta tratando de recuperar no existe", voConexiones.getERR().getVO().getError());
		assertEquals("El ID nada no existe", voConexiones.getERR().getVO().getDetalle());
		voConexiones.getERR().prcLimpiar();
		// Closing an unknown id records an error as well.
		voConexiones.prcCerrar("nada");
		assertEquals("Error al intentar cerrar la conexi\u00f3n", voConexiones.getERR().getVO().getError());
	}
}
