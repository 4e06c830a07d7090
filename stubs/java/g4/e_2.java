// Stand-in for Google Mobile Ads AdSize (g4.e_2): the banner sizes the app asks for.
package g4;

public class e_2 {

    /** 320x50 banner. */
    public static final e_2 i = new e_2(320, 50);
    /** 320x100 large banner. */
    public static final e_2 k = new e_2(320, 100);

    private final int width;
    private final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
