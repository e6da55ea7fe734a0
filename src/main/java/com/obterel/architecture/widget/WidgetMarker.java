/*
 * Declares an empty marker interface that has no methods at all.
 */
package com.obterel.architecture.widget;

public interface WidgetMarker {
}
