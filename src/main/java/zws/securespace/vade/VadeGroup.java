package zws.securespace.vade;

/**
 * Vade space type that adds no members of its own.
 */
public interface VadeGroup extends VadeSpace {

}
