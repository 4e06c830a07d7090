// Stand-in for Google Mobile Ads FullScreenContentCallback (g4.h_2): events of a shown full-screen ad.
package g4;

public abstract class h_2 {

    /** The ad was dismissed. */
    public abstract void b();

    /** The ad failed to show. */
    public abstract void c(a_2 error);

    /** The ad is showing. */
    public abstract void e();
}
