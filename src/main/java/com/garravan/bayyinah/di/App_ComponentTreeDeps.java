/*
 * An empty final class with no declared fields, constructors or methods.
 */
package com.garravan.bayyinah.di;

public final class App_ComponentTreeDeps {
}
