/*
 * Checks the static string helpers of Cadenas against exact expected outputs for fixed inputs. The
 * areas are whole-text operations, separator-based parameter strings, validation by type code, and
 * formatting of dates, numbers and number lists. Each main-case test has a companion test for
 * empty, missing, case and boundary inputs.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class CadenasTest {

	// Trabajo 2: cadenas
	@Test
	public void textos() throws Exception {
		assertEquals("ababab", Cadenas.fncsDuplicar("ab", 3));
		assertArrayEquals(new String[] {"abc", "def", "g"}, Cadenas.fncsDividir("abcdefg", 3));
		// Without the case flag the search is case-sensitive, so only the lowercase "hola" is
		// replaced.
		assertEquals("Hola X", Cadenas.fncsReemplazar("Hola hola", "hola", "X"));
		// Matches are counted without overlap: "aa" starts at 0, 1 and 2 in "aaaa", but scanning
		// on after each match gives 2.
		assertEquals(2, Cadenas.fnciOcurrencias("aaaa", "aa"));
		assertEquals("a,b", Cadenas.fncsLimpiar(",a,b,", ","));
		assertArrayEquals(new int[] {1, 2, 3}, Cadenas.fnciArregloGenerar("1 2 3"));
		assertEquals("Xy", Cadenas.fncsSegmento("<A>Xy</A>", "<a>", "</a>"));
		assertEquals(Arrays.asList("a", "b"), Cadenas.fncoVectorGenerar("a,b", ","));
		assertEquals("'a','b'", Cadenas.fncsGenerar(new Vector(Arrays.asList("a", "b")), ",", "'"));
		// Each CRLF becomes a plain newline, and the last line also gets one, so "a\r\nb" turns
		// into "a\nb\n".
		assertEquals("a\nb\n", Cadenas.fncoStringBuffer(new ByteArrayInputStream("a\r\nb".getBytes())).toString());
	}

	@Test
	public void reemplazoYConteoSinDistinguirMayusculas() {
		assertEquals("X X", Cadenas.fncsReemplazar("Hola hola", "HOLA", "X", false));
		// A replacement that contains the searched text is not searched again, so "a" becomes "aa"
		// once.
		assertEquals("aa", Cadenas.fncsReemplazar("a", "a", "aa"));
		assertEquals("abc", Cadenas.fncsReemplazar("abc", "", "x"));
		assertEquals(2, Cadenas.fnciOcurrencias("AbAB", "ab", false));
		assertEquals(0, Cadenas.fnciOcurrencias("AbAB", "ab", true));
	}

	@Test
	public void divisionArreglosSegmentosYVectores() {
		assertArrayEquals(new String[] {"ab"}, Cadenas.fncsDividir("ab", 0));
		assertArrayEquals(new String[] {"ab"}, Cadenas.fncsDividir("ab", 5));
		// Empty input gives null rather than an empty array, and a non-numeric piece throws
		// NumberFormatException instead of being skipped.
		assertNull(Cadenas.fnciArregloGenerar(""));
		try {
			Cadenas.fnciArregloGenerar("1,x", ",");
			fail("se esperaba NumberFormatException");
		} catch (NumberFormatException poEXC) { }
		assertEquals("def", Cadenas.fncsSegmento("abc", "<", ">", "def"));
		assertEquals(Arrays.asList("a", "b"), Cadenas.fncoVectorGenerar(new String[] {"a", "b"}));
		assertEquals(Arrays.asList("a,b"), Cadenas.fncoVectorGenerar("a,b", ""));
		// Empty pieces between doubled separators are kept by default, and passing false drops
		// them.
		assertEquals(Arrays.asList("a", "", "b"), Cadenas.fncoVectorGenerar("a,,b", ","));
		assertEquals(Arrays.asList("a", "b"), Cadenas.fncoVectorGenerar("a,,b", ",", false));
		assertEquals(0, Cadenas.fncoVectorGenerar("", ",").size());
		assertEquals("ab", Cadenas.fncsGenerar(new Vector(Arrays.asList("a", "b"))));
	}

	// Trabajo 3: cadenas de parametros
	@Test
	public void parametros() {
		// Keys are matched ignoring case, so "b" finds "B=2"; a bare entry such as "C" counts as
		// present though it has no value.
		assertTrue(Cadenas.fncbParametro("A=1;B=2;C", ";", "=", "b"));
		assertEquals("2", Cadenas.fncsParametro("A=1;B=2", ";", "=", "b"));
		// The positional form counts from 1, so position 2 of "a,b,c" is "b"; a position past the
		// end gives "".
		assertEquals("b", Cadenas.fncsParametro("a,b,c", ",", 2));
		// Assigning an existing key drops its old entry and appends the new one, hence "B=2;A=3".
		assertEquals("B=2;A=3", Cadenas.fncsParametroAsignar("A=1;B=2", ";", "=", "A", "3"));
		assertEquals("A=1;B=2", Cadenas.fncsParametroEliminar("A=1;B=2;C", ";", "=", "C"));
		// Finds "Y" in the key list and returns the value at the same position in the value list:
		// "Y" is second, so "2".
		assertEquals("2", Cadenas.fncsParametroCadenas("Y", "X,Y,Z", "1,2,3", ","));
	}

	@Test
	public void parametrosFaltantesYCasosLimite() {
		assertTrue(Cadenas.fncbParametro("A=1;B=2;C", ";", "=", "C"));
		assertFalse(Cadenas.fncbParametro("A=1;B=2;C", ";", "=", "D"));
		assertEquals("def", Cadenas.fncsParametro("A=1;B=", ";", "=", "B", "def"));
		assertEquals("", Cadenas.fncsParametro("a,b,c", ",", 4));
		assertEquals("Bb", Cadenas.fncsParametro("a,Bb", ",", 2));
		assertEquals("A", Cadenas.fncsParametroAsignar("", ";", "=", "A"));
		assertEquals("", Cadenas.fncsParametroEliminar("A=1", ";", "=", "a"));
		assertEquals("C", Cadenas.fncsParametroEliminar("A=1;C;A=2", ";", "=", "A"));
		assertEquals("", Cadenas.fncsParametroCadenas("W", "X,Y,Z", "1,2,3", ","));
		// The array form counts from 0, so index 1 is " b "; "U" uppercases it without trimming.
		assertEquals(" B ", Cadenas.fncsParametro(new String[] {"a", " b "}, 1, "x", "U"));
		assertEquals("x", Cadenas.fncsParametro(new String[] {"a"}, 5, "x"));
		assertEquals("", Cadenas.fncsParametro(new String[] {"a"}, -1));
	}

	// Trabajo 4: validacion
	@Test
	public void validacion() {
		// Type codes used here: "a" letters only, "e" an e-mail shape, "F" a real calendar date,
		// "HEX#" a hex colour after a #.
		assertTrue(Cadenas.fncbValidar("abc", "a"));
		assertTrue(Cadenas.fncbValidar("usuario@correo.example", "e"));
		assertTrue(Cadenas.fncbValidar("31/12/2023", "F"));
		assertTrue(Cadenas.fncbValidar("#A1B2C3", "HEX#"));
	}

	@Test
	public void validacionRechazaLoQueNoCumple() {
		assertFalse(Cadenas.fncbValidar("abc1", "a"));
		assertTrue(Cadenas.fncbValidar("abc1", "a", "1"));
		assertFalse(Cadenas.fncbValidar("", "N"));
		assertTrue(Cadenas.fncbValidar("", "a"));
		assertFalse(Cadenas.fncbValidar("usuario.correo", "e"));
		assertFalse(Cadenas.fncbValidar("a@b@c", "e"));
		assertFalse(Cadenas.fncbValidar("@b", "e"));
		assertFalse(Cadenas.fncbValidar("a@", "e"));
		assertFalse(Cadenas.fncbValidar("31/02/2023", "F"));
		// For "HEX#" the # must appear once, only at the start, followed only by hex digits.
		assertFalse(Cadenas.fncbValidar("A1#B2", "HEX#"));
		assertFalse(Cadenas.fncbValidar("##A1", "HEX#"));
		assertFalse(Cadenas.fncbValidar("#GG", "HEX#"));
		assertFalse(Cadenas.fncbValidar("it's", "T"));
		assertTrue(Cadenas.fncbValidar("its", "T"));
		assertFalse(Cadenas.fncbValidar("a\nb", "a"));
	}

	// Trabajo 5: formatos
	@Test
	public void formatos() {
		assertEquals("05/03/2020", Cadenas.fncsFormato("5/3/2020", "DD/MM/YYYY"));
		assertEquals("Del 01 al 15 de Diciembre de 2023", Cadenas.fncsFormato("01/12/2023-15/12/2023", "FECHA"));
		// Plain "#.##" cuts extra decimals instead of rounding (.891 gives .89) and groups
		// thousands with commas.
		assertEquals("1,234,567.89", Cadenas.fncsFormato("1234567.891", "#.##"));
		assertEquals("1,234.57", Cadenas.fncsFormato("1234.567", "#.##R"));
		assertEquals("007", Cadenas.fncsFormato("7", "999"));
		assertEquals("10:30", Cadenas.fncsFormato("25/12/2023 10:30", "HORA"));
		// With true, runs of consecutive numbers collapse to "first A last", and the last item is
		// joined with "Y": 1,2,3,5,7 gives "1 A 3, 5 Y 7".
		assertEquals("1 A 3, 5 Y 7", Cadenas.fncsFormato(new Vector(Arrays.asList("1", "2", "3", "5", "7")), true));
	}

	@Test
	public void formatosDeFecha() {
		// A two-digit year is zero-padded, not expanded to a century, so "20" becomes "0020".
		assertEquals("05-03-0020", Cadenas.fncsFormato("5/3/20", "DD-MM-YYYY"));
		assertEquals("03/2020", Cadenas.fncsFormato("03/2020", "MM/YYYY"));
		assertEquals("03-2020", Cadenas.fncsFormato("3-2020", "MM-YYYY"));
		assertEquals("05/03/0020 10:30", Cadenas.fncsFormato("5/3/20 10:30", "DD/MM/YYYY"));
		assertEquals(Fechas.fncsSistema("DD/MM/YYYY"), Cadenas.fncsFormato("", "DD/MM/YYYY"));
		assertEquals("25 de Diciembre de 2023", Cadenas.fncsFormato("25/12/2023", "FECHA"));
		assertEquals("Lunes 25 de Dic de 2023 10:30", Cadenas.fncsFormato("25/12/2023 10:30", "FECHA DIA ABREVIADO HORA"));
		assertEquals("Noviembre a Diciembre de 2023", Cadenas.fncsFormato("11/2023-12/2023", "FECHA"));
		assertEquals("Del Jueves 30 de Noviembre al Viernes 01 de Diciembre de 2023", Cadenas.fncsFormato("30/11/2023-01/12/2023", "FECHA DIA"));
		assertEquals("a b", Cadenas.fncsFormato("a\r\nb", "PRM"));
	}

	@Test
	public void formatosNumericos() {
		assertEquals("1,000.00", Cadenas.fncsFormato("999.999", "#.##R"));
		// 12.345 rounds to 12.35 with "R" but is cut to 12.34 without it.
		assertEquals("12.35", Cadenas.fncsFormato("12.345", "#.##R"));
		assertEquals("12.34", Cadenas.fncsFormato("12.345", "#.##"));
		assertEquals("5.00", Cadenas.fncsFormato("5", "#.00"));
		assertEquals("13", Cadenas.fncsFormato("12.7", "#R"));
		// el redondeo no pierde digitos y agrupa igual que "#"
		assertEquals("1,234,567.89", Cadenas.fncsFormato("1234567.891", "#.##R"));
		// 3000000000.6 is beyond the int range yet rounds up to 3,000,000,001, so the rounding
		// cannot be done in int arithmetic.
		assertEquals("3,000,000,001", Cadenas.fncsFormato("3000000000.6", "#R"));
		// menos digitos que decimales, y negativos entre -1 y 0
		assertEquals("0.02", Cadenas.fncsFormato("0.015", "#.##R"));
		assertEquals("-0.13", Cadenas.fncsFormato("-0.126", "#.##R"));
		assertEquals("12,345", Cadenas.fncsFormato("12345.7", "#"));
		assertEquals("1,500", Cadenas.fncsFormato("1.5E3", "#"));
		assertEquals("123.45", Cadenas.fncsFormato("1.2345E2", "#.##"));
		assertEquals("-1,234.5", Cadenas.fncsFormato("-1234.5", "#.#"));
		assertEquals("abc", Cadenas.fncsFormato("abc", "#"));
		// With "D" the padding goes on the right, so "7" under "99D" becomes "70"; a number longer
		// than the mask is left as is.
		assertEquals("70", Cadenas.fncsFormato("7", "99D"));
		assertEquals("1234", Cadenas.fncsFormato("1234", "99"));
	}

	@Test
	public void formatoDeVectores() {
		assertEquals("1 Y 2", Cadenas.fncsFormato(new Vector(Arrays.asList("1", "1", "2"))));
		assertEquals("1 A 3", Cadenas.fncsFormato(new Vector(Arrays.asList("1", "2", "3")), true));
		assertEquals("Enero, Marzo Y Mayo", Cadenas.fncsFormato(new Vector(Arrays.asList("1", "3", "5")), false, "MES"));
		assertEquals("", Cadenas.fncsFormato(new Vector(Arrays.asList("a", "b")), true));
	}
}
