/*
 * Delivers request results as Message codes to abstract callbacks, each given the message's data
 * Bundle. As a Handler it runs these on the Looper thread it was bound to when constructed.
 */
package com.galvizo.securitysdk.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 封装请求，使请求结果从子线程返回到父线程的消息，已经根据请求的结果进行了分发，只用实现各个方法就可以了
 */
public abstract class RequestListener extends Handler
{
    /**
     * These codes differ from AsyncHttpResponseHandler's (0 to 4), so messages meant for one class
     * cannot be passed to the other.
     */
    public static final int YM_MSG_SUCCESS = 1; // 成功
    public static final int YM_MSG_START = 2;  // 开始
    public static final int YM_MSG_FINISH = 3; // 结束
    public static final int YM_MSG_FAILURE = 4;// 错误
    
    public abstract void onStart(Bundle bundle);
    public abstract void onFinish(Bundle bundle);
    public abstract void onSuccess(Bundle bundle);
    public abstract void onError(Bundle bundle);

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        
        // Unknown what values are ignored. msg.getData() creates an empty Bundle when none was
        // set, so callbacks never receive null.
        switch(msg.what)
        {
            case YM_MSG_SUCCESS:
                onSuccess(msg.getData());
            break;
            
            case YM_MSG_START:
                onStart(msg.getData());
            break;
            
            case YM_MSG_FINISH:
                onFinish(msg.getData());
            break;
            
            case YM_MSG_FAILURE:
                onError(msg.getData());
            break;
        }
        
    }

    
}
