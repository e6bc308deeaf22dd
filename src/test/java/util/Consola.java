package util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: runs a piece of code and returns what it printed on the console.
 */
public class Consola {

	public interface Bloque { void prcEjecutar() throws Exception; }

	public static String fncsCapturar(Bloque poBloque) throws Exception {
		PrintStream voOriginal = System.out;
		ByteArrayOutputStream voSalida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(voSalida, true, "UTF-8"));
		try {
			poBloque.prcEjecutar();
		} finally {
			System.setOut(voOriginal);
		}
		return voSalida.toString("UTF-8");
	}
}
