package com.elvania.database;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one background thread that every database read and write runs on.
 */
public class AppExecutors {

    private static AppExecutors instance;
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
