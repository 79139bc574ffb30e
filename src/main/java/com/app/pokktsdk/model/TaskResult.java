/*
 * Both fields are set only by the constructor. getResults returns the stored array itself, not a
 * copy, so a change made to it is seen by every holder.
 */
package com.app.pokktsdk.model;

import com.app.pokktsdk.enums.TaskResultType;

/**
 * What a background task returns: its outcome and the strings handed to the callback.
 */
public class TaskResult {

    private TaskResultType taskResultType;
    private String[] results;

    public TaskResult(TaskResultType taskResultType, String[] results) {
        this.taskResultType = taskResultType;
        this.results = results;
    }

    public TaskResultType getTaskResultType() {
        return taskResultType;
    }

    public String[] getResults() {
        return results;
    }
}
