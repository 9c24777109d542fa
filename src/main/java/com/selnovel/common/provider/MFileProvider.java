/*
 * Subclasses the AndroidX FileProvider without adding any behaviour of its own.
 */
package com.selnovel.common.provider;

import androidx.core.content.FileProvider;

public class MFileProvider extends FileProvider {

}
