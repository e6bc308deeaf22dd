package util.componentes;

import java.io.Serializable;

import util.errores.ERR;
import util.errores.ERRComun;

/**
 * Las clases que tengan implementado procedimientos completos deberán
 * heredar de aquí para tener el control de consola y error
 */
public abstract class Proceso extends Objeto 
                                     implements Serializable
{
    private static final long serialVersionUID = 1;

    /**
     * Console output is off by default; setConsola(true) enables prcMensaje.
     */
    private boolean gbConsola = false;

    /**
     * Constructor
     */
    public Proceso(ERR poERR)
    {
        super(poERR);
    }
    
    /**
     * Constructor default
     */
    public Proceso()
    {
        super(null);
    }

    /**
     * Devuelve el valor de la variable
     */
    public boolean getConsola()
    {
        return gbConsola;
    }

    /**
     * Asigna el valor de la variable
     */
    public void setConsola(boolean pbValor)
    {
        gbConsola = pbValor;
    }
    
    /**
     * Mensaje de consola
     */
    protected void prcMensaje(Class poClase, String psMensaje, boolean pbFecha)
    {
        try
        {
            // With the console off, messages are dropped silently.
            if (gbConsola)
                ERRComun.prcImprimir(poClase, psMensaje, pbFecha);
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "prcMensaje", poEXC, "MSG:" + psMensaje);
        }
    }
    
    /**
     * Mensaje de consola
     */
    protected void prcMensaje(Class poClase, String psMensaje)
    {
        // Defaults to printing with the date.
        prcMensaje(poClase, psMensaje, true);
    }
    
    /**
     * Mensaje de consola
     */
    protected void prcMensaje(String psMensaje)
    {
        try
        {
            // Prints the bare text to standard output, with no class or date.
            if (gbConsola)
                System.out.println(psMensaje);
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "prcMensaje", poEXC, "MSG:" + psMensaje);
        }
    }
}
