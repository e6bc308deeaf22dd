/*
 * Gives every value-object subclass a reflective reset and a reflective text dump. Both methods
 * walk from the runtime class up through each superclass, including Object. They act only on
 * instance fields that are neither final nor static, so subclasses need no per-field code.
 * Failures are printed through ERRProceso rather than thrown.
 */
package util.componentes;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import util.Comun;
import util.errores.ERRProceso;

/**
 * Todos los objetos que almacenen datos deberán de heredar de esta clase
 */
public abstract class ObjetoVO implements Serializable
{
    private static final long serialVersionUID = 1;

    /**
     * PROCEDIMIENTO QUE BORRA TODOS LOS DATOS DE LOS CAMPOS QUE NO SEAN
     * FINAL O STATIC
     * (Ojo solo es una referencia, no se puede limpiar el vector de objetos)
     */
    public void prcLimpiar()
    {
        Class voClass = null;
        Field[] voFields = null;
        int viAux = 0;

        // Limpiano todos los atributos de la clase
        try
        {
            voClass = getClass();

            // getSuperclass returns null after Object, which ends the walk, so fields declared in
            // intermediate parent classes are reset too.
            while (voClass != null)
            {
                voFields = voClass.getDeclaredFields();

                if (voFields != null)
                {
                    for (viAux=0; viAux<voFields.length; viAux++)
                    {
                        // Needed so that private fields of subclasses can be written; it is
                        // applied even to fields that are skipped below.
                        voFields[viAux].setAccessible(true);

                        if (!Modifier.isFinal(voFields[viAux].getModifiers()) && !Modifier.isStatic(voFields[viAux].getModifiers()))
                        {
                            // Types are matched by name, so only primitives and names ending in
                            // String are reset. An int becomes 0 and a String becomes empty, while
                            // an Integer, byte, short or array field keeps its value. A String
                            // array is named [Ljava.lang.String; and does not end in String.
                            if (voFields[viAux].getType().getName().equals("boolean"))
                                voFields[viAux].setBoolean(this, false);
                            else if (voFields[viAux].getType().getName().equals("char"))
                                voFields[viAux].setChar(this, ' ');
                            else if (voFields[viAux].getType().getName().equals("double"))
                                voFields[viAux].setDouble(this, 0.0);
                            else if (voFields[viAux].getType().getName().equals("float"))
                                voFields[viAux].setFloat(this, 0);
                            else if (voFields[viAux].getType().getName().equals("int"))
                                voFields[viAux].setInt(this, 0);
                            else if (voFields[viAux].getType().getName().equals("long"))
                                voFields[viAux].setLong(this, 0);
                            else if (voFields[viAux].getType().getName().endsWith("String"))
                                voFields[viAux].set(this, "");
                        }
                    }
                }

                voClass = voClass.getSuperclass();
            }
        }
        catch (Exception poEXC)
        {
            // The first failing field ends the whole walk, so fields after it keep their values
            // while earlier ones stay reset.
            ERRProceso.prcImprimir(getClass(), "prcLimpiar", poEXC);
        }
    }

    /**
     * Esta funcion devuelve todos los valores almacenados en los
     * atributos del objeto
     */
    public String toString()
    {
        String vsRetorno = "";
        Class  voClass   = null;
        Field[] voFields = null;
        Object voObject  = null;
        int    viAux     = 0;
        int    viAux1    = 0;

        try
        {
            voClass = this.getClass();
            // The first line has no leading newline because the text is still empty; each later
            // entry starts on its own line.
            vsRetorno += Comun.fncsIF(vsRetorno.length() == 0, "", "\n") + "CLS: " + voClass.getName();
            // super.toString here is Object's, which gives the class name and hash code.
            vsRetorno += Comun.fncsIF(vsRetorno.length() == 0, "", "\n") + "OBJ: " + super.toString();

            while (voClass != null)
            {
                voFields = voClass.getDeclaredFields();

                if (voFields != null)
                {
                    for (viAux=0; viAux<voFields.length; viAux++)
                    {
                        voFields[viAux].setAccessible(true);

                        if (!Modifier.isFinal(voFields[viAux].getModifiers()) && !Modifier.isStatic(voFields[viAux].getModifiers()))
                        {
                            // The counter is not reset per class, so numbering runs on across the
                            // hierarchy with subclass fields first. For example, a field nombre
                            // holding Ana gives CMP1: nombre (java.lang.String)=Ana.
                            viAux1++;
                            vsRetorno += Comun.fncsIF(vsRetorno.length() == 0, "", "\n");
                            vsRetorno += "CMP" + viAux1 + ": ";
                            vsRetorno += voFields[viAux].getName();
                            vsRetorno += " (";
                            vsRetorno += voFields[viAux].getType().getName();

                            if (voFields[viAux].getType().isArray())
                            	vsRetorno += " [ARRAY]";

                            vsRetorno += ")";
                            vsRetorno += "=";
                            // Primitive values come back boxed. An array prints through its own
                            // toString, not element by element.
                            voObject = voFields[viAux].get(this);

                            if (voObject == null)
                                vsRetorno += "null";
                            else
                                vsRetorno += voObject.toString();
                        }
                    }
                }

                voClass = voClass.getSuperclass();
            }
        }
        catch (Exception poEXC)
        {
            // The text built up to the failure is still returned.
            ERRProceso.prcImprimir(getClass(), "toString", poEXC);
        }

        return vsRetorno;
    }
}
