package zws.search.criteriamodifier;

/**
 * Converts queries that only contain global wildcards (i.e. *)
 * into "==" queries
 */
public class NoStar extends CriteriaModifierBase
{
    /**
     * Only the trimmed text is tested, and unchanged input is returned untrimmed. "*" and "a=*"
     * give "==", but "a=b=*" is kept.
     */
    public String modify(String crit)
    {
        String c = crit.trim();

        if( "*".equals(c) )
        {
            return "==";
        }

        // Only 1 '='?
        if( (c.indexOf('=') == c.lastIndexOf('=')) )
        {
            // Ends in "=*"?
            if( c.endsWith("=*") )
            {
                return "==";
            }
        }

        return crit;
    }

    private String message = null;
}
