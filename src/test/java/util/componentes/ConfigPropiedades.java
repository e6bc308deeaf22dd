package util.componentes;

/**
 * Test subclass, as a caller writes one: it reads the bundle "Config" from the class path.
 */
public class ConfigPropiedades extends Propiedades {
	private static final long serialVersionUID = 1L;
}
