/*
 * Checks suspension and ordering on the worker directly, then runs Scheduler as a separate process
 * fed through its standard input.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class SchedulerTest
{
  @Test
  public void suspendedQueueWaitsThenDrainsInOrder()
    throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    Scheduler.suspended = true;
    new IntQueueWorker().start();
    IntQueueWorker.enqueue(5);
    IntQueueWorker.enqueue(-3);
    IntQueueWorker.enqueue(7);
    // The test expects dispatch of 2 to print despite suspension, and -1 to print nothing.
    IntQueueWorker.dispatch(2);
    IntQueueWorker.dispatch(-1);
    Thread.sleep(300);
    assertEquals("2\n", out.toString());
    Scheduler.suspended = false;
    // Polls up to five seconds for all three queued values.
    for (int t = 0; t < 50 && Scheduler.doneCount < 3; t++) Thread.sleep(100);
    assertEquals(3, Scheduler.doneCount);
    assertEquals("2\n5\n7\n", out.toString());
  }

  @Test(timeout = 10000)
  public void startQueuesInputAndEnds()
    throws Exception
  {
    Process p = new ProcessBuilder("java", "-cp", "target/classes", "Scheduler").start();
    OutputStream in = p.getOutputStream();
    // 3, -1 and 4 are queued and x is skipped; the two s tokens cancel, so the final wait runs.
    in.write("3 -1 s x s 4".getBytes());
    in.close();
    assertEquals("3\n4\n", new String(p.getInputStream().readAllBytes()));
    assertEquals(0, p.waitFor());
  }
}
