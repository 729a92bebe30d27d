/*
 * Defines a Python module named help that runs on the Jython runtime and supplies HelpPanel, a
 * Swing JPanel that shows a fixed HTML help page in a read-only, scrollable editor. The nested
 * _PyInner table builds the module's constants and code objects on first use, and call_function
 * routes each code object's index to the Java method that holds that function's body. Running the
 * module body imports Swing and AWT names, binds HELP_TEXT and creates the HelpPanel class, whose
 * instances are Java HelpPanel proxies. The module runs either through moduleDictInit, which fills
 * a given module dictionary, or through main, which starts it as a program.
 */
import java.awt.LayoutManager;

import javax.swing.JPanel;

import org.python.core.ClassDictInit;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInstance;
import org.python.core.PyObject;
import org.python.core.PyProxy;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PySystemState;
import org.python.core.PyTuple;
import org.python.core.imp;

/**
 * Holds the property and package tables passed to the Jython runtime, both by main and by each
 * HelpPanel proxy during its initialisation.
 */
public class help {
	/**
	 * Entries alternate name then value, so this array holds one setting: "python.modules.builtin"
	 * mapped to the exceptions module entry. Only main passes it, to Py.runMain.
	 */
	static String[] mainProperties = { "python.modules.builtin", "exceptions:org.python.core.exceptions" };
	/**
	 * The same builtin-module setting as mainProperties plus a second pair that sets
	 * "python.options.showJavaExceptions" to "true"; only __initProxy__ passes it.
	 */
	static String[] proxyProperties = { "python.modules.builtin", "exceptions:org.python.core.exceptions", "python.options.showJavaExceptions", "true" };
	/**
	 * Entries alternate a package name and either a comma-separated list of class names or null,
	 * for example "java.io" followed by its class list and "javax.swing.tree" followed by null.
	 * Both main and __initProxy__ hand this same array to the runtime.
	 */
	static String[] packages = {"javax.swing.tree",null,"java.awt.color",null,"javax.swing.filechooser",null,"javax.imageio","ImageWriter,ImageReadParam,IIOParam,ImageWriteParam,ImageReader,IIOImage,IIOParamController,ImageTranscoder,ImageTypeSpecifier,ImageIO,IIOException","javax.swing.undo",null,"java.io","InterruptedIOException,ByteArrayInputStream,FilterWriter,StreamCorruptedException,DataOutput,BufferedInputStream,InputStream,OutputStream,IOException,ObjectStreamClass,LineNumberReader,Console,CharArrayReader,ObjectInputStream,ObjectStreamConstants,BufferedReader,ObjectInputValidation,Reader,PrintStream,StringWriter,FilenameFilter,FileWriter,InputStreamReader,FileReader,FileDescriptor,UTFDataFormatException,ObjectStreamField,SerializablePermission,Flushable,UnsupportedEncodingException,DataInput,PipedWriter,StringBufferInputStream,StringReader,SequenceInputStream,FileInputStream,File,InvalidObjectException,FileNotFoundException,WriteAbortedException,ObjectOutputStream,Closeable,DataInputStream,StreamTokenizer,ByteArrayOutputStream,FileOutputStream,PushbackReader,RandomAccessFile,Externalizable,FilterReader,OutputStreamWriter,EOFException,PipedReader,CharConversionException,ObjectStreamException,BufferedOutputStream,SyncFailedException,ObjectInput,PushbackInputStream,BufferedWriter,ObjectOutput,PrintWriter,LineNumberInputStream,IOError,DataOutputStream,NotActiveException,FileFilter,PipedOutputStream,PipedInputStream,FilterInputStream,NotSerializableException,FilePermission,InvalidClassException,Writer,Serializable,OptionalDataException,CharArrayWriter,FilterOutputStream","java.awt.peer",null,"javax.imageio.event",null,"java.awt.dnd",null,"javax.swing.text",null,"java.awt.geom",null,"javax.swing.table",null,"java.awt.print",null,"javax.swing.plaf",null,"javax.swing.colorchooser",null,"javax.swing.border",null,"javax.imageio.stream",null,"javax.imageio.metadata",null,"java.awt.datatransfer",null,"javax.imageio.spi",null,"javax.sound.midi","MidiEvent,MetaEventListener,MetaMessage,MidiChannel,SoundbankResource,ShortMessage,Instrument,MidiDevice,Patch,SysexMessage,Track,Sequence,Sequencer,InvalidMidiDataException,MidiDeviceReceiver,MidiDeviceTransmitter,MidiUnavailableException,Transmitter,Receiver,VoiceStatus,MidiMessage,MidiFileFormat,MidiSystem,ControllerEventListener,Soundbank,Synthesizer","java.awt.event",null,"javax.sound.midi.spi",null,"java.awt","RenderingHints,Cursor,RadialGradientPaint,Window,GridLayout,Dialog,MenuContainer,MediaTracker,BufferCapabilities,Robot,Paint,Menu,Composite,Button,SystemTray,HeadlessException,MenuBar,ScrollPaneAdjustable,Canvas,AWTError,AWTKeyStroke,Checkbox,GraphicsEnvironment,FlowLayout,FileDialog,Polygon,GraphicsDevice,PrintJob,TextComponent,Font,Shape,SecondaryLoop,Container,MouseInfo,Graphics2D,TexturePaint,AlphaComposite,ItemSelectable,PrintGraphics,Point,PageAttributes,Choice,LayoutManager2,AWTEventMulticaster,CheckboxGroup,AWTException,Image,AWTEvent,GraphicsConfiguration,ComponentOrientation,List,GraphicsConfigTemplate,Rectangle,Dimension,Desktop,ContainerOrderFocusTraversalPolicy,CompositeContext,Frame,Component,GridBagLayout,LayoutManager,EventQueue,KeyEventDispatcher,SplashScreen,Insets,GradientPaint,GridBagLayoutInfo,SystemColor,Graphics,DefaultKeyboardFocusManager,AWTPermission,TrayIcon,ScrollPane,PopupMenu,BasicStroke,DefaultFocusTraversalPolicy,JobAttributes,MenuComponent,FocusTraversalPolicy,TextArea,ActiveEvent,KeyboardFocusManager,Color,FontFormatException,Scrollbar,DisplayMode,Toolkit,MenuShortcut,ImageCapabilities,MultipleGradientPaint,Label,Transparency,CheckboxMenuItem,Adjustable,PointerInfo,LinearGradientPaint,FontMetrics,GridBagConstraints,Stroke,BorderLayout,IllegalComponentStateException,TextField,KeyEventPostProcessor,MenuItem,CardLayout,Event,PaintContext,Panel","java.awt.image",null,"javax.swing","JPanel,InternalFrameFocusTraversalPolicy,JToolBar,InputMap,ProgressMonitorInputStream,KeyStroke,JOptionPane,JColorChooser,JSpinner,DefaultListSelectionModel,Action,ProgressMonitor,AbstractListModel,SpinnerDateModel,JRadioButtonMenuItem,RepaintManager,DefaultRowSorter,JViewport,JButton,ListModel,ActionMap,JWindow,ViewportLayout,JProgressBar,JLayer,DebugGraphics,TransferHandler,DefaultListCellRenderer,JTextArea,Icon,JLayeredPane,JLabel,JDesktopPane,BoundedRangeModel,JFileChooser,SwingUtilities,SizeSequence,MutableComboBoxModel,BoxLayout,Painter,JRadioButton,ListCellRenderer,SpringLayout,DefaultCellEditor,JScrollPane,JCheckBoxMenuItem,LayoutStyle,DefaultButtonModel,LookAndFeel,Spring,DefaultDesktopManager,JRootPane,BorderFactory,LayoutFocusTraversalPolicy,ButtonModel,SizeRequirements,SwingConstants,DefaultBoundedRangeModel,JTextField,MenuSelectionManager,JDialog,JCheckBox,AbstractButton,DesktopManager,RowSorter,Scrollable,JTree,UIDefaults,ListSelectionModel,ImageIcon,JFormattedTextField,ComboBoxModel,JSlider,DefaultListModel,JApplet,JEditorPane,JSplitPane,SpinnerListModel,JInternalFrame,SortOrder,RootPaneContainer,FocusManager,DefaultFocusManager,JTable,JMenuItem,DropMode,OverlayLayout,SpinnerNumberModel,UnsupportedLookAndFeelException,AbstractSpinnerModel,MenuElement,PopupFactory,GrayFilter,GroupLayout,ScrollPaneLayout,Timer,JToggleButton,AbstractAction,JTextPane,AbstractCellEditor,ComboBoxEditor,JToolTip,ScrollPaneConstants,ToolTipManager,JScrollBar,JPopupMenu,JFrame,JSeparator,InputVerifier,JComponent,Renderer,DefaultComboBoxModel,RowFilter,JList,JPasswordField,JMenu,JMenuBar,WindowConstants,CellEditor,SwingWorker,Popup,DefaultSingleSelectionModel,ComponentInputMap,JTabbedPane,UIManager,Box,SortingFocusTraversalPolicy,JComboBox,ButtonGroup,SingleSelectionModel,CellRendererPane,SpinnerModel","org.python.core",null,"java.lang",null,"java.util",null,"java.awt.im",null,"java.net","HttpURLConnection,URLEncoder,SocketOptions,SecureCacheResponse,ProtocolFamily,DatagramPacket,ContentHandler,NoRouteToHostException,URLStreamHandlerFactory,URLClassLoader,Inet6Address,IDN,FileNameMap,Proxy,DatagramSocket,URI,SocketImpl,HttpCookie,ProxySelector,StandardSocketOptions,CookieStore,CacheResponse,PortUnreachableException,ServerSocket,InterfaceAddress,SocketOption,StandardProtocolFamily,SocketAddress,CacheRequest,SocketPermission,UnknownServiceException,InetAddress,URLDecoder,NetPermission,ConnectException,SocketImplFactory,Socket,ProtocolException,URL,HttpRetryException,URLStreamHandler,MalformedURLException,URLConnection,Inet4Address,DatagramSocketImpl,ContentHandlerFactory,ResponseCache,BindException,PasswordAuthentication,URISyntaxException,CookieManager,UnknownHostException,SocketTimeoutException,CookiePolicy,MulticastSocket,CookieHandler,NetworkInterface,Authenticator,InetSocketAddress,JarURLConnection,SocketException,DatagramSocketImplFactory","javax.swing.event",null,"java.awt.font",null,"javax.imageio.plugins",null };


