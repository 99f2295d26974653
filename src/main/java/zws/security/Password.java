package zws.security;

import java.io.Serializable;

/**
 * A password, carried to the secure space services.
 */
public class Password implements Serializable
{
}
