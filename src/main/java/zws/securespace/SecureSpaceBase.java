/*
 * Base for secure spaces whose identity is the string namespace, ".*.", name. Type and namespace
 * are computed on first get and cached: type from the class name, namespace from the subclass's
 * defineNamespace, which may read the type. Subclasses parse such strings back in materialize
 * through getSpaceTokens, and setters can replace either cached value.
 */
package zws.securespace;

import java.util.StringTokenizer;

import zws.exception.CanNotMaterialize;
import zws.util.Namespace;
import zws.util.comparator.AlphaNumericComparator;

public abstract class SecureSpaceBase implements SecureSpace {
    /**
     * "zws.x.UserSpaceBase" loses its package and everything from the last "Base", giving
     * "UserSpace"; each capital after the first becomes a dot plus its lower case, giving
     * "user.space".
     */
    protected String defineType() {
        String fqcn = getClass().getName();
        int idx = fqcn.lastIndexOf(DOT);
        if(-1 != idx) {
            fqcn = fqcn.substring(idx + 1);
        }
        idx = fqcn.lastIndexOf("Base");
        if(-1 != idx) {
            fqcn = fqcn.substring(0, idx);
        }

        char[] chars = fqcn.toCharArray();
        chars[0] = fqcn.toLowerCase().charAt(0);
        String t = "";
        for(idx = 0; idx < chars.length; ++idx) {
            char c = chars[idx];
            if(AlphaNumericComparator.isUpperCase(c)) {
                t = t + DOT + fqcn.toLowerCase().charAt(idx);
            }
            else {
                t = t + c;
            }
        }

        return t;
    }
    protected abstract Namespace defineNamespace();

    public final String getType() {
        if(null == type) {
            type = defineType();
        }
        return type;
    }
    public void setType(String s) {type = s;}

    public final Namespace getNamespace() {
        if(null == namespace) {
            namespace = defineNamespace();
        }
        return namespace;
    }
    /**
     * Forces the next getNamespace to call defineNamespace again, needed when values it reads have
     * changed since caching.
     */
    protected void resetNamespace() {
        namespace = null;
    }

    public final void setNamespace(String s) {namespace = new Namespace(s);}
    public final void setNamespace(Namespace n) {namespace = n;}

    /**
     * A namespace printing as "user.space" with name "admins" gives "user.space.*.admins", the
     * form getSpaceTokens splits back.
     */
    public final String getSpace() {
        return getNamespace() + DOT + STAR + DOT + name;
    }
    public final String getName() {return name;}
    public final void setName(String s) {name = s;}

    public final String getDescription() {return description;}
    public final void setDescription(String s) {description = s;}

    protected abstract void materialize(String space) throws CanNotMaterialize;
    /**
     * Splits on stars and trims the separator dots: "intralink.*.srv.*.ds" gives "intralink.",
     * ".srv.", ".ds" and then ["intralink", "srv", "ds"]. The first token loses everything from
     * its last dot; later ones lose their first character and any trailing dot.
     */
    protected static String[] getSpaceTokens(String space) {
        StringTokenizer spaces = new StringTokenizer(space, STAR);
        String[] spaceTokens = new String[spaces.countTokens()];
        String s = spaces.nextToken();
        s = s.substring(0, s.lastIndexOf(DOT));
        spaceTokens[0] = s;
        int idx = 1;
        while (spaces.hasMoreTokens()) {
            s = spaces.nextToken();

            if (s.endsWith(DOT)) {
                s = s.substring(1, s.lastIndexOf(DOT));
            }
            else {
                s = s.substring(1);
            }

            spaceTokens[idx++] = s;
        }
        return spaceTokens;
    }
    
    public final boolean equals(SecureSpace space) {
        return getSpace().equals(space.getSpace());
    }
    public final String toString() {return getSpace();}

    private String name = null;
    private String description = null;

    private Namespace namespace = null;

    private String type = null;

    public static String DOT = ".";
    public static String STAR = "*";
}
