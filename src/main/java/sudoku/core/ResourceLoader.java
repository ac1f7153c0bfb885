package sudoku.core;

/**
 * Loads and releases the midlet's resources for ScreenManager.
 */
public class ResourceLoader
{

    /**
     * Loads the shared resources. The screens load their own images, so there is nothing to
     * load here.
     */
    public static void loadResources() {
    }

    /**
     * Sets the game going: title screen, saved high scores and the puzzle generator.
     */
    public static void loadGameResources() {
        ScreenManager.instance.startGame();
    }

    /**
     * Hands the midlet back to the host, which ends it.
     */
    public static void releaseResources() {
        ScreenManager.midlet.notifyDestroyed();
    }

}
