/*
 * Checks the Fechas helpers against java.time. It covers the current date in a pattern and zone,
 * single fields of that date, zone validation with a fallback, normalizing dd/MM/yyyy strings,
 * weekday numbers and month lengths.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class FechasTest {

	private static String fncsAhora(String psPatron, String psZona) {
		return ZonedDateTime.now(ZoneId.of(psZona)).format(DateTimeFormatter.ofPattern(psPatron));
	}

	@Test
	public void fechas() {
		assertEquals(fncsAhora("dd/MM/yyyy", "UTC"), Fechas.fncsSistema("DD/MM/YYYY", "UTC"));
		assertEquals(fncsAhora("yyyy", "UTC"), Fechas.fncsSistemaDato("ANIO", "UTC"));
		assertEquals("UTC", Fechas.fncsTimeZone("UTC"));
		// Out-of-range days roll over instead of failing: 2024 February has 29 days, so 31/02/2024
		// becomes 02/03/2024.
		assertEquals("02/03/2024", Fechas.fncsConvertir("31/02/2024"));
		// Weekdays count from Monday as 1: 25/12/2023 is a Monday, 24/12/2023 a Sunday (7) and
		// 30/12/2023 a Saturday (6).
		assertEquals(1, Fechas.fnciFechaDia("25/12/2023"));
		assertEquals(29, Fechas.fnciMesUltimoDia("02", "2024"));
	}

	@Test
	public void sistemaEnFormatoYZona() {
		assertEquals(fncsAhora("yyyy/MM", "Asia/Tokyo"), Fechas.fncsSistema("yyyy/mm", "Asia/Tokyo"));
		// Without a zone the result matches America/Mexico_City, the same zone fncsTimeZone falls
		// back to.
		assertEquals(fncsAhora("dd/MM/yyyy", "America/Mexico_City"), Fechas.fncsSistema("DD/MM/YYYY"));
		assertTrue(Fechas.fncsSistema().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
		assertEquals(fncsAhora("MM", "UTC"), Fechas.fncsSistemaDato(" mes ", "UTC"));
		assertEquals(fncsAhora("yy", "UTC"), Fechas.fncsSistemaDato("ANIOYY", "UTC"));
		assertEquals(fncsAhora("dd", "UTC"), Fechas.fncsSistemaDato("DIA", "UTC"));
		assertEquals("", Fechas.fncsSistemaDato("SIGLO"));
	}

	@Test
	public void zonaInvalidaUsaLaDeRespaldo() {
		// Unknown IDs, offset forms such as GMT-5 and wrong case all fall back to the same zone.
		assertEquals("America/Mexico_City", Fechas.fncsTimeZone("Nada/Ciudad"));
		assertEquals("America/Mexico_City", Fechas.fncsTimeZone("GMT-5"));
		assertEquals("America/Mexico_City", Fechas.fncsTimeZone("utc"));
		assertEquals("America/Mexico_City", Fechas.fncsTimeZone());
	}

	@Test
	public void conversionDiaDeSemanaYUltimoDia() {
		assertEquals("25/12/2023", Fechas.fncsConvertir("25", "12", "2023"));
		assertEquals("01/02/2024", Fechas.fncsConvertir("01-02-2024"));
		// Unpadded input yields an error text naming the class and method, while letters yield "";
		// fnciFechaDia likewise gives -1 and 0.
		assertTrue(Fechas.fncsConvertir("1/1/2024").startsWith("CLS: util.Fechas PRC: fncsConvertir"));
		assertEquals("", Fechas.fncsConvertir("aa/bb/cccc"));
		assertEquals(7, Fechas.fnciFechaDia("24/12/2023"));
		assertEquals(6, Fechas.fnciFechaDia("30", "12", "2023"));
		assertEquals(-1, Fechas.fnciFechaDia("1/1/2024"));
		assertEquals(0, Fechas.fnciFechaDia("aa/bb/cccc"));
		assertEquals(28, Fechas.fnciMesUltimoDia("02", "2023"));
		// Month 13 gives 31 and a non-numeric month gives 0.
		assertEquals(31, Fechas.fnciMesUltimoDia("13", "2023"));
		assertEquals(0, Fechas.fnciMesUltimoDia("x", "2023"));
	}
}
