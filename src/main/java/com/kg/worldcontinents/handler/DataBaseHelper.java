package com.kg.worldcontinents.handler;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.Model.OtherBean;
import com.kg.worldcontinents.Util.Constant;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves a prebuilt database shipped in assets. The file is copied into the app database folder on
 * first use and is otherwise read as is; onCreate and onUpgrade are left empty on purpose.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    //The app's database folder, taken from the context in the constructor.
    private static String DB_PATH;
    private static String DB_NAME = Constant.DATABASE_NAME;
    private SQLiteDatabase myDataBase;
    private final Context myContext;
    public String COUNTRY_TBL = "FinalCountry";
    public String FACT_TBL = "factsTbl";
    public String COUNTRY_ENGLISH = "CountryEnglish";
    public String CONTINENTS_NAME = "continentName";

    /**
     * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelper (Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDataBase() throws IOException {
        // Existence is tested by opening the file read-only; any SQLiteException counts as "not
        // there" and leads to a fresh copy.
        boolean dbExist = checkDataBase();
        Log.d("EXIST","dbExist : "+dbExist);
        if(dbExist){
            //do nothing - database already exist
            Log.d("EXIST","Database exisit");
        }else{
            //By calling this method and empty database will be created into the default system path of your application so we are going to be able to overwrite that database with our database.
            Log.d("EXIST","Database not exisit");
            // Lets the helper create the databases folder and an empty file first, so the
            // FileOutputStream below has a folder to write into; that database is closed again,
            // so no open connection or journal of the empty file outlives the copy over it.
            this.getReadableDatabase().close();
            try {
                copyDataBase();
            } catch (IOException e) {
                // Raised as an Error rather than an IOException, so callers catching IOException
                // or Exception will not catch a failed copy; the IOException is kept as its cause.
                throw new Error("Error copying database", e);
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
        SQLiteDatabase checkDB = null;
        try{
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled. This is done by transfering bytestream.
     */

    private void copyDataBase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);


        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream; the loop also stops on a read of 0 bytes.
        // Streams are not closed when a read or write throws.
        while ((length = myInput.read(buffer))>0)
        {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void openDataBase() throws SQLException {
        //Open the database
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * queryName picks the query: "ALL", "BY_COUNTRY" and "BY_CONTINENTS" (these two need
     * params[0]), or "ALL_CONTINENTS", which yields one row per continent. An unknown name returns
     * an empty list. Errors are logged and give a partial or empty list.
     */
    public List<CountryBean> getCountry(String[] params,String queryName){
        List<CountryBean> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Cursor cursor = null;

            if (queryName.equals("ALL")){
                cursor = db.query(COUNTRY_TBL, null,
                        null, null,null, null, null, null);
            } else  if (queryName.equals("BY_COUNTRY")) {

                String query = "SELECT * FROM "+COUNTRY_TBL+" where "+COUNTRY_ENGLISH+" = ?";
                Log.d("QUERY","query"+query);
                cursor = db.rawQuery(query, new String[]{params[0]});
            }else if (queryName.equals("BY_CONTINENTS")) {

                String query = "SELECT * FROM "+COUNTRY_TBL+" where "+CONTINENTS_NAME+" = ?";
                Log.d("QUERY","query"+query);
                cursor = db.rawQuery(query, new String[]{params[0]});
            } else if (queryName.equals("ALL_CONTINENTS")) {

                String query = "SELECT * FROM "+COUNTRY_TBL +" group by continentName  order by continentName asc";
                Log.d("QUERY","query"+query);
                cursor = db.rawQuery(query, null);
            }
            if (cursor != null && cursor.moveToFirst()) {

                do{

                    CountryBean countryBean = new CountryBean();
                    // Columns are read by index, so the FinalCountry column order has to match 0
                    // to 14 exactly.
                    countryBean.setCountryEnglish(cursor.getString(0));
                    countryBean.setIso3v10(cursor.getString(1));
                    countryBean.setContinentsName(cursor.getString(2));
                    countryBean.setContinents(cursor.getString(3));

                    countryBean.setCountryCode(cursor.getString(4));
                    countryBean.setUnRegion(cursor.getString(5));
                    countryBean.setIso2(cursor.getString(6));
                    countryBean.setCurrency(cursor.getString(7));
                    countryBean.setDialingCode(cursor.getString(8));
                    countryBean.setLanguage(cursor.getString(9));
                    countryBean.setDomain(cursor.getString(10));
                    countryBean.setCapital(cursor.getString(11));
                    countryBean.setLatitude(cursor.getString(12));
                    countryBean.setLongitude(cursor.getString(13));
                    countryBean.setTerritory(cursor.getString(14));


                    list.add(countryBean);
                }while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();



        } catch(Exception e){
            e.printStackTrace();

        }
        finally {
            if (db != null) {
                // Closes the database after every call, and the cursor once it is read, so callers
                // get a finished list and no open handles.
                db.close();

            }
        }
        return list;
    }
    /**
     * "ALL" returns every fact row; "BY_PARAM" filters by Category from params[0], sorted by RANK
     * ascending. Any other name gives an empty list.
     */
    public List<OtherBean> getOthers(String[] params,String queryName){
        List<OtherBean> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Cursor cursor = null;
            if (queryName.equals("ALL")){
                cursor = db.query(FACT_TBL, null,
                        null, null,null, null, null, null);
            }else if (queryName.equals("BY_PARAM")) {

                String query = "SELECT * FROM "+FACT_TBL+" where Category = ? order by RANK asc";
                Log.d("QUERY","query"+query);
                cursor = db.rawQuery(query, new String[]{params[0]});
            }
            if (cursor != null && cursor.moveToFirst()) {
                do{
                    OtherBean otherBean = new OtherBean();
                    otherBean.setId(cursor.getInt(0));
                    otherBean.setName(cursor.getString(1));
                    otherBean.setCategory(cursor.getString(2));
                    otherBean.setLatitude(cursor.getString(3));
                    otherBean.setLongitude(cursor.getString(4));
                    otherBean.setType(cursor.getString(5));
                    otherBean.setProperty(cursor.getString(6));
                    otherBean.setRank(cursor.getInt(7));

                    list.add(otherBean);
                }while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();



        }catch(Exception e){
            e.printStackTrace();

        }
        finally {
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    public void updateSite(String type, String detail, int id){

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String query = "UPDATE GUJ_INFO set TYPE = ?,  DETAIL = ?  where ID = " + id;
            Log.d("Update ", "query : " + query);

            db.execSQL(query, new Object[]{type, "http://" + detail});

        }
        catch (Exception e){
            e.printStackTrace();

        }
        finally {
            if(db != null)
                db.close();
        }

    }
    public void removeTSite( String queryName, String[] params){

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Only "DELETE_MORE" deletes anything; any other value opens and closes the database
            // and changes nothing.
            if (queryName.equals("DELETE_MORE")){
                String query = "delete from GUJ_INFO where ID = ?";
                Log.d("delete ", "query : " + query);
                db.execSQL(query, new Object[]{params[0]});

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (db != null)
                db.close();

        }
    }

}
