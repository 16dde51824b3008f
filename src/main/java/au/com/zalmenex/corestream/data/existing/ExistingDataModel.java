/*
 * Reads client ids and API keys out of older SQLite databases on the device. Each instance pairs
 * one database file and version with one table and id column. Its onCreate and onUpgrade are
 * empty, so it never creates or changes any schema. getClients opens the file for reading, checks
 * sqlite_master for the table, reads the rows and closes the database. The two static entry points
 * set up the legacy profile database and the schoolstream database, and only the idclient variant
 * also reads status_selected.
 */
package au.com.zalmenex.corestream.data.existing;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import au.com.zalmenex.corestream.utilities.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class ExistingDataModel extends SQLiteOpenHelper {

    String m_tableName;
    String m_idColumnName;

    public ExistingDataModel(@Nullable Context context, @Nullable String name, int version, String tableName, String idColumnName) {
        super(context, name, null, version);

        m_tableName = tableName;
        m_idColumnName = idColumnName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Logs each distinct table name in sqlite_master, one line per table.
     */
    void logTableNames(SQLiteDatabase db){
        String select = "select DISTINCT tbl_name from sqlite_master";
        Cursor c = db.rawQuery(select, null);
        if (c!=null){
            if  (c.moveToFirst()){
                do{
                    Log.message("TABLE: " + c.getString(0));
                }while(c.moveToNext());
            }
        }
    }

    /**
     * The table exists when at least one sqlite_master row has a tbl_name equal to m_tableName.
     * The match is exact text, compared after the name is placed inside quotes.
     */
    boolean doesTableExist(SQLiteDatabase db){
        String select = "select DISTINCT tbl_name from sqlite_master where tbl_name = '" + m_tableName + "'";
        Cursor c = db.rawQuery(select, null);
        if (c!=null){
            if (c.getCount() > 0){
                c.close();
                return true;
            }

            c.close();
        }

        return false;
    }

    /**
     * Column 1 is always apikey, and column 2 (status_selected) is queried only for idclient
     * tables. Only a stored value of 1 counts as selected: a value of 2 or 0 gives false. When the
     * table has no rows, the method returns an empty list.
     */
    List<ExistingClient> getExistingClients(SQLiteDatabase db){
        List<ExistingClient> clientList = new ArrayList<ExistingClient>();
        Cursor cursor = null;

        // Because the comparison ignores case, "IdClient" also selects the three-column query.
        if (m_idColumnName.equalsIgnoreCase("idclient")){
            String getAllSQL = "SELECT " + m_idColumnName + ", " + "apikey, status_selected FROM " + m_tableName;
            cursor = db.rawQuery(getAllSQL, null);
        }
        else {
            String getAllSQL = "SELECT " + m_idColumnName + ", " + "apikey FROM " + m_tableName;
            cursor = db.rawQuery(getAllSQL, null);
        }

        if (cursor.moveToFirst()) {
            do{
                String clientId = cursor.getString(cursor.getColumnIndex(m_idColumnName));
                String apikey = cursor.getString(1);
                boolean status_selected = false;

                if (m_idColumnName.equalsIgnoreCase("idclient")){
                    status_selected = (cursor.getInt(2) == 1);
                }

                ExistingClient client = new ExistingClient(clientId, apikey, status_selected);
                clientList.add(client);
            }while(cursor.moveToNext());
        }

        cursor.close();
        return clientList;
    }

    List<ExistingClient> getClients(){
        List<ExistingClient> clientList = new ArrayList<ExistingClient>();
        // If the file does not exist, getReadableDatabase creates an empty one. The table check
        // then fails, and the method returns an empty list.
        SQLiteDatabase db = this.getReadableDatabase();

        if (doesTableExist(db)){
            clientList = getExistingClients(db);
        }

        db.close();

        return clientList;
    }

    /**
     * Reads the Profile table of the legacy database at version 1, with id_client as the id.
     * Status_selected is therefore always false here.
     */
    static List<ExistingClient> getProfiles(Context context){
        ExistingDataModel obj = new ExistingDataModel(context, "CoreStreamDatabase.db", 1, "Profile","id_client");
        List<ExistingClient> l =  obj.getClients();
        obj.close();

        return l;
    }

    //
    // Schoolstream
    //

    static List<ExistingClient> getClients(Context context){
        // Uses version 11 with the client table and idclient, so this is the one path that also
        // reads status_selected.
        ExistingDataModel obj = new ExistingDataModel(context, "schoolstream.db",11, "client", "idclient");
        List<ExistingClient> l = obj.getClients();
        obj.close();

        return l;
    }

}
