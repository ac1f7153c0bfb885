/*
 * Shows a full-screen result screen with "WINNER!", a message chosen by whether the midlet's
 * lastRank is nonzero, and the last score in whole seconds. Any key goes to screen code 18 after a
 * new high score and to 11 otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class WinCanvas extends Canvas {
    private CMIDlet app;
    private int posX = 128;
    private int posY = 128;
    private boolean newHighScore;

    public WinCanvas(CMIDlet midlet) {
        app              = midlet;
        setFullScreenMode(true);
        // lastRank is read only here, so the midlet must set it before this canvas is constructed.
        newHighScore     = (app.lastRank != 0);
    }

    public final void keyPressed(int key) {
        if (newHighScore) app.setScreen((byte) 18);
        else              app.setScreen((byte) 11);
    }

    public final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        int cx     = posX / 2;
        // With the fixed 128 size, the message block starts at (64, 42), and each line sits one
        // font height plus one pixel below the last.
        int cy     = posY / 3;
        int spacing = g.getFont().getHeight() + 1;
        g.setColor(0, 0, 0);
        g.drawString("WINNER!",     cx, 0,    Graphics.HCENTER | Graphics.TOP);
        g.drawString("press any key", cx, posY, Graphics.HCENTER | Graphics.BOTTOM);
        if (newHighScore) {
            g.drawString("You have a",      cx, cy,            Graphics.HCENTER | Graphics.BASELINE);
            g.drawString("new high score!", cx, cy + spacing,  Graphics.HCENTER | Graphics.BASELINE);
            // Integer division truncates, so a lastScore of 65432 shows as 65 secs.
            g.drawString(app.lastScore / 1000L + " secs", cx, cy + spacing * 2, Graphics.HCENTER | Graphics.BASELINE);
        } else {
            g.drawString("You need",     cx, cy,           Graphics.HCENTER | Graphics.BASELINE);
            g.drawString("to be quicker!", cx, cy + spacing, Graphics.HCENTER | Graphics.BASELINE);
            g.drawString(app.lastScore / 1000L + " secs", cx, cy + spacing * 2, Graphics.HCENTER | Graphics.BASELINE);
        }
    }
}
