package util.arbol;

import java.io.Serializable;
import java.util.Vector;

import util.Comun;
import util.componentes.Objeto;
import util.errores.ERR;

/**
 * Clase para generar un arbol en memoria
 */

public class Arbol extends Objeto implements Serializable {
  private static final long serialVersionUID = 1L;
  /*
   * Variables para almacenar los: Identificador de los nodos, Identificador del
   * nodo padre, Abierto, Mostrar, Activo, Objeto,
   */
  private Vector goID = null, goIDPadre = null, goAbierto = null,
      goMostrar = null, goActivo = null, goArbol = null;
  /*
   * Para manipulacion del arbol
   */
  private int giNodo = 0;
  /**
   * Navigation state for fncbSiguiente: the parent ID of the last node visited and that parent's
   * open flag. They are cached so consecutive siblings can be judged without looking the parent up
   * again.
   */
  private String gsIDPadre = "", gsAbierto = "";

  /**
   * Constructor
   * 
   * @param poERR
   *          ERR
   * 
   */
  public Arbol(ERR poERR) {
    // Proceso
    // Llamar al heredado
    super(poERR);
    try {
      // Crear los vectores
      goID = new Vector();
      goIDPadre = new Vector();
      goAbierto = new Vector();
      goMostrar = new Vector();
      goActivo = new Vector();
      goArbol = new Vector();
    } catch (Exception poEXC) {
      // error al crear el objeto y algunos de sus parametros
      goERR.prcERR(this.getClass(), "Arbol", poEXC);
    }
  }

  /**
   * Constructor
   * 
   */
  public Arbol() {
    this(null);
  }

  // --------------------------------------------------------------
  /**
   * Destructor
   */
  public void finalize() {
    try {
      // Cerrar los objetos abiertos
      this.prcLimpiar();
      // Eliminar los objetos
      this.goID = null;
      this.goIDPadre = null;
      this.goAbierto = null;
      this.goMostrar = null;
      this.goActivo = null;
      this.goArbol = null;
    } catch (Exception poEXC) {
      // En caso de error indicar la falla
      this.goERR.prcERR(this.getClass(), "finalize", poEXC);
    }
  }

  // ----------------------------------
  /**
   * Eliminar los nodos que existen dentro de los vectores
   */
  public void prcLimpiar() {
    try {
      // Eliminar los nodos de los vectores
      this.goID.clear();
      this.goIDPadre.clear();
      this.goAbierto.clear();
      this.goMostrar.clear();
      this.goActivo.clear();
      this.goArbol.clear();
    } catch (Exception poEXC) {
      // Error al eliminar el nodo
      this.goERR.prcERR(this.getClass(), "prcLimpiar", poEXC);
    }
  }

  // ----------------------------------
  // ----------------------------------
  // ----------------------------------
  /**
   * Agregar un nodo al arbol
   * 
   * @param poObjeto
   *          Object Objeto de datos del nodo
   * @param psParametros
   *          String Parametros con los que es posible enviar datos extras
   */
  public void prcAgregar(Object poObjeto, String psParametros) {
    // Llamar a la funcion para agregar el nodo
    this.prcAgregar(-1, "", "", true, true, true, poObjeto, psParametros);
  }

  /**
   * Agregar un nodo al arbol
   * 
   * @param poObjeto
   *          Object Objeto de datos del nodo
   * 
   */
  public void prcAgregar(Object poObjeto) {
    // Llamar a la funcion para agregar el nodo
    this.prcAgregar(-1, "", "", true, true, true, poObjeto, "");
  }

  /**
   * Agregar un nodo al arbol
   * 
   * @param psID
   *          String Identificador del nodo
   * @param psIDPadre
   *          String Identificador del nodo padre
   * @param pbAbierto
   *          boolean Determina si el nodo se debe mostrar como abierto o no
   * 
   * @param pbMostrar
   *          boolean Determina si se debe mostrar o no el nodo
   * 
   * @param pbActivo
   *          boolean Determina si se debe procesar o no el nodo
   * 
   * @param poObjeto
   *          Object Objeto de datos del nodo
   * @param psParametros
   *          String Parametros con los que es posible enviar datos extras
   * 
   */
  public void prcAgregar(String psID, String psIDPadre, boolean pbAbierto,
      boolean pbMostrar, boolean pbActivo, Object poObjeto,
      String psParametros) {
    // Llamar a la funcion para agregar el nodo
    this.prcAgregar(-1, psID, psIDPadre, pbAbierto, pbMostrar, pbActivo,
        poObjeto, psParametros);
  }

