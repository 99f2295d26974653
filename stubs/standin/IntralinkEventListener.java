package standin;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import zws.op.PollingThreadOpBase;

/**
 * Stand-in for the event listener of an Intralink repository: once per run period it takes the
 * repository's changes since its last run and, while it fires events, logs each one with the
 * target queue nodes it goes to; while it ignores events they are dropped. The history keeps the
 * entries of the last history-duration hours. Start, stop, pause and resume are the project's
 * PollingThreadOpBase.
 */
public class IntralinkEventListener extends PollingThreadOpBase
{
  public static final String FIRING = "firing";
  public static final String IGNORING = "ignoring";

  IntralinkEventListener(IntralinkRepository repository)
  {
    this.repository = repository;
  }

  protected void executePolling()
  {
    Collection changes = repository.takeChanges();
    synchronized (history)
    {
      if (firing)
        for (Iterator i = changes.iterator(); i.hasNext();)
        {
          history.add(new Object[] { new Date(), i.next() + " -> " + targetNodes });
        }
      long oldest = System.currentTimeMillis() - historyHours * 3600000L;
      while (!history.isEmpty() && ((Date)((Object[])history.get(0))[0]).getTime() < oldest) history.remove(0);
    }
  }

  public Collection getHistoryLog()
  {
    Collection log = new Vector();
    synchronized (history)
    {
      for (Iterator i = history.iterator(); i.hasNext();) log.add(((Object[])i.next())[1]);
    }
    return log;
  }

  public String getFiringState() { return firing ? FIRING : IGNORING; }
  public void setFiring(boolean b) { firing = b; }

  public int getHistoryLogDuration() { return historyHours; }
  public void setHistoryLogDuration(int hours) { historyHours = hours; }

  public Collection getTargetNodes() { return new Vector(targetNodes); }
  public void addTargetNode(String node) { if (!targetNodes.contains(node)) targetNodes.add(node); }
  public boolean removeTargetNode(String node) { return targetNodes.remove(node); }

  private IntralinkRepository repository;
  private boolean firing = true;
  private int historyHours = 24;
  private Vector history = new Vector();
  private Vector targetNodes = new Vector();
}
