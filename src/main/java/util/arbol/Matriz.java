package util.arbol;

import java.io.Serializable;
import java.util.Vector;

import util.Comun;
import util.componentes.Objeto;
import util.errores.ERR;

/**
 * Clase para llenar una clase matriz usando la funcionalidad del arbol
 */

public class Matriz extends Objeto implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Each row is a tree node whose data object is the row's Vector of String cells.
   */
  private Arbol goArbol = null; // Matriz generada con arbol para recorridos
  protected Vector goLinea = null; // Matriz con la fila actual
  /**
   * goColumnasID and goColumnasOpcionales are parallel: index i holds column i's ID and its
   * default value.
   */
  protected Vector goColumnasID = null; // Matriz donde se almacenas los ID de
                                        // las columnas
  protected Vector goColumnasOpcionales = null; // Matriz donde se almacenas los
                                                // valores opcionales de las
                                                // columnas
  protected NodoVO goNodo = null; // Nodo de la linea actual
  /**
   * giTotalColumnas is the widest row seen. It can exceed the column count when cells are appended
   * to rows without defined columns. giColumna is -1 before the first fncbMoverColumna.
   */
  private int giTotalColumnas = 0, giColumna = 0; // Control de las columnas

  // ***************************************************
  // ***************************************************
  // ***************************************************
  // ***************************************************
  /**
   * Forma de acceder a los valores de linea
   * 
   * @return String Identificador de linea
   */
  public String getID() {
    // These getters need a current row. After fncbMoverLinea returns false, goNodo is null and
    // they throw.
    return this.goNodo.getID();
  }

  /**
   * Forma de acceder a los valores de linea
   * 
   * @return String Identificador del nodo padre
   */
  public String getIDPadre() {
    return this.goNodo.getIDPadre();
  }

  /**
   * Forma de acceder a los valores de linea
   * 
   * @return int Numero de hijos que posee el nodo
   */
  public int getNumeroHijos() {
    return this.goNodo.getHijos();
  }

  /**
   * Forma de acceder a los valores de linea
   * 
   * @return int Nivel del nodo
   */
  public int getNivel() {
    // After prcLinea, goNodo is a separate NodoVO from the one stored in the tree, so the level
    // stays -1 and the child count 0 until fncbMoverLinea loads the stored node.
    return this.goNodo.getNivel();
  }

  /**
   * Forma de acceder a los datos
   * 
   * @return int Identificador de linea
   */
  public int getIdentificadorLinea() {
    // Retornar el ultimo identificador del nodo en el arbol
    return goArbol.getIdentificadorNodo();
  }

  /**
   * Forma de acceder a los datos
   * 
   * @return int Valor de giColumna
   */
  public int getIdentificadorColumna() {
    // Retornar el valor solicitado
    return this.giColumna;
  }

  /**
   * Forma de acceder a los datos
   * 
   * @return String Valor del identificador de la columna
   */
  public String getIDColumna() {
    // Retornar el valor de la posicion
    return (String)this.goColumnasID.get(this.giColumna);
  }

  /**
   * Forma de acceder a los datos
   * 
   * @return String Valor de la posicion
   */
  public String getColumna() {
    String vsRetorno = "";

    // An out-of-range column, such as after fncbMoverColumna has run past the end, logs the error
    // and returns an empty string.
    try {
      // Retornar el valor de la posicion
      vsRetorno = (String) this.goLinea.elementAt(this.giColumna);
    } catch (Exception poEXC) {
      this.goERR.prcERR(this.getClass(), "getColumna", poEXC);
    }

    return vsRetorno;
  }

  /**
   * Forma de acceder a los datos
   * 
   * @return int Total de columnas
   */
  public int getTotalColumnas() {
    return giTotalColumnas;
  }

  // ***************************************************
  // ***************************************************
  // ***************************************************
  // Constructor de la clase
  public Matriz(ERR poERR) {
    super(poERR);

    try {
      // Crear los vectores
      goColumnasID = new Vector();
      goColumnasOpcionales = new Vector();

      // Crear el arbol que almacenara los datos de la matriz
      goArbol = new Arbol(goERR);
    } catch (Exception poEXC) {
      // Error al construir el objeto
      goERR.prcERR(this.getClass(), "Matriz", poEXC);
    }
  }

  // Destructor
  public void finalize() {
    try {
      goColumnasID = null;
      goColumnasOpcionales = null;
      goArbol = null;
      goLinea = null;
      goNodo = null;
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "finalize", poEXC);
    }
  }

  // ***************************************************
  // ***************************************************
  /**
   * Crear las columnas que tendra la matriz
   * 
   * @param psID
   *          String String con el identificador de la columna
   * @param psOpcional
   *          String String con el valor de la columna
   */
  public void prcColumna(String psID, String psOpcional) {
    // Empty and duplicate IDs are reported through goERR without throwing, and no column is added.
    // A null ID throws and is logged the same way.
    try {
      // Validar si se suministro el valor de ID
      if (psID.length() == 0) {
        goERR.prcERR(this.getClass(), "prcColumna",
            "Error al agregar el ID", "El valor de ID no puede omitirse",
            "OPC:" + psOpcional);
        // Validar si ya se habia agregado
      } else if (goColumnasID.indexOf(Comun.fncsNvl(psID, "", "TU")) > -1) {
        goERR.prcERR(this.getClass(), "prcColumna",
            "Error al agregar el ID " + psID,
            "El ID ya existe verfique que no lo haya agregado anteriormente",
            "OPC:" + psOpcional);
      } else {
        // Agregar el ID
        goColumnasID.addElement(Comun.fncsNvl(psID, "", "TU"));
        // Colocarle el valor a la columna
        goColumnasOpcionales.addElement(psOpcional);
      }
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "prcColumna", poEXC);
    }
  }

  public void prcColumna(String psID) {
    // Llamar a la funcion para agregar la columna
    this.prcColumna(psID, "");
  }

  // ***************************************************
  // ***************************************************
  /**
   * Agregar una nueva linea
   * 
   * @param psIDPadre
   *          String Identificador del nodo padre
   * @param psIDLin
   *          String String con el identificador de la linea
   * @param pbOpcionales
   *          boolean Determina si se debe recuperar o no los valores opcionales
   */
  public void prcLinea(String psIDPadre, String psIDLin,
      boolean pbOpcionales) {
    // Declarar variables
    String vsIDPadre = Comun.fncsNvl(psIDPadre, "", "TU"), vsIDLin = Comun
        .fncsNvl(psIDLin, "", "TU"), vsAux = "";
    int viAux = 0;

    // The row Vector is stored by reference as the node's data object, so later changes to goLinea
    // through prcCelda change the stored row. Rows are added open, shown and active, so navigation
    // always visits them.
    try {
      // Crear el objeto
      goNodo = new NodoVO();
      // Colocarle los identificadores
      goNodo.setID(vsIDLin);
      // goNodo only carries the IDs here; Arbol builds and stores its own NodoVO for the row.
      goNodo.setIDPadre(vsIDPadre);
      
      // Crear el vector donde se almacenara el objeto
      goLinea = new Vector();

      // Validar si se agregaron las columnas
      if (goColumnasID.size() > 0) {
        // One cell per defined column, filled with the column's optional value or left empty, so
        // cell i lines up with column i.
        for (viAux = 0; viAux < goColumnasID.size(); viAux++) {
          // Colocarle el valor por defecto
          vsAux = "";
          // Si se debe de recuperar el valor opcional
          if (pbOpcionales) {
            vsAux = (String) goColumnasOpcionales.elementAt(viAux);
          }
          // Agregar el objeto al vector de las columnas
          goLinea.addElement(vsAux);
        }

        if (giTotalColumnas < goLinea.size()) {
          giTotalColumnas = goLinea.size();
        }
      }

      // Agregar el nodo con las columnas al arbol
      goArbol.prcAgregar(this.goNodo.getID(), this.goNodo.getIDPadre(), true,
          true, true, goLinea);
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "prcLinea", poEXC, "IDPadre"
          + psIDPadre + "IDLin:" + psIDLin);
    }
  }

  public void prcLinea(String psIDPadre, String psIDLin) {
    this.prcLinea(psIDPadre, psIDLin, true);
  }

  public void prcLinea(String psIDPadre, boolean pbOpcionales) {
    this.prcLinea(psIDPadre, "", pbOpcionales);
  }

  public void prcLinea(String psIDPadre) {
    this.prcLinea(psIDPadre, "", true);
  }

  public void prcLinea(boolean pbOpcionales) {
    this.prcLinea("", "", pbOpcionales);
  }

  public void prcLinea() {
    this.prcLinea("", "", true);
  }

  // ***************************************************
  // ***************************************************
  // ***************************************************
  /**
   * Agregar una nueva celda
   * 
   * @param psIDPadre
   *          String Identificador del nodo padre
   * @param psIDLin
   *          String String con el identificador de la linea
   * @param psIDCol
   *          String String con el identificador de la columna
   * @param psValor
   *          String String con el valor que se almacena en la linea y columna
   * @param pbOpcionales
   *          boolean Determina si la linea nueva recupera los valores opcionales
   */
  public void prcCelda(String psIDPadre, String psIDLin, String psIDCol,
      String psValor, boolean pbOpcionales) {
    // Declarar variables
    int viAux = 0;
    String vsAux = "", vsIDPadre = Comun.fncsNvl(psIDPadre, "", "TU"), vsIDLin = Comun
        .fncsNvl(psIDLin, "", "TU"), vsIDCol = Comun.fncsNvl(psIDCol,
        "", "TU");

    // A row is found by ID (the last one with that ID) and created with psIDPadre only when
    // missing; for an existing row psIDPadre is ignored. Cells with an empty line ID go to the
    // last row whose ID is empty, if any.
    try {
      // Recuperar la linea
      goNodo = goArbol.getNodo(vsIDLin);

      // Validar si retorno un objeto
      if (goNodo != null) {
        goLinea = (Vector) goNodo.getObjeto();
      } else {
        // Inicializar la linea
        this.prcLinea(vsIDPadre, vsIDLin, pbOpcionales);
      }

      // Validar que viene el identificador de columna
      if (vsIDCol.length() == 0) {
    	  // Cells without a column ID are allowed only while no columns are defined. They are
    	  // appended, so such rows grow freely and can differ in length.
    	  if (this.goColumnasID.size() > 0) {
		      goERR.prcERR(this.getClass(), "prcCelda",
		    	        "Error al crear la celda",
		    	        "Esta intentando agregar una celda sin identificador de columna",
		    	        "IDPadre:" + psIDPadre + " ID:" + psIDCol + " Valor:" + psValor);
    	  } else {
	    	// Agregar el elemento al final del vector
	        goLinea.addElement(psValor);
	
	        // Validar el total de columnas para definir si se debe cambiar
	        if (giTotalColumnas < goLinea.size()) {
	          giTotalColumnas = goLinea.size();
	        }
    	  }
      } else if (goColumnasID.size() == 0) {
	    	// Mostrar el error ya que no se han inicializado las columnas
	        goERR.prcERR(this.getClass(), "prcCelda",
	  	        "Error al crear la celda",
	  	        "Esta intentando agregar una celda con identificador de columna y no ha inicializado las columnas",
	  	        "IDPadre:" + psIDPadre + " ID:" + psIDCol + " Valor:" + psValor);
      } else {
        // A row's length is fixed when the row is created. A column defined after that has an
        // index past the row's end, so setElementAt throws and the error is only logged.
        viAux = goColumnasID.indexOf(vsIDCol);

        // Validar si esta asignada a una columna
        if (viAux > -1) {
          // Colocarle el valor a la columna seleccionada
          goLinea.setElementAt(psValor, viAux);
        } else {
	      // Lists the known column IDs for the error message, e.g. columns A and B give "A, B".
	      for (viAux = 0; viAux < goColumnasID.size(); viAux++) {
	        vsAux = vsAux
	            + Comun.fncsIF(vsAux.length() == 0, "", ", ")
	            + goColumnasID.get(viAux);
	      }
	        goERR.prcERR(this.getClass(), "prcCelda",
	  	        "Error al crear la celda",
	  	        "Esta intentando agregar una celda con identificador de columna" +
	  	        " y no se localizo la columna donde se agregara",
	  	        "IDPadre:" + psIDPadre + " ID:" + psIDCol + " Valor:" + psValor +
	  	        " IDCOL: " + vsAux);
        }
      }
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "prcCelda", poEXC,
          "IDPadre:" + psIDPadre + " IDLin:" + psIDLin + " IDCol:"
              + psIDCol + " Valor:" + psValor);
    }
  }

  public void prcCelda(String psIDPadre, String psIDLin, String psIDCol,
      String psValor) {
    this.prcCelda(psIDPadre, psIDLin, psIDCol, psValor, true);
  }

  // ***************************************************
  // ***************************************************
  // ***************************************************
  /**
   * Inicializar los parametros para navegar en la matriz
   */
  public void prcInicio() {
    // Inicilizar la matriz
    goArbol.prcInicio();
    // Colocarle el valor a las variables
    giColumna = -1;
  }

  /**
   * Navegar por las lineas de la matriz
   * 
   * @return boolean Retorna verdadero si existe un nodo siguiente
   */
  public boolean fncbMoverLinea(boolean pbRetorno) {
    // Declarar variables
    boolean vbRetorno = false;

    // Proceso
    try {
      // Reiniciar el puntero de las columnas
      giColumna = -1;

      // Buscar el siguiente nodo
      vbRetorno = goArbol.fncbSiguiente(pbRetorno);

      // Validar si el nodo existe
      if (vbRetorno) {
        // Cargar el nodo
        goNodo = goArbol.getNodo();
        // The column cursor was reset to -1 above, so the next fncbMoverColumna returns cell 0 of
        // this row.
        goLinea = (Vector) goNodo.getObjeto();
      } else {
        // With no more rows, the line and cell getters fail until navigation finds a row again.
        goNodo = null;
        goLinea = null;
      }
    } catch (Exception poEXC) {
      // error al mover en la matriz
      goERR.prcERR(this.getClass(), "fncbMoverLinea", poEXC);
    }

    // Retornar el valor
    return vbRetorno;
  }

  public boolean fncbMoverLinea() {
    // Retornar el valor
    return fncbMoverLinea(false);
  }

  /**
   * Navegar por las columnas de una linea de la matriz
   * 
   * @return boolean Retorna verdadero si existe un nodo siguiente
   */
  public boolean fncbMoverColumna() {
    // Declarar variables
    boolean vbRetorno = false;

    // Proceso
    try {
      // Avanzar a la siguiente columna
      giColumna++;

      // Validar si el total de columnas que se ha aumentado es menor que el
      // total de columnas existentes
      if (giColumna < goLinea.size()) {
        vbRetorno = true;
      } else {
        // Clamped at the row length so repeated calls past the end keep returning false. With no
        // current row, goLinea is null and the call logs the error and returns false.
        giColumna = goLinea.size();
      }
    } catch (Exception poEXC) {
      // error al mover en la columna
      goERR.prcERR(this.getClass(), "fncbMoverColumna", poEXC);
    }

    // Retornar el valor
    return vbRetorno;
  }
}
