/*
 * Checks CandidateSolver's cell rules and PuzzleGenerator's output against Rules, which is written
 * independently. groupOfValue and canPlace are tried on boards holding a single value. Generated
 * puzzles must agree with the generator's hidden solution, fall in each level's clue band, and be
 * fully solved by assigning their clues to a new solver.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** CandidateSolver's group checks and PuzzleGenerator's boards, against the rules. */
public class SolverTest {

    @Test
    public void groupOfValueNamesTheFirstGroupThatHoldsTheValue() {
        // Each case puts 3 in one cell, then asks about another. Groups read 1 for block, 2 for
        // row, 3 for column and 4 for diagonal, with -1 when none applies. Cells 0 and 1 share a
        // row and a block, and the answer is 1, so the block is checked before the row. Asking
        // about value 4 must always give -1.
        int[][] cases = { // placed at, asked for, group
            {1, 6, 1}, {0, 7, 1}, {0, 1, 1}, {5, 2, 2}, {30, 6, 3}, {35, 14, 4}, {35, 1, -1}, {35, 10, -1},
        };
        CandidateSolver solver = new CandidateSolver();
        for (int[] c : cases) {
            int[] board = new int[36];
            board[c[0]] = 3;
            assertEquals(c[0] + " to " + c[1], c[2], solver.groupOfValue(c[1], 3, board));
            assertEquals(-1, solver.groupOfValue(c[1], 4, board));
        }
    }

    @Test
    public void canPlaceRefusesExactlyTheValuesOfPeers() {
        CandidateSolver solver = new CandidateSolver();
        for (int i = 0; i < 36; i++) {
            for (int j = 0; j < 36; j++) {
                int[] board = new int[36];
                board[j] = 5;
                // canPlace must accept 5 exactly when the cell holding it isn't a peer. Since a
                // cell isn't its own peer, that includes the cell that already holds 5.
                assertEquals(i + " beside " + j, !Rules.peers(i, j), solver.canPlace(i, 5, board));
            }
        }
    }

    /**
     * Waits up to 10 s for the new generator's running flag to clear, then requires all three
     * levels to be ready.
     */
    private static PuzzleGenerator generated() throws InterruptedException {
        PuzzleGenerator generator = new PuzzleGenerator();
        long end = System.currentTimeMillis() + 10000;
        while (generator.running && System.currentTimeMillis() < end) Thread.sleep(5);
        assertTrue(generator.hasEasy && generator.hasMedium && generator.hasHard);
        return generator;
    }

    @Test
    public void eachBandsCluesSitOnOneValidSolution() throws InterruptedException {
        for (int run = 0; run < 10; run++) {
            PuzzleGenerator generator = generated();
            int[] solution = (int[]) Host.get(generator, "board");
            assertTrue(Rules.valid(solution));
            int[][] masks = {generator.easyBoard, generator.mediumBoard, generator.hardBoard};
            for (int[] mask : masks) {
                // Each mask entry must be empty or equal to the solution at that cell.
                for (int k = 0; k < 36; k++) assertTrue(mask[k] == 0 || mask[k] == solution[k]);
            }
            assertTrue(Rules.clues(generator.hardBoard) < 9);
            assertEquals(9, Rules.clues(generator.mediumBoard));
            assertTrue(Rules.clues(generator.easyBoard) >= 10);
        }
    }

    @Test
    public void assignAndCountOnAMaskReachesItsOwnSolution() throws InterruptedException {
        for (int run = 0; run < 10; run++) {
            PuzzleGenerator generator = generated();
            int[] solution = (int[]) Host.get(generator, "board");
            int[][] masks = {generator.easyBoard, generator.mediumBoard, generator.hardBoard};
            for (int[] mask : masks) {
                CandidateSolver solver = new CandidateSolver();
                solver.reset();
                // A new solver starts from 216 candidates, 6 for each of 36 cells. After the clues
                // are assigned, the count must be 36, one candidate per cell, and the assigned
                // array must equal the generator's solution.
                int left = 216;
                for (int k = 0; k < 36; k++) if (mask[k] != 0) left = solver.assignAndCount(k, mask[k]);
                assertEquals(36, left);
                assertArrayEquals(solution, (int[]) Host.get(solver, "assigned"));
            }
        }
    }
}
