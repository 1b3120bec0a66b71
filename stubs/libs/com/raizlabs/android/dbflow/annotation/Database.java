// Stand-in for DBFlow 4's @Database (not served by the registry). Kept at run time: FlowManager
// opens the file "<name>.db" at the given version.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {
    String name();

    int version();

    ConflictAction insertConflict() default ConflictAction.NONE;

    ConflictAction updateConflict() default ConflictAction.NONE;
}
