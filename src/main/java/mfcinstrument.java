/*
 * Builds a Python module inside the Jython runtime whose class MFCInstrument opens a MIDI
 * synthesizer, loads a soundbank, keeps the soundbank's instrument names in order and switches the
 * playing instrument when a selection event arrives. moduleDictInit or main hands the module-body
 * code object to the interpreter. That body imports the Java packages, sets DEBUG to false and
 * builds the class, whose body binds six methods. Every Python-level call comes back into Java
 * through call_function, which dispatches on the integer index each code object was created with.
 * The constants and code objects are static fields that stay null until getMain has called
 * initConstants.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyException;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

/**
 * Holds the two ways this module is started: being loaded into an existing module dict, or being
 * run as a program.
 */
public class mfcinstrument {
    /**
     * Flattened name/value pairs of interpreter properties, read two at a time, that are passed to
     * runMain when started from main.
     */
    static String[] jpy$mainProperties = new String[] { "python.modules.builtin", "exceptions:org.python.core.exceptions" };
    /**
     * Same pairs as the main properties plus one more pair that turns on showJavaExceptions.
     */
    static String[] jpy$proxyProperties = new String[] { "python.modules.builtin", "exceptions:org.python.core.exceptions", "python.options.showJavaExceptions", "true" };
    /**
     * Flattened pairs of Java package name and comma-separated class list; a null list leaves that
     * package without an explicit class list. Passed to runMain by main.
     */
    static String[] jpy$packages = new String[] { "javax.swing.tree", null, "java.awt.color", null, "javax.swing.filechooser", null, "javax.imageio", "ImageWriter,ImageReadParam,IIOParam,ImageWriteParam,ImageReader,IIOImage,IIOParamController,ImageTranscoder,ImageTypeSpecifier,ImageIO,IIOException", "javax.swing.undo", null, "java.io", "InterruptedIOException,ByteArrayInputStream,FilterWriter,StreamCorruptedException,DataOutput,BufferedInputStream,InputStream,OutputStream,IOException,ObjectStreamClass,LineNumberReader,Console,CharArrayReader,ObjectInputStream,ObjectStreamConstants,BufferedReader,ObjectInputValidation,Reader,PrintStream,StringWriter,FilenameFilter,FileWriter,InputStreamReader,FileReader,FileDescriptor,UTFDataFormatException,ObjectStreamField,SerializablePermission,Flushable,UnsupportedEncodingException,DataInput,PipedWriter,StringBufferInputStream,StringReader,SequenceInputStream,FileInputStream,File,InvalidObjectException,FileNotFoundException,WriteAbortedException,ObjectOutputStream,Closeable,DataInputStream,StreamTokenizer,ByteArrayOutputStream,FileOutputStream,PushbackReader,RandomAccessFile,Externalizable,FilterReader,OutputStreamWriter,EOFException,PipedReader,CharConversionException,ObjectStreamException,BufferedOutputStream,SyncFailedException,ObjectInput,PushbackInputStream,BufferedWriter,ObjectOutput,PrintWriter,LineNumberInputStream,IOError,DataOutputStream,NotActiveException,FileFilter,PipedOutputStream,PipedInputStream,FilterInputStream,NotSerializableException,FilePermission,InvalidClassException,Writer,Serializable,OptionalDataException,CharArrayWriter,FilterOutputStream", "java.awt.peer", null, "javax.imageio.event", null, "java.awt.dnd", null, "javax.swing.text", null, "java.awt.geom", null, "javax.swing.table", null, "java.awt.print", null, "javax.swing.plaf", null, "javax.swing.colorchooser", null, "javax.swing.border", null, "javax.imageio.stream", null, "javax.imageio.metadata", null, "java.awt.datatransfer", null, "javax.imageio.spi", null, "javax.sound.midi", "MidiEvent,MetaEventListener,MetaMessage,MidiChannel,SoundbankResource,ShortMessage,Instrument,MidiDevice,Patch,SysexMessage,Track,Sequence,Sequencer,InvalidMidiDataException,MidiDeviceReceiver,MidiDeviceTransmitter,MidiUnavailableException,Transmitter,Receiver,VoiceStatus,MidiMessage,MidiFileFormat,MidiSystem,ControllerEventListener,Soundbank,Synthesizer", "java.awt.event", null, "javax.sound.midi.spi", null, "java.awt", "RenderingHints,Cursor,RadialGradientPaint,Window,GridLayout,Dialog,MenuContainer,MediaTracker,BufferCapabilities,Robot,Paint,Menu,Composite,Button,SystemTray,HeadlessException,MenuBar,ScrollPaneAdjustable,Canvas,AWTError,AWTKeyStroke,Checkbox,GraphicsEnvironment,FlowLayout,FileDialog,Polygon,GraphicsDevice,PrintJob,TextComponent,Font,Shape,SecondaryLoop,Container,MouseInfo,Graphics2D,TexturePaint,AlphaComposite,ItemSelectable,PrintGraphics,Point,PageAttributes,Choice,LayoutManager2,AWTEventMulticaster,CheckboxGroup,AWTException,Image,AWTEvent,GraphicsConfiguration,ComponentOrientation,List,GraphicsConfigTemplate,Rectangle,Dimension,Desktop,ContainerOrderFocusTraversalPolicy,CompositeContext,Frame,Component,GridBagLayout,LayoutManager,EventQueue,KeyEventDispatcher,SplashScreen,Insets,GradientPaint,GridBagLayoutInfo,SystemColor,Graphics,DefaultKeyboardFocusManager,AWTPermission,TrayIcon,ScrollPane,PopupMenu,BasicStroke,DefaultFocusTraversalPolicy,JobAttributes,MenuComponent,FocusTraversalPolicy,TextArea,ActiveEvent,KeyboardFocusManager,Color,FontFormatException,Scrollbar,DisplayMode,Toolkit,MenuShortcut,ImageCapabilities,MultipleGradientPaint,Label,Transparency,CheckboxMenuItem,Adjustable,PointerInfo,LinearGradientPaint,FontMetrics,GridBagConstraints,Stroke,BorderLayout,IllegalComponentStateException,TextField,KeyEventPostProcessor,MenuItem,CardLayout,Event,PaintContext,Panel", "java.awt.image", null, "javax.swing", "JPanel,InternalFrameFocusTraversalPolicy,JToolBar,InputMap,ProgressMonitorInputStream,KeyStroke,JOptionPane,JColorChooser,JSpinner,DefaultListSelectionModel,Action,ProgressMonitor,AbstractListModel,SpinnerDateModel,JRadioButtonMenuItem,RepaintManager,DefaultRowSorter,JViewport,JButton,ListModel,ActionMap,JWindow,ViewportLayout,JProgressBar,JLayer,DebugGraphics,TransferHandler,DefaultListCellRenderer,JTextArea,Icon,JLayeredPane,JLabel,JDesktopPane,BoundedRangeModel,JFileChooser,SwingUtilities,SizeSequence,MutableComboBoxModel,BoxLayout,Painter,JRadioButton,ListCellRenderer,SpringLayout,DefaultCellEditor,JScrollPane,JCheckBoxMenuItem,LayoutStyle,DefaultButtonModel,LookAndFeel,Spring,DefaultDesktopManager,JRootPane,BorderFactory,LayoutFocusTraversalPolicy,ButtonModel,SizeRequirements,SwingConstants,DefaultBoundedRangeModel,JTextField,MenuSelectionManager,JDialog,JCheckBox,AbstractButton,DesktopManager,RowSorter,Scrollable,JTree,UIDefaults,ListSelectionModel,ImageIcon,JFormattedTextField,ComboBoxModel,JSlider,DefaultListModel,JApplet,JEditorPane,JSplitPane,SpinnerListModel,JInternalFrame,SortOrder,RootPaneContainer,FocusManager,DefaultFocusManager,JTable,JMenuItem,DropMode,OverlayLayout,SpinnerNumberModel,UnsupportedLookAndFeelException,AbstractSpinnerModel,MenuElement,PopupFactory,GrayFilter,GroupLayout,ScrollPaneLayout,Timer,JToggleButton,AbstractAction,JTextPane,AbstractCellEditor,ComboBoxEditor,JToolTip,ScrollPaneConstants,ToolTipManager,JScrollBar,JPopupMenu,JFrame,JSeparator,InputVerifier,JComponent,Renderer,DefaultComboBoxModel,RowFilter,JList,JPasswordField,JMenu,JMenuBar,WindowConstants,CellEditor,SwingWorker,Popup,DefaultSingleSelectionModel,ComponentInputMap,JTabbedPane,UIManager,Box,SortingFocusTraversalPolicy,JComboBox,ButtonGroup,SingleSelectionModel,CellRendererPane,SpinnerModel", "org.python.core", null, "java.lang", null, "java.util", null, "java.awt.im", null, "java.net", "HttpURLConnection,URLEncoder,SocketOptions,SecureCacheResponse,ProtocolFamily,DatagramPacket,ContentHandler,NoRouteToHostException,URLStreamHandlerFactory,URLClassLoader,Inet6Address,IDN,FileNameMap,Proxy,DatagramSocket,URI,SocketImpl,HttpCookie,ProxySelector,StandardSocketOptions,CookieStore,CacheResponse,PortUnreachableException,ServerSocket,InterfaceAddress,SocketOption,StandardProtocolFamily,SocketAddress,CacheRequest,SocketPermission,UnknownServiceException,InetAddress,URLDecoder,NetPermission,ConnectException,SocketImplFactory,Socket,ProtocolException,URL,HttpRetryException,URLStreamHandler,MalformedURLException,URLConnection,Inet4Address,DatagramSocketImpl,ContentHandlerFactory,ResponseCache,BindException,PasswordAuthentication,URISyntaxException,CookieManager,UnknownHostException,SocketTimeoutException,CookiePolicy,MulticastSocket,CookieHandler,NetworkInterface,Authenticator,InetSocketAddress,JarURLConnection,SocketException,DatagramSocketImplFactory", "javax.swing.event", null, "java.awt.font", null, "javax.imageio.plugins", null };