	// Compiled body of the help.py module: its constants, code objects and function bodies.
	public static class _PyInner extends PyFunctionTable implements PyRunnable {

		/**
		 * Python integer 0, used both as the argument to setEditable, which turns editing off, and
		 * as the module's DEBUG value.
		 */
		private static PyObject zero;
		/**
		 * The HTML page every HelpPanel shows at start; the module body binds it as the HELP_TEXT
		 * global, which initPanel reads.
		 */
		private static PyObject helpText;
		/**
		 * Passed to setContentType so that setText treats its string as HTML markup instead of
		 * plain text.
		 */
		private static PyObject contentType;
		/**
		 * Matches BorderLayout's centre constraint string, so the scroll pane fills the panel.
		 */
		private static PyObject centerConstraint;
		/**
		 * Python format string that append applies with the % operator to join the old text and
		 * the new line.
		 */
		private static PyObject linesFormat;
		/**
		 * Assigned to the module's __file__ global when the module body runs.
		 */
		private static PyObject fileName;

		/**
		 * One shared table instance; each code object keeps a reference to it, so running any of
		 * them calls back into call_function with that code object's index.
		 */
		private static PyFunctionTable funcTable;
		/**
		 * The four code objects carry indices 0 to 3, and call_function maps each index to
		 * initPanel, appendLine, defineHelpPanel or moduleBody.
		 */
		private static PyCode initCode;
		private static PyCode appendCode;
		private static PyCode helpPanelClassCode;
		private static PyCode moduleCode;

