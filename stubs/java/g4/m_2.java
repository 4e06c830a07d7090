// Stand-in for Google Mobile Ads OnUserEarnedRewardListener (g4.m_2): told when a rewarded ad grants its reward.
package g4;

public interface m_2 {

    void a(y4.b_2 reward);
}
