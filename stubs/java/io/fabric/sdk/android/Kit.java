package io.fabric.sdk.android;

// Stand-in for the Fabric SDK's Kit (io.fabric.sdk.android:fabric, no longer served): a plug-in
// handed to Fabric.with.
public abstract class Kit {
}
