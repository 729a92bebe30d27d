/*
 * Defines a Python class Tile for the Jython runtime. Each Tile loads an image from a URL or a
 * local file, records its duration and center point, and keeps its top-left corner in step with
 * that center. Module code in runModule imports ImageIO, File and URL, then builds Tile from a
 * class body that binds __init__ and SetCenter. The runtime reaches these bodies through
 * call_function, using the indices given to Py.newCode. Constants and code objects are built
 * lazily on the first getMain call; moduleDictInit runs the module into a given dictionary, and
 * main runs it as a program with the command-line arguments.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

/**
 * Holds the function table, plus the entry points moduleDictInit and main that hand it to the
 * runtime.
 */
public class tile {

    /**
     * _PyInner serves both as the function table and as the runnable whose getMain returns the
     * module code. The four function bodies receive all arguments through PyFrame locals, indexed
     * in the order of the names given to Py.newCode.
     */
    public static class _PyInner extends PyFunctionTable implements PyRunnable {

        /**
         * Shared constants, filled once by initConstants; every other method here reads them and
         * expects them to be set.
         */
        private static PyObject EMPTY;
        private static PyObject IMG_R1;
        private static PyObject LY_R;
        private static PyObject IMG_R2;
        private static PyObject IMG_R4;
        private static PyObject IMG_R8;
        private static PyObject ZERO;
        private static PyObject SEVEN;
        private static PyObject HTTP_PREFIX;
        private static PyObject TWO;
        private static PyObject ONE;
        private static PyObject SOURCE_FILE;
        /**
         * The single table instance that each code object refers to, so a call on any of them
         * comes back to call_function in this class.
         */
        private static PyFunctionTable funcTable;
        private static PyCode initCode;
        private static PyCode setCenterCode;
        private static PyCode tileCode;
        private static PyCode mainCode;

        /**
         * Builds every constant and code object. The integer after funcTable in each Py.newCode
         * call is the index that call_function switches on: initCode maps to 0, setCenterCode to
         * 1, tileCode to 2 and mainCode to 3. The first argument is the argument count and matches
         * the length of the name array: seven for __init__, two for SetCenter, and none for the
         * class body and module.
         */
        private static void initConstants() {
            EMPTY = Py.newString("");
            IMG_R1 = Py.newString("r1.png");
            LY_R = Py.newString("r");
            IMG_R2 = Py.newString("r2.png");
            IMG_R4 = Py.newString("r4.png");
            IMG_R8 = Py.newString("r8.png");
            ZERO = Py.newInteger(0);
            SEVEN = Py.newInteger(7);
            HTTP_PREFIX = Py.newString("http://");
            TWO = Py.newInteger(2);
            ONE = Py.newInteger(1);
            SOURCE_FILE = Py.newString("/Users/devuser/A2014/MIDISightReader/tile.py");
            funcTable = new _PyInner();
            // Local slot order follows this array, so frame.getlocal(3) in initTile is img_fname
            // and getlocal(6) is yc.
            initCode = Py.newCode(7, new String[] { "self", "hostname", "img_dir", "img_fname", "duration", "xc", "yc" }, "/Users/devuser/A2014/MIDISightReader/tile.py", "__init__", false, false, funcTable, 0, null, null, 0, 17);
            setCenterCode = Py.newCode(2, new String[] { "self", "center" }, "/Users/devuser/A2014/MIDISightReader/tile.py", "SetCenter", false, false, funcTable, 1, null, null, 0, 17);
            tileCode = Py.newCode(0, new String[0], "/Users/devuser/A2014/MIDISightReader/tile.py", "Tile", false, false, funcTable, 2, null, null, 0, 16);
            mainCode = Py.newCode(0, new String[0], "/Users/devuser/A2014/MIDISightReader/tile.py", "main", false, false, funcTable, 3, null, null, 0, 16);
        }

        @Override
        public PyCode getMain() {
            // mainCode is the last field initConstants assigns, so null means no initialization
            // has happened yet; later calls return the same code object.
            if (mainCode == null) {
                initConstants();
            }
            return mainCode;
        }

        @Override
        public PyObject call_function(int i, PyFrame frame) {
            // Unknown indices return null rather than raising. Adding a function therefore needs
            // both a code object with a new index and a matching case here.
            switch (i) {
                case 0:
                return initTile(frame);
                case 1:
                return setCenter(frame);
                case 2:
                return defineTileClass(frame);
                case 3:
                return runModule(frame);
                default:
                return null;
            }
        }