		/**
		 * Fills every static field above; getMain calls it while moduleCode is still null, so the
		 * constants and code objects exist before any Python code runs.
		 */
		private static void initConstants() {
			zero = Py.newInteger(0);
			helpText = Py.newString("""

<center>
<table width="600" cellspacing="0" cellpadding="5px" border="0x" bgcolor="#000000" align="center">
    <thead>
        <tr>
            <th bgcolor="#ffffff" style="text-align: center;" scope="col">
            <p><span style="font-size: large;"><span style="font-family: Tahoma;"><span style="color: rgb(0, 51, 0);">MIDI Sight Reader</span></span></span><span style="color: rgb(0, 51, 0);"><span style="font-size: xx-large;"><span style="font-family: Comic Sans MS;"> <br />
            </span></span></span></p>
            <p><span style="font-size: small;"><span style="font-family: Arial;"><span style="color: rgb(0, 51, 0);"><span style="font-style: italic;">An Interactive Java Applet by Jane Doe</span></span></span></span></p>
            <p><a title="MIDI Sight Reader - Click To Launch Java Applet - Requires jdk-1.6" href="http://new.musicapps.example/static/MFC/MFC.html"> \t<img width="620" height="361" alt="" src="http://www.musicapps.example/static/MFC/img/MIDI_SightReader_3.3b.png" /></a></p>
            <p style="text-align: justify;"><span style="font-family: Arial;"><span style="font-size: small;">MIDI Sight Reader is an online music application inspired by its predecessor, the original MidiFlashCard system. The application scrolls both piano notes and guitar tablature.&nbsp; </span></span><span style="font-size: small;">Notes are played </span><span style="font-size: small;">for audio confirmation as they pass under the centerline on the window.&nbsp; The scrolling staffs drive a keyboard model and a guitar neck model. The guitar and keyboard can drive each other as well, for interactive exploration of the correspondence between the two instruments.&nbsp; The 3 components, staff, keyboard and guitar, can be independently added and removed from the top down, so many combinations of layout can be achieved.&nbsp; Subsequent versions will focus on implementing more sophisticated music generation capabilities.</span></p>
            <p style="text-align: center;"><span style="background-color: rgb(255, 102, 0);">NOTE: Ubuntu Linux Breaks Java Midi in Applets!</span></p>
            </th>
        </tr>
    </thead>
    <tbody>
        <tr>
            <td bgcolor="#ffffff">
            <p style="text-align: center;"><span style="font-size: small;"><strong><em><span style="color: rgb(255, 0, 0);">Note</span></em></strong><em><span style="color: rgb(255, 0, 0);">: </span></em></span><strong><span style="font-size: small;"><em><span style="color: rgb(255, 0, 0);">You need </span></em></span></strong><span style="font-size: small;"><em><span style="color: rgb(255, 0, 0);"><a href="http://java.sun.com/javase/downloads/index.jsp"><strong>jdk-1.6</strong></a></span><strong><span style="color: rgb(255, 0, 0);"> browser plugin b/c applet compiled with 1.6</span></strong></em></span><span style="color: rgb(255, 0, 0);"> </span></p>
            <p style="text-align: center;"><span style="font-size: small;"><em><strong><span style="color: rgb(255, 0, 0);">Note: You need to restart your browser when switching between versions </span></strong></em></span></p>
            <p style="text-align: center;">&nbsp;</p>
            <p style="text-align: center;"><span style="font-size: large;"><strong><span style="font-family: Comic Sans MS;">latest online development applet </span></strong></span><span style="font-size: x-large;"><span style="font-family: Comic Sans MS;"><strong><span style="font-size: x-large;"><a href="http://new.musicapps.example/static/MFC/MFC.html"><span style="font-size: large;">here</span></a></span></strong></span></span></p>
            <meta http-equiv="content-type" content="text/html; charset=utf-8">
            <h1 style="font-size: 1.4em; background-color: transparent; color: rgb(0, 0, 0); font-weight: 700; margin: 0px 5px 0px 0px; text-align: center;"><span style="font-family: 'Comic Sans MS';"><strong><span style="font-size: medium;">&nbsp;</span><span style="font-size: large;">download MFC-3.4.jar&nbsp;</span><a style="background-color: transparent; color: rgb(0, 0, 255);" href="http://new.musicapps.example/download"><span style="font-size: large;">here</span></a></strong></span>&nbsp;</h1>
            <h2 style="text-align: center;"><span style="font-family: Comic Sans MS;">&nbsp;<span style="font-size: small;">original LaTeX midi flashcard system </span><a href="http://new.musicapps.example/download"><span style="font-size: small;">here</span></a></span></h2>
            <p style="text-align: left;">&nbsp;</p>
            <center><span style="font-family: Comic Sans MS;">             </span><br />
            </center>
            <p><span style="font-family: Comic Sans MS;"><strong><span style="font-size: large;">Updated</span></strong>: 08/10/2013</span></p>
            <p style="text-align: left;"><span style="color: rgb(0, 51, 102);"><strong><span style="font-size: large;"><span style="font-family: Comic Sans MS;">Current&nbsp;Version</span></span></strong></span><span style="font-family: Comic Sans MS;">: 3.4</span></p>
            <p style="text-align: left;"><span style="font-family: Comic Sans MS;">CHANGES 3.4: Bug fix to rendering of bass cleff key signatures ... they were being rendered one half space too low!</span>&nbsp; Then went on to fully implement the various available note structures (Single,Double,Chord) in both clefs.&nbsp;</p>
            <p style="text-align: left;">&nbsp;</p>
            <p><strong><span style="color: rgb(51, 51, 153);"><span style="font-size: large;"><span style="font-family: Comic Sans MS;">Recommended usages</span></span></span></strong><span style="font-family: Comic Sans MS;">: </span></p>
            <p style="text-align: justify;"><span style="font-family: Comic Sans MS;">1. Use with real piano/guitar ... same way as <a href="http://new.musicapps.example/download">original</a> MidiFlashCard&nbsp;System<br />
            </span></p>
            <p style="text-align: justify;"><span style="font-family: Comic Sans MS;">2. Plug in 2 mouses and use one for LH and one for RH (LeftHand, RightHand); play keyboard in application.&nbsp; This seems to work pretty well ... next best thing to real piano, and keeps LH associated with bass cleff and RH associated with treble clef.</span></p>
            <p style="text-align: justify;"><span style="font-family: Comic Sans MS;">3. In the absence of an actual piano (on an airplane, for example), just mimic proper RH/LH playing technique using your desk (or tray table). Get synchronized with the incoming notes; imagine that playing your desk is causing the keyboard widget to illuminate. Use headphones for better focus. Adjust your monitor so your boss can't see.<br />
            </span></p>
            <p>&nbsp;</p>
            <p style="text-align: justify;"><span style="font-size: large;"><strong><span style="color: rgb(255, 102, 0);"><span style="font-family: Comic Sans MS;">Things to know</span></span></strong></span><span style="font-family: Comic Sans MS;">: First, use the View menu (top menubar) to rearrange the 3 main components, keyboard, guitar and staff to your liking. By default all are toggled &quot;on&quot;. Toggle all off, then re-add them in any order. Components will be added from top to bottom. You can display all, some or none of the components.</span></p>
            <span style="font-family: Comic Sans MS;">             <br />
            </span>
            <p style="text-align: justify;"><span style="font-size: large;"><strong><span style="color: rgb(255, 153, 0);"><span style="font-family: Comic Sans MS;">The Staff widget</span></span></strong></span><span style="font-family: Comic Sans MS;"> has two tabbed-panes, ScrollStaff and ScrollTab. The ScrollStaff shows a grand staff which can be set to any key signature. Pushing the <b>Scroll</b> button causes notes to be added on the right side of the staff lines and scroll to the left. The key signature is separate and stays fixed. Notes are played as they pass under the centerline. The scrolling speed and delay between notes is configured using the 2x spin-control widgets. The instrument sound to use can be configured from the staff control area as well.</span></p>
            <span style="font-family: Comic Sans MS;">             <br />
            </span>
            <p style="text-align: justify;"><span style="font-size: large;"><strong><span style="color: rgb(128, 0, 128);"><span style="font-family: Comic Sans MS;">The ScrollTab</span></span></strong></span><span style="font-family: Comic Sans MS;"> tabbed-pane shows a scrolling guitar tab widget. The guitar model has 6 strings and 24 frets. Random (string,fret) notes chosen and put on the scroller. When the fretnumber passes under the centerline then the not plays.</span></p>
            <span style="font-family: Comic Sans MS;">             <br />
            </span>
            <p style="text-align: justify;"><span style="font-size: large;"><strong><span style="color: rgb(128, 0, 0);"><span style="font-family: Comic Sans MS;">All 3x widgets</span></span></strong></span><span style="font-family: Comic Sans MS;"> are interconnected: Pressing a piano note will cause the possible corresponding notes on the guitar to be hilighted, and the 2x staff models drive both instruments simultaneously.</span></p>
            <p><span style="font-family: Comic Sans MS;">             <br />
            </span></p>
            <p style="text-align: justify;"><span style="color: rgb(255, 102, 0);"><strong><span style="font-size: large;"><span style="font-family: Comic Sans MS;">Brief History</span></span></strong></span><span style="font-family: Comic Sans MS;">: First came the original MidiFlashCard System (MFC). MFC reached to version 1.0.3, but had several dependencies: Jython, MikTex/LaTeX, Java, Ghostview, and ImageMagick -- too many!&nbsp; This new version depends only on jdk-1.6.&nbsp; But the decision to make this in pure Java was taken for the reason that it can run as an applet -- namely that the javax.sound.midi package works in all browsers when carefully compiled into an applet.&nbsp; That's about as minimal of an installation as you could hope for on an application such as this.&nbsp; So, over the past year I have developed a few v2.X experiments (try one <a href="http://www.musicapps.example/static/MFC/MFC.html">here</a>) ... and the best aspects of those are provided in the foundation of the current v3.0 implementation, which has been renamed to &quot;MIDI&nbsp;Sight Reader&quot;, as it is entirely new code and has very little in common, aside from the concept, with the original.&nbsp; So, there are more features to come, but this is the basic foundation application.&nbsp; It is now in a state at which it can be useful, so give it a try ...<br />
            </span></p>
            <p>&nbsp;</p>
            <p><strong><span style="color: rgb(255, 0, 255);"><span style="font-family: Comic Sans MS;">ToDo</span></span></strong><span style="font-family: Comic Sans MS;">: Add some brains to the thing ...</span></p>
            <span style="font-family: Comic Sans MS;">                          </span>
            <p><strong><span style="color: rgb(51, 153, 102);"><span style="font-family: Comic Sans MS;">Hopefully Coming Soon</span></span></strong><span style="font-family: Comic Sans MS;">: Video Tour and Video Tutorial</span></p>
            <p><span style="color: rgb(255, 102, 0);"><strong><span style="font-family: 'Comic Sans MS';">Needed:</span></strong></span> <span style="font-family: 'Comic Sans MS';">Venture Capitalist to advance this, and several other applications.</span></p>
            </meta>
            </td>
        </tr>
    </tbody>
</table>
<br />
<center><br />
<p>&nbsp;</p>
</center> </center>
<p>&nbsp;</p>
""");
			// MIME type string for the editor, passed through contentType.
			contentType = Py.newString("text/html");
			centerConstraint = Py.newString("Center");
			linesFormat = Py.newString("%s\n%s");
			fileName = Py.newString("/Users/devuser/A2014/MIDISightReader/help.py");
			// The table must exist before the Py.newCode calls below, because each code object
			// stores it as the dispatcher for its body.
			funcTable = new _PyInner();
			// __init__ takes one argument (self); its second variable name, sp, is local slot 1,
			// where initPanel keeps the scroll pane. Index 0 sends it to initPanel.
			initCode = Py.newCode(1, new String[] { "self", "sp" }, "/Users/devuser/A2014/MIDISightReader/help.py", "__init__", false, false, funcTable, 0, null, null, 0, 17);
			// append takes two arguments, self and line, which appendLine reads from local slots 0
			// and 1; index 1 sends it to appendLine.
			appendCode = Py.newCode(2, new String[] { "self", "line" }, "/Users/devuser/A2014/MIDISightReader/help.py", "append", false, false, funcTable, 1, null, null, 0, 17);
			// The HelpPanel class body takes no arguments; index 2 runs defineHelpPanel to build
			// the class namespace.
			helpPanelClassCode = Py.newCode(0, new String[] {}, "/Users/devuser/A2014/MIDISightReader/help.py", "HelpPanel", false, false, funcTable, 2, null, null, 0, 16);
			// Top-level module code, index 3, which runs moduleBody.
			moduleCode = Py.newCode(0, new String[] {}, "/Users/devuser/A2014/MIDISightReader/help.py", "main", false, false, funcTable, 3, null, null, 0, 16);
		}

