package util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Pattern;

import util.errores.ERRProceso;

/**
 * Clase utilizada para el manejo de Cadenas
 */

public class Cadenas implements Serializable {

    /** automatic generated */
    private static final long serialVersionUID = 1L;

    /**
     * The FORMATO_* names are searched as substrings of the format passed to fncsFormato, so
     * several can be combined in one format, for example FECHA with DIA, ABREVIADO and HORA.
     */
    public static final String FORMATO_ABREVIADO = "ABREVIADO";
    public static final String FORMATO_DIA       = "DIA";
    public static final String FORMATO_FECHA     = "FECHA";
    public static final String FORMATO_HORA      = "HORA";
    public static final String FORMATO_DDMMYYYY  = "DD/MM/YYYY";
    public static final String FORMATO_DDMMYYYYG = "DD-MM-YYYY";
    public static final String FORMATO_MMYYYY    = "MM/YYYY";
    public static final String FORMATO_MMYYYYG   = "MM-YYYY";
    public static final String FORMATO_PARAMETROS = "PRM";

    /**
    * Duplica una Cadena la cantidad de veces especificadas
    * @param psCadena Cadena que se duplicara
    * @param piCantidad Cantidad de veces que se duplicara la cadena
    * @return String Cadenas duplicadas
    */
    public static String fncsDuplicar(String psCadena, int piCantidad) {
        StringBuffer vsRetorno = new StringBuffer();
        int viAux = 0;
        try {
            for (viAux = 0; viAux < piCantidad; viAux++) {
                vsRetorno.append(psCadena);
            }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsDuplicar", poEXC, "CDN:"+psCadena);
        }
        return vsRetorno.toString();
    }

    /**
    * Divide la cadena en subcadenas de longitud definida por {@code piLongitud}
    * @param psCadena Cadena a Dividir
    * @param piLongitud La cantidad de caracteres por subcadena
    * @return String[] arreglo con las subcadenas generadas
    */
    public static String[] fncsDividir(String psCadena, int piLongitud) {
        String[] vsRetorno = null;
        int viAux = 0;
        int viAux1 = 0;
        int viCadenas = 0;

        try {
            if (piLongitud>0) {
                if (piLongitud>psCadena.length()) { viCadenas = 1; } else {
                    viCadenas = (psCadena.length()/piLongitud)+(psCadena.length()%piLongitud>0 ? 1 : 0);
                }
                vsRetorno = new String[viCadenas];
                for (viAux=0; viAux<viCadenas; viAux++) {
                    viAux1 = (viAux*piLongitud)+piLongitud;
                    if (viAux1>psCadena.length()) { viAux1 = psCadena.length(); }
                    vsRetorno[viAux] = psCadena.substring(viAux*piLongitud, viAux1);
                }
            } else {
                vsRetorno = new String[1];
                vsRetorno[0] = psCadena;
            }
        } catch (Exception poEXC) {
            ERRProceso.prcERR(Cadenas.class, "fncsDividir", poEXC, "CDN:"+psCadena+" LNG:"+String.valueOf(piLongitud));
        }
        return vsRetorno;
    }

