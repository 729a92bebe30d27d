/*
 * Shared setup for the tests. python() runs pyld's main once per JVM before handing out
 * interpreters, and site() starts one Python http.server child process per JVM and remembers its
 * address.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.python.util.PythonInterpreter;

/**
 * Starts Jython as the compiled modules start it, through a module's main, and the stand-in for
 * the program's web site: Python's static file server over src/main/resources on 127.0.0.1.
 */
class Modules {
	static final String FOLDER = "src/main/resources/static/MFC/";
	private static boolean started;
	private static String site;

	/** A fresh namespace in this JVM's Jython, with FOLDER bound to the shipped local hostname. */
	static PythonInterpreter python() throws Exception {
		// Only the first call runs the module main; later calls just make a new interpreter.
		if (!started) {
			pyld.main(new String[0]);
			started = true;
		}
		PythonInterpreter python = new PythonInterpreter();
		python.set("FOLDER", FOLDER);
		return python;
	}

	/** The stand-in web site's address, such as http://127.0.0.1:40007, with no slash at its end. */
	static String site() throws IOException {
		if (site == null) {
			// Port 0 lets the OS choose a free port; -u keeps the startup line unbuffered; stderr,
			// where requests are logged, is discarded.
			Process server = new ProcessBuilder("python3", "-u", "-m", "http.server", "--bind", "127.0.0.1", "0", "--directory", "src/main/resources").redirectError(ProcessBuilder.Redirect.DISCARD).start();
			// This kills the server when the JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			Matcher port = Pattern.compile("port (\\d+)").matcher(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
			port.find();
			site = "http://127.0.0.1:" + port.group(1);
		}
		return site;
	}
}
