/*
 * Adds a modify over raw query text plus a String criteria property.
 */
package zws.search.criteriamodifier;

/**
 * Modifies a query string
 */
public interface CriteriaModifier extends zws.search.criteria.modifier.CriteriaModifier
{
    public String modify(String crit) throws Exception;
    public String getCriteria();
    public void setCriteria(String criteria);
}
