/*
 * Checks the Spanish name lookups of Libreria and the message lookups of the database, network and
 * mail libraries. It also checks the error text each returns for a key or option it cannot
 * resolve.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import util.basesdatos.BDLibreria;
import util.red.REDLibreria;
import util.smtp.SMTPLibreria;

public class LibreriaTest {

	@Test
	public void nombresEnEspaniol() {
		// Weekday numbers start at 1 for Monday, so "3" is Wednesday and "7" Sunday.
		assertEquals("Mi\u00e9rcoles", Libreria.fncsBiblioteca("DIASEMANA", "3"));
		assertEquals("Agosto", Libreria.fncsBiblioteca("MES", "08"));
		assertEquals("Trimestre", Libreria.fncsBiblioteca("PERIODO", "3"));
		assertEquals("El tipo de conexi\u00f3n X no est\u00e1 definido en la clase", BDLibreria.fncsBiblioteca("ERRTIPO", "X"));
		assertEquals("El comando a ejecutar no puede omitirse", REDLibreria.fncsBiblioteca("ERRCOMANDO"));
		assertEquals("Mensaje de correo enviado", SMTPLibreria.fncsBiblioteca("msgenviado"));
		// An unknown option does not throw: the text names the class and method, the key after TPS
		// and the option after OPC.
		assertEquals("CLS: util.Libreria PRC: fncsBiblioteca ERR: No se puede recuperar la cadena DTL: TPS:MES OPC:13",
				Libreria.fncsBiblioteca("MES", "13"));
	}

	@Test
	public void diasMesesYPeriodos() {
		// Options also accept English three-letter day and month codes and Spanish month names,
		// with or without a leading zero.
		assertEquals("Mi\u00e9", Libreria.fncsBiblioteca("DIASEMANAABREVIADO", "WED"));
		// Keys are matched ignoring case.
		assertEquals("S\u00e1bado", Libreria.fncsBiblioteca("diasemana", "06"));
		assertEquals("L", Libreria.fncsBiblioteca("DIA", "MON"));
		assertEquals("Domingo", Libreria.fncsBiblioteca("DIASEMANA", "7"));
		assertEquals("08", Libreria.fncsBiblioteca("MESNUMERO", "AUG"));
		assertEquals("12", Libreria.fncsBiblioteca("MESNUMERO", "DICIEMBRE"));
		assertEquals("Sep", Libreria.fncsBiblioteca("MESABREVIADO", "9"));
		assertEquals("Semestral", Libreria.fncsBiblioteca("PERIODOS", "6"));
		assertEquals("Bimestre", Libreria.fncsBiblioteca("PERIODO", "2"));
	}

	@Test
	public void clavesDesconocidasDevuelvenTextoDeError() {
		assertEquals("CLS: util.Libreria PRC: fncsBiblioteca ERR: No se puede recuperar la cadena DTL: TPS:DIASEMANA OPC:8",
				Libreria.fncsBiblioteca("DIASEMANA", "8"));
		// With no option, OPC is left empty; the other libraries build the same text with their
		// own class name.
		assertEquals("CLS: util.Libreria PRC: fncsBiblioteca ERR: No se puede recuperar la cadena DTL: TPS:OTRO OPC:",
				Libreria.fncsBiblioteca("OTRO"));
		assertEquals("CLS: util.basesdatos.BDLibreria PRC: fncsBiblioteca ERR: No se puede recuperar la cadena DTL: TPS:ERRSQLX OPC:",
				BDLibreria.fncsBiblioteca("ERRSQLX"));
		assertEquals("CLS: util.red.REDLibreria PRC: fncsBiblioteca ERR: No se puede recuperar la cadena DTL: TPS:MSG OPC:a",
				REDLibreria.fncsBiblioteca("MSG", "a"));
		assertEquals("CLS: util.smtp.SMTPLibreria PRC: fncsBiblioteca ERR: No se puede recuperar la cadena DTL: TPS:X OPC:",
				SMTPLibreria.fncsBiblioteca("X"));
		// Here the option is inserted into the message text.
		assertEquals("El ID principal no existe", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRIDNOEXISTE, "principal"));
		assertEquals("La base de datos que esta tratando de recuperar no existe", BDLibreria.fncsBiblioteca("errbasedatos"));
	}
}