		/**
		 * The null check makes the first call build all statics; later calls return the same
		 * module code object without rebuilding.
		 */
		public PyCode getMain() {
			if (moduleCode == null) initConstants();
			return moduleCode;
		}

		// Dispatches a code object's function index to its body.
		public PyObject call_function(int func, PyFrame frame) {
			// The index comes from the code object being run, as fixed in initConstants.
			switch (func) {
				case 0 : return initPanel(frame);
				case 1 : return appendLine(frame);
				case 2 : return defineHelpPanel(frame);
				case 3 : return moduleBody(frame);
				// An index outside 0 to 3 has no body here and yields Java null instead of a
				// Python value.
				default: return null;
			}
		}

		// HelpPanel.__init__: a read-only HTML editor pane inside a scroll pane, filled with HELP_TEXT.
		private static PyObject initPanel(PyFrame frame) {
			// Runs JPanel's constructor on self with a new BorderLayout; the "Center" constraint
			// used below depends on that layout.
			frame.getglobal("JPanel").__getattr__("__init__").__call__(frame.getlocal(0), frame.getglobal("BorderLayout").__call__());
			// Kept as an attribute of self, not a local, so append can reach the same editor
			// later.
			frame.getlocal(0).__setattr__("editor", frame.getglobal("JEditorPane").__call__());
			// Python integer 0 reaches the Java boolean parameter as false, which makes the pane
			// read-only.
			frame.getlocal(0).__getattr__("editor").invoke("setEditable", zero);
			// Must be set before setText, so the help string is parsed as HTML.
			frame.getlocal(0).__getattr__("editor").invoke("setContentType", contentType);
			// Local slot 1 (sp) gets a scroll pane that wraps the editor and shows each scroll bar
			// only when the content overflows in that direction.
			frame.setlocal(1, frame.getglobal("JScrollPane").__call__(frame.getlocal(0).__getattr__("editor"), frame.getglobal("JScrollPane").__getattr__("VERTICAL_SCROLLBAR_AS_NEEDED"), frame.getglobal("JScrollPane").__getattr__("HORIZONTAL_SCROLLBAR_AS_NEEDED")));
			// Only the scroll pane is added to the panel; the editor appears inside it, not as a
			// direct child.
			frame.getlocal(0).invoke("add", frame.getlocal(1), centerConstraint);
			// The accumulated text starts as the full help page, so the first append adds its line
			// after HELP_TEXT.
			frame.getlocal(0).__setattr__("lines", frame.getglobal("HELP_TEXT"));
			// HELP_TEXT is read as a global, and moduleBody binds it in the module dictionary
			// before any panel can be built.
			frame.getlocal(0).__getattr__("editor").invoke("setText", frame.getglobal("HELP_TEXT"));
			return Py.None;
		}

