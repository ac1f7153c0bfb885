package sudoku.core;

/**
 * Type of ScreenManager.screenHandler; nothing calls a member on it yet.
 */
public class ScreenHandler
{
}
