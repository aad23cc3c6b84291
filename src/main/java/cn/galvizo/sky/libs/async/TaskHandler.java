/*
 * Runs queued work on a Looper's thread in batches: plain runnables under message 1 and
 * BlockingTasks under message 2, each kind in its own queue guarded by that queue's lock. Posting
 * offers to the queue and sends a message only when none is pending, as tracked by the posted
 * flag. handleMessage drains the queue until it is empty, then clears the flag, or until
 * maxBatchMillis passes, then sends a fresh message so other looper messages run in between.
 */
package cn.galvizo.sky.libs.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

final class TaskHandler extends Handler {
	// 每批连续处理任务的最长时间（毫秒），超出后重新发送消息继续处理
	private final int maxBatchMillis;
	private final Queue<BlockingTask> tasks;
	private final Queue<Runnable> runnables;
	private boolean runnablePosted;
	private boolean taskPosted;

	TaskHandler(Looper looper, int maxBatchMillis) {
		super(looper);
		this.maxBatchMillis = maxBatchMillis;
		this.runnables = new LinkedList<Runnable>();
		this.tasks = new LinkedList<BlockingTask>();
	}

	private Runnable pollRunnable() {
		// 取出任务
		synchronized (runnables) {
			try {
				return runnables.poll();
			} catch (NoSuchElementException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	private BlockingTask pollTask() {
		// 取出任务
		synchronized (tasks) {
			try {
				return tasks.poll();
			} catch (NoSuchElementException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	void postRunnable(Runnable runnable) {
		// 将任务放入队列
		synchronized (runnables) {
			runnables.offer(runnable);
			if (!runnablePosted) {
				runnablePosted = true;
				// Because the flag is set under the lock, a burst of posts sends one message;
				// sending fails once the looper has quit.
				if (!sendMessage(obtainMessage(1))) {
					throw new RuntimeException("Could not send handler message");
				}
			}
		}
	}

	void postTask(BlockingTask task) {
		synchronized (tasks) {
			tasks.offer(task);
			if (!taskPosted) {
				taskPosted = true;
				if (!sendMessage(obtainMessage(2))) {
					throw new RuntimeException("Could not send handler message");
				}
			}
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// 处理任务
		if (msg.what == 1) {
			try {
				long started = SystemClock.uptimeMillis();
				while (true) {
					Runnable runnable = pollRunnable();
					if (runnable == null) {
						// Polling again under the lock keeps a post that lands between the empty
						// poll and clearing the flag from being left without a message.
						synchronized (runnables) {
							runnable = pollRunnable();
							if (runnable == null) {
								runnablePosted = false;
								return;
							}
						}
					}
					runnable.run();
					long elapsed = SystemClock.uptimeMillis() - started;
					// With maxBatchMillis 16, a runnable finishing 20 ms after the batch began
					// ends it and requeues the remainder.
					if (elapsed >= maxBatchMillis) {
						if (!sendMessage(obtainMessage(1))) {
							throw new RuntimeException("Could not send handler message");
						}
						runnablePosted = true;
						return;
					}
				}
			} catch (Throwable e) {
				runnablePosted = false;
				throw e;
			}
		} else if (msg.what == 2) {
			try {
				long started = SystemClock.uptimeMillis();
				while (true) {
					BlockingTask item = pollTask();
					if (item == null) {
						synchronized (tasks) {
							item = pollTask();
							if (item == null) {
								taskPosted = false;
								return;
							}
						}
					}
					item.execute();
					long elapsed = SystemClock.uptimeMillis() - started;
					if (elapsed >= maxBatchMillis) {
						if (!sendMessage(obtainMessage(2))) {
							throw new RuntimeException("Could not send handler message");
						}
						taskPosted = true;
						return;
					}
				}
			} catch (Throwable e) {
				taskPosted = false;
				throw e;
			}
		} else {
			super.handleMessage(msg);
		}
	}

}
