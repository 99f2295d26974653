/*
 * Repository whose namespace embeds the server name, so its space string reads
 * "type.*.server.*.name"; materialize parses exactly that three-part form back.
 */
package zws.securespace.vade;

import zws.exception.CanNotMaterialize;
import zws.util.Namespace;

public class IntralinkBase extends RepositoryBase implements Intralink{
    protected Namespace defineNamespace() {
        return new Namespace(getType() + DOT + STAR + DOT + getServerName());
    }

    protected void materialize(String space) throws CanNotMaterialize {
        String[] spaceTokens = getSpaceTokens(space);
        // "intralink.*.srv.*.ds" sets type "intralink", server "srv" and name "ds".
        if(3 != spaceTokens.length) {
            throw new CanNotMaterialize(spaceTokens[0], spaceTokens);
        }

        setType(spaceTokens[0]);
        // same order as getSpace()
        setServerName(spaceTokens[1]);
        // same order as getSpace()
        setName(spaceTokens[2]);
    }
}
