/*
 * Checks the error package. ERR keeps the first error in its ERRVO until prcLimpiar, prints errors
 * to the console when enabled, and appends each one to its log file. ERRProceso and ERRArchivo
 * build labelled texts (NMB, ARC, CLS, PRC, ERR, DTL, ADC, LCL, STn) and drop any empty parts.
 * ERRComun writes to log files whose names may contain date tokens. Every test writes into a fresh
 * TemporaryFolder, and logs are read back as ISO-8859-1.
 */
package util.errores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.Comun;
import util.Consola;

public class ErroresTest {

	@Rule
	public TemporaryFolder goCarpeta = new TemporaryFolder();

	private static String fncsLeer(File poArchivo) throws Exception {
		// ISO-8859-1 maps each byte to one character, so accented text in the log reads back
		// without decoding errors.
		return new String(Files.readAllBytes(poArchivo.toPath()), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void errConservaElPrimerErrorYRegistraEnArchivo() throws Exception {
		final File voLog = new File(goCarpeta.getRoot(), "errores.log");
		final ERR voERR = new ERR(voLog.getPath());
		String vsConsola = Consola.fncsCapturar(() -> {
			// The first error stays stored, while the second is only printed and logged.
			voERR.prcERR(Comun.class, "uno", "E1", "D1");
			voERR.prcERR(Comun.class, "dos", "E2", "D2");
		});
		assertTrue(voERR.fncbERR());
		assertEquals("E1", voERR.getVO().getError());
		assertEquals("uno", voERR.getVO().getProceso());
		// The console output includes the second error even though it was not stored.
		assertTrue(vsConsola.contains("ERR: E2"));
		String vsLog = fncsLeer(voLog);
		assertTrue(vsLog.contains("CLS: util.Comun\nPRC: uno\nERR: E1\nDTL: D1"));
		assertTrue(vsLog.contains("PRC: dos"));
		voERR.prcLimpiar();
		assertFalse(voERR.fncbERR());
		assertEquals(null, voERR.getVO().getClase());
		// The exception form stores the exception's toString as the error. Its location holds LCL
		// with the message, followed by stack lines starting at ST0.
		voERR.prcERR(Comun.class, "tres", new IllegalStateException("mal"));
		assertEquals("java.lang.IllegalStateException: mal", voERR.getVO().getError());
		assertTrue(voERR.getVO().getLocalizacion().startsWith("LCL: mal\nST0: "));
	}

	@Test
	public void errConsolaApagadaSoloEscribeElArchivo() throws Exception {
		final File voLog = new File(goCarpeta.getRoot(), "consola.log");
		final ERR voERR = new ERR(voLog.getPath());
		// With the console off, nothing is printed, but all three forms below still write to the
		// file.
		voERR.setConsola(false);
		String vsConsola = Consola.fncsCapturar(() -> {
			voERR.prcERR("ERR", "hola");
			voERR.prcERR("adios");
			voERR.prcERR(Comun.class, "p", "E");
		});
		assertEquals("", vsConsola);
		String vsLog = fncsLeer(voLog);
		// The two-argument form writes "type text" and the one-argument form writes the text
		// alone, each ending with \n.
		assertTrue(vsLog.startsWith("ERR hola\nadios\n"));
		assertTrue(vsLog.contains("ERR: E"));
		voERR.setConsola(true);
		// Once the console is enabled again, the same form prints the line followed by the
		// platform separator.
		assertEquals("WRN x" + System.lineSeparator(), Consola.fncsCapturar(() -> voERR.prcERR("WRN", "x")));
	}

	@Test
	public void mensajesYRegistro() throws Exception {
		File voLog = new File(goCarpeta.getRoot(), "registro.log");
		ERR voERR = new ERR(voLog.getPath());
		// Messages accumulate, joined with <br>.
		voERR.setMensaje("a");
		voERR.setMensaje("b");
		assertEquals("a<br>b", voERR.getMensaje());
		voERR.prcMensajeLimpiar();
		assertEquals("", voERR.getMensaje());
		assertEquals(ERR.MSG_MENSAJE, voERR.getTipo());
		// Passing false omits the date. The pattern shows that entries run on without a line
		// break, and that the one-argument form adds a date of the form dd/dd/dddd with hh:mm
		// before its text.
		voERR.prcRegistrar("INF", "ok", false);
		voERR.prcRegistrar("con fecha");
		String vsLog = fncsLeer(voLog);
		assertTrue(vsLog.startsWith("INF ok"));
		assertTrue(vsLog.matches("(?s).*INF ok\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d con fecha$"));
	}

	@Test
	public void nombreDelLogConFecha() throws Exception {
		// Computes today's date in the zone that Fechas reports, so the expected file names agree
		// with what ERRComun produces.
		LocalDate voHoy = LocalDate.now(ZoneId.of(Comun.fncsNvl(util.Fechas.fncsTimeZone())));
		String vsRuta = goCarpeta.getRoot().getPath() + File.separator;
		// Date tokens in either [..] or <..> brackets are replaced with date parts, and the year
		// and day tokens work in upper or lower case. For example, LOG_[YYYY][MM][DD].log becomes
		// LOG_ followed by the yyyyMMdd date.
		ERRComun.prcRegistrar("x", vsRuta + "LOG_[YYYY][MM][DD].log");
		ERRComun.prcRegistrar("y", vsRuta + "A_<yy><MM>_[dd].log");
		assertEquals("x", fncsLeer(new File(vsRuta + "LOG_" + voHoy.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + ".log")));
		assertEquals("y", fncsLeer(new File(vsRuta + "A_" + voHoy.format(DateTimeFormatter.ofPattern("yyMM_dd")) + ".log")));
		// un directorio inexistente no se crea
		ERRComun.prcRegistrar("z", vsRuta + "no/existe.log");
		assertFalse(new File(vsRuta + "no").exists());
	}

	@Test
	public void textosDeError() {
		// Parts are joined by a space by default, a sixth argument sets another separator, empty
		// parts are dropped, and all-empty input gives "".
		assertEquals("CLS: util.Comun PRC: p ERR: e DTL: d ADC: a", ERRProceso.fncsERR(Comun.class, "p", "e", "d", "a"));
		assertEquals("CLS: util.Comun|PRC: p", ERRProceso.fncsERR(Comun.class, "p", "", "", "", "|"));
		assertEquals("", ERRProceso.fncsERR(null, "", "", "", ""));
		// The exception form uses toString as ERR and the message as DTL. A null exception gives
		// "".
		assertEquals("CLS: util.Comun PRC: p ERR: java.lang.Exception: m DTL: m",
				ERRProceso.fncsERR(Comun.class, "p", new Exception("m")));
		assertEquals("", ERRProceso.fncsERR(Comun.class, "p", (Exception) null));
		assertEquals("NMB: App\nARC: Main.java\nCLS: util.Comun\nPRC: p\nERR: e",
				ERRArchivo.fncsERR("App", "Main.java", Comun.class, "p", "e", "", "", "\n"));
		assertEquals("ARC: Main.java CLS: util.Comun PRC: p", ERRArchivo.fncsERR("", "Main.java", Comun.class, "p"));
		String vsMensaje = ERRProceso.fncsMensaje(Comun.class, "p", "e", "d", "a", "LCL: x");
		// fncsMensaje starts with a dashed line and an FCH timestamp, followed by one part per
		// line.
		assertTrue(vsMensaje.startsWith("------------------------------------------------------------\nFCH: "));
		assertTrue(vsMensaje.endsWith("\nCLS: util.Comun\nPRC: p\nERR: e\nDTL: d\nADC: a\nLCL: x"));
		String vsArchivo = ERRArchivo.fncsMensaje("App", "", Comun.class, "p", "e");
		assertTrue(vsArchivo.endsWith("\nNMB: App\nCLS: util.Comun\nPRC: p\nERR: e"));
		StackTraceElement[] voPila = {new StackTraceElement("pkg.Foo", "bar", "Foo.java", 42)};
		// Each frame becomes "STn line file(class.method)". A null stack gives only the LCL line.
		assertEquals("LCL: m\nST0: 42 Foo.java(pkg.Foo.bar)\n", ERRComun.fncsTrace("m", voPila));
		assertEquals("LCL: m\n", ERRComun.fncsTrace("m", null));
	}

	@Test
	public void impresionYRegistroEstaticos() throws Exception {
		final File voLog = new File(goCarpeta.getRoot(), "estatico.log");
		String vsConsola = Consola.fncsCapturar(() -> {
			// prcImprimir writes only to the console. prcRegistrar, and ERRArchivo.prcERR with
			// false, write only to the log.
			ERRProceso.prcImprimir(Comun.class, "imprimir", "E", "D");
			ERRProceso.prcRegistrar(Comun.class, "registrar", new Exception("m"), "A", voLog.getPath());
			ERRArchivo.prcERR("App", "Main.java", Comun.class, "archivo", "E", "D", "A", "", voLog.getPath(), false);
			ERRComun.prcImprimir(Comun.class, "hola");
		});
		assertTrue(vsConsola.contains("PRC: imprimir\nERR: E\nDTL: D"));
		assertFalse(vsConsola.contains("registrar"));
		assertFalse(vsConsola.contains("archivo"));
		// ERRComun.prcImprimir prints the class name and the message, followed by a space and
		// further text.
		assertTrue(vsConsola.contains("util.Comun hola "));
		String vsLog = fncsLeer(voLog);
		assertTrue(vsLog.contains("PRC: registrar\nERR: java.lang.Exception: m\nDTL: m\nADC: A\nLCL: m\nST0: "));
		assertTrue(vsLog.contains("NMB: App\nARC: Main.java\nCLS: util.Comun\nPRC: archivo"));
	}

	@Test
	public void errVOSoloCuentaErrorDetalleYLocalizacion() {
		ERRVO voVO = new ERRVO();
		voVO.setNombre("n");
		voVO.setAdicional("a");
		voVO.setClase(Comun.class);
		assertFalse(voVO.fncbERR());
		voVO.setLocalizacion("l");
		assertTrue(voVO.fncbERR());
		ERRVO voCopia = new ERRVO();
		voCopia.prcCopiar(voVO);
		assertEquals("n", voCopia.getNombre());
		assertEquals(Comun.class, voCopia.getClase());
		voCopia.prcLimpiar();
		assertEquals("", voCopia.getNombre());
		assertEquals(null, voCopia.getClase());
		assertFalse(voCopia.fncbERR());
	}
}