  /**
   * Agregar un nodo al arbol
   * 
   * @param psID
   *          String Identificador del nodo
   * @param psIDPadre
   *          String Identificador del nodo padre
   * @param pbAbierto
   *          boolean Determina si el nodo se debe mostrar como abierto o no
   * 
   * @param pbMostrar
   *          boolean Determina si se debe mostrar o no el nodo
   * 
   * @param pbActivo
   *          boolean Determina si se debe procesar o no el nodo
   * 
   * @param poObjeto
   *          Object Objeto de datos del nodo
   * 
   */
  public void prcAgregar(String psID, String psIDPadre, boolean pbAbierto,
      boolean pbMostrar, boolean pbActivo, Object poObjeto) {
    // Llamar a la funcion para agregar el nodo
    this.prcAgregar(-1, psID, psIDPadre, pbAbierto, pbMostrar, pbActivo,
        poObjeto, "");
  }

  // ----------------------------------
  // ----------------------------------
  // ----------------------------------
  /**
   * Agregar un nodo al arbol
   * 
   * @param piPosicion
   *          int Posicion donde se agregara el nodo
   * @param poObjeto
   *          Object Objeto de datos del nodo
   * @param psParametros
   *          String Parametros con los que es posible enviar datos extras
   * 
   */
  public void prcAgregar(int piPosicion, Object poObjeto, String psParametros) {
    // Llamar a la funcion para agregar el nodo
    this.prcAgregar(piPosicion, "", "", true, true, true, poObjeto,
        psParametros);
  }

  /**
   * Agregar un nodo al arbol
   * 
   * @param piPosicion
   *          int Posicion donde se agregara el nodo
   * @param poObjeto
   *          Object Objeto de datos del nodo
   * 
   */
  public void prcAgregar(int piPosicion, Object poObjeto) {
    // Llamar a la funcion para agregar el nodo
    this.prcAgregar(piPosicion, "", "", true, true, true, poObjeto, "");
  }

