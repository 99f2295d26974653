package zws.report;

import zws.exception.InvalidSyntax;
import zws.search.SearchAgent;
import zws.search.criteria.Criteria;

/**
 *  Report defines an XML document that holds a table od meta-data.
 *
 */
public interface Report extends SearchAgent {


    /**
     * Generates the data tables for the report.
     */
    public void generate() throws Exception;


    /**
     * Returns list of the meta-data field names.
     *
     * @return meta-data field names.
     */
    public String[] getMetadataFields();


    /**
     * Returns name of this report.
     *
     * @return report name.
     */
    public String getName();


    /**
     * Returns criteria for the database search.
     *
     * @return search criteria for the report.
     */
    public Criteria getCriteria();


    /**
     * Sets search criteria for the report.
     *
     * @param criteria search criteria for the report.
     */
    public void setCriteria(String criteria) throws InvalidSyntax;


    /**
     * Returns the column name used to order the report output.
     *
     * @return order-by column name.
     */
    public String getOrderBy();


    /**
     * Sets the column name used to order the report.
     *
     * @param orderBy order-by column name.
     */
    public void setOrderBy(String orderBy);


    /**
     * Returns true if this report should be sorted in ascending order.
     *
     * @return true means sort in ascending order.
     */
    public boolean getAscending();


    /**
     * Sets the flag that determines the sort sequence on the order-by column
     * in the report.
     *
     * @param ascending true means sort order will be in ascending order.
     */
    public void setAscending(boolean ascending);


    /**
     * Returns number of rows to skip from an absolute position on the
     * search.
     *
     * @return number of rows to skip.
     */
    public int getSkipCount();


    /**
     * Sets number of rows to skip from an absolute position on the
     * result-set.
     *
     * @param skipCount number of rows to skip.
     */
    public void setSkipCount(int skipCount);


    /**
     * Returns maximum number of rows the report should contain.
     *
     * @return maximum row count.
     */
    public int getMaxCount();


    /**
     * Sets maximum number of rows in the report. Once the maximum number is
     * reached, the search engine should stop.
     *
     * @param maxCount maximum number of rows to include in the report.
     */
    public void setMaxCount(int maxCount);


    /**
     * Returns an XML version of the report.
     *
     */
    public String toXML();
}
