/*
 * Serves a temporary greetings file through the stub GreetingServer, reached as an HTTP proxy.
 * Checks that gruss makes one greeting per four lines, leaves out the trailing two-line remainder,
 * and gives null once the server is stopped.
 */
package dorlevan.tools;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import dorlevan.greetings.Greeting;
import greetings.GreetingServer;

public class grussTest {
	@Test
	public void fourLinesMakeOneGreetingAndNoServerGivesNull() throws Exception {
		Path file = Files.createTempFile("greetings", ".txt");
		Files.writeString(file, "Anna\nhello\n1.1.2026\n10:00\nBen\nmore bass\n2.1.2026\n11:00\nCleo\nlost\n");
		HttpServer server = GreetingServer.start(0, file);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			Greeting[] g = gruss.getGruss();
			assertEquals(2, g.length);
			assertEquals("more bass", g[1].message[0]);
			assertEquals("Von : Ben   2.1.2026   11:00", g[1].message[1]);
		} finally {
			server.stop(0);
		}
		assertNull(gruss.getGruss());
	}
}