		// HelpPanel.append: adds a line to self.lines and shows the result in the editor.
		private static PyObject appendLine(PyFrame frame) {
			// The new line is joined after a newline: lines "a" and line "b" give "a\nb".
			frame.getlocal(0).__setattr__("lines", linesFormat._mod(new PyTuple(new PyObject[] { frame.getlocal(0).__getattr__("lines"), frame.getlocal(1) })));
			// The editor's whole text is replaced by the accumulated string on every call, not
			// extended with only the new line.
			frame.getlocal(0).__getattr__("editor").invoke("setText", frame.getlocal(0).__getattr__("lines"));
			return Py.None;
		}

		/**
		 * Builds the HelpPanel class namespace: two functions that share the module's globals,
		 * returned as the local dictionary that Py.makeClass turns into the class.
		 */
		private static PyObject defineHelpPanel(PyFrame frame) {
			// The empty array means __init__ has no default argument values, so callers must
			// supply every parameter it declares.
			frame.setlocal("__init__", new PyFunction(frame.f_globals, new PyObject[] {}, initCode));
			// As with __init__, append gets the module globals so its body can resolve names such
			// as the editor attribute's source globals.
			frame.setlocal("append", new PyFunction(frame.f_globals, new PyObject[] {}, appendCode));
			// This dictionary, holding __init__ and append, becomes the class dictionary of
			// HelpPanel.
			return frame.getf_locals();
		}