        /**
         * Body of Tile.__init__. Slot 0 is self, followed by hostname, img_dir, img_fname,
         * duration, xc and yc. It stores the name parts, flags rest images and reads the image,
         * then derives size and corner from that image, so the read must come before any use of
         * width or height.
         */
        private static PyObject initTile(PyFrame frame) {
            frame.getlocal(0).__setattr__("hostname",frame.getlocal(1));
            frame.getlocal(0).__setattr__("img_dir",frame.getlocal(2));
            frame.getlocal(0).__setattr__("img_fname",frame.getlocal(3));
            // amrest and ly start as False and the empty string, so tiles that are not rests still
            // carry both attributes.
            frame.getlocal(0).__setattr__("amrest", frame.getglobal("False"));
            frame.getlocal(0).__setattr__("ly", EMPTY);
            if (!frame.getglobal("False").__nonzero__()) {
                // A file name exactly equal to r1.png, r2.png, r4.png or r8.png marks the tile as
                // a rest, with ly set to "r". A name such as r3.png or R1.png matches none of them
                // and keeps the defaults.
                if (frame.getlocal(3)._eq(IMG_R1).__nonzero__()) {
                    frame.getlocal(0).__setattr__("amrest", frame.getglobal("True"));
                    frame.getlocal(0).__setattr__("ly", LY_R);
                } else if (frame.getlocal(3)._eq(IMG_R2).__nonzero__()) {
                    frame.getlocal(0).__setattr__("amrest", frame.getglobal("True"));
                    frame.getlocal(0).__setattr__("ly", LY_R);
                } else if (frame.getlocal(3)._eq(IMG_R4).__nonzero__()) {
                    frame.getlocal(0).__setattr__("amrest", frame.getglobal("True"));
                    frame.getlocal(0).__setattr__("ly", LY_R);
                } else if (frame.getlocal(3)._eq(IMG_R8).__nonzero__()) {
                    frame.getlocal(0).__setattr__("amrest", frame.getglobal("True"));
                    frame.getlocal(0).__setattr__("ly", LY_R);
                }
            }
            // An http host is read as a URL, anything else as a local file path.
            if (frame.getlocal(1).__getslice__(ZERO, SEVEN, null)._eq(HTTP_PREFIX).__nonzero__()) {
                frame.getlocal(0).__setattr__("img", frame.getglobal("ImageIO").__getattr__("read").__call__(frame.getglobal("URL").__call__(frame.getlocal(1)._add(frame.getlocal(2))._add(frame.getlocal(3)))));
            } else {
                // Nothing here catches a failed read, so an error from the File or URL call or
                // from ImageIO.read stops construction before duration and the size fields are
                // set.
                frame.getlocal(0).__setattr__("img", frame.getglobal("ImageIO").__getattr__("read").__call__(frame.getglobal("File").__call__(frame.getlocal(1)._add(frame.getlocal(2))._add(frame.getlocal(3)))));
            }
            frame.getlocal(0).__setattr__("duration",frame.getlocal(4));
            frame.getlocal(0).__setattr__("xc",frame.getlocal(5));
            frame.getlocal(0).__setattr__("yc",frame.getlocal(6));
            // Width and height come from the loaded image through Java getWidth and getHeight, not
            // from any argument.
            frame.getlocal(0).__setattr__("w", frame.getlocal(0).__getattr__("img").invoke("getWidth"));
            frame.getlocal(0).__setattr__("h", frame.getlocal(0).__getattr__("img").invoke("getHeight"));
            // w2 and h2 cache the half sizes that SetCenter reuses, so SetCenter depends on
            // __init__ having completed.
            frame.getlocal(0).__setattr__("w2", frame.getlocal(0).__getattr__("w")._div(TWO));
            frame.getlocal(0).__setattr__("h2", frame.getlocal(0).__getattr__("h")._div(TWO));
            // x and y are the top-left corner of an image centered on (xc, yc). With xc 200 and a
            // width of 100, x is 200 - 50 = 150.
            frame.getlocal(0).__setattr__("x", frame.getlocal(0).__getattr__("xc")._sub(frame.getlocal(0).__getattr__("w")._div(TWO)));
            frame.getlocal(0).__setattr__("y", frame.getlocal(0).__getattr__("yc")._sub(frame.getlocal(0).__getattr__("h")._div(TWO)));
            return Py.None;
        }

