/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android, not served by any registry here): the base type of the
 * components that Fabric.with takes. It carries no behaviour of its own.
 */
package io.fabric.sdk.android;

/**
 * Base of a Fabric component such as Crashlytics.
 */
public abstract class Kit {
}
