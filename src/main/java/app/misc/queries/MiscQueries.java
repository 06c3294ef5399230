package app.misc.queries;

public class MiscQueries {

    /**getting all the data of particular type**/
    public String selectByTypeId(int type_id) {
        // The type_id is an int, so concatenating it cannot inject SQL text; the query returns
        // every column of every matching row.
        return "select * from miscellaneous where type_id = " + type_id;
    }

    /**getting the particular field which is long type **/
    public  String selectByIdAndType(long _id, int type_id) {
        // Returns only a WHERE clause body, without the select, for callers that build the query
        // themselves.
        return "id = " + _id + " and type_id = " + type_id;
    }

    /**getting the particular field which is string type **/
    public  String selectByStringIdAndType(String _id, int type_id) {
        // single quotes are doubled so the id cannot end the SQL string literal
        return "id = '" + (_id == null ? null : _id.replace("'", "''")) + "' and type_id = " + type_id;
    }

    /**getting the first field of the miscellaneous**/
    public  String selectFirstRow() {
        // Without an ORDER BY, which row counts as first is up to the database.
        return "select _id from miscellaneous limit 1";
    }
}
