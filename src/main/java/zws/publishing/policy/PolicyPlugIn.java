/*
 * Marker type for a publishing policy plug-in; it declares no methods.
 */
package zws.publishing.policy;

public interface PolicyPlugIn
{
}
