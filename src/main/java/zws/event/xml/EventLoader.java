package zws.event.xml;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import zws.event.EventMaker;
import zws.exception.CanNotMaterialize;
import zws.util.RoutedEventBase;

/**
 * EventLoader is the SAX handler that materializes an event for every
 * event element and collects the results.
 */
public class EventLoader extends DefaultHandler {
	
	/**
	 * Every element named "event" in any letter case produces one event.
	 */
	public void startElement(String uri, String name, String qName, Attributes atts){
		/* create a new Event for all the event Elements 
		 * in the XML file
		 */
		
		try {
			if (qName.equalsIgnoreCase("event"))
				createEvent(atts);
			
		} catch (Exception e) {
			// Any failure, including CanNotMaterialize, is printed and swallowed, so the bad event
			// is skipped and parsing carries on.
			e.printStackTrace();
		} 
	}
	
	private void createEvent(Attributes atts) throws CanNotMaterialize{
		// The type attribute also stays in the property map, because every attribute is copied.
		String eventType = atts.getValue(RoutedEventBase.EVENT_TYPE);
		Map props = mapAttributes(atts);
		RoutedEventBase ev = EventMaker.materialize(eventType, props);
		// Reached only if materialize did not throw; events collect in document order.
		getResults().add(ev);
	}
	
	
	
	
	/**
	 * Stores the attributes of an Element in a map
	 * @param atts the list of attributes for an element in the xml file
	 * @return a map containing mappings of the qName to the value 
	 * for the attribute from the file itself.
	 */
	public Map mapAttributes ( Attributes atts){
		Map m = new HashMap();
		for (int idx =0; idx<atts.getLength(); idx++){
			// Keys are the raw qualified attribute names, each mapped to its text value.
			m.put(atts.getQName(idx),atts.getValue(idx));
		}
		return m;
	}
	
	/**
	 * method that returns the results of the Collection
	 * @return a collection of Events
	 */
	public Collection getResults() { return results;}
	
	/**
	 * Accumulates across every event element this handler sees.
	 */
	private Collection results = new Vector();
}
