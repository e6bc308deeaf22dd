/*
 * Checks Comun's null-or-default helper and its option letters, the typed conditional helpers,
 * byte unit conversion and file names taken from paths.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComunTest {

	@Test
	public void valoresConOpcionesIFBytesYArchivo() {
		assertEquals("ABC", Comun.fncsNvl(" abc ", "x", "TU"));
		assertEquals("x", Comun.fncsNvl(null, "x"));
		assertEquals(2, Comun.fnciIF(false, 1, 2));
		// 1572864 / 1048576 = 1.5; the unit is read ignoring case and surrounding spaces.
		assertEquals(1.5, Comun.fnciByteConversion(1572864, " mb"), 0);
		assertEquals("FOO.EXT", Comun.fncsArchivo("C:\\DIR\\FOO.EXT"));
	}

	@Test
	public void nvlTrataNullComoVacioYAplicaOpciones() {
		// The text " null " counts as empty, so the default is used, then trimmed and lowercased.
		assertEquals("def", Comun.fncsNvl(" null ", " DEF ", "LT"));
		assertEquals(" a ", Comun.fncsNvl(" a ", "", "N"));
		// el recorte ocurre despues de evaluar el vacio
		assertEquals("", Comun.fncsNvl("   ", "x"));
		assertEquals("b", Comun.fncsNvl("B", "", "UL"));
	}

	@Test
	public void ifYConversionDeBytes() {
		assertEquals("", Comun.fncsIF(false, "a"));
		assertEquals(2.5f, Comun.fncfIF(false, 1f, 2.5f), 0);
		assertEquals(true, Comun.fncbIF(true, true, false));
		assertEquals(1, Comun.fnciByteConversion(1073741824L, "GB"), 0);
		assertEquals(2, Comun.fnciByteConversion(2048, "kb"), 0);
		assertEquals(2048, Comun.fnciByteConversion(2048, "TB"), 0);
	}

	@Test
	public void archivoDeUnaRuta() {
		assertEquals("a.tar", Comun.fncsArchivo("/x/a.tar.gz", false));
		// With a backslash present the name starts after the last backslash, so "B/C.TXT" keeps
		// its forward slash.
		assertEquals("B/C.TXT", Comun.fncsArchivo("C:/A\\B/C.TXT"));
		assertEquals("sin", Comun.fncsArchivo("sin", false));
		assertEquals("", Comun.fncsArchivo(null));
	}
}
