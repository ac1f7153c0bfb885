/*
 * Presents a three-item implicit list of difficulties. Choosing one writes its index into the
 * midlet's level field and switches screens. Back returns to screen code 11.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class DifficultyMenu extends List implements CommandListener {
    private CMIDlet app;
    private Command selectCommand, backCommand;

    public DifficultyMenu(CMIDlet midlet) {
        super("Difficulty", List.IMPLICIT);
        append("Easy",   null);
        append("Medium", null);
        append("Hard",   null);
        app              = midlet;
        selectCommand    = new Command("Select", Command.ITEM, 1);
        backCommand      = new Command("Back",   Command.EXIT, 2);
        // Replacing the implicit list's default select command means choosing an item delivers
        // selectCommand to commandAction.
        setSelectCommand(selectCommand);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public final void commandAction(Command cmd, Displayable current) {
        if (cmd == selectCommand) {
            switch (getSelectedIndex()) {
                case 0: app.level = 0; break;
                case 1: app.level = 1; break;
                case 2: app.level = 2; break;
            }
            // Level follows list order, so Medium stores 1. The next screen is 15 when the
            // midlet's awaitingName flag is set and 19 otherwise.
            app.setScreen(app.awaitingName ? (byte) 15 : (byte) 19);
        }
        if (cmd == backCommand) {
            app.setScreen((byte) 11);
        }
    }
}
