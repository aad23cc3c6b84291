/*
 * Serializable holder for a list of SzpxResult.Video items and two boolean flags, end and flush.
 */
package cn.galvizo.video.pojo;

import java.io.Serializable;
import java.util.List;

public class JxspResult implements Serializable {
    public boolean end;
    public boolean flush;
    public List<SzpxResult.Video> list;
}
