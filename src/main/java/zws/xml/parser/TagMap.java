package zws.xml.parser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import zws.xml.op.NoOp;
import zws.xml.op.XMLOp;
import zws.xml.op.call.AddInvoker;
import zws.xml.op.call.Caller;
import zws.xml.op.call.NoOpCommand;
import zws.xml.op.call.PropertySetter;
import zws.xml.op.call.StaticMethodCaller;
import zws.xml.op.create.InstanceCreator;
import zws.xml.op.create.XMLStringCreator;

/**
 * Reads tag map instructions and fills maps of actions, targets and attribute mappings per tag.
 *
 * Each tag below the root element maps to an action (no-op, new-instance or create-string) and a
 * target (add, set-property, call-method, call-static-method or no-op). Tags whose action creates
 * an object may contain attribute mappings with the attributes property, type, default and required.
 */
public class TagMap extends DefaultHandler {

	// Actions
	private static String NO_OP = "no-op";
	private static String ACTION_CREATE_OBJECT = "new-instance";
	private static String ACTION_CREATE_STRING = "create-string";

	// Targets
	private static String DEFAULT_TARGET_TYPE = "add";
	private static String TARGET_ADD_TO_PARENT = "add";
	private static String TARGET_SET_PROPERTY_ON_PARENT = "set-property";
	private static String TARGET_CALL_METHOD_ON_PARENT = "call-method";
	private static String TARGET_CALL_STATIC_METHOD_ON_CLASS = "call-static-method";

	// Tag Map Attributes 
	private static String ATTRIBUTE_ACTION_TYPE = "action";
	private static String ATTRIBUTE_TARGET_TYPE = "target";
	private static String ATTRIBUTE_FQCN = "class";
	private static String ATTRIBUTE_TARGET_FQCN = "target-class";
	private static String ATTRIBUTE_TARGET_METHOD = "method";
	private static String ATTRIBUTE_TARGET_PROPERTY = "property";
	private static String ATTRIBUTE_IGNORE = "ignore";
	
	// Attribute Attributes
	private static String ATTRIBUTE_CLASS = "class";  
	private static String ATTRIBUTE_STATIC_METHOD = "static-method";
	private static String ATTRIBUTE_METHOD = "method";

	private static String ATTRIBUTE_INSTANCE_OF = "instance-of";
	private static String ATTRIBUTE_PROPERTY = "property";	
	private static String ATTRIBUTE_PROPERTY_DEFAULT_VALUE = "default";	
	private static String ATTRIBUTE_PROPERTY_REQUIRED = "required";	
	
	private static String ROOT_ELEMENT = "instructions";
	
	private static String MODE_READ_TAG_MAPPING = "read tag mapping";
	private static String MODE_READ_ATTRIBUTE_MAPPING = "read attribute mapping";
	/**
	 * Only ever assigned one of the two MODE_ constants, so startElement and endElement compare it
	 * by reference.
	 */
	private String mode;
	/**
	 * Name of the tag mapping being read; it is also the key for that tag's attribute list in
	 * attributeListMappings.
	 */
	private String currentTagMapping;
	
	private Map actionMappings;
	private Map targetMappings;
	private Map attributeListMappings;


	/**
	 * Creates a TagMap with empty action and target maps.
	 */
	public TagMap() {
		// attributeListMappings stays null here; only the protected constructor sets it, and every
		// load parses with such an instance.
		actionMappings = new HashMap();
		targetMappings = new HashMap();
	}

	
	/**
	 * Constructor exists so that mappings can be manipulated in memory.
	 * @param actionMap The map to populate with action mappings
	 * @param targetMap The map to populate with target mappings
	 * @param attributeMappings The map to populate with attribute mappings
	 */
	protected TagMap(Map actionMap, Map targetMap, Map attributeMappings) {
		actionMappings = actionMap;
		targetMappings = targetMap;
		attributeListMappings = attributeMappings;
	}


