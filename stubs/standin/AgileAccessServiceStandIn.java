package standin;

import java.util.Collection;
import java.util.Iterator;

import com.agile.api.AgileSessionFactory;
import com.agile.api.APIException;
import com.agile.api.ChangeConstants;
import com.agile.api.IChange;
import com.agile.api.IDataObject;
import com.agile.api.ItemConstants;

import zws.data.Metadata;
import zws.data.MetadataBase;
import zws.data.eco.ECO;
import zws.origin.AgileOrigin;
import zws.security.Authentication;
import zws.service.datasource.agile.AgileAccessServiceRemoteHome;

/**
 * Stand-in for the Agile access service of one server: it reads the in-memory Agile stand-in
 * (com.agile.api.AgileSessionFactory). An item or ECO becomes metadata with an Agile origin of
 * this server and the datasource asked for, and its attributes as fields; one that is not there
 * gives null.
 */
public class AgileAccessServiceStandIn
{
  public static final Class HOME = AgileAccessServiceRemoteHome.class;

  public AgileAccessServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  public Collection listAttributes(String datasource, String agileClassName, Authentication auth)
  {
    return AgileSessionFactory.getAttributeNames(agileClassName);
  }

  public Metadata find(String datasource, String name, Authentication auth) throws APIException
  {
    IDataObject part = AgileSessionFactory.find(ItemConstants.CLASS_PART, name);
    return (null == part) ? null : fill(new MetadataBase(), part, datasource);
  }

  public ECO findECO(String datasource, String name, Authentication auth) throws APIException
  {
    IChange change = (IChange)AgileSessionFactory.find(ChangeConstants.CLASS_ECO, name);
    if (null == change) return null;
    ECO eco = (ECO)fill(new ECO(), change, datasource);
    for (Iterator i = change.getAffectedItems().iterator(); i.hasNext();)
      eco.addAffectedItem(fill(new MetadataBase(), (IDataObject)i.next(), datasource));
    return eco;
  }

  MetadataBase fill(MetadataBase data, IDataObject o, String datasource) throws APIException
  {
    AgileOrigin origin = new AgileOrigin(datasource, o.getId().toString(), o.getAgileClass().toString(), o.getName());
    origin.setServerName(serverName);
    data.setOrigin(origin);
    for (Iterator i = AgileSessionFactory.getAttributeNames(o.getAgileClass()).iterator(); i.hasNext();)
    {
      String attribute = (String)i.next();
      if (null != o.getValue(attribute)) data.set(attribute, o.getValue(attribute).toString());
    }
    return data;
  }

  private String serverName;
}
