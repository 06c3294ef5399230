/*
 * Builds SQL text by appending an integer type_id to fixed strings.
 */
package app.misc.queries

class QueryStrings {

    fun selectByTypeId(v: Int): String {
        return "select * from api_response where type_id = " + v
    }

    fun typeIdClause(v: Int): String {
        return "type_id" + " = " + v
    }
}
