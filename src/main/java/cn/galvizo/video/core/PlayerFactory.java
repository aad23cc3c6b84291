/*
 * Creates IVideo players by reflection from a two-level table keyed first by video type and then
 * by studio type.
 */
package cn.galvizo.video.core;

import cn.galvizo.video.plugin.GeeLive;
import cn.galvizo.video.plugin.GeeVideo;
import cn.galvizo.video.plugin.IVideo;

import java.lang.reflect.Constructor;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class PlayerFactory {

    public static final HashMap<Integer, HashMap<Integer, Class>> playerClasses = new HashMap<Integer, HashMap<Integer, Class>>();

    static {
        HashMap<Integer, Class> geeClasses = new HashMap<>();
        geeClasses.put(100, GeeVideo.class);
        geeClasses.put(101, GeeLive.class);
        playerClasses.put(10, geeClasses);
    }

    public static IVideo create(int videoType, int studioType){
        IVideo video = null;
        try {
            // For example create(10, 101) yields a new GeeLive through its public no-argument
            // constructor; an unknown key makes a lookup return null, the resulting exception is
            // caught and printed, and null is returned.
            Class theClass = playerClasses.get(videoType).get(studioType);
            Class demo = Class.forName(theClass.getName());
            Constructor cons = demo.getConstructor();
            video = (IVideo) cons.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return video;
    }
}
