/*
 * Runs download tasks on a thread pool whose work queue is a PriorityBlockingQueue. Waiting tasks
 * are therefore taken in the order set by the DownloadTask priority comparison, not by arrival.
 * submit wraps each DownloadTaskParams in a DownloadTask built from the executor's shared
 * callback, lock, request factory, settings and stats reporter, then queues it. After each run,
 * afterExecute passes the finished future to DownloadManager2.onTaskDone.
 */
package com.garlemex.sdk.internal.cache2;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.garlemex.core.commons.network.DefaultRequestFactory;
import com.garlemex.core.commons.network.RequestFactory;

/**
 * Executor that runs the download tasks
 *
 */
class DownloadExecutor extends ThreadPoolExecutor {

	private final DownloadCallback policy = new CacheDatabase.CacheStore();
	private final DownloadManager2.DownloadLock scheduler = new DownloadManager2.WifiLockController();
	private final RequestFactory connectionFactory = new DefaultRequestFactory();
	private final DiskCache2 settings;
	private final DownloadStatsReporter store;

	/**
	 * Future held on the priority queue. Ordering defers to the wrapped job, and a future without
	 * a job sorts after one that has a job.
	 */
	public static class TaskFuture<T> extends FutureTask<T> implements Comparable {

		private final DownloadTask job;
		private final Object key;

		public Object getKey() {
			return key;
		}

		public TaskFuture(DownloadTask job, T key) {
			super(job, key);
			this.job = job;
			this.key = key;
		}

		public int compareJobs(TaskFuture other) {
			if (this == other) {
				return 0;
			}
			if (other == null || other.job == null) {
				return -1;
			}
			if (this.job == null) {
				return 1;
			}
			return this.job.compareByPriority(other.job);
		}

		@Override
		public boolean cancel(boolean interrupt) {
			// When interrupt is set, the job's own cancel runs before the future itself is
			// cancelled.
			if (interrupt) {
				job.getTrack().toString();
				job.cancel();
			}
			return super.cancel(interrupt);
		}

		@Override
		public int compareTo(Object another) {
			return compareJobs((TaskFuture) another);
		}
	}


	public DownloadExecutor(DiskCache2 settings, DownloadStatsReporter store) {
		// Core size is 1 and the queue is unbounded. ThreadPoolExecutor only adds threads beyond
		// the core when the queue refuses a task, which a PriorityBlockingQueue does not, so tasks
		// run on one thread.
		super(1, settings.getMinSize(), 60L, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "DwnldMgr");
				thread.setPriority(settings.getPriority());
				return thread;
			}
		});
		this.settings = settings;
		this.store = store;
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		if (t != null) {
			t.printStackTrace();
		}
		Class<? extends Runnable> clazz = r.getClass();
		// Only TaskFuture instances, the ones created by submit, are reported as done. Any other
		// runnable is ignored here.
		if (TaskFuture.class.isAssignableFrom(clazz)) {
			TaskFuture call = (TaskFuture) r;
			DownloadManager2.onTaskDone(call);
		}
	}

	Future submit(DownloadTaskParams downloadTaskParams) {
		TaskFuture downloadTask = new TaskFuture<>(
			new DownloadTask(
				this.policy,
				this.scheduler,
				new DiskSpaceGuard(),
				this.connectionFactory,
				this.settings,
				new DownloadTask.Sleeper(),
				new RedirectFollower(this.connectionFactory),
				this.store, DownloadManager2.downloadDirectory,
				downloadTaskParams,
				DownloadManager2.getListeners(),
				new StreamReaderFactory().createReader(downloadTaskParams.isSilent())
			), downloadTaskParams.getTrack());
		// The track is both the future's key and its result, so get() returns the track once the
		// download finishes.
		execute(downloadTask);
		return downloadTask;
	}
}
