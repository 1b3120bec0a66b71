// Stand-in for DBFlow 4's @Column (not served by the registry). Documents a column; the _Table
// adapters are written by hand, so nothing reads it.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Column {
    String name() default "";
}
