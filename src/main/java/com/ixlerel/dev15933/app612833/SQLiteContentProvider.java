/*
 * Abstract content provider base that keeps a per-thread Boolean flag, so each thread sees its own
 * value.
 */
package com.ixlerel.dev15933.app612833;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
    private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<>();
}