    /**
     * Fills the caller's dict by running the module body in it, so after the call the dict holds
     * DEBUG, the imported Java names and the MFCInstrument class.
     */
    public static void moduleDictInit(PyObject dict) {
        dict.__setitem__("__name__", new PyString("mfcinstrument"));
        // __name__ is stored before the module body runs, so the body sees the module name. The
        // same dict serves as both globals and locals, so names bound in moduleBody become module
        // globals.
        Py.runCode(new _PyInner().getMain(), dict, dict);
    }

    /**
     * Runs the module as a standalone program through the Jython runtime, with the given arguments
     * following the module name.
     */
    public static void main(String[] args) throws Exception {
        // The module name is passed as argv[0]
        String[] argv = new String[args.length + 1];
        argv[0] = "mfcinstrument";
        System.arraycopy(args, 0, argv, 1, args.length);
        // _PyInner.class gives the runtime the code to run, and argv becomes the Python argument
        // list. The last array lists module names handed to the runtime together with this one.
        Py.runMain(_PyInner.class, argv, jpy$packages, jpy$mainProperties, "", new String[] {"UserDict", "tile", "javashell", "string", "popen2", "mfcinstrument", "scroll_tab", "threading", "keyboard", "repr", "atexit", "sre", "scroll_staff", "StringIO", "copy_reg", "debug", "random", "getopt", "MFC", "sre_parse", "sre_compile", "music", "help", "traceback", "sre_constants", "pyld", "javapath", "gstaff", "re", "spot", "warnings", "stat", "linecache", "c5panel", "javaos", "guitar", "copy", "orch"});
    }

