package com.talratra.guang.pack.bean;

/** One privacy-notice entry: the category it applies to, the category shown, and its text (read from JSON). */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
