// Stand-in for Google Mobile Ads AdManagerAdRequest (h4.a_2): an Ad Manager request, built by a_3.c().
package h4;

import com.google.android.gms.ads.AdRequest;

public class a_2 extends AdRequest {

    public static class a_3 {

        public a_2 c() {
            return new a_2();
        }
    }
}
