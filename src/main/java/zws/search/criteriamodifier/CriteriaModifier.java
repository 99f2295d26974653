package zws.search.criteriamodifier;

import zws.op.Op;

/**
 * Modifies a query string
 */
public interface CriteriaModifier extends Op
{
    /**
     * Works on raw query text rather than a parsed Criteria.
     */
    public String modify(String crit) throws Exception;
    public String getCriteria();
    public void setCriteria(String criteria);
}
