/*
 * Checks that Stylizer applies its stylesheets in the order added, each to the output of the one
 * before. The xslt helper wraps one template in a stylesheet that writes XML with no declaration.
 */
package zws.xml.xslt;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class StylizerTest
{
	private static ByteArrayInputStream xslt(String template)
	{
		return new ByteArrayInputStream(("<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
			+ "<xsl:output method='xml' omit-xml-declaration='yes'/>" + template + "</xsl:stylesheet>").getBytes());
	}

	@Test
	public void appliesStylesheetsInOrderAddedAsAChain() throws Exception
	{
		Stylizer s = new Stylizer();
		s.addProcessingInstruction(xslt("<xsl:template match='/a'><b><xsl:value-of select='.'/></b></xsl:template>"));
		// This template matches the root b that the first stylesheet produced, so it can only fire
		// if the stylesheets run as a chain: a, then b, then c.
		s.addProcessingInstruction(xslt("<xsl:template match='/b'><c>[<xsl:value-of select='.'/>]</c></xsl:template>"));
		s.setSource(new ByteArrayInputStream("<a>x</a>".getBytes()));
		s.execute();
		assertEquals("<c>[x]</c>", s.getResult().toString());
	}
}
