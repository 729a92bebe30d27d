/*
 * Runs each of the four modules as its own program in a child JVM and expects exit status zero.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgramsTest {
	@Test
	public void eachModuleRunsAsAProgramAndExitsZero() throws Exception {
		for (String module : new String[] { "help", "mfcinstrument", "pyld", "tile" }) {
			// This uses the same java and classpath as the tests, runs headless with no display,
			// and lets output appear in the test log.
			Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), module).inheritIO().start();
			assertEquals(module, 0, run.waitFor());
		}
	}
}
