package zws.xml.xslt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Stack;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import zws.op.OpBase;

/**
 * Applies a chain of XSLT stylesheets to a source document, in the order they
 * were added, and returns the final output. The Stack 'stylesheets' contains
 * all stylesheets still to be applied.
 */
public class Stylizer extends OpBase
{
	private StreamSource sourceXML;

	@Override
	public void execute() throws Exception
	{
		// setSource and at least one addProcessingInstruction call must come first.
		setResult( styleXML( sourceXML ) );
	}

	public ByteArrayOutputStream styleXML( String xmlPath ) throws Exception
	{
		setSource( xmlPath );
		return styleXML( sourceXML );
	}

	public ByteArrayOutputStream styleXML( InputStream xmlSource )
			throws Exception
	{
		setSource( xmlSource );
		return styleXML( sourceXML );
	}

	/**
	 * Each call pops one stylesheet, so a run empties the stack and a second run needs the
	 * stylesheets added again. An empty stack throws EmptyStackException.
	 */
	@SuppressWarnings( "unchecked" )
	private ByteArrayOutputStream styleXML( StreamSource source )
			throws Exception
	{
		TransformerFactory tFactory = TransformerFactory.newInstance();
		// An empty protocol list lets no external DTD be fetched while parsing.
		tFactory.setAttribute( XMLConstants.ACCESS_EXTERNAL_DTD, "" );
		Transformer transformer = tFactory
				.newTransformer( (StreamSource) stylesheets.pop() );

		ByteArrayOutputStream oStream = new ByteArrayOutputStream();
		StreamResult result = new StreamResult( oStream );
		transformer.transform( source, result );

		// feed this output into the next remaining stylesheet
		if ( 0 < stylesheets.size() )
		{
			// With stylesheets A, B, C, A's output bytes become B's input and B's become C's. Only
			// C's stream is returned.
			ByteArrayInputStream nextSource = new ByteArrayInputStream( oStream
					.toByteArray() );
			result.getOutputStream().close();
			return styleXML( new StreamSource( nextSource ) );
		}

		return oStream;
	}

	public void setSource( String xmlPath )
	{
		sourceXML = new StreamSource( xmlPath );
	}

	public void setSource( InputStream xmlSource )
	{
		sourceXML = new StreamSource( xmlSource );
	}

	public void addProcessingInstruction( InputStream styleSheetSource )
	{
		addProcessingInstruction( new StreamSource( styleSheetSource ) );
	}

	public void addProcessingInstruction( String styleSheetPath )
	{
		addProcessingInstruction( new StreamSource( styleSheetPath ) );
	}

	// inserted at the bottom so pop() returns stylesheets in insertion order
	private void addProcessingInstruction( StreamSource styleSheetSource )
	{
		stylesheets.add( 0, styleSheetSource );
	}

	private Stack stylesheets = new Stack();
}
