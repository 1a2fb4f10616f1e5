package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** An int that names how an ad's image is laid out (a renderer's image style). */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
