package zws.search.criteria.modifier;

import zws.op.Op;
import zws.search.criteria.Criteria;

/**
 * Applies changes to a Criteria.
 */
public interface CriteriaModifier extends Op
{
    /**
     * Transforms a Criteria.
     */
    public Criteria modify(Criteria c) throws Exception;
}
