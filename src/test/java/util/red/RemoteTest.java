/*
 * Runs commands on another host through Remote.fncsEjecutar. It takes a connection type of SSH or
 * RSH (matched without case), a host, a user, a command and a parameter string. It expects the
 * command's output, or an error text returned in place of the output. Remote.main and
 * REDComun.fncsParametroLimpiar are checked for how they clean quoted arguments.
 */
package util.red;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import util.Consola;

/**
 * Runs through the ssh and rsh stand-ins of stubs/, which pom.xml puts first on PATH.
 */
public class RemoteTest {

	@Test
	public void comandoRemoto() {
		Remote voRemote = new Remote();
		assertEquals("hola mundo\n", voRemote.fncsEjecutar("ssh", "equipo", "usuario", "echo", "hola mundo"));
		assertEquals("a b\n", voRemote.fncsEjecutar("RSH", "equipo", "usuario", "echo", "a b"));
		// An empty parameter string lets the command carry its own arguments.
		assertEquals("sin parametros\n", voRemote.fncsEjecutar("SSH", "equipo", "usuario", "echo sin parametros", ""));
	}

	@Test
	public void erroresYValidaciones() {
		Remote voRemote = new Remote();
		// A remote failure returns an ERRProceso-style text whose DTL holds the full command line
		// and whose ADC lists type, host and command.
		assertEquals("CLS: util.red.Remote PRC: fncsEjecutar ERR: ls: cannot access '/no/existe': No such file or directory"
				+ " DTL: ssh -l usuario equipo ls /no/existe ADC: TPS:SSH EQP:equipo CMD:ls",
				voRemote.fncsEjecutar("SSH", "equipo", "usuario", "ls", "/no/existe"));
		// An empty host, or a user starting with "-", is rejected with ERRPARAMETROS.
		assertEquals(REDLibreria.fncsBiblioteca("ERRPARAMETROS"), voRemote.fncsEjecutar("SSH", "", "usuario", "ls", ""));
		assertEquals(REDLibreria.fncsBiblioteca("ERRPARAMETROS"), voRemote.fncsEjecutar("RSH", "equipo", "-oX", "ls", ""));
		// A blank command and an unknown type each return a fixed message.
		assertEquals("El comando a ejecutar no puede omitirse", voRemote.fncsEjecutar("SSH", "equipo", "usuario", " ", ""));
		assertEquals("El tipo de conexion es incorrecta solo puede ser SSH o RSH", voRemote.fncsEjecutar("TELNET", "equipo", "usuario", "ls", ""));
	}

	@Test
	public void programaRemote() throws Exception {
		// main strips the surrounding quotes from the type and the command and turns the \n escape
		// into a newline. It then prints the result followed by a line separator.
		String vsSalida = Consola.fncsCapturar(() -> Remote.main(new String[] {"\"SSH\"", "equipo", "usuario", "\"printf\"", "%s-%s\\n", "a b", "c"}));
		assertEquals("a b-c\n" + System.lineSeparator(), vsSalida);
		// Surrounding quotes are removed, and the \n escape becomes a real newline.
		assertEquals("a\nb", REDComun.fncsParametroLimpiar("\"a\\nb\""));
		// An empty quoted value gives the default "x", which "U" upper-cases.
		assertEquals("X", REDComun.fncsParametroLimpiar("\"\"", "x", "U"));
	}
}