        /**
         * Body of Tile.SetCenter. center is any indexable value whose items 0 and 1 become the new
         * xc and yc, and the corner is recomputed from the cached w2 and h2. For center (300, 40)
         * with w2 50 and h2 20, x is 250 and y is 20. A value with fewer than two items fails at
         * the lookup of item 1, after xc has already been replaced.
         */
        private static PyObject setCenter(PyFrame frame) {
            frame.getlocal(0).__setattr__("xc", frame.getlocal(1).__getitem__(ZERO));
            frame.getlocal(0).__setattr__("yc", frame.getlocal(1).__getitem__(ONE));
            frame.getlocal(0).__setattr__("x", frame.getlocal(0).__getattr__("xc")._sub(frame.getlocal(0).__getattr__("w2")));
            frame.getlocal(0).__setattr__("y", frame.getlocal(0).__getattr__("yc")._sub(frame.getlocal(0).__getattr__("h2")));
            return Py.None;
        }

        /**
         * Class body of Tile. It binds the two methods, with no default arguments, into the
         * frame's locals and returns that mapping, which Py.makeClass uses as the class namespace.
         */
        private static PyObject defineTileClass(PyFrame frame) {
            frame.setlocal("__init__", new PyFunction(frame.f_globals, new PyObject[0], initCode));
            frame.setlocal("SetCenter", new PyFunction(frame.f_globals, new PyObject[0], setCenterCode));
            return frame.getf_locals();
        }

        /**
         * Module body. When started through moduleDictInit it runs with the module dictionary as
         * both globals and locals, so the names set here become the globals ImageIO, File and URL
         * that initTile looks up.
         */
        private static PyObject runModule(PyFrame frame) {
            frame.setglobal("__file__", SOURCE_FILE);
            frame.setlocal("ImageIO", imp.importFrom("javax.imageio", new String[] { "ImageIO" }, frame)[0]);
            frame.setlocal("File", imp.importFrom("java.io", new String[] { "File" }, frame)[0]);
            frame.setlocal("URL", imp.importFrom("java.net", new String[] { "URL" }, frame)[0]);
            // The class is built last. A Tile can be created only once the module body has run,
            // because its constructor reads ImageIO, File and URL as globals.
            frame.setlocal("Tile", Py.makeClass("Tile", new PyObject[0], tileCode, null));
            return Py.None;
        }
    }

    /**
     * Runtime properties given to Py.runMain as a key followed by its value, registering the
     * exceptions builtin module.
     */
    static String[] jpy$mainProperties = {"python.modules.builtin", "exceptions:org.python.core.exceptions", };

    static String[] jpy$proxyProperties = {"python.modules.builtin", "exceptions:org.python.core.exceptions", "python.options.showJavaExceptions", "true", };

