/*
 * Adds a small grey line to the native ad's root view that joins the app's publisher, version,
 * privacy text and permission link. Each setter stores one part and rebuilds the line at once, so
 * the parts may be set in any order and any number of times. The line stays hidden until at least
 * one part is non-empty.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.NativeAdView;

/**
 * The native ad style for download ads: the plain native ad plus a line with the app's publisher,
 * version, privacy policy and permission list (the app facts download ads must show).
 */
public class NativeAdStyle29 extends NativeAdView {
    private final TextView appInfoView;
    private String authorName;
    private String versionName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
        appInfoView = new TextView(context);
        appInfoView.setTextColor(Color.GRAY);
        appInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        appInfoView.setVisibility(View.GONE);
        // When rootView is null, the info line is built but never added to a layout, and the
        // setters still update it.
        if (rootView != null) {
            rootView.addView(appInfoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    private void showAppInfo() {
        StringBuilder sb = new StringBuilder();
        // Parts keep this fixed order, and null or empty ones are skipped, with " | " only between
        // kept parts. For example, author "A" with no version and privacy "P" gives "A | P".
        for (String part : new String[]{authorName, versionName, privacyAgreement, permissionsUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append(" | ");
                }
                sb.append(part);
            }
        }
        appInfoView.setText(sb);
        // GONE rather than INVISIBLE, so an empty line takes no space.
        appInfoView.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
