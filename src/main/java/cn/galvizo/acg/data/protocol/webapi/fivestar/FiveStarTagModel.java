/*
 * Holds one tag's code and display name, plus a bindable checked flag that starts false.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestar;

import androidx.databinding.ObservableBoolean;

public class FiveStarTagModel {
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public String tag;
    public String tagName;
}
