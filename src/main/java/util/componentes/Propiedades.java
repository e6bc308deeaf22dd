package util.componentes;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import util.Cadenas;
import util.Comun;
import util.errores.ERR;

/**
 * Loads the ResourceBundle named after the simple class name with "Propiedades" removed; for
 * example, class app.ConfigPropiedades reads bundle "Config".
 */
public abstract class Propiedades extends ObjetoVO 
                                         implements Serializable
{
    private static final long serialVersionUID = 1;
    
    /**
     * Kept here because ObjetoVO does not extend Objeto.
     */
    protected ERR goERR = null;
    
    private Properties goPropiedades = null;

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
    public Propiedades(ERR poERR)
    {
        ResourceBundle voArchivo = null;
        Enumeration voID = null;
        String vsAux = "";
        String vsAux1 = "";
        int viAux = 0;

        try
        {
            goERR = poERR;
            
            if (goERR == null)
                goERR = new ERR();
            
            goPropiedades = new Properties();

            // Recupero nombre del archivo solo tomendo el nombre del objeto
            vsAux = getClass().getName();
            viAux = vsAux.lastIndexOf(".");
            
            if (viAux > -1)
                vsAux = vsAux.substring(viAux+1);
            
            // El archivo se llama igual que la clase sin el texto Propiedades
            vsAux = Cadenas.fncsReemplazar(vsAux, "Propiedades", "");
            // A missing bundle throws, and the exception is reported through goERR with the
            // property set left empty.
            voArchivo = ResourceBundle.getBundle(vsAux);
                        
            if (voArchivo != null)
            {
                voID = voArchivo.getKeys();

                while (voID.hasMoreElements())
                {
                    // The value is read with the bundle's own key, and the key is stored after the
                    // same Comun.fncsNvl(…, "", "TU") call that fncsValor and fncbPropiedad apply
                    // to lookups, so lookups go through the same call.
                    vsAux = (String)voID.nextElement();
                    vsAux1 = Comun.fncsNvl(voArchivo.getString(vsAux));
                    
                    goPropiedades.setProperty(Comun.fncsNvl(vsAux, "", "TU"), vsAux1);
                }
            }
        }
        catch (Exception poEXC)
        {
            goERR.prcERR(getClass(), "Propiedades", poEXC);
        }
    }
    
    /**
     * Constructor default
     */
    public Propiedades()
    {
        this(null);
    }

    /**
     * Devuelve el valor de la propiedad
     */
    public String fncsValor(String psID)
    {
        String vsID = Comun.fncsNvl(psID, "", "TU");
        String vsRetorno = "";
        
        try
        {
            // An unknown key returns null, not "", because getProperty overwrites the initial
            // value.
            vsRetorno = goPropiedades.getProperty(vsID);
        }
        catch (Exception poEXC)
        {
            this.goERR.prcERR(getClass(), "fncsValor", poEXC, "ID:" + vsID);
        }
        
        return vsRetorno;
    }
    
    /**
     * Evalua si existe la propiedad
     */
    public boolean fncbPropiedad(String psID)
    {
        String vsID = Comun.fncsNvl(psID, "", "TU");
        boolean vbRetorno = false;
        
        try
        {
            vbRetorno = goPropiedades.containsKey(vsID);
        }
        catch (Exception poEXC)
        {
            this.goERR.prcERR(getClass(), "fncbPropiedad", poEXC, "ID:" + vsID);
        }
        
        return vbRetorno;
    }

}
