package com.qualelor.ecni.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;

/**
 * Runs database reads and writes on an AsyncTask, each inside a non-exclusive transaction.
 * Exceptions are printed, never rethrown to the caller.
 */
public class DatabaseOperationWrapper {

	/**
	 * Pairs a query with the mapping from its cursor to a result. The wrapper closes the cursor,
	 * so load must not keep it.
	 */
	public static abstract class ReadOperation<T> {
		
		public final T defaultReturnObject;
		
		public ReadOperation() {
			this.defaultReturnObject = null;			
		}
		
		/**
		 * Permet de spécifier un objet par défaut à retourner si une exception est lancée 
		 */
		public ReadOperation(T defaultObject) {
			this.defaultReturnObject = defaultObject;
		}
		
		public abstract Cursor query();
		
		public abstract T load(Cursor cursor);
		
	}
	
	public static abstract class WriteOperation {

		/**
		 * Package-private, so only classes in this package can subclass it.
		 */
		WriteOperation() {
		}
		
		public abstract void execute(SQLiteDatabase database);
	}
	
	/**
	 * Blocks the caller until the background task finishes. If query or load throws,
	 * defaultReturnObject is returned. If the wait is interrupted or fails, null is returned.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T executeNotCriticalOperation(final ReadOperation<T> operation) {
		T returnObject = null;
		
		AsyncTask<Void, Void, T> task = new AsyncTask<Void, Void, T>() {		
			
			@Override
			protected T doInBackground(Void... params) {
				Cursor cursor = null;
				T returnedObject = null;
				SQLiteDatabase db = null;
				try {
					db = DatabaseHandler.getInstance().getWritableDatabase();					
					db.beginTransactionNonExclusive();
					
					cursor = operation.query();
					returnedObject = operation.load(cursor);
					
					db.setTransactionSuccessful();					
				} catch (Exception e) {
					e.printStackTrace();
					returnedObject = operation.defaultReturnObject;
				} finally {
					if(cursor != null) {
						cursor.close();
					}
					// Ended even when query or load throws: a transaction left open keeps the connection,
					// and the operations of every other thread then wait for it forever.
					if (db != null && db.inTransaction()) {
						db.endTransaction();
					}
				}
				return returnedObject;
			}
		};
		
		try {
			returnObject = task.execute((Void[]) null).get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		
		return returnObject;		
	}
	
	/**
	 * Returns without waiting, so the write may not have run yet when this method returns.
	 */
	public static void executeNotCriticalOperation(final WriteOperation operation) {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				SQLiteDatabase db = null;
				try {
					db = DatabaseHandler.getInstance().getWritableDatabase();
					db.beginTransactionNonExclusive();
					
					operation.execute(db);
					
					db.setTransactionSuccessful();					
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Ended even when the write throws, as in the read above.
					if (db != null && db.inTransaction()) {
						db.endTransaction();
					}
				}
				return null;
			}			
		};
		task.execute((Void[]) null);
	}
}
