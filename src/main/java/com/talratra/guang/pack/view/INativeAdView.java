package com.talratra.guang.pack.view;

/** Marks a view that renders a native ad (the view holders extend it with their parts). */
public interface INativeAdView {
}
