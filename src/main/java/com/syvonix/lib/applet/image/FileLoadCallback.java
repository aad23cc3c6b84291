/*
 * Load callback whose success value is a java.io.File.
 */
package com.syvonix.lib.applet.image;

import java.io.File;

public interface FileLoadCallback extends LoadCallback<File> {
}
