package util.errores;

import java.io.Serializable;

import util.Comun;

/** Transformación a String de errores.
 */
public class ERRArchivo implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Transformar errores, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre   Nombre de la aplicación.
   * @param psArchivo  Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información adicional sobre el error.
   * @param psSeparador Separador de valores, default espacio " ".
   */
  public static String fncsERR( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError , String psAdicional , String psSeparador ){
    // Stays "" when building fails, so callers get an empty string instead of an exception.
    String vsRetorno = "";
    try{
      // Unlike fncsMensaje, this text carries no stack trace. The exception only supplies its
      // toString as error and getMessage as detail.
      vsRetorno = fncsERR( psNombre , psArchivo , poClase , psProceso , poError.toString() , poError.getMessage() , psAdicional , psSeparador );
    }
    catch( Exception poEXC ){
      // The failure context is built without poError, so a null poError cannot fail a second time
      // here.
      ERRProceso.prcImprimir( ERRArchivo.class , "fncsERR" , poEXC , fncsERR( psNombre , psArchivo , poClase , psProceso ) );
    }
    return vsRetorno;
  }

  /**
   * Transformar errores, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre   Nombre de la aplicación.
   * @param psArchivo  Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información adicional sobre el error.
   */
  public static String fncsERR( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError , String psAdicional ){
    // The separator is passed as ""; the eight-argument form applies its own default to it.
    return fncsERR( psNombre , psArchivo , poClase , psProceso , poError , psAdicional , "" );
  }

  /**
   * Transformar errores, con la clase, proceso, error, detalle, stack.
   *
   * @param psNombre   Nombre de la aplicación.
   * @param psArchivo  Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   */
  public static String fncsERR( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError ){
    return fncsERR( psNombre , psArchivo , poClase , psProceso , poError , "" , "" );
  }

  /**
   * Transformar error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   * @param psDetalle   Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional Información adicional sobre el error.
   * @param psSeparador Separador de valores, default espacio " ".
   */
  public static String fncsERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional , String psSeparador ){
    String vsNombre = Comun.fncsNvl( psNombre );
    String vsArchivo = Comun.fncsNvl( psArchivo );
    String vsSeparador = Comun.fncsNvl( psSeparador , " " , "N" );
    String vsRetorno = "";
    try{
      // Parts are joined in a fixed order: "NMB: " with the name, "ARC: " with the file, then the
      // ERRProceso text. An empty name or file drops its part together with its separator. With
      // separator "\n", name "App" and file "Main.java", the text starts "NMB: App\nARC:
      // Main.java\n".
      if( vsNombre.length() > 0 ){
        // vsRetorno is still empty at this point, so the name never gets a leading separator.
        vsRetorno += Comun.fncsIF( vsRetorno.length() == 0 , "" , vsSeparador ) + Comun.fncsIF( vsNombre.length() == 0 , "" , "NMB: " + vsNombre );
      }
      if( vsArchivo.length() > 0 ){
        vsRetorno += Comun.fncsIF( vsRetorno.length() == 0 , "" , vsSeparador ) + Comun.fncsIF( vsArchivo.length() == 0 , "" , "ARC: " + vsArchivo );
      }
      // The ERRProceso part is always appended, and gets a separator in front only if a name or
      // file was written before it.
      vsRetorno += Comun.fncsIF( vsRetorno.length() == 0 , "" ,vsSeparador ) + ERRProceso.fncsERR( poClase , psProceso , psError , psDetalle , psAdicional , psSeparador );
    }
    catch( Exception poEXC ){
      // Whatever was appended before the failure is still returned. For example, if the ERRProceso
      // call throws, the name and file part remain.
      ERRProceso.prcImprimir( ERRArchivo.class , "fncsERR" , poEXC , "NMB:"+ psNombre+ " ARC:" + psArchivo + " PRC:" + psProceso );
    }
    return vsRetorno;
  }

  /**
   * Transformar error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   * @param psDetalle   Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional Información adicional sobre el error.
   */
  public static String fncsERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional ){
    return fncsERR( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional  , "" );
  }

  /**
   * Transformar error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   * @param psDetalle   Detalle del error, generalmente se imprime el error.ToString.
   */
  public static String fncsERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle  ){
    return fncsERR( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , "" , "" );
  }

  /**
   * Transformar error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   */
  public static String fncsERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError  ){
    return fncsERR( psNombre , psArchivo , poClase , psProceso , psError , "" , "" , "" );
  }

  /**
   * Transformar error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   */
  public static String fncsERR( String psNombre , String psArchivo , Class poClase , String psProceso ){
    return fncsERR( psNombre , psArchivo , poClase , psProceso , "" , "" , "" , "" );
  }

  /**
   * Transformar error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   */
  public static String fncsERR( String psNombre , String psArchivo  ){
    // Passes a null class and empty process fields, so the text holds the name and file plus
    // whatever ERRProceso returns for empty values.
    return fncsERR( psNombre , psArchivo  , null , "" , "" , "" , "" , "" );
  }

  /**
   * Transformación de mensaje.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información adicional sobre el error.
   */
  public static String fncsMensaje( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError , String psAdicional ){
    String vsRetorno = "";
    try{
      // Unlike the Exception overload of fncsERR, this one passes the trace built by
      // ERRComun.fncsTrace as localization, so the resulting text includes it.
      vsRetorno = fncsMensaje( psNombre , psArchivo , poClase , psProceso , poError.toString() , poError.getMessage() , psAdicional  , ERRComun.fncsTrace( poError.getLocalizedMessage() , poError.getStackTrace() ) );
    }
    catch( Exception poEXC  ){
      ERRProceso.prcImprimir( ERRArchivo.class , "fncsMensaje" , poEXC, fncsERR( psNombre , psArchivo , poClase , psProceso ) );
    }
    return vsRetorno;
  }

  /**
   * Transformación de mensaje.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   */
  public static String fncsMensaje( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError  ){
    return fncsMensaje( psNombre , psArchivo , poClase , psProceso , poError , "" );
  }

  /**
   * Transformación de mensaje.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   * @param psDetalle    Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional  Información Adicional sobre el error.
   * @param psLocalizacion Localizacion (SOLO PUEDE USARSE EN PRUEBAS, O PARA  LA REVISION DE PROCESOS NECESARIOS, YA QUE SINO ES UNA VULNERABILIDAD).
   */
  public static String fncsMensaje( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional , String psLocalizacion ){
    String vsRetorno = "";
    try{
      // Layout is header, then the name/file block, then the process block, then the localization
      // on its own line. The header and the two blocks are concatenated with no separator of their
      // own between them.
      vsRetorno += ERRComun.fncsMensajeEncabezado();
      // The name/file block is built with a null class, empty process fields and "\n" as
      // separator, so class and process details appear only in the next block.
      vsRetorno += fncsERR( psNombre , psArchivo , null , "" , "" , "" , "" , "\n" );
      vsRetorno += ERRProceso.fncsERR( poClase , psProceso , psError , psDetalle , psAdicional , "\n" );
      // An empty localization adds nothing, not even the line break. A null one throws and ends in
      // the catch.
      if( psLocalizacion.length() > 0 ){
        vsRetorno += "\n" + psLocalizacion;
      }
    }
    catch( Exception poEXC ){
      // After a failure, the text built so far is still returned, so the result can hold the
      // header and the name/file block without the rest.
      ERRProceso.prcImprimir( ERRArchivo.class , "fncsMensaje" , poEXC , fncsERR( psNombre , psArchivo , poClase , psProceso ) );
    }
    return vsRetorno;
  }

  /**
   * Transformación de mensaje.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   * @param psDetalle    Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional  Información Adicional sobre el error.
   */
  public static String fncsMensaje( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional ){
    // Localization defaults to "" here and in the shorter overloads, so none of them adds a trace.
    return fncsMensaje( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional  , "" );
  }

  /**
   * Transformación de mensaje.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   * @param psDetalle   Detalle del error, generalmente se imprime el error.ToString.
   */
  public static String fncsMensaje( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle  ){
    return fncsMensaje( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , "" , "" );
  }

  /**
   * Transformación de mensaje.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   */
  public static String fncsMensaje( String psNombre , String psArchivo , Class poClase , String psProceso , String psError  ){
    return fncsMensaje( psNombre , psArchivo , poClase , psProceso , psError , "" , "" , "" );
  }

  /**
   * Transformación de mensaje.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   */
  public static String fncsMensaje( String psNombre , String psArchivo , Class poClase , String psProceso  ){
    return fncsMensaje( psNombre , psArchivo , poClase , psProceso , "" , "" , "" , "" );
  }

  /**
   * Transformación de mensaje.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   */
  public static String fncsMensaje( String psNombre , String psArchivo ){
    return fncsMensaje( psNombre , psArchivo ,  null , "" , "" , "" , "" , "" );
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información Adicional sobre el error.
   */
  public static void prcImprimir( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError , String psAdicional ){
    try{
      // No trace is computed here, which matches the console form above that never shows one.
      prcImprimir( psNombre , psArchivo , poClase , psProceso, poError.toString() , poError.getMessage() , psAdicional );
    }
    catch( Exception poEXC ){
      ERRProceso.prcImprimir( ERRArchivo.class , "prcImprimir" , poEXC , fncsERR( psNombre  , psArchivo  , poClase , psProceso ) );
    }
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   */
  public static void prcImprimir( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError  ){
    // Missing parts default to "" here and in the shorter prcImprimir overloads, and the
    // two-argument form passes a null class.
    prcImprimir( psNombre , psArchivo , poClase , psProceso , poError , "" );
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   * @param psDetalle   Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional Información Adicional sobre el error.
   */
  public static void prcImprimir( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional ){
    try{
      // Printed through the seven-argument fncsMensaje, which passes an empty localization, so
      // console output never contains the stack trace.
      System.out.println( fncsMensaje( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional ) );
    }
    catch( Exception poEXC ){
      ERRProceso.prcImprimir( ERRArchivo.class , "prcImprimir" , poEXC , fncsERR( psNombre , psArchivo , poClase , psProceso ) );
    }
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   * @param psDetalle   Detalle del error, generalmente se imprime el error.ToString.
   */

  public static void prcImprimir( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle  ){
    prcImprimir( psNombre , psArchivo , poClase , psProceso  , psError , psDetalle,"" );
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   */
  public static void prcImprimir( String psNombre , String psArchivo , Class poClase , String psProceso , String psError ){
    prcImprimir( psNombre , psArchivo , poClase , psProceso , psError,"","" );
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   */
  public static void prcImprimir( String psNombre , String psArchivo , Class poClase , String psProceso   ){
    prcImprimir( psNombre , psArchivo , poClase , psProceso , "","","" );
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   */
  public static void prcImprimir( String psNombre , String psArchivo ){
    prcImprimir( psNombre , psArchivo , null,"","","","" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información Adicional sobre el error.
   * @param psLOG       Archivo de seguridad.
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError , String psAdicional , String psLOG){
    try{
      // Builds the full text with the stack trace as localization. A null poError lands in the
      // catch.
      prcRegistrar( psNombre , psArchivo , poClase , psProceso, poError.toString() , poError.getMessage() , psAdicional , ERRComun.fncsTrace( poError.getLocalizedMessage() , poError.getStackTrace() ) , psLOG );
    }
    catch( Exception poEXC ){
      // The fallback logs the failure's own error, message and trace. It describes the original
      // call only through name, file, class and process, so poError is not touched again.
      ERRProceso.prcRegistrar( ERRArchivo.class , "prcRegistrar" , poEXC.toString() , poEXC.getMessage() , fncsERR( psNombre , psArchivo , poClase , psProceso ) , ERRComun.fncsTrace( poEXC.getLocalizedMessage() , poEXC.getStackTrace() ) , psLOG );
    }
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información Adicional sobre el error.
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError , String psAdicional ){
    // The overloads without psLOG pass "" as the log. What that selects is left to
    // ERRComun.prcRegistrar.
    prcRegistrar( psNombre , psArchivo , poClase , psProceso , poError , psAdicional , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError  ){
    prcRegistrar( psNombre , psArchivo , poClase , psProceso , poError , "" , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   * @param psDetalle    Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional  Información Adicional sobre el error.
   * @param psLocalizacion Localizacion (SOLO PUEDE USARSE EN PRUEBAS, O PARA  LA REVISION DE PROCESOS NECESARIOS, YA QUE SINO ES UNA VULNERABILIDAD).
   * @param psLOG        Archivo de seguridad.
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional , String psLocalizacion , String psLOG ){
    // Not wrapped in try. Anything ERRComun.prcRegistrar throws reaches the caller, or reaches the
    // catch above when called from the Exception overload.
    ERRComun.prcRegistrar( fncsMensaje( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional , psLocalizacion ) , psLOG );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   * @param psDetalle    Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional  Información Adicional sobre el error.
   * @param psLocalizacion Localizacion (SOLO PUEDE USARSE EN PRUEBAS, O PARA  LA REVISION DE PROCESOS NECESARIOS, YA QUE SINO ES UNA VULNERABILIDAD).
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional , String psLocalizacion ){
    prcRegistrar( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional , psLocalizacion , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   * @param psDetalle    Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional  Información Adicional sobre el error.
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional ){
    prcRegistrar( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional , "" , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   * @param psDetalle    Detalle del error, generalmente se imprime el error.ToString.
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle  ){
    prcRegistrar( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , "" , "" , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso , String psError  ){
    prcRegistrar( psNombre , psArchivo , poClase , psProceso , psError , "" , "" , "" , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   */
  public static void prcRegistrar( String psNombre , String psArchivo , Class poClase , String psProceso   ){
    prcRegistrar( psNombre , psArchivo , poClase , psProceso , "" , "" , "" , "" , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   */
  public static void prcRegistrar( String psNombre , String psArchivo ){
    prcRegistrar( psNombre , psArchivo , null , "" , "" , "" , "" , "" , "" );
  }

  /**
   * Impresión de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información Adicional sobre el error.
   * @param psLOG       Archivo de seguridad.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError , String psAdicional , String psLOG){
    try{
      // Same split as in prcRegistrar: toString as error, getMessage as detail, and the trace as
      // localization. A null poError lands in the catch.
      prcERR( psNombre , psArchivo , poClase , psProceso, poError.toString() , poError.getMessage() , psAdicional , ERRComun.fncsTrace( poError.getLocalizedMessage() , poError.getStackTrace() ) , psLOG );
    }
    catch( Exception poEXC ){
      // As in prcRegistrar, the fallback carries the failure's own trace and names the original
      // call only by name, file, class and process. It never reads poError again.
      ERRProceso.prcERR( ERRArchivo.class , "prcERR" , poEXC.toString() , poEXC.getMessage() , fncsERR( psNombre , psArchivo , poClase , psProceso ) , ERRComun.fncsTrace( poEXC.getLocalizedMessage() , poEXC.getStackTrace() ) , psLOG );
    }
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información Adicional sobre el error.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError , String psAdicional ){
    prcERR( psNombre , psArchivo , poClase , psProceso , poError , psAdicional , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , Exception poError  ){
    prcERR( psNombre , psArchivo , poClase , psProceso , poError , "" , "" );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   * @param psDetalle    Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional  Información Adicional sobre el error.
   * @param psLocalizacion Localizacion (SOLO PUEDE USARSE EN PRUEBAS, O PARA  LA REVISION DE PROCESOS NECESARIOS, YA QUE SINO ES UNA VULNERABILIDAD).
   * @param psLOG        Archivo de seguridad.
   * @param pbConsola    Indicador de mostrar mensaje en consola.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional , String psLocalizacion , String psLOG , boolean pbConsola ){
    // Console output goes first and leaves out the localization. The log written next gets the
    // full text, including it. With pbConsola false, only the log is written.
    if( pbConsola ){
      prcImprimir( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional );
    }
    // Not wrapped in try, so a log failure reaches the caller after the console line has already
    // been printed.
    ERRComun.prcRegistrar( fncsMensaje( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional , psLocalizacion ) , psLOG );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre     Nombre de la aplicación.
   * @param psArchivo    Nombre del archivo.
   * @param poClase      Clase donde se produjo el error.
   * @param psProceso    Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError      Código del error.
   * @param psDetalle    Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional  Información Adicional sobre el error.
   * @param psLocalizacion Localizacion (SOLO PUEDE USARSE EN PRUEBAS, O PARA  LA REVISION DE PROCESOS NECESARIOS, YA QUE SINO ES UNA VULNERABILIDAD).
   * @param psLOG        Archivo de seguridad.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional , String psLocalizacion , String psLOG ){
    // The overloads without pbConsola always print to the console as well as logging.
    prcERR( psNombre , psArchivo , poClase , psProceso , psError , psDetalle , psAdicional , psLocalizacion , psLOG , true );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre       Nombre de la aplicación.
   * @param psArchivo      Nombre del archivo.
   * @param poClase        Clase donde se produjo el error.
   * @param psProceso      Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError        Código del error.
   * @param psDetalle      Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional    Información Adicional sobre el error.
   * @param psLocalizacion Localizacion (SOLO PUEDE USARSE EN PRUEBAS, O PARA  LA REVISION DE PROCESOS NECESARIOS, YA QUE SINO ES UNA VULNERABILIDAD).
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional , String psLocalizacion ){
    // Passes "" as the log and true for the console. The shorter overloads below do the same,
    // defaulting missing parts to "" and, in the two-argument form, the class to null.
    prcERR( psNombre, psArchivo, poClase, psProceso, psError, psDetalle, psAdicional, psLocalizacion, "", true );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre      Nombre de la aplicación.
   * @param psArchivo     Nombre del archivo.
   * @param poClase        Clase donde se produjo el error.
   * @param psProceso     Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError       Código del error.
   * @param psDetalle     Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional   Información Adicional sobre el error.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle , String psAdicional ){
    prcERR( psNombre, psArchivo, poClase, psProceso, psError, psDetalle, psAdicional, "", "", true );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre      Nombre de la aplicación.
   * @param psArchivo     Nombre del archivo.
   * @param poClase       Clase donde se produjo el error.
   * @param psProceso     Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError       Código del error.
   * @param psDetalle     Detalle del error, generalmente se imprime el error.ToString.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError , String psDetalle  ){
    prcERR( psNombre, psArchivo, poClase, psProceso, psError, psDetalle, "", "", "", true );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase , String psProceso , String psError  ){
    prcERR( psNombre, psArchivo, poClase, psProceso, psError, "", "", "", "", true );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   */
  public static void prcERR( String psNombre , String psArchivo , Class poClase, String psProceso   ){
    prcERR( psNombre, psArchivo, poClase, psProceso, "", "", "", "", "", true );
  }

  /**
   * Registro de error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param psNombre    Nombre de la aplicación.
   * @param psArchivo   Nombre del archivo.
   */
  public static void prcERR( String psNombre , String psArchivo ){
    prcERR( psNombre, psArchivo, null, "", "", "", "", "", "", true );
  }

}
