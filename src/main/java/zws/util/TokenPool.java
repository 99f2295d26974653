package zws.util;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import zws.application.Names;
import zws.exception.NoMoreTokens;
import zws.exception.WaitedTooLong;

/**
 * Hands out plain Object tokens from a fixed pool. With a maximum of zero, a new token is made on
 * every request and released tokens are never pooled.
 */
public class TokenPool
{
  /**
   * Create a pool of the specified number of token objects.
   * @param max the max number of tokens needed.  If zero, create a token on demand.
   */
  public TokenPool(int max)
  {
    maxTokensAvailable = max;
    for (int idx = 0; idx < max; idx++)
      freeTokens.add(new Object())
        ;
  }

  /**
   * Take an available token out of the token pool immediately.  This always returns immediately.
   * <i>Hint: this is the "non-blocking" operation</i>
   * @return a token.
   * @exception NoMoreTokens - thrown if no more tokens are available.
   */
  public Object takeToken()
    throws NoMoreTokens
  {
    Object token = takeTokenFromPool();

    // A null token means the pool is empty and is not creating tokens on demand.
    if (token == null)
      throw new NoMoreTokens(maxTokensAvailable)
        ;
    return token;
  }

  /**
   * Get a token from the pool, or a new one if the pool creates tokens on demand.
   * @return the token or null if the token pool is empty.
   */
  private synchronized Object takeTokenFromPool()
  {
    Object token = null;

    // Tokens leave from the head of the list and return at the tail, so they circulate in release
    // order.
    if (freeTokens.size() > 0)
      token = freeTokens.remove(0);
    else if (maxTokensAvailable == 0) token = new Object();

    return token;
  }

  /**
   * Take an available token out of the token pool.  If no more tokens are
   * available, wait for one to be released.  If the time-out period expires and all tokens
   * are still in use, a WaitedTooLong exception is thrown.
   * @param timeoutInMilliSeconds the time-out period in milliseconds.
   * @return a token.  This blocks if all tokens are currently in use.
   * @exception WaitedTooLong - thrown if the wait time for the next available token is exceeded.
   */
  public synchronized Object takeToken(long timeoutInMilliSeconds)
    throws WaitedTooLong
  {
    Object token = null;

    long interval  = 200;

    long startTime = new Date().getTime();
    // wait releases this object's monitor, so releaseToken, which also locks this object, can add
    // a token and notify while a taker is waiting.
    while (null == (token = takeTokenFromPool()))
    {
      //
      // no more tokens, wait for one to be released...
      //
      try
      {
        wait(interval);
      }
      catch (InterruptedException ie)
      {
        // The interrupt is kept for the caller, who gets no token.
        Thread.currentThread().interrupt();
        throw new WaitedTooLong("takeToken");
      }

      // The deadline is checked only after each wait of up to 200 ms. A timeout of zero or less
      // still waits once, and any wait can overrun by up to one interval.
      if (
            (new Date().getTime() - startTime)
              >=
            timeoutInMilliSeconds
         )
      {
        throw
          new WaitedTooLong("takeToken")
          ;
      }
    }
    return token;
  }

  /**
   * Release a token into the token pool.  This places the token back into the pool and does
   * nothing else by way of resetting, cleansing or invalidating this token.  In other words,
   * this method simply returns the token.
   */
  public synchronized void releaseToken(Object token)
  {
    // Releases beyond the maximum are dropped. With a maximum of zero, nothing is ever stored and
    // no waiter is notified.
    if (freeTokens.size() >= maxTokensAvailable)
      return;

    freeTokens.add(token);

    // One waiting taker is woken for each token that is put back.
    notify();
  }

  private void log(String message)
  {
    try
    {
      getLogger()
         .write(
           new StringBuffer()
                    .append(message)
                    .append(Names.NEW_LINE)
                    .toString()
         )
         ;
      getLogger().flush();
    }
    catch (Exception  exc)
    {
      exc.printStackTrace();
    }
  }

  private FileWriter getLogger()
  {
    try
    {
      if (null == log)
      {
        log =
             new FileWriter("C:\\zws-dojo\\testing\\stress\\result\\search\\log.txt")
            ;
      }
    }
    catch (Exception  exc)
    {
      exc.printStackTrace();
    }
    return log;
  }

  /**
   * Get the max number of tokens configured for this token pool.
   * @return the max number of tokens.
   */
  public int getMaxTokens()
  {
    return maxTokensAvailable;
  }

  /**
   * The max number of token available.
   */
  private int maxTokensAvailable = 0;

  /**
   * A list of available tokens.
   */
  private List freeTokens =
    Collections.synchronizedList(new ArrayList())
    ;
  private FileWriter log = null;
}
