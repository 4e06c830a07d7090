// Stand-in for Google Mobile Ads NativeAdOptions (v4.a_2): native ad options, built by a_3.
package v4;

import g4.u_2;

public class a_2 {

    private final u_2 videoOptions;

    private a_2(u_2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a_3 {

        private u_2 videoOptions;

        /** Sets the video options. */
        public a_3 h(u_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public a_2 a() {
            return new a_2(videoOptions);
        }
    }
}
