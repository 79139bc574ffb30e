package com.app.pokktsdk.tasks;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.enums.RequestMethodType;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.util.DataBase;
import com.app.pokktsdk.util.HashGeneratorUtils;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.Parser;
import com.app.pokktsdk.util.PokktUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Sends the ids of locally pending transactions to the server, credits confirmed coins and marks
 * rejected ones.
 */
public class CheckTransactionOperationTask extends BaseAsyncTask<Void> {

	private DataBase db;

	/**
	 * Kept in a field, so running the same instance twice would append the ids again to the
	 * earlier list.
	 */
	private String t_ids = "";
	private Cursor pendingTransCursor = null;

	public CheckTransactionOperationTask(Context context,
			PokktConfig pokktConfig, TaskCallback taskCallback) {
		super(context, pokktConfig, taskCallback);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.app.pokktsdk.tasks.BaseAsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected TaskResult doInBackground(Void... arg0) {

		TaskResult taskResult = checkTransactionStatusOnDatabase();
		return taskResult;
	}

	private TaskResult checkTransactionStatusOnDatabase() {
		Logger.e("checkTransactionStatusOnDatabase called");
		if (db == null) {
			db = new DataBase(context);
			db.open();
		}

		if (pendingTransCursor == null) {
			Logger.e("when pending transaction cursor [c] is null");
			// Selects rows whose column tables[0][6] equals "0", meaning still pending.
			pendingTransCursor = db.query("tbl_transaction", 0,
					DataBase.tables[0][6] + "=?", new String[] { "0" }, null,
					null, null);
		}

		// Handle null pointer exception , sometime cursor may not initilize
		if (pendingTransCursor == null || pendingTransCursor.getCount() == 0) {
			if (pendingTransCursor != null)
				pendingTransCursor.close();
			if (db != null)
				db.close();
			return new TaskResult(TaskResultType.TASK_RESULT_FAILURE,
					new String[] { "No pending coins available" });
		}

		if (Logger.getShouldLog())
			DatabaseUtils.dumpCursor(pendingTransCursor);

		if (pendingTransCursor.moveToFirst()) {
			do {
				Logger.e("getting data from cursor");
				// Column 1 holds the transaction id; ids build a comma list such as "a,b," before
				// the trailing comma is cut to "a,b".
				String transId = pendingTransCursor.getString(1);
				t_ids += transId + ",";
				Logger.e("processing pending t_id " + transId);

			} while (pendingTransCursor.moveToNext());
		}

		// The database is closed only when the loop walked past the last row; the cursor is closed
		// in every case.
		if (pendingTransCursor.isAfterLast()) {
			if (db != null) {
				db.close();
			}
		}

		if (pendingTransCursor != null)
			pendingTransCursor.close();

		if (PokktUtils.hasValue(t_ids)) {
			int lastCommaIndex = t_ids.lastIndexOf(",");
			if (lastCommaIndex != -1) {
				t_ids = t_ids.substring(0, lastCommaIndex);
			}
		}

		return checkTransactionStatusOnServer();
	}

	private TaskResult checkTransactionStatusOnServer() {
		int coinValueTotal = 0;
		try {
			StringBuilder reqBuff = null;
			List<String[]> trDetails = new ArrayList<String[]>();

			JSONObject json = new JSONObject();
			json.put("t_ids", t_ids);

			Logger.e("checkTransactionStatusOnServer request "
					+ json.toString());
			String requestEncoded = null;

			// If encoding fails, requestEncoded stays null, no request is sent and trDetails stays
			// empty, so the result is failure.
			try {
				requestEncoded = HashGeneratorUtils.getEncodedValue(json
						.toString());

			} catch (Throwable t) {
				Logger.printStackTrace(
						"CheckTransactionOperationTask Encoding Failed ... retry ...",
						t);
			}

			reqBuff = new StringBuilder();

			HttpUtils.appendRequestParam(reqBuff, "fields=", requestEncoded);

			if (requestEncoded != null) {
				Logger.i("CheckTransactionOperationTask Request:"
						+ "https://www.adplatform.example/mobile/checkTransaction?"
						+ reqBuff.toString());

				String result = HttpUtils.reqPostORPut(
						"https://www.adplatform.example/mobile/checkTransaction?",
						reqBuff.toString(), RequestMethodType.POST, context);

				if (PokktUtils.hasValue(result)) {
					trDetails = Parser.parseTransaction(result, context,
							pokktConfig);
				}
			}

			// Each entry is read as {status, coins, transaction id}.
			for (String data[] : trDetails) {
				String status = data[0];
				String coins = data[1];
				String t_id = data[2];
				// Status "1" credits and deletes the row; "-1" sets its status to -1; any other
				// status leaves the row untouched.
				switch (status) {
				case "1": {
					// Credit the coins and remove the transaction from the table
					int coinValue;
					try {
						coinValue = Integer.parseInt(coins);
					} catch (NumberFormatException e) {
						Logger.printStackTrace("CheckTransactionOperationTask Error while parsing coins ",
								e);
						// A coin value that is not a number counts as 0 but the row is still
						// deleted.
						coinValue = 0;
					}
					coinValueTotal += coinValue;
					Logger.e("CheckTransactionOperationTask " + coins);
					updateTransactionTable(context, t_id,
							TransactionAction.DELETE);
					break;
				}
				case "-1":
					// Set the status column to -1 for the same t_id
					updateTransactionTable(context, t_id,
							TransactionAction.UPDATE);
				}
			}

		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		// Success only when credited coins total is not 0; e.g. entries of 5 and 10 coins give
		// "15".
		if (coinValueTotal == 0)
			return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[] { " put msg here" });
		else
			return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS,
					new String[] { Integer.toString(coinValueTotal), t_ids });
	}

	/**
	 * Opens its own connection per call and always closes it, so each row change is independent of
	 * the cursor's database.
	 */
	private static void updateTransactionTable(Context context, String t_id,
			TransactionAction opertation) {
		DataBase dBase = null;

		try {
			Logger.e("updateTransactionTable");

			dBase = new DataBase(context);
			dBase.open();

			if (opertation == TransactionAction.UPDATE) {
				dBase.update("tbl_transaction", new String[] { DataBase.tables[0][6] },
						new String[] { "-1" }, DataBase.tables[0][1] + "=? ",
						new String[] { t_id });

			} else
				dBase.delete("tbl_transaction", DataBase.tables[0][1] + "=? ",
						new String[] { t_id });

		} catch (Exception e) {
			Logger.printStackTrace(e);
		} finally {
			if (dBase != null)
				dBase.close();
		}
	}

	private enum TransactionAction {
		DELETE, UPDATE;
	}
}
