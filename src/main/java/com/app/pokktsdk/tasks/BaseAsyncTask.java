package com.app.pokktsdk.tasks;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.util.Logger;

import java.util.concurrent.Semaphore;

/**
 * Wraps one Android AsyncTask per call and routes its result to the TaskCallback on the UI thread;
 * subclasses supply doInBackground only.
 */
public abstract class BaseAsyncTask<T> {
	// Before API 11 tasks are run one at a time using this shared lock
	private static Semaphore taskLock = new Semaphore(1);

	protected Context context = null;
	protected PokktConfig pokktConfig = null;
	protected TaskCallback taskCallback = null;

	private AsyncTask<T, Integer, TaskResult> asyncTask = null;

	public BaseAsyncTask(Context context, PokktConfig pokktConfig, TaskCallback taskCallback) {
		this.context = context;
		this.pokktConfig = pokktConfig;
		this.taskCallback = taskCallback;
	}

	private AsyncTask<T, Integer, TaskResult> createTask() {
		return new AsyncTask<T, Integer, TaskResult>() {

			@Override
			protected final TaskResult doInBackground(T... params) {
				// If acquire throws, the task still runs without holding the permit, yet
				// onPostExecute releases one anyway, which can raise the permit count above one.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
					try {
						Logger.i("Task Try Lock Acquire");
						taskLock.acquire();
						Logger.i("Task Lock Acquired");
					} catch (Exception e) {
						Logger.printStackTrace("Failed to acquire lock", e);
					}

				return BaseAsyncTask.this.doInBackground(params);
			}

			@Override
			protected void onPreExecute() {
				BaseAsyncTask.this.onPreExecute();
			}

			@Override
			protected void onPostExecute(TaskResult result) {
				BaseAsyncTask.this.onPostExecute(result);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					taskLock.release();
					Logger.i("Task Lock Release");
				}
			}
		};
	}

	@SuppressWarnings("unchecked")
	public final void execute(final T... params) {
		Logger.i("Execute Task");
		// AsyncTask must be created and started on the main thread, so the task is posted there;
		// asyncTask stays null until that post runs, which is what isStarted reports.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				asyncTask = createTask();
				asyncTask.execute(params);
			}
		});
	}

	protected void onPreExecute() {

	}

	/**
	 * A null result or a null callback is silently dropped; any other result type calls neither
	 * success nor failure.
	 */
	protected final void onPostExecute(TaskResult result) {
		if (taskCallback != null && result != null) {
			switch (result.getTaskResultType()) {
			case TASK_RESULT_SUCCESS:
				taskCallback.success(context, pokktConfig, result.getResults());
				break;

			case TASK_RESULT_FAILURE:
				taskCallback.failure(context, pokktConfig, result.getResults());
				break;
			}
		}
	}

	/**
	 * True once a task object has been created, even if it has finished since.
	 */
	protected boolean isStarted() {
		if (asyncTask != null)
			return true;

		return false;
	}

	protected boolean isCancelled() {
		if (asyncTask != null)
			return asyncTask.isCancelled();

		return false;
	}

	protected abstract TaskResult doInBackground(T... params);

	@SuppressWarnings("unchecked")
	public final void submitSerial(T... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			submitSerialAfter11(params);
		} else {
			execute(params);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public final void submitSerialAfter11(final T... params) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				asyncTask = createTask();
				asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
			}
		});

	}

	@SuppressWarnings("unchecked")
	public final void submitParallel(T... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			submitParallelAfter11(params);
		} else {
			execute(params);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public final void submitParallelAfter11(final T... params) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				asyncTask = createTask();
				asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
			}
		});
		
	}
}
