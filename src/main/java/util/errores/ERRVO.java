package util.errores;

import java.io.Serializable;

import util.componentes.ObjetoVO;

/**
 * <p>
 * ERRVO
 * </p>
 * 
 *
 */
public class ERRVO extends ObjetoVO implements Serializable {
    
    //VARIABLES MIEMBRO
        
    private static final long serialVersionUID = 1L;
    private String gsNombre = ""; //Nombre, identificación del error
    private String gsArchivo = ""; //Nombre del archivo que se utiliza para registrar el error
    private Class goClase = null; //Clase que generó el error
    private String gsProceso = ""; //Proceso que generó el error
    private String gsError = ""; //Descripción del error, a nivel de nuestras funciones   
    private String gsDetalle = ""; //Descripción del error, el detalle del error, se requiere para el modo desarrollo o pruebas
    private String gsAdicional = ""; //Datos asociados al error, o adicionales que se requiere para mostrar
    private String gsLocalizacion = ""; //Indicador de error, traza del error generado
    
    //GETTERS Y SETTERS
    
    /**
     * 
     * <p>
     * El getter del Nombre de quién manda a llamar el Procedimiento
     * </p>
     * @return El valor del Nombre <String> de quién manda a llamar el Procedimiento
     */        
    public String getNombre() {
        // Fields start as empty strings, so a fresh object reports no error and getters never
        // return null until a setter stores one.
        return gsNombre;
    }//Fin: getNombre
        
    /**
     *
     * <p>
     * La modificación del valor de Nombre de quién manda a llamar el Procedimiento
     * </p>
     * @param
     *      psValor <String> - El nuevo valor para el Nombre de quién manda a llamar el Procedimiento
     *
     */        
    public void setNombre(String psValor) {
        gsNombre = psValor;
    }//Fin: setNombre
        
    /**
     * 
     * <p>
     * El getter de Nombre del Archivo que se utilizara para registrar los errores
     * </p>
     * @return El valor del Archivo <String> que se utilizara para registrar los errores
     */        
    public String getArchivo() {
        return gsArchivo;
    }//Fin: getArchivo
        
    /**
     *
     * <p>
     * La modificación del valor del Archivo que se utilizara para registrar los errores
     * </p>
     * @param
     *      psValor <String> - Nuevo valor para el Archivo
     *
     */        
    public void setArchivo(String psValor) {
        gsArchivo = psValor;
    }//Fin: setArchivo
        
    /**
     * 
     * <p>
     * El getter de la Clase
     * </p>
     * @return El valor de la Clase <Class>
     */        
    public Class getClase() {
        return goClase;
    }//Fin: getClase
        
    /**
     *
     * <p>
     * La modificación de la Clase
     * </p>
     * @param
     *      poValor <Class> - El nuevo valor para el Clase
     *
     */        
    public void setClase(Class poValor) {
        goClase = poValor;
    }//Fin: setClase
        
    /**
     * 
     * <p>
     * El getter del Procedimiento
     * </p>
     * @return El valor del Procedimiento <String>
     */        
    public String getProceso() {
        return gsProceso;
    }//Fin: getProceso
        
    /**
     *
     * <p>
     * La modificación del Procedimiento
     * </p>
     * @param
     *      psValor <String> - El nuevo valor para el Procedimiento
     *
     */        
    public void setProceso(String psValor) {
        gsProceso = psValor;
    }//Fin: setProceso
        
    /**
     * 
     * <p>
     * El getter de la Descripción del error, a nivel de nuestras funciones
     * </p>
     * @return El valor de la Descripción del error, a nivel de nuestras funciones <String>
     */        
    public String getError() {
        return gsError;
    }//Fin: getError
        
    /**
     *
     * <p>
     * La modificación de la Descripción del error, a nivel de nuestras funciones
     * </p>
     * @param
     *      psValor <String> - El nuevo valor para la Descripción del error, a nivel de nuestras funciones
     *
     */        
    public void setError(String psValor) {
        // Setters store the value as given, null included; fncbERR counts a null field as empty.
        gsError = psValor;
    }//Fin: setError
        
    /**
     * 
     * <p>
     * El getter de la Descripción del error, el detalle del error, se requiere para el modo desarrollo o pruebas
     * </p>
     * @return El valor de la Descripción del error, el detalle del error, se requiere para el modo desarrollo o pruebas <String>
     */        
    public String getDetalle() {
        return gsDetalle;
    }//Fin: getDetalle
        