    /**
     * Entries alternate between a package name and either a comma-separated list of that package's
     * class names or null. Py.runMain receives the whole array.
     */
    static String[] jpy$packages = {"javax.swing.tree", null, "java.awt.color", null, "javax.swing.filechooser", null, "javax.imageio", "ImageWriter,ImageReadParam,IIOParam,ImageWriteParam,ImageReader,IIOImage,IIOParamController,ImageTranscoder,ImageTypeSpecifier,ImageIO,IIOException", "javax.swing.undo", null, "java.io", "InterruptedIOException,ByteArrayInputStream,FilterWriter,StreamCorruptedException,DataOutput,BufferedInputStream,InputStream,OutputStream,IOException,ObjectStreamClass,LineNumberReader,Console,CharArrayReader,ObjectInputStream,ObjectStreamConstants,BufferedReader,ObjectInputValidation,Reader,PrintStream,StringWriter,FilenameFilter,FileWriter,InputStreamReader,FileReader,FileDescriptor,UTFDataFormatException,ObjectStreamField,SerializablePermission,Flushable,UnsupportedEncodingException,DataInput,PipedWriter,StringBufferInputStream,StringReader,SequenceInputStream,FileInputStream,File,InvalidObjectException,FileNotFoundException,WriteAbortedException,ObjectOutputStream,Closeable,DataInputStream,StreamTokenizer,ByteArrayOutputStream,FileOutputStream,PushbackReader,RandomAccessFile,Externalizable,FilterReader,OutputStreamWriter,EOFException,PipedReader,CharConversionException,ObjectStreamException,BufferedOutputStream,SyncFailedException,ObjectInput,PushbackInputStream,BufferedWriter,ObjectOutput,PrintWriter,LineNumberInputStream,IOError,DataOutputStream,NotActiveException,FileFilter,PipedOutputStream,PipedInputStream,FilterInputStream,NotSerializableException,FilePermission,InvalidClassException,Writer,Serializable,OptionalDataException,CharArrayWriter,FilterOutputStream", "java.awt.peer", null, "javax.imageio.event", null, "java.awt.dnd", null, "javax.swing.text", null, "java.awt.geom", null, "javax.swing.table", null, "java.awt.print", null, "javax.swing.plaf", null, "javax.swing.colorchooser", null, "javax.swing.border", null, "javax.imageio.stream", null, "javax.imageio.metadata", null, "java.awt.datatransfer", null, "javax.imageio.spi", null, "javax.sound.midi", "MidiEvent,MetaEventListener,MetaMessage,MidiChannel,SoundbankResource,ShortMessage,Instrument,MidiDevice,Patch,SysexMessage,Track,Sequence,Sequencer,InvalidMidiDataException,MidiDeviceReceiver,MidiDeviceTransmitter,MidiUnavailableException,Transmitter,Receiver,VoiceStatus,MidiMessage,MidiFileFormat,MidiSystem,ControllerEventListener,Soundbank,Synthesizer", "java.awt.event", null, "javax.sound.midi.spi", null, "java.awt", "RenderingHints,Cursor,RadialGradientPaint,Window,GridLayout,Dialog,MenuContainer,MediaTracker,BufferCapabilities,Robot,Paint,Menu,Composite,Button,SystemTray,HeadlessException,MenuBar,ScrollPaneAdjustable,Canvas,AWTError,AWTKeyStroke,Checkbox,GraphicsEnvironment,FlowLayout,FileDialog,Polygon,GraphicsDevice,PrintJob,TextComponent,Font,Shape,SecondaryLoop,Container,MouseInfo,Graphics2D,TexturePaint,AlphaComposite,ItemSelectable,PrintGraphics,Point,PageAttributes,Choice,LayoutManager2,AWTEventMulticaster,CheckboxGroup,AWTException,Image,AWTEvent,GraphicsConfiguration,ComponentOrientation,List,GraphicsConfigTemplate,Rectangle,Dimension,Desktop,ContainerOrderFocusTraversalPolicy,CompositeContext,Frame,Component,GridBagLayout,LayoutManager,EventQueue,KeyEventDispatcher,SplashScreen,Insets,GradientPaint,GridBagLayoutInfo,SystemColor,Graphics,DefaultKeyboardFocusManager,AWTPermission,TrayIcon,ScrollPane,PopupMenu,BasicStroke,DefaultFocusTraversalPolicy,JobAttributes,MenuComponent,FocusTraversalPolicy,TextArea,ActiveEvent,KeyboardFocusManager,Color,FontFormatException,Scrollbar,DisplayMode,Toolkit,MenuShortcut,ImageCapabilities,MultipleGradientPaint,Label,Transparency,CheckboxMenuItem,Adjustable,PointerInfo,LinearGradientPaint,FontMetrics,GridBagConstraints,Stroke,BorderLayout,IllegalComponentStateException,TextField,KeyEventPostProcessor,MenuItem,CardLayout,Event,PaintContext,Panel", "java.awt.image", null, "javax.swing", "JPanel,InternalFrameFocusTraversalPolicy,JToolBar,InputMap,ProgressMonitorInputStream,KeyStroke,JOptionPane,JColorChooser,JSpinner,DefaultListSelectionModel,Action,ProgressMonitor,AbstractListModel,SpinnerDateModel,JRadioButtonMenuItem,RepaintManager,DefaultRowSorter,JViewport,JButton,ListModel,ActionMap,JWindow,ViewportLayout,JProgressBar,JLayer,DebugGraphics,TransferHandler,DefaultListCellRenderer,JTextArea,Icon,JLayeredPane,JLabel,JDesktopPane,BoundedRangeModel,JFileChooser,SwingUtilities,SizeSequence,MutableComboBoxModel,BoxLayout,Painter,JRadioButton,ListCellRenderer,SpringLayout,DefaultCellEditor,JScrollPane,JCheckBoxMenuItem,LayoutStyle,DefaultButtonModel,LookAndFeel,Spring,DefaultDesktopManager,JRootPane,BorderFactory,LayoutFocusTraversalPolicy,ButtonModel,SizeRequirements,SwingConstants,DefaultBoundedRangeModel,JTextField,MenuSelectionManager,JDialog,JCheckBox,AbstractButton,DesktopManager,RowSorter,Scrollable,JTree,UIDefaults,ListSelectionModel,ImageIcon,JFormattedTextField,ComboBoxModel,JSlider,DefaultListModel,JApplet,JEditorPane,JSplitPane,SpinnerListModel,JInternalFrame,SortOrder,RootPaneContainer,FocusManager,DefaultFocusManager,JTable,JMenuItem,DropMode,OverlayLayout,SpinnerNumberModel,UnsupportedLookAndFeelException,AbstractSpinnerModel,MenuElement,PopupFactory,GrayFilter,GroupLayout,ScrollPaneLayout,Timer,JToggleButton,AbstractAction,JTextPane,AbstractCellEditor,ComboBoxEditor,JToolTip,ScrollPaneConstants,ToolTipManager,JScrollBar,JPopupMenu,JFrame,JSeparator,InputVerifier,JComponent,Renderer,DefaultComboBoxModel,RowFilter,JList,JPasswordField,JMenu,JMenuBar,WindowConstants,CellEditor,SwingWorker,Popup,DefaultSingleSelectionModel,ComponentInputMap,JTabbedPane,UIManager,Box,SortingFocusTraversalPolicy,JComboBox,ButtonGroup,SingleSelectionModel,CellRendererPane,SpinnerModel", "org.python.core", null, "java.lang", null, "java.util", null, "java.awt.im", null, "java.net", "HttpURLConnection,URLEncoder,SocketOptions,SecureCacheResponse,ProtocolFamily,DatagramPacket,ContentHandler,NoRouteToHostException,URLStreamHandlerFactory,URLClassLoader,Inet6Address,IDN,FileNameMap,Proxy,DatagramSocket,URI,SocketImpl,HttpCookie,ProxySelector,StandardSocketOptions,CookieStore,CacheResponse,PortUnreachableException,ServerSocket,InterfaceAddress,SocketOption,StandardProtocolFamily,SocketAddress,CacheRequest,SocketPermission,UnknownServiceException,InetAddress,URLDecoder,NetPermission,ConnectException,SocketImplFactory,Socket,ProtocolException,URL,HttpRetryException,URLStreamHandler,MalformedURLException,URLConnection,Inet4Address,DatagramSocketImpl,ContentHandlerFactory,ResponseCache,BindException,PasswordAuthentication,URISyntaxException,CookieManager,UnknownHostException,SocketTimeoutException,CookiePolicy,MulticastSocket,CookieHandler,NetworkInterface,Authenticator,InetSocketAddress,JarURLConnection,SocketException,DatagramSocketImplFactory", "javax.swing.event", null, "java.awt.font", null, "javax.imageio.plugins", null, };