    /**
    * Cambia un segmento de una cadena por otra cadena
    * @param psCadena Cadena que se analizara
    * @param psBuscar Cadena a buscar
    * @param psReemplazar cadena de reemplazo
    * @return String cadena con los elementos nuevos
    */
    public static String fncsReemplazar(String psCadena, String psBuscar, String psReemplazar, boolean pbSensitivo) {
        // When the search ignores case, vsCadena is an upper-case copy used only for searching.
        // vsRetorno keeps the original case, and both are edited at the same positions so they
        // stay aligned.
        String vsCadena    = psCadena;
        String vsBuscar    = psBuscar;
        String vsRetorno   = vsCadena;
        int    viPos       = 0;
        try {
            if (!pbSensitivo) {
                vsCadena = vsCadena.toUpperCase();
                vsBuscar = vsBuscar.toUpperCase();
            }
            // An empty input or an empty search text returns the input unchanged.
            if (vsRetorno.length()>0 && vsBuscar.length()>0) {
                while (viPos>-1 && viPos<vsRetorno.length()) {
                    viPos = vsCadena.indexOf(vsBuscar, viPos);
                    if (viPos>-1) {
                        vsCadena = vsCadena.substring(0, viPos)
                                   +psReemplazar
                                   +vsCadena.substring(viPos+psBuscar.length());
                        vsRetorno = vsRetorno.substring(0, viPos)
                                    +psReemplazar
                                    +vsRetorno.substring(viPos+psBuscar.length());
                        // The position moves past the inserted text, so a replacement that
                        // contains the search text is not matched again. Replacing "a" with "aa"
                        // in "a" gives "aa".
                        viPos+=psReemplazar.length();
                    }
                }
            }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsReemplazar",
                                   poEXC, "CDN:"+psCadena+" BSC:"+psBuscar+" RMP:"+psReemplazar);
        }
        return vsRetorno;
    }

    /**
    * Cambia un segmento de una cadena por otra cadena
    * @param psCadena Cadena que se analizara
    * @param psBuscar Cadena a buscar
    * @param psReemplazar cadena de reemplazo
    * @return String cadena con los elementos nuevos
    */
    public static String fncsReemplazar(String psCadena, String psBuscar, String psReemplazar) {
        return fncsReemplazar(psCadena, psBuscar, psReemplazar, true);
    }

    /**
    * Cuenta las ocurrencias de una subcadena dentro de una
    * cadena principal
    * @param psCadena Cadena que se analizara
    * @param psTexto Subcadena a buscar
    * @return int Numero de ocurrencias encontradas
    */
    public static int fnciOcurrencias(String psCadena, String psTexto, boolean pbSensitivo) {
        String vsCadena = psCadena;
        String vsTexto = psTexto;
        int viCont = 0;
        int viPos = 0;

        try {
            if (!pbSensitivo) {
                vsCadena = vsCadena.toUpperCase();
                vsTexto = vsTexto.toUpperCase();
            }
            // Counts non-overlapping matches, so "aaaa" holds "aa" twice. An empty psCadena gives
            // 0.
            while (viPos>-1 && viPos<vsCadena.length()) {
                viPos = vsCadena.indexOf(vsTexto,viPos);
                if (viPos>-1) {
                    viCont+=1;
                    viPos+=vsTexto.length();
                }
            }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fnciOcurrencias",
                                   poEXC, "CDN:"+psCadena+" TXT:"+psTexto);
        }
        return viCont;
    }

    /**
    * Cuenta las ocurrencias de una subcadena dentro de una
    * cadena principal
    * @param psCadena Cadena que se analizara
    * @param psTexto Subcadena a buscar
    * @return int Numero de ocurrencias encontradas
    */

    public static int fnciOcurrencias(String psCadena, String psTexto) {
        return fnciOcurrencias(psCadena, psTexto, true);
    }

    /**
    * Limpia una cadena eliminando un elemento separador al inicio y fin de la misma
    * @param psCadena Cadena a analizar
    * @param psSeparador Caracter separador
    * @return String cadena con los elementos en blanco al inicio y fin eliminados
    */

    public static String fncsLimpiar(String psCadena, String psSeparador) {
        String vsCadena = psCadena;
        try {

            // Only one leading and one trailing character are removed, so this is meant for
            // one-character separators. Example: ",a,b," with "," gives "a,b".
            if (vsCadena.startsWith(psSeparador)) {
                vsCadena = vsCadena.substring(1);
            }
            // The >-1 guard is needed because, once the text is empty, lastIndexOf and length()-1
            // are both -1.
            if (vsCadena.lastIndexOf(psSeparador)==(vsCadena.length()-1) && vsCadena.lastIndexOf(psSeparador)>-1) {
                vsCadena = vsCadena.substring(0, vsCadena.length()-1);
            }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsLimpiar", poEXC, "CDN:"+psCadena + " SPR:"+psSeparador);
        }
        return vsCadena;
    }

    /**
    * Transforma una cadena dado un elemento separador en un arreglo de enteros
    * @param psCadena Cadena a convertir
    * @param psSeparador Elemento separador para elementos de la cadena
    * @return int[] Arreglo de enteros generados con la cadena
    */
    public static int[] fnciArregloGenerar(String psCadena, String psSeparador) throws NumberFormatException {
        String vsSeparador = Comun.fncsNvl(psSeparador, " ", "N");
        int[] viRetorno = null;
        String[] vsValores = null;
        int viAux = 0;
        try {
            // Empty input returns null. A parse failure is logged and rethrown, and any other
            // failure is logged and returns null.
            if (psCadena.length()>0) {
                // String.split reads the separator as a regular expression, so characters such as
                // '.' or '|' need escaping. Doubled or leading separators give empty items, which
                // fail to parse.
                vsValores = psCadena.split(vsSeparador);
                if (vsValores.length>0) {
                    viRetorno = new int[vsValores.length];
                    for (viAux=0; viAux<vsValores.length; viAux++) {
                        viRetorno[viAux] = Integer.parseInt(vsValores[viAux]);
                    }
                }
            }
        } catch (NumberFormatException poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fnciArregloGenerar",
                                   poEXC, "CDN:"+psCadena + " SPR:"+psSeparador);
            throw poEXC;
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fnciArregloGenerar",
                                   poEXC, "CDN:"+psCadena + " SPR:"+psSeparador);
        }
        return viRetorno;
    }


    /**
    * Transforma una cadena en un arreglo de enteros, utilizando el espacio como separador
    * @param psCadena cadena a convertir
    * @return int[] Arreglo de enteros generados con la cadena
    */

    public static int[] fnciArregloGenerar(String psCadena) {
        return fnciArregloGenerar(psCadena, " ");
    }

    /**
    * Confirma la existencia de un parametro dentro de una cadena con formato de parametros
    * @param psCadena Cadena a validar
    * @param psSeparador Caracter separador
    * @param psDelimitador Caracter delimitador de valor
    * @param psParametro Nombre del parametro a verificar
    * @return boolean true si existe el parametro
    *                 false si no se encuentra dentro de la cadena
    */
    public static boolean fncbParametro(String psCadena, String psSeparador, String psDelimitador, String psParametro) {
        String vsCadena = Comun.fncsNvl(psCadena, "", "U");
        String vsSeparador = Comun.fncsNvl(psSeparador, "", "U");
        String vsDelimitador = Comun.fncsNvl(psDelimitador, "", "U");
        String vsParametro = Comun.fncsNvl(psParametro, "", "U");
        boolean vbRetorno = false;

        try {
            if (vsCadena.length()>0 && vsSeparador.length()>0 && vsDelimitador.length()>0 && vsParametro.length()>0) {
                // Wrapping the text in separators lets the first and last parameters match the
                // same pattern as the middle ones. A parameter is found either bare or followed by
                // the delimiter. Example: "A|B=1" with "|" and "=" finds "B".
                vsCadena = vsSeparador+vsCadena+vsSeparador;
                if (vsCadena.indexOf(vsSeparador+vsParametro+vsSeparador)>-1){
                    vbRetorno = true;
                }else {
                    if (vsCadena.indexOf(vsSeparador+vsParametro+vsDelimitador)>-1){
                        vbRetorno = true;
                    }
                }
            }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncbParametro", poEXC,
                                   "CDN:"+psCadena+" SPR:"+psSeparador+" IND:"+psDelimitador+" PRM:"+psParametro);
        }

        return vbRetorno;
    }

    /**
    * Obtiene la posicion indicada dentro de una cadena que se va a convertir a parametros
    * @param psCadena Cadena a convertir
    * @param psSeparador Caracter separador
    * @param piPos Posicion del dato a localizar
    * @return String Cadena con el valor encontrado en la posicion especificada
    */
    public static String fncsParametro(String psCadena, String psSeparador, int piPos) {
        String vsCadena     = Comun.fncsNvl(psCadena, "", "U");
        String vsSeparador  = Comun.fncsNvl(psSeparador, "", "U");
        String vsRetorno    = "";
        int viPos           = 0;
        int viAux1          = 0;
        int viAux2          = 0;

        try {
            // Positions start at 1 and may not exceed the number of separators plus one. Otherwise
            // the result is "". Example: "a,b,c" with "," and 2 gives "b".
            if (vsCadena.length()>0 && vsSeparador.length()>0 && piPos>0 && piPos<=fnciOcurrencias(psCadena, psSeparador, false)+1) {
                viPos = 0;
                while (viAux1<vsCadena.length()) {
                    viPos     += 1;
                    viAux2 = vsCadena.indexOf(vsSeparador, viAux1); // Localizamos el separador dentro de la cadena
                    if (viAux2==-1) { viAux2 = vsCadena.length(); }  // Verificamos que se haya encontrado el separador
                    // Verificamos que sea la posicion solicitada
                    if (piPos==viPos) {
                        // Indices come from the normalized copy, but the text is cut from psCadena
                        // so the original case is kept.
                        vsRetorno = psCadena.substring(viAux1, viAux2);
                        // Jumping the end to the length ends the loop once the position is found.
                        viAux2    = vsCadena.length();
                    }
                    viAux1  = viAux2+vsSeparador.length();
                }
            }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsParametro", poEXC,
                                   "CDN:"+psCadena+" SPR:"+psSeparador+" POS:"+String.valueOf(piPos));
        }
        return vsRetorno;

    }

    /**
    * Obtiene un parametro de una cadena con formato de parametros, regresa el valor indicado
    * @param psCadena Cadena con los parametros
    * @param psSeparador Separador de parametros
    * @param psDelimitador Delimitador entre parametro y valor
    * @param psParametro Nombre del parametro solicitado
    * @param psOpcional regresa un valor no nulo
    * @return String cadena con el valor del parametro, una cadena vacia si no existe el parametro
    */
    public static String fncsParametro(String psCadena, String psSeparador, String psDelimitador, String psParametro,
                                       String psOpcional) {
        String vsCadena     = Comun.fncsNvl(psCadena, "", "U");
        String vsSeparador  = Comun.fncsNvl(psSeparador, "", "U");
        String vsDelimitador= Comun.fncsNvl(psDelimitador, "", "U");
        String vsParametro  = Comun.fncsNvl(psParametro, "", "TU");
        String vsRetorno    = "";
        int    viPos        = 0;
        int    viFin        = 0;

        try {
            if (vsCadena.length()>0 && vsParametro.length()>0) {
                // The prepended separator lets the first parameter match like the rest. Example:
                // "A=1;B=2" with ";", "=" and "B" finds ";B=" at 4 in ";A=1;B=2". The value then
                // starts at 4+1+1+1 = 7 and runs to the end, giving "2".
                vsCadena = vsSeparador+vsCadena;
                viPos = vsCadena.indexOf(vsSeparador+vsParametro+vsDelimitador);
                if (viPos>-1) {
                    viPos = viPos+vsSeparador.length()+vsParametro.length()+vsDelimitador.length();
                    viFin = vsCadena.indexOf(vsSeparador, viPos);
                    if (viFin==-1) {viFin=vsCadena.length();}
                    vsRetorno = vsSeparador+psCadena;
                    vsRetorno = vsRetorno.substring(viPos, viFin);
                }
            }
            // A missing parameter and an empty value both return psOpcional.
            if (vsRetorno.length()==0) {vsRetorno=psOpcional;}
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsParametro", poEXC,
                                   "CDN:"+psCadena+" SPR:"+psSeparador+" IND:"+psDelimitador+" PRM:"+psParametro);
        }

        return vsRetorno;
    }

    /**
    * Obtiene un parametro de una cadena con formato de parametros, regresa el valor indicado
    * @param psCadena Cadena con los parametros
    * @param psSeparador Separador de parametros
    * @param psDelimitador Delimitador entre parametro y valor
    * @param psParametro Nombre del parametro solicitado
    * @return String cadena con el valor del parametro, una cadena vacia si no existe el parametro
    */
    public static String fncsParametro(String psCadena, String psSeparador, String psDelimitador, String psParametro) {
        return fncsParametro(psCadena, psSeparador, psDelimitador, psParametro, "");
    }

    /**
    * Obtiene un parametro en el indice señalado, de un areglo de cadenas, el resultado se debe
    * de verificar si es nulo, sin embargo se agregaron dos parametros opcionales: Valor Opcional y Opciones
    * Valor Opcional si se envia se copiara este valor al parametro definido, y Opciones se concatena en caso
    * de omitir el parametro y se envia,
    * El resultado es determinado de la siguiente manera:
    * ""+psOpciones, psOpcional+"N" ImportaOmitido+Nulo
    * ""+psOpciones, psOpcional+"T", ImportaOmitido+Vacio
    * ""+"NF", psOpcional+"T", NoImportaOmitidoSiFormatoValido+Vacio
    * ""+"NE", psOpcional+"T", NoImportaOmitidoSiFormatoValido+Nulo
    * @param psParametros Areglo de cadenas de donde se obtendra el parametro
    * @param piIndice Indice del parametro a obtener iniciando de 0
    * @param psOpcional Un valor diferente de nulo como valor inicial
    * @param psOpciones Opciones adicionales para la validacion del parametro
    * @return String Cadena con el parametro o su valor por omision
    */
    public static String fncsParametro(String[] psParametros, int piIndice, String psOpcional, String psOpciones) {
        String vsRetorno = "";


        try {
            // An index past the end leaves "" before psOpcional and psOpciones are applied. A
            // negative index ends in the catch and returns "".
            if (psParametros!=null && psParametros.length>piIndice) { vsRetorno = psParametros[piIndice]; }
            vsRetorno = Comun.fncsNvl(vsRetorno, psOpcional, psOpciones);
        } catch (Exception poEXC) {
            ERRProceso.prcERR(Cadenas.class, "fncsParametro",
                              "PRM:"+psParametros+" IND:"+String.valueOf(piIndice));
        }

        return vsRetorno;
    }

    /**
    * Obtiene un parametro en el indice señalado, de un areglo de cadenas, el resultado se debe
    * de verificar si es nulo, sin embargo se agrego el parametro Valor Opcional
    * Si se envia se copiara este valor al parametro definido
    * @param psParametros Areglo de cadenas de donde se obtendra el parametro
    * @param piIndice Indice del parametro a obtener iniciando de 0
    * @param psOpcional Un valor diferente de nulo como valor inicial
    * @return String Cadena con el parametro
    */
    public static String fncsParametro(String[] psParametros, int piIndice, String psOpcional) {
        return fncsParametro(psParametros, piIndice, psOpcional, "");
    }

    /**
    * Obtiene un parametro en el indice señalado, de un areglo de cadenas, el resultado se debe
    * de verificar si es nulo
    * @param psParametros Areglo de cadenas de donde se obtendra el parametro
    * @param piIndice Indice del parametro a obtener iniciando de 0
    * @return String Cadena con el parametro
    */
    public static String fncsParametro(String[] psParametros, int piIndice) {
        return fncsParametro(psParametros, piIndice, "", "");
    }

    /**
    * Agrega uno nuevo o modifica un parametro dentro de una cadena con formato de parametros
    * @param psCadena Cadena a analizar
    * @param psSeparador Caracter indicador de separacion entre los distintos tipos de parametros
    * @param psDelimitador Caracter indicador de separacion entre el tipo de parametro y su valor
    * @param psParametro Tipo de parametro
    * @param psValor Cadena con valor del parametro
    * @return String Cadena con el parametro agregado  o modificado por el parametro nuevo
    */
    public static String fncsParametroAsignar(String psCadena, String psSeparador, String psDelimitador, String psParametro, String psValor) {
        String vsSeparador  = Comun.fncsNvl(psSeparador, "", "U");
        String vsDelimitador= Comun.fncsNvl(psDelimitador, "", "U");
        String vsParametro  = Comun.fncsNvl(psParametro);
        String vsValor      = psValor;
        String vsRetorno    = psCadena;
        try {
            /* Verificamos que existan todos los caracteres, a excepcion de la cadena */
            if (vsParametro.length()>0 && vsSeparador.length()>0 && vsDelimitador.length()>0) {
                // An empty value stores the bare parameter name, with no delimiter.
                if (vsValor.length()>0) { vsValor = psDelimitador+vsValor; }


                /* Eliminamos el parametro de la cadena si ya existe */

                vsRetorno = fncsParametroEliminar(vsRetorno, psSeparador, psDelimitador, psParametro);

                /* Concatenamos el parametro al final de la cadena */
                vsRetorno = vsRetorno
                            + Comun.fncsIF(vsRetorno.trim().length()==0, "", psSeparador)
                            + vsParametro + vsValor;
            }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsParametroAsignar",
                                   poEXC, "CDN:"+psCadena+" SPR:"+psSeparador+" IND:"+psDelimitador+" PRM:"+psParametro+" VLR:"+psValor);
        }
        return vsRetorno;
    }

    /**
    * Agrega uno nuevo o modifica un parametro dentro de una cadena con formato de parametros
    * @param psCadena Cadena a analizar
    * @param psSeparador Caracter indicador de separacion entre los distintos tipos de parametros
    * @param psDelimitador Caracter indicador de separacion entre el tipo de parametro y su valor
    * @param psParametro Tipo de parametro
    * @return String Cadena con el parametro agregado o modificado
    */
    public static String fncsParametroAsignar(String psCadena, String psSeparador, String psDelimitador, String psParametro) {
        return fncsParametroAsignar(psCadena, psSeparador, psDelimitador, psParametro, "");
    }


    /**
    * Obtiene el valor de un Parametro de una segunda cadena, donde se obtiene el numero de parametro que inicia,
    * a esta segunda cadena se le apla el numero de indice para obtenr el valor correspondiente
    * @param psParametro Parametro a localizar
    * @param psCadena Cadena donde se busca el parametro
    * @param psValores Cadena de donde se obtiene el valor por la cadena del parametro
    * @param psSeparadorCadena Separador entre parametros
    * @param psSeparadorValor Separador entre valores
    * @return String Cadena con el valor solicitado de la tercera cadena
    */

    public static String fncsParametroCadenas(String psParametro,
                                              String psCadena,
                                              String psValores,
                                              String psSeparadorCadena,
                                              String psSeparadorValor) {
        String vsParametro = Comun.fncsNvl(psParametro, "", "U");
        String vsCadena    = Comun.fncsNvl(psCadena, "", "U");
        String vsSeparadorCadena = Comun.fncsNvl(psSeparadorCadena, "", "U");
        int    viPos       = 0;
        String vsRetorno   = "";
        try {
            if (   vsParametro.length()>0 && vsCadena.length()>0 && psValores.length()>0
                && psSeparadorCadena.length()>0 && psSeparadorValor.length()>0){
                // The parameter's position is the number of separators before it, plus one, and
                // the value at that same position is returned. Example: param "Y" with "X,Y,Z" and
                // "1,2,3": ",X" holds 1 separator, so position 2 gives "2".
                vsCadena =vsSeparadorCadena+vsCadena+vsSeparadorCadena;
                viPos = vsCadena.indexOf(vsSeparadorCadena+vsParametro+vsSeparadorCadena);
                if (viPos>-1) {
                     vsCadena = vsCadena.substring(0,viPos);
                     viPos = fnciOcurrencias(vsCadena, psSeparadorCadena, false)+1;
                     vsRetorno = fncsParametro(psValores, psSeparadorValor, viPos);
                }
            }

        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsParametroCadenas", poEXC,
                                   "PRM:"+psParametro);
        }

        return vsRetorno;
    }

    /**
    * Obtiene el valor de un Parametro de una segunda cadena, donde se obtiene el numero de parametro que inicia,
    * a esta segunda cadena se le apla el numero de indice para obtenr el valor correspondiente
    * @param psParametro Parametro a localizar
    * @param psCadena Cadena donde se busca el parametro
    * @param psValores Cadena de donde se obtiene el valor por la cadena del parametro
    * @param psSeparador Separador entre parametros y valores
    * @return String Cadena con el valor solicitado de la tercera cadena
    */
    public static String fncsParametroCadenas(String psParametro,
                                              String psCadena,
                                              String psValores,
                                              String psSeparador) {
        return fncsParametroCadenas(psParametro, psCadena, psValores, psSeparador, psSeparador);
    }



    /**
    * Elimina un parametro dentro de una cadena con formato de parametros
    * @param psCadena Cadena a eliminar el parametro
    * @param psSeparador Caracter que indica el separador de parametros
    * @param psDelimitador Caracter que indica la asignacion del valor al parametro
    * @param psParametro Nombre del parametro
    * @return String cadena con el parametro eliminado
    */
    public static String fncsParametroEliminar(String psCadena, String psSeparador, String psDelimitador, String psParametro) {
        String vsCadena     = Comun.fncsNvl(psCadena, "", "U");
        String vsSeparador  = Comun.fncsNvl(psSeparador, "", "U");
        String vsDelimitador= Comun.fncsNvl(psDelimitador, "", "U");
        String vsParametro  = Comun.fncsNvl(psParametro, "", "U");
        int viPos = 0;
        int viFin = 0;
        String vsRetorno = psCadena;
        String vsReemplazar = "";
        try {
            if (vsCadena.length()>0 && vsSeparador.length()>0 && vsDelimitador.length()>0 && vsParametro.length()>0) {
                // Both copies are wrapped in separators so that a removed segment always has a
                // separator on each side. Each segment is then replaced by a single separator.
                vsCadena = vsSeparador+vsCadena+vsSeparador;
                vsRetorno = vsSeparador+vsRetorno+vsSeparador;
                while (viPos>-1) {
                    viPos = vsCadena.indexOf(vsSeparador+vsParametro+vsSeparador);
                    if (viPos==-1) { viPos = vsCadena.indexOf(vsSeparador+vsParametro+vsDelimitador); }// busca el parametro con valor asignado
                    if (viPos>-1) {
                        // The segment runs from the separator before the name through the next
                        // separator. Example: ";A=1;B=2;C;" removing B takes ";B=2;" (indices 4 to
                        // 9) and leaves ";A=1;C;", which becomes "A=1;C".
                        viFin = vsCadena.indexOf(vsSeparador, viPos+1)+vsSeparador.length();
                        vsReemplazar = vsRetorno.substring(viPos, viFin);
                        // fncsReemplazar removes every identical segment, and the loop repeats
                        // until no bare or valued form remains.
                        vsRetorno = fncsReemplazar(vsRetorno, vsReemplazar, psSeparador);
                        // The search copy is rebuilt from the result, in upper case, so later
                        // positions index the same text as vsRetorno.
                        vsCadena  = vsRetorno.toUpperCase();
                    }
                }
                // The bare separator left after removing the last parameter means the result is
                // empty.
                if (vsRetorno.equals(vsSeparador)) { vsRetorno = ""; }
                if (vsRetorno.length()>0) {
                    vsRetorno = vsRetorno.substring(vsSeparador.length(), vsRetorno.length()-vsSeparador.length());
                }
            }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsParametroEliminar",
                                   poEXC, "CDN:"+vsCadena+" SPR:"+vsSeparador+" IND:"+vsDelimitador
                                          +" PRM:"+psParametro+" POS:"+String.valueOf(viPos)+" FIN:"+String.valueOf(viFin)
                                          +" RTR:"+vsRetorno);
        }
        return vsRetorno;
    }

    /**
    * Obtiene un segmento de una cadena definida por las cadenas {@code psInicio} y {@code psFin}, sin incluirlas.
    * @param psCadena Cadena completa de donde se obtendra el segmento
    * @param psInicio Cadena donde se define el inicio en el contenido de la cadena completa
    * @param psFin Cadena donde se define el final en el contenido de la cadena completa
    * @param psOpcional Valor opcional a regresar si por alguna razon el resultado es nulo, ni una cadena vacia
    * @return String Cadena con el fragmento obtenido de {@code psCadena}
    */
    public static String fncsSegmento(String psCadena, String psInicio, String psFin, String psOpcional) {
        String vsCadena    = Comun.fncsNvl(psCadena, "", "U");
        String vsInicio    = Comun.fncsNvl(psInicio, "", "U");
        String vsFin       = Comun.fncsNvl(psFin, "", "U");
        String vsRetorno   = "";
        int viPos          = 0;
        int viFin          = 0;

        try {
            if (vsCadena.length()>0 && vsInicio.length()>0 && vsFin.length()>0) {
                // The end text is searched only after the start text. An empty segment, as well as
                // a missing one, returns psOpcional. Example: "<a>x</a>" between "<a>" and "</a>"
                // gives "x".
                viPos = vsCadena.indexOf(vsInicio);
                if (viPos>-1) {
                    viPos+=vsInicio.length();
                    viFin = vsCadena.indexOf(vsFin, viPos);
                    // The search uses the normalized copy, but the text is cut from psCadena.
                    if (viFin>-1) {vsRetorno = psCadena.substring(viPos, viFin);}
                }
            }
            if (vsRetorno.length()==0) { vsRetorno = psOpcional; }
        } catch (Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncsSegmento",
                                   poEXC, "CDN:"+psCadena+" INI:"+psInicio+" FIN:"+psFin);
        }

        return vsRetorno;
    }

    /**
    * Obtiene un segmento de una cadena definida por las cadenas {@code psInicio} y {@code psFin}, sin incluirlas.
    * @param psCadena Cadena completa de donde se obtendra el segmento
    * @param psInicio Cadena donde se define el inicio en el contenido de la cadena completa
    * @param psFin Cadena donde se define el final en el contenido de la cadena completa
    * @return String Cadena con el fragmento obtenido de {@code psCadena}
    */
    public static String fncsSegmento(String psCadena, String psInicio, String psFin) {
        return fncsSegmento(psCadena, psInicio, psFin, "");
    }

    /**
    * Copia un arreglo de cadenas en un objeto vector
    * @param psCadena Arreglo a copiar en el vector
    * @return Vector vector con los elementos copiados
    */
    public static Vector fncoVectorGenerar(String[] psCadena) {
        int viAux          = 0;
        Vector voVector = null;
        try{
            // The vector is created before the loop, so a null array logs the error and returns an
            // empty vector.
            voVector = new Vector();
            for(viAux=0;viAux<psCadena.length;viAux++){
                voVector.addElement(psCadena[viAux]);
            }
        }catch(Exception poEXC){
            ERRProceso.prcImprimir(Cadenas.class, "fncoVectorGenerar", poEXC);
        }
        return voVector;
    }

  /**
   * Convierte una cadena a vector dependiendo del elemento separador
   * @param psCadena String cadena que se analizara
   * @param psSeparador String elemento que actuara como separador
   * @param pbVacios boolean True incluye elementos vacios
   *                   false omite elementos vacios
   * @return Vector Arreglo con los elementos obtenidos
   */

    public static Vector fncoVectorGenerar(String psCadena, String psSeparador, boolean pbVacios) {
        String vsCadena         = psCadena;
        String vsSeparador      = psSeparador;
        Vector voRetorno        = null;

        try{
            voRetorno = new Vector();
            if (vsCadena.length()>0) {
                // An empty separator returns the whole input as a single element. Empty input
                // gives an empty vector.
                if (vsSeparador.length()==0){ voRetorno.add(psCadena); }
                else {
                    // Every character of the separator is its own delimiter, so ",;" splits on
                    // either one; two delimiters in a row give an empty element.
                    for (String vsAux : vsCadena.split("["+Pattern.quote(vsSeparador)+"]", -1)){
                        if(pbVacios || (!pbVacios && vsAux.length()>0)){ voRetorno.addElement(vsAux); }
                    }
                }
            }
        } catch(Exception poEXC) {
            ERRProceso.prcImprimir(Cadenas.class, "fncoVectorGenerar",
                                   poEXC, "CDN:"+psCadena+" SPR:"+psSeparador);
        }
        return voRetorno;
    }

  /**
   * Convierte una cadena a vector dependiendo del elemento separador
   * @param psCadena String cadena que se analizara
   * @param psSeparador String elemento que actuara como separador
   * @return Vector Arreglo con los elementos obtenidos
   */
  public static Vector fncoVectorGenerar(String psCadena, String psSeparador) {
      return fncoVectorGenerar(psCadena, psSeparador, true);
  }

  /**
   * Validates psValor against an allowed character set. The set is built from the option letters
   * found anywhere in psOpciones, plus the characters in psAdicionales. 'N' makes an empty value
   * fail. 'T' switches to a blacklist of quote characters. 'e', 'F' and "HEX" with '#' add format
   * checks after the character check.
   */
  public static boolean fncbValidar(String psValor, String psOpciones, String psAdicionales){
      boolean vbRetorno   = false;
      String vsValor      = Comun.fncsNvl(psValor, "", "N");
      String vsCadena     = Comun.fncsNvl(psAdicionales);
      String vsAux        = "";
      int    viAux        = 0;
      int    viPos        = 0;
      String vsError      = "";

      try{
          // Without 'N', an empty value passes with no other check.
          if (vsValor.length()==0 && psOpciones.indexOf("N")>-1) { vsError = "No puede omitirse"; }
          // Se contemplan caracteres tipicos y solo se agregan caracteres adicionales a la cadena
          if (vsValor.length()!=0 && vsError.length()==0) {
              // In 'T' mode the roles swap: the value becomes the set searched, and the three
              // quote characters become the characters checked. Any of them in the value fails,
              // and psAdicionales is ignored.
              if (psOpciones.indexOf('T')>-1) {
                  vsCadena = vsValor;
                  vsValor = "'\u00B4`";
              } else {
                  // Option 'e' (e-mail) draws in upper and lower letters, digits, space, '.', '-',
                  // '_' and '@'.
                  if(psOpciones.indexOf("A")>-1 || psOpciones.indexOf("e")>-1){
                      vsCadena += "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c1\u00c9\u00cd\u00d3\u00da\u00dc\u00d1\u00c4\u00cb\u00cf\u00d6\u00dc";
                  }
                  if(psOpciones.indexOf("a")>-1 || psOpciones.indexOf("e")>-1){
                      vsCadena += "abcdefghijklmnopqrstuvwxyz\u00e1\u00e9\u00ed\u00f3\u00fa\u00fc\u00f1\u00e4\u00eb\u00ef\u00f6\u00fc";
                  }
                  if(psOpciones.indexOf("B")>-1){ vsCadena += "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00D1"; }
                  if(psOpciones.indexOf("b")>-1){ vsCadena += "abcdefghijklmnopqrstuvwxyz\u00F1"; }
                  // Digits are also allowed by 'F' and 'f'. Of these two, 'F' adds '/' and 'f'
                  // adds '.', which fits a date and a decimal number respectively.
                  if(psOpciones.indexOf("1")>-1||psOpciones.indexOf("e")>-1||psOpciones.indexOf("F")>-1||psOpciones.indexOf("f")>-1||psOpciones.indexOf("HEX")>-1){ vsCadena += "1234567890"; }
                  if(psOpciones.indexOf("\u00C1")>-1){ vsCadena += "\u00C1\u00C9\u00CD\u00D3\u00DA"; }
                  if(psOpciones.indexOf("\u00E1")>-1){ vsCadena += "\u00E1\u00E9\u00ED\u00F3\u00FA"; }
                  if(psOpciones.indexOf("\u00C4")>-1){ vsCadena += "\u00C4\u00CB\u00CF\u00D6\u00DC"; }
                  if(psOpciones.indexOf("\u00E4")>-1){ vsCadena += "\u00E4\u00EB\u00EF\u00F6\u00FC"; }

                  if(psOpciones.indexOf("V")>-1){ vsCadena += "AEIOU"; }
                  if(psOpciones.indexOf("v")>-1){ vsCadena += "aeiou"; }
                  if(psOpciones.indexOf("HEX")>-1){ vsCadena += "ABCDEFabcdef"; }
                  if(psOpciones.indexOf("R")>-1){ vsCadena += "\r\n"; }
                  if(psOpciones.indexOf("/")>-1 || psOpciones.indexOf("F")>-1){ vsCadena += "/"; }
                  if(psOpciones.indexOf(".")>-1||psOpciones.indexOf("e")>-1||psOpciones.indexOf("f")>-1){ vsCadena += "."; }
                  if(psOpciones.indexOf("P")>-1){ vsCadena += "()[]{}<>"; }
                  if(psOpciones.indexOf("O")>-1){ vsCadena += "/**-+"; }
                  if(psOpciones.indexOf("S")>-1||psOpciones.indexOf("e")>-1){ vsCadena += " "; }
                  if(psOpciones.indexOf("=")>-1){ vsCadena += "="; }
                  if(psOpciones.indexOf("!")>-1){ vsCadena += "!\u00A1"; }
                  if(psOpciones.indexOf("?")>-1){ vsCadena += "\u00BF?"; }
                  if(psOpciones.indexOf("-")>-1||psOpciones.indexOf("e")>-1){ vsCadena += "-"; }
                  if(psOpciones.indexOf("#")>-1){ vsCadena += "#"; }
                  if(psOpciones.indexOf(",")>-1){ vsCadena += ","; }
                  if(psOpciones.indexOf(":")>-1){ vsCadena += ":"; }
                  if(psOpciones.indexOf(";")>-1){ vsCadena += ";"; }
                  if(psOpciones.indexOf("\"")>-1){ vsCadena += "\""; }
                  if(psOpciones.indexOf("_")>-1||psOpciones.indexOf("e")>-1){ vsCadena += "_"; }
                  if(psOpciones.indexOf("%")>-1){ vsCadena += "%"; }
                  if(psOpciones.indexOf("@")>-1||psOpciones.indexOf("e")>-1){ vsCadena += "@"; }
                  if(psOpciones.indexOf("&")>-1){ vsCadena += "&"; }
                  if(psOpciones.indexOf("$")>-1){ vsCadena += "$"; }
                  if(psOpciones.indexOf("\\")>-1){ vsCadena += "\\"; }
              }

              // An empty allowed set skips the character check, so any characters pass it.
              if (vsCadena.length()>0) {
                  for(viPos=0;viPos<vsValor.length();viPos++){
                      vsAux = vsValor.substring(viPos,viPos+1);
                      viAux=vsCadena.indexOf(vsAux);
                      // && binds tighter than ||. The test reads as: not found in normal mode, or
                      // found in 'T' mode.
                      if (viAux==-1 && psOpciones.indexOf('T')==-1 || viAux>-1 && psOpciones.indexOf('T')>-1) {
                          vsError = "Caracteres no validos";
                          if (vsAux.equals("\r")||vsAux.equals("\n")) { vsError += ", no se permite el uso del salto de linea"; }
                          else { vsError += ' '+vsAux; }
                          // Setting the index to the length stops the loop at the first bad
                          // character, and that character is named in the message.
                          viPos = vsValor.length();
                      }
                  }
              }
              // Format checks run only after a clean character check and never in 'T' mode.
              if (vsError.length()==0 && psOpciones.indexOf('T')==-1) {
                  // The date round trip applies only when the options are exactly "F" and the
                  // value has 10 characters. The value must come back unchanged from
                  // Fechas.fncsConvertir.
                  if (psOpciones.equals("F") && vsValor.length()==10) {
                      vsAux = Fechas.fncsConvertir(vsValor);
                      if (!vsAux.equals(vsValor)) { vsError = "La fecha es incorrecta el formato debe ser DD/MM/YYYY"; }
                  } else {
                      // An e-mail value needs exactly one '@', with text on both sides of it.
                      if (psOpciones.indexOf("e")>-1) { // Validamos el correo electronico
                          if (vsValor.indexOf("@")==-1) { vsError = "Falta la @ Arroba en la direcci\u00f3n"; }
                          else {
                              if (vsValor.indexOf("@")!=vsValor.lastIndexOf("@")) { vsError = "La direcci\u00f3n no puede contener m\u00e1s de una @ arroba"; }
                              else {
                                  if (vsValor.startsWith("@")) { vsError = "Le falta la direcci\u00f3n antes de la @ arroba"; }
                                  else {
                                      if (vsValor.endsWith("@")) { vsError = "Le falta la direcci\u00f3n despues de la @ arroba"; }
                                  }
                              }
                          }
                      } else {
                          // With both "HEX" and '#', a '#' may appear only once and only as the
                          // first character.
                          if (psOpciones.indexOf("HEX")>-1 && psOpciones.indexOf("#")>-1) { //Validamos hexadecimal
                              if (vsValor.indexOf("#")!=0) { vsError = "El signo de # no se localiza al inicio de la cadena"; }
                              else {
                                  if (vsValor.indexOf("#")!=vsValor.lastIndexOf("#")) { vsError = "La cadena no puede contener m\u00e1s de un signo de #"; }
                              }
                          }
                      }
                  }
              }
          }
          // The result is true exactly when no error text was set.
          if (vsError.length()==0) { vbRetorno = true; }
      }catch(Exception poEXC){
          ERRProceso.prcImprimir(Cadenas.class, "fncbValidar", poEXC,
                                 "VLR:"+psValor+" OPC:"+psOpciones);
      }

      return vbRetorno;
  }

  public static boolean fncbValidar(String psValor, String psOpciones) {
      return fncbValidar(psValor, psOpciones, "");
  }

 /**
  * Da un formato a una cadena dependiendo del valor pasado al parametro
  * @param psCadena String cadena que se transformara
  * @param psFormato String Formato deseado
  *                  9 Numero
  *                  D Rellena con ceros al final
  *                 .# Decimales (indicar la cantidad de digitos de decimales)
  *                  HORA Devuelve unicamente la hora
  *                  DIA Se concatena junto con {@code FECHA} el dia de la semana
  *                  FECHA Aplica formato a una fecha
  *                   + {@code ABREVIADO} Aplica nombre del mes abreviado
  *                  PRM Se imprime en formato de parametros
  *                  {@code DD/MM/YYYY} Formato de la fecha
  *                  {@code DD-MM-YYYY} Formato de la fecha
  *                  {@code MM/YYYY} Formato de la fecha
  *                  {@code MM-YYYY} Formato de la fecha
  *                  {@code #} Formato de decimales
  *                   + {@code R} Ajuste numerico basado en el redondeo
  * @return String cadena con el formato aplicado
  */
  public static String fncsFormato(String psCadena, String psFormato) {
      // Dispatch order matters because format names are found with indexOf. The date patterns are
      // tested first, then PRM (exact match only), then FECHA, then HORA, then '#', then formats
      // made only of '9', 'D' and 'A'. So "FECHA HORA" takes the FECHA branch, and "DD/MM/YYYY
      // HORA" takes the date-pattern branch.
      String vsCadena  = psCadena;
      String vsFormato = Comun.fncsNvl(psFormato, "", "TU");
      String vsRetorno = "";
      int    viAux     = 0;
      int    viAux1    = 0;
      String vsAux     = "";
      String vsAux1    = "";
      String vsAux2    = "";
      String vsFD      = "";
      String vsFM      = "";
      String vsFA      = "";
      String vsFH      = "";
      String vsFDR     = "";
      String vsFMR     = "";
      String vsFAR     = "";
      String vsFHR     = "";
      Locale voFormato = null;
      NumberFormat voValor = null;
      try {
          if (   vsFormato.indexOf(FORMATO_DDMMYYYY)>-1 || vsFormato.indexOf(FORMATO_DDMMYYYYG)>-1
              || vsFormato.indexOf(FORMATO_MMYYYY)>-1   || vsFormato.indexOf(FORMATO_MMYYYYG)>-1) {
              if (vsCadena.length()==0) {
                  // With no input, the system value from Fechas.fncsSistema is formatted instead.
                  vsCadena = Fechas.fncsSistema(Comun.fncsIF(vsFormato.indexOf(FORMATO_HORA)==-1, FORMATO_DDMMYYYY));
              }
              if (vsCadena.lastIndexOf("/")>-1)      { vsAux = "/"; }
              else if (vsCadena.lastIndexOf("-")>-1) { vsAux = "-"; }
              if (vsFormato.lastIndexOf("/")>-1)      { vsAux1 = "/"; }
              else if (vsFormato.lastIndexOf("-")>-1) { vsAux1 = "-"; }
              viAux1 = vsCadena.indexOf(" ");
              if (viAux1>-1) {
                  vsFH = vsCadena.substring(viAux1+1);
                  vsCadena = vsCadena.substring(0, viAux1);
              }
              // The last separator splits off the year, padded to four digits, and the one before
              // it splits off the month. Any text before that is the day. Day and month are each
              // padded to two digits, and the output separator is taken from the format.
              viAux = vsCadena.lastIndexOf(vsAux);
              if (viAux>-1) {
                  vsRetorno = vsCadena.substring(viAux+1);
                  vsRetorno = fncsFormato(vsRetorno, "9999");
                  viAux1 = vsCadena.lastIndexOf(vsAux, viAux-1);
                  vsRetorno = fncsFormato(vsCadena.substring(viAux1+1, viAux), "99")+vsAux1+vsRetorno;
                  // A day is added only if text exists before the month's separator, so
                  // MM/YYYY input yields two parts.
                  if (viAux1>0) {
                      vsRetorno = fncsFormato(vsCadena.substring(0, viAux1), "99")+vsAux1+vsRetorno;
                  }
              }
              if (vsFH.length()>0) { vsRetorno += " "+vsFH; }
          } else
          if (vsFormato.equals(FORMATO_PARAMETROS)) {
              // CR and LF become spaces, and then one pass merges pairs of spaces.
              vsRetorno = fncsReemplazar(vsCadena, "\r", " ");
              vsRetorno = fncsReemplazar(vsRetorno, "\n", " ");
              vsRetorno = fncsReemplazar(vsRetorno, "  ", " ");
          } else
          if (   vsFormato.indexOf(FORMATO_FECHA)>-1 ) {
              // Separar la del al, dejando en la cadena solo uno
              // Buscar en la fecha los indicadores de formato
              vsAux1 = "";
              if (vsCadena.length()==0) { vsCadena = Fechas.fncsSistema(Comun.fncsIF(vsFormato.indexOf(FORMATO_HORA)==-1, FORMATO_DDMMYYYY)); }
              // Pass 0 reads the start of a range and pass 1 reads the end, splitting the input at
              // its first '-'. Dates in this branch must therefore not use '-' inside a day, month
              // or year. Without a '-', only pass 0 gets text and all end fields stay empty.
              for(viAux=0; viAux<2; viAux++) {
                  vsAux  = "";
                  viAux1 = vsCadena.indexOf("-");
                  if (viAux1>-1) {
                      if(viAux==0) { vsAux = vsCadena.substring(0, viAux1); }
                      else         { vsAux = vsCadena.substring(viAux1+1); }
                  } else if (viAux==0) { vsAux = vsCadena; }
                  if (vsAux.length()>0) {
                      viAux1 = vsAux.indexOf(" ");
                      if (viAux1>-1) {
                          if (viAux==0) { vsFH = vsAux.substring(viAux1+1); }
                          else          { vsFHR = vsAux.substring(viAux1+1); }
                          vsAux = vsAux.substring(0, viAux1);
                      }
                      // Fields are read by fixed position: 10 characters as DD?MM?YYYY and 7 as
                      // MM?YYYY, whatever the inner separator is. Any other length leaves day,
                      // month and year empty for that end.
                      if (vsAux.length()==10) {
                          if (viAux==0) {
                              vsFD = vsAux.substring(0,2);
                              vsFM = vsAux.substring(3,5);
                              vsFA = vsAux.substring(6,10);
                          } else {
                              vsFDR = vsAux.substring(0,2);
                              vsFMR = vsAux.substring(3,5);
                              vsFAR = vsAux.substring(6,10);
                          }
                      } else if(vsAux.length()==7) {
                          if (viAux==0) {
                              vsFM = vsAux.substring(0,2);
                              vsFA = vsAux.substring(3,7);
                          } else {
                              vsFMR = vsAux.substring(0,2);
                              vsFAR = vsAux.substring(3,7);
                          }
                      }
                  }
              }
              // "Del " is written only when an end day exists and the two ends differ in some
              // field.
              if (vsFDR.length()>0 && (!vsFD.equals(vsFDR) || !vsFM.equals(vsFMR) || !vsFA.equals(vsFAR)) ) { vsRetorno = "Del "; }
              // Imprimir dia si esta disponible
              if (vsFD.length()>0) {
                  if (vsFormato.indexOf(FORMATO_DIA)>-1) {
                      // Weekday and month names come from Libreria.fncsBiblioteca under the keys
                      // "DIASEMANA", "MES" and "MESABREVIADO".
                      vsRetorno += Libreria.fncsBiblioteca(Libreria.BBL_DIASEMANA, String.valueOf(Fechas.fnciFechaDia(vsFD, vsFM, vsFA)))+" ";
                  }
                  vsRetorno = vsRetorno+vsFD;
              }
              // Imprimir mes si esta disponible
              if (!vsFM.equals(vsFMR) || !vsFA.equals(vsFAR) || (vsFD.equals(vsFDR) && vsFM.equals(vsFMR) && vsFA.equals(vsFAR))) {
                  vsRetorno +=Comun.fncsIF(vsRetorno.length()==0, "", " de ");
                  vsRetorno +=Libreria.fncsBiblioteca(Libreria.BBL_MES+Comun.fncsIF(vsFormato.indexOf(FORMATO_ABREVIADO)>-1, FORMATO_ABREVIADO, ""), vsFM);
              }
              // Imprimir ano si esta disponible
              if (!vsFA.equals(vsFAR) || (vsFD.equals(vsFDR) && vsFM.equals(vsFMR) && vsFA.equals(vsFAR))) {
                  vsRetorno = vsRetorno+Comun.fncsIF(vsRetorno.length()==0, "", " de ")+vsFA;
              }
              // Imprimir hora si esta disponible
              if (   (!vsFH.equals(vsFHR) || (vsFD.equals(vsFDR) && vsFM.equals(vsFMR) && vsFA.equals(vsFAR)))
                  && vsFormato.indexOf(FORMATO_HORA)>-1 && vsFH.length()>0) {
                  vsRetorno +=" "+vsFH;
              }
              // The end side prints only for a real range. An end that has only month and year is
              // joined with " a " and not with " al ".
              if (   (vsFDR.length()>0 || vsFMR.length()>0)
                  && (!vsFD.equals(vsFDR) || !vsFM.equals(vsFMR) || !vsFA.equals(vsFAR))) {
                  // Imprimir la separacion
                  if (vsFDR.length()>0) {
                      if (vsFormato.indexOf(FORMATO_DIA)>-1) { vsAux = Libreria.fncsBiblioteca(Libreria.BBL_DIASEMANA, String.valueOf(Fechas.fnciFechaDia(vsFDR, vsFMR, vsFAR))); }
                      else { vsAux = ""; }
                      vsRetorno +=" al "+Comun.fncsIF(vsAux.length()>0, vsAux+" ", "")+vsFDR+" de ";
                  } else { vsRetorno +=" a "; }
                  // Imprimir mes si esta disponible
                  vsRetorno = vsRetorno+Libreria.fncsBiblioteca(Libreria.BBL_MES+Comun.fncsIF(vsFormato.indexOf(FORMATO_ABREVIADO)>-1, FORMATO_ABREVIADO, ""), vsFMR);
                  // Imprimir ano si esta disponible
                  vsRetorno += " de "+vsFAR;
                  // Imprimir hora si esta disponible
                  if (vsFormato.indexOf(FORMATO_HORA)>-1 && vsFHR.length()>0) {
                      vsRetorno +=" "+vsFHR;
                  }
              }
          } else
          if (vsFormato.indexOf(FORMATO_HORA)>-1) {
              // HORA returns the text after the first space. Input without a space leaves an empty
              // result.
              if (vsCadena.length()==0) { vsCadena = Fechas.fncsSistema(); }
              viAux = vsCadena.indexOf(" ");
              if (viAux>-1) { vsRetorno = vsCadena.substring(viAux+1); }
          } else
          if (vsFormato.indexOf("#")>-1) {
              // 'R' is removed here so it is not counted as a decimal place after '.'. For
              // example, "#.##R" gives 2 decimals, not 3. The original format is re-read further
              // down to decide on rounding.
              vsFormato = fncsReemplazar(vsFormato, "R", "", false);
              // Expands scientific notation into plain digits: "1.5E3" gives "1500", "1.2345E2"
              // gives "123.45" and "1.5E-3" gives "0.0015".
              if (vsCadena.indexOf("E")>0 && vsCadena.indexOf(".")>-1) { // conversion para notacion cientifica
                  vsRetorno = new BigDecimal(vsCadena).toPlainString();
              } else { vsRetorno = vsCadena; }
              // Input that fails this check is returned as given, without grouping or decimals.
              if (fncbValidar(vsRetorno, "N1.-,")) { // cuatro opciones numerico, entero, decimal, negativo
                  viAux = vsRetorno.indexOf(".");
                  if (viAux>-1) {
                      vsAux = Comun.fncsNvl(vsRetorno.substring(0, viAux), "0");
                      vsAux1 = vsRetorno.substring(viAux+1);
                  } else { vsAux = vsRetorno; vsAux1 = ""; }
                  // A fixed en-US locale makes the grouping mark ',' on every host. Only the
                  // integer part is formatted here.
                  voFormato = new Locale("en", "US");
                  voValor = NumberFormat.getNumberInstance(voFormato);
                  vsAux = voValor.format(Double.parseDouble(vsAux));
                  // With a '.' in the format, the decimals are cut to the number of characters
                  // after it. Example: "1234567.891" with "#.##" gives "1,234,567.89".
                  viAux = vsFormato.indexOf(".");
                  if (viAux>-1) {
                      vsAux2 = vsFormato.substring(viAux+1);
                      viAux1 = vsAux2.length();
                      vsFormato = Comun.fncsNvl(psFormato, "", "TU");
                      if (vsAux1.length()>viAux1) {
                          vsAux2 = vsAux1.substring(0, viAux1);
                          if (vsFormato.indexOf("R")>-1) {
                              // aplica redondeo; los ceros tras el signo dejan un digito antes de los decimales
                              vsAux2 = fncsReemplazar(vsAux, ",", "")+vsAux2+"."+vsAux1.substring(viAux1);
                              vsAux2 = String.format(voFormato, "%0"+(viAux1+2)+"d", Math.round(Double.parseDouble(vsAux2)));
                              vsAux  = voValor.format(Double.parseDouble(Comun.fncsNvl(vsAux2.substring(0, vsAux2.length()-viAux1), "0")));
                              vsAux1 = vsAux2.substring(vsAux2.length()-viAux1);
                          } else { vsAux1 = vsAux2; }
                      }
                      // Too few decimals are padded with zeros, so "5" with "#.00" gives "5.00".
                      if (vsAux1.length()<viAux1) { vsAux1 += fncsDuplicar("0", viAux1-vsAux1.length()); }
                  } else {
                      // Without a '.' in the format, decimals are dropped. With 'R', the plain
                      // input is rounded and grouped, so "12.7" with "#R" gives "13".
                      vsFormato = Comun.fncsNvl(psFormato, "", "TU");
                      if (vsFormato.indexOf("R")>-1) { vsAux = voValor.format(Math.round(Double.parseDouble(vsRetorno))); }
                      vsAux1 = "";
                  }
                  vsRetorno = vsAux+(Comun.fncsIF(vsAux1.length()==0, "", "."+vsAux1));
              }
          } else
          if (fncbValidar(vsFormato, "", "9DA")) {
              vsRetorno = vsCadena;
              viAux1 = fnciOcurrencias(vsFormato, "9", false);
              // Input already as long as the count of '9's is returned unchanged.
              for (viAux=vsCadena.length(); viAux<viAux1; viAux++) {
                  if(vsFormato.indexOf("D")>-1) { vsRetorno += "0"; }
                  else { vsRetorno = "0"+vsRetorno; }
              }
          }
      }catch(Exception poEXC){
          ERRProceso.prcImprimir(Cadenas.class, "fncsFormato",
                                 poEXC, "CDN:"+psCadena+" FRM:"+psFormato);
      } finally {
          voFormato = null;
          voValor = null;
      }
      // An empty result for non-empty input is replaced by whatever ERRProceso.fncsERR returns.
      if (vsRetorno.length()==0 && psCadena.length()>0) {
          vsRetorno = ERRProceso.fncsERR(Cadenas.class,
                                         "fncsFormato",
                                         "Error al aplicar el formato",
                                         "FRM:"+psFormato+" CDN:"+vsCadena);
      }
      return vsRetorno;
  }

 /**
  * Da un formato a un vector con numeros,
  * omitiendo los elementos repetidos consecutivos
  * @param poVector Vector con los elementos a formatear
  * @param pbContinua incluye la interpretacion de elementos seguidos
  * @param psBiblioteca biblioteca con la que se traducen los elementos, vacia para no traducir
  * @return String o Cadena con el resultado del vector formateado
  */
  public static String fncsFormato(Vector poVector, boolean pbContinua, String psBiblioteca) {
      String vsRetorno = "";
      String vsSeparador = "";
      String vsAux = "", vsAux1 = "", vsAnterior = "";
      boolean vbIngresar = true, vbContinua = false;
      int viAux = 0, viActual = -1, viAnterior = -1;

      try{
          for(viAux=0;viAux<poVector.size();viAux++){
              vbIngresar = false;
              vsAux = Comun.fncsNvl(String.valueOf(poVector.get(viAux)));
              // Consecutive repeated values are skipped. With pbContinua, runs of consecutive
              // integers collapse to "first A last". Items are joined with ", ", and " Y " goes
              // before the last printed item. Example: 1,2,3,5,7 gives "1 A 3, 5 Y 7".
              if (!vsAux.equals(vsAnterior)) {
                  vbIngresar = true;
                  if (pbContinua) {
                      // Interpretar si un elemento es seguido a otro
                      viActual = Integer.parseInt(vsAux);
                      if (viAnterior!=-1) {
                          if (viActual==(viAnterior+1)) {
                              vbContinua = true;
                              vbIngresar = false;
                          } else {
                              if (vbContinua) {
                                  vsAux1 = String.valueOf(viAnterior);
                                  if (psBiblioteca.length()>0) { vsAux1 = Libreria.fncsBiblioteca(psBiblioteca, vsAux1); }
                                  vsRetorno = vsRetorno+" A "+vsAux1;
                              }
                              vbContinua = false;
                          }
                      }
                      viAnterior = viActual;
                  }
                  vsAnterior = vsAux;
              }
              // A run that reaches the last element is closed here, so 1,2,3 gives "1 A 3".
              if (viAux+1==poVector.size() && vbContinua) { vbIngresar = true; }
              if (vbIngresar) {
                  if (vsRetorno.length()>0) {
                      if (vbContinua) { vsSeparador = " A "; }
                      else if (viAux<poVector.size()-1) { vsSeparador = ", "; }
                      else { vsSeparador = " Y "; }
                  }
                  // When a library name is given, each printed value is translated through
                  // Libreria.fncsBiblioteca.
                  if (psBiblioteca.length()>0) { vsAux = Libreria.fncsBiblioteca(psBiblioteca, vsAux); }
                  vsRetorno = vsRetorno+vsSeparador+vsAux;
              }
          }
      } catch(Exception poEXC){
          ERRProceso.prcImprimir(Cadenas.class, "fncsFormato", poEXC);
          vsRetorno = "";
      }
      return vsRetorno;
  }

 /**
  * Da un formato a un vector con numeros,
  * omitiendo los elementos repetidos consecutivos
  * @param poVector Vector con los elementos a formatear
  * @param pbContinua incluye la interpretacion de elementos seguidos
  * @return String o Cadena con el resultado del vector formateado
  */
  public static String fncsFormato(Vector poVector, boolean pbContinua) {
      return fncsFormato(poVector, pbContinua, "");
  }

 /**
  * Da un formato a un vector con numeros,
  * omitiendo los elementos repetidos consecutivos
  * @param poVector Vector con los elementos a formatear
  * @return String o Cadena con el resultado del vector formateado
  */
  public static String fncsFormato(Vector poVector) {
      return fncsFormato(poVector, false);
  }

  /**
   * Genera una cadena delimitada por elementos de separcion,
   * con la opcion de delimitar los elementos
   * @param poVector Vector de cadenas a convertir
   * @return String Cadena con el formato de la cadena
   */
  public static String fncsGenerar(Vector poVector, String psSeparador, String psDelimitador) {
      String vsRetorno = "";
      StringBuffer vsAux = null;
      int viAux = 0;
      try {
          vsAux = new StringBuffer();
          for (viAux=0; viAux<poVector.size(); viAux++) {
              // The separator goes only between elements, and each element is wrapped in the
              // delimiter on both sides. A non-String element ends in the catch and returns "".
              vsAux.append(Comun.fncsIF(vsAux.length()>0, psSeparador)+ psDelimitador + (String)poVector.get(viAux) + psDelimitador);
          }
          vsRetorno = vsAux.toString();
      } catch (Exception poEXC) {
          ERRProceso.prcERR(Cadenas.class, "fncsGenerar", poEXC);
      }
      return vsRetorno;
  }

  /**
   * Genera una cadena delimitada por elementos de separcion,
   * con la opcion de delimitar los elementos
   * @param poVector Vector de cadenas a convertir
   * @return String Cadena con el formato de la cadena
   */
  public static String fncsGenerar(Vector poVector, String psSeparador) {
      return fncsGenerar(poVector, psSeparador, "");
  }

  /**
   * Genera una cadena delimitada por elementos de separcion,
   * con la opcion de delimitar los elementos
   * @param poVector Vector de cadenas a convertir
   * @return String Cadena con el formato de la cadena
   */
  public static String fncsGenerar(Vector poVector) {
      return fncsGenerar(poVector, "", "");
  }

  /**
   * Convierte un InputStream en una cadena
   * @param poInputStream Inputstream con los caracteres de la cadena
   * @return String Cadena con los datos
   */

  public static StringBuffer fncoStringBuffer(InputStream poInputStream) throws IOException {
      StringBuffer voRetorno = null;
      InputStreamReader voISR = null;
      BufferedReader voBR = null;
      String vsAux = "";

      try {
          voRetorno = new StringBuffer();
          // InputStreamReader without a charset decodes with the platform default.
          voISR = new InputStreamReader(poInputStream);
          voBR = new BufferedReader(voISR);
          while ((vsAux = voBR.readLine()) != null) {
              voRetorno.append(vsAux);
              // Each line is ended with "\n", so CR LF endings become LF and the result always
              // ends with a newline.
              voRetorno.append("\n");
          }
      } catch (Exception poEXC) {
          // A read failure is logged and returns the lines read so far.
          ERRProceso.prcImprimir(Cadenas.class, "fncoStringBuffer", poEXC);
      } finally {
          try {
              // The reader is closed before the stream under it. The caller's stream is always
              // closed here, so it cannot be used after the call.
              if (voBR!=null) { voBR.close(); }
          } catch (Exception poEXC2) {}
          try {
              if (voISR!=null) { voISR.close(); }
          } catch (Exception poEXC2) {}
          try {
              if (poInputStream!=null) { poInputStream.close(); }
          } catch (Exception poEXC2) {}
          poInputStream = null;
          voBR        = null;
          voISR       = null;
      }

      return voRetorno;
  }
} // Fin de la clase