	/**
	 * Reads xml document from an arbitrary InputSource and populates the given maps. Processing is done by
	 * a separate TagMap instance that holds the given maps.
	 * 
	 * @param xml Source of the tag map instructions.
	 * @param actionMap The map to popuate
	 * @param targetMap The map to populate
	 * @param attributeMappings The map to populate with attribute mappings
	 * @throws SAXException When the document has syntactical errors
	 * @throws ParserConfigurationException When it-s not possible to create a parser.
	 * @throws IOException When the required source or resource can not be loaded.
	 */
	public void load(InputSource xml, Map actionMap, Map targetMap, Map attributeMappings) throws SAXException, ParserConfigurationException, IOException {
		XMLValidator.validate(xml,false);
		// The maps are filled by a fresh handler, so the maps of the instance load is called on
		// are never changed.
		TagMap.getParser(false).parse(xml,new TagMap(actionMap, targetMap, attributeMappings));			
	}
	
	
	/**
	 * Reads xml document from an arbitrary InputStream and populates the given maps. Processing is done by
	 * a separate TagMap instance that holds the given maps.
	 * 
	 * @param xml Source of the tag map instructions.
	 * @param actionMap The map to popuate
	 * @param targetMap The map to populate
	 * @param attributeMappings The map to populate with attribute mappings
	 * @throws SAXException When the document has syntactical errors
	 * @throws ParserConfigurationException When it-s not possible to create a parser.
	 * @throws IOException When the required source or resource can not be loaded.
	 */
	public void load(InputStream xml, Map actionMap, Map targetMap, Map attributeMappings) throws SAXException, ParserConfigurationException, IOException {
		XMLValidator.validate(xml,false);
		TagMap.getParser(false).parse(xml,new TagMap(actionMap, targetMap, attributeMappings));			
	}


	/**
	 * Reads xml document from an arbitrary File and populates the given maps. Processing is done by
	 * a separate TagMap instance that holds the given maps.
	 * 
	 * @param xml Source of the tag map instructions.
	 * @param actionMap The map to popuate
	 * @param targetMap The map to populate
	 * @param attributeMappings The map to populate with attribute mappings
	 * @throws SAXException When the document has syntactical errors
	 * @throws ParserConfigurationException When it-s not possible to create a parser.
	 * @throws IOException When the required source or resource can not be loaded.
	 */
	public void load(File xml, Map actionMap, Map targetMap, Map attributeMappings) throws SAXException, ParserConfigurationException, IOException {
		XMLValidator.validate(xml,false);
		TagMap.getParser(false).parse(xml,new TagMap(actionMap, targetMap, attributeMappings));			
	}


	/**
	 * Reads xml document from an arbitrary String (a URI) and populates the given maps. Processing is done by
	 * a separate TagMap instance that holds the given maps.
	 * 
	 * @param xml Source of the tag map instructions.
	 * @param actionMap The map to popuate
	 * @param targetMap The map to populate
	 * @param attributeMappings The map to populate with attribute mappings
	 * @throws SAXException When the document has syntactical errors
	 * @throws ParserConfigurationException When it-s not possible to create a parser.
	 * @throws IOException When the required source or resource can not be loaded.
	 */
	public void load(String xml, Map actionMap, Map targetMap, Map attributeMappings) throws SAXException, ParserConfigurationException, IOException {
		XMLValidator.validate(xml,false);
		TagMap.getParser(false).parse(xml,new TagMap(actionMap, targetMap, attributeMappings));			
	}


    /**
     * validate is false in every call shown.
     */
    private static SAXParser getParser(boolean validate) throws SAXException, ParserConfigurationException {
    	SAXParserFactory factory = SAXParserFactory.newInstance();
    	factory.setValidating(validate);
    	// External entities are not resolved
    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	return factory.newSAXParser();
    }


	/**
     * Reads the document.
     */
	public void startDocument() {
		// Each parse starts in tag-mapping mode, whatever mode an earlier parse on the same
		// handler ended in.
		mode = MODE_READ_TAG_MAPPING;
	}


