/*
 * Declares an origin class with no fields, methods or declared superclass.
 */
package zws.origin;

public class URLOrigin {
}
