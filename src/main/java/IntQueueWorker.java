/*
 * Int values from enqueue collect in a shared static Vector that a polling thread drains about
 * every 100 ms in arrival order, passing each to Scheduler's processQueued then afterQueued unless
 * the scheduler is suspended.
 */
import java.util.Vector;

public class IntQueueWorker
    extends Thread
{
  static Vector queue;
  static boolean started = false;
  static boolean idle = false;
  static int cycleCount = 0;

  public static void enqueue(int i)
  {
    if (queue==null) queue = new Vector(1,1);
    queue.addElement(new Integer(i));
  }

  public static void dispatch(int i)
  {
    // Negative values are ignored.
    if (i>=0) Scheduler.dispatchNow(i);
  }

  public void run()
  {
    for (;;)
      try
      {
        cycleCount++;
        idle = false;
        started = true;
        int m = 0;
        if (queue!=null) m = queue.size();
        // queued values are only drained while the scheduler is not suspended
        if (m > 0)
          {
            if (Scheduler.suspended==false)
              {
                int n;
                // Only the m items counted at the start of the pass are handled; values added
                // meanwhile wait for the next pass.
                for (n=0; n<m; n++)
                  {
                    Integer i = (Integer) queue.elementAt(0);
                    Scheduler.processQueued(i.intValue());
                    Scheduler.afterQueued(i.intValue());
                    // The head is removed only after both calls, so it stays queued for the next
                    // pass if either call throws.
                    queue.removeElementAt(0);
                  }
              }
          }
        if (Scheduler.suspended) Scheduler.whileSuspended();
        idle = true;
        sleep(100);
      }
      catch (Exception e)
      {
      }
  }
}