    /**
     *
     * <p>
     * La modificación de la Descripción del error, el detalle del error, se requiere para el modo desarrollo o pruebas
     * </p>
     * @param
     *      psValor <String> - El nuevo valor para la Descripción del error, el detalle del error, se requiere para el modo desarrollo o pruebas
     *
     */        
    public void setDetalle(String psValor) {
        gsDetalle = psValor;
    }//Fin: setDetalle
        
    /**
     * 
     * <p>
     * El getter de los Datos asociados al error, o adicionales que se requiere para mostrar
     * </p>
     * @return El valor de los Datos asociados al error, o adicionales que se requiere para mostrar <String>
     */        
    public String getAdicional() {
        return gsAdicional;
    }//Fin: getAdicional
        
    /**
     *
     * <p>
     * La modificación de los Datos asociados al error, o adicionales que se requiere para mostrar
     * </p>
     * @param
     *      psValor <String> - El nuevo valor para los Datos asociados al error, o adicionales que se requiere para mostrar
     *
     */        
    public void setAdicional(String psValor) {
        gsAdicional = psValor;
    }//Fin: setAdicional
        
    /**
     * 
     * <p>
     * El getter del Indicador de error, traza del error generado
     * </p>
     * @return El valor del Indicador de error, traza del error generado <String>
     */        
    public String getLocalizacion() {
        return gsLocalizacion;
    }//Fin: getLocalizacion
        
    /**
     *
     * <p>
     * La modificación del Indicador de error, traza del error generado
     * </p>
     * @param
     *      psValor <String> - El nuevo valor para el Indicador de error, traza del error generado
     *
     */        
    public void setLocalizacion(String psValor) {
        gsLocalizacion = psValor;
    }//Fin: setLocalizacion
    
    //PROCEDIMIENTOS
    
    /**
     *
     * <p>
     * El procedimiento que limpia lo valores de la ERR
     * </p>
     */        
    public void prcLimpiar() {
        
        //Se invoca al limpiar del padre ObjetoVO
        super.prcLimpiar();
        
        //Se limpian los objetos de tipo Class
        goClase=null;
    }//Fin: prcLimpiar
    
    /**
     *
     * <p>
     * El procedimiento que hace una copia de los valores de la ERR
     * </p>
     *
     * @param
     *      poVO <ERRVO> - El objeto VO, a copia la información
     *
     */        
    public void prcCopiar(ERRVO poVO) {
        
        // A null poVO throws on the first getter, so no field is changed. The failure is printed
        // and written to the default log.
        try {
            // Every field is overwritten, empty values included, so the result is a full copy
            // rather than a merge. The strings cannot change afterwards, and the Class reference
            // is the same object in both records.
            gsNombre = poVO.getNombre();
            gsArchivo = poVO.getArchivo();
            goClase = poVO.getClase();
            gsProceso = poVO.getProceso();
            gsError = poVO.getError();
            gsDetalle = poVO.getDetalle();
            gsAdicional = poVO.getAdicional();
            gsLocalizacion = poVO.getLocalizacion();
        }//Fin: try
        catch (Exception poEXC) {
            
            ERRProceso.prcERR(getClass(),"prcCopiar",poEXC);
        }
    }//Fin: prcCopiar
    
    /**
     *
     * <p>
     * La función que evalua si exite error
     * </p>
     * @return <boolean> - True, SI existe un error
     */        
    public boolean fncbERR() {
        
        //VARIABLES PROCEDIMIENTO 
        boolean vbRetorno = false;
        
        // Only error, detalle and localizacion count. A record holding just nombre, archivo,
        // clase, proceso or adicional reports no error.
        try {
            
            //Cuando hay información en alguno de los campos, señal de que ha ocurido un error
            if ((gsError != null && gsError.length()>0) || (gsDetalle != null && gsDetalle.length()>0) || (gsLocalizacion != null && gsLocalizacion.length()>0))
            {
                vbRetorno=true;
            }
        }//Fin: try
        catch (Exception poEXC) {
            
            // Only printed, not logged, and the result stays false.
            ERRProceso.prcImprimir(getClass(),"fncbERR",poEXC);
        }
        
        return vbRetorno;
    }//Fin: fncbERR
}//Fin: ERRVO
