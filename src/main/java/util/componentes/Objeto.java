package util.componentes;

import java.io.Serializable;

import util.errores.ERR;

/**
 * La clase base de todos los objetos
 */
public abstract class Objeto implements Serializable
{
    private static final long serialVersionUID = 1;

    protected ERR goERR  = null;

    /**
     * Devuelve el manejador de mensajes de error
     */
    public ERR getERR()
    {
        return goERR;
    }

    /**
     * Constructor
     */
    public Objeto(ERR poERR)
    {
        // A null handler is replaced by a new ERR, so subclasses can call goERR without checking
        // for null.
        try
        {
            goERR = poERR;
            
            if (goERR == null)
                goERR = new ERR();
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "Objeto", poEXC);
        }
    }

    /**
     * Constructor default
     */
    public Objeto()
    {
        this(null);
    }
}
