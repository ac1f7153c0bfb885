package unnamed;

/**
 * One run of the MIDlet with a file record store, for JobsTest: records a level 1 score and name
 * when given one, prints the high-score table the MIDlet holds, then ends the JVM.
 */
public class RestartProbe {
    public static void main(String[] args) {
        CMIDlet midlet = Host.start("file");
        if (args.length == 2) {
            midlet.level = 1;
            midlet.addScore(Long.parseLong(args[0]));
            midlet.addName(args[1]);
        }
        for (int i = 0; i < 30; i++) {
            System.out.println("score " + i + " " + midlet.highScores[i] + " " + midlet.highScoreNames[i]);
        }
        System.exit(0);
    }
}