  /**
   * Agregar un nodo al arbol
   * 
   * @param piPosicion
   *          int Posicion donde se agregara el nodo
   * @param psID
   *          String Identificador del nodo
   * @param psIDPadre
   *          String Identificador del nodo padre
   * @param pbAbierto
   *          boolean Determina si el nodo se debe mostrar como abierto o no
   * 
   * @param pbMostrar
   *          boolean Determina si se debe mostrar o no el nodo
   * 
   * @param pbActivo
   *          boolean Determina si se debe procesar o no el nodo
   * 
   * @param poObjeto
   *          Object Objeto de datos del nodo
   * @param psParametros
   *          String Parametros con los que es posible enviar datos extras
   * 
   */
  public void prcAgregar(int piPosicion, String psID, String psIDPadre,
      boolean pbAbierto, boolean pbMostrar, boolean pbActivo, Object poObjeto,
      String psParametros) {
    // Declarar variables
    int viPosicion = piPosicion, viNodo = 0, viAux = 0;
    NodoVO voNodo = null, voNodoAux = null;
    String vsAux = "";
    // Proceso
    try {
      // Crear los objetos
      voNodo = new NodoVO();
      voNodoAux = new NodoVO();
      // Colocarle los parametros al nodo
      voNodo.setIDPadre(psIDPadre);
      voNodo.setID(psID);
      // Level 0 stays for roots and for nodes whose parent is not found; only a located parent
      // changes it.
      voNodo.setNivel(0);
      voNodo.setObjeto(poObjeto);
      voNodo.setParametros(psParametros);
      // Verificar si viene el nodo padre
      if (psIDPadre.length() > 0) {
        // Verificar si existe el nodo en el arbol
        // Retornar la posicion del nodo
        viNodo = this.getIdentificadorNodo(psIDPadre);
        // Verificar si se localizo
        if (viNodo > -1) {
          // Retornar el objeto
          voNodoAux = this.getNodo(viNodo);
          // Colocarle los hijos
          viAux = voNodoAux.getHijos() + 1;
          // The parent's child count goes up even when the parent is hidden; it counts direct
          // children only.
          voNodoAux.setHijos(viAux);
          // Colocarle el nivel
          viAux = voNodoAux.getNivel();
          // Retornar el valor para saber si se muestra el nodo o no
          vsAux = (String) this.goMostrar.elementAt(viNodo);
          // A hidden parent adds no level, so its child takes the parent's own level. Example: a
          // shown parent at level 1 gives a child at level 2, and a hidden parent at level 1 gives
          // a child at level 1.
          if (vsAux.equals("S")) {
            viAux++;
          }
          voNodo.setNivel(viAux);
          // Marcar como activos los nodos padre
          while (viNodo > -1 && pbActivo) {
            // Retornar el valor para saber si se muestra el nodo o no
            vsAux = (String) this.goMostrar.elementAt(viNodo);
            // This walks up the ancestor chain only while the new node is active. Each shown
            // ancestor is marked active so navigation reaches the path down to the new node;
            // hidden ancestors keep their flag. The walk ends at a root (empty parent ID) or when a
            // parent ID is not found among the node IDs.
            if (vsAux.equals("S")) {
              // Ajustar valor
              this.goActivo.setElementAt("S", viNodo);
            }
            // Retornar el identificador del padre
            vsAux = (String) this.goIDPadre.elementAt(viNodo);
            // Retornar el identificador de nodo
            viNodo = vsAux.length() > 0 ? this.getIdentificadorNodo(vsAux) : -1;
          }
          // Verificar que posicion enviaron
          if (viPosicion == -1 || psIDPadre.length() > 0
              || viPosicion > this.goID.size() - 1) {
            // psIDPadre is non-empty here, so this condition always holds and piPosicion is
            // ignored whenever the parent exists. The search starts from the last node already
            // under the same parent. With no sibling yet, the parent's own index is used, so the
            // first child lands right after it.
            viPosicion = this.goIDPadre.lastIndexOf(psIDPadre);
          }
          // Localizar la ultima posicion donde se agrego un elemento al nodo
          // padre (si existe ese valor)
          if (viPosicion != -1) {
            // This skips the subtree of that last sibling: following nodes at or below the new
            // node's level belong to it. The loop stops at a shallower node or at a root (level 0,
            // no parent). Example: new node at level 2, sibling at 5, nodes 6 and 7 at level 3,
            // node 8 at level 1; viPosicion ends at 7 and the node is inserted at 8.
            while (viPosicion + 1 < this.goID.size()) {
              // Retornar el valor del nodo que esta relacionado
              voNodoAux = this.getNodo(viPosicion + 1);
              // Validar el nivel del nodo
              if (voNodoAux.getNivel() < voNodo.getNivel()
                  || (voNodoAux.getNivel() == 0 && voNodoAux.getIDPadre()
                      .length() == 0)) {
                // Salir del ciclo ya que es otro arbol
                break;
              }
              // Incrementar la posicion donde se agregara el nodo
              viPosicion++;
            }
          } else {
            // Determinar donde se agregara el elemento
            viPosicion = this.goID.lastIndexOf(psIDPadre);
          }
          // Colocarle 1 para agregar el elemento
          viPosicion++;
        }
      }
      // Agregar el elemento dependiendo si tiene padre vinculado
      if (viPosicion > -1) {
        // Agregar el identificador en la posicion especificada
        this.goID.add(viPosicion, psID);
        this.goIDPadre.add(viPosicion, psIDPadre);
        this.goAbierto.add(viPosicion, Comun.fncsIF(pbAbierto, "S", "N"));
        this.goMostrar.add(viPosicion, Comun.fncsIF(pbMostrar, "S", "N"));
        this.goActivo.add(viPosicion, Comun.fncsIF(pbActivo, "S", "N"));
        this.goArbol.add(viPosicion, voNodo);
      } else {
        // Agregar el identificador al final del arbol
        this.goID.addElement(psID);
        this.goIDPadre.addElement(psIDPadre);
        this.goAbierto.addElement(Comun.fncsIF(pbAbierto, "S", "N"));
        this.goMostrar.addElement(Comun.fncsIF(pbMostrar, "S", "N"));
        this.goActivo.addElement(Comun.fncsIF(pbActivo, "S", "N"));
        this.goArbol.addElement(voNodo);
      }
    } catch (Exception poEXC) {
      // Error al agregar el objeto
      this.goERR.prcERR(this.getClass(), "prcAgregar", poEXC, "ID:" + psID);
    }
  }

