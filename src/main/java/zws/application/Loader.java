/*
 * Builds objects from an XML configuration by streaming it through SAX with rules read from a
 * tag-map file. For each element, the tag map gives an op that creates the element's object and a
 * caller that hands the finished object to the enclosing element's object. Attribute mappings turn
 * attributes into op properties. The static load does the work; the bean form first resolves
 * relative file names against basePath.
 */
package zws.application;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import zws.xml.op.NoOp;
import zws.xml.op.XMLOp;
import zws.xml.op.call.Caller;
import zws.xml.op.create.XMLStringCreator;
import zws.xml.parser.TagMap;

/**
 * Loads a configuration file with the tag map that says, per element, what object it makes and
 * what is done with that object. The config and tag-map files of a Loader bean are resolved
 * against basePath.
 */
public class Loader
{
	public Loader()
	{
	}

	/**
	 * Reads the tag map, then creates and wires the objects of the configuration.
	 */
	public static void load(File config, File tagMap)
		throws Exception
	{
		Map actions = new HashMap();
		Map targets = new HashMap();
		Map attributeMappings = new HashMap();
		new TagMap().load(tagMap, actions, targets, attributeMappings);

		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Turns off external general and parameter entities, so the parser reads only the
		// configuration file itself. A parser that lacks these features throws here.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.newSAXParser().parse(config, new Handler(actions, targets, attributeMappings));
	}

	public void load()
		throws Exception
	{
		load(resolve(getConfig()), resolve(getTagMap()));
	}

	private File resolve(String name)
	{
		File f = new File(name);
		// Absolute names, and any name when basePath is unset, are used as given, that is relative
		// to the working directory.
		if (!f.isAbsolute() && null != getBasePath())
		{
			f = new File(getBasePath(), name);
		}
		return f;
	}

	public String getBasePath()
	{
		return basePath;
	}

	public void setBasePath(String value)
	{
		basePath = value;
	}

	public String getConfig()
	{
		return config;
	}

	public void setConfig(String value)
	{
		config = value;
	}

	public String getTagMap()
	{
		return tagMap;
	}

	public void setTagMap(String value)
	{
		tagMap = value;
	}

	private String basePath;
	private String config;
	private String tagMap;

	/**
	 * Keeps one frame per open element. An element's object is made at its start tag, so its
	 * children can attach to it, and its target runs at its end tag with the enclosing element's
	 * object as target object.
	 */
	private static class Handler extends DefaultHandler
	{
		Handler(Map actions, Map targets, Map attributeMappings)
		{
			this.actions = actions;
			this.targets = targets;
			this.attributeMappings = attributeMappings;
		}

		public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException
		{
			XMLOp action = (XMLOp)actions.get(qName);
			if (null == action)
			{
				throw new SAXException("No tag mapping for element: " + qName);
			}
			Frame frame = new Frame();
			// Each element gets its own copy of the mapped op, so state set by one element does
			// not carry over to another element with the same tag.
			frame.op = (XMLOp)action.duplicate();
			try
			{
				// String creators wait for the element's text, which is complete only at the end
				// tag. No-ops make no object, so their frame object stays null.
				if (!(frame.op instanceof XMLStringCreator) && !(frame.op instanceof NoOp))
				{
					frame.op.initialize(attributeValues(qName, atts));
					frame.object = frame.op.process();
				}
			}
			catch (SAXException e)
			{
				// Rethrown as is so the handler below does not wrap it a second time.
				throw e;
			}
			catch (Exception e)
			{
				throw new SAXException("Error in element " + qName + ": " + e.getMessage(), e);
			}
			stack.push(frame);
		}

		/**
		 * Maps each attribute to its bean property, converted to the mapped type, with defaults
		 * for absent ones. An attribute the tag map does not name is an error. Not called for
		 * no-op elements, whose attributes are ignored with them.
		 */
		private Map attributeValues(String qName, Attributes atts)
			throws Exception
		{
			// An element with no mapping entry is still checked, and then any attribute on it is
			// unknown and throws.
			Map mappings = (Map)attributeMappings.get(qName);
			if (null == mappings)
			{
				mappings = new HashMap();
			}
			for (int i = 0; i < atts.getLength(); i++)
			{
				if (!mappings.containsKey(atts.getQName(i)))
				{
					throw new SAXException("Unknown attribute " + atts.getQName(i) + " in element: " + qName);
				}
			}
			Map values = new HashMap();
			Iterator i = mappings.entrySet().iterator();
			while (i.hasNext())
			{
				Map.Entry entry = (Map.Entry)i.next();
				TagMap.AttributeMapping mapping = (TagMap.AttributeMapping)entry.getValue();
				// An absent attribute passes null to convertValue. A null result falls back to the
				// default, and only when that is also null is a required attribute an error;
				// optional attributes left without a value are not put in the map.
				Object value = mapping.convertValue(atts.getValue((String)entry.getKey()));
				if (null == value)
				{
					value = mapping.getDefaultValue();
				}
				if (null == value && mapping.getRequired())
				{
					throw new SAXException("Missing required attribute " + entry.getKey() + " in element: " + qName);
				}
				if (null != value)
				{
					values.put(mapping.getPropertyName(), value);
				}
			}
			return values;
		}

		public void characters(char[] ch, int start, int length)
		{
			// Text before the root is dropped. Text arriving in several chunks is appended to the
			// innermost open element, including whitespace between its child elements.
			if (!stack.isEmpty())
			{
				((Frame)stack.peek()).text.append(ch, start, length);
			}
		}

		public void endElement(String uri, String localName, String qName)
			throws SAXException
		{
			Frame frame = (Frame)stack.pop();
			try
			{
				if (frame.op instanceof XMLStringCreator)
				{
					frame.op.initialize(frame.text.toString());
					frame.object = frame.op.process();
				}
				// A tag with no target mapping throws NullPointerException here, which is reported
				// as an element error. The root's target gets a null target object.
				Caller target = (Caller)((Caller)targets.get(qName)).duplicate();
				target.setTargetObject(stack.isEmpty() ? null : ((Frame)stack.peek()).object);
				// The element's own object, null for no-ops, is the single argument of the call.
				target.resetParameters(new Object[] { frame.object });
				target.invoke();
			}
			catch (Exception e)
			{
				throw new SAXException("Error in element " + qName + ": " + e.getMessage(), e);
			}
		}

		private Map actions;
		private Map targets;
		private Map attributeMappings;
		private Stack stack = new Stack();
	}

	private static class Frame
	{
		XMLOp op;
		Object object;
		StringBuffer text = new StringBuffer();
	}
}
