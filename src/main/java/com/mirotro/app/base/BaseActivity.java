package com.mirotro.app.base;

import android.support.v7.app.AppCompatActivity;

/**
 * <pre>
 *     desc   : Activity基类
 * </pre>
 */
public abstract class BaseActivity extends AppCompatActivity {
}
