/*
 * Checks that Sistema reports the same operating system, user, host, Java and memory values as the
 * JDK sources they can be compared with.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;

import org.junit.Test;

public class SistemaTest {

	@Test
	public void datosDelSistema() throws Exception {
		// Expects the tests to run on a Unix-like system.
		assertEquals(Sistema.SO_UNIX, Sistema.fncsTipo());
		assertEquals(System.getProperty("user.name"), Sistema.fncsUsuario());
		assertEquals(InetAddress.getLocalHost().getHostName(), Sistema.fncsEquipoNombre());
		assertEquals(InetAddress.getLocalHost().getHostAddress(), Sistema.fncsEquipoIP());
		assertEquals(System.getProperty("java.version"), Sistema.fncsJavaVersion());
		assertEquals(new File(".").getCanonicalPath(), Sistema.fncsPath());
		assertEquals(Runtime.getRuntime().availableProcessors(), Sistema.fnciProcesadores());
		assertEquals(Runtime.getRuntime().maxMemory(), Sistema.fnciMemoriaMaxima());
		assertTrue(Sistema.fnciMemoriaLibre() > 0 && Sistema.fnciMemoriaTotal() >= Sistema.fnciMemoriaLibre());
	}

	@Test
	public void tipoDeSistemaYPropiedades() {
		assertEquals(Sistema.SO_WINDOWS, Sistema.fncsTipo("Windows 10"));
		// A name containing SunOS counts as Unix, while Mac OS X, like null, falls under SO_OTRO.
		assertEquals(Sistema.SO_UNIX, Sistema.fncsTipo("SunOS Solaris"));
		assertEquals(Sistema.SO_OTRO, Sistema.fncsTipo("Mac OS X"));
		assertEquals(Sistema.SO_OTRO, Sistema.fncsTipo(null));
		// A missing system property gives "" rather than null.
		assertEquals("", Sistema.fncsPropiedad("no.existe"));
		assertEquals(System.getProperty("os.arch"), Sistema.fncsArquitectura());
	}
}
