// Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportFragmentDelegate, per-fragment state of the support classes.
package me.yokeyword.fragmentation;

public class SupportFragmentDelegate {

    private final ISupportFragment mSupportF;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.mSupportF = support;
    }

    /** Transactions here run without custom animations, so a fragment's exit takes no time. */
    public long getExitAnimDuration() {
        return 0;
    }
}
