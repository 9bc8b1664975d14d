package com.bradatix.plans.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation to highlight a JSON property is required for the mod config to load.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Required {
	/**
	 * Flag used to indicate a required / not required setting.  The default is set to true.
	 * @return
	 */
	public boolean value() default true;
}
