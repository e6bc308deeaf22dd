package util;

import java.io.Serializable;

import util.errores.ERRProceso;

/**
 * Stateless helpers. Every method catches its own exceptions, reports them through ERRProceso and
 * returns its default or partly computed value instead of throwing.
 */
public class Comun
	implements Serializable {
	private static final long serialVersionUID = 1L;

///////////////////////////////////////////////////////////////////////////////////////////////////
// CONSTANTES INTERNAS /
///////////////////////////////////////////////////////////////////////////////////////////////////
// Memorias
	public static final String MEMORIA_KB		= "KB";
	public static final String MEMORIA_MB		= "MB";
	public static final String MEMORIA_GB		= "GB";
// Funcion NVL
	public static final String NVL_UCASE		= "U";
	public static final String NVL_LCASE		= "L";
	public static final String NVL_TRIM			= "T";
	public static final String NVL_ENCRIPTAR	= "E";
	public static final String NVL_DESENCRIPTAR	= "D";
	public static final String NVL_NONE			= "N";

///////////////////////////////////////////////////////////////////////////////////////////////////
// fnciByteConversion: Convierte una cantidad de bytes a KB, MB o GB /
///////////////////////////////////////////////////////////////////////////////////////////////////
	// [String psTipo] Conversion: KB, MB, GB
	// [long piValor] Valor de la memoria
	public static double fnciByteConversion(long piValor, String psTipo) {
		// The type is trimmed and upper-cased, so " mb" matches MB. An unknown or empty type
		// returns the byte count unchanged.
		String	vsTipo		= fncsNvl(psTipo, "", NVL_TRIM + NVL_UCASE);
		// Widened to double before dividing so fractions survive, e.g. 1572864 with "MB" gives
		// 1.5, where long division would give 1.
		double	vdRetorno	= piValor;
		try {
			if (vsTipo.equals(MEMORIA_KB)) {
				vdRetorno = vdRetorno / 1024;
			} else if (vsTipo.equals(MEMORIA_MB)) {
				vdRetorno = vdRetorno / 1024 / 1024;
			} else if (vsTipo.equals(MEMORIA_GB)) {
				vdRetorno = vdRetorno / 1024 / 1024 / 1024;
			}
		} catch(Exception poEXC) { ERRProceso.prcERR(Comun.class,  "fnciByteConversion"	, poEXC, "VLR:" + String.valueOf(piValor) + " TPS:" + psTipo);}
		return vdRetorno;
	}

///////////////////////////////////////////////////////////////////////////////////////////////////
// NVL /
///////////////////////////////////////////////////////////////////////////////////////////////////
	// [String psOPCIONES] UCASE(U), LCASE(L), TRIM(T/Default)
	// [String psOPCIONAL] Cadena a regresar si psVALOR es null o vacio
	// [String psVALOR] Valor a evaluar
	public static String fncsNvl(String psVALOR, String psOPCIONAL, String psOPCIONES) {
		String vsVALOR		= psVALOR;
		String vsOPCIONAL	= psOPCIONAL;
		String vsOPCIONES	= psOPCIONES;
		try {
			// Obtener valor real
			if (vsVALOR			== null) vsVALOR		= "";
			// The literal text "NULL", in any case and with surrounding spaces, counts as empty,
			// the same as a null reference.
			if (vsVALOR.trim().toUpperCase().equals("NULL")) vsVALOR	= "";
			// Obtener valor opcional
			if (vsOPCIONAL		== null) vsOPCIONAL		= "";
			if (vsOPCIONAL.trim().toUpperCase().equals("NULL")) vsOPCIONAL= "";
			// Si el valor esta vacio se usa el opcional
			if (vsVALOR.length() == 0) vsVALOR = vsOPCIONAL;
			// UCASE / LCASE / TRIM
			vsOPCIONES	= vsOPCIONES.trim().toUpperCase();
			// Options are single letters found anywhere in the string, so "TU" and "UT" behave
			// alike. If both U and L are given, L runs last and lowercase wins.
			if (vsOPCIONES.indexOf(NVL_UCASE) > -1) vsVALOR	= vsVALOR.toUpperCase();
			if (vsOPCIONES.indexOf(NVL_LCASE) > -1) vsVALOR	= vsVALOR.toLowerCase();
			// Trim runs when T is given or no options are given, so the short overloads always
			// trim. Because trimming comes after the empty check, a value of "   " is not replaced
			// by the optional string and comes back as "".
			if (vsOPCIONES.indexOf(NVL_TRIM ) > -1 || vsOPCIONES.length() == 0) vsVALOR	= vsVALOR.trim();
		} catch (Exception poEXC) {ERRProceso.prcImprimir(Comun.class, "fncsNvl", poEXC );}
		return vsVALOR;
	}
	/**
	 * Passes empty options, so the result is trimmed and its case is kept.
	 */
	public static String fncsNvl(String psVALOR, String psOPCIONAL) {return fncsNvl(psVALOR, psOPCIONAL, "");}
	public static String fncsNvl(String psVALOR) {return fncsNvl(psVALOR, "", "");}
///////////////////////////////////////////////////////////////////////////////////////////////////
// IF /
///////////////////////////////////////////////////////////////////////////////////////////////////
	// [boolean pbCONDICION] Condicion boolean para evaluar
	// [int piVERDADERO] Valor a regresar en caso de cumplir la condicion
	// [int piFALSO] Valor a regresar en caso de NO cumplir la condicion
	public static int		fnciIF	(boolean pbCONDICION, int piVERDADERO, int piFALSO) {
		// Like any method call, both values are evaluated before the condition picks one, unlike
		// the ?: operator.
		int viRETORNO = 0;
		try {
			if		(pbCONDICION) viRETORNO	= piVERDADERO;
			else				  viRETORNO	= piFALSO;
		} catch (Exception poEXC) {ERRProceso.prcImprimir(Comun.class, "fnciIF", poEXC ); }
		return viRETORNO;
	}

	// [boolean pbCONDICION] Condicion boolean para evaluar
	// [float pfVERDADERO] Valor a regresar en caso de cumplir la condicion
	// [float pfFALSO] Valor a regresar en caso de NO cumplir la condicion
	public static float		fncfIF	(boolean pbCONDICION, float pfVERDADERO, float pfFALSO) {
		float vfRETORNO = 0;
		try {
			if (pbCONDICION) vfRETORNO	= pfVERDADERO;
			else	vfRETORNO	= pfFALSO;
		} catch (Exception poEXC) {ERRProceso.prcImprimir(Comun.class, "fncfIF", poEXC); }
		return vfRETORNO;
	}

	// [boolean pbCONDICION] Condicion boolean para evaluar
	// [boolean pbVERDADERO] Valor a regresar en caso de cumplir la condicion
	// [boolean pbFALSO] Valor a regresar en caso de NO cumplir la condicion
	public static boolean	fncbIF	(boolean pbCONDICION, boolean pbVERDADERO, boolean pbFALSO) {
		boolean vbRETORNO = false;
		try {
			if (pbCONDICION) vbRETORNO = pbVERDADERO;
			else			 vbRETORNO = pbFALSO;
		} catch (Exception poEXC) {ERRProceso.prcImprimir(Comun.class, "fncbIF", poEXC); }
		return vbRETORNO;
	}

	// [boolean pbCONDICION] Condicion boolean para evaluar
	// [String psVERDADERO] Valor a regresar en caso de cumplir la condicion
	// [String psFALSO] Valor a regresar en caso de NO cumplir la condicion
	public static String 	fncsIF	(boolean pbCONDICION, String psVERDADERO, String psFALSO) {
		String vsRETORNO = "";
		try {
			if (pbCONDICION) vsRETORNO = psVERDADERO;
			else			 vsRETORNO = psFALSO;
		} catch (Exception poEXC) {ERRProceso.prcImprimir(Comun.class, "fncsIF", poEXC); }
		return vsRETORNO;
	}
	/**
	 * When the condition is false the result is "".
	 */
	public static String	fncsIF	(boolean pbCONDICION, String psVERDADERO) {
		return fncsIF(pbCONDICION, psVERDADERO, "");
	}
///////////////////////////////////////////////////////////////////////////////////////////////////
// Regresa el nombre del archivo, con o sin extension
// [String psCADENA]	Cadena a evaluar
// [boolean pbEXTENSION]	Denota si se se desea conservar la extension de la cadena
	/******************************************************************************\
	* T=EXTENSION * *
	* Ejemplo 1: C:\DIR\FOO.EXT [T=TRUE] Regreso: FOO.EXT *
	* Ejemplo 2: C:\DIR\FOO.EXT [T=FALSE] Regreso: FOO *
	\******************************************************************************/
	public static String fncsArchivo(String psCADENA,boolean pbEXTENSION) {
		String	vsRETORNO	= "";
		int		viPOS		= 0;	// Posicion de la cadena analizada
		try {
			// Backslash is tried first and slash only if no backslash exists. So "C:/A\B/C.TXT"
			// yields "B/C.TXT". With no separator the position stays -1 and the whole string is
			// kept.
			viPOS		= psCADENA.lastIndexOf("\\"); // WINDOWS
			if (viPOS == -1) viPOS	= psCADENA.lastIndexOf("/");	// UNIX
			vsRETORNO	= psCADENA.substring(viPOS + 1);
			if (!pbEXTENSION) {
				// Only the last dot is cut, and only in the file name: "A.TAR.GZ" gives "A.TAR". A
				// null path ends in the catch and returns "".
				viPOS	= vsRETORNO.lastIndexOf(".");
				if (viPOS != -1) vsRETORNO	= vsRETORNO.substring(0, viPOS);
			}
		} catch (Exception poEXC) { ERRProceso.prcImprimir(Comun.class, "fncsArchivo", poEXC); }
		return vsRETORNO;
	}
	/**
	 * Keeps the extension by default.
	 */
	public static String fncsArchivo(String psCADENA) {return fncsArchivo(psCADENA,true);}
}