	/**
     * Ends the document.
	 */
	public void endDocument() {		
	}

	
	/**
     * Processes a starting element based on the element type and current state.
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws TagMapException {
		if (MODE_READ_TAG_MAPPING == mode) {
			processTagMapping(namespaceURI, localName, qName, atts);
		} else if (MODE_READ_ATTRIBUTE_MAPPING == mode) {
			processAttributeMapping(namespaceURI, localName, qName, atts);			
		}
	}

	/**
	 * Attribute mode ends only at the closing tag whose name is the same String reference as
	 * currentTagMapping; closing property elements leave it on.
	 */
	public void endElement(String namespaceURI, String localName, String qName) {
		if ((MODE_READ_ATTRIBUTE_MAPPING == mode) && (qName == currentTagMapping)){
			currentTagMapping = null;
			mode = MODE_READ_TAG_MAPPING;
		}
	}


	/**
     * Processes a tag mapping when in MODE_READ_TAG_MAPPING
	 */
	private void processTagMapping(String namespaceURI, String localName, String qName, Attributes atts) throws TagMapException {
		
		// Save this as the current tag mapping so that we can more easily map attributes
		currentTagMapping = qName;
		
		// currentTagMapping is set even for the root, but the root gets no action, target or
		// attribute list.
		if (qName.equals(ROOT_ELEMENT))
			return;
		
		// Try and populate the target
		XMLOp action = extractAction(qName, atts);
		// extractAction runs first and may switch to attribute mode, so children of a new-instance
		// tag are read as property mappings, not as tags.
		Caller target = extractTarget(qName, atts);

		// Store the XMLOp and the target
		Object previousAction = actionMappings.put(qName, action);
		Object previousTarget = targetMappings.put(qName, target);
		
		// Both puts run before this check, so on a duplicate the maps already hold the second
		// mapping when the exception is thrown.
		if ((null != previousAction) || (null != previousTarget)) {
			throw new TagMapException("Found duplicate tag mapping:" + qName + "!");
		}
	}
	
	/**
	 * Converts names from xml-naming to java-naming.
	 * @param xmlName A dash separated xml name, e.g. my-variable-name
	 * @return The java name for the given xml name, e.g. myVariableName
	 */
	private String xml2JavaNaming(String xmlName) {
		// Empty segments are skipped: "a--b" and "-a-b" both give "aB".
		StringTokenizer tok = new StringTokenizer(xmlName, "-");
		String javaName = "";
		
		if (tok.hasMoreTokens()) {
			javaName = javaName + tok.nextToken();
		} 
		while (tok.hasMoreTokens()) {
			String nugget = tok.nextToken();
			// Each later segment gets its first letter upper-cased: "my-variable-name" gives
			// "myVariableName".
			javaName = javaName + nugget.substring(0,1).toUpperCase() + nugget.substring(1);
		}
		
		// Only an empty name or one made only of dashes, such as "--", yields no tokens; it is
		// returned unchanged.
		if (javaName.equals("")) {
			// Nothing was specified, so use the default, xml name
			javaName = xmlName;
		}
		
		return javaName;
	}