    /**
     * Function table for the module. Each code object stores its index and this table, and the
     * interpreter runs a code object by calling call_function with that index.
     */
    public static class _PyInner extends PyFunctionTable implements PyRunnable {
        private static PyObject DOCSTRING;
        /**
         * ZERO and SEVEN bound the slice hostname[0:7] in init; seven is the length of
         * HTTP_PREFIX, so the slice can match it exactly. ZERO also indexes the first instrument
         * and the first channel.
         */
        private static PyObject ZERO;
        private static PyObject SEVEN;
        private static PyObject HTTP_PREFIX;
        private static PyObject SOUNDBANK_PATH_SUFFIX;
        private static PyObject SOUNDBANK_FILE_NAME;
        private static PyObject ACTIVE_CB_LABEL;
        private static PyObject INSTRUMENT_CB_LABEL;
        private static PyObject LOADING_LABEL;
        private static PyObject DONE_LABEL;
        private static PyObject SOURCE_PATH;
        /**
         * The single table instance that every code object built in initConstants points back to.
         */
        private static PyFunctionTable funcTable;
        /**
         * Code objects for the methods, the class body and the module body, assigned the dispatch
         * indices 0 to 7 in initConstants.
         */
        private static PyCode INIT_CODE;
        private static PyCode REGISTER_CB_CODE;
        private static PyCode CLEAR_HILIGHTED_CODE;
        private static PyCode ACTIVE_CB_CODE;
        private static PyCode ACTION_PERFORMED_CODE;
        private static PyCode INSTRUMENT_CB_CODE;
        private static PyCode MFC_INSTRUMENT_CODE;
        private static PyCode MAIN_CODE;

