package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

// Stand-in for the Crashlytics kit (com.crashlytics.sdk.android:crashlytics, no longer served): it
// only exists to be handed to Fabric.with and reports nothing.
public class Crashlytics extends Kit {
}
