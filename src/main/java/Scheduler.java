/*
 * Reads stdin tokens, enqueues each integer to a started IntQueueWorker and counts it, and flips
 * the shared volatile suspended flag on each "s".
 */
import java.util.Scanner;

public class Scheduler
{
  static volatile boolean suspended = false;
  static volatile int doneCount = 0;

  public static void dispatchNow(int i)
  {
    System.out.println(i);
  }

  public static void processQueued(int i)
  {
    IntQueueWorker.dispatch(i);
  }

  public static void afterQueued(int i)
  {
    doneCount++;
  }

  public static void whileSuspended()
    throws InterruptedException
  {
    while (suspended) Thread.sleep(100);
  }

  public static void main(String[] args)
    throws InterruptedException
  {
    new IntQueueWorker().start();
    Scanner in = new Scanner(System.in);
    int queued = 0;
    while (in.hasNext())
      {
        // next() consumes non-integer tokens; otherwise hasNext would return the same token
        // forever.
        if (in.hasNextInt())
          {
            IntQueueWorker.enqueue(in.nextInt());
            queued++;
          }
        else if (in.next().equals("s")) suspended = !suspended;
      }
    while (doneCount < queued && !suspended) Thread.sleep(100);
    // Exits even if the worker thread is alive; input ending while suspended skips the wait.
    System.exit(0);
  }
}
