/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing.loader;

/**
 * Listener handed to IBoxingMediaLoader.displayRaw. The app's loader reports nothing through it,
 * so it declares no methods.
 */
public interface IBoxingCallback {
}