  /**
   * Agregar un nodo al arbol
   * 
   * @param piPosicion
   *          int Posicion donde se agregara el nodo
   * @param psID
   *          String Identificador del nodo
   * @param psIDPadre
   *          String Identificador del nodo padre
   * @param pbAbierto
   *          boolean Determina si el nodo se debe mostrar como abierto o no
   * 
   * @param pbMostrar
   *          boolean Determina si se debe mostrar o no el nodo
   * 
   * @param pbActivo
   *          boolean Determina si se debe procesar o no el nodo
   * 
   * @param poObjeto
   *          Object Objeto de datos del nodo
   * 
   */
  public void prcAgregar(int piPosicion, String psID, String psIDPadre,
      boolean pbAbierto, boolean pbMostrar, boolean pbActivo, Object poObjeto) {
    // Llamar a la funcion para agregar el nodo
    this.prcAgregar(piPosicion, psID, psIDPadre, pbAbierto, pbMostrar,
        pbActivo, poObjeto, "");
  }

  // ----------------------------------
  // ----------------------------------
  // ----------------------------------
  /**
   * Eliminar un nodo del arbol
   * 
   * @param psID
   *          String Identificador del nodo
   * 
   */
  public void prcEliminar(String psID) {
    // Declarar variables
    int viNodo = -1;
    Vector voHijos = null;
    // Proceso
    try {
      // Recuperar el identificador de nodo
      viNodo = this.getIdentificadorNodo(psID);
      // Only the last node with this ID is removed, as found by getIdentificadorNodo.
      if (viNodo > -1) {
        // Eliminar los nodos
        this.goID.removeElementAt(viNodo);
        this.goIDPadre.removeElementAt(viNodo);
        this.goAbierto.removeElementAt(viNodo);
        this.goMostrar.removeElementAt(viNodo);
        this.goActivo.removeElementAt(viNodo);
        this.goArbol.removeElementAt(viNodo);
        // Recuperar los hijos
        voHijos = this.fncoHijos(psID);
        // Si tiene hijos eliminarlos, del ultimo al primero y cada uno con sus hijos
        for (int viAux = voHijos.size() - 1; viAux > -1; viAux--) {
          // Eliminarlos
          viNodo = Integer.parseInt((String) voHijos.elementAt(viAux));
          this.prcEliminar((String) this.goID.elementAt(viNodo));
        }
      }
    } catch (Exception poEXC) {
      // Error al eliminar el nodo
      this.goERR.prcERR(this.getClass(), "prcEliminar", poEXC);
    }
  }

  // ----------------
  /**
   * Retornar la posicion de un nodo
   * 
   * @param psID
   *          String Identificador del nodo a ubicar
   * @return int Linea donde se localizo el nodo
   * 
   */
  public int getIdentificadorNodo(String psID) {
    // Declarar variables
    int viRetorno = -1;
    // Proceso
    try {
      // With duplicate IDs, the node nearest the end wins. Returns -1 when the ID is absent.
      viRetorno = this.goID.lastIndexOf(psID);
    } catch (Exception poEXC) {
      // Error al buscar el nodo
      this.goERR.prcERR(this.getClass(), "getIdentificadorNodo", poEXC);
    }
    return viRetorno;
  }

