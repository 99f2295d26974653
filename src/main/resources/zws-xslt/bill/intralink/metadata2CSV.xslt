<?xml version="1.0" encoding="UTF-8"?>
<!-- Bill of materials as CSV: a header line, then one line per metadata element in document order.
     Columns: level, parent, then the attributes of the top element in their order. Every value is
     quoted, with quotes doubled. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text"/>

  <xsl:variable name="columns" select="/metadata/@*"/>

  <xsl:template match="/">
    <xsl:text>level,parent</xsl:text>
    <xsl:for-each select="$columns">
      <xsl:text>,</xsl:text>
      <xsl:call-template name="quote"><xsl:with-param name="s" select="name()"/></xsl:call-template>
    </xsl:for-each>
    <xsl:text>&#10;</xsl:text>
    <xsl:for-each select="//metadata">
      <xsl:variable name="row" select="."/>
      <xsl:value-of select="count(ancestor::metadata)"/>
      <xsl:text>,</xsl:text>
      <xsl:call-template name="quote"><xsl:with-param name="s" select="ancestor::metadata[1]/@name"/></xsl:call-template>
      <xsl:for-each select="$columns">
        <xsl:variable name="column" select="name()"/>
        <xsl:text>,</xsl:text>
        <xsl:call-template name="quote"><xsl:with-param name="s" select="$row/@*[name() = $column]"/></xsl:call-template>
      </xsl:for-each>
      <xsl:text>&#10;</xsl:text>
    </xsl:for-each>
  </xsl:template>

  <xsl:template name="quote">
    <xsl:param name="s"/>
    <xsl:text>"</xsl:text>
    <xsl:call-template name="double"><xsl:with-param name="s" select="string($s)"/></xsl:call-template>
    <xsl:text>"</xsl:text>
  </xsl:template>

  <xsl:template name="double">
    <xsl:param name="s"/>
    <xsl:choose>
      <xsl:when test="contains($s, '&quot;')">
        <xsl:value-of select="substring-before($s, '&quot;')"/>
        <xsl:text>""</xsl:text>
        <xsl:call-template name="double"><xsl:with-param name="s" select="substring-after($s, '&quot;')"/></xsl:call-template>
      </xsl:when>
      <xsl:otherwise><xsl:value-of select="$s"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