		/**
		 * Module top level: sets __file__, imports the Java and Python modules and names it needs,
		 * then defines DEBUG, HELP_TEXT and the HelpPanel class.
		 */
		private static PyObject moduleBody(PyFrame frame) {
	
			// Set as a global so any code reading the module's __file__ sees the value from
			// fileName.
			frame.setglobal("__file__", fileName);
	
			// Binds the top-level java package and the os module as module names.
			frame.setlocal("java", imp.importOne("java", frame));
			frame.setlocal("os", imp.importOne("os", frame));
	
			// importFrom returns one object per requested name in request order, so [0] is the
			// single requested name.
			frame.setlocal("awt", imp.importFrom("java", new String[] { "awt" }, frame)[0]);
			frame.setlocal("swing", imp.importFrom("javax", new String[] { "swing" }, frame)[0]);
			// Each result is bound below by its position in this requested-name list.
			PyObject[] swingNames = imp.importFrom("javax.swing", new String[] { "JLabel", "JPanel", "JSlider", "JScrollPane", "JEditorPane", "JScrollPane", "ImageIcon", "JComboBox" }, frame);
			frame.setlocal("JLabel", swingNames[0]);
			frame.setlocal("JPanel", swingNames[1]);
			frame.setlocal("JSlider", swingNames[2]);
			frame.setlocal("JScrollPane", swingNames[3]);
			frame.setlocal("JEditorPane", swingNames[4]);
			frame.setlocal("JScrollPane", swingNames[5]);
			frame.setlocal("ImageIcon", swingNames[6]);
			frame.setlocal("JComboBox", swingNames[7]);
	
			// BorderLayout must be bound here because initPanel looks it up as a global when
			// building a panel.
			PyObject[] awtNames = imp.importFrom("java.awt", new String[] { "FlowLayout", "BorderLayout", "Dimension" }, frame);
			frame.setlocal("FlowLayout", awtNames[0]);
			frame.setlocal("BorderLayout", awtNames[1]);
			frame.setlocal("Dimension", awtNames[2]);
	
			// DEBUG is bound to the shared integer 0.
			frame.setlocal("DEBUG", zero);
			// When moduleDictInit runs this code, the same dictionary serves as globals and
			// locals, so this local binding is also the global that initPanel reads.
			frame.setlocal("HELP_TEXT", helpText);
			// Creates the Python class HelpPanel with JPanel as its base, runs the class body
			// through helpPanelClassCode, and gives the Java HelpPanel class as the proxy type for
			// its instances.
			frame.setlocal("HelpPanel", Py.makeClass("HelpPanel", new PyObject[] { frame.getname("JPanel") }, helpPanelClassCode, null, HelpPanel.class));
			return Py.None;
		}

	}

