/*
 * Runs a Runnable at most once under the object's lock and lets other threads block in await until
 * it has run; done is checked both before and after locking.
 */
package cn.galvizo.sky.libs.async;

final class BlockingTask {

	private Runnable runnable;
	private boolean done = false;

	BlockingTask(Runnable runable) {
		this.runnable = runable;
	}

	public void execute() {
		if (!done) {
			synchronized (this) {
				if (!done) {
					runnable.run();
					done = true;
					try {
						notifyAll();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void await() {
		if (!done) {
			synchronized (this) {
				if (!done) {
					try {
						// Woken by execute's notifyAll; an interrupt only prints and returns
						// early.
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