    /**
     * Runs the module into the given dictionary. __name__ is set to "tile" first, so module code
     * sees itself as the tile module. The same dictionary serves as globals and locals, leaving
     * ImageIO, File, URL and Tile in it afterward.
     */
    public static void moduleDictInit(PyObject dict) {
        dict.__setitem__("__name__", new PyString("tile"));

        Py.runCode(new _PyInner().getMain(), dict, dict);
    }

    public static void main(String[] args) throws Exception {
        // argv gets one extra slot so the module name sits at index 0, ahead of the real
        // arguments; with args {"a"}, argv becomes {"tile", "a"}.
        String[] argv = new String[args.length + 1];
        argv[0] = "tile";
        System.arraycopy(args, 0, argv, 1, args.length);
        // Hands the table class, the arguments, the package list and the properties to the
        // runtime, together with a list of module names.
        Py.runMain(_PyInner.class, argv, jpy$packages, jpy$mainProperties, "", new String[] { "UserDict", "tile", "javashell", "string", "popen2", "mfcinstrument", "scroll_tab", "threading", "keyboard", "repr", "atexit", "sre", "scroll_staff", "StringIO", "copy_reg", "debug", "random", "getopt", "MFC", "sre_parse", "sre_compile", "music", "help", "traceback", "sre_constants", "pyld", "javapath", "gstaff", "re", "spot", "warnings", "stat", "linecache", "c5panel", "javaos", "guitar", "copy", "orch", });
    }
}