	/**
     * Processes an attribute mapping when in MODE_READ_ATTRIBUTE_MAPPING
	 */
	private void processAttributeMapping(String namespaceURI, String localName, String qName, Attributes atts) throws TagMapException {
		// One attribute list per tag mapping, created at its first property element.
		Map attributeList = (Map) attributeListMappings.get(currentTagMapping);
		if (null == attributeList) {
			attributeList = new HashMap();
			attributeListMappings.put(currentTagMapping,attributeList);
		}
		
		String propertyName = atts.getValue(ATTRIBUTE_PROPERTY);		
		if (null == propertyName) {
			// Without a property attribute the element name is converted: "max-size" maps to
			// property "maxSize".
			propertyName = xml2JavaNaming(qName);
		}
		
		String defaultValue = atts.getValue(ATTRIBUTE_PROPERTY_DEFAULT_VALUE);		
		String reqd = atts.getValue(ATTRIBUTE_PROPERTY_REQUIRED);		

		boolean required = false;
		// Case-insensitive: "TRUE" counts as true; values other than true or false are rejected
		// below.
		if (null != reqd)
			required = reqd.toLowerCase().equals("true");
		
		// An empty default counts as none, so default="" together with required="true" is
		// accepted.
		if ((null != defaultValue) && (!defaultValue.equals("")) && required) {
			throw new TagMapException("Can not specify both " + ATTRIBUTE_PROPERTY_DEFAULT_VALUE + " and " + ATTRIBUTE_PROPERTY_REQUIRED + "=\"true\"" + " for property mapping: "  + qName + " in tag mapping: " + currentTagMapping + "!" );
		}
		
		// With an invalid value required stays false, so this check, not the one above, reports
		// it.
		if ((null != reqd) && !(reqd.toLowerCase().equals("false")) && !(reqd.toLowerCase().equals("true"))) {
			throw new TagMapException("Attribute " + ATTRIBUTE_PROPERTY_REQUIRED + "=\"" + reqd + "\" - it must either be \"true\" or \"false\" for property mapping: "  + qName + " in tag mapping: " + currentTagMapping  + "!" );
		}
		
		// The constructor stores this as written, not through setType, so the name is
		// case-sensitive: type="Int" leaves the default a String.
		String type = atts.getValue("type");
		// Throws if the default does not parse as the given type.
		AttributeMapping aMap = new AttributeMapping(propertyName, type,  defaultValue, required);
		
		// 	Add the mapping onto the current attributeList
		
		Object previous = attributeList.put(qName, aMap);
		// put runs first, so the duplicate has already replaced the earlier mapping when this
		// throws.
		if (null != previous){
			throw new TagMapException( "Found duplicate property mapping:" + qName + "!" );
		}
	}
	
