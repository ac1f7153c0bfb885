/*
 * Shows four help pages on one form, cycling forward with Next and returning to screen code 11
 * with Menu. The page index is the only state, and showPage rebuilds the form's contents from it
 * each time it changes.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class HelpForm extends Form implements CommandListener {
    private CMIDlet app;
    private Command menuCommand, nextCommand;
    private int page;

    public HelpForm(CMIDlet midlet) {
        super("");
        app         = midlet;
        page        = 0;
        menuCommand = new Command("Menu", Command.EXIT, 1);
        nextCommand = new Command("Next", Command.SCREEN, 2);
        addCommand(menuCommand);
        addCommand(nextCommand);
        setCommandListener(this);
        // Commands are attached first, then page 0 is drawn so the form opens on the rules text.
        showPage();
    }

    private void showPage() {
        // Clearing first stops earlier pages' text from piling up. An index outside 0..3 would
        // leave the form empty.
        deleteAll();
        if (page == 0) {
            setTitle("How To Play");
            append("Each diagonal, row, column and 3x2 block must contain one, and only one of the digits 1,2,3,4,5 and 6 in any order.");
        } else if (page == 1) {
            setTitle("Controls");
            append("There are two input modes:\nRed - number input\nBlue - direction input\n0 - changes input mode");
        } else if (page == 2) {
            setTitle("Directional mode");
            append("2 - move up\n8 - move down\n4 - move left\n6 - move right");
        } else if (page == 3) {
            setTitle("Number mode");
            append("Press any number between 1 and 6");
        }
    }

    public final void commandAction(Command cmd, Displayable current) {
        if (cmd == menuCommand) {
            app.setScreen((byte) 11);
        }
        if (cmd == nextCommand) {
            page++;
            // Wraps after the fourth page: 3 becomes 4, which resets to 0.
            if (page > 3) page = 0;
            showPage();
        }
    }
}
