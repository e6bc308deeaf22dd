/*
 * Checks Matriz, a grid of named columns and identified lines. Columns are declared first, cells
 * are set by line and column ID, and lines are walked with nested line and column cursors. Invalid
 * operations record an error in getERR instead of throwing.
 */
package util.arbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatrizTest {

	/**
	 * Rewinds with prcInicio, then prints each line as ID: followed by every cell in brackets.
	 */
	private static String fncsRecorrer(Matriz poMatriz) {
		StringBuilder voRetorno = new StringBuilder();
		poMatriz.prcInicio();
		while (poMatriz.fncbMoverLinea()) {
			voRetorno.append(poMatriz.getID()).append(":");
			while (poMatriz.fncbMoverColumna()) {
				voRetorno.append("[").append(poMatriz.getColumna()).append("]");
			}
			voRetorno.append(" ");
		}
		return voRetorno.toString().trim();
	}

	@Test
	public void matrizColumnasLineasYCeldas() {
		Matriz voMatriz = new Matriz(null);
		voMatriz.prcColumna("uno", "x");
		voMatriz.prcColumna("dos");
		voMatriz.prcLinea("", "L1");
		// IDs are matched ignoring case: "l1" finds L1 and "DOS" finds column dos.
		voMatriz.prcCelda("", "l1", "DOS", "v");
		voMatriz.prcCelda("L1", "L2", "uno", "w");
		voMatriz.prcLinea("", "L3", false);
		// Column uno's default x fills L1, but not L2, where w was set, nor L3, which was added
		// with false.
		assertEquals("L1:[x][v] L2:[w][] L3:[][]", fncsRecorrer(voMatriz));
		assertEquals(2, voMatriz.getTotalColumnas());
		assertFalse(voMatriz.getERR().fncbERR());
	}

	@Test
	public void columnaDuplicadaSeRechaza() {
		Matriz voMatriz = new Matriz(null);
		voMatriz.prcColumna("col");
		voMatriz.prcColumna("col");
		voMatriz.prcLinea();
		assertTrue(voMatriz.getERR().fncbERR());
		// The second "col" is refused with an error and only one column remains, its ID stored in
		// uppercase.
		assertEquals("Error al agregar el ID col", voMatriz.getERR().getVO().getError());
		voMatriz.prcInicio();
		voMatriz.fncbMoverLinea();
		assertEquals(1, voMatriz.getTotalColumnas());
		assertTrue(voMatriz.fncbMoverColumna());
		assertEquals("COL", voMatriz.getIDColumna());
		assertFalse(voMatriz.fncbMoverColumna());
	}

	@Test
	public void celdasInvalidasSeInforman() {
		Matriz voMatriz = new Matriz(null);
		voMatriz.prcCelda("", "L1", "col", "v");
		assertEquals("Esta intentando agregar una celda con identificador de columna y no ha inicializado las columnas",
				voMatriz.getERR().getVO().getDetalle());
		voMatriz.getERR().prcLimpiar();
		// With no columns declared, cells without a column ID are appended in order.
		voMatriz.prcCelda("", "L1", "", "a");
		voMatriz.prcCelda("", "L1", "", "b");
		assertEquals("L1:[a][b]", fncsRecorrer(voMatriz));
		voMatriz.prcColumna("A");
		voMatriz.prcColumna("");
		assertEquals("El valor de ID no puede omitirse", voMatriz.getERR().getVO().getDetalle());
		voMatriz.getERR().prcLimpiar();
		voMatriz.prcColumna("B");
		voMatriz.prcCelda("", "L2", "C", "v");
		// An unknown column ID lists the declared columns in the additional error text.
		assertTrue(voMatriz.getERR().getVO().getAdicional().endsWith("IDCOL: A, B"));
		voMatriz.getERR().prcLimpiar();
		voMatriz.prcCelda("", "L2", "", "v");
		assertEquals("Esta intentando agregar una celda sin identificador de columna", voMatriz.getERR().getVO().getDetalle());
	}
}
