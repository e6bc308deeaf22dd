package util.componentes;

import java.io.Serializable;

import util.basesdatos.BaseDatos;
import util.errores.ERR;

/**
 * Clase base para todos los DAO, el objeto no debe almacenar información
 * y estar disponible, solo debe recibir los valores a trabajar y ejecutar
 * lo necesario
 */
public abstract class ObjetoDAO extends Objeto 
                                       implements Serializable
{
    private static final long serialVersionUID = 1;
    
    /**
     * The connection comes from the caller. finalize only drops the reference and never closes it.
     */
    protected BaseDatos goBD = null;

    /**
     * Devuelve la base de datos
     */
    public BaseDatos getBD()
    {
        return goBD;
    }
    
    /**
     * Constructor
     */
    public ObjetoDAO(BaseDatos poBD, ERR poERR)
    {
        super(poERR);

        goBD = poBD;
    }
    
    /**
     * Constructor default
     */
    public ObjetoDAO(BaseDatos poBD)
    {
        this(poBD, null);
    }
    
    /**
     * Finalización
     */
    public void finalize()
    {
        // Drops the reference only; the connection itself is not closed here.
        goBD = null;
    }

}
