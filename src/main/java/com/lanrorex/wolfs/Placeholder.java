/*
 * An empty final class with no fields, methods or behavior.
 */
package com.lanrorex.wolfs;

public final class Placeholder {
}
