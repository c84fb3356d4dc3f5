/*
 * Holds a single boxed Boolean constant, ENABLED, fixed at true.
 */
package com.dorvonix.tool;

public final class DefaultFlags {
    public static final Boolean ENABLED=true;
}
