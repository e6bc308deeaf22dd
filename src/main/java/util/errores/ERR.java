package util.errores;

import java.io.Serializable;

import util.Comun;
import util.Fechas;

/**
 * Manejo centralizado de mensajes.
 */
public class ERR implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Tipo de mensajes: Información. */
  public static final String MSG_INFORMACION = "INF";
  /** Tipo de mensajes: Mensaje. */
  public static final String MSG_MENSAJE = "MSG";
  /** Tipo de mensajes: Error. */
  public static final String MSG_ERROR = "ERR";
  /** Tipo de mensajes: Advertencia. */
  public static final String MSG_WARNING = "WRN";

  //PROPIEDADES

  //Objeto que contiene los detalles del error.
  private ERRVO goVO = null;
  //Indicador de mostrar mensaje en consola.
  private boolean gbConsola = true;
  //Archivo de reconocimiento de  log de errores.
  private String gsLOG = "";
  //Indicador para el tipo de mensaje
  private String gsTipo = "";
  //Mensaje a mostrar al usuario
  private String gsMensaje = "";

  //CONSTRUCTORES

  /**
   * Constructor de la clase.
   *
   * @param  psLOG       Archivo de seguridad.
   */
  public ERR( String psLOG ) {
    // Runs the no-argument constructor first, so goVO is created by both constructors.
    this();
    gsLOG = psLOG;
  }

  /**
   * Constructor de la clase.
   */
  public ERR() {
    goVO = new ERRVO();
  }

  //MÉTODOS

  /**
   * Obtiene información de error.
   *
   * @return             Objeto con detalles de error.
   */
  public ERRVO getVO() {
    return goVO;
  }

  /**
   * Establece información de error.
   *
   * @param               poValor Objeto con detalles de error.
   */
  public void setVO( ERRVO poValor ) {
    goVO = poValor;
  }

  /**
   * Obtiene el indicador de mostrar mensaje en consola.
   *
   * @return              Indicador de mostrar mensaje en consola.
   */
  public boolean getConsola() {
    return gbConsola;
  }

  /**
   * Establece el indicador de mostrar mensaje en consola.
   *
   * @param   pbValor     Indicador de mostrar mensaje en consola.
   */
  public void setConsola( boolean pbValor ) {
    gbConsola = pbValor;
  }

  /**
   * Obtiene archivo de reconocimiento de log de errores.
   *
   * @return              Archivo de reconocimiento de log de errores.
   */
  public String getLOG() {
    return gsLOG;
  }

  /**
   * Establece archivo de reconocimiento de log de errores.
   *
   * @param   psValor     Archivo de reconocimiento de log de errores.
   */
  public void setLOG( String psValor ) {
    gsLOG = psValor;
  }

  /**
   * Obtiene el tipo de mensaje.
   *
   * @return              Tipo de mensaje.
   */
  public String getTipo() {
    return gsTipo;
  }

  /**
   * Establece el tipo de mensaje.
   *
   * @param   psValor     Tipo de mensaje.
   */
  public void setTipo( String psValor ) {
    gsTipo = psValor;
  }

  /**
   * Obtiene el mensaje.
   *
   * @return              Mensaje.
   */
  public String getMensaje() {
    return gsMensaje;
  }

  /**
   * Establece el mensaje.
   *
   * @param   psValor     Mensaje.
   */
  public void setMensaje( String psValor ) {
    // Appends instead of replacing. The first value is kept as given and each later one is joined
    // with "<br>", so "a" then "b" leaves "a<br>b". A null psValor is appended as the text "null".
    // Only prcMensajeLimpiar empties it.
    gsMensaje += Comun.fncsIF( gsMensaje.length() == 0 , "" , "<br>" ) + psValor;
  }

  /**
   * Indica que se produjo un error, verificando que no halla sido consumido.
   *
   * @return              true si se produjo el error y no ha sido consumido.
   */
  public boolean fncbERR(){
    // Requires goVO to be non-null, although setVO accepts any value.
    return goVO.fncbERR();
  }

  /**
   * Imprime error, con mensaje.
   *
   * @param psTipo     Tipo de mensaje; INF, MSG, ERR, WRN.
   * @param psMensaje  Mensaje de error.
   */
  public void prcERR( String psTipo , String psMensaje ){
    try{
      // A non-empty type is followed by a space, so "ERR" and "x" give "ERR x".
      ERRComun.prcERR( Comun.fncsIF( psTipo.length() > 0 , psTipo + " " ) + psMensaje , gsLOG , gbConsola );
    }
    catch( Exception poEXC ){
      // A failure here, such as a null psTipo, is reported through the class-based overload. It is
      // therefore stored in goVO when no other error is pending.
      prcERR( this.getClass() , "prcERR" , poEXC , "MSG: " + psMensaje );
    }
  }

  /**
   * Imprime error.
   *
   * @param psMensaje  Mensaje de error.
   */
  public void prcERR( String psMensaje ){
    prcERR( "", psMensaje );
  }

  /**
   * Imprime error, con el objeto de error.
   *
   * @param poVO      Objeto de error.
   */
  public void prcERR( ERRVO poVO ){
    try{
      // Copies poVO's fields into goVO only when goVO holds no unconsumed error. A null poVO ends
      // in the catch below.
      prcERR( poVO.getClase() , poVO.getProceso() , poVO.getError() , poVO.getDetalle() , poVO.getAdicional() , poVO.getLocalizacion() );
    }
    catch( Exception poEXC ){
      prcERR( this.getClass() , "prcERR" , poEXC );
    }
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError     Error tecnico de excepción, del lenguaje, plataforma u otro.
   * @param psAdicional Información Adicional sobre el error.
   */
  public void prcERR( Class poClase , String psProceso , Exception poError , String psAdicional ){
    try{
      // The exception is split into error (toString), detail (getMessage) and localization (a
      // trace built from the localized message and the stack). Only the exception overloads fill
      // localization; the string overloads pass "".
      prcERR( poClase , psProceso , poError.toString() , poError.getMessage() , psAdicional  , ERRComun.fncsTrace( poError.getLocalizedMessage() , poError.getStackTrace() ) );
    }
    catch( Exception poEXC ){
      // Falls back to ERRProceso instead of this instance, so a failure here, for example a null
      // poError, is not stored in goVO and does not re-enter these overloads.
      ERRProceso.prcERR( this.getClass() , "prcERR" , poEXC , ERRProceso.fncsERR( poClase , psProceso ) );
    }
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, stack.
   *
   * @param poClase    Clase donde se produjo el error.
   * @param psProceso  Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param poError    Error tecnico de excepción, del lenguaje, plataforma u otro.
   */
  public void prcERR( Class poClase , String psProceso , Exception poError ){
    prcERR( poClase , psProceso , poError , "" );
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle, mensaje, stack.
   *
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   * @param psDetalle   Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional Información adicional sobre el error.
   */
  private void prcERR( Class poClase , String psProceso , String psError , String psDetalle , String psAdicional , String psLocalizacion ){
    try{
      // The details of the first unconsumed error stay in goVO. Later calls do not overwrite them
      // until prcLimpiar runs, but each call is still written out below with its own values.
      if( !goVO.fncbERR() ){
        goVO.setClase( poClase );
        goVO.setProceso( psProceso );
        goVO.setError( psError );
        goVO.setDetalle( psDetalle );
        goVO.setAdicional( psAdicional );
        goVO.setLocalizacion( psLocalizacion );
      }
      // Name and file come from goVO, and everything else comes from this call's own arguments.
      // gbConsola decides whether the text is also printed to the console before it is logged.
      ERRArchivo.prcERR( goVO.getNombre() , goVO.getArchivo() , poClase , psProceso , psError , psDetalle , psAdicional , psLocalizacion , gsLOG , gbConsola );
    }
    catch( Exception poEXC ){
      ERRProceso.prcImprimir( this.getClass() , "prcERR" , poEXC , ERRProceso.fncsERR( poClase , psProceso , psError ) );
    }
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle.
   *
   * @param poClase     Clase donde se produjo el error.
   * @param psProceso   Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError     Código del error.
   * @param psDetalle   Detalle del error, generalmente se imprime el error.ToString.
   * @param psAdicional Información adicional sobre el error.
   */
  public void prcERR( Class poClase , String psProceso , String psError , String psDetalle , String psAdicional ){
    prcERR( poClase , psProceso , psError , psDetalle , psAdicional , "" );
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle.
   *
   * @param poClase    Clase donde se produjo el error.
   * @param psProceso  Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError    Código del error.
   * @param psDetalle  Detalle del error, generalmente se imprime el error.ToString.
   */
  public void prcERR( Class poClase , String psProceso , String psError , String psDetalle ){
    prcERR( poClase , psProceso , psError , psDetalle , "" , "" );
  }

  /**
   * Imprime error, con la clase, proceso, error, detalle.
   *
   * @param poClase    Clase donde se produjo el error.
   * @param psProceso  Proceso anidado donde se produjo el error; método, procedimiento, función, etc.
   * @param psError    Código del error.
   */
  public void prcERR( Class poClase , String psProceso , String psError ){
    prcERR( poClase , psProceso , psError , "" , "" , "" );
  }

  /**
   * Limpiar el error, una vez revisado.
   */
  public void prcLimpiar(){
    try{
      goVO.prcLimpiar();
    }
    catch( Exception poEXC ){
      ERRProceso.prcERR( this.getClass() , "prcLimpiar" , poEXC );
    }
  }

  /**
   * Limpiar el mensaje, una vez revisado.
   */
  public void prcMensajeLimpiar(){
    // Resets the type to MSG_MENSAJE, not to the empty value a new instance starts with.
    gsTipo = MSG_MENSAJE;
    gsMensaje = "";
  }

  /**
   * Impresión de mensaje.
   *
   * @param psTipo     Tipo de mensaje; INF, MSG, ERR, WRN.
   * @param psMensaje  Mensaje de error.
   * @param pbFecha    Indicador de impresión de fecha.
   */
  public void prcRegistrar( String psTipo , String psMensaje , boolean pbFecha ){
    try{
      // Optional prefixes come in this order: system date, then type, each followed by a space. A
      // non-empty type with "ok" and the date on gives the date, then the type, then "ok".
      ERRComun.prcRegistrar( Comun.fncsIF( pbFecha , Fechas.fncsSistema() + " " ) + Comun.fncsIF( psTipo.length() > 0 , psTipo + " " ) + psMensaje , gsLOG );
    }
    catch( Exception poEXC ){
      ERRProceso.prcERR( this.getClass() , "prcRegistrar" , poEXC , "TPS:" + psTipo + " MSG:" + psMensaje );
    }
  }

  /**
   * Impresión de mensaje.
   *
   * @param psTipo     Tipo de mensaje; INF, MSG, ERR, WRN.
   * @param psMensaje  Mensaje de error.
   */
  public void prcRegistrar( String psTipo , String psMensaje ){
    // The overloads without pbFecha always stamp the date.
    prcRegistrar( psTipo , psMensaje , true );
  }

  /**
   * Impresión de mensaje.
   *
   * @param psMensaje  Mensaje de error.
   * @param pbFecha    Indicador de impresión de fecha.
   */
  public void prcRegistrar( String psMensaje , boolean pbFecha ){
    prcRegistrar( "" , psMensaje , pbFecha );
  }

  /**
   * Impresión de mensaje.
   *
   * @param psMensaje  Mensaje de error.
   */
  public void prcRegistrar( String psMensaje ){
    prcRegistrar( "" , psMensaje , true );
  }

}