        /**
         * Creates every shared constant and code object in one pass. The first argument of newCode
         * is the positional argument count. The name array lists arguments first and then locals,
         * and that order fixes the slot numbers that getlocal and setlocal use.
         */
        private static void initConstants() {
            DOCSTRING = Py.newString("\n**********************************************************\n\n    Organization    :ExampleSoftware | Software@Example\n\n    Website         :www.software.example\n\n    Author          :Jane Doe\n\n    Email           :jane.doe@mail.example\n\n    Copyright       :(C) 2006-2011 Example Software\n\n    License         :GPLv3\n\n***********************************************************\n");
            ZERO = Py.newInteger(0);
            SEVEN = Py.newInteger(7);
            HTTP_PREFIX = Py.newString("http://");
            SOUNDBANK_PATH_SUFFIX = Py.newString("/static/MFC/soundbank-emg.sf2");
            SOUNDBANK_FILE_NAME = Py.newString("soundbank-emg.sf2");
            ACTIVE_CB_LABEL = Py.newString("activeCB");
            INSTRUMENT_CB_LABEL = Py.newString("mfcinstrument.instrumentCB");
            LOADING_LABEL = Py.newString("loading: ");
            DONE_LABEL = Py.newString("done.");
            SOURCE_PATH = Py.newString("/Users/devuser/A2014/MIDISightReader/mfcinstrument.py");
            funcTable = new _PyInner();
            // Five arguments, so slot 4 is INITIALIZE_MIDI. After the arguments, slot 5 is
            // instruments, 6 inst, 7 idx, 8 the caught exception e, and 9 instlist. Index 0 sends
            // calls to init.
            INIT_CODE = Py.newCode(5, new String[] {
"self", "name", "hostname", "hilight_colors", "INITIALIZE_MIDI", "instruments", "inst", "idx",
"e", "instlist"}, "/Users/devuser/A2014/MIDISightReader/mfcinstrument.py", "__init__", false,
            false, funcTable, 0, null, null, 0, 17);
            REGISTER_CB_CODE = Py.newCode(2, new String[] {
"self", "cpCB"}, "/Users/devuser/A2014/MIDISightReader/mfcinstrument.py", "registerCB", false,
            false, funcTable, 1, null, null, 0, 17);
            CLEAR_HILIGHTED_CODE = Py.newCode(1, new String[] {
"self"}, "/Users/devuser/A2014/MIDISightReader/mfcinstrument.py", "clear_hilighted", false,
            false, funcTable, 2, null, null, 0, 17);
            ACTIVE_CB_CODE = Py.newCode(2, new String[] {
"self", "e"}, "/Users/devuser/A2014/MIDISightReader/mfcinstrument.py", "activeCB", false,
            false, funcTable, 3, null, null, 0, 17);
            ACTION_PERFORMED_CODE = Py.newCode(2, new String[] {
"self", "e"}, "/Users/devuser/A2014/MIDISightReader/mfcinstrument.py", "actionPerformed", false,
            false, funcTable, 4, null, null, 0, 17);
            // Two arguments (self, event). The locals go in slots 2 to 7: name, cmc, program,
            // bank, c, idx. Index 5 sends calls to instrumentCB.
            INSTRUMENT_CB_CODE = Py.newCode(2, new String[] {
"self", "e", "name", "cmc", "program", "bank", "c", "idx"}, "/Users/devuser/A2014/MIDISightReader/mfcinstrument.py", "instrumentCB", false,
            false, funcTable, 5, null, null, 0, 17);
            // The class body takes no arguments and runs with its own locals, which become the
            // class namespace. Index 6 sends it to defineMFCInstrument.
            MFC_INSTRUMENT_CODE = Py.newCode(0, new String[] {
}, "/Users/devuser/A2014/MIDISightReader/mfcinstrument.py", "MFCInstrument", false, false,
            funcTable, 6, null, null, 0, 16);
            MAIN_CODE = Py.newCode(0, new String[] {
}, "/Users/devuser/A2014/MIDISightReader/mfcinstrument.py", "main", false, false, funcTable,
            7, null, null, 0, 16);
        }

