// Stand-in for Google Mobile Ads AdError (g4.a_2): an error with a code and a message.
package g4;

public class a_2 {

    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The message. */
    public String c() {
        return message;
    }
}
