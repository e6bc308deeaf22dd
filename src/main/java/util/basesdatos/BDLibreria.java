/*
 * Turns the message codes declared here into the Spanish texts that the database layer reports,
 * for example through the error handler in Conexiones when an ID is missing or a close fails. A
 * code is first routed by its prefix (ERRSQL, ERR or MSG) and then matched exactly against the
 * constants. Some texts splice in the optional second argument. A code that matches nothing, or
 * any exception while the text is built, is handed to the inherited fncsERR, so the caller still
 * receives a string.
 */
package util.basesdatos;

import java.io.Serializable;

import util.Comun;
import util.LibreriaObjeto;

public class BDLibreria extends LibreriaObjeto
                              implements Serializable
{
    private static final long serialVersionUID = 1;

    public static final String SYS_PROGRAMADOR = "Autor Ejemplo autor@correo.example";
    public static final String SYS_VERSION = "BD v4.4";

    // Mensajes
    public static final String BBL_ERRSQL = "ERRSQL";
    /**
     * Each code's value equals its name. The prefix tests in fncsBiblioteca depend on the SQL
     * codes starting with ERRSQL, the other errors with ERR and general messages with MSG.
     */
    public static final String BBL_ERRSQLCERRAR = "ERRSQLCERRAR";
    public static final String BBL_ERRSQLORDER = "ERRSQLORDER";
    public static final String BBL_ERRSQLVACIO = "ERRSQLVACIO";

    public static final String BBL_ERRBASEDATOS = "ERRBASEDATOS";
    public static final String BBL_ERRCERRAR = "ERRCERRAR";
    public static final String BBL_ERRCOMANDO = "ERRCOMANDO";
    public static final String BBL_ERRCONEXION = "ERRCONEXION";
    public static final String BBL_ERRDRIVER = "ERRDRIVER";
    public static final String BBL_ERRIDNOEXISTE = "ERRIDNOEXISTE";
    public static final String BBL_ERRTIPO = "ERRTIPO";

    public static final String BBL_MSGCMDVERIFICAR = "MSGCMDVERIFICAR";

    public static String fncsBiblioteca(String psTipo, String psOpcion)
    {
        String vsTipo = Comun.fncsNvl(psTipo, "", "TU");
        String vsOpcion = Comun.fncsNvl(psOpcion);
        String vsRetorno = "";

        try
        {
            // This test must come before the plain ERR test. Every ERRSQL code also starts with
            // ERR, so if the tests were reversed, ERRSQLORDER would land in the general branch,
            // match no constant there and fall through to fncsERR.
            if (vsTipo.startsWith("ERRSQL"))  // Mensajes de error SQL
            {
                if (vsTipo.equals(BBL_ERRSQL))
                    vsRetorno = "La ejecución de la instrucción SQL es incorrecta";
                else if (vsTipo.equals(BBL_ERRSQLCERRAR))
                    vsRetorno = "Se ejecuto una instrucción SQL sin cerrarla, no se ejecuto el procedimiento de cierre de SQL";
                else if (vsTipo.equals(BBL_ERRSQLORDER))
                    vsRetorno = "Falta agregar el order by a la instrucción SQL";
                else if (vsTipo.equals(BBL_ERRSQLVACIO))
                    vsRetorno = "Se trata de ejecutar una instrucción no definida";
            }
            else if (vsTipo.startsWith("ERR"))  // Mensajes de error
            {
                if (vsTipo.equals(BBL_ERRBASEDATOS))
                    vsRetorno = "La base de datos que esta tratando de recuperar no existe";
                else if (vsTipo.equals(BBL_ERRCERRAR))
                    vsRetorno = "Error al intentar cerrar la conexión";
                else if (vsTipo.equals(BBL_ERRCOMANDO))
                    vsRetorno = "Error en el tipo de comando" + Comun.fncsIF(vsOpcion.length() == 0, "", " " + vsOpcion);
                else if (vsTipo.equals(BBL_ERRCONEXION))
                    vsRetorno = "Error al inicializar la conexión a la base de datos";
                else if (vsTipo.equals(BBL_ERRDRIVER))
                    vsRetorno = "La cadena de conexión" + Comun.fncsIF(vsOpcion.length() == 0, "", " " + vsOpcion) + " no está definida en la clase";
                else if (vsTipo.equals(BBL_ERRIDNOEXISTE))
                    vsRetorno = "El ID" + Comun.fncsIF(vsOpcion.length() > 0, " " + vsOpcion) + " no existe";
                else if (vsTipo.equals(BBL_ERRTIPO))
                    vsRetorno = "El tipo de conexión" + Comun.fncsIF(vsOpcion.length() == 0, "", " " + vsOpcion) + " no está definido en la clase";
            }
            else if (vsTipo.startsWith("MSG"))  // Mensajes generales
            {
                if (vsTipo.equals(BBL_MSGCMDVERIFICAR))
                    vsRetorno = "Verifique que el comando pertenezca a BaseDatos.CMD_COMANDO,CMD_SELECT,CMD_INSERT,CMD_UPDATE,CMD_DELETE";
            }

            vsRetorno = Comun.fncsNvl(vsRetorno);

            // Reached for an unknown code, or for a known prefix whose exact name is not listed,
            // such as ERRXYZ. fncsERR receives the raw psTipo, not the normalized vsTipo.
            if ((vsRetorno.length() == 0))
                vsRetorno = fncsERR(BDLibreria.class, "fncsBiblioteca", psTipo, vsOpcion);
        }
        catch (Exception poEXC)
        {
            // Exceptions never escape this method. The same fncsERR call also receives the
            // exception, and its result becomes the return value.
            vsRetorno = fncsERR(BDLibreria.class, "fncsBiblioteca", poEXC, psTipo, vsOpcion);
        }

        return vsRetorno;
    }

    public static String fncsBiblioteca(String psTipo)
    {
        // Passes an empty option, which is what codes without an inserted value, such as
        // ERRCONEXION, are called with.
        return fncsBiblioteca(psTipo, "");
    }
}
