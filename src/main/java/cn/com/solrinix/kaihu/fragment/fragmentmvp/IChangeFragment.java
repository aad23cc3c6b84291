package cn.com.solrinix.kaihu.fragment.fragmentmvp;

/**
 * 此接口用于进行Fragment页面替换
 */
public interface IChangeFragment {
    /**
     * 更换Fragment
     *
     * @param containerViewId
     * @param intent
     */
    void ChangeFragment(int containerViewId, BaseFragmentIntent intent);

    /**
     * 更换Fragment，并且将当前Fragment添加到回退栈
     *
     * @param containerViewId
     * @param intent
     */
    void ChangeFragmentAddToBackStack(int containerViewId, BaseFragmentIntent intent);
}
