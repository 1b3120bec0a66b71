// Stand-in for DBFlow 4's @Table (not served by the registry). Kept at run time: FlowManager reads
// database() to open the table's database.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();

    String name() default "";

    boolean allFields() default true;
}
