/*
 * Reports facts about the host and the running JVM: system properties, an operating-system family,
 * the local address and host name, the working directory, and Runtime memory and processor
 * figures. Failures are caught, passed to ERRProceso and turned into an empty string or zero, so
 * callers must read those values as unknown. Most property readers go through fncsPropiedad.
 */
package util;

import java.io.File;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.Locale;

import util.errores.ERRProceso;

public class Sistema
implements Serializable{

	private static final long serialVersionUID = 1L;

	public static final String SO_WINDOWS = "WINDOWS";
	public static final String SO_UNIX = "UNIX";
	public static final String SO_OTRO = "OTRO";

	private static final String SO_MICROSOFT = "MICROSOFT";
	private static final String SO_VISTA = "VISTA";
	private static final String SO_LINUX = "LINUX";
	private static final String SO_SOLARIS = "SOLARIS";
	private static final String SO_UBUNTU = "UBUNTU";
	private static final String SO_SUSE = "SUSE";

	public static String fncsNombre(){
	  return fncsPropiedad("os.name");
	}

	public static String fncsArquitectura(){
	  return fncsPropiedad("os.arch");
	}

	/**
	 * Maps an os.name value to WINDOWS, UNIX or OTRO by substring, testing the Windows markers
	 * first. Windows 10 gives WINDOWS, Linux gives UNIX, and Mac OS X or null gives OTRO.
	 */
	public static String fncsTipo(String psSO){

	String vsRetorno = "";
	// os.name comes mixed case, e.g. "Windows 10"
	String vsSO = psSO == null ? "" : psSO.toUpperCase(Locale.ROOT);

	try{

	  if (vsSO.indexOf(SO_WINDOWS) > -1 || 
		vsSO.indexOf(SO_MICROSOFT) > -1 ||
		vsSO.indexOf(SO_VISTA) > -1){
	vsRetorno = SO_WINDOWS;
	  }else if (vsSO.indexOf(SO_UNIX) > -1 || vsSO.indexOf(SO_LINUX) > -1 ||
		vsSO.indexOf(SO_SOLARIS) > -1 ||
		vsSO.indexOf(SO_SUSE) > -1 ||
		vsSO.indexOf(SO_UBUNTU) > -1){
	vsRetorno = SO_UNIX;
	  }else{
	vsRetorno = SO_OTRO;
	  }
	}catch(Exception poEXC){
	  ERRProceso.prcImprimir(Sistema.class,"fncsTipo",poEXC);
	}

	return vsRetorno;

	}

	public static String fncsTipo(){

	return fncsTipo(fncsNombre());

	}

	public static String fncsVersion(){

	return fncsPropiedad("os.version");

	}

	public static String fncsUsuario(){

	return fncsPropiedad("user.name");

	}

	/**
	 * Returns the local host's textual address; only if that is empty does it build a dotted form
	 * from the raw address bytes.
	 */
	public static String fncsEquipoIP(){

	String vsRetorno = "";
	InetAddress voIA = null;
	byte[] voIP = null;
	
	int viAux = 0;

	try{

	  voIA = InetAddress.getLocalHost();
	  vsRetorno = voIA.getHostAddress();

	  if (vsRetorno.length() != 0){
	return vsRetorno;
	  }else{
	voIP = voIA.getAddress();

	for(viAux = 0; viAux < voIP.length; viAux++){
	  if (viAux > 0){
		vsRetorno = vsRetorno + ".";
	  }
	  // Java bytes are signed, so masking with 0xFF recovers 0 to 255: byte -64 becomes 192. Every
	  // byte is joined with dots, so a 16-byte IPv6 address gives sixteen numbers.
	  vsRetorno = vsRetorno + (voIP[viAux] & 0x00FF);
	}
	  }
	}catch(Exception poEXC){
	  ERRProceso.prcImprimir(Sistema.class,"fncsEquipoIP",poEXC);
	}

	return vsRetorno;

	}

	public static String fncsEquipoNombre(){

	String vsRetorno = "";

	InetAddress voIA = null;

	try{

	  voIA = InetAddress.getLocalHost();
	  vsRetorno = voIA.getHostName();

	}catch(Exception poEXC){
	  ERRProceso.prcImprimir(Sistema.class,"fncsEquipoNombre",poEXC);
	}

	return vsRetorno;

	}

	public static String fncsJavaClassPath(){

	return fncsPropiedad("java.class.path");

	}

	public static String fncsJavaHome(){

	return fncsPropiedad("java.home");

	}

	public static String fncsJavaVersion(){

	return fncsPropiedad("java.version");

	}

	public static String fncsPath(){

	String vsRetorno = "";
	File voFile = null;

	try{

	  // The canonical path of "." is the JVM's working directory with . and .. resolved.
	  voFile = new File(".");
	  vsRetorno = voFile.getCanonicalPath();

	}catch(Exception poEXC){
	  ERRProceso.prcERR(Sistema.class,"fncsPath",poEXC);
	}

	return vsRetorno;

	}

	public static String fncsPropiedad(String psNombre){

	String vsRetorno = "";

	try{
	  // System.getProperty throws for a null or empty name; that exception is caught here and the
	  // method returns an empty string.
	  vsRetorno = Comun.fncsNvl(System.getProperty(psNombre));
	}catch(Exception poEXC){
	  ERRProceso.prcERR(Sistema.class,"fncsPropiedad",poEXC);
	}

	return vsRetorno;

	}

	public static long fnciMemoriaLibre(){

	long viRetorno = 0;

	try{
	  viRetorno = Runtime.getRuntime().freeMemory();
	}catch(Exception poEXC){
	  ERRProceso.prcERR(Sistema.class,"fnciMemoriaLibre",poEXC);
	}

	return viRetorno;

	}

	public static long fnciMemoriaMaxima(){

	long viRetorno = 0;

	try{
	  // maxMemory returns Long.MAX_VALUE when the JVM has no limit; all of these memory figures
	  // are in bytes.
	  viRetorno = Runtime.getRuntime().maxMemory();
	}catch(Exception poEXC){
	  ERRProceso.prcERR(Sistema.class,"fnciMemoriaMaxima",poEXC);
	}

	return viRetorno;

	}

	public static long fnciMemoriaTotal(){

	long viRetorno = 0;

	try{
	  viRetorno = Runtime.getRuntime().totalMemory();
	}catch(Exception poEXC){
	  ERRProceso.prcERR(Sistema.class,"fnciMemoriaTotal",poEXC);
	}

	return viRetorno;

	}

	public static int fnciProcesadores(){

	int viRetorno = 0;

	try{
	  viRetorno = Runtime.getRuntime().availableProcessors();
	}catch(Exception poEXC){
	  ERRProceso.prcERR(Sistema.class,"fnciProcesadores",poEXC);
	}

	return viRetorno;

	}


}
