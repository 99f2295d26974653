package zws.op.util;

import java.lang.reflect.Method;

import zws.exception.InvalidValue;
import zws.exception.NameNotFound;
import zws.op.OpBase;

/**
 * Retrieves a property from a java object, calling the "getX" method
 * where X is the property name. The return value of the get method is
 * placed on the results
 */
public class Getter extends OpBase
{
	//	Public methods
	/**
	 * Forces the Operation object to exceute, must be called after
	 * all parameters are set.
	 *
	 * @exception	Exception		if the there are problems invoking
	 *									the "getX" method, an
	 *									Exception is thrown
	 */
	public void execute() throws Exception
	{
		// check for valid state
		if (opObject == null) {
			throw new InvalidValue("functorObject");
		}
		if (propertyName == null) {
			throw new InvalidValue("propertyName");
		}

		// change first letter of name to upper case
		char pn[] = propertyName.toCharArray();
		// Only the first character is upper-cased, so "partNumber" becomes "getPartNumber". An
		// empty propertyName makes pn[0] throw ArrayIndexOutOfBoundsException.
		pn[0] = Character.toUpperCase(pn[0]);
		String uCPropertyName = new String(pn);

		// put state in result
		String methodName = "get" + uCPropertyName;
		try {
			// Null parameter types and null arguments select and call a no-argument method.
			// Reflection treats null as an empty array here.
			Class[]	noArgs = null;
			Object[]	noObjs = null;
			// getMethod finds only public methods, including inherited ones.
			Method propGetter =
				opObject.getClass().getMethod(methodName, noArgs);
			Object propertyValue = propGetter.invoke(opObject, noObjs);
			setResult(propertyValue);
		}
		catch (NoSuchMethodException nsme) {
			// Only a missing getter becomes NameNotFound. Exceptions thrown inside the getter
			// propagate from invoke() wrapped in InvocationTargetException.
			throw new NameNotFound(methodName, opObject.getClass().getName());
		}
	}

	/**
	 * Sets the object where the method will be invoked.
	 *
	 * @param		obj			Object to get from
	 */
	public void setObject(Object obj)
	{	opObject = obj;	}

	/**
	 * Sets the name of the property to get value
	 *
	 * @param		name			Name of property
	 */
	public void setPropertyName(String name)
	{	propertyName = name;	}

	//	Private data
	private Object opObject = null;
	private String propertyName = null;

}