  /**
   * Retornar el valor de un nodo del arbol
   * 
   * @param piNodo
   *          int Linea donde se localizo el nodo
   * @return NodoVO Valor del nodo
   * 
   */
  private NodoVO getNodo(int piNodo) {
    // Declarar variables
    NodoVO voNodo = null;
    // Proceso
    try {
      // Recuperar el valor de la posicion
      voNodo = (NodoVO) this.goArbol.elementAt(piNodo);
    } catch (Exception poEXC) {
      // Error al retornar el nodo
      this.goERR.prcERR(this.getClass(), "getNodo", poEXC);
    }
    // Null when piNodo is out of range; the exception is only logged.
    return voNodo;
  }

  /**
   * Retornar el valor de un nodo del arbol
   * 
   * @param psID
   *          String Identificador del nodo a ubicar
   * @return NodoVO Valor del nodo
   */
  public NodoVO getNodo(String psID) {
    // Declarar variables
    NodoVO voNodo = null;
    int viAux = 0;
    // Proceso
    try {
      // Retornar el identificador del nodo
      viAux = this.getIdentificadorNodo(psID);
      // An unknown ID gives null rather than an exception.
      if (viAux > -1) {
        // Retornar el valor de un nodo
        voNodo = (NodoVO) this.goArbol.elementAt(viAux);
      }
    } catch (Exception poEXC) {
      // Error al retornar el nodo
      this.goERR.prcERR(this.getClass(), "getNodo", poEXC, "ID:" + psID);
    }
    return voNodo;
  }

  /**
   * Retornar un vector con los hijos de un nodo
   * 
   * @param psID
   *          String Identificador del nodo con hijos a buscar
   * @return Vector Vector con la posicion donde se localizaron los nodos hijos
   * 
   */
  private Vector fncoHijos(String psID) {
    // Declarar variables
    Vector voHijos = null;
    int viNodo = 0;
    // Proceso
    try {
      voHijos = new Vector();
      // Recuperar los hijos
      while (viNodo > -1) {
        // Buscar los hijos
        viNodo = this.goIDPadre.indexOf(psID, viNodo);
        if (viNodo > -1) {
          // Si lo localizo agregarlo al vector
          voHijos.add(String.valueOf(viNodo));
          // Incrementar el valor para ir a la siguiente posicion
          viNodo++;
        }
      }
    } catch (Exception poEXC) {
      // Error al retornar los hijos
      this.goERR.prcERR(this.getClass(), "fncoHijos", poEXC);
    }
    return voHijos;
  }

  // ----------------------------------
  // ----------------------------------
  // ----------------------------------
  /**
   * Inicializar los parametros para navegar en el arbol
   */
  public void prcInicio() {
    // Colocarle el valor a la variable
    this.giNodo = -1;
    // Clearing the cached parent makes the first node visited start a new parent group.
    this.gsIDPadre = "";
    this.gsAbierto = "";
  }

