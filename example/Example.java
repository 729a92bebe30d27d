/*
 * Drives the compiled Python modules from Java as a caller would. It runs one module's main, then
 * gives a new PythonInterpreter a hostname and a script. The script builds a Swing window from an
 * instrument panel and the help panel, and prints the geometry of two tiles.
 */
import org.python.util.PythonInterpreter;

/**
 * Example: a caller's part. Starts Jython as the compiled modules start it, through a module's
 * main, then, as Python calling the modules by name, opens a window with a HelpPanel and a combo
 * box of an MFCInstrument's instruments, and prints two tiles' size and top-left corner.
 * The first argument is the hostname, a folder ending in a slash. Run it as README.md shows.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// This runs before any PythonInterpreter is made, in the same order that the tests'
		// Modules.python uses.
		help.main(new String[0]);
		PythonInterpreter python = new PythonInterpreter();
		// Without an argument, the shipped folder is used; its trailing slash matters because it
		// is bound as the Python global hostname.
		python.set("hostname", args.length > 0 ? args[0] : "src/main/resources/static/MFC/");
		// The last argument 1 makes the instrument load its instrument list, and mixing in
		// ActionListener lets the panel itself handle combo-box choices; r4.png is printed beside
		// the first payload image to show a rest.
		python.exec("""
			import mfcinstrument
			from mfcinstrument import MFCInstrument
			from help import HelpPanel
			from pyld import Pyld
			from tile import Tile
			from java.awt import BorderLayout
			from java.awt.event import ActionListener
			from javax.swing import JComboBox, JFrame, JPanel

			class InstrumentPanel(MFCInstrument, JPanel, ActionListener):
			    pass

			mfcinstrument.DEBUG = 1
			instrument = InstrumentPanel('keyboard', hostname, None, 1)
			choice = JComboBox(instrument.instlist)
			choice.addActionListener(instrument)
			instrument.add(choice)

			frame = JFrame('MIDI Sight Reader parts', defaultCloseOperation=JFrame.EXIT_ON_CLOSE)
			frame.contentPane.add(instrument, BorderLayout.NORTH)
			frame.contentPane.add(HelpPanel(), BorderLayout.CENTER)
			frame.setSize(700, 500)
			frame.visible = 1

			payload = Pyld(hostname)
			for name in [payload.image_names[0], 'r4.png']:
			    t = Tile(hostname, payload.img_dir, name, 4, 100, 100)
			    print name, 'size', (t.w, t.h), 'top-left', (t.x, t.y), 'rest', t.amrest
			""");
	}
}
