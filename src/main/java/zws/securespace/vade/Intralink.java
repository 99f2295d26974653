package zws.securespace.vade;

/**
 * Repository subtype that adds no members of its own.
 */
public interface Intralink extends Repository {

}