  /**
   * Navegar en el nodo siguiente
   * 
   * @param pbRegresar
   *          boolean Determina si debe ir al siguiente o al anterior
   * 
   * @return boolean Retorna verdadero si existe un nodo siguiente
   */
  public boolean fncbSiguiente(boolean pbRegresar) {
    // Declarar variables
    boolean vbRetorno = false;
    String vsAux = "";
    int viAux = 0;
    // Proceso
    try {
      // Si desea regresar
      if (pbRegresar) {
        // Backward finds the last active node before the current one, and forward the first active
        // node after it. Inactive nodes are never visited in either direction.
        giNodo = this.goActivo.lastIndexOf("S", --giNodo);
      } else {
        // Retornar el indice de donde se marco como activo un nodo
        this.giNodo = this.goActivo.indexOf("S", ++this.giNodo);
      }
      // Validar el nodo
      if (this.giNodo > -1) {
        // Validar si el nodo tiene el mismo padre que el nodo anterior
        vsAux = (String) this.goIDPadre.elementAt(this.giNodo);
        // Same parent as the previous node: the cached open flag is reused instead of looking the
        // parent up. Roots share the empty parent but are excluded here, so they always reach the
        // other branch and are always returned. Each node skipped through recursion costs one more
        // call.
        if (this.gsIDPadre.equals(vsAux) && vsAux.length() > 0) {
          // Validar si el nodo se debe mostrar abierto o no
          if (this.gsAbierto.equals("S")) {
            // Colocarle el valor para avanzar al siguiente nodo
            vbRetorno = true;
          } else {
            // Procesar el siguiente elemento
            vbRetorno = this.fncbSiguiente(pbRegresar);
          }
        } else {
          // Retornar el nodo que sigue
          this.gsIDPadre = vsAux;
          this.gsAbierto = "";
          // Roots are always visible.
          if (this.gsIDPadre.length() == 0) {
            // Colocarle el valor para avanzar al siguiente nodo
            vbRetorno = true;
          } else {
            // Only the direct parent's open flag is checked; ancestors higher up are not
            // consulted.
            viAux = this.goID.indexOf(this.gsIDPadre);
            if (viAux > -1) {
              // Recuperar el valor para saber si el nodo se muestra abierto o
              // no
              this.gsAbierto = (String) this.goAbierto.elementAt(viAux);
              // Validar si el nodo se debe mostrar abierto o no
              if (this.gsAbierto.equals("N")) {
                // Al navegar hacia atras continuar desde el nodo padre
                if (pbRegresar) {
                  // The recursive call decrements first, so the search resumes at the parent's own
                  // position and skips the whole closed group in one step.
                  giNodo = viAux + 1;
                }
                // Procesar el siguiente elemento
                vbRetorno = this.fncbSiguiente(pbRegresar);
              } else {
                // Colocarle el valor para avanzar al siguiente nodo
                vbRetorno = true;
              }
            } else {
              // Colocarlo como abierto porque no existe el nodo padre aun se
              // debe de mostar el nodo
              this.gsAbierto = "S";
              // Colocarle el valor para avanzar al siguiente nodo
              vbRetorno = true;
            }
          }
        }
      } else {
        // Preparar la navegacion al regreso
        if (pbRegresar) {
          // Colocarle -1 porque antes de iniciar le sumo 1
          giNodo = -1;
        } else {
          // Preparar la navegacion hacia adelante para que continue
          giNodo = this.goID.size();
        }
      }
    } catch (Exception poEXC) {
      // Error al navegar en el arbol
      this.goERR.prcERR(this.getClass(), "fncbSiguiente", poEXC);
    }
    // At the end of the list, giNodo is left at -1 (backward) or at the size (forward), so
    // reversing direction resumes from the first or last node. With 5 nodes, a finished forward
    // pass leaves 5 and the next backward step searches from 4. The cached parent is not reset.
    return vbRetorno;
  }

  /**
   * Navegar en el nodo siguiente
   * 
   * @return boolean Retorna verdadero si existe un nodo siguiente
   */
  public boolean fncbSiguiente() {
    // Llamar a la funcion principal
    return this.fncbSiguiente(false);
  }

  /**
   * Recuperar el nodo en el que esta ubicando el puntero del arbol
   * 
   * @return NodoVO Retorna el nodo actual(si lo tiene) en el arbol
   */
  public NodoVO getNodo() {
    // Declarar variables
    NodoVO voNodo = null;
    // Proceso
    try {
      // Recuperar el nodo actual
      voNodo = (NodoVO) this.goArbol.elementAt(giNodo);
    } catch (Exception poEXC) {
      // Error al retornar el nodo actual
      this.goERR.prcERR(this.getClass(), "getNodo", poEXC);
    }
    // Null, with the exception logged, when giNodo is -1 or past the end, that is, before the
    // first step or after navigation ran off either end.
    return voNodo;
  }

  /**
   * Recuperar el identificador del nodo en el que esta ubicando el puntero del
   * arbol
   * 
   * @return int Retorna el identificador del nodo actual
   */
  public int getIdentificadorNodo() {
    // Retornar el identificador de nodo actual
    return this.giNodo;
  }

}
