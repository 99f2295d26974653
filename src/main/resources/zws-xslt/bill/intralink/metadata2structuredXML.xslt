<?xml version="1.0" encoding="UTF-8"?>
<!-- Bill of materials as a tree: one item per metadata element, with its attributes, holding the
     items of its sub-components. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/">
    <bill>
      <xsl:apply-templates select="metadata"/>
    </bill>
  </xsl:template>

  <xsl:template match="metadata">
    <item>
      <xsl:copy-of select="@*"/>
      <xsl:apply-templates select="sub-components/metadata"/>
    </item>
  </xsl:template>
</xsl:stylesheet>
