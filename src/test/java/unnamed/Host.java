/*
 * Starts one MIDlet per JVM on MicroEmulator's headless device and drives it the way the host
 * would. Each key press or command goes through MicroEmulator's DisplayAccess and is followed by
 * sync. Sync waits on the display's serial queue so the next read sees the result. await polls the
 * current screen until one of the wanted class shows. get and set reach fields by name, private or
 * inherited, which is how tests read and change screen and MIDlet state.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import sudoku.core.ScreenManager;

/**
 * Runs the MIDlet once per test JVM on MicroEmulator's headless device and drives it through the
 * calls the host makes: key events and the screens' own commands.
 */
final class Host {
    static CMIDlet midlet;

    /**
     * The null check under synchronized makes later calls, from any test class, reuse the first
     * MIDlet. The rms argument only takes effect on that first call.
     */
    static synchronized CMIDlet start(String rms) {
        if (midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "unnamed.CMIDlet"});
            // The MIDlet is read back through ScreenManager.midlet once Headless.main returns. The
            // cast only holds if the MIDlet's class is the test's CMIDlet.
            midlet = (CMIDlet) ScreenManager.midlet;
            await(TitleCanvas.class);
        }
        return midlet;
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Waits until the host has handled every event queued so far. */
    static void sync() {
        // Each round queues a runnable behind the pending events and waits up to 5 s for it to
        // run. A second round also waits out work that was queued while the first round's events
        // were handled.
        for (int round = 0; round < 2; round++) {
            final Object done = new Object();
            // A one-element array lets the anonymous Runnable set the flag.
            final boolean[] ran = {false};
            Display.getDisplay(midlet).callSerially(new Runnable() {
                public void run() {
                    synchronized (done) { ran[0] = true; done.notifyAll(); }
                }
            });
            synchronized (done) {
                long end = System.currentTimeMillis() + 5000;
                // The loop re-checks the flag after each 100 ms wait, so an early notify or a
                // spurious wakeup can't end the wait too soon.
                while (!ran[0] && System.currentTimeMillis() < end) {
                    try { done.wait(100); } catch (InterruptedException e) { throw new RuntimeException(e); }
                }
            }
        }
    }

    static Displayable current() {
        sync();
        return Display.getDisplay(midlet).getCurrent();
    }

    /**
     * Checks every 10 ms for up to 10 s, then fails with the screen that is showing instead.
     */
    static <T> T await(Class<T> type) {
        long end = System.currentTimeMillis() + 10000;
        Displayable d = current();
        while (!type.isInstance(d) && System.currentTimeMillis() < end) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            d = current();
        }
        if (!type.isInstance(d)) throw new AssertionError("expected " + type.getSimpleName() + " but showing " + d);
        return type.cast(d);
    }

    /** Presses and releases a key, as the phone does. */
    static void key(int code) {
        // Both halves of the press are sent, and sync waits until the canvas has handled them.
        access().keyPressed(code);
        access().keyReleased(code);
        sync();
    }

    /** Fires the current screen's command held in the named field. */
    static void command(String name) {
        Displayable d = current();
        // The Command is read by reflection from the named field of the current screen. A missing
        // field throws IllegalArgumentException from field.
        access().commandAction((Command) get(d, name), d);
        sync();
    }

    /**
     * Sets the List's selection, then fires its selectCommand as a phone's select key would.
     */
    static void select(int index) {
        ((List) current()).setSelectedIndex(index, true);
        command("selectCommand");
    }

    /** From the menu: New Game, then the level's entry; returns the board once it has loaded. */
    static SudokuCanvas startGame(int level) {
        await(MenuList.class);
        select(0);
        await(DifficultyMenu.class);
        select(level);
        SudokuCanvas board = await(SudokuCanvas.class);
        long end = System.currentTimeMillis() + 10000;
        // The board can show before its puzzle is ready, so its loaded flag is polled for up to 10
        // s and then asserted.
        while (!((Boolean) get(board, "loaded")).booleanValue() && System.currentTimeMillis() < end) {
            sync();
        }
        assertTrue("board loaded", ((Boolean) get(board, "loaded")).booleanValue());
        return board;
    }

    /** The values the board's cells hold, 0 for an empty cell. */
    static int[] values(SudokuCanvas board) {
        Object[] cells = (Object[]) get(board, "cells");
        int[] values = new int[36];
        // Reflection returns the int field boxed as an Integer.
        for (int k = 0; k < 36; k++) values[k] = ((Integer) get(cells[k], "value")).intValue();
        return values;
    }

    static Object get(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field field(Object target, String name) {
        // Walks from the object's class up to Object, so fields declared in a superclass are found
        // too. setAccessible opens private ones.
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(name);
    }
}
