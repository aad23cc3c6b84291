/*
 * Runs tasks taken from its ThreadPool one after another, flags running while one executes and
 * counts it off the pool's monitor; it exits once take returns null.
 */
package app.network.manager;

public class PoolWorker extends Thread {
	public ThreadPool pool;
	protected boolean running = false;

	protected Runnable task = null;

	protected PoolWorker(ThreadPool paramThreadPool) {
		pool = paramThreadPool;
	}

	public Runnable getTask() {
		return task;
	}

	@Override
	public void run() {
		do {
			this.task = this.pool.take();
			if (this.task != null) {
				this.running = true;
				this.task.run();
				this.running = false;
				this.pool.monitor.decrement();
			}
		} while (this.task != null);
	}
}
