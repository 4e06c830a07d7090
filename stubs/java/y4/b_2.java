// Stand-in for Google Mobile Ads RewardItem (y4.b_2): the reward a rewarded ad grants.
package y4;

public interface b_2 {

    /** The amount. */
    int a();

    /** The type. */
    String b();
}
