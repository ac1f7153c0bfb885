/*
 * Runs a 6 by 6 Sudoku-style board on a canvas. A background thread waits for the midlet's puzzle,
 * copies its nonzero values in as fixed givens and only then sets loaded, which gates both
 * painting and key handling. Keys either move a cursor over the 36 row-major cells or, for a
 * single press, enter a digit 1 to 6. CandidateSolver must accept the digit before it is stored
 * and pushed onto an undo stack; a rejected entry or an attempt on a given cell sets a warning
 * code that replaces the board until any key clears it. When every cell is filled, the elapsed
 * time goes to midlet.addScore and screen 17 is requested.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class SudokuCanvas extends Canvas implements CommandListener, Runnable {
    private CMIDlet midlet;
    private Command undoCommand;
    private Command exitCommand;
    private CandidateSolver checker;
    /**
     * Key codes for the game actions are looked up once here, so keyPressed can compare raw codes
     * against them.
     */
    private final int keyUp = getKeyCode(UP);
    private final int keyDown = getKeyCode(DOWN);
    private final int keyLeft = getKeyCode(LEFT);
    private final int keyRight = getKeyCode(RIGHT);
    private final int keyFire = getKeyCode(FIRE);
    /**
     * Border points that serve as line ends for the grid, in the clockwise order set by
     * initPoints.
     */
    private Point[] points;
    /**
     * Row-major board: index = row * 6 + column, so cell 14 is row 2, column 2.
     */
    private Cell[] cells;
    /**
     * Indices of the puzzle's given cells in ascending order; unused slots stay -1, which no
     * cursor value can match.
     */
    private int[] givenCells;
    private int cursor; // index of the selected cell
    private int inputMode; // 10-cursor navigation mode, 11 - used for number input mode
    private boolean loaded; // to see if board is loaded
    /**
     * history is the undo stack of cell indices, filled from slot 0 upward, with -1 marking the
     * free slots above the top.
     */
    private int cellWidth, cellHeight, history[];
    /**
     * 0 means no warning; 1 is an attempt on a given cell, and 2 to 5 are a repeat in block,
     * column, row or diagonal, matching the texts in paint.
     */
    private byte warning;
    /**
     * elapsed is measured in milliseconds.
     */
    private long startTime, elapsed;

    public SudokuCanvas(CMIDlet midlet) {
        this.midlet = midlet;
        undoCommand = new Command("Undo", Command.SCREEN, 1);
        exitCommand = new Command("Exit", Command.BACK, 2);
        addCommand(exitCommand);
        setCommandListener(this);
        checker = new CandidateSolver();
        // border points used to draw the grid lines
        points = new Point[24];
        for (int i = 0; i < 24; i++) {
            points[i] = new Point();
        }
        cells = new Cell[36];
        for (int i = 0; i < 36; i++) {
            cells[i] = new Cell();
        }
        givenCells = new int[36];
        for (int i = 0; i < 36; i++) givenCells[i] = -1;
        history = new int[36];
        for (int i = 0; i < 36; i++) history[i] = -1;
        // Integer division; leftover pixels at the right and bottom fall outside the board.
        cellWidth = getWidth() / 6;
        cellHeight = getHeight() / 6;
        loaded = false;
        warning = 0;
        cursor = 0;
        inputMode = 10; // cursor navigation
        // Points and cells are placed from cellWidth and cellHeight, so these calls must follow
        // their computation.
        initPoints();
        initCells();
        // Loading runs on its own thread so the constructor returns at once and paint shows the
        // loading text in the meantime.
        new Thread(this).start();
    }

    /**
     * Spins without sleeping until the midlet reports a puzzle, then fills the board.
     */
    public final void run() {
        // block until puzzle is available
        while (!midlet.isPuzzleReady()) ;
        int[] values = new int[36];
        // Copies 36 values; a zero is treated as an empty cell.
        System.arraycopy(midlet.getPuzzleValues(), 0, values, 0, 36);
        for (int k = 0; k < 36; k++)
            if (values[k] != 0) {
                cells[k].setValue(values[k]);
            }
        int count = 0;
        for (int k = 0; k < 36; k++) {
            if (values[k] != 0) {
                // Givens are packed from slot 0 in index order; for example, nonzero values at 3
                // and 8 give givenCells 3, 8, -1, and so on.
                givenCells[count] = k;
                count++;
            }
        }
        midlet.initPuzzle();
        addCommand(undoCommand);
        // Set only after cells and givenCells are complete, because paint and keyPressed touch the
        // board only once this is true.
        loaded = true;
        repaint();
        // Time is measured from the moment the board becomes playable.
        startTimer(); // start measuring time
    }

    public final void paint(Graphics g) {
        if (!loaded) { // if puzzle is not loaded display message
            g.setColor(0xffffff);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(0x000000);
            g.drawString("LOADING", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
            return;
        }
        if (warning != 0) { // if puzzle got wrong insert
            // Commands are hidden while the warning shows; the key press that dismisses it adds
            // them back.
            removeCommand(exitCommand);
            removeCommand(undoCommand);
            g.setColor(0xffffff);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(0x000000);
            g.drawString("WARNING!", getWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
            g.drawString("press any key", getWidth() / 2, getHeight(), Graphics.HCENTER | Graphics.BOTTOM);
            if (warning == 1) {
                // The three text lines start a third of the way down, spaced by the font height
                // plus one pixel.
                g.drawString("You cannot",  getWidth() / 2, getHeight() / 3, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("change starting", getWidth() / 2, getHeight() / 3 + g.getFont().getHeight() + 1, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("numbers!", getWidth() / 2, getHeight() / 3 + 2 * (g.getFont().getHeight() + 1), Graphics.HCENTER | Graphics.BASELINE);
            } else if (warning == 2) {
                g.drawString("You cannot",  getWidth() / 2, getHeight() / 3, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("repeat numbers", getWidth() / 2, getHeight() / 3 + g.getFont().getHeight() + 1, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("in same block!", getWidth() / 2, getHeight() / 3 + 2 * (g.getFont().getHeight() + 1), Graphics.HCENTER | Graphics.BASELINE);
            } else if (warning == 3) {
                g.drawString("You cannot",  getWidth() / 2, getHeight() / 3, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("repeat numbers", getWidth() / 2, getHeight() / 3 + g.getFont().getHeight() + 1, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("in same column!", getWidth() / 2, getHeight() / 3 + 2 * (g.getFont().getHeight() + 1), Graphics.HCENTER | Graphics.BASELINE);
            } else if (warning == 4) {
                g.drawString("You cannot",  getWidth() / 2, getHeight() / 3, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("repeat numbers", getWidth() / 2, getHeight() / 3 + g.getFont().getHeight() + 1, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("in same row!", getWidth() / 2, getHeight() / 3 + 2 * (g.getFont().getHeight() + 1), Graphics.HCENTER | Graphics.BASELINE);
            } else if (warning == 5) {
                g.drawString("You cannot",  getWidth() / 2, getHeight() / 3, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("repeat numbers", getWidth() / 2, getHeight() / 3 + g.getFont().getHeight() + 1, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString("in same diagonal!", getWidth() / 2, getHeight() / 3 + 2 * (g.getFont().getHeight() + 1), Graphics.HCENTER | Graphics.BASELINE);
            }
            return;
        }
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        shadeDiagonals(g);
        // A cell's x is its horizontal center and its y is the text top, so subtracting half a
        // width and the text inset recovers the top-left corner. For example, cellHeight 30 and
        // font height 14 give an inset of 8, so row 0 has y 8 and a top of 0.
        int cellX = cells[cursor].x - cellWidth / 2;
        int cellY = cells[cursor].y - (cellHeight - Font.getDefaultFont().getHeight()) / 2;
        // Blue-grey marks navigation mode; reddish marks number input.
        if (inputMode == 10) g.setColor(0x9696c8);
        else g.setColor(0xc89696);
        // One extra pixel each way reaches the right and bottom grid-line positions.
        g.fillRect(cellX, cellY, cellWidth + 1, cellHeight + 1);
        // Order matters: shading and cursor go down first, then lines and digits are drawn on top.
        drawGridLines(g);
        drawValues(g);
    }

    /**
     * Walks the border clockwise from the top-left: points 0 to 6 run along the top, 7 to 12 down
     * the right side, 13 to 18 back along the bottom and 19 to 23 up the left side. That makes 0,
     * 6, 12 and 18 the corners, and each edge point faces a partner on the opposite edge.
     */
    private void initPoints() {
        int x = 0, y = 0;
        points[0].setPosition(x, y);
        x = x + cellWidth;
        points[1].setPosition(x, y);
        x = x + cellWidth;
        points[2].setPosition(x, y);
        x = x + cellWidth;
        points[3].setPosition(x, y);
        x = x + cellWidth;
        points[4].setPosition(x, y);
        x = x + cellWidth;
        points[5].setPosition(x, y);
        x = x + cellWidth;
        points[6].setPosition(x, y);
        y = y + cellHeight;
        points[7].setPosition(x, y);
        y = y + cellHeight;
        points[8].setPosition(x, y);
        y = y + cellHeight;
        points[9].setPosition(x, y);
        y = y + cellHeight;
        points[10].setPosition(x, y);
        y = y + cellHeight;
        points[11].setPosition(x, y);
        y = y + cellHeight;
        points[12].setPosition(x, y);
        x = x - cellWidth;
        points[13].setPosition(x, y);
        x = x - cellWidth;
        points[14].setPosition(x, y);
        x = x - cellWidth;
        points[15].setPosition(x, y);
        x = x - cellWidth;
        points[16].setPosition(x, y);
        x = x - cellWidth;
        points[17].setPosition(x, y);
        x = x - cellWidth;
        points[18].setPosition(x, y);
        y = y - cellHeight;
        points[19].setPosition(x, y);
        y = y - cellHeight;
        points[20].setPosition(x, y);
        y = y - cellHeight;
        points[21].setPosition(x, y);
        y = y - cellHeight;
        points[22].setPosition(x, y);
        y = y - cellHeight;
        points[23].setPosition(x, y);
    }

    private void initCells() {
        int boardWidth = cellWidth * 6;
        int x = cellWidth / 2;
        // Vertical inset that centers a default-font digit drawn from its top within a cell.
        int y = (cellHeight - Font.getDefaultFont().getHeight()) / 2;
        for (int k = 0; k < 36; k++) {
            cells[k].setPosition(x, y);
            // clear() resets both value and filled.
            cells[k].clear();
            x += cellWidth;
            // After the sixth column x is half a width past the board, so the next cell starts a
            // new row; for example, cellWidth 40 gives 260 > 240. After the fifth column it is
            // 220, still inside.
            if (x > boardWidth) {
                x = cellWidth / 2;
                y += cellHeight;
            }
        }
    }

    /**
     * Pushes onto the first free slot; a full stack drops its oldest entry, so the newest stays on
     * top.
     */
    private void pushHistory(int cell) {
        // 35 is kept only when no slot is free.
        int index = 35;
        for (int k = 0; k < 36; k++)
            if (history[k] == -1) {
                index = k;
                break;
            }
        // Only a full stack reaches a non-free slot here; shifting left discards history[0] and
        // frees slot 35 for the new entry.
        if (history[index] != -1) System.arraycopy(history, 1, history, 0, 35);
        history[index] = cell;
    }

    private void popHistory() {
        // 36 means no free slot, so the top entry is history[35].
        int index = 36;
        for (int k = 0; k < 36; k++)
            if (history[k] == -1) {
                index = k;
                break;
            }
        // An empty stack leaves nothing to undo.
        if (index == 0) return;
        // Undo empties the cell instead of restoring an earlier value, so a cell entered twice is
        // cleared by the first undo; its older entry then clears the cell again later.
        cells[history[index - 1]].clear();
        history[index - 1] = -1;
        repaint();
    }

    private void startTimer() {
        startTime = System.currentTimeMillis();
        elapsed = 0;
    }

    /**
     * Uses the start time passed in rather than the field; keyPressed passes the field.
     */
    private void stopTimer(long startTime) {
        elapsed = System.currentTimeMillis() - startTime;
    }

    public final void keyPressed(int keyCode) {
        // Keys pressed before the puzzle is loaded are ignored.
        if (!loaded) return;
        // A key that dismisses a warning does only that; it is not also used as a move or digit.
        if (warning != 0) {
            addCommand(exitCommand);
            addCommand(undoCommand);
            warning = 0;
            repaint();
            return;
        }
        if (inputMode == 10) { // cursor navigation
            if (keyCode == keyUp) {
                // Only rows 1 to 5 move up, so the top row stays put.
                if (cursor > 5) cursor -= 6;
            } else if (keyCode == keyDown) {
                if (cursor < 30) cursor += 6;
            } else if (keyCode == keyLeft) {
                // Left and right follow row-major order, so left from 6 lands on 5 at the end of
                // the row above.
                if (cursor != 0) cursor -= 1;
            } else if (keyCode == keyRight) {
                if (cursor != 35) cursor += 1;
            } else if (keyCode == keyFire) {
                inputMode = 11;
            } else {
                switch (keyCode) {
                    case Canvas.KEY_NUM0: // switch to number input on 0
                        inputMode = 11;
                        break;
                    case Canvas.KEY_NUM1:
                        // Up-left by 7 is blocked in the top row, with 6 excluded by the > 6 test,
                        // and in column 0 (12, 18, 24, 30).
                        if ((cursor > 6) && (cursor != 12) && (cursor != 18) && (cursor != 24) && (cursor != 30))
                            cursor = cursor - 7;
                        break;
                    case Canvas.KEY_NUM2:
                        if (cursor > 5) cursor = cursor - 6;
                        break;
                    case Canvas.KEY_NUM3:
                        // Up-right by 5 is blocked in the top row and in column 5.
                        if ((cursor > 5) && (cursor != 11) && (cursor != 17) && (cursor != 23) && (cursor != 29) && (cursor != 35))
                            cursor = cursor - 5;
                        break;
                    case Canvas.KEY_NUM4:
                        if (cursor != 0) cursor = cursor - 1;
                        break;
                    case Canvas.KEY_NUM6:
                        if (cursor != 35) cursor = cursor + 1;
                        break;
                    case Canvas.KEY_NUM7:
                        // Down-left by 5 is blocked in the bottom row and in column 0.
                        if ((cursor < 30) && (cursor != 0) && (cursor != 6) && (cursor != 12) && (cursor != 18) && (cursor != 24))
                            cursor = cursor + 5;
                        break;
                    case Canvas.KEY_NUM8:
                        if (cursor < 30) cursor = cursor + 6;
                        break;
                    case Canvas.KEY_NUM9:
                        // Down-right by 7 is blocked in column 5 (5 to 23 are listed, and 29 is
                        // excluded by < 29) and in the bottom row.
                        if ((cursor < 29) && (cursor != 23) && (cursor != 17) && (cursor != 11) && (cursor != 5))
                            cursor = cursor + 7;
                        break;
                }
            }
        } else { // number input mode
            switch (keyCode) {
                case Canvas.KEY_NUM0: // return to cursor navigation on 0
                    inputMode = 10;
                    break;
                case Canvas.KEY_NUM1:
                    placeNumber(1);
                    break;
                case Canvas.KEY_NUM2:
                    placeNumber(2);
                    break;
                case Canvas.KEY_NUM3:
                    placeNumber(3);
                    break;
                case Canvas.KEY_NUM4:
                    placeNumber(4);
                    break;
                case Canvas.KEY_NUM5:
                    placeNumber(5);
                    break;
                case Canvas.KEY_NUM6:
                    placeNumber(6);
                    break;
            }
            // Input mode lasts for exactly one key: after a digit, 0 or any other key, cursor mode
            // returns.
            inputMode = 10;
        }
        // Runs after every key. Completion is judged only by all cells being filled, since digits
        // reach the board only after the checker accepts them.
        boolean solved = true;
        for (int k = 0; k < 36; k++)
            if (!cells[k].filled) {
                solved = false;
                break;
            }
        if (solved) { // on completion
            stopTimer(startTime);
            // Elapsed milliseconds become the score passed to the midlet.
            midlet.addScore(elapsed);
            midlet.setScreen((byte) 17);
        }
        repaint();
    }

    private void placeNumber(int value) {
        // first check whether specific block on which the cursor is can be changed
        boolean free = true;
        // Given cells may not be overwritten; free slots hold -1 and never match.
        for (int k = 0; k < 36; k++)
            if (cursor == givenCells[k]) {
                free = false;
                break;
            }
        if (free == false) {
            warning = 1; // warning 1 says numbers from original table cannot be changed by user
            return;
        }
        // Snapshot of the board for the checker, with 0 for empty cells.
        int values[] = new int[36];
        for (int k = 0; k < 36; k++) values[k] = cells[k].value;
        int checkValue;
        // A negative result accepts the digit. Results 1 to 4 mean block, row, column and
        // diagonal, so the checker's 2 (row) maps to warning 4 and its 3 (column) to warning 3.
        if ((checkValue = checker.groupOfValue(cursor, value, values)) < 0) {
            cells[cursor].setValue(value);
            pushHistory(cursor);
        } else if (checkValue == 1) warning = 2;
        else if (checkValue == 2) warning = 4;
        else if (checkValue == 3) warning = 3;
        else if (checkValue == 4) warning = 5;
    }

    private void shadeDiagonals(Graphics g) {
        // Fills start one pixel in and stop one pixel short, so the grid lines drawn later stay
        // visible.
        int cellDrawWidth = cellWidth - 1;
        int cellDrawHeight = cellHeight - 1;
        int x = 0, y = 0;
        // The first run fills the main diagonal, cells 0, 7, 14, 21, 28 and 35, stepping one cell
        // right and down each time.
        g.setColor(0xafafaf);

        // diagonal
        x = 0 + 1; // starting row
        y = 0 + 1;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x + cellWidth;
        y = y + cellHeight;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x + cellWidth;
        y = y + cellHeight;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x + cellWidth;
        y = y + cellHeight;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x + cellWidth;
        y = y + cellHeight;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x + cellWidth;
        y = y + cellHeight; // ending row
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);

        // starting row
        y = 0 + 1;
        // x is still at the last column from the run above, so this run walks the anti-diagonal 5,
        // 10, 15, 20, 25, 30, moving left and down.
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x - cellWidth;
        y = y + cellHeight;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x - cellWidth;
        y = y + cellHeight;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x - cellWidth;
        y = y + cellHeight;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x - cellWidth;
        y = y + cellHeight;
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
        x = x - cellWidth;
        y = y + cellHeight; // ending row
        g.fillRect(x, y, cellDrawWidth, cellDrawHeight);
    }

    private void drawGridLines(Graphics g) {
        g.setColor(0x646464);
        g.setStrokeStyle(Graphics.SOLID);
        // Vertical lines join a top point to the bottom point beneath it; for example, 1 and 17
        // both lie at x = cellWidth.
        g.drawLine(points[1].x, points[1].y, points[17].x, points[17].y);
        g.drawLine(points[2].x, points[2].y, points[16].x, points[16].y);
        g.setColor(0x646464);
        g.setStrokeStyle(Graphics.SOLID);
        g.drawLine(points[4].x, points[4].y, points[14].x, points[14].y);
        g.drawLine(points[5].x, points[5].y, points[13].x, points[13].y);
        g.setColor(0x646464);
        g.setStrokeStyle(Graphics.SOLID);
        // Horizontal lines join right-edge and left-edge points at the same height; for example, 7
        // and 23 lie at y = cellHeight.
        g.drawLine(points[7].x, points[7].y, points[23].x, points[23].y);
        g.setColor(0x646464);
        g.setStrokeStyle(Graphics.SOLID);
        g.drawLine(points[9].x, points[9].y, points[21].x, points[21].y);
        g.setColor(0x646464);
        g.setStrokeStyle(Graphics.SOLID);
        g.drawLine(points[11].x, points[11].y, points[19].x, points[19].y);
        g.setColor(0xc80000);
        g.setStrokeStyle(Graphics.SOLID);
        // The red middle vertical and the red horizontals after two and four rows split the board
        // into six blocks, each three columns wide and two rows tall. Each red line is doubled one
        // pixel over for thickness.
        g.drawLine(points[3].x, points[3].y, points[15].x, points[15].y);
        g.drawLine(points[3].x + 1, points[3].y, points[15].x + 1, points[15].y);
        g.setColor(0xc80000);
        g.setStrokeStyle(Graphics.SOLID);
        g.drawLine(points[8].x, points[8].y, points[22].x, points[22].y);
        g.drawLine(points[8].x, points[8].y + 1, points[22].x, points[22].y + 1);
        g.setColor(0xc80000);
        g.setStrokeStyle(Graphics.SOLID);
        g.drawLine(points[10].x, points[10].y, points[20].x, points[20].y);
        g.drawLine(points[10].x, points[10].y + 1, points[20].x, points[20].y + 1);
        g.setColor(0xc80000);
        g.setStrokeStyle(Graphics.SOLID);
        // The border is traced three times, stepping one pixel inward each time, which gives a
        // three-pixel red frame.
        g.drawLine(points[0].x, points[0].y, points[18].x, points[18].y);
        g.drawLine(points[18].x, points[18].y, points[12].x, points[12].y);
        g.drawLine(points[12].x, points[12].y, points[6].x, points[6].y);
        g.drawLine(points[6].x, points[6].y, points[0].x, points[0].y);
        g.drawLine(points[0].x + 1, points[0].y + 1, points[18].x + 1, points[18].y - 1);
        g.drawLine(points[18].x + 1, points[18].y - 1, points[12].x - 1, points[12].y - 1);
        g.drawLine(points[12].x - 1, points[12].y - 1, points[6].x - 1, points[6].y + 1);
        g.drawLine(points[6].x - 1, points[6].y + 1, points[0].x + 1, points[0].y + 1);
        g.drawLine(points[0].x + 2, points[0].y + 2, points[18].x + 2, points[18].y - 2);
        g.drawLine(points[18].x + 2, points[18].y - 2, points[12].x - 2, points[12].y - 2);
        g.drawLine(points[12].x - 2, points[12].y - 2, points[6].x - 2, points[6].y + 2);
        g.drawLine(points[6].x - 2, points[6].y + 2, points[0].x + 2, points[0].y + 2);
    }

    private void drawValues(Graphics g) {
        for (int i = 0; i < cells.length; i++) {
            boolean start = false;
            if (!cells[i].filled) continue;
            // Given cells are drawn in red and player entries in black.
            for (int k = 0; k < givenCells.length; k++) {
                if (i == givenCells[k]) {
                    start = true;
                    break;
                }
            }
            if (start) {
                g.setColor(0xff0000);
                g.drawString(cells[i].value + "", cells[i].x, cells[i].y, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.setColor(0x000000);
                g.drawString(cells[i].value + "", cells[i].x, cells[i].y, Graphics.HCENTER | Graphics.TOP);
            }
        }
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == undoCommand) popHistory();
        // Screen 11 is the same target as the high-score form's Menu command.
        if (c == exitCommand) midlet.setScreen((byte) 11);
    }

    // screen position
    private static class Point {
        /**
         * Holds plain pixel coordinates; Cell reuses them as a horizontal center and a text top.
         */
        public int x = 0;
        public int y = 0;

        public final void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    // board cell with its position and entered value
    private static class Cell extends Point {
        /**
         * value stays 0 while filled is false; filled is what marks a cell as entered.
         */
        public int value = 0;
        public boolean filled = false;

        public final void setValue(int value) {
            this.value = value;
            this.filled = true;
        }

        public final void clear() {
            this.value = 0;
            this.filled = false;
        }
    }
}
