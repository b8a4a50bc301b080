/*
 * Subclasses FileProvider with no added behavior, giving the app its own provider class.
 */
package com.quavano.android.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
