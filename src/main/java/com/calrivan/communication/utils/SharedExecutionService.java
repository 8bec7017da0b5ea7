/*
 * Runs Task objects on a shared thread pool that is created on first use. execute submits a
 * Callable that calls task.exe and stores its Future in the task, then returns without waiting.
 * Outcome codes come from ExecutionResult. shutdown discards the pool, so the next execute creates
 * a new one.
 */
package com.calrivan.communication.utils;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SharedExecutionService {
    private static final String TAG = "Cargo_ExecutionService";

    public interface ExecutionResult{
        int SUCCESS = 0;
        int REJECTED = 1;
        int EXECUTION_ERROR = 2;
        int NOT_EXECUTED = 3;
    }

    private static ExecutorService executor;


    private static ExecutorService getExecutionService(){
        if (executor == null) {
            // Has 5 core threads and a queue of 5, and grows up to 10 threads, which stop after 30
            // s idle. Work beyond that is rejected.
            executor = new ThreadPoolExecutor(5, 10, 30, TimeUnit.SECONDS, new ArrayBlockingQueue<>(5));
        }
        return executor;
    }



    public static int execute(final Task task){
        if (!getExecutionService().isTerminated()){
            try {
                task.res = getExecutionService().submit(new Callable<Integer>() {

                    @Override
                    public Integer call() {
                        try {
                            task.exe();
                            Log.e(TAG, "Execution Service: Task succeed");
                            return ExecutionResult.SUCCESS;
                        } catch (Exception ex){
                            ex.printStackTrace();
                            Log.e(TAG, "Execution Service: Exception during execution");
                            task.exception = ex;
                            // The exception is stored on the task and encoded in the return value
                            // instead of surfacing through the Future.
                            return ExecutionResult.EXECUTION_ERROR;
                        }
                    }
                });
            } catch (RejectedExecutionException e){
                Log.e(TAG, "Execution Service: Task rejected");
                task.result = ExecutionResult.REJECTED;
            }
        } else Log.e(TAG, "Execution Service: Terminated");

        // Returns NOT_EXECUTED after a successful submit, since the outcome is read later through
        // getResult. Returns REJECTED when the pool is full.
        return task.result;
    }

    public static void shutdown(){
        if (executor!=null) {
            executor.shutdown();
            executor=null;
        }
    }
}
