package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the ad/content module's activities. */
public abstract class BaseActivity extends AppCompatActivity {
}
