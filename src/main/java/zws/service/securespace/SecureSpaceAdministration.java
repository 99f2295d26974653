package zws.service.securespace;

import java.io.Serializable;

/**
 * Contract of the administration views; it has no members yet.
 */
public interface SecureSpaceAdministration extends Serializable {
}
