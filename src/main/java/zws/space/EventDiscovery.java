package zws.space;

import java.util.Calendar;
import java.util.Collection;

import zws.op.ListOp;
import zws.search.criteria.Criteria;

/**
 * Defines mechanics to return events which correspond to 
 * changes to DocumentUnits in a DataSpace.  
 */
public interface EventDiscovery
extends ListOp{
	
	/**
	 * The overloads differ only in an optional Criteria and an optional end Calendar. A start
	 * Calendar is always required.
	 */
	public Collection findEvents(DataSpace space, Calendar from);
	
    public Collection findEvents(DataSpace space, Criteria criteria, Calendar from);
    
    public Collection findEvents(DataSpace space, Calendar from, Calendar to);
    
    public Collection findEvents(DataSpace space, Criteria criteria, Calendar from, Calendar to);
}
