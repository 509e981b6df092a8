/*
 * Collects one row's column values in a shared ContentValues map that subclasses fill, then
 * inserts them at the URI each subclass supplies.
 */
package com.weldazo.avis.provider.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public abstract class AbstractContentValues {

	public abstract Uri uri();

	protected final ContentValues mContentValues = new ContentValues();

	public Uri insert(ContentResolver contentResolver) {
		return contentResolver.insert(uri(), values());
	}

	public ContentValues values() {
		return mContentValues;
	}

}
