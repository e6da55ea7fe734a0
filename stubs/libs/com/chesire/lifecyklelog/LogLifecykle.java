/*
 * Stand-in for LifecykleLog's annotation (com.chesire.lifecyklelog), which no registry serves: marks an
 * activity or fragment whose lifecycle LifecykleLog logs.
 */
package com.chesire.lifecyklelog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LogLifecykle {
}
