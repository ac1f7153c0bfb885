package sudoku.core;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Stack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.CMIDlet;

/**
 * Midlet screen manager. It keeps the screen stack and offers helpers for
 * platform requests, full screen mode, error alerts, Base64 tables and
 * stream reading.
 *
 */
public class ScreenManager
{

    /** the midlet */
    public static MIDlet midlet;

    public static int magicNumber = 2966;

    /** instance of the screen handler */
    public static ScreenHandler screenHandler;

    /** screen stack */
    private static Stack history = new Stack();
    
    /** reusable instance */
    public static ScreenManager instance = new ScreenManager();

    /** whether the midlet has been started up */
    public static boolean started = false;

    /** whether the midlet has been stopped */
    public static boolean stopped = false;

    /** the current screen */
    private static Displayable current;

    /** current depth */
    private static int depth;

    /** whether the screen has been displayed yet */
    private static boolean displayed;

    /** for general purposes */
    private static byte[] buffer = new byte[32];

    /**
     * Set from the platform name; launchUrl then always exits the midlet after a platform request
     * on these devices.
     */
    private static boolean sonyEricsson;

    /** characters used in Base64 */
    public static final char[] base64Alphabet;

    /** value of each Base64 character */
    public static final byte[] base64Values;

    static {
        // The property can be null on some devices, so it is checked before the prefix test.
        String name = System.getProperty("microedition.platform");
        if (name != null && name.startsWith("SonyEricsson")) {
            sonyEricsson = true;
        }

        // initialize base64 tables
        base64Alphabet = new char[64];
        // Filled in order A-Z, a-z, 0-9, '+', '/', so index ends at 26 + 26 + 10 + 2 = 64.
        int index = 0;
        for (char ch = 'A'; ch <= 'Z'; ch++) {
            base64Alphabet[index++] = ch;
        }
        for (char ch = 'a'; ch <= 'z'; ch++) {
            base64Alphabet[index++] = ch;
        }
        for (char ch = '0'; ch <= '9'; ch++) {
            base64Alphabet[index++] = ch;
        }
        base64Alphabet[index++] = '+';
        base64Alphabet[index++] = '/';

        // Indexed by character code, so lookups must use characters below 128; -1 marks a
        // character outside the alphabet.
        base64Values = new byte[128];
        for (int i = 0; i < base64Values.length; i++) {
            base64Values[i] = -1;
        }
        for (int i = 0; i < 64; i++) {
            // Reverse of the alphabet, e.g. 'A' maps to 0, 'a' to 26, '0' to 52 and '/' to 63.
            base64Values[base64Alphabet[i]] = (byte) i;
        }
    }

    /**
     * Loads the resources. This happens before initState is invoked.
     *
     */
    public static void initResources() {
        ResourceLoader.loadResources();
    }

    /**
     * Loads the game resources. This happens after initResources is invoked.
     *
     */
    public static void initState() {
        ResourceLoader.loadGameResources();
    }

    /**
     * If the game has been started and hasn't been stopped yet,
     * then release resources.
     */
    public static synchronized void stop() {
        // Resources are released at most once, and only after start has loaded them; synchronized
        // because both destroyApp and quit call it.
        if (!started || stopped) {
            return;
        }

        stopped = true;
        ResourceLoader.releaseResources();
    }

    /**
     * Show a screen.
     * @param display the display
     * @param screen the screen
     */
    public static void showScreen(Display display, Displayable screen) {
        displayed = true;
        // At depth 0 the screen is shown at once; otherwise it is pushed on the history and
        // appears only when goBack pops it.
        if (depth == 0) {
            current = screen;
            Display.getDisplay(midlet).setCurrent(screen);
        }
        else {
            history.push(screen);
        }
    }
	
    /** Reset the display. */
    public static void reset() {
        depth = 0;
        current = null;
        history.removeAllElements();
    }
	
    /** Go to the previous screen. */
    public static void goBack() {
 		
        Display display = Display.getDisplay(midlet);

        // An Alert on the history must have a screen below it, because it is shown with the next
        // popped screen as the one to return to; otherwise the second pop throws
        // EmptyStackException.
        current = null;
        if (!history.empty()) {
            current = (Displayable) history.pop();
            if (current instanceof Alert) {
                Alert alert = (Alert) current;
                current = (Displayable) history.pop();
                display.setCurrent(alert, current);
            }
            else {
                display.setCurrent(current);
            }
        }

        // Depth never drops below 0, so showScreen still shows screens after a goBack at depth 0.
        if (depth > 0) {
            depth--;
        }
    }

    /**
     * Tries to put a canvas into full screen mode, if possible.
     * @param c the canvas
     * @return success or failure
     */
    public static boolean enterFullScreen(Canvas c)
    {
        String name = System.getProperty("microedition.platform");
        // This device is always reported as failing, without trying setFullScreenMode.
        if (name != null && name.indexOf("Nokia6600") != -1) {
            return false;
        }

        // Throwable is caught so that a device without setFullScreenMode, which is MIDP 2.0,
        // reports failure instead of stopping the midlet.
        try {
            c.setFullScreenMode(true);
            return true;
        }
        catch (Throwable t) {
            return false;
        }
    }

    /**
     * Launch a URL.
     * @param url the URL.
     * @return false if the platform request failed, otherwise true.
     */
    public static boolean launchUrl(String url)
    {
        try {
            // platformRequest returns true when the midlet must exit before the request can be
            // served.
            boolean mustDestroy = midlet.platformRequest(url);
            if (mustDestroy || sonyEricsson) {
                midlet.notifyDestroyed();
            }
            return true;
        }
        catch (Exception e) {
            // Covers ConnectionNotFoundException when the device cannot handle the URL.
            return false;
        }
    }

    /**
     * Display a modal error alert.
     * @param msg the error message
     * @param t the error
     */
    public static void showError(String msg, Throwable t) {
        Alert alert = new Alert("error", msg, null, AlertType.ERROR);
        // With FOREVER the alert stays until the user dismisses it.
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(midlet).setCurrent(alert);
    }

    /**
     * Create a DataInputStream from a byte array.
     * @param data the array
     * @param offset the offset in the array to open at
     * @param length the number of bytes to read
     * @return the new stream
     */
    public static DataInputStream openDataStream(byte[] data, int offset, int length) {
        return new DataInputStream(new ByteArrayInputStream(data, offset, length));
    }

     /**
     * Called by Midlet to start. Ensures it's only called once.
     *
     */
    public void start() {
        // Only the first call loads resources; later startApp calls after a pause do nothing.
        if (!started) {
            started = true;
            initResources();
            initState();
        }
    }

	public void startGame() {
		// Assumes the registered midlet is a CMIDlet.
		CMIDlet midlet = (CMIDlet)ScreenManager.midlet;
		try {
			midlet.ensureStarted();
		} catch (Throwable t) {
			// The alert text is the exception message, which can be null.
			showError(t.getMessage(), t);
		}
	}

     /**
     * Read a specified number of bytes (ignoring the result).
     * @param in the input stream
     * @param count the number of bytes to read
     * @exception IOException on error reading the stream
     */
    public static final void skipFully(DataInput in, int count) throws IOException {
        // Reads through the shared 32-byte buffer, e.g. 70 bytes as 32, 32 and 6. Zero or negative
        // count reads nothing; readFully throws EOFException if the stream ends early.
        while (count > 0) {
            int n = Math.min(count, buffer.length);
            in.readFully(buffer, 0, n);
            count -= n;
        }
    }

}
