<?xml version="1.0" encoding="UTF-8"?>
<!-- Bill of materials as a list: one item per metadata element in document order, with its level
     (0 for the top) and the name of its parent. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" indent="yes"/>

  <xsl:template match="/">
    <bill>
      <xsl:for-each select="//metadata">
        <item level="{count(ancestor::metadata)}" parent="{ancestor::metadata[1]/@name}">
          <xsl:copy-of select="@*"/>
        </item>
      </xsl:for-each>
    </bill>
  </xsl:template>
</xsl:stylesheet>
