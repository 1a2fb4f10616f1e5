package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** An int that names how an ad's video is shown (a renderer's video mode). */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
