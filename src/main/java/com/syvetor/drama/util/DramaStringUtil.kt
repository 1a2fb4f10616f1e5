/*
 * Builds the styled strings for a TextView, where set character ranges become tappable links. Each
 * link range gets three spans over the same indices: a ClickableSpan subclass that calls
 * DramaRouterPath and then records the click, a NoUnderlineSpan that removes the underline, and a
 * ForegroundColorSpan whose color is parsed from a decoded string. The text and colors come from
 * StringDecoder.decode. The click span classes differ only in whether they call openPathOne or
 * openPathTwo.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

/**
 * Holds no state, so its methods may be called in any order, and each call builds and returns a
 * new SpannableString.
 */
object DramaStringUtil {
    /**
     * Links two fixed ranges, [2,10) and [11,19), and leaves index 10 between them unlinked; the
     * decoded text must be at least 19 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    fun createCombinedText(): SpannableString {
        val string1 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(string1)
        val start1 = 2;
        val end1 = 10
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span; since
        // SpannableString text cannot be edited, the flag has no visible effect here.
        spannableString.setSpan(OpenPathOneSpanC(), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException unless the decoded string is a color it
        // accepts, such as "#RRGGBB", "#AARRGGBB" or a known color name.
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    run {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
            ), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val start2 = 11;
        val end2 = 19
        spannableString.setSpan(OpenPathTwoSpan(), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    run {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
            ), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Holds one link over [2,10), which covers the eight characters at indices 2 through 9, so the
     * decoded text needs at least 10 characters.
     */
    fun createPathOneText(): SpannableString {
        val string = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(string)
        val start = 2
        val end = 10
        spannableString.setSpan(OpenPathOneSpanA(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    run {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun createLinkedText(): SpannableString {
        val string1 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(string1)

        // Link ranges are derived from the lengths of the text parts.
        val start1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val end1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(OpenPathOneSpanB(), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    run {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
            ), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second range is found the same way, from the lengths of two more decoded strings,
        // and it ends at or before the end of the text.
        val start2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val end2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(OpenPathTwoSpanB(), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    run {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
            ), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Stands in for ClickableSpan's default link styling, which underlines the text in the paint's
     * link color.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // Sets the paint color to the link color, then turns off the underline.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    /**
     * A click reaches onClick only when the hosting TextView uses a movement method such as
     * LinkMovementMethod.
     */
    class OpenPathOneSpanA : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Routing runs before tracking, so if openPathOne throws, the click is not recorded.
            DramaRouterPath.openPathOne()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Used by createLinkedText; it behaves the same as OpenPathTwoSpan.
     */
    class OpenPathTwoSpanB : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openPathTwo()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class OpenPathTwoSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openPathTwo()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Used by createLinkedText; createPathOneText uses OpenPathOneSpanA and createCombinedText
     * uses OpenPathOneSpanC, and all three call openPathOne.
     */
    class OpenPathOneSpanB : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openPathOne()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class OpenPathOneSpanC : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openPathOne()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
}
