package util.arbol;

import java.io.Serializable;

import util.componentes.ObjetoVO;

/**
 * Clase para almacenar un nodo que tendra el arbol
 */

public class NodoVO extends ObjetoVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A node built outside Arbol keeps these empty values until they are set.
	 */
	private String gsID = "", gsIDPadre = "", gsParametros = "";
	/**
	 * Level -1 marks a node whose level has not been assigned; Arbol sets 0 or the computed level
	 * on insert. The child count covers direct children added through Arbol.
	 */
	private int giHijos = 0, giNivel = -1;
	// Objeto de datos del nodo
	private Object goObjeto = null;

	/**
	 * Constructor de la clase
	 */
	public NodoVO() {
		// Llamar al heredado
		super();
	}

	// **************************************************************************
	// **************************************************************************
	// **************************************************************************
	// **************************************************************************
	/**
	 * Retornar el identificador del nodo
	 * 
	 * @return String
	 */
	public String getID() {
		// Retornar el valor solicitado
		return this.gsID;
	}

	/**
	 * Colocar el identificador del nodo
	 * 
	 * @param psValor
	 *            String
	 */
	public void setID(String psValor) {
		// Colocarle el valor a la variable
		this.gsID = psValor;
	}

	/**
	 * Retornar el identificador del nodo padre
	 * 
	 * @return String
	 */
	public String getIDPadre() {
		// Retornar el valor solicitado
		return this.gsIDPadre;
	}

	/**
	 * Colocar el identificador del nodo padre
	 * 
	 * @param psValor
	 *            String
	 */
	public void setIDPadre(String psValor) {
		// Colocarle el valor a la variable
		this.gsIDPadre = psValor;
	}

	/**
	 * Retornar los parametros del nodo
	 * 
	 * @return String
	 */
	public String getParametros() {
		// Retornar el valor solicitado
		return this.gsParametros;
	}

	/**
	 * Colocar los parametros del nodo
	 * 
	 * @param psValor
	 *            String
	 */
	public void setParametros(String psValor) {
		// Colocarle el valor a la variable
		this.gsParametros = psValor;
	}

	/**
	 * Retornar el numero de hijos del nodo
	 * 
	 * @return int
	 */
	public int getHijos() {
		// Retornar el valor solicitado
		return this.giHijos;
	}

	/**
	 * Colocar el numero de hijos del nodo
	 * 
	 * @param piValor
	 *            int
	 */
	public void setHijos(int piValor) {
		// Colocarle el valor a la variable
		this.giHijos = piValor;
	}

	/**
	 * Retornar el nivel del nodo
	 * 
	 * @return int
	 */
	public int getNivel() {
		// Retornar el valor solicitado
		return this.giNivel;
	}

	/**
	 * Colocar el nivel del nodo
	 * 
	 * @param piValor
	 *            int
	 */
	public void setNivel(int piValor) {
		// Colocarle el valor a la variable
		this.giNivel = piValor;
	}

	/**
	 * Retornar el objeto de datos del nodo
	 * 
	 * @return Object
	 */
	public Object getObjeto() {
		// Retornar el valor solicitado
		return this.goObjeto;
	}

	/**
	 * Colocar el objeto de datos del nodo
	 * 
	 * @param poValor
	 *            Object
	 */
	public void setObjeto(Object poValor) {
		// Colocarle el valor a la variable
		this.goObjeto = poValor;
	}

	// **************************************************************************
	// **************************************************************************
	// **************************************************************************
	// **************************************************************************
	/**
	 * funcion que realiza el borrado de datos del formulario a blancos y valores
	 * por defecto
	 */
	public void setLimpiar() {
		// Realizar la limpieza al padre
		super.prcLimpiar();
		// Asignarle los valores a la clase
		this.giNivel = -1;
		// Only the level and the data object are reset here; ID, parent ID, parameters and child
		// count keep their values.
		this.goObjeto = null;
	}
}
