// Stand-in for Google Play services' location SettingsClient (Play services are not available
// here). Written from its caller: BaseActivity creates it for the activity and runs the settings
// check call (k) through c(call), inherited from the API client base.
package com.google.android.gms.internal.location;

import android.app.Activity;

import com.google.android.gms.common.api.c;

public final class l extends c {

    public l(Activity activity) {
        super(activity);
    }
}
