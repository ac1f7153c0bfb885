/*
 * Tests addScore and addName on level 1's ten slots, 10 to 19 of the 30-long score and name
 * arrays. Those slots are reset to times 200000 to 1100000 and names n0 to n9 before each case.
 * addScore sets lastRank, and addName fills the name at that rank.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.*;

/** CMIDlet.addScore and addName: the ranks, ties, times that don't place and the paired names. */
public class ScoresTest {
    static CMIDlet midlet;

    @BeforeClass
    public static void startHost() {
        midlet = Host.start("memory");
        midlet.level = 1;
    }

    /** Level 1 gets the default times and names n0 to n9. */
    private static void defaults() {
        for (int k = 0; k < 10; k++) {
            midlet.highScores[10 + k] = 200000 + 100000 * k;
            midlet.highScoreNames[10 + k] = "n" + k;
        }
    }

    @Test
    public void eachRankTakesATieBelowItAndShiftsTheTimesAndNamesUnderIt() {
        for (int rank = 1; rank <= 10; rank++) {
            defaults();
            long[] before = midlet.highScores.clone();
            // 100000 times rank equals the default at rank minus 1, so a tie must go below it.
            // Rank 3's 300000 ties slot 11 and must land in slot 12. Rank 1's 100000 beats every
            // default.
            long time = 100000 * rank; // ties the time at rank - 1
            midlet.addScore(time);
            assertEquals(rank, midlet.lastRank);
            midlet.addName("new");
            for (int k = 0; k < 10; k++) {
                // Entries above the new rank stay where they were, those below move down one slot,
                // and the old tenth drops off.
                int from = k < rank - 1 ? k : k - 1;
                assertEquals(k == rank - 1 ? time : 200000 + 100000 * from, midlet.highScores[10 + k]);
                assertEquals(k == rank - 1 ? "new" : "n" + from, midlet.highScoreNames[10 + k]);
            }
            for (int k = 0; k < 30; k++) {
                // The other levels' slots, 0 to 9 and 20 to 29, must not change.
                if (k < 10 || k >= 20) assertEquals(before[k], midlet.highScores[k]);
            }
        }
    }

    @Test
    public void aTieWithTheTenthReplacesItAndALaterTimeIsNotRecorded() {
        defaults();
        // 1100000 ties the tenth time and takes rank 10, replacing n9. One millisecond more isn't
        // recorded: lastRank is 0 and slot 19 keeps its time.
        midlet.addScore(1100000);
        assertEquals(10, midlet.lastRank);
        midlet.addName("last");
        assertEquals("last", midlet.highScoreNames[19]);
        assertEquals("n8", midlet.highScoreNames[18]);

        defaults();
        midlet.addScore(1100001);
        assertEquals(0, midlet.lastRank);
        assertEquals(1100000, midlet.highScores[19]);
    }
}
