// Stand-in for LitePal 1.x (not on Maven Central): a where(...) query with optional order, run by find(...).
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String[] conditions;
    private String orderBy;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * LitePal's ClusterQuery also offers select, limit and offset.
     */
    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, orderBy);
    }
}
