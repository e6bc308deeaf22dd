package util.basesdatos;

/**
 * Test settings: the test database, from the system properties bd.* (pom.xml gives the defaults).
 */
public class BDPrueba {

	public static final String EQUIPO = System.getProperty("bd.equipo", "127.0.0.1");
	public static final String PUERTO = System.getProperty("bd.puerto", "3306");
	public static final String NOMBRE = System.getProperty("bd.nombre", "utilprueba");
	public static final String USUARIO = System.getProperty("bd.usuario", "util");
	public static final String CONTRASENIA = System.getProperty("bd.contrasenia", "util");

	/** "MYSQL,equipo,puerto,nombre,usuario,contrasenia" */
	public static String fncsCadena() {
		return "MYSQL," + EQUIPO + "," + PUERTO + "," + NOMBRE + "," + USUARIO + "," + CONTRASENIA;
	}

	/** Opens a connection and recreates the table persona with two rows. */
	public static BaseDatos fncoPreparar() {
		BaseDatos voBD = new BaseDatos();
		voBD.prcConectar(fncsCadena());
		voBD.fnciCMDEjecutar("drop table if exists persona");
		voBD.fnciCMDEjecutar("create table persona (id int primary key, nombre varchar(40), alta date)");
		voBD.fnciCMDEjecutar("insert into persona values (1, 'Ana', '2023-12-25'), (2, 'Luis', null)");
		return voBD;
	}
}
