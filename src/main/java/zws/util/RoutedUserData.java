package zws.util;

import java.io.Serializable;

/**
 * Routed data that belongs to a user.
 */
public interface RoutedUserData extends RoutedData, Serializable
{
}
