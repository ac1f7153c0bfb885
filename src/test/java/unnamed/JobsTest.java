/*
 * Runs one test per job against the shared headless MIDlet, in name order j1 to j9, because each
 * test starts from the screen the previous one left. Most tests finish back on the menu. j9 fires
 * the menu's Exit and checks that the MIDlet was handed back, which is why it comes last. j8
 * instead starts two child JVMs through RestartProbe that share a file record store under a new
 * temporary home, to check saved scores survive a restart.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.*;

import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

import sudoku.core.ScreenManager;

/** One test a job of JOBS.md, each through the MIDlet as MicroEmulator's headless phone runs it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {
    static CMIDlet midlet;

    @BeforeClass
    public static void startHost() {
        midlet = Host.start("memory");
    }

    @Test
    public void j1_startShowsTitleAndAnyKeyOpensMenu() {
        assertEquals(10, midlet.screenId);
        assertNotNull(Host.get(Host.await(TitleCanvas.class), "titleImage"));
        // Key 5 stands for any key, which should leave the title screen for the menu.
        Host.key(Canvas.KEY_NUM5);
        List menu = Host.await(MenuList.class);
        assertEquals("New Game", menu.getString(0));
        assertEquals("High Scores", menu.getString(1));
        assertEquals("Help", menu.getString(2));
        assertEquals("Exit", ((Command) Host.get(menu, "exitCommand")).getLabel());
    }

    @Test
    public void j2_helpPagesWrapAndMenuReturns() {
        Host.select(2);
        Form help = Host.await(HelpForm.class);
        // Five titles for four pages: the fifth nextCommand wraps from the last page back to the
        // first. Every page holds a single item.
        String[] titles = {"How To Play", "Controls", "Directional mode", "Number mode", "How To Play"};
        for (int page = 0; page < titles.length; page++) {
            if (page > 0) Host.command("nextCommand");
            assertEquals(titles[page], help.getTitle());
            assertEquals(1, help.size());
        }
        Host.command("menuCommand");
        Host.await(MenuList.class);
    }

    @Test
    public void j3_highScoresShowEachLevelAndCycle() {
        // High Scores, then the difficulty menu's entry 1, opens the MEDIUM table first.
        // nextCommand then cycles HARD, EASY and back to MEDIUM.
        Host.select(1);
        Host.await(DifficultyMenu.class);
        Host.select(1);
        Form table = Host.await(HighScoreForm.class);
        String[] titles = {"MEDIUM", "HARD", "EASY", "MEDIUM"};
        for (int shown = 0; shown < titles.length; shown++) {
            if (shown > 0) Host.command("nextCommand");
            assertEquals(titles[shown], table.getTitle());
            // Each of the ten ranks takes two items, a label and a time. On a new store, rank k+1
            // reads "k+1 anonymous " and the time 200 + 100k, so rank 3 shows "3 anonymous " and
            // "400".
            assertEquals(20, table.size());
            for (int k = 0; k < 10; k++) {
                assertEquals((k + 1) + " anonymous ", table.get(2 * k).getLabel());
                assertEquals(String.valueOf(200 + 100 * k), table.get(2 * k + 1).getLabel());
            }
        }
        Host.command("menuCommand");
        Host.await(MenuList.class);
    }

    @Test
    public void j4_newGameShowsEachLevelsPuzzleWithGivensInRed() {
        Host.select(0);
        Host.await(DifficultyMenu.class);
        // Back on the difficulty menu returns to the menu without starting a game.
        Host.command("backCommand");
        Host.await(MenuList.class);

        int[][] first = new int[3][];
        // Six games cycle through levels 0, 1, 2 twice. Each game in the second round is compared
        // with the first round's puzzle at the same level.
        for (int game = 0; game < 6; game++) {
            int level = game % 3;
            SudokuCanvas board = Host.startGame(level);
            int[] givens = Host.values(board);
            int clues = Rules.clues(givens);
            // The clue counts must keep the levels apart: at least 10 for level 0, exactly 9 for
            // level 1 and fewer than 9 for level 2. Each puzzle must also be solvable under Rules.
            if (level == 0) assertTrue(clues + " clues", clues >= 10);
            if (level == 1) assertEquals(9, clues);
            if (level == 2) assertTrue(clues + " clues", clues < 9);
            assertTrue(Rules.solve(givens.clone()));
            if (game == 0) {
                // Only the first game is drawn, into an off-screen image the board's size. Then
                // the cells holding a pure red pixel must be exactly the given cells.
                Image screen = Image.createImage(board.getWidth(), board.getHeight());
                board.paint(screen.getGraphics());
                for (int k = 0; k < 36; k++) {
                    assertEquals("cell " + k, givens[k] != 0, redPixels(screen, k) > 0);
                }
            }
            if (game < 3) first[level] = givens;
            else assertFalse("a fresh puzzle", Arrays.equals(first[level], givens));
            // Exit returns to the menu, where the next startGame waits.
            Host.command("exitCommand");
        }
        Host.await(MenuList.class);
    }

    private static int redPixels(Image screen, int cell) {
        // Each cell is taken as a sixth of the width and height. On a 240 by 240 board, cell 7 is
        // the 40 by 40 square at (40, 40). A pixel counts as red only if its RGB is exactly
        // ff0000, whatever its alpha.
        int w = screen.getWidth() / 6, h = screen.getHeight() / 6;
        int[] pixels = new int[w * h];
        screen.getRGB(pixels, 0, w, (cell % 6) * w, (cell / 6) * h, w, h);
        int red = 0;
        for (int p : pixels) if ((p & 0xffffff) == 0xff0000) red++;
        return red;
    }

    @Test
    public void j5_playMovesPlacesWarnsAndUndoes() {
        SudokuCanvas board = Host.startGame(0);
        int[] solution = Host.values(board);
        Rules.solve(solution);
        // Finds the first empty cell, then walks the cursor there with RIGHT presses from 0, where
        // a new board's cursor must start for the check below to pass.
        int empty = 0;
        while (Host.values(board)[empty] != 0) empty++;
        for (int k = 0; k < empty; k++) Host.key(board.getKeyCode(Canvas.RIGHT));
        assertEquals(empty, Host.get(board, "cursor"));

        // FIRE switches inputMode from 10 to 11, and key 0 switches it back.
        Host.key(board.getKeyCode(Canvas.FIRE));
        assertEquals(11, Host.get(board, "inputMode"));
        Host.key(Canvas.KEY_NUM0);
        assertEquals(10, Host.get(board, "inputMode"));

        // Keys 0 then the digit place the value, and a single Undo empties the cell again.
        Host.key(Canvas.KEY_NUM0);
        Host.key(Canvas.KEY_NUM0 + solution[empty]);
        assertEquals(solution[empty], Host.values(board)[empty]);
        Host.command("undoCommand");
        assertEquals(0, Host.values(board)[empty]);
        // Enters the same value 37 times, one more than the board has cells. A single Undo must
        // still leave the cell empty.
        for (int placed = 0; placed < 37; placed++) {
            Host.key(Canvas.KEY_NUM0);
            Host.key(Canvas.KEY_NUM0 + solution[empty]);
        }
        Host.command("undoCommand");
        assertEquals("undo past a full history", 0, Host.values(board)[empty]);

        int[] givens = Host.values(board);
        int wrong = 0;
        // Takes the value of a given peer of the empty cell, the highest-indexed one found.
        // Entering that value must be refused with a warning above 1, so not the given-cell
        // warning.
        for (int j = 0; j < 36; j++) if (Rules.peers(empty, j) && givens[j] != 0) wrong = givens[j];
        Host.key(Canvas.KEY_NUM0);
        Host.key(Canvas.KEY_NUM0 + wrong);
        assertEquals(0, Host.values(board)[empty]);
        assertTrue(((Byte) Host.get(board, "warning")).byteValue() > 1);
        // Any key, here 5, clears the warning.
        Host.key(Canvas.KEY_NUM5);
        assertEquals((byte) 0, Host.get(board, "warning"));

        Host.command("exitCommand");
        Host.await(MenuList.class);
    }

    /** Fills a new game of the level cell by cell with keys until the winner screen shows. */
    private static WinCanvas winGame(int level) {
        // Solves a copy of the givens, finds the last empty cell, then walks the cursor right from
        // cell 0 to it, placing the solution in each empty cell on the way. If cell 35 is given
        // and 34 is empty, last is 34 and the walk ends there with no press past it. The full
        // board must end with no warning and show the winner screen.
        SudokuCanvas board = Host.startGame(level);
        int[] solution = Host.values(board);
        int[] givens = solution.clone();
        assertTrue(Rules.solve(solution));
        int last = 35;
        while (givens[last] != 0) last--;
        for (int k = 0; k <= last; k++) {
            if (givens[k] == 0) {
                Host.key(Canvas.KEY_NUM0);
                Host.key(Canvas.KEY_NUM0 + solution[k]);
            }
            if (k < last) Host.key(board.getKeyCode(Canvas.RIGHT));
        }
        assertEquals((byte) 0, Host.get(board, "warning"));
        return Host.await(WinCanvas.class);
    }

    @Test
    public void j6_fullBoardStopsTimerRecordsRankAndShowsWinner() {
        // On the shared in-memory store, level 2's times sit in slots 20 to 29, with 200000 first
        // by default. The winning time must take rank 1 at slot 20 and push 200000 down to slot
        // 21.
        WinCanvas win = winGame(2);
        assertEquals(1, midlet.lastRank);
        assertEquals(midlet.lastScore, midlet.highScores[20]);
        assertEquals(200000L, midlet.highScores[21]);
        assertEquals(Boolean.TRUE, Host.get(win, "newHighScore"));
        Host.key(Canvas.KEY_NUM5);
        Host.await(NameForm.class);

        // With lastRank forced to 0, setScreen((byte) 17) brings the winner screen back. A key
        // there must then go to the menu instead of the name form.
        midlet.lastRank = 0;
        midlet.setScreen((byte) 17);
        Host.await(WinCanvas.class);
        Host.key(Canvas.KEY_NUM5);
        Host.await(MenuList.class);
    }

    @Test
    public void j7_submittedNameStandsPaddedAtItsRank() {
        // Winning at level 1 leads to the name form. Submitting before any name is set must leave
        // the form showing.
        winGame(1);
        Host.key(Canvas.KEY_NUM5);
        NameForm form = Host.await(NameForm.class);
        Host.command("submitCommand");
        assertSame(form, Host.current());

        ((TextField) Host.get(form, "nameField")).setString("Ann");
        // Once "Ann" is entered, submitting shows level 1's table with the name padded with spaces
        // and the time in seconds, lastScore / 1000. The old first entry, 200, moves to rank 2.
        Host.command("submitCommand");
        Form table = Host.await(HighScoreForm.class);
        assertEquals("MEDIUM", table.getTitle());
        assertEquals("1 Ann         ", table.get(0).getLabel());
        assertEquals(String.valueOf(midlet.lastScore / 1000), table.get(1).getLabel());
        assertEquals("2 anonymous ", table.get(2).getLabel());
        assertEquals("200", table.get(3).getLabel());
        Host.command("menuCommand");
    }

    @Test
    public void j8_scoresAndNamesComeBackAfterRestart() throws Exception {
        // A new temporary directory serves as user.home for both child JVMs, so they share a
        // record store that starts empty.
        File home = Files.createTempDirectory("phone").toFile();
        // The first run records 250000 for level 1 under the name Zed, then prints the table.
        // Since 250000 falls between the default 200000 and 300000, it lands in slot 11 and 300000
        // moves to slot 12. The second run only prints, and must print the same table.
        String first = restart(home, "250000", "Zed         ");
        String second = restart(home);
        assertTrue(first, first.contains("11 250000 Zed         \n"));
        assertTrue(first, first.contains("12 300000 anonymous \n"));
        assertEquals(first, second);
    }

    /** Starts the MIDlet anew in another JVM with a file record store under home. */
    private static String restart(File home, String... score) throws Exception {
        // Uses the classpath Maven's surefire gives the tests when present, otherwise this JVM's
        // own.
        String classpath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        java.util.List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Duser.home=" + home, "-cp", classpath, RestartProbe.class.getName()));
        command.addAll(Arrays.asList(score));
        Process child = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder table = new StringBuilder();
        BufferedReader out = new BufferedReader(new InputStreamReader(child.getInputStream(), "UTF-8"));
        // Standard error is merged into the same stream, so only lines that start with "score "
        // are kept, with that prefix removed.
        for (String line; (line = out.readLine()) != null; ) {
            if (line.startsWith("score ")) table.append(line.substring(6)).append('\n');
        }
        // Exit status 0 shows the probe reached its System.exit(0).
        assertEquals(0, child.waitFor());
        return table.toString();
    }

    @Test
    public void j9_exitReleasesOnceAndHandsTheMidletBack() {
        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        final int[] destroyed = {0};
        // A dynamic proxy wraps the running MicroEmulator, counting notifyDestroyed calls and
        // passing every call to the real one.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("notifyDestroyed")) destroyed[0]++;
                    return method.invoke(host, args);
                }));
        MenuList menu = Host.await(MenuList.class);
        // Exit is fired on the menu through DisplayAccess, with no Host.sync afterwards.
        Host.access().commandAction((Command) Host.get(menu, "exitCommand"), menu);
        assertTrue(ScreenManager.stopped);
        assertEquals(1, destroyed[0]);
        // After exit, MIDletBridge must no longer report this MIDlet as current.
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
