package app.quotes;

/**
 * The frame the user picked, handed between the list, the editor and the crop screen.
 */
public class SelectedFrame {

    // URL of the picked frame image; the editor loads it when it opens.
    public static String frameUrl;
    // Set to 2 by the crop screen when it is left with back.
    public static int state;
    // Position of the selected frame in the editor's strip; reset to 0 when the strip is rebuilt.
    public static int selectedFrameIndex;
}
