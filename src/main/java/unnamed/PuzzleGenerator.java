/*
 * Builds one complete 6x6 solution on a background thread, then repeatedly derives clue masks from
 * it. It keeps the first mask found in each of three clue-count bands. initialize fills board with
 * the solution. generateMask copies solution digits into placed one cell at a time, choosing cells
 * through the CandidateSolver, until its count reaches 36 or less. run copies each qualifying mask
 * into a public array, sets the matching volatile flag, and stops once all three flags are set.
 */
package unnamed;

import java.util.Random;

public final class PuzzleGenerator implements Runnable {
    private Random random;
    private CandidateSolver grid;
    private int[] digits, board, placed;
    private int digitIndex, filledCount;
    /**
     * Each public array holds solution digits at clue cells and zero elsewhere, and is filled only
     * once its has-flag is true.
     */
    public  int[] hardBoard, mediumBoard, easyBoard;
    public  volatile boolean hasHard, hasMedium, hasEasy, running;

    public PuzzleGenerator() {
        random = new Random();
        grid = new CandidateSolver();
        digits = new int[6];
        board = new int[36];
        placed = new int[36];
        hardBoard = new int[36];
        mediumBoard = new int[36];
        easyBoard = new int[36];
        hasHard = false;
        hasMedium = false;
        hasEasy = false;
        start();
    }

    public final void start() {
        running = true;
        new Thread(this).start();
    }

    public final void run() {
        initialize();
        while (running) {
            filledCount = generateMask();
            // Under 9 clues is hard, exactly 9 is medium, and 10 or more is easy. Only the first
            // mask in each band is kept.
            if (filledCount < 9) {
                // hard
                if (!hasHard) {
                    // The board is copied before its flag is raised, so a reader that sees the
                    // flag finds the array already written.
                    System.arraycopy(placed, 0, hardBoard, 0, 36);
                    hasHard = true;
                }
            } else if (filledCount < 10) {
                // medium
                if (!hasMedium) {
                    System.arraycopy(placed, 0, mediumBoard, 0, 36);
                    hasMedium = true;
                }
            } else {
                // easy
                if (!hasEasy) {
                    System.arraycopy(placed, 0, easyBoard, 0, 36);
                    hasEasy = true;
                }
            }
            if (hasEasy && hasMedium && hasHard)
                running = false;
        }
    }

    // --- helpers ---

    private int randomAtMost(int bound) {
        // Range is 0..bound inclusive: randomAtMost(5) gives 0 to 5, each equally likely.
        int rnd = random.nextInt() % (bound + 1);
        // Java's % keeps the dividend's sign, so a negative nextInt gives a negative remainder.
        // For bound 5, -7 % 6 is -1, which shifts to 5.
        if (rnd < 0) rnd += bound + 1;
        return rnd;
    }

    /** Generates a clue mask; returns number of clues placed. */
    private int generateMask() {
        for (int i = 0; i < 36; i++) placed[i] = 0;
        grid.reset();
        // 216 is 36 cells times six digits. The loop ends once assignAndCount returns 36 or less,
        // and each chosen cell takes its solution digit as a clue.
        for (int remaining = 216; remaining > 36; ) {
            int j = grid.pickCellWithMostCandidates();
            placed[j] = board[j];
            remaining = grid.assignAndCount(j, placed[j]);
        }
        int count = 0;
        for (int i = 0; i < 36; i++)
            if (placed[i] != 0) count++;
        return count;
    }

    private void initialize() {
        for (int i = 0; i < 36; i++) {
            board[i] = 0;
            placed[i] = 0;
        }
        digits[0] = 1; digits[1] = 2; digits[2] = 3;
        digits[3] = 4; digits[4] = 5; digits[5] = 6;
        digitIndex = 0;
        shuffleDigits();
        fillRemaining();
        swapDigitPositions();
    }

    private void shuffleDigits() {
        int a, b;
        for (int n = randomAtMost(10) + 1; n > 0; n--) {
            a = randomAtMost(5);
            b = a;
            while (a == b) b = randomAtMost(5);
            swapElements(digits, a, b);
        }
    }

