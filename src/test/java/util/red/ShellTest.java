/*
 * Runs local processes through Shell, whose ShellVO holds the exit code, standard output and error
 * output. It also covers DataStream, the thread that drains a stream into a string. A command may
 * be given as one string, an array, or a command plus an argument. When the program cannot start,
 * the failure goes to getERR and the code stays at -1.
 */
package util.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.Consola;

public class ShellTest {

	@Rule
	public TemporaryFolder goCarpeta = new TemporaryFolder();

	@Test
	public void comandoLocal() throws Exception {
		File voArchivo = goCarpeta.newFile("hola.txt");
		Shell voShell = new Shell();
		// The folder holds only hola.txt, so the listing is exactly that one line.
		voShell.prcEjecutar("ls " + goCarpeta.getRoot().getPath());
		assertEquals(0, voShell.getVO().getCodigo());
		assertEquals("hola.txt\n", voShell.getVO().getResultado());
		assertEquals("", voShell.getVO().getErrores());
		voShell.prcArchivoEliminar(voArchivo.getPath());
		assertFalse(voArchivo.exists());
		assertFalse(voShell.getERR().fncbERR());
	}

	@Test
	public void erroresYFormasDelComando() {
		Shell voShell = new Shell();
		// The array form runs without word splitting of its own, so sh -c is needed for ";" and
		// ">&2". The exit code 3 comes back as the code.
		voShell.prcEjecutar(new String[] {"sh", "-c", "echo uno; echo dos >&2; exit 3"});
		assertEquals(3, voShell.getVO().getCodigo());
		assertEquals("uno\n", voShell.getVO().getResultado());
		assertEquals("dos\n", voShell.getVO().getErrores());
		// The two-string form passes the command and one argument. ls exits with 2 here and names
		// the missing path on error output.
		voShell.prcEjecutar("ls", "/no/existe");
		assertEquals(2, voShell.getVO().getCodigo());
		assertTrue(voShell.getVO().getErrores().contains("/no/existe"));
		// An empty command leaves the code at -1 and records no error.
		voShell.prcEjecutar("");
		assertEquals(-1, voShell.getVO().getCodigo());
		assertFalse(voShell.getERR().fncbERR());
		// A program that cannot be started records an IOException, and ADC carries "CMD:" plus the
		// command.
		voShell.prcEjecutar("programa-que-no-existe");
		assertEquals(-1, voShell.getVO().getCodigo());
		assertTrue(voShell.getERR().getVO().getError().startsWith("java.io.IOException"));
		assertEquals("CMD:programa-que-no-existe", voShell.getERR().getVO().getAdicional());
	}

	@Test
	public void lectorDeFlujo() {
		// "a\r\nb" reads back as "a\nb\n": CRLF becomes \n and the final unterminated line also
		// gets one.
		DataStream voFlujo = new DataStream(new ByteArrayInputStream("a\r\nb".getBytes()));
		voFlujo.start();
		// Waits until the thread has consumed the stream, so the string read next is complete.
		voFlujo.prcEsperar();
		assertEquals("a\nb\n", voFlujo.getCadena());
	}

	@Test
	public void programaShell() throws Exception {
		String vsSalida = Consola.fncsCapturar(() -> Shell.main(new String[] {"echo hola"}));
		// main prints the command, code, output and errors blocks, then a "Finalizando" line
		// prefixed by the class name.
		assertTrue(vsSalida.contains("CMD:echo hola\nCodigo: 0\nResultado:\nhola\n\nErrores:\n\n"));
		assertTrue(vsSalida.contains("util.red.Shell Finalizando "));
	}
}
