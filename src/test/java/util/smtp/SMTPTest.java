package util.smtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import util.Consola;

/**
 * Test SMTP server (GreenMail) on 127.0.0.1:25, the port javax.mail uses when only the host is set,
 * with the account that SMTP.main logs in with.
 */
public class SMTPTest {

	@Rule
	public TemporaryFolder goCarpeta = new TemporaryFolder();

	/**
	 * Registers one account whose login is its own address. The credential test sends the password
	 * "mala", which does not match "CONTRASENIA", so its login is rejected.
	 */
	private static GreenMail fncoServidor() {
		GreenMail voServidor = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		voServidor.start();
		voServidor.setUser("sistema@correo.example", "sistema@correo.example", "CONTRASENIA");
		return voServidor;
	}

	@Test
	public void correoConAdjuntoImagenYCopias() throws Exception {
		File voAdjunto = goCarpeta.newFile("reporte.txt");
		Files.write(voAdjunto.toPath(), "datos".getBytes());
		File voImagen = goCarpeta.newFile("logo.png");
		// The image content is never checked; only the Content-ID header of its part is asserted.
		Files.write(voImagen.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
		GreenMail voServidor = fncoServidor();
		try {
			// Empty user and password still deliver here, as in the other successful sends.
			SMTP voSMTP = new SMTP("127.0.0.1", "", "");
			voSMTP.prcInicializar();
			voSMTP.prcArchivoAdjuntar(voAdjunto.getPath());
			voSMTP.prcImagenAgregar("<logo>", voImagen.getPath());
			// This image file is never created. The send still reports no error, and the body has
			// three parts, so the missing image adds nothing to the message.
			voSMTP.prcImagenAgregar("<falta>", new File(goCarpeta.getRoot(), "falta.png").getPath());
			// The non-ASCII characters check that the HTML survives the trip with its UTF-8
			// charset.
			voSMTP.prcEnviar("de@correo.example", "para@para.example", "cc@cc.example", "cco@cco.example",
					"Asunto", "<p>Hola Ca\u00f1\u00f3n \u20ac <img src=\"cid:logo\"></p>");
			assertFalse(voSMTP.getERR().fncbERR());
			// one SMTP transaction for each recipient type, each delivered to its own mailbox
			assertEquals(3, voServidor.getReceivedMessages().length);
			for (String vsDestino : new String[] {"para@para.example", "cc@cc.example", "cco@cco.example"}) {
				assertEquals(vsDestino, 1, voServidor.getManagers().getImapHostManager()
						.getInbox(voServidor.getUserManager().getUserByEmail(vsDestino)).getMessageCount());
			}
			MimeMessage voMensaje = voServidor.getReceivedMessages()[0];
			assertEquals("Asunto", voMensaje.getSubject());
			assertEquals("de@correo.example", voMensaje.getFrom()[0].toString());
			assertEquals("cc@cc.example", voMensaje.getRecipients(Message.RecipientType.CC)[0].toString());
			// The BCC address gets its own copy, yet no BCC header appears in what was delivered.
			assertNull(voMensaje.getRecipients(Message.RecipientType.BCC));
			MimeMultipart voPartes = (MimeMultipart) voMensaje.getContent();
			assertTrue(voPartes.getContentType().startsWith("multipart/related"));
			assertEquals(3, voPartes.getCount());
			// the HTML body is the root (first) part, ahead of the attachment and the image
			assertTrue(voPartes.getBodyPart(0).isMimeType("text/html"));
			assertEquals("text/html; charset=UTF-8", voPartes.getBodyPart(0).getContentType());
			assertEquals("<p>Hola Ca\u00f1\u00f3n \u20ac <img src=\"cid:logo\"></p>", voPartes.getBodyPart(0).getContent());
			BodyPart voParte = voPartes.getBodyPart(1);
			assertEquals("reporte.txt", voParte.getFileName());
			assertEquals(BodyPart.ATTACHMENT, voParte.getDisposition());
			// The Content-ID keeps the angle brackets it was given, while the HTML refers to the
			// image as cid:logo.
			assertEquals("<logo>", voPartes.getBodyPart(2).getHeader("Content-ID")[0]);
		} finally {
			voServidor.stop();
		}
	}

	@Test
	public void credencialesYSoloCopia() throws Exception {
		GreenMail voServidor = fncoServidor();
		try {
			SMTP voSMTP = new SMTP("127.0.0.1", "sistema@correo.example", "mala");
			voSMTP.prcInicializar();
			voSMTP.prcEnviar("sistema@correo.example", "para@para.example", "", "", "Asunto", "texto");
			// A rejected login is stored as text that begins with the exception class name, and
			// nothing is delivered.
			assertTrue(voSMTP.getERR().getVO().getError().startsWith("javax.mail.AuthenticationFailedException"));
			assertEquals(0, voServidor.getReceivedMessages().length);
			voSMTP = new SMTP("127.0.0.1", "", "");
			voSMTP.prcInicializar();
			// Empty To and BCC fields are accepted when CC alone holds a recipient, giving one
			// delivered message.
			voSMTP.prcEnviar("de@correo.example", "", "cc@cc.example", "", "Asunto", "texto");
			assertFalse(voSMTP.getERR().fncbERR());
			assertEquals(1, voServidor.getReceivedMessages().length);
		} finally {
			voServidor.stop();
		}
	}

	@Test
	public void sinServidorElErrorQuedaEnGetERR() throws Exception {
		SMTP voSMTP = new SMTP("127.0.0.1", "", "");
		voSMTP.prcInicializar();
		voSMTP.prcEnviar("de@correo.example", "para@correo.example", "", "", "Asunto", "texto");
		// With no server on the port, the connection failure is recorded in getERR instead of
		// being thrown.
		assertTrue(voSMTP.getERR().getVO().getError().startsWith("com.sun.mail.util.MailConnectException"));
		SMTP voSinIniciar = new SMTP("127.0.0.1", "", "");
		// Adding an attachment before prcInicializar records a NullPointerException, so
		// prcInicializar must come first.
		voSinIniciar.prcArchivoAdjuntar("/no/existe.txt");
		assertTrue(voSinIniciar.getERR().getVO().getError().startsWith("java.lang.NullPointerException"));
	}

	@Test
	public void programaSMTP() throws Exception {
		GreenMail voServidor = fncoServidor();
		try {
			// main prints its result to the console, which is captured here so the success message
			// can be checked.
			String vsSalida = Consola.fncsCapturar(() -> SMTP.main(new String[] {"127.0.0.1", "sistema@correo.example", "prueba@prueba.example"}));
			assertTrue(vsSalida.contains("Mensaje de correo enviado"));
			// The first part of the multipart body that main sends carries the fixed body text.
			assertEquals("Cuerpo del mensaje",
					((MimeMultipart) voServidor.getReceivedMessages()[0].getContent()).getBodyPart(0).getContent());
		} finally {
			voServidor.stop();
		}
	}
}