	// Java proxy for the Python HelpPanel class; exposes protected JPanel members to Python.
	public static class HelpPanel extends JPanel implements PyProxy, ClassDictInit {
		/**
		 * The Python instance tied to this Java object, stored by the runtime through
		 * _setPyInstance and returned by _getPyInstance.
		 */
		private PyInstance proxy;
		/**
		 * The Python system state tied to this object, stored and returned through the two
		 * accessors below.
		 */
		private PySystemState sysState;
		/**
		 * Each public method from here to validateTree only calls the JPanel version, making
		 * members that JPanel or its parents declare as protected reachable from Python;
		 * classDictInit lists the same names under __supernames__.
		 */
		public void addImpl(java.awt.Component p0, Object p1, int p2) {super.addImpl(p0,p1,p2);}
		public Object clone() throws CloneNotSupportedException {return super.clone();}
		public java.awt.AWTEvent coalesceEvents(java.awt.AWTEvent p0, java.awt.AWTEvent p1) {return super.coalesceEvents(p0,p1);}
		/**
		 * The two event-mask pass-throughs keep the super__ prefix, and that exact spelling
		 * appears in the __supernames__ list.
		 */
		public void super__disableEvents(long p0) {super.disableEvents(p0);}
		public void super__enableEvents(long p0) {super.enableEvents(p0);}
		public void finalize() throws Throwable {super.finalize();}
		public void firePropertyChange(String p0, Object p1, Object p2) {super.firePropertyChange(p0,p1,p2);}
		public void fireVetoableChange(String p0, Object p1, Object p2) throws java.beans.PropertyVetoException {super.fireVetoableChange(p0,p1,p2);}
		public java.awt.Graphics getComponentGraphics(java.awt.Graphics p0) {return super.getComponentGraphics(p0);}
		public boolean isPaintingOrigin() {return super.isPaintingOrigin();}
		public void paintBorder(java.awt.Graphics p0) {super.paintBorder(p0);}
		public void paintChildren(java.awt.Graphics p0) {super.paintChildren(p0);}
		public void paintComponent(java.awt.Graphics p0) {super.paintComponent(p0);}
		public String paramString() {return super.paramString();}
		public void printBorder(java.awt.Graphics p0) {super.printBorder(p0);}
		public void printChildren(java.awt.Graphics p0) {super.printChildren(p0);}
		public void printComponent(java.awt.Graphics p0) {super.printComponent(p0);}
		public void processComponentEvent(java.awt.event.ComponentEvent p0) {super.processComponentEvent(p0);}
		public void processComponentKeyEvent(java.awt.event.KeyEvent p0) {super.processComponentKeyEvent(p0);}
		public void processContainerEvent(java.awt.event.ContainerEvent p0) {super.processContainerEvent(p0);}
		public void processEvent(java.awt.AWTEvent p0) {super.processEvent(p0);}
		public void processFocusEvent(java.awt.event.FocusEvent p0) {super.processFocusEvent(p0);}
		public void processHierarchyBoundsEvent(java.awt.event.HierarchyEvent p0) {super.processHierarchyBoundsEvent(p0);}
		public void processHierarchyEvent(java.awt.event.HierarchyEvent p0) {super.processHierarchyEvent(p0);}
		public void processInputMethodEvent(java.awt.event.InputMethodEvent p0) {super.processInputMethodEvent(p0);}
		public boolean processKeyBinding(javax.swing.KeyStroke p0, java.awt.event.KeyEvent p1, int p2, boolean p3) {return super.processKeyBinding(p0,p1,p2,p3);}
		public void processKeyEvent(java.awt.event.KeyEvent p0) {super.processKeyEvent(p0);}
		public void processMouseEvent(java.awt.event.MouseEvent p0) {super.processMouseEvent(p0);}
		public void processMouseMotionEvent(java.awt.event.MouseEvent p0) {super.processMouseMotionEvent(p0);}
		public void processMouseWheelEvent(java.awt.event.MouseWheelEvent p0) {super.processMouseWheelEvent(p0);}
		public boolean requestFocusInWindow(boolean p0) {return super.requestFocusInWindow(p0);}
		public void setUI(javax.swing.plaf.ComponentUI p0) {super.setUI(p0);}
		public void validateTree() {super.validateTree();}
		/**
		 * Each constructor runs the matching JPanel constructor first and then links the new
		 * object to Python with the same arguments.
		 */
		public HelpPanel() {
			super();
			__initProxy__(new Object[] {});
		}
		/**
		 * The Java boolean is wrapped with Py.newBoolean before it goes into the argument array;
		 * the next two constructors do the same.
		 */
		public HelpPanel(boolean p0) {
			super(p0);
			__initProxy__(new Object[] {Py.newBoolean(p0)});
		}
		/**
		 * A LayoutManager is passed as is, without wrapping.
		 */
		public HelpPanel(LayoutManager p0) {
			super(p0);
			__initProxy__(new Object[] {p0});
		}
		public HelpPanel(LayoutManager p0, boolean p1) {
			super(p0,p1);
			__initProxy__(new Object[] {p0,Py.newBoolean(p1)});
		}
		/**
		 * Called by the runtime to attach the Python instance that backs this Java object.
		 */
		public void _setPyInstance(PyInstance inst) {
			proxy = inst;
		}
		public PyInstance _getPyInstance() {
			return proxy;
		}
		public void _setPySystemState(PySystemState inst) {
			sysState = inst;
		}
		public PySystemState _getPySystemState() {
			return sysState;
		}
		/**
		 * Asks the Jython runtime to link this object to a Python HelpPanel instance from the
		 * module help, passing the constructor arguments, the package table, proxyProperties and a
		 * list of module names.
		 */
		public void __initProxy__(Object[] constructorArgs) {
			Py.initProxy(this, "help", "HelpPanel", constructorArgs, packages, proxyProperties, "", new String[]{"UserDict","tile","javashell","string","popen2","mfcinstrument","scroll_tab","threading","keyboard","repr","atexit","sre","scroll_staff","StringIO","copy_reg","debug","random","getopt","MFC","sre_parse","sre_compile","music","help","traceback","sre_constants","pyld","javapath","gstaff","re","spot","warnings","stat","linecache","c5panel","javaos","guitar","copy","orch",});
		}
		/**
		 * Stores __supernames__ in the class dictionary; the list holds the method names of the
		 * public pass-throughs defined above.
		 */
		public static void classDictInit(PyObject dict) {
			dict.__setitem__("__supernames__", Py.java2py(new String[] {"fireVetoableChange","processInputMethodEvent","finalize","paintComponent","firePropertyChange","processMouseWheelEvent","printBorder","processEvent","paintBorder","processComponentEvent","paintChildren","paramString","coalesceEvents","processComponentKeyEvent","requestFocusInWindow","super__disableEvents","super__enableEvents","isPaintingOrigin","setUI","processMouseEvent","processKeyEvent","printComponent","addImpl","printChildren","validateTree","processKeyBinding","processHierarchyBoundsEvent","getComponentGraphics","processMouseMotionEvent","processFocusEvent","processContainerEvent","clone","processHierarchyEvent",}));
		}
		
	}

