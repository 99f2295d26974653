package standin;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import zws.data.Metadata;
import zws.search.SearchAgentBase;
import zws.search.criteria.Comparison;
import zws.search.criteria.Expression;
import zws.search.criteria.Grouping;
import zws.search.criteria.LogicalOperator;
import zws.search.criteria.OROperator;

/**
 * Stand-in for the search agent an EJB server runs over an Intralink repository: the items of the
 * Intralink stand-in's repository (all versions, or the latest ones) that meet its criteria, in the order of its
 * order-by field, after skip count and up to max count. A comparison "=" takes "*" as a wildcard
 * and ignores case; the others compare the texts.
 */
public class IntralinkSearchAgent extends SearchAgentBase
{
  IntralinkSearchAgent(String serverName, String repository, boolean latest)
  {
    this.serverName = serverName;
    this.repository = repository;
    this.latest = latest;
    setName(repository);
  }

  public void executeQuery() throws Exception
  {
    List found = new Vector();
    for (Iterator i = items().iterator(); i.hasNext();)
    {
      Metadata data = (Metadata)i.next();
      if (null == getCriteria() || meets(data, getCriteria().getExpression())) found.add(data);
    }
    if (null != getOrderBy() && 0 < getOrderBy().length())
    {
      Collections.sort(found, new Comparator()
      {
        public int compare(Object a, Object b)
        {
          int c = text((Metadata)a, getOrderBy()).compareTo(text((Metadata)b, getOrderBy()));
          return getAscending() ? c : -c;
        }
      });
    }
    int end = (0 < getMaxCount()) ? Math.min(found.size(), getSkipCount() + getMaxCount()) : found.size();
    if (getSkipCount() < end) storeAll(found.subList(getSkipCount(), end));
  }

  /**
   * The items of the repository; none when the server has no such repository.
   */
  private Collection items() throws Exception
  {
    IntralinkRepository r = IntralinkAccessServiceStandIn.findRepository(serverName, repository);
    return (null == r) ? new Vector() : r.find(null, latest);
  }

  static boolean meets(Metadata data, Expression e) throws Exception
  {
    if (e instanceof Grouping) return meets(data, ((Grouping)e).getExpression());
    if (e instanceof LogicalOperator)
    {
      boolean or = e instanceof OROperator;
      for (Iterator i = ((LogicalOperator)e).getExpressions().iterator(); i.hasNext();)
        if (meets(data, (Expression)i.next()) == or) return or;
      return !or;
    }
    Comparison c = (Comparison)e;
    String value = text(data, c.getFieldname());
    String op = c.getOperator();
    if ("=".equals(op) || "!=".equals(op))
    {
      String pattern = "\\Q" + c.getValue().toLowerCase().replace("*", "\\E.*\\Q") + "\\E";
      return value.toLowerCase().matches(pattern) == "=".equals(op);
    }
    int order = value.compareTo(c.getValue());
    if ("<".equals(op) || "!>".equals(op)) return order < 0 || ("!>".equals(op) && 0 == order);
    if (">".equals(op) || "!<".equals(op)) return order > 0 || ("!<".equals(op) && 0 == order);
    return "<=".equals(op) ? order <= 0 : order >= 0;
  }

  static String text(Metadata data, String field)
  {
    String s = data.get(field);
    return (null == s) ? "" : s;
  }

  public void addSystemAttributes(Metadata data)
  {
  }

  private String serverName;
  private String repository;
  private boolean latest;
}
