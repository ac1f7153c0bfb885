/*
 * Lists ten ranked names and scores for one difficulty level, read from two parallel arrays on the
 * midlet at offset level * 10. The Next command moves midlet.level through 0, 1, 2 and back to 0,
 * then rebuilds the form. Because it writes the shared level field, the level chosen here stays
 * set on the midlet after the form is left. Menu hands control back through midlet.setScreen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;

public final class HighScoreForm extends Form implements CommandListener {
    private CMIDlet midlet;
    private Command nextCommand, menuCommand;

    public HighScoreForm(CMIDlet midlet) {
        super("");
        this.midlet = midlet;
        menuCommand = new Command("Menu", Command.EXIT, 1);
        nextCommand = new Command("Next", Command.SCREEN, 2);
        addCommand(menuCommand);
        addCommand(nextCommand);
        setCommandListener(this);
        refreshScores();
    }

    private void refreshScores() {
        // Clears the previous level's twenty items first; without it each Next would append a
        // second list below the old one.
        deleteAll();
        switch (midlet.level) {
            case 0:
                setTitle("EASY");
                break;
            case 1:
                setTitle("MEDIUM");
                break;
            case 2:
                setTitle("HARD");
                break;
        }
        for (int k = 0; k < 10; k++) {
            // For level 1 and k = 0 the index is 10, so each level owns its own block of ten
            // slots.
            append(new ImageItem((k + 1) + " " + midlet.highScoreNames[midlet.level * 10 + k], null, ImageItem.LAYOUT_LEFT, null));
            // Integer division drops the remainder, so a stored 65432 is shown as 65.
            append(new ImageItem(midlet.highScores[midlet.level * 10 + k] / 1000 + "", null, ImageItem.LAYOUT_RIGHT, null));
        }
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == menuCommand) midlet.setScreen((byte) 11);
        if (c == nextCommand) {
            switch (midlet.level) {
                case 0:
                    midlet.level = 1;
                    break;
                case 1:
                    midlet.level = 2;
                    break;
                case 2:
                    midlet.level = 0;
                    break;
            }
            refreshScores();
        }
    }
}
