/*
 * The contract for turning criteria text into a Criteria tree while keeping the leaf Comparisons
 * of the last parse; parse throws InvalidSyntax on text it cannot read.
 */
package zws.search.criteria.parser;

import java.io.Serializable;
import java.util.List;

import zws.exception.InvalidSyntax;
import zws.search.criteria.Criteria;

/**
 * Turns criteria text into a Criteria tree.
 */
public interface CriteriaParser extends Serializable
{
    public Criteria parse(String criteria) throws InvalidSyntax;

    /**
     * A new parser with its own copy of the comparison list.
     */
    public Object copy();

    /**
     * The Comparisons of the last parse, in text order; the list may be added to.
     */
    public List getComparisons();
}
