/*
 * Checks two ways of reaching container resources. BaseDatos connects through a pooled data source
 * name, and the ReferenceFactory singleton looks up and caches data sources, EJB homes and JMS
 * objects bound in a JNDI context. The cache test binds proxies, looks them up, unbinds them and
 * expects the same instances back.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.jms.ConnectionFactory;
import javax.jms.Queue;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.Test;

import util.basesdatos.BDPrueba;
import util.basesdatos.BaseDatos;

public class ReferenceFactoryTest {

	/** EJB homes and JMS objects belong to a container: the test binds plain proxies of those interfaces. */
	private static Object fncoProxy(Class poInterfaz) {
		// Every call on the proxy returns null except toString, which returns the interface's
		// simple name.
		return Proxy.newProxyInstance(ReferenceFactoryTest.class.getClassLoader(), new Class[] {poInterfaz},
				(poProxy, poMetodo, poArgs) -> poMetodo.getName().equals("toString") ? poInterfaz.getSimpleName() : null);
	}

	@Test
	public void conexionPorPool() {
		// Recreates the persona table with Ana and Luis, then closes that direct connection so
		// only the pooled one is used below.
		BDPrueba.fncoPreparar().prcCerrar();
		BaseDatos voBD = new BaseDatos();
		voBD.prcConectar("mysql", "jdbc/utilDS");
		assertTrue(voBD.fncbConexion());
		// The type is kept in uppercase whatever case was passed.
		assertEquals("MYSQL", voBD.getTipo());
		voBD.gsSQL = "select nombre from persona order by id";
		assertEquals("Ana|Luis", voBD.fncsSQLConcatenar("|"));
		assertFalse(voBD.getERR().fncbERR());
		voBD.prcCerrar();
		// The same connection can be opened from one comma-separated string of type and pool name.
		voBD.prcConectar("MYSQL,jdbc/utilDS");
		assertTrue(voBD.fncbConexion());
		voBD.prcCerrar();
		voBD.prcConectar("sqlserver", "jdbc/utilDS", "");
		assertEquals("SQLSERVER", voBD.getTipo());
	}

	@Test
	public void referenciasEnCache() throws Exception {
		Context voContexto = new InitialContext();
		// JNDI does not create intermediate contexts on bind, so they must exist before compound
		// names such as java:comp/env/ejb/Local are bound.
		voContexto.createSubcontext("java:comp").createSubcontext("env").createSubcontext("ejb");
		voContexto.createSubcontext("ejb");
		voContexto.createSubcontext("jms");
		Object voLocal = fncoProxy(EJBLocalHome.class), voRemoto = fncoProxy(EJBHome.class);
		Object voFabrica = fncoProxy(ConnectionFactory.class), voCola = fncoProxy(Queue.class);
		voContexto.bind("java:comp/env/ejb/Local", voLocal);
		voContexto.bind("ejb/Remoto", voRemoto);
		voContexto.bind("jms/Fabrica", voFabrica);
		voContexto.bind("jms/Cola", voCola);
		ReferenceFactory voRF = ReferenceFactory.getInstance();
		assertSame(voRF, ReferenceFactory.getInstance());
		DataSource voDS = voRF.fncoDataSourceReference("jdbc/utilDS");
		// The local lookup takes only the short name and finds the object bound under
		// java:comp/env/ejb.
		assertSame(voLocal, voRF.fncoLocalEJBReference("Local"));
		assertSame(voRemoto, voRF.fncoRemoteEJBReference("ejb/Remoto", EJBHome.class));
		assertSame(voFabrica, voRF.fncoConnectionFactoryReference("jms/Fabrica"));
		assertSame(voCola, voRF.fncoQueueReference("jms/Cola"));
		// la segunda vez se sirven de la cache aunque ya no esten en el contexto
		voContexto.unbind("java:comp/env/ejb/Local");
		voContexto.unbind("ejb/Remoto");
		voContexto.unbind("jms/Fabrica");
		voContexto.unbind("jms/Cola");
		assertSame(voDS, voRF.fncoDataSourceReference("jdbc/utilDS"));
		assertSame(voLocal, voRF.fncoLocalEJBReference("Local"));
		assertSame(voRemoto, voRF.fncoRemoteEJBReference("ejb/Remoto", EJBHome.class));
		assertSame(voFabrica, voRF.fncoConnectionFactoryReference("jms/Fabrica"));
		assertSame(voCola, voRF.fncoQueueReference("jms/Cola"));
	}
}
