package com.bribevel.chemistrylab;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file shipped in the assets under the name "chemDB". No schema is
 * created in code, which is why onCreate and onUpgrade are empty.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	//name of the database and of its packaged asset file
    private static String DB_NAME = "chemDB"; 
    
    private SQLiteDatabase chemDB; 
    
    private final Context mContext;
    
    /**
     * Constructor
     * 				Takes and keeps a reference of passed context in order to access
     * 				application assets and resources
     * 
     * 				Calls super on new DataBase setting DB file name and version
     * 
     * @param 		context - calling context from a activity in the application
     */
    public DataBaseHelper(Context context) {
    	// The version is fixed at 1. Because onUpgrade is empty, raising the version would not
    	// change the copied tables.
    	super(context, DB_NAME, null, 1);
    	this.mContext = context;
        }	
 
   //extended from SQLiteOpenHelper
   //but this class will not need an onCreate instruction set as this DB is pre-built
    @Override
	public void onCreate(SQLiteDatabase db) {
	}

    @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, 
			int newVersion) {
	}
 
  	/**
	 * Creates an empty local database with the name of the packaged database asset file.
	 * The empty database is then overwritten with the packaged database from the assets.
	 * 
	 * Makes an empty database on the applications system package and writes the pre-built .db
	 * file to that location to take advantage of the already built database 	 
	 */ 
    public void createDataBase() throws IOException{
    	//By calling this method an empty database will be created into the default system path
    	//of the application so we are gonna be able to overwrite that database with our database.
    	SQLiteDatabase chemDB_ = this.getReadableDatabase();
                Log.d("*******", "got new blank readable Database");
    	//Copies the database from the local assets-folder to the just created empty database in the
        //system folder, from where it can be accessed and handled.
     
    		try {
                Log.d("*******", "copyDataBase method called");
    			// getReadableDatabase runs first so the database file and its directory exist at
    			// chemDB_.getPath(). FileOutputStream then truncates that file and overwrites it
    			// with the asset. Every call redoes the copy, so anything written to the local
    			// file before is replaced.
    			copyDataBase(chemDB_.getPath());
                Log.d("*******", "copyDataBase method finished");             
    		} 
    		catch (IOException e) {
                // Copy failures surface as an unchecked Error, not as the IOException in the
                // throws clause. Callers catching IOException will not see them.
                throw new Error("Error copying database");
                    }
    }
 
    /**
     * Copies the packaged db from the local assets folder
     * 					      to the created blank chemDB
     * 
     * @param dbPath - path of the blank new database
     * 		
     */
    private void copyDataBase(String dbPath) throws IOException{
        Log.d("*******", "copyDataBase method started");
    	//Open your local db as the input stream
    	InputStream myInput = mContext.getAssets().open(DB_NAME);
            Log.d("*******", "Input stream created from DB");
 
    	//Open the empty db as the output stream
    	try {
    	OutputStream myOutput = new FileOutputStream(dbPath);
    	try {
            Log.d("*******", "output stream created");
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at the end of the asset, which ends the loop. A full 1024-byte buffer is
    	// written as is, and the last chunk writes only its length.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
            Log.d("*******", "write buffer done");
    	//Close the streams
    	myOutput.flush();
    	} finally {
    		myOutput.close();
    	}
    	} finally {
    		myInput.close();
    	}
            Log.d("*******", "copyDataBase method finished running closed outputs/inputs");
    }
 
    public void openDataBase() throws SQLException {
    	// Open the current database.
    	getWritableDatabase();
    }
 
    /**
     * super.close closes the database the helper opened through getReadableDatabase or
     * getWritableDatabase.
     */
    @Override
	public synchronized void close()
	{
        if (chemDB != null)
    	    chemDB.close();
        	super.close();
	}
    
    /**
     * 
     * Uses cursor and DB helper to return the question the question requested.
     * 
     * @param id, Id of the question in the database
     * 
     * @return a Question object containing the question in the question number from the database
     */
    public Question getQuestion(String id) throws SQLException {
    	// Opens the helper's database and closes it again before returning, so every call pays for
    	// an open.
    	SQLiteDatabase QuestionDB = getWritableDatabase();
    	// pointer that points to the question with the matching ID.
    	Cursor cursor = QuestionDB.query(
    			"questions",		//Table to query(name of table)
                null, 				//columns to return(null is all columns)	
                "_id=?", 			//columns for the WHERE clause
                new String[]{id},	//values for the WHERE clause
                null,				//GROUP BY
                null,				//HAVING
                null,				//order by
                null);   			//no limit
    	//make new Question object to hold everything in the question table
    	Question questionObj = new Question();
    	//copy every matching row into the Question object
    	if (cursor.moveToFirst()) {
    		do{
    			// getColumnIndexOrThrow throws IllegalArgumentException if the asset's questions
    			// table lacks any of these columns.
    			questionObj.setID(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
    			questionObj.setTopic(cursor.getString(cursor.getColumnIndexOrThrow("topic")));
    			questionObj.setQuestion(cursor.getString(cursor.getColumnIndexOrThrow("question")));

    			questionObj.setAnswer1(cursor.getString(cursor.getColumnIndexOrThrow("answer1")));
    			questionObj.setAnswer2(cursor.getString(cursor.getColumnIndexOrThrow("answer2")));

    			questionObj.setCorrectNumber(cursor.getInt(cursor.getColumnIndexOrThrow("correctNumber")));
    	
    		}while (cursor.moveToNext());
    	}
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        QuestionDB.close();
    	return questionObj;
    }
	 
}
