/*
 * Fetches documents from a remote document service, as a URL or stream for one origin, or as one
 * URL for many origins. For a collection, a unique key links the files: one SaveBinaryFile per
 * origin saves its file under that key, WaitForThreads waits on them, and the service then returns
 * the files stored under the key.
 */
package zws;

import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import zws.exception.ServerNotFound;
import zws.op.ThreadedOpBase;
import zws.origin.Origin;
import zws.service.document.DocumentServiceRemote;
import zws.service.document.EJBLocator;
import zws.util.WaitForThreads;

public class Downloader
{
    private Downloader()
    {}

    public static URL
    getURL( Origin origin )
    throws Exception
    {
    	DocumentServiceRemote service = null;
		try
		{
			service = EJBLocator.findService( origin.getServerName() );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			// A failed lookup is printed and replaced by ServerNotFound naming the server, so the
			// original cause appears only in the printed trace.
			throw new ServerNotFound( origin.getServerName() );
		}
		return service.getURL( origin );
    }

    public static InputStream
    download( Origin origin )
    throws Exception
    {
    	URL url = Downloader.getURL( origin );
    	if ( null != url )
    	{
	    	return url.openStream();
    	}
    	else
    	{
    		// A null URL from the service yields a null stream rather than an exception, so
    		// callers must check for null.
    		return null;
    	}
    }

    public static URL
    getURL( Collection origins)
    throws Exception
    {
    	// An instance is needed because SaveBinaryFile is an inner class and can only be created
    	// with an enclosing Downloader.
    	Downloader downloader = new Downloader();
    	return downloader.getURLForCollection( origins );
    }

    private static int count = 0;

    private static synchronized String
    getKey()
    {
    	// Synchronized so two callers never read the same count; millis and count are joined with
    	// no separator, e.g. millis 500 and count 7 give binary-5007.
    	return new StringBuffer().append( "binary-" ).append( System.currentTimeMillis() ).append( count++ ).toString();
    }

    private URL
    getURLForCollection( Collection origins )
    throws Exception
    {
    	DocumentServiceRemote service = null;
    	// Create a key for relating all the files to each together
    	String key = Downloader.getKey();
    	if ( null == origins )
    	{
    		throw new NullPointerException( "Collection of origins is null" );
    	}
    	if ( 0 == origins.size() )
    	{
    		throw new NullPointerException( "Collection of origins empty" );
    	}
    	Iterator i = origins.iterator();
    	SaveBinaryFile fileSaver = null;
    	WaitForThreads waiter = new WaitForThreads();
    	while ( i.hasNext() )
    	{
    		Origin origin = (Origin)i.next();
    		// The service is looked up once, from the first origin's server, and reused for every
    		// later origin in the collection.
    		if ( null == service )
    		{
        		try
        		{
        			service = EJBLocator.findService( origin.getServerName() );
        		}
        		catch ( Exception e )
        		{
                    e.printStackTrace();
                    throw new ServerNotFound( origin.getServerName() );
        		}
    		}
    		fileSaver = new SaveBinaryFile();
    		fileSaver.setService( service );
    		fileSaver.setKey( key );
    		fileSaver.setOrigin( origin );
    		fileSaver.execute();
    		waiter.addThread( fileSaver.getThread() );
    	}
    	waiter.execute();
    	// Joining the waiter's thread blocks the caller until it ends, so getBinaryFiles runs only
    	// after that wait.
    	waiter.getThread().join();
        return service.getBinaryFiles( key );
    }

    public class SaveBinaryFile extends ThreadedOpBase
    {
        public void
        executeRun()
        throws Exception
        {
        	service.saveBinaryFile( origin, key );
        }

        public void
        setService( DocumentServiceRemote s )
        {
            this.service = s;
        }

        public void
        setOrigin( Origin o )
        {
            this.origin = o;
        }

        public void
        setKey( String s )
        {
            this.key = s;
        }

        private DocumentServiceRemote service = null;
        private Origin origin = null;
        private String key = null;
    }
}
