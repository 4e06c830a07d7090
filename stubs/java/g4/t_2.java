// Stand-in for Google Mobile Ads VideoController (g4.t_2): holds the video callbacks of a native ad's media.
package g4;

public class t_2 {

    private a_2 callbacks;

    /** Sets the video lifecycle callbacks. */
    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {

        /** The video ended. */
        public void a() {
        }
    }
}
