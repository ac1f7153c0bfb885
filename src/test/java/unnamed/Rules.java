package unnamed;

/** The puzzle's rules, written apart from the program, to check its boards against. */
final class Rules {

    /** Whether two distinct cells share a row, column, 3-wide x 2-tall block or main diagonal. */
    static boolean peers(int i, int j) {
        int ri = i / 6, ci = i % 6, rj = j / 6, cj = j % 6;
        return i != j && (ri == rj || ci == cj || (ri / 2 == rj / 2 && ci / 3 == cj / 3)
                || (ri == ci && rj == cj) || (ri + ci == 5 && rj + cj == 5));
    }

    /** Whether every cell holds 1 to 6 and no two peers hold the same value. */
    static boolean valid(int[] board) {
        for (int i = 0; i < 36; i++) {
            if (board[i] < 1 || board[i] > 6) return false;
            for (int j = 0; j < 36; j++) {
                if (peers(i, j) && board[i] == board[j]) return false;
            }
        }
        return true;
    }

    /** Fills the zeros of a board by trial; returns false when it has no solution. */
    static boolean solve(int[] board) {
        for (int i = 0; i < 36; i++) {
            if (board[i] != 0) continue;
            for (int v = 1; v <= 6; v++) {
                boolean free = true;
                for (int j = 0; j < 36 && free; j++) free = !(peers(i, j) && board[j] == v);
                if (free) {
                    board[i] = v;
                    if (solve(board)) return true;
                }
            }
            board[i] = 0;
            return false;
        }
        return true;
    }

    static int clues(int[] board) {
        int n = 0;
        for (int i = 0; i < 36; i++) if (board[i] != 0) n++;
        return n;
    }
}