	/**
	 * Sets __name__ to "help" before running the module body, so the module sees that name while
	 * it runs.
	 */
	public static void moduleDictInit(PyObject dict) {
		dict.__setitem__("__name__", new PyString("help"));
		// The dictionary is passed as both globals and locals, so every name moduleBody binds,
		// including HelpPanel and HELP_TEXT, ends up in dict.
		Py.runCode(new _PyInner().getMain(), dict, dict);
	}

	/**
	 * Runs the module as a program: the Java arguments are shifted right by one and "help" is
	 * placed in front, so for example ["a", "b"] becomes ["help", "a", "b"].
	 */
	public static void main(String[] args) throws java.lang.Exception {
		// One extra slot for the module name that leads the argument list.
		String[] argv = new String[args.length + 1];
		argv[0] = "help";
		System.arraycopy(args, 0, argv, 1, args.length);
		// Starts the runtime with _PyInner as the module class, the built argument list, the
		// package table and mainProperties, plus the same module-name list that __initProxy__
		// uses.
		Py.runMain(_PyInner.class, argv, packages, mainProperties, "", new String[] { "UserDict","tile","javashell","string","popen2","mfcinstrument","scroll_tab","threading","keyboard","repr","atexit","sre","scroll_staff","StringIO","copy_reg","debug","random","getopt","MFC","sre_parse","sre_compile","music","help","traceback","sre_constants","pyld","javapath","gstaff","re","spot","warnings","stat","linecache","c5panel","javaos","guitar","copy","orch" });
	}

}
