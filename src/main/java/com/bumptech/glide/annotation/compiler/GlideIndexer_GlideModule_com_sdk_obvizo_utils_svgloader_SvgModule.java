/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideModule_com_sdk_obvizo_utils_svgloader_SvgModule {
}
