/*
 * Empty final class with no members, serving only as a named marker type.
 */
package com.raldalor.platform.di;

public final class MyApplication_ComponentTreeDeps {
}
