// Stand-in for DBFlow 4's SQLOperator (not served by the registry): one part of a WHERE clause. It
// writes its SQL with "?" placeholders and adds the values to bind.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
