package util.smtp;

import java.io.File;
import java.io.Serializable;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import util.Cadenas;
import util.componentes.Objeto;
import util.errores.ERR;
import util.errores.ERRProceso;

/**
 * Clase para enviar mensajes de correo electrónico por SMTP.
 */
public class SMTP extends Objeto implements Serializable {
	private static final long serialVersionUID = 1L;

	// Atributos de la clase
  private String gsEquipo          =  "";
  /**
   * With a user, prcEnviar logs in with these credentials when the server offers AUTH.
   */
  private String gsUsuario         =  "";
  private String gsContrasenia     =  "";
  
  private boolean gbDebug          =  false;
  
  /**
   * Stays null until prcInicializar. Parts accumulate across prcEnviar calls until prcInicializar
   * replaces it.
   */
  private MimeMultipart goMimeMultipart  =  null;
  
  // Constructor de la clase
  /**
   * Constructor para enviar mensajes de corre electrónico.
   * 
   * @param psEquipo .
   * @param psUsuario .
   * @param psContrasenia .
   * @param pbDebug .
   */
  public SMTP(String psEquipo, String psUsuario, String psContrasenia, boolean pbDebug) {
    this(null, psEquipo, psUsuario, psContrasenia, pbDebug);
  } // SMTP
  
  /**
   * Constructor para enviar mensajes de corre electrónico.
   * 
   * @param psEquipo .
   * @param psUsuario .
   * @param psContrasenia .
   */
  public SMTP(String psEquipo, String psUsuario, String psContrasenia) {
    this(null, psEquipo, psUsuario, psContrasenia);
  } // SMTP
  
