package cn.galvizo.acg.util;

public class KeyboardUtil {
    public interface KeyboardListener {}
}
