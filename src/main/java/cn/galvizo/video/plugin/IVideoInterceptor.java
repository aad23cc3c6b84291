/*
 * Gate checked by play(); returning false keeps playback from starting.
 */
package cn.galvizo.video.plugin;

public interface IVideoInterceptor {
    boolean isAllowPlay();
}
