// Stand-in for Google Mobile Ads LoadAdError (g4.i_2): why a load failed; here always "no fill".
package g4;

public class i_2 extends a_2 {

    public static final int NO_FILL = 3;

    public i_2(int code, String message) {
        super(code, message);
    }

    /** The error every load of the stand-in reports. */
    public static i_2 noFill() {
        return new i_2(NO_FILL, "No fill.");
    }
}
