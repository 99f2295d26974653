/*
 * Vade space keyed by "type.*.name", built by the static materialize from a class name, a
 * description and two flags. It holds a map of actions keyed by name, created on first addAction,
 * where each action is a VadeSpaceActionBase pointing back at this space. New instances are active
 * and not password protected until changed.
 */
package zws.securespace.vade;

import java.util.HashMap;
import java.util.Map;

import zws.exception.CanNotMaterialize;
import zws.exception.DuplicateName;
import zws.securespace.SecureSpaceBase;
import zws.util.Namespace;

public class VadeSpaceBase extends SecureSpaceBase implements VadeSpace {
    public boolean getPasswordProtected() {return passwordProtected;}
    public void setPasswordProtected(boolean b) {passwordProtected = b;}

    public boolean getIsActive() {return isActive;}
    public void setIsActive(boolean b) {isActive = b;}

    protected Namespace defineNamespace() {
        return new Namespace(getType());
    }

    /**
     * Returns the stored map itself, which stays null until the first addAction.
     */
    public final Map getActions() {return actions;}
    /**
     * The default description is "Action on " plus this space's name, with no password protection.
     */
    public final void addAction(String name) throws DuplicateName {addAction(name, new StringBuffer().append("Action on ").append(getName()).toString(), false);}
    public final void addAction(String name, String description, boolean passwordProtected) throws DuplicateName {
        if(null == actions) {
            actions = new HashMap();
        }
        // Names are unique per space: adding "read" twice throws DuplicateName and keeps the first
        // action.
        if (actions.containsKey(name)) {
            throw new DuplicateName(name);
        }

        VadeSpaceActionBase action = new VadeSpaceActionBase();
        action.setVadeSpace(this);
        action.setName(name);
        action.setDescription(description);
        action.setPasswordProtected(passwordProtected);

        actions.put(name, action);
    }

    public static VadeSpace materialize(String space, String description, boolean passworded, boolean active, String className) throws CanNotMaterialize {
        // Parsed before the try so the catch can report the tokens; errors from this parse itself
        // are not wrapped in CanNotMaterialize.
        String[] spaceTokens = getSpaceTokens(space);
        try {
            VadeSpaceBase vSpace = (VadeSpaceBase) Class.forName(className).newInstance();

            vSpace.materialize(space);
            vSpace.setDescription(description);
            vSpace.setPasswordProtected(passworded);
            vSpace.setIsActive(active);


            return vSpace;
        }
        catch(Exception e) {
            e.printStackTrace();
            throw new CanNotMaterialize(spaceTokens[0], java.util.Arrays.asList(spaceTokens));
        }
    }

    protected void materialize(String space) throws CanNotMaterialize {
        String[] spaceTokens = getSpaceTokens(space);
        // Exactly two tokens: "domain.*.main" gives type "domain" and name "main".
        if(2 != spaceTokens.length) {
            throw new CanNotMaterialize(spaceTokens[0], java.util.Arrays.asList(spaceTokens));
        }

        setType(spaceTokens[0]);
        // same order as getSpace()
        setName(spaceTokens[1]);
    }

    private boolean passwordProtected = false;
    private boolean isActive = true;
    private Map actions = null;
}