  /**
   * Constructor para enviar mensajes de corre electrónico.
   * 
   * @param poERR .
   * @param psEquipo .
   * @param psUsuario .
   * @param psContrasenia .
   * @param pbDebug .
   */
  public SMTP(ERR poERR, String psEquipo, String psUsuario, String psContrasenia, boolean pbDebug) {
    super(poERR);
    
    try {
      // Cargar las variables necesarias
      gsEquipo =  psEquipo;
      gsUsuario = psUsuario;
      gsContrasenia =  psContrasenia;
      
      gbDebug =  pbDebug;
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "SMTP", poEXC);
    } // try/catch (Exception poEXC)
  } // SMTP
  
  /**
   * Constructor para enviar mensajes de corre electrónico.
   * 
   * @param poERR .
   * @param psEquipo .
   * @param psUsuario .
   * @param psContrasenia .
   */
  public SMTP(ERR poERR, String psEquipo, String psUsuario, String psContrasenia) {
    this(poERR, psEquipo, psUsuario, psContrasenia, false);
  } // SMTP
  
  /**
   * Inicializar todo para poder enviar el mensaje de correo.
   * 
   */
  public void prcInicializar() {
    try {
      // The "related" subtype lets the HTML body refer to inline images by Content-ID. Calling
      // this again drops all parts added before.
      goMimeMultipart =  new MimeMultipart("related");
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "prcInicializar", poEXC);
    } // try/catch (Exception poEXC)
  } // prcInicializar()
  
  /**
   * Agregar un archivo para enviar con el mensaje de correo electrónico.
   * 
   * @param psArchivo .
   */
  public void prcArchivoAdjuntar(String psArchivo) throws Exception {
    // Declarar las variables
    File voArchivo            =  null;
    BodyPart voBody           =  null;
    DataSource voDataSource   =  null;
    
    // Errors are logged and not rethrown. With no multipart yet, addBodyPart throws and the error
    // is logged.
    try {
      // Asignar las variables
      voArchivo =  new File(psArchivo);
      voBody =  new MimeBodyPart();
      
      // Cargar e informar del archivo
      voDataSource =  new FileDataSource(voArchivo);
      // Cargar los datos del archivo a subir
      voBody.setDataHandler(new DataHandler(voDataSource));
      // Only the last path element is used as the name, e.g. "/tmp/a/reporte.pdf" is attached as
      // "reporte.pdf".
      voBody.setFileName(voArchivo.getName());
      voBody.setDisposition("attachment");
      goMimeMultipart.addBodyPart(voBody);
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "prcArchivoAdjuntar", poEXC, "ARC:" + psArchivo);
    } // try/catch (Exception poEXC)
    
  } // prcArchivoAdjuntar
  
  /**
   * Agregar una imagen al mensaje de correo electrónico.
   * 
   * @param psID .
   * @param psArchivo .
   */
  public void prcImagenAgregar(String psID, String psArchivo) throws Exception {
    // Declarar las variables
    FileDataSource voArchivo  =  null;
    DataSource voDataSource   =  null;
    BodyPart voCuerpo         =  null;

    // Validar la información
    try {
      if (goMimeMultipart != null) {
        // Verificar que el archivo exista y se pueda leer
        voArchivo =  new FileDataSource(psArchivo);
        // A missing or unreadable file is skipped without logging any error.
        if (voArchivo.getFile().canRead()) {
          // Cargar e informar del archivo
          voDataSource =  voArchivo;

          // Agregar la imagen al mensaje
          voCuerpo =  new MimeBodyPart();
          voCuerpo.setDataHandler(new DataHandler(voDataSource));
          // The HTML body shows the image through a cid: URL with this ID.
          voCuerpo.setHeader("Content-ID", psID);
          goMimeMultipart.addBodyPart(voCuerpo);
        } // if (voArchivo.getFile().canRead())
      } // if (goMimeMultipart != null)
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "prcImagenAgregar", poEXC);
    } // try/catch (Exception poEXC)
  } // prcImagenAgregar

  /**
   * Agregar el Mensaje al Cuerpo del correo electrónico.
   * 
   * @param psMensaje .
   */
  private void prcMensajeAgregar(String psMensaje) throws Exception {
    // Declarar las variables
    BodyPart voBody =  null;

    try {
      if (goMimeMultipart != null) {
        // Cargar el cuerpo del mensaje (TextoPlano/HTML)
        voBody =  new MimeBodyPart();
        // The body is always labelled text/html, so plain text is treated as HTML.
        voBody.setContent(psMensaje, "text/html; charset=UTF-8");
        // First part: the root of the related multipart, which the images and attachments follow
        goMimeMultipart.addBodyPart(voBody, 0);
      } // if (goMimeMultipart != null)
    } catch (Exception poEXC) {
      goERR.prcERR(this.getClass(), "prcMensajeAgregar", poEXC);
    } // try/catch (Exception poEXC)
  } // prcMensajeAgregar
  
  /**
   * Enviar el mensaje con todos los archivos adjuntos
   * 
   * @param psDe .
   * @param psPara .
   * @param psCC .
   * @param psCCO .
   * @param psAsunto .
   * @param psMensaje .
   */
  public void prcEnviar(String psDe, String psPara, String psCC, String psCCO, String psAsunto, String psMensaje) throws Exception {
    // Declarar las variables
    Properties voPropiedades  =  null;
    Session voSesion          =  null;
    MimeMessage voMensaje     =  null;
    Transport voTransporte    =  null;

    // The body part is added at send time, ahead of any attachments and images, and each call adds
    // one more.
    try {
      // Agregar el mensaje
      prcMensajeAgregar(psMensaje);

      // Cargar las propiedades
      voPropiedades =  new Properties();
      voPropiedades.setProperty("mail.transport.protocol", "smtp");
      // Only the host is set, so the port is the library default.
      voPropiedades.setProperty("mail.smtp.host", gsEquipo);
      voPropiedades.setProperty("mail.user", gsUsuario);
      voPropiedades.setProperty("mail.password", gsContrasenia);
      
      // Cargar toda la sesion
      voSesion =  Session.getInstance(voPropiedades, null);
      voSesion.setDebug(gbDebug);

      // Cargar las propiedades del Mensajes
      voMensaje =  new MimeMessage(voSesion);
      // Cargar el de
      if (psDe.length() > 0) {
        // An empty string skips the header; a null argument throws on length() and is logged. Each
        // field takes one address.
        voMensaje.setFrom(new InternetAddress(psDe));
      } // if (psDe.length() > 0)
      // Cargar el Para
      if (psPara.length() > 0) {
        voMensaje.addRecipient(Message.RecipientType.TO, new InternetAddress(psPara));
      } // if (psPara.length() > 0)
      // Cargar el CC (Copia de Carbon)
      if (psCC.length() > 0) {
        voMensaje.addRecipient(Message.RecipientType.CC, new InternetAddress(psCC));
      } // if (psCC.length() > 0)
      // Cargar el CCO (Copia Ciega de Carbon)
      if (psCCO.length() > 0) {
        voMensaje.addRecipient(Message.RecipientType.BCC, new InternetAddress(psCCO));
      } // if (psCCO.length() > 0)
      // Cargar el asunto
      voMensaje.setSubject(psAsunto);

      // Cargar el contenido del mensaje
      voMensaje.setContent(goMimeMultipart);

      // Obtener el transporte
      voTransporte =  voSesion.getTransport();

      // Enviar el mensaje
      if (gsUsuario.length() > 0) {
        voTransporte.connect(gsEquipo, gsUsuario, gsContrasenia);
      } else {
        voTransporte.connect();
      } // if (gsUsuario.length() > 0)
      // One sendMessage per recipient type, so TO, CC and BCC each go out in a separate SMTP
      // transaction.
      if (psPara.length() > 0) {
        voTransporte.sendMessage(voMensaje, voMensaje.getRecipients(Message.RecipientType.TO));
      } // if (psPara.length() > 0)
      // Enviar una copia de carbon del mensaje
      if (psCC.length() > 0) {
        voTransporte.sendMessage(voMensaje, voMensaje.getRecipients(Message.RecipientType.CC));
      } // if (psCC.length() > 0)
      // Enviar una copia ciega de carbon del mensaje
      if (psCCO.length() > 0) {
        voTransporte.sendMessage(voMensaje, voMensaje.getRecipients(Message.RecipientType.BCC));
      } // if (psCCO.length() > 0)
    } catch (Exception poEXC) {
      // Logged and not rethrown; callers check getERR().fncbERR(), as main does.
      goERR.prcERR(this.getClass(), "prcEnviar", poEXC);
    } finally {
      // Close has its own try, so a close failure never replaces the error already logged.
      try {
        if (voTransporte != null) {
          voTransporte.close();
        } // if (voTransporte != null)
      } catch (Exception ignore) {
      } // try/catch
      voMensaje =  null;
      voTransporte =  null;
      voSesion =  null;
    } // try/catch (Exception poEXC)
  } // prcEnviar
  
  /**
   * @param psParametros Opcionales: servidor remitente destinatario
   */
  public static void main(String[] psParametros) throws Exception {
    // Variables a utilizar
    SMTP voSMTP =  null;
    
    // Inicializar las variables
    try {
      System.out.println(SMTP.class.getName() + " Inicializando");
      
      // Crear el objeto SMTP
      voSMTP =  new SMTP(Cadenas.fncsParametro(psParametros, 0, "10.203.6.79"), "sistema@correo.example", "CONTRASENIA");
      // Must run before prcEnviar; without it there is no multipart to send.
      voSMTP.prcInicializar();
      
      // Enviar el mensaje
      voSMTP.prcEnviar(Cadenas.fncsParametro(psParametros, 1, "sistema@correo.example"), Cadenas.fncsParametro(psParametros, 2, "desarrollador@correo.example"), "", "", "SMTP Prueba de Mensaje", "Cuerpo del mensaje");
      // Verficar si resulto un error el enviar el mensaje o no
      if (voSMTP.getERR().fncbERR()) {
        System.out.println(SMTPLibreria.fncsBiblioteca(SMTPLibreria.BBL_MSGERR));
      } else {
        System.out.println(SMTPLibreria.fncsBiblioteca(SMTPLibreria.BBL_MSGENVIADO));
      } // if (voSMTP.getERR().fncbERR())
      
      
      System.out.println(SMTP.class.getName() + " Finalizando");
    } catch (Exception poEXC) {
      // Procesar la información
      ERRProceso.prcERR(SMTP.class, "main", poEXC);
    } // try/catch (Exception poEXC)
  } // main
} // class
