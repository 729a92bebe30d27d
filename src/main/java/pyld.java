/*
 * Defines a Python module named pyld on the Jython runtime and gives it two entry points. main
 * starts a full interpreter through Py.runMain. moduleDictInit runs the module body straight into
 * a dictionary the caller supplies. _PyInner keeps the module's constants and code objects in
 * static fields, which getMain fills on its first call. The runtime then calls back into
 * call_function with the index stored in each code object. The module body binds a class Pyld
 * whose __init__ fills each new instance with a host name, playback settings, two empty lists and
 * image names.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;

public class pyld {
    /**
     * Flat key/value pairs that main hands to Py.runMain, so the length must stay even:
     * "python.modules.builtin" is the key and the exceptions mapping is its value.
     */
    static String[] jpy$mainProperties = new String[] { "python.modules.builtin", "exceptions:org.python.core.exceptions" };
    /**
     * The same pair as the main properties followed by a second pair that sets
     * python.options.showJavaExceptions to "true"; main passes jpy$mainProperties instead of this
     * array.
     */
    static String[] jpy$proxyProperties = new String[] { "python.modules.builtin", "exceptions:org.python.core.exceptions", "python.options.showJavaExceptions", "true" };
    /**
     * Alternating entries: each even index holds a package name and the following odd index holds
     * either a comma-separated list of class names or null, so adding or removing a single element
     * would misalign every later pair.
     */
    static String[] jpy$packages = new String[] { "javax.swing.tree", null, "java.awt.color", null, "javax.swing.filechooser", null, "javax.imageio", "ImageWriter,ImageReadParam,IIOParam,ImageWriteParam,ImageReader,IIOImage,IIOParamController,ImageTranscoder,ImageTypeSpecifier,ImageIO,IIOException", "javax.swing.undo", null, "java.io", "InterruptedIOException,ByteArrayInputStream,FilterWriter,StreamCorruptedException,DataOutput,BufferedInputStream,InputStream,OutputStream,IOException,ObjectStreamClass,LineNumberReader,Console,CharArrayReader,ObjectInputStream,ObjectStreamConstants,BufferedReader,ObjectInputValidation,Reader,PrintStream,StringWriter,FilenameFilter,FileWriter,InputStreamReader,FileReader,FileDescriptor,UTFDataFormatException,ObjectStreamField,SerializablePermission,Flushable,UnsupportedEncodingException,DataInput,PipedWriter,StringBufferInputStream,StringReader,SequenceInputStream,FileInputStream,File,InvalidObjectException,FileNotFoundException,WriteAbortedException,ObjectOutputStream,Closeable,DataInputStream,StreamTokenizer,ByteArrayOutputStream,FileOutputStream,PushbackReader,RandomAccessFile,Externalizable,FilterReader,OutputStreamWriter,EOFException,PipedReader,CharConversionException,ObjectStreamException,BufferedOutputStream,SyncFailedException,ObjectInput,PushbackInputStream,BufferedWriter,ObjectOutput,PrintWriter,LineNumberInputStream,IOError,DataOutputStream,NotActiveException,FileFilter,PipedOutputStream,PipedInputStream,FilterInputStream,NotSerializableException,FilePermission,InvalidClassException,Writer,Serializable,OptionalDataException,CharArrayWriter,FilterOutputStream", "java.awt.peer", null, "javax.imageio.event", null, "java.awt.dnd", null, "javax.swing.text", null, "java.awt.geom", null, "javax.swing.table", null, "java.awt.print", null, "javax.swing.plaf", null, "javax.swing.colorchooser", null, "javax.swing.border", null, "javax.imageio.stream", null, "javax.imageio.metadata", null, "java.awt.datatransfer", null, "javax.imageio.spi", null, "javax.sound.midi", "MidiEvent,MetaEventListener,MetaMessage,MidiChannel,SoundbankResource,ShortMessage,Instrument,MidiDevice,Patch,SysexMessage,Track,Sequence,Sequencer,InvalidMidiDataException,MidiDeviceReceiver,MidiDeviceTransmitter,MidiUnavailableException,Transmitter,Receiver,VoiceStatus,MidiMessage,MidiFileFormat,MidiSystem,ControllerEventListener,Soundbank,Synthesizer", "java.awt.event", null, "javax.sound.midi.spi", null, "java.awt", "RenderingHints,Cursor,RadialGradientPaint,Window,GridLayout,Dialog,MenuContainer,MediaTracker,BufferCapabilities,Robot,Paint,Menu,Composite,Button,SystemTray,HeadlessException,MenuBar,ScrollPaneAdjustable,Canvas,AWTError,AWTKeyStroke,Checkbox,GraphicsEnvironment,FlowLayout,FileDialog,Polygon,GraphicsDevice,PrintJob,TextComponent,Font,Shape,SecondaryLoop,Container,MouseInfo,Graphics2D,TexturePaint,AlphaComposite,ItemSelectable,PrintGraphics,Point,PageAttributes,Choice,LayoutManager2,AWTEventMulticaster,CheckboxGroup,AWTException,Image,AWTEvent,GraphicsConfiguration,ComponentOrientation,List,GraphicsConfigTemplate,Rectangle,Dimension,Desktop,ContainerOrderFocusTraversalPolicy,CompositeContext,Frame,Component,GridBagLayout,LayoutManager,EventQueue,KeyEventDispatcher,SplashScreen,Insets,GradientPaint,GridBagLayoutInfo,SystemColor,Graphics,DefaultKeyboardFocusManager,AWTPermission,TrayIcon,ScrollPane,PopupMenu,BasicStroke,DefaultFocusTraversalPolicy,JobAttributes,MenuComponent,FocusTraversalPolicy,TextArea,ActiveEvent,KeyboardFocusManager,Color,FontFormatException,Scrollbar,DisplayMode,Toolkit,MenuShortcut,ImageCapabilities,MultipleGradientPaint,Label,Transparency,CheckboxMenuItem,Adjustable,PointerInfo,LinearGradientPaint,FontMetrics,GridBagConstraints,Stroke,BorderLayout,IllegalComponentStateException,TextField,KeyEventPostProcessor,MenuItem,CardLayout,Event,PaintContext,Panel", "java.awt.image", null, "javax.swing", "JPanel,InternalFrameFocusTraversalPolicy,JToolBar,InputMap,ProgressMonitorInputStream,KeyStroke,JOptionPane,JColorChooser,JSpinner,DefaultListSelectionModel,Action,ProgressMonitor,AbstractListModel,SpinnerDateModel,JRadioButtonMenuItem,RepaintManager,DefaultRowSorter,JViewport,JButton,ListModel,ActionMap,JWindow,ViewportLayout,JProgressBar,JLayer,DebugGraphics,TransferHandler,DefaultListCellRenderer,JTextArea,Icon,JLayeredPane,JLabel,JDesktopPane,BoundedRangeModel,JFileChooser,SwingUtilities,SizeSequence,MutableComboBoxModel,BoxLayout,Painter,JRadioButton,ListCellRenderer,SpringLayout,DefaultCellEditor,JScrollPane,JCheckBoxMenuItem,LayoutStyle,DefaultButtonModel,LookAndFeel,Spring,DefaultDesktopManager,JRootPane,BorderFactory,LayoutFocusTraversalPolicy,ButtonModel,SizeRequirements,SwingConstants,DefaultBoundedRangeModel,JTextField,MenuSelectionManager,JDialog,JCheckBox,AbstractButton,DesktopManager,RowSorter,Scrollable,JTree,UIDefaults,ListSelectionModel,ImageIcon,JFormattedTextField,ComboBoxModel,JSlider,DefaultListModel,JApplet,JEditorPane,JSplitPane,SpinnerListModel,JInternalFrame,SortOrder,RootPaneContainer,FocusManager,DefaultFocusManager,JTable,JMenuItem,DropMode,OverlayLayout,SpinnerNumberModel,UnsupportedLookAndFeelException,AbstractSpinnerModel,MenuElement,PopupFactory,GrayFilter,GroupLayout,ScrollPaneLayout,Timer,JToggleButton,AbstractAction,JTextPane,AbstractCellEditor,ComboBoxEditor,JToolTip,ScrollPaneConstants,ToolTipManager,JScrollBar,JPopupMenu,JFrame,JSeparator,InputVerifier,JComponent,Renderer,DefaultComboBoxModel,RowFilter,JList,JPasswordField,JMenu,JMenuBar,WindowConstants,CellEditor,SwingWorker,Popup,DefaultSingleSelectionModel,ComponentInputMap,JTabbedPane,UIManager,Box,SortingFocusTraversalPolicy,JComboBox,ButtonGroup,SingleSelectionModel,CellRendererPane,SpinnerModel", "org.python.core", null, "java.lang", null, "java.util", null, "java.awt.im", null, "java.net", "HttpURLConnection,URLEncoder,SocketOptions,SecureCacheResponse,ProtocolFamily,DatagramPacket,ContentHandler,NoRouteToHostException,URLStreamHandlerFactory,URLClassLoader,Inet6Address,IDN,FileNameMap,Proxy,DatagramSocket,URI,SocketImpl,HttpCookie,ProxySelector,StandardSocketOptions,CookieStore,CacheResponse,PortUnreachableException,ServerSocket,InterfaceAddress,SocketOption,StandardProtocolFamily,SocketAddress,CacheRequest,SocketPermission,UnknownServiceException,InetAddress,URLDecoder,NetPermission,ConnectException,SocketImplFactory,Socket,ProtocolException,URL,HttpRetryException,URLStreamHandler,MalformedURLException,URLConnection,Inet4Address,DatagramSocketImpl,ContentHandlerFactory,ResponseCache,BindException,PasswordAuthentication,URISyntaxException,CookieManager,UnknownHostException,SocketTimeoutException,CookiePolicy,MulticastSocket,CookieHandler,NetworkInterface,Authenticator,InetSocketAddress,JarURLConnection,SocketException,DatagramSocketImplFactory", "javax.swing.event", null, "java.awt.font", null, "javax.imageio.plugins", null };

    /**
     * The caller's dict serves as both globals and locals, so the Pyld class and __file__ end up
     * in that same dict.
     */
    public static void moduleDictInit(PyObject dict) {
        // __name__ is set before the body runs so the module code sees its own name.
        dict.__setitem__("__name__", new PyString("pyld"));

        // getMain builds the constants on demand, so this works even when main was never called.
        Py.runCode(new _PyInner().getMain(), dict, dict);

    }

    public static void main(String[] args) throws Exception {
        // The module name goes first, ahead of the caller's arguments
        String[] newArgs = new String[args.length + 1];
        newArgs[0] = "pyld";
        // For example, args {"-v"} becomes {"pyld", "-v"}, and empty args become just {"pyld"}.
        System.arraycopy(args, 0, newArgs, 1, args.length);
        // Module names handed to the runtime along with the packages; the list includes "pyld"
        // itself.
        String[] moduleNames = new String[] { "UserDict", "tile", "javashell", "string", "popen2", "mfcinstrument", "scroll_tab", "threading", "keyboard", "repr", "atexit", "sre", "scroll_staff", "StringIO", "copy_reg", "debug", "random", "getopt", "MFC", "sre_parse", "sre_compile", "music", "help", "traceback", "sre_constants", "pyld", "javapath", "gstaff", "re", "spot", "warnings", "stat", "linecache", "c5panel", "javaos", "guitar", "copy", "orch" };
        // The class, not an instance, is passed, so the runtime creates its own _PyInner to obtain
        // the main code.
        Py.runMain(_PyInner.class, newArgs, jpy$packages, jpy$mainProperties, "", moduleNames);
    }

    /**
     * A single table serves all three code objects: the index given to each Py.newCode call
     * selects the matching case in call_function.
     */
    public static class _PyInner extends PyFunctionTable implements PyRunnable {
        /**
         * These Python values stay null until initConstants runs and are then shared by every
         * instance and every Pyld object built from them.
         */
        private static PyObject docString;
        private static PyObject midi;
        private static PyObject initialTempo;
        private static PyObject imgDir;
        private static PyObject noteheadImage;
        private static PyObject tempoText;
        private static PyObject sourceFile;
        /**
         * The table instance the code objects call back into; it must exist before any Py.newCode
         * call that references it.
         */
        private static PyFunctionTable functionTable;
        private static PyCode initCode;
        private static PyCode pyldCode;
        private static PyCode mainCode;

        /**
         * The order matters: functionTable is assigned before the three newCode calls so that each
         * code object gets a non-null table.
         */
        private static void initConstants() {
            docString = Py.newString("\n**********************************************************\n\n    Organization    :SampleStudio | Studio@Sample\n\n    Website         :www.sample-studio.example\n\n    Author          :Jane Doe\n\n    Email           :jane.doe@sample-studio.example\n\n    Copyright       :(C) 2006-2011 Sample Studio\n\n    License         :GPLv3\n\n***********************************************************\n");
            // Becomes the midi attribute of every Pyld instance; each instance refers to this one
            // integer object rather than a new one.
            midi = Py.newInteger(60);
            // The same object fills both slots of the first tempo list built in init.
            initialTempo = Py.newInteger(4);
            imgDir = Py.newString("img/");
            noteheadImage = Py.newString("notehead-0.png");
            tempoText = Py.newString("4");
            sourceFile = Py.newString("/Users/sample/A2014/MIDISightReader/pyld.py");
            functionTable = new _PyInner();
            // Index 0 dispatches to init; the argument count 2 matches the two names, and self and
            // hostname become frame locals 0 and 1.
            initCode = Py.newCode(2, new String[] { "self", "hostname" }, "/Users/sample/A2014/MIDISightReader/pyld.py", "__init__", false, false, functionTable, 0, null, null, 0, 17);
            // Index 1 runs the class body, which takes no arguments.
            pyldCode = Py.newCode(0, new String[] {}, "/Users/sample/A2014/MIDISightReader/pyld.py", "Pyld", false, false, functionTable, 1, null, null, 0, 16);
            // Index 2 runs the module body; mainCode also serves as the marker that initialization
            // has happened.
            mainCode = Py.newCode(0, new String[] {}, "/Users/sample/A2014/MIDISightReader/pyld.py", "main", false, false, functionTable, 2, null, null, 0, 16);
        }

        @Override
        public PyCode getMain() {
            // The first call builds every constant and code object, and later calls return the
            // cached mainCode.
            if (mainCode == null) {
                initConstants();
            }
            return mainCode;
        }

        @Override
        public PyObject call_function(int index, PyFrame frame) {
            switch (index){
                case 0:
                return init(frame);
                case 1:
                return pyldClassBody(frame);
                case 2:
                return mainBody(frame);
                default:
                return null;
            }
        }

        /**
         * Local 0 is the instance and local 1 is hostname, following the argument order declared
         * for initCode.
         */
        private static PyObject init(PyFrame frame) {
            frame.getlocal(0).__setattr__("hostname", frame.getlocal(1));
            frame.getlocal(0).__setattr__("midi", midi);
            frame.getlocal(0).__setattr__("tempo", new PyList(new PyObject[] {initialTempo, initialTempo}));
            // RH and LH get a fresh empty list on each call, so appending to one instance's list
            // does not affect another instance.
            frame.getlocal(0).__setattr__("RH", new PyList(new PyObject[] {}));
            frame.getlocal(0).__setattr__("LH", new PyList(new PyObject[] {}));
            frame.getlocal(0).__setattr__("img_dir", imgDir);
            // A one-element list holding the notehead file name; img_dir is kept as a separate
            // attribute.
            frame.getlocal(0).__setattr__("image_names", new PyList(new PyObject[] {noteheadImage}));
            frame.getlocal(0).__setattr__("tempo", new PyList(new PyObject[] {tempoText, tempoText}));
            // __init__ must return None, which is the result Python expects from a constructor.
            return Py.None;
        }

        /**
         * Runs with a fresh locals mapping that becomes the class namespace, and returning
         * f_locals hands that namespace, now holding __init__, back to Py.makeClass.
         */
        private static PyObject pyldClassBody(PyFrame frame) {
            // The empty defaults array means both self and hostname must be supplied when a Pyld
            // is created.
            frame.setlocal("__init__", new PyFunction(frame.f_globals, new PyObject[] {}, initCode));
            return frame.getf_locals();
        }

        private static PyObject mainBody(PyFrame frame) {
            // __file__ goes into the globals, while Pyld goes into the locals; under
            // moduleDictInit both are the same dict.
            frame.setglobal("__file__", sourceFile);
            // An empty bases array gives Pyld no base classes; makeClass executes pyldCode, index
            // 1, to build the class namespace.
            frame.setlocal("Pyld", Py.makeClass("Pyld", new PyObject[] {}, pyldCode, null));
            return Py.None;
        }

    }
}
