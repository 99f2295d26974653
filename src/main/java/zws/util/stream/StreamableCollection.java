/*
 * Keeps items in a Vector and mirrors them in a HashMap keyed by the decimal string of each
 * position, so StreamableIterator can fetch by index while producers are still adding. The open
 * flag is set by open() or clear() and cleared by close(), and tells iterators whether more items
 * may still arrive. When an adapter prototype is set, each added object is stored as an adapted
 * copy of that prototype instead. Mutating methods are synchronized and extend or rebuild the
 * index so count tracks the stored items.
 */
package zws.util.stream;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import zws.util.AdapterPrototype;

/**
 * A StreamableCollection is a java.util.Collection that can be iterated
	 * while items are still being added to it over time.
	 */
	public class StreamableCollection
		implements java.util.Collection {

		public  void setAdapter( AdapterPrototype adapter ) {
			adapterPrototype = adapter;
		}

		public void open() { open = true; }
		public void close() { open = false; }

		public boolean isOpen() { return open; }

		/**
		 * Count is read before adding, so the result is the key the object is stored under; the
		 * third successful add returns 2, and a failed add returns -1.
		 */
		public synchronized int addItem( Object obj ) {
			int addIdx = count;
			if( add(obj) ) return addIdx;
			else return -1;
		}

		/**
		 * Keys are strings, so idx is turned into its decimal text; an index with no entry yields
		 * null.
		 */
		public synchronized Object item( int idx ) { return indexed.get( idx+"" ); }

		public synchronized boolean add( Object obj ) {
			boolean success;

			// With an adapter prototype set, a copy of it adapted to the argument is stored.
			if( null != adapterPrototype ) {
				AdapterPrototype a = (AdapterPrototype) adapterPrototype.copy();
				// A failing adapt surfaces as IllegalArgumentException and nothing is stored.
				try { a.adapt( obj ); } catch( Exception e ) { throw new IllegalArgumentException( e ); }
				obj = a;
			}

			if( success = items.add( obj ) ) {
				// Post-increment stores the object under the old count, then advances what size()
				// reports.
				indexed.put( count++ +"", obj );
			}
			notifyAll();
			return success;
		}
		
		
		public synchronized boolean addAll( Collection c ) {
			boolean success = true;

			Iterator iter = c.iterator();
			while( iter.hasNext() ) {
				// The result is checked before each further add, so items added before a failed
				// add stay in place.
				if( !success ) return false;
				success = add( iter.next() );
			}
			return success;
		}

		public synchronized void clear() {
			count = 0;
			// Clearing also reopens the collection, so iterators treat it as a live stream again.
			open();
			indexed.clear();
			items.clear();
			notifyAll();
		}

		public synchronized boolean contains( Object obj ) {
			return items.contains( obj );
		}
		public synchronized boolean containsAll( Collection obj ) {
			return items.containsAll( obj );
		}

		public boolean equals( Object obj ) {
			return items.equals( obj );
		}

		public synchronized int hashCode() { return items.hashCode(); }
		public synchronized boolean isEmpty() { return items.isEmpty(); }

		public Iterator iterator() { 
			return new StreamableIterator( this ); 
		}

		public synchronized boolean remove( Object obj ) {
			boolean success = items.remove( obj );
			if( success ) reIndex();
			notifyAll();
			return success;
		}

		public synchronized boolean removeAll( Collection c ) {
			boolean success = items.removeAll( c );
			if( success ) reIndex();
			return success;
		}
	
		/**
		 * Rebuilds keys 0 to size-1 in the Vector's order after removals; count ends equal to
		 * items.size().
		 */
		private void reIndex() {
			Object[] list = items.toArray();
			indexed.clear();
			count = 0;
			while( count < items.size() )
				indexed.put( count +"", list[count++] );
		}

		public synchronized boolean retainAll( Collection c ) {
			boolean success = items.retainAll( c );
			reIndex();
			notifyAll();
			return success;
		}

		public synchronized int size() { return count; }
		public synchronized Object[] toArray() { return items.toArray(); }
		public synchronized Object[] toArray( Object[] r ) { return items.toArray(r); }





		private boolean open = false;
		private Collection items = new Vector();
		private Map indexed = new HashMap();
		private int count = 0;
		private AdapterPrototype adapterPrototype;

	}