        /**
         * The first call fills all statics; later calls return the same MAIN_CODE. Any entry point
         * that needs a code object has to go through here first.
         */
        public PyCode getMain() {
            if (MAIN_CODE == null) {
                initConstants();
            }
            return MAIN_CODE;
        }

        /**
         * Maps the index stored in a code object to its Java body. An index outside 0 to 7 returns
         * null instead of a Python value.
         */
        public PyObject call_function(int id, PyFrame frame) {
            switch (id) {
                case 0:
                return init(frame);
                case 1:
                return registerCB(frame);
                case 2:
                return clearHilighted(frame);
                case 3:
                return activeCB(frame);
                case 4:
                return actionPerformed(frame);
                case 5:
                return instrumentCB(frame);
                case 6:
                return defineMFCInstrument(frame);
                case 7:
                return moduleBody(frame);
                default:
                return null;
            }
        }

        /**
         * Sets the instance defaults, and then sets up MIDI only when INITIALIZE_MIDI is true.
         * Without it the instance has no synth, sb, instruments, instlist, bank or program, so
         * instrumentCB can only be used on instances built with MIDI initialization on.
         */
        private static PyObject init(PyFrame frame) {
            frame.getlocal(0).__setattr__("name", frame.getlocal(1));
            // DEBUG is read from module globals at call time, so changing the module's DEBUG later
            // affects instances that already exist.
            if (frame.getglobal("DEBUG").__nonzero__()) {
                Py.println(Py.None, frame.getlocal(0).__getattr__("name"));
            }
            frame.getlocal(0).__setattr__("hostname", frame.getlocal(2));
            frame.getlocal(0).__setattr__("hilight_colors", frame.getlocal(3));
            frame.getlocal(0).__setattr__("hilighted", new PyList(new PyObject[] {  }));
            frame.getlocal(0).__setattr__("cpCB", frame.getglobal("None"));
            frame.getlocal(0).__setattr__("cp", frame.getglobal("None"));
            frame.getlocal(0).__setattr__("orch", frame.getglobal("None"));
            frame.getlocal(0).__setattr__("ACTIVE", frame.getglobal("True"));
            frame.getlocal(0).__setattr__("keyboardChannel", frame.getglobal("None"));
            // Uses Python truth, so False, None, 0 or an empty value all skip the MIDI setup and
            // leave keyboardChannel as None.
            if (frame.getlocal(4).__not__().__nonzero__()) {
                return Py.None;
            }
            // Opens the synthesizer only when it is not already open, so building a second
            // instance does not reopen a shared synthesizer.
            frame.getlocal(0).__setattr__("synth", frame.getglobal("MidiSystem").__getattr__("getSynthesizer").__call__());
            if (frame.getlocal(0).__getattr__("synth").invoke("isOpen").__not__().__nonzero__()) {
                frame.getlocal(0).__getattr__("synth").invoke("open");
            }
            frame.getlocal(0).__setattr__("rcv", frame.getlocal(0).__getattr__("synth").invoke("getReceiver"));
            frame.getlocal(0).__setattr__("keyboardChannel", frame.getglobal("None"));
            frame.getlocal(0).__setattr__("channelNo", ZERO);
            // Remote hosts serve the soundbank over HTTP, otherwise it is read from a local path
            if (frame.getlocal(2).__getslice__(ZERO, SEVEN, null)._eq(HTTP_PREFIX).__nonzero__()) {
                frame.getlocal(0).__setattr__("sb", frame.getglobal("MidiSystem").__getattr__("getSoundbank").__call__(frame.getglobal("URL").__call__(frame.getlocal(2)._add(SOUNDBANK_PATH_SUFFIX))));
            } else {
                // The file name is joined to hostname without a separator, so hostname must end
                // with one; for example "/data/" gives "/data/soundbank-emg.sf2".
                frame.getlocal(0).__setattr__("sb", frame.getglobal("MidiSystem").__getattr__("getSoundbank").__call__(frame.getglobal("File").__call__(frame.getlocal(2)._add(SOUNDBANK_FILE_NAME))));
                // Only the local-file branch sets keyboardChannel, so after a URL load it stays
                // None and instrumentCB sends no program change. A Python Exception here is
                // printed and construction goes on; anything else propagates.
                try {
                    frame.getlocal(0).__setattr__("keyboardChannel", frame.getlocal(0).__getattr__("synth").invoke("getChannels").__getitem__(ZERO));
                } catch (java.lang.Throwable throwable) {
                    PyException __e__ = Py.setException(throwable, frame);
                    if (Py.matchException(__e__, frame.getglobal("Exception"))) {
                        frame.setlocal(8, __e__.value);
                        Py.println(Py.None, frame.getlocal(8));
                    } else {
                        throw __e__;
                    }
                }
            }
            // instlist is built in the same order as instruments, so a name's position in instlist
            // is that instrument's index. instrumentCB depends on this.
            frame.setlocal(5, frame.getlocal(0).__getattr__("sb").invoke("getInstruments"));
            frame.setlocal(9, new PyList(new PyObject[] {  }));
            PyObject iterator = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(5))).__iter__();
            PyObject x = null;
            while ((x = iterator.__iternext__()) != null) {
                frame.setlocal(7, x);

                frame.setlocal(6, frame.getlocal(5).__getitem__(frame.getlocal(7)));

                frame.getlocal(9).__getattr__("append").__call__(frame.getlocal(6).__getattr__("getName").__call__());
            }
            frame.getlocal(0).__setattr__("instruments", frame.getlocal(5));
            frame.getlocal(0).__setattr__("instlist", frame.getlocal(9));
            // The first instrument's bank and program become the defaults. A soundbank with no
            // instruments fails here with an index error.
            frame.getlocal(0).__setattr__("bank", frame.getlocal(0).__getattr__("instruments").__getitem__(ZERO).invoke("getPatch").invoke("getBank"));
            frame.getlocal(0).__setattr__("program", frame.getlocal(0).__getattr__("instruments").__getitem__(ZERO).invoke("getPatch").invoke("getProgram"));
            return Py.None;
        }

        /**
         * Stores the callback on the instance, replacing any earlier one; init starts it as None.
         */
        private static PyObject registerCB(PyFrame frame) {
            frame.getlocal(0).__setattr__("cpCB", frame.getlocal(1));
            return Py.None;
        }

        /**
         * Empties the list in place by popping until len is zero, so any other code holding the
         * same list object also sees it empty.
         */
        private static PyObject clearHilighted(PyFrame frame) {
            while (frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("hilighted")).__nonzero__()) {
                frame.getlocal(0).__getattr__("hilighted").__getattr__("pop").__call__();
            }
            return Py.None;
        }

        /**
         * Toggles ACTIVE. Switching off also clears the highlights and calls updateUI, which must
         * be reachable as an attribute of self because the class body binds none. Switching on
         * does neither.
         */
        private static PyObject activeCB(PyFrame frame) {
            if (frame.getglobal("DEBUG").__nonzero__()) {
                Py.printComma(Py.None, frame.getlocal(0).__getattr__("name"));
                Py.println(Py.None, ACTIVE_CB_LABEL);
            }
            if (frame.getlocal(0).__getattr__("ACTIVE").__nonzero__()) {
                frame.getlocal(0).__setattr__("ACTIVE", frame.getglobal("False"));
                frame.getlocal(0).invoke("clear_hilighted");
                frame.getlocal(0).invoke("updateUI");
            } else {
                frame.getlocal(0).__setattr__("ACTIVE", frame.getglobal("True"));
            }
            return Py.None;
        }

        /**
         * Has the name of the method Swing calls on action listeners, and forwards the event
         * unchanged to instrumentCB.
         */
        private static PyObject actionPerformed(PyFrame frame) {
            frame.getlocal(0).invoke("instrumentCB", frame.getlocal(1));
            return Py.None;
        }

        /**
         * The event's source must provide getSelectedItem, as a combo box does. The selected name
         * is looked up with list.index, which raises ValueError for a name not in instlist and
         * picks the first match when names repeat.
         */
        private static PyObject instrumentCB(PyFrame frame) {
            if (frame.getglobal("DEBUG").__nonzero__()) {
                Py.println(Py.None, INSTRUMENT_CB_LABEL);
            }
            frame.setlocal(2, frame.getlocal(1).invoke("getSource").invoke("getSelectedItem"));
            frame.setlocal(7, frame.getlocal(0).__getattr__("instlist").invoke("index", frame.getlocal(2)));
            if (frame.getglobal("DEBUG").__nonzero__()) {
                Py.printComma(Py.None, LOADING_LABEL);
                Py.println(Py.None, frame.getlocal(0).__getattr__("instruments").__getitem__(frame.getlocal(7)));
            }
            // Loads the chosen instrument into the synthesizer before any channel is switched to
            // its bank and program.
            frame.getlocal(0).__getattr__("synth").invoke("loadInstrument", frame.getlocal(0).__getattr__("instruments").__getitem__(frame.getlocal(7)));

            // Reads bank and program from the chosen instrument's patch and stores them on the
            // instance, replacing the defaults set in init.
            frame.setlocal(5, frame.getlocal(0).__getattr__("instruments").__getitem__(frame.getlocal(7)).invoke("getPatch").invoke("getBank"));
            frame.setlocal(4, frame.getlocal(0).__getattr__("instruments").__getitem__(frame.getlocal(7)).invoke("getPatch").invoke("getProgram"));
            frame.getlocal(0).__setattr__("bank", frame.getlocal(5));
            frame.getlocal(0).__setattr__("program", frame.getlocal(4));
            // Program changes happen only when keyboardChannel is truthy, which needs the local
            // soundbank path and a successful channel lookup in init.
            if (frame.getlocal(0).__getattr__("keyboardChannel").__nonzero__()) {
                frame.setlocal(6, frame.getlocal(0).__getattr__("synth").invoke("getChannels"));
                frame.setlocal(3, frame.getlocal(6).__getitem__(ZERO));
                // Sends (bank, program) to the synthesizer's first channel, and then the same pair
                // to keyboardChannel.
                frame.getlocal(3).invoke("programChange", new PyObject[] {frame.getlocal(5), frame.getlocal(4)});

                frame.getlocal(0).__getattr__("keyboardChannel").__getattr__("programChange").__call__(frame.getlocal(5), frame.getlocal(4));
            }
            if (frame.getglobal("DEBUG").__nonzero__()) {
                Py.println(Py.None, DONE_LABEL);
            }
            return Py.None;
        }

        /**
         * Class body. It binds the six methods as locals, and the returned locals mapping becomes
         * the namespace given to makeClass. Each function gets the module globals, so names such
         * as MidiSystem, URL, File and DEBUG are resolved in the module when the method runs.
         */
        private static PyObject defineMFCInstrument(PyFrame frame) {
            frame.setlocal("__init__", new PyFunction(frame.f_globals, new PyObject[] {  }, INIT_CODE));
            frame.setlocal("registerCB", new PyFunction(frame.f_globals, new PyObject[] {  }, REGISTER_CB_CODE));
            frame.setlocal("clear_hilighted", new PyFunction(frame.f_globals, new PyObject[] {  }, CLEAR_HILIGHTED_CODE));
            frame.setlocal("activeCB", new PyFunction(frame.f_globals, new PyObject[] {  }, ACTIVE_CB_CODE));
            frame.setlocal("actionPerformed", new PyFunction(frame.f_globals, new PyObject[] {  }, ACTION_PERFORMED_CODE));
            frame.setlocal("instrumentCB", new PyFunction(frame.f_globals, new PyObject[] {  }, INSTRUMENT_CB_CODE));
            return frame.getf_locals();
        }

        /**
         * Module body, run with one dict as both globals and locals, so every setlocal here
         * creates a module global.
         */
        private static PyObject moduleBody(PyFrame frame) {
            frame.setglobal("__file__", SOURCE_PATH);
            frame.setlocal("java", imp.importOne("java", frame));
            frame.setlocal("javax", imp.importOne("javax", frame));
            frame.setlocal("javax", imp.importOne("javax.swing", frame));
            frame.setlocal("java", imp.importOne("java.awt", frame));
            PyObject[] awtNames = imp.importFrom("java.awt", new String[] {"Color", "BorderLayout", "FlowLayout"}, frame);
            frame.setlocal("Color", awtNames[0]);
            frame.setlocal("BorderLayout", awtNames[1]);
            frame.setlocal("FlowLayout", awtNames[2]);
            frame.setlocal("JPanel", imp.importFrom("javax.swing", new String[] {"JPanel"}, frame)[0]);
            // The wildcard imports put the public Swing, MIDI, io and net classes into the module
            // namespace; init gets MidiSystem from the MIDI import.
            imp.importAll("javax.swing", frame);
            imp.importAll("javax.sound.midi", frame);
            frame.setlocal("ImageIO", imp.importFrom("javax.imageio", new String[] {"ImageIO"}, frame)[0]);
            imp.importAll("java.io", frame);
            imp.importAll("java.net", frame);
            // File and URL are bound explicitly after the wildcard imports, so these two names
            // always refer to java.io.File and java.net.URL when init builds soundbank sources.
            frame.setlocal("File", imp.importFrom("java.io", new String[] {"File"}, frame)[0]);
            frame.setlocal("URL", imp.importFrom("java.net", new String[] {"URL"}, frame)[0]);
            // Debug printing is off by default. Setting the module global DEBUG to a true value
            // turns on the prints in init, activeCB and instrumentCB.
            frame.setlocal("DEBUG", frame.getname("False"));
            // Builds the class with no base classes by running the class-body code through
            // call_function index 6.
            frame.setlocal("MFCInstrument", Py.makeClass("MFCInstrument", new PyObject[] {  }, MFC_INSTRUMENT_CODE, null));
            return Py.None;
        }
    }
}
