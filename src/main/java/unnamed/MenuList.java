/*
 * Shows the main menu as an implicit list and turns the chosen entry into a screen change on the
 * midlet, or quits on Exit. New Game and High Scores both request screen 12 and differ only in the
 * awaitingName flag they set just before. Whatever handles screen 12 therefore has to read that
 * flag to tell the two apart.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class MenuList extends List implements CommandListener {
    private CMIDlet midlet;
    private Command selectCommand, exitCommand;

    public MenuList(CMIDlet midlet) {
        super("Menu", List.IMPLICIT);
        append("New Game", null);
        append("High Scores", null);
        append("Help", null);
        this.midlet = midlet;
        selectCommand = new Command("Select", Command.ITEM, 1);
        exitCommand = new Command("Exit", Command.EXIT, 2);
        // As the select command, a press on an item delivers this command to commandAction, where
        // getSelectedIndex picks the entry.
        setSelectCommand(selectCommand);
        addCommand(exitCommand);
        setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == selectCommand)
            switch (getSelectedIndex()) {
                case 0: // new game
                    midlet.awaitingName = true;
                    midlet.setScreen((byte) 12);
                    break;
                case 1:
                    midlet.awaitingName = false;
                    midlet.setScreen((byte) 12);
                    break;
                case 2:
                    midlet.setScreen((byte) 14);
                    break;
            }
        if (c == exitCommand) midlet.quit();
    }
}
