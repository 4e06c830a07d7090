// Stand-in for Google Mobile Ads AdListener (g4.c_2): banner and native load events, overridden by the app.
package g4;

public abstract class c_2 {

    /** A load failed; the app overrides this to try its next unit or platform. */
    public void g(i_2 error) {
    }

    /** An ad loaded; the stand-in never calls it. */
    public void n() {
    }
}