	/**
     * Determines the target for a tag mapping from its attributes.
	 */
	private Caller extractTarget(String qName, Attributes atts) throws TagMapException {
		
		// Try and find target Type
		String targetType = null;

		// Precedence: ignore="true", target, method, static-method, property, then no-op.
		if ("true".equalsIgnoreCase(atts.getValue(ATTRIBUTE_IGNORE))) {
			targetType = NO_OP;
		} else if (null != atts.getValue(ATTRIBUTE_TARGET_TYPE)) {
			targetType = atts.getValue(ATTRIBUTE_TARGET_TYPE);
		} else if (null != atts.getValue(ATTRIBUTE_METHOD)) {
			targetType = TARGET_CALL_METHOD_ON_PARENT;
		} else if (null != atts.getValue(ATTRIBUTE_STATIC_METHOD)) {
			targetType = TARGET_CALL_STATIC_METHOD_ON_CLASS;
		} else if (null != atts.getValue(ATTRIBUTE_PROPERTY)) {
			targetType = TARGET_SET_PROPERTY_ON_PARENT;
		} 

		else {
			targetType = NO_OP; // ignore mode was not specified, so nothing is presumed
		}

		Caller target = null;

		if (null == targetType) {
			targetType = DEFAULT_TARGET_TYPE;
		}

		// The branches below are tested independently; an unknown target value matches none and
		// leaves target null.
		if (targetType.equals(TARGET_ADD_TO_PARENT)) {
			target = new AddInvoker();
		}
		
		if (targetType.equals(TARGET_SET_PROPERTY_ON_PARENT)) {
			String propertyName = atts.getValue(ATTRIBUTE_PROPERTY);
			if (null == propertyName) {
				// ATTRIBUTE_PROPERTY and ATTRIBUTE_TARGET_PROPERTY are both "property", so this
				// reads the same attribute again.
				propertyName = atts.getValue(ATTRIBUTE_TARGET_PROPERTY);
			}
			if ((null == propertyName) || propertyName.equals("")) {
				throw new TagMapException(qName + "property not specified.");				
			}
			target = new PropertySetter(propertyName);	
		}

		if (targetType.equals(TARGET_CALL_METHOD_ON_PARENT)) {
			String methodName = atts.getValue(ATTRIBUTE_METHOD);
			if (null == methodName) {
				methodName = atts.getValue(ATTRIBUTE_TARGET_METHOD);
			}
			if ((null == methodName) || methodName.equals("")) {
				throw new TagMapException(qName + ": method not specified.");				
			}
			target = new Caller(methodName);
		}

		if (targetType.equals(TARGET_CALL_STATIC_METHOD_ON_CLASS)) {
			String methodName = atts.getValue(ATTRIBUTE_STATIC_METHOD);
			if (null == methodName) {
				methodName = atts.getValue(ATTRIBUTE_TARGET_METHOD);
			}
			// ATTRIBUTE_CLASS and ATTRIBUTE_FQCN are both "class".
			String fqcn = atts.getValue(ATTRIBUTE_CLASS);
			if (null == fqcn) {
				fqcn = atts.getValue(ATTRIBUTE_TARGET_FQCN);
			}
			// The class is checked before the method, so a tag missing both reports the class.
			if ((null == fqcn) || (fqcn.equals(""))) {
				throw new TagMapException(qName + " class not specified");
			}			
			if ((null == methodName) || methodName.equals("")) {
				throw new TagMapException(qName + " static-method not specified");
			}

			Class targetClass = null;
			try {
				// Class.forName also initialises the class; Errors it throws are not Exceptions
				// and pass through. The caught exception's cause is not kept.
				targetClass = Class.forName(fqcn);
			} catch (Exception e) {
				throw new TagMapException("Could not find class:" + fqcn);
			}
			target = new StaticMethodCaller(targetClass, methodName);
		}

		if (targetType.equals(NO_OP)) {
			target = new NoOpCommand();
		}
		if (null == target) {
			throw new TagMapException("Unknown " + ATTRIBUTE_TARGET_TYPE + " specified in tag: " + qName + " " + ATTRIBUTE_TARGET_TYPE + "=\"" + targetType + "\"!");
		}

		return target;
	}

	
	/**
	 * Extracts the action for a given tag map.
	 * @param qName Which element of the tag map are we processing
	 * @param atts What were the associated attributes.
	 * @return The action to apply when processing elements of the given tag.
	 */
	private XMLOp extractAction(String qName, Attributes atts) throws TagMapException {
		
		XMLOp action = null;
		
		// Figure out what type of action we're supposed to create
		
		// Try and find the appropriate action type
		String actionType = null;
			
		// Case-insensitive; a missing ignore attribute is simply not "true".
		if ("true".equalsIgnoreCase(atts.getValue(ATTRIBUTE_IGNORE))) {
			actionType = NO_OP;
		}
		else if (null != atts.getValue(ATTRIBUTE_INSTANCE_OF)) {
			// instance-of overrides any action attribute.
			actionType = ACTION_CREATE_OBJECT;
		} else {
			actionType = atts.getValue(ATTRIBUTE_ACTION_TYPE);
		} 

		if (null == actionType) {
			throw new TagMapException( qName + ": Can not determine action. [" + ATTRIBUTE_IGNORE + ", " + ATTRIBUTE_INSTANCE_OF + "]" );
		}

		if (actionType.equals(ACTION_CREATE_OBJECT)) {
			// Mode changes before the class is checked; a TagMapException below ends the parse
			// anyway.
			mode = MODE_READ_ATTRIBUTE_MAPPING;
			String fqcn = atts.getValue(ATTRIBUTE_INSTANCE_OF);
			if (null == fqcn) {
				fqcn = atts.getValue(ATTRIBUTE_FQCN);
			}
			if ((null == fqcn) || (fqcn.equals(""))) {
				throw new TagMapException("Need to specify fqcn attribute (fully qualified class name) to create an object for tag: " + qName + "!");
			}
			try {
				// Loaded only to prove it exists; InstanceCreator receives the name, not the
				// Class.
				Class.forName(fqcn);
			} catch (Exception e) {
				throw new TagMapException("Could not load class specified in tag: " + qName + "[fqcn=" + fqcn + "]!");
			}
			action = new InstanceCreator(fqcn);
		}
		if (actionType.equals(ACTION_CREATE_STRING)) {
			action = new XMLStringCreator();
		}

		if (actionType.equals(NO_OP)) {
			action = new NoOp();
		}

		if (null == action) {
			throw new TagMapException("Unknown " + ATTRIBUTE_ACTION_TYPE + " specified in tag: " + qName + " " + ATTRIBUTE_ACTION_TYPE + "=\"" + actionType + "\"!");
		}		

		return action;
	}


