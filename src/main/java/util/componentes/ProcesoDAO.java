package util.componentes;

import java.io.Serializable;

import util.basesdatos.BaseDatos;
import util.errores.ERR;

/**
 * Clase base para todos los DAO, el objeto no debe almacenar información
 * y estar disponible, solo debe recibir los valores a trabajar y ejecutar
 * lo necesario
 */
public abstract class ProcesoDAO extends Proceso
                                        implements Serializable
{
    private static final long serialVersionUID = 1;

    /**
     * Unlike ObjetoDAO, this class owns its connection: it creates it in prcConectar and closes it
     * in prcCerrar or finalize.
     */
    protected BaseDatos goBD = null;

    /**
     * Constructor
     */
    public ProcesoDAO(ERR poERR)
    {
        super(poERR);
    }
    
    /**
     * Constructor default
     */
    public ProcesoDAO()
    {
        super(null);
    }

    /**
     * Devuelve la base de datos
     */
    public BaseDatos getBD()
    {
        return goBD;
    }

    /**
     * Finalización
     */
    public void finalize()
    {
    	prcFinalizar();
        // prcFinalizar has already set goBD to null, so this second call does nothing.
        prcCerrar();
    }

    /**
     * Ejecuta la conexión a la base de datos
     */
    public void prcConectar(String psTipo, String psEquipo, String psPuerto, String psNombre, String psUsuario, String psContrasenia, String psPrefijo)
    {
        try
        {
        	// Closes any previous connection first, so reconnecting never leaves the old one open.
        	prcFinalizar();
        	
        	goBD = new BaseDatos(goERR);
        	goBD.prcConectar(psTipo, psEquipo, psPuerto, psNombre, psUsuario, psContrasenia, psPrefijo);
        }
        catch (Exception poEXC)
        {
        	goERR.prcERR(getClass(), "prcConectar", poEXC);
        }
    }

    /**
     * Ejecuta la conexión a la base de datos
     */
    public void prcConectar(String psTipo, String psEquipo, String psPuerto, String psNombre, String psUsuario, String psContrasenia)
    {
        // Same connection with an empty prefix.
        prcConectar(psTipo, psEquipo, psPuerto, psNombre, psUsuario, psContrasenia, "");
    }

    /**
     * Finaliza las conexiones
     */
    private void prcFinalizar()
    {
        // Close errors are swallowed and goBD is cleared regardless, so callers cannot tell
        // whether closing failed.
        try  {  if (goBD != null)  goBD.prcCerrar();  }
        catch (Exception poEXC)
        {
            // Los errores al cerrar se ignoran
        }

        goBD = null;
    }

    /**
     * Cierra las conexiones
     */
    public void prcCerrar()
    {
        prcFinalizar();
    }
}
