package app.quotes;

/**
 * App-wide settings the screens share: which frame list the user opened, the category the editor
 * loads its frames from, and the address of the app's server.
 */
public class AppConfig {

    // 2: frames opened from the home gallery button or settings (category "24"), 3: all frames,
    // 4: festival frames. Set by the button that opens the list.
    public static int frameMode;
    // The category last opened in the category grid; the editor's frame strip loads it.
    public static String selectedCategoryId = "24";
    // The app's server. The default is the loopback address; tests and the start command set it.
    public static String serverUrl = "http://127.0.0.1:8080/api.php";
}
