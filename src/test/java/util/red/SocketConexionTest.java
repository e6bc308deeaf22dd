package util.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SocketConexionTest {

	/** A peer on 127.0.0.1 that reads one command up to the empty line, answers two lines and closes. */
	private static ServerSocket fncoPar(final StringBuffer poRecibido) throws Exception {
		// Port 0 picks a free port, the backlog is 1, and the socket is bound to loopback only.
		final ServerSocket voServidor = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		Thread voHilo = new Thread(() -> {
			try (Socket voSocket = voServidor.accept()) {
				BufferedReader voEntrada = new BufferedReader(new InputStreamReader(voSocket.getInputStream()));
				String vsLinea;
				while ((vsLinea = voEntrada.readLine()) != null && vsLinea.length() > 0) poRecibido.append(vsLinea).append("|");
				PrintWriter voSalida = new PrintWriter(voSocket.getOutputStream(), true);
				// The reply uses CRLF endings, as a line protocol peer would.
				voSalida.print("OK " + poRecibido + "\r\nfin\r\n");
				voSalida.flush();
			} catch (Exception poEXC) {
				// Any exception is appended to the buffer, so it shows up in a failed assertion.
				poRecibido.append(poEXC);
			}
		});
		// Daemon, so a peer that never gets a client cannot keep the JVM alive.
		voHilo.setDaemon(true);
		voHilo.start();
		return voServidor;
	}

	@Test
	public void comandoPorSocket() throws Exception {
		StringBuffer voRecibido = new StringBuffer();
		try (ServerSocket voServidor = fncoPar(voRecibido)) {
			SocketConexion voConexion = new SocketConexion();
			assertTrue(voConexion.fncbConectar("127.0.0.1", String.valueOf(voServidor.getLocalPort()), 5000));
			assertTrue(voConexion.fncbComando("estado"));
			// The reply lines "OK estado|" and "fin" are joined with no separator, and the client
			// closes once the peer does.
			assertEquals("OK estado|fin", voConexion.fncsEjecutar());
			assertFalse(voConexion.fncbConexion());
			assertFalse(voConexion.getERR().fncbERR());
		}
	}

	@Test
	public void puertoCerradoYPuertoPorOmision() throws Exception {
		int viPuerto;
		// Opens and closes a socket to obtain a port that nothing listens on, so the connection is
		// refused.
		try (ServerSocket voLibre = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			viPuerto = voLibre.getLocalPort();
		}
		SocketConexion voConexion = new SocketConexion();
		assertFalse(voConexion.fncbConectar("127.0.0.1", String.valueOf(viPuerto), 1000));
		assertTrue(voConexion.getERR().getVO().getError().startsWith("java.net.ConnectException"));
		// The additional text lists IP, port and timeout.
		assertEquals("IP:127.0.0.1 PRT:" + viPuerto + " TimeOut:1000", voConexion.getERR().getVO().getAdicional());
		// The two-argument form uses port "23" and keeps the given timeout.
		voConexion.fncbConectar("127.0.0.1", 1000);
		assertEquals("23", voConexion.getPuerto());
		assertEquals(1000, voConexion.getTimeOut());
	}

	@Test
	public void lecturaSinRespuestaVenceElTiempo() throws Exception {
		// The server never accepts or answers. The connection still completes through the backlog,
		// but the read times out after 300 ms and fncsEjecutar returns the error text with its
		// parts on separate lines.
		try (ServerSocket voServidor = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			SocketConexion voConexion = new SocketConexion();
			assertTrue(voConexion.fncbConectar("127.0.0.1", String.valueOf(voServidor.getLocalPort()), 300));
			assertTrue(voConexion.fncbComando("nada"));
			String vsRetorno = voConexion.fncsEjecutar();
			assertTrue(vsRetorno.startsWith("CLS: util.red.SocketConexion\nPRC: fncsEjecutar\nERR: java.net.SocketTimeoutException"));
			assertTrue(voConexion.getERR().fncbERR());
		}
	}
}
