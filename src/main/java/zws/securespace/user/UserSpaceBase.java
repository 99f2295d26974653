/*
 * User space whose namespace is its own type, so its space string reads "type.*.name". Instances
 * come from the static materialize, which creates a class by name and then parses the string into
 * type and name.
 */
package zws.securespace.user;

import java.util.Collection;

import zws.exception.CanNotMaterialize;
import zws.securespace.SecureSpaceBase;
import zws.securespace.User;
import zws.securespace.vade.VadeSpace;
import zws.util.Namespace;

public class UserSpaceBase extends SecureSpaceBase implements UserSpace {
    protected Namespace defineNamespace() {
        return new Namespace(getType());
    }

    public Collection everyone() {
        return null;
    }
    
    public final void add(User user) {}
    public final void add(VadeSpace vade) {}
    public final void add(UserSpace subSpace) {}

    public final Collection getUsers() {return null;}
    public final Collection getVadeSpaces() {return null;}
    public final Collection getSubSpaces() {return null;}

    /**
     * The class needs an accessible no-argument constructor. Any failure, from loading or casting
     * the class to a CanNotMaterialize from parsing, is printed and replaced by one naming the
     * class and the string.
     */
    public static UserSpace materialize(String space, String description, String className) throws CanNotMaterialize {
        try {
            UserSpaceBase uSpace = (UserSpaceBase) Class.forName(className).newInstance();
            uSpace.materialize(space);
            uSpace.setDescription(description);
            return uSpace;
        }
        catch(Exception e) {
            e.printStackTrace();
            throw new CanNotMaterialize(className, space);
        }
    }
    
    protected void materialize(String space) throws CanNotMaterialize {
        String[] spaceTokens = getSpaceTokens(space);
        // Exactly two tokens: "user.space.*.admins" gives type "user.space" and name "admins".
        if(2 != spaceTokens.length) {
            throw new CanNotMaterialize(spaceTokens[0], spaceTokens);
        }

        setType(spaceTokens[0]);
        // same order as getSpace()
        setName(spaceTokens[spaceTokens.length - 1]);
    }
}
