/*
 * Serializable holder of SzpxResult.Video items, with end and flush flags; Gson fills data from
 * the JSON key list.
 */
package cn.galvizo.video.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveResult implements Serializable {
    public boolean end;
    public boolean flush;
    @SerializedName("list")
    public ArrayList<SzpxResult.Video> data;
}
