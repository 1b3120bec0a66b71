// Stand-in for DBFlow 4's QueryBuilder (not served by the registry): only its quoting helpers.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    public static String quote(String name) {
        return "`" + name.replace(".", "`.`") + "`";
    }

    public static boolean isQuoted(String name) {
        return name.startsWith("`") && name.endsWith("`");
    }

    public static String quoteIfNeeded(String name) {
        return name != null && !isQuoted(name) ? quote(name) : name;
    }
}