    private void fillSolution() {
        for (int i = 0; i < 36; i++) board[i] = 0;
        // place one digit per main diagonal cell (positions 0, 7, 14, 21, 28, 35)
        board[0]  = digits[0];
        board[7]  = digits[1];
        board[14] = digits[2];
        board[21] = digits[3];
        board[28] = digits[4];
        board[35] = digits[5];
        // Reshuffling gives the anti-diagonal a different trial order from the main diagonal.
        shuffleDigits();

        int cell = 5;
        int attempt = 0;
        boolean solving = true;
        while (solving) {
            // fill the anti-diagonal cells (positions 5, 10, ..., 30)
            board[cell] = digits[attempt];
            if (grid.canPlace(cell, board[cell], board)) {
                attempt = 0;
                cell += 5;
                if (cell > 30) {
                    solving = false;
                }
            } else {
                attempt++;
                // All six digits failed at this cell. The main diagonal is redrawn from a new
                // shuffle and the anti-diagonal restarts at cell 5.
                if (attempt > 5) { // exhausted all digits for this diagonal cell
                    shuffleDigits();
                    board[0]  = digits[0];
                    board[7]  = digits[1];
                    board[14] = digits[2];
                    board[21] = digits[3];
                    board[28] = digits[4];
                    board[35] = digits[5];
                    attempt = 0;
                    cell = 5;
                }
            }
        }
    }

    private void fillRemaining() {
        fillSolution();
        int nextDigit = 0, attempts = 0;
        boolean restartFill = false;
        for (int i = 0; i < 36; i++) {
            if (CandidateSolver.isDiagonalCell(i)) continue;
            do {
                nextDigit = nextDigit();
                // The seventh draw gives up. Setting i to -1 makes the loop's i++ restart at cell
                // 0, and fillSolution clears the board and rebuilds the diagonals.
                if (++attempts > 6) {
                    i = -1;
                    restartFill = true;
                    break;
                }
            } while (!grid.canPlace(i, nextDigit, board));
            if (restartFill) {
                restartFill = false;
                fillSolution();
            } else {
                board[i] = nextDigit;
            }
            // The draw limit counts per cell, so it is reset after every cell, whether that cell
            // was placed or the fill restarted.
            attempts = 0;
        }
    }

    private static void swapElements(int[] arr, int a, int b) {
        int tmp = arr[a];
        arr[a] = arr[b];
        arr[b] = tmp;
    }

    private void shuffleFirstHalf() {
        int a, b;
        for (int n = randomAtMost(10) + 1; n > 0; n--) {
            // Indices 0..2 only; shuffleSecondHalf covers 3..5.
            a = randomAtMost(2);
            b = a;
            while (a == b) b = randomAtMost(2);
            swapElements(digits, a, b);
        }
    }

    private void shuffleSecondHalf() {
        int a, b;
        for (int n = randomAtMost(10) + 1; n > 0; n--) {
            a = randomAtMost(2) + 3;
            b = a;
            while (a == b) b = randomAtMost(2) + 3;
            swapElements(digits, a, b);
        }
    }

    /** Returns the next digit in sequence, reshuffling after each full cycle. */
    private int nextDigit() {
        int j = digitIndex;
        digitIndex++;
        if (digitIndex > digits.length - 1) {
            // Shuffling only within indices 0..2 and 3..5 keeps each half's three digits in that
            // half.
            shuffleFirstHalf();
            shuffleSecondHalf();
            digitIndex = 0;
        }
        // j was taken before the reshuffle, so on the sixth call of a cycle the value returned is
        // whatever the shuffle left at index 5.
        return digits[j];
    }

    private void swapDigitPositions() {
        // Relabels the finished solution. Exchanging every occurrence of two different digits
        // keeps each row, column, diagonal and block valid.
        int a = digits[randomAtMost(5)];
        int b = a;
        while (a == b) b = digits[randomAtMost(5)];
        // Size 6 relies on each digit appearing once per row, and so six times in the grid. The
        // i-th a found is swapped with the i-th b found.
        int[] idxA = new int[6], idxB = new int[6];
        int k = 0;
        for (int i = 0; i < board.length; i++)
            if (board[i] == a) { idxA[k++] = i; }
        k = 0;
        for (int i = 0; i < board.length; i++)
            if (board[i] == b) { idxB[k++] = i; }
        for (int i = 0; i < idxA.length; i++)
            swapElements(board, idxA[i], idxB[i]);
    }
}