	/**
	 * Non-static inner class: each instance keeps a reference to the TagMap that created it.
	 */
	public class AttributeMapping {
		private String propertyName;
		private boolean required;
		private Object defaultValue;
		private String type;
		
		public AttributeMapping(String name, String type, String defaultValue, boolean required) throws TagMapException {
			this.propertyName = name;
			this.type = type;
			// Converted with type as passed in; conversion errors propagate out of the
			// constructor.
			this.defaultValue = this.convertValue(defaultValue);
			this.required = required;
		}
		
		public String getPropertyName() {
			return propertyName;
		}

		public void setPropertyName(String propertyName) {
			this.propertyName = propertyName;
		}
		public boolean getRequired() {
			return required;
		}
		public void setRequired(boolean required) {
			this.required = required;
		}
		public Object getDefaultValue() {
			return defaultValue;
		}
		public void setDefaultValue(Object defaultValue) {
			// Stored as given, with no conversion to type.
			this.defaultValue = defaultValue;
		}

		// Validates the value and converts it to this mapping's type; unknown types keep the string
		public Object convertValue(String v) throws TagMapException {
			if (null == v)
				return null;
			
			if ("string".equals(type)) {
				return v;
			} else if ("boolean".equals(type)) {
				// Value could be true, false, or error out
				if (!(v.toLowerCase().equals("true") || v.toLowerCase().equals("t") || v.toLowerCase().equals("false") || v.toLowerCase().equals("f"))) {
					throw new TagMapException( "The value: \"" + v + "\" is not a valid boolean!");	
				}
				// Accepts true, t, false or f in any case: "F" gives false, "True" gives true.
				return Boolean.valueOf(v.toLowerCase().startsWith("t"));
			} else if ("int".equals(type) || "integer".equals(type)) {
				try {
					// Parsed once to validate and again to build the value; "2147483648" is beyond
					// int range and rejected.
					Integer.parseInt(v);
				} catch (Exception e) { 
					throw new TagMapException( "The value: \"" + v + "\" is not a valid int!");
				}
				return Integer.valueOf(v);
			} else if ("long".equals(type)) {
				try {
					Long.parseLong(v);
				} catch (Exception e) { 
					throw new TagMapException( "The value: \"" + v + "\" is not a valid long!");
				}
				return Long.valueOf(v);
			} else if ("float".equals(type)) {
				try {
					Float.parseFloat(v);
				} catch (Exception e) { 
					throw new TagMapException( "The value: \"" + v + "\" is not a valid floating point!");
				}
				return Float.valueOf(v);
			} else if ("double".equals(type)) {
				try {
					Double.parseDouble(v);
				} catch (Exception e) { 
					throw new TagMapException( "The value: \"" + v + "\" is not a valid double floating point!");
				}
				return Double.valueOf(v);
			}
						
			// Also reached when type is null, since no branch matches null.
			return v;
		}
		
		public void setType(String type) {
			// Changing the type does not reconvert a default already stored.
			if (null == type)
				this.type = "string";
			else
				this.type = type.toLowerCase();
		}
	 	
		public String getType() {
			return (null == type) ? "String" : type;
		}
	}

}
