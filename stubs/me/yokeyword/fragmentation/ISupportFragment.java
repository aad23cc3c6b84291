// Stand-in for Fragmentation (me.yokeyword.fragmentation): ISupportFragment, a fragment that the support classes manage.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();
}
