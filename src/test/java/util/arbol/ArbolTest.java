/*
 * Checks Arbol, an ID-keyed tree walked with a cursor. Nodes are added under a parent ID and
 * walked forward depth-first or backward. Removal also drops descendants, and walks skip inactive
 * nodes and the children of a closed parent.
 */
package util.arbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ArbolTest {

	private static String fncsRecorrer(Arbol poArbol, boolean pbRegresar) {
		StringBuilder voRetorno = new StringBuilder();
		// Only forward walks reset the cursor, so the backward walk continues from where the
		// forward walk before it stopped.
		if (!pbRegresar) poArbol.prcInicio();
		while (poArbol.fncbSiguiente(pbRegresar)) {
			voRetorno.append(voRetorno.length() == 0 ? "" : " ").append(poArbol.getNodo().getID());
		}
		return voRetorno.toString();
	}

	/**
	 * Builds roots A and D with B and C under A; only A's open flag varies.
	 */
	private static Arbol fncoArbol(boolean pbAbiertoA) {
		Arbol voArbol = new Arbol();
		voArbol.prcAgregar("A", "", pbAbiertoA, true, true, "a");
		voArbol.prcAgregar("D", "", true, true, true, "d");
		voArbol.prcAgregar("B", "A", true, true, true, "b");
		voArbol.prcAgregar("C", "A", true, true, true, "c");
		return voArbol;
	}

	@Test
	public void arbolAgregarRecorrerYEliminar() {
		Arbol voArbol = fncoArbol(true);
		assertEquals("A B C D", fncsRecorrer(voArbol, false));
		assertEquals("D C B A", fncsRecorrer(voArbol, true));
		voArbol.prcAgregar("E", "B", true, true, true, "e");
		// Removing A also removes B, C and E, which hangs under B, leaving only D.
		voArbol.prcEliminar("A");
		assertEquals("D", fncsRecorrer(voArbol, false));
		assertFalse(voArbol.getERR().fncbERR());
	}

	@Test
	public void nivelesHijosYBanderas() {
		Arbol voArbol = fncoArbol(false);
		voArbol.prcAgregar("E", "B", true, true, true, "e");
		voArbol.prcAgregar("F", "D", true, true, false, "f");
		assertEquals(2, voArbol.getNodo("A").getHijos());
		// Levels count from 0 at a root: A is 0, B 1, E 2; A's child count of 2 ignores grandchild
		// E.
		assertEquals(2, voArbol.getNodo("E").getNivel());
		assertEquals("b", voArbol.getNodo("B").getObjeto());
		// A esta cerrado: sus hijos no se muestran (solo se consulta el padre directo); F esta inactivo
		assertEquals("A E D", fncsRecorrer(voArbol, false));
		assertNull(voArbol.getNodo("X"));
		assertEquals(-1, voArbol.getIdentificadorNodo("X"));
	}

	/**
	 * The timeout makes the test fail rather than hang if a node with an empty ID stalls later
	 * additions.
	 */
	@Test(timeout = 5000)
	public void nodoConIDVacioNoDetieneElAgregado() {
		Arbol voArbol = new Arbol();
		voArbol.prcAgregar("", "", true, true, true, "vacio");
		voArbol.prcAgregar("A", "", true, true, true, "a");
		voArbol.prcAgregar("B", "A", true, true, true, "b");
		assertEquals(1, voArbol.getNodo("B").getNivel());
	}

	@Test
	public void eliminarMantieneLosVectoresAlineados() {
		Arbol voArbol = new Arbol();
		voArbol.prcAgregar("A", "", true, true, true, "a");
		voArbol.prcAgregar("1", "A", true, true, true, "uno");
		voArbol.prcAgregar("2", "", true, true, true, "dos");
		voArbol.prcEliminar("A");
		assertEquals("2", fncsRecorrer(voArbol, false));
		// After A and its child are removed, node 2 still carries its own object "dos".
		assertEquals("dos", voArbol.getNodo("2").getObjeto());
		voArbol.prcEliminar("X");
		assertEquals("2", fncsRecorrer(voArbol, false));
	}
}
