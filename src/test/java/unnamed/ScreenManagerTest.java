/*
 * Tests ScreenManager's static helpers on the shared headless MIDlet. Covered are its screen
 * history, the full-screen and URL checks, the error alert, the base64 tables and the stream
 * helpers. History checks write the private depth field to push screens, then read back what
 * shows.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.lcdui.*;

import org.junit.*;

import sudoku.core.ScreenManager;

/** ScreenManager's public helpers, with the MIDlet running on MicroEmulator's headless phone. */
public class ScreenManagerTest {
    static Display display;

    @BeforeClass
    public static void startHost() {
        display = Display.getDisplay(Host.start("memory"));
    }

    @Test
    public void historyShowsAtDepthZeroAndGoBackShowsWhatWasPushed() {
        Form first = new Form("first"), second = new Form("second"), third = new Form("third");
        Alert alert = new Alert("note");
        // After reset, showScreen shows its screen at once.
        ScreenManager.reset();
        ScreenManager.showScreen(display, first);
        assertSame(first, Host.current());

        // goBack with nothing pushed must leave showScreen still working at depth zero.
        ScreenManager.goBack();
        ScreenManager.showScreen(display, second);
        assertSame(second, Host.current());

        // With depth forced to 1, showScreen stores screens instead of showing them, so second
        // stays up. Each goBack then shows the most recent one still stored: third first, then
        // alert.
        Host.set(ScreenManager.instance, "depth", 1);
        ScreenManager.showScreen(display, first);
        ScreenManager.showScreen(display, alert);
        ScreenManager.showScreen(display, third);
        assertSame(second, Host.current());
        ScreenManager.goBack();
        assertSame(third, Host.current());
        ScreenManager.goBack();
        assertSame(alert, Host.current());

        ScreenManager.reset();
        ScreenManager.showScreen(display, third);
        assertSame(third, Host.current());
    }

    @Test
    public void fullScreenAndUrlsAskTheDevice() {
        Canvas canvas = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        assertTrue(ScreenManager.enterFullScreen(canvas));
        // Setting this platform string makes enterFullScreen report false. The finally clears it
        // so later tests see the default device.
        System.setProperty("microedition.platform", "Nokia6600/4.09.1");
        try {
            assertFalse(ScreenManager.enterFullScreen(canvas));
        } finally {
            System.clearProperty("microedition.platform");
        }
        // launchUrl must report true without stopping the MIDlet.
        assertTrue(ScreenManager.launchUrl("http://localhost/"));
        assertFalse(ScreenManager.stopped);
    }

    @Test
    public void showErrorLeavesAModalErrorAlertUp() {
        // The alert must show the message, use the error type and stay up until dismissed.
        ScreenManager.showError("no puzzle", new RuntimeException("no puzzle"));
        Alert alert = (Alert) Host.current();
        assertEquals("error", alert.getTitle());
        assertEquals("no puzzle", alert.getString());
        assertSame(AlertType.ERROR, alert.getType());
        assertEquals(Alert.FOREVER, alert.getTimeout());
    }

    @Test
    public void base64TablesAreEachOthersReverse() {
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/",
                new String(ScreenManager.base64Alphabet));
        int inAlphabet = 0;
        // Every code below 128 with a value other than -1 must map back to itself through the
        // alphabet. There must be exactly 64 such codes, one per letter.
        for (int c = 0; c < 128; c++) {
            int value = ScreenManager.base64Values[c];
            if (value != -1) {
                assertEquals(c, ScreenManager.base64Alphabet[value]);
                inAlphabet++;
            }
        }
        assertEquals(64, inAlphabet);
    }

    @Test
    public void streamsOpenAtTheOffsetAndSkipFullyInChunks() throws IOException {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        // The stream covers data[10] to data[89]. Skipping 70 reaches byte 80, skipping 0 is a
        // no-op, and reading then leaves 9 bytes, too few for a skip of 10.
        DataInputStream in = ScreenManager.openDataStream(data, 10, 80);
        ScreenManager.skipFully(in, 70);
        ScreenManager.skipFully(in, 0);
        assertEquals(80, in.readByte());
        try {
            ScreenManager.skipFully(in, 10);
            fail("only 9 bytes were left");
        } catch (EOFException expected) {
            // the stream ended early
        }
    }
}
