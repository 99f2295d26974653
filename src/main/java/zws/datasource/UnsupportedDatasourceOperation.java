package zws.datasource;

/**
 * Message format, for a datasource named "parts" and operation "delete": "<class name> datasource:
 * name=parts: opertion=delete". The datasource must be non-null, because getClass is called on it.
 */
public class UnsupportedDatasourceOperation extends java.lang.Exception {
    
    /** Constructs an <code>UnsupportedDatasourceOperation</code> for the given datasource and operation.
     * @param datasource the datasource that does not support the operation.
     * @param operation the unsupported operation.
     */
    public UnsupportedDatasourceOperation(Datasource datasource, String operation ) {
    	super( datasource.getClass().getName() 
			+" datasource: "
			+"name="+datasource.getName()
			+": "
			+"opertion="+operation );
    }
    
}
