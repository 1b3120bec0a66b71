// Stand-in for DBFlow 4's IProperty (not served by the registry): a column handle.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    Class<?> getTable();

    /**
     * The unquoted column name, as cursors know it.
     */
    String getCursorKey();
}
