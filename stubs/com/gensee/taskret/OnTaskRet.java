// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): OnTaskRet, hears whether an asynchronous task succeeded.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean ret, int id, String desc);
}
