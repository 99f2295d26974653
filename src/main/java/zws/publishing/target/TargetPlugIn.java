/*
 * Marker type for a publishing target plug-in; it declares no methods.
 */
package zws.publishing.target;

public interface TargetPlugIn
{
}
