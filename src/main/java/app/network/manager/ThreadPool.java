/*
 * Fixed set of PoolWorker threads sharing one queue of Runnables: add counts a task on the
 * monitor, enqueues it and wakes one waiting worker; take blocks until a task exists and returns
 * the oldest.
 */
package app.network.manager;

import app.codec.QueueMonitor;
import app.net.http.SocketNetwork;

import java.util.Vector;

public class ThreadPool
{
  protected Thread[] workers = null;

  protected Vector<Runnable> queue = new Vector<Runnable>();

  protected QueueMonitor monitor = new QueueMonitor();

  public ThreadPool(int count)
  {
    workers = new PoolWorker[count];
    for (int i = 0; i < workers.length; ++i)
    {
      workers[i] = new PoolWorker(this);
      workers[i].start();
    }
  }

  public synchronized Runnable take()
  {
    try
    {
      while (queue == null || queue.size() <= 0)
      {
        wait();
      }
      Runnable task = queue.elementAt(0);
      queue.removeElement(task);
      return task;
    }
    catch (InterruptedException ex)
    {
      monitor.decrement();
    }
    return null;
  }

  public synchronized void add(Runnable task)
  {
    monitor.increment();
    queue.addElement(task);
    notify();
  }

  /**
   * Closes only the task each worker currently holds, cast to SocketNetwork; queued tasks and the
   * worker threads stay as they are.
   */
  public void stopAll()
  {
    for (int i = 0; i < workers.length; ++i)
    {
      PoolWorker worker = (PoolWorker)workers[i];
      if (worker.getTask() != null)
      {
    	  // 如果线程正在执行任务，则强制关闭该连接
        ((SocketNetwork)worker.getTask()).close();
      }
    }
  }
}
