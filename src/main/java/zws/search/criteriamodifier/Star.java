package zws.search.criteriamodifier;

/**
 * Adds wildcard if and only if the target fieldname doesn't already contain a wildcard.
 *
 * Note: only one target field name supported.
 */
public class Star extends CriteriaModifierBase
{
    /**
     * Always returns the trimmed text. A wildcard is added only after "fn=" plus at least two
     * characters: "fn=a" stays, "fn=ab" becomes "fn=ab*".
     */
    public String modify(String crit)
    {
        String c = crit.trim();

        // Starts with fn?
        if( c.startsWith(new StringBuffer().append(getFieldname()).append("=").toString()) )
        {
            // Ends with "*"?
            if( !c.endsWith("*") )
            {
                if( c.length() > (getFieldname().length()+2) )
                {
                    return new StringBuffer().append(c).append("*").toString();
                }
            }
        }

        return c;
    }

    public String getFieldname()
    {
        return fieldname;
    }

    public void setFieldname(String s)
    {
        fieldname = s;
    }

    private String fieldname = null;

}
