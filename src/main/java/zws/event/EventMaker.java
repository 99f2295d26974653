/*
 * Rebuilds typed event objects from a type string and a property map. A static table, filled once
 * when the class loads, maps each event class's type string, as given by
 * RoutedEventBase.getEventType, to that class. materialize looks up the class, creates an instance
 * through its no-argument constructor and copies every property in with set. Any failure becomes
 * CanNotMaterialize, carrying the type and the properties.
 */
package zws.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zws.event.custom.cisco.PublishLibraryItem;
import zws.event.custom.cisco.RenumberItem;
import zws.event.design.CheckIn;
import zws.event.design.Deleted;
import zws.event.design.Moved;
import zws.event.design.Renamed;
import zws.event.design.Unlocked;
import zws.event.design.VersionDeleted;
import zws.event.eco.Approved;
import zws.event.eco.Rejected;
import zws.event.eco.StatusChanged;
import zws.event.hi.i2a.BroadcastLifeCyclePhase;
import zws.event.hi.i2a.BroadcastPLMStatus;
import zws.event.hi.i2a.BroadcastPartNumber;
import zws.event.hi.i2a.BroadcastRevision;
import zws.event.hi.i2a.Inactivate;
import zws.event.hi.i2a.PromoteLatestItem;
import zws.event.hi.i2a.UpdateItem;
import zws.event.hi.i2a.UpdateWithNewPartNumber;
import zws.event.ier.ReplicateDesign;
import zws.event.release.Demotion;
import zws.event.release.Promotion;
import zws.exception.CanNotMaterialize;
import zws.util.RoutedEventBase;

/**
 * Makes the event whose class gives the named event type, for example "event.design.moved" gives
 * a Moved, and copies the properties into it.
 */
public class EventMaker
{
	public static RoutedEventBase
	materialize( String eventType, Map props )
	throws CanNotMaterialize
	{
		// A type whose class was not added in the static block gives null here and fails at once.
		Class c = (Class) eventClasses.get( eventType );
		if ( null == c )
		{
			throw new CanNotMaterialize( eventType, props );
		}
		try
		{
			// newInstance needs a public no-argument constructor; a class without one fails here,
			// and the failure is reported as CanNotMaterialize.
			RoutedEventBase ev = (RoutedEventBase) c.newInstance();
			Iterator i = props.keySet().iterator();
			while ( i.hasNext() )
			{
				String key = (String) i.next();
				// A non-String key fails the cast above, and a null props fails at keySet. Both
				// happen inside the try, so both surface as CanNotMaterialize.
				ev.set( key, props.get( key ) );
			}
			return( ev );
		}
		catch ( Exception e )
		{
			throw new CanNotMaterialize( eventType, props );
		}
	}
	
	private static void
	add( Class c )
	{
		// Two classes with the same type string share one key, and the one added later wins.
		eventClasses.put( RoutedEventBase.getEventType( c ), c );
	}
	
	/**
	 * Keyed by the same type string the handlers are filed under.
	 */
	private static Map eventClasses = new HashMap();
	static
	{
		add( CheckIn.class );
		add( Deleted.class );
		add( Moved.class );
		add( Renamed.class );
		add( Unlocked.class );
		add( VersionDeleted.class );
		add( Promotion.class );
		add( Demotion.class );
		add( Approved.class );
		add( Rejected.class );
		add( StatusChanged.class );
		add( ReplicateDesign.class );
		add( BroadcastLifeCyclePhase.class );
		add( BroadcastPLMStatus.class );
		add( BroadcastPartNumber.class );
		add( BroadcastRevision.class );
		add( Inactivate.class );
		add( PromoteLatestItem.class );
		add( UpdateItem.class );
		add( UpdateWithNewPartNumber.class );
		add( RenumberItem.class );
		add( PublishLibraryItem.class );
	}
}
