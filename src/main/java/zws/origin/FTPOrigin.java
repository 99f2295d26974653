/*
 * Declares FTPOrigin as an empty class with no fields or methods.
 */
package zws.origin;

public class FTPOrigin {

}
