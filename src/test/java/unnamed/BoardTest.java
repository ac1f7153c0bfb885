/*
 * Tests here drive the one headless MIDlet that Host shares across the test JVM. The class setup
 * starts it and presses a key to leave the title screen. Before each test, any board still showing
 * is exited and a new level 0 game is started from the menu. Each test then writes board fields by
 * reflection, presses keys and reads fields back. Cells are numbered 0 to 35 row by row on a 6 by
 * 6 grid.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.*;

/** SudokuCanvas rules: the moves at the edges, the warnings and Undo. */
public class BoardTest {
    SudokuCanvas board;

    @BeforeClass
    public static void startHost() {
        Host.start("memory");
        // Host.start returns once the title screen shows, and JobsTest expects any key there to
        // open the menu that startGame waits for.
        Host.key(Canvas.KEY_NUM5);
    }

    @Before
    public void newGame() {
        // JUnit doesn't fix the order of tests, so the board one test leaves is closed here;
        // otherwise startGame would wait for a menu that never shows.
        if (Host.current() instanceof SudokuCanvas) Host.command("exitCommand");
        board = Host.startGame(0);
    }

    @Test
    public void movesStopAtTheEdgesAsTheCodeSays() {
        // Arrow codes come from the canvas's own getKeyCode, so the test follows whatever codes
        // the device maps to them.
        int up = board.getKeyCode(Canvas.UP), down = board.getKeyCode(Canvas.DOWN);
        int left = board.getKeyCode(Canvas.LEFT), right = board.getKeyCode(Canvas.RIGHT);
        // Left and right run through the cell index across row ends and stop only at cells 0 and
        // 35, as 6 left gives 5. Up and down stop at the top and bottom rows. Keys 2, 8, 4 and 6
        // behave like the arrows. The diagonal keys stay put if either step would leave the grid:
        // from 7 (row 1, column 1), key 1 reaches 0, 3 reaches 2, 7 reaches 12 and 9 reaches 14.
        // From 11 (column 5), 3 and 9 don't move.
        int[][] moves = { // from, key, to
            {3, up, 3}, {9, up, 3}, {33, down, 33}, {3, down, 9},
            {0, left, 0}, {6, left, 5}, {35, right, 35}, {5, right, 6},
            {3, Canvas.KEY_NUM2, 3}, {9, Canvas.KEY_NUM2, 3}, {33, Canvas.KEY_NUM8, 33}, {3, Canvas.KEY_NUM8, 9},
            {0, Canvas.KEY_NUM4, 0}, {6, Canvas.KEY_NUM4, 5}, {35, Canvas.KEY_NUM6, 35}, {5, Canvas.KEY_NUM6, 6},
            {6, Canvas.KEY_NUM1, 6}, {1, Canvas.KEY_NUM1, 1}, {7, Canvas.KEY_NUM1, 0},
            {11, Canvas.KEY_NUM3, 11}, {4, Canvas.KEY_NUM3, 4}, {7, Canvas.KEY_NUM3, 2},
            {6, Canvas.KEY_NUM7, 6}, {31, Canvas.KEY_NUM7, 31}, {7, Canvas.KEY_NUM7, 12},
            {11, Canvas.KEY_NUM9, 11}, {29, Canvas.KEY_NUM9, 29}, {31, Canvas.KEY_NUM9, 31}, {7, Canvas.KEY_NUM9, 14},
        };
        for (int[] move : moves) {
            // Writing the cursor directly makes each row start where it says, whatever the
            // previous move did.
            Host.set(board, "cursor", move[0]);
            Host.key(move[1]);
            assertEquals("key " + move[1] + " from " + move[0], move[2], Host.get(board, "cursor"));
        }
    }

    @Test
    public void eachWarningNamesItsGroupAndAnyKeyDismissesIt() {
        // Typing a given cell's own value must still give warning 1 and leave the cell as it was.
        int given = ((int[]) Host.get(board, "givenCells"))[0];
        expectWarning(given, Host.values(board)[given], 1);

        // A givenCells array of -1 entries matches no cell index, so every cell can then be typed
        // over.
        int[] none = new int[36];
        Arrays.fill(none, -1);
        Host.set(board, "givenCells", none);
        Object[] cells = (Object[]) Host.get(board, "cells");
        int[] values = new int[36];
        values[1] = 1;
        values[5] = 2;
        values[30] = 3;
        values[35] = 4;
        for (int k = 0; k < 36; k++) {
            Host.set(cells[k], "value", values[k]);
            Host.set(cells[k], "filled", values[k] != 0);
        }
        // Cell 6 (row 1, column 0) shares only the top-left block with cell 1, so the expected
        // warning is 2.
        expectWarning(6, 1, 2);  // same block as cell 1
        // Cells 2 and 5 share only row 0, since they sit in different blocks and only 5 is on a
        // diagonal, so the expected warning is 4.
        expectWarning(2, 2, 4);  // same row as cell 5
        // Cells 6 and 30 share only column 0, so the expected warning is 3.
        expectWarning(6, 3, 3);  // same column as cell 30
        // Cells 14 and 35 both lie on the main diagonal, at rows and columns 2 and 5, so the
        // expected warning is 5.
        expectWarning(14, 4, 5); // same diagonal as cell 35
    }

    /**
     * Enters the value with keys 0 then the digit, the way the tests place numbers. The value must
     * be refused with the given warning and the cell left unchanged. Then a RIGHT press must clear
     * the warning and leave the cursor where it was.
     */
    private void expectWarning(int cell, int value, int warning) {
        int before = Host.values(board)[cell];
        Host.set(board, "cursor", cell);
        Host.key(Canvas.KEY_NUM0);
        Host.key(Canvas.KEY_NUM0 + value);
        // The warning field is a byte, so the expected value is cast to box it as a Byte for the
        // equality check.
        assertEquals("cell " + cell, (byte) warning, Host.get(board, "warning"));
        assertEquals(before, Host.values(board)[cell]);
        Host.key(board.getKeyCode(Canvas.RIGHT));
        assertEquals((byte) 0, Host.get(board, "warning"));
        assertEquals(cell, Host.get(board, "cursor"));
    }

    @Test
    public void undoClearsTheLastPlacedNumberFirstAndThenNothing() {
        int[] start = Host.values(board);
        int[] solution = start.clone();
        // The solved copy gives values that fit the givens and each other, so entering them raises
        // no warning.
        Rules.solve(solution);
        int first = 0, second;
        while (start[first] != 0) first++;
        // The search for the second empty cell starts just past the first, so the two cells
        // differ.
        second = first + 1;
        while (start[second] != 0) second++;
        for (int cell : new int[] {first, second}) {
            Host.set(board, "cursor", cell);
            Host.key(Canvas.KEY_NUM0);
            Host.key(Canvas.KEY_NUM0 + solution[cell]);
        }
        Host.command("undoCommand");
        assertEquals(solution[first], Host.values(board)[first]);
        assertEquals(0, Host.values(board)[second]);
        Host.command("undoCommand");
        assertArrayEquals(start, Host.values(board));
        // A third Undo, with both entries already undone, must leave the board as it started.
        Host.command("undoCommand");
        assertArrayEquals(start, Host.values(board));
    }
}
