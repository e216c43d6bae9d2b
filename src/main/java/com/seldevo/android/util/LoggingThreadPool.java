/*
 * A ThreadPoolExecutor that passes its settings to the base class and keeps copies of them in
 * fields. Its before- and after-execute hooks call the base hooks and read the current thread's
 * name without using it.
 */
package com.seldevo.android.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 自定义线程池，执行任务前后获取线程名
 */
public class LoggingThreadPool extends ThreadPoolExecutor {

    private int corePoolSize;
    private int maximumPoolSize;
    private long keepAliveTime;
    private TimeUnit timeUnit;
    private BlockingQueue workQueue;

    /**
     * Queueing, growth beyond the core size and idle timeout all come from ThreadPoolExecutor; no
     * method in this class reads the copied fields.
     */
    public LoggingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.timeUnit = unit;
        this.workQueue = workQueue;
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        String threadName = t.getName();
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        String threadName = Thread.currentThread().getName();

    }

    @Override
    protected void terminated() {
        super.terminated();
    }
}
