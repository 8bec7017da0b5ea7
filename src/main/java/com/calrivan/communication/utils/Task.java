/*
 * Base for work run by SharedExecutionService. Subclasses override exe, and getResult blocks on
 * the stored Future until the outcome code is known; a rejected task already holds REJECTED.
 */
package com.calrivan.communication.utils;

import java.util.concurrent.Future;

public class Task {
    Future<Integer> res;
    int result = SharedExecutionService.ExecutionResult.NOT_EXECUTED;
    Exception exception = null;
    public int getResult(){
        if(result == SharedExecutionService.ExecutionResult.NOT_EXECUTED)
        {
            try {
                result = res.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    public Exception getException(){
        return exception;
    }
    public void exe() throws Exception {
    }
}
