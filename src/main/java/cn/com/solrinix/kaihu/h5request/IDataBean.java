/*
 * Call-type codes; KhDataBean maps the JSON "type" text onto them.
 */
package cn.com.solrinix.kaihu.h5request;

public interface IDataBean {
    int TYPE_PICTURE = 0;
    int TYPE_BANK_CARD = 1;
    int TYPE_ID_CARD_FRONT = 2;
    int TYPE_ID_CARD_BEHIND = 3;
    int TYPE_VIDEO = 4;
    int TYPE_VIDEO_OLD = 5;
    int TYPE_ANY_CHAT = 6;
    
    int getCallType();
}
