/*
 * Ties an action to its VadeSpace. The namespace comes from that space, and materialize splits a
 * full space string back into namespace and action name, rejecting strings without the separator.
 */
package zws.securespace.vade;

import zws.exception.CanNotMaterialize;
import zws.securespace.SecureSpaceBase;
import zws.util.Namespace;

/**
 * A named action on a VadeSpace; its space is the owning space's, then the action name:
 * <space>.*.<action>.
 */
public class VadeSpaceActionBase extends SecureSpaceBase implements VadeSpaceAction {
    public VadeSpace getVadeSpace() {return vadeSpace;}
    public void setVadeSpace(VadeSpace space) {vadeSpace = space;}

    public boolean getPasswordProtected() {return passwordProtected;}
    public void setPasswordProtected(boolean b) {passwordProtected = b;}

    protected Namespace defineNamespace() {
        // setVadeSpace must run first; with no space set this throws NullPointerException.
        return new Namespace(vadeSpace.getSpace());
    }

    /**
     * The last token is the action name; everything before it is the owning space.
     */
    protected void materialize(String space) throws CanNotMaterialize {
        // lastIndexOf keeps an owning space that itself contains the separator whole in the
        // namespace.
        int idx = space.lastIndexOf(DOT + STAR + DOT);
        if(-1 == idx) {
            throw new CanNotMaterialize("vade space action", space);
        }
        setNamespace(space.substring(0, idx));
        // The 3 skips the DOT STAR DOT separator, so this holds only while that separator is three
        // characters long.
        setName(space.substring(idx + 3));
    }

    private VadeSpace vadeSpace = null;
    private boolean passwordProtected = false;
}
