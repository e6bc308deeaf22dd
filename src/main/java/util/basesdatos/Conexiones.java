package util.basesdatos;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import util.Comun;
import util.componentes.Objeto;
import util.errores.ERR;

/**
 * Registry of named BaseDatos connections keyed by ID. The first ID added becomes the default
 * returned by getBD().
 */
public class Conexiones extends Objeto
                              implements Serializable
{
    private static final long serialVersionUID = 1;

    /**
     * goBD maps ID to BaseDatos, gsBD holds the default ID, and goBDAux holds one connection
     * chosen through setBDAux.
     */
    private Hashtable goBD = null;
    private String gsBD = null;
    private BaseDatos goBDAux = null;

    /**
     * Constructor
     */
    public Conexiones(ERR poERR)
    {
        super(poERR);

        try
        {
            goBD = new Hashtable();
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "Conexiones", poEXC);
        }
    }

    /**
     * Finalización
     */
    public void finalize()
    {
        // Closes every registered connection in case prcCerrar() was never called.
        prcCerrar();  // Se cierran todas las BD si no se ha ejecutado
        goBD = null;
    }

    /**
     * Devuelve la conexión general
     */
    public BaseDatos getBDAux()
    {
        return goBDAux;
    }

    /**
     * Asigna la conexión general
     */
    public void setBDAux(String psID)
    {
        // An unknown ID is reported by getBD and leaves goBDAux null.
        goBDAux = getBD(psID);
    }

    /**
     * Evalua si existe la conexion
     */
    public boolean fncbBD(String psID)
    {
        String vsID = Comun.fncsNvl(psID, "", "UT");
        boolean vbRetorno = false;

        try
        {
            vbRetorno = goBD.containsKey(vsID);
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "fncbBD", poEXC, "ID:" + psID);
        }

        return vbRetorno;
    }

    /**
     * Devuelve la conexión solicitada, si no existe devuelve null
     */
    public BaseDatos getBD(String psID)
    {
        BaseDatos voRetorno = null;

        try
        {
            voRetorno = ((BaseDatos)goBD.get(Comun.fncsNvl(psID, "", "TU")));

            // A missing ID is reported through goERR, but null is still returned, so callers must
            // check.
            if (voRetorno == null)
                goERR.prcERR(getClass(), "getBD", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRBASEDATOS), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRIDNOEXISTE, psID));
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "getBD", poEXC);
        }

        return voRetorno;
    }

    /**
     * Devuelve la conexión predeterminada (la primera agregada al listado)
     */
    public BaseDatos getBD()
    {
        BaseDatos voBD = null;

        try
        {
            // With no connections registered this returns null.
            if (goBD.size() > 0)
                voBD = (BaseDatos)goBD.get(gsBD);
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "getBD", poEXC);
        }

        return voBD;
    }

    /**
     * Agrega el objeto a la colección de conexiones sin cerrar la anterior
     */
    public void prcAbrir(String psID, BaseDatos poBD)
    {
        String vsID = Comun.fncsNvl(psID, "", "TU");
        BaseDatos voBD = null;

        try
        {
            // An ID that is already registered is left as it is: the new connection is ignored,
            // not swapped in, and the existing one stays open.
            if (!fncbBD(vsID))
            {
                voBD = new BaseDatos(poBD, goERR);
                
                goBD.put(vsID, voBD);

                // A size of 1 right after put means this is the first entry, so it becomes the
                // default.
                if (goBD.size() == 1)
                    gsBD = vsID;
            }
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "prcAbrir", poEXC);
        }
    }
    
    /**
     * Abre la conexión y la agrega a la colección sin cerrar la anterior
     */
    public void prcAbrir(String psID, String psTipo, String psEquipo, String psPuerto, String psNombre, String psUsuario, String psContrasenia)
    {
        // Joins the parts in this order, comma separated:
        // tipo,equipo,puerto,nombre,usuario,contrasenia.
        prcAbrir(psID, psTipo + "," + psEquipo + "," + psPuerto + "," + psNombre + "," + psUsuario + "," + psContrasenia);
    }

    /**
     * Abre la conexión y la agrega a la colección sin cerrar la anterior
     */
    public void prcAbrir(String psID, String psCadena)
    {
        String vsID = Comun.fncsNvl(psID, "", "TU");
        BaseDatos voBD = null;

        try
        {
            if (!fncbBD(vsID))
            {
                voBD = new BaseDatos(goERR);
                // Only an exception thrown here keeps the ID out of the map.
                voBD.prcConectar(psCadena);

                goBD.put(vsID, voBD);

                if (goBD.size() == 1)
                    gsBD = vsID;
            }
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "prcAbrir", poEXC);
        }
    }

    /**
     * Cierra todas las conexiones de la colección
     */
    public void prcCerrar()
    {
        Enumeration voEnum = null;
        BaseDatos voBD = null;

        try
        {
            voEnum = goBD.elements();

            while (voEnum.hasMoreElements())
            {
                voBD = (BaseDatos)voEnum.nextElement();

                if (voBD != null)
                    voBD.prcCerrar();
            }

            // Each entry is closed before the map is emptied.
            goBD.clear();
            goBDAux = null;
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "prcCerrar", poEXC);
        }
    }

    /**
     * Cierra la conexión especificada, si no existe la conexión lanza un mensaje indicando ésto
     */
    public void prcCerrar(String psID)
    {
        String vsID = Comun.fncsNvl(psID, "", "UT");
        BaseDatos voBD = null;

        try
        {
            // For an unknown ID, ERRCERRAR is reported with the ID and nothing is closed.
            if (fncbBD(vsID))
            {
                voBD = ((BaseDatos)goBD.get(vsID));

                if (voBD != null)
                    voBD.prcCerrar();

                if (voBD == goBDAux)
                    goBDAux = null;

            	voBD = null;

                // An exception while closing skips this removal, so the ID stays registered.
                goBD.remove(vsID);

                // Closing the default makes one of the remaining connections the default.
                if (vsID.equals(gsBD))
                    gsBD = goBD.isEmpty() ? null : (String)goBD.keys().nextElement();
            }
            else
                goERR.prcERR(getClass(), "prcCerrar", BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRCERRAR), BDLibreria.fncsBiblioteca(BDLibreria.BBL_ERRIDNOEXISTE, psID));
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "prcCerrar", poEXC);
        }
    }
}
