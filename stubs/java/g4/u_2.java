// Stand-in for Google Mobile Ads VideoOptions (g4.u_2): native video options, built by a_2.
package g4;

public class u_2 {

    private final boolean startMuted;

    private u_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a_2 {

        private boolean startMuted = true;

        /** Whether videos start muted. */
        public a_2 b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public u_2 a() {
            return new u_2(startMuted);
        }
    }
}
