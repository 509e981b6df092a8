// Stand-in for the navigation SDK's getBeaconDatabase() (the vendor SDK is not available), written from
// its caller LocationStorage (NavigationSdk.getInstance().getBeaconDatabase()). A Kotlin extension in the
// caller's package, since the database class is Kotlin and NavigationSdk is a Java stand-in.
package com.evtetro.sdk.traffic

import com.evtetro.sdk.navigation.NavigationSdk
import com.evtetro.sdk.traffic.db.BeaconDatabase

/** The probe database of the application the SDK was started with, or null before that. */
fun NavigationSdk.getBeaconDatabase(): BeaconDatabase? {
    val context = getContext() ?: return null
    return BeaconDatabase.getDatabase(context)
}
