/*
 * Collects a player name of up to ten characters and pads it with spaces to twelve characters. It
 * then hands the name to the midlet's addName and moves to screen code 19.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class NameForm extends Form implements CommandListener {
    private CMIDlet app;
    private Command submitCommand;
    private TextField nameField;

    public NameForm(CMIDlet midlet) {
        super("");
        app          = midlet;
        // At most 10 characters.
        nameField    = new TextField("Enter your name:", "", 10, TextField.ANY);
        submitCommand = new Command("Submit", Command.EXIT, 1);
        append(nameField);
        addCommand(submitCommand);
        setCommandListener(this);
    }

    public final void commandAction(Command cmd, Displayable current) {
        // An empty field is ignored, so Submit does nothing until at least one character is typed.
        if (cmd == submitCommand && nameField.size() > 0) {
            // Padding targets a fixed width of 12, so "Ann" gets 9 spaces appended.
            int padding = 12 - nameField.size();
            String name = nameField.getString();
            if (padding > 0) {
                while (padding > 0) {
                    name = name.concat(" ");
                    padding--;
                }
            }
            app.addName(name);
            app.setScreen((byte) 19);
        }
    }
}
