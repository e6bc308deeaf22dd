/*
 * Covers Propiedades subclasses that load a resource bundle, including what happens when no bundle
 * is found. It also covers the shared behaviour of value objects such as ShellVO, NodoVO and
 * ERRVO. prcLimpiar resets their fields, and toString lists every field as a numbered line with
 * its name, type and value.
 */
package util.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import util.arbol.NodoVO;
import util.errores.ERRVO;
import util.red.ShellVO;

public class ComponentesTest {

	@Test
	public void propiedadesDesdeElBundleDeLaClase() {
		ConfigPropiedades voPropiedades = new ConfigPropiedades();
		// Keys are trimmed and matched without case, so " otra " and "CLAVE" are found. A missing
		// key returns null without raising an error.
		assertEquals("valor", voPropiedades.fncsValor("clave"));
		assertEquals("x", voPropiedades.fncsValor(" otra "));
		assertTrue(voPropiedades.fncbPropiedad("CLAVE"));
		assertFalse(voPropiedades.fncbPropiedad("falta"));
		assertNull(voPropiedades.fncsValor("falta"));
		assertFalse(voPropiedades.getERR().fncbERR());
	}

	/** Test subclass whose bundle does not exist. */
	static class SinArchivoPropiedades extends Propiedades { private static final long serialVersionUID = 1L; }

	@Test
	public void propiedadesSinBundleInformaElError() {
		SinArchivoPropiedades voPropiedades = new SinArchivoPropiedades();
		assertTrue(voPropiedades.getERR().fncbERR());
		assertTrue(voPropiedades.getERR().getVO().getError().startsWith("java.util.MissingResourceException"));
		assertFalse(voPropiedades.fncbPropiedad("clave"));
	}

	@Test
	public void objetoVOLimpiarYVolcar() {
		ShellVO voShell = new ShellVO(3, "salida", "errores");
		// prcLimpiar resets the exit code to -1 and the text fields to "".
		voShell.prcLimpiar();
		assertEquals(-1, voShell.getCodigo());
		assertEquals("", voShell.getResultado());
		NodoVO voNodo = new NodoVO();
		voNodo.setID("N1");
		voNodo.setHijos(2);
		voNodo.setObjeto(new int[] {1});
		// toString starts with the class name and object identity, then lists each field as CMPn
		// with its name, declared type and value. Arrays print in Object form, such as [I@.
		String vsTexto = voNodo.toString();
		assertTrue(vsTexto.startsWith("CLS: util.arbol.NodoVO\nOBJ: util.arbol.NodoVO@"));
		assertTrue(vsTexto.contains("\nCMP1: gsID (java.lang.String)=N1\n"));
		assertTrue(vsTexto.contains("CMP4: giHijos (int)=2\n"));
		assertTrue(vsTexto.contains("CMP6: goObjeto (java.lang.Object)=[I@"));
		voNodo.prcLimpiar();
		assertEquals("", voNodo.getID());
		assertEquals(0, voNodo.getNivel());
		// Clearing resets the text and numeric fields but leaves goObjeto untouched.
		assertTrue(voNodo.getObjeto() instanceof int[]);
		ERRVO voERR = new ERRVO();
		voERR.setError("e");
		assertTrue(voERR.toString().contains("gsError (java.lang.String)=e"));
	}
}
