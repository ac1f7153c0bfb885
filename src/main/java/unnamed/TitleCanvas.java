/*
 * Shows a full-screen splash that paints a title image centred on a white background. Releasing
 * any key moves to screen code 11.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TitleCanvas extends Canvas {
    private CMIDlet app;
    private Image titleImage;
    private int posX, posY;

    public TitleCanvas(CMIDlet midlet) {
        posX = 128;
        posY = 128;
        app = midlet;
        try {
            titleImage = Image.createImage("/title.png");
        } catch (Exception e) {
            e.printStackTrace();
            // If the image fails to load, the constructor returns early and full-screen mode is
            // never enabled.
            return;
        }
        setFullScreenMode(true);
    }

    public final void keyReleased(int key) {
        app.setScreen((byte) 11);
    }

    public final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        // With posX and posY fixed at 128, the image is centred at (64, 64).
        g.drawImage(titleImage, posX / 2, posY / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
}
