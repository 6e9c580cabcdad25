package ir.seltarex.splusshop;

import backend.Server;
import java.net.BindException;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the app's tests: each test starts as a fresh app process (Host.reset) with the backend
 * stand-in serving on 127.0.0.1:443, and drives the app through `host`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi") // a common phone screen
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS serves the stand-in and the app in one JVM
public abstract class AppTestBase {
	/** The backend stand-in of this JVM (null when another process serves the port). */
	protected static Server server;
	protected Host host;

	@Before
	public void freshProcess() throws Exception {
		Host.reset();
		server = backend();
		host = new Host();
	}

	/** Starts the stand-in once per JVM (again when a new sandbox class loader asks for it). */
	static Server backend() throws Exception {
		Object s = System.getProperties().get("backend.server");
		if (s instanceof Server) return (Server) s;
		if (s != null) s.getClass().getMethod("stop").invoke(s);
		try {
			s = Server.start(Paths.get(System.getProperty("backend.dir", "stubs/backend"), "catalog.json"), 443);
		} catch (BindException e) {
			System.out.println("cannot serve 127.0.0.1:443 (" + e.getMessage() + "): relying on a backend already there");
			s = "";
		}
		System.getProperties().put("backend.server", s);
		return s instanceof Server ? (Server) s : null;
	}
}
