/*
 * Two-valued outcome carried inside a TaskResult next to its result strings.
 */
package com.app.pokktsdk.enums;

/**
 * Outcome of a background task: BaseAsyncTask calls the callback's success or failure with it.
 */
public enum TaskResultType {
    TASK_RESULT_SUCCESS,
    TASK_RESULT_FAILURE
}
