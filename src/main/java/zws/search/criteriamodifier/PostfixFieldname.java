/*
 * Appends a configured suffix to each value of a configured field name in raw query text. Text
 * ending with the group end marker is split into pieces at that marker, and each piece is
 * processed separately; other text is processed whole. For fieldname fn and value *, "fn=val x"
 * becomes "fn=val* x".
 */
package zws.search.criteriamodifier;

import java.util.StringTokenizer;

import zws.application.Names;

/**
 * Adds the configured value to the end of all values belonging to the configured fieldname.
 *
 * Use to insert wildcards into particular fields.
 *
 * fn=val " " -> fn=val* " "
 */
public class PostfixFieldname extends CriteriaModifierBase
{
    public String modify(String crit)
    {
        String c = crit.trim();

        // Is there a close bracket?
        if( !c.endsWith(GROUP_END) )
        {
            return modifyExpression(c);
        }

        // StringTokenizer treats every character of the marker as a delimiter and drops empty
        // pieces, so each piece is the text between markers.
        StringTokenizer tokens = new StringTokenizer(c, GROUP_END);
        c = "";
        while( tokens.hasMoreTokens() )
        {
            String expression = tokens.nextToken();
            expression = modifyExpression(expression);
            // Every piece is closed again with a space and the marker, so the rebuilt text always
            // ends with the marker.
            c = new StringBuffer().append(c).append(expression).append(" ").append(GROUP_END).toString();
        }
        
        return c;
    }
    
    private String modifyExpression(String s)
    {
        int idx = s.indexOf(getFieldname());
        if( -1 == idx )
        {
            return s;
        }
        
        int idxSpace = 0;
        String expression = "";
        int idxStart = 0;

        while( idx > -1 )
        {
            String rVal = null;

            // Find this value and append the value
            idx += (getFieldname().length() + 1);
            // idx now points past the field name and the one character after it, the '=' in
            // fn=val; the value ends at the next space.
            idxSpace = s.indexOf(" ", idx+1);
            if( -1 == idxSpace )
            {
                // With no space left, the value runs to the end of the string.
                idxSpace = s.length()-1;
            }
            // For "fn=val x": idx 3, idxSpace 6, substring(3, 7) trimmed gives val, which becomes
            // val* unless it already ends with the suffix.
            rVal = s.substring(idx, idxSpace+1).trim();
            
            if( !rVal.endsWith(getValue()) )
            {
                rVal = new StringBuffer().append(rVal).append(getValue()).toString();
            }

            // Rebuild expression with modified rVal
            expression = new StringBuffer().append(expression).append(s.substring(idxStart, idx)).toString();
            expression = new StringBuffer().append(expression).append(rVal).append(" ").toString();
            // The next copy starts after the space that ended this value; a space is written back
            // after the value instead.
            idxStart = idxSpace + 1;

            // Find next instance of fieldname
            idx = s.indexOf(getFieldname(), idxSpace);
        }

        // Copies any text left after the last rewritten value, such as the trailing x in the
        // example.
        if( idxStart < s.length() ) expression = expression + s.substring(idxStart);
        return expression;
    }

    public String getFieldname()
    {
        return fieldname;
    }

    public void setFieldname(String s)
    {
        fieldname = s;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String s)
    {
        value = s;
    }

    private String fieldname = null;
    private String value = null;

    private static String GROUP_END = Names.CRITERIA_GROUP_END_BLOCK;
}
