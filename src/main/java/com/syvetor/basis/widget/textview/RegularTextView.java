/*
 * A text view that replaces whatever typeface its attributes and styles chose with the default
 * family at normal weight.
 */
package com.syvetor.basis.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 常规字重（不加粗）的文字控件
 */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        this(context, null);
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs) {
        // Passing textViewStyle keeps the platform's default TextView styling when the view is
        // inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super has applied attributes and styles, so it overrides any typeface or
        // fontFamily they set.
        setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    }
}
