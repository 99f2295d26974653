package zws.util.stream;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A StreamableIterator works on a StreamableCollection to provide
	 * a simple implementation of an iterator that can work on a
	 * non-syncronous queue.  It is designed for a stream that
	 * can be written simultaneously; while the stream is open, next()
	 * waits until the next item is available.
	 */
	public class StreamableIterator implements Iterator {
	
		protected StreamableIterator( StreamableCollection s ) { stream = s; }
	
		private Object getCurrent() { return stream.item( idx ); }

		/**
		 * True whenever the stream is open, since more items may still arrive.
		 */
		public boolean hasNext() {
			if( stream.isOpen() || idx < stream.size() ) return true;
			return false;
		}
		
		/**
		 * While open, polls every 200 ms until an item exists at idx or the stream closes; an
		 * interrupt ends the wait with NoSuchElementException, keeps the thread's interrupt status
		 * and leaves idx where it was. idx advances on every returned value, even a null one.
		 */
		public Object next()  throws NoSuchElementException {
			if(stream.isOpen() || stream.size() != idx )
			{
				try {
					// wait until the item is written or the stream is closed
					while( stream.size() <= idx && stream.isOpen() ) {
						Thread.sleep( 200 );
					}
				} catch( Exception e ) {
					e.printStackTrace();
					Thread.currentThread().interrupt();
					throw new NoSuchElementException( "interrupted" );
				}
				return stream.item( idx++ ); 
			}
			throw new NoSuchElementException();
		}
			
		public void remove() { stream.remove( stream.item( --idx ) ); }
		
	
		private StreamableCollection stream = null;
		private int idx = 0;

	}
