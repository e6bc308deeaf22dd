package util.red;

import java.io.Serializable;

import util.Comun;
import util.componentes.ObjetoVO;
import util.errores.ERRProceso;

/**
 * Objeto de Valor con el código, el resultado y los errores de una ejecución.
 */
public class ShellVO extends ObjetoVO implements Serializable {
    //  Atributos de la clase
    private static final long serialVersionUID = 1L;

    /**
     * -1 marks a code that was never set; both constructors and prcLimpiar return to it.
     */
    private int giCodigo         =  -1;
    private String gsResultado   =  "";
    private String gsErrores     =  "";

    /**
     * Obtener un objeto con los datos que fueron enviados como argumentos del constructor.
     * @param piCodigo
     * @param psResultado
     * @param psErrores
     */
    public ShellVO(int piCodigo, String psResultado, String psErrores) {
        super();
        
        // The constructor stores the values as given, while the setters pass them through
        // Comun.fncsNvl first.
        giCodigo        =  piCodigo;
        gsResultado     =  psResultado;
        gsErrores       =  psErrores;
        
    }

    /**
     * Obtener un objeto.
     */    
    public ShellVO() {
      this(-1, "", "");
    }

    public int getCodigo() {
        return giCodigo;
    }

    public void setCodigo(int piValor) {
        giCodigo = piValor;
    }

    public String getResultado() {
        return gsResultado;
    }

    public void setResultado(String psValor) {
        gsResultado = Comun.fncsNvl(psValor, "", "N");
    }

    public String getErrores() {
        return gsErrores;
    }

    public void setErrores(String psValor) {
        gsErrores = Comun.fncsNvl(psValor, "", "N");
    }

    /**
     * ObjetoVO.prcLimpiar empties result and error text; the code goes back to -1 here.
     */
    public void prcLimpiar() {
        super.prcLimpiar();
        
        giCodigo      =  -1;
    }

    /**
     * A null poVO fails on its first getter, so nothing is copied and the error goes to
     * ERRProceso.
     */
    public void prcCopiar(ShellVO poVO) {
        try {
            giCodigo      =  poVO.getCodigo();
            gsResultado   =  poVO.getResultado();
            gsErrores     =  poVO.getErrores();
        } catch (Exception poEXC) {
            ERRProceso.prcERR(this.getClass(), "prcCopiar", poEXC);
        }
    }
}
