/*
 * Pairs one DataTable with a Vector of DataTables, both initially null.
 */
package app.data.pages;

import java.util.Vector;

public class TableGroup {
    public DataTable table;
    public Vector<DataTable> tables;

    public TableGroup(){
        table = null;
        tables = null;
    }
}
