package com.bradatix.plans.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation to asterisk/highlight a JSON property that is not part of the structure in-game (plan).  It's used as meta data about the plan (ie, contextual.)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Meta {
}
