/*
 * Caches naming-service lookups for local and remote EJB homes, data sources, JMS connection
 * factories and queues. One lazily created instance holds a single InitialContext and a
 * synchronized map. Each accessor checks the map under the name it was given and calls lookup only
 * on a miss, storing the result so later calls for that name skip the naming service.
 */
package util;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.jms.ConnectionFactory;
import javax.jms.Queue;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

public class ReferenceFactory
implements Serializable{

	private static final long serialVersionUID = 1L; 

	private static ReferenceFactory goInstance = null;
	private Context goInitialContext = null;
	/**
	 * One map serves every reference type, so a name stored as one type and later requested as
	 * another fails its cast with ClassCastException.
	 */
	private Map goReferences = null;

	private ReferenceFactory()
	throws NamingException{

		goInitialContext = new InitialContext();
		goReferences = Collections.synchronizedMap(new HashMap());

	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; a NamingException from
	 * the constructor leaves goInstance null, and the next call tries again.
	 */
	public static synchronized ReferenceFactory getInstance()
	throws NamingException{

		if (goInstance == null){
			goInstance = new ReferenceFactory();
	}

	return goInstance;

	}

	public EJBLocalHome fncoLocalEJBReference(String psEJB)
	throws NamingException{

		EJBLocalHome voRetorno = null;

	voRetorno = (EJBLocalHome)goReferences.get(psEJB);

	if (voRetorno == null){
	  // The lookup name gets the java:comp/env/ejb/ prefix, but the cache key is the bare EJB
	  // name.
	  voRetorno = (EJBLocalHome)goInitialContext.lookup(
		  "java:comp/env/ejb/" + psEJB);
	  goReferences.put(psEJB, voRetorno);
	}

	return voRetorno;

	}

	public EJBHome fncoRemoteEJBReference(String psEJB, Class poClass)
	throws NamingException{

		EJBHome voRetorno = null;

	voRetorno = (EJBHome)goReferences.get(psEJB);
	Object voObj = null;

	if (voRetorno == null){
	  voObj = goInitialContext.lookup(psEJB);
	  // narrow converts the looked-up stub to the requested home class, as RMI-IIOP requires
	  // before the cast.
	  voRetorno = (EJBHome) PortableRemoteObject.narrow(voObj, poClass);
	  goReferences.put(psEJB, voRetorno);
	}

	return voRetorno;

	}

	public DataSource fncoDataSourceReference(String psConexion)
	throws NamingException{

		DataSource voRetorno = null;

	voRetorno = (DataSource)goReferences.get(psConexion);

	if (voRetorno == null){
	  voRetorno = (DataSource)goInitialContext.lookup(psConexion);
	  goReferences.put(psConexion, voRetorno);
	}

	return voRetorno;

	}

	public ConnectionFactory fncoConnectionFactoryReference(String psConexion)
	throws NamingException{

		ConnectionFactory voRetorno = null;

	voRetorno = (ConnectionFactory)goReferences.get(psConexion);

	if (voRetorno == null){
	  voRetorno = (ConnectionFactory)goInitialContext.lookup(psConexion);
	  goReferences.put(psConexion, voRetorno);
	}

	return voRetorno;

	}

	public Queue fncoQueueReference(String psQueue)
	throws NamingException{

		Queue voRetorno = null;

	voRetorno = (Queue)goReferences.get(psQueue);

	if (voRetorno == null){
	  voRetorno = (Queue)goInitialContext.lookup(psQueue);
	  goReferences.put(psQueue, voRetorno);
	}

	return voRetorno;

	}
	

}
