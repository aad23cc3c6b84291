/*
 * Method-only annotation kept at runtime, so reflection can find the annotated methods when
 * permission results arrive.
 */
package cn.com.solrinix.kaihu.easypro;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这个注解为权限回调后，执行的方法
 * 可以根据传入的值识别出此次是哪一次权限请求
 * */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    /**
     * Has no default, so every use must supply a request code.
     */
    int value();
}
