/*
 * Starts an in-process SSH server once for the class, with password login for one user and a
 * command factory that runs each request as a local process. SSHConexion is then driven against
 * it. Host checking goes through a known_hosts file in a temporary folder that is set as
 * user.home, so a test can swap in a foreign key to force rejection. All tests share the server
 * and its key, and llaveDeOtroServidor restores the real key before asserting.
 */
package util.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Arrays;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.mac.BuiltinMacs;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.Consola;

/**
 * Test SSH server (Apache MINA SSHD) on 127.0.0.1:22, the port ganymed's Connection uses, offering
 * the older algorithms ganymed-ssh2 262 speaks. Its host key is the one entry of the known_hosts
 * file under a temporary user.home.
 */
public class SSHConexionTest {

	@ClassRule
	public static TemporaryFolder goCarpeta = new TemporaryFolder();

	private static SshServer goServidor = null;
	/**
	 * The server's public key, kept so the known_hosts file can be rewritten with it after a test
	 * replaces it.
	 */
	private static PublicKey goLlave = null;
	/**
	 * The previous user.home value, restored when the class finishes.
	 */
	private static String gsCasa = null;

	@BeforeClass
	public static void prcIniciar() throws Exception {
		// The host key is generated into the file "llave" as RSA, matching the only signature
		// algorithm offered below.
		SimpleGeneratorHostKeyProvider voLlaves = new SimpleGeneratorHostKeyProvider(goCarpeta.getRoot().toPath().resolve("llave"));
		voLlaves.setAlgorithm("RSA");
		goServidor = SshServer.setUpDefaultServer();
		goServidor.setHost("127.0.0.1");
		goServidor.setPort(22);
		goServidor.setKeyPairProvider(voLlaves);
		// Restricts key exchange to group14 and group exchange, with RSA signatures and hmac-sha1,
		// so the client can negotiate.
		goServidor.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(false,
				Arrays.asList(BuiltinDHFactories.dhg14, BuiltinDHFactories.dhgex), ServerBuilder.DH2KEX));
		goServidor.setSignatureFactories(Arrays.asList(BuiltinSignatures.rsa));
		goServidor.setMacFactories(Arrays.asList(BuiltinMacs.hmacsha1));
		// Only the user util with the password clave is accepted.
		goServidor.setPasswordAuthenticator((psUsuario, psContrasenia, poSesion) -> "util".equals(psUsuario) && "clave".equals(psContrasenia));
		// Each request runs as a local process, so a command such as "echo uno; echo dos" produces
		// real shell output.
		goServidor.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
		goServidor.start();
		// Reads back the generated key pair to get the public key for known_hosts.
		goLlave = voLlaves.loadKeys(null).iterator().next().getPublic();
		goCarpeta.newFolder(".ssh");
		prcConocida(goLlave);
		// setProperty returns the old value, which is kept for prcDetener. The property is set
		// after known_hosts is written.
		gsCasa = System.setProperty("user.home", goCarpeta.getRoot().getPath());
	}

	@AfterClass
	public static void prcDetener() throws Exception {
		// Restores user.home before stopping, so later test classes see the original home.
		// stop(true) stops the server immediately.
		System.setProperty("user.home", gsCasa);
		goServidor.stop(true);
	}

	private static void prcConocida(PublicKey poLlave) throws Exception {
		Files.write(goCarpeta.getRoot().toPath().resolve(".ssh/known_hosts"), ("127.0.0.1 " + PublicKeyEntry.toString(poLlave) + "\n").getBytes());
	}

	@Test
	public void sesionSSH() {
		SSHConexion voSSH = new SSHConexion();
		voSSH.prcConectar("127.0.0.1", "util", "clave");
		assertTrue(voSSH.getActivo());
		// Each call runs one command and returns its standard output. Two calls work on the same
		// connection.
		assertEquals("uno\ndos\n", voSSH.fncsEjecutar("echo uno; echo dos"));
		assertEquals("tres\n", voSSH.fncsEjecutar("echo tres"));
		voSSH.prcCerrar();
		assertFalse(voSSH.getERR().fncbERR());
		// After closing, the call returns "" instead of throwing and records a
		// NullPointerException.
		assertEquals("", voSSH.fncsEjecutar("echo cerrado"));
		assertTrue(voSSH.getERR().getVO().getError().startsWith("java.lang.NullPointerException"));
	}

	@Test
	public void contraseniaInvalida() {
		SSHConexion voSSH = new SSHConexion();
		voSSH.prcConectar("127.0.0.1", "util", "mala");
		assertFalse(voSSH.getActivo());
		assertEquals("Usuario o contrase\u00f1a invalida", voSSH.getERR().getVO().getError());
		// The additional text carries the host and the user but not the password.
		assertEquals("EQP:127.0.0.1 USR:util", voSSH.getERR().getVO().getAdicional());
		voSSH.prcCerrar();
	}

	@Test
	public void llaveDeOtroServidor() throws Exception {
		// Trusts a freshly generated key before connecting, then puts the real key back
		// immediately so later tests are unaffected even if an assertion fails.
		prcConocida(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic());
		SSHConexion voSSH = new SSHConexion();
		voSSH.prcConectar("127.0.0.1", "util", "clave");
		prcConocida(goLlave);
		assertFalse(voSSH.getActivo());
		// A host key mismatch is reported as an IOException.
		assertTrue(voSSH.getERR().getVO().getError().startsWith("java.io.IOException"));
	}

	@Test
	public void programaSSHConexion() throws Exception {
		// main takes host, user, password and command. It prints "Conectado" followed by the
		// command's output.
		String vsSalida = Consola.fncsCapturar(() -> SSHConexion.main(new String[] {"127.0.0.1", "util", "clave", "echo hola"}));
		assertTrue(vsSalida.contains("Conectado" + System.lineSeparator() + "hola\n"));
		assertFalse(vsSalida.contains("ERROR"));
	}
}
