// Stand-in for Fabric's Kit (io.fabric.sdk.android), which no registry serves: a module that
// Fabric.with starts.
package io.fabric.sdk.android;

/**
 * Not generic and without the abstract methods of Fabric's Kit.
 */
public abstract class Kit {
}
