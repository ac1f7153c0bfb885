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
        // Read once at construction, so a fresh canvas is needed to reflect a later lastRank.
        newHighScore     = (app.lastRank != 0);
    }

    public final void keyPressed(int key) {
        if (newHighScore) app.setScreen((byte) 18);
        else              app.setScreen((byte) 11);
    }

    public final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        // With the fixed 128, cx is 64 and cy is 42, whatever the screen size.
        int cx     = posX / 2;
        int cy     = posY / 3;
        int spacing = g.getFont().getHeight() + 1;
        g.setColor(0, 0, 0);
        // Anchors: 17 is TOP|HCENTER, 33 is BOTTOM|HCENTER, 65 is BASELINE|HCENTER.
        g.drawString("WINNER!",     cx, 0,    17);
        g.drawString("press any key", cx, posY, 33);
        if (newHighScore) {
            g.drawString("You have a",      cx, cy,            65);
            g.drawString("new high score!", cx, cy + spacing,  65);
            // Divides by 1000 and truncates, so 95999 shows as 95 secs.
            g.drawString(new StringBuffer().append(app.lastScore / 1000L).append(" secs").toString(),
                         cx, cy + spacing * 2, 65);
        } else {
            g.drawString("You need",     cx, cy,           65);
            g.drawString("to be quicker!", cx, cy + spacing, 65);
            g.drawString(new StringBuffer().append(app.lastScore / 1000L).append(" secs").toString(),
                         cx, cy + spacing * 2, 65);
        }
    }
}
