package com.belvaren.cloud.linfen.utils;

import android.support.v4.content.FileProvider;

/**
 * Adds nothing to FileProvider and behaves exactly like the support library class.
 */
public class BuglyFileProvider extends FileProvider {

}
