// Stand-in for RxImagePicker (com.qingmei2.rximagepicker): Gallery, marks a picker interface method that picks from the gallery, and the screen that shows it.
package com.qingmei2.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Gallery {
    Class<?> componentClazz() default Object.class;

    boolean openAsFragment() default true;
}
